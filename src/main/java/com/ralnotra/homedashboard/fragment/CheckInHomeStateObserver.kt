/*
 * Reacts to HomeDashboardState changes by showing or hiding the host activity's progress tracker,
 * and records each change in telemetry. Each instance holds the fragment and a
 * ProgressStateTracker.ProgressState fixed at construction. Only that fixed state is ever shown on
 * the tracker, never the observed value. onChanged builds an AspectJ join point from the static
 * part created at class initialization and passes it to onChangedAdvice. onChangedAdvice runs
 * onChangedBody and then logs through the GTManager if one exists.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.ProgressStateTracker

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CheckInHomeStateObserver(
    @JvmField val fragment: HomeDashBoardCheckInFragment,
    @JvmField val state: ProgressStateTracker.ProgressState
) : Observer<HomeDashboardState?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Runs at class initialization, before any instance exists, so the static part is
            // ready for the first onChanged call.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInHomeStateObserver::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$9",
                    "com.ralnotra.homedashboard.HomeDashboardState",
                    "state",
                    "",
                    "void"
                ),
                248
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInHomeStateObserver,
            state: HomeDashboardState?,
            jPoint: JoinPoint
        ) {
            // Only HOME shows the tracker, and only when the host activity is a McDBaseActivity.
            // Every other value, including null, hides the tracker and shows the Archus view, again
            // only when the host activity is a McDBaseActivity.
            if (HomeDashboardState.HOME == state) {
                // getActivity is called again for the cast. If the activity were replaced between
                // the two calls, the cast could fail, so both calls must see the same activity.
                if (`this`.fragment.getActivity() is McDBaseActivity) {
                    val mcDBaseActivity = `this`.fragment.getActivity() as McDBaseActivity
                    // This is the constructor's tracker state, not the observed HomeDashboardState
                    // that shares its name.
                    mcDBaseActivity.showProgressTrackerWithState(`this`.state)
                }
            } else {
                // The safe casts yield null when the fragment has no activity or the activity is
                // another type, and then both calls are skipped silently.
                val mcDBaseActivity2 = `this`.fragment.getActivity() as? McDBaseActivity
                mcDBaseActivity2?.hideProgressTracker()
                val mcDBaseActivity3 = `this`.fragment.getActivity() as? McDBaseActivity
                mcDBaseActivity3?.showHideArchusView(true)
            }
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInHomeStateObserver,
            state: HomeDashboardState?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, state, proceedingJoinPoint)
            // If the body throws, this telemetry step never runs. A null GTManager just skips
            // logging.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(state: HomeDashboardState?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, state)
        // The object from Factory.makeJP also implements ProceedingJoinPoint, which is why this
        // cast succeeds and one object serves as both join point arguments.
        onChangedAdvice(this, state, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}

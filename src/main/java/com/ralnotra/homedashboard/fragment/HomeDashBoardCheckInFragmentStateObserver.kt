/*
 * Shows or hides the activity's progress tracker as the home dashboard state changes. Each state
 * emission becomes a join point and goes to the around method, which runs the body and then
 * reports an execution to telemetry when a manager exists. In the HOME state, the body shows the
 * tracker with the progress state fixed at construction. In any other state, including null, it
 * hides the tracker and calls showHideArchusView(true). The static join-point part is built once
 * when the companion is initialised.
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

/**
 * progressState is fixed for the observer's lifetime, so every HOME emission shows the same state.
 */
class HomeDashBoardCheckInFragmentStateObserver(
    private val fragment: HomeDashBoardCheckInFragment,
    private val progressState: ProgressStateTracker.ProgressState
) : Observer<HomeDashboardState?> {

    override fun onChanged(value: HomeDashboardState?) {
        val point = Factory.makeJP(onChangedJoinPoint, this, this, value)
        aroundOnStateChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onChangedJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentStateObserver::class.java
            )
            onChangedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onChanged", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$11",
                    "com.ralnotra.homedashboard.HomeDashboardState", "state", "", "void"
                ), 288
            )
        }

        @JvmStatic
        fun onStateChangedBody(
            o: HomeDashBoardCheckInFragmentStateObserver,
            state: HomeDashboardState?,
            point: JoinPoint
        ) {
            // The constant is on the left of ==, so a null state counts as not HOME and takes the
            // else branch.
            if (HomeDashboardState.HOME == state) {
                // In the HOME branch, the tracker is shown only when the activity is a
                // McDBaseActivity. Any other activity, or no activity, leaves the screen
                // unchanged.
                if (o.fragment.activity is McDBaseActivity) {
                    (o.fragment.activity as McDBaseActivity).showProgressTrackerWithState(o.progressState)
                }
            } else {
                (o.fragment.activity as McDBaseActivity).hideProgressTracker()
                (o.fragment.activity as McDBaseActivity).showHideArchusView(true)
            }
        }

        // Runs the observer body and reports the execution to telemetry.
        @JvmStatic
        fun aroundOnStateChanged(
            o: HomeDashBoardCheckInFragmentStateObserver,
            state: HomeDashboardState?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Telemetry runs only after the body has returned. Timings are zero and the result is
            // null.
            onStateChangedBody(o, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}

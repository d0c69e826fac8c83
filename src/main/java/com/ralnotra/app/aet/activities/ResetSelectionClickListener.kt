/*
 * Clears the activity's current selection when the view is clicked and reports the click to
 * telemetry. onClick wraps the click in an AspectJ join point built from a companion static part.
 * It then calls clearSelection and hands the join point to GTManager.trackClick when a manager is
 * available.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ResetSelectionClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * The companion init assigns this once, when the class initialises, and every instance
         * shares it.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", ResetSelectionClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$8", "android.view.View", "v", "", "void"), 367)
        }

        private fun resetSelection(resetSelectionClickListener: ResetSelectionClickListener, view: View, joinPoint: JoinPoint) {
            // All selection state is held by the activity, so this listener keeps nothing to reset
            // itself. Clicking when nothing is selected still calls clearSelection and is still
            // tracked.
            AETPhotoShareActivity.clearSelection(resetSelectionClickListener.activity)
        }

        /**
         * Clearing happens before tracking, and a null manager skips tracking.
         */
        private fun resetSelectionAdvice(resetSelectionClickListener: ResetSelectionClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            resetSelection(resetSelectionClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The join point carries the listener as this and target, with the clicked view as its
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        resetSelectionAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}

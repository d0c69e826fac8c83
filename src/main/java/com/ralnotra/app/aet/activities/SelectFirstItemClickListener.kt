/*
 * On click, selects index 0 and shows page 1, but only when the activity reports a valid
 * selection; the click is then reported to telemetry either way. onClick builds an AspectJ join
 * point from a companion static part, runs the guarded selection and calls GTManager.trackClick if
 * a manager exists.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class SelectFirstItemClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * Assigned once by the companion init and shared by all instances.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", SelectFirstItemClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$7", "android.view.View", "v", "", "void"), 358)
        }

        private fun selectFirstItem(selectFirstItemClickListener: SelectFirstItemClickListener, view: View, joinPoint: JoinPoint) {
            // When isSelectionValid is false the click changes nothing, but it is still tracked by
            // the advice.
            if (AETPhotoShareActivity.isSelectionValid(selectFirstItemClickListener.activity)) {
                // The index is set before updatePageView so page 1 is drawn with item 0 selected.
                // The page passed is always the literal 1, whatever page was showing before.
                AETPhotoShareActivity.setSelectedIndex(selectFirstItemClickListener.activity, 0)
                AETPhotoShareActivity.updatePageView(selectFirstItemClickListener.activity, 1)
            }
        }

        /**
         * The selection step runs before tracking, so clicks are recorded whether or not the guard
         * passed. A null manager skips tracking.
         */
        private fun selectFirstItemAdvice(selectFirstItemClickListener: SelectFirstItemClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            selectFirstItem(selectFirstItemClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The join point records the listener as this and target and the clicked view as its
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        selectFirstItemAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}

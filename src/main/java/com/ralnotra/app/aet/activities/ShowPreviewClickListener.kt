/*
 * Opens the activity's preview when the view is clicked, then reports the click to telemetry.
 * onClick wraps the click in an AspectJ join point built from a static part the companion prepares
 * once. It calls openPreview and then GTManager.trackClick if a manager is available.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ShowPreviewClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * lateinit; the companion init assigns it before any instance method can run.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", ShowPreviewClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$9", "android.view.View", "v", "", "void"), 373)
        }

        private fun showPreview(showPreviewClickListener: ShowPreviewClickListener, view: View, joinPoint: JoinPoint) {
            // There is no guard here, so every click calls openPreview whatever state the activity
            // is in.
            AETPhotoShareActivity.openPreview(showPreviewClickListener.activity)
        }

        /**
         * The preview is opened before tracking, so a throw inside openPreview skips trackClick. A
         * null manager skips tracking.
         */
        private fun showPreviewAdvice(showPreviewClickListener: ShowPreviewClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            showPreview(showPreviewClickListener, view, proceedingJoinPoint)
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
        showPreviewAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}

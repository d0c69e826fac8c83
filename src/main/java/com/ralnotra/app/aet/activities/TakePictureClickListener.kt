/*
 * On click, takes a picture when the activity's camera is ready and camera permission is granted,
 * then reports the click to telemetry. onClick wraps the click in an AspectJ join point from a
 * companion static part. It asks the activity's camera controller to take a picture with the
 * activity's shutter, raw and picture callbacks, then calls GTManager.trackClick if a manager
 * exists.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aet.util.AETPhotoShareHelper
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class TakePictureClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * Assigned by the companion init before any instance method runs.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", TakePictureClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$6", "android.view.View", "v", "", "void"), 348)
        }

        private fun takePictureIfPermitted(takePictureClickListener: TakePictureClickListener, view: View, joinPoint: JoinPoint) {
            // The && short-circuits, so the permission is checked only when isCameraReady is true.
            // If either check fails, nothing is taken, but the click is still tracked.
            if (AETPhotoShareActivity.isCameraReady(takePictureClickListener.activity) && AETPhotoShareHelper.isCameraPermissionGranted(ApplicationContext.getAppContext())) {
                // All three callbacks come from the activity in shutter, raw, picture order,
                // matching the parameters of Camera.takePicture. That call returns at once, and
                // the callbacks arrive later.
                AETPhotoShareActivity.getCameraController(takePictureClickListener.activity).takePicture(AETPhotoShareActivity.getShutterCallback(takePictureClickListener.activity), AETPhotoShareActivity.getRawCallback(takePictureClickListener.activity), AETPhotoShareActivity.getPictureCallback(takePictureClickListener.activity))
                // The flag is cleared right after takePicture returns, so it is already false
                // before any of the three callbacks fire.
                AETPhotoShareActivity.setTakingPicture(takePictureClickListener.activity, false)
            }
        }

        /**
         * Tracking follows the guarded capture, so denied or not-ready clicks are recorded too. A
         * null manager skips tracking.
         */
        private fun takePictureIfPermittedAdvice(takePictureClickListener: TakePictureClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            takePictureIfPermitted(takePictureClickListener, view, proceedingJoinPoint)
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
        takePictureIfPermittedAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}

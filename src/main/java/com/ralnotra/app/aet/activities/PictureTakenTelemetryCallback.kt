/*
 * Receives a camera picture callback for AETPhotoShareActivity and only reports it to telemetry;
 * the image bytes are not processed. onPictureTaken packs the data and camera into an AspectJ join
 * point built from a companion static part. GTManager.trackExecution records that join point when
 * a manager exists.
 */
package com.ralnotra.app.aet.activities

import android.hardware.Camera
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class PictureTakenTelemetryCallback(private val activity: AETPhotoShareActivity) : Camera.PictureCallback {
    companion object {
        /**
         * This describes onPictureTaken with a byte array and a Camera parameter. It is assigned
         * once by the companion init and shared by every instance.
         */
        private lateinit var pictureTakenPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", PictureTakenTelemetryCallback::class.java)
            pictureTakenPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPictureTaken", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$1", "[B:android.hardware.Camera", "data:camera", "", "void"), 266)
        }

        private fun pictureTakenBody(pictureTakenTelemetryCallback: PictureTakenTelemetryCallback, data: ByteArray?, camera: Camera?, joinPoint: JoinPoint) {}

        /**
         * Reporting uses trackExecution, as the other camera callbacks in this package do, rather
         * than trackClick. A null manager from McDTelemetryManager means the callback leaves no
         * trace.
         */
        private fun pictureTakenAdvice(pictureTakenTelemetryCallback: PictureTakenTelemetryCallback, data: ByteArray?, camera: Camera?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            pictureTakenBody(pictureTakenTelemetryCallback, data, camera, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        // data and camera go into the join point in parameter order. Either may be null and is
        // stored as given.
        val factory: JoinPoint = Factory.makeJP(pictureTakenPointcut, this, this, data, camera)
        pictureTakenAdvice(this, data, camera, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}

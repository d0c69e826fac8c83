/*
 * Hands the bytes from a camera picture callback to the activity for processing, then reports the
 * callback to telemetry. onPictureTaken packs the data and camera into an AspectJ join point built
 * from a companion static part. It calls processPictureData and then GTManager.trackExecution when
 * a manager is available.
 */
package com.ralnotra.app.aet.activities

import android.hardware.Camera
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class SavePictureCallback(private val activity: AETPhotoShareActivity) : Camera.PictureCallback {
    companion object {
        /**
         * Describes onPictureTaken with a byte array and a Camera parameter; it is set once by the
         * companion init.
         */
        private lateinit var pictureTakenPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", SavePictureCallback::class.java)
            pictureTakenPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPictureTaken", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$3", "[B:android.hardware.Camera", "data:camera", "", "void"), 278)
        }

        private fun savePicture(savePictureCallback: SavePictureCallback, data: ByteArray?, camera: Camera?, joinPoint: JoinPoint) {
            // Only the byte array is passed on, and the camera argument is not used here. A null
            // data value is forwarded unchanged, so processPictureData decides how to handle it.
            AETPhotoShareActivity.processPictureData(savePictureCallback.activity, data)
        }

        /**
         * Processing runs before trackExecution, so a throw while processing skips tracking. A
         * null manager also skips it.
         */
        private fun savePictureAdvice(savePictureCallback: SavePictureCallback, data: ByteArray?, camera: Camera?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            savePicture(savePictureCallback, data, camera, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        // Both callback arguments go into the join point in parameter order and may be null.
        val factory: JoinPoint = Factory.makeJP(pictureTakenPointcut, this, this, data, camera)
        savePictureAdvice(this, data, camera, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}

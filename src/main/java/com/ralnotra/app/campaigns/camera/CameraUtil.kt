/*
 * Wraps the legacy android.hardware.Camera API so a campaign screen can take a photo.
 * openBestSuitableCamera produces a CameraData. That object's info feeds
 * getCameraToScreenOrientation, and its camera goes to enableCameraFeatures and then to
 * savePictureTemporaryAsJpeg. The saved picture is written to app-private storage through
 * openFileOutput, which resolves to the same filesDir that getTemporaryJpegFilePath builds paths
 * from, so both address the same file. getPicture only finds a capture saved under the title
 * "tmp_picture_campaign".
 */
package com.ralnotra.app.campaigns.camera

import android.content.Context
import android.hardware.Camera
import android.view.WindowManager
import com.ralnotra.androidsdk.core.logger.McDLog
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object CameraUtil {

    const val OUTPUT_PICTURE_MIN_SIZE = 2000

    const val DEGREE_90 = 90
    const val DEGREE_180 = 2 * DEGREE_90
    /**
     * Used as the modulus that wraps computed angles back into 0..359.
     */
    const val DEGREE_360 = 4 * DEGREE_90
    private const val JPEG_SUFFIX = ".jpeg"

    /**
     * Reports the outcome of the asynchronous capture; being a fun interface, Kotlin callers can
     * pass a lambda.
     */
    fun interface AsyncOperationListener {
        fun done(successful: Boolean)
    }

    @JvmStatic
    fun enableCameraFeatures(camera: Camera) {
        val cameraParameters = camera.getParameters()
        // Focus modes are tried in this order: continuous picture, then auto, then macro. If none
        // is supported, the parameters are written back unchanged.
        if (cameraParameters.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        } else if (cameraParameters.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
        } else if (cameraParameters.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO)
        }
        // Edits to a Parameters object take effect only once they are set back on the camera.
        camera.parameters = (cameraParameters)
    }

    @JvmStatic
    fun getCameraToScreenOrientation(context: Context, cameraData: CameraData): Int {
        // display rotation (0..3) converted to degrees
        val angles = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation * DEGREE_90
        // Adding 360 before subtracting keeps the value non-negative. For example, sensor 90 with
        // display rotation 1 gives (90+360-90)%360 = 0, and sensor 0 with rotation 3 gives
        // (0+360-270)%360 = 90. cameraInfo must be non-null here, so this cannot be called after
        // CameraData.release.
        val angleToScreen = (cameraData.cameraInfo!!.orientation + DEGREE_360 - angles) % DEGREE_360
        return angleToScreen
    }

    @JvmStatic
    fun getPicture(context: Context): File? {
        val path = getTemporaryJpegFilePath(context, "tmp_picture_campaign")
        return if (path.exists()) path else null
    }

    @JvmStatic
    fun getTemporaryJpegFilePath(context: Context, fileName: String): File {
        return File(context.filesDir, fileName + JPEG_SUFFIX)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openBestSuitableCamera(): CameraData {
        var cameraId: Int
        var cameraInfo: Camera.CameraInfo
        val numCameras = Camera.getNumberOfCameras()

        // Search for the back facing camera and grab it
        cameraInfo = Camera.CameraInfo()

        // go over the cameras and find the rear one
        cameraId = 0
        // Returns the first camera reporting back-facing, reusing one CameraInfo instance for each
        // probe.
        while (cameraId < numCameras) {
            Camera.getCameraInfo(cameraId, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // available - open this camera
                val camera = CameraData(cameraId, cameraInfo, Camera.open(cameraId))
                return camera
            }
            cameraId++
        }

        // Didn't find the back facing camera, try using any camera that is present
        if (numCameras > 0) {
            // camera found - get information and open it
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo)
            // Reached only when cameras exist but none reports back-facing; it opens the camera
            // whose id equals the CAMERA_FACING_BACK constant.
            return CameraData(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo, Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK))
        }
        throw IOException("Could not find a camera on the device. Camera object is null")
    }

    /**
     * Saves the picture as jpeg format in a temporary folder.
     * @param context the context to use.
     * @param camera the camera to snapshot.
     * @param savedPicturesTitle the title to use while saving in temporary folder.
     */
    @JvmStatic
    fun savePictureTemporaryAsJpeg(context: Context?, camera: Camera?, savedPicturesTitle: String?,
                                   listener: AsyncOperationListener) {
        // If any argument is missing or the title is empty, nothing happens and the listener is
        // never called.
        if (context != null && camera != null && savedPicturesTitle != null && !savedPicturesTitle.isEmpty()) {
            try {
                // The null shutter and raw callbacks mean only the JPEG callback runs, later, so
                // the listener fires asynchronously.
                camera.takePicture(null, null, Camera.PictureCallback { bytes, _ ->
                    try {

                        val pictureFile = getTemporaryJpegFilePath(context, savedPicturesTitle)
                        // Removes any earlier capture with the same title before writing the new
                        // bytes.
                        if (pictureFile.exists()) {
                            pictureFile.delete()
                        }

                        val fileOutputStream = context.openFileOutput(savedPicturesTitle + JPEG_SUFFIX, Context.MODE_PRIVATE)
                        // use closes the stream even if write throws; the IOException catch below
                        // then reports failure.
                        fileOutputStream.use { it.write(bytes) }
                        listener.done(true)
                    } catch (fileNotFound: FileNotFoundException) {
                        McDLog.b("File not found: ${fileNotFound.message}")
                        listener.done(false)
                    } catch (ioException: IOException) {
                        McDLog.b("Error accessing file: ${ioException.message}")
                        listener.done(false)
                    }
                })
            } catch (ex: Exception) {
                McDLog.b("Error taking picture: ${ex.message}")
                listener.done(false)
            }
        }
    }

    /**
     * Setters are private, so only release changes these fields.
     */
    class CameraData(cameraId: Int, cameraInfo: Camera.CameraInfo?, camera: Camera?) {
        var cameraId = cameraId
            private set
        var cameraInfo = cameraInfo
            private set
        var camera = camera
            private set

        /**
         * Releases this device.
         */
        fun release() {
            cameraId = 0
            cameraInfo = null
            // A second release call would hit a null camera, so release must run at most once.
            camera!!.release()
            camera = null
        }

    }
}

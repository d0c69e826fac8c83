/*
 * Runs a fragment's live camera preview and still capture on the legacy android.hardware.Camera
 * API. registerCanvas must run first, since it binds the TextureView and error view that every
 * later step touches. onResume checks the permission and opens the camera, then sizes the canvas
 * once its parent has been laid out. It starts the preview when the surface exists, and onPause
 * stops the preview and releases the camera. A permission denial reported through
 * onRequestPermissionsResult only shows the error view on the next onResume.
 */
package com.ralnotra.app.campaigns.camera

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.camera.CameraUtil.CameraData
import java.io.IOException

class CameraDelegate(private var fragment: Fragment) {
    private lateinit var previewCanvas: TextureView
    private lateinit var errorView: View

    /**
     * Null while no camera is open; onPause sets it back to null after release.
     */
    private var cameraData: CameraData? = null
    /**
     * Set by a denied permission result and cleared by the next onResume, so the error shows once
     * and the following resume asks again.
     */
    private var permissionDeniedOnPreviouseAskAttempt = false

    inner class PictureRequestDenied(message: String) : Exception(message)

    fun interface CanvasListener {
        fun ready(texture: SurfaceTexture?, width: Int, height: Int)
    }

     /**
      * startCamera returns true only when it has just opened a camera, so a resume while a camera
      * is still open does not size or restart the preview.
      */
     fun onResume() {
         if (permissionDeniedOnPreviouseAskAttempt) {
             permissionDeniedOnPreviouseAskAttempt = false
             showError()
         }
         else if (startCamera()) {
             sizePreviewCanvas { _,  width, height ->
                 startPreview(width, height)
             }
         }
    }

     fun onPause() {
         stopPreview()
         stopCamera()
    }

    /**
     * Returns false in three cases: permission is missing and a request has been sent, opening
     * threw IOException and the error view is shown, or a camera is already open.
     */
    private fun startCamera(): Boolean {
        if (checkCameraPermission(fragment.requireActivity())) {
            try {
                if (cameraData == null || cameraData!!.camera == null) {
                    cameraData = openCamera()
                    return true
                }
            } catch (e: IOException) {
                McDLog.d(e)
                showError()
            }
        } else {
            requestPermission()
        }

        return false
    }

    private fun showError() {
        errorView.visibility = View.VISIBLE
    }

    private fun hideError() {
        errorView.visibility = View.INVISIBLE
    }

    /**
     * With no open camera, the !! throws a NullPointerException, which is a RuntimeException and
     * is swallowed here. onPause can therefore run before any camera was opened.
     */
    private fun stopCamera() {
        try {
            cameraData!!.release()
            cameraData = null
        } catch (npe: RuntimeException) {
            // camera was not yet ready
        }
    }

    private fun stopPreview() {
        try {
            cameraData!!.camera!!.stopPreview()
        } catch (ignored: RuntimeException) {
        }
    }

    /**
     * Sizes the canvas to the chosen preview size and then hands that size to canvasListener. If
     * the parent has no size yet, both steps wait for the next global layout pass.
     */
    private fun sizePreviewCanvas(canvasListener: CanvasListener) {
        val cameraToScreenOrientation = CameraUtil.getCameraToScreenOrientation(fragment.requireContext(), cameraData!!)
        val canvasParent = previewCanvas.parent as FrameLayout

        // check if dimensions are available, if not wait for layout to settle
        val selectedSize = findBestPreviewSize(canvasParent, cameraData!!, cameraToScreenOrientation)
        // Null means the parent still has a zero width or height.
        if (selectedSize != null) {
            setCanvasLayoutParams(selectedSize)
            notifyCanvasListenerOnceItIsReady(selectedSize, canvasListener)
            return
        }

        // wait for a proper sized layout
        val layoutObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so this callback runs for a single layout pass only.
                previewCanvas.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The parent is expected to have a size by now; if a side is still zero this
                // throws.
                // The camera may have been released by onPause before this layout pass.
                val currentCameraData = cameraData ?: return
                val selectedSizeAgain = findBestPreviewSize(previewCanvas.parent as FrameLayout, currentCameraData, cameraToScreenOrientation)!!
                setCanvasLayoutParams(selectedSizeAgain)
                notifyCanvasListenerOnceItIsReady(selectedSizeAgain, canvasListener)
            }
        }
        previewCanvas.viewTreeObserver.addOnGlobalLayoutListener(layoutObserver)
    }

    private fun setCanvasLayoutParams(selectedSize: Camera.Size) {
        val layoutParams = previewCanvas.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = selectedSize.height
        layoutParams.width = selectedSize.width
        previewCanvas.layoutParams = layoutParams
    }
    
    /**
     * Swaps the parent's sides when the camera is turned 90 or 270 degrees, because preview sizes
     * are in sensor orientation. For example, a 1080x1920 parent at 90 degrees is matched as
     * 1920x1080.
     */
    private fun findBestPreviewSize(canvasParent: FrameLayout, cameraData: CameraData, cameraToScreenOrientation: Int): Camera.Size? {
        val parentWidth: Int
        val parentHeight: Int
        if (cameraToScreenOrientation == 0 || cameraToScreenOrientation % 180 == 0) {
            parentWidth = canvasParent.width
            parentHeight = canvasParent.height
        }
        else {
            parentWidth = canvasParent.height
            parentHeight = canvasParent.width
        }

        return if (parentWidth != 0 && parentHeight != 0)
            SizeUtil.findBestSize(parentWidth, parentHeight, cameraData.camera!!.parameters.supportedPreviewSizes)
        else
            null
    }

    /**
     * The display orientation is set here once per open, so the preview appears upright for the
     * screen's rotation at that moment.
     */
    @Throws(IOException::class)
    private fun openCamera(): CameraData {
        val cameraData = CameraUtil.openBestSuitableCamera()
        CameraUtil.enableCameraFeatures(cameraData.camera!!)
        val cameraToScreenOrientation = CameraUtil.getCameraToScreenOrientation(fragment.requireContext(), cameraData)
        cameraData.camera!!.setDisplayOrientation(cameraToScreenOrientation)

        return cameraData
    }

    /**
     * If the surface already exists, the listener fires at once with the selected size. Otherwise
     * it fires on availability and on every later size change, but with the surface's own width
     * and height instead of selectedSize.
     */
    private fun notifyCanvasListenerOnceItIsReady(selectedSize: Camera.Size, canvasListener: CanvasListener) {
        if (previewCanvas.isAvailable) {
            canvasListener.ready(previewCanvas.surfaceTexture, selectedSize.width, selectedSize.height)
        } else {
            previewCanvas.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    canvasListener.ready(surface, width, height)
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    canvasListener.ready(surface, width, height)
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }
            }
        }
    }

     /**
      * Must be called once before onResume, because previewCanvas and errorView are lateinit; a
      * second call throws.
      */
     fun registerCanvas(canvasContainer: ViewGroup) {
        if (::previewCanvas.isInitialized) {
            throw IllegalStateException("Canvas already registered")
        }
        previewCanvas = canvasContainer.findViewById(R.id.cameraCanvas)
        errorView = canvasContainer.findViewById(R.id.noCameraAccessError)
    }

     /**
      * Only checks that the container holds the registered canvas and releases nothing. It also
      * passes when nothing is registered and the container has no cameraCanvas.
      */
     fun unregisterCanvas(canvasContainer: ViewGroup) {
        val registeredCanvas: View? = if (::previewCanvas.isInitialized) previewCanvas else null
        if (canvasContainer.findViewById<View>(R.id.cameraCanvas) != registeredCanvas) {
            throw IllegalStateException("Unregistering an canvas which was not registered")
        }
    }

    /**
     * The running preview is stopped first because the legacy Camera API only accepts a new
     * preview size while the preview is stopped. This also lets repeated surface-size callbacks
     * restart the preview.
     */
    private fun startPreview(width: Int, height: Int) {
        val camera = cameraData!!.camera!!
        try {
            camera.stopPreview()
        } catch (ignore: Exception) {
        }
        val cameraParams = camera.parameters
        cameraParams.setPreviewSize(width, height)
        camera.parameters = cameraParams
        try {
            camera.setPreviewTexture(previewCanvas.surfaceTexture)
        } catch (ignored: IOException) {
        }
        camera.startPreview()
        hideError()
    }

    private fun checkCameraPermission(activity: Activity): Boolean {
        return PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
    }

     fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
         if (requestCode == PERMISSION_REQUEST_CODE) {
             // Only the first result is read, since a single permission is requested; a grant sets
             // nothing here, so the camera is opened by a later onResume.
             if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                 permissionDeniedOnPreviouseAskAttempt = true
             }
         }
    }

    /**
     * Throws PictureRequestDenied when no camera is open. Otherwise it picks a picture size
     * against a 2000 by 2000 target and sets JPEG rotation to the sensor orientation. The saved
     * file's outcome is reported through resultListener.
     */
    @Throws(PictureRequestDenied::class)
     fun takePicture(resultListener: CameraActionHandler.ResultListener) {
        if (cameraData == null || cameraData!!.camera == null) {
            throw PictureRequestDenied("Camera not ready yet.")
        }
        val parameters = cameraData!!.camera!!.parameters
        val size = SizeUtil.findBestSize(2000, 2000, parameters.supportedPictureSizes)

        parameters.setRotation(cameraData!!.cameraInfo!!.orientation)
        parameters.setPictureSize(size.width, size.height)

        cameraData!!.camera!!.parameters = parameters

        CameraUtil.savePictureTemporaryAsJpeg(fragment.context, cameraData!!.camera, PICTURE_FILENAME
        ) { success -> if (success) resultListener.success() else resultListener.error() }
    }

    companion object {
         /**
          * Matched in onRequestPermissionsResult so that results from other requests of the same
          * fragment are ignored.
          */
         private const val PERMISSION_REQUEST_CODE = 9

         /**
          * Public so that other code can locate the temporary picture saved by takePicture.
          */
         const val PICTURE_FILENAME = "tmp_picture_campaign"
    }
}

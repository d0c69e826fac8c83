package com.ralnotra.app.campaigns.camera

import android.view.ViewGroup

/**
 * The screen that runs the camera for a campaign page's camera row: it shows the preview on the
 * row's canvas and takes the picture (CameraDelegate).
 */
interface CameraActionHandler {

    /** Hears whether a picture was taken and stored. */
    interface ResultListener {
        fun success()
        fun error()
    }

    /** Shows the camera's preview in the container's canvas (R.id.cameraCanvas). */
    fun registerCanvas(canvasContainer: ViewGroup)

    /** Takes a picture and stores it (CameraUtil.getPicture reads it); the listener hears the outcome. */
    fun takePicture(resultListener: ResultListener)
}

/*
 * Holds a container ViewGroup, a McDMutedVideoView and a background SurfaceView together in
 * read-only properties.
 */
package com.ralnotra.app.fragments

import android.view.SurfaceView
import android.view.ViewGroup

import com.ralnotra.mcduikit.widget.McDMutedVideoView

class VideoWrapper(
    val videoContainer : ViewGroup,
    val videoView : McDMutedVideoView,
    val backgroundView : SurfaceView
)

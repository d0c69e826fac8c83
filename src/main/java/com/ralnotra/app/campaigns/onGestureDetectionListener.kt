package com.ralnotra.app.campaigns

/**
 * Hears the gesture on an interactive video's interaction area (a tap on it, or a swipe down)
 * that reveals the video.
 */
@Suppress("ClassName")
interface onGestureDetectionListener {
    fun onCallRevealVideo()
}

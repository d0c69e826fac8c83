/*
 * Turns each fling into one of four direction strings and passes it, with the hotspot given at
 * construction, to a FlingListener.
 */
package com.ralnotra.app.aet.util

import android.view.GestureDetector
import android.view.MotionEvent
import com.ralnotra.app.aet.models.AETPlaylistHotspotModel
import kotlin.math.abs

class SwipeDetector(private val listener: FlingListener, private val hotspot: AETPlaylistHotspotModel) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true from onDown lets GestureDetector keep tracking the gesture and deliver
     * onFling.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // The axis with the larger speed wins, and a tie goes to vertical. For example, velocityX
        // -300 and velocityY 120 give "left".
        val direction = if (abs(velocityX) > abs(velocityY)) {
            if (velocityX > 0.0f)
                "right"
            else
                "left"
        } else {
            // Screen y grows downward, so a positive velocityY means "down".
            if (velocityY > 0.0f)
                "down"
            else
                "up"
        }
        listener.flung(hotspot, direction)
        return true
    }

    interface FlingListener {
        fun flung(hotspot: AETPlaylistHotspotModel, direction: String)
    }
}

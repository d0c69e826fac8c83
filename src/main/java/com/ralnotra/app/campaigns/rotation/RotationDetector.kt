package com.ralnotra.app.campaigns.rotation

import android.content.Context
import android.view.OrientationEventListener

/**
 * Detector which watches for the changes of the device rotation. A framework [OrientationEventListener]
 * stream is used for listening to device rotation changed updates.
 *
 * @param context used by the Framework listener
 * @param minAngle value to trigger a rotation change upwards/downwards in degrees of rotation
 */
open class RotationDetector(context: Context, private val minAngle: Int) : OrientationEventListener(context) {
    private var rotationListener: RotationListener? = null

    /**
     * Null until the first reading after enable(); that reading fixes the starting position.
     */
    private var upperTriggerBound: Int? = null
    private var lowerTriggerBound: Int? = null

    // Starts in the non-rotated state
    private var previousRotatedState = false

    /**
     * Clearing the bounds makes the next reading after enable() a new starting position. The last
     * reported state is kept, so no callback fires unless it changes.
     */
    override fun disable() {
        super.disable()
        upperTriggerBound = null
        lowerTriggerBound = null
    }

    override fun onOrientationChanged(degree: Int) {
        val lowerBound = lowerTriggerBound
        val upperBound = upperTriggerBound

        if (lowerBound != null && upperBound != null) {
            val isRotated = if (lowerBound <= upperBound) {
                degree > lowerBound && degree < upperBound
            } else {
                // The rotated range wraps past 0 degrees
                degree > lowerBound || degree < upperBound
            }
            if (isRotated) {
                triggerListener(true)
            } else {
                triggerListener(false)
            }
        } else {
            // Bounds lie minAngle away from the starting position on either side
            lowerTriggerBound = (degree + minAngle + FULL_CIRCLE) % FULL_CIRCLE
            // Adding FULL_CIRCLE keeps the result non-negative, since % keeps the dividend's sign.
            // Start 0, minAngle 45 gives lower 45 and upper 315, so 46..314 counts as rotated.
            upperTriggerBound = (degree - minAngle + FULL_CIRCLE) % FULL_CIRCLE
        }
    }

    /**
     * Sets a listener to watch for state changes. The state returns true if device is rotated out of the default
     * position.
     * @param listener to set to be called back when device changes it's home orientation
     */
    fun setRotationListener(listener: RotationListener) {
        rotationListener = listener
    }

    private fun triggerListener(isInRotatedState: Boolean) {
        // Reports only changes, so repeated readings in the same state fire no callback.
        if (previousRotatedState != isInRotatedState) {
            rotationListener?.onRotationStateChanged(isInRotatedState)
            previousRotatedState = isInRotatedState
        }
    }

    interface RotationListener {
        fun onRotationStateChanged(isInRotatedState: Boolean)
    }

    private companion object {
        private const val FULL_CIRCLE = 360
    }
}

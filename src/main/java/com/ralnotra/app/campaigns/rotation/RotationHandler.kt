package com.ralnotra.app.campaigns.rotation

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ralnotra.app.campaigns.utils.BackStackAwareLiveData

/**
 * Handler which advice observers about the rotation change of the device. The state is true while the device is
 * rotated more than the configured angle away from its starting position, else false.
 *
 * @param context used by the detector for listening on rotation changes
 * @param minAngle rotation in degrees over which the rotation state should change
 */
open class RotationHandler(context: Context, minAngle: Int) : RotationDetector.RotationListener, DefaultLifecycleObserver {
    private val rotationLiveData = BackStackAwareLiveData<Boolean>()
    private val detector: RotationDetector = RotationDetector(context, minAngle)

    /**
     * The detector reports state changes to this handler.
     */
    init {
        detector.setRotationListener(this)
    }

    /**
     * Emits the current rotation state.
     * True while the device is rotated beyond the threshold of the detector, else false.
     */
    fun rotationState(): LiveData<Boolean> = rotationLiveData

    /**
     * Stops sensor updates while the owner is paused; resumed in onResume().
     */
    override fun onPause(owner: LifecycleOwner) {
        detector.disable()
        rotationLiveData.tearDown(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Enabling again clears nothing, but disable() cleared the bounds, so the start position
        // is re-captured.
        detector.enable()
        rotationLiveData.setup(owner)
    }

    override fun onRotationStateChanged(isInRotatedState: Boolean) {
        // Setting LiveData.value must happen on the main thread.
        rotationLiveData.value = isInRotatedState
    }
}

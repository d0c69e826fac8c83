/*
 * Animates between the two BaggingState endpoints by linear interpolation. runBagBarAnimation
 * walks a fraction from 0 to 1 in the caller's scope, and setFraction writes all four values at
 * each step. The screen reads those values through the read-only LiveData properties.
 */
package com.ralnotra.orderv2.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Moves a product's image into the bag bar: runBagBarAnimation steps scale, alpha and the
 * alignment biases from UNBAGGED to BAGGED, then puts them back to UNBAGGED.
 */
@HiltViewModel
open class BagBarAnimationViewModel @Inject constructor() : ViewModel() {

    /**
     * Initial values equal fraction 0, so observers see UNBAGGED before any run.
     */
    private val scale = MutableLiveData(BaggingState.UNBAGGED.scale)
    private val alpha = MutableLiveData(BaggingState.UNBAGGED.alpha)
    private val horizontalBias = MutableLiveData(BaggingState.UNBAGGED.horizontalBias)
    private val verticalBias = MutableLiveData(BaggingState.UNBAGGED.verticalBias)

    /**
     * Read-only views, so only this class can change the values.
     */
    val scaleLiveData: LiveData<Float> = scale
    val alphaLiveData: LiveData<Float> = alpha
    val horizontalBiasLiveData: LiveData<Float> = horizontalBias
    val verticalBiasLiveData: LiveData<Float> = verticalBias

    fun runBagBarAnimation(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The range is inclusive: 21 frames at fractions 0, 0.05, … 1, 25 ms apart, about 525
            // ms in all.
            for (step in 0..STEPS) {
                // toFloat comes before the division; integer division would give 0 for every step
                // but the last.
                setFraction(step.toFloat() / STEPS)
                delay(FRAME_MILLIS)
            }
            // The snap back to fraction 0 comes straight after the last frame's delay, without a
            // reverse animation.
            setFraction(0f)
        }
    }

    /** fraction 0 is UNBAGGED, 1 is BAGGED. */
    fun setFraction(fraction: Float) {
        // The value setter must run on the main thread, so the caller's scope must dispatch there.
        val from = BaggingState.UNBAGGED
        val to = BaggingState.BAGGED
        // Worked example at fraction 0.5: scale is 1 + (0.2 − 1) × 0.5 = 0.6, alpha is 0.5, and
        // both biases are 0.5.
        scale.value = from.scale + (to.scale - from.scale) * fraction
        alpha.value = from.alpha + (to.alpha - from.alpha) * fraction
        horizontalBias.value = from.horizontalBias + (to.horizontalBias - from.horizontalBias) * fraction
        verticalBias.value = from.verticalBias + (to.verticalBias - from.verticalBias) * fraction
    }

    companion object {
        private const val STEPS = 20
        private const val FRAME_MILLIS = 25L
    }
}

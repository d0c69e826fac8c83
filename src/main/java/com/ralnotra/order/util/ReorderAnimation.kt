package com.ralnotra.order.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Flies the copy of a product image into the bag when products of a past order or a favourite are
 * put in the bag again: from where the product was shown to the middle of the screen, then into the
 * bag icon, where it disappears; the bag icon then pulses when the bag holds more than before.
 */
class ReorderAnimation(
    private val activity: Activity,
    private val bagIcon: ImageView?,
    private val image: ImageView,
    private val listener: Animator.AnimatorListener?,
    private val startLocation: IntArray,
    private val endLocation: IntArray,
    private val isNewWallDesign: Boolean
) {
    private var bagCounterBeforeReorder = 0
    private var isFromRecentOrder = false

    fun setBagCounterBeforeReorder(bagCounter: Int) {
        bagCounterBeforeReorder = bagCounter
    }

    fun setIsFromRecentOrder(fromRecentOrder: Boolean) {
        isFromRecentOrder = fromRecentOrder
    }

    /**
     * Starts the flight: to the middle of the screen (growing), then into the bag icon (shrinking).
     * Without the new wall design the bag is the toolbar's icon, whose place is read when it is shown.
     */
    fun startAnimationToCenter() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        if (!isNewWallDesign && bagIcon != null && bagIcon.isShown) {
            bagIcon.getLocationOnScreen(endLocation)
            val contentLocation = IntArray(2)
            content.getLocationOnScreen(contentLocation)
            endLocation[1] -= contentLocation[1]
        }
        image.x = startLocation[0].toFloat()
        image.y = startLocation[1].toFloat()
        val centerX = (content.width - image.width) / 2f
        val centerY = (content.height - image.height) / 2f
        val toCenter = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(image, View.X, centerX), ObjectAnimator.ofFloat(image, View.Y, centerY),
                ObjectAnimator.ofFloat(image, View.SCALE_X, 1.5f), ObjectAnimator.ofFloat(image, View.SCALE_Y, 1.5f))
            duration = CENTER_DURATION
        }
        val toBag = AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(image, View.X, endLocation[0].toFloat()), ObjectAnimator.ofFloat(image, View.Y, endLocation[1].toFloat()),
                ObjectAnimator.ofFloat(image, View.SCALE_X, 0.1f), ObjectAnimator.ofFloat(image, View.SCALE_Y, 0.1f))
            duration = BAG_DURATION
        }
        val flight = AnimatorSet()
        flight.playSequentially(toCenter, toBag)
        flight.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (image.parent as? ViewGroup)?.removeView(image)
                if (DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() > bagCounterBeforeReorder) {
                    pulseBagIcon()
                }
            }
        })
        listener?.let { flight.addListener(it) }
        flight.start()
    }

    private fun pulseBagIcon() {
        val icon = bagIcon ?: return
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(icon, View.SCALE_X, 1f, 1.3f, 1f), ObjectAnimator.ofFloat(icon, View.SCALE_Y, 1f, 1.3f, 1f))
            duration = BAG_DURATION
            start()
        }
    }

    private companion object {
        const val CENTER_DURATION = 400L
        const val BAG_DURATION = 300L
    }
}

package com.ralnotra.offer.fragment

import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * The deal detail screen's part that its helpers serve: the bar code's count-down
 * (BarCodeCountDownTimer, one minute a step, with its progress bar), the expanding section
 * (DealsDetailPreDrawListener measures it, DealsDetailAnimatorListener hides it after its
 * animation) and the screenshot watcher (MediaContentObserver). Written from those callers, with
 * only the members they use; no code creates it or names its layout.
 */
open class DealsDetailExtendedFragment : DealBaseFragment() {

    /** Told when the bar code's count-down is over. */
    interface BarCodeTimerListener {
        fun onTimerFinished()
    }

    var barCodeTimerListener: BarCodeTimerListener? = null

    lateinit var barCodeProgressBar: ProgressBar

    /** Seconds left of the current minute when the count-down (re)starts; the timer uses them up one a tick. */
    var remainingSeconds: Long = 0

    lateinit var expandableView: View

    var expandAnimator: ValueAnimator? = null

    /** Animates the expanding section's height from [start] to [end] pixels. */
    fun createHeightAnimator(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { animation ->
            val params = expandableView.layoutParams
            params.height = animation.animatedValue as Int
            expandableView.layoutParams = params
        }
        return animator
    }

    /**
     * A minute of the count-down is over: the timer shows the minutes left; true when none is left
     * and a listener waits for the end.
     */
    fun updateBarCodeTimer(barCodeTimer: McDTextView, startValue: Long, endValue: Long): Boolean {
        val minutesLeft = maxOf(startValue - endValue, 0L)
        barCodeTimer.text = minutesLeft.toString()
        return minutesLeft == 0L && barCodeTimerListener != null
    }

    /** A screenshot was taken while the screen showed (as the ID-at-counter code screen reports it). */
    fun handleNewImage() {
        AnalyticsHelper.getInstance().trackPageEventLabel("QR Code > Screenshot", "QR Code", "Screenshot", null)
    }
}

package com.ralnotra.loyalty.dashboard.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.NumberFormat

/**
 * The points balance of the dashboard: shows a whole number and, when it changes, counts from the
 * previous value to the new one after the set delay.
 */
class CustomTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var previousValue = 0
    private var mAnimationDelayDuration = 0L
    private var animator: ValueAnimator? = null

    fun setPreviousValue(value: Int) {
        previousValue = value
    }

    fun setmAnimationDelayDuration(delay: Int) {
        mAnimationDelayDuration = delay.toLong()
    }

    fun setValue(value: Int) {
        animator?.cancel()
        if (previousValue == value) {
            text = format(value)
            return
        }
        animator = ValueAnimator.ofInt(previousValue, value).apply {
            startDelay = mAnimationDelayDuration
            duration = TICK_DURATION
            addUpdateListener { text = format(it.animatedValue as Int) }
            start()
        }
        previousValue = value
    }

    private fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value)

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TICK_DURATION = 1000L
    }
}

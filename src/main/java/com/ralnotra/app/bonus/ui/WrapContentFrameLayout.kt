/*
 * A FrameLayout whose suggested minimum size comes only from its own minimum width and height, so
 * a background drawable's size no longer enlarges it.
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WrapContentFrameLayout : FrameLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * By default the suggested minimum is the larger of the minimum height and the background's
     * minimum height; returning only minimumHeight drops the background's share.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return minimumHeight
    }

    override fun getSuggestedMinimumWidth(): Int {
        return minimumWidth
    }

}

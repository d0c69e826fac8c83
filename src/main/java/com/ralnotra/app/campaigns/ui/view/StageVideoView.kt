/*
 * A muted video view that sets itself up to draw as a translucent media overlay, whichever
 * constructor builds it.
 */
package com.ralnotra.app.campaigns.ui.view

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import com.ralnotra.mcduikit.widget.McDMutedVideoView

open class StageVideoView : McDMutedVideoView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Runs from every constructor; the media-overlay Z order stacks this surface above a regular
     * surface view but beneath the window, and the translucent format lets what lies behind show
     * through.
     */
    private fun init() {
        setZOrderMediaOverlay(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
    }
}

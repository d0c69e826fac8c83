package com.ralnotra.mcduikit.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A video view that always plays without sound: every video is muted as soon as it is prepared,
 * before any listener set with [setOnPreparedListener] hears of it.
 * With [setCanAdjustViewBounds] off, the view keeps the size its parent gives it (a background
 * video) instead of taking the video's proportions.
 */
open class McDMutedVideoView : VideoView {
    private var canAdjustViewBounds = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    init {
        setOnPreparedListener(null)
    }

    override fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        super.setOnPreparedListener { player ->
            player.setVolume(0f, 0f)
            listener?.onPrepared(player)
        }
    }

    fun setCanAdjustViewBounds(canAdjust: Boolean) {
        canAdjustViewBounds = canAdjust
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canAdjustViewBounds) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
        }
    }
}

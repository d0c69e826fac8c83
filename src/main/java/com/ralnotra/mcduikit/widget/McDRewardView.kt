package com.ralnotra.mcduikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralnotra.mcduikit.R

/**
 * A reward's picture: the product image ([setForegroundImage]) over an optional background circle
 * ([setConfigEnabled]); a locked reward ([setLocked]) is dimmed under a lock badge.
 */
open class McDRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundCircle = View(context).apply {
        setBackgroundResource(R.drawable.mcduikit_reward_circle)
        visibility = View.GONE
    }
    private var imageShimmerView: View? = null
    private val foregroundImage = object : ImageView(context) {
        override fun setImageDrawable(drawable: Drawable?) {
            super.setImageDrawable(drawable)
            imageShimmerView?.visibility = if (drawable == null) View.VISIBLE else View.GONE
        }
    }.apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val lockBadge = ImageView(context).apply {
        setImageResource(R.drawable.mcduikit_reward_lock)
        contentDescription = context.getString(R.string.mcduikit_reward_locked)
        visibility = View.GONE
    }

    init {
        addView(backgroundCircle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(foregroundImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val badgeSize = resources.getDimensionPixelSize(R.dimen.mcduikit_reward_lock_size)
        addView(lockBadge, LayoutParams(badgeSize, badgeSize, Gravity.TOP or Gravity.END))
    }

    fun setLocked(locked: Boolean) {
        lockBadge.visibility = if (locked) View.VISIBLE else View.GONE
        foregroundImage.alpha = if (locked) LOCKED_ALPHA else 1f
    }

    /** Whether the background circle is drawn behind the product image. */
    fun setConfigEnabled(enabled: Boolean) {
        backgroundCircle.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Loads the image at [imageUrl]; null clears it. */
    fun setForegroundImage(imageUrl: String?) {
        Glide.with(this).load(imageUrl).into(foregroundImage)
    }

    /** An unavailable reward (outage) is dimmed; an available one is not. */
    fun setOpacity(outage: Boolean) {
        foregroundImage.alpha = if (outage) LOCKED_ALPHA else 1f
    }

    /** The placeholder shown in place of the image; it is hidden while the image shows. */
    fun setImageShimmerView(shimmerView: View?) {
        imageShimmerView = shimmerView
        shimmerView?.visibility = if (foregroundImage.drawable == null) View.VISIBLE else View.GONE
    }

    private companion object {
        const val LOCKED_ALPHA = 0.4f
    }
}

/*
 * Animates an expandable section: collapse shrinks a parent view to a minimum height from a
 * dimension resource, and expand grows a grid view from a base height by half of another view's
 * measured height. Each derives its duration from the height change via getDuration and turns a
 * chevron 180 degrees over the same time. The optional listener is attached to the height
 * animation only.
 */
package com.ralnotra.orderv2.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.orderv2.R

object AnimUtils
{
    /**
     * Method to determine the animation duration
     */
    private fun getDuration(view: View, targtedHeight: Int): Int
    {
        // Converts pixels to dp, and distances under 200 dp run for twice their dp in
        // milliseconds: 300 px at density 2 is 150 dp, so 300 ms.
        val dp = (targtedHeight / view.context.resources.displayMetrics.density).toInt()
        return if (dp < 200) dp * 2 else dp
    }

    /**
     * Method to handle rotation animation
     */
    private fun rotateView(fromDegree: Int, toDegree: Int, duration: Int): Animation
    {
        // Angles are negated so the turn runs counterclockwise around the view's centre, and
        // fillAfter keeps the final angle once the animation ends.
        val animation = RotateAnimation(-fromDegree.toFloat(), -toDegree.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = duration.toLong()
        animation.fillAfter = true
        return animation
    }

    /**
     * Method to collapse the parent view down to its minimum height and rotate the chevron back.
     * Hides the grid and "show more" views once the animation ends.
     */
    fun collapse(parentView: View, chevronView: View, gridView: View, showMoreView: View, animationListener: AnimationListener?)
    {
        val measuredHeight = parentView.measuredHeight
        val minHeight = ApplicationContext.getContext().resources.getDimension(R.dimen.dim_81).toInt()

        val animation = object : Animation()
        {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation)
            {
                // The last frame leaves the height as earlier frames set it and only changes
                // visibility, hiding the grid and show-more views.
                if (interpolatedTime == 1f)
                {
                    parentView.visibility = View.VISIBLE
                    gridView.visibility = View.GONE
                    showMoreView.visibility = View.GONE
                }
                else
                {
                    val layoutParams = parentView.layoutParams
                    // Height moves linearly from the measured height to the minimum, for example
                    // from 400 px toward 162 px gives 281 px at halfway.
                    layoutParams.height = measuredHeight - ((measuredHeight - minHeight) * interpolatedTime).toInt()
                    parentView.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean
            {
                return true
            }
        }
        val duration = getDuration(parentView, measuredHeight - minHeight)
        // A negative duration, which happens when the view is already below the minimum height,
        // skips both animations.
        if (duration >= 0)
        {
            animation.duration = duration.toLong()
            parentView.startAnimation(animation)
            chevronView.startAnimation(rotateView(180, 0, duration))
        }
        animationListener?.let { animation.setAnimationListener(it) }

    }

    /**
     * Method to expand the grid layout by half of the view's measured height on top of
     * viewShowHeight and rotate the chevron.
     */
    fun expand(view: View, gridLayout: View, viewShowHeight: Int, chevronView: View, animationListener: AnimationListener?)
    {
        // Measures at the parent's exact width, or zero without a parent view, with unconstrained
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight / 2

        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation = object : Animation()
        {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation)
            {
                // Grows from viewShowHeight by up to targetHeight, for example a target of 300 on
                // a base of 100 gives 250 at halfway, then switches to WRAP_CONTENT on the final
                // frame.
                gridLayout.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt() + viewShowHeight
                gridLayout.requestLayout()
            }

            override fun willChangeBounds(): Boolean
            {
                return true
            }
        }
        val duration = getDuration(view, targetHeight)
        if (duration >= 0)
        {
            animation.duration = duration.toLong()
            gridLayout.startAnimation(animation)
            chevronView.startAnimation(rotateView(0, 180, duration))
        }
        animationListener?.let { animation.setAnimationListener(it) }
    }
}

/*
 * A Glide target that shows the submit button's image. The image view is made visible only once
 * the drawable has loaded.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class SubmitButtonTarget(private val holder: SubmitButtonViewHolder) : CustomTarget<Drawable>() {

    /**
     * On clear, the image view is left as it is.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        SubmitButtonViewHolder.getImageView(holder).visibility = View.VISIBLE
        SubmitButtonViewHolder.getImageView(holder).setImageDrawable(resource)
    }
}

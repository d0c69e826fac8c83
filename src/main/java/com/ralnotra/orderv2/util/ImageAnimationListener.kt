/*
 * Glide request listener that ends any animation on its image view once a load finishes and
 * reports the outcome, true or false, to an optional listener. On success the view is made
 * visible. On failure it is hidden, unless a nonzero placeholder id is set.
 */
package com.ralnotra.orderv2.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnotra.mcdcoreapp.listeners.McDListener

class ImageAnimationListener : RequestListener<Drawable> {

    var asyncListener: McDListener<Boolean>? = null

    /**
     * Must be assigned before Glide calls back, since both callbacks use it.
     */
    lateinit var imageView: ImageView

    var placeHolderImageOnFailure = 0

    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

        imageView.clearAnimation()
        if (placeHolderImageOnFailure == 0) {
            imageView.setVisibility(View.GONE)
        }

        asyncListener?.onResponse(false, null, null)

        // Returning false leaves Glide to update the target as it normally would.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

        imageView.clearAnimation()
        imageView.setVisibility(View.VISIBLE)

        asyncListener?.onResponse(true, null, null)

        return false
    }
}

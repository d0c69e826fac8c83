/*
 * Glide listener that makes the target image view visible once its drawable is ready. For the
 * panel image it also hides the holder's placeholder and shows the holder's panel. Both callbacks
 * return false, so Glide still applies the result or error to the target itself.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnotra.app.R

class MonoPolyStreetWalletImageListener(private val holder: MonoPolyStreetWalletViewHolder, private val imageView: ImageView) :
        RequestListener<Drawable?> {

    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>?,
            isFirstResource: Boolean
    ): Boolean {
        // A failed load leaves the view's visibility unchanged.
        return false
    }

    override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
    ): Boolean {
        imageView.visibility = View.VISIBLE
        // Only the panel image drives the placeholder and panel, while other images just become
        // visible.
        if (imageView.id == R.id.panel_image) {
            holder.hideImagePlaceholder()
            holder.panel.visibility = View.VISIBLE
        }
        return false
    }
}

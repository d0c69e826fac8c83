/*
 * Receives a Glide bitmap load, puts it in the holder's image view, then tells the holder that the
 * image is in place.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class CodeEntryImageTarget(private val holder: CodeEntryViewHolder) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        holder.imageView.setImageBitmap(resource)
        holder.onImageLoaded()
    }
}

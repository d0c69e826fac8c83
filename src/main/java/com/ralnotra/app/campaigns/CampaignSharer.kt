/*
 * Turns a list of share items into an Android send intent shown through a chooser, attaching a
 * downloaded image when one is given. share() sorts the items into url, text and image values.
 * With an image URL it shows loading and has Glide fetch a bitmap; otherwise it shares text at
 * once. ImageTarget holds the combined text and chooser label, writes any bitmap as a JPEG into
 * the cache, exposes it through a FileProvider URI and builds the intent. imageTarget is replaced
 * on each call and read again inside Glide's callbacks.
 */
package com.ralnotra.app.campaigns

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignShareItem
import java.io.File
import java.io.FileOutputStream

class CampaignSharer(private val activity: Activity, private val shareCallback: ShareCallback) {
    /**
     * Host hooks: showLoading runs before an image download, hideLoading before every intent is
     * built, and isAlive decides whether the chooser may be started.
     */
    interface ShareCallback {
        fun isAlive(): Boolean
        fun hideLoading()
        fun showLoading()
    }

    inner class ImageTarget(private val shareText: String, private val label: String) {
        // Entry points for the outer class, which cannot reach the private share methods
        fun startShare() {
            share()
        }

        fun startShareWithBitmap(bitmap: Bitmap) {
            share(bitmap)
        }

        /**
         * Returns null if any step throws, for example when the file cannot be written. The
         * millisecond timestamp gives each share its own file name.
         */
        private fun getLocalBitmapUri(bmp: Bitmap): Uri? {
            val context = activity.applicationContext
            var bmpUri: Uri? = null
            try {
                val imageCacheDir = File(activity.cacheDir, CAMPAIGN_SHARE_IMAGES_DIR)
                imageCacheDir.mkdir()
                val share = File(imageCacheDir, "mcd_share_image_" + System.currentTimeMillis() + ".jpg")
                val out = FileOutputStream(share)
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.close()
                // The authority string must match a FileProvider the app declares, or
                // getUriForFile throws and null is returned.
                bmpUri = FileProvider.getUriForFile(context, context.getString(R.string.fileprovider_authority), share)
            } catch (e: Exception) {
                e.message
            }
            return bmpUri
        }

        private fun share() {
            share(null as Bitmap?)
        }

        private fun share(bitmap: Bitmap?) {
            // Runs on text-only shares too, where showLoading was never called.
            shareCallback.hideLoading()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            if (bitmap != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap))
                shareIntent.type = "image/*"
            } else {
                shareIntent.type = "text/plain"
            }
            // An image load can finish after the host has gone, so the chooser is only started
            // while the callback reports it alive.
            if (shareCallback.isAlive()) {
                activity.startActivity(Intent.createChooser(shareIntent, label))
            }
        }
    }

    private var imageTarget: ImageTarget? = null

    /**
     * A later item of the same type overwrites an earlier one. An unknown type stops the loop, but
     * values collected before it are still shared. Example: text "Hi" and url "x.y" give "Hi x.y".
     */
    fun share(shareItems: List<CampaignShareItem>) {
        var url = ""
        var text = ""
        var imageUrl: String? = null
        try {
            for (item in shareItems) {
                when (item.type) {
                    CampaignShareItem.Type.url -> url = item.value
                    CampaignShareItem.Type.text -> text = item.value
                    CampaignShareItem.Type.image -> imageUrl = item.value
                    else -> throw IllegalStateException("Unexpected value: " + item.type)
                }
            }
        } catch (e: IllegalStateException) {
            McDLog.e(TAG, e.message)
        }
        val shareText = "$text $url"
        if (imageUrl != null) {
            shareImage(imageUrl, shareText)
        } else {
            shareText(shareText)
        }
    }

    private fun shareText(shareText: String) {
        imageTarget = ImageTarget(shareText, "")
        imageTarget!!.startShare()
    }

    private fun shareImage(imageUrl: String?, shareText: String) {
        imageTarget = ImageTarget(shareText, "")
        shareCallback.showLoading()
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                    ) {
                        imageTarget!!.startShareWithBitmap(resource)
                    }

                    // Nothing to release: the bitmap is compressed straight to a file when it
                    // arrives.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    // Falls back to a text-only share, so the chooser still opens and loading is
                    // hidden.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageTarget!!.startShare()
                    }
                })
    }

    companion object {
        const val TAG = "CampaignShare"
        private const val CAMPAIGN_SHARE_IMAGES_DIR = "campaign-share-images"
    }
}

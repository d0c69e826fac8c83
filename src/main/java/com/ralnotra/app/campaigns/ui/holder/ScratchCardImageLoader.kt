/*
 * Loads two images with Glide, one into a scratch view and one into the image view under it, and
 * keeps a loading indicator up until both requests finish. Each request's listener records success
 * or failure in its own tri-state flag and then re-checks both flags. The card becomes visible
 * only once both images have loaded. A failure hides both views and opens an error dialog, at most
 * once. Loading starts only when initWithUrls is called.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnotra.app.campaigns.ui.view.ScratchView
import com.ralnotra.app.fragments.ErrorDisplayer
import com.ralnotra.app.fragments.LoadingIndicator
import com.ralnotra.app.util.CampaignUtils

class ScratchCardImageLoader(private val glide: RequestManager, private val scratchView: ScratchView, private val revealedImage: ImageView, private val loadingIndicator: LoadingIndicator, private val errorDisplayer: ErrorDisplayer) {
    /**
     * Null means the request has not finished yet, true means it succeeded and false means it
     * failed.
     */
    private var scratchImageLoaded: Boolean? = null
    private var revealedImageLoaded: Boolean? = null
    /**
     * Both failure callbacks can reach showError, so this flag keeps the dialog from opening a
     * second time.
     */
    private var errorShown = false

    // Shows an error as soon as either image failed, and the card once both have loaded.
    private fun checkBothImageLoaded() {
        // While the scratch image is pending or loaded, only a failed revealed image triggers the
        // error. For example, scratch=null and revealed=false shows the error, while the else
        // branch covers a failed scratch image.
        if (scratchImageLoaded == null || scratchImageLoaded!!) {
            if (revealedImageLoaded != null && !revealedImageLoaded!!) {
                hide()
                loadingIndicator.hideLoading()
                showError()
            }
        } else {
            hide()
            loadingIndicator.hideLoading()
            showError()
        }
        // Reached with both true only after the second callback arrives; scratch=true and
        // revealed=null just keeps waiting.
        if (scratchImageLoaded != null && scratchImageLoaded!!) {
            if (revealedImageLoaded != null && revealedImageLoaded!!) {
                loadingIndicator.hideLoading()
                show()
            }
        }
    }

    private fun hide() {
        scratchView.visibility = View.INVISIBLE
        revealedImage.visibility = View.INVISIBLE
    }

    private fun showError() {
        if (errorShown) return
        errorShown = true
        errorDisplayer.showErrorDialog(CampaignUtils.getDefaultError())
    }

    fun show() {
        scratchView.visibility = View.VISIBLE
        revealedImage.visibility = View.VISIBLE
    }

    fun initWithUrls(scratchableUrl: String?, revealedUrl: String?) {
        loadingIndicator.showLoading()
        glide.load(scratchableUrl)
                .listener(object: RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        scratchImageLoaded = false
        checkBothImageLoaded()
        // Returning false leaves Glide's normal handling in place, so the target still receives
        // the resource or the failure.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        scratchImageLoaded = true
        checkBothImageLoaded()
        return false
    }
        })
                .into(scratchView)
        // Both requests run at the same time, and completion order does not matter because every
        // callback re-checks both flags.
        glide.load(revealedUrl)
                .listener(object: RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        revealedImageLoaded = false
        checkBothImageLoaded()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        revealedImageLoaded = true
        checkBothImageLoaded()
        return false
    }
        })
                .into(revealedImage)
    }
}

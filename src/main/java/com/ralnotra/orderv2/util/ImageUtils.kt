/*
 * Loads remote product and customization images into views with Glide. The fallback is a gray
 * burger drawable or a drawable the caller passes in. setProductImage builds the URL from a file
 * name through getImageURL, while the other loaders take a full URL. Every loader falls back
 * directly when the URL is empty or when starting the request throws. The two append helpers
 * derive size-suffixed file names.
 */
package com.ralnotra.orderv2.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McdAnimatedImageView
import com.ralnotra.orderv2.R

/**
 * All helpers live in the companion object; the class adds nothing to AppCompatImageView.
 */
class ImageUtils protected constructor(context: Context) : AppCompatImageView(context) {

    companion object {
        /**
         * Passing the ImageView itself to Glide.with ties the request to that view's host. The
         * shimmer view is hidden on every outcome.
         */
        fun setProductImage(displayImageName: String, imgProduct: ImageView, shimmerFrameLaoyut: ShimmerFrameLayout) {
            val productImageURL: String = getImageURL(displayImageName)

            if (!AppCoreUtils.isNullOrEmpty(productImageURL))
                try {
                    // dontAnimate below loads without Glide's transition animation.
                    Glide.with(imgProduct)
                        .load(productImageURL)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning true below marks the failure as handled, so Glide does
                                // not put an error drawable over the default image set here.
                                imgProduct.setImageResource(R.drawable.default_burger_gray)
                                shimmerFrameLaoyut.setVisibility(View.GONE)
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                shimmerFrameLaoyut.setVisibility(View.GONE)
                                // False lets Glide place the loaded drawable into the view.
                                return false
                            }
                        })
                        .dontAnimate()
                        .into(imgProduct)
                } catch (exception: Exception) {
                    // An exception while starting the request gets the same fallback as an empty
                    // URL.
                    shimmerFrameLaoyut.setVisibility(View.GONE)
                    imgProduct.setImageResource(R.drawable.default_burger_gray)
                }
            else {
                shimmerFrameLaoyut.setVisibility(View.GONE)
                imgProduct.setImageResource(R.drawable.default_burger_gray)
            }
        }

        /**
         * Unlike setProductImage, this takes a full URL. Glide shows the gray burger as both
         * placeholder and error drawable, so the callbacks only make the image visible and hide
         * the optional shimmer view.
         */
        fun loadProductImage(productImageURL: String, imgProduct: ImageView, shimmerFrameLaoyut: View?) {
            if (!AppCoreUtils.isNullOrEmpty(productImageURL))
                try {
                    Glide.with(imgProduct.context)
                        .load(productImageURL)
                        .placeholder(R.drawable.default_burger_gray)
                        .dontAnimate()
                        .error(R.drawable.default_burger_gray)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imgProduct.setVisibility(View.VISIBLE)
                                shimmerFrameLaoyut?.setVisibility(View.GONE)
                                // False keeps Glide's own handling, which puts the error drawable
                                // into the view.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imgProduct.setVisibility(View.VISIBLE)
                                shimmerFrameLaoyut?.setVisibility(View.GONE)
                                return false
                            }
                        })
                        .into(imgProduct)
                } catch (exception: Exception) {
                    imgProduct.setImageResource(R.drawable.default_burger_gray)
                    imgProduct.visibility = View.VISIBLE
                    shimmerFrameLaoyut?.visibility = View.GONE
                }
            else {
                imgProduct.setImageResource(R.drawable.default_burger_gray)
                imgProduct.setVisibility(View.VISIBLE)
                shimmerFrameLaoyut?.setVisibility(View.GONE)
            }
        }

        /**
         * Same flow as loadProductImage, but the caller's drawable serves as placeholder, error
         * and fallback, and there is no shimmer view to hide.
         */
        fun loadCustomizationProductImage(
            customizationImageURL: String,
            imgCustomizationProduct: McdAnimatedImageView,
            placeholder: Drawable?
        ) {
            if (!AppCoreUtils.isNullOrEmpty(customizationImageURL)) {
                try {
                    Glide.with(imgCustomizationProduct.context)
                        .load(customizationImageURL)
                        .placeholder(placeholder)
                        .dontAnimate()
                        .error(placeholder)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imgCustomizationProduct.setVisibility(View.VISIBLE)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imgCustomizationProduct.setVisibility(View.VISIBLE)
                                return false
                            }
                        })
                        .into(imgCustomizationProduct)
                } catch (e: Exception) {
                    imgCustomizationProduct.setImageDrawable(placeholder)
                    imgCustomizationProduct.setVisibility(View.VISIBLE)
                }
            } else {
                imgCustomizationProduct.setImageDrawable(placeholder)
                imgCustomizationProduct.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Concatenates the configured static-data base URL with the name, for example the base
         * followed by burger.png. A null or empty name yields an empty string, which the loaders
         * treat as no image.
         */
        fun getImageURL(displayImageName: String?): String {
            return if (!AppCoreUtils.isNullOrEmpty(displayImageName)) {
                AppConfigurationManager.getInstance()
                    .getStringForKey("appParams.staticDataBaseURL") + displayImageName
            } else
                ""
        }

        /**
         * Inserts _180 before the extension, so burger.png becomes burger_180.png. The name is
         * split on every dot and only the first two parts are kept, so it needs at least one dot.
         * An empty name is returned unchanged.
         */
        fun appendUnderscore180(fileName: String): String {
            var fileName = fileName
            if (!AppCoreUtils.isNullOrEmpty(fileName)) {
                val splitFilNameExt = fileName.split(".").toTypedArray()
                fileName = splitFilNameExt[0] + "_180." + splitFilNameExt[1]
            }
            return fileName
        }

        /**
         * Same as appendUnderscore180 but with _270, so burger.png becomes burger_270.png.
         */
        fun appendUnderscore270(fileName: String): String {
            var fileName = fileName
            if (!AppCoreUtils.isNullOrEmpty(fileName)) {
                val splitFilNameExt = fileName.split(".").toTypedArray()
                fileName = splitFilNameExt[0] + "_270." + splitFilNameExt[1]
            }
            return fileName
        }
    }
}

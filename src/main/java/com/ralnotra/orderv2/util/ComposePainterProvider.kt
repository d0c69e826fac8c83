package com.ralnotra.orderv2.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.order.util.OrderHelper
import android.graphics.Bitmap

/**
 * Returns a painter for the image by given image name.
 *
 * If the image url is not available, then the placeholder is returned.
 * If the image is loading, the placeholder is returned.
 * If the image is failed to load, the placeholder is returned.
 * If the image is loaded, the loaded image is returned.
 */
@Composable
fun getPainterForImageByName(
    imageName: String,
    useCache: Boolean = true,
): Painter {
    var painter = painterResource(R.drawable.placeholder_food)
    val imageUrl = OrderHelper.getImageUrl(imageName, useCache, OrderHelper.ImageSize.SMALL)
    // A null url skips loading, so the placeholder is returned.
    if (imageUrl != null) {
        painter = loadPainter(imageUrl, painterResource(R.drawable.placeholder_food))
    }
    return painter
}

/**
 * Returns a painter for the image by given nullable image name.
 *
 * If the image name is null, then the placeholder is returned.
 * If the image name is not null, then the painter for that image name is returned.
 */
@Composable
@JvmName("getPainterForImageByNullableName")
fun getPainterForImageByName(imageName: String?): Painter = imageName
    ?.let { getPainterForImageByName(it, false) }
    ?: painterResource(R.drawable.placeholder_food)

@Composable
private fun loadPainter(url: String, placeholder: Painter): Painter {

    // Remembered so the painter survives recomposition. The target writes to this state, which
    // triggers recomposition and swaps the placeholder for the loaded bitmap.
    val painterState = remember { mutableStateOf(placeholder) }

    // autoClone makes later changes copy these options instead of mutating them. RESOURCE caches
    // only the decoded result on disk, not the source data.
    val options = RequestOptions()
        .autoClone()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    val target = object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(drawable: Drawable?) {
            // After Glide clears the request its bitmap must not be drawn, so the placeholder is
            // restored.
            painterState.value = placeholder
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            val imageBitmap = resource.asImageBitmap()
            painterState.value = BitmapPainter(imageBitmap)

        }
    }
    val context = LocalContext.current
    DisposableEffect(url) {
        try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(target)
        } catch (ex: Exception) {
            // Any exception from starting the load is passed on with its url, and the placeholder
            // stays in place.
            PerfAnalyticsInteractor.getInstance().recordException(ex, hashMapOf<String, Any>("url" to url))
        }
        onDispose {
            Glide.with(context.applicationContext).clear(target)
        }
    }

    // The first composition gets the placeholder. The bitmap appears only on a later
    // recomposition, after onResourceReady has updated the state.
    return painterState.value

}

fun ImageView.loadUrl(url: String) {
    try {
        Glide.with(context).load(url).into(this)
    } catch (ex: Exception) {
        PerfAnalyticsInteractor.getInstance().recordException(ex, hashMapOf<String, Any>(
            "cause" to ex.cause.toString(),
            "message" to ex.message.toString(),
            "localized_message" to ex.localizedMessage.toString(),
            "url" to url
        ))
    }
}

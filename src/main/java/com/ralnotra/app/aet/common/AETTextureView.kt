package com.ralnotra.app.aet.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.TextureView
import com.ralnotra.app.aet.models.AETBackgroundModel
import org.json.JSONObject

/**
 * The background layer of an AET screen. It keeps the background the screen asked for; nothing is
 * drawn into the texture here (no video player in this build), the screen's own background shows.
 */
class AETTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {

    var background: AETBackgroundModel? = null
        private set

    /** The background's colour, or 0 when it names none or an unreadable one. */
    val backgroundColor: Int
        get() = try { background?.color?.let { Color.parseColor(it) } ?: 0 } catch (e: IllegalArgumentException) { 0 }

    fun loadBackground(background: AETBackgroundModel?, stringsJson: JSONObject?, assetsPath: String?) {
        this.background = background
    }

    fun bindBackground(background: AETBackgroundModel?, stringsJson: JSONObject?, assetsPath: String?) {
        loadBackground(background, stringsJson, assetsPath)
    }

    /** Lets the background go when the screen is hidden; the screen loads it again when shown. */
    fun release() {
        background = null
    }
}

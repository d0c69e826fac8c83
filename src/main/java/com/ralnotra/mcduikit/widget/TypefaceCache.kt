package com.ralnotra.mcduikit.widget

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * Loads the app's fonts from the assets' fonts/ folder (e.g. "speedee_regular.ttf") once each and
 * hands out the same [Typeface] afterwards.
 */
class TypefaceCache private constructor() {
    private val cache = HashMap<String, Typeface>()

    @Synchronized
    fun getTypeface(assets: AssetManager, fontName: String): Typeface =
        cache.getOrPut(fontName) { Typeface.createFromAsset(assets, "fonts/$fontName") }

    companion object {
        private val instance = TypefaceCache()

        @JvmStatic
        fun getInstance(): TypefaceCache = instance
    }
}

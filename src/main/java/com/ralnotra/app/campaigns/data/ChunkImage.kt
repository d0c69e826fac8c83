package com.ralnotra.app.campaigns.data

import android.graphics.Bitmap

/**
 * One horizontal slice of a page's cover image: its width share (percent), its height in pixels
 * and, once BitmapUtil has cut it, its bitmap.
 */
class ChunkImage(val widthPercent: Int, val height: Int, var bitmap: Bitmap?)

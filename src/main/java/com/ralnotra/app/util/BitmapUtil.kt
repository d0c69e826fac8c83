package com.ralnotra.app.util

import android.graphics.Bitmap
import com.ralnotra.app.campaigns.data.ChunkImage
import com.newrelic.agent.android.NewRelic
import java.util.SortedMap

/**
 * This class houses utility methods for Bitmap.
 */
class BitmapUtil private constructor() {

    /**
     * Blocks instantiation even through the private constructor.
     */
    init {
        throw UnsupportedOperationException()
    }

    companion object {

        /**
         * Split the provided [Bitmap] into [ChunkImage]-s, stacked from the top in the order of the map's keys,
         * each one as wide as the bitmap and as high as the [ChunkImage]'s height.
         *
         * @param bitmap the original [Bitmap] to be split
         * @param bitmapHashMap a [SortedMap] of [ChunkImage] to be populated with the split pieces
         * @return a [SortedMap] of ChunkImages
         */
        @JvmStatic
        fun splitBitmapIntoChunks(bitmap: Bitmap, bitmapHashMap: SortedMap<Int, ChunkImage>): SortedMap<Int, ChunkImage> {
            // With one chunk per row, each slice spans the full bitmap width, e.g. width 300 gives
            // one 300px slice at x = 0.
            val chunkSize = 1
            val significantChunkWidth = bitmap.width / chunkSize

            // On OutOfMemoryError the error is only recorded; later entries keep their previous
            // bitmap and the partly filled map is still returned.
            try {
                var accumulatedHeight = 0
                // Slices stack in ascending key order; heights 100 then 150 put the second slice
                // at y = 100.
                for (entry in bitmapHashMap.entries) {
                    val chunkImage = entry.value
                    val chunkImageHeight = chunkImage.height
                    var accumulatedWidth = 0
                    for (i in 0 until chunkSize) {
                        chunkImage.bitmap = Bitmap.createBitmap(bitmap, accumulatedWidth, accumulatedHeight,
                                significantChunkWidth, chunkImageHeight)
                        bitmapHashMap[entry.key] = chunkImage
                        accumulatedWidth += significantChunkWidth
                    }
                    accumulatedHeight += chunkImageHeight
                }
            } catch (error: OutOfMemoryError) {
                // record the exception
                NewRelic.recordHandledException(RuntimeException(error.message))
            }

            return bitmapHashMap
        }
    }

}

package com.ralnotra.app.campaigns.camera

import android.hardware.Camera
import java.util.Collections

object SizeUtil {
    /**
     * Sorts the caller's list in place. An empty list throws, because the fallback reads the last
     * element. Example: for 1280x720 against 1920x1080, 1280x720 and 640x480, the two
     * wider-or-equal sizes qualify and 1280x720 wins on height.
     */
    @JvmStatic
    fun findBestSize(desiredWidth: Int, desiredHeight: Int, supportedSizes: MutableList<Camera.Size>): Camera.Size {
        // sort all the supported sizes by width
        Collections.sort(supportedSizes) { size1, size1Vs -> size1.width - size1Vs.width }
        val widthAbove: MutableList<Camera.Size> = ArrayList()
        val widthBelow: MutableList<Camera.Size> = ArrayList()

        // split supported sizes into two lists, those above or equal to desired width versus below
        supportedSizes.forEach {
            if (it.width < desiredWidth) {
                widthBelow.add(it)
            } else {
                widthAbove.add(it)
            }
        }
        // if we found some above desired width, try to find the smallest above desired height
        return if (widthAbove.isNotEmpty()) {
            findSmallestHeightWhichIsAbove(desiredHeight, widthAbove)
        } else {  // otherwise pick from the sizes below desired width
            findSmallestHeightWhichIsAbove(desiredHeight, widthBelow)
        }
    }

    /**
     * The sort is stable, so among equal heights the narrower size from the earlier width sort
     * comes first.
     */
    private fun findSmallestHeightWhichIsAbove(minHeight: Int, sizes: MutableList<Camera.Size>): Camera.Size {
        // sort all sizes by height
        Collections.sort(sizes) { i1, i2 -> i1.height - i2.height }
        // return the smallest one above desired height, or if not found the biggest available size
        return sizes.firstOrNull { it.height >= minHeight } ?: sizes[sizes.size - 1]
    }
}

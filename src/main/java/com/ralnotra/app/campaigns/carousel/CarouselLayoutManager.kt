package com.ralnotra.app.campaigns.carousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The horizontal layout of a campaign carousel; its centre item is the one whose middle is nearest
 * the list's middle.
 */
open class CarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /** The adapter position of the centre item; NO_POSITION while nothing is laid out. */
    val centerItemPosition: Int
        get() {
            val middle = width / 2
            var best = RecyclerView.NO_POSITION
            var bestDistance = Int.MAX_VALUE
            for (index in 0 until childCount) {
                val child = getChildAt(index) ?: continue
                val distance = abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - middle)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = getPosition(child)
                }
            }
            return best
        }
}

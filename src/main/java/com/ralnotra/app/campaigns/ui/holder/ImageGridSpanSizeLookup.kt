/*
 * Tells a grid layout how many spans each adapter item occupies, based on the adapter's view type
 * at that position.
 */
package com.ralnotra.app.campaigns.ui.holder

import androidx.recyclerview.widget.GridLayoutManager

internal class ImageGridSpanSizeLookup(private val holder: ImageGridViewHolder, private val adapter: ImageGridViewHolder.ImageGridViewsAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (adapter.getItemViewType(position) == 2) {
            // view type 2 spans both columns
            return 2
        } else {
            // Every other view type fills a single span.
            return 1
        }
    }
}

/*
 * Shows a campaign grid item's images in a nested two-column RecyclerView. Each bind builds a new
 * ImageGridViewsAdapter from the item's images (a null list counts as empty) and a new
 * GridLayoutManager. That layout manager's span lookup receives both this holder and the adapter.
 * The adapter gives an odd last image its own view type, WIDE, and gives every other image NARROW.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignGrid
import com.ralnotra.app.campaigns.data.CampaignImage
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * An image grid row of a campaign page: two images a row; an odd last image spans the row
 * (ImageGridSpanSizeLookup).
 */
class ImageGridViewHolder(itemView: View, campaignStyle: CampaignStyle) : PageItemViewHolder<CampaignGrid, Void>(itemView, campaignStyle) {

    private val grid: RecyclerView = itemView.findViewById(R.id.campaign_image_grid)

    override fun bind(item: PageItem<CampaignGrid>) {
        super.bind(item)
        // Rebuilding the adapter on each bind means a recycled row shows only the newly bound
        // item's images.
        val adapter = ImageGridViewsAdapter(item.data.images.orEmpty())
        val layoutManager = GridLayoutManager(itemView.context, COLUMNS)
        // The span lookup is set before the layout manager is attached to the grid.
        layoutManager.spanSizeLookup = ImageGridSpanSizeLookup(this, adapter)
        grid.layoutManager = layoutManager
        grid.adapter = adapter
    }

    /** The grid's images; view type 2 is an image that spans both columns. */
    class ImageGridViewsAdapter(private val images: List<CampaignImage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = images.size

        /**
         * With 5 images, 5 % 2 == 1, so position 4 is WIDE and positions 0 to 3 are NARROW. With 4
         * images, every position is NARROW.
         */
        override fun getItemViewType(position: Int): Int =
            if (images.size % COLUMNS == 1 && position == images.size - 1) WIDE else NARROW

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a plain ImageView built in code at full width. adjustViewBounds lets
            // its height follow the loaded image.
            val image = ImageView(parent.context)
            image.adjustViewBounds = true
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder makes every itemView an ImageView,
            // whatever the view type.
            Glide.with(holder.itemView).load(images[position].url).into(holder.itemView as ImageView)
        }
    }

    companion object {
        private const val COLUMNS = 2
        private const val NARROW = 1
        private const val WIDE = 2
    }
}

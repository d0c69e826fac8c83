/*
 * Spaces the rows of a campaign list and paints one background box behind each run of adjacent
 * items that share a box. getItemOffsets builds a row's offsets from the row itself, its adapter
 * neighbours above and below, and its view holder's adjustMargins. onDraw then walks the visible
 * children in layout order. It opens a background at the first child of a box and draws it when
 * the box changes or the children run out. Both methods read box padding the same way, so the
 * space reserved by the offsets matches the drawn bounds.
 */
package com.ralnotra.app.campaigns.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignAnchor
import com.ralnotra.app.campaigns.data.CampaignPageItemContainer
import com.ralnotra.app.campaigns.ui.holder.CampaignCarouselViewHolder
import com.ralnotra.app.campaigns.ui.holder.ViewHolder
import com.ralnotra.app.campaigns.ui.holder.WinListViewHolder
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.item.PageItemBase
import com.ralnotra.app.campaigns.ui.item.Stage
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended

/**
 * Adds spacing and box backgrounds to campaign items.
 */
class CampaignItemDecoration(context: Context, private var campaignItemAdapter: CampaignItemAdapter) : RecyclerView.ItemDecoration() {

    /**
     * The default gap goes between items of the same box and is also a fallback bottom offset; the
     * between-boxes gap is added above an item whose box differs from the one above it.
     */
    private val defaultVerticalSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.campaign_list_default_vertical_spacing)
    private val betweenBoxesVerticalSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.campaign_list_between_boxes_vertical_spacing)

    /**
     * The first inset applies on the left and right of items inside a box, the second to items
     * with no box.
     */
    private val boxContentHorizontalInset: Int = context.resources.getDimensionPixelSize(R.dimen.campaign_list_box_content_horizontal_inset)
    private val contentHorizontalInset: Int = context.resources.getDimensionPixelSize(R.dimen.campaign_list_content_horizontal_inset)

    /**
     * Offsets are built up in a fixed order: same-box gap, horizontal insets, holder margins, box
     * padding, removal of page insets, between-box gap, fallbacks, then the anchor override.
     * Reordering changes results, because the fallbacks check outRect.bottom == 0 after every
     * earlier step.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offsets.
        if (adapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return
        }

        val item = campaignItemAdapter.getItem(adapterPosition)

        val viewHolder = parent.getChildViewHolder(view) as ViewHolder<*>

        val above = if (adapterPosition > 0) {
            campaignItemAdapter.getItem(adapterPosition - 1)
        } else {
            null
        }
        val below = if (adapterPosition < campaignItemAdapter.itemCount - 1) {
            campaignItemAdapter.getItem(adapterPosition + 1)
        } else {
            null
        }

        val itemBox = item?.box

        // A carousel with an item above runs its holder's margin adjustment last, so it sees the
        // box and between-box spacing already applied.
        val isTransparentCarousel = above != null && viewHolder is CampaignCarouselViewHolder

        // A win list holder reporting no data gets all-zero offsets and takes no extra space.
        if (viewHolder is WinListViewHolder && viewHolder.hasNoData()) {
            // Do nothing
            return
        }

        // Two items with equal boxes, including both null, are separated by the default gap.
        if (above != null && itemBox == above.box) {
            outRect.top += defaultVerticalSpacing
        }

        if (itemBox != null) {
            outRect.left = boxContentHorizontalInset
            outRect.right = boxContentHorizontalInset
        } else {
            outRect.left = contentHorizontalInset
            outRect.right = contentHorizontalInset
        }

        if (!isTransparentCarousel) {
            viewHolder.adjustMargins(outRect, view, parent, above, below)
        }

        // Box padding is added only at the edges of a run. The top padding is added where the box
        // starts, the bottom padding where it ends. With a top padding of 16 and a different box
        // above, the top offset gets 16 plus the between-boxes gap.
        if (itemBox != null) {
            // Spacing outside of the background box
            if (above == null || itemBox != above.box) {
                outRect.top += itemBox.getPadding().top
            }
            if (below == null || below.box != itemBox) {
                outRect.bottom += itemBox.getPadding().bottom
            }
        }

        // This subtracts the insets, converted by getRelativePixels. A Stage reads them from its
        // page, and other page items read them from their data.
        if (item is Stage) {
            // Remove any default margins
            outRect.bottom -= getRelativePixels(item.page.bottomInset)
            outRect.top -= getRelativePixels(item.page.topInset)
        } else if (item is PageItem<*>) {
            // Remove any default margins
            outRect.bottom -= getRelativePixels(item.data.bottomInset)
            outRect.top -= getRelativePixels(item.data.topInset)
        }

        if (above != null && itemBox != above.box) {
            // Big enough spacing between boxes
            outRect.top += betweenBoxesVerticalSpacing
        }

        if (isTransparentCarousel) {
            viewHolder.adjustMargins(outRect, view, parent, above, below)
        }

        // The fallbacks apply only when no step set a bottom offset. The last item gets the
        // between-boxes gap, and any later item gets the default gap. The first item keeps zero
        // unless it is also the last.
        if (below == null && outRect.bottom == 0) {
            outRect.bottom = betweenBoxesVerticalSpacing
        }
        if (0 < adapterPosition && outRect.bottom == 0) {
            outRect.bottom = defaultVerticalSpacing
        }

        // Anchors always end with zero top and bottom, so only their horizontal insets remain.
        if (item is PageItem<*> && item.data is CampaignAnchor) {
            // Set no margins for anchors
            outRect.bottom = 0
            outRect.top = 0
        }
    }

    /**
     * Get pixels from DP.
     */
    private fun getRelativePixels(pixels: Int) = AppCoreUtilsExtended.dPToPixels(pixels.toFloat())

    /**
     * Each background spans from the first child's top minus the box's top padding to the last
     * child's bottom plus its bottom padding. It is inset horizontally by the box's background
     * insets, and translationY is subtracted from child edges.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        if (childCount == 0 || campaignItemAdapter == null) {
            // Need something to draw on and something to draw about
            return
        }

        var drawable: Drawable? = null
        var box: CampaignPageItemContainer.Box? = null
        var lastChild: View? = null
        var firstChildTop: Int = 0 // Top of the first child of a group
        val layoutManager = parent.layoutManager as LinearLayoutManager

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = layoutManager.getPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val item = campaignItemAdapter.getItem(position) ?: continue
            val newBox = item.box
            // When the box changes, the open background is closed below the previous child.
            if (drawable != null && box != newBox) {
                // The box changed, and we have the previous child where the box ends. Draw it.
                val boxBottom = if (lastChild != null) {
                    lastChild.bottom - lastChild.translationY + box!!.getPadding().bottom
                } else {
                    child.top - child.translationY - (newBox?.getPadding()?.top ?: 0) - betweenBoxesVerticalSpacing
                }
                drawable.setBounds(box!!.getBackgroundInsets().left, firstChildTop, parent.width - box.getBackgroundInsets().right, boxBottom.toInt())
                drawable.draw(canvas)
                // Clearing the drawable lets the check below open the new box's background in the
                // same pass.
                drawable = null
            }
            if (drawable == null && newBox != null) {
                drawable = newBox.getBackground(campaignItemAdapter.campaignStyle)
                // The box starts its top padding above the first child with the box
                firstChildTop = (child.top - child.translationY - newBox.getPadding().top).toInt()
            }
            box = newBox
            lastChild = child
        }
        // A box still open after the last visible child ends at that child's bottom plus padding.
        if (drawable != null && lastChild != null) {
            val boxBottom = lastChild.bottom - lastChild.translationY + box!!.getPadding().bottom
            drawable.setBounds(box.getBackgroundInsets().left, firstChildTop, parent.width - box.getBackgroundInsets().right, boxBottom.toInt())
            drawable.draw(canvas)
        }
    }
}

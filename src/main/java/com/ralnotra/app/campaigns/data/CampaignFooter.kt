/*
 * Describes a campaign page footer whose child items form the single group it renders, with
 * display resources built on first request. The background, insets and padding are cached in
 * transient fields, so serializers skip them and they are rebuilt on first use after loading.
 */
package com.ralnotra.app.campaigns.data

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

class CampaignFooter : CampaignPageItemContainer(CampaignPageItemType.footer), CampaignPageItemContainer.Box {

    @Transient
    private var padding: Rect? = null
    @JvmField
    var text: CampaignText? = null

    override val layout: Int get() = R.layout.campaign_list_item_footer

    @Transient
    private var background: Drawable? = null

    @Transient
    private var backgroundInsetsValue: Rect? = null

    /**
     * Returns a one-element list, so the footer's items are always treated as a single group.
     */
    override fun getAllContainingItemsList(): List<List<CampaignPageItem>> {
        val listItems = mutableListOf<List<CampaignPageItem>>()
        listItems.add(getItemsToRender())
        return listItems
    }

    /**
     * The color comes from whichever style is passed first; later calls return that cached
     * drawable, even with a different style.
     */
    override fun getBackground(style: CampaignStyle?): Drawable? {
        if (background == null) {
            background = ColorDrawable(style!!.footerStyle().backgroundColor)
        }
        return background
    }

    /**
     * An empty Rect, so all four insets are zero.
     */
    override fun getBackgroundInsets(): Rect {
        if (backgroundInsetsValue == null){
            backgroundInsetsValue = Rect()
        }
        return backgroundInsetsValue!!
    }

    override fun getItemsToRender(): List<CampaignPageItem> = items

    /**
     * Only the bottom side is set, from a dimension resource; the other sides stay zero.
     */
    override fun getPadding(): Rect {
        if (padding == null) {
            padding = Rect().apply {
                val pipe = ApplicationContext.getContext()
                this.bottom = pipe.resources.getDimensionPixelSize(R.dimen.campaign_footer_bottom_padding)
            }
        }
        return padding!!
    }

    /**
     * Text counts as content only when its inner text is non-empty.
     */
    fun hasContent(): Boolean {
        val currentText = text
        return ((currentText != null && !AppCoreUtils.isEmpty(currentText.text.text)) || getItemsToRender().isNotEmpty())
    }


}

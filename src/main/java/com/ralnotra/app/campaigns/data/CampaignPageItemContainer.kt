/*
 * Base for items that hold other items: subclasses supply the nested lists of contained items and
 * the items to render, and items starts as an empty list.
 */
package com.ralnotra.app.campaigns.data

import android.graphics.Rect
import android.graphics.drawable.Drawable
import java.util.ArrayList

abstract class CampaignPageItemContainer(type: CampaignPageItemType) : CampaignPageItem(type) {
    abstract fun getAllContainingItemsList(): List<List<CampaignPageItem>?>?

    open var items: List<CampaignPageItem> = ArrayList()

    abstract fun getItemsToRender(): List<CampaignPageItem>?

    interface Box {
        // A Box gives padding, background insets and a background that may depend on the given
        // style.
        fun getPadding(): Rect
        fun getBackgroundInsets(): Rect
        fun getBackground(style: CampaignStyle?): Drawable?
    }
}

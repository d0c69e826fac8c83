/*
 * Models a slider page item as a list of cards shown with the slider list layout. Each card is
 * serializable and carries display fields plus optional criteria, which it exposes through the
 * Criteriazable interface.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import java.io.Serializable
import java.util.Collections

/**
 * @description Entity object to represent campaign slider.
 *
 */
class CampaignSlider : CampaignPageItem(CampaignPageItemType.slider) {

    /**
     * @description Entity object to represent a slider card.
     *
     */
    class Card : Serializable, CampaignCriteria.Criteriazable {

        @JvmField
        var imageURL: String? = null

        @JvmField
        var title: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var badge: CampaignBadge? = null

        @JvmField
        var url: String? = null

        @JvmField
        var subtitle: String? = null

        @JvmField
        var backgroundMode: CampaignStyle.Mode? = null

        /**
         * Defaults to true, so a card applies the box style unless this is set to false.
         */
        @JvmField
        var applyBoxStyle: Boolean = true

        @JvmField
        var criteria: CampaignCriteria? = null

        /**
         * Returns this card's own criteria field, which may be null.
         */
        override fun criteria(): CampaignCriteria? {
            return criteria
        }

    }

    /**
     * Starts as an immutable empty list, so assign a new list instead of adding to it.
     */
    @JvmField
    var cards: List<Card> = Collections.emptyList()

    override val layout: Int get() {
        return R.layout.campaign_list_item_slider
    }
}

package com.ralnotra.offer.adapter

import android.view.View
import android.view.ViewGroup

/**
 * An entry of the deals list that another module provides (a bonus teaser, for one): its provider
 * loads the entries, makes their view and the delegate that binds them.
 */
abstract class CustomDealsItem {

    interface CustomDealListener {
        fun onCustomDealsLoaded(customDeals: List<CustomDealsItem>)
    }

    interface CustomDealProvider {
        fun loadCustomDeals(customDealListener: CustomDealListener)
        fun createCustomDealView(parent: ViewGroup): View
        fun createViewHolderDelegate(): CustomViewHolderDelegate
        fun hasPositionTop(): Boolean
        fun unregisteredTeaserImage(): String?
        fun couponsHeadline(): String?
        fun couponsDescription(): String?
        fun promoHeadline(): String?
        fun promoDescription(): String?
    }
}

package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.helper.interfaces.PromotionHelperInteractor

/**
 * Adds the names of the promotions and offers applied to an order to the list of its items, as
 * shown on the order confirmation.
 */
class PromotionHelperImplementation : PromotionHelperInteractor {

    /**
     * Adds the promotion names not yet listed: at the top of the list when [atTop] is set, at the
     * end otherwise.
     */
    override fun addPromotionDataNew(productNames: MutableList<String>, promotions: MutableList<String>?, atTop: Boolean) {
        addNames(productNames, promotions, atTop)
    }

    override fun addOfferDataNew(productNames: MutableList<String>, offers: MutableList<String>?, atTop: Boolean) {
        addNames(productNames, offers, atTop)
    }

    private fun addNames(productNames: MutableList<String>, names: List<String>?, atTop: Boolean) {
        val toAdd = names?.filter { it.isNotEmpty() && !productNames.contains(it) } ?: return
        if (atTop) productNames.addAll(0, toAdd) else productNames.addAll(toAdd)
    }
}

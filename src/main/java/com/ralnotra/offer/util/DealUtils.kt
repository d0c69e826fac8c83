package com.ralnotra.offer.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * Deal checks that the deal module hands out: reward deals, first-time-user deals, delivery PLUs
 * and the price line of a promotion in the basket.
 */
object DealUtils {

    /** Offer types 5 and 9 (punch cards) and 14 (loyalty reward) are rewards, not deals. */
    @JvmStatic
    fun isRewardDeal(dealItem: Deal?): Boolean =
        dealItem != null && (dealItem.offerType == 5 || dealItem.offerType == 9 || dealItem.offerType == 14)

    /** True when any of the codes is a delivery PLU. */
    @JvmStatic
    fun hasDeliveryPLU(productCodes: List<Long?>?): Boolean =
        productCodes?.any { it != null && DealHelper.isDeliveryPLU(it) } ?: false

    /** A first-time-user deal (offer type 2) is only for a user who has not ordered yet. */
    @JvmStatic
    fun isUserFTUCheck(dealItem: Deal): Boolean = dealItem.offerType == 2 && !DealHelper.isFirstTimeOrdering()

    /**
     * A promotion line in the basket carries no price of its own: only the sugar levy of its
     * products (levy x quantity), shown with the levy symbol when a levy model is given. Action 0
     * (no promotion action) shows nothing.
     */
    @JvmStatic
    fun setPromotionProductPrice(cartPromotion: CartPromotion?, itemPrice: McDTextView?, promotionAction: Int, sugarModelInfo: SugarModelInfo?) {
        if (itemPrice == null) {
            return
        }
        if (cartPromotion == null || promotionAction == 0) {
            itemPrice.text = ""
            return
        }
        val levy = cartPromotion.productSets?.sumOf { set -> set.products?.sumOf { it.sugarLevyAmount * it.quantity } ?: 0.0 } ?: 0.0
        itemPrice.text = DataSourceHelper.getOrderModuleInteractor().getOrderedItemsPrice(levy) + (sugarModelInfo?.disclaimerSymbol ?: "")
    }
}

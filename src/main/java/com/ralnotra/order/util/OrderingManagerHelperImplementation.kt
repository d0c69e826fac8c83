package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderingManagerInteractor
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import io.reactivex.schedulers.Schedulers

/**
 * The cart of the ordering SDK for the other modules: the current cart, its price and the basket
 * errors shown on the basket bar.
 */
class OrderingManagerHelperImplementation : OrderingManagerInteractor {

    private var showBasketError = false
    private var checkInError = false

    /**
     * The current cart; with nothing in the bag yet, an empty cart with no store (the one home's
     * menu section fills with the restaurant it finds).
     */
    override fun getCurrentCart(): Cart? = OrderHelper.getCurrentCart() ?: BaseCart()

    /**
     * Empties the basket of the SDK and the order state kept for it.
     */
    override fun clearBasket() {
        OrderHelper.clearOrder()
        OrderingManager.getInstance().clearBasket()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun isBasketError(): Boolean = showBasketError || checkInError

    override fun setShowBasketError(show: Boolean) {
        showBasketError = show
    }

    override fun setCheckInError(error: Boolean) {
        checkInError = error
    }

    override fun resetBasketErrors() {
        showBasketError = false
        checkInError = false
        OrderHelper.setPodErrorList(null)
    }

    /**
     * The amount ("12.49") in the currency format of the market.
     */
    override fun getPriceWithCurrencyFormat(price: String?): String? =
        DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(price)

    /**
     * The price of the cart in the currency format of the market.
     */
    override fun getBasketPrice(cart: BaseCart?): String? =
        if (cart == null) null else getPriceWithCurrencyFormat(cart.totalValue.toString())

    /**
     * The state of the order cache: -1 when the order could not be read back from the cache.
     */
    override fun getCurrentOrderCacheState(): Int =
        DataSourceHelper.getLocalCacheManagerDataSource().getInt("ORDER_CACHE_STATE", 0)

    /**
     * The price and energy lines of a reward product, as shown on the reward screens.
     */
    override fun getProductDetailForReward(model: PriceCalorieViewModel, context: Context?, displayText: String?): PriceEnergyDisclaimerInfo? =
        ProductHelperExtended.getProductDetails(model, displayText ?: "", true)

    /**
     * The ids of the bag and no-bag products of the market's bag fee.
     */
    override fun getBagNoBagProductIds(): List<Long> = BagFeeUtils.getBagNoBagProductIds()
}

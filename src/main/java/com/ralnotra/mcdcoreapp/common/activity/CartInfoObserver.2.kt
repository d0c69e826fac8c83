package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel

class CartInfoObserver(val activity: McDBaseActivity) : McDObserver<CartInfo>() {

    override fun onResponse(response: CartInfo) {
        setCartInfoAndRefresh(response)
    }

    override fun onError(ex: McDException) {
        refreshBasketAndLoyalty(ex)
    }

    /**
     * Refreshes the basket bag and loyalty points without updating the cart info.
     * @param ex the received error
     */
    fun refreshBasketAndLoyalty(ex: McDException) {
        // On error the stored cart info is left unchanged, but the bag and points are still
        // refreshed. The exception is not logged.
        this.activity.renderBasketBag()
        this.activity.setLoyaltyPoints()
    }

    /**
     * Stores the cart info, then refreshes the basket bag and loyalty points.
     * @param cartInfo basket response
     */
    fun setCartInfoAndRefresh(cartInfo: CartInfo) {
        // Storing before rendering means any render that reads CartViewModel sees this response.
        CartViewModel.getInstance().setCartInfo(cartInfo)
        this.activity.renderBasketBag()
        this.activity.setLoyaltyPoints()
    }
}

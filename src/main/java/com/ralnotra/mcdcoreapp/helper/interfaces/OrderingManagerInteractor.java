package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;

import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel;
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo;

import android.content.Context;

import java.util.List;

/**
 * The current cart and its price.
 */
public interface OrderingManagerInteractor {

    /** The customer's current cart, or null. */
    Cart getCurrentCart();

    void clearBasket();

    boolean isBasketError();

    void setShowBasketError(boolean show);

    void setCheckInError(boolean error);

    void resetBasketErrors();

    String getPriceWithCurrencyFormat(String price);

    String getBasketPrice(BaseCart cart);

    int getCurrentOrderCacheState();

    List<Long> getBagNoBagProductIds();

    /** The price and energy lines of a reward product. */
    PriceEnergyDisclaimerInfo getProductDetailForReward(PriceCalorieViewModel model, Context context, String displayText);
}

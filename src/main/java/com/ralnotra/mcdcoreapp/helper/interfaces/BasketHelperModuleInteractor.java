package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel;

import io.reactivex.Single;

/**
 * The basket (bag) of the ordering flow.
 */
public interface BasketHelperModuleInteractor {

    Single<Cart> getCart();

    Single<CartInfo> getCartInfo();

    void deleteCartOffersAndRewards();

    boolean hasInvalidProduct(CartInfo cartInfo);

    /** A basket product that the server's validation refused (it gave an error code). */
    default boolean hasInvalidProduct(CartProduct cartProduct) {
        return cartProduct != null && cartProduct.getValidationErrorCode() != 0;
    }

    boolean validateOneAppEtaFeeDataModel(DeliveryDetailFulfillmentDataModel model);

    /** The bag's item count as the bag bar says it, such as "3 items". */
    default String getBasketSize() {
        int count = DataSourceHelper.getOrderModuleInteractor().getTotalBagCount();
        return ApplicationContext.getContext().getResources().getQuantityString(R.plurals.numberOfCartItems, count, count);
    }
}

/*
 * Contract for a deals list that receives an McDObserver and switches between loading, product and
 * empty states. It also adds or removes a CartProduct in the basket, and it extends no base
 * interface.
 */
package com.ralnotra.order.presenter;

import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;

import java.util.List;

public interface DealsProductListView {
    void observeDeals(McDObserver observer);

    void showDealsLoading();

    void showDealProducts(List<Product> products);

    void showDealsEmpty();

    void addDealToBasket(CartProduct product);

    void removeDealFromBasket(CartProduct product);
}

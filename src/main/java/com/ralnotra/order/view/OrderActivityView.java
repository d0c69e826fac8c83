/*
 * Extends BaseView with order-screen callbacks for replacing or updating a CartProduct with a
 * quantity, showing a selection or an empty state, reporting a count, and answering whether a
 * product is selectable.
 */
package com.ralnotra.order.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcdcoreapp.view.BaseView;

public interface OrderActivityView extends BaseView {

    void replaceCartProduct(@NonNull CartProduct currentCartProduct, int quantity, boolean fetchSubItems, @NonNull CartProduct newCartProduct);

    void updateCartProduct(@NonNull CartProduct cartProduct, int quantity, int requestCode);

    void showSelectedProduct(@Nullable CartProduct cartProduct);

    void showEmptyState();

    void showItemCount(int itemCount);

    Fragment getCurrentFragment();

    void hideProgressDialog();

    boolean isProductSelectable(CartProduct cartProduct);
}

/*
 * Presenter contract for a filterable product list. Filter categories are saved or applied
 * together with an order type string. A list of McdProduct is turned into an ArrayList<Object> of
 * mixed item types, and both click handlers receive the clicked View along with an int position.
 */
package com.ralnotra.order.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralnotra.mcdcoreapp.common.model.FilterCategory;
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper;
import com.ralnotra.order.model.McdProduct;

import java.util.ArrayList;
import java.util.List;

public interface OrderPresenter {
    void refreshProducts();

    void onCartProductClicked(CartProductWrapper cartProductWrapper, View view, int item);

    void saveFilters(String orderType, ArrayList<FilterCategory> filterCategories);

    void onFilterReset();

    /**
     * Returns ArrayList<Object>, so consumers must check each element's runtime type.
     */
    ArrayList<Object> buildProductItems(List<McdProduct> products);

    void applyFilters(String orderType, ArrayList<FilterCategory> filterCategories);

    boolean isFragmentAttached(Fragment fragment);

    void onProductClicked(McdProduct product, View view, int adapterPosition);
}

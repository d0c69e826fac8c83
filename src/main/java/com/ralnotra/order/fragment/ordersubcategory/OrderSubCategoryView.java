/*
 * Declares the calls a sub-category menu view implements: progress and empty states, tab
 * selection, listing categories, opening a product detail, refreshing, back handling, a product
 * count and a category title. Offer context travels with several of these calls as a Deal, its
 * product choices and the selected offer items.
 */
package com.ralnotra.order.fragment.ordersubcategory;

import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.common.model.OrderOfferProductChoice;
import com.ralnotra.plpredesign.model.McdMenuCategory;

import java.util.ArrayList;
import java.util.List;

public interface OrderSubCategoryView {

    void showProgress();

    void hideProgress();

    void selectTab(int position);

    /**
     * The offer, its product choices and the selected offer items come with the categories;
     * openProductDetail takes the same three values, so the view can carry them onward.
     */
    void showCategories(int associatedOrderBank, List<McdMenuCategory> mMenuCategories, Deal offer, List<OrderOfferProductChoice> mOfferProductChoice, ArrayList<String> selectedOfferItems);

    void showEmptyView();

    void openProductDetail(String url, int position, Deal offer, List<OrderOfferProductChoice> mOfferProductChoice, ArrayList<String> selectedOfferItems);

    void refreshList();

    void onBackPressed();

    /**
     * Receives the take-free count, the free items still remaining and the applied offer type as a
     * string.
     */
    void showProductCount(int orderOfferTakeFreeCount, int freeItemsRemaining, String mAppliedOfferType);

    /**
     * Shows the name of the currently selected category.
     */
    void showCategoryTitle(String text, boolean animated);
}

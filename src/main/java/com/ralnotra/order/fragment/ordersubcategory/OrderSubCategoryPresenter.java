/*
 * Adds three boolean queries to OrderBasePresenter: whether the product list is empty, whether the
 * category is expanded, and whether a ribbon may show.
 */
package com.ralnotra.order.fragment.ordersubcategory;

import com.ralnotra.order.presenter.OrderBasePresenter;

public interface OrderSubCategoryPresenter extends OrderBasePresenter {

    boolean isProductListEmpty();

    boolean isCategoryExpanded();

    boolean canShowRibbon();
}

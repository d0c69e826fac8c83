/*
 * Declares, on top of BaseView, what a choice-selection screen must offer: adding, removing and
 * clearing CartProduct choices, a validity check, count and empty states, a product swap and a
 * single choice built from a SingleChoiceBuilder.
 */
package com.ralnotra.order.presenter;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.order.util.SingleChoiceBuilder;

public interface ChoiceSelectionView extends BaseView {
    void addProductChoice(CartProduct choice, int requestCode);

    void refreshChoices();

    void clearChoices();

    boolean isChoiceValid();

    void showEmptyChoices();

    void showChoiceCount(int count);

    /**
     * Removes by int position, so the caller must pass an index that matches the implementation's
     * own list.
     */
    void removeChoiceAt(int index);

    void showProductSwap(int sourceType, CartProduct product, CartProduct replacement, String category);

    void showSingleChoice(SingleChoiceBuilder builder);
}

/*
 * Declares the contract between a choice screen and its host. It covers selection queries and
 * changes, product replacement and swapping, price, quantity bounds, and enabled and required
 * states. Selection changes reach the host as ChoiceSelectionStateData through
 * onSelectionStateChanged.
 */
package com.ralnotra.order.listener;

import android.view.View;

import androidx.core.util.Pair;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.order.model.ChoiceSelectionStateData;

import java.util.List;

/**
 * Listener for the {@link OrderChoiceFragment}
 */
public interface ChoiceFragmentListener {

    boolean isMultiSelect();

    boolean isCustomizable();

    void onSelectionStateChanged(ChoiceSelectionStateData choiceSelectionStateData);

    boolean isProductSelected(CartProduct cartProduct);

    CartProduct getCurrentProduct();

    void setPosition(int position);

    boolean isSelectable();

    /**
     * Returns a raw Pair with no type arguments, so callers must cast its first and second values
     * themselves.
     */
    Pair getPriceRange();

    void setSingleChoice(boolean isCountryFood);

    int getSelectedCount();

    List<Integer> getSelectedIndices();

    double getTotalPrice();

    void setCurrentProduct(CartProduct product);

    /**
     * Takes the existing CartProduct and a catalog Product, and returns the resulting CartProduct.
     */
    CartProduct replaceProduct(CartProduct product1, Product product2);

    void swapProducts(CartProduct product1, CartProduct product2, int selectedPosition);

    View getContainerView();

    void setEnabledState(boolean enable);

    void clearSelection();

    boolean isChoiceValid();

    void setChoiceName(String choiceName, boolean animate);

    void setPrice(double price);

    void setQuantity(int quantity);

    /**
     * Minimum, maximum and current quantity have separate setters; the interface itself does not
     * tie setQuantity to these bounds, so any clamping is up to the implementation.
     */
    void setMinQuantity(int quantity);

    void setMaxQuantity(int quantity);

    int getMinQuantity();

    int getMaxQuantity();

    int getQuantity();

    void setRequired(boolean isRequired);
}

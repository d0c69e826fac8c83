/*
 * Extends BaseView with detail callbacks shared by order screens. Swap display and product updates
 * take SwapMapping lists with free-swap flags and long quantities. Sections arrive as a
 * SparseArrayCompat keyed by int, and two Animators are passed in one call.
 */
package com.ralnotra.order.view;

import android.animation.Animator;
import android.view.View;

import androidx.collection.SparseArrayCompat;

import com.ralnotra.androidsdk.offer.network.model.SwapMapping;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper;
import com.ralnotra.mcdcoreapp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/*This view has all the common views shared by detail related views in Order.*/
public interface OrderView extends BaseView {

    /**
     * swapQuantity and orderStatus are long, while the three flags and the mapping list travel in
     * the same call.
     */
    void showOrderSwap(long swapQuantity, boolean isFreeProductSwap, String freeProductSwapMessage, long orderStatus, boolean isAffectedProduct, boolean isOfferOrder, List<SwapMapping> mappings);

    void showOrderTitle(String orderNumber);

    /**
     * orderNumber is typed Object and paymentNumber View; go by the types rather than the names.
     */
    void showOrderItem(Object orderNumber, View paymentNumber, int status, String orderType);

    /**
     * Each int key maps to an ArrayList<Object>, so implementations must check element types at
     * runtime.
     */
    void showOrderSections(SparseArrayCompat<ArrayList<Object>> orderItems);

    void showOrderProducts(List<Product> orderSwapItems);

    void playOrderAnimation(Animator orderAnimation, Animator paymentAnimation);

    void updateOrderProduct(CartProductWrapper orderProduct, boolean isOfferProduct, boolean freeSwap, List<SwapMapping> orderFreeSwapObj, long freeSwapQuantity);

    void hideOrderItems();
}

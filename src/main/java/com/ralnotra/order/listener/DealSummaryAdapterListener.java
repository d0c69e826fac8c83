/*
 * Declares the callbacks a deal summary adapter sends to its host. They cover product replacement,
 * editing, removal and quantity changes, offer selection and quantity changes, position and item
 * removal events, display view updates and an update dialog. It also asks the host whether the
 * deal is editable and the summary empty, and sets loading and enabled states.
 */
package com.ralnotra.order.listener;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.DisplayView;
import com.ralnotra.order.fragment.DealsSummaryFragment;

import java.util.List;

public interface DealSummaryAdapterListener {
    void onProductReplaced(int position, CartProduct result);

    void onProductEdited(CartProduct cartProduct);

    void onOfferSelected(OrderOfferProduct offerProduct, int position);

    /**
     * The quantity and position come with a boolean isAdded flag; the product quantity callback
     * below takes the same arguments.
     */
    void onOfferQuantityChanged(OrderOfferProduct offerProduct, int quantity, int position, boolean isAdded);

    void onProductRemoved(CartProduct orderCartProduct, int quantity, int position);

    void onDisplayViewsUpdated(List<DisplayView> updatedDisplayViews);

    /**
     * Hands over the DealsSummaryFragment.UpdateDialogPositiveClickListener for the dialog's
     * positive click, plus whether the update concerns a deal.
     */
    void showUpdateDialog(DealsSummaryFragment.UpdateDialogPositiveClickListener singleton, boolean isDealUpdate);

    void onPositionChanged(int position);

    void onItemRemoved(int position);

    boolean isDealEditable();

    void onProductQuantityChanged(CartProduct orderCartProduct, int quantity, int position, boolean isAdded);

    void onSummaryRefresh();

    boolean isSummaryEmpty();

    void setLoading(boolean isLoading);

    void setSummaryEnabled(boolean isEnabled);
}

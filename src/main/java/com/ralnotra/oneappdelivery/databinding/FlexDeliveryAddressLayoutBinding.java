/*
 * Declares the single address text view and the callbacks variable of the delivery-address layout.
 * A concrete subclass resolves the view by id and stores the callbacks through setCallbacks.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for flex_delivery_address_layout (included by the review-and-pay binding): the delivered-to address of the order.
 */
public abstract class FlexDeliveryAddressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayDeliveryAddressText;
    /**
     * Holds the value last passed to setCallbacks, which is marked bindable. getCallbacks returns
     * it, or null before any call.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler mCallbacks;

    /**
     * The subclass supplies the resolved text view; it is final and set once.
     */
    protected FlexDeliveryAddressLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayDeliveryAddressText) {
        super(bindingComponent, root, localFieldCount);
        this.reviewAndPayDeliveryAddressText = reviewAndPayDeliveryAddressText;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setCallbacks(@Nullable com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler callbacks);

    @Nullable
    public com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler getCallbacks() {
        return mCallbacks;
    }
}

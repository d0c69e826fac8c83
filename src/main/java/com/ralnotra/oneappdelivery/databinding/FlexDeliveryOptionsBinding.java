/*
 * Declares the delivery-options container and the delivery-option listener variable of its layout.
 * A concrete subclass resolves the container by id and stores the listener through
 * setDeliveryOptionListener.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for flex_delivery_options (included by the review-and-pay binding): the container of the delivery options.
 */
public abstract class FlexDeliveryOptionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout deliveryOptionsContainer;
    /**
     * Holds the listener last passed to the setter, which is marked bindable. The getter returns
     * null before any call.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener mDeliveryOptionListener;

    /**
     * The subclass supplies the resolved container; it is final and set once.
     */
    protected FlexDeliveryOptionsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout deliveryOptionsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.deliveryOptionsContainer = deliveryOptionsContainer;
    }

    /**
     * Implemented by the subclass, which stores the listener, marks it dirty and requests a
     * rebind.
     */
    public abstract void setDeliveryOptionListener(@Nullable com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener deliveryOptionListener);

    @Nullable
    public com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener getDeliveryOptionListener() {
        return mDeliveryOptionListener;
    }
}

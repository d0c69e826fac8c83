/*
 * Declares the single instructions edit field and the callbacks variable of the
 * delivery-instructions layout. A concrete subclass resolves the field by id and stores the
 * callbacks through setCallbacks.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for flex_delivery_instructions (included by the review-and-pay binding): the courier instructions field.
 */
public abstract class FlexDeliveryInstructionsBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDEditText reviewAndPayDeliveryInstructionsText;
    /**
     * Holds the value last passed to setCallbacks, which is marked bindable. getCallbacks returns
     * it, or null before any call.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler mCallbacks;

    /**
     * The subclass supplies the resolved edit field; it is final and set once.
     */
    protected FlexDeliveryInstructionsBinding(Object bindingComponent, View root, int localFieldCount,
            com.ralnotra.mcduikit.widget.McDEditText reviewAndPayDeliveryInstructionsText) {
        super(bindingComponent, root, localFieldCount);
        this.reviewAndPayDeliveryInstructionsText = reviewAndPayDeliveryInstructionsText;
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

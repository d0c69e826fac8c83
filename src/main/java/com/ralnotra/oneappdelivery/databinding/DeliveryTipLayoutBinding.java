/*
 * Abstract data-binding base for the delivery tip layout. It holds eight views, among them the
 * five tip option texts, and two bindable variables: a tip pickup listener and the review-and-pay
 * view model. The concrete subclass supplies the views positionally and implements both setters.
 * Each getter returns the last value its setter stored, or null before any call. The view
 * references are final and are set only in the constructor.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for delivery_tip_layout (included by the review-and-pay binding): the tip options, their container, the tip description and the no-tip error.
 */
public abstract class DeliveryTipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout deliveryTipContainer;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayTipDescriptionText;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tipOptionOne;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tipOptionTwo;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tipOptionThree;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tipOptionFour;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tipOptionOther;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView deliveryTipErrorText;
    /**
     * Protected so the subclass setter can write it. The shown binding pass reads only the view
     * model, not this listener.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener mDeliveryTipPickupListener;
    /**
     * The subclass reads the tip selection error field from this view model during each binding
     * pass that needs it.
     */
    @Bindable
    protected com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM mReviewAndPayVM;

    /**
     * The eight views must arrive in exactly this order, because the subclass builds the call from
     * fixed indexes of its lookup array.
     */
    protected DeliveryTipLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout deliveryTipContainer,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayTipDescriptionText,
            com.ralnotra.mcduikit.widget.McDTextView tipOptionOne,
            com.ralnotra.mcduikit.widget.McDTextView tipOptionTwo,
            com.ralnotra.mcduikit.widget.McDTextView tipOptionThree,
            com.ralnotra.mcduikit.widget.McDTextView tipOptionFour,
            com.ralnotra.mcduikit.widget.McDTextView tipOptionOther,
            com.ralnotra.mcduikit.widget.McDTextView deliveryTipErrorText) {
        super(bindingComponent, root, localFieldCount);
        this.deliveryTipContainer = deliveryTipContainer;
        this.reviewAndPayTipDescriptionText = reviewAndPayTipDescriptionText;
        this.tipOptionOne = tipOptionOne;
        this.tipOptionTwo = tipOptionTwo;
        this.tipOptionThree = tipOptionThree;
        this.tipOptionFour = tipOptionFour;
        this.tipOptionOther = tipOptionOther;
        this.deliveryTipErrorText = deliveryTipErrorText;
    }

    /**
     * The implementation stores the listener, raises its dirty bit and requests a rebind.
     */
    public abstract void setDeliveryTipPickupListener(@Nullable com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener deliveryTipPickupListener);

    @Nullable
    public com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener getDeliveryTipPickupListener() {
        return mDeliveryTipPickupListener;
    }

    /**
     * Setting a different view model, or null, makes the next pass move the observed error field
     * to the new model's field, or drop it.
     */
    public abstract void setReviewAndPayVM(@Nullable com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM reviewAndPayVM);

    @Nullable
    public com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM getReviewAndPayVM() {
        return mReviewAndPayVM;
    }
}

/*
 * Holds final references to the order summary's 27 views plus the review-and-pay click handler
 * variable, and leaves setCallbacks to the subclass that looks the views up. The constructor only
 * assigns the views it receives after the base arguments. The subclass must pass them in the order
 * of its binding slots 1 to 27.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for order_summary_flex_layout (included by the review-and-pay binding): the order summary rows (subtotal, fees, tax, discount, bag fee, tip, total).
 */
public abstract class OrderSummaryFlexLayoutBinding extends ViewDataBinding {
    /**
     * The subtotal is a single value view with no row container of its own.
     */
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPaySubtotalValue;
    /**
     * The delivery fee row container. It and the next three text views form one group: the row, an
     * original value, a promotion text and a total.
     */
    @NonNull
    public final android.widget.RelativeLayout deliveryFeeLayout;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvOriginalDeliverFeeValue;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvPromotionApplied;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayDeliveryFeeTotal;
    /**
     * The service fee group has the same four-view shape as the delivery fee group: row, original
     * value, promotion text, total.
     */
    @NonNull
    public final android.widget.RelativeLayout serviceFeeRow;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvOriginalServiceFee;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvServicePromotionApplied;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayServiceFeeTotal;
    /**
     * The small-order fee group has the same four-view shape.
     */
    @NonNull
    public final android.widget.RelativeLayout smallOrderFeeRow;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView originalSmallOrderFee;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvSmallOrderPromotionApplied;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPaySmallOrderFeeTotal;
    /**
     * The retail order fee group has the same four-view shape.
     */
    @NonNull
    public final android.widget.RelativeLayout retailOrderFeeRow;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView originalRetailOrderFee;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvRetailOrderPromotionApplied;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayRetailOrderFeeTotal;
    /**
     * The sales tax row container, holding a single value view.
     */
    @NonNull
    public final android.widget.RelativeLayout salesTaxLayout;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPaySalesTaxValue;
    /**
     * The only LinearLayout among the summary containers; it is separate from the sales tax
     * RelativeLayout above.
     */
    @NonNull
    public final android.widget.LinearLayout splitTaxLayout;
    /**
     * The discount row container with one value view.
     */
    @NonNull
    public final android.widget.RelativeLayout discountLayout;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayDiscountValue;
    /**
     * The bag fee row container with one total view.
     */
    @NonNull
    public final android.widget.RelativeLayout bagFeeLayout;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayBagFeeTotal;
    /**
     * The tip row container with one value view.
     */
    @NonNull
    public final android.widget.RelativeLayout deliveryTipLayout;
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView tvDeliveryTipValue;
    /**
     * The total value, the last binding slot (27).
     */
    @NonNull
    public final com.ralnotra.mcduikit.widget.McDTextView reviewAndPayTotalValue;
    @Bindable
    protected com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler mCallbacks;

    /**
     * Takes the views in slot order 1 to 27; the root goes to the base class and is not stored as
     * a field here.
     */
    protected OrderSummaryFlexLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPaySubtotalValue,
            android.widget.RelativeLayout deliveryFeeLayout,
            com.ralnotra.mcduikit.widget.McDTextView tvOriginalDeliverFeeValue,
            com.ralnotra.mcduikit.widget.McDTextView tvPromotionApplied,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayDeliveryFeeTotal,
            android.widget.RelativeLayout serviceFeeRow,
            com.ralnotra.mcduikit.widget.McDTextView tvOriginalServiceFee,
            com.ralnotra.mcduikit.widget.McDTextView tvServicePromotionApplied,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayServiceFeeTotal,
            android.widget.RelativeLayout smallOrderFeeRow,
            com.ralnotra.mcduikit.widget.McDTextView originalSmallOrderFee,
            com.ralnotra.mcduikit.widget.McDTextView tvSmallOrderPromotionApplied,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPaySmallOrderFeeTotal,
            android.widget.RelativeLayout retailOrderFeeRow,
            com.ralnotra.mcduikit.widget.McDTextView originalRetailOrderFee,
            com.ralnotra.mcduikit.widget.McDTextView tvRetailOrderPromotionApplied,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayRetailOrderFeeTotal,
            android.widget.RelativeLayout salesTaxLayout,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPaySalesTaxValue,
            android.widget.LinearLayout splitTaxLayout,
            android.widget.RelativeLayout discountLayout,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayDiscountValue,
            android.widget.RelativeLayout bagFeeLayout,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayBagFeeTotal,
            android.widget.RelativeLayout deliveryTipLayout,
            com.ralnotra.mcduikit.widget.McDTextView tvDeliveryTipValue,
            com.ralnotra.mcduikit.widget.McDTextView reviewAndPayTotalValue) {
        // localFieldCount is the number of observable fields the subclass tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.reviewAndPaySubtotalValue = reviewAndPaySubtotalValue;
        this.deliveryFeeLayout = deliveryFeeLayout;
        this.tvOriginalDeliverFeeValue = tvOriginalDeliverFeeValue;
        this.tvPromotionApplied = tvPromotionApplied;
        this.reviewAndPayDeliveryFeeTotal = reviewAndPayDeliveryFeeTotal;
        this.serviceFeeRow = serviceFeeRow;
        this.tvOriginalServiceFee = tvOriginalServiceFee;
        this.tvServicePromotionApplied = tvServicePromotionApplied;
        this.reviewAndPayServiceFeeTotal = reviewAndPayServiceFeeTotal;
        this.smallOrderFeeRow = smallOrderFeeRow;
        this.originalSmallOrderFee = originalSmallOrderFee;
        this.tvSmallOrderPromotionApplied = tvSmallOrderPromotionApplied;
        this.reviewAndPaySmallOrderFeeTotal = reviewAndPaySmallOrderFeeTotal;
        this.retailOrderFeeRow = retailOrderFeeRow;
        this.originalRetailOrderFee = originalRetailOrderFee;
        this.tvRetailOrderPromotionApplied = tvRetailOrderPromotionApplied;
        this.reviewAndPayRetailOrderFeeTotal = reviewAndPayRetailOrderFeeTotal;
        this.salesTaxLayout = salesTaxLayout;
        this.reviewAndPaySalesTaxValue = reviewAndPaySalesTaxValue;
        this.splitTaxLayout = splitTaxLayout;
        this.discountLayout = discountLayout;
        this.reviewAndPayDiscountValue = reviewAndPayDiscountValue;
        this.bagFeeLayout = bagFeeLayout;
        this.reviewAndPayBagFeeTotal = reviewAndPayBagFeeTotal;
        this.deliveryTipLayout = deliveryTipLayout;
        this.tvDeliveryTipValue = tvDeliveryTipValue;
        this.reviewAndPayTotalValue = reviewAndPayTotalValue;
    }

    /**
     * Implemented by the subclass, which stores the handler, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setCallbacks(@Nullable com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler callbacks);

    /**
     * May return null, either before setCallbacks or after null was set.
     */
    @Nullable
    public com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler getCallbacks() {
        return mCallbacks;
    }
}

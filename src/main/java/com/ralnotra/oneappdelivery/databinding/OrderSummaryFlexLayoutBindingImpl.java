/*
 * Builds the order summary binding by finding the root and its 27 id-marked views into a 28-slot
 * array and passing them to the base class. setCallbacks stores the handler, sets dirty bit 0x1,
 * notifies observers and schedules a rebind. executeBindings only clears the dirty bits, so this
 * class gives no view a listener or value. hasPendingBindings reports true from construction until
 * the first pass.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.oneappdelivery.BR;
import com.ralnotra.oneappdelivery.R;

/** Binding of order_summary_flex_layout: its views by id; its variables are held for the review-and-pay screen. */
public class OrderSummaryFlexLayoutBindingImpl extends OrderSummaryFlexLayoutBinding {
    /**
     * There are no included layouts, so no include slots are filled.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its slot. For example, reviewAndPayTotalValue goes to 27, the cast
        // passed as the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewAndPaySubtotalValue, 1);
        sViewsWithIds.put(R.id.deliveryFeeLayout, 2);
        sViewsWithIds.put(R.id.tvOriginalDeliverFeeValue, 3);
        sViewsWithIds.put(R.id.tvPromotionApplied, 4);
        sViewsWithIds.put(R.id.reviewAndPayDeliveryFeeTotal, 5);
        sViewsWithIds.put(R.id.serviceFeeRow, 6);
        sViewsWithIds.put(R.id.tvOriginalServiceFee, 7);
        sViewsWithIds.put(R.id.tvServicePromotionApplied, 8);
        sViewsWithIds.put(R.id.reviewAndPayServiceFeeTotal, 9);
        sViewsWithIds.put(R.id.smallOrderFeeRow, 10);
        sViewsWithIds.put(R.id.originalSmallOrderFee, 11);
        sViewsWithIds.put(R.id.tvSmallOrderPromotionApplied, 12);
        sViewsWithIds.put(R.id.reviewAndPaySmallOrderFeeTotal, 13);
        sViewsWithIds.put(R.id.retailOrderFeeRow, 14);
        sViewsWithIds.put(R.id.originalRetailOrderFee, 15);
        sViewsWithIds.put(R.id.tvRetailOrderPromotionApplied, 16);
        sViewsWithIds.put(R.id.reviewAndPayRetailOrderFeeTotal, 17);
        sViewsWithIds.put(R.id.salesTaxLayout, 18);
        sViewsWithIds.put(R.id.reviewAndPaySalesTaxValue, 19);
        sViewsWithIds.put(R.id.splitTaxLayout, 20);
        sViewsWithIds.put(R.id.discountLayout, 21);
        sViewsWithIds.put(R.id.reviewAndPayDiscountValue, 22);
        sViewsWithIds.put(R.id.bagFeeLayout, 23);
        sViewsWithIds.put(R.id.reviewAndPayBagFeeTotal, 24);
        sViewsWithIds.put(R.id.deliveryTipLayout, 25);
        sViewsWithIds.put(R.id.tvDeliveryTipValue, 26);
        sViewsWithIds.put(R.id.reviewAndPayTotalValue, 27);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderSummaryFlexLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0 plus the 27 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private OrderSummaryFlexLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; each cast must match the layout's view type or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[11]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[12]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[15]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[16]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[26]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[27]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, replacing the all-ones initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.callbacks is accepted; the cast throws for a value of another type.
        if (BR.callbacks == variableId) {
            setCallbacks((com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler) variable);
            return true;
        }
        // Any other id is not a variable of this layout.
        return false;
    }

    @Override
    public void setCallbacks(@Nullable com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler callbacks) {
        this.mCallbacks = callbacks;
        synchronized (this) {
            // Bit 0x1 marks the handler as changed, though the pass below does not read the bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.callbacks hear of the change before the rebind runs.
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass: hasPendingBindings turns false and no view is
        // touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the delivery tip layout. Eight view ids map to slots 1–8, and slot 0 is the
 * root. Dirty bits are 0x1 for the listener, 0x2 for the view model, 0x4 for a full invalidate and
 * 0x8 for a change in the observed error field. executeBindings registers the view model's
 * ObservableField as local field 0. When that field's value changes, the library calls
 * onFieldChange, which raises 0x8; returning true makes the base request another pass, and that
 * pass re-reads the flag and shows or hides the error text.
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

/**
 * Binding of delivery_tip_layout: its views by id; its variables are held for the review-and-pay
 * screen, and the no-tip error follows the view model's isDeliveryTipSelectionErrorObserver.
 */
public class DeliveryTipLayoutBindingImpl extends DeliveryTipLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliveryTipContainer, 1);
        sViewsWithIds.put(R.id.reviewAndPayTipDescriptionText, 2);
        sViewsWithIds.put(R.id.tipOptionOne, 3);
        sViewsWithIds.put(R.id.tipOptionTwo, 4);
        sViewsWithIds.put(R.id.tipOptionThree, 5);
        sViewsWithIds.put(R.id.tipOptionFour, 6);
        sViewsWithIds.put(R.id.tipOptionOther, 7);
        sViewsWithIds.put(R.id.deliveryTipErrorText, 8);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x4 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeliveryTipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeliveryTipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, that
        // updateRegistration uses below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0xe mask, so the first pass evaluates the error state even before
            // a view model is set, and hides the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The comparison is made while the lock is held, so it sees a consistent value against
            // setters that may run on another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is routed to its typed setter and returns true. Unknown ids return false
        // so the caller can tell this layout lacks the variable.
        if (BR.deliveryTipPickupListener == variableId) {
            setDeliveryTipPickupListener((com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener) variable);
            return true;
        }
        if (BR.reviewAndPayVM == variableId) {
            setReviewAndPayVM((com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDeliveryTipPickupListener(@Nullable com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener deliveryTipPickupListener) {
        this.mDeliveryTipPickupListener = deliveryTipPickupListener;
        // OR-ing preserves any other pending bits, such as a pending 0x4 invalidate.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliveryTipPickupListener);
        super.requestRebind();
    }

    @Override
    public void setReviewAndPayVM(@Nullable com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM reviewAndPayVM) {
        this.mReviewAndPayVM = reviewAndPayVM;
        synchronized (this) {
            // Bit 0x2 falls inside the 0xe mask, so a new view model always reruns the error
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reviewAndPayVM);
        super.requestRebind();
    }

    /** Local field 0: the view model's tip error flag. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // Marking the bit is enough. The true return leads to a rebind, and
                // executeBindings reads the current value itself.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared atomically, so a field change that arrives mid-pass
        // schedules a further pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM reviewAndPayVM = mReviewAndPayVM;
        // Mask 0xe is 0x2, 0x4 and 0x8, the cases that can change the error state. A listener-only
        // change (flags 0x1) gives 0x1 & 0xe = 0, so that pass does nothing.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<Boolean> tipError = reviewAndPayVM == null ? null : reviewAndPayVM.isDeliveryTipSelectionErrorObserver();
            // Re-registration moves observation to the current view model's field. With null it
            // drops the old registration, so an old model's field no longer marks this binding
            // dirty.
            updateRegistration(0, tipError);
            // Both a missing field and a null value count as "not shown". Boolean.TRUE.equals
            // avoids unboxing a null Boolean.
            boolean shown = tipError != null && Boolean.TRUE.equals(tipError.get());
            // GONE, not INVISIBLE, so the hidden error takes no space in the layout.
            deliveryTipErrorText.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}

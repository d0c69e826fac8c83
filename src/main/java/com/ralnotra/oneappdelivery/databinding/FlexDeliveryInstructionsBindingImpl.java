/*
 * Resolves the instructions edit field of the delivery-instructions layout and stores a callbacks
 * object. setCallbacks and invalidateAll set dirty bits and request a rebind. executeBindings only
 * resets the bits, so the callbacks change nothing on screen.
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

/** Binding of flex_delivery_instructions: its views by id; its variables are held for the review-and-pay screen. */
public class FlexDeliveryInstructionsBindingImpl extends FlexDeliveryInstructionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is the instructions field, slot 0 the root, giving the 2 slots asked of
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewAndPayDeliveryInstructionsText, 1);
    }

    /**
     * All bits set until invalidateAll in the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlexDeliveryInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FlexDeliveryInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralnotra.mcduikit.widget.McDEditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root to this binding before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; 0x1 is reserved for the callbacks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than callbacks return false and change nothing.
        if (BR.callbacks == variableId) {
            setCallbacks((com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCallbacks(@Nullable com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment.FlexReviewAndPayClickHandler callbacks) {
        // After this, getCallbacks returns the new value immediately. The rebind it requests only
        // clears the flags.
        this.mCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as the setters keeps a concurrent setCallbacks from being
        // half-applied to the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

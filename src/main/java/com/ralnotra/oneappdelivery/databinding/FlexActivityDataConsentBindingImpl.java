/*
 * Concrete binding for the consent screen. Twelve ids map to slots 1–12. Slot 0, the root, becomes
 * dataConsentLayout, and slot 12, the close control, is held privately as closeButton. Dirty bit
 * 0x1 marks a new click handler and 0x2 a full invalidate. executeBindings either routes six
 * views' taps to the handler's methods or removes all six listeners when the handler is null. The
 * binding observes no fields, so only the handler setter and invalidateAll lead to work.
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
import com.ralnotra.oneappdelivery.activity.FlexDataConsentActivity;

public class FlexActivityDataConsentBindingImpl extends FlexActivityDataConsentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dspLogo, 1);
        sViewsWithIds.put(R.id.flexDataConsentControllerHeading, 2);
        sViewsWithIds.put(R.id.ntuUserView, 3);
        sViewsWithIds.put(R.id.existingUserView, 4);
        sViewsWithIds.put(R.id.flexDataConsentControllerAgreementText, 5);
        sViewsWithIds.put(R.id.flexDataConsentControllerTermConditionLink, 6);
        sViewsWithIds.put(R.id.separatorView, 7);
        sViewsWithIds.put(R.id.flexDataConsentControllerPrivacyPolicyLink, 8);
        sViewsWithIds.put(R.id.flexDataConsentControllerUberPrivacyLink, 9);
        sViewsWithIds.put(R.id.flexDataConsentControllerDenyButton, 10);
        sViewsWithIds.put(R.id.flexDataConsentControllerAllowButton, 11);
        // This id has no field in the base class, so its slot is stored in this class's own
        // closeButton field.
        sViewsWithIds.put(R.id.flexDataConsentControllerClose, 12);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Typed as plain View because the pass only needs setOnClickListener, which any view type
     * provides.
     */
    private final View closeButton;

    public FlexActivityDataConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve mapped ids, with indexes 0–12 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FlexActivityDataConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[10]
            , (com.ralnotra.mcduikit.widget.McDTextView) bindings[11]
            );
        this.closeButton = (View) bindings[12];
        // The root, here dataConsentLayout, has its tag cleared before setRootTag associates this
        // binding with the root view.
        this.dataConsentLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the all-ones start value to 0x2. That bit lies inside the 0x3 mask, so the
            // first pass sets listeners or clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickHandler is accepted; any other id reports false and changes nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((FlexDataConsentActivity.FlexDataConsentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable FlexDataConsentActivity.FlexDataConsentClickHandler clickHandler) {
        // The handler is stored before the bit is raised, so the rebind it schedules reads this
        // value.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under one lock, so a handler set during the pass triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlexDataConsentActivity.FlexDataConsentClickHandler clickHandler = mClickHandler;
        // Either bit triggers the pass. With flags 0x1 or 0x2 the listeners are reset; with 0 they
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // The lambdas capture this pass's handler, so replacing the handler later takes
                // effect only after the next pass installs new lambdas.
                final FlexDataConsentActivity.FlexDataConsentClickHandler h = clickHandler;
                this.closeButton.setOnClickListener(v -> h.onClose());
                this.flexDataConsentControllerDenyButton.setOnClickListener(v -> h.onDeny());
                this.flexDataConsentControllerAllowButton.setOnClickListener(v -> h.onAllow());
                this.flexDataConsentControllerTermConditionLink.setOnClickListener(v -> h.onTnC());
                this.flexDataConsentControllerPrivacyPolicyLink.setOnClickListener(v -> h.onPolicy());
                this.flexDataConsentControllerUberPrivacyLink.setOnClickListener(v -> h.onUberPolicyNotice());
            } else {
                // Clearing all six listeners stops taps from reaching a handler that was replaced
                // by null.
                this.closeButton.setOnClickListener(null);
                this.flexDataConsentControllerDenyButton.setOnClickListener(null);
                this.flexDataConsentControllerAllowButton.setOnClickListener(null);
                this.flexDataConsentControllerTermConditionLink.setOnClickListener(null);
                this.flexDataConsentControllerPrivacyPolicyLink.setOnClickListener(null);
                this.flexDataConsentControllerUberPrivacyLink.setOnClickListener(null);
            }
        }
    }
}

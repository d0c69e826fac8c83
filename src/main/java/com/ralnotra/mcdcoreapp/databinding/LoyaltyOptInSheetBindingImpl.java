/*
 * Builds the opt-in sheet's binding from the layout's views and keeps the button listeners in step
 * with the click handler. Setting the handler sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under a lock and installs one listener for each
 * kind of button.
 */
package com.ralnotra.mcdcoreapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.view.LoyaltyOptInSheet;

/**
 * The loyalty opt-in sheet's binding: the join, dismiss and close buttons call the click handler's
 * onButtonClick, the do-not-agree button its onDoNotAgreeButtonClick.
 */
public class LoyaltyOptInSheetBindingImpl extends LoyaltyOptInSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ten ids map to slots 1 to 10, the indexes the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.dismissButton, 2);
        sViewsWithIds.put(R.id.loyaltyOptInHalfSheetHeaderText, 3);
        sViewsWithIds.put(R.id.loyaltyOptInHalfSheetSubHeaderText, 4);
        sViewsWithIds.put(R.id.descriptionScrollView, 5);
        sViewsWithIds.put(R.id.loyaltyOptInHalfSheetDescriptionText, 6);
        sViewsWithIds.put(R.id.nonCcpaContent, 7);
        sViewsWithIds.put(R.id.ccpaContent, 8);
        sViewsWithIds.put(R.id.halfsheetJoinNow, 9);
        sViewsWithIds.put(R.id.loyaltyOptInScreenHalfsheetDoNotAgreeButton, 10);
    }

    /**
     * Starts as all ones, but invalidateAll in the constructor narrows it to 0x2; 0x1 marks a new
     * handler.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoyaltyOptInSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten views with ids; the layout includes no other binding
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoyaltyOptInSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[2]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[3]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[4]
                , (android.widget.ScrollView) bindings[5]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[9]
                , (com.ralnotra.mcduikit.widget.McDAppCompatTextView) bindings[10]
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Makes the first pass run with bit 0x2 and install listeners, which are null if no
        // handler has been set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; setClickHandler is the only way to set the handler.
        return false;
    }

    @Override
    public void setClickHandler(@Nullable LoyaltyOptInSheet.LoyaltyOptInClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a refresh bit that is still pending, so one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a bit set by a concurrent setter survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        final LoyaltyOptInSheet.LoyaltyOptInClickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setClickHandler(h) the flags are 0x1, 0x1 & 0x3 is nonzero, and all
            // four buttons get listeners built from h; with a null handler, all four listeners are
            // cleared.
            View.OnClickListener buttonListener = clickHandler == null ? null : clickHandler::onButtonClick;
            // Only the do-not-agree button gets this second listener; the other three share
            // buttonListener.
            View.OnClickListener doNotAgreeListener = clickHandler == null ? null : clickHandler::onDoNotAgreeButtonClick;
            this.halfsheetJoinNow.setOnClickListener(buttonListener);
            this.dismissButton.setOnClickListener(buttonListener);
            this.closeButton.setOnClickListener(buttonListener);
            this.loyaltyOptInScreenHalfsheetDoNotAgreeButton.setOnClickListener(doNotAgreeListener);
        }
    }
}

/*
 * Binds the search toolbar layout to typed view fields, with no bound variables or expressions.
 * The short constructor maps the inflated root into a six-slot array using sViewsWithIds. The long
 * constructor then hands those slots to the superclass as typed views and calls invalidateAll() to
 * mark the binding dirty and ask for a rebind. executeBindings() later only clears the flags,
 * because there is nothing to push into the views.
 */
package com.ralnotra.orderv2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.orderv2.R;

public class ToolbarSearchBindingImpl extends ToolbarSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, so the indexes 1 to 5 here plus the root fill the six slots that the
        // short constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchToolbar, 1);
        sViewsWithIds.put(R.id.rootToolbar, 2);
        sViewsWithIds.put(R.id.toolbarBackButton, 3);
        sViewsWithIds.put(R.id.toolbarTitleText, 4);
        sViewsWithIds.put(R.id.toolbarSearchIcon, 5);
    }
    // set bits mark bindings that still need a rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ToolbarSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange() never has
        // anything to react to.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind step. Afterwards hasPendingBindings() returns
            // false until the next invalidateAll().
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with only bit 0 before calling requestRebind(), so
            // hasPendingBindings() reports pending work until executeBindings() clears them.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() and invalidateAll() use for writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for any id, because this binding holds no
        // variables to store a value in.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

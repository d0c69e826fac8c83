/*
 * Binds a row layout, a LinearLayout root holding one text view, to a ChoiceOption item. The
 * constructor maps the inflated views into a two-slot array, hands the text view to the parent
 * binding, tags the root and marks every flag dirty. setItem and invalidateAll set bits in
 * mDirtyFlags under a lock on this and ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step.
 */
package com.ralnotra.orderv2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.BR;
import com.ralnotra.orderv2.R;

public class SinglePdpRowLayoutBindingImpl extends SinglePdpRowLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the choice_name view to slot 1 of the bindings array, which the private constructor
    // casts to McDTextView.
    sViewsWithIds.put(R.id.choice_name, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SinglePdpRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 sizes the bindings array: slot 0 is the root and slot 1 is the choice_name view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SinglePdpRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, so onFieldChange has no field ids to handle.
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so 0x2, the full-rebind bit, replaces any pending item bit.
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
    // Any other id returns false, which tells the caller this layout has no such variable; a value
    // for item that is not a ChoiceOption fails the cast.
    if (BR.item == variableId) {
      setItem((com.ralnotra.orderv2.ui.model.ChoiceOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.ralnotra.orderv2.ui.model.ChoiceOption item) {
    this.mItem = item;
    synchronized(this) {
      // ORed under the lock, so a pending 0x2 from invalidateAll survives this call.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a change that arrives during the pass sets
      // fresh bits and asks for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): item
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

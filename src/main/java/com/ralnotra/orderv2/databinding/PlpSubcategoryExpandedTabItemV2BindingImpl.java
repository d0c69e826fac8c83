/*
 * Concrete sub-category entry binding. It maps the root and title view, passes the root
 * LinearLayout straight to the base class, and tracks changes in bits 0x1 (view model), 0x2
 * (position) and 0x4 (full invalidation). Each setter stores its value, sets its bit under the
 * lock, notifies listeners and requests a rebind. executeBindings then clears the bits.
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

public class PlpSubcategoryExpandedTabItemV2BindingImpl extends PlpSubcategoryExpandedTabItemV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title is registered by id; the root needs no entry because it always fills slot 0.
    sViewsWithIds.put(R.id.plp_subcategory_item_title_text, 1);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PlpSubcategoryExpandedTabItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at index 0 and the title at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PlpSubcategoryExpandedTabItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the other bindings, the root is not kept separately; it is passed to the base class
    // as plpSubcategoryItemLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's tag through that public field before setRootTag records this binding on
    // it.
    this.plpSubcategoryItemLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x4, the full-invalidation bit, so construction ends with only that
      // bit set.
      mDirtyFlags = 0x4L;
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
    // Unknown ids return false; a non-null value of the wrong type throws ClassCastException at
    // the cast.
    if (BR.plpViewModel == variableId) {
      setPlpViewModel((com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel) variable);
    } else if (BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Example: after construction the flags are 0x4; this call makes them 0x5 until the next
   * executeBindings clears them.
   */
  public void setPlpViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel plpViewModel) {
    this.mPlpViewModel = plpViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.plpViewModel);
    super.requestRebind();
  }

  /**
   * Bit 0x2. Setting an equal position still dirties the binding.
   */
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were registered, so there is never a change to report.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock, so a later setter call still leaves its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): plpViewModel
  // flag 1 (0x2L): position
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}

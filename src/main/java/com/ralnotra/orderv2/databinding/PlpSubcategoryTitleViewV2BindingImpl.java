/*
 * Binds the subcategory title row. The constructor collects the inflated views into a two-slot
 * array, passes the title text view in slot 1 to the parent binding and keeps the root
 * LinearLayout from slot 0. It then schedules a first pass. Two variables, a category name and a
 * focus status, arrive through setVariable or their setters. Each setter stores the value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears all
 * pending bits under the instance lock.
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

public class PlpSubcategoryTitleViewV2BindingImpl extends PlpSubcategoryTitleViewV2Binding {

  /**
   * Null because the layout includes no other layouts, and mapBindings accepts null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to its slot in the bindings array: the title text id goes to slot 1, and slot 0
   * is always the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plp_subcategory_title_text, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PlpSubcategoryTitleViewV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 2 slots. mapBindings walks root and fills slot 0 with the root and slot 1 with the
    // view whose id is listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PlpSubcategoryTitleViewV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag links this binding to root, so the binding can be
    // found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so the all-ones starting value is replaced by 0x4 alone. 0x4
      // means a full rebind, and bits 0x1 and 0x2 stay free for the two setters.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit, from a setter or from invalidateAll, counts as pending until executeBindings
      // zeroes the field.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An id this layout does not declare returns false. A value of the wrong type for a known id
    // fails the cast with ClassCastException.
    if (BR.categoryTitle == variableId) {
      setCategoryName((java.lang.String) variable);
    } else if (BR.isItemFocused == variableId) {
      setFocusStatus((androidx.databinding.ObservableBoolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategoryName(@Nullable java.lang.String categoryName) {
    this.mCategoryName = categoryName;
    synchronized(this) {
      // Example: calling setCategoryName and then setFocusStatus leaves 0x1 | 0x2 = 0x3 pending
      // until the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear BR.categoryTitle, the same id setVariable matches, not an id based on the
    // setter's name.
    notifyPropertyChanged(BR.categoryTitle);
    super.requestRebind();
  }

  public void setFocusStatus(@Nullable androidx.databinding.ObservableBoolean focusStatus) {
    this.mFocusStatus = focusStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isItemFocused);
    super.requestRebind();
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
      // Copying and zeroing inside one lock means a setter that runs during a pass sets a fresh
      // bit, which survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): categoryName
  // flag 1 (0x2L): focusStatus
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}

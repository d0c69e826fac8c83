/*
 * Concrete binding of the restaurant location filter layout. A static table gives each id view its
 * slot, mapBindings fills a seven-slot array from the root, and the private constructor passes
 * those slots to the superclass. After construction, a dirty flag is the only state: invalidateAll
 * sets it and executeBindings clears it, both under the object's lock. With no variables, a rebind
 * changes no view.
 */
package com.ralnotra.offer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

public class FragmentRestaurantLocationFilterBindingImpl extends FragmentRestaurantLocationFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its slot in the bindings array; for example, restaurantList is slot 1 and
    // overlayView is slot 6. Slot 0 is reserved for the root, which has no entry here.
    sViewsWithIds.put(R.id.restaurantList, 1);
    sViewsWithIds.put(R.id.closeIcon, 2);
    sViewsWithIds.put(R.id.restaurantPickerInAppNotificationText, 3);
    sViewsWithIds.put(R.id.headerLayout, 4);
    sViewsWithIds.put(R.id.restaurantPickerSelectLocationHeader, 5);
    sViewsWithIds.put(R.id.overlayView, 6);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRestaurantLocationFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRestaurantLocationFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass constructor's parameter order, not by index, so the root
    // ConstraintLayout from slot 0 is the third argument.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.filterLayout.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones initial value with 0x1, which keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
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
    return variableSet;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Flag Mapping:
  // flag 0 (0x1L): null
  // flag mapping end
  // end
}

/*
 * Concrete binding for the ID at the counter code screen. A static table assigns each of seven
 * view ids a fixed slot, and mapBindings fills an array of eight, with the root in slot 0. The
 * private constructor turns slots 1 to 3 into sub-bindings and casts slots 4 to 7 before handing
 * them to the superclass. After construction, invalidateAll sets the one dirty flag and requests a
 * rebind, and executeBindings only clears it.
 */
package com.ralnotra.offer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

public class IdAtCodQrCodeFragmentBindingImpl extends IdAtCodQrCodeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because mapBindings keeps slot 0 for the root view.
    sViewsWithIds = new SparseIntArray();
    // Example: the view with id cancelOrder is stored at bindings[1] and later wrapped by
    // DealStackCustomHeaderBinding.bind.
    sViewsWithIds.put(R.id.cancelOrder, 1);
    sViewsWithIds.put(R.id.currentCartPoint, 2);
    sViewsWithIds.put(R.id.includedLayout, 3);
    sViewsWithIds.put(R.id.idCodCodeText, 4);
    sViewsWithIds.put(R.id.idCodTimerText, 5);
    sViewsWithIds.put(R.id.idCodTimerProgress, 6);
    sViewsWithIds.put(R.id.idCodErrorText, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public IdAtCodQrCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus the seven ids listed above; a smaller count would leave some of
    // those slots outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private IdAtCodQrCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument reads the slot given to its id in sViewsWithIds, so adding or moving an id
    // means changing both places in step.
    super(bindingComponent, root, 0
        , DealStackCustomHeaderBinding.bind((View) bindings[1])
        , IdCodDriveThruPopUpBinding.bind((View) bindings[2])
        , IdCodContentLayoutBinding.bind((View) bindings[3])
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        );
    // The cast needs the screen root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag runs after the superclass has built its sub-bindings, so this binding is the tag
    // on the root.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only defined flag, and requestRebind then queues one executeBindings pass.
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
      // Resetting the flags under the lock means a second invalidateAll will schedule a new pass
      // rather than being merged into this one.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Flag Mapping:
  // flag 0 (0x1L): null
  // flag mapping end
  // end
}

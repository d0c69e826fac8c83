/*
 * Concrete binding of the image-section layout: a LinearLayout root, five included tile layouts
 * and a loader. The constructor maps seven views, registers each tile as a contained binding and
 * marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on the five tiles, first to fifth, so the tiles are refreshed
 * as part of this binding's pass. The layout has no variables, and the single flag 0x1 only marks
 * that a pass is due.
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

public class SkeletonOrderPdpChoiceCustomizationV2BindingImpl extends SkeletonOrderPdpChoiceCustomizationV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Index 0 says the five includes sit under the root view; they fill slots 1 to 5, and each
    // uses the small-grid tile layout.
    sIncludes.setIncludes(0,
        new String[] {"skeleton_order_pdp_small_grid_v2", "skeleton_order_pdp_small_grid_v2", "skeleton_order_pdp_small_grid_v2", "skeleton_order_pdp_small_grid_v2", "skeleton_order_pdp_small_grid_v2"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.skeleton_order_pdp_small_grid_v2, R.layout.skeleton_order_pdp_small_grid_v2, R.layout.skeleton_order_pdp_small_grid_v2, R.layout.skeleton_order_pdp_small_grid_v2, R.layout.skeleton_order_pdp_small_grid_v2});
    sViewsWithIds = new SparseIntArray();
    // The loader takes slot 6, after the five include slots.
    sViewsWithIds.put(R.id.loader, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SkeletonOrderPdpChoiceCustomizationV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0, the tiles at 1 to 5 and the loader at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SkeletonOrderPdpChoiceCustomizationV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (android.widget.ProgressBar) bindings[6]
        , (SkeletonOrderPdpSmallGridV2Binding) bindings[1]
        , (SkeletonOrderPdpSmallGridV2Binding) bindings[2]
        , (SkeletonOrderPdpSmallGridV2Binding) bindings[3]
        , (SkeletonOrderPdpSmallGridV2Binding) bindings[4]
        , (SkeletonOrderPdpSmallGridV2Binding) bindings[5]
        );
    // A contained tile forwards its own rebind requests to this binding, so its views update
    // within this binding's pass.
    setContainedBinding(this.firstImage);
    setContainedBinding(this.secondImage);
    setContainedBinding(this.thirdImage);
    setContainedBinding(this.fourthImage);
    setContainedBinding(this.fifthImage);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Each tile's rebind request is forwarded here, so one scheduled pass covers this binding and
    // all five tiles.
    firstImage.invalidateAll();
    secondImage.invalidateAll();
    thirdImage.invalidateAll();
    fourthImage.invalidateAll();
    fifthImage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flags; the first tile with pending work ends the scan.
    if (firstImage.hasPendingBindings()) {
      return true;
    }
    if (secondImage.hasPendingBindings()) {
      return true;
    }
    if (thirdImage.hasPendingBindings()) {
      return true;
    }
    if (fourthImage.hasPendingBindings()) {
      return true;
    }
    if (fifthImage.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each tile gets the same owner, so any lifecycle-aware data the tiles observe follows the
    // same lifecycle.
    firstImage.setLifecycleOwner(lifecycleOwner);
    secondImage.setLifecycleOwner(lifecycleOwner);
    thirdImage.setLifecycleOwner(lifecycleOwner);
    fourthImage.setLifecycleOwner(lifecycleOwner);
    fifthImage.setLifecycleOwner(lifecycleOwner);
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
    // The tiles run after the flags are cleared, whatever dirtyFlags held.
    executeBindingsOn(firstImage);
    executeBindingsOn(secondImage);
    executeBindingsOn(thirdImage);
    executeBindingsOn(fourthImage);
    executeBindingsOn(fifthImage);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): null
  // flag mapping end
  //end
}

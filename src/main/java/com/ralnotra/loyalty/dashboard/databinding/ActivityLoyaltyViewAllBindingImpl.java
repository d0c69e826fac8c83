/*
 * Maps the view-all layout's eight slots to its views and carries out one binding: the layout
 * manager onto viewAllList. setLayoutManager stores the value, sets bit 0x2 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings clears the mask under the lock and applies the
 * manager whenever either bit was set. setVariable routes the two variable ids to their setters
 * and returns false for all others.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.BR;
import com.ralnotra.loyalty.dashboard.R;

public class ActivityLoyaltyViewAllBindingImpl extends ActivityLoyaltyViewAllBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six views get slots by id; slot 0 is the FrameLayout root and slot 7, viewAllList, is a
    // bound view with no entry here, which gives the 8 passed to mapBindings.
    sViewsWithIds.put(R.id.no_wifi_holder, 1);
    sViewsWithIds.put(R.id.tabContainer, 2);
    sViewsWithIds.put(R.id.sectionTabLayout, 3);
    sViewsWithIds.put(R.id.tabDivider, 4);
    sViewsWithIds.put(R.id.viewAllContainer, 5);
    sViewsWithIds.put(R.id.shimmerLayout, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLoyaltyViewAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLoyaltyViewAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.ralnotra.loyalty.dashboard.ui.ViewAllSectionTabLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.ralnotra.loyalty.dashboard.ui.ViewAllRecyclerView) bindings[7]
        );
    // The root is kept as mboundView0 because the base class has no field for it; clearing the
    // tags on it and on viewAllList removes the binding markers once mapBindings has used them.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewAllList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in the mask 0x6 tested by executeBindings, so the first pass sets the layout
      // manager even if setLayoutManager was never called, passing null in that case.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel) variable);
    }
    else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
    this.mLayoutManager = layoutManager;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
    // Passing a null manager leaves the RecyclerView without one, and it then lays out no items.
    if ((dirtyFlags & 0x6L) != 0) {

      this.viewAllList.setLayoutManager(layoutManager);
    }
  }
}

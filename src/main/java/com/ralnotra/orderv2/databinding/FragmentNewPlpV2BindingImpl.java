/*
 * Connects the product list screen's two variables to its main list: the view model's observable
 * adapter becomes the list's adapter, and the layout manager is applied directly. Setters and the
 * observer callback set bits in a shared dirty mask under a lock; executeBindings snapshots that
 * mask, re-reads only what the set bits call for and pushes the result into the RecyclerView. The
 * adapter field is observed as local slot 0, so setting a new adapter on it marks the binding
 * dirty and triggers a pass without the view model being set again.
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

public class FragmentNewPlpV2BindingImpl extends FragmentNewPlpV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; the toolbar is wrapped from its found view in the constructor instead.
    sIncludes = null;
    // Thirteen slots: 0 is the root ConstraintLayout and 1 to 12 the views below, matching the 13
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plp_recycler_view, 1);
    sViewsWithIds.put(R.id.plp_toolbar, 2);
    sViewsWithIds.put(R.id.category_header, 3);
    sViewsWithIds.put(R.id.category_tab_container, 4);
    sViewsWithIds.put(R.id.category_tab_layout, 5);
    sViewsWithIds.put(R.id.chevron_icon, 6);
    sViewsWithIds.put(R.id.plp_subcategory_horizontal_list, 7);
    sViewsWithIds.put(R.id.ribbon_group, 8);
    sViewsWithIds.put(R.id.sub_category_overlay, 9);
    sViewsWithIds.put(R.id.sub_category_container, 10);
    sViewsWithIds.put(R.id.sub_category_recycler_view, 11);
    sViewsWithIds.put(R.id.accessibility_category_view, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNewPlpV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentNewPlpV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is wrapped in its own binding only when the view was found; otherwise the toolbar
    // field receives null.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.ralnotra.orderv2.plpredesign.ui.customviews.CustomPLPRecyclerView) bindings[1]
        , (com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView) bindings[7]
        , (bindings[2] != null) ? com.ralnotra.orderv2.databinding.PlpToolbarV2Binding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.FrameLayout) bindings[10]
        , (android.view.View) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag on the product list, the only child view this binding writes to.
    this.plpRecyclerView.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the catch-all bit; it satisfies both masks in executeBindings, so the next pass
      // reapplies adapter and layout manager.
      mDirtyFlags = 0x8L;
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
    // Returns false for any variable id other than the two this layout declares.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel) variable);
    } else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read this view model's adapter field and move the observer
      // registration to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
    this.mLayoutManager = layoutManager;
    synchronized(this) {
      // Bit 0x4 affects only the layout-manager step, tested with mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the view model's adapter field registered in executeBindings.
      case 0 :
        return onChangeViewModelMOrderPLPAdapter((androidx.databinding.ObservableField<com.ralnotra.orderv2.plpredesign.adapters.OrderPLPAdapter>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelMOrderPLPAdapter(androidx.databinding.ObservableField<com.ralnotra.orderv2.plpredesign.adapters.OrderPLPAdapter> ViewModelMOrderPLPAdapter, int fieldId) {
    // Only a whole-object change (BR._all), which ObservableField reports when set, marks bit 0x1
    // and returns true so a rebind follows; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; later changes set new bits and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read into locals once so the whole pass works on one set of values.
    com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel viewModel = mViewModel;
    androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
    androidx.databinding.ObservableField<com.ralnotra.orderv2.plpredesign.adapters.OrderPLPAdapter> viewModelMOrderPLPAdapter = null;
    com.ralnotra.orderv2.plpredesign.adapters.OrderPLPAdapter viewModelMOrderPLPAdapterGet = null;

    // 0xb covers bits 0x1, 0x2 and 0x8: adapter field changed, view model changed, or full
    // invalidate; e.g. a lone setLayoutManager leaves 0x4, and 0x4 & 0xb is 0, so the adapter is
    // left alone.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        // read viewModel.mOrderPLPAdapter
        viewModelMOrderPLPAdapter = viewModel.getMOrderPLPAdapter();
      }
      // Registers slot 0 on the current field, or on null to drop the old observer, so a replaced
      // view model no longer drives this list.
      updateRegistration(0, viewModelMOrderPLPAdapter);

      // If the view model or its field is null, the adapter stays null and is applied as such.
      if (viewModelMOrderPLPAdapter != null) {
        // read viewModel.mOrderPLPAdapter.get()
        viewModelMOrderPLPAdapterGet = viewModelMOrderPLPAdapter.get();
      }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
      // api target 1
      this.plpRecyclerView.setAdapter(viewModelMOrderPLPAdapterGet);
    }
    // 0xc is bits 0x4 and 0x8, so this runs after setLayoutManager or a full invalidate; on the
    // first pass 0x8 & 0xc = 0x8 and the manager is set after the adapter.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      this.plpRecyclerView.setLayoutManager(layoutManager);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): viewModel.mOrderPLPAdapter
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): layoutManager
  // flag 3 (0x8L): null
  // flag mapping end
  //end
}

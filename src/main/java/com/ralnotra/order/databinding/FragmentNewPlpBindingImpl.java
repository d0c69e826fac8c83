/*
 * Keeps the product list's RecyclerView in step with two inputs: the layout manager and the
 * adapter held in the view model's observable adapter field. Setters and field changes set dirty
 * bits and request a pass: 0x1 means the adapter field changed, 0x2 the view model, 0x4 the layout
 * manager and 0x8 a full rebind. executeBindings then applies only the parts whose bits are set.
 * The adapter field is watched through local slot 0, so calling set() on that field alone
 * re-applies the adapter.
 */
package com.ralnotra.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.order.BR;
import com.ralnotra.order.R;

/**
 * The binding of fragment_new_plp: the product list's rows come from the view model's adapter
 * field, laid out by the given layout manager.
 */
public class FragmentNewPlpBindingImpl extends FragmentNewPlpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every view except the root is found by id, in slots 1 to 17. The root in slot 0 comes from
    // its binding tag, which the constructor clears.
    sViewsWithIds.put(R.id.header_view, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.header_divider, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.plp_recycler_view, 5);
    sViewsWithIds.put(R.id.tab_divider, 6);
    sViewsWithIds.put(R.id.tab_icon, 7);
    sViewsWithIds.put(R.id.tab_layout_view, 8);
    sViewsWithIds.put(R.id.category_recycler_view, 9);
    sViewsWithIds.put(R.id.header_barrier, 10);
    sViewsWithIds.put(R.id.shadow_view, 11);
    sViewsWithIds.put(R.id.category_group, 12);
    sViewsWithIds.put(R.id.category_divider, 13);
    sViewsWithIds.put(R.id.tab_shadow, 14);
    sViewsWithIds.put(R.id.bottom_shadow, 15);
    sViewsWithIds.put(R.id.tab_group, 16);
    sViewsWithIds.put(R.id.top_guideline, 17);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNewPlpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots: the root plus the seventeen views located by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentNewPlpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for watching the adapter field.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ralnotra.plpredesign.ui.customview.CustomisedPLPRecyclerView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.ralnotra.plpredesign.ui.customview.CustomiseTabLayoutView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        );
    this.plpContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of both masks tested in executeBindings, so the first pass sets both the
      // layout manager and the adapter.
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
    boolean variableSet = true;
    // Returns false for any other variable id, which tells generic callers that this layout does
    // not declare that variable.
    if (BR.orderPLPViewModel == variableId) {
      setOrderPLPViewModel((com.ralnotra.plpredesign.viewmodels.PLPViewModel) variable);
    } else if (BR.layoutManager == variableId) {
      setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderPLPViewModel(@Nullable com.ralnotra.plpredesign.viewmodels.PLPViewModel viewModel) {
    this.orderPLPViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the adapter only. The layout manager is not touched by
      // this change.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.orderPLPViewModel);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-apply only the layout manager.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the adapter field. ObservableField.set() reports BR._all, which marks 0x1, and
    // returning true makes the base binding request a pass.
    if (localFieldId == 0 && fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads both fields once, so the whole pass uses the same view model and manager even if a
    // setter runs during it.
    com.ralnotra.plpredesign.viewmodels.PLPViewModel viewModel = orderPLPViewModel;
    androidx.recyclerview.widget.LinearLayoutManager manager = layoutManager;
    androidx.databinding.ObservableField<com.ralnotra.plpredesign.adapters.OrderPLPAdapter> adapterField = null;
    com.ralnotra.plpredesign.adapters.OrderPLPAdapter adapter = null;

    // 0xb is 0x1 | 0x2 | 0x8. For example, after setOrderPLPViewModel only bit 0x2 is set. Since
    // 0x2 & 0xb is non-zero, the adapter path runs. Since 0x2 & 0xc is zero, the manager is left
    // alone.
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        adapterField = viewModel.getAdapterField();
      }
      // Moves the slot-0 listener onto the current field, so a replaced view model's field stops
      // triggering passes. When there is no view model, adapterField is null and the listener is
      // simply unregistered.
      updateRegistration(0, adapterField);
      if (adapterField != null) {
        // The adapter stays null when there is no view model or the field holds nothing, and
        // setAdapter(null) then clears the list.
        adapter = adapterField.get();
      }
    }
    // 0xc is 0x4 | 0x8. A null manager is passed through unchanged.
    if ((dirtyFlags & 0xcL) != 0) {
      this.plpRecyclerView.setLayoutManager(manager);
    }
    // Runs after the manager is set, so within one pass the adapter is attached to a RecyclerView
    // that already has its layout manager.
    if ((dirtyFlags & 0xbL) != 0) {
      this.plpRecyclerView.setAdapter(adapter);
    }
  }
}

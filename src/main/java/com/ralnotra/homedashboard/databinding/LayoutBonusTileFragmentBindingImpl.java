/*
 * Concrete bonus tile binding, which maps the root and three views and takes the view model and
 * fragment through setters or setVariable. Each setter stores its value, sets its own dirty bit
 * (0x1 for the view model, 0x2 for the fragment), notifies observers of that property and requests
 * a rebind. invalidateAll sets 0x4 instead. executeBindings takes and clears all bits without
 * writing any view, so the stored variables are read back only through the getters.
 */
package com.ralnotra.homedashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.BR;
import com.ralnotra.homedashboard.R;

public class LayoutBonusTileFragmentBindingImpl extends LayoutBonusTileFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root has slot 0, so these ids fill slots 1 to 3.
    sViewsWithIds.put(R.id.loyaltyBonusTileCard, 1);
    sViewsWithIds.put(R.id.loyaltyBonusTileHeader, 2);
    sViewsWithIds.put(R.id.loyaltyBonusTileSubHeader, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutBonusTileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutBonusTileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag; setRootTag then ties the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: any pending 0x1 or 0x2 bit is dropped, leaving only 0x4, which
      // still makes hasPendingBindings true.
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
    // Each recognized id routes to its typed setter. Any other id returns false, and a value of
    // the wrong type fails its cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.homedashboard.viewmodel.BonusTileViewModel) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.ralnotra.homedashboard.fragment.BonusTileFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.homedashboard.viewmodel.BonusTileViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets bit 0x1 for the view model. A null value is stored and flagged the same way.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that BR.viewModel changed before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setFragment(@Nullable com.ralnotra.homedashboard.fragment.BonusTileFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Sets bit 0x2 for the fragment. Setting both variables before the next pass leaves flags
      // 0x3, which one pass clears together.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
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
      // Takes and clears every bit in one locked step, so a set made after this point flags a new
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): fragment
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}

/*
 * Binds the product layout made of a root LinearLayout, one included outage row and nine id-tagged
 * views, and keeps four variables: view model, hero image container, hero image mode and bound
 * view. Each setter, called directly or through setVariable, stores its value, sets its own bit in
 * a shared dirty mask under a lock and requests a rebind. executeBindings later takes and clears
 * that mask and then runs only the included row's pending bindings. The included row also receives
 * this binding's invalidation, pending-binding checks and lifecycle owner.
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

public class DefaultProductLayoutV2BindingImpl extends DefaultProductLayoutV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots in all: slot 0 is the root, slot 1 the included outage row and slots 2 to 10
    // the id-tagged views below, so the count must match the 11 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"layout_outage_row"},
        new int[] {1},
        new int[] {R.layout.layout_outage_row});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the bindings-array index that the private constructor casts to a view type,
    // so an index changed here needs the same change in that cast list.
    sViewsWithIds.put(R.id.product_image, 2);
    sViewsWithIds.put(R.id.disclaimer_container_top, 3);
    sViewsWithIds.put(R.id.frozen_beef_text, 4);
    sViewsWithIds.put(R.id.wotd_title, 5);
    sViewsWithIds.put(R.id.product_name, 6);
    sViewsWithIds.put(R.id.product_details, 7);
    sViewsWithIds.put(R.id.hero_image_container, 8);
    sViewsWithIds.put(R.id.bottle_fee, 9);
    sViewsWithIds.put(R.id.favourite_button, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DefaultProductLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills an 11-slot array laid out as set up in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DefaultProductLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (LayoutOutageRowBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
        , (com.ralnotra.mcduikit.widget.FavouritesButton) bindings[10]
        );
    // Registers the included row as a child binding; invalidateAll, hasPendingBindings,
    // setLifecycleOwner and executeBindings below also forward to it explicitly.
    setContainedBinding(this.layoutOutageRow);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag links the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns only the catch-all bit 0x10 instead of OR-ing, which forces a full pass on the
      // next executeBindings; the field already starts with every bit set, so the binding is dirty
      // even before this runs.
      mDirtyFlags = 0x10L;
    }
    layoutOutageRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one left by a setter before the pass runs, means work is pending;
      // otherwise the answer depends on the included row.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutOutageRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Dispatches by BR id; an id outside these four returns false so the caller knows this layout
    // does not declare it, and a value of the wrong type fails its cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel) variable);
    }
    else if (BR.heroImageContainer == variableId) {
      setHeroImageContainer((android.view.View) variable);
    }
    else if (BR.heroImageMode == variableId) {
      setHeroImageMode((java.lang.Integer) variable);
    }
    else if (BR.boundView == variableId) {
      setBoundView((android.view.View) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the mask, so a
      // change made between those two steps is kept for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setHeroImageContainer(@Nullable android.view.View heroImageContainer) {
    this.mHeroImageContainer = heroImageContainer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.heroImageContainer);
    super.requestRebind();
  }

  public void setHeroImageMode(@Nullable java.lang.Integer heroImageMode) {
    this.mHeroImageMode = heroImageMode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.heroImageMode);
    super.requestRebind();
  }

  /**
   * Uses bit 0x8; the four setters use distinct bits, so several changes made before one rebind
   * add up in the mask instead of replacing each other.
   */
  public void setBoundView(@Nullable android.view.View boundView) {
    this.mBoundView = boundView;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.boundView);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included row so its lifecycle-aware data is observed with this
    // binding's owner.
    layoutOutageRow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding handles no observed fields, so every change notification is reported as not
    // handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask in one locked step; a change arriving after this sets fresh
      // bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs whatever bindings the included row has pending.
    executeBindingsOn(layoutOutageRow);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): heroImageContainer
  // flag 2 (0x4L): heroImageMode
  // flag 3 (0x8L): boundView
  // flag 4 (0x10L): null
  // flag mapping end
  //end
}

/*
 * Binds custom_product_layout_v2 through a map, sViewsWithIds, that sends each view id to a slot
 * in the array that mapBindings fills. The constructor casts slots 1 to 5 into the view fields and
 * keeps slot 0, the root LinearLayout. Each of the four variable setters records a bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings takes and clears those
 * bits under the same lock the setters use.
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

public class CustomProductLayoutV2BindingImpl extends CustomProductLayoutV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: product_image goes to
    // slot 1 and favourite_button to slot 5.
    sViewsWithIds.put(R.id.product_image, 1);
    sViewsWithIds.put(R.id.product_details, 2);
    sViewsWithIds.put(R.id.hero_image_container, 3);
    sViewsWithIds.put(R.id.frozen_beef_text, 4);
    sViewsWithIds.put(R.id.favourite_button, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CustomProductLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots in all: the root at 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CustomProductLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.FavouritesButton) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the bit past the four variable bits (0x1 to 0x8), so a full rebind is asked for
      // without marking any variable. It also replaces the all-ones starting value.
      mDirtyFlags = 0x10L;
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
    // Routes a variable id to its setter; an unknown id returns false and leaves every variable as
    // it was.
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel) variable);
    }
    else if (BR.productFacade == variableId) {
      setProductFacade((com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade) variable);
    }
    else if (BR.heroImageContainer == variableId) {
      setHeroImageContainer((android.view.View) variable);
    }
    else if (BR.heroImageMode == variableId) {
      setHeroImageMode((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // After construction the flags are 0x10. Calling setViewModel makes them 0x11, and a later
      // setHeroImageMode makes them 0x19, until executeBindings resets them to 0.
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of this binding about the change, and requestRebind
    // then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setProductFacade(@Nullable com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade productFacade) {
    this.mProductFacade = productFacade;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.productFacade);
    super.requestRebind();
  }

  public void setHeroImageContainer(@Nullable android.view.View heroImageContainer) {
    this.mHeroImageContainer = heroImageContainer;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.heroImageContainer);
    super.requestRebind();
  }

  public void setHeroImageMode(@Nullable java.lang.Integer heroImageMode) {
    this.mHeroImageMode = heroImageMode;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.heroImageMode);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
      // Reading and clearing under the lock keeps a setter's bit from being lost between the two
      // steps; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): productFacade
  // flag 2 (0x4L): heroImageContainer
  // flag 3 (0x8L): heroImageMode
  // flag 4 (0x10L): null
  // flag mapping end
  //end
}

/*
 * Binds the product page button bar: the add-to-order view's enabled state follows the view
 * model's primaryButtonEnabled LiveData, and its clicks go to the fragment. Setters and the
 * LiveData change callback set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only what they cover. The click listener
 * is attached on full rebinds and looks up the fragment at click time, so a fragment set later
 * still receives clicks.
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
import com.ralnotra.orderv2.generated.callback.OnClickListener;

public class OrderPdpButtonLayoutV2BindingImpl extends OrderPdpButtonLayoutV2Binding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; mapBindings still puts the root in slot 0 and the add-to-order
    // view in slot 1.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Built once in the constructor with this binding as its target and source id 1, so clicks
   * arrive at onItemClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OrderPdpButtonLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the add-to-order view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderPdpButtonLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the primaryButtonEnabled LiveData, registered as field 0.
    super(bindingComponent, root, 1
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        );
    this.addToOrder.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first pass, which both reads the enabled state and attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit. The enabled-state mask 0xd contains it, so one pass does both
      // jobs.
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
    // Returns false for ids this layout does not declare, so callers setting variables by id can
    // tell which ones were accepted.
    if (BR.fragment == variableId) {
      setFragment((com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2, which no branch in executeBindings tests. The fragment is read only on click, so
   * the rebind this requests changes no view.
   */
  public void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  /**
   * Bit 0x4 falls inside the 0xd mask, so the next pass reads the new view model's LiveData and
   * moves the observer onto it.
   */
  public void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Field 0 is the LiveData that executeBindings registers with updateLiveDataRegistration(0,
      // ...).
      case 0 :
        return onChangeViewModelPrimaryButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPrimaryButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrimaryButtonEnabled, int fieldId) {
    // Only a whole-object change marks bit 0x1 and returns true, which makes the base class
    // schedule a rebind; any other field id is ignored.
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
      // Because the bits are copied and zeroed under the lock, a change arriving mid-pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrimaryButtonEnabled = null;
    java.lang.Boolean viewModelPrimaryButtonEnabledGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryButtonEnabledGetValue = false;
    // One read of mViewModel keeps this pass on a single instance even if setViewModel runs
    // meanwhile.
    com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel = mViewModel;

    // 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new view model, or a full rebind. A new
    // fragment alone (0x2) skips this block.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
            // read viewModel.primaryButtonEnabled
            viewModelPrimaryButtonEnabled = viewModel.getPrimaryButtonEnabled();
        }
        // Runs even when the LiveData is null, which drops any registration on a previous view
        // model's LiveData. Observing also needs a lifecycle owner set on the binding.
        updateLiveDataRegistration(0, viewModelPrimaryButtonEnabled);

        // With no view model, no LiveData or a null value, safeUnbox yields false, so the button
        // is disabled.
        if (viewModelPrimaryButtonEnabled != null) {
            // read viewModel.primaryButtonEnabled.getValue()
            viewModelPrimaryButtonEnabledGetValue = viewModelPrimaryButtonEnabled.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryButtonEnabled.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryButtonEnabledGetValue);
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      this.addToOrder.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryButtonEnabledGetValue);
    }
    // Bit 0x8 comes only from invalidateAll or the all-ones starting value, so variable changes
    // never re-attach the listener.
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1

      this.addToOrder.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragment
    com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment fragment = mFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    // The fragment is read into a local at click time; if none is set, the click does nothing.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {

      fragment.onAddToOrderClicked();
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel.primaryButtonEnabled
  // flag 1 (0x2L): fragment
  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): null
  // flag mapping end
  //end
}

/*
 * Binds the choice page bottom bar so that a click on the add-to-order view calls refreshData on
 * the current fragment. A rebind only attaches the click listener, which happens on the first pass
 * after the constructor's invalidateAll. setFragment marks its bit and requests a rebind, but no
 * view depends on the fragment, since the listener reads it only when clicked.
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

public class OrderPdpChoiceBottomLayoutV2BindingImpl extends OrderPdpChoiceBottomLayoutV2Binding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; mapBindings still fills slot 0 with the root and slot 1 with
    // the add-to-order view.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Created in the constructor with this binding as target and source id 1, so clicks reach
   * onItemClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OrderPdpChoiceBottomLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the add-to-order view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderPdpChoiceBottomLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: this layout observes nothing.
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        );
    this.addToOrder.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and the only bit executeBindings tests.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false, showing the caller that this layout does not take it.
    if (BR.fragment == variableId) {
      setFragment((com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // executeBindings never tests bit 0x1, so the rebind requested here changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock keeps a concurrent invalidateAll from being lost; it triggers
      // another pass.
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1

      this.addToOrder.setOnClickListener(mCallback2);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragment
    com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment fragment = mFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    // The fragment is read at click time; with no fragment set, the click is ignored.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {

      fragment.refreshData();
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): fragment
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

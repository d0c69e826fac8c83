/*
 * Connects the cancel button of the order-cancellation layout to the bound fragment. The
 * constructor maps five slots, keeps the root and the button in private fields, creates one
 * listener with source id 1 and schedules a first pass. That pass, on flag 0x2, attaches the
 * listener to the button. Each click then calls onCancelClicked on whichever fragment is set at
 * that moment.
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
import com.ralnotra.order.generated.callback.OnClickListener;
import com.ralnotra.readyonarrival.view.fragment.ROACancellationFragment;

public class ActivityOrderCancellationBindingImpl extends ActivityOrderCancellationBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists the views located by id with their slots: image 2, header 3, description 4. Slots 0 and
   * 1, the root and the button, come from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_order_cancellation_iv, 2);
    sViewsWithIds.put(R.id.activity_order_cancellation_tv_header, 3);
    sViewsWithIds.put(R.id.activity_order_cancellation_tv_description, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.Button mboundView1;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityOrderCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityOrderCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Description is slot 4 and header is slot 3. They are passed in the base constructor's
    // parameter order, not in slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.Button) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind flag. The fragment flag 0x1 is never tested by executeBindings.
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
    if (BR.fragment == variableId) {
      setFragment((ROACancellationFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting the fragment triggers a pass that attaches nothing, because only flag 0x2 installs the
   * listener. The new fragment is used anyway because clicks read mFragment when they happen.
   */
  public void setFragment(@Nullable ROACancellationFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Reads the fragment once into a local, so the null check and the call see the same fragment.
    // A click with no fragment set is dropped.
    ROACancellationFragment fragment = mFragment;
    if (fragment == null) {
      return;
    }
    fragment.onCancelClicked();
  }
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}

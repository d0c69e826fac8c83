/*
 * Connects the rewards hub layout to its two variables and two included bindings through one
 * dirty-bit mask. Setters store a value, OR its bit into mDirtyFlags and call requestRebind;
 * changes inside the included bindings arrive through onFieldChange and also set bits.
 * executeBindings snapshots and clears the mask under the lock, copies changed values into
 * archPassLayout and qrBannerLayout, then runs those children's pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to both children so the three
 * bindings stay in step.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.ralnotra.loyalty.dashboard.BR;
import com.ralnotra.loyalty.dashboard.R;

public class ActivityDealLoyaltyBindingImpl extends ActivityDealLoyaltyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in all: slot 1, the dashboardContainer LinearLayout, holds the two includes,
    // whose bindings land in slots 2 and 3; slots 4 to 6 are views found by id and slot 0 is the
    // root.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1,
        new String[] {"store_unsupported_loyalty_toast", "qr_code_banner"},
        new int[] {2, 3},
        new int[] {R.layout.store_unsupported_loyalty_toast,
            R.layout.qr_code_banner});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coinExplosionView, 4);
    sViewsWithIds.put(R.id.deal_loyalty_layout, 5);
    sViewsWithIds.put(R.id.fullScreenContainer, 6);
  }

  // views
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDealLoyaltyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityDealLoyaltyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: field 0 is archPassLayout and field 1 is
    // qrBannerLayout, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.ralnotra.loyalty.dashboard.databinding.StoreUnsupportedLoyaltyToastBinding) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.ralnotra.loyalty.dashboard.databinding.QrCodeBannerBinding) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        );
    // setContainedBinding links each included binding to this one, so its invalidations reach this
    // binding's onFieldChange.
    setContainedBinding(this.archPassLayout);
    this.dashboardContainer.setTag(null);
    setContainedBinding(this.qrBannerLayout);
    this.rootView.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x10 is set, and it belongs to every mask in executeBindings: 0x14 & 0x10 and
      // 0x18 & 0x10 are both non-zero, so the first pass binds everything.
      mDirtyFlags = 0x10L;
    }
    archPassLayout.invalidateAll();
    qrBannerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True if this mask or either child still has work, so anyone waiting for settled bindings
    // also waits on the includes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (archPassLayout.hasPendingBindings()) {
      return true;
    }
    if (qrBannerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an id that is neither variable; a value of the wrong type fails the cast
    // with ClassCastException.
    boolean variableSet = true;
    if (BR.archPassVisible == variableId) {
      setArchPassVisible((java.lang.Boolean) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArchPassVisible(@Nullable java.lang.Boolean archPassVisible) {
    this.mArchPassVisible = archPassVisible;
    // The bit is set under the lock because executeBindings reads and clears the mask in a
    // synchronized block; notifyPropertyChanged then informs any observer of this binding.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.archPassVisible);
    super.requestRebind();
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    archPassLayout.setLifecycleOwner(lifecycleOwner);
    qrBannerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeArchPassLayout((com.ralnotra.loyalty.dashboard.databinding.StoreUnsupportedLoyaltyToastBinding) object, fieldId);
      case 1 :
        return onChangeQrBannerLayout((com.ralnotra.loyalty.dashboard.databinding.QrCodeBannerBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeArchPassLayout(com.ralnotra.loyalty.dashboard.databinding.StoreUnsupportedLoyaltyToastBinding ArchPassLayout, int fieldId) {
    // Only a whole-object change (BR._all) of the included binding marks bit 0x1; returning true
    // lets the base class schedule a rebind, and other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeQrBannerLayout(com.ralnotra.loyalty.dashboard.databinding.QrCodeBannerBinding QrBannerLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    // Visibility goes to archPassLayout when bit 0x4 or the initial 0x10 is set; a null value is
    // passed through as is.
    java.lang.Boolean archPassVisible = mArchPassVisible;
    android.view.View.OnClickListener clickListener = mClickListener;
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1

      this.archPassLayout.setIsVisible(archPassVisible);
    }
    // A null clickListener is passed through as well, clearing the listener on both included
    // bindings.
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1

      this.archPassLayout.setClickListener(clickListener);
      this.qrBannerLayout.setClickListener(clickListener);
    }
    // The children run their own pending bindings here, after receiving the new values, rather
    // than waiting for a later frame.
    executeBindingsOn(archPassLayout);
    executeBindingsOn(qrBannerLayout);
  }
  // dirty flag mapping
  // flag 0 (0x1L): archPassLayout
  // flag 1 (0x2L): qrBannerLayout
  // flag 2 (0x3L): archPassVisible
  // flag 3 (0x4L): clickListener
  // flag 4 (0x5L): null
  // flag mapping end
  //end
}

/*
 * Binds three variables onto the store-unsupported toast layout: a text shown in storeDetailsView,
 * and a click listener and a visibility flag applied to archPassContainer. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind; executeBindings then takes and clears
 * the bits and updates only the views whose bits are set. invalidateAll sets a fourth bit that
 * matches every mask, so the first pass writes all three views.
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

public class StoreUnsupportedLoyaltyToastBindingImpl extends StoreUnsupportedLoyaltyToastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alertBackground, 1);
    sViewsWithIds.put(R.id.alertIcon, 2);
    sViewsWithIds.put(R.id.alertLine, 3);
    sViewsWithIds.put(R.id.archPassContainer, 4);
    sViewsWithIds.put(R.id.deliveryOutageError, 5);
    sViewsWithIds.put(R.id.loyaltyDashboardDeliveryOutageError, 6);
    sViewsWithIds.put(R.id.loyaltyDashboardStoreUnsupportedError, 7);
    sViewsWithIds.put(R.id.storeDetailsView, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public StoreUnsupportedLoyaltyToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 9 is the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private StoreUnsupportedLoyaltyToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so a later bind on that view finds this
    // binding.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit set only here; every mask in executeBindings includes it.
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
    // Returns false for an id this layout does not declare. A value of the wrong type fails its
    // cast here.
    if (BR.archPassData == variableId) {
      setArchPassData((java.lang.String) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.isVisible == variableId) {
      setIsVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArchPassData(@Nullable java.lang.String archPassData) {
    this.mArchPassData = archPassData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.archPassData);
    super.requestRebind();
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setIsVisible(@Nullable java.lang.Boolean isVisible) {
    this.mIsVisible = isVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isVisible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setter that runs during binding sets its
    // bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String archPassData = mArchPassData;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.Boolean isVisible = mIsVisible;
    int isVisibleViewVISIBLEViewGONE = 0;

    // 0xc is the isVisible bit or the invalidate bit. A null isVisible unboxes to false, so the
    // container is GONE.
    if ((dirtyFlags & 0xcL) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(isVisible) ? View.VISIBLE : View.GONE
      isVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isVisible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailsView, archPassData);
    }
    // Example: after setClickListener alone the flags are 0x2. 0x2 & 0xa is nonzero, so the
    // listener is set, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the text and visibility are left
    // alone.
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1

      this.archPassContainer.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1

      this.archPassContainer.setVisibility(isVisibleViewVISIBLEViewGONE);
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): archPassData
  // flag 1 (0x2L): clickListener
  // flag 2 (0x3L): isVisible
  // flag 3 (0x4L): null
  // flag mapping end
  //end
}

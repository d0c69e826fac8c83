/*
 * Concrete product-item binding: it finds the root and six named views in the inflated layout,
 * then records which of its four variables changed as bits of one long. Each setter stores its
 * value, ORs its bit under the lock, notifies listeners of that property and requests a rebind.
 * executeBindings later takes the collected bits and clears them. Bit 0x10 stands for a full
 * invalidation and is the only bit set once construction ends. No observable fields are watched,
 * so only setter calls make the binding dirty.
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

public class PlpProductItemV2BindingImpl extends PlpProductItemV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 follow this order and must match the cast order in the private constructor;
    // slot 0 is the root, giving 7 entries.
    sViewsWithIds.put(R.id.plp_product_deposit_info_text, 1);
    sViewsWithIds.put(R.id.plp_product_fixed_customization_text, 2);
    sViewsWithIds.put(R.id.plp_product_meal_price_text, 3);
    sViewsWithIds.put(R.id.plp_product_meal_text, 4);
    sViewsWithIds.put(R.id.plp_product_outage_list, 5);
    sViewsWithIds.put(R.id.product_item_container, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PlpProductItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PlpProductItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    // The root LinearLayout is kept privately rather than exposed; its tag is cleared before
    // setRootTag records this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidation bit 0x10 and drops any earlier bits, so the next
      // executeBindings sees 0x10 alone.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit, variable or full-invalidation, is still set.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches on the variable id. An id matching none returns false, which tells the caller
    // this layout lacks the variable. A non-null value of the wrong type fails its cast with
    // ClassCastException.
    boolean variableSet = true;
    if (BR.plpViewModel == variableId) {
      setPlpViewModel((com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel) variable);
    } else if (BR.isMobileOrderAndPay == variableId) {
      setIsMobileOrderAndPay((java.lang.Boolean) variable);
    } else if (BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else if (BR.isOnOutage == variableId) {
      setIsOnOutage((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is written before the bit is set. Example: starting from 0, setPlpViewModel then
   * setPosition leave the flags at 0x1 | 0x4 = 0x5.
   */
  public void setPlpViewModel(@Nullable com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel plpViewModel) {
    this.mPlpViewModel = plpViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.plpViewModel);
    super.requestRebind();
  }

  /**
   * Bit 0x2. Passing null still marks the flag dirty.
   */
  public void setIsMobileOrderAndPay(@Nullable java.lang.Boolean isMobileOrderAndPay) {
    this.mIsMobileOrderAndPay = isMobileOrderAndPay;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isMobileOrderAndPay);
    super.requestRebind();
  }

  /**
   * Bit 0x4. There is no equality check, so setting the same position again still dirties the
   * binding and requests a rebind.
   */
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  /**
   * Bit 0x8. notifyPropertyChanged runs outside the lock, after the bit is recorded.
   */
  public void setIsOnOutage(@Nullable java.lang.Boolean isOnOutage) {
    this.mIsOnOutage = isOnOutage;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isOnOutage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class receives 0 observed fields, so there is no case to handle and false is
    // returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so bits a setter ORs in afterward survive
    // for the next pass; the copy is not read again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): plpViewModel
  // flag 1 (0x2L): isMobileOrderAndPay
  // flag 2 (0x4L): position
  // flag 3 (0x8L): isOnOutage
  // flag 4 (0x10L): null
  // flag mapping end
  //end
}

/*
 * Fills the deal row binding from an inflated view: mapBindings collects six slots, the
 * LinearLayout in slot 0 and the five ids of sViewsWithIds in slots 1 to 5, and the constructor
 * casts slots 1 to 5 and hands them to the base class. With no variables or observed fields,
 * binding work is only the dirty-flag bookkeeping.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

public class DealLoyaltyDealDataItemBindingImpl extends DealLoyaltyDealDataItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loyaltyViewAllDealItem, 1);
    sViewsWithIds.put(R.id.loyaltyViewAllDealImage, 2);
    sViewsWithIds.put(R.id.loyaltyViewAllDealName, 3);
    sViewsWithIds.put(R.id.loyaltyViewAllDealSubtitle, 4);
    sViewsWithIds.put(R.id.view_divider_line, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DealLoyaltyDealDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one slot for the LinearLayout plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DealLoyaltyDealDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers from sViewsWithIds must line up with the base constructor's parameter order;
    // for example slot 2 holds loyaltyViewAllDealImage and is cast to ImageView for dealImage.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock executeBindings uses to clear the flags, so a rebind finished on
      // another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

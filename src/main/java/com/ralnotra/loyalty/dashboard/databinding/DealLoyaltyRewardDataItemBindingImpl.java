/*
 * Fills the reward row binding: mapBindings collects eleven slots, the LinearLayout in slot 0 and
 * the ten ids of sViewsWithIds in slots 1 to 10, and the constructor casts slots 1 to 10 to the
 * base class's declared types. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the instance
 * lock.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

public class DealLoyaltyRewardDataItemBindingImpl extends DealLoyaltyRewardDataItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The index given to each id is the slot the constructor reads for that view, so an id, its
    // index and its cast must change together.
    sViewsWithIds.put(R.id.loyaltyViewAllRewardExpiryDate, 1);
    sViewsWithIds.put(R.id.loyaltyViewAllRewardFulfillmentError, 2);
    sViewsWithIds.put(R.id.loyaltyViewAllRewardImage, 3);
    sViewsWithIds.put(R.id.loyaltyViewAllRewardItem, 4);
    sViewsWithIds.put(R.id.loyaltyViewAllRewardName, 5);
    sViewsWithIds.put(R.id.loyaltyViewAllRewardOutageError, 6);
    sViewsWithIds.put(R.id.loyaltyViewAllRewardShimmer, 7);
    sViewsWithIds.put(R.id.loyaltyViewAllShowHideButton, 8);
    sViewsWithIds.put(R.id.reward_divider_line, 9);
    sViewsWithIds.put(R.id.showHideButtonContainer, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DealLoyaltyRewardDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is one slot for the LinearLayout plus ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DealLoyaltyRewardDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDRewardView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (android.view.View) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        );
    // Slot 0 has no field in the base class and is kept only here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A single flag, 0x1, is enough because the binding has nothing else to track.
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Any variableId is refused, because none is declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so the pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Maps the nine views of the header layout into an array, hands entries 1 to 8 to the base class
 * fields and keeps entry 0, the ConstraintLayout root, for itself. There are no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

public class DealLoyaltySectionHeaderViewBindingImpl extends DealLoyaltySectionHeaderViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, which
    // is why the indexes start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.endGuideline, 1);
    sViewsWithIds.put(R.id.loyaltyViewAllEyebrowGroup, 2);
    sViewsWithIds.put(R.id.headerContainer, 3);
    sViewsWithIds.put(R.id.headerSpacer, 4);
    sViewsWithIds.put(R.id.loyaltyViewAllEyebrowText, 5);
    sViewsWithIds.put(R.id.loyaltyViewAllHeadingText, 6);
    sViewsWithIds.put(R.id.loyaltyViewAllSubHeadingText, 7);
    sViewsWithIds.put(R.id.viewTopDivider, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DealLoyaltySectionHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 must match the array the private constructor reads: the root plus the eight id
    // entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DealLoyaltySectionHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests a first rebind, so
    // hasPendingBindings reports true until executeBindings runs.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, so every variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flag is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}

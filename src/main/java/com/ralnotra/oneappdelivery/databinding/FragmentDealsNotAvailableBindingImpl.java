/*
 * Wires the deals-not-available continue button to a SwitchToPickupClickHandler. The constructor
 * finds the title and button by id and marks all bindings dirty, and setClickHandler stores the
 * handler and schedules a rebind. executeBindings then takes and clears the dirty bits under the
 * lock. If any bit is set, it gives the button a listener that calls the handler's continue
 * method, or removes the listener when no handler is set.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.oneappdelivery.BR;
import com.ralnotra.oneappdelivery.R;

public class FragmentDealsNotAvailableBindingImpl extends FragmentDealsNotAvailableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The two ids map to slots 1 and 2; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textviewTitle, 1);
    sViewsWithIds.put(R.id.dealsNotAvailableContinueButton, 2);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDealsNotAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentDealsNotAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the base constructor's parameter order: title first, then button.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 stands for a full rebind and replaces the all-ones initializer value.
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
    // Only BR.clickHandler is known here; any other id returns false, and a value of another type
    // makes the cast throw.
    if (BR.clickHandler == variableId) {
      setClickHandler((com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment.SwitchToPickupClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment.SwitchToPickupClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // Bit 0x1 records the handler change for executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.clickHandler are told before the rebind runs.
    notifyPropertyChanged(BR.clickHandler);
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
      // Clearing inside the lock means a handler set during the pass marks the flags again and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment.SwitchToPickupClickHandler clickHandler = mClickHandler;
    // Flags of 0x2 after construction and 0x1 after setClickHandler both pass this test.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickHandler != null) {
        // Final copy captured by the listener, so it keeps this pass's handler.
        final com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment.SwitchToPickupClickHandler h = clickHandler;
        this.dealsNotAvailableContinueButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            h.onContinueClick();
          }
        });
      } else {
        // A null handler removes the listener.
        this.dealsNotAvailableContinueButton.setOnClickListener(null);
      }
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): clickHandler
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

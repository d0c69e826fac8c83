/*
 * Binds the error bottom sheet: the root and four id-bearing views are resolved once, and the
 * close, edit and switch-to-pickup buttons receive click listeners built from the handler.
 * setHandler marks bit 0x1 and invalidateAll marks bit 0x2, and each requests a rebind.
 * executeBindings clears both bits and, if either was set, rebuilds the three listeners.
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

public class FlexErrorDialogBindingImpl extends FlexErrorDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 hold the id-bearing views and slot 0 the root, giving the 5 slots asked of
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flexBottomSheetCrossButton, 1);
    sViewsWithIds.put(R.id.flexBottomSheetEditButton, 2);
    sViewsWithIds.put(R.id.flexBottomSheetErrorHeading, 3);
    sViewsWithIds.put(R.id.flexBottomSheetSwitchToPickupButton, 4);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FlexErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FlexErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root, slot 0, is not passed on; it is reached through getRoot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (android.widget.Button) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x2, which passes the 0x3 check in executeBindings and so
      // rewires every listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown variable ids return false and leave the binding unchanged.
    if (BR.handler == variableId) {
      setHandler((com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog.FlexOptionClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog.FlexOptionClickHandler handler) {
    // The field is written before the dirty bit so the pass that runs next reads the new handler.
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to react to, so the result is false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and reset happen under the lock, so a setHandler call made during the pass marks
      // a new pass instead of being cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog.FlexOptionClickHandler handler = mHandler;
    // 0x3 covers the handler bit 0x1 and the full-rebind bit 0x2. For example, after the
    // constructor the flags are 0x2, and 0x2 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler clears the listeners on all three buttons. Otherwise each listener calls
      // one handler method and ignores the clicked view.
      this.flexBottomSheetCrossButton.setOnClickListener(handler == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handler.onCrossClick();
        }
      });
      // The edit button is routed to onChangeAddressClick.
      this.flexBottomSheetEditButton.setOnClickListener(handler == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handler.onChangeAddressClick();
        }
      });
      this.flexBottomSheetSwitchToPickupButton.setOnClickListener(handler == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
          handler.onSwitchToPickupCLick();
        }
      });
    }
  }
  // dirty flag mapping
  // flag 0 (0x1L): handler
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

/*
 * Implements the status card's binding. It locates the card's views, keeps the click handler, and
 * on each rebind attaches or clears the click listeners of the track-order and get-help texts.
 * Pending changes are bits in mDirtyFlags, guarded by the binding's own lock. setClickHandler and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits, then
 * rebuilds both listeners when either bit was set. The listeners read the view texts when clicked,
 * so they pass the texts shown at that moment.
 */
package com.ralnotra.homedashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.BR;
import com.ralnotra.homedashboard.R;

public class PreparingOrderStatusCardBindingImpl extends PreparingOrderStatusCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
    // root, which the constructor reads as the LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_order_status, 1);
    sViewsWithIds.put(R.id.order_status_tracker, 2);
    sViewsWithIds.put(R.id.container_eta, 3);
    sViewsWithIds.put(R.id.tv_eta_hint, 4);
    sViewsWithIds.put(R.id.tv_eta_value, 5);
    sViewsWithIds.put(R.id.tv_track_order, 6);
    sViewsWithIds.put(R.id.tv_get_help, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PreparingOrderStatusCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root in slot 0 plus the seven ids mapped above, in slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PreparingOrderStatusCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable local fields, so onFieldChange never receives changes. Slots are
    // cast in the order the parent constructor expects; for example, slot 3 (container_eta) goes
    // first, as containerEta.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.OrderTrackerView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. This replaces the all-ones starting value with 0x2, the flag with
      // no variable behind it, which alone passes the 0x3 test in executeBindings so both
      // listeners are rebuilt.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones value the field holds before the
      // constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.clickHandler is accepted; any other id returns false, telling the caller the
    // variable does not belong to this layout. A value of another type fails the cast.
    if (BR.clickHandler == variableId) {
      setClickHandler((com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // ORed so that a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    // Observers are told of the change before the rebind is requested; the views change only when
    // executeBindings runs later.
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because the binding observes no fields, so this path never causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared in one locked step. A setClickHandler that runs during this
      // pass sets a fresh bit, which the next pass picks up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so both listeners are built from the same handler, even if it is replaced during
    // the pass.
    com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler clickHandler = mClickHandler;
    // Example: after setClickHandler alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
    // listeners are rebuilt. With flags 0, the listeners stay as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickHandler != null) {
        final com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler h = clickHandler;
        this.tvTrackOrder.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            // The texts are read at click time, not bind time, so the handler gets whatever status
            // text the card shows when tapped.
            h.onTrackYourOrderClick(tvTrackOrder.getText().toString(), tvOrderStatus.getText().toString());
          }
        });
      } else {
        // A null handler removes the listener, so a previously set handler stops receiving clicks.
        this.tvTrackOrder.setOnClickListener(null);
      }
      if (clickHandler != null) {
        final com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler h = clickHandler;
        this.tvGetHelp.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            h.onGetHelpClick(tvOrderStatus.getText().toString());
          }
        });
      } else {
        this.tvGetHelp.setOnClickListener(null);
      }
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): clickHandler
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

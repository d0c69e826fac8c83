/*
 * Wires the delivered-order tile to a click handler. The track button sends its own text and the
 * header text to onTrackYourOrderClick, and the get-help view sends the header text to
 * onGetHelpClick. Setting the handler ORs bit 0x1 into mDirtyFlags, and invalidateAll (also run by
 * the constructor) assigns 0x2; both then request a rebind. executeBindings swaps the flags for
 * zero under the lock and, if either bit was set, installs or removes both listeners depending on
 * whether the handler is null.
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

public class FlexOrderDeliveredStatusTileBindingImpl extends FlexOrderDeliveredStatusTileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is slot 0 and eight named views take slots 1 to 8, so mapBindings is asked for 9
    // slots.
    sViewsWithIds.put(R.id.flexOrderStatusCardDSPImage, 1);
    sViewsWithIds.put(R.id.flexOrderStatusCardHeader, 2);
    sViewsWithIds.put(R.id.flexOrderStatusCardImage, 3);
    sViewsWithIds.put(R.id.flexOrderStatusCardEstimatedArrivalTimeLabel, 4);
    sViewsWithIds.put(R.id.flexOrderStatusCardEstimatedArrivalTimeHint, 5);
    sViewsWithIds.put(R.id.flexOrderStatusCardEstimatedArrivalTimeValue, 6);
    sViewsWithIds.put(R.id.flexOrderStatusCardTrackButton, 7);
    sViewsWithIds.put(R.id.flexOrderStatusCardGetHelp, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FlexOrderDeliveredStatusTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FlexOrderDeliveredStatusTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments match the super constructor's alphabetical order. After the DSP image in slot 1
    // come the hint in slot 5 and the label container in slot 4, so the slot numbers do not
    // ascend.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so it can be retrieved from that view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning drops any pending 0x1. Because 0x2 & 0x3 = 2 is nonzero, the next pass still
      // rebuilds both listeners from the stored handler.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts, including the all-ones start value the field holds before the
      // constructor's invalidateAll replaces it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the clickHandler id is handled; any other id returns false and leaves the binding
    // unchanged.
    if (BR.clickHandler == variableId) {
      setClickHandler((com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll, so both bits can be set together, for
      // example 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the same lock as the read means a handler set during this pass schedules
      // its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler clickHandler = mClickHandler;
    // One test covers both bits. Flags 0x1, 0x2 or 0x3 all give a nonzero result, so either cause
    // rebuilds both listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickHandler != null) {
        final com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler h = clickHandler;
        this.flexOrderStatusCardTrackButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            // Both texts are read at click time. A label or header updated after binding reaches
            // the handler as shown on screen.
            h.onTrackYourOrderClick(flexOrderStatusCardTrackButton.getText().toString(), flexOrderStatusCardHeader.getText().toString());
          }
        });
      } else {
        // Removing the listener stops clicks from reaching a handler that was set earlier.
        this.flexOrderStatusCardTrackButton.setOnClickListener(null);
      }
      if (clickHandler != null) {
        final com.ralnotra.homedashboard.fragment.FlexOneAppHomeDeliveryFragmentTile.FlexOneAppHomeDeliveryTileClickHandler h = clickHandler;
        this.flexOrderStatusCardGetHelp.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View callbackArg_0) {
            // The header text, not the get-help label, is what the handler receives.
            h.onGetHelpClick(flexOrderStatusCardHeader.getText().toString());
          }
        });
      } else {
        this.flexOrderStatusCardGetHelp.setOnClickListener(null);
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

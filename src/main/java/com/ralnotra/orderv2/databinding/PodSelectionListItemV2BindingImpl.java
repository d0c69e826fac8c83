/*
 * Implements the available point-of-delivery row binding. The constructor collects seven slots.
 * Slots 1 to 4 hold the id-listed views and go to the parent, slot 0 is the root LinearLayout, and
 * slots 5 and 6 are two text views not listed in sViewsWithIds. setAvailablePODItem stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings then writes the item's title and
 * description into the two extra text views, or sets both to null when the item is null.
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

public class PodSelectionListItemV2BindingImpl extends PodSelectionListItemV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes the constructor casts: 1 is a text view, 2 the
    // animation view, and 3 and 4 relative layouts.
    sViewsWithIds.put(R.id.fulfilmentSelectorNewPodTextView, 1);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodAnimationView, 2);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodImageLayout, 3);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodListParentLayout, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.ralnotra.mcduikit.widget.McDTextView mboundView5;
  @NonNull
  private final com.ralnotra.mcduikit.widget.McDTextView mboundView6;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PodSelectionListItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0, the four listed ids at 1 to 4, and two text views at 5 and 6
    // that executeBindings writes to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PodSelectionListItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (com.ralnotra.mcduikit.widget.McDTextView) bindings[5];
    // Tags on the two written text views are cleared, like the root's, once their references are
    // kept.
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.ralnotra.mcduikit.widget.McDTextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit and a new
      // item both trigger the text update.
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
    // An id other than BR.availablePODItem returns false so callers can tell this layout does not
    // declare it.
    if (BR.availablePODItem == variableId) {
      setAvailablePODItem((com.ralnotra.order.model.AvailablePOD) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAvailablePODItem(@Nullable com.ralnotra.order.model.AvailablePOD availablePODItem) {
    this.mAvailablePODItem = availablePODItem;
    synchronized(this) {
      // Example: setting an item right after construction leaves 0x2 | 0x1 = 0x3 pending, and one
      // executeBindings pass handles both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.availablePODItem);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the bits are cleared, so a setter that races this pass still leaves its bit set
    // and the next pass rereads the field.
    com.ralnotra.order.model.AvailablePOD availablePODItem = mAvailablePODItem;
    // Example: at first binding the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so both texts
    // are written, as null, before any item is set.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item sets both texts to null instead of leaving the previous item's text on screen.
      this.mboundView5.setText(availablePODItem == null ? null : availablePODItem.getTitle());
      this.mboundView6.setText(availablePODItem == null ? null : availablePODItem.getDescription());
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): availablePODItem
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

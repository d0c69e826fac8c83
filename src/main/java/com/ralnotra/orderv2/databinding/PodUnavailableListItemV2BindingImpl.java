/*
 * Implements the unavailable point-of-delivery row binding. The constructor collects six slots,
 * passes the five id-listed views in slots 1 to 5 to the parent and keeps the root LinearLayout
 * from slot 0. It then calls invalidateAll to schedule the first pass. setUnavailablePODItem
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * pending bits under the instance lock.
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

public class PodUnavailableListItemV2BindingImpl extends PodUnavailableListItemV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's slot number fixes which constructor argument receives that view, so the casts in
    // the constructor must follow the same numbers.
    sViewsWithIds.put(R.id.fulfilmentSelectorPodCloseDescLayout, 1);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodCloseHourTextView, 2);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodCloseLayout, 3);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodCloseTextView, 4);
    sViewsWithIds.put(R.id.fulfilmentSelectorPodUnavailableTextView, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PodUnavailableListItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five ids of sViewsWithIds at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PodUnavailableListItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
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
      // 0x2 marks a full invalidation and replaces any earlier bits, leaving 0x1 to the item
      // setter.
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
    // An id other than BR.unavailablePODItem returns false; a value of another type fails the
    // cast.
    if (BR.unavailablePODItem == variableId) {
      setUnavailablePODItem((com.ralnotra.order.model.AvailablePOD) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUnavailablePODItem(@Nullable com.ralnotra.order.model.AvailablePOD unavailablePODItem) {
    this.mUnavailablePODItem = unavailablePODItem;
    synchronized(this) {
      // Example: a set right after construction leaves 0x2 | 0x1 = 0x3 pending until the next
      // pass.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear BR.unavailablePODItem, the same id setVariable matches.
    notifyPropertyChanged(BR.unavailablePODItem);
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
      // Copying and zeroing inside one lock keeps any bit set by a concurrent setter for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): unavailablePODItem
  // flag 1 (0x2L): null
  // flag mapping end
  //end
}

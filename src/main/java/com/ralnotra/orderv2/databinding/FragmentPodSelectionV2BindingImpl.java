/*
 * Concrete binding for the pickup option list. It observes two objects held by the view model:
 * registration slot 0 tracks rvConfig and slot 1 tracks continueButtonConfig, and their change
 * callbacks set dirty bits 0x1 and 0x2, while setting the view model sets 0x4. executeBindings
 * clears the flags and tests masks that combine each bit with 0x4 and the reset bit 0x8. It
 * re-reads and re-registers only the affected config, then updates the button's click listener and
 * enabled state and the recycler configuration. Clicks go through a reused listener that calls the
 * view model's onContinueClicked.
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

public class FragmentPodSelectionV2BindingImpl extends FragmentPodSelectionV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no nested bindings need to be propagated to.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the header gets its slot (3) by id; slots 0 to 2 are found by binding tags, which the
    // constructor then clears.
    sViewsWithIds.put(R.id.fulfilmentSelectorHeaderTextView, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Created once and reused on every rebind; only the view model it points to changes.
   */
  @Nullable
  private OnClickListenerImpl mFulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPodSelectionV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count, covering indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPodSelectionV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 is the button, slot 3 the header and slot 1
    // the recycler; 2 matches the two registration slots used in executeBindings.
    super(bindingComponent, root, 2
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.fulfilmentSelectorContinueButton.setTag(null);
    this.fulfilmentSelectorRecyclerView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings, so a full invalidation re-runs each step.
      mDirtyFlags = 0x8L;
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
    // Returns false for any variable id other than fulFillmentSelectionVM.
    if (BR.fulFillmentSelectionVM == variableId) {
      setFulFillmentSelectionVM((com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFulFillmentSelectionVM(@Nullable com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 fulFillmentSelectionVM) {
    this.mFulFillmentSelectionVM = fulFillmentSelectionVM;
    synchronized(this) {
      // Bit 0x4 selects every step, since each mask in executeBindings includes it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fulFillmentSelectionVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for rvConfig, 1 for the continue
    // button config.
    switch (localFieldId) {
      case 0 :
        return onChangeFulFillmentSelectionVMRvConfig((com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentSelectionRVConfigV2) object, fieldId);
      case 1 :
        return onChangeFulFillmentSelectionVMContinueButtonConfig((com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentContinueBtnConfigV2) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFulFillmentSelectionVMRvConfig(com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentSelectionRVConfigV2 FulFillmentSelectionVMRvConfig, int fieldId) {
    // Reacts only to a whole-object change (BR._all) or to the three properties the recycler
    // binder reads; any other property returns false and causes no rebind.
    if (fieldId == BR._all || fieldId == BR.adapter || fieldId == BR.itemAnimator || fieldId == BR.layoutManager) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFulFillmentSelectionVMContinueButtonConfig(com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentContinueBtnConfigV2 FulFillmentSelectionVMContinueButtonConfig, int fieldId) {
    // Only the selected property drives the button, so other property changes are ignored.
    if (fieldId == BR._all || fieldId == BR.selected) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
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
    com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 fulFillmentSelectionVM = mFulFillmentSelectionVM;
    com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentSelectionRVConfigV2 fulFillmentSelectionVMRvConfig = null;
    com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentContinueBtnConfigV2 fulFillmentSelectionVMContinueButtonConfig = null;
    boolean fulFillmentSelectionVMContinueButtonConfigSelected = false;
    android.view.View.OnClickListener fulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener = null;

    // 0xf covers all four bits, so nothing is read when no flag is set.
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is 0x8 | 0x4 | 0x1; a change to the rvConfig adapter sets only 0x1, which enters here
      // but fails 0xe and 0xc, so only the recycler is rebound.
      if ((dirtyFlags & 0xdL) != 0) {
        if (fulFillmentSelectionVM != null) {
          fulFillmentSelectionVMRvConfig = fulFillmentSelectionVM.rvConfig;
        }
        // Registering even a null config drops the listener on the previous one, so a replaced or
        // cleared view model stops marking this binding dirty.
        updateRegistration(0, fulFillmentSelectionVMRvConfig);
      }
      // 0xe is 0x8 | 0x4 | 0x2, so a selected change alone re-reads only the button config.
      if ((dirtyFlags & 0xeL) != 0) {
        if (fulFillmentSelectionVM != null) {
          fulFillmentSelectionVMContinueButtonConfig = fulFillmentSelectionVM.continueButtonConfig;
        }
        updateRegistration(1, fulFillmentSelectionVMContinueButtonConfig);
        // With a null config, selected stays false and the button ends up disabled.
        if (fulFillmentSelectionVMContinueButtonConfig != null) {
          fulFillmentSelectionVMContinueButtonConfigSelected = fulFillmentSelectionVMContinueButtonConfig.getSelected();
        }
      }
      // 0xc means the view model itself was set or everything was invalidated; with a null view
      // model the listener stays null and the click listener is cleared.
      if ((dirtyFlags & 0xcL) != 0 && fulFillmentSelectionVM != null) {
        // setValue returns the same cached instance for a non-null view model, so no new listener
        // object is created per rebind.
        fulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener = (((mFulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener == null) ? (mFulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener).setValue(fulFillmentSelectionVM));
      }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
      this.fulfilmentSelectorContinueButton.setOnClickListener(fulFillmentSelectionVMOnContinueClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // For example, when selected flips to true only 0x2 is set; 0x2 & 0xe is nonzero, so the
      // button becomes enabled.
      this.fulfilmentSelectorContinueButton.setEnabled(fulFillmentSelectionVMContinueButtonConfigSelected);
    }
    // Skipped when rvConfig is null, leaving the recycler as it was last configured.
    if ((dirtyFlags & 0xdL) != 0 && fulFillmentSelectionVMRvConfig != null) {
      com.ralnotra.orderv2.readyonarrival.fulfillment.FulfillmentSelectionRVConfigV2.bindRecyclerView(this.fulfilmentSelectorRecyclerView, fulFillmentSelectionVMRvConfig);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 value;
    /**
     * Returns null for a null value so the caller sets no listener on the button.
     */
    public OnClickListenerImpl setValue(com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls the view model stored at the last rebind, not the one current at click time.
      this.value.onContinueClicked();
    }
  }
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): fulFillmentSelectionVM.rvConfig
  // flag 1 (0x2L): fulFillmentSelectionVM.continueButtonConfig
  // flag 2 (0x4L): fulFillmentSelectionVM
  // flag 3 (0x8L): null
  // flag mapping end
  //end
}

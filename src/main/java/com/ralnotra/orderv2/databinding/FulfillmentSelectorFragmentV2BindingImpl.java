/*
 * Implements the fulfillment selector binding by turning three view models into text and click
 * handlers on the found views. Setters and LiveData change reports set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the mask and runs each block only if a bit it depends on
 * is set. Those blocks re-register LiveData observers in slots 0 to 2 and copy current values into
 * the text views. The two row listeners are attached only on a full rebind and look up the
 * fulfillment view model when tapped.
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

public class FulfillmentSelectorFragmentV2BindingImpl extends FulfillmentSelectorFragmentV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are indices into the array mapBindings fills and the private constructor casts;
    // slot 0 is the root, so there are ten slots in all.
    sViewsWithIds.put(R.id.content_container, 1);
    sViewsWithIds.put(R.id.start_order_header, 2);
    sViewsWithIds.put(R.id.delivery_container, 3);
    sViewsWithIds.put(R.id.delivery_txt, 4);
    sViewsWithIds.put(R.id.delivery_address, 5);
    sViewsWithIds.put(R.id.delivery_fee_eta, 6);
    sViewsWithIds.put(R.id.delivery_description_txt, 7);
    sViewsWithIds.put(R.id.pickup_container, 8);
    sViewsWithIds.put(R.id.pickup_txt, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // the delivery row's tap: fulFillmentSelectionVM.onDeliverySelected(false)
  private final View.OnClickListener mCallback1 = new View.OnClickListener() {
    @Override
    public void onClick(View callbackArg_0) {
      // Copies the field to a local before the null check, so the value called is the one checked;
      // a null model makes the tap do nothing.
      com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2 fulfillmentViewModel = mFulfillmentViewModel;
      if (fulfillmentViewModel != null) {
        fulfillmentViewModel.onDeliverySelected(false);
      }
    }
  };
  // the pickup row's tap: fulFillmentSelectionVM.onPickupSelected()
  private final View.OnClickListener mCallback2 = new View.OnClickListener() {
    @Override
    public void onClick(View callbackArg_0) {
      com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2 fulfillmentViewModel = mFulfillmentViewModel;
      if (fulfillmentViewModel != null) {
        fulfillmentViewModel.onPickupSelected();
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FulfillmentSelectorFragmentV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FulfillmentSelectorFragmentV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots: address in 0, delivery text in 1 and pickup summary in 2.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[1]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[4]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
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
      // 0x40 is the full-rebind bit, and every mask test in executeBindings includes it, so all
      // blocks run and the listeners are attached.
      mDirtyFlags = 0x40L;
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
    // Matches the BR ids pickupVM, deliveryVM and fulFillmentSelectionVM, which differ from the
    // setter names; unmatched ids return false.
    if (BR.pickupVM == variableId) {
      setPickupViewModel((com.ralnotra.orderv2.fulfillmentSelector.PickupRestaurantSelectionViewModelV2) variable);
    } else if (BR.deliveryVM == variableId) {
      setDeliveryViewModel((com.ralnotra.orderv2.fulfillmentSelector.DeliverySelectionViewModelV2) variable);
    } else if (BR.fulFillmentSelectionVM == variableId) {
      setFulfillmentViewModel((com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPickupViewModel(@Nullable com.ralnotra.orderv2.fulfillmentSelector.PickupRestaurantSelectionViewModelV2 pickupViewModel) {
    this.mPickupViewModel = pickupViewModel;
    synchronized(this) {
      // Bit 0x8 wakes only the pickup block, whose mask is 0x4c.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.pickupVM);
    super.requestRebind();
  }

  public void setDeliveryViewModel(@Nullable com.ralnotra.orderv2.fulfillmentSelector.DeliverySelectionViewModelV2 deliveryViewModel) {
    this.mDeliveryViewModel = deliveryViewModel;
    synchronized(this) {
      // Bit 0x10 wakes only the delivery block, whose mask is 0x53.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.deliveryVM);
    super.requestRebind();
  }

  public void setFulfillmentViewModel(@Nullable com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2 fulfillmentViewModel) {
    this.mFulfillmentViewModel = fulfillmentViewModel;
    synchronized(this) {
      // Bit 0x20 is in no mask in executeBindings, because the listeners read the field directly
      // when clicked.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.fulFillmentSelectionVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slots 0 to 2 share one case: a whole-value change (BR._all) sets bit 1 << slot and returns
      // true, which makes the library request a rebind. For example, a new pickup summary in slot
      // 2 sets 0x4.
      case 0 :
      case 1 :
      case 2 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
          }
          return true;
        }
    }
    // Other slots or field ids are not handled and return false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and zeroed under the lock, so bits set during this pass wait for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // deliveryVM.address and deliveryVM.deliveryText (the ETA and fee) in the delivery row
    com.ralnotra.orderv2.fulfillmentSelector.DeliverySelectionViewModelV2 deliveryViewModel = mDeliveryViewModel;
    java.lang.String deliveryViewModelAddressGetValue = null;
    java.lang.String deliveryViewModelDeliveryTextGetValue = null;
    // 0x53 is 0x40 | 0x10 | 0x2 | 0x1: a full rebind, a new delivery view model, or a change in
    // its address or delivery text. For example, if only the address changed, 0x1 & 0x53 = 0x1, so
    // this block runs and the pickup block does not.
    if ((dirtyFlags & 0x53L) != 0) {
      if (deliveryViewModel != null) {
        // Registering on each pass moves the observers to the current model's LiveData objects and
        // drops those of any previous model.
        updateLiveDataRegistration(0, deliveryViewModel.getAddress());
        updateLiveDataRegistration(1, deliveryViewModel.getDeliveryText());
        deliveryViewModelAddressGetValue = deliveryViewModel.getAddress().getValue();
        deliveryViewModelDeliveryTextGetValue = deliveryViewModel.getDeliveryText().getValue();
      }
      // With a null deliveryViewModel both values stay null, so both texts are cleared.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddress, deliveryViewModelAddressGetValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryFeeEta, deliveryViewModelDeliveryTextGetValue);
    }
    // pickupVM.summaryLiveData (pickup, the restaurant and when it serves) in the pickup row, once there is one
    com.ralnotra.orderv2.fulfillmentSelector.PickupRestaurantSelectionViewModelV2 pickupViewModel = mPickupViewModel;
    // 0x4c is 0x40 | 0x8 | 0x4: a full rebind, a new pickup view model, or a summary change.
    if ((dirtyFlags & 0x4cL) != 0) {
      if (pickupViewModel != null) {
        updateLiveDataRegistration(2, pickupViewModel.getSummaryLiveData());
        java.lang.String pickupViewModelSummaryGetValue = pickupViewModel.getSummaryLiveData().getValue();
        // A null summary, or a null pickupViewModel, leaves pickupTxt with the text it already
        // had.
        if (pickupViewModelSummaryGetValue != null) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTxt, pickupViewModelSummaryGetValue);
        }
      }
    }
    // Only the full-rebind bit attaches the listeners; they need no refresh because each reads
    // mFulfillmentViewModel when clicked.
    if ((dirtyFlags & 0x40L) != 0) {
      this.deliveryContainer.setOnClickListener(mCallback1);
      this.pickupContainer.setOnClickListener(mCallback2);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): deliveryViewModel.address
  // flag 1 (0x2L): deliveryViewModel.deliveryText
  // flag 2 (0x4L): pickupViewModel.summaryLiveData
  // flag 3 (0x8L): pickupViewModel
  // flag 4 (0x10L): deliveryViewModel
  // flag 5 (0x20L): fulfillmentViewModel
  // flag 6 (0x40L): null
  // flag mapping end
  //end
}

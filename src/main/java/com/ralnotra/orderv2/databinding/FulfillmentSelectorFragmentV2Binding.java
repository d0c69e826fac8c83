/*
 * Declares the typed handle for fulfillment_selector_fragment_v2: nine views found by id and three
 * nullable view model slots for pickup, delivery and the fulfillment choice. Each slot is written
 * only by its abstract setter, which the subclass implements to store the value and schedule a
 * rebind. The getters return the last value set, or null. Instances come from an inflate overload
 * or bind, all ending in the library with this layout's id, and the final view fields are set once
 * by the constructor.
 */
package com.ralnotra.orderv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.R;

/**
 * Binding of the fulfillment selector: the start-order header, the delivery choice with its address, fee/ETA and description, and the pickup choice with its summary (the restaurant and when it serves), under one content container.
 */
public abstract class FulfillmentSelectorFragmentV2Binding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's view array; no binding expression in the subclass writes
   * to it.
   */
  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView startOrderHeader;

  /**
   * The subclass attaches the delivery click listener to this container on a full rebind.
   */
  @NonNull
  public final android.widget.LinearLayout deliveryContainer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView deliveryTxt;

  /**
   * Filled from the delivery view model's address LiveData on each rebind that touches delivery.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView deliveryAddress;

  /**
   * Filled from the delivery view model's delivery text LiveData in the same rebind block as the
   * address.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView deliveryFeeEta;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView deliveryDescriptionTxt;

  /**
   * Receives the pickup click listener on a full rebind.
   */
  @NonNull
  public final android.widget.LinearLayout pickupContainer;

  /**
   * Shows the pickup summary, but is updated only when that LiveData holds a non-null value.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView pickupTxt;

  /**
   * Read by the subclass in executeBindings to fill the pickup summary.
   */
  @Bindable
  protected com.ralnotra.orderv2.fulfillmentSelector.PickupRestaurantSelectionViewModelV2 mPickupViewModel;

  /**
   * Source of the address and fee/ETA texts; when it is null, the subclass clears both views.
   */
  @Bindable
  protected com.ralnotra.orderv2.fulfillmentSelector.DeliverySelectionViewModelV2 mDeliveryViewModel;

  /**
   * Both row listeners read this at click time, so taps reach a newly set model without a rebind.
   */
  @Bindable
  protected com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2 mFulfillmentViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes.
   */
  protected FulfillmentSelectorFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentContainer, com.ralnotra.mcduikit.widget.McDTextView startOrderHeader, android.widget.LinearLayout deliveryContainer, com.ralnotra.mcduikit.widget.McDTextView deliveryTxt, com.ralnotra.mcduikit.widget.McDTextView deliveryAddress, com.ralnotra.mcduikit.widget.McDTextView deliveryFeeEta, com.ralnotra.mcduikit.widget.McDTextView deliveryDescriptionTxt, android.widget.LinearLayout pickupContainer, com.ralnotra.mcduikit.widget.McDTextView pickupTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.startOrderHeader = startOrderHeader;
    this.deliveryContainer = deliveryContainer;
    this.deliveryTxt = deliveryTxt;
    this.deliveryAddress = deliveryAddress;
    this.deliveryFeeEta = deliveryFeeEta;
    this.deliveryDescriptionTxt = deliveryDescriptionTxt;
    this.pickupContainer = pickupContainer;
    this.pickupTxt = pickupTxt;
  }

  /**
   * The subclass stores the value, marks the pickup bit and schedules a rebind.
   */
  public abstract void setPickupViewModel(@Nullable com.ralnotra.orderv2.fulfillmentSelector.PickupRestaurantSelectionViewModelV2 pickupViewModel);

  @Nullable
  public com.ralnotra.orderv2.fulfillmentSelector.PickupRestaurantSelectionViewModelV2 getPickupViewModel() {
    return mPickupViewModel;
  }

  /**
   * The subclass stores the value, marks the delivery bit and schedules a rebind.
   */
  public abstract void setDeliveryViewModel(@Nullable com.ralnotra.orderv2.fulfillmentSelector.DeliverySelectionViewModelV2 deliveryViewModel);

  @Nullable
  public com.ralnotra.orderv2.fulfillmentSelector.DeliverySelectionViewModelV2 getDeliveryViewModel() {
    return mDeliveryViewModel;
  }

  /**
   * The subclass stores the value and requests a rebind, although the listeners read it directly.
   */
  public abstract void setFulfillmentViewModel(@Nullable com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2 fulfillmentViewModel);

  @Nullable
  public com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectionViewModelV2 getFulfillmentViewModel() {
    return mFulfillmentViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static FulfillmentSelectorFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FulfillmentSelectorFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FulfillmentSelectorFragmentV2Binding>inflateInternal(inflater, R.layout.fulfillment_selector_fragment_v2, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so parent-derived layout parameters of the root are not
   * applied.
   */
  @NonNull
  public static FulfillmentSelectorFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FulfillmentSelectorFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FulfillmentSelectorFragmentV2Binding>inflateInternal(inflater, R.layout.fulfillment_selector_fragment_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FulfillmentSelectorFragmentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views of fulfillment_selector_fragment_v2.
   */
  @Deprecated
  public static FulfillmentSelectorFragmentV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FulfillmentSelectorFragmentV2Binding)bind(component, view, R.layout.fulfillment_selector_fragment_v2);
  }
}

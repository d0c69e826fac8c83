/*
 * Declares the binding type for an available point-of-delivery row. Four child views are exposed
 * as final fields, and one bindable AvailablePOD variable is kept in mAvailablePODItem. The
 * implementing class passes the views in through the constructor and implements
 * setAvailablePODItem, which writes that field; getAvailablePODItem reads it back. The static
 * inflate and bind overloads create or attach the binding for the pod_selection_list_item_v2
 * layout. When no component is given, they use DataBindingUtil's default component.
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
 * Binding of an available point-of-delivery row: its image with the selection animation, the row layout and the new-lane label.
 */
public abstract class PodSelectionListItemV2Binding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorNewPodTextView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView fulfilmentSelectorPodAnimationView;

  @NonNull
  public final android.widget.RelativeLayout fulfilmentSelectorPodImageLayout;

  @NonNull
  public final android.widget.RelativeLayout fulfilmentSelectorPodListParentLayout;

  @Bindable
  protected com.ralnotra.order.model.AvailablePOD mAvailablePODItem;

  /**
   * Receives the views in the order the implementing class reads them from its bindings array,
   * slots 1 to 4.
   */
  protected PodSelectionListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorNewPodTextView, com.airbnb.lottie.LottieAnimationView fulfilmentSelectorPodAnimationView, android.widget.RelativeLayout fulfilmentSelectorPodImageLayout, android.widget.RelativeLayout fulfilmentSelectorPodListParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fulfilmentSelectorNewPodTextView = fulfilmentSelectorNewPodTextView;
    this.fulfilmentSelectorPodAnimationView = fulfilmentSelectorPodAnimationView;
    this.fulfilmentSelectorPodImageLayout = fulfilmentSelectorPodImageLayout;
    this.fulfilmentSelectorPodListParentLayout = fulfilmentSelectorPodListParentLayout;
  }

  /**
   * Abstract so the implementation can also set its dirty bit and request a rebind, not just store
   * the value.
   */
  public abstract void setAvailablePODItem(@Nullable com.ralnotra.order.model.AvailablePOD availablePODItem);

  @Nullable
  public com.ralnotra.order.model.AvailablePOD getAvailablePODItem() {
    // Returns the last item set, or null before any set; it never reads the views.
    return mAvailablePODItem;
  }

  @NonNull
  public static PodSelectionListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodSelectionListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so the inflater does any attaching.
    return ViewDataBinding.<PodSelectionListItemV2Binding>inflateInternal(inflater, R.layout.pod_selection_list_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PodSelectionListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodSelectionListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<PodSelectionListItemV2Binding>inflateInternal(inflater, R.layout.pod_selection_list_item_v2, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads without one.
   */
  public static PodSelectionListItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodSelectionListItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (PodSelectionListItemV2Binding)bind(component, view, R.layout.pod_selection_list_item_v2);
  }
}

/*
 * Declares the binding type for an unavailable point-of-delivery row. Five child views, two
 * LinearLayouts and three text views, are exposed as final fields. One bindable variable is kept
 * in mUnavailablePODItem. It reuses the AvailablePOD model type under its own name and BR id,
 * unavailablePODItem. The implementing class passes the views to the constructor and implements
 * the setter. The static inflate and bind overloads build or attach the binding for the
 * pod_unavailable_list_item_v2 layout, using DataBindingUtil's default component when none is
 * given.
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
 * Binding of an unavailable point-of-delivery row: the closed layout with its text and hours, and the description layout with the unavailable message.
 */
public abstract class PodUnavailableListItemV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout fulfilmentSelectorPodCloseDescLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorPodCloseHourTextView;

  @NonNull
  public final android.widget.LinearLayout fulfilmentSelectorPodCloseLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorPodCloseTextView;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorPodUnavailableTextView;

  /**
   * Holds the last item given to setUnavailablePODItem, or null until then. It is protected so the
   * implementing class writes it.
   */
  @Bindable
  protected com.ralnotra.order.model.AvailablePOD mUnavailablePODItem;

  /**
   * Receives the views in the implementing class's slot order, 1 to 5, so the argument order must
   * match its sViewsWithIds entries.
   */
  protected PodUnavailableListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout fulfilmentSelectorPodCloseDescLayout, com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorPodCloseHourTextView, android.widget.LinearLayout fulfilmentSelectorPodCloseLayout, com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorPodCloseTextView, com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorPodUnavailableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fulfilmentSelectorPodCloseDescLayout = fulfilmentSelectorPodCloseDescLayout;
    this.fulfilmentSelectorPodCloseHourTextView = fulfilmentSelectorPodCloseHourTextView;
    this.fulfilmentSelectorPodCloseLayout = fulfilmentSelectorPodCloseLayout;
    this.fulfilmentSelectorPodCloseTextView = fulfilmentSelectorPodCloseTextView;
    this.fulfilmentSelectorPodUnavailableTextView = fulfilmentSelectorPodUnavailableTextView;
  }

  /**
   * Abstract so the implementation can also set its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setUnavailablePODItem(@Nullable com.ralnotra.order.model.AvailablePOD unavailablePODItem);

  @Nullable
  public com.ralnotra.order.model.AvailablePOD getUnavailablePODItem() {
    // Returns the stored item without reading any view, so it reflects the last set call even
    // before a binding pass runs.
    return mUnavailablePODItem;
  }

  @NonNull
  public static PodUnavailableListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodUnavailableListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so the inflater does any attaching.
    return ViewDataBinding.<PodUnavailableListItemV2Binding>inflateInternal(inflater, R.layout.pod_unavailable_list_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PodUnavailableListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PodUnavailableListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<PodUnavailableListItemV2Binding>inflateInternal(inflater, R.layout.pod_unavailable_list_item_v2, null, false, component);
  }

  public static PodUnavailableListItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodUnavailableListItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (PodUnavailableListItemV2Binding)bind(component, view, R.layout.pod_unavailable_list_item_v2);
  }
}

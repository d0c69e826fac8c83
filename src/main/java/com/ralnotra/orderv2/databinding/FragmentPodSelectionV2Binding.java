/*
 * Declares the typed binding for the pickup option list layout: the continue button, the header
 * text and the recycler view, plus one bindable variable, the fulfillment selection view model. A
 * concrete subclass implements setFulFillmentSelectionVM and turns the view model into listeners
 * and view state. Instances come from the static inflate and bind methods, which all use the same
 * layout resource.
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
 * Binding of the pickup option list: the header, the list of pods and the continue button.
 */
public abstract class FragmentPodSelectionV2Binding extends ViewDataBinding {
  /**
   * The subclass sets its click listener and enabled state from the view model.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorContinueButton;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorHeaderTextView;

  /**
   * The subclass configures it from the view model's rvConfig through a static binder.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fulfilmentSelectorRecyclerView;

  /**
   * Written only by the setter and returned unchanged by the getter, so it is null until set.
   */
  @Bindable
  protected com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 mFulFillmentSelectionVM;

  /**
   * Receives the resolved views; _localFieldCount goes straight to the base class for observable
   * field tracking.
   */
  protected FragmentPodSelectionV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorContinueButton, com.ralnotra.mcduikit.widget.McDTextView fulfilmentSelectorHeaderTextView, androidx.recyclerview.widget.RecyclerView fulfilmentSelectorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fulfilmentSelectorContinueButton = fulfilmentSelectorContinueButton;
    this.fulfilmentSelectorHeaderTextView = fulfilmentSelectorHeaderTextView;
    this.fulfilmentSelectorRecyclerView = fulfilmentSelectorRecyclerView;
  }

  public abstract void setFulFillmentSelectionVM(@Nullable com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 fulFillmentSelectionVM);

  @Nullable
  public com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2 getFulFillmentSelectionVM() {
    return mFulFillmentSelectionVM;
  }

  /**
   * Uses the default binding component; with attachToRoot true the root is also added to root.
   */
  @NonNull
  public static FragmentPodSelectionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit binding component variant, passed on to binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentPodSelectionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodSelectionV2Binding>inflateInternal(inflater, R.layout.fragment_pod_selection_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentPodSelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodSelectionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodSelectionV2Binding>inflateInternal(inflater, R.layout.fragment_pod_selection_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from the pickup option list layout; the cast assumes that
   * layout.
   */
  public static FragmentPodSelectionV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodSelectionV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPodSelectionV2Binding)bind(component, view, R.layout.fragment_pod_selection_v2);
  }
}

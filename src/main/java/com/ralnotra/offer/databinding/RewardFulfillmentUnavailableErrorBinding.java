/*
 * Inflates or binds the reward_fulfillment_unavailable_error layout through the data binding
 * library and exposes none of the layout's views. Overloads without a component use the library's
 * default one, and overloads without a parent inflate unattached. The four- and two-argument forms
 * are the ones that call inflateInternal.
 */
package com.ralnotra.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.offer.R;

/**
 * Binding of the notice shown on the offer detail screen when the offer cannot be had through any
 * fulfilment the restaurant offers; it binds no variables and names no views.
 */
public abstract class RewardFulfillmentUnavailableErrorBinding extends ViewDataBinding {
  /**
   * Only hands its arguments to the base, where the field count sizes the table of observed
   * fields.
   */
  protected RewardFulfillmentUnavailableErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RewardFulfillmentUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardFulfillmentUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has no effect when root is null.
    return ViewDataBinding.<RewardFulfillmentUnavailableErrorBinding>inflateInternal(inflater, R.layout.reward_fulfillment_unavailable_error, root, attachToRoot, component);
  }

  @NonNull
  public static RewardFulfillmentUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardFulfillmentUnavailableErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardFulfillmentUnavailableErrorBinding>inflateInternal(inflater, R.layout.reward_fulfillment_unavailable_error, null, false, component);
  }

  public static RewardFulfillmentUnavailableErrorBinding bind(@NonNull View view) {
    // Falls back to the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardFulfillmentUnavailableErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry this layout, and the returned binding is cast to this type.
    return (RewardFulfillmentUnavailableErrorBinding)bind(component, view, R.layout.reward_fulfillment_unavailable_error);
  }
}

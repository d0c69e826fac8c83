/*
 * Typed binding for the one_app_home_delivery_fragment layout. It exposes two LinearLayout
 * containers, one for the status card and one for the delivery status. The class declares no
 * bindable variables, so content is added to these containers by callers. The inflate and bind
 * overloads create or attach the binding, and those without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of the home delivery hero: the status card goes in its container.
 */
public abstract class OneAppHomeDeliveryFragmentBinding extends ViewDataBinding {
  /**
   * The implementing class fills this from slot 1 of the mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout statusCardContainer;

  /**
   * The implementing class fills this from slot 2 of the mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout deliveryStatusContainer;

  /**
   * The delivery status container comes before the status card container here, the reverse of the
   * field order. Because both parameters share a type, a swap would compile without error.
   */
  protected OneAppHomeDeliveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout deliveryStatusContainer, android.widget.LinearLayout statusCardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryStatusContainer = deliveryStatusContainer;
    this.statusCardContainer = statusCardContainer;
  }

  @NonNull
  public static OneAppHomeDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static OneAppHomeDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through as given.
    return ViewDataBinding.<OneAppHomeDeliveryFragmentBinding>inflateInternal(inflater, R.layout.one_app_home_delivery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OneAppHomeDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneAppHomeDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root is returned detached.
    return ViewDataBinding.<OneAppHomeDeliveryFragmentBinding>inflateInternal(inflater, R.layout.one_app_home_delivery_fragment, null, false, component);
  }

  public static OneAppHomeDeliveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneAppHomeDeliveryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is bound to another binding type.
    return (OneAppHomeDeliveryFragmentBinding)bind(component, view, R.layout.one_app_home_delivery_fragment);
  }
}

/*
 * Gives the choose-delivery layout a typed binding with no view fields or variables, only
 * factories. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads reach
 * ViewDataBinding with the activity_choose_delivery layout id.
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
 * Binding of the choose-delivery screen (no views of it are looked up or bound).
 */
public abstract class ActivityChooseDeliveryBinding extends ViewDataBinding {
  /**
   * Only code in this package or a subclass can construct it, and the arguments go straight to
   * ViewDataBinding.
   */
  protected ActivityChooseDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseDeliveryBinding>inflateInternal(inflater, R.layout.activity_choose_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // the screen itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseDeliveryBinding>inflateInternal(inflater, R.layout.activity_choose_delivery, null, false, component);
  }

  public static ActivityChooseDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id to this type; unlike
    // inflate, the result isn't marked non-null.
    return (ActivityChooseDeliveryBinding)bind(component, view, R.layout.activity_choose_delivery);
  }
}

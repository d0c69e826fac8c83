/*
 * Declares the three text views of the delivery error card and its @Bindable click-handler slot.
 * The slot is typed to OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler, not to the tile
 * handler used by the flex status tiles. Static factories inflate
 * R.layout.fragment_home_dashboard_delivery_error or bind an existing view. The overloads without
 * a component fetch DataBindingUtil's default component and delegate to the deprecated versions. A
 * concrete subclass passes in the views and implements setClickHandler.
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of the delivery status card "fragment_home_dashboard_delivery_error" of the home delivery hero: tracking opens the order tracker, help opens the FAQ.
 */
public abstract class FragmentHomeDashboardDeliveryErrorBinding extends ViewDataBinding {
  /**
   * These are final view references, set once in the constructor from the views the concrete
   * binding located.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvOrderStatus;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvTrackOrder;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView tvGetHelp;

  @Bindable
  protected com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler mClickHandler;

  /**
   * The view parameters come in alphabetical order (tvGetHelp, tvOrderStatus, tvTrackOrder), not
   * field order, and subclasses must match it.
   */
  protected FragmentHomeDashboardDeliveryErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView tvGetHelp, com.ralnotra.mcduikit.widget.McDTextView tvOrderStatus, com.ralnotra.mcduikit.widget.McDTextView tvTrackOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetHelp = tvGetHelp;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTrackOrder = tvTrackOrder;
  }

  /**
   * Declared here so callers can set the handler through this type; getClickHandler reads
   * mClickHandler back.
   */
  public abstract void setClickHandler(@Nullable com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler clickHandler);

  @Nullable
  public com.ralnotra.homedashboard.fragment.OneAppHomeDeliveryFragment.OneAppHomeDeliveryClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentHomeDashboardDeliveryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeDashboardDeliveryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardDeliveryErrorBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard_delivery_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the view itself.
   */
  @NonNull
  public static FragmentHomeDashboardDeliveryErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDashboardDeliveryErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardDeliveryErrorBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard_delivery_error, null, false, component);
  }

  /**
   * The cast in the delegated overload holds only for a view inflated from the delivery error
   * layout.
   */
  public static FragmentHomeDashboardDeliveryErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDashboardDeliveryErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeDashboardDeliveryErrorBinding)bind(component, view, R.layout.fragment_home_dashboard_delivery_error);
  }
}

/*
 * Holds the container and message text view of the layout_dashboard_unavailable layout as fixed
 * public fields, and supplies the usual inflate and bind factories for that layout. The overloads
 * without a component use DataBindingUtil's default component. Every path ends in ViewDataBinding,
 * which yields the concrete subclass with both views already found. There are no bindable
 * variables here, so any change to the message has to go through the exposed text view.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of a section's outage message (layout_dashboard_unavailable): shown when the store or delivery does not support loyalty.
 */
public abstract class LayoutDashboardUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout deliveryOutageError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardDeliveryOutageError;

  /**
   * The subclass supplies the container first and then the text view, matching its slots 1 and 2.
   */
  protected LayoutDashboardUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout deliveryOutageError, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardDeliveryOutageError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryOutageError = deliveryOutageError;
    this.loyaltyDashboardDeliveryOutageError = loyaltyDashboardDeliveryOutageError;
  }

  @NonNull
  public static LayoutDashboardUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here, so this layout decides what the two fields refer
    // to.
    return ViewDataBinding.<LayoutDashboardUnavailableBinding>inflateInternal(inflater, R.layout.layout_dashboard_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned view stays detached until a caller adds it.
    return ViewDataBinding.<LayoutDashboardUnavailableBinding>inflateInternal(inflater, R.layout.layout_dashboard_unavailable, null, false, component);
  }

  public static LayoutDashboardUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_dashboard_unavailable inflation for the cast to hold.
    return (LayoutDashboardUnavailableBinding)bind(component, view, R.layout.layout_dashboard_unavailable);
  }
}

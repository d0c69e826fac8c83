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
 * Binding of a section's outage message (store_unsupported_loyalty_toast): shown when the store or delivery does not support loyalty.
 */
public abstract class StoreUnsupportedLoyaltyToastBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout deliveryOutageError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardDeliveryOutageError;

  protected StoreUnsupportedLoyaltyToastBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout deliveryOutageError, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardDeliveryOutageError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryOutageError = deliveryOutageError;
    this.loyaltyDashboardDeliveryOutageError = loyaltyDashboardDeliveryOutageError;
  }

  @NonNull
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreUnsupportedLoyaltyToastBinding>inflateInternal(inflater, R.layout.store_unsupported_loyalty_toast, root, attachToRoot, component);
  }

  @NonNull
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreUnsupportedLoyaltyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StoreUnsupportedLoyaltyToastBinding>inflateInternal(inflater, R.layout.store_unsupported_loyalty_toast, null, false, component);
  }

  public static StoreUnsupportedLoyaltyToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreUnsupportedLoyaltyToastBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreUnsupportedLoyaltyToastBinding)bind(component, view, R.layout.store_unsupported_loyalty_toast);
  }
}

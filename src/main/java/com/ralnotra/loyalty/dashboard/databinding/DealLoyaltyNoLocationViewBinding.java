/*
 * Holds the no-location layout's text view and the plain View named viewTopDivider, both final and
 * assigned once. Callers inflate deal_loyalty_no_location_view through the inflate overloads or
 * wrap an inflated root with bind; every overload without a component hands DataBindingUtil's
 * default component to a deprecated one.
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

public abstract class DealLoyaltyNoLocationViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllNoLocationText;

  @NonNull
  public final android.view.View viewTopDivider;

  /**
   * Arguments arrive in the order the Impl reads its slots: slot 1 is the text view and slot 2 the
   * divider.
   */
  protected DealLoyaltyNoLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllNoLocationText,
      android.view.View viewTopDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyViewAllNoLocationText = loyaltyViewAllNoLocationText;
    this.viewTopDivider = viewTopDivider;
  }

  @NonNull
  public static DealLoyaltyNoLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyNoLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyNoLocationViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_no_location_view, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltyNoLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyNoLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned view is not attached, and its XML layout params are not resolved against any
    // container.
    return ViewDataBinding.<DealLoyaltyNoLocationViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_no_location_view, null, false, component);
  }

  public static DealLoyaltyNoLocationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyNoLocationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of deal_loyalty_no_location_view.
    return (DealLoyaltyNoLocationViewBinding)bind(component, view, R.layout.deal_loyalty_no_location_view);
  }
}

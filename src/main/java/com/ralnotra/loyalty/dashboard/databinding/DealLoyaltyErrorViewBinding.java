/*
 * Holds the two text views of the error-state layout, both final and set once in the constructor.
 * Callers get the binding by inflating deal_loyalty_error_view through the inflate overloads or by
 * wrapping an already inflated root through bind; overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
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

public abstract class DealLoyaltyErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllErrorText;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRetryButton;

  /**
   * Parameter order fixes which view becomes which field; the Impl passes slot 1 as
   * loyaltyViewAllErrorText and slot 2 as loyaltyViewAllRetryButton.
   */
  protected DealLoyaltyErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllErrorText,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRetryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyViewAllErrorText = loyaltyViewAllErrorText;
    this.loyaltyViewAllRetryButton = loyaltyViewAllRetryButton;
  }

  @NonNull
  public static DealLoyaltyErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, inflating into root and adding the view to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyErrorViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltyErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyErrorViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_error_view, null, false, component);
  }

  public static DealLoyaltyErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of deal_loyalty_error_view.
    return (DealLoyaltyErrorViewBinding)bind(component, view, R.layout.deal_loyalty_error_view);
  }
}

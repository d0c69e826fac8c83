/*
 * Exposes three views of deal_loyalty_reward_points_header as final fields set once by the
 * constructor. Instances are made by the inflate overloads, which inflate that layout and return
 * its binding, or by bind, which wraps a root already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component on to its deprecated counterpart.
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
 * Binding of a points tier or ready-to-redeem header of the view-all list (deal_loyalty_reward_points_header): its title and lock icon.
 */
public abstract class DealLoyaltyRewardPointsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout loyaltyViewAllPointsLockContainer;

  @NonNull
  public final android.widget.ImageView loyaltyViewAllPointsLockImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPointsTitle;

  /**
   * Parameters arrive in slot order from the Impl: slot 1 is the container, slot 2 the image and
   * slot 3 the title.
   */
  protected DealLoyaltyRewardPointsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout loyaltyViewAllPointsLockContainer, android.widget.ImageView loyaltyViewAllPointsLockImage, com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPointsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyViewAllPointsLockContainer = loyaltyViewAllPointsLockContainer;
    this.loyaltyViewAllPointsLockImage = loyaltyViewAllPointsLockImage;
    this.loyaltyViewAllPointsTitle = loyaltyViewAllPointsTitle;
  }

  @NonNull
  public static DealLoyaltyRewardPointsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view joins root only when attachToRoot is true, and
    // otherwise root just supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DealLoyaltyRewardPointsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyRewardPointsHeaderBinding>inflateInternal(inflater, R.layout.deal_loyalty_reward_points_header, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltyRewardPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component: no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyRewardPointsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the header's XML layout params are not resolved against any container.
    return ViewDataBinding.<DealLoyaltyRewardPointsHeaderBinding>inflateInternal(inflater, R.layout.deal_loyalty_reward_points_header, null, false, component);
  }

  public static DealLoyaltyRewardPointsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyRewardPointsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of deal_loyalty_reward_points_header.
    return (DealLoyaltyRewardPointsHeaderBinding)bind(component, view, R.layout.deal_loyalty_reward_points_header);
  }
}

/*
 * Declares the public view fields and bindable variables of the activity_deal_loyalty layout,
 * while ActivityDealLoyaltyBindingImpl supplies the setters and the binding pass. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_deal_loyalty and return a binding of this type. Callers then pass values to
 * setArchPassVisible and setClickListener. Two fields, archPassLayout and qrBannerLayout, are
 * bindings of included layouts rather than views, so their own variables are reached through them.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the rewards and deals hub (activity_deal_loyalty).
 */
public abstract class ActivityDealLoyaltyBinding extends ViewDataBinding {
  /**
   * Binding of the included store_unsupported_loyalty_toast layout; the Impl pushes the arch-pass
   * visibility and the click listener into it.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.StoreUnsupportedLoyaltyToastBinding archPassLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView coinExplosionView;

  @NonNull
  public final android.widget.LinearLayout dashboardContainer;

  @NonNull
  public final android.widget.FrameLayout dealLoyaltyLayout;

  @NonNull
  public final android.widget.LinearLayout fullScreenContainer;

  /**
   * Binding of the included qr_code_banner layout; it receives the same click listener as
   * archPassLayout.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.QrCodeBannerBinding qrBannerLayout;

  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * Last value passed to setArchPassVisible, null until set; getArchPassVisible returns it
   * unchanged.
   */
  @Bindable
  protected java.lang.Boolean mArchPassVisible;

  /**
   * Last value passed to setClickListener; one instance is shared by both included bindings during
   * a binding pass.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Stores the views and child bindings already found by the Impl's mapBindings call;
   * _localFieldCount tells the base class how many observed fields to track, 2 here for the two
   * included bindings.
   */
  protected ActivityDealLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.loyalty.dashboard.databinding.StoreUnsupportedLoyaltyToastBinding archPassLayout, com.airbnb.lottie.LottieAnimationView coinExplosionView, android.widget.LinearLayout dashboardContainer, android.widget.FrameLayout dealLoyaltyLayout, android.widget.LinearLayout fullScreenContainer, com.ralnotra.loyalty.dashboard.databinding.QrCodeBannerBinding qrBannerLayout, android.widget.FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archPassLayout = archPassLayout;
    this.coinExplosionView = coinExplosionView;
    this.dashboardContainer = dashboardContainer;
    this.dealLoyaltyLayout = dealLoyaltyLayout;
    this.fullScreenContainer = fullScreenContainer;
    this.qrBannerLayout = qrBannerLayout;
    this.rootView = rootView;
  }

  public abstract void setArchPassVisible(@Nullable java.lang.Boolean archPassVisible);

  @Nullable
  public java.lang.Boolean getArchPassVisible() {
    return mArchPassVisible;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityDealLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityDealLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDealLoyaltyBinding>inflateInternal(inflater, R.layout.activity_deal_loyalty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDealLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDealLoyaltyBinding>inflateInternal(inflater, R.layout.activity_deal_loyalty, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_deal_loyalty, using the default component.
   */
  public static ActivityDealLoyaltyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDealLoyaltyBinding)bind(component, view, R.layout.activity_deal_loyalty);
  }
}

/*
 * Supplies the static entry points that inflate the offer detail base layout or attach to an
 * existing view of it, each returning this binding type. Every overload without a component passes
 * the default component from DataBindingUtil. The Object-typed overloads do the actual inflating
 * or binding for the layout id.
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
 * Binding of the loyalty offer detail screen's base (fragment_loyalty_offer_detail_base_screen).
 */
public abstract class FragmentLoyaltyOfferDetailBaseScreenBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; the local field count goes straight to ViewDataBinding.
   */
  protected FragmentLoyaltyOfferDetailBaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into the given parent, adding the root to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLoyaltyOfferDetailBaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentLoyaltyOfferDetailBaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyOfferDetailBaseScreenBinding>inflateInternal(inflater, R.layout.fragment_loyalty_offer_detail_base_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentLoyaltyOfferDetailBaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyOfferDetailBaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyOfferDetailBaseScreenBinding>inflateInternal(inflater, R.layout.fragment_loyalty_offer_detail_base_screen, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentLoyaltyOfferDetailBaseScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyOfferDetailBaseScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentLoyaltyOfferDetailBaseScreenBinding)bind(component, view, R.layout.fragment_loyalty_offer_detail_base_screen);
  }
}

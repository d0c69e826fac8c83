/*
 * Gives a typed handle on the deals_loyalty_view_all_shimmer_item layout, which exposes no child
 * views and declares no variables. Its static inflate and bind overloads differ only in whether
 * they take a component and a parent. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the ones that pass the layout id to ViewDataBinding.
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

public abstract class DealsLoyaltyViewAllShimmerItemBinding extends ViewDataBinding {


  /**
   * Takes no view fields because no view in the layout has an id; only the root is held, and the
   * concrete subclass holds it.
   */
  protected DealsLoyaltyViewAllShimmerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static DealsLoyaltyViewAllShimmerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsLoyaltyViewAllShimmerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsLoyaltyViewAllShimmerItemBinding>inflateInternal(inflater, R.layout.deals_loyalty_view_all_shimmer_item, root, attachToRoot, component);
  }

  @NonNull
  public static DealsLoyaltyViewAllShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsLoyaltyViewAllShimmerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so no container layout parameters apply to the root.
    return ViewDataBinding.<DealsLoyaltyViewAllShimmerItemBinding>inflateInternal(inflater, R.layout.deals_loyalty_view_all_shimmer_item, null, false, component);
  }

  public static DealsLoyaltyViewAllShimmerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsLoyaltyViewAllShimmerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns for this layout id.
    return (DealsLoyaltyViewAllShimmerItemBinding)bind(component, view, R.layout.deals_loyalty_view_all_shimmer_item);
  }
}

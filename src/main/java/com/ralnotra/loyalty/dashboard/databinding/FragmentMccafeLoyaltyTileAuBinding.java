/*
 * Supplies static methods that inflate the tile layout or bind an existing view of it, returning
 * this binding type. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated Object-typed overloads. Those call into ViewDataBinding with this
 * layout's id.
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
 * Binding of the cafe loyalty tile (McCafeLoyaltyTileFragmentAU) (fragment_mccafe_loyalty_tile_au).
 */
public abstract class FragmentMccafeLoyaltyTileAuBinding extends ViewDataBinding {
  /**
   * The constructor is for subclasses only; the class holds no view fields, so only the base state
   * is set.
   */
  protected FragmentMccafeLoyaltyTileAuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated root is added to the parent or the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMccafeLoyaltyTileAuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentMccafeLoyaltyTileAuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMccafeLoyaltyTileAuBinding>inflateInternal(inflater, R.layout.fragment_mccafe_loyalty_tile_au, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMccafeLoyaltyTileAuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMccafeLoyaltyTileAuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMccafeLoyaltyTileAuBinding>inflateInternal(inflater, R.layout.fragment_mccafe_loyalty_tile_au, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentMccafeLoyaltyTileAuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMccafeLoyaltyTileAuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (FragmentMccafeLoyaltyTileAuBinding)bind(component, view, R.layout.fragment_mccafe_loyalty_tile_au);
  }
}

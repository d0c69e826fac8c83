/*
 * Binding type for the curbside order hero layout; it exposes no views or variables, only
 * factories. The inflate overloads without a component look up DataBindingUtil's default component
 * and delegate to the deprecated versions. Those pass
 * R.layout.fragment_home_dashboard_curbside_order_hero to inflateInternal, and bind does the same
 * for an existing view.
 */
package com.ralnotra.homedashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.homedashboard.R;

/**
 * Binding of the curbside order hero layout, which the module mapper names (no screen inflates it).
 */
public abstract class FragmentHomeDashboardCurbsideOrderHeroBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the concrete binding passes a local field count of 0.
   */
  protected FragmentHomeDashboardCurbsideOrderHeroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only uses root's layout
   * params.
   */
  @NonNull
  public static FragmentHomeDashboardCurbsideOrderHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeDashboardCurbsideOrderHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardCurbsideOrderHeroBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard_curbside_order_hero, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentHomeDashboardCurbsideOrderHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDashboardCurbsideOrderHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDashboardCurbsideOrderHeroBinding>inflateInternal(inflater, R.layout.fragment_home_dashboard_curbside_order_hero, null, false, component);
  }

  /**
   * The view must come from the curbside hero layout for the cast in the next overload to hold.
   */
  public static FragmentHomeDashboardCurbsideOrderHeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDashboardCurbsideOrderHeroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeDashboardCurbsideOrderHeroBinding)bind(component, view, R.layout.fragment_home_dashboard_curbside_order_hero);
  }
}

/*
 * Wraps the loyalty_no_history_view layout in a binding that keeps no child view fields and no
 * variables, so callers reach its views only through the inherited root. The overloads that omit a
 * component look up DataBindingUtil's default component and forward it. Every path passes this
 * layout's resource id to the library's inflateInternal or bind.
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
 * Binding of the points history's empty state (loyalty_no_history_view).
 */
public abstract class LoyaltyNoHistoryViewBinding extends ViewDataBinding {
  /**
   * Receives the root from the concrete subclass and forwards everything to ViewDataBinding, as
   * there are no fields to set.
   */
  protected LoyaltyNoHistoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Pass attachToRoot true to add the inflated view to root at once; with false, root only lends
   * layout parameters.
   */
  @NonNull
  public static LoyaltyNoHistoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LoyaltyNoHistoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyNoHistoryViewBinding>inflateInternal(inflater, R.layout.loyalty_no_history_view, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyNoHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyNoHistoryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyNoHistoryViewBinding>inflateInternal(inflater, R.layout.loyalty_no_history_view, null, false, component);
  }

  /**
   * Use this for a view that already exists, such as one inflated elsewhere from the same layout.
   */
  public static LoyaltyNoHistoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyNoHistoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltyNoHistoryViewBinding)bind(component, view, R.layout.loyalty_no_history_view);
  }
}

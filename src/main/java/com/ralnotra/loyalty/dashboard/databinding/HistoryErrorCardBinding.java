/*
 * Offers static factories for the history_error_card layout. Unlike the error bindings that expose
 * views, it has no view fields, so callers reach its content only through getRoot(). The overloads
 * without a component fall back to DataBindingUtil's default component and lead into
 * ViewDataBinding's inflate or bind with this layout.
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
 * Binding of the points history's error card (history_error_card).
 */
public abstract class HistoryErrorCardBinding extends ViewDataBinding {
  /**
   * Only the component, root and observed-field count are forwarded, since there are no views to
   * store.
   */
  protected HistoryErrorCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistoryErrorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static HistoryErrorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<HistoryErrorCardBinding>inflateInternal(inflater, R.layout.history_error_card, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryErrorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Called with no parent, so the returned root is detached.
    return ViewDataBinding.<HistoryErrorCardBinding>inflateInternal(inflater, R.layout.history_error_card, null, false, component);
  }

  public static HistoryErrorCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryErrorCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from history_error_card for the cast to hold.
    return (HistoryErrorCardBinding)bind(component, view, R.layout.history_error_card);
  }
}

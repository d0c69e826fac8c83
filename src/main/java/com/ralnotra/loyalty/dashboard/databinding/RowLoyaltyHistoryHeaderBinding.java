/*
 * Gives callers two ways to get a binding for the row_loyalty_history_header layout: inflate a new
 * header row, or bind a view already inflated. The inflate overloads all end in inflateInternal
 * with that layout id, and the bind overloads look the layout up for a given view. The overloads
 * without a component supply DataBindingUtil's default, so they equal the deprecated overloads
 * called with it. No views or variables are exposed beyond the root that the base class keeps.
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
 * Binding of the points history's header row (row_loyalty_history_header).
 */
public abstract class RowLoyaltyHistoryHeaderBinding extends ViewDataBinding {
  protected RowLoyaltyHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowLoyaltyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters whether or not the header is attached; attachToRoot controls
    // only whether it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RowLoyaltyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLoyaltyHistoryHeaderBinding>inflateInternal(inflater, R.layout.row_loyalty_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowLoyaltyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoyaltyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent and false leaves the header detached and without parent layout
    // parameters.
    return ViewDataBinding.<RowLoyaltyHistoryHeaderBinding>inflateInternal(inflater, R.layout.row_loyalty_history_header, null, false, component);
  }

  public static RowLoyaltyHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoyaltyHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view; the view should be the root of a
    // row_loyalty_history_header layout, since the result is cast to this type.
    return (RowLoyaltyHistoryHeaderBinding)bind(component, view, R.layout.row_loyalty_history_header);
  }
}

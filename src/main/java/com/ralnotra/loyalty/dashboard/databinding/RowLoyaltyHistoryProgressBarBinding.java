/*
 * Gives callers two ways to get a binding for the points history loading row,
 * row_loyalty_history_progress_bar: inflate a new row, or bind an existing view. Every inflate
 * overload ends in inflateInternal with that layout id, and the bind overloads look the same id up
 * for a given view. Overloads without a component use DataBindingUtil's default component,
 * matching the deprecated forms called with that value. The class exposes no child views or
 * variables, so a caller gets just the root through the base class.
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
 * Binding of the points history's loading row (LoyaltyHistoryAdapter) (row_loyalty_history_progress_bar).
 */
public abstract class RowLoyaltyHistoryProgressBarBinding extends ViewDataBinding {
  protected RowLoyaltyHistoryProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowLoyaltyHistoryProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still shapes the row's layout parameters but does not
    // receive the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RowLoyaltyHistoryProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLoyaltyHistoryProgressBarBinding>inflateInternal(inflater, R.layout.row_loyalty_history_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RowLoyaltyHistoryProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoyaltyHistoryProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached row with no parent layout parameters, which the
    // caller must add to a container.
    return ViewDataBinding.<RowLoyaltyHistoryProgressBarBinding>inflateInternal(inflater, R.layout.row_loyalty_history_progress_bar, null, false, component);
  }

  public static RowLoyaltyHistoryProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoyaltyHistoryProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the view should be the root of
    // row_loyalty_history_progress_bar, since the result is cast to this type.
    return (RowLoyaltyHistoryProgressBarBinding)bind(component, view, R.layout.row_loyalty_history_progress_bar);
  }
}

/*
 * Gives callers two ways to get a binding for the points history item row, a layout that holds a
 * disclaimer, a month header, a coin image and description, date-time and points text. Each
 * inflate overload ends in inflateInternal with row_loyalty_history_item, and each bind overload
 * looks up the same layout for an existing view. The constructor takes the six child views in a
 * fixed order and stores them in final public fields, so callers fill the row by writing to those
 * views directly. The overloads without a component use DataBindingUtil's default.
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
 * Binding of a row of the points history (LoyaltyHistoryAdapter) (row_loyalty_history_item).
 */
public abstract class RowLoyaltyHistoryItemBinding extends ViewDataBinding {
  /**
   * The public final view fields are set once in the constructor and are never null for a mapped
   * layout, so adapters can read them without checks.
   */
  @NonNull
  public final android.widget.TextView loyaltyHistoryDisclaimer;

  @NonNull
  public final android.widget.TextView loyaltyHistoryMonthHeader;

  @NonNull
  public final android.widget.ImageView loyaltyHistoryItemCoin;

  @NonNull
  public final android.widget.TextView loyaltyHistoryItemDescription;

  @NonNull
  public final android.widget.TextView loyaltyHistoryItemDateTime;

  @NonNull
  public final android.widget.TextView loyaltyHistoryItemPoints;

  /**
   * The argument order must match the order in which the subclass casts the bindings array slots 1
   * to 6; swapping two arguments of the same type would compile but wire the wrong view.
   */
  protected RowLoyaltyHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView loyaltyHistoryDisclaimer, android.widget.TextView loyaltyHistoryMonthHeader, android.widget.ImageView loyaltyHistoryItemCoin, android.widget.TextView loyaltyHistoryItemDescription, android.widget.TextView loyaltyHistoryItemDateTime, android.widget.TextView loyaltyHistoryItemPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyHistoryDisclaimer = loyaltyHistoryDisclaimer;
    this.loyaltyHistoryMonthHeader = loyaltyHistoryMonthHeader;
    this.loyaltyHistoryItemCoin = loyaltyHistoryItemCoin;
    this.loyaltyHistoryItemDescription = loyaltyHistoryItemDescription;
    this.loyaltyHistoryItemDateTime = loyaltyHistoryItemDateTime;
    this.loyaltyHistoryItemPoints = loyaltyHistoryItemPoints;
  }

  @NonNull
  public static RowLoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RowLoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row joins root; root still supplies layout parameters for
    // the row.
    return ViewDataBinding.<RowLoyaltyHistoryItemBinding>inflateInternal(inflater, R.layout.row_loyalty_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowLoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is built with no parent and left unattached, so it has no parent layout parameters
    // until added.
    return ViewDataBinding.<RowLoyaltyHistoryItemBinding>inflateInternal(inflater, R.layout.row_loyalty_history_item, null, false, component);
  }

  public static RowLoyaltyHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoyaltyHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class; the view should be the root of
    // row_loyalty_history_item for the cast to succeed.
    return (RowLoyaltyHistoryItemBinding)bind(component, view, R.layout.row_loyalty_history_item);
  }
}

/*
 * Holds the five view handles of the deal row layout, each final and assigned once by the
 * constructor from views the subclass mapped. Instances come from the inflate overloads, which
 * inflate deal_loyalty_deal_data_item and return its binding, or from bind, which wraps a view
 * already inflated from that layout. Each short overload fills in DataBindingUtil's default
 * component and calls a longer one.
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

public abstract class DealLoyaltyDealDataItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout dealItem;

  @NonNull
  public final android.widget.ImageView dealImage;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView dealName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView dealSubtitle;

  @NonNull
  public final android.view.View viewDividerLine;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount is the number of
   * observable fields the binding watches, and the Impl passes 0.
   */
  protected DealLoyaltyDealDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout dealItem,
      android.widget.ImageView dealImage,
      com.ralnotra.mcduikit.widget.McDTextView dealName,
      com.ralnotra.mcduikit.widget.McDTextView dealSubtitle,
      android.view.View viewDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealItem = dealItem;
    this.dealImage = dealImage;
    this.dealName = dealName;
    this.dealSubtitle = dealSubtitle;
    this.viewDividerLine = viewDividerLine;
  }

  @NonNull
  public static DealLoyaltyDealDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyDealDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyDealDataItemBinding>inflateInternal(inflater, R.layout.deal_loyalty_deal_data_item, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltyDealDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyDealDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params are not resolved
    // against any container; pass a parent through the other overload when the row is placed into
    // a list.
    return ViewDataBinding.<DealLoyaltyDealDataItemBinding>inflateInternal(inflater, R.layout.deal_loyalty_deal_data_item, null, false, component);
  }

  public static DealLoyaltyDealDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyDealDataItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view must be the root of the deal row layout.
    return (DealLoyaltyDealDataItemBinding)bind(component, view, R.layout.deal_loyalty_deal_data_item);
  }
}

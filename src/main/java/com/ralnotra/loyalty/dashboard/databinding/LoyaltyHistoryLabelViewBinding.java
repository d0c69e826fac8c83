/*
 * Gives typed access to the loyalty_history_label_view layout and to its label text view. Every
 * inflate and bind overload ends in the data binding library's inflateInternal or bind, called
 * with this layout's resource id. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward it to the overload that takes one. The concrete
 * subclass fills the label field from the views it finds in the inflated tree.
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
 * Binding of the label over the points history list (loyalty_history_label_view).
 */
public abstract class LoyaltyHistoryLabelViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed, so it always refers to the label inside
   * this binding's own root view.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryLabel;

  protected LoyaltyHistoryLabelViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView loyaltyHistoryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyHistoryLabel = loyaltyHistoryLabel;
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters, and the caller must add the
   * root view itself.
   */
  @NonNull
  public static LoyaltyHistoryLabelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static LoyaltyHistoryLabelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyHistoryLabelViewBinding>inflateInternal(inflater, R.layout.loyalty_history_label_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LoyaltyHistoryLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyHistoryLabelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyHistoryLabelViewBinding>inflateInternal(inflater, R.layout.loyalty_history_label_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than inflating a new one.
   */
  public static LoyaltyHistoryLabelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyHistoryLabelViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltyHistoryLabelViewBinding)bind(component, view, R.layout.loyalty_history_label_view);
  }
}

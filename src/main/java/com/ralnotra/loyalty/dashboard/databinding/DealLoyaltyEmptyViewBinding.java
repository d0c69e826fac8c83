/*
 * Exposes the single text view of the empty-state layout deal_loyalty_empty_view. The inflate
 * overloads inflate that layout and return its binding, bind wraps an already inflated root, and
 * each overload without a component argument passes DataBindingUtil's default one to its
 * deprecated counterpart.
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

public abstract class DealLoyaltyEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllEmptyText;

  /**
   * The subclass supplies the text view it found through mapBindings; the field is final and never
   * reassigned.
   */
  protected DealLoyaltyEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyViewAllEmptyText = loyaltyViewAllEmptyText;
  }

  @NonNull
  public static DealLoyaltyEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyEmptyViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned view detached, with its XML layout
    // params not resolved against any container.
    return ViewDataBinding.<DealLoyaltyEmptyViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_empty_view, null, false, component);
  }

  public static DealLoyaltyEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of deal_loyalty_empty_view.
    return (DealLoyaltyEmptyViewBinding)bind(component, view, R.layout.deal_loyalty_empty_view);
  }
}

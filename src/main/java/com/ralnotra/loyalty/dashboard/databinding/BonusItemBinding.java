/*
 * Declares the two text views of the bonus_item layout, bonusItemName and bonusItemProgress, with
 * no bindable variables, so nothing in this binding sets their text. The inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.bonus_item, and bind wraps a view already
 * inflated from that layout. Each form called without a component uses
 * DataBindingUtil.getDefaultComponent.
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
 * Binding of a bonus card of the dashboard's bonus section (BonusAdapter) (bonus_item).
 */
public abstract class BonusItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bonusItemName;

  @NonNull
  public final android.widget.TextView bonusItemProgress;

  /**
   * Stores the two views the Impl found by id; _localFieldCount is 0.
   */
  protected BonusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bonusItemName, android.widget.TextView bonusItemProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusItemName = bonusItemName;
    this.bonusItemProgress = bonusItemProgress;
  }

  @NonNull
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BonusItemBinding>inflateInternal(inflater, R.layout.bonus_item, root, attachToRoot, component);
  }

  @NonNull
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BonusItemBinding>inflateInternal(inflater, R.layout.bonus_item, null, false, component);
  }

  /**
   * Expects a view inflated from bonus_item.
   */
  public static BonusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BonusItemBinding)bind(component, view, R.layout.bonus_item);
  }
}

/*
 * Gives callers two ways to get a binding for the reward_view_all_item layout: inflate a new row,
 * or attach to an existing view. Every inflate overload ends in inflateInternal with that layout
 * id, and both bind overloads look the layout up for an existing view. The overloads without a
 * component fill in DataBindingUtil's default component, so each short form behaves like its
 * deprecated counterpart called with that default. The class declares no view fields and no
 * variables, so callers reach the views only through the root the base class holds.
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
 * Binding of a reward row of a view-all list (reward_view_all_item).
 */
public abstract class RewardViewAllItemBinding extends ViewDataBinding {
  protected RewardViewAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RewardViewAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root; when it is false, root still
    // supplies layout parameters for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RewardViewAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardViewAllItemBinding>inflateInternal(inflater, R.layout.reward_view_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static RewardViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardViewAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the row gets no layout parameters from a parent and is left
    // unattached, so the caller must add it to a container.
    return ViewDataBinding.<RewardViewAllItemBinding>inflateInternal(inflater, R.layout.reward_view_all_item, null, false, component);
  }

  public static RewardViewAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardViewAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build; the view is expected to be
    // the root of a reward_view_all_item layout for the cast to hold.
    return (RewardViewAllItemBinding)bind(component, view, R.layout.reward_view_all_item);
  }
}

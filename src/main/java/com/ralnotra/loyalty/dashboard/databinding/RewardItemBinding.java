/*
 * Declares the typed binding for reward_item. It exposes the root LinearLayout as rewardItem
 * together with two McDTextView fields, all public final and set once by the concrete subclass. No
 * variables are declared, so callers fill the text views directly after inflating. Every inflate
 * and bind overload reaches ViewDataBinding with the reward_item layout constant, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding of a reward card of the current points tier in the dashboard's reward section (RewardAdapter) (reward_item).
 */
public abstract class RewardItemBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, the same object getRoot() returns, not a child of it.
   */
  @NonNull
  public final android.widget.LinearLayout rewardItem;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView rewardName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView rewardAvailability;

  /**
   * Parameter order must match the subclass's casts: the root from slot 0 first, then slots 1 and
   * 2.
   */
  protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rewardItem, com.ralnotra.mcduikit.widget.McDTextView rewardName, com.ralnotra.mcduikit.widget.McDTextView rewardAvailability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardItem = rewardItem;
    this.rewardName = rewardName;
    this.rewardAvailability = rewardAvailability;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardItemBinding>inflateInternal(inflater, R.layout.reward_item, root, attachToRoot, component);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // attaches the view and supplies them.
    return ViewDataBinding.<RewardItemBinding>inflateInternal(inflater, R.layout.reward_item, null, false, component);
  }

  public static RewardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardItemBinding)bind(component, view, R.layout.reward_item);
  }
}

/*
 * Data-binding class for the active reward card layout. It holds typed references to the card's
 * root LinearLayout and to its name and expiry texts, and offers static factories that inflate or
 * bind that layout. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * active_reward_item, so the object built is the concrete binding for that layout. Overloads
 * without a component use DataBindingUtil's default component.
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
 * Binding of a ready-to-redeem (active) reward card of the dashboard's reward section (ActiveRewardAdapter) (active_reward_item).
 */
public abstract class ActiveRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout activeRewardItem;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView activeRewardName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView activeRewardExpiry;

  /**
   * This constructor is called by the concrete binding with views already found in the root.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActiveRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout activeRewardItem, com.ralnotra.mcduikit.widget.McDTextView activeRewardName, com.ralnotra.mcduikit.widget.McDTextView activeRewardExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRewardItem = activeRewardItem;
    this.activeRewardName = activeRewardName;
    this.activeRewardExpiry = activeRewardExpiry;
  }

  @NonNull
  public static ActiveRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated card is added to root. With false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActiveRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiveRewardItemBinding>inflateInternal(inflater, R.layout.active_reward_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActiveRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the card's root layout parameters are not resolved against a parent view.
    return ViewDataBinding.<ActiveRewardItemBinding>inflateInternal(inflater, R.layout.active_reward_item, null, false, component);
  }

  public static ActiveRewardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveRewardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from active_reward_item for the cast to hold.
    return (ActiveRewardItemBinding)bind(component, view, R.layout.active_reward_item);
  }
}

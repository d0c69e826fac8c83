/*
 * Declares the typed binding for reward_section_header. It holds two McDTextView fields and one
 * ImageView as public final fields, assigned once in the constructor. The layout declares no
 * bindable variables, so callers set text, visibility and click handling on these fields
 * themselves. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent(), and all overloads end in ViewDataBinding with the
 * reward_section_header layout constant.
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
 * Binding of a section's outage message (reward_section_header): shown when the store or delivery does not support loyalty.
 */
public abstract class RewardSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardMyRewardsAndBonusesHeading;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardViewAllLink;

  @NonNull
  public final android.widget.ImageView viewAllArrow;

  /**
   * Fields are assigned in parameter order. A subclass that passes the two McDTextView arguments
   * swapped still compiles, but each field then refers to the other's view.
   */
  protected RewardSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardMyRewardsAndBonusesHeading, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardViewAllLink, android.widget.ImageView viewAllArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyDashboardMyRewardsAndBonusesHeading = loyaltyDashboardMyRewardsAndBonusesHeading;
    this.loyaltyDashboardViewAllLink = loyaltyDashboardViewAllLink;
    this.viewAllArrow = viewAllArrow;
  }

  @NonNull
  public static RewardSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RewardSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the inflated view is returned unattached.
    return ViewDataBinding.<RewardSectionHeaderBinding>inflateInternal(inflater, R.layout.reward_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static RewardSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardSectionHeaderBinding>inflateInternal(inflater, R.layout.reward_section_header, null, false, component);
  }

  public static RewardSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from reward_section_header, with the three ids
    // present.
    return (RewardSectionHeaderBinding)bind(component, view, R.layout.reward_section_header);
  }
}

/*
 * Gives typed access to deal_loyalty_bonus_header_view's two text views, a heading and a
 * sub-heading, held in public final fields set once in the constructor. The inflate overloads
 * without a component fill in DataBindingUtil's default component. They then call the overloads
 * that take a component, which pass the layout id to inflateInternal. bind wraps a view already
 * inflated from this layout, so a caller uses either one inflate overload or bind, then works with
 * the two fields.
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
 * Has no bindable variables, so the two fields are the only access this binding offers beyond the
 * root.
 */
public abstract class DealLoyaltyBonusHeaderViewBinding extends ViewDataBinding {
  /**
   * Assigned once from the heading view passed by the concrete binding.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPassiveBonusHeading;

  /**
   * Assigned once from the sub-heading view passed by the concrete binding.
   */
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPassiveBonusSubHeading;

  /**
   * Both text arguments share one type, so a caller that swaps them still compiles but gets the
   * heading and sub-heading crossed.
   */
  protected DealLoyaltyBonusHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPassiveBonusHeading,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllPassiveBonusSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyViewAllPassiveBonusHeading = loyaltyViewAllPassiveBonusHeading;
    this.loyaltyViewAllPassiveBonusSubHeading = loyaltyViewAllPassiveBonusSubHeading;
  }

  @NonNull
  public static DealLoyaltyBonusHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to inflateInternal unchanged, so a null value means inflation proceeds
   * with no component.
   */
  @NonNull
  @Deprecated
  public static DealLoyaltyBonusHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyBonusHeaderViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_bonus_header_view, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and its XML
   * layout parameters are not applied until it is added to a parent.
   */
  @NonNull
  public static DealLoyaltyBonusHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyBonusHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyBonusHeaderViewBinding>inflateInternal(inflater, R.layout.deal_loyalty_bonus_header_view, null, false, component);
  }

  /**
   * Creates or finds the binding for an existing deal_loyalty_bonus_header_view root, using the
   * default component; the view passed must be that layout's root.
   */
  public static DealLoyaltyBonusHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyBonusHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DealLoyaltyBonusHeaderViewBinding)bind(component, view, R.layout.deal_loyalty_bonus_header_view);
  }
}

/*
 * Declares the typed views, five included sub-bindings and four bindable variables of the bonus
 * section, and leaves the variable setters abstract for the concrete subclass. That subclass
 * stores the values in the protected fields that the getters read back. Static factories inflate
 * fragment_bonus_module or bind an existing view; the overloads without a component argument pass
 * DataBindingUtil's default component on. The constructor registers each included layout's binding
 * with setContainedBinding as it is assigned.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.R;

/**
 * Binding of the dashboard's bonus section (fragment_bonus_module): header, loading placeholder, error card, outage message and the card with the active and passive bonus lists (fed from the view model's bonus lists).
 */
public abstract class FragmentBonusModuleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activeBonuses;

  @NonNull
  public final android.widget.LinearLayout bonusCard;

  /**
   * Included layouts are held as their own binding types rather than as views; reach their inner
   * views through them, as the subclass does with errorModule.bonusErrorRetry.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.DashboardTitleSectionBinding bonusHeader;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.CarouselHeaderContentBinding bonusModuleLayout;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding deliveryOutageMessage;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.BonusErrorMessageBinding errorModule;

  /**
   * The subclass shows or hides this skeleton's root according to isLoading.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.CarouselBonusSkeletonBinding includedLoadingView;

  @NonNull
  public final android.widget.LinearLayout passiveBonusTitleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView passiveBonuses;

  /**
   * The subclass setters both store these fields and mark them dirty before requesting a rebind;
   * assigning a field directly stores the value but triggers no rebind.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel mViewModel;

  @Bindable
  protected com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment mFragment;

  /**
   * Boxed Boolean, so it may be null; the subclass treats null as false.
   */
  @Bindable
  protected java.lang.Boolean mIsLoading;

  @Bindable
  protected java.lang.String mLoyaltyErrorMessage;

  /**
   * The subclass passes 2 for _localFieldCount, one slot for each LiveData it observes: the active
   * list and the passive bonus list.
   */
  protected FragmentBonusModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView activeBonuses, android.widget.LinearLayout bonusCard, com.ralnotra.loyalty.dashboard.databinding.DashboardTitleSectionBinding bonusHeader, com.ralnotra.loyalty.dashboard.databinding.CarouselHeaderContentBinding bonusModuleLayout, com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding deliveryOutageMessage, com.ralnotra.loyalty.dashboard.databinding.BonusErrorMessageBinding errorModule, com.ralnotra.loyalty.dashboard.databinding.CarouselBonusSkeletonBinding includedLoadingView, android.widget.LinearLayout passiveBonusTitleLayout, androidx.recyclerview.widget.RecyclerView passiveBonuses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBonuses = activeBonuses;
    this.bonusCard = bonusCard;
    this.bonusHeader = bonusHeader;
    // Only the included bindings are registered; plain views such as activeBonuses are just
    // stored.
    setContainedBinding(this.bonusHeader);
    this.bonusModuleLayout = bonusModuleLayout;
    setContainedBinding(this.bonusModuleLayout);
    this.deliveryOutageMessage = deliveryOutageMessage;
    setContainedBinding(this.deliveryOutageMessage);
    this.errorModule = errorModule;
    setContainedBinding(this.errorModule);
    this.includedLoadingView = includedLoadingView;
    setContainedBinding(this.includedLoadingView);
    this.passiveBonusTitleLayout = passiveBonusTitleLayout;
    this.passiveBonuses = passiveBonuses;
  }

  /**
   * The subclass implements this by storing the view model, flagging it dirty and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel viewModel);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment fragment);

  @Nullable
  public com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setLoyaltyErrorMessage(@Nullable java.lang.String loyaltyErrorMessage);

  @Nullable
  public java.lang.String getLoyaltyErrorMessage() {
    return mLoyaltyErrorMessage;
  }

  @NonNull
  public static FragmentBonusModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentBonusModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding, which inflates fragment_bonus_module and returns
    // the matching binding; with attachToRoot true the view is added to root.
    return ViewDataBinding.<FragmentBonusModuleBinding>inflateInternal(inflater, R.layout.fragment_bonus_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBonusModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBonusModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBonusModuleBinding>inflateInternal(inflater, R.layout.fragment_bonus_module, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_bonus_module without inflating it again.
   */
  public static FragmentBonusModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBonusModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBonusModuleBinding)bind(component, view, R.layout.fragment_bonus_module);
  }
}

/*
 * Declares the public typed view fields of the reward section and its six bindable variables, with
 * getters and abstract setters that a subclass implements. The constructor receives every view,
 * and every included binding, that the subclass has already located. The included bindings are
 * registered as contained bindings. The static inflate and bind methods create or attach an
 * instance for the fragment_reward_module layout. Callers reach the views through the fields and
 * supply data through the setters.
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
 * Binding of the dashboard's reward section (fragment_reward_module): header with view-all link, loading placeholder, outage and partial outage messages, error card, the active (ready-to-redeem) rewards and the current tier's rewards (both lists fed from the view model's LiveData), and the show/hide buttons of a locked tier.
 */
public abstract class FragmentRewardModuleBinding extends ViewDataBinding {
  /**
   * Holds the active rewards layout and its list.
   */
  @NonNull
  public final android.widget.LinearLayout activeRewardsContainer;

  @NonNull
  public final android.widget.LinearLayout activeRewardsLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activeRewardsRecyclerView;

  /**
   * The error card include. The subclass sets its retry listener, its texts and its root
   * visibility.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.LoyaltyErrorCardBinding errorLayout;

  /**
   * Placeholder include shown while data loads. It is an included binding, so it has its own
   * pending state.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.CarouselRewardSkeletonBinding loadingLayout;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardHideRewardsButton;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardPointsTierHeading;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardReadyToRedeemHeading;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardShowRewardsButton;

  /**
   * Both outage fields use the same include layout type.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding outageLayout;

  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding partialOutageLayout;

  /**
   * Parent of the error card include.
   */
  @NonNull
  public final android.widget.LinearLayout rewardsContainer;

  /**
   * Section header include. Its title and view-all handling live in its own binding.
   */
  @NonNull
  public final com.ralnotra.loyalty.dashboard.databinding.RewardSectionHeaderBinding rewardsHeader;

  @NonNull
  public final android.widget.LinearLayout rewardsLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rewardsRecyclerView;

  /**
   * The view model whose activeRewards and rewardList LiveData feed the two lists.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel mViewModel;

  /**
   * Receives the show and hide clicks for the locked tier's rewards.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract mRewardContract;

  /**
   * Handles retry taps on the error card.
   */
  @Bindable
  protected com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment mRetryHandler;

  /**
   * Formatted into the error card's error text through the loyalty_no_data_card_message resource.
   */
  @Bindable
  protected java.lang.String mNoPointRewardsText;

  /**
   * Formatted into the error card's empty text through the same resource.
   */
  @Bindable
  protected java.lang.String mNoDataCardText;

  /**
   * A null value counts as false, which hides the error card.
   */
  @Bindable
  protected java.lang.Boolean mShowError;

  protected FragmentRewardModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout activeRewardsContainer, android.widget.LinearLayout activeRewardsLayout, androidx.recyclerview.widget.RecyclerView activeRewardsRecyclerView, com.ralnotra.loyalty.dashboard.databinding.LoyaltyErrorCardBinding errorLayout, com.ralnotra.loyalty.dashboard.databinding.CarouselRewardSkeletonBinding loadingLayout, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardHideRewardsButton, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardPointsTierHeading, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardReadyToRedeemHeading, com.ralnotra.mcduikit.widget.McDTextView loyaltyDashboardShowRewardsButton, com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding outageLayout, com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding partialOutageLayout, android.widget.LinearLayout rewardsContainer, com.ralnotra.loyalty.dashboard.databinding.RewardSectionHeaderBinding rewardsHeader, android.widget.LinearLayout rewardsLayout, androidx.recyclerview.widget.RecyclerView rewardsRecyclerView) {
    // _localFieldCount tells the base class how many observable sources this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRewardsContainer = activeRewardsContainer;
    this.activeRewardsLayout = activeRewardsLayout;
    this.activeRewardsRecyclerView = activeRewardsRecyclerView;
    this.errorLayout = errorLayout;
    // Registering an include as a contained binding ties it to this binding's own binding
    // bookkeeping. Each include is registered right after its field is assigned.
    setContainedBinding(this.errorLayout);
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.loyaltyDashboardHideRewardsButton = loyaltyDashboardHideRewardsButton;
    this.loyaltyDashboardPointsTierHeading = loyaltyDashboardPointsTierHeading;
    this.loyaltyDashboardReadyToRedeemHeading = loyaltyDashboardReadyToRedeemHeading;
    this.loyaltyDashboardShowRewardsButton = loyaltyDashboardShowRewardsButton;
    this.outageLayout = outageLayout;
    setContainedBinding(this.outageLayout);
    this.partialOutageLayout = partialOutageLayout;
    setContainedBinding(this.partialOutageLayout);
    this.rewardsContainer = rewardsContainer;
    this.rewardsHeader = rewardsHeader;
    setContainedBinding(this.rewardsHeader);
    this.rewardsLayout = rewardsLayout;
    this.rewardsRecyclerView = rewardsRecyclerView;
  }

  /**
   * The implementation must mark the view model dirty and request a rebind, so the lists are
   * re-read.
   */
  public abstract void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel viewModel);

  @Nullable
  public com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations rebind the show and hide button listeners when this changes.
   */
  public abstract void setRewardContract(@Nullable com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract rewardContract);

  @Nullable
  public com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract getRewardContract() {
    return mRewardContract;
  }

  /**
   * Implementations rebind the error card retry listener when this changes.
   */
  public abstract void setRetryHandler(@Nullable com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment retryHandler);

  @Nullable
  public com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment getRetryHandler() {
    return mRetryHandler;
  }

  /**
   * The text is used only through the implementation's formatted string, not shown as it is.
   */
  public abstract void setNoPointRewardsText(@Nullable java.lang.String noPointRewardsText);

  @Nullable
  public java.lang.String getNoPointRewardsText() {
    return mNoPointRewardsText;
  }

  /**
   * Same as setNoPointRewardsText, but it feeds the empty text.
   */
  public abstract void setNoDataCardText(@Nullable java.lang.String noDataCardText);

  @Nullable
  public java.lang.String getNoDataCardText() {
    return mNoDataCardText;
  }

  /**
   * A Boolean rather than a boolean, so null is allowed. The implementation treats null as false.
   */
  public abstract void setShowError(@Nullable java.lang.Boolean showError);

  @Nullable
  public java.lang.Boolean getShowError() {
    return mShowError;
  }

  @NonNull
  public static FragmentRewardModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentRewardModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_reward_module and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentRewardModuleBinding>inflateInternal(inflater, R.layout.fragment_reward_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardModuleBinding>inflateInternal(inflater, R.layout.fragment_reward_module, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_reward_module view rather than inflating a new one.
   */
  public static FragmentRewardModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view, using the layout id to choose the
    // binding type.
    return (FragmentRewardModuleBinding)bind(component, view, R.layout.fragment_reward_module);
  }
}

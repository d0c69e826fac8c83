/*
 * Fills in the reward section binding. It finds the views, keeps nine dirty bits for six
 * variables, two LiveData sources and full invalidation, and pushes values to the views in
 * executeBindings. Setters OR in a bit and request a rebind. LiveData changes arrive through
 * onFieldChange and set bits 7 and 8. executeBindings then feeds the two reward adapters and the
 * tier heading, and sets the button listeners, the error card texts, the retry listener and the
 * card's visibility. Only the steps whose masks meet the captured bits run. Lifecycle,
 * invalidation and pending checks are passed on to the five included bindings.
 */
package com.ralnotra.loyalty.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.loyalty.dashboard.BR;
import com.ralnotra.loyalty.dashboard.R;

public class FragmentRewardModuleBindingImpl extends FragmentRewardModuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 16 binding slots in total. Four includes sit directly in the root view (slot 0) and fill
    // slots 1 to 4, and the error card sits inside slot 5 (rewardsContainer) and fills slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0,
        new String[] {"reward_section_header", "carousel_reward_skeleton", "layout_dashboard_unavailable", "layout_dashboard_unavailable"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.reward_section_header, R.layout.carousel_reward_skeleton, R.layout.layout_dashboard_unavailable, R.layout.layout_dashboard_unavailable});
    sIncludes.setIncludes(5,
        new String[] {"loyalty_error_card"},
        new int[] {6},
        new int[] {R.layout.loyalty_error_card});
    // Views with ids but no expressions, in slots 7 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activeRewardsContainer, 7);
    sViewsWithIds.put(R.id.activeRewardsLayout, 8);
    sViewsWithIds.put(R.id.activeRewardsRecyclerView, 9);
    sViewsWithIds.put(R.id.loyaltyDashboardHideRewardsButton, 10);
    sViewsWithIds.put(R.id.loyaltyDashboardPointsTierHeading, 11);
    sViewsWithIds.put(R.id.loyaltyDashboardReadyToRedeemHeading, 12);
    sViewsWithIds.put(R.id.loyaltyDashboardShowRewardsButton, 13);
    sViewsWithIds.put(R.id.rewardsLayout, 14);
    sViewsWithIds.put(R.id.rewardsRecyclerView, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings fills a 16-element array from the tables above, and the private constructor takes
   * its entries from it.
   */
  public FragmentRewardModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentRewardModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count: the activeRewards and rewardList LiveData, at field ids 0
    // and 1. The casts follow the superclass constructor's parameter order.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.ralnotra.loyalty.dashboard.databinding.LoyaltyErrorCardBinding) bindings[6]
        , (com.ralnotra.loyalty.dashboard.databinding.CarouselRewardSkeletonBinding) bindings[2]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[10]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[11]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[12]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[13]
        , (com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding) bindings[3]
        , (com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.ralnotra.loyalty.dashboard.databinding.RewardSectionHeaderBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and rewardsContainer are found by binding tag, so their tags are cleared after
    // capture.
    this.rewardsContainer.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1ff sets all nine bits (0 to 8), so every block in executeBindings runs on the next
      // pass.
      mDirtyFlags = 0x1ffL;
    }
    rewardsHeader.invalidateAll();
    loadingLayout.invalidateAll();
    outageLayout.invalidateAll();
    partialOutageLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any bit is set here or in any of the five includes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (rewardsHeader.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    if (outageLayout.hasPendingBindings()) {
      return true;
    }
    if (partialOutageLayout.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Maps each variable id to its setter. An unknown id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel) variable);
    }
    else if (BR.rewardContract == variableId) {
      setRewardContract((com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract) variable);
    }
    else if (BR.retryHandler == variableId) {
      setRetryHandler((com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment) variable);
    }
    else if (BR.noPointRewardsText == variableId) {
      setNoPointRewardsText((java.lang.String) variable);
    }
    else if (BR.noDataCardText == variableId) {
      setNoDataCardText((java.lang.String) variable);
    }
    else if (BR.showError == variableId) {
      setShowError((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0 lies in masks 0x81 and 0x101, so both LiveData sources are read again from the new
      // view model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setRewardContract(@Nullable com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract rewardContract) {
    this.mRewardContract = rewardContract;
    synchronized(this) {
      // Bit 1 (0x2) is in mask 0x42, which re-creates both show and hide listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.rewardContract);
    super.requestRebind();
  }

  public void setRetryHandler(@Nullable com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment retryHandler) {
    this.mRetryHandler = retryHandler;
    synchronized(this) {
      // Bit 2 is in mask 0x44, which rebinds the retry listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.retryHandler);
    super.requestRebind();
  }

  public void setNoPointRewardsText(@Nullable java.lang.String noPointRewardsText) {
    this.mNoPointRewardsText = noPointRewardsText;
    synchronized(this) {
      // Bit 3 (0x8) is in mask 0x48, which reformats the error text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.noPointRewardsText);
    super.requestRebind();
  }

  public void setNoDataCardText(@Nullable java.lang.String noDataCardText) {
    this.mNoDataCardText = noDataCardText;
    synchronized(this) {
      // Bit 4 (0x10) is in mask 0x50, which reformats the empty text.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.noDataCardText);
    super.requestRebind();
  }

  public void setShowError(@Nullable java.lang.Boolean showError) {
    this.mShowError = showError;
    synchronized(this) {
      // Bit 5 (0x20) is in mask 0x60, which re-applies the error card's visibility.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.showError);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is also what LiveData observation registered in executeBindings depends on. The
    // includes receive the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    rewardsHeader.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
    outageLayout.setLifecycleOwner(lifecycleOwner);
    partialOutageLayout.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 is the activeRewards LiveData and 1 is rewardList. These ids match the indexes
    // used by updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelActiveRewards((androidx.lifecycle.MutableLiveData<com.ralnotra.loyalty.dashboard.model.ActiveRewards>) object, fieldId);
      case 1 :
        return onChangeViewModelRewardList((androidx.lifecycle.MutableLiveData<com.ralnotra.loyalty.dashboard.model.RedeemTabModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelActiveRewards(androidx.lifecycle.MutableLiveData<com.ralnotra.loyalty.dashboard.model.ActiveRewards> ViewModelActiveRewards, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // A change to activeRewards sets bit 7 only, so the next pass re-reads that list and
        // leaves rewardList alone.
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRewardList(androidx.lifecycle.MutableLiveData<com.ralnotra.loyalty.dashboard.model.RedeemTabModel> ViewModelRewardList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // A change to rewardList sets bit 8, which refreshes the reward adapter and the tier
        // heading.
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes made during binding are kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.loyalty.dashboard.viewmodel.RewardModuleViewModel viewModel = mViewModel;
    final com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract rewardContract = mRewardContract;
    final com.ralnotra.loyalty.dashboard.fragments.LoyaltyDashboardBaseFragment retryHandler = mRetryHandler;
    java.lang.String noPointRewardsText = mNoPointRewardsText;
    java.lang.String noDataCardText = mNoDataCardText;
    java.lang.Boolean showError = mShowError;
    androidx.lifecycle.MutableLiveData<com.ralnotra.loyalty.dashboard.model.ActiveRewards> viewModelActiveRewards = null;
    androidx.lifecycle.MutableLiveData<com.ralnotra.loyalty.dashboard.model.RedeemTabModel> viewModelRewardList = null;
    com.ralnotra.loyalty.dashboard.model.ActiveRewards viewModelActiveRewardsGetValue = null;
    com.ralnotra.loyalty.dashboard.model.RedeemTabModel viewModelRewardListGetValue = null;
    // Used to format the string resources for the heading and the error card.
    android.content.Context context = getRoot().getContext();
    // 0x181 covers the view model (bit 0) and both LiveData bits. The inner masks then split the
    // work so that only the list that changed is refreshed.
    if ((dirtyFlags & 0x181L) != 0) {
      if ((dirtyFlags & 0x81L) != 0) {
        if (viewModel != null) {
          // read viewModel.activeRewards
          viewModelActiveRewards = viewModel.getActiveRewards();
        }
        // Observes the current LiveData under field id 0. If the view model or its LiveData is
        // null, the registration is cleared and the adapter receives null.
        updateLiveDataRegistration(0, viewModelActiveRewards);
        if (viewModelActiveRewards != null) {
          viewModelActiveRewardsGetValue = viewModelActiveRewards.getValue();
        }
        // The value passed may be null when either the view model or the LiveData is absent.
        com.ralnotra.loyalty.dashboard.adapter.ActiveRewardAdapter.setActiveRewards(this.activeRewardsRecyclerView, viewModelActiveRewardsGetValue);
      }
      if ((dirtyFlags & 0x101L) != 0) {
        if (viewModel != null) {
          // read viewModel.rewardList
          viewModelRewardList = viewModel.getRewardList();
        }
        // Same registration for rewardList under field id 1.
        updateLiveDataRegistration(1, viewModelRewardList);
        if (viewModelRewardList != null) {
          viewModelRewardListGetValue = viewModelRewardList.getValue();
        }
        com.ralnotra.loyalty.dashboard.adapter.RewardAdapter.setRewardList(this.rewardsRecyclerView, viewModelRewardListGetValue);
        // @{rewardList.tier > 0 ? @string/redeem_offer_points(rewardList.tier) : ""}
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyDashboardPointsTierHeading,
            viewModelRewardListGetValue != null && viewModelRewardListGetValue.getTier() > 0
                ? context.getString(R.string.redeem_offer_points, viewModelRewardListGetValue.getTier()) : "");
      }
    }
    // 0x42 is rewardContract (bit 1) plus full invalidation (bit 6). A null contract removes both
    // listeners.
    if ((dirtyFlags & 0x42L) != 0) {
      this.loyaltyDashboardShowRewardsButton.setOnClickListener(rewardContract == null ? null : new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View arg0) {
          // Captures the final local, so the listener keeps the contract that was current at bind
          // time until the next rebind.
          rewardContract.onShowRewardsClick();
        }
      });
      this.loyaltyDashboardHideRewardsButton.setOnClickListener(rewardContract == null ? null : new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View arg0) {
          rewardContract.onHideRewardsClick();
        }
      });
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // The retry view belongs to the included error card binding. A null handler removes the
      // listener.
      this.errorLayout.errorCardRetry.setOnClickListener(retryHandler == null ? null : new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View arg0) {
          retryHandler.onRetryClicked();
        }
      });
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // @{@string/loyalty_no_data_card_message(noPointRewardsText)}
      this.errorLayout.setErrorText(context.getString(R.string.loyalty_no_data_card_message, noPointRewardsText));
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // @{@string/loyalty_no_data_card_message(noDataCardText)}
      this.errorLayout.setEmptyText(context.getString(R.string.loyalty_no_data_card_message, noDataCardText));
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // safeUnbox turns a null showError into false, so the card is GONE until a true value is
      // set.
      this.errorLayout.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showError) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Runs the includes' pending bindings after this binding has set their texts and listeners.
    executeBindingsOn(rewardsHeader);
    executeBindingsOn(loadingLayout);
    executeBindingsOn(outageLayout);
    executeBindingsOn(partialOutageLayout);
    executeBindingsOn(errorLayout);
  }
  // dirty flag mapping
  // flag 0 (0x1L): viewModel
  // flag 1 (0x2L): rewardContract
  // flag 2 (0x4L): retryHandler
  // flag 3 (0x8L): noPointRewardsText
  // flag 4 (0x10L): noDataCardText
  // flag 5 (0x20L): showError
  // flag 6 (0x40L): null
  // flag 7 (0x80L): viewModel.activeRewards
  // flag 8 (0x100L): viewModel.rewardList
  // flag mapping end
  //end
}

/*
 * Holds the ten view handles of the reward row layout deal_loyalty_reward_data_item, each final
 * and set once by the constructor from views the subclass mapped. The inflate overloads inflate
 * that layout and return its binding, bind wraps an already inflated root, and overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones.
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

public abstract class DealLoyaltyRewardDataItemBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardExpiryDate;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardFulfillmentError;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDRewardView loyaltyViewAllRewardImage;

  /**
   * This ConstraintLayout is a different view from the LinearLayout the Impl keeps at slot 0,
   * which has no field here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loyaltyViewAllRewardItem;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardName;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardOutageError;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View loyaltyViewAllRewardShimmer;

  @NonNull
  public final com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllShowHideButton;

  @NonNull
  public final android.view.View rewardDividerLine;

  @NonNull
  public final android.widget.FrameLayout showHideButtonContainer;

  /**
   * The ten parameters follow the field order, and the Impl fills them from slots 1 to 10 in that
   * same order; for example slot 3 is cast to McDRewardView for loyaltyViewAllRewardImage.
   * Reordering either side would assign views to the wrong fields or fail a cast.
   */
  protected DealLoyaltyRewardDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardExpiryDate,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardFulfillmentError,
      com.ralnotra.mcduikit.widget.McDRewardView loyaltyViewAllRewardImage,
      androidx.constraintlayout.widget.ConstraintLayout loyaltyViewAllRewardItem,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardName,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllRewardOutageError,
      android.view.View loyaltyViewAllRewardShimmer,
      com.ralnotra.mcduikit.widget.McDTextView loyaltyViewAllShowHideButton,
      android.view.View rewardDividerLine,
      android.widget.FrameLayout showHideButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyViewAllRewardExpiryDate = loyaltyViewAllRewardExpiryDate;
    this.loyaltyViewAllRewardFulfillmentError = loyaltyViewAllRewardFulfillmentError;
    this.loyaltyViewAllRewardImage = loyaltyViewAllRewardImage;
    this.loyaltyViewAllRewardItem = loyaltyViewAllRewardItem;
    this.loyaltyViewAllRewardName = loyaltyViewAllRewardName;
    this.loyaltyViewAllRewardOutageError = loyaltyViewAllRewardOutageError;
    this.loyaltyViewAllRewardShimmer = loyaltyViewAllRewardShimmer;
    this.loyaltyViewAllShowHideButton = loyaltyViewAllShowHideButton;
    this.rewardDividerLine = rewardDividerLine;
    this.showHideButtonContainer = showHideButtonContainer;
  }

  @NonNull
  public static DealLoyaltyRewardDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a non-null root supplies layout params, and the view
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyRewardDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealLoyaltyRewardDataItemBinding>inflateInternal(inflater, R.layout.deal_loyalty_reward_data_item, root, attachToRoot, component);
  }

  @NonNull
  public static DealLoyaltyRewardDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLoyaltyRewardDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the returned row is detached and its XML layout params are not resolved,
    // which matters when a list adds it later.
    return ViewDataBinding.<DealLoyaltyRewardDataItemBinding>inflateInternal(inflater, R.layout.deal_loyalty_reward_data_item, null, false, component);
  }

  public static DealLoyaltyRewardDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLoyaltyRewardDataItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of deal_loyalty_reward_data_item.
    return (DealLoyaltyRewardDataItemBinding)bind(component, view, R.layout.deal_loyalty_reward_data_item);
  }
}

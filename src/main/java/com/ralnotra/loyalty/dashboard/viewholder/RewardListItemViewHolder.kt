package com.ralnotra.loyalty.dashboard.viewholder

import android.content.Context
import android.view.View
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyRewardDataItemBinding
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.RewardAvailability
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.utils.OrderRestaurantRepo

/**
 * Binds one reward row in the view-all list. Views are recycled, so every branch sets each view it
 * may have changed on an earlier bind.
 */
open class RewardListItemViewHolder(
    val binding: DealLoyaltyRewardDataItemBinding,
    val rewardClickDisabled: Boolean,
    val contract: DealLoyaltyViewAllContract?,
    val viewModel: DealsLoyaltyViewAllViewModel,
    val daypartText: String?,
    var orderRestaurantRepo: OrderRestaurantRepo
) : BaseViewholder<LoyaltyReward>(binding.root) {

    override fun bind(loyaltyReward: LoyaltyReward) {
        // A locked reward is treated like an outage from here on, so it also ends up
        // non-clickable.
        var isOutage = viewModel.getOutageStatus().value == true // this Boolean is about the outage and not for available dayParts.
        isOutage = isOutage || loyaltyReward.isLocked()
        val rewardActive = loyaltyReward.isActiveRewards()
        binding.loyaltyViewAllRewardName.setText(loyaltyReward.getName()) // Name of the Reward
        if (rewardActive) {                                              // Condition below is needed to handle outage when reward is in active rewards section.
            binding.loyaltyViewAllRewardExpiryDate.setVisibility(View.VISIBLE)

            val expDate = LoyaltyDashboardHelper.getExpiryString(ApplicationContext.getAppContext().getApplicationContext(), loyaltyReward.getLocalValidTo())

            binding.loyaltyViewAllRewardExpiryDate.setText(expDate) // Set Reward Expiry Date

            binding.loyaltyViewAllRewardImage.setOpacity(false) // Reward in Active Rewards isOutage always set to false.
            binding.loyaltyViewAllRewardImage.setLocked(false)
            // Active rewards ignore both outage and lock, so the row stays clickable even while
            // the view model reports an outage.
            isOutage = false
        } else {
            // Hides an expiry date left over from a previous bind of this recycled view.
            binding.loyaltyViewAllRewardExpiryDate.setVisibility(View.GONE)
            if (loyaltyReward.isLocked()) {
                binding.loyaltyViewAllRewardImage.setLocked(true)
            } else {
                // isLocked() is false in this branch, so this clears a lock icon left from an
                // earlier bind.
                binding.loyaltyViewAllRewardImage.setLocked(loyaltyReward.isLocked())
                binding.loyaltyViewAllRewardImage.setOpacity(isOutage) // Sets Overlay using the outage value, creating the Opaque Image for outage.
            }
        }

        binding.loyaltyViewAllRewardShimmer.setVisibility(View.GONE) // Progress Bar always set to GONE, as using the Shimmer Effect.
        binding.loyaltyViewAllRewardImage.setImageShimmerView(binding.loyaltyViewAllRewardShimmer) // Shimmer to be applied to Overlay Layer
        binding.loyaltyViewAllRewardImage.setForegroundImage(loyaltyReward.getImageUrl()) // Reward Overlay Loader

// When reward has gone into active rewards section then hiding the overlay which represents the points.
        binding.loyaltyViewAllRewardImage.setConfigEnabled(!rewardActive && rewardClickDisabled)

        // The merged outage-or-locked flag decides whether clicks are disabled.
        onBindExdended(loyaltyReward, isOutage)

    }


    open fun getRewardDataItemBinding(): DealLoyaltyRewardDataItemBinding {
        return binding
    }

    override fun unbind() {
        binding.unbind()
    }

    /**
     * Sets click handling, availability messages and the content description. The description
     * starts with the reward name, or is empty when the name is null.
     */
    private fun onBindExdended(loyaltyReward: LoyaltyReward, toDisableRewardClick: Boolean) {
            if (toDisableRewardClick) {
                binding.loyaltyViewAllRewardItem.setOnClickListener(null)
                binding.loyaltyViewAllRewardItem.setClickable(false)
                // The row stays focusable while not clickable, so it can still take focus and have
                // its description read.
                binding.loyaltyViewAllRewardItem.setFocusable(true)
            } else {
                binding.loyaltyViewAllRewardItem.setClickable(true)
                binding.loyaltyViewAllRewardItem.setOnClickListener { _ ->
                    contract?.rewardItemClicked(loyaltyReward, adapterPosition)
                }
            }
            // Update the content description when a reward is locked
            val ignoreStringBuilder = loyaltyReward.getName() ?: ""
            val accessText = StringBuilder(ignoreStringBuilder)
            // Availability messages show only on clickable rows with a known availability; any
            // other row hides the error left from an earlier bind.
            if (!toDisableRewardClick && loyaltyReward.getRewardAvailability() != null) {
                checkRewardAvailabilityAndSetData(loyaltyReward, accessText)
            } else {
                binding.loyaltyViewAllRewardOutageError.setVisibility(View.GONE)
            }
            /* check if reward is available by fulfillment type for one app delivery */
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                if (AppCoreUtils.orderV2Enabled()) {
                    checkRewardAvailabilityBasedOnFulfillmentAndSetDataForOrderV2(loyaltyReward)
                } else {
                    checkRewardAvailabilityBasedOnFulfillmentAndSetData(loyaltyReward)
                }
            }
            // Add the "locked" flag to the content description for the TTS.
            accessText.append(" ")
            if (loyaltyReward.isLocked()) {
                accessText.append(binding.loyaltyViewAllRewardItem.getResources().getString(R.string.loyalty_acs_reward_locked))
            }
            binding.loyaltyViewAllRewardItem.setContentDescription(accessText)
            // Applies pending binding changes now rather than on the next frame, so a recycled row
            // does not briefly show old data.
            binding.executePendingBindings()

    }

    private fun checkForDayPartError(accessText: StringBuilder, context: Context) {
        // A null or empty daypart text shows no message, even though the reward is marked
        // unavailable in this daypart.
        if (AppCoreUtils.isNotEmpty(daypartText)) {
            binding.loyaltyViewAllRewardOutageError.setVisibility(View.VISIBLE)
            // Example: the daypart string followed by a space and daypartText. The same words are
            // added to the spoken description.
            binding.loyaltyViewAllRewardOutageError.setText(StringBuilder(context.getString(R.string.not_available_during_daypart)).append(" ").append(daypartText))
            accessText.append(" ").append(context.getString(R.string.not_available_during_daypart)).append(" ").append(daypartText)
        } else {
            binding.loyaltyViewAllRewardOutageError.setVisibility(View.GONE)
        }
    }

    /**
     * checkRewardAvailabilityBasedOnFulfillment verifies if
     * the redeemed product is valid for delivery/pick up
     * this method displays an error message depending on whether the respective
     * fulfilment type is enabled or not
     *
     * @param loyaltyReward : LoyaltyReward object passed from the adapter
     */
    private fun checkRewardAvailabilityBasedOnFulfillmentAndSetData(loyaltyReward: LoyaltyReward) {
        binding.loyaltyViewAllRewardFulfillmentError.setVisibility(View.GONE) // to hide the error as default view
        // Only POD types 1 and 11 can show a message. Any other type leaves the error hidden.
        when (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType()) {
            1 -> {
                if (loyaltyReward.isPickupEnabled() && !loyaltyReward.isDeliveryEnabled()) {
                    binding.loyaltyViewAllRewardFulfillmentError.setText(ApplicationContext.getAppContext().getString(R.string.pick_up_only))
                    binding.loyaltyViewAllRewardFulfillmentError.setVisibility(View.VISIBLE)
                }
            }
            11 -> {
                if (!loyaltyReward.isPickupEnabled() && loyaltyReward.isDeliveryEnabled()) {
                    binding.loyaltyViewAllRewardFulfillmentError.setText(ApplicationContext.getAppContext().getString(R.string.delivery_only))
                    binding.loyaltyViewAllRewardFulfillmentError.setVisibility(View.VISIBLE)
                }
            }
            else -> {
            }
        }
    }

    /**
     * This method is based on order v2, and verifies if
     * the redeemed product is valid for delivery/pick up
     * this method displays an error message depending on whether the respective
     * fulfilment type is enabled or not
     *
     * @param loyaltyReward : LoyaltyReward object passed from the adapter
     */
    private fun checkRewardAvailabilityBasedOnFulfillmentAndSetDataForOrderV2(loyaltyReward: LoyaltyReward) {
        binding.loyaltyViewAllRewardFulfillmentError.setVisibility(View.GONE) // to hide the error as default view
        // Delivery shows "pick up only" when the reward cannot be delivered. Pickup shows
        // "delivery only" when it cannot be picked up. Any other channel shows nothing.
        when (orderRestaurantRepo.getSelectedChannel()) {
            Channel.DELIVERY -> {
                if (loyaltyReward.isPickupEnabled() && !loyaltyReward.isDeliveryEnabled()) {
                    binding.loyaltyViewAllRewardFulfillmentError.setText(ApplicationContext.getAppContext().getString(R.string.pick_up_only))
                    binding.loyaltyViewAllRewardFulfillmentError.setVisibility(View.VISIBLE)
                }
            }
            Channel.PICKUP -> {
                if (!loyaltyReward.isPickupEnabled() && loyaltyReward.isDeliveryEnabled()) {
                    binding.loyaltyViewAllRewardFulfillmentError.setText(ApplicationContext.getAppContext().getString(R.string.delivery_only))
                    binding.loyaltyViewAllRewardFulfillmentError.setVisibility(View.VISIBLE)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Outage takes priority over the daypart check. Any other availability hides the error.
     */
    private fun checkRewardAvailabilityAndSetData(loyaltyReward: LoyaltyReward, accessText: StringBuilder) {
        val context = ApplicationContext.getAppContext()
        //Show message when Deal is not avaialble
        if (loyaltyReward.getRewardAvailability() == RewardAvailability.OUTAGE) {
            binding.loyaltyViewAllRewardOutageError.setVisibility(View.VISIBLE)
            binding.loyaltyViewAllRewardOutageError.setText(context.getString(R.string.currently_unavailable))
            accessText.append(" ").append(binding.loyaltyViewAllRewardItem.getResources().getString(R.string.currently_unavailable))
        } else if (loyaltyReward.getRewardAvailability() == RewardAvailability.NOT_AVAILABLE_IN_DAYPART) {
            checkForDayPartError(accessText, context)
        } else {
            binding.loyaltyViewAllRewardOutageError.setVisibility(View.GONE)
        }
    }


}

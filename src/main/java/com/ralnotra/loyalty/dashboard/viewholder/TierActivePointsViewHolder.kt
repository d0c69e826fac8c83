/*
 * Binds the header row above each points tier in the loyalty rewards list. The active-rewards
 * section gets a fixed "ready to redeem" title, and its lock area is hidden. Any other tier shows
 * its point value in the title and shows a lock image only when the tier is active-or-locked. It
 * also gets a spoken description that combines the points with the locked or available state.
 */
package com.ralnotra.loyalty.dashboard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyRewardPointsHeaderBinding
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

open class TierActivePointsViewHolder(val binding: DealLoyaltyRewardPointsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bindData(tierData: DealsLoyaltyViewAllData) {
        val pointsValue = tierData.getTierValue()
        // Sections are matched by comparing their integer values, so any content type with the
        // same integer value counts as the active-rewards section.
        if (DealsLoyaltyViewAllContentType.ACTIVE_REWARDS.integerValue() == tierData.getContentType().integerValue()) {
            binding.loyaltyViewAllPointsTitle.setText(R.string.loyalty_ready_to_redeem)
            binding.loyaltyViewAllPointsLockContainer.setVisibility(View.GONE)
            binding.loyaltyViewAllPointsTitle.setContentDescription(binding.loyaltyViewAllPointsTitle.getResources().getString(R.string.loyalty_ready_to_redeem))
        } else {
            binding.loyaltyViewAllPointsTitle.setText(String.format(binding.loyaltyViewAllPointsTitle.getContext().getString(R.string.redeem_offer_points), pointsValue))
            binding.loyaltyViewAllPointsLockContainer.setVisibility(View.VISIBLE)
            val defaultLockImage = AppCoreUtils.getResourcesDrawableId(ApplicationContext.getAppContext(), AppConfigurationManager.getConfiguration().getValueForKey("loyalty.images.img_locked_reward") as String?)
            if (tierData.isAciveOrLocked()) {
                binding.loyaltyViewAllPointsLockImage.setImageDrawable(ApplicationContext.getAppContext().getDrawable(if (tierData.isAciveOrLocked()) R.drawable.header_tier_lock else defaultLockImage))
            } else {
                // The lock container is set visible just above, so this hides it again for tiers
                // that are not active-or-locked.
                binding.loyaltyViewAllPointsLockContainer.setVisibility(View.GONE)
            }

            // For a tier value of 1500, the description is the formatted tier string for 1500,
            // then a comma, then the locked or available string, chosen by the same flag as the
            // lock image.
            val acsText = StringBuilder(String.format(binding.loyaltyViewAllPointsTitle.getResources().getString(R.string.loyalty_acs_point_reward_tier), pointsValue)).append(",").append(binding.loyaltyViewAllPointsTitle.getResources().getString(if (tierData.isAciveOrLocked()) R.string.loyalty_acs_rewards_locked else R.string.loyalty_acs_rewards_available))

            binding.loyaltyViewAllPointsTitle.setContentDescription(acsText)
        }

    }

}

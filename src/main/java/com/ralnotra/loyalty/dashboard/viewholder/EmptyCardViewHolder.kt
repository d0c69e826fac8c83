/*
 * Picks the empty-state text of a view-all section from the row's content type and section type,
 * then sets it on the card's single text view.
 */
package com.ralnotra.loyalty.dashboard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyEmptyViewBinding
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllSectionType

/** The empty card of a view-all section: nothing in it, or (rewards, bonuses) a store without loyalty. */
class EmptyCardViewHolder(val binding: DealLoyaltyEmptyViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DealsLoyaltyViewAllData) {
        // The store check comes first: under LOYALTY_UNSUPPORTED_STORE only the bonus section gets
        // its own text, and both the rewards and deal sections show my_rewards_not_available.
        val text = if (data.contentType == DealsLoyaltyViewAllContentType.LOYALTY_UNSUPPORTED_STORE) {
            if (data.sectionType == DealsLoyaltyViewAllSectionType.BONUS_POINTS) {
                R.string.bonuses_not_available_at_this_restaurant
            } else {
                R.string.my_rewards_not_available
            }
        } else {
            // Any other content type is decided by section alone; DEAL, like any section type not
            // listed here, falls through to the no-deals text.
            when (data.sectionType) {
                DealsLoyaltyViewAllSectionType.REWARDS -> R.string.viewall_loyalty_no_rewards
                DealsLoyaltyViewAllSectionType.BONUS_POINTS -> R.string.viewall_loyalty_no_bonuses
                else -> R.string.viewall_loyalty_no_deals
            }
        }
        binding.loyaltyViewAllEmptyText.setText(text)
    }
}

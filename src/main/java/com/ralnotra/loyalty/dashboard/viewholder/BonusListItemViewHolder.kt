package com.ralnotra.loyalty.dashboard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.databinding.ViewAllBonusListItemBinding
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.utils.OrderRestaurantRepo

/**
 * An opt-in bonus row of the view-all list; a tap hands the bonus to the screen. When ordering is
 * off at the store the row says the bonuses can't be had there.
 */
class BonusListItemViewHolder(
    val binding: ViewAllBonusListItemBinding,
    private val contract: DealLoyaltyViewAllContract?,
    private val orderRestaurantRepo: OrderRestaurantRepo?
) : RecyclerView.ViewHolder(binding.root) {

    private var orderingDisabled = false

    fun setOrderingDisabled(orderingDisabled: Boolean) {
        this.orderingDisabled = orderingDisabled
    }

    /** The first bonus under its header draws no divider. */
    fun setFirstInSection(firstInSection: Boolean) {
        binding.bonusDividerLine.visibility = if (firstInSection) View.GONE else View.VISIBLE
    }

    fun bind(bonus: LoyaltyBonus) {
        binding.bonusName.text = bonus.offerName
        binding.bonusDescription.text = bonus.description
        binding.bonusItem.contentDescription = bonus.offerName
        Glide.with(binding.bonusImage).load(bonus.imageUrl).into(binding.bonusImage)
        if (orderingDisabled) {
            binding.bonusEyebrow.setText(R.string.bonuses_not_available_at_this_restaurant)
            binding.bonusEyebrow.visibility = View.VISIBLE
        } else {
            binding.bonusEyebrow.visibility = View.GONE
        }
        binding.bonusItem.setOnClickListener { contract?.bonusItemClicked(bonus, adapterPosition) }
    }
}

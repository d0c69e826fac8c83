/*
 * Binds one deal into the view-all deal row and sends a tap, with the row's adapter position, to
 * the screen's contract.
 */
package com.ralnotra.loyalty.dashboard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyDealDataItemBinding
import com.ralnotra.mcdcoreapp.common.model.Deal

/** A deal row of the view-all list; a tap hands the deal to the screen. */
class DealListItemViewHolder(
    val binding: DealLoyaltyDealDataItemBinding,
    private val contract: DealLoyaltyViewAllContract?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(deal: Deal) {
        binding.dealName.text = deal.name
        // The short description is used only when the subtitle is null; an empty subtitle is shown
        // as it is.
        binding.dealSubtitle.text = deal.subtitle ?: deal.shortDescription
        binding.dealItem.contentDescription = deal.name
        Glide.with(binding.dealImage).load(deal.imageUrl).into(binding.dealImage)
        // adapterPosition is read when the tap happens, not at bind time, so it follows later
        // moves of the row; with a null contract the tap does nothing.
        binding.dealItem.setOnClickListener { contract?.dealsItemClicked(deal, adapterPosition) }
    }
}

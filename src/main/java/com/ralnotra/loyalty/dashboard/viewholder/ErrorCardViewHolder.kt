package com.ralnotra.loyalty.dashboard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyErrorViewBinding
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData

/** The error card of a view-all section; its retry button loads the section again. */
class ErrorCardViewHolder(
    val binding: DealLoyaltyErrorViewBinding,
    private val contract: DealLoyaltyViewAllContract?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DealsLoyaltyViewAllData) {
        binding.loyaltyViewAllRetryButton.setOnClickListener {
            contract?.onErrorRetryClick(data, adapterPosition)
        }
    }
}

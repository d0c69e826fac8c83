package com.ralnotra.loyalty.dashboard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyNoLocationViewBinding

/** The deals card shown when no store is chosen and location is off; no divider above the first row. */
class NoLocationCardViewHolder(val binding: DealLoyaltyNoLocationViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {
        binding.viewTopDivider.visibility = if (position == 0) View.GONE else View.VISIBLE
    }
}

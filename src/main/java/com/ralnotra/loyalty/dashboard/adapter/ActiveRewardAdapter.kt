package com.ralnotra.loyalty.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract
import com.ralnotra.loyalty.dashboard.model.ActiveRewards
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewholder.BaseViewholder

/**
 * The dashboard's ready-to-redeem (active) reward cards: name and expiry. Each card shows the reward
 * at its position of the view model's active rewards, and a tap goes to the contract's itemClicked.
 * The carousel position is the reward section's place on the dashboard.
 */
class ActiveRewardAdapter(
    private val contract: DealLoyaltyRewardContract?,
    private val carouselPosition: Int
) : RecyclerView.Adapter<BaseViewholder<ActiveRewards>>() {

    private var activeRewards = ActiveRewards()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewholder<ActiveRewards> =
        ActiveRewardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.active_reward_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewholder<ActiveRewards>, position: Int) {
        (holder as ActiveRewardViewHolder).index = position
        holder.bind(activeRewards)
    }

    override fun onViewRecycled(holder: BaseViewholder<ActiveRewards>) {
        holder.unbind()
    }

    override fun getItemCount(): Int = activeRewards.activeRewards?.size ?: 0

    // Redeemed rewards are told apart by their offer id.
    override fun getItemId(position: Int): Long = activeRewards.activeRewards!![position].offerId

    inner class ActiveRewardViewHolder(view: View) : BaseViewholder<ActiveRewards>(view) {
        private val name: TextView = view.findViewById(R.id.activeRewardName)
        private val expiry: TextView = view.findViewById(R.id.activeRewardExpiry)

        /** The position of this card's reward in the active rewards. */
        var index = 0

        override fun bind(item: ActiveRewards) {
            val reward = item.activeRewards!![index]
            name.text = reward.name
            expiry.text = LoyaltyDashboardHelper.getExpiryString(itemView.context, reward.localValidTo)
            itemView.contentDescription = reward.name
            itemView.setOnClickListener { contract?.itemClicked(reward) }
        }

        override fun unbind() {
            itemView.setOnClickListener(null)
        }
    }

    companion object {
        /** Puts the view model's active rewards into the list's adapter (fragment_reward_module binds them here). */
        @JvmStatic
        @BindingAdapter("activeRewards")
        fun setActiveRewards(recyclerView: RecyclerView, activeRewards: ActiveRewards?) {
            val adapter = recyclerView.adapter as? ActiveRewardAdapter ?: return
            adapter.activeRewards = activeRewards ?: ActiveRewards()
            adapter.notifyDataSetChanged()
        }
    }
}

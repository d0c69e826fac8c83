package com.ralnotra.loyalty.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyRewardContract
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.RedeemTabModel
import com.ralnotra.loyalty.dashboard.model.RewardAvailability
import com.ralnotra.loyalty.dashboard.viewholder.BaseViewholder
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * The dashboard's reward cards of the current points tier. A card is dimmed and not clickable
 * while the selected store does not support loyalty, or when its reward is locked or out of stock;
 * otherwise a tap goes to the contract's itemClicked. The availability line says "currently
 * unavailable" for an outage and names the current menu (daypart) for a reward not served in it.
 * The carousel position is the reward section's place on the dashboard.
 */
class RewardAdapter(
    private val contract: DealLoyaltyRewardContract?,
    private var carouselPosition: Int,
    private val dealLoyaltyViewModel: DealLoyaltyViewModel
) : RecyclerView.Adapter<BaseViewholder<LoyaltyReward>>() {

    private val rewards: MutableList<LoyaltyReward> = ArrayList()
    private var currentMenuName: String? = null

    fun setCarouselPosition(position: Int) {
        carouselPosition = position
    }

    /** The current menu (daypart), named on rewards that it does not serve. */
    fun setCurrentMenuName(menuName: String?) {
        currentMenuName = menuName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewholder<LoyaltyReward> =
        RewardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.reward_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewholder<LoyaltyReward>, position: Int) {
        holder.bind(rewards[position])
    }

    override fun onViewRecycled(holder: BaseViewholder<LoyaltyReward>) {
        holder.unbind()
    }

    override fun getItemCount(): Int = rewards.size

    // A tier's rewards are told apart by their proposition id.
    override fun getItemId(position: Int): Long = rewards[position].offerPropositionId.toLong()

    inner class RewardViewHolder(view: View) : BaseViewholder<LoyaltyReward>(view) {
        private val name: TextView = view.findViewById(R.id.rewardName)
        private val availability: TextView = view.findViewById(R.id.rewardAvailability)

        override fun bind(item: LoyaltyReward) {
            name.text = item.name
            val context = itemView.context
            val message = when (item.rewardAvailability) {
                RewardAvailability.OUTAGE -> context.getString(R.string.currently_unavailable)
                RewardAvailability.NOT_AVAILABLE_IN_DAYPART ->
                    if (AppCoreUtils.isNotEmpty(currentMenuName)) {
                        context.getString(R.string.loyalty_reward_not_in_daypart, currentMenuName)
                    } else null
                else -> null
            }
            availability.text = message
            availability.visibility = if (message != null) View.VISIBLE else View.GONE
            itemView.contentDescription = if (message != null) "${item.name} $message" else item.name
            val disabled = dealLoyaltyViewModel.loyaltyUnsupportedStore.value == true || item.isLocked ||
                    item.rewardAvailability == RewardAvailability.OUTAGE
            itemView.alpha = if (disabled) .4f else 1.0f
            itemView.isClickable = !disabled
            itemView.setOnClickListener(if (disabled) null else View.OnClickListener { contract?.itemClicked(item) })
        }

        override fun unbind() {
            itemView.setOnClickListener(null)
        }
    }

    companion object {
        /** Puts the rewards of the view model's current tier into the list's adapter (fragment_reward_module binds them here). */
        @JvmStatic
        @BindingAdapter("rewardList")
        fun setRewardList(recyclerView: RecyclerView, rewardList: RedeemTabModel?) {
            val adapter = recyclerView.adapter as? RewardAdapter ?: return
            adapter.rewards.clear()
            rewardList?.let { adapter.rewards.addAll(it.rewardsList) }
            adapter.notifyDataSetChanged()
        }
    }
}

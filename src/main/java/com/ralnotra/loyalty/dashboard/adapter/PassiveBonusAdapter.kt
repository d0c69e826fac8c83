package com.ralnotra.loyalty.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyPassiveBonusContract
import com.ralnotra.loyalty.dashboard.databinding.PassiveBonusItemBinding
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.utils.OrderRestaurantRepo

/**
 * The dashboard's passive bonus cards. Each card is dimmed and not clickable while the selected
 * store does not support loyalty, and shows no fulfillment eyebrow on the dashboard; clicks go to
 * the contract.
 */
class PassiveBonusAdapter(
    private val dealLoyaltyViewModel: DealLoyaltyViewModel,
    private val contract: DealLoyaltyPassiveBonusContract?,
    private val orderRestaurantRepo: OrderRestaurantRepo?
) : RecyclerView.Adapter<PassiveBonusViewHolder>() {

    private val bonuses: MutableList<LoyaltyBonus> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassiveBonusViewHolder {
        val binding = PassiveBonusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PassiveBonusViewHolder(binding, contract, orderRestaurantRepo)
    }

    override fun onBindViewHolder(holder: PassiveBonusViewHolder, position: Int) {
        holder.setIsLoyaltyUnSupportedStore(dealLoyaltyViewModel.storeUnsupportedLoyalty.value == true)
        holder.hideEyebrowErrorOnDashboard(true)
        holder.bind(bonuses[position])
    }

    override fun onViewRecycled(holder: PassiveBonusViewHolder) {
        holder.unbind()
    }

    override fun getItemCount(): Int = bonuses.size

    companion object {
        /** Puts the view model's passive bonuses into the list's adapter (fragment_bonus_module binds them here). */
        @JvmStatic
        @BindingAdapter("passiveBonuses")
        fun setPassiveBonuses(recyclerView: RecyclerView, bonuses: List<LoyaltyBonus>?) {
            val adapter = recyclerView.adapter as? PassiveBonusAdapter ?: return
            adapter.bonuses.clear()
            bonuses?.let { adapter.bonuses.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}

package com.ralnotra.loyalty.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyBonusContract
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel

/**
 * The dashboard's active (opted-in) bonus cards: name and progress text. Cards are dimmed and not
 * clickable while the selected store does not support loyalty; otherwise a click goes to the
 * contract's activeItemClicked. The carousel position is the bonus section's place on the dashboard.
 */
class BonusAdapter(
    private var carousalPosition: Int,
    private val dealLoyaltyViewModel: DealLoyaltyViewModel,
    private val contract: DealLoyaltyBonusContract?
) : RecyclerView.Adapter<BonusAdapter.BonusViewHolder>() {

    private val bonuses: MutableList<LoyaltyBonus> = ArrayList()

    fun updateCarousalPosition(position: Int) {
        carousalPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder =
        BonusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bonus_item, parent, false))

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        holder.bind(bonuses[position], dealLoyaltyViewModel.storeUnsupportedLoyalty.value == true)
    }

    override fun getItemCount(): Int = bonuses.size

    inner class BonusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.bonusItemName)
        private val progress: TextView = view.findViewById(R.id.bonusItemProgress)

        fun bind(bonus: LoyaltyBonus, storeUnsupported: Boolean) {
            name.text = bonus.offerName
            progress.text = bonus.displayText
            itemView.alpha = if (storeUnsupported) .4f else 1.0f
            itemView.isClickable = !storeUnsupported
            itemView.setOnClickListener(if (storeUnsupported) null else View.OnClickListener { contract?.activeItemClicked(bonus) })
        }
    }

    companion object {
        /** Puts the view model's active bonuses into the list's adapter (fragment_bonus_module binds them here). */
        @JvmStatic
        @BindingAdapter("activeBonuses")
        fun setActiveBonuses(recyclerView: RecyclerView, bonuses: List<LoyaltyBonus>?) {
            val adapter = recyclerView.adapter as? BonusAdapter ?: return
            adapter.bonuses.clear()
            bonuses?.let { adapter.bonuses.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}

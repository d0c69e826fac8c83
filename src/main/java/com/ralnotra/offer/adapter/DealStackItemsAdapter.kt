/*
 * Shows a deal stack in a RecyclerView as one header row followed by one row per deal stack item.
 * getItemCount adds one for the header. getItemViewType gives position 0 the header type and gives
 * every other position a code from its item's content type, with positions shifted down by one.
 * onCreateViewHolder inflates a header, loyalty reward or generic deal layout for that code, and
 * onBindViewHolder fills the row and sends clicks to the shared event handler. updateDealStack
 * replaces the whole data set and redraws every row.
 */
package com.ralnotra.offer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.offer.R
import com.ralnotra.offer.util.DealItemContentType
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealStackEventHandler
import com.ralnotra.offer.viewholder.DealItemViewHolder
import com.ralnotra.offer.viewholder.HeaderViewHolder
import com.ralnotra.offer.viewholder.LoyaltyRewardItemViewHolder

open class DealStackItemsAdapter(var dealStack: McdDealStack, val context: Context?, val eventHandler: DealStackEventHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes returned by getItemViewType; the header uses 0, so item codes must stay
         * distinct from it.
         */
        val ACTIVE_REWARD = 1
        val PRIZE: Int = 2
        val LOYALTY_REWARDS: Int = 4
        val OFFER: Int = 5

        val DEAL_STACK_HEADER: Int = 0
    }

    // Position 0 is the header, so items are shifted by one.
    fun getCurrentDealStackItem(position: Int): McdDealStackItem {
        // Callers must skip position 0, which would give index -1.
        return dealStack.dealStackItems[position - 1]
    }

    /**
     * The first position is the header; every other position takes the type of its deal stack item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) {
            DEAL_STACK_HEADER
        } else getViewType(position)
    }

    fun updateDealStack(dealStack: McdDealStack) {
        this.dealStack = dealStack
        // Rebinds every row, including the header and its item count, since no per-item change is
        // computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, three items give a count of 4: the header at position 0 plus items at
        // positions 1 to 3.
        return dealStack.dealStackItems.size + 1
    }

    fun getViewType(position: Int): Int {
        // Any content type other than these four yields -1, which onCreateViewHolder treats as a
        // generic deal row.
        val dealItemType = getCurrentDealStackItem(position).dealItemContentType
        return when (dealItemType) {
            DealItemContentType.ACTIVEREWARD -> ACTIVE_REWARD
            DealItemContentType.PRIZE -> PRIZE
            DealItemContentType.LOYALTYREWARDS -> LOYALTY_REWARDS
            DealItemContentType.OFFER -> OFFER
            else -> -1
        }
    }

    /**
     * Open so a subclass can redefine which position counts as the header.
     */
    open fun isHeader(position: Int): Boolean {
        return position == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var reusableView: View?

        return when (viewType) {
            DEAL_STACK_HEADER -> {
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                reusableView = LayoutInflater.from(parent.context).inflate(R.layout.deal_stack_header, parent, false)
                HeaderViewHolder(reusableView)
            }
            LOYALTY_REWARDS -> {
                reusableView = LayoutInflater.from(parent.context).inflate(R.layout.deal_stack_loyalty_reward_item, parent, false)
                LoyaltyRewardItemViewHolder(reusableView, eventHandler)
            }
            else -> {
                // Active reward, prize, offer and any unmapped code all share the deal item
                // layout.
                reusableView = LayoutInflater.from(parent.context).inflate(R.layout.deal_stack_deal_item, parent, false)
                DealItemViewHolder(reusableView, eventHandler)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == DEAL_STACK_HEADER) {
            val headerViewHolder = holder as HeaderViewHolder
            // The header receives the whole stack plus its item count.
            headerViewHolder.setData(dealStack, dealStack.dealStackItems.size)
        } else {
            val mDealStackItem = getCurrentDealStackItem(position)
            when (viewType) {
                ACTIVE_REWARD, PRIZE, OFFER -> {
                    val itemViewHolder = holder as DealItemViewHolder
                    itemViewHolder.setData(mDealStackItem)
                }
                LOYALTY_REWARDS -> {
                    val loyaltyRewardItemViewHolder = holder as LoyaltyRewardItemViewHolder
                    loyaltyRewardItemViewHolder.setData(mDealStackItem)
                }
            }

            val holderLaunchButton = holder as DealItemViewHolder
            // Recycled holders keep listeners from earlier binds, so each branch sets both the
            // enabled state and the listener: clickable rows forward the item to eventHandler, and
            // the others are disabled with their listener cleared.
            if (holderLaunchButton.isItemClickAble) {
                holder.itemView.isEnabled = true
                holder.itemView.setOnClickListener { v -> handleItemClick(mDealStackItem, v) }
            } else {
                holder.itemView.isEnabled = false
                holder.itemView.setOnClickListener(null)
            }

        }
    }

    private fun handleItemClick(mDealStackItem: McdDealStackItem, v: View) {
        eventHandler.onClick(mDealStackItem)
    }


}

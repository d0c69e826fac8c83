/*
 * Turns deals into RecyclerView rows. Each deal's dealsItemType picks a holder class in
 * onCreateViewHolder, and onBindViewHolder then dispatches on that holder class. Message holders
 * get a string chosen by view type, deal holders go through bindOfferDeals, and the leading row
 * gets nothing. Its two protected open hooks let a subclass add row kinds or change how a deal is
 * bound.
 */
package com.ralnotra.offer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.activity.DealsActivity

/**
 * The rows of the deals list, by the deal's dealsItemType: 1 the logged-out message, 2 the leading
 * row, 4 no deals, 16 location unavailable, anything else a deal. A tap on a deal goes to the
 * deals screen.
 */
open class DealsViewAdapter(val activity: DealsActivity, list: List<Deal>) : RecyclerView.Adapter<DealsViewAdapter.DealsMainViewHolder>() {

    /**
     * Read on every count, type and bind call, so assigning a new list shows nothing until the
     * caller also notifies the adapter.
     */
    var deals: List<Deal> = list

    override fun getItemCount(): Int = deals.size

    override fun getItemViewType(position: Int): Int = deals[position].dealsItemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsMainViewHolder =
        getCommonTypesHolder(LayoutInflater.from(parent.context), parent, viewType)

    protected open fun getCommonTypesHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): DealsMainViewHolder {
        return when (viewType) {
            1, 4, 16 -> DealsMessageViewHolder(inflater.inflate(R.layout.deals_message_item, parent, false))
            2 -> DealsMainViewHolder(View(parent.context))
            else -> DealsViewHolder(inflater.inflate(R.layout.deals_list_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: DealsMainViewHolder, position: Int) {
        when (holder) {
            is DealsMessageViewHolder -> holder.message.setText(when (holder.itemViewType) {
                // Chosen from the holder's view type, not from the deal. For example, a type 4 row
                // falls through to the else branch and gets the no-offers text.
                1 -> R.string.deals_logged_out_message
                16 -> R.string.deals_location_unavailable_message
                else -> R.string.deals_no_offers_message
            })
            is DealsViewHolder -> bindOfferDeals(deals[position], holder)
        }
    }

    protected open fun bindOfferDeals(item: Deal, holder: DealsMainViewHolder) {
        // The cast holds for holders made by getCommonTypesHolder's else branch; a subclass that
        // calls this with another holder kind gets a ClassCastException.
        val dealHolder = holder as DealsViewHolder
        dealHolder.dealName.text = item.name
        // bindingAdapterPosition is read when the tap happens, not at bind time. A row that has
        // moved since binding reports its current index, and a row that has been removed reports
        // NO_POSITION (-1).
        dealHolder.itemView.setOnClickListener { activity.onDealClicked(holder.bindingAdapterPosition) }
    }

    open class DealsMainViewHolder(view: View) : RecyclerView.ViewHolder(view)

    open class DealsMessageViewHolder(view: View) : DealsMainViewHolder(view) {
        val message: McDTextView = view.findViewById(R.id.deals_message)
    }

    open class DealsViewHolder(view: View) : DealsMainViewHolder(view) {
        val dealName: McDTextView = view.findViewById(R.id.deal_name)
        val serviceTypeImage: ImageView = view.findViewById(R.id.deal_service_type)
    }

    /** The row of an entry another module provides; its delegate binds it. */
    open class DealsCustomViewHolder(view: View) : DealsMainViewHolder(view)
}

package com.ralnotra.restaurant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.listener.MultiStoreListItemClickListener
import com.ralnotra.restaurant.util.RestaurantStatusUtil

/**
 * The stores near the one of the order that the customer can check in at: each row shows the
 * store's name and address and, where checking in is offered, its "I'm here" button. A row click
 * selects the store; the button checks in there.
 */
class MultiStoreListAdapter(
    private val context: Context,
    private val stores: List<Restaurant>,
    private val listener: MultiStoreListItemClickListener,
    private val checkInCode: String?,
    private val showIamHere: Boolean
) : RecyclerView.Adapter<MultiStoreListAdapter.MultiStoreViewHolder>() {

    private var selectedPosition = -1

    /**
     * Marks the row of the store that the map or the list selected.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiStoreViewHolder =
        MultiStoreViewHolder(LayoutInflater.from(context).inflate(R.layout.multi_store_list_item, parent, false))

    override fun onBindViewHolder(holder: MultiStoreViewHolder, position: Int) {
        val store = stores[position]
        holder.storeName.text = store.name
        holder.storeAddress.text = RestaurantStatusUtil.getAddressLine(store)
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener { listener.onStoreSelected(holder.bindingAdapterPosition, store) }
        holder.iAmHere.visibility = if (showIamHere) View.VISIBLE else View.GONE
        holder.iAmHere.setOnClickListener { listener.onStoreItemClick(holder.bindingAdapterPosition, store, holder) }
    }

    override fun getItemCount(): Int = stores.size

    class MultiStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storeName: TextView = itemView.requireViewById(R.id.store_name)
        val storeAddress: TextView = itemView.requireViewById(R.id.store_address)
        val iAmHere: TextView = itemView.requireViewById(R.id.i_am_here_button)
    }
}

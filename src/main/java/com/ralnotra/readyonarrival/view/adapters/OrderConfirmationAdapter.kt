/*
 * Inflates one row layout per position using the context passed in. Each string is bound as both
 * the row's text and its content description, so a screen reader speaks exactly what is shown.
 */
package com.ralnotra.readyonarrival.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R

/**
 * The order tracker's item list: one text row per entry, in the list's order.
 */
class OrderConfirmationAdapter(private val context: Context, private val items: List<String>) :
    RecyclerView.Adapter<OrderConfirmationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_roa_order_confirmation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemText.text = items[position]
        holder.itemText.contentDescription = items[position]
    }

    /**
     * The count comes from the list passed to the constructor.
     */
    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: McDTextView = itemView.findViewById(R.id.orderConfirmationItemText)
    }
}

/*
 * Shows a single header row in a RecyclerView that displays a search result count followed by a
 * singular or plural label. The adapter keeps the count itself; setSearchCount replaces it and
 * triggers a redraw, and each bind passes the count with the adapter's context into the holder.
 */
package com.ralnotra.orderv2.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.R

class SearchHeaderAdapter(val context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<SearchHeaderAdapter.HeaderViewHolder>() {

    private var searchResultCount = 0

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(searchResultCount, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_search, parent, false)
        return HeaderViewHolder(view)
    }

    fun setSearchCount(resultCount:Int) {
        searchResultCount = resultCount
        // Refreshes the whole list so the one header row is bound again with the new count.
        notifyDataSetChanged()
    }

    /**
     * Always exactly one row, whatever the count, including zero.
     */
    override fun getItemCount() = 1

    class HeaderViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        private val searchCounter : TextView = itemView.findViewById(R.id.searchResultCount)

        fun bind(searchCount:Int, context: Context) {
            // Counts below two, including zero and negatives, take the singular string; for
            // example 1 uses acs_cart_Item and 3 uses acs_cart_Items.
            if(searchCount < 2) {
                searchCounter.text = "$searchCount ${context.getString(R.string.acs_cart_Item)}"
            }
            else {
                searchCounter.text = "$searchCount ${context.getString(R.string.acs_cart_Items)}"
            }
        }

    }

}

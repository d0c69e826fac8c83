/*
 * Holds a growing list of names plus a flag for one extra trailing row. Count, view type and
 * binding all compare a position with names.size, so whenever the flag is set the footer is the
 * last position.
 */
package com.ralnotra.offer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.offer.R

/** The eligible items sheet's rows: one product name each, and a loading row while a page loads. */
class EligibleItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val names = ArrayList<String>()
    private var loadingFooter = false

    fun addAll(items: List<String>) {
        names.addAll(items)
    }

    fun addLoadingFooter() {
        loadingFooter = true
        // The footer's index is names.size: with three names it is inserted at position 3 and the
        // count becomes 4.
        notifyItemInserted(names.size)
    }

    fun removeLoadingFooter() {
        loadingFooter = false
        // Removes at names.size, just as the insert did, so names added while the footer shows
        // change the index reported here.
        notifyItemRemoved(names.size)
    }

    override fun getItemCount(): Int = names.size + if (loadingFooter) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < names.size) ITEM else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == ITEM) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_bottom_sheet_dialog, parent, false)
        } else {
            // The footer is a bare ProgressBar and is never bound, because its position is not
            // below names.size.
            ProgressBar(parent.context)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < names.size) {
            (holder.itemView as TextView).text = names[position]
        }
    }

    private companion object {
        const val ITEM = 0
        const val FOOTER = 1
    }
}

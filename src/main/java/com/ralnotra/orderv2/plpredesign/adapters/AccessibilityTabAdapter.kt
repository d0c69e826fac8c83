/*
 * Shows menu category names as a list of tappable rows and passes the tapped row's position to one
 * registered listener. The list is read on every bind and count, so a change to it must be
 * followed by a notify call on the adapter. setItemClickListener must be called before the first
 * tap.
 */
package com.ralnotra.orderv2.plpredesign.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.model.MenuCategory

class AccessibilityTabAdapter(private val names: ObservableArrayList<MenuCategory>) :
    RecyclerView.Adapter<AccessibilityTabAdapter.AccessibilityItemViewHolder>() {

    /**
     * This is lateinit, so a tap that comes before setItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClick: OnDialogListItemClick

    class AccessibilityItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryName: McDTextView = itemView.findViewById(R.id.item_name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AccessibilityItemViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.accessibility_item, viewGroup, false)
        return AccessibilityItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: AccessibilityItemViewHolder, position: Int) {
        holder.categoryName.text = names[position].name
        // The listener receives the position the row had when it was bound.
        holder.categoryName.setOnClickListener {
            onClick.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return names.size
    }

    fun setItemClickListener(onClick: OnDialogListItemClick) {
        this.onClick = onClick
    }

    interface OnDialogListItemClick {
        fun onItemClick(position: Int)
    }
}

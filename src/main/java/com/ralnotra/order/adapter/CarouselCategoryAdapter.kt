package com.ralnotra.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.plpredesign.model.McdMenuCategory

/**
 * The order wall's category carousel: one row per category (the wall's menu categories, or the
 * market's favourite carousel categories), showing its name. A tapped row goes to the click
 * listener (the order wall) with its category as the row's tag.
 */
class CarouselCategoryAdapter(
    private val context: Context?,
    items: List<*>,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<CarouselCategoryAdapter.CategoryHolder>() {

    private var items: List<*> = items

    fun updateItems(items: List<*>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = items[position]
        val name = when (item) {
            is McdMenuCategory -> item.categoryName
            is MenuCategory -> item.referenceName
            else -> null
        }
        (holder.itemView.findViewById<View>(android.R.id.text1) as TextView).text = name
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(clickListener)
    }

    class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

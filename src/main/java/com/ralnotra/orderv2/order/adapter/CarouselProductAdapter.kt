package com.ralnotra.orderv2.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.order.model.CarouselViewAll
import com.ralnotra.orderv2.ui.model.Product

/**
 * One carousel's row on the order wall: a tile per product, and the "view all" tile the headline
 * appends at the end. A tap on a product or on the view-all tile goes to the headline's listener.
 */
class CarouselProductAdapter(
    private val products: List<Any>,
    private val carouselClickListener: CarouselHeadlineAdapter.CarouselClickListener
) : RecyclerView.Adapter<CarouselProductAdapter.TileViewHolder>() {

    override fun getItemViewType(position: Int): Int = if (products[position] is CarouselViewAll) VIEW_ALL else PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val layout = if (viewType == VIEW_ALL) R.layout.carousel_view_all_item else R.layout.carousel_product_item
        return TileViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val item = products[position]
        if (item is CarouselViewAll) {
            holder.itemView.setOnClickListener { carouselClickListener.onViewAll(item) }
        } else if (item is Product) {
            holder.name.text = item.name
            holder.itemView.contentDescription = item.name
            holder.itemView.setOnClickListener { carouselClickListener.onProductClick(item) }
        }
    }

    class TileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.carousel_product_name)
    }

    companion object {
        private const val PRODUCT = 0
        private const val VIEW_ALL = 1
    }
}

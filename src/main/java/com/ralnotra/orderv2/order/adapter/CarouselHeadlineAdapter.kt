/*
 * Shows headline rows, each with a title, a "view all" link and its own horizontal RecyclerView of
 * products backed by CarouselProductAdapter. The single listener given to the constructor is
 * shared by every row's link and by every inner product adapter. Binding changes the caller's
 * data: each headline's products list gains a trailing CarouselViewAll tile.
 */
package com.ralnotra.orderv2.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.order.model.CarouselHeadline
import com.ralnotra.orderv2.order.model.CarouselViewAll
import com.ralnotra.orderv2.ui.model.Product

class CarouselHeadlineAdapter(carouselHeadlinesList:MutableList<CarouselHeadline>, private val carouselClickListener:CarouselClickListener): RecyclerView.Adapter<CarouselHeadlineAdapter.CarouselHeadlineViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy. Later changes by the caller are seen, but
     * nothing here notifies the adapter.
     */
    private var headlines:MutableList<CarouselHeadline> = carouselHeadlinesList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselHeadlineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.carousel_headline_item, parent,false)
        return  CarouselHeadlineViewHolder(view)
    }

    override fun getItemCount(): Int {
        return headlines.size
    }

    override fun onBindViewHolder(holder: CarouselHeadlineViewHolder, position: Int) {
        val carouselHeadlineItem = headlines[position]
        holder.bind(carouselHeadlineItem)
    }


    /**
     * onProductClick is never called in this class; the listener is passed on to each
     * CarouselProductAdapter.
     */
    interface CarouselClickListener {
        fun onProductClick(carouselProduct: Product)
        fun onViewAll(carouselViewAll: CarouselViewAll)
    }

    inner class CarouselHeadlineViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        private val carouselHeadlineTitle: TextView = itemView.findViewById(R.id.carousel_headline_title)
        private val carouselHeadlineClickAll: TextView = itemView.findViewById(R.id.carousel_headline_view_all)
        val productsRecycler: RecyclerView = itemView.findViewById(R.id.carousel_headline_products_recycler)

        fun bind(categoryItem: CarouselHeadline) {
            // The "view all" tile is appended once, even when the item is bound again
            if (categoryItem.products.lastOrNull() !is CarouselViewAll) {
                // The tile puts the title in the third constructor argument, while the header link
                // below puts it in the first.
                categoryItem.products.add(
                    CarouselViewAll(
                        null, null, categoryItem.headlineTitle, categoryItem.id
                    )
                )
            }
            carouselHeadlineTitle.text = categoryItem.headlineTitle
            setupProductsRecycler(productsRecycler, categoryItem.products)
            carouselHeadlineClickAll.setOnClickListener {
                carouselClickListener.onViewAll(CarouselViewAll(categoryItem.headlineTitle, null, null, categoryItem.id))
            }
        }

        private fun setupProductsRecycler(productsRecycler: RecyclerView, products: List<Any>) {

            // A new adapter and layout manager are made on every bind, so a recycled row never
            // shows the previous headline's products.
            val adapter = CarouselProductAdapter(products, carouselClickListener)
            productsRecycler.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            productsRecycler.adapter = adapter
        }
    }
}

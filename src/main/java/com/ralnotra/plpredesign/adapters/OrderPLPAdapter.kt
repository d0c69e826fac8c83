/*
 * Positions in dataList and in the view model's getters refer to the same rows, so both must
 * describe the same list. The view model decides each row's type, name and price text. A product
 * row whose visibility flag is false loads its price and energy info and then rebinds itself.
 * After every bind, the attached list's height is reported to the height listener.
 */
package com.ralnotra.plpredesign.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.order.R
import com.ralnotra.plpredesign.viewmodels.PLPViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The rows of the product list: a title row for each menu category and a row for each product
 * (its name and its price/energy text); a tapped product row is handed to the view model.
 */
class OrderPLPAdapter(
    private val plpViewModel: PLPViewModel,
    items: ObservableArrayList<Any>?,
    private val showLoading: Boolean
) : RecyclerView.Adapter<OrderPLPAdapter.RowHolder>() {

    /**
     * A null items argument becomes an empty list, otherwise the given list itself is used, so
     * getItemCount always reports its current size.
     */
    private val dataList: List<Any> = items ?: ObservableArrayList()
    private var heightListener: RecyclerViewHeightListener? = null
    /**
     * Held only while attached, so that onBindViewHolder can read the laid-out height.
     */
    private var attachedList: RecyclerView? = null

    /** Told the list's height once its rows are laid out. */
    interface RecyclerViewHeightListener {
        fun onHeightChanged(height: Int)
    }

    fun addRecyclerViewHeightListener(listener: RecyclerViewHeightListener?) {
        heightListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedList = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedList = null
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Products and cart wrappers (customised favourites) share the product layout, and any other
     * item is shown as a category title.
     */
    override fun getItemViewType(position: Int): Int =
        if (plpViewModel.isProductAt(position) || plpViewModel.isCartWrapperAt(position)) PRODUCT_VIEW_TYPE else TITLE_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (viewType == PRODUCT_VIEW_TYPE) R.layout.plp_product_item else R.layout.plp_subcategory_title_item
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        if (getItemViewType(position) == PRODUCT_VIEW_TYPE) {
            holder.name.text = plpViewModel.getDisplayName(position)
            // Title layouts may lack the price view, so price is nullable and skipped when absent.
            holder.price?.text = plpViewModel.getPriceField(position)?.get()
            // The price and energy text is loaded once per product, then the row is shown again.
            if (plpViewModel.getVisibilityFlag(position)?.get() == false) {
                // The item itself is captured, so its index is looked up again when loading
                // finishes, in case rows moved in the meantime. The subscription goes into the
                // view model's disposables.
                val item = plpViewModel.getItemAt(position)
                plpViewModel.loadCalorieInfo(item)?.let { single ->
                    plpViewModel.disposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ notifyItemChanged(dataList.indexOf(item)) }, { }))
                }
            }
            // bindingAdapterPosition is read at click time, so the click uses the row's current
            // position rather than the one it was bound at.
            holder.itemView.setOnClickListener { view -> plpViewModel.onItemClick(view, holder.bindingAdapterPosition) }
        } else {
            holder.name.text = plpViewModel.itemCategoryName(position)
            // Title rows get no click handler, so tapping a category title does nothing.
            holder.itemView.setOnClickListener(null)
        }
        // post defers the read until after the pending layout pass, so the height includes the
        // newly bound rows. This runs on every bind.
        attachedList?.let { list -> list.post { heightListener?.onHeightChanged(list.height) } }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both row layouts must contain plp_item_name, or the !! throws when the holder is
         * created.
         */
        val name: TextView = view.findViewById<TextView>(R.id.plp_item_name)!!
        val price: TextView? = view.findViewById<TextView>(R.id.plp_item_price)
    }

    companion object {
        const val TITLE_VIEW_TYPE = 1
        const val PRODUCT_VIEW_TYPE = 2
    }
}

package com.ralnotra.order.adapter.recentorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.presenter.RecentOrderListPresenter
import com.ralnotra.order.view.RecentOrderView

/**
 * One recent order's row on the order wall (item_recent_order_products). The wall gives each row
 * the whole list and its own position; a reorder animates the row, then tells the listener.
 */
class OrderViewHolder(
    itemView: View,
    private val recentOrderView: RecentOrderView,
    private val isOrderWall: Boolean,
    private val isDcsEnabled: Boolean
) : RecyclerView.ViewHolder(itemView) {

    private var recentOrders: List<RecentOrder>? = null
    private var animationListener: ReorderAnimationListener? = null
    private var presenter: RecentOrderListPresenter? = null
    private var itemPosition = 0

    fun setRecentOrders(recentOrders: List<RecentOrder>?) {
        this.recentOrders = recentOrders
    }

    fun setAnimationListener(listener: ReorderAnimationListener?) {
        animationListener = listener
    }

    fun setPresenter(presenter: RecentOrderListPresenter?) {
        this.presenter = presenter
    }

    fun setItemPosition(position: Int) {
        itemPosition = position
    }

    /** Fades the row out and in again, then tells the listener that the animation ended. */
    fun animateReorder(position: Int) {
        itemView.animate().alpha(0f).withEndAction {
            itemView.alpha = 1f
            animationListener?.onReorderAnimationEnd()
        }.start()
    }
}

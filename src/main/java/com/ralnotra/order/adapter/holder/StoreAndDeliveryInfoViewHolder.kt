package com.ralnotra.order.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.order.R
import com.ralnotra.readyonarrival.view.customview.RoaRestaurantToolTipDialog

/**
 * The order wall's store (pickup) or delivery info row, held in the wall's store info container:
 * it shows the wall's title (the store's name) and hands the pickup / delivery choice to its
 * listener. Layout type 11 is delivery, 1 pickup (the POD types of the order module).
 */
class StoreAndDeliveryInfoViewHolder(
    private val activity: McDBaseActivity,
    private val container: ViewGroup?,
    private val listener: OnStoreLayoutActionListener,
    private var title: String?,
    private val menuTypes: List<MenuType>?,
    private val isDelivery: Boolean,
    private val orderCount: Int
) {

    /** The pickup / delivery choices of the info row. */
    interface OnStoreLayoutActionListener {
        fun actionOnDelivery()
        fun actionOnPickup()
    }

    private var selectionMade = false

    constructor(activity: McDBaseActivity, container: ViewGroup?, listener: OnStoreLayoutActionListener, title: String?,
                menuTypes: List<MenuType>?, orderCount: Int) :
            this(activity, container, listener, title, menuTypes, false, orderCount)

    init {
        refreshStoreInfo()
    }

    fun getStoreInfoView(): View? = container

    fun getLayoutType(): Int = if (isDelivery) DELIVERY else PICKUP

    fun bindStoreName(storeName: String?, storeAddress: String?) {
        title = storeName
        refreshStoreInfo()
    }

    /** Shows the title in the row's store name, when the container holds one. */
    fun refreshStoreInfo() {
        container?.findViewById<TextView>(R.id.order_wall_store_name)?.text = title
    }

    fun resetSelection() {
        selectionMade = false
    }

    fun showDistanceTooltip() {
        RoaRestaurantToolTipDialog(activity, container, title, menuTypes, orderCount).show()
    }

    private companion object {
        const val PICKUP = 1
        const val DELIVERY = 11
    }
}

package com.ralnotra.order.adapter.holder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.activity.DataConsentActivity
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
    private var menuTypes: List<MenuType>?,
    private val isDelivery: Boolean,
    private var orderCount: Int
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

    fun setWallTitle(title: String?) {
        this.title = title
    }

    fun setMenuTypes(menuTypes: List<MenuType>?) {
        this.menuTypes = menuTypes
    }

    /** The count the row was last drawn for (the wall's order count). */
    fun getCurrentMenuType(): Int = orderCount

    fun setCurrentMenuType(count: Int) {
        orderCount = count
    }

    fun refreshView() {
        refreshStoreInfo()
    }

    fun updateStoreDetails(storeName: String?, storeAddress: String?) {
        if (storeName != null) {
            title = storeName
        }
        refreshStoreInfo()
    }

    fun updateHeaderText(title: String?, statusMessage: String?) {
        this.title = title
        refreshStoreInfo()
        updateStatusLabel(statusMessage, null)
    }

    fun setClosedStoreInfo(title: String?, closedText: String?) {
        updateHeaderText(title, closedText)
    }

    /** Shows the store status under the name, in the day part text of the row when it holds one. */
    fun updateStatusLabel(status: String?, accessibilityText: String?) {
        container?.findViewById<TextView>(R.id.order_wall_day_part_text)?.text = status
    }

    /** Opens the data consent screen; its answer comes back to the activity under the request code. */
    fun showDataConsentModal(requestCode: Int) {
        activity.startActivityForResult(Intent(activity, DataConsentActivity::class.java), requestCode)
    }

    fun showTermsFailure(requestCode: Int) {
        showDataConsentModal(requestCode)
    }

    fun showDeliveryError(failureType: Int) {
        activity.showCommonNotification(activity.getString(R.string.delivery_restaurant_error_title), R.drawable.exclamation, AlertType.ERROR)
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

package com.ralnotra.readyonarrival.view.customview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType

/**
 * The ready-on-arrival tooltip over the order wall's store info row: a small popup under the row
 * showing the store's title. It closes on a tap outside it.
 */
class RoaRestaurantToolTipDialog(
    private val activity: Activity?,
    private val anchor: View?,
    private val title: String?,
    private val menuTypes: List<MenuType>?,
    private val orderCount: Int
) {

    fun show() {
        if (activity == null || anchor == null || activity.isFinishing) {
            return
        }
        val text = TextView(activity)
        text.text = title
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
    }
}

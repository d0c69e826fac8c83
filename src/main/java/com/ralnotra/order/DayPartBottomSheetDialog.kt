package com.ralnotra.order

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar
import com.ralnotra.order.listener.ChangeDayPartListener

/**
 * The order wall's day part choice: one row per day part of the restaurant (named by its menu
 * type's description, with its hours). A tapped day part goes to the listener and the sheet closes;
 * while the restaurant is closed the rows can't be chosen.
 */
class DayPartBottomSheetDialog(
    activity: Activity?,
    private val dayParts: List<StoreMenuTypeCalendar>,
    private val selectedMenuTypeId: Int,
    private val dayPartIds: List<Int>,
    private val listener: ChangeDayPartListener,
    themeResId: Int,
    private val menuTypes: List<MenuType>?
) : BottomSheetDialog(activity!!, themeResId) {

    private var restaurantOpen = true

    fun setRestaurantOpen(open: Boolean) {
        restaurantOpen = open
    }

    override fun show() {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        for (dayPart in dayParts) {
            val row = TextView(context)
            val name = menuTypes?.firstOrNull { it.id == dayPart.menuTypeID }?.description ?: dayPart.menuTypeID.toString()
            row.text = "$name ${dayPart.startTime ?: ""} - ${dayPart.endTime ?: ""}"
            row.isSelected = dayPart.menuTypeID == selectedMenuTypeId
            row.isEnabled = restaurantOpen
            row.setOnClickListener {
                listener.onDayPartChanged(dayPart)
                dismiss()
            }
            list.addView(row)
        }
        setContentView(list)
        super.show()
    }
}

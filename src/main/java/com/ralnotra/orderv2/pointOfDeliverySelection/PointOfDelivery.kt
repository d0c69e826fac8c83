/*
 * Defines the point-of-delivery choices as an enum, each pairing a title string resource, a
 * description string resource and an icon drawable resource. isClosed defaults to false, and
 * TABLE_SERVICE_CLOSED is the only entry that sets it to true; it reuses the table-service title
 * and icon with a different description.
 */
package com.ralnotra.orderv2.pointOfDeliverySelection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralnotra.orderv2.R

enum class PointOfDelivery (@StringRes val title: Int,
                            @StringRes val description: Int,
                            @DrawableRes val icon: Int,
                            val isClosed: Boolean = false) {
    /**
     * EAT_IN and TAKE_OUT share the same description resource and differ only in title and icon.
     */
    EAT_IN(
        R.string.inside_opt_eat_in,
        R.string.pay_now_checkin,
        R.drawable.point_of_delivery_eat_in
    ),

    TAKE_OUT(
        R.string.description_order_gate_bag_it_up,
        R.string.pay_now_checkin,
        R.drawable.point_of_delivery_take_out
    ),

    TABLE_SERVICE(
        R.string.order_pod_table,
        R.string.pod_table_service_description,
        R.drawable.point_of_delivery_table_service
    ),

    TABLE_SERVICE_CLOSED (
        R.string.order_pod_table,
        R.string.currently_closed_re_opens_tomorrow,
        R.drawable.point_of_delivery_table_service,
        true
    ),

    IN_STORE(
        R.string.pod_inside_text,
        R.string.pod_inside_sub_text,
        R.drawable.point_of_delivery_in_store
    ),

    CURBSIDE(
        R.string.pod_curbside_text,
        R.string.pod_curbside_sub_text,
        R.drawable.point_of_delivery_curbside
    ),

    DRIVE_THRU(
        R.string.pod_drive_thru_text,
        R.string.pod_drive_thru_sub_text,
        R.drawable.point_of_delivery_drive_thru
    )
}

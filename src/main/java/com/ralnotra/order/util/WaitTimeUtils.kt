package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Waiting times of the pickup and delivery orders.
 */
class WaitTimeUtils {

    fun isMaxDeliveryRadiusApplied(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.maxDeliveryRadiusApplied")

    /**
     * The start times of the available time slots, in time order.
     */
    fun getTimeStampMap(timeSlots: MutableList<TimeSlot>?): MutableList<Long>? =
        timeSlots?.filter { it.available }?.map { it.startTime }?.sorted()?.toMutableList()
}

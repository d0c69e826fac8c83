/*
 * Mutable holder pairing an Int image value with day-part name and time strings.
 */
package com.ralnotra.orderv2.order.model

data class DayPartMenuData(var mImageDayPart: Int, var mDayPartName: String, var mDayPartTime:String)

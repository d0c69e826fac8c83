/*
 * Holds a date range and its times as read by Gson, each field matched to the JSON name in its
 * SerializedName; a name absent from the JSON leaves its field null.
 */
package com.ralnotra.mcdcoreapp.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DateFormat {

    @Expose
    @SerializedName("Time")
    var time: TimeFormat? = null
    @SerializedName("endDate")
    var endDate: String? = null
    @SerializedName("startDate")
    var startDate: String? = null
    @SerializedName("startTime")
    var startTime: String? = null
    @SerializedName("endTime")
    var endTime: String? = null
}

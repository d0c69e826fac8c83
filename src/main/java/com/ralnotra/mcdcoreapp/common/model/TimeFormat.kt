package com.ralnotra.mcdcoreapp.common.model

import com.google.gson.annotations.SerializedName

/**
 * The daily time window of a date entry ("start" and "end", e.g. "09:30").
 */
class TimeFormat {
    @SerializedName("start")
    var start: String? = null
    @SerializedName("end")
    var end: String? = null
}

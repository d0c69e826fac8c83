package com.ralnotra.mcdcoreapp.common.model

import com.google.gson.annotations.SerializedName

/**
 * A range of app-open counts within which a hero or promo may show.
 */
class AppOpenCountRange {
    @SerializedName("startCount")
    var startCount: Int = 0
    @SerializedName("endCount")
    var endCount: Int = 0
}

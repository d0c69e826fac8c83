package com.ralnotra.mcdcoreapp.common.model

import com.google.gson.annotations.SerializedName

/**
 * A promotion and the criteria that decide when it shows.
 */
class Promo {
    @SerializedName("criteria")
    var criteria: Criteria? = null
}

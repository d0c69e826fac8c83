package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A product chosen in a cart item, as the orders API takes it in a request body, with its own
 * choices already written as JSON.
 */
@Deprecated("Only the request bodies' serializers build it.")
data class CartProductProperties(
    @SerializedName("ID") val id: Long?,
    @SerializedName("choices") val choices: JsonObject,
    @SerializedName("customizations") val customizations: Map<String, Int>?
)

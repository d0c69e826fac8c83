package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference

/**
 * A cart item as the orders API takes it in a request body, with its choices already written as
 * JSON (choice key, then product key).
 */
@Deprecated("Only the request bodies' serializers build it.")
data class CartItemProperties(
    @SerializedName("ID") val id: Long?,
    @SerializedName("choices") val choices: JsonObject,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("reference") val reference: OrderRequestReference?,
    @SerializedName("customizations") val customizations: Map<String, Int>?
)

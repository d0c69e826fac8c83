/*
 * Sends a cart to be totalled. The cart is serialized with Gson, using an exclusion strategy and
 * two custom serializers that flatten each item's and product's choices into nested JSON objects.
 * The URL template is filled with the literal "totals", the channel and the restaurant id, and the
 * query string is appended. Unlike the other cart and order requests, no idempotency header is
 * added here; the base headers are used unchanged. Replies are read as CartTotalizationResult
 * through RequestMapperOrder.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.mapper.RequestMapperOrder
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartProduct
import com.ralnotra.androidsdk.order_2_0.util.CartItemProperties
import com.ralnotra.androidsdk.order_2_0.util.CartProductProperties
import com.ralnotra.androidsdk.order_2_0.util.OrderExclusionStrategy

import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Locale

/**
 * Request to retrieve cart totals.
 */
@RestrictTo
class PutCartTotalizationRequest<T>(
        val channel: String,
        val restaurantId: Long,
        val orderRequestCart: OrderRequestCart
): OrdersBaseRequest<T>() {

    /**
     * Builds a fresh Gson for each call, so the adapters below apply only to this body.
     */
    override fun getBody(): ByteArray {

        @Suppress("DEPRECATION")
        return GsonBuilder()
                .setExclusionStrategies(OrderExclusionStrategy.customExclusionStrategy())
                .registerTypeAdapter(OrderRequestCartItem::class.java, object: JsonSerializer<OrderRequestCartItem> {
                    // Turns an item's choices map into {choiceKey: {productKey: product}}. For
                    // example, choices {"a": choice with choiceProduct {"p": x}} becomes {"a":
                    // {"p": <x serialized>}}. A null item or null choices gives an empty choices
                    // object.
                    override fun serialize(src: OrderRequestCartItem?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                        var choicesObject = JsonObject()
                        // Each choice product goes through the outer context, so it gets the
                        // exclusion strategy and adapters registered on the builder.
                        src?.let { itemSrc -> itemSrc.choices?.let { choices ->
                            choices.entries.forEach { choiceEntry ->
                                val choiceObject = JsonObject()
                                (choiceEntry.value).choiceProduct.entries.forEach { productEntry ->
                                    choiceObject.add(productEntry.key, context?.serialize(productEntry.value))
                                }
                                // If two entries share a key, JsonObject.add replaces the earlier
                                // value.
                                choicesObject.add(choiceEntry.key, choiceObject)
                            }
                        } }

                        @Suppress("DEPRECATION")
                        val properties = CartItemProperties(
                                src?.id,
                                choicesObject,
                                src?.quantity,
                                src?.reference,
                                src?.customizations
                        )

                        // The properties object is written with a plain Gson that has neither the
                        // exclusion strategy nor these adapters. Customizations are therefore
                        // serialized with Gson defaults, and null fields are left out. The result
                        // is then parsed back into a JsonElement.
                        return JsonParser.parseString(Gson().toJson(properties))
                    }
                })
                .registerTypeAdapter(OrderRequestCartProduct::class.java, object: JsonSerializer<OrderRequestCartProduct> {
                    // Works the same way as the item serializer, but safe calls allow a null
                    // choice or a null choiceProduct, and only id, choices and customizations are
                    // kept.
                    override fun serialize(src: OrderRequestCartProduct?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                        var choicesObject = JsonObject()
                        src?.choices?.entries?.forEach { choiceEntry ->
                            val choiceObject = JsonObject()
                            choiceEntry.value?.choiceProduct?.entries?.forEach { productEntry ->
                                choiceObject.add(productEntry.key, context?.serialize(productEntry.value))
                            }
                            // A choice whose value or choiceProduct is null still appears under
                            // its key, as an empty object.
                            choicesObject.add(choiceEntry.key, choiceObject)
                        }

                        @Suppress("DEPRECATION")
                        val properties = CartProductProperties (
                                src?.id,
                                choicesObject,
                                src?.customizations
                        )

                        // The same plain-Gson round trip as for items, so the builder's exclusion
                        // strategy does not reach these properties.
                        return JsonParser.parseString(Gson().toJson(properties))
                    }
                })
                .create()
                .toJson(orderRequestCart)
                .toByteArray()
    }

    /**
     * Channel and restaurantID are set after the base params, overwriting any existing values for
     * those keys.
     */
    override fun getParams(): MutableMap<String, Any> {
        return super.getParams().apply {
            this["channel"] = channel
            this["restaurantID"] = restaurantId
        }
    }

    override fun getUrl(): String {
        // The template needs three slots, filled in this order: the literal "totals", then
        // channel, then restaurant id.
        return String.format(
                Locale.ENGLISH,
                buildUrl(getEndpoint().path),
                "totals",
                channel,
                restaurantId
        ) + try {
            getQueryString()
        } catch (exception: UnsupportedEncodingException) {
            // An encoding failure while building the query string is reported as McDException
            // -10033.
            throw McDException(-10033, exception)
        }
    }

    /**
     * PutPreOrderCartRequest uses the same operation name.
     */
    override fun getOperationName() = "preOrderCartUpdate"

    override fun getMapperClass(): Class<out RequestMapper<*>> = RequestMapperOrder::class.java

    override fun getResponseType(): Type  = CartTotalizationResult::class.java
}

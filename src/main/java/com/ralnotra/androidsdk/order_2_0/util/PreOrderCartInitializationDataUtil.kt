/*
 * Builds an OrderInitializationData from the four inputs, stores it in the realm-backed store in
 * place of any earlier record, and returns it serialized as a JSON string. Storage happens before
 * serialization, so the record is kept even if JSON building later throws. The JSON comes from a
 * Gson made on each call, with an exclusion strategy and two custom serializers. These serializers
 * turn each choice's choiceProduct map into a nested object keyed by choice key, then re-serialize
 * the result with a plain Gson.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.PreOrderCartInitializationDataRealmImpl
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationData
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartProduct
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
object PreOrderCartInitializationDataUtil {

    /**
     * deliveryInformation may be null and is stored as given; Gson leaves null fields out of its
     * output by default.
     */
    fun createPreOrderCart(preselectedFundingSource: PreselectedFundingSource, orderRequest: OrderInitializationDataOrderRequest, fulfillmentArea: OrderFulfillmentArea, deliveryInformation: DeliveryInformation?): String {

        val initializationData = OrderInitializationData()

        with(initializationData) {
            this.preselectedFundingSource = preselectedFundingSource
            this.orderRequest = orderRequest
            this.fulfillmentArea = fulfillmentArea
            this.deliveryInformation = deliveryInformation
        }
        // Must run before the Gson is built: if saving throws, no JSON is returned, and a later
        // serialization failure does not undo the save.
        PreOrderCartInitializationDataUtil.saveOrderInitializationData(initializationData)

        val gson = GsonBuilder().setExclusionStrategies(OrderExclusionStrategy.customExclusionStrategy())
                .registerTypeAdapter(OrderRequestCartItem::class.java, object : JsonSerializer<OrderRequestCartItem> {
                    override fun serialize(src: OrderRequestCartItem?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                        val choicesMapObject = JsonObject()
                        // Example: choices {"c1" -> choice whose choiceProduct is {"p1" -> X}}
                        // becomes {"c1": {"p1": <X>}}. X is serialized through context, so it goes
                        // through this outer Gson's exclusion strategy and adapters.
                        src?.choices?.entries?.forEach {
                            val cartChoicesObject = JsonObject()
                            val map = it.value.choiceProduct
                            map.entries.forEach {
                                // If context is null, add stores a JSON null for that key rather
                                // than skipping it.
                                cartChoicesObject.add(it.key, context?.serialize(it.value))
                            }
                            choicesMapObject.add(it.key, cartChoicesObject)
                        }
                        val cartItem = CartItemProperties(src?.id, choicesMapObject,
                                src?.quantity, src?.reference, src?.customizations)

                        // The plain Gson here has no exclusion strategy or adapters, so
                        // CartItemProperties is written with default rules; choicesMapObject is
                        // already a JsonElement and is kept as built. The string is parsed back
                        // into a tree because serialize must return a JsonElement.
                        return JsonParser.parseString(GsonInstrumentation.toJson(Gson(), cartItem))
                    }
                })
                .registerTypeAdapter(OrderRequestCartProduct::class.java, object : JsonSerializer<OrderRequestCartProduct> {
                    override fun serialize(src: OrderRequestCartProduct?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                        val choicesMapObject = JsonObject()
                        src?.choices?.entries?.forEach {
                            val cartChoicesObject = JsonObject()
                            // Unlike the cart-item serializer, a null choice value is tolerated
                            // here and yields an empty object under its key.
                            val map = it.value?.choiceProduct
                            map?.entries?.forEach {
                                cartChoicesObject.add(it.key, context?.serialize(it.value))
                            }
                            choicesMapObject.add(it.key, cartChoicesObject)
                        }
                        val cartProduct = CartProductProperties(src?.id, choicesMapObject,
                                src?.customizations)

                        return JsonParser.parseString(GsonInstrumentation.toJson(Gson(), cartProduct))
                    }
                })
                .create()

        // Serializes the same instance that was just saved, so the stored record and the returned
        // JSON share one source.
        return GsonInstrumentation.toJson(gson, initializationData)
    }

    private fun saveOrderInitializationData(orderInitializationData: OrderInitializationData) {
        // Clears earlier initialization data first, so a new save does not sit beside a stale
        // record.
        PreOrderCartInitializationDataUtil.deletePreviousOrderInitializationData()
        PreOrderCartInitializationDataRealmImpl().save(orderInitializationData)
    }

    private fun deletePreviousOrderInitializationData() {
        PreOrderCartInitializationDataRealmImpl().deleteAll()
    }

}

/*
 * Builds the JSON request body for creating an order. createOrder fills an OrderInitializationData
 * from its arguments, deletes every earlier stored record through
 * OrderInitializationDataRealmImpl, saves the new one and then serializes it. Serialization uses a
 * Gson configured with OrderExclusionStrategy and two custom serializers that flatten the nested
 * choices maps of cart items and cart products into plain JSON objects. Saving happens before
 * serialization, so an error while writing the JSON still leaves the new data stored.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrderInitializationDataRealmImpl
import com.ralnotra.androidsdk.order_2_0.network.model.DeliveryInformation
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationData
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartProduct
import com.ralnotra.androidsdk.order_2_0.network.model.PreselectedFundingSource
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
object OrderInitializationDataUtil {

    private fun deletePreviousOrderInitializationData() {
        OrderInitializationDataRealmImpl().deleteAll()
    }

    /**
     * Clears all stored records before saving, so the new data is not added next to an earlier
     * order's.
     */
    private fun saveOrderInitializationData(orderInitializationData: OrderInitializationData) {
        deletePreviousOrderInitializationData()
        OrderInitializationDataRealmImpl().save(orderInitializationData)
    }

    fun createOrder(
        preselectedFundingSource: PreselectedFundingSource,
        orderRequest: OrderInitializationDataOrderRequest,
        deliveryInformation: DeliveryInformation?,
        fulfillmentArea: OrderFulfillmentArea
    ): String {
        val orderInitializationData = OrderInitializationData()
        orderInitializationData.preselectedFundingSource = (preselectedFundingSource)
        orderInitializationData.orderRequest = (orderRequest)
        orderInitializationData.fulfillmentArea = (fulfillmentArea)
        orderInitializationData.deliveryInformation = (deliveryInformation)
        saveOrderInitializationData(orderInitializationData)

        // The exclusion strategy applies to objects this Gson writes directly. The two serializers
        // below re-encode their own fields with a plain Gson, so the strategy does not reach the
        // id, quantity, reference or customizations of cart items and products.
        val gson = GsonBuilder()
            .setExclusionStrategies(OrderExclusionStrategy.customExclusionStrategy())
            .registerTypeAdapter(OrderRequestCartItem::class.java, object: JsonSerializer<OrderRequestCartItem>{
                override fun serialize(
                    src: OrderRequestCartItem?,
                    typeOfSrc: Type?,
                    context: JsonSerializationContext?
                ): JsonElement {
                    // Rebuilds choices as a two-level object: for example, choices {"size":
                    // choiceProduct {"p1": X}} becomes {"size": {"p1": <X as JSON>}}. A null item
                    // or null choices leaves the object empty.
                    val choices = JsonObject()
                    src?.choices?.let { srcChoices ->
                        for ((key, choicesValue) in srcChoices){
                            val productObject = JsonObject()
                            for ((key, productValue) in choicesValue.choiceProduct){
                                // Products are serialized through the outer Gson via context, so
                                // its adapters and exclusion strategy apply to them. With a null
                                // context the entry is added as JSON null.
                                productObject.add(key, context?.serialize(productValue))
                            }
                            choices.add(key, productObject)
                        }
                    }

                    val cartItemProperties = CartItemProperties(
                        src?.id,
                        choices,
                        src?.quantity,
                        src?.reference,
                        src?.customizations
                    )

                    // A plain Gson writes the wrapper, so the adapters and exclusion strategy
                    // above do not apply to its other fields, and null fields such as a missing
                    // quantity are left out by Gson's default.
                    val json = Gson().toJson(cartItemProperties)

                    // Parsing the string back yields the JsonElement that this serializer must
                    // return.
                    return com.google.gson.JsonParser.parseString(json)
                }
            })
            .registerTypeAdapter(OrderRequestCartProduct::class.java, object: JsonSerializer<OrderRequestCartProduct> {
                override fun serialize(
                    src: OrderRequestCartProduct?,
                    typeOfSrc: Type?,
                    context: JsonSerializationContext?
                ): JsonElement {
                    val choices = JsonObject()
                    src?.choices?.let { srcChoices ->
                        for ((key, choicesValue) in srcChoices){

                            val productObject = JsonObject()
                            // Unlike cart items, a choice entry or its choiceProduct may be null
                            // here; either case writes an empty object under the choice key.
                            choicesValue?.choiceProduct?.let {
                                for ((key, productValue) in it){
                                    productObject.add(key, context?.serialize(productValue))
                                }
                            }

                            choices.add(key, productObject)
                        }
                    }

                    // Cart products carry only id, choices and customizations, with no quantity or
                    // reference.
                    val cartProductProperties = CartProductProperties(
                        src?.id,
                        choices,
                        src?.customizations
                    )

                    val json = Gson().toJson(cartProductProperties)

                    return com.google.gson.JsonParser.parseString(json)
                }
            })
            .create()
        return gson.toJson(orderInitializationData)
    }
}

package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus(
    private val restaurantId: Int
) {

    @Serializable
    data class Settings(
        val restaurantId: Int,
        val tableService: TableService,
        val defaultEnergyDisplayUnit: String? = null,
        val readyOnArrival: Boolean? = false
    ) {
        @Serializable
        data class TableService(
            val operatingMode: String,
            val minimumPurchaseAmount: Double,
            val tableNumber: TableNumber? = null
        ) {
        internal fun toTableServiceRealm(): TableServiceRealm {
            val tableServiceRealm = TableServiceRealm()
            tableServiceRealm.operatingMode = operatingMode
            tableServiceRealm.minimumPurchaseAmount = minimumPurchaseAmount
            // A missing table number stays null in the realm copy instead of becoming an empty
            // object.
            tableServiceRealm.tableNumber = tableNumber?.toTableNumberRealm()
            return tableServiceRealm
        }

            @Serializable
            data class TableNumber(
                val minimumNumberValue: Int,
                val maximumNumberValue: Int
            ) {
        internal fun toTableNumberRealm(): TableNumberRealm {
            val tableNumberRealm = TableNumberRealm()
            tableNumberRealm.minimumNumberValue = minimumNumberValue
            tableNumberRealm.maximumNumberValue = maximumNumberValue
            return tableNumberRealm
        }
    }
        }
    }

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Unknown keys are skipped rather than rejected, so extra fields in the payload don't
            // fail decoding. A missing restaurantId still throws.
            val jsonConfig = Json { ignoreUnknownKeys = true }
            return jsonConfig.decodeFromString(serializer(), json)
        }
    }
}

package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@Suppress("unused")
class RestaurantMenus {
    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // A new configured Json instance is built on every call.
            val jsonConfigure = Json { setupJSONConfigurations() }
            return jsonConfigure.decodeFromString(serializer(), json)
        }
    }

    @Serializable
    class ChannelMenus {
        /**
         * The three lookup maps have no default, so decoding throws if any is absent, while the
         * lists become null. JSON object keys are strings and are parsed as Long.
         */
        @Serializable
        class Channel(
            val menus: List<Menu>? = null,
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>?>, // Verify for empty json string
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>? = null,
            val deposits: List<Deposits>? = null,
            val donations: List<Deposits>? = null
        )

        @Serializable
        data class Option(
            val quantity: String? = null,
            val amount: String? = null,
            val productIDOverride: Long? = null
        ) {
            /**
             * Copies each field one to one; nulls carry over unchanged.
             */
            internal fun toOptionRealm(): OptionRealm = OptionRealm().apply {
                this.quantity = this@Option.quantity
                this.amount = this@Option.amount
                this.productIDOverride = this@Option.productIDOverride
            }
        }
    }
}

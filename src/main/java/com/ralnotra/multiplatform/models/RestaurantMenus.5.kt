package com.ralnotra.multiplatform.models

import com.ralnotra.multiplatform.data.LocalizationLookupSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus {
    @Serializable
    class ChannelMenus {
        @Serializable
        data class Localization(
            val strings: List<String>?,
            @Serializable(with = LocalizationLookupSerializer::class)
            val lookup: Map<Long, LookupItem>
        ) {
            @Serializable
            data class LookupItem(
                val genericName: Int,
                val sizeName: Int,
                val name: Int,
                val imageName: String?,
                val sizeSymbol: String?
            )

            companion object {
                /**
                 * Each read builds a new instance whose strings list is empty rather than null.
                 */
                val empty: Localization
                    get() = Localization(listOf(), mapOf())
            }
        }

        /**
         * A missing menus key decodes to an empty list and missing fees, deposits or donations to
         * null. The three lookup maps have no default, so leaving one out fails decoding.
         */
        @Serializable
        class Channel(
            val menus: List<Menu>? = listOf(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>?>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>? = null,
            val deposits: List<Deposits>? = null,
            val donations: List<Deposits>? = null,
        )
    }

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Unknown JSON keys are skipped instead of failing the decode. A new Json
            // configuration is built on every call.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}

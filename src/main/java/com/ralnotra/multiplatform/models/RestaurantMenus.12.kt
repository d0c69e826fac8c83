package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus {

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Unknown JSON keys are skipped instead of failing the decode.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }

    @Serializable
    class ChannelMenus(private val localizations: Map<String, Localization>) {
        @Serializable
        class Channel(val fees: List<Fees>? = null) {
            @Serializable
            data class Fees(
                @SerialName("ID")
                val id: Long,
                val isActive: String?,
                val isApplicable: String?,
                val default: Int?,
                val options: List<Option>?,
                val custom: CustomAmountLimits?,
                val localizations: FeesLocalizations?,
                val type: FeeType?
            ) {
                /**
                 * A type string in the JSON that matches no constant makes decoding fail;
                 * ignoreUnknownKeys covers only unknown keys.
                 */
                @Serializable
                enum class FeeType {
                    BAG_FEE
                }

                internal fun toFeeRealm(): FeeRealm {
                    return FeeRealm().apply {
                        this.id = this@Fees.id
                        this.active = this@Fees.isActive
                        this.applicable = this@Fees.isApplicable
                        this.default = this@Fees.default
                        // Null options are stored as an empty Realm list, so a saved fee never
                        // holds a null options list.
                        this.options = this@Fees.options?.map { it.toOptionRealm() }?.toRealmList() ?: realmListOf()
                        this.custom = this@Fees.custom?.toCustomAmountLimitsRealm()
                        this.localization = this@Fees.localizations?.toFeeLocalizationRealm()
                        // Stored by enum name, e.g. "BAG_FEE"; a missing type stays null.
                        this.type = this@Fees.type?.name
                    }
                }
            }
        }
    }
}

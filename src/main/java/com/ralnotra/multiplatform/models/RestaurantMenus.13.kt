package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class RestaurantMenus(
    val restaurantID: Long,
    val merchantID: Long,
    @SerialName("menu") val menus : Map<String, ChannelMenus>
) {

    companion object {
        fun fromJsonString(json: String) : RestaurantMenus {
            // Unknown JSON keys are skipped, but a missing restaurantID, merchantID or menu still
            // makes decoding throw.
            return Json { ignoreUnknownKeys = true }.decodeFromString(
                serializer(),
                json
            )
        }
    }

    @Serializable
    data class ChannelMenus(
        val localizations: Map<String, Localization>
    ) {

        @Serializable
        data class Channel(
            val deposits: List<Deposits>?
        ) {

            @Serializable data class Deposits(
                @SerialName("ID") val id: Long,
                val isActive: String?,
                val isApplicable: String?,
                val default: Int?,
                val options: List<Option>?,
                val custom: CustomAmountLimits?,
                val localizations: Map<String, FeesLocalizations>?
            ) {
                // One holder per map entry, keyed by the entry's lookup id.
                private fun Map<String, FeesLocalizations>.toFeeLocalizationsHolderRealm() : RealmList<FeeLocalizationsHolderRealm> {
                    return map { entry ->
                        FeeLocalizationsHolderRealm().apply {
                            this.lookupId = entry.key
                            this.feeLocalization = entry.value.toFeeLocalizationRealm()
                        }
                    }.toRealmList()
                }

                internal fun toDepositRealm() : DepositRealm {
                    return DepositRealm().apply {
                        // Inside apply, plain `this` is the DepositRealm, so the explicit label is
                        // needed to read the source fields with the same names.
                        this.id = this@Deposits.id
                        this.active = this@Deposits.isActive
                        this.applicable = this@Deposits.isApplicable
                        this.default = this@Deposits.default

                        // A null options list is stored as an empty list, not null.
                        this.options = this@Deposits.options?.map {
                            it.toOptionRealm()
                        }.orEmpty().toRealmList()

                        // Unlike options and localizations, an absent custom block stays null.
                        this.custom = this@Deposits.custom?.toCustomAmountLimitsRealm()

                        // A null localizations map becomes an empty list, so readers never see
                        // null here.
                        this.localizations = this@Deposits.localizations?.toFeeLocalizationsHolderRealm()
                            ?: realmListOf()
                    }
                }
            }
        }
    }
}

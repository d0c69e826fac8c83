package com.ralnotra.multiplatform.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus {

    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // A new Json instance is configured on each call. ignoreUnknownKeys lets payload
            // fields these classes lack be skipped instead of failing decoding, and isLenient
            // accepts unquoted keys and strings.
            return Json {
                ignoreUnknownKeys = true
                isLenient = true
            }.decodeFromString(serializer(), json)
        }
    }

    @Serializable
    class ChannelMenus(
        private val localizations: Map<String, Localization>,
    ) {

        @Serializable
        data class CustomAmountLimits(
            val min: String?,
            val max: String?
        ) {
            /**
             * Min and max stay as strings, null included, and are never parsed.
             */
            internal fun toCustomAmountLimitsRealm(): CustomAmountLimitsRealm {
                return CustomAmountLimitsRealm().apply {
                    this.min = this@CustomAmountLimits.min
                    this.max = this@CustomAmountLimits.max
                }
            }
        }

        @Serializable
        data class FeesLocalizations(
            val options: Options,
            val custom: String?,
            val info: String?
        ) {

            internal fun toFeeLocalizationRealm(): FeeLocalizationsRealm {
                return FeeLocalizationsRealm().apply {
                    // Options has no default and is not nullable, so decoding fails when the
                    // payload omits it. Custom and info may be null and are copied as they are.
                    this.option = options.toFeeLocalizationOptionsRealm()
                    this.custom = this@FeesLocalizations.custom
                    this.info = this@FeesLocalizations.info
                }
            }

            @Serializable
            data class Options(
                val title: String?,
                val names: List<String>?
            ) {
                internal fun toFeeLocalizationOptionsRealm(): FeeLocalizationOptionsRealm {
                    return FeeLocalizationOptionsRealm().apply {
                        this.title = this@Options.title
                        // Missing names are stored as an empty list
                        this.names = this@Options.names?.toRealmList() ?: realmListOf()
                    }
                }
            }
        }
    }
}

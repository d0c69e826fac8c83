package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

@Serializable
class RestaurantMenus(
    val restaurantId: Int,
    val configuration: Configuration
) {
    companion object {
        fun fromJsonString(json: String): RestaurantMenus {
            // Copies the default settings but skips keys the models don't declare; malformed JSON
            // or a missing required field still throws.
            return Json(from = Json.Default) {
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), json)
        }
    }

    /**
     * Its restaurantId is read from the "restaurantID" key, unlike the outer class, which uses the
     * property name.
     */
    @Serializable
    data class Configuration(
        @SerialName("restaurantID")
        val restaurantId: Int,
        val timeZone: TimeZone
    ) {
        internal fun toConfigurationRealm(): ConfigurationRealm {
            return ConfigurationRealm().apply {
                this.restaurantId = this@Configuration.restaurantId
                this.timeZone = this@Configuration.timeZone.toTimeZoneRealm()
            }
        }

        /**
         * Offsets are whole minutes from UTC; the begin and end strings may be null and are copied
         * unparsed.
         */
        @Serializable
        data class TimeZone(
            val standardTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeOffsetInMinutesFromUTC: Int,
            val daylightSavingTimeBegins: String?,
            val daylightSavingTimeEnds: String?
        ) {
            internal fun toTimeZoneRealm(): TimeZoneRealm {
                return TimeZoneRealm().apply {
                    this.standardTimeOffsetInMinutesFromUTC = this@TimeZone.standardTimeOffsetInMinutesFromUTC
                    this.daylightSavingTimeOffsetInMinutesFromUTC = this@TimeZone.daylightSavingTimeOffsetInMinutesFromUTC
                    this.daylightSavingTimeBegins = this@TimeZone.daylightSavingTimeBegins
                    this.daylightSavingTimeEnds = this@TimeZone.daylightSavingTimeEnds
                }
            }
        }
    }

    /**
     * An absent readyOnArrival key decodes to false, but a JSON null stays null.
     */
    @Serializable
    class Settings(
        val restaurantId: Int,
        val tableService: TableService,
        val defaultEnergyDisplayUnit: String? = null,
        val readyOnArrival: Boolean? = false
    ) {
        internal fun toSettingsRealm(): SettingsRealm {
            return SettingsRealm().apply {
                this.restaurantId = this@Settings.restaurantId
                this.tableService = this@Settings.tableService.toTableServiceRealm()
                this.defaultEnergyDisplayUnit = this@Settings.defaultEnergyDisplayUnit
                this.readyOnArrival = this@Settings.readyOnArrival
            }
        }
    }
}

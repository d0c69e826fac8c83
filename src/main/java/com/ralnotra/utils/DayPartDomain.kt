/*
 * Declares day-part operations keyed by channel, language and restaurant id. Suspend calls look up
 * a menu's period, the localization, all day parts, or the current day part. Plain calls format a
 * DayPart, save one and expose the saved DayPart as LiveData for observers.
 */
package com.ralnotra.utils

import androidx.lifecycle.LiveData

interface DayPartDomain {
    suspend fun getDayPartPeriod(channel: String, language: String, restaurantId: Long, menuId: Long): String?
    suspend fun getDayPartLocalization(channel: String, language: String, restaurantId: Long): String?
    suspend fun getAllDayPartsForChannel(channel: String, language: String, restaurantId: Long): List<DayPart>?
    fun formatDayPart(dayPart: DayPart): String?
    fun saveDayPart(dayPart: DayPart)
    fun getDayPartLiveData(): LiveData<DayPart?>
    suspend fun getDayPart(channel: String, language: String, restaurantId: Long): DayPart?
    suspend fun getCurrentDayPart(channel: String, language: String, restaurantId: Long): DayPart?
}

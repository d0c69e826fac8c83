/*
 * Works out a restaurant's menu day parts for a channel and language and pairs each with its
 * menu's localization. Public lookups follow one path: query the day-part schedules, pass them
 * through dayPartManager's day filter, fetch the restaurant time zone, then build all day parts or
 * find the current one and query each menu by id. A missing time zone stops that path and yields
 * an empty result. The one piece of shared state is a LiveData holding the last saved day part.
 */
package com.ralnotra.utils

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.domain.R
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.order.util.StoreHelper
import io.realm.internal.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DayPartDomainImpl @Inject constructor(
    private val channelMenuDomain: ChannelMenuDomain,
    private val dayPartManager: DayPartManager
) : DayPartDomain {
    /**
     * Written only by saveDayPart and exposed read-only through getDayPartLiveData.
     */
    private val dayPartLiveData: MutableLiveData<DayPart?> = MutableLiveData()

    override fun getDayPartLiveData(): LiveData<DayPart?> {
        return dayPartLiveData
    }

    /**
     * Yields the menu's localized name, or null when the menu query returns no data.
     */
    override suspend fun getDayPartPeriod(channel: String, language: String, restaurantId: Long, menuId: Long): String? {
        val richMenuResult = channelMenuDomain.queryMenuById(MenuQuery.MenuByIdQuery(channel, language, restaurantId, menuId), true)
        return richMenuResult.data?.localization?.name
    }

    override suspend fun getAllDayPartsForChannel(channel: String, language: String, restaurantId: Long): List<DayPart> {
        val menuDayPartResult = channelMenuDomain.queryDayPartSchedules(MenuQuery.MenuDayPartQuery(channel, language, restaurantId), true)
        // Missing schedule data becomes an empty map, so the day filter always receives a map.
        val schedules = menuDayPartResult.data ?: HashMap()
        val todaySchedules = dayPartManager.filterSchedulesByDay(schedules)
        val timeZone = getRichTimeZone(restaurantId) ?: return emptyList()
        val dayParts = dayPartManager.buildDayParts(todaySchedules, timeZone) ?: return emptyList()
        val result: MutableList<DayPart> = mutableListOf()
        // Each entry makes its own menu query, so the result keeps one entry per built day part. A
        // menu that is not found gets an empty localization instead of being dropped.
        dayParts.forEach { dayPartObj ->
            val menuId = dayPartObj.menuId
            val menu = getDayPartMenu(channel, language, restaurantId, menuId)
            result.add(DayPart(
                menuId,
                dayPartObj.day ?: "",
                dayPartObj.startTime ?: "",
                dayPartObj.endTime ?: "",
                menu?.localization ?: RichLocalization.getEmpty()
            ))
        }
        return result
    }

    override suspend fun getDayPart(channel: String, language: String, restaurantId: Long): DayPart? {
        // Returns null when there is no current day part or when its menu cannot be found. The
        // returned id comes from the menu, not from the schedule entry.
        val dayPartObj = getCurrentDayPartObject(channel, language, restaurantId) ?: return null
        val menu = getDayPartMenu(channel, language, restaurantId, dayPartObj.menuId) ?: return null
        return DayPart(
            menu.id,
            dayPartObj.day ?: "",
            dayPartObj.startTime ?: "",
            dayPartObj.endTime ?: "",
            menu.localization
        )
    }

    override suspend fun getDayPartLocalization(channel: String, language: String, restaurantId: Long): String? {
        try {
            val dayPartObject = getCurrentDayPartObject(channel, language, restaurantId)
            // The end time is converted by StoreHelper.getMenuTime and then formatted for display.
            // It stays null when there is no current day part or it has no end time.
            val formattedEndTime =
                dayPartObject?.endTime?.let {
                    AppCoreUtils.formatDisplayTime(
                        StoreHelper.getMenuTime(it)
                    )
                }

            // The menu is queried only when a current day part exists.
            val dayPartMenu = if (dayPartObject != null) getDayPartMenu(
                channel = channel,
                language = language,
                restaurantId = restaurantId,
                menuId = dayPartObject.menuId
            ) else null

            val dayPartName = dayPartMenu?.localization?.name
            // Both the name and the end time must be present to fill the two placeholders of the
            // now-serving string.
            if (dayPartName == null || formattedEndTime == null) return null
            return java.lang.String.format(
                McDUtils.getString(R.string.now_serving_until_text),
                dayPartName,
                formattedEndTime
            )
        } catch (ex: IOException) {
            Log.e("DayPartDomainImpl", ex.toString(), ex)
            // On IOException no text is returned.
            return null
        }
    }

    override fun formatDayPart(dayPart: DayPart): String? {
        // Returns an image URL, not display text. A missing config key gives null.
        val sections = AppConfigurationManager.getInstance()
            .getValueForKey("ordering.dayparts.sections") as List<*>? ?: return null

        // A section matches when its menu type id equals the first digit of the day part's menu id
        val dayPartImgUrl = sections.find {
            ((it as LinkedTreeMap<*, *>)["menu_type_id"] as? Double) == dayPart.menuId.toString().substring(0, 1).toDouble()
        }?.let { dp ->
            (dp as LinkedTreeMap<*, *>)["menuwall_dayPart_image"] as? String
        }

        return dayPartImgUrl
    }

    /**
     * Follows the same query, filter and time-zone steps as getAllDayPartsForChannel, but asks for
     * a single current entry.
     */
    private suspend fun getCurrentDayPartObject(channel: String, language: String, restaurantId: Long): DayPartManager.DayPartObject? {
        val menuDayPartResult = channelMenuDomain.queryDayPartSchedules(MenuQuery.MenuDayPartQuery(channel, language, restaurantId), true)
        val schedules = menuDayPartResult.data ?: HashMap()
        val todaySchedules = dayPartManager.filterSchedulesByDay(schedules)
        val timeZone = getRichTimeZone(restaurantId) ?: return null
        return dayPartManager.findCurrentDayPart(todaySchedules, timeZone)
    }

    private suspend fun getDayPartMenu(channel: String, language: String, restaurantId: Long, menuId: Long): RichMenu? {
        val menuByIdResult = channelMenuDomain.queryMenuById(MenuQuery.MenuByIdQuery(channel, language, restaurantId, menuId), true)
        return menuByIdResult.data
    }

    /**
     * Gives the same result as getDayPart.
     */
    override suspend fun getCurrentDayPart(channel: String, language: String, restaurantId: Long): DayPart? {
        return getDayPart(channel, language, restaurantId)
    }

    override fun saveDayPart(dayPart: DayPart) {
        // postValue lets callers on any thread save a value; observers receive it later on the
        // main thread.
        dayPartLiveData.postValue(dayPart)
    }

    /**
     * Runs the configuration query on the IO dispatcher. It returns null when there is no
     * configuration or it has no time zone.
     */
    private suspend fun getRichTimeZone(restaurantId: Long) = withContext(Dispatchers.IO) {
        val richConfiguration = channelMenuDomain.queryConfiguration(restaurantId, true).data
        richConfiguration?.timeZone
    }
}

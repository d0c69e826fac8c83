/*
 * Resolves day-part visuals and text for the ordering menu. setDayPartData finds the configured
 * day-part section whose menu type id matches and puts one of its images onto a view; outside code
 * reaches it through setDayPartChangeMenuItemImage. updateDayPartText builds the serving label
 * from the schedule held in mCurrentlySelectedMenu, which must be assigned before that call. It
 * also reads config flags on every call.
 */
package com.ralnotra.orderv2.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.model.Schedule

class DayPartHelper {

    companion object {

        var isUserSelectedMenu = false

        /**
         * Image type that picks the section's menu-wall image key. 0 and 1 pick the large and
         * small images, and any other value falls back to the small one.
         */
        private val DAY_PART_CHANGE_MENU_LIST_IMAGE = 2

        private val KEY_IMAGE_MENUWALL = "menuwall_dayPart_image"

        /**
         * Schedule the label text is built from. Being lateinit, it has to be set before
         * updateDayPartText reads it.
         */
        lateinit var mCurrentlySelectedMenu: Schedule

        /**
         * Scans the configured sections in order and acts only on the first whose menu_type_id
         * equals menuTypeId. If none matches, the view is left as it was. The id is compared as a
         * Double, the type the cast expects for numbers in the parsed config map.
         */
        private fun setDayPartData(menuTypeId: Double, dayPartBackground: View, imageType: Int) {
            val context = ApplicationContext.getAppContext()

            val sections = BuildAppConfig.getSharedInstance().getValueForKey("ordering.dayparts.sections") as List<LinkedTreeMap<String, Any>>

            for (daypart in sections) {
                if (daypart["menu_type_id"] as Double == menuTypeId) {
                    val imageResourceId: Int

                    // 0 selects the large image, 1 the small one
                    when (imageType) {
                        0 -> {
                            imageResourceId = AppCoreUtils.getResourcesDrawableId(context, daypart["large_image"] as String?)
                        }

                        1 -> {
                            imageResourceId = AppCoreUtils.getResourcesDrawableId(context, daypart["small_image"] as String?)
                        }

                        DAY_PART_CHANGE_MENU_LIST_IMAGE -> {
                            imageResourceId = AppCoreUtils.getResourcesDrawableId(context, daypart[KEY_IMAGE_MENUWALL] as String?)
                        }

                        else -> {
                            imageResourceId = AppCoreUtils.getResourcesDrawableId(context, daypart["small_image"] as String?)
                        }
                    }

                    // An ImageView gets the drawable as its content and any other view gets it as
                    // its background, so the same lookup serves both kinds of holder.
                    if (dayPartBackground is ImageView) {
                        dayPartBackground.setImageResource(imageResourceId)
                    } else {
                        dayPartBackground.setBackgroundResource(imageResourceId)
                    }

                    break
                }
            }
        }

        /**
         * Uses the section's menu-wall image. A null view fails at the !! before any lookup.
         */
        fun setDayPartChangeMenuItemImage(menuTypeId: Double, dayPartBackground: View?) {
            setDayPartData(menuTypeId, dayPartBackground!!, DAY_PART_CHANGE_MENU_LIST_IMAGE)
        }

        /**
         * Returns one of three forms. With the without-time flag on, it returns a now-serving
         * label. When TimeUtils.isTimeBetweenInterval accepts the schedule's from and to, it
         * returns a serving-until label with the end time. Otherwise it returns a label with both
         * times. Whenever the day-part name is empty, the result stays an empty string.
         */
        fun updateDayPartText(): String {
            var dayPartText = ""
            val context: Context = ApplicationContext.getAppContext()

            if (mCurrentlySelectedMenu == null) {
                dayPartText = context.getString(R.string.serving)
            } else {
                val dayPartLabel = mCurrentlySelectedMenu.nameDayPart!!
                val appConfig = AppConfigurationManager.getInstance()
                val shouldShowDayPartWithoutTime = appConfig.getBooleanForKey("ordering.shouldShowDaypartWithoutTime")
                if (shouldShowDayPartWithoutTime) {
                    if (!TextUtils.isEmpty(dayPartLabel)) {
                        val nowServing = context.getString(R.string.now_serving_text)
                        // The format gets the name and an empty second argument, and the name is
                        // then appended once more after a space.
                        dayPartText = String.format(nowServing, dayPartLabel, "")
                        dayPartText += " $dayPartLabel"
                    }
                } else {
                    if (mCurrentlySelectedMenu.menuTypeID == mCurrentlySelectedMenu.menuTypeID &&
                        TimeUtils.isTimeBetweenInterval(mCurrentlySelectedMenu.from, mCurrentlySelectedMenu.to)
                    ) {
                        if (!TextUtils.isEmpty(dayPartLabel)) {
                            val nowServingUntil = context.getString(R.string.now_serving_until_text)
                            val sectionEndTime = DateUtil.formatTo12Hour(mCurrentlySelectedMenu.to)
                            dayPartText = String.format(nowServingUntil, dayPartLabel, sectionEndTime)
                        }
                    } else {
                        // Both bounds go through DateUtil.formatTo12Hour before being placed into
                        // the serving text after the name.
                        val from = DateUtil.formatTo12Hour(mCurrentlySelectedMenu.from)
                        val to = DateUtil.formatTo12Hour(mCurrentlySelectedMenu.to)

                        if (!TextUtils.isEmpty(dayPartLabel)) {
                            val serving = context.getString(R.string.serving_text)
                            dayPartText = String.format(serving, dayPartLabel, from, to)
                        }
                    }
                }
            }
            return dayPartText
        }
    }
}

/*
 * Reads values from one section of the app configuration through the shared
 * AppConfigurationManager, putting the section name in front of each key; all callers share one
 * instance.
 */
package com.ralnotra.mcdcoreapp.config

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The "user_interface" section of the app configuration, read by keys relative to it
 * ("nutritionHeroImgCentered" is "user_interface.nutritionHeroImgCentered").
 */
class UserInterfaceConfig private constructor() {

    fun getValueForKey(key: String?): Any? {
        // A null key returns null before any lookup, so no key ending in ".null" is ever asked
        // for.
        if (key == null) {
            return null
        }
        return AppConfigurationManager.getInstance().getValueForKey("$SECTION.$key")
    }

    fun getConfigValue(key: String?): Any? = getValueForKey(key)

    fun getBooleanForKey(key: String?): Boolean {
        // Only a Boolean, or a string equal to "true" in any case, gives true: "TRUE" gives true,
        // while "yes", the number 1 or a missing key give false.
        return when (val value = getValueForKey(key)) {
            is Boolean -> value
            is String -> value.equals("true", ignoreCase = true)
            else -> false
        }
    }

    companion object {
        private const val SECTION = "user_interface"
        private val sharedInstance = UserInterfaceConfig()

        @JvmStatic
        fun getSharedInstance(): UserInterfaceConfig = sharedInstance

        @JvmStatic
        fun getInstance(): UserInterfaceConfig = sharedInstance
    }
}

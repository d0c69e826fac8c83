/*
 * Exposes user-interface feature flags as static booleans, each read from the configuration
 * manager singleton on every call, with nothing cached here.
 */
package com.ralnotra.orderv2.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

class ConfigHelper {

    companion object {
        fun isDisplayProductImgEnabled() : Boolean {
            return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.showProductImgFeature.displayProductImages.isEnable")
        }

        fun shouldDisplayCustomizationImages()  : Boolean = AppConfigurationManager.getInstance()
            .getBooleanForKey("user_interface.isToDisplayCustomizationImages")

        /**
         * Reads the same key as isDisplayProductImgEnabled, so both report the same flag.
         */
        fun shouldDisplayProductImage(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey(
            "user_interface.showProductImgFeature.displayProductImages.isEnable"
        )
    }

}

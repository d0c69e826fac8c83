package com.ralnotra.oneappdelivery

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/** The flex delivery tests' set-up. */
internal object FlexSteps {

    /** One-app delivery, its flex version, its fulfillment selector and the partner's address route (config_build.json ships them on; setting them again changes nothing). */
    fun flexDeliveryOn() {
        @Suppress("UNCHECKED_CAST")
        val ordering = AppConfigurationManager.getInstance().getConfigMap()["ordering"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val oneApp = (ordering["delivery"] as MutableMap<String, Any?>)["oneAppDelivery"] as MutableMap<String, Any?>
        oneApp["enabled"] = true
        oneApp["isFlex"] = true
        oneApp["fullfillmentSelectionScreen"] = mutableMapOf<String, Any?>("enabled" to true)
        @Suppress("UNCHECKED_CAST")
        (oneApp["uberWebView"] as MutableMap<String, Any?>)["enabled"] = true
    }
}

package com.ralnotra.mcdcoreapp.config.deeplink

import org.json.JSONObject

/**
 * Holds the deep link routing configuration (dlinkrouting.json) that the app loads at start-up.
 */
class DeepLinkRouterObject private constructor() {

    private var routingConfig: JSONObject? = null

    fun setRoutingConfig(config: JSONObject?) {
        routingConfig = config
    }

    fun getRoutingConfig(): JSONObject? {
        return routingConfig
    }

    companion object {
        private val instance = DeepLinkRouterObject()

        @JvmStatic
        fun getInstance(): DeepLinkRouterObject {
            return instance
        }
    }
}

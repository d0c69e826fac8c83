package com.ralnotra.app.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.listeners.McDListener

/**
 * Switches the app's environment from a debug screen (RDIConfigFragment).
 */
object ConfigHelper {

    /**
     * Puts the chosen market, environment and language into the app configuration
     * ("environment.market", "environment.name", "environment.language"), then loads the server
     * configuration again; the listener hears when that is done.
     */
    @JvmStatic
    fun changeAppEnvironmentConfig(market: String, environment: String, language: String, listener: McDListener<Any>) {
        val config = AppConfigurationManager.getInstance().getConfigMap()
        config["environment"] = mutableMapOf<String, Any?>("market" to market, "name" to environment, "language" to language)
        ServerConfig.getSharedInstance().fetchConfig { response, exception, telemetry -> listener.onResponse(response ?: Unit, exception, telemetry) }
    }
}

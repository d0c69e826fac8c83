/*
 * Reads the check-in configuration each time the returned Single is subscribed, not when
 * getConfiguration is called, and emits McDException(-1) as an error when the key has no value.
 */
package com.ralnotra.mcdcoreapp.order.foundationalcheckin.datasource

import com.google.gson.Gson
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.model.FoundationalCheckInConfiguration
import io.reactivex.Single

/**
 * The check-in geofencing configuration that the app's configuration holds under
 * user_interface.order.foundationalCheckInConfiguration; an error when it holds none.
 */
class FoundationalCheckInConfigurationDataSourceProvider private constructor() {

    fun getConfiguration(): Single<FoundationalCheckInConfiguration> = Single.fromCallable {
        val value = AppConfigurationManager.getConfiguration().getValueForKey(CONFIG_KEY)
            ?: throw McDException(-1)
        val gson = Gson()
        // The value is written back to JSON and read into FoundationalCheckInConfiguration, so its
        // fields come from the value's matching keys, and absent keys keep the constructor
        // defaults.
        gson.fromJson(gson.toJson(value), FoundationalCheckInConfiguration::class.java)
    }

    companion object {
        const val CONFIG_KEY = "user_interface.order.foundationalCheckInConfiguration"

        /**
         * Created on the first getInstance call and reused after that.
         */
        private var instance: FoundationalCheckInConfigurationDataSourceProvider? = null

        @JvmStatic
        fun getInstance(): FoundationalCheckInConfigurationDataSourceProvider {
            if (instance == null) {
                instance = FoundationalCheckInConfigurationDataSourceProvider()
            }
            return instance!!
        }
    }
}

/*
 * Wraps an optional listener so each response is first cached under the menu-wall carousel key
 * with an expiry read from app configuration, then forwarded unchanged. The cache write happens
 * even when an exception is passed, storing whatever response arrived.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import java.util.concurrent.TimeUnit

internal class AsyncListenerWrapper(private val asyncListener:  McDListener<Any>?) : McDListener<Any> {

        override fun onResponse(menuCategoryResponse: Any?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            var minutes = AppConfigurationManager.getInstance()
                .getLongForKey("user_interface.order.menuCategoryCarousel.cacheExpiresIn")
            // No configured expiry: keep the cached data for a very long time
            minutes = if (minutes == 0L) 1000000000L else minutes
            // The expiry is stored in milliseconds, so a configured 30 minutes becomes 1,800,000.
            DataSourceHelper.getLocalCacheManagerDataSource()
                .putObject("MENUWALL_CAROUSEL_MARKET_JSON_DATA", menuCategoryResponse, TimeUnit.MINUTES.toMillis(minutes))
            // With a null wrapped listener the response is still cached but not forwarded.
            asyncListener?.onResponse(menuCategoryResponse, exception, telemetryData)
        }
    }

/*
 * Clears the cached carousel data, stored under the same key AsyncListenerWrapper writes, whenever
 * a category response carries an exception. Successful responses are ignored and the response
 * object is never read.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.order.model.MenuWallCategoryData

internal class MenuWallCategoryListener : McDListener<MenuWallCategoryData?> {
        override fun onResponse(response: MenuWallCategoryData?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
            // Drop the cached carousel data when the request failed
            if (exception != null) {
                DataSourceHelper.getLocalCacheManagerDataSource().remove("MENUWALL_CAROUSEL_MARKET_JSON_DATA")
            }
        }
    }

package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The guest authentication of the ordering flow.
 */
class OrderAuthenticationHelper {

    fun isAuthenticated(): Boolean = !DataSourceHelper.getLocalCacheManagerDataSource().getString("ORDER_ACCESS_TOKEN", null).isNullOrEmpty()

    /**
     * Keeps the token of a successful authentication; a failed one clears it.
     */
    fun handleAuthenticationResponse(context: Context?, response: AuthenticationResponse?) {
        val token = if (response != null && response.isSuccess) response.accessToken else null
        DataSourceHelper.getLocalCacheManagerDataSource().putString("ORDER_ACCESS_TOKEN", token)
    }
}

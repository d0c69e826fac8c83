package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The kiosk mode of the device: the restaurants the device is authorised to take orders for.
 */
class KioskData private constructor() {

    fun isKioskDeviceAuthorized(retailStoreId: String): Boolean {
        val authorised = DataSourceHelper.getLocalCacheManagerDataSource().getString("KIOSK_AUTHORIZED_STORE_IDS", "") ?: ""
        return authorised.split(",").map { it.trim() }.contains(retailStoreId)
    }

    companion object {
        private val kioskModeInfo = KioskData()

        @JvmStatic
        fun getKioskModeInfo(): KioskData = kioskModeInfo
    }
}

/*
 * Builds the app and device records attached to stored payment methods, filling them from
 * AppCoreUtils device data and the default locale.
 */
package com.ralnotra.domain

import android.content.Context

import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodApplication
import com.ralnotra.androidsdk.order_2_0.network.model.StoredPaymentMethodDevice
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

import java.util.Locale

object DeviceInfoDomain {

    fun createPaymentApplication(appName: String): StoredPaymentMethodApplication {
        return StoredPaymentMethodApplication().apply {
            setName(appName)
            setVersion("33.0.3")
            // Locale.toString gives forms such as en_US, read at call time.
            setLocale(Locale.getDefault().toString())
        }
    }

    /**
     * Fetch App name
     *
     * @return String Application Name
     */
    fun getApplicationName(context: Context): String? {
        // May return null, so callers must handle a missing name before calling
        // createPaymentApplication.
        return AppCoreUtils.getApplicationName(context)
    }

    fun createPaymentDevice(): StoredPaymentMethodDevice {
        return StoredPaymentMethodDevice().apply {
            // The OS name is fixed; only its version is read from the device.
            setOs("Android")
            setOsVersion(AppCoreUtils.getDeviceOSVersion())
            setManufacturer(AppCoreUtils.getDeviceType())
            setModel(AppCoreUtils.getDeviceModel())
            setUniqueID(AppCoreUtils.getVendorId())
        }
    }
}

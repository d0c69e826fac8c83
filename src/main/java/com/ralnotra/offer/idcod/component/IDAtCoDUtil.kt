package com.ralnotra.offer.idcod.component

import android.location.Location
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.Single
import java.util.TimeZone
import java.util.UUID

/**
 * Settings and values of identification at the counter (ID at COD): the deal stack code that the
 * restaurant scans, how often it is refreshed and how long the barcode stays on screen.
 */
object IDAtCoDUtil {

    private const val KEY_ENABLED = "idAtCOD.enabled"
    private const val KEY_REFRESH_INTERVAL_SECONDS = "idAtCOD.refreshIntervalInSeconds"
    private const val KEY_BARCODE_TIMEOUT_ENABLED = "idAtCOD.barcodeTimeoutEnabled"
    private const val KEY_BARCODE_TIMEOUT_MILLIS = "idAtCOD.barcodeTimeoutInMillis"
    private const val KEY_LEGAL_DISCLOSURE_STATE = "idAtCOD.legalDisclosureState"
    private const val KEY_REQUEST_TYPE = "idAtCOD.requestType"

    /** The code is refreshed every 15 minutes unless the configuration says otherwise. */
    private const val DEFAULT_REFRESH_INTERVAL_SECONDS = 900L

    /** No configured legal disclosure state: the name row is shown. */
    private const val LEGAL_DISCLOSURE_STATE_NONE = -1

    @JvmStatic
    fun isIDAtCoDEnabled(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey(KEY_ENABLED)

    @JvmStatic
    fun isIdAtCodEnabled(): Boolean = isIDAtCoDEnabled()

    @JvmStatic
    fun isIDAtCODEnabled(): Boolean = isIDAtCoDEnabled()

    @JvmStatic
    fun isEnabled(): Boolean = isIDAtCoDEnabled()

    /**
     * How often the deal stack code is fetched again, in milliseconds.
     */
    @JvmStatic
    fun getRefreshIntervalMillis(): Long {
        val configuration = AppConfigurationManager.getInstance()
        val seconds = if (configuration.hasKey(KEY_REFRESH_INTERVAL_SECONDS)) {
            configuration.getIntForKey(KEY_REFRESH_INTERVAL_SECONDS).toLong()
        } else {
            DEFAULT_REFRESH_INTERVAL_SECONDS
        }
        return seconds * 1000L
    }

    @JvmStatic
    fun isBarcodeTimeoutEnabled(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey(KEY_BARCODE_TIMEOUT_ENABLED)

    /**
     * How long the barcode stays on screen, in milliseconds.
     */
    @JvmStatic
    fun getBarcodeTimeout(): Long =
        AppConfigurationManager.getInstance().getIntForKey(KEY_BARCODE_TIMEOUT_MILLIS).toLong()

    /**
     * A payment card can be linked to the deal stack only when both features are on.
     */
    @JvmStatic
    fun isLinkedPaymentEnabled(): Boolean = isIDAtCoDEnabled() && AppCoreUtils.isLinkedPaymentEnabled()

    /**
     * 1: the name row follows the profile's legal disclosure subscription, 0: it is hidden, any
     * other value (also when nothing is configured): it is shown.
     */
    @JvmStatic
    fun getLegalDisclosureState(): Int {
        val configuration = AppConfigurationManager.getInstance()
        return if (configuration.hasKey(KEY_LEGAL_DISCLOSURE_STATE)) {
            configuration.getIntForKey(KEY_LEGAL_DISCLOSURE_STATE)
        } else {
            LEGAL_DISCLOSURE_STATE_NONE
        }
    }

    /**
     * A new id for each deal stack request.
     */
    @JvmStatic
    fun getDealStackRequestId(): String = UUID.randomUUID().toString()

    /**
     * The device's location from the restaurant module's location fetcher, or null when there is
     * no fetcher.
     */
    @JvmStatic
    fun getCurrentLocation(): Single<Location>? {
        val locationFetcher = DataSourceHelper.getRestaurantFactory()?.getLocationFetcher() ?: return null
        return locationFetcher.fetchLocation(ApplicationContext.getContext())
    }

    /**
     * The device's current offset from UTC, in minutes.
     */
    @JvmStatic
    fun getCurrentTimezoneOffset(): Long {
        return (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000).toLong()
    }

    /**
     * The request type sent with a deal stack payment, as configured; null (not sent) when nothing
     * is configured.
     */
    @JvmStatic
    fun getRequestType(): String? {
        val configuration = AppConfigurationManager.getInstance()
        return if (configuration.hasKey(KEY_REQUEST_TYPE)) configuration.getStringForKey(KEY_REQUEST_TYPE) else null
    }
}

/*
 * A ViewModel that forwards AR object lookups and "found" reports to a campaign API client,
 * turning nullable arguments into the non-null values the client takes. It also passes
 * nearest-restaurant distance requests and exception logging to shared helpers. Each API method
 * calls instantiateService first, so the client exists before it is used.
 */
package com.ralnotra.app.campaigns.ar.viewmodel

import androidx.lifecycle.ViewModel
import com.ralnotra.app.campaigns.ar.model.FoundARObjectResponse
import com.ralnotra.app.campaigns.ar.model.GetARObjectResponse
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.Single

class ARViewModel : ViewModel() {

    private var mICampaignAPI: ICampaignAPI? = null

    /**
     * Builds the client on first use only, and later calls reuse that same instance.
     */
    private fun instantiateService() {
        if (mICampaignAPI == null) {
            mICampaignAPI = CampaignAPI()
        }
    }

    // Distances at or below the default sentinel are sent as "-1", others as whole numbers.
    private fun getDistanceFormatted(distance: Double?): String {
        // A null distance throws here; for example, -1.0 gives "-1".
        return if (distance!! <= DEFAULT_DISTANCE) {
            "-1"
        } else {
            // toInt truncates toward zero, so 12.7 becomes "12".
            distance.toInt().toString() + ""
        }
    }

    fun foundARObject(
        url: String?,
        id: String?,
        formId: String?
    ): Single<FoundARObjectResponse?> {
        instantiateService()
        // Each !! throws NullPointerException on a null argument before any request is made.
        return mICampaignAPI!!.foundARObject(
            url!!,
            id!!,
            formId!!
        )
    }

    fun getARObject(
        url: String?,
        formId: String?,
        distance: Double?
    ): Single<GetARObjectResponse?> {
        instantiateService()
        // The distance is sent as a string, already formatted or marked with "-1".
        return mICampaignAPI!!.getARObject(
            url!!,
            getDistanceFormatted(distance),
            formId!!
        )
    }

    fun getNearestRestaurantDistance(listener: McDListener<Double>?) {
        DataSourceHelper.getStoreHelper().getNearestRestaurantDistance(listener)
    }

    fun logException(exception: Exception?) {
        PerfAnalyticsInteractor.getInstance().recordException(
            exception, null
        )
    }

    companion object {
        private const val DEFAULT_DISTANCE = -1.0
    }
}

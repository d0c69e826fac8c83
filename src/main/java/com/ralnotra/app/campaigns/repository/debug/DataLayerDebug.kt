/*
 * Static debug-logging calls for the campaign data layer, callable from Java; both bodies do
 * nothing.
 */
package com.ralnotra.app.campaigns.repository.debug

object DataLayerDebug {
    private const val CAMPAIGN_FRAMEWORK_DATA_LAYER_TAG = "CampaignFrameworkData"

    @JvmStatic
    fun d(message: String?, throwable: Throwable?) {
    }

    @JvmStatic
    fun d(message: String?) {
    }
}

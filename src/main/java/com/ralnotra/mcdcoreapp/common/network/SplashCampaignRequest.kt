/*
 * Supplies a request provider with the address given at construction and with the model class
 * ImmersiveSplashCampaignModel.
 */
package com.ralnotra.mcdcoreapp.common.network

import com.ralnotra.mcdcoreapp.common.model.splashcampaign.ImmersiveSplashCampaignModel
import com.ralnotra.mcdcoreapp.network.SimpleJsonRequestProvider

/** Downloads the splash campaign document from the given address. */
class SplashCampaignRequest(private val url: String?) : SimpleJsonRequestProvider<ImmersiveSplashCampaignModel>() {

    /**
     * Hands back the constructor's address unchanged, including null.
     */
    override fun d(): String? {
        return url
    }

    override fun e(): Class<ImmersiveSplashCampaignModel> {
        return ImmersiveSplashCampaignModel::class.java
    }
}

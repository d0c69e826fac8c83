package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.mcdcoreapp.common.model.splashcampaign.ImmersiveSplashCampaignModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The immersive theme: a campaign that dresses home and the menu with its own content. The current
 * immersive is prepared at launch from the downloaded (or cached) campaign document.
 */
object ImmersiveCampaignHelper {

    private var currentImmersive: ImmersiveSplashCampaignModel? = null

    @JvmStatic
    fun isImmersiveThemeEnabled(): Boolean {
        return AppCoreUtils.isImmersiveCampaignEnabled()
    }

    @JvmStatic
    fun isImmersivePDPEnabled(): Boolean {
        return isImmersiveThemeEnabled() && currentImmersive != null
                && AppConfigurationManager.getInstance().getBooleanForKey("user_interface.immersiveCampaign.pdpEnabled")
    }

    @JvmStatic
    fun getCurrentImmersive(): ImmersiveSplashCampaignModel? {
        return currentImmersive
    }

    /** The given campaign, or the cached one when none came in, becomes the current immersive. */
    @JvmStatic
    fun prepareCurrentImmersive(model: ImmersiveSplashCampaignModel?): ImmersiveSplashCampaignModel? {
        currentImmersive = model ?: PromotionalSplashHelper.cachedSplashCampaigns
        return currentImmersive
    }

    /** The content of the current immersive that is downloaded before home opens. */
    @JvmStatic
    fun getImmersiveContentUrls(): List<String> {
        return if (currentImmersive == null) emptyList() else PromotionalSplashHelper.getContentUrlsSplashList().filterNotNull()
    }

    @JvmStatic
    fun getHomeContentUrls(): List<String> {
        return getImmersiveContentUrls()
    }

    /** The version of the content shown, for analytics: the saved campaign URL, or null. */
    @JvmStatic
    fun getAnalyticsContentVersion(): String? {
        return if (currentImmersive == null) null
        else com.ralnotra.mcdcoreapp.common.model.DataSourceHelper.getLocalCacheManagerDataSource().getString("SAVED_IMMERSIVE_SPLASH_URL", null)
    }
}

package com.ralnotra.mcdcoreapp.aet.abtest.provider

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The addresses of the content that home and the launcher download (heroes, splash campaigns),
 * read from the configuration's "urls" section.
 */
class HomeScreenUrlProviderHelper private constructor() {

    fun getSplashCampaignUrl(): String? {
        return AppConfigurationManager.getInstance().getStringForKey("urls.splash_campaign")
    }

    fun getHomeHeroUrl(): String? {
        return AppConfigurationManager.getInstance().getStringForKey("urls.home_hero")
    }

    companion object {
        private val instance = HomeScreenUrlProviderHelper()

        @JvmStatic
        fun getInstance(): HomeScreenUrlProviderHelper {
            return instance
        }

        @JvmStatic
        fun getUrlProvider(): HomeScreenUrlProviderHelper {
            return instance
        }
    }
}

package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * Hears when the promotional splash closes: with the link of the button that was tapped, or null
 * when it was closed without one.
 */
interface SplashCampaignActionListener {
    fun onSplashClosed(deepLink: String?)
}

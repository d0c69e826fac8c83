package com.ralnotra.mcdcoreapp.view

import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener

/**
 * The launcher screen as SplashPresenterImpl drives it: where to go next, the tutorials, the
 * promotional splash and the immersive theme's content.
 */
interface SplashView {

    fun navigateToNextScreen()

    fun navigateToSignUpScreen()

    fun launchTutorial(cls: Class<*>)

    fun showLoyaltyTutorial(loyaltyModuleInteractor: LoyaltyModuleInteractor)

    fun showPromotionalSplash()

    fun onServerConfigDownloaded()

    fun onHeroAndCampaignFetchCompleted()

    fun downloadImmersiveContent(contentUrls: List<String>?)

    fun getImmersiveContentListener(): McDAsyncListener<Boolean>?
}

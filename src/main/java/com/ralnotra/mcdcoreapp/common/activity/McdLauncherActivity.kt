package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.os.Bundle
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.LoyaltyModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.presenter.SplashPresenterImpl
import com.ralnotra.mcdcoreapp.view.SplashView

/**
 * The base of the launcher screen: it owns the splash presenter, keeps the SDK's start-up state
 * and opens the tutorials that the presenter asks for. The subclass decides where to go next.
 */
abstract class McdLauncherActivity : BaseActivity(), SplashView {

    protected val presenter: SplashPresenterImpl by lazy { SplashPresenterImpl(this) }

    /** Set once the system splash screen has been installed for this launch. */
    protected var splashShown = false

    /** -1 while the SDK is starting, 0 once it started, 1 when it failed. */
    protected var sdkInitState = -1

    protected fun updateSdkInitState(state: Int) {
        sdkInitState = state
    }

    protected fun onSdkInitError(exception: McDException) {
        updateSdkInitState(1)
        PerfAnalyticsInteractor.getInstance().recordError(exception, null)
    }

    override fun launchTutorial(cls: Class<*>) {
        launchTutorialScreen(cls)
    }

    open fun launchTutorialScreen(cls: Class<*>) {
        launchActivityWithAnimation(Intent(applicationContext, cls))
    }

    /**
     * The loyalty tutorial follows the terms and conditions: while they are not accepted for it,
     * the terms screen opens with request code 14, whose result opens the tutorial.
     */
    override fun showLoyaltyTutorial(loyaltyModuleInteractor: LoyaltyModuleInteractor) {
        if (LocalCacheManager.getSharedInstance().getBoolean("hasTermsAndConditionAcceptedForLoyaltyTutorial", false)) {
            launchLoyaltyTutorial(loyaltyModuleInteractor)
        } else {
            DataSourceHelper.getAccountProfileInteractor().launch("TERMS_AND_CONDITIONS", Intent(), this, 14, false)
        }
    }

    fun launchLoyaltyTutorial(loyaltyModuleInteractor: LoyaltyModuleInteractor) {
        loyaltyModuleInteractor.launchLoyaltyTutorialScreen(this, null as Bundle?, true)
    }

    override fun navigateToSignUpScreen() {}

    /** The campaign to show is chosen here; home shows it once the launcher moves on. */
    override fun showPromotionalSplash() {
        presenter.fetchCurrentCampaign()
        presenter.releaseHeroAndCampaignCallbacks()
        navigateToNextScreen()
    }

    override fun onServerConfigDownloaded() {
        checkForAppUpgrade()
    }

    override fun onHeroAndCampaignFetchCompleted() {}

    override fun downloadImmersiveContent(contentUrls: List<String>?) {}

    /** Once the immersive theme's content is in, the launcher moves on. */
    override fun getImmersiveContentListener(): McDAsyncListener<Boolean>? {
        return McDAsyncListener { _, _, _ ->
            presenter.releaseHeroAndCampaignCallbacks()
            navigateToNextScreen()
        }
    }

    open fun onErrorResponse(errorType: Int) {}

    open fun runOnUiInitAnalytics() {}
}

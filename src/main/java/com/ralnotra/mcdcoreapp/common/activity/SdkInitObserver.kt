/*
 * Drives the router's startup sequence after the SDK reports that initialization succeeded, and
 * hands any initialization error to the router's post-login entry point.
 */
package com.ralnotra.mcdcoreapp.common.activity

import androidx.annotation.NonNull
import androidx.core.util.Pair

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.CryptoIntializationUtil
import com.ralnotra.mcdcoreapp.performanalytics.CurrentAccountProfileBreadcrumbType
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb

/**
 * Listen for the response on android sdk initialization.
 * `router` is injected in the constructor.
 */
internal class SdkInitObserver(private val router: DeepLinkRouter) : CoreObserver<Pair<Boolean, McDException?>>() {

    /**
     * Errors go straight to the router's post-login entry point, with no activity indicator or
     * startup step changes.
     */
    override fun onError(@NonNull ex: McDException) {
        router.postLoginInitPoint(ex)
    }

    override fun onResponse(@NonNull response: Pair<Boolean, McDException?>) {
        AppDialogUtilsExtended.startActivityIndicator(router, R.string.logging)
        router.setStartupStep(0)
        CurrentAccountProfileBreadcrumbType.setProfileUserFlow(AccountProfileBreadcrumb.ProfileUserFlow.LocalChangeProfileDeeplinkUpdate)
        router.doAfterSDKInitializeSuccess(response)
        router.handleIntent(router.intent)
        CryptoIntializationUtil.initializeCryptoKeyStore()
        router.loadUserProfile()
        // Stopping the indicator started above, clearing the auto-login flag and completing the
        // login flow are left to this callback, while app services and deep-link setup are called
        // directly once it is registered.
        router.runAfterSdkReady {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            router.setAutoLoginPending(false)
            router.onLoginFlowComplete()
        }
        router.initializeAppServices()
        router.finishDeepLinkSetup()
    }


}

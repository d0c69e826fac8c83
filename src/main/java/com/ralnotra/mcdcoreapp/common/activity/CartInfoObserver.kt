package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Listen for the response on getting cart information.
 * `router` and `extras`, `intent`, `destination`, `animationType`  is injected in the constructor.
 */
internal class CartInfoObserver(
    private val router: DeepLinkRouter,
    private val extras: Map<String, String>,
    private val intent: Intent,
    private val destination: String?,
    private val animationType: AppCoreConstants.AnimationType
) : McDObserver<CartInfo>() {


    override fun onResponse(@NonNull response: CartInfo) {
        // Cart info is stored in the shared view model before routing, so it is already set when
        // the deep link proceeds.
        CartViewModel.getInstance().cartInfo = response
        router.proceedWithDeepLink(extras, intent, destination, animationType);
    }

    override fun onError(@NonNull ex: McDException) {
        // A failed cart fetch does not block navigation. The error is logged and the intent is
        // launched with -1 instead of following the deep link.
        PerfAnalyticsInteractor.getInstance().logError(ex, null)
        router.launchActivityWithAnimation(intent, -1, animationType);
    }


}

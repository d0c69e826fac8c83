package com.ralnotra.mcdcoreapp.config

import androidx.core.util.Pair
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Starts the SDK outside a screen (from a push service), for the selected market.
 */
object ConfigHelper {

    private const val TAG = "ConfigHelper"

    /**
     * Starts the SDK; the SDK reads the market's settings from its own configuration, so marketId
     * (the market the user picked) is only logged.
     */
    @JvmStatic
    fun initializeSdk(marketId: String?): Single<Pair<Boolean, McDException>> {
        McDLog.debug(TAG, "Initializing the SDK for market $marketId")
        return SDKManager.initialize().subscribeOn(Schedulers.io())
    }
}

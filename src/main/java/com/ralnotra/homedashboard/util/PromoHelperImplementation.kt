package com.ralnotra.homedashboard.util

import com.ralnotra.mcdcoreapp.helper.interfaces.PromoHelperInteractor

/**
 * The promotions rules of the home module (PromoHelper) for the other modules.
 */
class PromoHelperImplementation : PromoHelperInteractor {

    override fun resetRegisterEventFlagsForcefully() {
        PromoHelper.resetRegisterEventFlagsForcefully()
    }
}

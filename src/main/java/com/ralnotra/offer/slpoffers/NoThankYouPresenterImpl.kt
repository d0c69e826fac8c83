package com.ralnotra.offer.slpoffers

import android.os.Bundle
import com.ralnotra.mcdcoreapp.helper.interfaces.NoThankYouPresenter
import com.ralnotra.mcdcoreapp.helper.interfaces.SlpOfferNoThankYouView

/**
 * Holds the SLP offer's "no thank you" screen it is given.
 */
class NoThankYouPresenterImpl : NoThankYouPresenter {

    var view: SlpOfferNoThankYouView? = null
        private set

    override fun initView(savedInstance: Bundle?, view: SlpOfferNoThankYouView?) {
        this.view = view
    }
}

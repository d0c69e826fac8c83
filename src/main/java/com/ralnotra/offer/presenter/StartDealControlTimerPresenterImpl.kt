package com.ralnotra.offer.presenter

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.fragment.StartDealControlTimerFragment
import com.ralnotra.offer.util.DealControlHelper
import com.ralnotra.offer.view.StartDealControlTimerView
import java.lang.ref.WeakReference

/**
 * Using the deal starts the deal control time, tells the listener the redemption was confirmed and
 * closes the sheet.
 */
class StartDealControlTimerPresenterImpl(
    view: StartDealControlTimerView,
    private val listener: StartDealControlTimerFragment.DealRedemptionListener?
) : StartDealControlTimerPresenter {

    private val viewRef = WeakReference(view)

    override fun onUseDealClicked() {
        DealControlHelper.getSharedInstance().startDealControlTimer()
        listener?.onRedemptionConfirmed()
        viewRef.get()?.closeView()
    }

    override fun getTimerDuration(): Int =
        AppConfigurationManager.getInstance().getIntForKey("user_interface.dealControl.timerDurationInMinutes")
}

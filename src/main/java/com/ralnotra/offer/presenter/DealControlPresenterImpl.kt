/*
 * Presenter that forwards deal-control queries to the shared DealControlHelper and relays its
 * remaining-time callbacks to a weakly held view. updateRemainingTime hands the helper a listener.
 * A positive time becomes a view tick, while anything else enables deals and tells the view the
 * timer finished.
 */
package com.ralnotra.offer.presenter

import com.ralnotra.mcdcoreapp.common.McdAsyncException
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.offer.util.DealControlHelper
import com.ralnotra.offer.view.DealControlView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

public class DealControlPresenterImpl(view: DealControlView) : DealControlPresenter {

    /**
     * Weak reference so the presenter does not keep the view alive; callbacks arriving after the
     * view is gone are silently dropped.
     */
    private var viewRef: WeakReference<DealControlView> = WeakReference<DealControlView>(view)
    private var remainingTimeListener: McDAsyncListener<Long> = RemainingTimeListener(this)
    private var dealControlHelper = DealControlHelper.getSharedInstance()

    // region Overrides

    override val textCycleCounter: Int
        get() = dealControlHelper.getCurrentTextCycleCount()

    override fun iterateTextCycleCounter() {
        dealControlHelper.iterateTextCycleCounter()
    }

    override fun checkAreDealsEnabled() : Boolean {
        return dealControlHelper.checkAreDealsEnabled()
    }

    override fun updateRemainingTime() {
        dealControlHelper.updateRemainingTime(remainingTimeListener)
    }

    // endregion

    // region Private CLass

    private class RemainingTimeListener(private val presenter: DealControlPresenterImpl) : McDAsyncListener<Long> {
        override fun onResponse(remainingTime: Long?, exception: McdAsyncException?, telemetryData: PerfHttpErrorInfo?) {
           // Zero counts as finished: a time of 1 ms ticks the view (as 1 minute, rounded up), 0 enables deals.
           if (remainingTime != null && remainingTime > 0) {
               presenter.viewRef.get()?.updateTimerUI(TimeUnit.MILLISECONDS.toMinutes(remainingTime + 59_999L))
           } else {
               presenter.enableDeals()
           }
        }
    }
    // endregion

    // region Private

    private fun enableDeals() {
        // Deals are enabled in the helper before the view hears the timer finished.
        dealControlHelper.enableDeals()
        viewRef.get()?.closeView()
    }

    // endregion
}

package com.ralnotra.app.campaigns.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * ViewModel designed to observe the jackpot amount won.
 * This VM encapsulates all the Livedata required for Ui layer to display the required data
 *
 */
class JackpotWonAmountViewModel : ViewModel() {

    //Internal Livedata. Needs to be mutable to receive new values
    private val amountStore: MutableLiveData<Int> = MutableLiveData()

    //Read only livedata exposed to Ui layers.
    val amountData: LiveData<Int>
    get() {
        return amountStore
    }

    /**
     * Set the amount to be displayed in Ui layer
     */
    fun setAmountData(amountValue: String?) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric input, and
        // for values outside the Int range.
        try {
            // LiveData.setValue must be called on the main thread.
            amountStore.value = Integer.parseInt(amountValue)
        } catch (ex: NumberFormatException) {
            // On failure nothing is posted, so observers keep the previously set amount. The error
            // is only logged and reported.
            McDLog.e(TAG, ex.localizedMessage, ex)
            PerfAnalyticsInteractor.getInstance().recordError(ex, null)
        }
    }

    companion object {

        private val TAG = JackpotWonAmountViewModel::class.java.simpleName

        /**
         * Gets the JackpotWonAmountViewModel of the fragment
         * @param fragment The owner of the VM
         * @return JackpotWonAmountViewModel instance
         */
        @JvmStatic
        fun of(fragment: Fragment): JackpotWonAmountViewModel {
            // Scoped to the fragment, so repeated calls for the same fragment return the same
            // instance.
            return ViewModelProviders.of(fragment).get(JackpotWonAmountViewModel::class.java)
        }
    }
}

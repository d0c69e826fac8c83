/*
 * Publishes a countdown to a given date as LiveData, recomputing one shared CountdownModel and
 * re-posting it every second from a coroutine that runs until the view model's scope is cancelled.
 */
package com.ralnotra.app.campaigns.ui.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.app.campaigns.countdown.CountdownModel
import com.ralnotra.app.campaigns.countdown.DateDiffCalculator
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownViewModel : ViewModel() {

    companion object {
        private const val TICKER_INTERVAL: Long = 1000
    }

    private lateinit var dateDiffCalculator: DateDiffCalculator
    /**
     * The same instance is mutated and posted on every tick, so observers always receive this one
     * object.
     */
    private var countdownModel: CountdownModel = CountdownModel()

    private val liveData = MutableLiveData<CountdownModel>()

    fun countTo(baseDate: Date?, countdownLabels: CountdownModel.CountdownLabels? = null): LiveData<CountdownModel> {
        // Labels are applied before the null check, so the null-date path still publishes them.
        countdownLabels?.let { countdownModel.labels = it }
        // Without a date, the model is posted once and no ticker starts.
        if (baseDate == null) {
            liveData.value = countdownModel
            return liveData
        }

        dateDiffCalculator = DateDiffCalculator(baseDate)

        // Ticks until the view model's scope is cancelled
        viewModelScope.launch {
            while (true) {
                dateDiffCalculator.calculateDiffToNow(countdownModel)

                countdownModel.nullify()
                liveData.value = countdownModel
                // Waits 1000 ms between recalculations.
                delay(TICKER_INTERVAL)
            }
        }

        return liveData
    }

}

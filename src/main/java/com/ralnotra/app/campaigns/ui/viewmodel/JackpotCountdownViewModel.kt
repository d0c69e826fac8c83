/*
 * Drives a jackpot countdown: it fetches a clock offset from the server, then publishes a second
 * counter that cycles from 1 to 60 through tickerLiveData. When the user is marked as
 * participating and the counter reaches 60, the ticker stops and the winners list is fetched. The
 * entry that matches the participated date produces a win or MonopolyJackpot.LOST event, and the
 * ticker then restarts without asking again. The time sync and the winners request each retry
 * every three seconds on failure, and their two disposables serve as the started flag and are
 * released in onCleared.
 */
package com.ralnotra.app.campaigns.ui.viewmodel

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.app.campaigns.CampaignEvent
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class JackpotCountdownViewModel: ViewModel() {
    companion object {
        /**
         * Length of one countdown cycle; ticker values run from 1 up to this, and reaching it is
         * what triggers the winners request.
         */
        private const val SECONDS = 60L

        @JvmStatic
        fun of(fragment: Fragment): JackpotCountdownViewModel {
            // Scoped to the fragment, so repeated calls from the same fragment return the same
            // instance and its running ticker.
            return ViewModelProviders.of(fragment).get(JackpotCountdownViewModel::class.java)
        }
    }

    private var monopoly: ICampaignAPI
    private var getWinnersUrl: String? = null
    private var timeSyncUrl: String? = null
    private var participatedJackpotDate: String? = null
    private var directPayoutPrizes: ArrayList<String>? = null
    /**
     * Read on every tick; it is true only between setParticipating and either a winners result or
     * setNotParticipating.
     */
    private var shouldAskBackendForWinners: Boolean
    private var tickerLiveData: MutableLiveData<Long> = MutableLiveData()
    private var jackpotResultLiveData: MutableLiveData<CampaignEvent<MonopolyJackpot>> = MutableLiveData()
    private var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var getWinnerDisposable: Disposable? = null
    private var timeDisposable: Disposable? = null

    init {
        monopoly = CampaignAPI()
        shouldAskBackendForWinners = false
    }

    fun isParticipating(): Boolean {
        return participatedJackpotDate != null && directPayoutPrizes != null && shouldAskBackendForWinners
    }

    private fun isStarted(): Boolean {
        // An active ticker, a pending winners request or a pending retry timer all count as
        // started, because retries store their timers in these same fields.
        return if ((getWinnerDisposable != null && !getWinnerDisposable!!.isDisposed)
            || (timeDisposable != null && !timeDisposable!!.isDisposed))
            true
        else
            false
    }

    fun getTicker(): LiveData<Long> {
        return tickerLiveData
    }

    fun getJackpotResult(): LiveData<CampaignEvent<MonopolyJackpot>> {
        return jackpotResultLiveData
    }

    fun getLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    fun setParticipating(participatedJackpotDate: String?, directPayoutPrizes: ArrayList<String>?) {
        this.participatedJackpotDate = participatedJackpotDate
        this.directPayoutPrizes = directPayoutPrizes
        this.shouldAskBackendForWinners = true
    }

    fun setNotParticipating() {
        this.participatedJackpotDate = null
        this.directPayoutPrizes = null
        this.shouldAskBackendForWinners = false
    }

    fun start(timeSyncUrl: String?, getWinnersUrl: String?) {
        this.timeSyncUrl = timeSyncUrl
        this.getWinnersUrl = getWinnersUrl

        // Prevents a second ticker when start is called again; the new URLs are still stored and
        // used by later requests and retries.
        if (!isStarted()) {
            startTicker()
        }
    }

    private fun startTicker() {
        // timeSyncUrl must have been set by start. The synced offset shifts the count: with an
        // offset of 58 the ticks are 59, 60, 1, 2 and so on.
        monopoly.timeSync(timeSyncUrl!!, Date())
            .doOnSuccess { loadingLiveData.postValue(false) }
            .flatMapObservable { offset ->
                // Counts 1..SECONDS each second, starting from the synced offset
                Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .map {((offset + it) % SECONDS) + 1}
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<Long>{
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    // onSubscribe fires before the time sync returns, so loading stays true until
                    // doOnSuccess posts false.
                    loadingLiveData.postValue(true)
                    timeDisposable = d
                }

                override fun onNext(seconds: Long) {
                    tickerLiveData.postValue(seconds)
                    // The ticker is disposed while the winners request runs; a result restarts it
                    // with a fresh time sync.
                    if (shouldAskBackendForWinners && seconds == SECONDS) {
                        askForWinners()
                        dispose(timeDisposable)
                    }
                }

                @SuppressLint("CheckResult")
                override fun onError(e: Throwable) {
                    // Storing the retry timer in timeDisposable keeps isStarted true during the
                    // wait and lets onCleared cancel it.
                    timeDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribe { startTicker() }
                }
            })
    }

    private fun askForWinners() {
        loadingLiveData.postValue(true)
        getWinnerDisposable = monopoly.getWinners(getWinnersUrl!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { jackpots ->
                for (jackpot in jackpots) {
                    // Only the first jackpot whose date matches the participated date decides the
                    // result; later entries are ignored.
                    if (jackpot.date == participatedJackpotDate) {
                        if (jackpot.id == monopoly.getUserId()) {
                            jackpot.payoutType = getPayoutType(jackpot.prize)
                            // Set directly rather than posted, because this callback is observed
                            // on the main thread.
                            jackpotResultLiveData.value = CampaignEvent.of(jackpot)
                            shouldAskBackendForWinners = false
                            // Restarting with shouldAskBackendForWinners false keeps the countdown
                            // running without triggering another request.
                            startTicker()
                            loadingLiveData.postValue(false)
                        }
                        else {
                            jackpotResultLiveData.value = CampaignEvent.of(MonopolyJackpot.LOST)
                            shouldAskBackendForWinners = false
                            startTicker()
                            loadingLiveData.postValue(false)
                        }
                        return@subscribe
                    }
                }
                // No entry exists yet for the participated date, so the list is polled again after
                // three seconds; errors take the same path.
                retryGetWinners()
            }, {
                retryGetWinners()
            })
    }

    private fun getPayoutType(prize: String?) : MonopolyJackpot.PrizePayoutType {
        // Null, empty or "0" means no payout; otherwise a prize listed in directPayoutPrizes is
        // Standard. For example, with the list ["10"], prize "10" is Standard and "500" is
        // Ultimate.
        if (prize.isNullOrEmpty() || prize == "0") {
            return MonopolyJackpot.PrizePayoutType.NoPayout
        }
        else if (directPayoutPrizes!!.contains(prize)) {
            return MonopolyJackpot.PrizePayoutType.Standard
        }
        return MonopolyJackpot.PrizePayoutType.Ultimate
    }

    private fun retryGetWinners() {
        // Reuses getWinnerDisposable, so a pending retry counts as started and is cancelled in
        // onCleared.
        getWinnerDisposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribe { askForWinners() }
    }

    private fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()

        dispose(getWinnerDisposable)
        // Cancels whichever ticker, winners request or retry timer is still pending.
        dispose(timeDisposable)
    }
}

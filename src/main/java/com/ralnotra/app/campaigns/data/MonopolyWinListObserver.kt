/*
 * Relays Monopoly user-status results from an RxJava stream into the MonopolyWinList it holds.
 * Every result, success or error, signals the win list's publisher, and only a successful response
 * is then processed with the campaign and the list's current state.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of the Monopoly user status response.
 * Notifies the win list's publisher and hands the response to the win list for processing.
 */
internal class MonopolyWinListObserver (private val winList : MonopolyWinList, //need to hold onto the parent winList in order to process the api response
                               private val campaign: CampaignData)
    : Observer<MonopolyUserStatusResponse>
{

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(monopolyUserStatusResponse: MonopolyUserStatusResponse) {
        MonopolyWinList.getPublisher(winList).onNext(Any())
        // Runs after the publisher is signalled, so subscribers are notified before
        // processResponse runs.
        MonopolyWinList.processResponse(winList, monopolyUserStatusResponse, campaign, MonopolyWinList.getCurrentState(winList))
    }

    override fun onError(e: Throwable) {
        // Errors send the same signal but skip processing, so listeners hear back whether or not
        // the request succeeded.
        MonopolyWinList.getPublisher(winList).onNext(Any())
    }
}

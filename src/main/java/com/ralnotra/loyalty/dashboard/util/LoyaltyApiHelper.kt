package com.ralnotra.loyalty.dashboard.util

import androidx.lifecycle.Observer
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceComponent
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.listeners.McDListener
import kotlin.reflect.KFunction0

/**
 * Runs one loyalty identification call of a component (redeem a deal, the member's code) and hands
 * its one answer, the QR code data or the error, to the listener. The component's live data carry
 * the answer; both are watched from the start of the call until the first of them comes.
 */
class LoyaltyApiHelper private constructor() {

    /** The QR code data go to the listener as its response, the error to its onErrorResponse. */
    fun initiate(component: LoyaltyIdentificationDataSourceComponent, listener: McDListener<BasicQRCodeContract?>, request: KFunction0<Int>) {
        start(component, request, { listener.onResponse(it, null, null) }, { listener.onErrorResponse(null, it, null) })
    }

    /** The QR code data go to the listener with the name of the call; the error as the error. */
    fun initiate(component: LoyaltyIdentificationDataSourceComponent, listener: ApiListener, request: KFunction0<Int>) {
        start(component, request, { listener.apiSuccess(it, request.name) }, { listener.apiError(it) })
    }

    /** Only the QR code data are handed on; an error ends the call silently. */
    fun initiate(component: LoyaltyIdentificationDataSourceComponent, onCode: (BasicQRCodeContract) -> Unit, request: KFunction0<Int>) {
        start(component, request, onCode, { })
    }

    private fun start(
        component: LoyaltyIdentificationDataSourceComponent,
        request: KFunction0<Int>,
        onCode: (LoyaltyOfferRedemption) -> Unit,
        onError: (McDException) -> Unit
    ) {
        val codes = component.getObservableOfferRedemption()
        val errors = component.getObservableOfferRedemptionException()
        val codeObserver = object : Observer<LoyaltyOfferRedemption> {
            override fun onChanged(value: LoyaltyOfferRedemption) {
                stop(component, this, null)
                onCode(value)
            }
        }
        val errorObserver = object : Observer<McDException> {
            override fun onChanged(value: McDException) {
                stop(component, codeObserver, this)
                onError(value)
            }
        }
        codes.observeForever(codeObserver)
        errors.observeForever(errorObserver)
        errorObservers[codeObserver] = errorObserver
        request.invoke()
    }

    private val errorObservers = HashMap<Observer<LoyaltyOfferRedemption>, Observer<McDException>>()

    private fun stop(component: LoyaltyIdentificationDataSourceComponent, codeObserver: Observer<LoyaltyOfferRedemption>, errorObserver: Observer<McDException>?) {
        component.getObservableOfferRedemption().removeObserver(codeObserver)
        (errorObserver ?: errorObservers[codeObserver])?.let { component.getObservableOfferRedemptionException().removeObserver(it) }
        errorObservers.remove(codeObserver)
    }

    companion object {
        private val instance = LoyaltyApiHelper()

        @JvmStatic
        fun getInstance(): LoyaltyApiHelper = instance
    }
}

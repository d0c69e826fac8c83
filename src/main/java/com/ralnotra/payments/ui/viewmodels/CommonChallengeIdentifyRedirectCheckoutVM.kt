package com.ralnotra.payments.ui.viewmodels

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.payments.core.PaymentConstants

/**
 * What the 3-D Secure steps (identify, challenge, redirect; for a saved card or at checkout) share:
 * the step's progress, its error, and the result it ends with (the card for a card step, the order
 * for a checkout step), with the observers that the steps' requests report to.
 */
open class CommonChallengeIdentifyRedirectCheckoutVM : ViewModel() {

    val threeDsProgress = MutableLiveData<PaymentConstants.ThreeDSProgress>()
    val errorLiveData = MutableLiveData<McDException>()
    val orderLiveData = MutableLiveData<Pair<Order, OrderInfo>>()
    val successLiveData = MutableLiveData<CardResult>()

    /**
     * Starts (or starts again) the step: its screen begins the 3-D Secure action on NOT_STARTED.
     */
    fun init() {
        threeDsProgress.value = PaymentConstants.ThreeDSProgress.NOT_STARTED
    }

    open fun getSuccessResult(): MutableLiveData<CardResult> = successLiveData

    /**
     * Observer of a checkout sent again after the verification: RUNNING while it is under way, then
     * the order or the error, and COMPLETED.
     */
    fun getCheckoutObserver(): McDObserver<Pair<Order, OrderInfo>> = object : McDObserver<Pair<Order, OrderInfo>>() {
        override fun onStart() {
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.RUNNING
        }

        override fun onResponse(response: Pair<Order, OrderInfo>) {
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.COMPLETED
            orderLiveData.value = response
        }

        override fun onError(exception: McDException) {
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.COMPLETED
            errorLiveData.value = exception
        }
    }

    /**
     * Observer of a card's verification sent to the server: RUNNING while it is under way, then the
     * card or the error, and COMPLETED.
     */
    fun getCardResultObserver(): McDObserver<CardResult> = object : McDObserver<CardResult>() {
        override fun onStart() {
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.RUNNING
        }

        override fun onResponse(response: CardResult) {
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.COMPLETED
            getSuccessResult().value = response
        }

        override fun onError(exception: McDException) {
            threeDsProgress.value = PaymentConstants.ThreeDSProgress.COMPLETED
            errorLiveData.value = exception
        }
    }
}

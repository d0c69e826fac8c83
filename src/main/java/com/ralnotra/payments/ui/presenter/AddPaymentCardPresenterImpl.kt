/*
 * Adds a payment card for a screen that it holds only weakly. It keeps the latest card form state,
 * turns that state into a CardV2Details request on an io thread, and sends it through the account
 * data source. The result comes back on the main thread to the screen, if the screen still exists.
 * Card state must arrive through setPaymentCardDetails or cardDataChangeObserver before
 * addPaymentCard is called; otherwise the request ends in the error path. onClear drops any
 * pending requests.
 */
package com.ralnotra.payments.ui.presenter

import androidx.lifecycle.Observer
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.account.network.model.request.CardDetails
import com.ralnotra.androidsdk.account.network.model.request.CardV2Details
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.payments.PaymentHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.ui.view.AddPaymentMethodView
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

public class AddPaymentCardPresenterImpl : AddPaymentCardPresenter<CardComponentState> {

    /**
     * Holds every add-card observer so that onClear can cancel requests still in flight.
     */
    private val disposables: CompositeDisposable
    private val viewReference: WeakReference<AddPaymentMethodView>
    /**
     * Null until the first form update arrives; both validateCard and addPaymentCard read it.
     */
    private var cardComponentState: CardComponentState? = null

    override fun setPaymentCardDetails(compState: CardComponentState) {
        cardComponentState = compState
    }

    override fun onClear() {
        disposables.clear()
    }

    /** The screen the results go to, while it is there. */
    fun getAttachedView(): AddPaymentMethodView? = viewReference.get()

    /**
     * Each call builds a new observer and adds it to disposables, so calling twice sends two
     * requests.
     */
    override fun addPaymentCard() {
        val observer = addCardObserver
        val single: Single<CardV2Details?>? = convertToCardDetails(cardComponentState)
        // The network call runs only if the conversion succeeds; a conversion error skips the
        // network and goes straight to the observer's error path.
        single?.flatMap { cardDetails: CardV2Details? -> AccountDataSourceConnector.getInstance().addPaymentCard(cardDetails!!) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * The state passed in is captured now, but it is only read when the request is subscribed, on
     * the io thread; a null state throws inside the try block and is emitted as an error.
     */
    private fun convertToCardDetails(cardComponentState: CardComponentState?): Single<CardV2Details?>? {
        return Single.create(
            SingleOnSubscribe { emitter: SingleEmitter<CardV2Details?> ->
                try {
                    // The generic payment method is serialized to JSON and read back as a
                    // CardPaymentMethod to reach its card-specific encrypted fields.
                    if (cardComponentState!!.data.paymentMethod != null) {
                        val paymentMethodDetailsJson =
                            PaymentMethodDetails.SERIALIZER.serialize(
                                cardComponentState.data.paymentMethod!!)
                        emitter.onSuccess(
                            paymentCardModel(
                                CardPaymentMethod.SERIALIZER.deserialize(paymentMethodDetailsJson!!),
                                if (PaymentHelper.isPostalCodeRequired()) cardComponentState.data.billingAddress.postalCode else ""
                            )
                        )
                    } else {
                        // A state with no payment method ends the request with a bare Throwable.
                        emitter.onError(Throwable())
                    }
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            })
    }

    /**
     * The getter creates a new observer on every access, so it is never shared between requests.
     */
    private val addCardObserver: McDObserver<CardResult>
        get() = object : McDObserver<CardResult>() {
            override fun onResponse(data: CardResult) {
                // If the screen has already been collected, the result is dropped and no indicator
                // is stopped.
                viewReference!!.get()?.apply {
                    // A 3DS result code leads to the 3DS handler instead of the success callback;
                    // both paths then stop the progress indicator.
                    if (isThreeDsVerificationRequired(data)) {
                        this.launch3DSHandlerActivity(data)
                    } else {
                        this.onCardAddSuccess(data);
                    }

                    stopProgressIndicator()
                }
            }

            override fun onError(ex: McDException) {
                viewReference!!.get()?.apply {
                    // A known (invalid card) error code shows the invalid-card dialog and returns
                    // early after stopping the progress indicator;
                    // any other error goes to the host and progress is stopped.
                    if (PaymentUtils.isKnownErrorCode(ex.errorCode)) {
                        this.showCardInvalidDialog()
                        stopProgressIndicator()
                        return
                    } else {
                        this.onCardAddFailure(ex);
                    }
                    stopProgressIndicator();

                }
            }
        }

    /**
     * Each access returns a new Observer that only stores the state it receives.
     */
    override val cardDataChangeObserver: Observer<CardComponentState>
        get() = Observer { cardComponentState: CardComponentState ->
            setPaymentCardDetails(
                cardComponentState)
        }

    /**
     * Copies the already-encrypted card fields as they are; the nickname is always empty, and
     * client info is set only when SiftHelper is enabled, otherwise null.
     */
    private fun paymentCardModel(paymentCard: CardPaymentMethod,
                                 zipCode: String): CardV2Details {
        val cardDetails = CardDetails.Builder()
            .holderName(paymentCard.getHolderName())
            .cardNumber(paymentCard.getEncryptedCardNumber())
            .expiryMonth(paymentCard.getEncryptedExpiryMonth())
            .expiryYear(paymentCard.getEncryptedExpiryYear())
            .securityCode(paymentCard.getEncryptedSecurityCode())
        return CardV2Details.Builder()
            .card(cardDetails.build())
            .nickName("")
            .zipCode(zipCode)
            .returnUrl("exampleapp://3ds1_return")
            .clientInfo(
                if (SiftHelper.getInstance().isEnabled()) SiftHelper.getInstance()
                    .getClientInfo() else null)
            .build()
    }

    /**
     * For example, a resultCode of 30965 returns true; any other code returns false and is handled
     * as a success.
     */
    private fun isThreeDsVerificationRequired(data: CardResult): Boolean {
        val code: Int = data.resultCode
        // Result codes that ask for a 3DS step
        return (code == 30966 ||
                code == 30965 ||
                code == 30964)
    }

    /**
     * Validates the card details entered by the user.
     *
     * @return True, if the details are valid.
     */
    public fun validateCard(): Boolean {
        // Returns false when no state has arrived yet.
        return cardComponentState?.isValid ?: false
    }

    /**
     * The view is held weakly, so this presenter does not keep the screen alive.
     */
    public constructor(view: WeakReference<AddPaymentMethodView>) {
        disposables = CompositeDisposable()
        viewReference = view
    }
}

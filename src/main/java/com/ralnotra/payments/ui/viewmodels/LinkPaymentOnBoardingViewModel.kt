/*
 * Keeps the state behind linking a payment card during onboarding: the loaded payment wallet, the
 * id of the card chosen as linked payment, and LiveData for a loading flag and error text. Network
 * work goes through one PaymentCardOperationImpl that is created when the view model is.
 * Invalidating the cache reloads the wallet and compares the new card list with the stored one to
 * tell whether a card was added. The handler then gets either the new wallet plus the added card,
 * or just the wallet with a linked-payment id worked out. Adding a card checks the card limit,
 * then hands a PaymentInputModel to the configured provider, which needs the wallet to be loaded
 * first.
 */
package com.ralnotra.payments.ui.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentOperationCallback
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentServiceProviderInterface
import com.ralnotra.mcdcoreapp.payment.model.PaymentProviderConfig
import com.ralnotra.payments.PaymentHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.core.PaymentCardOperationImpl
import com.ralnotra.payments.core.PaymentInputModel
import com.ralnotra.payments.ui.view.LinkPaymentCardUpdateStatus
import com.ralnotra.payments.ui.view.LinkPaymentWalletHandler
import io.reactivex.disposables.CompositeDisposable

/**
 * The wallet starts as null, so add-card and card-list logic see an empty card list until a fetch
 * stores one.
 */
class LinkPaymentOnBoardingViewModel : ViewModel() {
    private var paymentWallet: PaymentWallet? = null
    /**
     * The lateinit fields are all set by initialize() from the init block, before any public
     * method can run.
     */
    private lateinit var paymentCardOperation: PaymentCardOperationImpl
    private lateinit var showLoader: MutableLiveData<Boolean>
    private lateinit var walletApiErrorMessage: MutableLiveData<String>
    private val compositeDisposable = CompositeDisposable()
    /**
     * Id of the card currently treated as the linked payment. getCards and a successful
     * updateLinkedPaymentCard write it, and getSelectedLinkedPaymentCard reads it.
     */
    private var paymentCustomerLinkedPayment: String? = null
    /**
     * Only read when building the add-card input model, so it must be set before addCardOperation
     * runs.
     */
    private var linkPaymentIDCODFlow: Boolean = false

    init {
        initialize()
    }

    fun getPaymentWallet(): PaymentWallet? {
        return paymentWallet
    }

    private fun updateNewCardUpdated(
        paymentWallet: PaymentWallet,
        lpWalletResponseHandler: LinkPaymentWalletHandler
    ) {
        // The added card must be found before the new wallet is stored, because afterwards
        // getPaymentCards returns the updated list and the comparison would find nothing new.
        val newAddedCard = fetchNewCardAdded(getPaymentCards(), paymentWallet.paymentCards)
        setPaymentWallet(paymentWallet)
        // On this path paymentCustomerLinkedPayment is left as it was; only the no-new-card branch
        // of getCards recomputes it.
        lpWalletResponseHandler.onWalletAndCardLinked(paymentWallet, newAddedCard)
    }

    /**
     * Reports a new card only when cards are already stored. With no wallet or an empty list the
     * result is false, so the first load always goes down the plain wallet-linked path. Example:
     * two stored cards whose last has stored id -998 are counted as one, so a fetched wallet with
     * two cards counts as one added.
     */
    private fun isNewCardAdded(paymentWallet: PaymentWallet): Boolean {
        var isNewCardAdded = false
        if(AppCoreUtils.isNotEmpty(getPaymentCards())) {
            val paymentCards = getPaymentCards()!!
            // Ignore a trailing card whose stored payment id is -998 before comparing counts
            if (paymentCards[paymentCards.size-1].storedPaymentId.equals((-998).toString())) {
                // The removal happens on the list that getPaymentCards returned, which is the
                // stored wallet's card list when a wallet exists.
                paymentCards.removeAt(paymentCards.size - 1)
            }
            if (paymentWallet.paymentCards.size > paymentCards.size) {
                isNewCardAdded = true
            }
        }
        return isNewCardAdded
    }

    /**
     * Returns the first card in the updated list whose customerPaymentMethodId is not among the
     * current cards, or null if every id is already known. Example: current ids [A, B] and updated
     * [A, B, C] give C. Requires a non-null current list.
     */
    private fun fetchNewCardAdded(currentPaymentCards: List<PaymentCard>?, updatedPaymentCards: List<PaymentCard>): PaymentCard? {
        var newPaymentCardAdded: PaymentCard? = null
        for (i in updatedPaymentCards.indices) {
            var isOldPaymentCard = false
            val updatedPaymentCardId = updatedPaymentCards[i].customerPaymentMethodId
            for (paymentCard in currentPaymentCards!!) {
                val oldPaymentCardId = paymentCard.customerPaymentMethodId
                if (oldPaymentCardId == updatedPaymentCardId) {
                    isOldPaymentCard = true
                    break
                }
            }
            if (!isOldPaymentCard) {
                newPaymentCardAdded = updatedPaymentCards[i]
                break
            }
        }
        return newPaymentCardAdded
    }

    /**
     * Marks the given card as preferred for linked payment on the server. Only a successful update
     * clears the pending-selection flag, records the update and stores linkedPaymentId. That id
     * comes from the caller's argument, not from the card.
     */
    fun updateLinkedPaymentCard(
        paymentCard: PaymentCard?,
        linkedPaymentId: String?,
        lpUpdatePaymentCardStatus: LinkPaymentCardUpdateStatus
    ) {
        // When offline, only the no-internet message is posted: the loader is not shown and
        // lpUpdatePaymentCardStatus is never called.
        if (AppCoreUtils.isNetworkAvailable()){
            showLoader.value = true
            if (paymentCard != null) {
                val defaultPaymentInfo = DefaultPaymentInfo()
                defaultPaymentInfo.nickName = paymentCard.nickName
                defaultPaymentInfo.customerPaymentMethodId = paymentCard.customerPaymentMethodId
                // The card's own preferred flag and stored id are copied unchanged; only the
                // linked-payment preference is forced to true.
                defaultPaymentInfo.isPreferredForLinkedPayment = true
                defaultPaymentInfo.isPreferred = paymentCard.isPreferred
                defaultPaymentInfo.storedPaymentId = paymentCard.storedPaymentId
                paymentCardOperation.updateDefaultPayment(defaultPaymentInfo, object : PaymentOperationCallback<Boolean?> {
                    override fun onSuccess(status: Boolean?) {
                        PaymentUtils.setLinkedPaymentSelectionPending(false)
                        PaymentUtils.setLinkedPaymentCardUpdated(true)
                        showLoader.setValue(false)
                        setPaymentCustomerLinkedPayment(linkedPaymentId)
                        lpUpdatePaymentCardStatus.onResult(true, null)
                    }

                    override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                        showLoader.setValue(false)
                        lpUpdatePaymentCardStatus.onResult(false, exception)
                    }
                })
            } else {
                // A null card still reaches the caller, as a failure with no exception.
                showLoader.setValue(false)
                lpUpdatePaymentCardStatus.onResult(false, null)
            }
        } else {
            // Internet not available.
            val errorMessage: String = McDUtils.getString(R.string.no_internet_error)
            walletApiErrorMessage.setValue(errorMessage)
        }
    }

    fun getPaymentCardImplementer(): PaymentCardOperationImpl {
        return paymentCardOperation
    }

    /**
     * Returns the card whose id matches the wallet's preferred linked payment. Gives null when the
     * wallet, its preferred methods or its card list is missing or empty, or when no card matches.
     */
    fun validateIfLinkedPaymentAvailable(paymentWallet: PaymentWallet?): PaymentCard? {
        if (paymentWallet != null) {
            paymentWallet.preferredPaymentMethods?.let {
                if (AppCoreUtils.isNotEmpty(paymentWallet.paymentCards)) {
                    return PaymentHelper.getPaymentCardById(
                        ArrayList(paymentWallet.paymentCards),
                        paymentWallet.preferredPaymentMethods.linkedPayment
                    )
                }
            }
        }
        return null
    }

    /**
     * Returns the stored wallet's own card list, or a new empty list when no wallet is loaded.
     */
    fun getPaymentCards(): MutableList<PaymentCard>? {
        var paymentCards: MutableList<PaymentCard>? = ArrayList()
        val wallet: PaymentWallet? = getPaymentWallet()
        if (wallet != null) {
            paymentCards = wallet.paymentCards
        }
        return paymentCards
    }

    fun getShowLoader(): MutableLiveData<Boolean> {
        return showLoader
    }

    fun getWalletApiErrorMessage(): MutableLiveData<String> {
        return walletApiErrorMessage
    }

    private fun initialize() {
        showLoader = MutableLiveData()
        walletApiErrorMessage = MutableLiveData()
        paymentCardOperation = PaymentCardOperationImpl()
        paymentCardOperation.initialize()
    }


    /**
     * Invalidates the cached payment data, then reloads the cards.
     */
    fun invalidatePaymentCache(lpWalletResponseHandler: LinkPaymentWalletHandler) {
        // The wallet is fetched again only after the cache is invalidated successfully; an
        // invalidation error goes straight to the handler.
        paymentCardOperation.invalidateCache(object : PaymentOperationCallback<Boolean?>{
            override fun onSuccess(status: Boolean?) {
                getCards(lpWalletResponseHandler)
            }

            override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                lpWalletResponseHandler.onWalletError(exception)
            }
        })
    }

    /**
     * Get all payment cards
     */
    private fun getCards(lpWalletResponseHandler: LinkPaymentWalletHandler) {
        paymentCardOperation?.fetchPaymentWallet(
            object : PaymentOperationCallback<PaymentWallet?> {
                override fun onSuccess(paymentWallet: PaymentWallet?) {
                    // With a new card the handler gets onWalletAndCardLinked. Otherwise the linked
                    // id is chosen and onWalletLinked is sent.
                    if (isNewCardAdded(paymentWallet!!)) {
                        updateNewCardUpdated(paymentWallet, lpWalletResponseHandler)
                    } else {
                        // The wallet's own linked payment wins if it matches a card. If not,
                        // PaymentUtils picks a default from the card list. With no cards at all
                        // the previous id is kept.
                        if (validateIfLinkedPaymentAvailable(paymentWallet) != null) {
                            setPaymentCustomerLinkedPayment(paymentWallet.preferredPaymentMethods.linkedPayment)
                        } else if (AppCoreUtils.isNotEmpty(paymentWallet.paymentCards)) {
                            setPaymentCustomerLinkedPayment(
                                PaymentUtils.getDefaultLinkedPaymentId(
                                    ArrayList(
                                        paymentWallet.paymentCards
                                    )
                                )
                            )
                        }
                        // The wallet is stored before the handler is notified, so the handler can
                        // read it back through getPaymentWallet or getPaymentCards.
                        setPaymentWallet(paymentWallet)
                        lpWalletResponseHandler.onWalletLinked(paymentWallet)
                    }
                }

                override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                    lpWalletResponseHandler.onWalletError(exception)
                }
            }
        )
    }

    fun getSelectedLinkedPaymentCard(mPaymentCardItems: List<PaymentCard>): PaymentCard? {
        return PaymentHelper.getPaymentCardById(mPaymentCardItems, paymentCustomerLinkedPayment)
    }

    fun getPaymentCustomerLinkedPayment(): String? {
        return paymentCustomerLinkedPayment
    }

    fun setPaymentCustomerLinkedPayment(paymentCustomerLinkedPayment: String?) {
        this.paymentCustomerLinkedPayment = paymentCustomerLinkedPayment
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * It will launch new card screen for adding a new card
     */
    fun launchAddNewCardScreen(mActivity: Activity, isFromLinkPaymentList: Boolean) {
        // Offline, only the no-internet message is posted and no screen is opened.
        if (AppCoreUtils.isNetworkAvailable()) {
            // Uses the last configured provider
            var providerConfig: PaymentProviderConfig? = null
            for (config in PaymentUtils.getPaymentProviderConfigs()) {
                providerConfig = config
            }
            // The current card count is passed so the provider input reflects how many cards the
            // wallet already holds.
            addCardOperation(providerConfig, mActivity, false, false, getPaymentCards()!!.size, isFromLinkPaymentList)
        } else {
            // Internet not available.
            val errorMessage: String = McDUtils.getString(R.string.no_internet_error)
            walletApiErrorMessage.setValue(errorMessage)
        }
    }

    fun setLinkPaymentIDCODFlow(isSetMeLaterClicked: Boolean) {
        linkPaymentIDCODFlow = isSetMeLaterClicked
    }

    /**
     * Makes the wallet's card the linked payment only when the fetched wallet holds exactly one
     * card. With a null wallet, no cards or several cards, operationCallback is never called;
     * fetch and update errors are passed on unchanged.
     */
    fun markFirstCardAsLPCard(
        operationCallback: PaymentOperationCallback<Boolean>
    ) {
        paymentCardOperation.fetchPaymentWallet(object : PaymentOperationCallback<PaymentWallet?> {
            override fun onSuccess(response: PaymentWallet?) {
                response?.let {
                    val paymentCards = response.paymentCards
                    if (EmptyChecker.isNotEmpty(paymentCards) && paymentCards.size == 1) {
                        val paymentCard = paymentCards[0]
                        val defaultPaymentInfo = DefaultPaymentInfo()
                        defaultPaymentInfo.nickName = paymentCard.nickName
                        defaultPaymentInfo.customerPaymentMethodId =
                            paymentCard.customerPaymentMethodId
                        defaultPaymentInfo.isPreferredForLinkedPayment = true
                        defaultPaymentInfo.isPreferred = paymentCard.isPreferred
                        defaultPaymentInfo.storedPaymentId = paymentCard.storedPaymentId
                        paymentCardOperation.updateDefaultPayment(
                            defaultPaymentInfo,
                            object : PaymentOperationCallback<Boolean?> {
                                override fun onSuccess(response: Boolean?) {
                                    operationCallback.onSuccess(response)
                                }

                                override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                                    operationCallback.onError(exception, telemetryData)
                                }
                            })
                    }
                }
            }

            override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                operationCallback.onError(exception, telemetryData)
            }
        })
    }


    /**
     * Add Card from available providers
     */
    fun addCardOperation(
        providerConfig: PaymentProviderConfig?, mActivityContext: Activity,
        mIsCheckoutFlow: Boolean,
        mIsFromPODScreen: Boolean,
        currentNumberOfCards: Int,
        isFromLinkPaymentList:Boolean
    ) {
        // The limit check comes first, so at the limit only an alert is shown and no provider is
        // created.
        if (isCardMaxLimitReached()) {
            AppDialogUtils.showAlert(
                mActivityContext,
                "",
                mActivityContext.getString(R.string.account_payment_card_limit)
            )
            return
        }
        val paymentServiceProviderImpl =
            AppCoreUtils.getClassInstance(providerConfig!!.getWrapper()) as PaymentServiceProviderInterface?
        if (paymentServiceProviderImpl != null && getPaymentWallet() != null) {
            AnalyticsHelper.getInstance()
                .setContentData("Account > Add Card", null, null, null)
            AnalyticsHelper.getInstance().trackPageEventLabel(
                "Account > Payment Method > Add Card",
                null,
                null,
                null
            )

            val mInputModel = PaymentInputModel()
            mInputModel.setActivity(mActivityContext)
            mInputModel.setCheckoutFlow(mIsCheckoutFlow)
            mInputModel.setFromPODScreen(mIsFromPODScreen)
            mInputModel.setCurrentNumberOfCards(currentNumberOfCards)
            // This flow always marks the input as coming from link-payment onboarding. The other
            // flags come from the arguments and from the value set with setLinkPaymentIDCODFlow.
            mInputModel.setFromLinkPaymentOnBoarding(true)
            mInputModel.setFromLinkPaymentList(isFromLinkPaymentList)
            mInputModel.setLinkPaymentIDCODFlow(linkPaymentIDCODFlow)
            // The provider is given the stored wallet before the add-card call.
            paymentServiceProviderImpl.setPaymentWallet(getPaymentWallet()!!)
            paymentCardOperation.withPaymentServiceProvider(paymentServiceProviderImpl).
                addCard(mInputModel, object :
                    PaymentOperationCallback<Any?> {
                    // Both callback branches only write a debug log, so the add-card outcome is
                    // not acted on here.
                    override fun onSuccess(response: Any?) {
                        McDLog.debug("Un-used Method")
                    }

                    override fun onError(
                        exception: McDException?,
                        telemetryData: PerfHttpErrorInfo?
                    ) {
                        McDLog.debug("Un-used Method")
                    }
                })
        }
    }

    companion object {
        /**
         * Static variant that looks up a card by an explicit id instead of the stored one. Through
         * JvmStatic, Java code can call it on the class.
         */
        @JvmStatic
        fun getSelectedLinkedPaymentCard(mPaymentCardItems: MutableList<PaymentCard>,selectedLPCard:String): PaymentCard? {
            return PaymentHelper.getPaymentCardById(mPaymentCardItems, selectedLPCard)
        }
    }

    /**
     * Is Maximum Cards Limit reached?
     *
     * @return true if max card limit is reached else false.
     */
    fun isCardMaxLimitReached(): Boolean {
        // Both conditions must hold: the configuration flag is enabled and the stored card count
        // is at least the limit from PaymentUtils. Example: flag on, limit 5, five stored cards
        // gives true; with the flag off the count is never checked.
        return AppConfigurationManager.getInstance().getBooleanForKey("payment.maxPaymentCardsLimitationEnabled") &&
                getPaymentCards() != null && getPaymentCards()!!.size >= PaymentUtils.getMaxPaymentCardsLimit()
    }

    fun setPaymentWallet(paymentWallet: PaymentWallet?) {
        this.paymentWallet = paymentWallet
    }
}

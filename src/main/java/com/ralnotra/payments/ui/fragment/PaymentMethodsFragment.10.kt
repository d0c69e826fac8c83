package com.ralnotra.payments.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment registers itself as the click listener for plain views, list rows, the card list
 * adapter and the linked-payment bottom sheet, so every UI callback arrives through the overrides
 * below.
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener,
        AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {
    @JvmField
    var cardsLoaded: Boolean = false
    @JvmField
    var paypalPublicKey: String? = null
    @JvmField
    var isCashAvailable = false
    @JvmField
    var isDefaultPaymentSet = false
    @JvmField
    var cardListView: ListView? = null
    @JvmField
    var emptyLayout: LinearLayout? = null
    @JvmField
    var cardsLayout: RelativeLayout? = null
    @JvmField
    var cashLayout: RelativeLayout? = null
    @JvmField
    var googlePayCellView: RelativeLayout? = null
    /**
     * This is nullable and set outside the constructor, so every reader has to handle it being
     * null, for example before the view exists.
     */
    @JvmField
    var presenter: PaymentMethodsPresenterImpl? = null

    // Each method below builds its join point and runs its body through the logging aspect's around advice.
    fun returnNewCardResult(list: List<PaymentCard>?, intent: Intent?) {
        // Both the "this" and target arguments are the fragment itself, because the join point
        // stands for a call on this same instance.
        val point = Factory.makeJP(returnNewCardResultPart, this, this, list, intent)
        // The cast succeeds because the AspectJ runtime's makeJP returns an implementation that
        // also implements ProceedingJoinPoint. The around advice needs that type so it can proceed
        // into the real body.
        trackReturnNewCardResult(this, list, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshIfSelected(id: String?) {
        val point = Factory.makeJP(refreshIfSelectedPart, this, this, id)
        trackRefreshIfSelected(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Around advice returns Object, so the cast to a generic List can't check element types at run
     * time. A list of the wrong type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPaymentAccounts(result: AccountRedirectResult?): List<PaymentAccount>? {
        val point = Factory.makeJP(getPaymentAccountsPart, this, this, result)
        // A null from the advice passes through as null, and callers get no empty list in its
        // place.
        return trackGetPaymentAccounts(this, result, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<PaymentAccount>?
    }

    /**
     * This method is open. An override in a subclass replaces this wrapper, so the logging join
     * point is skipped unless the override calls super.
     */
    open fun addCardError(position: Int, selected: Boolean) {
        // Join point arguments are held as Objects, so Int and Boolean parameters are boxed
        // through Conversions before they are recorded.
        val point = Factory.makeJP(addCardErrorPart, this, this, Conversions.intObject(position), Conversions.booleanObject(selected))
        trackAddCardErrorWrapper(this, position, selected, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun klarnaPayNow() {
        val point = Factory.makeJP(klarnaPayNowPart, this, this)
        trackKlarnaPayNowWrapper(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isAddCardPosition(position: Int): Boolean {
        val point = Factory.makeJP(isAddCardPositionPart, this, this, Conversions.intObject(position))
        // The advice returns a boxed Object. Conversions.booleanValue unboxes it, and a null
        // result reads as false rather than throwing.
        return Conversions.booleanValue(trackIsAddCardPosition(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun onPaymentCardSelected(position: Int, intent: Intent?) {
        val point = Factory.makeJP(onPaymentCardSelectedPart, this, this, Conversions.intObject(position), intent)
        trackOnPaymentCardSelected(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleCardActivityResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleCardActivityResultPart, this, this, Conversions.intObject(position), intent)
        trackHandleCardActivityResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun deleteCard(position: Int) {
        val point = Factory.makeJP(deleteCardPart, this, this, Conversions.intObject(position))
        trackDeleteCard(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNCHECKED_CAST")
    fun getKlarnaAccounts(result: KlarnaRedirectResult?): List<PaymentAccount>? {
        val point = Factory.makeJP(getKlarnaAccountsPart, this, this, result)
        return trackGetKlarnaAccounts(this, result, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<PaymentAccount>?
    }

    fun showCards(cards: List<PaymentCard>?) {
        val point = Factory.makeJP(showCardsPart, this, this, cards)
        trackShowCards(this, cards, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun clearCards() {
        val point = Factory.makeJP(clearCardsPart, this, this)
        trackClearCards(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isCardsVisible(): Boolean {
        val point = Factory.makeJP(isCardsVisiblePart, this, this)
        return Conversions.booleanValue(trackIsCardsVisible(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun onKlarnaAccount(intent: Intent?) {
        val point = Factory.makeJP(onKlarnaAccountPart, this, this, intent)
        traceKlarnaAccount(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleWalletResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleWalletResultPart, this, this, Conversions.intObject(position), intent)
        trackWalletResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun removeCard(position: Int) {
        val point = Factory.makeJP(removeCardPart, this, this, Conversions.intObject(position))
        trackRemoveCard(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPaymentCardClick(card: PaymentCard?, cardId: String?) {
        val point = Factory.makeJP(onPaymentCardClickPart, this, this, card, cardId)
        trackPaymentCardClick(this, card, cardId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNCHECKED_CAST")
    fun cardsFromResult(result: CardResult?): List<PaymentCard>? {
        val point = Factory.makeJP(cardsFromResultPart, this, this, result)
        return trackCardsFromResult(this, result, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<PaymentCard>?
    }

    fun clearSelection() {
        val point = Factory.makeJP(clearSelectionPart, this, this)
        trackClearSelection(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(loadWalletPart, this, this, wallet)
        traceWalletLoad(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isPaymentEnabled(): Boolean {
        val point = Factory.makeJP(isPaymentEnabledPart, this, this)
        return Conversions.booleanValue(trackIsEnabled(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun selectItem(id: String?) {
        val point = Factory.makeJP(selectItemPart, this, this, id)
        trackSelectItem(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleKeyedResult(id: String?, position: Int, intent: Intent?) {
        // makeJP has fixed overloads for zero, one or two arguments only. Three or more arguments
        // must be packed into an Object array, which is why this call and the multi-argument ones
        // below use arrayOf.
        val point = Factory.makeJP(handleKeyedResultPart, this, this, arrayOf<Any?>(id, Conversions.intObject(position), intent))
        trackKeyedResult(this, id, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(updateWalletPart, this, this, wallet)
        trackUpdateWallet(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectCard(position: Int) {
        val point = Factory.makeJP(selectCardPart, this, this, Conversions.intObject(position))
        trackSelectCard(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun fetchCard(): PaymentCard? {
        val point = Factory.makeJP(fetchCardPart, this, this)
        // The advice result is cast without a check. A non-card object returned here throws
        // ClassCastException in the caller's frame.
        return traceFetchCard(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as PaymentCard?
    }

    fun onMethodSelection(position: Int) {
        val point = Factory.makeJP(onMethodSelectionPart, this, this, Conversions.intObject(position))
        traceMethodSelection(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onItemViewClick(view: View?, position: Int) {
        val point = Factory.makeJP(onItemViewClickPart, this, this, view, Conversions.intObject(position))
        traceItemClick(this, view, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun processActivityResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(processActivityResultPart, this, this, Conversions.intObject(position), intent)
        traceActivityResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun proceedPayment() {
        val point = Factory.makeJP(proceedPaymentPart, this, this)
        traceProceedPayment(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun startAddCardFlow() {
        val point = Factory.makeJP(startAddCardFlowPart, this, this)
        traceAddCardFlow(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun saveDefaultPayment(card: PaymentCard?, id: String?, selected: Boolean) {
        val point = Factory.makeJP(saveDefaultPaymentPart, this, this, arrayOf<Any?>(card, id, Conversions.booleanObject(selected)))
        traceSaveDefaultPayment(this, card, id, selected, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleRedirectResult(id: String?, intent: Intent?) {
        val point = Factory.makeJP(handleRedirectResultPart, this, this, id, intent)
        traceRedirectResult(this, id, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun toggleEdit() {
        val point = Factory.makeJP(toggleEditPart, this, this)
        traceEditToggle(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPaymentNotice() {
        val point = Factory.makeJP(showPaymentNoticePart, this, this)
        traceShowPaymentNotice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun updateWalletData(wallet: PaymentWallet?) {
        val point = Factory.makeJP(updateWalletDataPart, this, this, wallet)
        aroundUpdateWalletData(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handlePaymentResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handlePaymentResultPart, this, this, Conversions.intObject(position), intent)
        trackPaymentResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updatePaymentState() {
        val point = Factory.makeJP(updatePaymentStatePart, this, this)
        trackUpdatePaymentState(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(handleWalletPart, this, this, wallet)
        trackHandleWallet(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadImage(view: ImageView?, url: String?) {
        val point = Factory.makeJP(loadImagePart, this, this, view, url)
        trackLoadImage(this, view, url, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showMessage(message: String?) {
        val point = Factory.makeJP(showMessagePart, this, this, message)
        trackShowMessage(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleCardListResult(cards: List<PaymentCard>?, result: CardResult?, intent: Intent?) {
        val point = Factory.makeJP(handleCardListResultPart, this, this, arrayOf<Any?>(cards, result, intent))
        trackHandleCardListResult(this, cards, result, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode and resultCode are both boxed into the argument array, so logging sees them
        // in the same order as the method signature.
        val point = Factory.makeJP(onActivityResultPart, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        trackOnActivityResult(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(v: View?) {
        val point = Factory.makeJP(onClickPart, this, this, v)
        traceViewClick(this, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        // A null here means the fragment supplies no view of its own, and the lifecycle calls that
        // need a view are then not made for it.
        return traceCreateView(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewPart, this, this)
        trackOnDestroyView(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val point = Factory.makeJP(onItemClickPart, this, this, arrayOf<Any?>(parent, view, Conversions.intObject(position), Conversions.longObject(id)))
        trackOnItemClick(this, parent, view, position, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The advice for pause is named differently from the method. The join point recorded is still
     * onPausePart, so the logs report it as onPause.
     */
    override fun onPause() {
        val point = Factory.makeJP(onPausePart, this, this)
        traceCleanup(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point = Factory.makeJP(onResumePart, this, this)
        traceResumeScreen(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStart() {
        val point = Factory.makeJP(onStartPart, this, this)
        traceStartScreen(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val point = Factory.makeJP(onViewCreatedPart, this, this, view, savedInstanceState)
        trackOnViewCreated(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This method is open, like addCardError. Overriding it drops the logging wrapper unless the
     * subclass calls super.
     */
    open fun handleError(e: McDException?) {
        val point = Factory.makeJP(handleErrorPart, this, this, e)
        trackHandleError(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This method is open as well. An override that doesn't call super skips the join point for
     * error messages.
     */
    open fun showErrorMessage(message: String?) {
        val point = Factory.makeJP(showErrorMessagePart, this, this, message)
        trackShowErrorMessage(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(selectWalletPart, this, this, wallet)
        trackSelectWallet(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshList() {
        val point = Factory.makeJP(refreshListPart, this, this)
        trackRefreshList(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleCardResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleCardResultPart, this, this, Conversions.intObject(position), intent)
        trackHandleCardResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAccountResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleAccountResultPart, this, this, Conversions.intObject(position), intent)
        trackHandleAccountResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetView() {
        val point = Factory.makeJP(resetViewPart, this, this)
        traceReset(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleHttpError(e: McDException?, info: PerfHttpErrorInfo?) {
        val point = Factory.makeJP(handleHttpErrorPart, this, this, e, info)
        traceHttpError(this, e, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun handleCardRemovalResult(item: Any?, position: Int) {
        val point = Factory.makeJP(handleCardRemovalResultPart, this, this, item, Conversions.intObject(position))
        aroundHandleCardRemovalResult(this, item, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun confirmDelete() {
        val point = Factory.makeJP(confirmDeletePart, this, this)
        traceDeleteConfirm(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSpinner() {
        val point = Factory.makeJP(showSpinnerPart, this, this)
        aroundShowSpinner(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAddCardResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleAddCardResultPart, this, this, Conversions.intObject(position), intent)
        traceAddCardResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun returnSelectedAccount(account: PaymentAccount?, intent: Intent?) {
        val point = Factory.makeJP(returnSelectedAccountPart, this, this, account, intent)
        traceReturnSelectedAccount(this, account, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onServiceError(e: McDException?) {
        val point = Factory.makeJP(onServiceErrorPart, this, this, e)
        trackOnServiceError(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleGooglePayWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(handleGooglePayWalletPart, this, this, wallet)
        traceGooglePayWallet(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun trackFragmentEvent() {
        val point = Factory.makeJP(trackFragmentEventPart, this, this)
        aroundTrackFragmentEvent(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updatePaymentEditVisibility() {
        val point = Factory.makeJP(updatePaymentEditVisibilityPart, this, this)
        aroundUpdatePaymentEditVisibility(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setCardResultAndFinish(card: PaymentCard?, intent: Intent?) {
        val point = Factory.makeJP(setCardResultAndFinishPart, this, this, card, intent)
        aroundSetCardResultAndFinish(this, card, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The companion's static parts are shared by all instances, since a static part describes the
     * method signature, not a single call.
     */
    companion object {
        /**
         * Every part must be assigned before its wrapper first runs. Reading one that is still
         * unassigned throws UninitializedPropertyAccessException from inside the lifecycle or
         * click callback that needed it.
         */
        lateinit var selectCardPart: JoinPoint.StaticPart
        lateinit var confirmDeletePart: JoinPoint.StaticPart
        lateinit var removeCardPart: JoinPoint.StaticPart
        lateinit var onKlarnaAccountPart: JoinPoint.StaticPart
        lateinit var deleteCardPart: JoinPoint.StaticPart
        lateinit var loadImagePart: JoinPoint.StaticPart
        lateinit var refreshIfSelectedPart: JoinPoint.StaticPart
        lateinit var showCardsPart: JoinPoint.StaticPart
        lateinit var updatePaymentEditVisibilityPart: JoinPoint.StaticPart
        lateinit var onPaymentCardClickPart: JoinPoint.StaticPart
        lateinit var proceedPaymentPart: JoinPoint.StaticPart
        lateinit var saveDefaultPaymentPart: JoinPoint.StaticPart
        lateinit var showMessagePart: JoinPoint.StaticPart
        lateinit var onItemClickPart: JoinPoint.StaticPart
        lateinit var handleErrorPart: JoinPoint.StaticPart
        lateinit var onCreateViewPart: JoinPoint.StaticPart
        lateinit var handleCardActivityResultPart: JoinPoint.StaticPart
        lateinit var onViewCreatedPart: JoinPoint.StaticPart
        lateinit var onMethodSelectionPart: JoinPoint.StaticPart
        lateinit var clearCardsPart: JoinPoint.StaticPart
        lateinit var onStartPart: JoinPoint.StaticPart
        lateinit var handleWalletResultPart: JoinPoint.StaticPart
        lateinit var klarnaPayNowPart: JoinPoint.StaticPart
        lateinit var onPausePart: JoinPoint.StaticPart
        lateinit var setCardResultAndFinishPart: JoinPoint.StaticPart
        lateinit var returnSelectedAccountPart: JoinPoint.StaticPart
        lateinit var refreshListPart: JoinPoint.StaticPart
        lateinit var updatePaymentStatePart: JoinPoint.StaticPart
        lateinit var onActivityResultPart: JoinPoint.StaticPart
        lateinit var handleAddCardResultPart: JoinPoint.StaticPart
        lateinit var selectItemPart: JoinPoint.StaticPart
        lateinit var handleCardResultPart: JoinPoint.StaticPart
        lateinit var handleCardListResultPart: JoinPoint.StaticPart
        lateinit var handlePaymentResultPart: JoinPoint.StaticPart
        lateinit var showPaymentNoticePart: JoinPoint.StaticPart
        lateinit var resetViewPart: JoinPoint.StaticPart
        lateinit var processActivityResultPart: JoinPoint.StaticPart
        lateinit var handleAccountResultPart: JoinPoint.StaticPart
        lateinit var showSpinnerPart: JoinPoint.StaticPart
        lateinit var cardsFromResultPart: JoinPoint.StaticPart
        lateinit var staticPart: JoinPoint.StaticPart
        lateinit var getPaymentAccountsPart: JoinPoint.StaticPart
        lateinit var getKlarnaAccountsPart: JoinPoint.StaticPart
        lateinit var addCardErrorPart: JoinPoint.StaticPart
        lateinit var handleRedirectResultPart: JoinPoint.StaticPart
        lateinit var handleKeyedResultPart: JoinPoint.StaticPart
        lateinit var clearSelectionPart: JoinPoint.StaticPart
        lateinit var returnNewCardResultPart: JoinPoint.StaticPart
        lateinit var isPaymentEnabledPart: JoinPoint.StaticPart
        lateinit var fetchCardPart: JoinPoint.StaticPart
        lateinit var onDestroyViewPart: JoinPoint.StaticPart
        lateinit var updateWalletDataPart: JoinPoint.StaticPart
        lateinit var isCardsVisiblePart: JoinPoint.StaticPart
        lateinit var updateWalletPart: JoinPoint.StaticPart
        lateinit var loadWalletPart: JoinPoint.StaticPart
        lateinit var handleGooglePayWalletPart: JoinPoint.StaticPart
        lateinit var onPaymentCardSelectedPart: JoinPoint.StaticPart
        lateinit var handleWalletPart: JoinPoint.StaticPart
        lateinit var onResumePart: JoinPoint.StaticPart
        lateinit var selectWalletPart: JoinPoint.StaticPart
        lateinit var trackFragmentEventPart: JoinPoint.StaticPart
        lateinit var handleHttpErrorPart: JoinPoint.StaticPart
        lateinit var onClickPart: JoinPoint.StaticPart
        lateinit var onServiceErrorPart: JoinPoint.StaticPart
        lateinit var toggleEditPart: JoinPoint.StaticPart
        lateinit var handleCardRemovalResultPart: JoinPoint.StaticPart
        lateinit var onItemViewClickPart: JoinPoint.StaticPart
        lateinit var startAddCardFlowPart: JoinPoint.StaticPart
        lateinit var showErrorMessagePart: JoinPoint.StaticPart
        lateinit var isAddCardPositionPart: JoinPoint.StaticPart

        @JvmStatic
        fun cardsLayoutOf(fragment: PaymentMethodsFragment): RelativeLayout? {
            // This returns null both before the layout is bound and after it is released, so
            // callers must check for null.
            return fragment.cardsLayout
        }

        @JvmStatic
        fun cashLayoutOf(fragment: PaymentMethodsFragment): RelativeLayout? {
            return fragment.cashLayout
        }

        @JvmStatic
        fun googlePayCellViewOf(fragment: PaymentMethodsFragment): RelativeLayout? {
            return fragment.googlePayCellView
        }

        @JvmStatic
        fun emptyLayoutOf(fragment: PaymentMethodsFragment): LinearLayout? {
            return fragment.emptyLayout
        }

        @JvmStatic
        fun presenterOf(fragment: PaymentMethodsFragment): PaymentMethodsPresenterImpl? {
            return fragment.presenter
        }

        @JvmStatic
        fun setCardsLoaded(fragment: PaymentMethodsFragment, value: Boolean) {
            fragment.cardsLoaded = value
        }

        @JvmStatic
        fun setCashAvailable(fragment: PaymentMethodsFragment, value: Boolean) {
            fragment.isCashAvailable = value
        }

        @JvmStatic
        fun setDefaultPaymentSet(fragment: PaymentMethodsFragment, value: Boolean) {
            fragment.isDefaultPaymentSet = value
        }

        @JvmStatic
        fun setPaypalPublicKey(fragment: PaymentMethodsFragment, value: String?) {
            fragment.paypalPublicKey = value
        }

        /**
         * This forwards to the instance method, which builds its own join point. Calling through
         * here is still logged once, not bypassed.
         */
        @JvmStatic
        fun callTrackFragmentEvent(fragment: PaymentMethodsFragment) {
            fragment.trackFragmentEvent()
        }

        @JvmStatic
        fun callReloadPaymentMethods(fragment: PaymentMethodsFragment) {
            fragment.reloadPaymentMethods()
        }

        @JvmStatic
        fun callHandleActivityResultIntent(fragment: PaymentMethodsFragment, position: Int, intent: Intent?) {
            fragment.handleActivityResultIntent(position, intent)
        }

        @JvmStatic
        fun callHandlePaymentError(fragment: PaymentMethodsFragment, e: McDException?) {
            fragment.handlePaymentError(e)
        }

        /**
         * Going through onPaymentCardSelected keeps the logging wrapper in the path, unlike the
         * field accessors above.
         */
        @JvmStatic
        fun callOnPaymentCardSelected(fragment: PaymentMethodsFragment, position: Int, intent: Intent?) {
            fragment.onPaymentCardSelected(position, intent)
        }

        @JvmStatic
        fun callShowPaymentError(fragment: PaymentMethodsFragment, e: McDException?) {
            fragment.showPaymentError(e)
        }

        @JvmStatic
        fun callUpdatePaymentViews(fragment: PaymentMethodsFragment) {
            fragment.updatePaymentViews()
        }

        @JvmStatic
        fun callShowMessage(fragment: PaymentMethodsFragment, message: String?) {
            // showMessage is wrapped too, so a message shown through this static entry point is
            // still traced.
            fragment.showMessage(message)
        }
    }

    // Super calls used by the woven advice bodies.
    private fun `super$onViewCreated`(view: View, bundle: Bundle?) {
        // These private bridges call the superclass method directly. Calling the overridden
        // lifecycle method from the advice body would run the wrapper again, make a new join point
        // and recurse without end.
        super.onViewCreated(view, bundle)
    }

    /**
     * The superclass still has to see the activity result, because it may handle request codes
     * this fragment doesn't.
     */
    private fun `super$onActivityResult`(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The superclass teardown must run whenever the view is destroyed, so the base fragment can
     * release its view state.
     */
    private fun `super$onDestroyView`() {
        super.onDestroyView()
    }

    /**
     * Skipping the superclass pause would break the fragment lifecycle contract, and the framework
     * reports that as an error.
     */
    private fun `super$onPause`() {
        super.onPause()
    }

    /**
     * Like onPause, resume must reach the superclass, or the framework throws because super was
     * not called.
     */
    private fun `super$onResume`() {
        super.onResume()
    }

    /**
     * Start also requires its superclass call, so the advice has to reach it through this bridge
     * and not through the override.
     */
    private fun `super$onStart`() {
        super.onStart()
    }
}

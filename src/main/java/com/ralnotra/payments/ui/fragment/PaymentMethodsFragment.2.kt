package com.ralnotra.payments.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.payment.model.PaymentProviderConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.core.PaymentCardOperationImpl
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions

/**
 * Screen that lists saved cards and linked payment accounts, handles adding a card and choosing
 * the default or linked payment.
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener,
    PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener,
    LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {

    /**
     * Read by updateCardsLayout to choose between the empty state and full setup.
     */
    @JvmField
    var cardsLoaded: Boolean = false

    lateinit var linkedPaymentContainer: LinearLayout

    @JvmField
    var selectedPaymentId: String? = null

    @JvmField
    var cardListView: ListView? = null

    @JvmField
    var emptyLayout: LinearLayout? = null

    lateinit var addPaymentTapLayout: RelativeLayout

    lateinit var klarnaPayLayout: RelativeLayout

    lateinit var cashLayout: RelativeLayout

    lateinit var venmoLayout: RelativeLayout

    lateinit var paymentCards: MutableList<PaymentCard>

    @JvmField
    var paymentItems: MutableList<Any?>? = null

    @JvmField
    var cardListAdapter: PaymentCardListAdapter? = null

    private var mCashRestricted: McDTextView? = null

    private var mLinkedPaymentHeader: McDTextView? = null

    private var mLinkedPaymentSubHeader: McDTextView? = null

    private var mSavedCardsHeader: McDTextView? = null

    lateinit var emptyStateView: View

    @JvmField
    var fromBasket: Boolean = false

    @JvmField
    var fromReviewAndPay: Boolean = false

    @JvmField
    var isCashRestricted: Boolean = false

    lateinit var addCardDisabledLayout: LinearLayout

    /**
     * Compared with previousCardCount after the add-card flow to tell whether a card was added.
     */
    @JvmField
    var currentCardCount: Int = 0

    @JvmField
    var previousCardCount: Int = 0

    @JvmField
    var foundationalCheckInSplitError: Boolean = false

    @JvmField
    var cardOperation: PaymentCardOperationImpl? = null

    @JvmField
    var presenter: PaymentMethodsPresenterImpl? = null

    @JvmField
    var cardIds: MutableList<Int>? = null

    @JvmField
    var newCardProviderConfig: PaymentProviderConfig? = null

    /**
     * Bodies take the fragment as an explicit argument and reach its fields directly; the Advice
     * variants wrap them with telemetry.
     */
    companion object {

        /**
         * Each advice function runs its body with the ProceedingJoinPoint, then reports that join
         * point.
         */
        @JvmStatic
        fun launchVenmoAccountHandlerAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            launchVenmoAccountHandler(fragment, joinPoint)
            // Tracking is skipped when no gtManager is present. Timing arguments are always 0.
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun afterViewCreatedAdvice(
            fragment: PaymentMethodsFragment, view: View?, bundle: Bundle?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            afterViewCreated(fragment, view, bundle, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun hasKlarnaPayNowAccountAdvice(
            fragment: PaymentMethodsFragment, list: List<*>?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Boolean result is boxed so it can be returned as Any? and passed to telemetry.
            // The other advice functions wrap bodies that return nothing, so they return null.
            val `object` = Conversions.booleanObject(hasKlarnaPayNowAccount(fragment, list, joinPoint))
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, `object`)
            return `object`
        }

        @JvmStatic
        fun bindKlarnaTap(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
            // The layout must hold this id as a RelativeLayout, or the cast fails.
            fragment.klarnaPayLayout = view.findViewById<View>(R.id.paymentMethodAddKlarnaViewTap) as RelativeLayout
            fragment.klarnaPayLayout.setOnClickListener(fragment)
        }

        @JvmStatic
        fun handleAddNewCardResult(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.i()) {
                if ((fragment.activity as McDBaseActivity).isAddNewCardSuccess()) {
                    // Counts are compared against the count taken before the add flow. More means
                    // added, equal means not added, fewer falls to the generic error.
                    if (fragment.currentCardCount > fragment.previousCardCount) {
                        // More cards than before means a card was added
                        AppCoreUtils.recordBreadCrumbForPaymentCard("Credit Card Added", null)
                        fragment.refreshPaymentState()
                    } else if (fragment.currentCardCount == fragment.previousCardCount) {
                        // Same count as before means the card was not added
                        fragment.setItemSelected(0, false)
                        fragment.showMessageText(fragment.bb(R.string.payment_card_not_added))
                        (fragment.activity as BaseActivity).showErrorNotification(
                            R.string.payment_card_not_added,
                            false,
                            true,
                            AlertType.WARNING
                        )
                    } else {
                        (fragment.activity as BaseActivity).showErrorNotification(
                            R.string.generic_error_message,
                            false,
                            true,
                            AlertType.WARNING
                        )
                    }

                    (fragment.activity as McDBaseActivity).resetAddNewCardSuccess()
                }
            }
        }

        @JvmStatic
        fun showSavedCardsSection(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.isEnabled()) {
                fragment.linkedPaymentContainer.visibility = View.VISIBLE
                // With no cards held, ask the presenter to load them, passing the card count from
                // before; otherwise clear the accounts list.
                if (fragment.paymentCards.isEmpty()) {
                    fragment.presenter!!.loadPaymentCards(
                        fragment.newCardProviderConfig, fragment.activity, fragment.fromBasket,
                        fragment.isCashRestricted, fragment.previousCardCount, true
                    )
                } else {
                    fragment.clearAccountsList()
                }
            }
        }

        @JvmStatic
        fun bindKlarnaTapAdvice(
            fragment: PaymentMethodsFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            bindKlarnaTap(fragment, view, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun markAccountPreferred(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint?) {
            // Only the item at position gets preferred = true; other items keep their flag. A
            // position outside the list changes nothing. The item there must be a PaymentAccount,
            // or the cast throws.
            for (i in 0 until fragment.paymentItems!!.size) {
                if (i == position) {
                    (fragment.paymentItems!![i] as PaymentAccount).setPreferred(true)
                }
            }
        }

        @JvmStatic
        fun populateCardList(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            val paymentItems = fragment.paymentItems
            // && binds tighter than ||, so this reads "(items non-null and non-empty) or cards
            // visible".
            if (paymentItems != null && paymentItems.isNotEmpty() || fragment.isCardsVisible()) {
                fragment.setLoadingVisible(false)
                fragment.emptyLayout!!.visibility = View.VISIBLE

                fragment.cardListAdapter = PaymentCardListAdapter(
                    fragment.activity, fragment.paymentItems,
                    fragment.cardOperation!!.cardConfig(),
                    fragment.isCardsVisible(), fragment, fragment.fromReviewAndPay
                )

                fragment.cardListAdapter!!.setLinkedPaymentConfigChange(
                    fragment.foundationalCheckInSplitError,
                    fragment.fromBasket,
                    fragment.cardIds
                )
                fragment.cardListAdapter!!.setCashEnabled(fragment.presenter!!.isCashEnabled())
                fragment.cardListView!!.adapter = fragment.cardListAdapter
                // Height is measured from the list's children, so it must run after the adapter is
                // set.
                AppCoreUtilsExtended.setListViewHeightBasedOnChildren(fragment.cardListView)

                fragment.showGooglePayInfo()
                fragment.clearSelection()
            } else {
                // With nothing to show yet, retry through the refresh path after 500 ms on the
                // main thread. The lambda keeps the fragment until it runs.
                Handler(Looper.getMainLooper()).postDelayed({ fragment.invokeRefreshAspect() }, 500L)
            }

            // The first-interaction event and the header focus happen only once the presenter has
            // finished loading.
            if (!fragment.presenter!!.isLoading()) {
                PerfAnalyticsInteractor.getInstance()
                    .recordEvent("Payment Methods Screen", "firstMeaningfulInteraction")
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mSavedCardsHeader)
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mSavedCardsHeader, null)
            }
        }

        @JvmStatic
        fun handleAddNewCardResultAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleAddNewCardResult(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun releaseViews(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // cardOperation must still be set here. presenter is set to null, so later calls that
            // use presenter!! throw after this runs.
            fragment.cardOperation!!.release()
            fragment.mCashRestricted = null
            fragment.emptyLayout = null
            fragment.cardListView = null
            fragment.mSavedCardsHeader = null
            fragment.cardListAdapter = null
            fragment.presenter = null
            AppDialogUtils.hideAlertDialog()
        }

        @JvmStatic
        fun showSavedCardsSectionAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showSavedCardsSection(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun markAccountPreferredAdvice(
            fragment: PaymentMethodsFragment, position: Int, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            markAccountPreferred(fragment, position, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun populateCardListAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            populateCardList(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun releaseViewsAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            releaseViews(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindPaypalTap(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
            fragment.cashLayout = view.findViewById<View>(R.id.paymentMethodAddPaypalViewTap) as RelativeLayout

            fragment.cashLayout.setOnClickListener(fragment)
        }

        @JvmStatic
        fun showLinkedPaymentUpdateError(fragment: PaymentMethodsFragment, error: McDException?, point: JoinPoint?) {
            // Outside a BaseActivity neither the notice nor handleError runs.
            if (fragment.activity is BaseActivity) {
                (fragment.activity as BaseActivity).showCommonNotification(
                    fragment.bb(R.string.linked_payment_update_error_msg),
                    true,
                    R.color.view_full_menu_background,
                    R.drawable.ic_outage_alert_icon,
                    AlertType.WARNING
                )
                fragment.handleError(error)
            }
        }

        @JvmStatic
        fun showLinkedPaymentDialog(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Copy the list so that adding the turn-off entry never changes paymentCards itself.
            val cards: MutableList<PaymentCard> = ArrayList(fragment.paymentCards)
            var selectedId = fragment.selectedPaymentId

            var noLongerAvailable = true
            // The -997 id is what resolveSelectedPayment stores when there are no saved cards. In
            // that case the dialog opens on the id taken from paymentItems and is told the
            // selection is still available; any other id leaves noLongerAvailable true.
            // selectedPaymentId must be non-null here.
            if (selectedId!!.equals((-997).toString())) {
                selectedId = PaymentUtils.getSelectedPaymentId(fragment.paymentItems)
                noLongerAvailable = false
            }

            // Extra entry that turns the linked payment off
            val card = PaymentCard()
            // The flag is 1 only when the loyalty pass is shown, and that picks the loyalty
            // wording below; 0 falls through to the plain wording.
            val loyaltyPASSValue = if (ArchPassUtil.shouldShowLoyaltyPass()) 1 else 0
            card.nickName = loyaltyPASSValue?.takeIf { it != 0 }
                ?.let { fragment.getString(R.string.turn_off_code_payment_loyalty) }
                ?: fragment.getString(R.string.turn_off_code_payment)

            // The -999 id marks this extra entry so a pick of "turn off" can be told apart from a
            // real stored card and from the -997 no-cards id.
            card.storedPaymentId = (-999).toString()
            cards.add(card)

            val linkedPaymentDialog =
                LinkedPaymentBottomSheetDialog(
                    fragment.activity,
                    cards,
                    selectedId,
                    fragment.cardOperation,
                    fragment,
                    noLongerAvailable
                )

            // A touch outside closes the dialog. The cards, including the turn-off entry, are
            // passed to showCards after the dialog is shown.
            linkedPaymentDialog.setCanceledOnTouchOutside(true)
            linkedPaymentDialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlow
            linkedPaymentDialog.show()
            fragment.showCards(cards)
        }

        @JvmStatic
        fun bindPaypalTapAdvice(
            fragment: PaymentMethodsFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            bindPaypalTap(fragment, view, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun markCardPreferred(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint?) {
            // Same as markAccountPreferred, but the item at position must be a PaymentCard.
            for (i in 0 until fragment.paymentItems!!.size) {
                if (i == position) {
                    (fragment.paymentItems!![i] as PaymentCard).setPreferred(true)
                }
            }
        }

        @JvmStatic
        fun updateCardsLayout(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Before cards are loaded, hide the empty layout and the loading view; once loaded,
            // run the full setup.
            if (!fragment.cardsLoaded) {
                fragment.emptyLayout!!.visibility = View.GONE
                fragment.setLoadingVisible(false)
            } else {
                fragment.setup()
            }
        }

        @JvmStatic
        fun showLinkedPaymentUpdateErrorAdvice(
            fragment: PaymentMethodsFragment, error: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            showLinkedPaymentUpdateError(fragment, error, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackPaymentMethodScreen(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            AnalyticsHelper.getInstance().trackView("Account > Payment Method", "Account > Payment Method")
            AnalyticsHelper.getInstance()
                .trackEvent("Add Payment Method", "Account Settings", "Ordering > Payments", "891")
        }

        @JvmStatic
        fun showLinkedPaymentDialogAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showLinkedPaymentDialog(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun markCardPreferredAdvice(
            fragment: PaymentMethodsFragment, position: Int, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            markCardPreferred(fragment, position, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateCardsLayoutAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            updateCardsLayout(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun showSpinner(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // The spinner is started with an empty message.
            AppDialogUtilsExtended.startActivitySpinnerIndicator(fragment.activity, "", true)
        }

        @JvmStatic
        fun trackPaymentMethodScreenAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            trackPaymentMethodScreen(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun bindVenmoTap(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
            // The layout must hold this id as a RelativeLayout, or the cast fails.
            fragment.venmoLayout = view.findViewById<View>(R.id.paymentMethodAddVenmoViewTap) as RelativeLayout
            fragment.venmoLayout.setOnClickListener(fragment)
        }

        @JvmStatic
        fun showSpinnerAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showSpinner(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun refreshLinkedPaymentSection(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.isEnabled()) {
                fragment.linkedPaymentContainer.visibility = View.VISIBLE
                // Subheading wording depends on whether the loyalty pass is shown.
                fragment.mLinkedPaymentHeader!!.text = fragment.getString(R.string.linked_payment_heading)
                fragment.mLinkedPaymentSubHeader!!.text = ArchPassUtil.shouldShowLoyaltyPass().let { show ->
                    if (show) fragment.getString(R.string.linked_payment_sub_heading_loyalty)
                    else fragment.getString(R.string.linked_payment_sub_heading)
                }

                // Show the no-payment message when nothing is linked; otherwise dismiss the
                // payment dialog.
                if (PaymentUtils.hasNoLinkedPayment()) {
                    fragment.showNoPaymentMessage()
                } else {
                    fragment.dismissPaymentDialog()
                }
            } else {
                fragment.linkedPaymentContainer.visibility = View.GONE
            }
        }

        @JvmStatic
        fun bindVenmoTapAdvice(
            fragment: PaymentMethodsFragment, view: View, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            bindVenmoTap(fragment, view, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyDefaultPayment(fragment: PaymentMethodsFragment, position: Int, data: Intent?, point: JoinPoint?) {
            if (fragment.o()) {
                fragment.refreshState()
                fragment.selectPaymentPosition(position)
                fragment.cardOperation?.let { cardOperationApi ->
                    val selectedStoredPayment =
                        (fragment.paymentItems!![position] as PaymentAccount)
                    val defaultPaymentRequest = DefaultPaymentInfo()
                    defaultPaymentRequest.nickName = selectedStoredPayment.nickName
                    defaultPaymentRequest.customerPaymentMethodId = selectedStoredPayment.customerPaymentMethodId
                    defaultPaymentRequest.setPreferred(true)
                    defaultPaymentRequest.storedPaymentId = selectedStoredPayment.storedPaymentId

                    // The callback gets position and data so the result can be tied back to this
                    // row.
                    cardOperationApi.setDefaultPayment(
                        defaultPaymentRequest,
                        DefaultPaymentCallback(fragment, position, data)
                    )
                }
            }
        }

        @JvmStatic
        fun resolveSelectedPayment(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Four cases. One card: select it. More than one, selected differs from preferred:
            // switch to preferred. More than one and already preferred: refresh only. No cards:
            // store -997 and mark no linked payment. With more than one card, selectedPaymentId
            // must be non-null.
            if (fragment.paymentCards.size == 1) {
                fragment.selectedPaymentId = fragment.paymentCards[0].storedPaymentId
                fragment.showProgress()
            } else if (fragment.paymentCards.size > 1 && !fragment.selectedPaymentId!!.equals(
                    PaymentUtils.getPreferredPaymentId(fragment.paymentItems)
                )
            ) {
                fragment.selectedPaymentId = PaymentUtils.getPreferredPaymentId(fragment.paymentItems)
                fragment.showProgress()
            } else if (fragment.paymentCards.size > 1 && fragment.selectedPaymentId!!.equals(
                    PaymentUtils.getPreferredPaymentId(fragment.paymentItems)
                )
            ) {
                fragment.refreshState()
                fragment.presenter!!.refreshPaymentMethods()
            } else {
                fragment.selectedPaymentId = (-997).toString()
                PaymentUtils.setLinkedPaymentSelected(false)
                fragment.showGooglePayInfo()
            }
        }

        @JvmStatic
        fun updateAddCardLayout(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // The add row is disabled only when the config disables adding and the presenter also
            // reports no card can be added; either one alone leaves it enabled.
            if (fragment.cardOperation!!.cardConfig().isAddCardDisabled() && !fragment.presenter!!.canAddCard()) {
                AppCoreUtils.disableLayout(fragment.addPaymentTapLayout)
                fragment.addCardDisabledLayout.visibility = View.VISIBLE
                fragment.addPaymentTapLayout.isClickable = false
            } else {
                AppCoreUtils.enableLayout(fragment.addPaymentTapLayout)
                fragment.addCardDisabledLayout.visibility = View.GONE
                fragment.addPaymentTapLayout.isClickable = true
            }
        }

        @JvmStatic
        fun refreshLinkedPaymentSectionAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            refreshLinkedPaymentSection(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyDefaultPaymentAdvice(
            fragment: PaymentMethodsFragment, position: Int, data: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            applyDefaultPayment(fragment, position, data, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun resolveSelectedPaymentAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            resolveSelectedPayment(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun updateEmptyState(fragment: PaymentMethodsFragment, noPaymentMethod: Boolean, point: JoinPoint?) {
            // The empty-state view is shown only when there is a payment method. The screen state
            // is stored in PaymentUtils as well, for reading elsewhere.
            fragment.emptyStateView.visibility = if (noPaymentMethod) View.GONE else View.VISIBLE
            PaymentUtils.setPaymentScreenState(
                if (noPaymentMethod) {
                    PaymentUtils.PaymentScreenState.NO_PAYMENT_METHOD
                } else {
                    PaymentUtils.PaymentScreenState.WITH_PAYMENT
                }
            )
        }
    }
}

/*
 * Lists the user's stored cards and payment accounts, with a cash row, cells for adding a card or
 * a PayPal, Venmo or Klarna account, a Google Pay cell and a linked payment section, and returns
 * the chosen method to the host activity through setResult before finishing it. Each instance
 * method builds an AspectJ join point from a companion descriptor and calls a companion advice.
 * The advice runs a body that takes the fragment explicitly, then reports to telemetry. Instance
 * names and the bodies they reach often differ. paymentItems keeps cards before accounts, and
 * index paymentItems.size is the cash row. onCreateView must run before everything else.
 */
package com.ralnotra.payments.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.payment.model.PaymentCardDetails
import com.ralnotra.mcdcoreapp.payment.model.PaymentMethod
import com.ralnotra.mcdcoreapp.payment.model.PaymentProviderConfig
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.payments.PaymentHelper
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
import android.os.Handler
import android.os.Looper
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import android.graphics.Paint
import android.graphics.Typeface
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import android.graphics.PorterDuff
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralnotra.androidsdk.account.network.model.AccountRedirectResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.order.util.CheckInFlowHelper
import org.aspectj.runtime.reflect.Factory
import android.content.DialogInterface
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.payment.paypal.PayPalHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerformanceAnalyticsHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.payments.ui.activity.PaymentSelectorActivity
import android.view.LayoutInflater
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.util.ArrayList
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.venmo.VenmoHelper
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper

/**
 * Registers itself as the click listener of every tap view that bindViews, the bind*Tap methods
 * and setupPrivacyLinks wire up, and as the item listener of the saved-cards list in the basket
 * and cash-restricted flows. onClick dispatches by view id in handleClick, onItemClick by the type
 * of the tapped item, onItemViewClick handles row buttons, onItemSelected receives a removal
 * result, and onPaymentCardClick passes a card and id on to onDefaultPaymentChange. The class is
 * open, and addCardError, handleError and showErrorMessage(String) are open too, so a subclass can
 * replace them.
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {
    /**
     * The m-prefixed properties are aliases: each getter and setter reads or writes the
     * plain-named field declared further down, so both names always see the same value. Where a
     * getter uses !!, reading it while the backing field is null throws a NullPointerException.
     * That happens before onCreateView has run and, for the fields that releaseViews clears, after
     * onDestroyView.
     */
    var mAnalyticsHelper: AnalyticsHelper get() = analyticsHelper; set(value) { analyticsHelper = value }
    var mFromBasket: Boolean get() = fromBasket; set(value) { fromBasket = value }
    var mLinkedPaymentContainer: LinearLayout get() = linkedPaymentContainer; set(value) { linkedPaymentContainer = value }
    var mLinkedPaymentLayout: RelativeLayout get() = cardListLayout; set(value) { cardListLayout = value }
    var mSelectedPaymentId: String? get() = selectedPaymentId; set(value) { selectedPaymentId = value }
    var mLinkedPaymentCardImage: ImageView get() = linkedPaymentCardImage; set(value) { linkedPaymentCardImage = value }
    /**
     * Set to true by applyWallet on the branch where the host activity's add-card flag is no
     * longer set; applyWallet stops the activity indicator right after setting it.
     */
    @JvmField var mIsWalletRefreshed = false
    var mPaypalPublicKey: String? get() = paypalPublicKey; set(value) { paypalPublicKey = value }
    @JvmField var mSelectedPosition = 0
    @JvmField var mFromReviewOrderAndPayment = false
    @JvmField var mIsMappedOrderPayment = false
    /**
     * cardListView is bound in bindViews and cleared in releaseViews, so this getter throws
     * outside that window.
     */
    var mPaymentCardListView: ListView get() = cardListView!!; set(value) { cardListView = value }
    var mEmptyState: LinearLayout get() = emptyLayout!!; set(value) { emptyLayout = value }
    var mAddPaymentTapLayout: RelativeLayout get() = addPaymentTapLayout; set(value) { addPaymentTapLayout = value }
    var mKlarnaPayView: RelativeLayout get() = klarnaPayLayout; set(value) { klarnaPayLayout = value }
    var mPayCashLayout: RelativeLayout get() = cashLayout; set(value) { cashLayout = value }
    lateinit var mPaypalCellView: RelativeLayout
    var mVenmoCellView: RelativeLayout get() = venmoLayout; set(value) { venmoLayout = value }
    /**
     * The setter stores a fresh mutable copy made by toMutableList, so later changes to the list
     * that was passed in do not reach paymentCards; paymentCardsList, by contrast, stores the
     * given list itself.
     */
    var mPaymentCards: List<PaymentCard> get() = paymentCards; set(value) { paymentCards = value.toMutableList() }
    /**
     * Same copying setter as mPaymentCards, here over paymentAccounts.
     */
    var mPaymentAccounts: List<PaymentAccount> get() = paymentAccounts; set(value) { paymentAccounts = value.toMutableList() }
    /**
     * No copy here: the setter stores the list object itself, and populateCardList hands that same
     * object to the adapter.
     */
    var mPaymentItems: MutableList<Any?> get() = paymentItems; set(value) { paymentItems = value }
    var mPaymentCardListAdapter: PaymentCardListAdapter get() = cardListAdapter!!; set(value) { cardListAdapter = value }
    /**
     * Text shown instead of the saved-cards header in the cash-restricted flow;
     * updateHeaderVisibilityBody toggles the two against each other, and releaseViews sets this
     * back to null.
     */
    private var mCashRestricted: McDTextView? = null
    /**
     * These lateinit views are assigned in bindViews; reading any of them earlier throws
     * UninitializedPropertyAccessException, so code that touches the linked payment section must
     * run after bindViews.
     */
    private lateinit var mLinkedPaymentHeader: McDTextView
    private lateinit var mLinkedPaymentSelectedCard: TextView
    private lateinit var mLinkedPaymentSubHeader: McDTextView
    private lateinit var mMarketConfigCopyText: McDTextView
    /**
     * Its text switches between the edit and done strings, and toggleEditMode reads that text to
     * decide which mode the screen is in, so the text must only ever hold one of those two
     * strings.
     */
    private lateinit var mPaymentEdit: McDTextView
    /**
     * Nullable because releaseViews clears it; populateCardList hands it to the accessibility
     * helpers, while updateHeaderVisibilityBody dereferences it with !!.
     */
    private var mSavedCardsHeader: McDTextView? = null
    var mEmptyStateView: View get() = emptyStateView; set(value) { emptyStateView = value }
    var mIsCashAvailable: Boolean get() = isCashAvailable; set(value) { isCashAvailable = value }
    @JvmField var mIsSplitCheckoutError = false
    var mIsPayWithCashRestricted: Boolean get() = isCashRestricted; set(value) { isCashRestricted = value }
    lateinit var mPaymentListLayout: LinearLayout
    /**
     * currentCardCount is the card count after the latest wallet or add-card result,
     * previousCardCount the count before it. handleAddNewCardResult and showPaymentCardSaved
     * compare them to tell an added card from an updated or failed one, and their callers copy
     * current into previous afterwards.
     */
    var mCurrentCardCount: Int get() = currentCardCount; set(value) { currentCardCount = value }
    var mPreviousCardCount: Int get() = previousCardCount; set(value) { previousCardCount = value }
    @JvmField var mIsLinkedPaymentPresent = false
    /**
     * Non-null view of cardOperation; releaseViews calls release on it but leaves the field set,
     * so this getter keeps returning the released object after onDestroyView.
     */
    var mCardOperationsImpl: PaymentCardOperationImpl get() = cardOperation!!; set(value) { cardOperation = value }
    /**
     * Read from the "from key" argument. Modes 1 and 2 keep the cash row hidden in shouldShowCash
     * and isCashPaymentAvailable, and any non-zero mode makes bindViews call restrictUI on the
     * host activity.
     */
    var mPayCashLayout_mode: Int get() = cashPaymentMode; set(value) { cashPaymentMode = value }
    /**
     * Non-null view of presenter, which releaseViews sets to null; any call through this getter
     * after onDestroyView throws.
     */
    var mPresenter: PaymentMethodsPresenterImpl get() = presenter!!; set(value) { presenter = value }
    lateinit var clientKeys: List<Int>
    /**
     * Provider config read from the tag of the first provider layout in setupAddCardView; it is
     * passed to presenter.launchAddCard whenever a card is added.
     */
    var mNewCardProviderConfig: PaymentProviderConfig? get() = newCardProviderConfig; set(value) { newCardProviderConfig = value }
    /**
     * Logged when a request or result code matches no branch, for example by handleRequestResult
     * for any code other than 8000.
     */
    var mDefaultErrorLog: String get() = defaultErrorMessage; set(value) { defaultErrorMessage = value }

    /**
     * Holds the join point descriptors, the body functions and the advice wrappers. Because the
     * bodies live here rather than on the instance, each takes the fragment as its first parameter
     * and reaches the fragment's state only through that argument. The init block at the end
     * builds the descriptors once, when the companion object is first initialized.
     */
    companion object {
        // Join point descriptors, set up by initJoinPoints().
        @JvmField var tjp0: JoinPoint.StaticPart? = null
        @JvmField var tjp1: JoinPoint.StaticPart? = null
        @JvmField var tjp2: JoinPoint.StaticPart? = null
        @JvmField var tjp3: JoinPoint.StaticPart? = null
        @JvmField var tjp4: JoinPoint.StaticPart? = null
        @JvmField var tjp5: JoinPoint.StaticPart? = null
        @JvmField var tjp6: JoinPoint.StaticPart? = null
        @JvmField var tjp7: JoinPoint.StaticPart? = null
        @JvmField var tjp8: JoinPoint.StaticPart? = null
        @JvmField var tjp9: JoinPoint.StaticPart? = null
        @JvmField var tjp10: JoinPoint.StaticPart? = null
        @JvmField var tjp11: JoinPoint.StaticPart? = null
        @JvmField var tjp12: JoinPoint.StaticPart? = null
        @JvmField var tjp13: JoinPoint.StaticPart? = null
        @JvmField var tjp14: JoinPoint.StaticPart? = null
        @JvmField var tjp15: JoinPoint.StaticPart? = null
        @JvmField var tjp16: JoinPoint.StaticPart? = null
        @JvmField var tjp17: JoinPoint.StaticPart? = null
        @JvmField var tjp18: JoinPoint.StaticPart? = null
        @JvmField var tjp19: JoinPoint.StaticPart? = null
        @JvmField var tjp20: JoinPoint.StaticPart? = null
        @JvmField var tjp21: JoinPoint.StaticPart? = null
        @JvmField var tjp22: JoinPoint.StaticPart? = null
        @JvmField var tjp23: JoinPoint.StaticPart? = null
        @JvmField var tjp24: JoinPoint.StaticPart? = null
        @JvmField var tjp25: JoinPoint.StaticPart? = null
        @JvmField var tjp26: JoinPoint.StaticPart? = null
        @JvmField var tjp27: JoinPoint.StaticPart? = null
        @JvmField var tjp28: JoinPoint.StaticPart? = null
        @JvmField var tjp29: JoinPoint.StaticPart? = null
        @JvmField var tjp30: JoinPoint.StaticPart? = null
        @JvmField var tjp31: JoinPoint.StaticPart? = null
        @JvmField var tjp32: JoinPoint.StaticPart? = null
        @JvmField var tjp33: JoinPoint.StaticPart? = null
        @JvmField var tjp34: JoinPoint.StaticPart? = null
        @JvmField var tjp35: JoinPoint.StaticPart? = null
        @JvmField var tjp36: JoinPoint.StaticPart? = null
        @JvmField var tjp37: JoinPoint.StaticPart? = null
        @JvmField var tjp38: JoinPoint.StaticPart? = null
        @JvmField var tjp39: JoinPoint.StaticPart? = null
        @JvmField var tjp40: JoinPoint.StaticPart? = null
        @JvmField var tjp41: JoinPoint.StaticPart? = null
        @JvmField var tjp42: JoinPoint.StaticPart? = null
        @JvmField var tjp43: JoinPoint.StaticPart? = null
        @JvmField var tjp44: JoinPoint.StaticPart? = null
        @JvmField var tjp45: JoinPoint.StaticPart? = null
        @JvmField var tjp46: JoinPoint.StaticPart? = null
        @JvmField var tjp47: JoinPoint.StaticPart? = null
        @JvmField var tjp48: JoinPoint.StaticPart? = null
        @JvmField var tjp49: JoinPoint.StaticPart? = null
        @JvmField var tjp50: JoinPoint.StaticPart? = null
        @JvmField var tjp51: JoinPoint.StaticPart? = null
        @JvmField var tjp52: JoinPoint.StaticPart? = null
        @JvmField var tjp53: JoinPoint.StaticPart? = null
        @JvmField var tjp54: JoinPoint.StaticPart? = null
        @JvmField var tjp55: JoinPoint.StaticPart? = null
        @JvmField var tjp56: JoinPoint.StaticPart? = null
        @JvmField var tjp57: JoinPoint.StaticPart? = null
        @JvmField var tjp58: JoinPoint.StaticPart? = null
        @JvmField var tjp59: JoinPoint.StaticPart? = null
        @JvmField var tjp60: JoinPoint.StaticPart? = null
        @JvmField var tjp61: JoinPoint.StaticPart? = null
        @JvmField var tjp62: JoinPoint.StaticPart? = null
        @JvmField var tjp63: JoinPoint.StaticPart? = null
        @JvmField var tjp64: JoinPoint.StaticPart? = null
        @JvmField var tjp65: JoinPoint.StaticPart? = null
        @JvmField var tjp66: JoinPoint.StaticPart? = null
        @JvmField var tjp67: JoinPoint.StaticPart? = null
        @JvmField var tjp68: JoinPoint.StaticPart? = null
        @JvmField var tjp69: JoinPoint.StaticPart? = null
        @JvmField var tjp70: JoinPoint.StaticPart? = null
        @JvmField var tjp71: JoinPoint.StaticPart? = null
        @JvmField var tjp72: JoinPoint.StaticPart? = null
        @JvmField var tjp73: JoinPoint.StaticPart? = null
        @JvmField var tjp74: JoinPoint.StaticPart? = null
        @JvmField var tjp75: JoinPoint.StaticPart? = null
        @JvmField var tjp76: JoinPoint.StaticPart? = null
        @JvmField var tjp77: JoinPoint.StaticPart? = null
        @JvmField var tjp78: JoinPoint.StaticPart? = null
        @JvmField var tjp79: JoinPoint.StaticPart? = null
        @JvmField var tjp80: JoinPoint.StaticPart? = null
        @JvmField var tjp81: JoinPoint.StaticPart? = null
        @JvmField var tjp82: JoinPoint.StaticPart? = null
        @JvmField var tjp83: JoinPoint.StaticPart? = null
        @JvmField var tjp84: JoinPoint.StaticPart? = null
        @JvmField var tjp85: JoinPoint.StaticPart? = null
        @JvmField var tjp86: JoinPoint.StaticPart? = null
        @JvmField var tjp87: JoinPoint.StaticPart? = null
        @JvmField var tjp88: JoinPoint.StaticPart? = null
        @JvmField var tjp89: JoinPoint.StaticPart? = null
        @JvmField var tjp90: JoinPoint.StaticPart? = null
        @JvmField var tjp91: JoinPoint.StaticPart? = null
        @JvmField var tjp92: JoinPoint.StaticPart? = null
        @JvmField var tjp93: JoinPoint.StaticPart? = null
        @JvmField var tjp94: JoinPoint.StaticPart? = null
        @JvmField var tjp95: JoinPoint.StaticPart? = null
        @JvmField var tjp96: JoinPoint.StaticPart? = null
        @JvmField var tjp97: JoinPoint.StaticPart? = null
        @JvmField var tjp98: JoinPoint.StaticPart? = null
        @JvmField var tjp99: JoinPoint.StaticPart? = null
        @JvmField var tjp100: JoinPoint.StaticPart? = null
        @JvmField var tjp101: JoinPoint.StaticPart? = null
        @JvmField var tjp102: JoinPoint.StaticPart? = null
        @JvmField var tjp103: JoinPoint.StaticPart? = null
        @JvmField var tjp104: JoinPoint.StaticPart? = null
        @JvmField var tjp105: JoinPoint.StaticPart? = null
        @JvmField var tjp106: JoinPoint.StaticPart? = null
        @JvmField var tjp107: JoinPoint.StaticPart? = null
        @JvmField var tjp108: JoinPoint.StaticPart? = null
        @JvmField var tjp109: JoinPoint.StaticPart? = null
        @JvmField var tjp110: JoinPoint.StaticPart? = null
        @JvmField var tjp111: JoinPoint.StaticPart? = null
        @JvmField var tjp112: JoinPoint.StaticPart? = null
        @JvmField var tjp113: JoinPoint.StaticPart? = null
        @JvmField var tjp114: JoinPoint.StaticPart? = null
        @JvmField var tjp115: JoinPoint.StaticPart? = null
        @JvmField var tjp116: JoinPoint.StaticPart? = null
        @JvmField var tjp117: JoinPoint.StaticPart? = null
        @JvmField var tjp118: JoinPoint.StaticPart? = null
        @JvmField var tjp119: JoinPoint.StaticPart? = null

        // Each *Advice method runs the wrapped body and reports the call to telemetry.
        @JvmStatic
        fun showLinkedPaymentEmptyStateAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                              joinPoint: ProceedingJoinPoint): Any? {
            showLinkedPaymentEmptyState(fragment, joinPoint)
            // Telemetry is looked up only after the body has run; when getGtManager returns null
            // the report is skipped and the body's effects are already in place, so nothing on
            // screen depends on a telemetry manager being present.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            // Advices around void bodies return null; the instance wrappers that call them discard
            // the value.
            return null
        }

        /**
         * Reached through updatePaymentEditVisibility(). The edit button is hidden when
         * paymentItems is empty and shown otherwise.
         */
        @JvmStatic
        fun updatePaymentEditVisibility(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (fragment.mPaymentItems.isEmpty()) {
                fragment.mPaymentEdit.visibility = View.GONE
            } else {
                fragment.mPaymentEdit.visibility = View.VISIBLE
            }
        }

        /**
         * Rebuilds the whole list from a wallet that arrives through onWalletSelected.
         * paymentItems is cleared and refilled with the wallet's cards, updateWallet appends the
         * wallet's accounts, and populateCardList then builds a new adapter. The card-count
         * bookkeeping around handleAddNewCardResult decides whether an add-card message appears.
         * Nothing happens once the host activity is no longer alive.
         */
        @JvmStatic
        fun applyWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet, point: JoinPoint) {
            if (fragment.isActivityAlive()) {
                AppCoreUtils.setClientKey(paymentWallet)
                // Clearing first and adding cards before updateWallet appends accounts keeps every
                // card ahead of every account; selectPaymentItem and onRemovePaymentMethod rely on
                // that order when they index paymentCards with a paymentItems position.
                fragment.mPaymentItems.clear()
                if (paymentWallet.getPaymentCards() != null) {
                    fragment.mPaymentCards = paymentWallet.getPaymentCards()
                    // previousCardCount still holds the count from before this wallet, so
                    // handleAddNewCardResult can compare the two before the line after it catches
                    // up. For example, with 2 cards before and 3 in this wallet, current is 3 and
                    // previous 2, the card counts as added, and previous then becomes 3.
                    fragment.mCurrentCardCount = fragment.mPaymentCards.size
                    fragment.mPresenter.setPaymentWallet(paymentWallet)
                    fragment.handleAddNewCardResult()
                    fragment.mPreviousCardCount = fragment.mCurrentCardCount
                    fragment.mPaymentItems.addAll(fragment.mPaymentCards)
                }
                // Both lists must be present; the linked payment id is looked up among the
                // wallet's cards from the linked payment entry of the preferred methods.
                if (paymentWallet.getPreferredPaymentMethods() != null && paymentWallet.getPaymentCards() != null) {
                    fragment.mSelectedPaymentId = PaymentHelper.getLinkedPaymentId(paymentWallet.getPaymentCards(),
                            paymentWallet.getPreferredPaymentMethods().getLinkedPayment())
                }
                // handleWallet sets up the Google Pay, Venmo, PayPal and Klarna helpers, but only
                // for a wallet that has providers.
                fragment.handleWallet(paymentWallet)
                // These three provider-based steps run only when providers exist. updateWallet(),
                // which lists the wallet's accounts, and the steps after it always run.
                if (AppCoreUtils.isNotEmpty(paymentWallet.getPaymentProviders())) {
                    fragment.updateKlarnaVisibility(paymentWallet)
                    fragment.loadWallet(paymentWallet)
                    fragment.handleGooglePayWallet(paymentWallet)
                }
                // Runs whether or not providers exist, so accounts are listed even for a wallet
                // without providers.
                fragment.updateWallet(paymentWallet)
                fragment.populateCardList()
                // handleAddNewCardResult resets the activity's add-card flag when the wallet
                // carried cards, so by this point the flag is normally false and this branch runs;
                // it is skipped only when the flag was set and the wallet had no card list.
                if (!(fragment.getHostActivity() as McDBaseActivity).isAddNewCardSuccess()) {
                    fragment.mIsWalletRefreshed = true
                    fragment.refreshAccountSection()
                }
                // Re-evaluates the add-card row after the list has changed, then stops the
                // activity indicator that earlier steps may have started.
                fragment.checkEligibility()
                fragment.refreshAccountSection()
            }
        }

        /**
         * Returns a card chosen in the cash-restricted flow. The intent is marked as not cash and
         * carries the card's customer payment method id under CURBSIDE_PAYMENT_CARD_ID, then the
         * host activity finishes with RESULT_OK, so the caller receives this intent when the
         * activity closes.
         */
        @JvmStatic
        fun setCardResultAndFinish(fragment: PaymentMethodsFragment, paymentCard: PaymentCard, paymentCardIntent: Intent,
                                   point: JoinPoint) {
            paymentCardIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
            paymentCardIntent.putExtra("CURBSIDE_PAYMENT_CARD_ID", paymentCard.getCustomerPaymentMethodId())
            fragment.getHostActivity().setResult(Activity.RESULT_OK, paymentCardIntent)
            fragment.getHostActivity().finish()
        }

        /**
         * Shows the Klarna add cell only when the first component of the first payment provider
         * lists a klarna_paynow method, the enableKlarnaPay flag is on, and the user has no
         * KlarnaPayNow account yet. Callers reach here only after checking that providers are
         * non-empty; the first provider must also have at least one component, otherwise the
         * indexing throws.
         */
        @JvmStatic
        fun updateKlarnaVisibility(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet, point: JoinPoint) {
            // Stays empty when no klarna_paynow entry is found, which keeps the cell hidden; the
            // match ignores case, so an entry spelled KLARNA_PAYNOW also counts.
            var paymentType = ""
            for (detail in paymentWallet.getPaymentProviders()[0].getComponents()[0].getUiPaymentMethods()) {
                if (detail.getType().equals("klarna_paynow", ignoreCase = true)) {
                    paymentType = detail.getType()
                    break
                }
            }
            val enableKlarnaPay = AppConfigurationManager.getConfiguration()
                    .getBooleanForKey("payment.klarnaPay.enableKlarnaPay")
            // Example: the type is found and the flag is on, but the accounts include one with
            // schema KlarnaPayNow, so checkPaymentAccounts returns true and the cell stays hidden
            // because the account already exists.
            if (paymentType.equals("klarna_paynow", ignoreCase = true) && enableKlarnaPay &&
                    !fragment.checkPaymentAccounts(paymentWallet.getPaymentAccounts())) {
                fragment.mKlarnaPayView.visibility = View.VISIBLE
            } else {
                fragment.mKlarnaPayView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun updatePaymentEditVisibilityAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                              joinPoint: ProceedingJoinPoint): Any? {
            updatePaymentEditVisibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Starts the PayPal account handler with request code 1004; handleActivityResultDispatch
         * sends the result of that request to processActivityResult, which reaches
         * handlePayPalResult. The stored PayPal public key rides along as the paypal_public_key
         * extra.
         */
        @JvmStatic
        fun launchPaypalAccountHandler(fragment: PaymentMethodsFragment, point: JoinPoint) {
            val intent = Intent()
            intent.putExtra("paypal_public_key", fragment.mPaypalPublicKey)
            DataSourceHelper.getPaymentModuleInteractor().launchAccountHandler("PAYPAL_ACCOUNT_HANDLER", intent, fragment, 1004, true)
        }

        @JvmStatic
        fun applyWalletAdvice(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet, point: JoinPoint,
                              logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            applyWallet(fragment, paymentWallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCardResultAndFinishAdvice(fragment: PaymentMethodsFragment, paymentCard: PaymentCard, paymentCardIntent: Intent,
                                         point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setCardResultAndFinish(fragment, paymentCard, paymentCardIntent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Fills the linked payment cell from the card that fetchCard finds for selectedPaymentId
         * among the cards in paymentItems. With no match the id becomes (-997).toString(), which
         * showLinkedPaymentDialog later replaces with the selection from PaymentUtils, and the
         * cell shows a not-set-up text with the payment_off icon.
         */
        @JvmStatic
        fun updateLinkedPaymentCard(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (fragment.fetchCard() == null) {
                fragment.mSelectedPaymentId = (-997).toString()
                // Text choice: when linked payment is enabled the generic payment_not_set_up
                // string is shown; otherwise the loyalty or plain code-payment string is used,
                // depending on shouldShowLoyaltyPass.
                val linkedPaymentText = if (ArchPassUtil.shouldShowLoyaltyPass())
                    fragment.getString(R.string.code_payment_not_setup_loyalty)
                else
                    fragment.getString(R.string.code_payment_not_setup)
                fragment.mLinkedPaymentSelectedCard.text = if (fragment.isPaymentEnabled())
                    fragment.getStringSafely(R.string.payment_not_set_up)
                else
                    linkedPaymentText
                fragment.mLinkedPaymentCardImage.setImageDrawable(fragment.mContext.getDrawable(R.drawable.payment_off))
            } else {
                // fetchCard runs a second time here against the current list; the container is
                // hidden only when that second lookup comes back null.
                val paymentCard = fragment.fetchCard()
                if (paymentCard != null) {
                    val paymentCardDetails: PaymentCardDetails =
                            fragment.mCardOperationsImpl.getCardDetailsProvider().getCardDetails(paymentCard)!!
                    fragment.mLinkedPaymentSelectedCard.text = paymentCardDetails.getNickName()
                    fragment.loadImage(fragment.mLinkedPaymentCardImage, paymentCard.getSchema())
                    // applyCardDetails runs after the nickname is set and may further adjust the
                    // same text view from the card details.
                    PaymentHelper.applyCardDetails(fragment.mLinkedPaymentSelectedCard, paymentCardDetails)
                } else {
                    fragment.mLinkedPaymentContainer.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun updateKlarnaVisibilityAdvice(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet, point: JoinPoint,
                                         logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            updateKlarnaVisibility(fragment, paymentWallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun launchPaypalAccountHandlerAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                             joinPoint: ProceedingJoinPoint): Any? {
            launchPaypalAccountHandler(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Handles a removal result delivered through onItemSelected. A true result removes the row
         * at position and stops the indicator; false shows the not-removed warning and also stops
         * the indicator. A null result, or a host activity that is no longer alive, shows the same
         * warning without stopping the indicator. A non-Boolean result throws at the cast.
         */
        @JvmStatic
        fun handleCardRemoval(fragment: PaymentMethodsFragment, result: Any?, position: Int, point: JoinPoint) {
            if (fragment.isActivityAlive() && result != null) {
                if (result as Boolean) {
                    fragment.removePaymentItem(position)
                } else {
                    (fragment.getHostActivity() as BaseActivity)
                            .showErrorNotification(fragment.getHostActivity().getString(R.string.payment_card_not_removed_error_msg),
                                    false, true, AlertType.WARNING)
                }
                fragment.refreshAccountSection()
            } else {
                (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(fragment.getHostActivity().getString(R.string.payment_card_not_removed_error_msg),
                                false, true, AlertType.WARNING)
            }
        }

        @JvmStatic
        fun updateLinkedPaymentCardAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                          joinPoint: ProceedingJoinPoint): Any? {
            updateLinkedPaymentCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Adds one layout per provider config into the add-card container and makes the add-card
         * row call onClick. The new-card config is read from the tag of new_card_layout inside the
         * container's first child, so at least one provider config must exist; with none,
         * getChildAt(0) returns null and the cast throws.
         */
        @JvmStatic
        fun setupAddCardView(fragment: PaymentMethodsFragment, view: View, point: JoinPoint) {
            val addCardContainer = view.findViewById<ViewGroup>(R.id.paymentMethodContainerAddCardLayout)
            fragment.mAddPaymentTapLayout = view.findViewById<RelativeLayout>(R.id.paymentMethodAddPaymentViewTap)
            for (providerConfig in PaymentUtils.getPaymentProviderConfigs()) {
                PaymentUtils.addProviderLayout(fragment.getHostActivity(), addCardContainer, providerConfig)
            }
            fragment.mAddPaymentTapLayout.setOnClickListener(fragment)
            // The nullable cast lets a missing tag leave newCardProviderConfig null, which is then
            // passed to launchAddCard unchanged.
            fragment.mNewCardProviderConfig = (addCardContainer.getChildAt(0) as ViewGroup)
                    .findViewById<RelativeLayout>(R.id.new_card_layout).tag as PaymentProviderConfig?
        }

        @JvmStatic
        fun handleCardRemovalAdvice(fragment: PaymentMethodsFragment, result: Any?, position: Int, point: JoinPoint,
                                    logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleCardRemoval(fragment, result, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Cash is offered only when the screen is not cash-restricted, readArguments found cash
         * available, the payment module knows a CASH method, and cashPaymentMode is neither 1 nor
         * 2. For example, with everything else true, mode 0 or 3 shows the cash row and mode 1
         * hides it.
         */
        @JvmStatic
        fun shouldShowCash(fragment: PaymentMethodsFragment, point: JoinPoint): Boolean {
            val isPayWithCashRestricted = fragment.mIsPayWithCashRestricted
            var showCash = false
            if (!isPayWithCashRestricted && fragment.mIsCashAvailable
                    && DataSourceHelper.getPaymentModuleInteractor().getPaymentMethod(PaymentMethod.PaymentMode.CASH) != null) {
                val payCashMode = fragment.mPayCashLayout_mode
                if (payCashMode != 2 && payCashMode != 1) {
                    showCash = true
                }
            }
            return showCash
        }

        /**
         * Receives the Klarna handler's result code from handleActivityResultDispatch for request
         * 1003, although the parameter is named requestCode. Only 8000 acts, passing the intent on
         * as a klarnaRedirectResult; 6000, 7000 and every other code just log defaultErrorMessage.
         */
        @JvmStatic
        fun handleRequestResult(fragment: PaymentMethodsFragment, requestCode: Int, intent: Intent?, point: JoinPoint) {
            if (requestCode != 6000) {
                if (requestCode != 7000) {
                    if (requestCode != 8000) {
                        McDLog.log("PaymentMethodsFragment", fragment.mDefaultErrorLog)
                    } else {
                        fragment.handleRedirectResult("klarnaRedirectResult", intent)
                    }
                } else {
                    McDLog.log("PaymentMethodsFragment", fragment.mDefaultErrorLog)
                }
            } else {
                McDLog.log("PaymentMethodsFragment", fragment.mDefaultErrorLog)
            }
        }

        @JvmStatic
        fun setupAddCardViewAdvice(fragment: PaymentMethodsFragment, view: View, point: JoinPoint, logging: AspectLogging,
                                   joinPoint: ProceedingJoinPoint): Any? {
            setupAddCardView(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Starts the Venmo account handler with request code 1005; handleActivityResultDispatch
         * sends that result to handleCardResult and so to handleVenmoResultBody. It passes the
         * same paypal_public_key extra that the PayPal launch uses.
         */
        @JvmStatic
        fun launchVenmoAccountHandler(fragment: PaymentMethodsFragment, point: JoinPoint) {
            val intent = Intent()
            intent.putExtra("paypal_public_key", fragment.mPaypalPublicKey)
            DataSourceHelper.getPaymentModuleInteractor().launchAccountHandler("VENMOL_ACCOUNT_HANDLER", intent, fragment, 1005, true)
        }

        /**
         * Runs the base onViewCreated first. Online, updateCashOption(false) shows the spinner and
         * asks the presenter to load payment methods; offline, setLoadingVisible(false) makes the
         * main layout visible without loading anything.
         */
        @JvmStatic
        fun handleViewCreated(fragment: PaymentMethodsFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint) {
            fragment.superOnViewCreated(view, savedInstanceState)
            if (fragment.isConnected()) {
                fragment.updateCashOption(false)
            } else {
                fragment.setLoadingVisible(false)
            }
        }

        /**
         * Boxes the Boolean so the advice can return it as Any?; shouldShowCashOption unboxes it
         * with Conversions.booleanValue, and telemetry receives the same boxed value as the call's
         * result.
         */
        @JvmStatic
        fun shouldShowCashAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(shouldShowCash(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * True as soon as one account's schema equals KlarnaPayNow, ignoring case; an empty list
         * gives false.
         */
        @JvmStatic
        fun containsKlarnaAccount(fragment: PaymentMethodsFragment, paymentAccounts: List<PaymentAccount>, point: JoinPoint): Boolean {
            for (paymentAccount in paymentAccounts) {
                if (paymentAccount.getSchema().equals("KlarnaPayNow", ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun handleRequestResultAdvice(fragment: PaymentMethodsFragment, requestCode: Int, intent: Intent, point: JoinPoint,
                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleRequestResult(fragment, requestCode, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached from clearCards(), so that instance method starts the Venmo account handler.
         */
        @JvmStatic
        fun launchVenmoAccountHandlerAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            launchVenmoAccountHandler(fragment, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The view is nullable only in this signature; onViewCreated always passes its non-null
         * view, so the !! below holds.
         */
        @JvmStatic
        fun afterViewCreatedAdvice(
            fragment: PaymentMethodsFragment, view: View?, bundle: Bundle?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleViewCreated(fragment, view!!, bundle, joinPoint)
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * A null list becomes empty and any element that is not a PaymentAccount is dropped before
         * the search, so a null list gives false.
         */
        @JvmStatic
        fun hasKlarnaPayNowAccountAdvice(
            fragment: PaymentMethodsFragment, list: List<*>?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val `object` = Conversions.booleanObject(containsKlarnaAccount(fragment, list.orEmpty().filterIsInstance<PaymentAccount>(), joinPoint))
            McDTelemetryManager.instance.gtManager?.trackJoinPoint(joinPoint, 0L, 0L, `object`)
            return `object`
        }

        /**
         * Binds the Klarna add cell and routes its taps to onClick; it must run before
         * updateKlarnaVisibility or showLinkedPaymentLayout touch klarnaPayLayout, and createView
         * calls it before either can run.
         */
        @JvmStatic
        fun bindKlarnaTap(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
            fragment.klarnaPayLayout = view.findViewById<View>(R.id.paymentMethodAddKlarnaViewTap) as RelativeLayout
            fragment.klarnaPayLayout.setOnClickListener(fragment)
        }

        /**
         * Reports the outcome of an add-card flow once the next card list arrives. It acts only
         * while the host activity is alive and its add-card flag is set, compares currentCardCount
         * with previousCardCount, and resets the flag afterwards so the same result is not
         * reported twice. Example: previous 2 and current 2 gives the not-added path; previous 2
         * and current 1 gives the generic error.
         */
        @JvmStatic
        fun handleAddNewCardResult(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.isActivityAlive()) {
                if ((fragment.activity as McDBaseActivity).isAddNewCardSuccess()) {
                    if (fragment.currentCardCount > fragment.previousCardCount) {
                        // More cards than before means a card was added
                        AppCoreUtils.recordBreadCrumbForPaymentCard("Credit Card Added", null)
                        fragment.showPaymentCardSaved()
                    } else if (fragment.currentCardCount == fragment.previousCardCount) {
                        // Same count as before means the card was not added
                        fragment.addCardError(0, false)
                        // showErrorMessage(String) only records a back-end page alert in
                        // analytics; the message the user sees is the warning notification that
                        // follows.
                        fragment.showErrorMessage(fragment.getStringSafely(R.string.payment_card_not_added))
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

        /**
         * Handles a tap on the linked payment cell. Nothing happens unless linked payment is
         * enabled; with no cards it starts the add-card flow with the last argument true, where
         * addNewCard passes false, and otherwise it opens the linked payment sheet.
         */
        @JvmStatic
        fun showSavedCardsSection(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.isPaymentEnabled()) {
                fragment.linkedPaymentContainer.visibility = View.VISIBLE
                if (fragment.paymentCards.isEmpty()) {
                    fragment.presenter!!.launchAddCard(
                        fragment.newCardProviderConfig, fragment.activity, fragment.fromBasket,
                        fragment.isCashRestricted, fragment.previousCardCount, true
                    )
                } else {
                    fragment.showLinkedPaymentDialog()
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

        /**
         * Marks the item at position as preferred without clearing the flag on any other item. The
         * loop only matches position itself, so an out-of-range position changes nothing: with 3
         * items and position 5, no item is touched. The matching item must be a PaymentAccount, or
         * the cast throws.
         */
        @JvmStatic
        fun markAccountPreferred(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint?) {
            for (i in 0 until fragment.paymentItems!!.size) {
                if (i == position) {
                    (fragment.paymentItems!![i] as PaymentAccount).setPreferred(true)
                }
            }
        }

        /**
         * Builds a new adapter over paymentItems and sizes the list, or, when there is nothing to
         * show, retries half a second later. The retry calls refreshPaymentMethods, which reaches
         * refreshIfNotLoaded; that only reveals the layout when cardsLoaded is false and does not
         * ask the presenter for data.
         */
        @JvmStatic
        fun populateCardList(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            val paymentItems = fragment.paymentItems
            // && binds tighter than ||, so this reads "(items non-null and non-empty) or cards
            // visible".
            // The cash row (paying at the restaurant) is listed even with no stored method.
            if (paymentItems != null && paymentItems.isNotEmpty() || fragment.isCardsVisible() || fragment.shouldShowCashOption()) {
                fragment.setLoadingVisible(false)
                // emptyLayout is the saved_card_layout view; it is shown here whenever the list
                // has rows to display.
                fragment.emptyLayout!!.visibility = View.VISIBLE

                // A fresh adapter on every call; it receives the paymentItems list itself and
                // whether the add-card row appears, the same condition isAddCardPosition uses to
                // recognise the row after the last item.
                fragment.cardListAdapter = PaymentCardListAdapter(
                    fragment.activity, fragment.paymentItems,
                    fragment.cardOperation!!.getPaymentConfig(),
                    fragment.isCardsVisible(), fragment, fragment.fromReviewAndPay
                )

                // cardIds come from the SPLIT_PAYMENT_CARDS argument; together with the
                // split-error flag they are the same inputs selectPaymentItem passes to
                // PaymentUtils.isPaymentMethodDisabled.
                fragment.cardListAdapter!!.setLinkedPaymentConfigChange(
                    fragment.foundationalCheckInSplitError,
                    fragment.fromBasket,
                    fragment.cardIds
                )
                fragment.cardListAdapter!!.setCashEnabled(fragment.shouldShowCashOption())
                fragment.cardListView!!.adapter = fragment.cardListAdapter
                // Must follow setting the adapter: the helper measures the rows the adapter
                // produces and sets the ListView height from them.
                AppCoreUtilsExtended.setListViewHeightBasedOnChildren(fragment.cardListView)

                // The linked payment section is refreshed after the list so it reads the updated
                // paymentItems; clearSelection only records the payment method screen in
                // analytics.
                fragment.refreshLinkedPaymentSection()
                fragment.clearSelection()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ fragment.refreshPaymentMethods() }, 500L)
            }

            // Once the presenter has finished loading, the first-interaction metric is recorded
            // and accessibility focus moves to the saved-cards header; while it is still loading
            // both steps are skipped.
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

        /**
         * Tears down view state during onDestroyView. cardOperation is released but kept; the
         * nullable views, the adapter and presenter are cleared, so any later presenter!! or
         * mPresenter access throws. Any alert dialog still showing is hidden.
         */
        @JvmStatic
        fun releaseViews(fragment: PaymentMethodsFragment, point: JoinPoint?) {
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

        /**
         * Stores the PayPal add cell in the cashLayout field, so mCashLayout, mPayCashLayout, the
         * PayPal branch of showLinkedPaymentLayout and the accessibility toggles in resumeScreen
         * and handleVenmoResultBody all act on this PayPal view.
         */
        @JvmStatic
        fun bindPaypalTap(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
            fragment.cashLayout = view.findViewById<View>(R.id.paymentMethodAddPaypalViewTap) as RelativeLayout

            fragment.cashLayout.setOnClickListener(fragment)
        }

        /**
         * Shows the linked payment update warning and records the error through handleError, both
         * only when the host is a BaseActivity; with any other host nothing happens.
         */
        @JvmStatic
        fun showLinkedPaymentUpdateError(fragment: PaymentMethodsFragment, error: McDException?, point: JoinPoint?) {
            if (fragment.activity is BaseActivity) {
                (fragment.activity as BaseActivity).showCommonNotification(
                    fragment.getStringSafely(R.string.linked_payment_update_error_msg),
                    true,
                    R.color.view_full_menu_background,
                    R.drawable.ic_outage_alert_icon,
                    AlertType.WARNING
                )
                fragment.handleError(error)
            }
        }

        /**
         * Opens the linked payment bottom sheet over a copy of paymentCards plus one extra
         * turn-off entry. selectedPaymentId must not be null. When it holds (-997).toString(), the
         * value set when no selected card was found, the preselection comes from
         * PaymentUtils.getSelectedPaymentId and noLongerAvailable becomes false; any other id is
         * passed unchanged with noLongerAvailable true.
         */
        @JvmStatic
        fun showLinkedPaymentDialog(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            // Copying keeps the turn-off entry out of paymentCards itself.
            val cards: MutableList<PaymentCard> = ArrayList(fragment.paymentCards)
            var selectedId = fragment.selectedPaymentId

            var noLongerAvailable = true
            if (selectedId!!.equals((-997).toString())) {
                selectedId = PaymentUtils.getSelectedPaymentId(fragment.paymentItems)
                noLongerAvailable = false
            }

            // Extra entry that turns the linked payment off
            val card = PaymentCard()
            // Evaluates to the loyalty turn-off text when shouldShowLoyaltyPass is true (value 1)
            // and to the plain text otherwise (value 0, which takeIf rejects, so the elvis branch
            // runs).
            val loyaltyPASSValue = if (ArchPassUtil.shouldShowLoyaltyPass()) 1 else 0
            card.nickName = loyaltyPASSValue?.takeIf { it != 0 }
                ?.let { fragment.getString(R.string.turn_off_code_payment_loyalty) }
                ?: fragment.getString(R.string.turn_off_code_payment)

            // The turn-off entry's id; the sheet's choice comes back through onPaymentCardClick,
            // where onDefaultPaymentChange treats this id apart from real card ids.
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

            // Tapping outside closes the sheet; the slow animation style is applied only when the
            // dialog has a window and attributes.
            linkedPaymentDialog.setCanceledOnTouchOutside(true)
            linkedPaymentDialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlow
            linkedPaymentDialog.show()
            // Runs after show, so analytics see the same list the sheet received, turn-off entry
            // included.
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

        /**
         * Card counterpart of markAccountPreferred: sets the flag on the item at position only,
         * leaves every other card untouched, and throws if that item is not a PaymentCard.
         */
        @JvmStatic
        fun markCardPreferred(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint?) {
            for (i in 0 until fragment.paymentItems!!.size) {
                if (i == position) {
                    (fragment.paymentItems!![i] as PaymentCard).setPreferred(true)
                }
            }
        }

        /**
         * Reached through updateSavedCardsVisibility(). With cardsLoaded false it hides
         * saved_card_layout and makes the main layout visible; once cards are loaded it only
         * starts the spinner.
         */
        @JvmStatic
        fun updateCardsLayout(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (!fragment.cardsLoaded) {
                fragment.emptyLayout!!.visibility = View.GONE
                fragment.setLoadingVisible(false)
            } else {
                fragment.showSpinner()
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

        /**
         * Reached through trackAddPaymentMethodAnalytics() and clearSelection(); it only sends the
         * payment method view and the add-method event to analytics.
         */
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

        /**
         * Starts the activity-wide spinner with an empty message; refreshAccountSection is what
         * stops it again, through hideActivityIndicator.
         */
        @JvmStatic
        fun showSpinner(fragment: PaymentMethodsFragment, point: JoinPoint?) {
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

        /**
         * Binds the Venmo add cell; its taps reach handleClick, which goes on to start the Venmo
         * account handler.
         */
        @JvmStatic
        fun bindVenmoTap(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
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

        /**
         * With linked payment enabled it shows the section, sets the heading and the loyalty or
         * plain subheading, then shows the turned-off state when PaymentUtils reports no linked
         * payment and the selected card otherwise. With linked payment disabled the section is
         * hidden.
         */
        @JvmStatic
        fun refreshLinkedPaymentSection(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.isPaymentEnabled()) {
                fragment.linkedPaymentContainer.visibility = View.VISIBLE
                fragment.mLinkedPaymentHeader!!.text = fragment.getString(R.string.linked_payment_heading)
                fragment.mLinkedPaymentSubHeader!!.text = ArchPassUtil.shouldShowLoyaltyPass().let { show ->
                    if (show) fragment.getString(R.string.linked_payment_sub_heading_loyalty)
                    else fragment.getString(R.string.linked_payment_sub_heading)
                }

                if (PaymentUtils.hasNoLinkedPayment()) {
                    fragment.showPaymentTurnedOff()
                } else {
                    fragment.updateLinkedPaymentCard()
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

        /**
         * Makes the account at position the default. It is first marked preferred in the local
         * list, then sent as a DefaultPaymentInfo with preferred true, and DefaultPaymentCallback
         * receives the outcome with position and data. The item at position must be a
         * PaymentAccount. Offline nothing at all happens.
         */
        @JvmStatic
        fun applyDefaultPayment(fragment: PaymentMethodsFragment, position: Int, data: Intent?, point: JoinPoint?) {
            if (fragment.isConnected()) {
                fragment.showSpinner()
                fragment.markAccountPreferred(position)
                fragment.cardOperation?.let { cardOperationApi ->
                    val selectedStoredPayment =
                        (fragment.paymentItems!![position] as PaymentAccount)
                    // Only the nickname, customer payment method id, preferred flag and stored
                    // payment id are filled in.
                    val defaultPaymentRequest = DefaultPaymentInfo()
                    defaultPaymentRequest.nickName = selectedStoredPayment.nickName
                    defaultPaymentRequest.customerPaymentMethodId = selectedStoredPayment.customerPaymentMethodId
                    defaultPaymentRequest.setPreferred(true)
                    defaultPaymentRequest.storedPaymentId = selectedStoredPayment.storedPaymentId

                    cardOperationApi.updateDefaultPayment(
                        defaultPaymentRequest,
                        DefaultPaymentCallback(fragment, position, data)
                    )
                }
            }
        }

        /**
         * Reconciles selectedPaymentId with paymentCards. One card: its stored id is taken.
         * Several: a selection that differs from the preferred id in paymentItems is replaced by
         * it, and an equal one triggers a presenter refresh. None: the id becomes
         * (-997).toString(), linked payment is marked unselected and the section refreshed. With
         * several cards selectedPaymentId must be non-null. During bindViews paymentCards is still
         * the empty list createView set, so that call always takes the last branch.
         */
        @JvmStatic
        fun resolveSelectedPayment(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.paymentCards.size == 1) {
                fragment.selectedPaymentId = fragment.paymentCards[0].storedPaymentId
                fragment.showSpinner()
            } else if (fragment.paymentCards.size > 1 && !fragment.selectedPaymentId!!.equals(
                    PaymentUtils.getPreferredPaymentId(fragment.paymentItems)
                )
            ) {
                fragment.selectedPaymentId = PaymentUtils.getPreferredPaymentId(fragment.paymentItems)
                fragment.showSpinner()
            } else if (fragment.paymentCards.size > 1 && fragment.selectedPaymentId!!.equals(
                    PaymentUtils.getPreferredPaymentId(fragment.paymentItems)
                )
            ) {
                fragment.showSpinner()
                fragment.presenter!!.refreshPaymentMethods()
            } else {
                fragment.selectedPaymentId = (-997).toString()
                PaymentUtils.setLinkedPaymentSelected(false)
                fragment.refreshLinkedPaymentSection()
            }
        }

        /**
         * The add-card row is disabled only when the payment config disables adding cards and the
         * presenter also reports that no card can be added. Example: config disabled but
         * canAddCard true leaves the row enabled, clickable and the disabled notice hidden.
         */
        @JvmStatic
        fun updateAddCardLayout(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (fragment.cardOperation!!.getPaymentConfig().isAddCardDisabled() && !fragment.presenter!!.canAddCard()) {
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

        /**
         * Receives setLoadingVisible's argument as noPaymentMethod: true hides the main layout and
         * records NO_PAYMENT_METHOD, false shows it and records WITH_PAYMENT. So
         * setLoadingVisible(false), which callers use when loading ends, makes the layout visible.
         */
        @JvmStatic
        fun updateEmptyState(fragment: PaymentMethodsFragment, noPaymentMethod: Boolean, point: JoinPoint?) {
            fragment.emptyStateView.visibility = if (noPaymentMethod) View.GONE else View.VISIBLE
            PaymentUtils.setPaymentScreenState(
                if (noPaymentMethod) {
                    PaymentUtils.PaymentScreenState.NO_PAYMENT_METHOD
                } else {
                    PaymentUtils.PaymentScreenState.WITH_PAYMENT
                }
            )
        }

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun updateLayoutEnabledAdvice(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			updateAddCardLayout(fragment, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Underlines the privacy links and shows them only when the California policy is enabled
		 * @param view
		 */
		@JvmStatic
		fun setupPrivacyLinks(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
			// The underline and the spoken link suffix are applied to both links even when the
			// section stays hidden; click listeners are attached only when the policy is enabled,
			// so handleClick's two privacy branches cannot fire otherwise.
			val addPaymentPrivacyStatementLink = view.findViewById<McDTextView>(R.id.paymentMethodPrivacyStatementLink)
			val addPaymentPrivacyCaliforniaPrivacyNoticeLink = view.findViewById<McDTextView>(R.id.paymentMethodCaliforniaPrivacyNoticeLink)
			val paymentMethodPrivacyLayout = view.findViewById<LinearLayout>(R.id.paymentMethodPrivacyLayout)
			addPaymentPrivacyStatementLink.paintFlags = addPaymentPrivacyStatementLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
			addPaymentPrivacyCaliforniaPrivacyNoticeLink.paintFlags = addPaymentPrivacyCaliforniaPrivacyNoticeLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
			addPaymentPrivacyStatementLink.contentDescription = addPaymentPrivacyStatementLink.text.toString() + " " + fragment.getString(com.ralnotra.account.R.string.accessibility_link_text)
			addPaymentPrivacyCaliforniaPrivacyNoticeLink.contentDescription = addPaymentPrivacyCaliforniaPrivacyNoticeLink.text.toString() + " " + fragment.getString(com.ralnotra.account.R.string.accessibility_link_text)
			if (AppCoreUtils.isCalforniaPolicyEnabled()) {
				paymentMethodPrivacyLayout.visibility = View.VISIBLE
				addPaymentPrivacyStatementLink.setOnClickListener(fragment)
				addPaymentPrivacyCaliforniaPrivacyNoticeLink.setOnClickListener(fragment)
			} else {
				paymentMethodPrivacyLayout.visibility = View.GONE
			}
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun updateEmptyStateAdvice(fragment: PaymentMethodsFragment, enabled: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			updateEmptyState(fragment, enabled, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Reached through showPaymentTurnedOff(). The marker goes into selectedLinkedPaymentId, a
		 * field separate from selectedPaymentId, which is what showLinkedPaymentDialog and
		 * trackPaymentSelection read. With linked payment enabled the generic turned-off text is
		 * shown, otherwise the loyalty or plain code-payment text, always with the payment_off
		 * icon.
		 */
		@JvmStatic
		fun showLinkedPaymentTurnedOff(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			// -999 marks linked payment as turned off
			fragment.selectedLinkedPaymentId = (-999).toString()
			if (fragment.isPaymentEnabled()) {
				fragment.mLinkedPaymentSelectedCard.text = fragment.getStringSafely(R.string.payment_code_turned_off)
			} else {
				fragment.mLinkedPaymentSelectedCard.text = if (ArchPassUtil.shouldShowLoyaltyPass())
					fragment.getString(R.string.code_payment_turned_off_loyalty)
				else
					fragment.getString(R.string.code_payment_turned_off)
			}
			fragment.linkedPaymentCardImage.setImageDrawable(fragment.mContext.getDrawable(R.drawable.payment_off))
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun setupPrivacyLinksAdvice(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			setupPrivacyLinks(fragment, view, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Makes the card at index the default or the linked payment card. The card is marked
		 * preferred locally first, then a DefaultPaymentInfo is sent whose flags depend on
		 * isLinkedPayment: true forces the linked flag and copies the card's preferred flag, false
		 * forces preferred and copies its linked flag. Example: isLinkedPayment true on a card
		 * with preferred false sends linked true and preferred false. Nothing happens once the
		 * activity is gone.
		 */
		@JvmStatic
		fun setDefaultPaymentMethod(fragment: PaymentMethodsFragment, index: Int, intent: Intent?, isLinkedPayment: Boolean, point: JoinPoint?) {
			if (fragment.isActivityAlive()) {
				fragment.showSpinner()
				fragment.markCardPreferred(index)
				if (fragment.paymentCardOperation != null) {

					//Setting card as default
					val paymentCard = fragment.paymentItems[index] as PaymentCard
					val defaultPaymentInfo = DefaultPaymentInfo()
					defaultPaymentInfo.nickName = paymentCard.nickName
					defaultPaymentInfo.customerPaymentMethodId = paymentCard.customerPaymentMethodId
					defaultPaymentInfo.storedPaymentId = paymentCard.storedPaymentId
					if (isLinkedPayment) {
						defaultPaymentInfo.isPreferredForLinkedPayment = java.lang.Boolean.TRUE
						defaultPaymentInfo.isPreferred = paymentCard.isPreferred
					} else {
						defaultPaymentInfo.isPreferredForLinkedPayment = paymentCard.isPreferredForLinkedPayment
						defaultPaymentInfo.isPreferred = true
					}
					fragment.paymentCardOperation!!.updateDefaultPayment(defaultPaymentInfo, PaymentMethodsFragmentCallback(fragment, isLinkedPayment, index, intent))
				}
			}
		}

		/**
		 * Removes the row at paymentRemovePosition after a successful delete. For a card the same
		 * index is used on paymentCards, which holds because cards lead paymentItems; for an
		 * account every account is cleared and the matching add cell is shown again. The list is
		 * rebuilt afterwards, and a list left empty ends the screen through refreshList.
		 */
		@JvmStatic
		fun removePaymentItem(fragment: PaymentMethodsFragment, paymentRemovePosition: Int, point: JoinPoint?) {
			if (fragment.paymentItems[paymentRemovePosition] is PaymentCard) {
				fragment.cardCount--
				val message = fragment.paymentCards[paymentRemovePosition].storedPaymentId
				fragment.paymentCards.removeAt(paymentRemovePosition)
				fragment.showMessage(message)
			} else if (fragment.paymentItems[paymentRemovePosition] is PaymentAccount) {
				fragment.paymentAccounts.clear()
				// Must run before paymentItems.removeAt below, because showLinkedPaymentLayout
				// reads the item at this index to find its schema; each of the three flags comes
				// from configuration.
				fragment.showLinkedPaymentLayout(paymentRemovePosition, AppConfigurationManager.getConfiguration().getBooleanForKey("payment.payPal.enablePayPal"),
						AppConfigurationManager.getConfiguration().getBooleanForKey("payment.klarnaPay.enableKlarnaPay"),
						AppConfigurationManager.getConfiguration().getBooleanForKey("payment.venmo.enableVenmo"))
			}
			fragment.paymentItems.removeAt(paymentRemovePosition)
			fragment.populateCardList()
			// Reached when the last item is gone and the add-card row is not shown: the edit
			// button returns to its edit state, editing is turned off, the linked payment section
			// is hidden, and refreshList finishes the activity with RESULT_OK and a method id of
			// -1.
			if (fragment.paymentItems.isEmpty() && !fragment.isCardsVisible()) {
				fragment.mPaymentEdit.text = fragment.getString(R.string.edit)
				fragment.mPaymentEdit.contentDescription = fragment.getString(R.string.edit)
				AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPaymentEdit)
				AccessibilityUtil.changeAccessibilityDoubleTapAction(fragment.mPaymentEdit, fragment.getString(com.ralnotra.order.R.string.acs_menu_wall_activate))
				fragment.presenter!!.setPaymentEditing(false)
				fragment.linkedPaymentContainer.visibility = View.GONE
				fragment.refreshList()
			}
			// Outside edit mode the adapter built by populateCardList is replaced by one that also
			// carries the split payment data and the presenter's cash-selected state; in edit mode
			// the populateCardList adapter stays in place.
			if (!fragment.presenter!!.isPaymentEditing()) {
				fragment.cardListAdapter = PaymentCardListAdapter(fragment.getHostActivity(), fragment.paymentItems, fragment.paymentCardOperation!!.getPaymentConfig(), fragment.isCardsVisible(), fragment, fragment.fromReviewAndPay)
				fragment.cardListAdapter!!.setSplitPaymentData(fragment.foundationalCheckInSplitError, fragment.fromBasket, fragment.cardIds)
				fragment.cardListAdapter!!.setCashSelected(fragment.presenter!!.isCashSelected())
				fragment.cardListView!!.adapter = fragment.cardListAdapter
				AppCoreUtilsExtended.setListViewHeightBasedOnChildren(fragment.cardListView)
			}
		}

		/**
		 * For getting data passed into fragment
		 */
		@JvmStatic
		fun readArguments(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			// Without arguments every flag keeps its default of false or 0 and cardIds stays null.
			// The flags below must be read before isCashPaymentAvailable runs, because it checks
			// isCashRestricted, fromBasket, the split error flag and cashPaymentMode.
			if (fragment.arguments != null) {
				fragment.fromBasket = fragment.arguments!!.getBoolean("CHECKOUT_FLOW_FROM_PAYMENT_SUMMARY", false)
				fragment.fromReviewAndPay = fragment.arguments!!.getBoolean("CHECKOUT_FLOW_FROM_REVIEW_AND_PAY", false)
				fragment.isCashRestricted = fragment.arguments!!.getBoolean("FROM_POD_SCREEN_CASH_SELECTED", false)
				fragment.cashPaymentMode = fragment.arguments!!.getInt("from key", 0)
				fragment.foundationalCheckInSplitError = fragment.arguments != null && fragment.arguments!!.getBoolean("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR", false)
				// Whether the basket's order may be paid at the restaurant (the market's cash rules).
				if (fragment.fromBasket) fragment.isCashAvailable = isCashPaymentAvailable(fragment, point)
				// SPLIT_PAYMENT_CARDS holds a DataPassUtils key: 0 means no list was passed, and
				// any other key is looked up and cast to a list of card ids.
				val splitCardListId = if (fragment.arguments != null) (fragment.arguments!!.getInt("SPLIT_PAYMENT_CARDS", 0)) else 0
				if (splitCardListId != 0) fragment.cardIds = DataPassUtils.getInstance().getData(splitCardListId) as List<Int>?
			}
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun showLinkedPaymentTurnedOffAdvice(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			showLinkedPaymentTurnedOff(fragment, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun setDefaultPaymentMethodAdvice(fragment: PaymentMethodsFragment, index: Int, intent: Intent?, isLinkedPayment: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			setDefaultPaymentMethod(fragment, index, intent, isLinkedPayment, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun removePaymentItemAdvice(fragment: PaymentMethodsFragment, paymentRemovePosition: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			removePaymentItem(fragment, paymentRemovePosition, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Replaces the market copy text with the bold disclaimer at 15sp. bindViews calls this
		 * last, so when the disclaimer flag is on it overrides the add_copy_here text set just
		 * before.
		 */
		@JvmStatic
		fun showPaymentDisclaimer(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			fragment.mMarketConfigCopyText.visibility = View.VISIBLE
			fragment.mMarketConfigCopyText.typeface = Typeface.DEFAULT_BOLD
			fragment.mMarketConfigCopyText.setText(R.string.add_payment_disclaimer)
			fragment.mMarketConfigCopyText.textSize = 15.0f
			fragment.mMarketConfigCopyText.setTextColor(fragment.resources.getColor(R.color.mcd_black_text_color))
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun readArgumentsAdvice(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			readArguments(fragment, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Finds and stores the screen's views, sets accessibility text and click listeners, and
		 * resolves the selected payment. In the cash-restricted flow the toolbar title changes and
		 * the header icon is hidden. The linked payment views must be assigned before
		 * resolveSelectedPayment runs, because its empty-list branch refreshes that section
		 * through them.
		 */
		@JvmStatic
		fun bindViews(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
			if (fragment.isCashRestricted) {
				(fragment.getHostActivity() as McDBaseActivity).showToolBarTitle(R.string.payment_curbside_toolbar_title)
				(fragment.getHostActivity() as BaseActivity).showHideArchusIcon(false)
			}
			fragment.cardListView = view.findViewById(R.id.paymentMethodSavedCardsDisplay)
			fragment.emptyLayout = view.findViewById(R.id.saved_card_layout)
			fragment.mSavedCardsHeader = view.findViewById(R.id.paymentMethodCardTitle)
			fragment.mPaymentEdit = view.findViewById(R.id.paymentMethodEditButton)
			fragment.mCashRestricted = view.findViewById(R.id.paymentMethodCashRestrictedText)
			fragment.mMarketConfigCopyText = view.findViewById(R.id.paymentMethodAddPaymentBottomText)
			val mAddCard: TextView = view.findViewById<McDTextView>(R.id.paymentMethodAddPaymentText)
			// The add-card-disabled notice: addCardDisabledLayout reads and writes
			// adyenErrorLayout, so updateAddCardLayout toggles this view.
			fragment.adyenErrorLayout = view.findViewById(R.id.paymentMethodAdyenErrorLayout)
			fragment.linkedPaymentContainer = view.findViewById(R.id.paymentMethodLinkedPaymentView)
			fragment.mLinkedPaymentHeader = view.findViewById(R.id.paymentMethodLPMethodHeader)
			fragment.mLinkedPaymentSubHeader = view.findViewById(R.id.paymentMethodLPMethodSubHeader)
			fragment.cardListLayout = view.findViewById(R.id.paymentMethodLPMethodCellView)
			fragment.mLinkedPaymentSelectedCard = view.findViewById(R.id.paymentMethodLPMethodCardName)
			fragment.linkedPaymentCardImage = view.findViewById(R.id.paymentMethodLPMethodCardImage)
			fragment.emptyStateView = view.findViewById(R.id.payment_parent_layout)
			val noCashText: TextView = view.findViewById<McDTextView>(R.id.paymentMethodNoCashText)
			fragment.googlePayCellView = view.findViewById(R.id.paymentMethodNativeCellView)
			// The pre-charge hint text is shown only when AppCoreUtils enables it.
			view.findViewById<McDTextView>(R.id.paymentMethodDisclaimerText).visibility = if (AppCoreUtils.isPaymentPreChargeHintTextEnabled()) View.VISIBLE else View.GONE
			// Runs while paymentCards is still the empty list createView set, so selectedPaymentId
			// becomes (-997).toString() and the linked payment section is refreshed with the views
			// bound above.
			fragment.resolveSelectedPayment()

			// Set up click listeners
			fragment.mPaymentEdit.setOnClickListener(fragment)
			view.findViewById<RelativeLayout>(R.id.paymentMethodLPMethodCellView).setOnClickListener(fragment)
			mAddCard.contentDescription = fragment.getString(R.string.add_new_card_title) + "\n" + fragment.getString(R.string.add_new_card_hint)
			fragment.googlePayCellView.contentDescription = fragment.getString(R.string.google_pay)
			// List item taps and the Google Pay cell respond only in the basket or cash-restricted
			// flow; elsewhere tapping a row does not return it.
			if (fragment.fromBasket || fragment.isCashRestricted) {
				fragment.cardListView!!.onItemClickListener = fragment
				fragment.googlePayCellView.setOnClickListener(fragment)
			}
			// The no-cash note appears only for the split-payment error while linked payment is
			// enabled.
			if (fragment.foundationalCheckInSplitError && fragment.isPaymentEnabled()) {
				noCashText.visibility = View.VISIBLE
			}
			if (fragment.cashPaymentMode != 0) {
				(fragment.getHostActivity() as McDBaseActivity).restrictUI()
			}
			// A market copy string that is blank after trimming hides the text view; any other
			// value is shown trimmed.
			if (fragment.getString(R.string.add_copy_here).trim().isEmpty())
				fragment.mMarketConfigCopyText.visibility = View.GONE
			else {
				fragment.mMarketConfigCopyText.text = fragment.getString(R.string.add_copy_here).trim()
				fragment.mMarketConfigCopyText.visibility = View.VISIBLE
			}
			// Runs after the copy text above, so the disclaimer replaces it when the flag is on.
			if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.isPaymentDisclaimerUpdateEnabled")) {
				fragment.showAddPaymentDisclaimer()
			}
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun showPaymentDisclaimerAdvice(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			showPaymentDisclaimer(fragment, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Returns the account at index to the caller while the fragment is active. The spinner is
		 * stopped first; in the cash-restricted flow the account goes out through
		 * returnSelectedAccount under CURBSIDE_PAYMENT_CARD_ID, otherwise its id goes under
		 * CUSTOMER_PAYMENT_METHOD_ID and the activity finishes with RESULT_OK, so intent must be
		 * non-null there. The item must be a PaymentAccount.
		 */
		@JvmStatic
		fun selectPaymentAccount(fragment: PaymentMethodsFragment, index: Int, intent: Intent?, point: JoinPoint?) {
			if (fragment.isFragmentActive()) {
				fragment.refreshAccountSection()
				if (fragment.isCashRestricted) {
					fragment.returnSelectedAccount(fragment.paymentItems[index] as PaymentAccount, intent)
				} else {
					intent!!.putExtra("CUSTOMER_PAYMENT_METHOD_ID", (fragment.paymentItems[index] as PaymentAccount).customerPaymentMethodId)
					fragment.getHostActivity().setResult(Activity.RESULT_OK, intent)
					fragment.getHostActivity().finish()
				}
			}
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun bindViewsAdvice(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			bindViews(fragment, view, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Adds accounts from a redirect and makes the last one the default, only in the basket
		 * flow and only for a non-empty list. Example: 2 cards and 1 account plus 2 new accounts
		 * give 5 items, and applyDefaultPayment(4) marks the last new account. Unless the order is
		 * in the one-app delivery flow, the activity then finishes with that account's id without
		 * waiting for the default update.
		 */
		@JvmStatic
		fun addPaymentAccounts(fragment: PaymentMethodsFragment, listOfPaymentAccounts: List<PaymentAccount>?, intent: Intent?, point: JoinPoint?) {
			if (AppCoreUtils.isNotEmpty(listOfPaymentAccounts) && fragment.fromBasket) {
				// Google Pay stops being the preferred method as soon as an account is picked.
				DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", false)
				fragment.paymentItems.addAll(listOfPaymentAccounts!!)
				val paymentAccount = listOfPaymentAccounts[listOfPaymentAccounts.size - 1]
				intent!!.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
				intent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", paymentAccount.customerPaymentMethodId)
				// The new accounts sit at the end of paymentItems, so the last index is the last
				// account added.
				fragment.applyDefaultPayment(fragment.paymentItems.size - 1, intent)
				if (!DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow) {
					fragment.getHostActivity().setResult(Activity.RESULT_OK, intent)
					fragment.getHostActivity().finish()
				}
			}
		}

		/**
		 * Shows the add cell for the provider of the account at index, checking PayPal, then
		 * Venmo, then Klarna; only the first schema that matches with its flag on is shown, and a
		 * non-account item throws at the cast. The instance wrapper's parameters mode, showHeader,
		 * showSubHeader and showButton carry index and the PayPal, Klarna and Venmo flags, in that
		 * order.
		 */
		@JvmStatic
		fun showLinkedPaymentLayout(fragment: PaymentMethodsFragment, index: Int, payPalEnabled: Boolean, klarnaEnabled: Boolean, venmoEnabled: Boolean, point: JoinPoint?) {
			if (payPalEnabled && (fragment.paymentItems[index] as PaymentAccount).schema.equals("PayPal", ignoreCase = true)) {
				fragment.cashLayout.visibility = View.VISIBLE
			} else if (venmoEnabled && (fragment.paymentItems[index] as PaymentAccount).schema.equals("Venmo", ignoreCase = true)) {
				fragment.venmoLayout.visibility = View.VISIBLE
			} else if (klarnaEnabled && (fragment.paymentItems[index] as PaymentAccount).schema.equals("KlarnaPayNow", ignoreCase = true)) {
				fragment.klarnaPayLayout.visibility = View.VISIBLE
			}
		}

		/**
		 * Reached through updateCashOption(show). Both branches start the spinner first; true asks
		 * the presenter to refresh payment methods, false to load them.
		 */
		@JvmStatic
		fun toggleProgress(fragment: PaymentMethodsFragment, show: Boolean, point: JoinPoint?) {
			fragment.showSpinner()
			if (show) {
				fragment.presenter!!.refreshPaymentMethods()
			} else {
				fragment.presenter!!.loadPaymentMethods()
			}
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun selectPaymentAccountAdvice(fragment: PaymentMethodsFragment, index: Int, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			selectPaymentAccount(fragment, index, intent, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun addPaymentAccountsAdvice(fragment: PaymentMethodsFragment, listOfPaymentAccounts: List<PaymentAccount>?, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			addPaymentAccounts(fragment, listOfPaymentAccounts, intent, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun showLinkedPaymentLayoutAdvice(fragment: PaymentMethodsFragment, index: Int, payPalEnabled: Boolean, klarnaEnabled: Boolean, venmoEnabled: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			showLinkedPaymentLayout(fragment, index, payPalEnabled, klarnaEnabled, venmoEnabled, joinPoint)
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}

		/**
		 * Reached through refreshAccountSection(), so that name only stops the activity indicator.
		 */
		@JvmStatic
		fun hideActivityIndicator(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			AppDialogUtilsExtended.stopActivityIndicator()
		}

		// The around advice that these wrappers name and this file did not hold: each runs its
		// body, then reports the join point, as the advice above do.
		/**
		 * Whether the screen shows the linked payment (pay with the code) section: where the market
		 * turns linked payment on.
		 */
		@JvmStatic
		fun isEligibleForLPView(fragment: PaymentMethodsFragment, point: JoinPoint?): Boolean = AppCoreUtils.isLinkedPaymentEnabled()

		/**
		 * Reached through isPaymentEnabled(), so throughout this class "payment enabled" means
		 * that linked payment is enabled in configuration.
		 */
		@JvmStatic
		fun isEligibleForLPViewTraced(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			val result = Conversions.booleanObject(isEligibleForLPView(fragment, joinPoint))
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
			return result
		}

		/**
		 * Reached through addCardError(position, selected), whose first argument arrives here as
		 * the error code and second as fromWallet.
		 */
		@JvmStatic
		fun trackAddCardErrorWrapper(fragment: PaymentMethodsFragment, errorCode: Int, fromWallet: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			fragment.trackAddCardError(errorCode, fromWallet)
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * Reached through klarnaPayNow(), on a tap of the Klarna add cell.
		 */
		@JvmStatic
		fun trackKlarnaPayNowWrapper(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			fragment.onKlarnaPayNow()
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * onDestroyView's path: views are released before the base class destroys the view.
		 */
		@JvmStatic
		fun trackOnDestroyView(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			destroyView(fragment, joinPoint)
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * A null intent is replaced by an empty one, so the body always has an intent to fill and
		 * return.
		 */
		@JvmStatic
		fun trackOnPaymentCardSelected(fragment: PaymentMethodsFragment, position: Int, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			fragment.onPaymentCardSelectedBody(position, intent ?: Intent())
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * id.toString() turns null into the text "null", so refreshIfSelected(null) compares
		 * selectedPaymentId with "null".
		 */
		@JvmStatic
		fun trackRefreshIfSelected(fragment: PaymentMethodsFragment, id: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			fragment.refreshIfSelectedBody(id.toString())
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * Null arguments become an empty list and a new Intent; with an empty list the body
		 * returns nothing and the activity stays open.
		 */
		@JvmStatic
		fun trackReturnNewCardResult(fragment: PaymentMethodsFragment, list: List<PaymentCard>?, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			fragment.returnNewCardResultBody(list ?: emptyList(), intent ?: Intent())
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * Reached through updateCashOption(enabled).
		 */
		@JvmStatic
		fun trackUpdateWrapper(fragment: PaymentMethodsFragment, show: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			toggleProgress(fragment, show, joinPoint)
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}

		/**
		 * Reached through refreshAccountSection().
		 */
		@JvmStatic
		fun trackSecondaryWrapper(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			hideActivityIndicator(fragment, joinPoint)
			McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}
        /**
         * Log tag, also the fragment-manager tag under which openPaymentMethodSheet shows the
         * linked payment sheet.
         */
        private const val TAG = "PaymentMethodsFragment"
        /**
         * Every descriptor is null until `initJoinPoints` runs, and anything reading one earlier
         * gets null. Field names often don't match the method a descriptor is built for, so find a
         * descriptor by its assignment, not by its field name.
         */
        @JvmField var removePaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var cardKeepDeleteEventPoint: JoinPoint.StaticPart? = null
        @JvmField var removePaymentAccountPoint: JoinPoint.StaticPart? = null
        @JvmField var intentPart: JoinPoint.StaticPart? = null
        @JvmField var deleteCardPart: JoinPoint.StaticPart? = null
        @JvmField var checkKlarnaAccountExistsPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshListDataPoint: JoinPoint.StaticPart? = null
        @JvmField var setCardIconPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshPaymentDataPoint: JoinPoint.StaticPart? = null
        @JvmField var getButtonDescriptionPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshPaymentAccountListPoint: JoinPoint.StaticPart? = null
        @JvmField var clearAccountsPoint: JoinPoint.StaticPart? = null
        @JvmField var goBackPoint: JoinPoint.StaticPart? = null
        @JvmField var trackLPViewAndSelectionEventPoint: JoinPoint.StaticPart? = null
        @JvmField var hideEditViewPoint: JoinPoint.StaticPart? = null
        @JvmField var cardSelectedPart: JoinPoint.StaticPart? = null
        @JvmField var resetPreferredLinkedPaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLinkedPaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var refreshLinkedPaymentDataPoint: JoinPoint.StaticPart? = null
        @JvmField var updateLocallySelectedCardPoint: JoinPoint.StaticPart? = null
        @JvmField var showPaymentScreenPoint: JoinPoint.StaticPart? = null
        @JvmField var showErrorNotificationForLinkedPaymentUpdatePoint: JoinPoint.StaticPart? = null
        @JvmField var itemClickPart: JoinPoint.StaticPart? = null
        @JvmField var callAlertEventAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var createViewPart: JoinPoint.StaticPart? = null
        @JvmField var activityResultPart: JoinPoint.StaticPart? = null
        @JvmField var launchPayPalActivityPoint: JoinPoint.StaticPart? = null
        @JvmField var onViewCreatedPoint: JoinPoint.StaticPart? = null
        @JvmField var triggerAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var addPayPalAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var onStartPoint: JoinPoint.StaticPart? = null
        @JvmField var handleNonPODflowPoint: JoinPoint.StaticPart? = null
        @JvmField var addKlarnaAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var onPausePoint: JoinPoint.StaticPart? = null
        @JvmField var setPaymentCardForOrderPoint: JoinPoint.StaticPart? = null
        @JvmField var commonAnalyticsFieldsForBeaconPoint: JoinPoint.StaticPart? = null
        @JvmField var disableAddPoint: JoinPoint.StaticPart? = null
        @JvmField var accountResultPart: JoinPoint.StaticPart? = null
        @JvmField var launchVenmoActivityPoint: JoinPoint.StaticPart? = null
        @JvmField var cardClickPoint: JoinPoint.StaticPart? = null
        @JvmField var setGooglePayForOrderPoint: JoinPoint.StaticPart? = null
        @JvmField var addVenmoAnalyticsPoint: JoinPoint.StaticPart? = null
        @JvmField var deleteClickPoint: JoinPoint.StaticPart? = null
        @JvmField var onActivityResultPoint: JoinPoint.StaticPart? = null
        @JvmField var showUpdatedPaymentDisclaimerPoint: JoinPoint.StaticPart? = null
        @JvmField var addCardClickPoint: JoinPoint.StaticPart? = null
        @JvmField var handleWebRequestCodePoint: JoinPoint.StaticPart? = null
        @JvmField var onClickPrivacyPolicyLinkPoint: JoinPoint.StaticPart? = null
        @JvmField var initAddVenmoViewsPoint: JoinPoint.StaticPart? = null
        @JvmField var handleAdyenRequestCodePoint: JoinPoint.StaticPart? = null
        @JvmField var dialogClickStaticPart: JoinPoint.StaticPart? = null
        @JvmField var cardRowPoint: JoinPoint.StaticPart? = null
        @JvmField var cardListResultPart: JoinPoint.StaticPart? = null
        @JvmField var dialogSelectPoint: JoinPoint.StaticPart? = null
        @JvmField var initPrivacyLinkPoint: JoinPoint.StaticPart? = null
        @JvmField var cardIntentPart: JoinPoint.StaticPart? = null
        @JvmField var dialogCancelPoint: JoinPoint.StaticPart? = null
        @JvmField var setBackgroundViewPoint: JoinPoint.StaticPart? = null
        @JvmField var activityResultPoint: JoinPoint.StaticPart? = null
        @JvmField var dialogPositionPoint: JoinPoint.StaticPart? = null
        @JvmField var setHeaderPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePayPalResultCodesPoint: JoinPoint.StaticPart? = null
        @JvmField var accessibilityStaticPart: JoinPoint.StaticPart? = null
        @JvmField var cashOptionPoint: JoinPoint.StaticPart? = null
        @JvmField var handleVenmoResultCodesPoint: JoinPoint.StaticPart? = null
        @JvmField var populateListLambdaPoint: JoinPoint.StaticPart? = null
        @JvmField var showLoaderPoint: JoinPoint.StaticPart? = null
        @JvmField var cardResultPart: JoinPoint.StaticPart? = null
        @JvmField var accountPart: JoinPoint.StaticPart? = null
        @JvmField var accountRedirectPart: JoinPoint.StaticPart? = null
        @JvmField var addFlowPoint: JoinPoint.StaticPart? = null
        @JvmField var getPaymentAccountFromKlarnaResultPoint: JoinPoint.StaticPart? = null
        @JvmField var trackAddCardFailureErrorPoint: JoinPoint.StaticPart? = null
        @JvmField var addPaymentAccountSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField var deleteAccountPoint: JoinPoint.StaticPart? = null
        @JvmField var addPaymentAccountListForResultPoint: JoinPoint.StaticPart? = null
        @JvmField var clearSelectionPart: JoinPoint.StaticPart? = null
        @JvmField var cardsIntentPart: JoinPoint.StaticPart? = null
        @JvmField var googlePayInfoPoint: JoinPoint.StaticPart? = null
        @JvmField var markAddedAccountPreferredAndFinishPoint: JoinPoint.StaticPart? = null
        @JvmField var handleLpTurnOffUIPoint: JoinPoint.StaticPart? = null
        @JvmField var addCardResultNotificationPoint: JoinPoint.StaticPart? = null
        @JvmField var checkCardAndShowLPPoint: JoinPoint.StaticPart? = null
        @JvmField var shouldShouldCashNotAnOptionPoint: JoinPoint.StaticPart? = null
        @JvmField var isEligibleForLPViewPoint: JoinPoint.StaticPart? = null
        @JvmField var cleanUpPoint: JoinPoint.StaticPart? = null
        @JvmField var getSelectedLinkedPaymentCardPoint: JoinPoint.StaticPart? = null
        @JvmField var destroyViewPart: JoinPoint.StaticPart? = null
        @JvmField var eligibilityPoint: JoinPoint.StaticPart? = null
        @JvmField var onSuccessGettingWalletPoint: JoinPoint.StaticPart? = null
        @JvmField var isCashRowRequiredPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePayPalProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var makePaymentCardPreferredAndFinishPoint: JoinPoint.StaticPart? = null
        @JvmField var addPaymentAccountListForWalletPoint: JoinPoint.StaticPart? = null
        @JvmField var bankResultPoint: JoinPoint.StaticPart? = null
        @JvmField var handleGPayPaymentProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var handleMarkCardPreferredSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField var handlePaymentProviderOnWalletSuccessPoint: JoinPoint.StaticPart? = null
        @JvmField var onResumePoint: JoinPoint.StaticPart? = null
        @JvmField var handleKlarnaProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var googlePayResultPoint: JoinPoint.StaticPart? = null
        @JvmField var handleVenmoProviderPoint: JoinPoint.StaticPart? = null
        @JvmField var handleMarkCardPreferredErrorPoint: JoinPoint.StaticPart? = null
        @JvmField var checkAndUpdateLpSectionPoint: JoinPoint.StaticPart? = null
        @JvmField var onErrorResponsePoint: JoinPoint.StaticPart? = null
        @JvmField var onClickPositionPoint: JoinPoint.StaticPart? = null
        @JvmField var makeCardPreferredInListPoint: JoinPoint.StaticPart? = null
        @JvmField var makeAccountPreferredInListPoint: JoinPoint.StaticPart? = null
        @JvmField var itemPart: JoinPoint.StaticPart? = null
        @JvmField var itemActionPart: JoinPoint.StaticPart? = null
        @JvmField var isCashOptionDisablePoint: JoinPoint.StaticPart? = null
        @JvmField var handlePaymentEditClickedPoint: JoinPoint.StaticPart? = null
        @JvmField var exceptionPart: JoinPoint.StaticPart? = null
        @JvmField var errorInfoPart: JoinPoint.StaticPart? = null
        @JvmField var createPart: JoinPoint.StaticPart? = null
        @JvmField var callAlertEventAnalyticsMessagePoint: JoinPoint.StaticPart? = null

        // Builds the AspectJ join point descriptors for the woven methods of this fragment.
        @JvmStatic
        fun initJoinPoints() {
            // Each makeSJP call records a method-execution signature (modifiers, name, declaring
            // type, parameter types and names, return type) that telemetry later reports for the
            // wrapper that passes it. Only which descriptor a wrapper hands to Factory.makeJP
            // matters at run time, not the signature text. Adding a wrapper means declaring its
            // field, assigning it here and passing it in the wrapper.
            val factory = Factory("PaymentMethodsFragment.java", PaymentMethodsFragment::class.java)
            createViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 142)
            onViewCreatedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 167)
            // Passed by setupPrivacyLinks(view).
            initPrivacyLinkPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initPrivacyLink", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 321)
            updateLinkedPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateLinkedPaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:java.lang.String:boolean", "card:linkedPaymentId:updateLPPreferredCardStatus", "", "void"), 2251)
            updateLocallySelectedCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateLocallySelectedCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "linkedPaymentId", "", "void"), 2297)
            showErrorNotificationForLinkedPaymentUpdatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showErrorNotificationForLinkedPaymentUpdate", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2313)
            callAlertEventAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "callAlertEventAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2330)
            launchPayPalActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchPayPalActivity", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2347)
            addPayPalAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPayPalAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2359)
            addKlarnaAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addKlarnaAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2370)
            // Passed by trackAddPaymentMethodAnalytics(), so that call is reported as
            // commonAnalyticsFieldsForBeacon.
            commonAnalyticsFieldsForBeaconPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "commonAnalyticsFieldsForBeacon", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2381)
            launchVenmoActivityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchVenmoActivity", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2395)
            addVenmoAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addVenmoAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2407)
            setBackgroundViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBackgroundView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 346)
            showUpdatedPaymentDisclaimerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showUpdatedPaymentDisclaimer", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2418)
            onClickPrivacyPolicyLinkPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onClickPrivacyPolicyLink", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "urlKey", "", "void"), 2429)
            dialogClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$onClick\$5", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.DialogInterface:int", "dialog:id", "", "void"), 2060)
            dialogSelectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onClick\$4", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.DialogInterface:int", "position:dialog:id", "", "void"), 2055)
            dialogCancelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$onClick\$3", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.DialogInterface:int", "dialog:id", "", "void"), 2046)
            dialogPositionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onClick\$2", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.DialogInterface:int", "position:dialog:id", "", "void"), 2041)
            accessibilityStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onResume\$1", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 751)
            populateListLambdaPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$populateList\$0", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 469)
            setHeaderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setHeader", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 356)
            // Passed by updateCashOption, so its reports carry the getDataAndPopulateList
            // signature with the enabled flag recorded as shouldInvalidateCache.
            cashOptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDataAndPopulateList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "boolean", "shouldInvalidateCache", "", "void"), 369)
            showLoaderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLoader", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 381)
            // Passed by refreshAccountSection, reported as stopLoader.
            accountPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "stopLoader", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 389)
            // Passed by handleAddNewCardResult, reported as showCardListUpdatedMessage.
            addFlowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showCardListUpdatedMessage", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 396)
            trackAddCardFailureErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trackAddCardFailureError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:boolean", "errorCode:fromAdyenScreen", "", "void"), 421)
            // Passed by populateCardList, reported as populateList.
            deleteAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "populateList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 452)
            // Passed by clearSelection, reported as trackPaymentMethodScreenView.
            clearSelectionPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackPaymentMethodScreenView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 491)
            onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 176)
            // Passed by refreshLinkedPaymentSection, reported as handleLinkedPaymentFlow.
            googlePayInfoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLinkedPaymentFlow", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 502)
            // Passed by showPaymentTurnedOff.
            handleLpTurnOffUIPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLpTurnOffUI", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 523)
            // Passed by updateLinkedPaymentCard, reported as checkCardAndShowLP.
            checkCardAndShowLPPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkCardAndShowLP", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 540)
            isEligibleForLPViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isEligibleForLPView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 575)
            getSelectedLinkedPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSelectedLinkedPaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "com.ralnotra.androidsdk.account.network.model.PaymentCard"), 585)
            // Passed by checkEligibility, reported as enableDisableAddCardLayout.
            eligibilityPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enableDisableAddCardLayout", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 593)
            isCashRowRequiredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isCashRowRequired", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 611)
            makePaymentCardPreferredAndFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makePaymentCardPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent:boolean", "position:data:linkedPayUpdate", "", "void"), 638)
            // Passed by applyDefaultPayment, reported as makePaymentAccountPreferredAndFinish.
            bankResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makePaymentAccountPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 691)
            handleMarkCardPreferredSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleMarkCardPreferredSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 732)
            onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 184)
            onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 747)
            // Passed by selectPaymentAccount, reported as handleMarkAccountPreferredSuccess.
            googlePayResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleMarkAccountPreferredSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 767)
            // Passed by showErrorMessage(McDException).
            handleMarkCardPreferredErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleMarkCardPreferredError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 786)
            makeCardPreferredInListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeCardPreferredInList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 802)
            makeAccountPreferredInListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeAccountPreferredInList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 816)
            itemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "v", "", "void"), 826)
            handlePaymentEditClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePaymentEditClicked", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 866)
            // Passed by showSavedCardsSection, reported as handleLPCardUIClicked.
            hideLoadingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLPCardUIClicked", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 895)
            createPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAddCardClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 912)
            googlePayAvailablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isCardMaxLimitReached", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 936)
            // Passed by readArguments, reported as fetchArguments.
            disableAddPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fetchArguments", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 195)
            removePaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removePaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 946)
            removePaymentAccountPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removePaymentAccount", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 962)
            // Passed by deleteCard, reported as removeCardOperation.
            deleteCardPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeCardOperation", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "deletedPosition", "", "void"), 977)
            refreshListDataPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshListData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "deletedPosition", "", "void"), 986)
            refreshPaymentDataPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshPaymentData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "deletedCustomerLinkedPaymentId", "", "void"), 1033)
            refreshPaymentAccountListPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshPaymentAccountList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:boolean:boolean:boolean", "deletedPosition:isPayPalEnabled:isKlarnaEnabled:isVenmoEnabled", "", "void"), 1049)
            // Passed by updateSavedCardsVisibility, reported as refreshForGapy.
            goBackPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshForGapy", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1065)
            hideEditViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hideEditView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1078)
            resetPreferredLinkedPaymentCardPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "resetPreferredLinkedPaymentCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1089)
            refreshLinkedPaymentDataPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "refreshLinkedPaymentData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1103)
            // Passed by setupAddCardView, reported as initAddCardViews.
            cardClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddCardViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 217)
            showPaymentScreenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showPaymentScreen", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "boolean", "shouldShow", "", "void"), 1133)
            itemClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 1139)
            activityResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markPaymentMethodAsPreferred", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 1163)
            triggerAnalyticsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "triggerAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 1176)
            handleNonPODflowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleNonPODflow", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:data", "", "void"), 1207)
            setPaymentCardForOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPaymentCardForOrder", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:android.content.Intent", "paymentCard:data", "", "void"), 1243)
            accountResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPaymentAccountForOrder", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentAccount:android.content.Intent", "paymentAccount:data", "", "void"), 1256)
            setGooglePayForOrderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setGooglePayForOrder", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1266)
            onActivityResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 1279)
            handleWebRequestCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleWebRequestCode", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1303)
            // Passed by bindKlarnaTap, reported as initAddKlarnaViews.
            deleteClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddKlarnaViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 233)
            handleAdyenRequestCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAdyenRequestCode", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1337)
            cardListResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAdyenErrorPaymentCardList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:com.ralnotra.androidsdk.account.network.model.CardResult:android.content.Intent", "paymentCardList:cardResult:data", "", "void"), 1370)
            cardIntentPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleAdyenAddCardError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "errorCode:data", "", "void"), 1398)
            // Passed by handleActivityResult, reported as handleKlarnaResultCodes.
            activityResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleKlarnaResultCodes", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1419)
            handlePayPalResultCodesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePayPalResultCodes", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1441)
            handleVenmoResultCodesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleVenmoResultCodes", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "resultCode:data", "", "void"), 1478)
            cardResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentCardsFromCardResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.CardResult", "cardResult", "", "java.util.List"), 1519)
            accountRedirectPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentAccountFromAccountResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.AccountRedirectResult", "accountRedirectResult", "", "java.util.List"), 1527)
            getPaymentAccountFromKlarnaResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPaymentAccountFromKlarnaResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult", "klarnaRedirectResult", "", "java.util.List"), 1535)
            addPaymentAccountSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPaymentAccountSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String:android.content.Intent", "redirectResult:data", "", "void"), 1545)
            // Passed by bindPaypalTap, reported as initAddPayPalViews.
            addCardClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddPayPalViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 241)
            addPaymentAccountListForResultPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPaymentAccountList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String:int:android.content.Intent", "redirectResult:cacheKey:data", "", "void"), 1575)
            cardsIntentPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markAddedCardPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:android.content.Intent", "paymentCardList:data", "", "void"), 1617)
            markAddedAccountPreferredAndFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "markAddedAccountPreferredAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:android.content.Intent", "paymentAccountList:data", "", "void"), 1644)
            addCardResultNotificationPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addCardResultNotification", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1665)
            shouldShouldCashNotAnOptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shouldShouldCashNotAnOption", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 1703)
            // Passed by releaseViews, reported as cleanUp.
            cleanUpPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cleanUp", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1718)
            destroyViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1730)
            onSuccessGettingWalletPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessGettingWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1736)
            handlePayPalProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePayPalProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1774)
            addPaymentAccountListForWalletPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPaymentAccountList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1798)
            // Passed by bindVenmoTap.
            initAddVenmoViewsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAddVenmoViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 249)
            handleGPayPaymentProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleGPayPaymentProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1821)
            handlePaymentProviderOnWalletSuccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handlePaymentProviderOnWalletSuccess", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1847)
            // Passed by updateKlarnaVisibility, reported as handleKlarnaProvider.
            handleKlarnaProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleKlarnaProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1861)
            handleVenmoProviderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleVenmoProvider", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "paymentWallet", "", "void"), 1891)
            checkAndUpdateLpSectionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndUpdateLpSection", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 1911)
            onErrorResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorResponse", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "exception:telemetryData", "", "void"), 1924)
            errorInfoPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleExceptions", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "exception:telemetryData", "", "void"), 1942)
            exceptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onErrorSelectedCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1973)
            itemActionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessRemoveCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.Object:int", "response:deletedPosition", "", "void"), 1988)
            onClickPositionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View:int", "view:position", "", "void"), 2007)
            // Passed by bindViews, reported as initViews.
            cardRowPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initViews", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "view", "", "void"), 259)
            callAlertEventAnalyticsMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "callAlertEventAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "errorMessage", "", "void"), 2079)
            isCashOptionDisablePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isCashOptionDisable", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "boolean"), 2091)
            cardKeepDeleteEventPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cardKeepDeleteEventAnalytics", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2099)
            intentPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchKlarnaRedirectAcitvity", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.Intent", "intentKlarnaActivity", "", "void"), 2114)
            // Passed by checkPaymentAccounts.
            checkKlarnaAccountExistsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkKlarnaAccountExists", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List", "paymentAccounts", "", "boolean"), 2128)
            setCardIconPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setCardIcon", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.widget.ImageView:java.lang.String", "cardImage:schema", "", "void"), 2145)
            getButtonDescriptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getButtonDescriptionString", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "description", "", "java.lang.String"), 2156)
            // Passed by showLinkedPaymentDialog, reported as handleLinkedPaymentClick.
            clearAccountsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleLinkedPaymentClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 2164)
            trackLPViewAndSelectionEventPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackLPViewAndSelectionEvent", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List", "paymentCardList", "", "void"), 2198)
            cardSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateLinkedPaymentPreference", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:java.lang.String", "card:linkedPaymentId", "", "void"), 2232)
            // The wrappers' own parts (their methods as the wrappers name them).
            cancelDialogStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCancelDialogClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.DialogInterface:int", "di:i", "", "void"), 2576)
            // Read by onDeleteCardConfirm, the delete button of the card dialog.
            deleteConfirmStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onDeleteCardConfirm", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.DialogInterface:int", "position:dialog:id", "", "void"), 4415)
            // Read by onDeleteDialogClick, the delete button of the account dialog.
            deleteDialogStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onDeleteDialogClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.DialogInterface:int", "i:di:i1", "", "void"), 4426)
            // Read by makeContentAccessible.
            makeContentAccessibleStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeContentAccessible", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4457)
            // Read by invokeAdvisedAction, the Venmo tap.
            advisedActionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "invokeAdvisedAction", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4463)
            launchPaypalAccountHandlerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchPaypalAccountHandler", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4479)
            onPaymentErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPaymentError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "e:info", "", "void"), 4489)
            shouldShowCashOptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldShowCashOption", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 4499)
            refreshPaymentMethodsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshPaymentMethods", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4511)
            markAccountPreferredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "markAccountPreferred", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 4536)
            showLinkedPaymentUpdateErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLinkedPaymentUpdateError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 4556)
            markCardPreferredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "markCardPreferred", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 4566)
            resolveSelectedPaymentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resolveSelectedPayment", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4596)
            setLoadingVisiblePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLoadingVisible", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "boolean", "visible", "", "void"), 4606)
            setDefaultPaymentMethodPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultPaymentMethod", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent:boolean", "resultCode:intent:enabled", "", "void"), 4621)
            removePaymentItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removePaymentItem", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 4628)
            showAddPaymentDisclaimerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAddPaymentDisclaimer", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4638)
            addPaymentAccountsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addPaymentAccounts", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:android.content.Intent", "list:intent", "", "void"), 4653)
            showLinkedPaymentLayoutPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLinkedPaymentLayout", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:boolean:boolean:boolean", "mode:showHeader:showSubHeader:showButton", "", "void"), 4658)
            returnNewCardResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "returnNewCardResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:android.content.Intent", "list:intent", "", "void"), 4682)
            refreshIfSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshIfSelected", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "id", "", "void"), 4691)
            addCardErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addCardError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:boolean", "position:selected", "", "void"), 4701)
            klarnaPayNowPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "klarnaPayNow", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4707)
            onPaymentCardSelectedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPaymentCardSelected", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4712)
            handleCardActivityResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleCardActivityResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4717)
            getKlarnaAccountsPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getKlarnaAccounts", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult", "result", "", "java.util.List"), 4729)
            showCardsPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCards", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List", "cards", "", "void"), 4733)
            clearCardsPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearCards", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4738)
            isCardsVisiblePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCardsVisible", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 4743)
            onKlarnaAccountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKlarnaAccount", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.content.Intent", "intent", "", "void"), 4748)
            handleWalletResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleWalletResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4753)
            removeCardPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 4758)
            onPaymentCardClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPaymentCardClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:java.lang.String", "card:cardId", "", "void"), 4763)
            cardsFromResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cardsFromResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.CardResult", "result", "", "java.util.List"), 4770)
            loadWalletPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "wallet", "", "void"), 4779)
            isPaymentEnabledPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPaymentEnabled", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "boolean"), 4784)
            selectItemPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectItem", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "id", "", "void"), 4789)
            handleKeyedResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleKeyedResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String:int:android.content.Intent", "id:position:intent", "", "void"), 4794)
            updateWalletPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "wallet", "", "void"), 4802)
            selectCardPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 4807)
            fetchCardPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchCard", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "com.ralnotra.androidsdk.account.network.model.PaymentCard"), 4812)
            onMethodSelectionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMethodSelection", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int", "position", "", "void"), 4819)
            onItemViewClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemViewClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View:int", "view:position", "", "void"), 4824)
            processActivityResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "processActivityResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4829)
            proceedPaymentPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "proceedPayment", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4834)
            startAddCardFlowPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startAddCardFlow", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4839)
            saveDefaultPaymentPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveDefaultPayment", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:java.lang.String:boolean", "card:id:selected", "", "void"), 4844)
            handleRedirectResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleRedirectResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String:android.content.Intent", "id:intent", "", "void"), 4849)
            toggleEditPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toggleEdit", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4854)
            showPaymentNoticePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPaymentNotice", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4859)
            updateWalletDataPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateWalletData", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "wallet", "", "void"), 4864)
            handlePaymentResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handlePaymentResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4869)
            updatePaymentStatePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePaymentState", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4874)
            handleWalletPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "wallet", "", "void"), 4879)
            loadImagePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadImage", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.widget.ImageView:java.lang.String", "view:url", "", "void"), 4884)
            showMessagePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMessage", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "message", "", "void"), 4889)
            handleCardListResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleCardListResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.util.List:com.ralnotra.androidsdk.account.network.model.CardResult:android.content.Intent", "cards:result:intent", "", "void"), 4894)
            onActivityResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 4899)
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View", "v", "", "void"), 4906)
            onCreateViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 4911)
            onDestroyViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4919)
            onPausePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4929)
            onResumePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4933)
            onStartPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4938)
            onViewCreatedPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 4943)
            handleErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 4953)
            showErrorMessagePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showErrorMessage", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "java.lang.String", "message", "", "void"), 4962)
            selectWalletPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "selectWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "wallet", "", "void"), 4966)
            refreshListPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshList", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4971)
            handleCardResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleCardResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4976)
            handleAccountResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleAccountResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 4981)
            resetViewPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetView", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 4986)
            handleHttpErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleHttpError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "e:info", "", "void"), 4991)
            // Passed by onItemSelected; its parameter type is recorded as the text Any.
            handleCardRemovalResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleCardRemovalResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "Any:int", "item:position", "", "void"), 4996)
            confirmDeletePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "confirmDelete", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 5001)
            showSpinnerPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSpinner", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 5006)
            handleAddCardResultPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleAddCardResult", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "int:android.content.Intent", "position:intent", "", "void"), 5011)
            returnSelectedAccountPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "returnSelectedAccount", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentAccount:android.content.Intent", "account:intent", "", "void"), 5016)
            onServiceErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onServiceError", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 5021)
            handleGooglePayWalletPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleGooglePayWallet", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentWallet", "wallet", "", "void"), 5026)
            trackFragmentEventPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "trackFragmentEvent", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 5031)
            updatePaymentEditVisibilityPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePaymentEditVisibility", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "", "", "", "void"), 5036)
            setCardResultAndFinishPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCardResultAndFinish", "com.ralnotra.payments.ui.fragment.PaymentMethodsFragment", "com.ralnotra.androidsdk.account.network.model.PaymentCard:android.content.Intent", "card:intent", "", "void"), 5041)
        }

        @JvmField
        var traceStaticPart: JoinPoint.StaticPart? = null

        /**
         * Assigned in initJoinPoints and read by onDeleteCardConfirm.
         */
        @JvmField
        var deleteConfirmStaticPart: JoinPoint.StaticPart? = null

        /**
         * Reached through handleCardActivityResult, which asserts a non-null intent before
         * calling.
         */
        @JvmStatic
        fun onPaymentItemSelectedTraced(fragment: PaymentMethodsFragment, position: Int, data: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fragment.onPaymentItemSelected(position, data)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reached through deleteCard(position), from expireCard and expireAccount after a delete
         * is confirmed; the presenter receives the position and the whole paymentItems list.
         */
        @JvmStatic
        fun deletePaymentItemTraced(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fragment.deletePaymentItem(position)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reached through showCards, right after the linked payment sheet opens. Unless the
         * selection is one of the two marker ids, the schema of the card whose stored id matches
         * selectedPaymentId and that is preferred for linked payment becomes the transaction
         * payment method; when no card matches, that value is left as it was. Either marker stores
         * Payment Disabled. The page name, selection event and change view are always sent.
         */
        @JvmStatic
        fun trackPaymentSelection(fragment: PaymentMethodsFragment, paymentCards: List<PaymentCard>, point: JoinPoint) {
            if (fragment.selectedPaymentId != (-999).toString() && fragment.selectedPaymentId != (-997).toString()) {
                // Report the schema of the card preferred for linked payment, if there is one
                for (card in paymentCards) {
                    if (fragment.selectedPaymentId == card.getStoredPaymentId() && card.isPreferredForLinkedPayment()) {
                        fragment.analyticsHelper.setDataLayerValue("transaction.paymentMethod", card.getSchema())
                        break
                    }
                }
            } else {
                fragment.analyticsHelper.setDataLayerValue("transaction.paymentMethod", "Payment Disabled")
            }
            fragment.analyticsHelper.setDataLayerValue("page.pageName", "Account > Payment Method")
            fragment.analyticsHelper.trackEvent("Linked Payment Selection", "Account Settings", "Loyalty > Linked Payment", "999")
            fragment.analyticsHelper.trackView("Account > Payment Method > Change Linked Payment", "Account > Payment Method",
                "Loyalty > Linked Payment", "996")
        }

        /**
         * Reached through trackFragmentEvent() on a PayPal tap: sets the analytics content name,
         * then re-requests the bank data of the listed accounts through updateRemovedAccountsUi.
         */
        @JvmStatic
        fun trackPayPalContent(fragment: PaymentMethodsFragment, point: JoinPoint) {
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", "PayPal")
            fragment.updateRemovedAccountsUi()
        }

        /**
         * Returns the list boxed as Any? so getKlarnaAccounts can cast it back; the same list goes
         * to telemetry as the result.
         */
        @JvmStatic
        fun getKlarnaPaymentAccountsTraced(fragment: PaymentMethodsFragment, result: KlarnaRedirectResult?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val accounts = fragment.getKlarnaPaymentAccounts(result)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, accounts)
            return accounts
        }

        @JvmStatic
        fun isCashPaymentAvailable(fragment: PaymentMethodsFragment, point: JoinPoint?): Boolean {
            // The cast assumes the configuration value is a list; any other value throws
            // ClassCastException here.
            val contains = (AppConfigurationManager.getInstance().getValueForKey("supportedPaymentMethods.paymentMethodIDs") as List<Any?>)
                .contains(AppConfigurationManager.getInstance().getIntForKey("supportedPaymentMethods.cash.expectedPaymentMethodID").toDouble())
            val cashRestricted = fragment.isCashRestricted
            var available = false
            if (!cashRestricted && fragment.fromBasket && !fragment.foundationalCheckInSplitError && contains
                && !RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant())
                && !DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypeDelivery()
                && PaymentHelper.getPaymentMethod(PaymentMethod.PaymentMode.CASH) != null) {
                val mode = fragment.cashPaymentMode
                if (mode != 2 && (mode != 1 || RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant()))) {
                    available = true
                }
            }
            return available
        }

        /**
         * Routes onActivityResult by request code after the base class has seen it, and drops
         * results that arrive once the activity is gone. 1001 goes to handleAddCardResult, 1002 to
         * handleActivityResultBody, 1003 (Klarna) to handleRequestResult, 1004 (PayPal) to
         * handlePayPalResult and 1005 (Venmo) to handleVenmoResultBody, each given the result
         * code; other request codes are ignored.
         */
        @JvmStatic
        fun handleActivityResultDispatch(fragment: PaymentMethodsFragment, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint) {
            fragment.`super$onActivityResult`(requestCode, resultCode, data)
            if (!fragment.isActivityAlive()) {
                return
            }
            when (requestCode) {
                1001 -> fragment.handleAddCardResult(resultCode, data)
                1002 -> fragment.handleActivityResult(resultCode, data)
                1003 -> handleRequestResult(fragment, resultCode, data, point)
                1004 -> fragment.processActivityResult(resultCode, data)
                1005 -> fragment.handleCardResult(resultCode, data)
            }
        }

        @JvmStatic
        fun trackPaymentSelectionTraced(fragment: PaymentMethodsFragment, paymentCards: List<PaymentCard>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackPaymentSelection(fragment, paymentCards, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackPayPalContentTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackPayPalContent(fragment, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Handles a row tap by position, reached through handleWalletResult. With 2 cards and 1
         * account, positions 0 and 1 are cards, 2 is the account and 3, equal to the item count,
         * is the cash row. A card in cardIds that is reported disabled is only announced; any
         * other card finishes through handleResultWithFlag. The cash row stores both cash flags,
         * clears the Google Pay preference and finishes with RESULT_OK (-1).
         */
        @JvmStatic
        fun selectPaymentItem(fragment: PaymentMethodsFragment, index: Int, data: Intent, point: JoinPoint) {
            if (index < fragment.paymentItems.size) {
                if (index < fragment.paymentCards!!.size) {
                    if (AppCoreUtils.isNotEmpty(fragment.cardIds) && PaymentUtils.isPaymentMethodDisabled(fragment.paymentCards!![index].getCustomerPaymentMethodId(), fragment.foundationalCheckInSplitError, fragment.cardIds)) {
                        AccessibilityUtil.say(fragment.getString(R.string.acs_card_disabled))
                    } else {
                        data.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                        fragment.handleResultWithFlag(index, data, false)
                    }
                } else {
                    data.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                    fragment.selectPaymentAccount(index, data)
                }
                // Written for every card or account tap, including a disabled card that was only
                // announced.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CURRENT_PAYMENT_TYPE_CASH", false)
            } else {
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", false)
                data.putExtra("CURRENT_PAYMENT_TYPE_CASH", true)
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CURRENT_PAYMENT_TYPE_CASH", true)
                fragment.requireActivity().setResult(-1, data)
                fragment.requireActivity().finish()
            }
        }

        @JvmStatic
        fun isCashPaymentAvailableTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(isCashPaymentAvailable(fragment, joinPoint))
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun handleActivityResultDispatchTraced(fragment: PaymentMethodsFragment, requestCode: Int, resultCode: Int, data: Intent?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleActivityResultDispatch(fragment, requestCode, resultCode, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reached through selectCard(position) after the account delete is confirmed, while the
         * fragment is alive. The account is flagged expired, the delete goes to the presenter
         * through deleteCard, and the cached SELECTED_PAYMENT_METHOD entry is removed. The item
         * must be a PaymentAccount.
         */
        @JvmStatic
        fun expireAccount(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint) {
            if (fragment.isFragmentAlive()) {
                fragment.showSpinner()
                val expired: MutableList<Any> = ArrayList()
                val account = fragment.paymentItems[index] as PaymentAccount
                account.setExpired(true)
                expired.add(account)
                fragment.deleteCard(index)
                DataSourceHelper.getLocalCacheManagerDataSource().remove("SELECTED_PAYMENT_METHOD")
            }
        }

        /**
         * A null result gives null, which handleCardAddResultBody treats the same as an empty
         * list.
         */
        @JvmStatic
        fun getPaymentCardsFromResult(fragment: PaymentMethodsFragment, result: CardResult?, point: JoinPoint): List<PaymentCard>? {
            return result?.getPaymentCards()
        }

        @JvmStatic
        fun selectPaymentItemTraced(fragment: PaymentMethodsFragment, index: Int, data: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            selectPaymentItem(fragment, index, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun expireAccountTraced(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            expireAccount(fragment, index, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun dismissLoadingState(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (fragment.isLoading) {
                AnalyticsHelper.getInstance().trackExit()
                (fragment.requireActivity() as PaymentSelectorActivity).onPaymentMethodsUpdated(true)
            }
        }

        @JvmStatic
        fun getPaymentCardsTraced(fragment: PaymentMethodsFragment, result: CardResult?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val cards = getPaymentCardsFromResult(fragment, result, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, cards)
            return cards
        }

        /**
         * Reached through isCardsVisible(). True only outside the basket and cash-restricted flows
         * when the presenter reports no payment methods; it throws once releaseViews has cleared
         * presenter.
         */
        @JvmStatic
        fun canShowPaymentOptions(fragment: PaymentMethodsFragment, point: JoinPoint): Boolean {
            return !fragment.fromBasket && !fragment.isCashRestricted && fragment.presenter!!.hasNoPaymentMethods()
        }

        /**
         * Reached through selectItem(url) from the privacy links. While the fragment is alive the
         * web fragment replaces this one under this class's simple name, with slide animations for
         * enter, exit, pop enter and pop exit.
         */
        @JvmStatic
        fun openWebFragment(fragment: PaymentMethodsFragment, transactionId: String, point: JoinPoint) {
            if (fragment.isFragmentAlive()) {
                val webFragment = McDWebFragment.newInstance(transactionId, false, true, false)
                (fragment.requireActivity() as McDBaseActivity)
                    .replaceFragment(webFragment, PaymentMethodsFragment::class.java.simpleName,
                        com.ralnotra.order.R.anim.slide_in_right, com.ralnotra.order.R.anim.slide_out_left,
                        com.ralnotra.order.R.anim.slide_in_left, com.ralnotra.order.R.anim.slide_out_right)
            }
        }

        @JvmStatic
        fun dismissLoadingStateTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dismissLoadingState(fragment, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Turns a redirect result into accounts, reached through handleKeyedResult; resultCode is
         * the DataPassUtils key the intent carried under the result name. The names are compared
         * with ===, and they arrive from string literals in the callers of handleRedirectResult;
         * equal string literals are one interned object on the JVM, so the comparison matches. A
         * ClassCastException is logged, and when the cast failed the accounts stay null and
         * nothing below runs.
         */
        @JvmStatic
        fun handleRedirectResult(fragment: PaymentMethodsFragment, result: String, resultCode: Int, data: Intent, point: JoinPoint) {
            var accounts: List<PaymentAccount>? = null
            try {
                when {
                    "paypalRedirectResult" === result -> {
                        // The success extra is set before addPaymentAccounts can put this intent
                        // into the activity result.
                        accounts = fragment.getPaymentAccounts(DataPassUtils.getInstance().getData(resultCode) as AccountRedirectResult?)
                        data.putExtra("PAYPAL_ACCOUNT_ADDED_SUCCESSFULLY", true)
                    }
                    "klarnaRedirectResult" === result -> {
                        accounts = fragment.getKlarnaAccounts(DataPassUtils.getInstance().getData(resultCode) as KlarnaRedirectResult?)
                    }
                    "venmoRedirectResult" === result -> {
                        accounts = fragment.getPaymentAccounts(DataPassUtils.getInstance().getData(resultCode) as AccountRedirectResult?)
                        data.putExtra("VENMO_ACCOUNT_ADDED_SUCCESSFULLY", true)
                    }
                }
                if (accounts != null) {
                    fragment.addPaymentAccounts(accounts, data)
                }
            } catch (e: ClassCastException) {
                PerformanceAnalyticsHelper.getInstance().logException(e, null)
            }
            // With accounts found, loading ends, paymentAccounts is replaced by them and the
            // indicator stops; addPaymentAccounts above may already have finished the activity.
            if (AppCoreUtils.isNotEmpty(accounts)) {
                fragment.setLoadingVisible(false)
                fragment.paymentAccounts = accounts!!.toMutableList()
                fragment.isLoading = false
                fragment.refreshAccountSection()
            }
        }

        /**
         * Reached through loadWallet(wallet); PayPalHelper processes the wallet and reports back
         * to a PayPalWalletCallback holding this fragment and wallet.
         */
        @JvmStatic
        fun fetchPayPalWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint) {
            PayPalHelper.getInstance().processWallet(paymentWallet, PayPalWalletCallback(fragment, paymentWallet))
        }

        @JvmStatic
        fun isPresenterReadyTraced(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.booleanObject(canShowPaymentOptions(fragment, joinPoint))
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun openWebFragmentTraced(fragment: PaymentMethodsFragment, transactionId: String, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            openWebFragment(fragment, transactionId, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Card counterpart of expireAccount, reached through removeCard(position) after the card
         * delete is confirmed; here the cached selection entry is left alone. The item must be a
         * PaymentCard.
         */
        @JvmStatic
        fun expireCard(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint) {
            if (fragment.isFragmentAlive()) {
                fragment.showSpinner()
                val expired: MutableList<Any> = ArrayList()
                val card = fragment.paymentItems[index] as PaymentCard
                card.setExpired(true)
                expired.add(card)
                fragment.deleteCard(index)
            }
        }

        @JvmStatic
        fun handleRedirectResultTraced(fragment: PaymentMethodsFragment, result: String, resultCode: Int, data: Intent, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleRedirectResult(fragment, result, resultCode, data, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reached through fetchCard(); only the cards among paymentItems are searched for
         * selectedPaymentId, so an account id never matches.
         */
        @JvmStatic
        fun getSelectedPaymentCard(fragment: PaymentMethodsFragment, point: JoinPoint): PaymentCard? {
            return PaymentHelper.getPaymentCardById(fragment.paymentItems.filterIsInstance<PaymentCard>(), fragment.selectedPaymentId)
        }

        @JvmStatic
        fun fetchPayPalWalletTraced(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fetchPayPalWallet(fragment, paymentWallet, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Reached through onItemViewClick from a row button. Every call records a delete event and
         * the delete-confirm page, but only the remove button opens a dialog. For a card the text
         * names the card, or, when finalPaymentCardRemove is on and at most one card remains,
         * warns about deleting the last card. Delete leads to expireCard or expireAccount; keep
         * only cancels the dialog.
         */
        @JvmStatic
        fun onRemovePaymentMethod(fragment: PaymentMethodsFragment, view: View, position: Int, point: JoinPoint) {
            if (fragment.paymentItems[position] is PaymentAccount) {
                val account = fragment.paymentItems[position] as PaymentAccount
                fragment.analyticsHelper.setDataLayerValue("content.name", account.getPaymentMethodVariant())
            } else if (fragment.paymentItems[position] is PaymentCard) {
                val card = fragment.paymentItems[position] as PaymentCard
                fragment.analyticsHelper.setDataLayerValue("content.name", card.getSchema())
            }
            fragment.analyticsHelper.trackEvent("Delete", "Account Settings", "Ordering > Payments", "318")
            fragment.analyticsHelper.setDataLayerValue("page.pageName", "Account > Payment Method")
            fragment.analyticsHelper.setDataLayerValue("page.pageType", "Account > Payment Method")
            AppCoreUtils.recordBreadCrumbForPaymentCard("Remove Credit Card", null)
            if (view.id == R.id.paymentMethodRemoveButton) {
                if (fragment.paymentItems[position] is PaymentCard) {
                    // Indexes paymentCards with a paymentItems position, which holds because the
                    // cards lead the list.
                    val card = fragment.paymentCards!![position]
                    var message = fragment.getString(R.string.payment_remove_card_body, PaymentHelper.getCardDisplayName(card))
                    if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.finalPaymentCardRemove")) {
                        val cards = fragment.paymentCards
                        // Warn when the last remaining card is about to be removed
                        if (cards == null || cards.size <= 1) {
                            message = fragment.getString(R.string.payment_last_card_delete_warn_msg)
                        }
                    }
                    AppDialogUtils.showDialog(fragment.requireActivity(), fragment.getStringSafely(R.string.payment_remove_card_title), message,
                        fragment.getString(R.string.payment_remove_card_delete_card),
                        { dialog, which -> fragment.onDeleteCardConfirm(position, dialog, which) }, fragment.getString(R.string.payment_remove_card_keep_card),
                        { dialog, which -> onCancelDialogClick(dialog, which) })
                } else if (fragment.paymentItems[position] is PaymentAccount) {
                    val message = fragment.getString(R.string.payment_remove_account_body)
                    AppDialogUtils.showDialog(fragment.requireActivity(), fragment.getStringSafely(R.string.payment_remove_account_title), message,
                        fragment.getString(R.string.payment_remove_account_delete_button_title),
                        { dialog, which -> fragment.onDeleteDialogClick(position, dialog, which) },
                        fragment.getString(R.string.payment_remove_account_keep_button_title), { dialog, which -> onCancelDialogClick(dialog, which) })
                }
            }
            // Sent for every row-button tap, whether or not a dialog opened.
            AnalyticsHelper.getInstance().trackPageType(null, "Modal", null, null)
            AnalyticsHelper.getInstance()
                .trackView("Account > Payment Method > Delete Confirm", "Account > Payment Method", "Ordering > Payments",
                    "319")
        }

        @JvmStatic
        fun expireCardTraced(fragment: PaymentMethodsFragment, index: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            expireCard(fragment, index, joinPoint)
            McDTelemetryManager.Companion.gtManager?.logJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmField
        var deleteDialogStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var cancelDialogStaticPart: JoinPoint.StaticPart? = null

        /**
         * Reached through onMethodSelection. Outside the basket flow nothing is recorded.
         */
        @JvmStatic
        fun trackPaymentMethodSelection(fragment: PaymentMethodsFragment, position: Int, point: JoinPoint) {
            if (fragment.fromBasket) {
                // The index only has to fall inside one of the two lists. For example, with 2
                // cards and 5 items, position = 3 still sets the value. The value stored does not
                // depend on position.
                if (AppCoreUtils.isNotEmpty(fragment.paymentCards) && position < fragment.paymentCards.size
                    || AppCoreUtils.isNotEmpty(fragment.paymentItems) && position < fragment.paymentItems.size
                ) {
                    AnalyticsHelper.getInstance().setAnalyticsValue("transaction.paymentMethod", AnalyticsHelper.getInstance().getPaymentMethodType())
                }
                AnalyticsHelper.getInstance().setAnalyticsValue("page.pageName", "Account > Payment Method")
                AnalyticsHelper.getInstance().setAnalyticsValue("page.pageType", "Account > Payment Method")
                AnalyticsHelper.getInstance().trackView("Account > Payment Method", null)
                AnalyticsHelper.getInstance().trackBeacon("Select Method", "Account Settings", "Ordering > Payments", "214")
            }
        }

        // PayPal and Venmo accounts are only listed when their flags allow it.
        @JvmStatic
        fun addWalletAccounts(fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint) {
            // Reached through updateWallet(wallet) after the cards are in paymentItems, so
            // accounts are appended behind them. PayPal accounts, matched against the localized
            // PAYPAL string, are added only while isCashAvailable is true, Venmo accounts only
            // while isDefaultPaymentSet is true, and every other account always.
            for (account in wallet.paymentAccounts) {
                if (account.paymentMethodVariant
                        .equals(fragment.getString(com.ralnotra.order.R.string.PAYPAL), ignoreCase = true)
                ) {
                    if (fragment.isCashAvailable) {
                        fragment.paymentItems.add(account)
                    }
                    continue
                }
                if (account.paymentMethodVariant.equals("Venmo", ignoreCase = true)) {
                    if (fragment.isDefaultPaymentSet) {
                        fragment.paymentItems.add(account)
                    }
                    continue
                }
                fragment.paymentItems.add(account)
            }
        }

        /**
         * Reached through fetchCard(); the card, or null, is returned and also handed to
         * telemetry.
         */
        @JvmStatic
        fun fetchCardAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val card = getSelectedPaymentCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, card)
            }
            return card
        }

        /**
         * Reached through onDeleteDialogClick, the account delete button; resetView refreshes the
         * header views and selectCard then expires the account.
         */
        @JvmStatic
        fun onDeleteConfirmed(fragment: PaymentMethodsFragment, position: Int, dialog: DialogInterface, which: Int, point: JoinPoint) {
            // The dialog is dismissed and the list refreshed before position is selected, so
            // position applies to the refreshed list.
            dialog.dismiss()
            fragment.resetView()
            fragment.selectCard(position)
        }

        /**
         * Reached through onItemViewClick; the click is reported with logClick rather than
         * logMethod.
         */
        @JvmStatic
        fun handleItemClickAdvice(
            fragment: PaymentMethodsFragment, view: View, i: Int, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            onRemovePaymentMethod(fragment, view, i, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackPaymentMethodSelectionAdvice(
            fragment: PaymentMethodsFragment, position: Int, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            trackPaymentMethodSelection(fragment, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun addWalletAccountsAdvice(
            fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            addWalletAccounts(fragment, wallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Handles the result codes of the PayPal flow.
        @JvmStatic
        fun handlePayPalResult(fragment: PaymentMethodsFragment, resultCode: Int, intent: Intent?, point: JoinPoint) {
            // Reached through processActivityResult for request 1004. Nothing happens for result
            // code 0 or a null intent. 5001 shows the PayPal SDK warning, 6001 is only logged,
            // 7001 looks up the stored exception under the addPayPalError key and shows the fraud
            // decline error when its code qualifies, 8001 passes the intent on as a
            // paypalRedirectResult, and other codes log defaultErrorMessage.
            if (resultCode != 0 && intent != null) {
                if (resultCode != 5001) {
                    if (resultCode != 6001) {
                        if (resultCode != 7001) {
                            if (resultCode != 8001) {
                                McDLog.debug("PaymentMethodsFragment", fragment.defaultErrorMessage)
                            } else {
                                fragment.handleRedirectResult("paypalRedirectResult", intent)
                            }
                        } else {
                            val intExtra = intent.getIntExtra("addPayPalError", -1)
                            // The stored object must be a non-null McDException; null or any other
                            // type throws at the cast.
                            if (PaymentUtils.isFraudDecline((DataPassUtils.getInstance().getData(intExtra) as McDException).errorCode)) {
                                (fragment.getHostActivity() as BaseActivity)
                                    .showErrorNotification(
                                        R.string.fraud_card_registration_decline, false, true, null,
                                        AlertType.ERROR
                                    )
                            }
                        }
                    } else {
                        McDLog.debug("PaymentMethodsFragment", "Handle PayPal Cancel Code = 6001")
                    }
                } else {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.payment_paypal_sdk_error, false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun onDeleteConfirmedAdvice(
            fragment: PaymentMethodsFragment, position: Int, dialog: DialogInterface, which: Int, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            onDeleteConfirmed(fragment, position, dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Dispatches onClick by view id. Adding a card needs a connection; the Klarna cell records
         * the tap, shows the spinner and lets the presenter start the Klarna flow; the PayPal cell
         * records analytics and launches the PayPal handler; the linked payment cell opens that
         * section; Google Pay sets its cache flag and returns the selection, but only in the
         * basket or cash-restricted flow.
         */
        @JvmStatic
        fun handleClick(fragment: PaymentMethodsFragment, view: View, point: JoinPoint) {
            if (view.id == R.id.paymentMethodAddPaymentViewTap) {
                if (fragment.isConnected()) {
                    fragment.startAddCardFlow()
                }
            } else if (view.id == R.id.paymentMethodEditButton) {
                fragment.toggleEdit()
            } else if (view.id == R.id.paymentMethodAddKlarnaViewTap) {
                fragment.klarnaPayNow()
                fragment.showSpinner()
                fragment.presenter!!.startKlarnaFlow(fragment.getHostActivity(), fragment.fromBasket, fragment.isCashRestricted)
            } else if (view.id == R.id.paymentMethodAddPaypalViewTap) {
                fragment.trackFragmentEvent()
                fragment.trackAddPaymentMethodAnalytics()
                fragment.launchPaypalAccountHandler()
            } else if (view.id == R.id.paymentMethodAddVenmoViewTap) {
                // invokeAdvisedAction sets the Venmo content name and, through clearCards,
                // launches the Venmo account handler; the add-method analytics then run twice.
                fragment.invokeAdvisedAction()
                fragment.trackAddPaymentMethodAnalytics()
                fragment.trackAddPaymentMethodAnalytics()
            } else if (view.id == R.id.paymentMethodLPMethodCellView) {
                fragment.showSavedCardsSection()
            } else if (view.id == R.id.paymentMethodNativeCellView && (fragment.fromBasket || fragment.isCashRestricted)) {
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", true)
                fragment.proceedPayment()
            } else if (view.id == R.id.paymentMethodPrivacyStatementLink) {
                // The privacy statement URL comes from configuration and the California notice URL
                // from a string resource; only the latter also sends the privacy beacon. Both open
                // in a web fragment through selectItem.
                fragment.selectItem(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
            } else if (view.id == R.id.paymentMethodCaliforniaPrivacyNoticeLink) {
                fragment.selectItem(ApplicationContext.getContext().getString(R.string.california_notice_loyalty_url))
                AppCoreUtils.trackCCPABeaconForPayments("Account > Payment Method", "Account > Payment Method")
            }
        }

        /**
         * Reached through proceedPayment() from the Google Pay cell. Any selectedPaymentId other
         * than (-996).toString() is returned as a changed method through handleResultWithFlag, so
         * its index must point at a card; that exact id reloads the payment methods instead.
         */
        @JvmStatic
        fun applySelectedPayment(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (!fragment.selectedPaymentId.equals((-996).toString())) {
                fragment.handleResultWithFlag(PaymentUtils.getPaymentIndex(fragment.paymentItems, fragment.selectedPaymentId), Intent(), true)
            } else {
                fragment.presenter!!.loadPaymentMethods()
            }
        }

        /**
         * Reached through startAddCardFlow(). At the configured card limit an alert explains the
         * limit, worded for ordering or for the account screen, and the flow stops; otherwise the
         * add-card beacon is sent and the presenter launches the add-card screen with the last
         * argument false.
         */
        @JvmStatic
        fun addNewCard(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (fragment.isPaymentCardLimitReached()) {
                AppDialogUtils.showAlert(
                    fragment.getHostActivity(), "",
                    if (fragment.fromBasket) fragment.getHostActivity().getString(R.string.ordering_payment_card_limit)
                    else fragment.getHostActivity().getString(R.string.account_payment_card_limit)
                )
                return
            }
            AnalyticsHelper.getInstance().trackBeacon("Add Credit Card", "Account Settings", "Ordering > Payments", "215")
            fragment.presenter!!.launchAddCard(
                fragment.newCardProviderConfig, fragment.getHostActivity(), fragment.fromBasket,
                fragment.isCashRestricted, fragment.previousCardCount, false
            )
            AppCoreUtils.recordBreadCrumbForPaymentCard("Add New Credit Card", null)
        }

        @JvmStatic
        fun handlePayPalResultAdvice(
            fragment: PaymentMethodsFragment, resultCode: Int, intent: Intent?, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            handlePayPalResult(fragment, resultCode, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Static because the keep buttons of both delete dialogs share it; it only cancels the
         * dialog, through cancelDialogAdvice.
         */
        @JvmStatic
        fun onCancelDialogClick(dialog: DialogInterface, which: Int) {
            val point = Factory.makeJP(cancelDialogStaticPart, null, null, dialog, Conversions.intObject(which))
            cancelDialogAdvice(dialog, which, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun handleClickAdvice(
            fragment: PaymentMethodsFragment, view: View, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleClick(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applySelectedPaymentAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applySelectedPayment(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Without a card the native payment method becomes the default.
        @JvmStatic
        fun saveDefaultPayment(fragment: PaymentMethodsFragment, card: PaymentCard?, paymentId: String?, isPrimaryPayment: Boolean, point: JoinPoint) {
            // Reached through saveDefaultPayment from onDefaultPaymentChange; offline nothing
            // happens. The spinner starts in both branches and the no-card branch stops it again
            // at once. DefaultPaymentListener receives the outcome of the card request together
            // with paymentId.
            if (fragment.isConnected()) {
                fragment.showSpinner()
                if (card != null) {
                    val info = DefaultPaymentInfo()
                    info.setNickName(card.nickName)
                    info.setCustomerPaymentMethodId(card.customerPaymentMethodId)
                    // isPrimaryPayment sets only the linked-payment preference. isPreferred is
                    // copied from the card unchanged, and paymentId goes to the listener, not into
                    // the request.
                    info.setPreferredForLinkedPayment(isPrimaryPayment)
                    info.setPreferred(card.isPreferred)
                    info.setStoredPaymentId(card.storedPaymentId)
                    fragment.cardOperation!!.updateDefaultPayment(info, DefaultPaymentListener(fragment, paymentId))
                } else {
                    fragment.refreshAccountSection()
                    PaymentUtils.setNativePaymentPreferred(true)
                    PaymentUtils.setNativePaymentSelected(true)
                    fragment.refreshLinkedPaymentSection()
                }
            }
        }

        /**
         * Reached through handleRedirectResult(id, intent) after a PayPal, Venmo or Klarna
         * redirect. In the basket flow the redirect becomes accounts through handleKeyedResult,
         * which may already finish the activity; the spinner then starts, the selection is
         * reconciled and payment methods reload.
         */
        @JvmStatic
        fun handleRedirectResult(fragment: PaymentMethodsFragment, resultKey: String, intent: Intent?, point: JoinPoint) {
            // The intent extra is read under resultKey itself, with -1 when it is absent.
            // The else branch also runs when the screen came from the basket but the intent is
            // null.
            if (fragment.fromBasket && intent != null) {
                fragment.handleKeyedResult(resultKey, intent.getIntExtra(resultKey, -1), intent)
                fragment.showSpinner()
                fragment.resolveSelectedPayment()
                fragment.presenter!!.loadPaymentMethods()
            } else {
                // Outside the basket flow the list reloads through updateCashOption(false), and a
                // success notice names the provider whose account was added; any other key shows
                // no notice.
                fragment.updateCashOption(false)
                if ("klarnaRedirectResult" == resultKey) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.Klarna_added, false, false, AlertType.SUCCESS)
                } else if ("paypalRedirectResult" == resultKey) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.paypal_account_added, false, false, AlertType.SUCCESS)
                } else if ("venmoRedirectResult" == resultKey) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.venmo_account_added, false, false, AlertType.SUCCESS)
                }
            }
        }

        @JvmStatic
        fun addNewCardAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            addNewCard(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun cancelDialog(dialog: DialogInterface, which: Int, point: JoinPoint) {
            dialog.cancel()
        }

        /**
         * Builds the screen's view and fragment state; onCreateView reaches this first, so every
         * other step can rely on what it sets up.
         */
        @JvmStatic
        fun createView(
            fragment: PaymentMethodsFragment, inflater: LayoutInflater, group: ViewGroup?,
            bundle: Bundle?, point: JoinPoint
        ): View {
            // readArguments must come first, because bindViews and the bind steps below read
            // fromBasket, isCashRestricted and cashPaymentMode.
            fragment.readArguments()
            PerfAnalyticsInteractor.getInstance().startSession(
                "Payment Methods Screen",
                true,
                "firstMeaningfulDisplay",
                "firstMeaningfulInteraction"
            )
            // cardOperation and presenter exist before bindViews, so resolveSelectedPayment and
            // checkEligibility can use them with !!.
            fragment.cardOperation = PaymentCardOperationImpl()
            fragment.presenter = PaymentMethodsPresenterImpl(fragment)
            fragment.analyticsHelper = AnalyticsHelper.getInstance()
            fragment.requestCode = 1000
            // Inflated without attaching; the returned view is attached by the fragment manager.
            val view: View = inflater.inflate(R.layout.fragment_payment_methods, group, false)
            (fragment.getHostActivity() as BaseActivity).showToolBarBackBtn()
            (fragment.getHostActivity() as BaseActivity).showHideArchusIcon(true)
            // Empty lists before bindViews: resolveSelectedPayment and updateLinkedPaymentCard
            // read these lateinit lists, which would throw if still unassigned.
            fragment.paymentCards = ArrayList()
            fragment.paymentAccounts = ArrayList()
            fragment.paymentItems = ArrayList()
            fragment.bindViews(view)
            fragment.setupAddCardView(view)
            fragment.bindKlarnaTap(view)
            fragment.bindPaypalTap(view)
            fragment.bindVenmoTap(view)
            fragment.setupPrivacyLinks(view)
            // Runs last so the add-card row and its disabled notice, bound above, exist when their
            // state is set.
            fragment.checkEligibility()
            return view
        }

        @JvmStatic
        fun saveDefaultPaymentAdvice(
            fragment: PaymentMethodsFragment, card: PaymentCard?, paymentId: String?, isPrimaryPayment: Boolean,
            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            saveDefaultPayment(fragment, card, paymentId, isPrimaryPayment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleRedirectResultAdvice(
            fragment: PaymentMethodsFragment, resultKey: String, intent: Intent?, point: JoinPoint,
            logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleRedirectResult(fragment, resultKey, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Switches the edit button between "edit" and "done" and updates the list accordingly.
        @JvmStatic
        fun toggleEditMode(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // The button's current text decides the mode: the edit string switches to done and
            // turns editing on, any other text switches back to edit and turns editing off.
            // Example: text Done becomes Edit with editing false. The adapter, when one exists, is
            // given the new mode and redrawn.
            val s = fragment.mPaymentEdit!!.text.toString()
            val edit = R.string.edit
            if (s == fragment.getString(edit)) {
                val mPaymentEdit: TextView = fragment.mPaymentEdit!!
                val commonDone = R.string.common_done
                mPaymentEdit.text = fragment.getString(commonDone)
                fragment.mPaymentEdit!!.contentDescription = fragment.getString(commonDone)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPaymentEdit)
                AccessibilityUtil.changeAccessibilityDoubleTapAction(
                    fragment.mPaymentEdit,
                    fragment.getString(com.ralnotra.order.R.string.acs_menu_wall_activate)
                )
                fragment.presenter!!.setPaymentEditing(true)
                fragment.analyticsHelper.trackBeacon("Edit", "Account Settings", "Ordering > Payments", "317")
            } else {
                fragment.mPaymentEdit!!.text = fragment.getString(edit)
                fragment.mPaymentEdit!!.contentDescription = fragment.getString(edit)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPaymentEdit)
                AccessibilityUtil.changeAccessibilityDoubleTapAction(
                    fragment.mPaymentEdit,
                    fragment.getString(com.ralnotra.order.R.string.acs_menu_wall_activate)
                )
                fragment.presenter!!.setPaymentEditing(false)
            }
            val adapter = fragment.cardListAdapter
            if (adapter != null) {
                adapter.setEditMode(fragment.presenter!!.isPaymentEditing())
                fragment.cardListAdapter!!.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun cancelDialogAdvice(
            dialog: DialogInterface, which: Int, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            cancelDialog(dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun createViewAdvice(
            fragment: PaymentMethodsFragment, inflater: LayoutInflater, group: ViewGroup?,
            bundle: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint
        ): Any? {
            val view = createView(fragment, inflater, group, bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun showPaymentView(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (!fragment.isPaymentEnabled()) {
                fragment.emptyStateView!!.visibility = View.VISIBLE
                PaymentUtils.setPaymentScreenState(PaymentUtils.PaymentScreenState.WITH_PAYMENT)
            }
        }

        // The id -999 stands for the currently selected card, which is then not marked as primary.
        @JvmStatic
        fun onDefaultPaymentChange(fragment: PaymentMethodsFragment, card: PaymentCard?, paymentId: String, point: JoinPoint) {
            // Reached through onPaymentCardClick. For (-999).toString(), the id that
            // showLinkedPaymentDialog gives its turn-off entry, the currently fetched card is
            // saved with isPrimaryPayment false, so its linked preference is sent as false; any
            // other id saves the given card with true. paymentId arrives through toString(), so a
            // null id becomes "null" and takes the second path.
            var paymentCard = card
            val isPrimaryPayment: Boolean
            if (paymentId == (-999).toString()) {
                val selectedCard = fragment.fetchCard()
                isPrimaryPayment = false
                paymentCard = selectedCard
            } else {
                isPrimaryPayment = true
            }
            fragment.saveDefaultPayment(paymentCard, paymentId, isPrimaryPayment)
        }

        /**
         * Reached through handlePaymentResult from the error branch of handleActivityResultBody.
         * 11002 shows nothing; any other code is tracked as an add-card error from the wallet and
         * shown with the intent's ERROR_MESSAGE, as a warning when CheckInFlowHelper lists the
         * code among the warning codes and as an error otherwise. The intent must be non-null.
         */
        @JvmStatic
        fun showErrorResult(fragment: PaymentMethodsFragment, resultCode: Int, intent: Intent?, point: JoinPoint) {
            val type = AlertType.ERROR
            if (resultCode != 11002) {
                val alertType = if (CheckInFlowHelper.isPaymentFailureErrorCodes(resultCode, AppCoreConstants.PAYMENT_WARNING_ERROR_CODES)) AlertType.WARNING
                else type
                fragment.addCardError(resultCode, true)
                val errorMessage = intent!!.getStringExtra("ERROR_MESSAGE")
                (fragment.getHostActivity() as BaseActivity).showErrorNotification(errorMessage, false, true, alertType)
            }
        }

        @JvmStatic
        fun toggleEditModeAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            toggleEditMode(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * releaseViews runs while the view still exists, before the base class tears it down.
         */
        @JvmStatic
        fun destroyView(fragment: PaymentMethodsFragment, point: JoinPoint) {
            fragment.releaseViews()
            fragment.superOnDestroyView()
        }

        @JvmStatic
        fun showPaymentViewAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            showPaymentView(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethod(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmField
        var cancelDialogClickStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var makeContentAccessibleStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var advisedActionStaticPart: JoinPoint.StaticPart? = null

        // Each advice runs the woven body, then reports the join point to the telemetry manager if one is available.

        @JvmStatic
        fun start3DSFlowAdvice(
            fragment: PaymentMethodsFragment, card: PaymentCard?, paymentData: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Reached through onPaymentCardClick; null paymentData becomes the text "null" before
            // onDefaultPaymentChange compares it.
            onDefaultPaymentChange(fragment, card, paymentData.toString(), joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through invokeAdvisedAction on a Venmo tap; clearCards then launches the Venmo
         * account handler.
         */
        @JvmStatic
        fun onVenmoSelectedBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            AnalyticsHelper.getInstance().setProperty("content.name", "Venmo")
            fragment.clearCards()
        }

        @JvmStatic
        fun deliverResultAdvice(
            fragment: PaymentMethodsFragment, resultCode: Int, data: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            showErrorResult(fragment, resultCode, data, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Card delete confirmed: the dialog is dismissed, the confirmation recorded in analytics,
         * and removeCard marks the card expired and asks the presenter to delete it.
         */
        @JvmStatic
        fun onDeleteConfirmedBody(
            fragment: PaymentMethodsFragment, position: Int, dialog: DialogInterface, which: Int,
            point: JoinPoint?
        ) {
            dialog.dismiss()
            fragment.confirmDelete()
            fragment.removeCard(position)
        }

        @JvmStatic
        fun performAdvisedTaskAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onVenmoSelectedBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onVenmoSelectedAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onVenmoSelectedBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through handleWallet(wallet). Runs the four provider helpers in order, and only
         * for a wallet with providers: Google Pay submission, the Venmo listener, PayPal wallet
         * processing and the Klarna cell.
         */
        @JvmStatic
        fun showPaymentWalletBody(fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint?) {
            if (AppCoreUtils.isNotEmpty(wallet.paymentProviders)) {
                fragment.handleGooglePayWallet(wallet)
                fragment.selectWallet(wallet)
                fragment.loadWallet(wallet)
                fragment.updateKlarnaVisibility(wallet)
            }
        }

        @JvmStatic
        fun onDeleteCardConfirmedAdvice(
            fragment: PaymentMethodsFragment, position: Int, dialog: DialogInterface, which: Int,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            onDeleteConfirmedBody(fragment, position, dialog, which, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through showHttpError while the activity is alive: the screen is marked as
         * loading, the indicator stops, and the bank data of listed accounts is requested again.
         */
        @JvmStatic
        fun onCardsLoadFailedBody(
            fragment: PaymentMethodsFragment, exception: McDException?, errorInfo: PerfHttpErrorInfo?,
            point: JoinPoint?
        ) {
            if (fragment.isActivityAlive()) {
                fragment.isLoading = true
                fragment.refreshAccountSection()
                fragment.updateRemovedAccountsUi()
                if (exception != null) {
                    fragment.showHttpError(exception, errorInfo)
                }
            }
        }

        /**
         * Reached through loadImage(view, schema); the icon resource comes from the payment module
         * for the card type, with 0 and null passed for its other two arguments.
         */
        @JvmStatic
        fun setCardIconBody(fragment: PaymentMethodsFragment, view: ImageView, cardType: String?, point: JoinPoint?) {
            view.setImageDrawable(
                fragment.mContext.getDrawable(
                    DataSourceHelper.getPaymentModuleInteractor().getPaymentIconResource(0, null, cardType)
                )
            )
        }

        /**
         * Mark the selected card as preferred for payment.
         * @param paymentId - stored payment id of the card
         */
        @JvmStatic
        fun markPreferredLinkedCardBody(fragment: PaymentMethodsFragment, paymentId: String?, point: JoinPoint?) {
            // Reached through showMessage(id). The first card whose stored id equals paymentId
            // gets the linked-payment flag and its id is kept in mCurrentPaymentId; other cards
            // keep their flags. paymentId!! is evaluated per card, so a null id throws only when
            // there is at least one card.
            for (card: PaymentCard in fragment.paymentCardsList) {
                if (paymentId!! == card.storedPaymentId) {
                    card.setPreferredForLinkedPayment(true)
                    fragment.mCurrentPaymentId = paymentId
                    break
                }
            }
        }

        /*
        Handle AddNewCardFragment onActivity result.
         */
        @JvmStatic
        fun handleCardAddResultBody(
            fragment: PaymentMethodsFragment, cards: List<PaymentCard>?, result: CardResult?,
            aData: Intent?, point: JoinPoint?
        ) {
            // Reached through handleCardListResult; a null or empty list changes nothing. Result
            // code 31082 only reports an updated card. Otherwise the cards are appended to
            // paymentCards, the count updated, returnNewCardResult may finish a basket flow, and
            // handleAddNewCardResult reports the outcome. Example: 2 stored cards plus 1 returned
            // gives current 3, and previous becomes 3 at the end.
            if (AppCoreUtils.isNotEmpty(cards)) {
                fragment.setLoadingVisible(false)
                if (result != null && result.resultCode == 31082) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.payment_card_updated, false, false, AlertType.SUCCESS)
                } else {
                    fragment.paymentCardsList.addAll(cards!!)
                    fragment.currentCardCount = fragment.paymentCardsList.size
                    fragment.returnNewCardResult(cards, aData)
                    fragment.handleAddNewCardResult()
                }
                (fragment.getHostActivity() as McDBaseActivity).resetAddNewCardSuccess()
                fragment.isLoading = false
                fragment.refreshAccountSection()
                if (fragment.isPaymentEnabled()) {
                    // The linked payment cell becomes visible only when linked payment is enabled.
                    fragment.mCardListLayout.setVisibility(View.VISIBLE)
                }
                fragment.mPreviousCardCount = fragment.currentCardCount
            }
        }

        @JvmStatic
        fun showPaymentWalletAdvice(
            fragment: PaymentMethodsFragment, wallet: PaymentWallet, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            showPaymentWalletBody(fragment, wallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCardsLoadFailedAdvice(
            fragment: PaymentMethodsFragment, exception: McDException?, errorInfo: PerfHttpErrorInfo?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            onCardsLoadFailedBody(fragment, exception, errorInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun setCardIconAdvice(
            fragment: PaymentMethodsFragment, view: ImageView, cardType: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setCardIconBody(fragment, view, cardType, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun markPreferredLinkedCardAdvice(
            fragment: PaymentMethodsFragment, paymentId: String?, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            markPreferredLinkedCardBody(fragment, paymentId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleCardAddResultAdvice(
            fragment: PaymentMethodsFragment, cards: List<PaymentCard>?, result: CardResult?, aData: Intent?,
            point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleCardAddResultBody(fragment, cards, result, aData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onCancelDialogClickBody(dialog: DialogInterface, id: Int, point: JoinPoint?) {
            dialog.cancel()
        }

        /**
         * Reached through showErrorMessage(McDException) and onServiceError, only while the
         * activity is alive. A non-null exception is shown as a localized warning, a null one goes
         * to the exception log, and the listed accounts' bank data is requested again either way.
         */
        @JvmStatic
        fun showCardErrorNotificationBody(fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?) {
            if (fragment.isActivityAlive()) {
                if (exception != null) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(
                            AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), false, true,
                            exception, AlertType.WARNING
                        )
                } else {
                    PerfAnalyticsInteractor.getInstance().logException(exception, "")
                }
                fragment.updateRemovedAccountsUi()
            }
        }

        /**
         * Reached through showErrorMessage(String); it records a back-end page alert and shows
         * nothing on screen.
         */
        @JvmStatic
        fun trackBackEndErrorBody(fragment: PaymentMethodsFragment, sourceForErrorTracking: String?, point: JoinPoint?) {
            AnalyticsHelper.getInstance().trackPageAlert("none", sourceForErrorTracking, "Back-End")
        }

        /**
         * Reached through selectWallet(wallet) from showPaymentWalletBody; the Venmo helper
         * reports to a VenmoWalletCallback holding this fragment and wallet.
         */
        @JvmStatic
        fun setupVenmoWalletBody(fragment: PaymentMethodsFragment, wallet: PaymentWallet?, point: JoinPoint?) {
            VenmoHelper.getInstance().setListener(VenmoWalletCallback(fragment, wallet))
        }

        @JvmStatic
        fun onCancelDialogClickAdvice(
            dialog: DialogInterface, id: Int, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onCancelDialogClickBody(dialog, id, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showCardErrorNotificationAdvice(
            fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            showCardErrorNotificationBody(fragment, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through refreshList(), after removing the last item emptied the list. The result
         * carries -1 as the method id, under CUSTOMER_PAYMENT_METHOD_ID in the basket flow and
         * under CURBSIDE_PAYMENT_CARD_ID with the cash flag false otherwise, and the activity
         * finishes with RESULT_OK.
         */
        @JvmStatic
        fun finishWithResultBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            val intent = Intent()
            if (fragment.mIsFromBasket) {
                intent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", -1)
            } else {
                intent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                intent.putExtra("CURBSIDE_PAYMENT_CARD_ID", -1)
            }
            fragment.getHostActivity().setResult(-1, intent)
            fragment.getHostActivity().finish()
        }

        @JvmStatic
        fun trackBackEndErrorAdvice(
            fragment: PaymentMethodsFragment, sourceForErrorTracking: String?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            trackBackEndErrorBody(fragment, sourceForErrorTracking, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through handleActivityResult for request 1002; aRequestCode carries the result
         * code. RESULT_OK (-1) with data reads the card list under the DataPassUtils key, hands it
         * on, then shows the spinner, reconciles the selection and reloads. -2 with data passes
         * its ERROR_CODE extra to showErrorResult. Anything else, a null intent included, only
         * records the screen view.
         */
        @JvmStatic
        fun handleActivityResultBody(fragment: PaymentMethodsFragment, aRequestCode: Int, aData: Intent?, point: JoinPoint?) {
            if (aRequestCode == -1 && aData != null) {
                val intExtra: Int = aData.getIntExtra("EXTRAS_PAYMENT_CARD_LIST", -1)
                var cards: List<PaymentCard>? = null
                var result: CardResult? = null
                try {
                    result = DataPassUtils.getInstance().getData(intExtra) as CardResult?
                    cards = fragment.cardsFromResult(result)
                } catch (e: ClassCastException) {
                    PerformanceAnalyticsHelper.getInstance().logException(e, null)
                }
                fragment.handleCardListResult(cards, result, aData)
                fragment.showSpinner()
                fragment.resolveSelectedPayment()
                fragment.mPresenter.loadPaymentMethods()
            } else if (aRequestCode == -2 && aData != null) {
                fragment.handlePaymentResult(aData.getIntExtra("ERROR_CODE", -1), aData)
            } else {
                fragment.clearSelection()
            }
        }

        @JvmStatic
        fun setupVenmoWalletAdvice(
            fragment: PaymentMethodsFragment, wallet: PaymentWallet?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            setupVenmoWalletBody(fragment, wallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onItemClickBody(
            fragment: PaymentMethodsFragment, aAdapterView: AdapterView<*>, aView: View?, aPosition: Int,
            aId: Long, point: JoinPoint?
        ) {
            if (aAdapterView.getId() == R.id.paymentMethodSavedCardsDisplay) {
                if (fragment.isAddCardPosition(aPosition)) {
                    //Disabled Card, it ignores the click.
                    AccessibilityUtil.say(fragment.getString(R.string.acs_card_disabled))
                    return
                }
                AppCoreUtils.recordBreadCrumbForPaymentCard("Selected Credit Card", null)
                val resultIntent = Intent()
                if (fragment.mIsCashRestricted) {
                    fragment.handleActivityResult(aPosition, resultIntent)
                } else {
                    fragment.handleWalletResult(aPosition, resultIntent)
                }
                fragment.onMethodSelection(aPosition)
            }
        }

        @JvmStatic
        fun finishWithResultAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            finishWithResultBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through handleError(e). The alert code is the exception's error code as text, or
         * an empty string for a null exception.
         */
        @JvmStatic
        fun trackLinkedPaymentUpdateErrorBody(fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?) {
            fragment.analyticsHelper.setProperty("page.pageName", "Account > Payment Method")
            fragment.analyticsHelper.setPageContext("Account > Payment Method", null)
            fragment.analyticsHelper.setProperty("event.name", "Account > Payment Method > Alert ")
            fragment.analyticsHelper.trackPageAlert(
                (if (exception != null) exception.errorCode else "").toString(),
                fragment.getStringSafely(R.string.linked_payment_update_error_msg), "Back-End"
            )
        }

        @JvmStatic
        fun handleActivityResultAdvice(
            fragment: PaymentMethodsFragment, aRequestCode: Int, aData: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleActivityResultBody(fragment, aRequestCode, aData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through makeContentAccessible, posted 7 seconds after onResume when
         * accessibility is on; mCashLayout is the PayPal add cell, which handleVenmoResultBody
         * takes out of accessibility while a Venmo result is handled.
         */
        @JvmStatic
        fun makeContentAccessibleBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mCashLayout)
        }

        @JvmStatic
        fun onItemClickAdvice(
            fragment: PaymentMethodsFragment, aAdapterView: AdapterView<*>, aView: View?, aPosition: Int,
            aId: Long, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            onItemClickBody(fragment, aAdapterView, aView, aPosition, aId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun trackLinkedPaymentUpdateErrorAdvice(
            fragment: PaymentMethodsFragment, exception: McDException?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            trackLinkedPaymentUpdateErrorBody(fragment, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through handleCardResult for request 1005. The PayPal cell is first taken out of
         * accessibility when accessibility is on. Nothing else happens for result code 0 or a null
         * intent; 5002 shows the Venmo SDK warning, 5003 the app-not-installed warning, 7002
         * checks the exception stored under addVenmoError for a fraud decline, 8002 passes the
         * intent on as a venmoRedirectResult, and other codes log defaultErrorMessage.
         */
        @JvmStatic
        fun handleVenmoResultBody(fragment: PaymentMethodsFragment, resultCode: Int, aData: Intent?, point: JoinPoint?) {
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.mCashLayout)
            }
            if (resultCode != 0 && aData != null) {
                if (resultCode != 5002) {
                    if (resultCode != 5003) {
                        if (resultCode != 7002) {
                            if (resultCode != 8002) {
                                McDLog.debug("PaymentMethodsFragment", fragment.defaultErrorMessage)
                            } else {
                                fragment.handleRedirectResult("venmoRedirectResult", aData)
                            }
                        } else {
                            val intExtra: Int = aData.getIntExtra("addVenmoError", -1)
                            if (PaymentUtils.isFraudDecline((DataPassUtils.getInstance().getData(intExtra) as McDException).errorCode)) {
                                (fragment.getHostActivity() as BaseActivity)
                                    .showErrorNotification(
                                        R.string.fraud_card_registration_decline, false, true, null,
                                        AlertType.ERROR
                                    )
                            }
                        }
                    } else {
                        (fragment.getHostActivity() as BaseActivity)
                            .showErrorNotification(
                                R.string.venmo_app_not_installed, false, true, null,
                                AlertType.WARNING
                            )
                    }
                } else {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(R.string.payment_venmo_sdk_error, false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun makeContentAccessibleAdvice(
            fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            makeContentAccessibleBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The base onPause runs first, then both performance sessions end, the screen session and
         * the add-card session.
         */
        @JvmStatic
        fun onPauseBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            fragment.superOnPause()
            PerfAnalyticsInteractor.getInstance().endSession("Payment Methods Screen")
            PerfAnalyticsInteractor.getInstance().endSession("newCreditCard")
        }

        /**
         * Reached through resetView() after an account delete is confirmed. The restriction note
         * and the saved-cards header swap by isCashRestricted, the basket layout is hidden in the
         * basket flow, and the header text is reset; both views must still be bound, or the !!
         * throws.
         */
        @JvmStatic
        fun updateHeaderVisibilityBody(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            fragment.mCashRestricted!!.setVisibility(if (fragment.mIsCashRestricted) View.VISIBLE else View.GONE)
            fragment.mSavedCardsHeader!!.setVisibility(if (fragment.mIsCashRestricted) View.GONE else View.VISIBLE)
            if (fragment.mIsFromBasket) {
                (fragment.getHostActivity() as McDBaseActivity).hideBasketLayout()
            }
            fragment.mSavedCardsHeader!!.setText(fragment.getString(R.string.account_payment_method))
        }

        /**
         * Reached through handleHttpError. Checked in order: service error 50062 shows the
         * connection warning; error codes 30967 and 30968 show the authentication failure; a fraud
         * decline shows the decline error; -14009 and -14010 show nothing; any other code shows
         * its localized message, which is also logged.
         */
        @JvmStatic
        fun showPaymentErrorBody(
            fragment: PaymentMethodsFragment, mcdException: McDException, errorInfo: PerfHttpErrorInfo?,
            point: JoinPoint?
        ) {
            if (mcdException.errorInfo != null && mcdException.errorInfo.serviceErrorCode == 50062) {
                (fragment.getHostActivity() as BaseActivity)
                    .showErrorNotification(R.string.payment_connect_error, false, true, errorInfo, AlertType.WARNING)
            } else if (mcdException.errorCode != 30967 && mcdException.errorCode != 30968) {
                if (PaymentUtils.isFraudDecline(mcdException.errorCode)) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(
                            R.string.fraud_card_registration_decline, false, true, errorInfo,
                            AlertType.ERROR
                        )
                } else if (mcdException.errorCode != -14009 && mcdException.errorCode != -14010) {
                    (fragment.getHostActivity() as BaseActivity)
                        .showErrorNotification(
                            AccountDataSourceConnector.getInstance().getLocalizedMessage(mcdException), false, true,
                            mcdException, AlertType.WARNING
                        )
                    PerfAnalyticsInteractor.getInstance().logException(mcdException, "")
                }
            } else {
                (fragment.getHostActivity() as BaseActivity)
                    .showErrorNotification(
                        R.string.payment_card_not_added_authentication_failure, false, true, errorInfo,
                        AlertType.WARNING
                    )
            }
        }

        @JvmStatic
        fun handleVenmoResultAdvice(
            fragment: PaymentMethodsFragment, resultCode: Int, aData: Intent?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            handleVenmoResultBody(fragment, resultCode, aData, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
        /**
         * Assigned in initJoinPoints; being lateinit, reading one before that throws
         * UninitializedPropertyAccessException rather than yielding null.
         */
        lateinit var removePaymentItemPoint: JoinPoint.StaticPart
        lateinit var showLinkedPaymentLayoutPoint: JoinPoint.StaticPart
        lateinit var resolveSelectedPaymentPoint: JoinPoint.StaticPart
        lateinit var setLoadingVisiblePoint: JoinPoint.StaticPart
        lateinit var showLinkedPaymentUpdateErrorPoint: JoinPoint.StaticPart
        lateinit var launchPaypalAccountHandlerPoint: JoinPoint.StaticPart
        lateinit var refreshPaymentMethodsPoint: JoinPoint.StaticPart
        lateinit var showAddPaymentDisclaimerPoint: JoinPoint.StaticPart
        lateinit var addPaymentAccountsPoint: JoinPoint.StaticPart
        lateinit var shouldShowCashOptionPoint: JoinPoint.StaticPart
        lateinit var setDefaultPaymentMethodPoint: JoinPoint.StaticPart
        lateinit var markCardPreferredPoint: JoinPoint.StaticPart
        lateinit var onPaymentErrorPoint: JoinPoint.StaticPart
        lateinit var markAccountPreferredPoint: JoinPoint.StaticPart
        lateinit var hideLoadingPoint: JoinPoint.StaticPart
        lateinit var googlePayAvailablePoint: JoinPoint.StaticPart

        /**
         * onPause's path; this advice reports with endTrace.
         */
        @JvmStatic
        fun traceCleanup(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            onPauseBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceReset(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            updateHeaderVisibilityBody(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached through confirmDelete() when a card delete is confirmed; records the delete
         * beacon and the confirm page values.
         */
        @JvmStatic
        fun trackDeleteConfirm(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            AnalyticsHelper.getInstance().setContentData(null, "Modal", null, null)
            fragment.analyticsHelper.trackBeacon("Delete", "Account Settings", "Ordering > Payments", "321")
            fragment.analyticsHelper.setPageValue("page.pageName", "Account > Payment Method > Delete Confirm")
            fragment.analyticsHelper.setPageValue("page.pageType", "Account > Payment Method")
        }

        @JvmStatic
        fun traceHttpError(fragment: PaymentMethodsFragment, e: McDException?, paymentErrorInfo: PerfHttpErrorInfo?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            showPaymentErrorBody(fragment, e!!, paymentErrorInfo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun refreshIfNotLoaded(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (!fragment.cardsLoaded) {
                fragment.setLoadingVisible(false)
                if (!fragment.isPaymentEnabled()) {
                    fragment.clearSelection()
                }
            }
        }

        @JvmStatic
        fun resumeScreen(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            fragment.superOnResume()
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                Handler(Looper.getMainLooper()).postDelayed({ fragment.makeContentAccessible() }, 7000L)
            }
            if (fragment.activity != null) {
                (fragment.activity as BaseActivity).setToolBarLeftIcon(com.ralnotra.mcdcoreapp.R.drawable.back)
            }
        }

        @JvmStatic
        fun traceDeleteConfirm(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            trackDeleteConfirm(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun handleAddCardResult(fragment: PaymentMethodsFragment, resultCode: Int, returnIntent: Intent?, point: JoinPoint?) {
            if (resultCode == -1 && returnIntent != null && returnIntent.getBooleanExtra("EXTRAS_IS_PAYMENT_SUCCESS", false)) {
                (fragment.activity as McDBaseActivity).setAddNewCardSuccess(true)
                if (fragment.fromBasket && returnIntent.hasExtra("CUSTOMER_PAYMENT_METHOD_ID")) {
                    returnIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                    returnIntent.putExtra("NEW_CARD_ADDED_SUCCESSFULLY", true)
                    fragment.activity!!.setResult(-1, returnIntent)
                    fragment.activity!!.finish()
                } else {
                    fragment.updateCashOption(true)
                }
            } else if (resultCode == 0 && returnIntent != null) {
                val paymentError: String? = returnIntent.getStringExtra("EXTRAS_PAYMENT_ERROR_MESSAGE")
                if (AppCoreUtils.isNotEmpty(paymentError)) {
                    (fragment.activity as BaseActivity).showErrorNotification(paymentError, false, true, AlertType.INFO)
                } else {
                    (fragment.activity as BaseActivity).showErrorNotification(fragment.getString(R.string.generic_error_message), false, true, AlertType.WARNING)
                }
            }
        }

        @JvmStatic
        fun traceRefreshIfNotLoaded(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            refreshIfNotLoaded(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceResumeScreen(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            resumeScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun returnSelectedAccount(fragment: PaymentMethodsFragment, payload: PaymentAccount, returnIntent: Intent, point: JoinPoint?) {
            returnIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
            returnIntent.putExtra("CURBSIDE_PAYMENT_CARD_ID", payload.getCustomerPaymentMethodId())
            fragment.activity!!.setResult(-1, returnIntent)
            fragment.activity!!.finish()
        }

        @JvmStatic
        fun submitGooglePayWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint?) {
            GooglePayHelper.getInstance().submitWallet(paymentWallet, fragment.activity!!.getApplicationContext(), true, GooglePayWalletCallback(fragment))
        }

        @JvmStatic
        fun traceAddCardResult(fragment: PaymentMethodsFragment, resultCode: Int, returnIntent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            handleAddCardResult(fragment, resultCode, returnIntent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun startKlarnaAccount(fragment: PaymentMethodsFragment, intent: Intent?, point: JoinPoint?) {
            DataSourceHelper.getPaymentModuleInteractor().launchAccountHandler("KLARNA_ACCOUNT_HANDLER", intent, fragment, 1003, true)
        }

        @JvmStatic
        fun startScreen(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            fragment.superOnStart()
            PerfAnalyticsInteractor.getInstance().recordMetric("Payment Methods Screen", "firstMeaningfulDisplay")
        }

        @JvmStatic
        fun traceReturnSelectedAccount(fragment: PaymentMethodsFragment, payload: PaymentAccount, returnIntent: Intent, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            returnSelectedAccount(fragment, payload, returnIntent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun showLinkedPaymentEmptyState(fragment: PaymentMethodsFragment, point: JoinPoint?) {
            if (AppCoreUtils.isEmpty(fragment.paymentItems) && fragment.isPaymentEnabled()) {
                fragment.setLoadingVisible(false)
                fragment.cardListLayout.setVisibility(8)
                fragment.linkedPaymentContainer.setVisibility(0)
                fragment.mLinkedPaymentHeader.setText(fragment.getString(R.string.linked_payment_heading))
                fragment.mLinkedPaymentSubHeader.setText(if (ArchPassUtil.shouldShowLoyaltyPass()) fragment.getString(R.string.googlepay_cant_used_loyalty) else fragment.getString(R.string.googlepay_cant_used))
            }
        }

        @JvmStatic
        fun traceSubmitGooglePayWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            submitGooglePayWallet(fragment, paymentWallet, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceStartKlarnaAccount(fragment: PaymentMethodsFragment, intent: Intent?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startKlarnaAccount(fragment, intent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun traceStartScreen(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            startScreen(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.endTrace(joinPoint, 0L, 0L, null)
            }
            return null
        }
        lateinit var selectCardPart: JoinPoint.StaticPart
        lateinit var confirmDeletePart: JoinPoint.StaticPart
        lateinit var removeCardPart: JoinPoint.StaticPart
        lateinit var onKlarnaAccountPart: JoinPoint.StaticPart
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

        @JvmStatic
        fun callTrackFragmentEvent(fragment: PaymentMethodsFragment) {
            fragment.trackFragmentEvent()
        }

        @JvmStatic
        fun callReloadPaymentMethods(fragment: PaymentMethodsFragment) {
            fragment.launchPaypalAccountHandler()
        }

        @JvmStatic
        fun callHandleActivityResultIntent(fragment: PaymentMethodsFragment, position: Int, intent: Intent?) {
            fragment.handleCardActivityResult(position, intent)
        }

        @JvmStatic
        fun callHandlePaymentError(fragment: PaymentMethodsFragment, e: McDException?) {
            fragment.showErrorMessage(e)
        }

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
            fragment.updatePaymentState()
        }

        @JvmStatic
        fun callShowMessage(fragment: PaymentMethodsFragment, message: String?) {
            fragment.showMessage(message)
        }

        init {
            // initJoinPoints() runs once, when the companion object is first initialized, before any
            // join point descriptor is read; it stands last, after the descriptors' own
            // initializers (which would set them back to null).
            initJoinPoints()
        }
    }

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

    lateinit var paymentItems: MutableList<Any?>

    @JvmField
    var cardListAdapter: PaymentCardListAdapter? = null

    lateinit var emptyStateView: View

    @JvmField
    var fromBasket: Boolean = false

    @JvmField
    var fromReviewAndPay: Boolean = false

    @JvmField
    var isCashRestricted: Boolean = false

    var addCardDisabledLayout: LinearLayout get() = adyenErrorLayout; set(value) { adyenErrorLayout = value }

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
    var cardIds: List<Int>? = null

    @JvmField
    var newCardProviderConfig: PaymentProviderConfig? = null

	lateinit var cardListLayout: RelativeLayout
	var selectedLinkedPaymentId: String? = null
	lateinit var linkedPaymentCardImage: ImageView
	lateinit var cardsLayout: RelativeLayout
	lateinit var googlePayCellView: RelativeLayout
	lateinit var paymentAccounts: MutableList<PaymentAccount>
	lateinit var adyenErrorLayout: LinearLayout
	var cardCount: Int = 0
	var paymentCardOperation: PaymentCardOperationImpl? get() = cardOperation; set(value) { cardOperation = value }
	var cashPaymentMode: Int = 0

    var notificationResId: Int = 0
    /** The notes (texts under the list) handed to the screen. */
    @JvmField var notes: List<TextView>? = null

    /** The add-card screen (isNew) or the same screen for a stored card, opened for a result. */
    private fun editCardInstance(isNew: Boolean): Intent =
        Intent(activity, com.ralnotra.payments.ui.activity.AdyenCardActivity::class.java).putExtra("IS_NEW_CARD", isNew)
    var defaultErrorMessage = "Handle default Error if any"

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (isActivityAlive()) {
            this.refreshAccountSection()
            val result = Intent()
            if (position >= paymentItems.size) {
                // The cash row, after the cards and accounts: paid at the restaurant.
                handleWalletResult(position, result)
            } else if (paymentItems[position] is PaymentCard) {
                handleResultWithFlag(position, result, false)
            } else {
                    if (paymentItems[position] is PaymentAccount) {
                            selectPaymentAccount(position, result)
                    }
                }
            }
        }

    private fun handleResultWithFlag(id: Int, result: Intent, paymentMethodChanged: Boolean) {
        val cardType = resources.getStringArray(R.array.booleanOptions)
        val primaryCard = AppCoreUtils.checkStringEquality((paymentItems[id] as PaymentCard).getIsPrimaryCard())
        AnalyticsHelper.getInstance().trackEvent("checklist " + "Default Credit Card Used : " + cardType[if (primaryCard) 0 else 1],
            AppCoreConstants.EVENT_ACTION, AppCoreConstants.MCORDER_CATEGORY, AppCoreConstants.LABEL_ECOMMERCE_BEACONS)
        result.putExtra(AppCoreConstants.CUSTOMER_PAYMENT_METHOD_ID, (paymentItems[id] as PaymentCard).getCustomerPaymentMethodId())
        result.putExtra(AppCoreConstants.PAYMENT_METHOD_CHANGED, paymentMethodChanged)
        activity!!.setResult(Activity.RESULT_OK, result)
        activity!!.finish()
    }

    @PerformanceTelemetry
    fun onPaymentCardSelectedBody(position: Int, intent: Intent) {
        if (isActivityAlive()) {
            this.refreshAccountSection()
            if (isCashRestricted) {
                setCardResultAndFinish(paymentItems[position] as PaymentCard, intent)
            } else {
                intent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", (paymentItems[position] as PaymentCard).getCustomerPaymentMethodId())
                activity!!.setResult(Activity.RESULT_OK, intent)
                activity!!.finish()
            }
        }
    }

    @PerformanceTelemetry
    fun onPaymentItemSelected(position: Int, intent: Intent) {
        if (paymentItems[position] is PaymentCard) {
            handleResultWithFlag(position, intent, false)
        } else if (paymentItems[position] is PaymentAccount) {
            selectPaymentAccount(position, intent)
        }
    }

    fun onRefreshPayments() {
        this.updateCashOption(true)
    }

    @PerformanceTelemetry
    fun deletePaymentItem(position: Int) {
        presenter!!.deletePaymentMethod(position, paymentItems)
    }

    @PerformanceTelemetry
    fun onKlarnaPayNow() {
        AnalyticsHelper.getInstance().setAnalyticsData("content.name", "KlarnaPayNow")
        this.updateRemovedAccountsUi()
    }

    @PerformanceTelemetry
    fun onBnplSelected(accountCode: String, pendingToken: String?) {
        this.openPaymentMethodSheet()
    }

    @PerformanceTelemetry
    fun getPaymentAccounts(item: AccountRedirectResult?): List<PaymentAccount>? = item?.paymentAccounts

    @PerformanceTelemetry
    fun getKlarnaPaymentAccounts(item: KlarnaRedirectResult?): List<PaymentAccount>? {
        return item?.paymentAccounts
    }

    @PerformanceTelemetry
    fun refreshIfSelectedBody(accountCode: String) {
        if (this.isPaymentEnabled() && selectedPaymentId.equals(accountCode)) {
            this.openPaymentMethodSheet()
        }
    }

    @PerformanceTelemetry
    fun updateBasketTotal() {
        // Nothing to update here
    }

    @PerformanceTelemetry
    fun showPaymentError(e: McDException?) {
        if (isActivityAlive()) {
            if (e != null) {
                this.refreshAccountSection()
                (activity as BaseActivity).showErrorNotification(McDMiddlewareError.getLocalizedMessage(e), false, true, e, AlertType.ERROR)
            } else {
                PerfAnalyticsInteractor.getInstance().recordError(e, "")
            }
        }
    }

    @PerformanceTelemetry
    fun showPaymentCardSaved() {
        if (this.currentCardCount > this.previousCardCount) {
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Account > Payment Method")
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Account > Payment Method")
            AnalyticsHelper.getInstance().setContentData("Account > Add Card", null, null, null)
            AnalyticsHelper.getInstance().setPageContext("Account > Payment Method", null)
            AnalyticsHelper.getInstance().trackBeacon("Form Success", "Account Settings", "Ordering > Payments", "219")
            val appConfigurationManager = AppConfigurationManager.getInstance()
            val activity = this.activity as BaseActivity
            if (appConfigurationManager.getBooleanForKey("user_interface.card_added_popup.enabled")) {
                activity.showErrorNotification(this.getString(com.ralnotra.payments.R.string.payment_card_added), false, false, notificationResId, 0, null, AlertType.SUCCESS)
            } else {
                activity.showErrorNotification(com.ralnotra.payments.R.string.payment_card_added, false, false, AlertType.SUCCESS)
            }
        } else {
            // handle the card update use case
            (this.activity as BaseActivity).showErrorNotification(com.ralnotra.payments.R.string.payment_card_updated, false, false, AlertType.SUCCESS)
        }
    }

    private fun getErrorCodeInt(errorCode: String?): Int {
        val errCodeInt: Int
        try {
            errCodeInt = errorCode!!.toInt()
        } catch (e: Exception) {
            return  -1
        }
        return errCodeInt
    }

    @PerformanceTelemetry
    private fun trackAddCardError(errorCode: Int, fromWallet: Boolean) {
        if (SiftHelper.getInstance().isSiftEnabled() && fromWallet) {
            if (CheckInFlowHelper.isPaymentFailureErrorCodes(errorCode, AppCoreConstants.PAYMENT_FAILURE_ERROR_CODES)) {
               AnalyticsHelper.getSiftInstance().trackSiftResult("Fail")
            } else {
                AnalyticsHelper.getSiftInstance().trackSiftResult("Pass")
            }
        }
        AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Account > Payment Method")
        AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Account > Payment Method")
        AnalyticsHelper.getInstance().setPageContext("Account > Payment Method", null)
        AnalyticsHelper.getInstance().setContentData("Account > Add Card", null, null, null)
        AnalyticsHelper.getInstance().trackBeacon("Form Error", "Account Settings", "Ordering > Payments", "218")
    }

    fun showAddCardError(error: String?, isFromAddCardWallet: Boolean) {
        if (error.isNullOrEmpty()) return
        this.trackAddCardError(getErrorCodeInt(error), isFromAddCardWallet)
        refreshAccountSection()
        (activity as? BaseActivity?)?.showErrorNotification(error, false, true, AlertType.ERROR)
    }

    /**
     * Launches a bottom dialog with values of the card accepted by the runtime(OEMPay).
     */
    fun openPaymentMethodSheet() {
        val dialog = LinkedPaymentBottomSheetDialog.newInstance(ArrayList<OemPayCard>())
        dialog.show(fragmentManager, TAG)
    }

    fun selectLinkedPayment(selectedPosition: Int) {
    }

    @PerformanceTelemetry
    fun showActivityIndicator() {
        updateCashOption(true)
    }

    @PerformanceTelemetry
    fun hideActivityIndicator() {
        refreshAccountSection()
    }

    fun onAddPaymentButtonClick(v: View) {
      if (v.id == R.id.btn_add_payment) {
            val paymentType = PaymentUtils.getPaymentProviderConfigs()
            presenter!!.launchAddPaymentMethod(paymentType, activity!!.applicationContext)
     }
    }

    @PerformanceTelemetry
    private fun returnNewCardResultBody(paymentList: List<PaymentCard>, resultIntent: Intent) {
        try {
            if ((AppCoreUtils.isNotEmpty(paymentList) && fromBasket) && currentCardCount > previousCardCount) {
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", false)
                paymentItems.clear()
                paymentItems.addAll(paymentList)
                val paymentCard = paymentList[paymentList.size - 1]
                resultIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
                resultIntent.putExtra("NEW_CARD_ADDED_SUCCESSFULLY", true)
                resultIntent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", paymentCard.getCustomerPaymentMethodId())
                handleResultWithFlag(paymentItems.size - 1, resultIntent, false)
                activity!!.setResult(Activity.RESULT_OK, resultIntent)
                activity!!.finish()
            }
        } catch (e: Exception) {
            McDLog.error(TAG, defaultErrorMessage)
        }
    }

    @PerformanceTelemetry
    fun showErrorNotification(error: String?) {
        refreshAccountSection()
        (activity as? BaseActivity?)?.showErrorNotification(error, false, true, AlertType.ERROR)
    }

    @PerformanceTelemetry
    fun showErrorNotification(error: McDException?) {
        refreshAccountSection()
        (activity as? BaseActivity?)?.showErrorNotification(error?.let { McDMiddlewareError.getLocalizedMessage(it) }, false, true, AlertType.ERROR)
    }

    @PerformanceTelemetry
    fun getAddCardIntent(): Intent {
        return editCardInstance(true)
    }

    @PerformanceTelemetry
    fun getEditCardIntent(): Intent {
        return editCardInstance(false)
    }

    @PerformanceTelemetry
    fun setMaxBankAccountMessage() {
        mMarketConfigCopyText.setText(com.ralnotra.payments.R.string.number_bank_account_message)
    }

    @PerformanceTelemetry
    fun setMaxPaymentCardsMessage() {
        mMarketConfigCopyText.setText(com.ralnotra.payments.R.string.number_card_message)
    }

    @PerformanceTelemetry
    fun setMessage(message: String) {
        mMarketConfigCopyText.setText(message)
    }

    @PerformanceTelemetry
    fun isPaymentCardLimitReached(): Boolean {
        if (AppConfigurationManager.getInstance().getBooleanForKey("payment.maxPaymentCardsLimitationEnabled")) {
            val cards = paymentCards
            if (cards != null && cards.size >= PaymentUtils.getMaxPaymentCardsLimit()) {
                return true
            }
        }
        return false
    }

    @PerformanceTelemetry
    fun showErrorNotification(stringId: Int) {
        this.showErrorNotification(getStringSafely(stringId))
    }

    fun onBankAccountIntent(paymentAccount: PaymentAccount, intent: Intent) {
        if (isActivityAlive()) {
            presenter!!.handleBankAccountIntent(paymentAccount, intent)
        }
    }

    @PerformanceTelemetry
    private fun updateRemovedAccountsUi() {
        // Accounts are first copied into a separate list, so the reads run over a fixed set
        // even if paymentItems changes while getBankAccount runs.
        val paymentAccountsList = ArrayList<PaymentAccount>()
        if (AppCoreUtils.isNotEmpty(paymentItems)) {
            for (i in paymentItems.indices) {
                if (paymentItems[i] is PaymentAccount) {
                    paymentAccountsList.add((paymentItems[i] as PaymentAccount))
                }
            }
            for (paymentAccount in paymentAccountsList) {
                getBankAccount(paymentAccount.getBankId())
            }
        }
    }

    @PerformanceTelemetry
    fun hasCard(cardList: MutableList<Any>): Boolean {
        var hasPaymentCard = false
        for (i in cardList.indices) {
            if (cardList[i] is PaymentCard) {
                hasPaymentCard = true
                break
            }
        }
        if (!hasPaymentCard) {
            setMessage(getString(com.ralnotra.payments.R.string.no_card_message))
        }
        return hasPaymentCard
    }

    @PerformanceTelemetry
    fun deleteBankAccount(customerId: String, bankId: String) {
        AccountDataSourceFactory.getAccountDataSource().removeBankAccount(customerId, bankId)
    }

    @PerformanceTelemetry
    fun getBankAccount(bankId: String) {
        AccountDataSourceFactory.getAccountDataSource().getBankAccount(AppCoreConstants.ME, bankId)
    }

    fun onLaunchAddBankAccount(intent: Intent?, paymentAccount: PaymentAccount, isVerifyAccount: Boolean) {
        if (isActivityAlive()) {
            presenter!!.onLaunchAddBankAccount(intent, paymentAccount, isVerifyAccount)
        }
    }

    @PerformanceTelemetry
    fun setNotes(notes: List<TextView>?) {
        this.notes = notes
    }

    @PerformanceTelemetry
    fun sendEvents(adpiEventDispatcherBuilder: ADPIEventDispatcherBuilder) {
        adpiEventDispatcherBuilder.send(activity as BaseActivity)
    }

    @PerformanceTelemetry
    fun updateRegisteredUserBeacons() {
        trackAddPaymentMethodAnalytics()
    }

    @PerformanceTelemetry
    fun showExistingCcVaultErrorToast(displayMessage: String?) {
        val paymentMethodErrorToast = Toast.makeText(activity, displayMessage, Toast.LENGTH_SHORT)
        val toastView = paymentMethodErrorToast.view
        toastView?.background?.setColorFilter(ContextCompat.getColor(context!!, R.color.ds_color_ui_red), PorterDuff.Mode.SRC_IN)
        val text = toastView?.findViewById<TextView>(android.R.id.message)
        text?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        paymentMethodErrorToast.show()
    }

    @PerformanceTelemetry
    fun showAddPaymentMethod() {
        addPaymentTapLayout.setVisibility(View.VISIBLE)
    }

    @PerformanceTelemetry
    fun setFromReviewAndPayFlagTrue(fromOrderPayment: Boolean) {
        fromReviewAndPay = fromOrderPayment
    }

    @PerformanceTelemetry
    fun setFromBasketFlagTrue(fromBasket: Boolean) {
        this.fromBasket = fromBasket
    }

    @PerformanceTelemetry
    fun showErrorMessage() {
        addPaymentTapLayout.setVisibility(View.VISIBLE)
    }

    @PerformanceTelemetry
    fun isAddCardPosition(position: Int): Boolean {
        return fromReviewAndPay && isCardsVisible() && position == paymentItems.size
    }

    lateinit var analyticsHelper: AnalyticsHelper

    @JvmField
    var isLoading = false

    private fun onDeleteCardConfirm(position: Int, dialog: DialogInterface, id: Int) {
        val point = Factory.makeJP(deleteConfirmStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(position), dialog, Conversions.intObject(id)))
        onDeleteCardConfirmedAdvice(this, position, dialog, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    var requestCode = 0
    var isCashAvailable = false
    var isDefaultPaymentSet = false

    private fun onDeleteDialogClick(position: Int, dialog: DialogInterface, which: Int) {
        val point = Factory.makeJP(deleteDialogStaticPart, this, this, arrayOf<Any?>(Conversions.intObject(position), dialog, Conversions.intObject(which)))
        onDeleteConfirmedAdvice(this, position, dialog, which, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /* List Layout */
    var mCardListLayout: RelativeLayout get() = cardListLayout; set(value) { cardListLayout = value }
    var mCashLayout: RelativeLayout get() = cashLayout; set(value) { cashLayout = value }

    var mCurrentPaymentId: String? = null

    var paymentCardsList: MutableList<PaymentCard> get() = paymentCards; set(value) { paymentCards = value }

    var mIsFromBasket: Boolean get() = fromBasket; set(value) { fromBasket = value }

    var mIsCashRestricted: Boolean get() = isCashRestricted; set(value) { isCashRestricted = value }

    /**
     * Makes the Cash Layout accessible
     */
    private fun makeContentAccessible() {
        val point: JoinPoint = Factory.makeJP(makeContentAccessibleStaticPart, this, this)
        makeContentAccessibleAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun invokeAdvisedAction() {
        val point: JoinPoint = Factory.makeJP(advisedActionStaticPart, this, this)
        performAdvisedTaskAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateKlarnaVisibility(wallet: PaymentWallet?) {
        val point: JoinPoint = Factory.makeJP(handleKlarnaProviderPoint, this, this, wallet)
        updateKlarnaVisibilityAdvice(this, wallet!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun launchPaypalAccountHandler() {
        val point: JoinPoint = Factory.makeJP(launchPaypalAccountHandlerPoint, this, this)
        launchPaypalAccountHandlerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateLinkedPaymentCard() {
        val point: JoinPoint = Factory.makeJP(checkCardAndShowLPPoint, this, this)
        updateLinkedPaymentCardAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showHttpError(e: McDException?, info: PerfHttpErrorInfo?) {
        val point: JoinPoint = Factory.makeJP(onPaymentErrorPoint, this, this, e, info)
        onCardsLoadFailedAdvice(this, e, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupAddCardView(view: View?) {
        val point: JoinPoint = Factory.makeJP(cardClickPoint, this, this, view)
        setupAddCardViewAdvice(this, view!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun shouldShowCashOption(): Boolean {
        val point: JoinPoint = Factory.makeJP(shouldShowCashOptionPoint, this, this)
        return Conversions.booleanValue(shouldShowCashAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun handleActivityResult(resultCode: Int, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(activityResultPoint, this, this, Conversions.intObject(resultCode), intent)
        handleActivityResultAdvice(this, resultCode, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshPaymentMethods() {
        val point: JoinPoint = Factory.makeJP(refreshPaymentMethodsPoint, this, this)
        traceRefreshIfNotLoaded(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkPaymentAccounts(list: List<PaymentAccount>?): Boolean {
        val point: JoinPoint = Factory.makeJP(checkKlarnaAccountExistsPoint, this, this, list)
        return Conversions.booleanValue(hasKlarnaPayNowAccountAdvice(this, list, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun bindKlarnaTap(view: View?) {
        val point: JoinPoint = Factory.makeJP(deleteClickPoint, this, this, view)
        bindKlarnaTapAdvice(this, view!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAddNewCardResult() {
        val point: JoinPoint = Factory.makeJP(addFlowPoint, this, this)
        handleAddNewCardResultAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSavedCardsSection() {
        val point: JoinPoint = Factory.makeJP(hideLoadingPoint, this, this)
        showSavedCardsSectionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun markAccountPreferred(position: Int) {
        val point: JoinPoint = Factory.makeJP(markAccountPreferredPoint, this, this, Conversions.intObject(position))
        markAccountPreferredAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun populateCardList() {
        val point: JoinPoint = Factory.makeJP(deleteAccountPoint, this, this)
        populateCardListAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun releaseViews() {
        val point: JoinPoint = Factory.makeJP(cleanUpPoint, this, this)
        releaseViewsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindPaypalTap(view: View?) {
        val point: JoinPoint = Factory.makeJP(addCardClickPoint, this, this, view)
        bindPaypalTapAdvice(this, view!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showLinkedPaymentUpdateError(e: McDException?) {
        val point: JoinPoint = Factory.makeJP(showLinkedPaymentUpdateErrorPoint, this, this, e)
        showLinkedPaymentUpdateErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showLinkedPaymentDialog() {
        val point: JoinPoint = Factory.makeJP(clearAccountsPoint, this, this)
        showLinkedPaymentDialogAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun markCardPreferred(position: Int) {
        val point: JoinPoint = Factory.makeJP(markCardPreferredPoint, this, this, Conversions.intObject(position))
        markCardPreferredAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateSavedCardsVisibility() {
        val point: JoinPoint = Factory.makeJP(goBackPoint, this, this)
        updateCardsLayoutAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun trackAddPaymentMethodAnalytics() {
        val point: JoinPoint = Factory.makeJP(commonAnalyticsFieldsForBeaconPoint, this, this)
        trackPaymentMethodScreenAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindVenmoTap(view: View?) {
        val point: JoinPoint = Factory.makeJP(initAddVenmoViewsPoint, this, this, view)
        bindVenmoTapAdvice(this, view!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshLinkedPaymentSection() {
        val point: JoinPoint = Factory.makeJP(googlePayInfoPoint, this, this)
        refreshLinkedPaymentSectionAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyDefaultPayment(resultCode: Int, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(bankResultPoint, this, this, Conversions.intObject(resultCode), intent)
        applyDefaultPaymentAdvice(this, resultCode, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resolveSelectedPayment() {
        val point: JoinPoint = Factory.makeJP(resolveSelectedPaymentPoint, this, this)
        resolveSelectedPaymentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkEligibility() {
        val point: JoinPoint = Factory.makeJP(eligibilityPoint, this, this)
        updateLayoutEnabledAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLoadingVisible(visible: Boolean) {
        val point: JoinPoint = Factory.makeJP(setLoadingVisiblePoint, this, this, Conversions.booleanObject(visible))
        updateEmptyStateAdvice(this, visible, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupPrivacyLinks(view: View?) {
        val point: JoinPoint = Factory.makeJP(initPrivacyLinkPoint, this, this, view)
        setupPrivacyLinksAdvice(this, view!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPaymentTurnedOff() {
        val point: JoinPoint = Factory.makeJP(handleLpTurnOffUIPoint, this, this)
        showLinkedPaymentTurnedOffAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setDefaultPaymentMethod(resultCode: Int, intent: Intent?, enabled: Boolean) {
        val point: JoinPoint = Factory.makeJP(setDefaultPaymentMethodPoint, this, this, arrayOf<Any?>(Conversions.intObject(resultCode), intent, Conversions.booleanObject(enabled)))
        setDefaultPaymentMethodAdvice(this, resultCode, intent, enabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun removePaymentItem(position: Int) {
        val point: JoinPoint = Factory.makeJP(removePaymentItemPoint, this, this, Conversions.intObject(position))
        removePaymentItemAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun readArguments() {
        val point: JoinPoint = Factory.makeJP(disableAddPoint, this, this)
        readArgumentsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showAddPaymentDisclaimer() {
        val point: JoinPoint = Factory.makeJP(showAddPaymentDisclaimerPoint, this, this)
        showPaymentDisclaimerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindViews(view: View?) {
        val point: JoinPoint = Factory.makeJP(cardRowPoint, this, this, view)
        bindViewsAdvice(this, view!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectPaymentAccount(resultCode: Int, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(googlePayResultPoint, this, this, Conversions.intObject(resultCode), intent)
        selectPaymentAccountAdvice(this, resultCode, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addPaymentAccounts(list: List<PaymentAccount>?, intent: Intent?) {
        val point: JoinPoint = Factory.makeJP(addPaymentAccountsPoint, this, this, list, intent)
        addPaymentAccountsAdvice(this, list, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showLinkedPaymentLayout(mode: Int, showHeader: Boolean, showSubHeader: Boolean, showButton: Boolean) {
        val point: JoinPoint = Factory.makeJP(showLinkedPaymentLayoutPoint, this, this, arrayOf<Any?>(Conversions.intObject(mode), Conversions.booleanObject(showHeader), Conversions.booleanObject(showSubHeader), Conversions.booleanObject(showButton)))
        showLinkedPaymentLayoutAdvice(this, mode, showHeader, showSubHeader, showButton, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateCashOption(enabled: Boolean) {
        val point: JoinPoint = Factory.makeJP(cashOptionPoint, this, this, Conversions.booleanObject(enabled))
        trackUpdateWrapper(this, enabled, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshAccountSection() {
        val point: JoinPoint = Factory.makeJP(accountPart, this, this)
        trackSecondaryWrapper(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showErrorMessage(e: McDException?) {
        val point: JoinPoint = Factory.makeJP(handleMarkCardPreferredErrorPoint, this, this, e)
        showCardErrorNotificationAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
    @JvmField
    var paypalPublicKey: String? = null

    // Each method below builds its join point and runs its body through the logging aspect's around advice.
    fun returnNewCardResult(list: List<PaymentCard>?, intent: Intent?) {
        val point = Factory.makeJP(returnNewCardResultPart, this, this, list, intent)
        trackReturnNewCardResult(this, list, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshIfSelected(id: String?) {
        val point = Factory.makeJP(refreshIfSelectedPart, this, this, id)
        trackRefreshIfSelected(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun addCardError(position: Int, selected: Boolean) {
        val point = Factory.makeJP(addCardErrorPart, this, this, Conversions.intObject(position), Conversions.booleanObject(selected))
        trackAddCardErrorWrapper(this, position, selected, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun klarnaPayNow() {
        val point = Factory.makeJP(klarnaPayNowPart, this, this)
        trackKlarnaPayNowWrapper(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onPaymentCardSelected(position: Int, intent: Intent?) {
        val point = Factory.makeJP(onPaymentCardSelectedPart, this, this, Conversions.intObject(position), intent)
        trackOnPaymentCardSelected(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleCardActivityResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleCardActivityResultPart, this, this, Conversions.intObject(position), intent)
        onPaymentItemSelectedTraced(this, position, intent!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun deleteCard(position: Int) {
        val point = Factory.makeJP(deleteCardPart, this, this, Conversions.intObject(position))
        deletePaymentItemTraced(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNCHECKED_CAST")
    fun getKlarnaAccounts(result: KlarnaRedirectResult?): List<PaymentAccount>? {
        val point = Factory.makeJP(getKlarnaAccountsPart, this, this, result)
        return getKlarnaPaymentAccountsTraced(this, result, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<PaymentAccount>?
    }

    fun showCards(cards: List<PaymentCard>?) {
        val point = Factory.makeJP(showCardsPart, this, this, cards)
        trackPaymentSelectionTraced(this, cards!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun clearCards() {
        val point = Factory.makeJP(clearCardsPart, this, this)
        launchVenmoAccountHandlerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isCardsVisible(): Boolean {
        val point = Factory.makeJP(isCardsVisiblePart, this, this)
        return Conversions.booleanValue(isPresenterReadyTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    override fun startIntent(intent: Intent?) {
        val point = Factory.makeJP(onKlarnaAccountPart, this, this, intent)
        traceStartKlarnaAccount(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleWalletResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleWalletResultPart, this, this, Conversions.intObject(position), intent)
        selectPaymentItemTraced(this, position, intent!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun removeCard(position: Int) {
        val point = Factory.makeJP(removeCardPart, this, this, Conversions.intObject(position))
        expireCardTraced(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPaymentCardClick(card: PaymentCard?, cardId: String?) {
        val point = Factory.makeJP(onPaymentCardClickPart, this, this, card, cardId)
        start3DSFlowAdvice(this, card, cardId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Suppress("UNCHECKED_CAST")
    fun cardsFromResult(result: CardResult?): List<PaymentCard>? {
        val point = Factory.makeJP(cardsFromResultPart, this, this, result)
        return getPaymentCardsTraced(this, result, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as List<PaymentCard>?
    }

    fun clearSelection() {
        val point = Factory.makeJP(clearSelectionPart, this, this)
        trackPaymentMethodScreenAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(loadWalletPart, this, this, wallet)
        fetchPayPalWalletTraced(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isPaymentEnabled(): Boolean {
        val point = Factory.makeJP(isPaymentEnabledPart, this, this)
        return Conversions.booleanValue(isEligibleForLPViewTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun selectItem(id: String?) {
        val point = Factory.makeJP(selectItemPart, this, this, id)
        openWebFragmentTraced(this, id!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleKeyedResult(id: String?, position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleKeyedResultPart, this, this, arrayOf<Any?>(id, Conversions.intObject(position), intent))
        handleRedirectResultTraced(this, id!!, position, intent!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(updateWalletPart, this, this, wallet)
        addWalletAccountsAdvice(this, wallet!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectCard(position: Int) {
        val point = Factory.makeJP(selectCardPart, this, this, Conversions.intObject(position))
        expireAccountTraced(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun fetchCard(): PaymentCard? {
        val point = Factory.makeJP(fetchCardPart, this, this)
        return fetchCardAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as PaymentCard?
    }

    fun onMethodSelection(position: Int) {
        val point = Factory.makeJP(onMethodSelectionPart, this, this, Conversions.intObject(position))
        trackPaymentMethodSelectionAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onItemViewClick(view: View?, position: Int) {
        val point = Factory.makeJP(onItemViewClickPart, this, this, view, Conversions.intObject(position))
        handleItemClickAdvice(this, view!!, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun processActivityResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(processActivityResultPart, this, this, Conversions.intObject(position), intent)
        handlePayPalResultAdvice(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun proceedPayment() {
        val point = Factory.makeJP(proceedPaymentPart, this, this)
        applySelectedPaymentAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun startAddCardFlow() {
        val point = Factory.makeJP(startAddCardFlowPart, this, this)
        addNewCardAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun saveDefaultPayment(card: PaymentCard?, id: String?, selected: Boolean) {
        val point = Factory.makeJP(saveDefaultPaymentPart, this, this, arrayOf<Any?>(card, id, Conversions.booleanObject(selected)))
        saveDefaultPaymentAdvice(this, card, id, selected, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleRedirectResult(id: String?, intent: Intent?) {
        val point = Factory.makeJP(handleRedirectResultPart, this, this, id, intent)
        handleRedirectResultAdvice(this, id!!, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun toggleEdit() {
        val point = Factory.makeJP(toggleEditPart, this, this)
        toggleEditModeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showPaymentNotice() {
        val point = Factory.makeJP(showPaymentNoticePart, this, this)
        showPaymentViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onWalletSelected(wallet: PaymentWallet?) {
        val point = Factory.makeJP(updateWalletDataPart, this, this, wallet)
        applyWalletAdvice(this, wallet!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handlePaymentResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handlePaymentResultPart, this, this, Conversions.intObject(position), intent)
        deliverResultAdvice(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updatePaymentState() {
        val point = Factory.makeJP(updatePaymentStatePart, this, this)
        showLinkedPaymentEmptyStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(handleWalletPart, this, this, wallet)
        showPaymentWalletAdvice(this, wallet!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadImage(view: ImageView?, url: String?) {
        val point = Factory.makeJP(loadImagePart, this, this, view, url)
        setCardIconAdvice(this, view!!, url, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showMessage(message: String?) {
        val point = Factory.makeJP(showMessagePart, this, this, message)
        markPreferredLinkedCardAdvice(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleCardListResult(cards: List<PaymentCard>?, result: CardResult?, intent: Intent?) {
        val point = Factory.makeJP(handleCardListResultPart, this, this, arrayOf<Any?>(cards, result, intent))
        handleCardAddResultAdvice(this, cards, result, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val point = Factory.makeJP(onActivityResultPart, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        handleActivityResultDispatchTraced(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(v: View?) {
        val point = Factory.makeJP(onClickPart, this, this, v)
        handleClickAdvice(this, v!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return createViewAdvice(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewPart, this, this)
        trackOnDestroyView(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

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
        afterViewCreatedAdvice(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleError(e: McDException?) {
        val point = Factory.makeJP(handleErrorPart, this, this, e)
        trackLinkedPaymentUpdateErrorAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun showErrorMessage(message: String?) {
        val point = Factory.makeJP(showErrorMessagePart, this, this, message)
        trackBackEndErrorAdvice(this, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun selectWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(selectWalletPart, this, this, wallet)
        setupVenmoWalletAdvice(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshList() {
        val point = Factory.makeJP(refreshListPart, this, this)
        finishWithResultAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleCardResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleCardResultPart, this, this, Conversions.intObject(position), intent)
        handleVenmoResultAdvice(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAccountResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleAccountResultPart, this, this, Conversions.intObject(position), intent)
        selectPaymentAccountAdvice(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetView() {
        val point = Factory.makeJP(resetViewPart, this, this)
        traceReset(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleHttpError(e: McDException?, info: PerfHttpErrorInfo?) {
        val point = Factory.makeJP(handleHttpErrorPart, this, this, e, info)
        traceHttpError(this, e, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onItemSelected(item: Any?, position: Int) {
        val point = Factory.makeJP(handleCardRemovalResultPart, this, this, item, Conversions.intObject(position))
        handleCardRemovalAdvice(this, item, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun confirmDelete() {
        val point = Factory.makeJP(confirmDeletePart, this, this)
        traceDeleteConfirm(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSpinner() {
        val point = Factory.makeJP(showSpinnerPart, this, this)
        showSpinnerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAddCardResult(position: Int, intent: Intent?) {
        val point = Factory.makeJP(handleAddCardResultPart, this, this, Conversions.intObject(position), intent)
        traceAddCardResult(this, position, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun returnSelectedAccount(account: PaymentAccount?, intent: Intent?) {
        val point = Factory.makeJP(returnSelectedAccountPart, this, this, account, intent)
        traceReturnSelectedAccount(this, account!!, intent!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onServiceError(e: McDException?) {
        val point = Factory.makeJP(onServiceErrorPart, this, this, e)
        showCardErrorNotificationAdvice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleGooglePayWallet(wallet: PaymentWallet?) {
        val point = Factory.makeJP(handleGooglePayWalletPart, this, this, wallet)
        traceSubmitGooglePayWallet(this, wallet, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun trackFragmentEvent() {
        val point = Factory.makeJP(trackFragmentEventPart, this, this)
        trackPayPalContentTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updatePaymentEditVisibility() {
        val point = Factory.makeJP(updatePaymentEditVisibilityPart, this, this)
        updatePaymentEditVisibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setCardResultAndFinish(card: PaymentCard?, intent: Intent?) {
        val point = Factory.makeJP(setCardResultAndFinishPart, this, this, card, intent)
        setCardResultAndFinishAdvice(this, card!!, intent!!, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Super calls used by the woven advice bodies.
    private fun superOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    private fun `super$onActivityResult`(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun superOnDestroyView() {
        super.onDestroyView()
    }

    private fun superOnPause() {
        super.onPause()
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnStart() {
        super.onStart()
    }
}

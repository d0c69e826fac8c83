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

/**
 * Lists saved cards and other payment options. It hands the chosen card back to the calling
 * activity and shows which payment is linked.
 */
open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {
    lateinit var mAnalyticsHelper: AnalyticsHelper
    @JvmField var mFromBasket = false
    lateinit var mLinkedPaymentContainer: LinearLayout
    lateinit var mLinkedPaymentLayout: RelativeLayout
    @JvmField var mSelectedPaymentId: String? = null
    lateinit var mLinkedPaymentCardImage: ImageView
    @JvmField var mIsWalletRefreshed = false
    @JvmField var mPaypalPublicKey: String? = null
    @JvmField var mSelectedPosition = 0
    @JvmField var mFromReviewOrderAndPayment = false
    @JvmField var mIsMappedOrderPayment = false
    lateinit var mPaymentCardListView: ListView
    lateinit var mEmptyState: LinearLayout
    lateinit var mAddPaymentTapLayout: RelativeLayout
    lateinit var mKlarnaPayView: RelativeLayout
    lateinit var mPayCashLayout: RelativeLayout
    lateinit var mPaypalCellView: RelativeLayout
    lateinit var mVenmoCellView: RelativeLayout
    lateinit var mPaymentCards: List<PaymentCard>
    lateinit var mPaymentAccounts: List<PaymentAccount>
    lateinit var mPaymentItems: MutableList<Any>
    lateinit var mPaymentCardListAdapter: PaymentCardListAdapter
    private lateinit var mCashRestricted: McDTextView
    private lateinit var mLinkedPaymentHeader: McDTextView
    private lateinit var mLinkedPaymentSelectedCard: TextView
    private lateinit var mLinkedPaymentSubHeader: McDTextView
    private lateinit var mMarketConfigCopyText: McDTextView
    private lateinit var mPaymentEdit: McDTextView
    private lateinit var mSavedCardsHeader: McDTextView
    lateinit var mEmptyStateView: View
    @JvmField var mIsCashAvailable = false
    @JvmField var mIsSplitCheckoutError = false
    @JvmField var mIsPayWithCashRestricted = false
    lateinit var mPaymentListLayout: LinearLayout
    /**
     * Compared with mPreviousCardCount while a wallet is applied. Both are equal again once
     * applyWallet() finishes.
     */
    @JvmField var mCurrentCardCount = 0
    @JvmField var mPreviousCardCount = 0
    @JvmField var mIsLinkedPaymentPresent = false
    lateinit var mCardOperationsImpl: PaymentCardOperationImpl
    /**
     * Values 1 and 2 keep the cash option hidden, as shouldShowCash() shows.
     */
    @JvmField var mPayCashLayout_mode = 0
    lateinit var mPresenter: PaymentMethodsPresenterImpl
    lateinit var clientKeys: List<Int>
    @JvmField var mNewCardProviderConfig: PaymentProviderConfig? = null
    /**
     * Logged for request codes that this fragment does not act on.
     */
    @JvmField var mDefaultErrorLog = "Handle default Error if any"

    companion object {
        // Join point descriptors, set up by preClinit().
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

        init {
            // preClinit() runs once, when the companion object is first initialized, before any
            // join point descriptor is read.
            preClinit()
        }

        // Each *Advice method runs the wrapped body and reports the call to telemetry.
        @JvmStatic
        fun showLinkedPaymentEmptyStateAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                              joinPoint: ProceedingJoinPoint): Any? {
            showLinkedPaymentEmptyState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Tracking happens only after the body returns. If the body throws, nothing is
                // tracked. When no manager exists, the body has still run.
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updatePaymentEditVisibility(fragment: PaymentMethodsFragment, point: JoinPoint) {
            // The edit control is shown only while there is at least one payment item.
            if (fragment.mPaymentItems.isEmpty()) {
                fragment.mPaymentEdit.visibility = View.GONE
            } else {
                fragment.mPaymentEdit.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun applyWallet(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet, point: JoinPoint) {
            // Nothing is touched once the activity is gone, so a wallet that arrives late cannot
            // write into dead views.
            if (fragment.isActivityAlive()) {
                AppCoreUtils.setClientKey(paymentWallet)
                // The list is rebuilt from this wallet alone. When the wallet has no card list, no
                // cards are re-added, and mPaymentCards keeps its last value.
                fragment.mPaymentItems.clear()
                if (paymentWallet.getPaymentCards() != null) {
                    fragment.mPaymentCards = paymentWallet.getPaymentCards()
                    // The current count is set before showAddCardFlow() and the previous count
                    // only after it, so that call sees both values while they can still differ.
                    // For example, previous 2 and a new wallet with 3 cards gives 3 and 2 during
                    // the call, then both are 3.
                    fragment.mCurrentCardCount = fragment.mPaymentCards.size
                    fragment.mPresenter.setPaymentWallet(paymentWallet)
                    fragment.showAddCardFlow()
                    fragment.mPreviousCardCount = fragment.mCurrentCardCount
                    fragment.mPaymentItems.addAll(fragment.mPaymentCards)
                }
                // The linked id is resolved only when both the preferred methods and the cards are
                // present. Otherwise mSelectedPaymentId keeps its earlier value.
                if (paymentWallet.getPreferredPaymentMethods() != null && paymentWallet.getPaymentCards() != null) {
                    fragment.mSelectedPaymentId = PaymentHelper.getLinkedPaymentId(paymentWallet.getPaymentCards(),
                            paymentWallet.getPreferredPaymentMethods().getLinkedPayment())
                }
                fragment.syncWallet(paymentWallet)
                // These four provider-based steps run only when providers exist. addWallet() and
                // the steps after it always run.
                if (AppCoreUtils.isNotEmpty(paymentWallet.getPaymentProviders())) {
                    fragment.processWallet(paymentWallet)
                    fragment.removeWalletItem(paymentWallet)
                    fragment.updateWallet(paymentWallet)
                    fragment.removeWallet(paymentWallet)
                }
                fragment.addWallet(paymentWallet)
                fragment.resetPayments()
                // The host must be a McDBaseActivity, or this cast throws. The refreshed flag and
                // handleDeleteAccount() are skipped right after a successful add-new-card.
                if (!(fragment.getHostActivity() as McDBaseActivity).isAddNewCardSuccess()) {
                    fragment.mIsWalletRefreshed = true
                    fragment.handleDeleteAccount()
                }
                // Eligibility is checked after the items are rebuilt and the payments reset, so it
                // sees this wallet's contents.
                fragment.checkPaymentEligibility()
                fragment.resetLinkedPayment()
            }
        }

        @JvmStatic
        fun setCardResultAndFinish(fragment: PaymentMethodsFragment, paymentCard: PaymentCard, paymentCardIntent: Intent,
                                   point: JoinPoint) {
            // The cash flag is cleared so the caller treats the result as a card payment,
            // identified by the customer payment method id.
            paymentCardIntent.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
            paymentCardIntent.putExtra("CURBSIDE_PAYMENT_CARD_ID", paymentCard.getCustomerPaymentMethodId())
            // The result is set before finish(), so the caller receives RESULT_OK with these
            // extras.
            fragment.getHostActivity().setResult(Activity.RESULT_OK, paymentCardIntent)
            fragment.getHostActivity().finish()
        }

        @JvmStatic
        fun updateKlarnaVisibility(fragment: PaymentMethodsFragment, paymentWallet: PaymentWallet, point: JoinPoint) {
            var paymentType = ""
            // Only the first provider's first component is searched, so the wallet must hold at
            // least one provider with at least one component, or this indexing throws. The loop
            // stops at the first case-insensitive "klarna_paynow" match.
            for (detail in paymentWallet.getPaymentProviders()[0].getComponents()[0].getUiPaymentMethods()) {
                if (detail.getType().equals("klarna_paynow", ignoreCase = true)) {
                    paymentType = detail.getType()
                    break
                }
            }
            val enableKlarnaPay = AppConfigurationManager.getConfiguration()
                    .getBooleanForKey("payment.klarnaPay.enableKlarnaPay")
            // Klarna is shown only when all three hold: the UI method is offered, the
            // "payment.klarnaPay.enableKlarnaPay" flag is on, and the wallet's accounts contain no
            // card accounts. If any one fails, the view is hidden, so a stale VISIBLE is never
            // left behind.
            if (paymentType.equals("klarna_paynow", ignoreCase = true) && enableKlarnaPay &&
                    !fragment.containsCardAccounts(paymentWallet.getPaymentAccounts())) {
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

        @JvmStatic
        fun launchPaypalAccountHandler(fragment: PaymentMethodsFragment, point: JoinPoint) {
            val intent = Intent()
            // The PayPal public key is passed even when it is null. Request code 1004 tells this
            // result apart from the Venmo flow's 1005.
            intent.putExtra("paypal_public_key", fragment.mPaypalPublicKey)
            DataSourceHelper.getPaymentModuleInteractor().launchHandler("PAYPAL_ACCOUNT_HANDLER", intent, fragment, 1004, true)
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

        @JvmStatic
        fun updateLinkedPaymentCard(fragment: PaymentMethodsFragment, point: JoinPoint) {
            if (fragment.getSelectedCard() == null) {
                // With no selected card, the id becomes the string "-997" and the "not set up"
                // text and image are shown.
                fragment.mSelectedPaymentId = (-997).toString()
                // The loyalty wording is used only when the pass should show, and
                // shouldShowPlainNotSetUpText() overrides both wordings.
                val linkedPaymentText = if (ArchPassUtil.shouldShowLoyaltyPass())
                    fragment.getString(R.string.code_payment_not_setup_loyalty)
                else
                    fragment.getString(R.string.code_payment_not_setup)
                fragment.mLinkedPaymentSelectedCard.text = if (fragment.shouldShowPlainNotSetUpText())
                    fragment.getResourceString(R.string.payment_not_set_up)
                else
                    linkedPaymentText
                fragment.mLinkedPaymentCardImage.setImageDrawable(fragment.mContext.getDrawable(R.drawable.payment_off))
            } else {
                // getSelectedCard() is called a second time. If it now returns null, the whole
                // linked-payment container is hidden rather than showing an empty card.
                val paymentCard = fragment.getSelectedCard()
                if (paymentCard != null) {
                    val paymentCardDetails: PaymentCardDetails =
                            fragment.mCardOperationsImpl.getCardDetailsHelper().getCardDetails(paymentCard)
                    fragment.mLinkedPaymentSelectedCard.text = paymentCardDetails.getNickName()
                    fragment.loadImage(fragment.mLinkedPaymentCardImage, paymentCard.getSchema())
                    // Card details are applied after the nickname is set, so they act on the text
                    // already in place.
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

        @JvmStatic
        fun handleCardRemoval(fragment: PaymentMethodsFragment, result: Any?, position: Int, point: JoinPoint) {
            if (fragment.isActivityAlive() && result != null) {
                // A non-null result must be a Boolean, or this cast throws. True selects the
                // account at the given position, and false shows the not-removed warning.
                if (result as Boolean) {
                    fragment.selectAccountByIndex(position)
                } else {
                    (fragment.getHostActivity() as BaseActivity)
                            .showErrorNotification(fragment.getHostActivity().getString(R.string.payment_card_not_removed_error_msg),
                                    false, true, AlertType.WARNING)
                }
                // The linked payment is reset on both outcomes of a live removal, but not when the
                // activity is gone or the result is null.
                fragment.resetLinkedPayment()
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

        @JvmStatic
        fun setupAddCardView(fragment: PaymentMethodsFragment, view: View, point: JoinPoint) {
            val addCardContainer = view.findViewById<ViewGroup>(R.id.paymentMethodContainerAddCardLayout)
            fragment.mAddPaymentTapLayout = view.findViewById<RelativeLayout>(R.id.paymentMethodAddPaymentViewTap)
            // One layout is added per provider config, in the order getProviderConfigs() returns
            // them. That order decides which one is child 0 below.
            for (providerConfig in PaymentUtils.getProviderConfigs()) {
                PaymentUtils.addProviderLayout(fragment.getHostActivity(), addCardContainer, providerConfig)
            }
            fragment.mAddPaymentTapLayout.setOnClickListener(fragment)
            // The tag is read from the first layout added by the loop above. At least one provider
            // config is needed, or getChildAt(0) is null. A missing tag yields null, and a tag of
            // another type throws.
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

        @JvmStatic
        fun shouldShowCash(fragment: PaymentMethodsFragment, point: JoinPoint): Boolean {
            val isPayWithCashRestricted = fragment.mIsPayWithCashRestricted
            var showCash = false
            // Cash needs all of these: not restricted, available, and a CASH payment method known
            // to the interactor. Even then, modes 1 and 2 hide it, so for example mode 0 shows
            // cash and mode 2 does not.
            if (!isPayWithCashRestricted && fragment.mIsCashAvailable
                    && DataSourceHelper.getPaymentModuleInteractor().getPaymentMethod(PaymentMethod.PaymentMode.CASH) != null) {
                val payCashMode = fragment.mPayCashLayout_mode
                if (payCashMode != 2 && payCashMode != 1) {
                    showCash = true
                }
            }
            return showCash
        }

        @JvmStatic
        fun handleRequestResult(fragment: PaymentMethodsFragment, requestCode: Int, intent: Intent, point: JoinPoint) {
            // Only request code 8000 is acted on, by passing the "klarnaRedirectResult" extra on.
            // Codes 6000 and 7000 fall into the same default log as any unknown code.
            if (requestCode != 6000) {
                if (requestCode != 7000) {
                    if (requestCode != 8000) {
                        McDLog.log("PaymentMethodsFragment", fragment.mDefaultErrorLog)
                    } else {
                        fragment.handleStringIntent("klarnaRedirectResult", intent)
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

        @JvmStatic
        fun launchVenmoAccountHandler(fragment: PaymentMethodsFragment, point: JoinPoint) {
            val intent = Intent()
            // Venmo is sent the same "paypal_public_key" extra, with request code 1005.
            intent.putExtra("paypal_public_key", fragment.mPaypalPublicKey)
            DataSourceHelper.getPaymentModuleInteractor().launchHandler("VENMOL_ACCOUNT_HANDLER", intent, fragment, 1005, true)
        }

        @JvmStatic
        fun handleViewCreated(fragment: PaymentMethodsFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint) {
            // The base class's onViewCreated runs first, so its setup is done before the cash
            // option or loading state is changed.
            fragment.superOnViewCreated(view, savedInstanceState)
            if (fragment.isDataAvailable()) {
                // Cash is refreshed only when data is already there. Otherwise the loading
                // indicator is hidden.
                fragment.updateCashOption(false)
            } else {
                fragment.setLoadingVisible(false)
            }
        }

        @JvmStatic
        fun shouldShowCashAdvice(fragment: PaymentMethodsFragment, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any? {
            // The Boolean is boxed so it can be returned as Any? and handed to telemetry. This is
            // the only advice here that reports a non-null result.
            val result = Conversions.booleanObject(shouldShowCash(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        fun containsKlarnaAccount(fragment: PaymentMethodsFragment, paymentAccounts: List<PaymentAccount>, point: JoinPoint): Boolean {
            for (paymentAccount in paymentAccounts) {
                // The schema is matched against "KlarnaPayNow" ignoring case. An empty list gives
                // false.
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
    }
}

package com.ralnotra.payments.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.request.DefaultPaymentInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.core.PaymentCardOperationImpl
import com.ralnotra.payments.ui.adapter.PaymentCardListAdapter
import com.ralnotra.payments.ui.presenter.PaymentMethodsPresenterImpl
import com.ralnotra.payments.ui.view.PaymentMethodsView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

open class PaymentMethodsFragment : McDBaseFragment(), View.OnClickListener, AdapterView.OnItemClickListener, PaymentMethodsView, PaymentCardListAdapter.ListViewClickListener, LinkedPaymentBottomSheetDialog.OnLinkedPaymentSelectListener {

	lateinit var linkedPaymentContainer: LinearLayout
	lateinit var cardListLayout: RelativeLayout
	/**
	 * This holds "-999" while linked payment is turned off.
	 */
	var selectedLinkedPaymentId: String? = null
	lateinit var linkedPaymentCardImage: ImageView
	lateinit var cardListView: ListView
	lateinit var emptyLayout: LinearLayout
	lateinit var klarnaPayLayout: RelativeLayout
	lateinit var cardsLayout: RelativeLayout
	lateinit var cashLayout: RelativeLayout
	lateinit var googlePayCellView: RelativeLayout
	lateinit var paymentCards: MutableList<PaymentCard>
	lateinit var paymentAccounts: MutableList<PaymentAccount>
	lateinit var paymentItems: MutableList<Any>
	lateinit var cardListAdapter: PaymentCardListAdapter
	private lateinit var mCashRestricted: McDTextView
	private lateinit var mLinkedPaymentHeader: McDTextView
	private lateinit var mLinkedPaymentSelectedCard: TextView
	private lateinit var mLinkedPaymentSubHeader: McDTextView
	private lateinit var mMarketConfigCopyText: McDTextView
	private lateinit var mPaymentEdit: McDTextView
	private lateinit var mSavedCardsHeader: McDTextView
	lateinit var emptyStateView: View
	var fromBasket: Boolean = false
	var fromReviewAndPay: Boolean = false
	var isCashRestricted: Boolean = false
	lateinit var adyenErrorLayout: LinearLayout
	/**
	 * This is decremented once for each card removed from the list.
	 */
	var cardCount: Int = 0
	var foundationalCheckInSplitError = false
	var paymentCardOperation: PaymentCardOperationImpl? = null
	var cashPaymentMode: Int = 0
	lateinit var presenter: PaymentMethodsPresenterImpl
	/**
	 * This stays null unless a non-zero split-card id is passed in the arguments.
	 */
	var cardIds: List<Int>? = null

	companion object {

		// Around advice: runs the advised body, then reports the join point to telemetry
		@JvmStatic
		fun updateLayoutEnabledAdvice(fragment: PaymentMethodsFragment, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
			// The advised body runs first, and telemetry is reported only after it returns. If the
			// body throws, nothing is tracked.
			updateLayoutEnabled(fragment, joinPoint)
			// Telemetry is optional. When no manager is registered, the report is skipped and the
			// body's effects stand.
			val manager: GTManager? = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			// This returns null, matching a join point with no result.
			return null
		}

		/**
		 * Underlines the privacy links and shows them only when the California policy is enabled
		 * @param view
		 */
		@JvmStatic
		fun setupPrivacyLinks(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
			val addPaymentPrivacyStatementLink = view.findViewById<McDTextView>(R.id.paymentMethodPrivacyStatementLink)
			val addPaymentPrivacyCaliforniaPrivacyNoticeLink = view.findViewById<McDTextView>(R.id.paymentMethodCaliforniaPrivacyNoticeLink)
			val paymentMethodPrivacyLayout = view.findViewById<LinearLayout>(R.id.paymentMethodPrivacyLayout)
			// Assigning paintFlags replaces any other flags, so underline becomes the only one.
			addPaymentPrivacyStatementLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG
			addPaymentPrivacyCaliforniaPrivacyNoticeLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG
			// The link phrase is appended so screen readers announce these as links. It is set
			// even when the layout ends up hidden.
			addPaymentPrivacyStatementLink.contentDescription = addPaymentPrivacyStatementLink.text.toString() + " " + fragment.getString(com.ralnotra.account.R.string.accessibility_link_text)
			addPaymentPrivacyCaliforniaPrivacyNoticeLink.contentDescription = addPaymentPrivacyCaliforniaPrivacyNoticeLink.text.toString() + " " + fragment.getString(com.ralnotra.account.R.string.accessibility_link_text)
			if (AppCoreUtils.isCalforniaPolicyEnabled()) {
				paymentMethodPrivacyLayout.visibility = View.VISIBLE
				// Listeners are attached only when the links are shown.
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

		@JvmStatic
		fun showLinkedPaymentTurnedOff(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			// -999 marks linked payment as turned off
			fragment.selectedLinkedPaymentId = (-999).toString()
			// The payment-code wording takes priority. The loyalty-pass check is consulted only
			// when payment code is off.
			if (fragment.isPaymentCodeEnabled()) {
				fragment.mLinkedPaymentSelectedCard.text = fragment.getLocalizedString(R.string.payment_code_turned_off)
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

		@JvmStatic
		fun setDefaultPaymentMethod(fragment: PaymentMethodsFragment, index: Int, intent: Intent?, isLinkedPayment: Boolean, point: JoinPoint?) {
			// Nothing happens once the activity is gone. setup() runs before paymentCardOperation
			// is checked.
			if (fragment.isActivityAlive()) {
				fragment.setup()
				fragment.removeAccountAt(index)
				if (fragment.paymentCardOperation != null) {

					//Setting card as default
					val paymentCard = fragment.paymentItems[index] as PaymentCard
					val defaultPaymentInfo = DefaultPaymentInfo()
					defaultPaymentInfo.nickName = paymentCard.nickName
					defaultPaymentInfo.customerPaymentMethodId = paymentCard.customerPaymentMethodId
					defaultPaymentInfo.storedPaymentId = paymentCard.storedPaymentId
					// Exactly one flag is forced to true on each path, and the other is copied
					// from the card, so making a card the linked-payment default keeps its regular
					// default state, and the reverse also holds.
					if (isLinkedPayment) {
						defaultPaymentInfo.isPreferredForLinkedPayment = java.lang.Boolean.TRUE
						defaultPaymentInfo.isPreferred = paymentCard.isPreferred
					} else {
						defaultPaymentInfo.isPreferredForLinkedPayment = paymentCard.isPreferredForLinkedPayment
						defaultPaymentInfo.isPreferred = true
					}
					// The callback gets the same flag, index and intent, so completion can act on
					// the position that was changed.
					fragment.paymentCardOperation!!.setDefaultPayment(defaultPaymentInfo, PaymentMethodsFragmentCallback(fragment, isLinkedPayment, index, intent))
				}
			}
		}

		@JvmStatic
		fun removePaymentItem(fragment: PaymentMethodsFragment, paymentRemovePosition: Int, point: JoinPoint?) {
			// For a card, the same position is used in both paymentItems and paymentCards, so the
			// two lists must stay aligned for the stored id and the removal to match.
			if (fragment.paymentItems[paymentRemovePosition] is PaymentCard) {
				fragment.cardCount--
				val message = fragment.paymentCards[paymentRemovePosition].storedPaymentId
				fragment.paymentCards.removeAt(paymentRemovePosition)
				fragment.showMessage(message)
			} else if (fragment.paymentItems[paymentRemovePosition] is PaymentAccount) {
				// For an account, every entry in paymentAccounts is cleared, not only this one.
				// The options are then redrawn from the three config flags.
				fragment.paymentAccounts.clear()
				fragment.showPaymentOptions(paymentRemovePosition, AppConfigurationManager.getConfiguration().getBooleanForKey("payment.payPal.enablePayPal"),
						AppConfigurationManager.getConfiguration().getBooleanForKey("payment.klarnaPay.enableKlarnaPay"),
						AppConfigurationManager.getConfiguration().getBooleanForKey("payment.venmo.enableVenmo"))
			}
			// The removal comes after the type checks because they read the item at this position.
			// Removing it earlier would test the next item.
			fragment.paymentItems.removeAt(paymentRemovePosition)
			fragment.resetPayments()
			// The edit button, edit mode and linked container are reset only when no items are
			// left and the cards section is hidden. After that it leaves for the accounts screen.
			if (fragment.paymentItems.isEmpty() && !fragment.isCardsVisible()) {
				fragment.mPaymentEdit.text = fragment.getString(R.string.edit)
				fragment.mPaymentEdit.contentDescription = fragment.getString(R.string.edit)
				AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPaymentEdit)
				AccessibilityUtil.changeAccessibilityDoubleTapAction(fragment.mPaymentEdit, fragment.getString(com.ralnotra.order.R.string.acs_menu_wall_activate))
				fragment.presenter.setEditMode(false)
				fragment.linkedPaymentContainer.visibility = View.GONE
				fragment.goBackToAccounts()
			}
			// The adapter is rebuilt instead of notified, and only outside edit mode. The height
			// is recalculated after assignment so it measures the new rows.
			if (!fragment.presenter.isEditMode()) {
				// The !! throws if paymentCardOperation was never set.
				fragment.cardListAdapter = PaymentCardListAdapter(fragment.getHostActivity(), fragment.paymentItems, fragment.paymentCardOperation!!.getPaymentConfig(), fragment.isCardsVisible(), fragment, fragment.fromReviewAndPay)
				fragment.cardListAdapter.setSplitPaymentData(fragment.foundationalCheckInSplitError, fragment.fromBasket, fragment.cardIds)
				fragment.cardListAdapter.setCashSelected(fragment.presenter.isCashSelected())
				fragment.cardListView.adapter = fragment.cardListAdapter
				AppCoreUtilsExtended.setListViewHeightBasedOnChildren(fragment.cardListView)
			}
		}

		/**
		 * For getting data passed into fragment
		 */
		@JvmStatic
		fun readArguments(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			// Without arguments, every field keeps its default of false or 0, and cardIds stays
			// null.
			if (fragment.arguments != null) {
				fragment.fromBasket = fragment.arguments!!.getBoolean("CHECKOUT_FLOW_FROM_PAYMENT_SUMMARY", false)
				fragment.fromReviewAndPay = fragment.arguments!!.getBoolean("CHECKOUT_FLOW_FROM_REVIEW_AND_PAY", false)
				fragment.isCashRestricted = fragment.arguments!!.getBoolean("FROM_POD_SCREEN_CASH_SELECTED", false)
				fragment.cashPaymentMode = fragment.arguments!!.getInt("from key", 0)
				fragment.foundationalCheckInSplitError = fragment.arguments != null && fragment.arguments!!.getBoolean("FOUNDATIONAL_CHECK_IN_SPLIT_PAYMENT_ERROR", false)
				val splitCardListId = if (fragment.arguments != null) (fragment.arguments!!.getInt("SPLIT_PAYMENT_CARDS", 0)) else 0
				// Zero means no split-card list was passed, so cardIds stays null. The cast is
				// unchecked for the element type.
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

		@JvmStatic
		fun showPaymentDisclaimer(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			fragment.mMarketConfigCopyText.visibility = View.VISIBLE
			fragment.mMarketConfigCopyText.typeface = Typeface.DEFAULT_BOLD
			fragment.mMarketConfigCopyText.setText(R.string.add_payment_disclaimer)
			// A plain float size is taken in scaled pixels, so this is 15sp.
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

		@JvmStatic
		fun bindViews(fragment: PaymentMethodsFragment, view: View, point: JoinPoint?) {
			// This path needs the host to be both McDBaseActivity and BaseActivity, or the casts
			// throw.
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
			view.findViewById<McDTextView>(R.id.paymentMethodDisclaimerText).visibility = if (AppCoreUtils.isPaymentPreChargeHintTextEnabled()) View.VISIBLE else View.GONE
			// This runs after every view field above has been assigned.
			fragment.resetState()

			// Set up click listeners
			fragment.mPaymentEdit.setOnClickListener(fragment)
			view.findViewById<RelativeLayout>(R.id.paymentMethodLPMethodCellView).setOnClickListener(fragment)
			mAddCard.contentDescription = fragment.getString(R.string.add_new_card_title) + "\n" + fragment.getString(R.string.add_new_card_hint)
			fragment.googlePayCellView.contentDescription = fragment.getString(R.string.google_pay)
			// Row taps and the wallet cell respond only when opened from the basket or with cash
			// restricted. Otherwise they get no listener here.
			if (fragment.fromBasket || fragment.isCashRestricted) {
				fragment.cardListView.onItemClickListener = fragment
				fragment.googlePayCellView.setOnClickListener(fragment)
			}
			if (fragment.foundationalCheckInSplitError && fragment.isLinkedPaymentShown()) {
				noCashText.visibility = View.VISIBLE
			}
			// Any non-zero value from the "from key" argument restricts the host UI. The host must
			// be a McDBaseActivity.
			if (fragment.cashPaymentMode != 0) {
				(fragment.getHostActivity() as McDBaseActivity).restrictUI()
			}
			// A string of only whitespace counts as empty and hides the copy text. The trimmed
			// value is what gets shown.
			if (fragment.getString(R.string.add_copy_here).trim().isEmpty())
				fragment.mMarketConfigCopyText.visibility = View.GONE
			else {
				fragment.mMarketConfigCopyText.text = fragment.getString(R.string.add_copy_here).trim()
				fragment.mMarketConfigCopyText.visibility = View.VISIBLE
			}
			if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.isPaymentDisclaimerUpdateEnabled")) {
				fragment.showLinkedPaymentSheet()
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

		@JvmStatic
		fun selectPaymentAccount(fragment: PaymentMethodsFragment, index: Int, intent: Intent?, point: JoinPoint?) {
			if (fragment.isFragmentActive()) {
				fragment.resetLinkedPayment()
				// A cash-restricted entry handles the account in place. Otherwise the account id
				// goes back to the caller, and that path needs a non-null intent.
				if (fragment.isCashRestricted) {
					fragment.handleAccountResult(fragment.paymentItems[index] as PaymentAccount, intent)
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

		@JvmStatic
		fun addPaymentAccounts(fragment: PaymentMethodsFragment, listOfPaymentAccounts: List<PaymentAccount>?, intent: Intent?, point: JoinPoint?) {
			// This does nothing unless the list is non-empty and the screen was opened from the
			// basket. The stored native-wallet preference flag is cleared first.
			if (AppCoreUtils.isNotEmpty(listOfPaymentAccounts) && fragment.fromBasket) {
				DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isGooglePayPreferredPaymentMethod", false)
				fragment.paymentItems.addAll(listOfPaymentAccounts!!)
				// The last account in the list is the one selected. For example, 3 accounts
				// appended to 5 existing items put it at position 7, which is the size minus 1
				// passed below.
				val paymentAccount = listOfPaymentAccounts[listOfPaymentAccounts.size - 1]
				// Reaching here requires a non-null intent, or the !! throws.
				intent!!.putExtra("CURRENT_PAYMENT_TYPE_CASH", false)
				intent.putExtra("CUSTOMER_PAYMENT_METHOD_ID", paymentAccount.customerPaymentMethodId)
				fragment.handleActivityResult2(fragment.paymentItems.size - 1, intent)
				// In the delivery order flow the activity stays open. Otherwise the result is
				// returned and the screen closes.
				if (!DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow) {
					fragment.getHostActivity().setResult(Activity.RESULT_OK, intent)
					fragment.getHostActivity().finish()
				}
			}
		}

		@JvmStatic
		fun showLinkedPaymentLayout(fragment: PaymentMethodsFragment, index: Int, payPalEnabled: Boolean, klarnaEnabled: Boolean, venmoEnabled: Boolean, point: JoinPoint?) {
			// Each schema is checked only when its flag is on, and matching ignores case. The
			// first match wins, so at most one layout becomes visible, and nothing is hidden here.
			if (payPalEnabled && (fragment.paymentItems[index] as PaymentAccount).schema.equals("PayPal", ignoreCase = true)) {
				fragment.cardsLayout.visibility = View.VISIBLE
			} else if (venmoEnabled && (fragment.paymentItems[index] as PaymentAccount).schema.equals("Venmo", ignoreCase = true)) {
				fragment.cashLayout.visibility = View.VISIBLE
			} else if (klarnaEnabled && (fragment.paymentItems[index] as PaymentAccount).schema.equals("KlarnaPayNow", ignoreCase = true)) {
				fragment.klarnaPayLayout.visibility = View.VISIBLE
			}
		}

		@JvmStatic
		fun toggleProgress(fragment: PaymentMethodsFragment, show: Boolean, point: JoinPoint?) {
			fragment.setup()
			// Here true refreshes and false loads. setup() runs first so the presenter is ready.
			if (show) {
				fragment.presenter.refreshPaymentMethods()
			} else {
				fragment.presenter.loadPaymentMethods()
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

		@JvmStatic
		fun hideActivityIndicator(fragment: PaymentMethodsFragment, point: JoinPoint?) {
			AppDialogUtilsExtended.stopActivityIndicator()
		}
	}

}

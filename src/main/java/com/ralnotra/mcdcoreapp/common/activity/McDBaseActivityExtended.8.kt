package com.ralnotra.mcdcoreapp.common.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.ToolBarViewType
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

// Toolbar and header accessibility helpers, the loyalty points display and the payment
// selection setters of the base activity.
public abstract class McDBaseActivityExtended : BaseActivity() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mToolbarTitle: McDTextView

    @JvmField
    var mPaymentAccount: PaymentAccount? = null

    @JvmField
    var mPayment: PaymentCard? = null

    @JvmField
    var mCashSelected: Boolean = false

    @JvmField
    var shouldStopScroll: Boolean = false

    private var cardAddedSuccess: Boolean = false

    private fun reviewPriceChanged(productsChanged: Boolean, quantity: Int, canChangeBasket: Boolean) {
        parseResponseAndLaunchBasket(productsChanged, true, quantity, canChangeBasket, 0)
    }

    protected fun setPreferredPaymentAccount(paymentAccount: PaymentAccount?) {
        this.mPaymentAccount = paymentAccount
    }

    protected fun setPreferredPaymentCard(payment: PaymentCard?) {
        this.mPayment = payment
    }

    protected fun setAddNewCardSuccess(cardAddedSuccess: Boolean) {
        this.cardAddedSuccess = cardAddedSuccess
    }

    protected fun setCashPaymentSelected(isCashSelected: Boolean) {
        this.mCashSelected = isCashSelected
    }

    public fun setSearchClickListener(onClickListener: View.OnClickListener?) {
        mToolBar.setSearchClickListener(onClickListener)
    }

    protected fun setShouldStopScroll(shouldStopScroll: Boolean) {
        this.shouldStopScroll = shouldStopScroll
    }

    protected fun setTitleForAccessibility(headerTitle: String?) {
        // A null or empty title changes nothing, including the back-button delegate.
        if (!TextUtils.isEmpty(headerTitle)) {
            mToolbarTitle.setFocusable(true)
            mToolbarTitle.setContentDescription(headerTitle)
            AccessibilityUtil.setImportantForAccessibilityYes(mToolbarTitle)
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mToolbarTitle, null)

            mToolBarBack.let {
                // This replaces any delegate already set on the back view, so the last of this
                // method and setAccessibilityForHeaderIcon decides back behaviour.
                ViewCompat.setAccessibilityDelegate(it, titleBackDelegate)
            }
        }
    }

    public fun setSpeedeeRegularFont(textView: McDTextView) {
        val boldTypeface = Typeface.createFromAsset(assets, getString(
                R.string.mcd_font_speedee_regular_path))
        // When no typeface is returned, the text view keeps its current one.
        if (boldTypeface != null) {
            textView.setTypeface(boldTypeface)
        }
    }

    private fun setHeaderAccessibilityBeforeAndAfter(titleBackIconView: View,
                                                     titleCloseIconView: View) {
        // Traversal order becomes back icon, title, close icon.
        AccessibilityUtil.setAccessibilityTraversalAfter(mToolbarTitle, titleCloseIconView)
        AccessibilityUtil.setAccessibilityTraversalBefore(mToolbarTitle, titleBackIconView)
    }

    private fun setAccessibilityForHeaderIcon(headerTitle: String?) {
        mArchusView.setFocusable(true)
        mArchusView.setContentDescription(headerTitle)
        AccessibilityUtil.setImportantForAccessibilityYes(mArchusView)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mArchusView, null)

        mToolBarBack.let {
            ViewCompat.setAccessibilityDelegate(it, headerBackDelegate)
        }
    }

    private fun setToolbarHeaderFocusEnabled() {
        mToolBar.enableHeaderFocus()
    }

    private fun setToolbarHeaderIconImportantForAccessibility(isImportantForAccessibility: Boolean) {
        if (isImportantForAccessibility)
            AccessibilityUtil.setImportantForAccessibilityYes(mArchusView)
        else
            AccessibilityUtil.setImportantForAccessibilityNo(mArchusView)
    }

    private fun setHeaderIconFocusability(canFocus: Boolean) {
        mArchusView.setFocusable(canFocus)
    }

    private fun setToolbarAccessibilityYesAfterDelay() {
        // The task runs on the executor's own thread two seconds after the call, not on the
        // calling thread. Each call creates a new executor.
        Executors.newSingleThreadScheduledExecutor().schedule(Runnable {
            AccessibilityUtil.setImportantForAccessibilityYes(mToolbarTitle)
        }, 2, TimeUnit.SECONDS)
    }

    private fun setBackCloseButtonAccessibilityYesAfterDelay() {
        Executors.newSingleThreadScheduledExecutor().schedule(Runnable {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        }, 2, TimeUnit.SECONDS)
    }

    private fun setToolbarBackCloseImportantForAccessibility(isImportantForAccessibility: Boolean) {
        if (isImportantForAccessibility) {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        } else {
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityNo(toolBarCloseBtn)
        }
    }

    /**
     * The delay is in seconds.
     */
    private fun setBackCloseBtnAccAfterDelay(delay: Long) {
        Executors.newSingleThreadScheduledExecutor().schedule(Runnable {
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarBackBtn)
            AccessibilityUtil.setImportantForAccessibilityYes(toolBarCloseBtn)
        }, delay, TimeUnit.SECONDS)
    }

    public fun setToolBarTitleContentDescription(headerTitle : String?) {
        mToolBar.setToolBarTitleContentDescription(headerTitle)
    }

    /**
     * On an accessibility click of back, the header icon becomes important and focusable. The
     * title is excluded at once and included again two seconds later.
     */
    private val titleBackDelegate = object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                setToolbarHeaderIconImportantForAccessibility(true)
                setHeaderIconFocusability(true)
                setToolbarAccessibilityYesAfterDelay()
                AccessibilityUtil.setImportantForAccessibilityNo(mToolbarTitle)
                mToolBar.enableHeaderFocus()
            }
            // Calling the default handler keeps the normal click behaviour of the back view.
            return super.performAccessibilityAction(host, action, args)
        }
    }

    /**
     * Same as titleBackDelegate, but the header icon's accessibility and focus state is left
     * unchanged.
     */
    private val headerBackDelegate = object : AccessibilityDelegateCompat() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                setToolbarAccessibilityYesAfterDelay()
                AccessibilityUtil.setImportantForAccessibilityNo(mToolbarTitle)
                mToolBar.enableHeaderFocus()
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }

    public fun setSearchIconAndDescription(
            icon: Int,
            iconDescription: String, rightOrLeft: ToolBarViewType
    ) {
        mToolBar.setSearchIconAndDescription(icon, iconDescription, rightOrLeft)
    }

    protected fun setUpLoyaltyIcons(s: String) {
        // Both the QR code and the balance need a logged-in user outside the non-loyalty deals
        // flow.
        if(DataSourceHelper.getAccountProfileInteractor().isLoggedIn && !DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            setUpLoyaltyQRCode(s)
            setUpLoyaltyPointBalance()
        }
    }

    protected fun setLoyaltyPoints() {
        // Member tenure is refreshed on every call, whatever the loyalty state.
        AnalyticsHelper.getInstance().refreshMemberTenure()

        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && !DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow
                && isLoyaltyEnrolled()) {
            // A cached value of -1 means no balance is stored. The cached value only decides
            // between showing the balance and showing the error; the number shown comes from
            // userBalancePoints.
            val points: Int = DataSourceHelper.getLocalCacheManagerDataSource()
                    .getInt("loyaltyUserPoints", -1)
            mToolBar?.apply {
                points.also {
                    if (it != -1) {
                        val userPoints: Int = DataSourceHelper.getDealLoyaltyModuleInteractor().userBalancePoints
                        // The singular string is used only for exactly 1 point. Zero and every
                        // other count take the plural string, so 1 gives loyalty_point and 0 or
                        // 250 give loyalty_points.
                        val loyaltyError = if (userPoints == 1) R.string.loyalty_point else R.string.loyalty_points
                        // The visible text is the number, a space, then the plural form chosen for
                        // that number, for example "250 " followed by the form for 250.
                        mToolBar.setLoyaltyPointBalance(
                            userPoints.toString()
                                    + " "
                                    + this@McDBaseActivityExtended.resources.getQuantityString(R.plurals.loyalty_currency_points_program_benefits,
                                userPoints
                            )
                        )
                        mToolBar.setLoyaltyPointBalanceDescription(getString(loyaltyError, userPoints))

                        AnalyticsHelper.getInstance().setPointsBalance(userPoints.toString())
                    } else {
                        // With no cached balance, the visible text is cleared and only the
                        // description reports the loading error. Analytics is not updated on this
                        // path.
                        mToolBar.setLoyaltyPointBalance("")
                        mToolBar.setLoyaltyPointBalanceDescription(getString(R.string.loyalty_error_loading_point))
                    }
                }
            }
        }else{
            // Reached when loyalty is disabled, in the non-loyalty deals flow, or when the user is
            // not enrolled.
            AnalyticsHelper.getInstance().setPointsBalance("Not Available")
        }
    }
}

package com.ralnotra.mcdcoreapp.common.activity

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.idcod.component.IDAtCoDUtil

abstract class McDBaseActivityExtended : BaseActivity() {

    /**
     * Read when setting up the loyalty balance, to decide whether the balance listener is attached
     * on the rewards screens.
     */
    var isBasketShown = false

    var mBasketErrorDescription: String?= null

    private var mCheckinErrorCode: Int = 0

    private var mCheckinErrorMessage: String? = null

    /**
     * Must be assigned before any title or reset-button method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mToolbarTitle : McDTextView

    fun shouldShowBasketBag(): Boolean {
        // All four conditions must hold. Short-circuiting skips the order checks for logged-out
        // users, and an empty bag (count 0) never shows the bag.
        return DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
                && AppCoreUtils.isMobileOrderingSupported()
                && DataSourceHelper.getOrderModuleInteractor().totalBagCount > 0
                && !DataSourceHelper.getOrderModuleInteractor().isROAOrderStatusPending
    }

    private fun setUpLoyaltyPointBalance() {
        // In the non-loyalty deals flow the toolbar's loyalty views are left exactly as they were.
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            return
        }
        mToolBar.B(AppCoreUtils.isLoyaltyTabVisible())
        setLoyaltyPoints()
        // && binds tighter than ||, so the listener is attached on any screen other than the two
        // rewards screens, and on those screens only while isBasketShown is true. Names match
        // case-insensitively.
        if (!navigationActivity.equals("REWARDS_AND_DEALS", ignoreCase = true)
                && !navigationActivity.equals("REWARDS_DEALS_VIEW_ALL_ACTIVITY", ignoreCase = true)
                || isBasketShown) {
            mToolBar.setLoyaltyPointBalanceListener { view -> onLoyaltyPointBalanceListener(view) }
        }
    }

    private fun setUpLoyaltyQRCode(navActivity: String?) {
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            return
        }
        if (!IDAtCoDUtil.x()) {
            mToolBar.C(AppCoreUtils.isLoyaltyTabVisible())
            mToolBar.setLoyaltyQRCodeListener { view -> onLoyaltyQRCodeListener(view) }
        }
    }

    private fun setUpdatedBasketContentDescription(basketErrorMessage: String?) {
        mBasketErrorDescription = basketErrorMessage
    }

    // The basket is shown once the stored check-in fraud attempts reach two
    private fun shouldNavigateToBasket(): Boolean {
        val attempts: Int = DataSourceHelper.getLocalCacheManagerDataSource().getInt("checkin_fraud_attempts", 0)
        return (attempts == 2)
    }

    fun showCheckInErrorPopUp(cart: Cart?, message: Int, title: String?, description: String?, code: Int) {
        mCheckinErrorCode = code
        mCheckinErrorMessage = description
        // Evaluated once, before the dialog opens, so the OK click uses the attempt count from
        // when the popup was shown, not from when it is tapped.
        val shouldNavigateToBasket = shouldNavigateToBasket()
        AppDialogUtils.showDialog(this, title, description, this.getString(R.string.common_ok),
            DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                onCheckInErrorDialogClick(shouldNavigateToBasket, message, code, dialogInterface, i)
            }, null, null
        )
    }

    fun showHeaderTextView(shouldShow: Boolean, stringId: Int, style: Int) {
        mToolBar.L(shouldShow)
        showSpeedeeHeaderTitle(this.getString(stringId), style)
    }

    fun showHeaderTextView(shouldShow: Boolean, message: String?, style: Int) {
        mToolBar.L(shouldShow)
        showSpeedeeHeaderTitle(message, style)
    }

    protected fun showLoyaltyIcons(shouldDisplayIcon: Boolean) {
        if (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow) {
            return
        }
        // This call runs whether or not the user is logged in; the call below also requires a
        // login.
        mToolBar.B(shouldDisplayIcon)
        if (!IDAtCoDUtil.x()) {
            if (DataSourceHelper.getAccountProfileInteractor()
                    .isLoggedIn()
            ) {
                mToolBar.C(shouldDisplayIcon)
            }
        }
    }

    fun showSpeedeeHeaderTitle(headerTitle: String?) {
        showSpeedeeHeaderTitle(headerTitle, R.style.Theme_McD_Text_Speedee_Bold_Title)
    }

    protected fun showOrderProductCustomizeScreenToolBarTitle(headerTitle: String?) {
        showBottomNavigation(false)
        showSpeedeeHeaderTitle(headerTitle)
    }

    fun showSpeedeeHeaderTitle(headerTitle: String?, textStyle: Int) {
        // A null or empty title leaves the toolbar unchanged, including the title font and
        // accessibility flag.
        if (!TextUtils.isEmpty(headerTitle)) {
            mToolBar.x(false)
            mToolBar.K(headerTitle, textStyle)

            // The font asset is loaded again on every call.
            val font_type = Typeface.createFromAsset(assets, this.getString(R.string.mcd_font_speedee_bold_path))
            mToolbarTitle.typeface = font_type
            mToolbarTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        }
    }

    protected fun showRoaToolBarTitle(headerTitle: String?) {
        showBottomNavigation(false)
        mToolBar.F(headerTitle)
        showHideArchusView(false)
    }

    protected fun showFoeErrorScreenToolBarTitle(headerTitle: String?) {
        showBottomNavigation(false)
        mToolBar.K(headerTitle, R.style.Theme_McD_Text_FoeErrorState_Title)
    }

    protected fun showSpeedeeHeaderTitlePDP(headerTitle: String?, layoutParams: LinearLayout.LayoutParams?) {
        // The layout params are applied before the title is shown, even when the title is empty
        // and nothing else changes.
        mToolbarTitle.layoutParams = layoutParams
        showSpeedeeHeaderTitle(headerTitle, R.style.Theme_McD_Text_Speedee_Bold_Title_PDP)
    }

    protected fun showHideLocationSearch(toBeVisible: Boolean) {
        mToolBar.A(toBeVisible)
    }

    protected fun showToolBarDarkTitle(headerTitle: SpannableStringBuilder?) {
        showBottomNavigation(false)
        mToolBar.J(headerTitle, R.style.Theme_McD_Text_Small_List_Title)
    }

    protected fun  showToolBarLeftButton(text: Int, buttonTextClickListener: View.OnClickListener?) {
        val color: Int = ContextCompat.getColor(applicationContext, R.color.mcd_captions_color)
        mToolBar.G(text, R.style.Theme_McD_Text_Regular_List_Title, color, buttonTextClickListener)
    }

     /**
     * method to show reset button on speedee screens
     */
    protected fun showToolBarResetButton(buttonTextClickListener: View.OnClickListener?) {
        mToolBar.H(R.style.Theme_McD_Text_Speedee_Reset_Title, buttonTextClickListener, Typeface.createFromAsset(assets,
                this.getString(R.string.mcd_font_speedee_regular_path)))
        val font_type = Typeface.createFromAsset(assets, this.getString(R.string.mcd_font_speedee_bold_path))
        if (font_type != null) {
            mToolbarTitle.typeface = font_type
        }
    }

    fun showHideArchusView(shouldShow: Boolean) {
        // The header icon is refreshed only when the view is being shown; hiding keeps the
        // previous icon.
        if (shouldShow) {
            mToolBar.setHeaderIcon(AppCoreUtilsExtended.getHeaderIconBasedOnUser())
        }
        mToolBar.x(shouldShow)
    }

    protected fun showLoggedOutAlert(messageId: Int) {
        AppDialogUtils.showAlert(this, messageId, LoggedOutAlertListener())
    }

    protected fun showToolBarRightButton(text: Int, buttonTextClickListener: View.OnClickListener?) {
        val color: Int = ContextCompat.getColor(applicationContext, R.color.mcd_captions_color)
        mToolBar.I(text, R.style.Theme_McD_Text_Regular_List_Title, color, buttonTextClickListener)
    }

    protected fun showToolBarRightIconIndicator() {
        mToolBar.setBackground(ContextCompat.getDrawable(this, R.drawable.menu_bar_icon))
    }
}

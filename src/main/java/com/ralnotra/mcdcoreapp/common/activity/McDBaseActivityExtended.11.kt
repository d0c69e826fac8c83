package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.ralnotra.androidsdk.account.network.model.PaymentAccount
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.ToolBarViewType
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Base for activities whose public helpers do not run their work directly. Each helper builds an
 * AspectJ join point and passes it to a matching advice method, so the AspectLogging aspect runs
 * around every call.
 */
abstract class McDBaseActivityExtended : BaseActivity() {
    /**
     * The Intent may be null, so implementations must handle a missing result.
     */
    interface OrderSummaryListener {
        fun onOrderSummaryReturned(data: Intent?)
    }

    /**
     * Subclasses apply this importance value to the fragments they host. The value is passed
     * through unchanged.
     */
    abstract fun setAccessibilityModeForFragments(accessibilityImportance: Int)

    // region AspectJ join points

    companion object {
        // Each public wrapper below reads exactly one of these static parts. They are lateinit, so
        // reading one before it is assigned throws UninitializedPropertyAccessException. The
        // numeric suffixes are not contiguous, and each one belongs to a single method signature,
        // so pairing a wrapper with another method's part would report the wrong signature to the
        // aspect.
        private lateinit var joinPointStaticPart0: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart102: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart103: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart104: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart105: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart106: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart11: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart19: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart3: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart4: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart40: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart42: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart43: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart44: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart5: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart52: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart57: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart58: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart59: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart6: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart60: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart61: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart63: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart64: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart65: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart66: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart67: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart68: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart69: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart7: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart72: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart73: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart74: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart75: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart76: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart77: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart81: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart82: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart85: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart87: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart88: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart89: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart90: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart91: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart92: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart93: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart94: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart95: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart96: JoinPoint.StaticPart
        private lateinit var joinPointStaticPart99: JoinPoint.StaticPart
        // endregion

        @JvmStatic
        fun forwardLaunchRoaOrderCancellationScreen(activity: McDBaseActivityExtended, orderId: String?) {
            // Lets static callers reach an instance member. It adds no behaviour of its own.
            activity.launchRoaOrderCancellationScreen(orderId)
        }

        // @JvmStatic exposes this as a static method on the outer class, so Java callers need no
        // Companion reference. The activity parameter is non-null in Kotlin, so passing null from
        // Java fails the parameter check before the forward happens.
        @JvmStatic
        fun forwardHandleFailureQRCode(activity: McDBaseActivityExtended, e: McDException?) {
            activity.handleFailureQRCode(e)
        }

        @JvmStatic
        fun forwardHandleSuccessQRCodeResponse(activity: McDBaseActivityExtended, qrCode: BasicQRCodeContract?, orderId: String?) {
            // Both qrCode and orderId go through unchanged, and either may be null.
            activity.handleSuccessQRCodeResponse(qrCode, orderId)
        }

        // The result depends on errorCode alone. It is true for exactly these four values and
        // false for every other value, including zero.
        private fun isFoeErrorCodeBody(activity: McDBaseActivityExtended, errorCode: Int, joinPoint: JoinPoint): Boolean {
            return (errorCode == -1622
                    || errorCode == -1623
                    || errorCode == 40063
                    || errorCode == 41463)
        }

        @JvmStatic
        fun forwardReviewPriceChanged(activity: McDBaseActivityExtended, callFetchBasket: Boolean, position: Int, forceOpen: Boolean) {
            // The arguments are forwarded in the same order, so callFetchBasket, position and
            // forceOpen must not be reordered.
            activity.reviewPriceChanged(callFetchBasket, position, forceOpen)
        }
    }

    fun setCashPaymentSelected(cashPaymentSelected: Boolean) {
        // This is used as both the executing object and the target. makeJP takes Object arguments,
        // so primitives are boxed through Conversions first. The same join point is passed twice,
        // once as JoinPoint and once cast to ProceedingJoinPoint. The cast relies on the runtime's
        // join point implementation also being a ProceedingJoinPoint; otherwise it throws
        // ClassCastException.
        val joinPoint = Factory.makeJP(joinPointStaticPart42, this, this, Conversions.booleanObject(cashPaymentSelected))
        setCashPaymentSelectedAdvice(this, cashPaymentSelected, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setHeaderAccessibilityBeforeAndAfter(headerView1: View?, headerView2: View?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart76, this, this, headerView1, headerView2)
        setHeaderAccessibilityBeforeAndAfterAdvice(this, headerView1, headerView2, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setHeaderIconFocusability(isFocusable: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart93, this, this, Conversions.booleanObject(isFocusable))
        setHeaderIconFocusabilityAdvice(this, isFocusable, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setLoyaltyPoints() {
        val joinPoint = Factory.makeJP(joinPointStaticPart106, this, this)
        setLoyaltyPointsAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setPreferredPaymentAccount(paymentAccount: PaymentAccount?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart44, this, this, paymentAccount)
        setPreferredPaymentAccountAdvice(this, paymentAccount, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setPreferredPaymentCard(paymentCard: PaymentCard?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart43, this, this, paymentCard)
        setPreferredPaymentCardAdvice(this, paymentCard, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSearchClickListener(searchClick: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart91, this, this, searchClick)
        setSearchClickListenerAdvice(this, searchClick, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSearchIconAndDescription(drawableResId: Int, description: String?, viewType: ToolBarViewType?) {
        // makeJP has overloads for zero, one or two single arguments. Three or more go in an
        // Object array, whose order must match the parameter order the aspect sees.
        val joinPoint = Factory.makeJP(joinPointStaticPart89, this, this, arrayOf<Any?>(Conversions.intObject(drawableResId), description, viewType))
        setSearchIconAndDescriptionAdvice(this, drawableResId, description, viewType, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setShouldStopScroll(shouldStopScroll: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart81, this, this, Conversions.booleanObject(shouldStopScroll))
        setShouldStopScrollAdvice(this, shouldStopScroll, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setSpeedeeRegularFont(textView: McDTextView?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart88, this, this, textView)
        setSpeedeeRegularFontAdvice(this, textView, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setTitleForAccessibility(text: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart96, this, this, text)
        setTitleForAccessibilityAdvice(this, text, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolBarTitleContentDescription(description: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart69, this, this, description)
        setToolBarTitleContentDescriptionAdvice(this, description, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Wrappers without parameters create the join point from the receiver only, with no argument
     * array.
     */
    fun setToolbarAccessibilityYesAfterDelay() {
        val joinPoint = Factory.makeJP(joinPointStaticPart99, this, this)
        setToolbarAccessibilityYesAfterDelayAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolbarBackCloseImportantForAccessibility(isImportantForAccessibility: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart95, this, this, Conversions.booleanObject(isImportantForAccessibility))
        setToolbarBackCloseImportantForAccessibilityAdvice(this, isImportantForAccessibility, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolbarHeaderFocusEnabled() {
        val joinPoint = Factory.makeJP(joinPointStaticPart92, this, this)
        setToolbarHeaderFocusEnabledAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setToolbarHeaderIconImportantForAccessibility(isImportantForAccessibility: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart94, this, this, Conversions.booleanObject(isImportantForAccessibility))
        setToolbarHeaderIconImportantForAccessibilityAdvice(this, isImportantForAccessibility, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * screenTitle is non-null here, unlike most String parameters in this class.
     */
    fun setUpLoyaltyIcons(screenTitle: String) {
        val joinPoint = Factory.makeJP(joinPointStaticPart102, this, this, screenTitle)
        setUpLoyaltyIconsAdvice(this, screenTitle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setUpLoyaltyPointBalance() {
        val joinPoint = Factory.makeJP(joinPointStaticPart105, this, this)
        setUpLoyaltyPointBalanceAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Like setUpLoyaltyIcons, this takes a non-null screenTitle and has its own static part (104
     * versus 102).
     */
    fun setUpLoyaltyQRCode(screenTitle: String) {
        val joinPoint = Factory.makeJP(joinPointStaticPart104, this, this, screenTitle)
        setUpLoyaltyQRCodeAdvice(this, screenTitle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun setUpdatedBasketContentDescription(basketCount: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart82, this, this, basketCount)
        setUpdatedBasketContentDescriptionAdvice(this, basketCount, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Unlike the void wrappers, this one returns the advice result, so the advice is expected to
     * produce a Boolean.
     */
    fun shouldShowBasketBag(): Boolean {
        val joinPoint = Factory.makeJP(joinPointStaticPart0, this, this)
        // The advice returns Object. Conversions.booleanValue unboxes it, giving false for a null
        // result and throwing ClassCastException for a non-Boolean one.
        return Conversions.booleanValue(shouldShowBasketBagAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    fun showCheckInErrorPopUp(restaurantCart: Cart?, restaurantPaymentOptionResId: Int, cancel: String?, message: String?, continueString: Int) {
        // All five arguments go in the array in declaration order, with both Int values boxed.
        val joinPoint = Factory.makeJP(joinPointStaticPart19, this, this, arrayOf<Any?>(restaurantCart, Conversions.intObject(restaurantPaymentOptionResId), cancel, message, Conversions.intObject(continueString)))
        showCheckInErrorPopUpAdvice(this, restaurantCart, restaurantPaymentOptionResId, cancel, message, continueString, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showFoeErrorScreenToolBarTitle(time: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart68, this, this, time)
        showFoeErrorScreenToolBarTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * This overload and the (Boolean, String?, Int) one share a name but use different static
     * parts (73 and 74). The second parameter's type decides which one runs, so passing an Int zip
     * code selects this one.
     */
    fun showHeaderTextView(isShow: Boolean, zipCode: Int, restaurantAddressCountry: Int) {
        val joinPoint = Factory.makeJP(joinPointStaticPart73, this, this, arrayOf<Any?>(Conversions.booleanObject(isShow), Conversions.intObject(zipCode), Conversions.intObject(restaurantAddressCountry)))
        showHeaderTextViewAdvice(this, isShow, zipCode, restaurantAddressCountry, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showHideArchusView(isShow: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart72, this, this, Conversions.booleanObject(isShow))
        showHideArchusViewAdvice(this, isShow, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showHideLocationSearch(shouldLaunch: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart90, this, this, Conversions.booleanObject(shouldLaunch))
        showHideLocationSearchAdvice(this, shouldLaunch, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * hashString is an Int and is boxed like any other primitive argument.
     */
    fun showLoggedOutAlert(hashString: Int) {
        val joinPoint = Factory.makeJP(joinPointStaticPart85, this, this, Conversions.intObject(hashString))
        showLoggedOutAlertAdvice(this, hashString, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showLoyaltyIcons(loyaltyFragment: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart103, this, this, Conversions.booleanObject(loyaltyFragment))
        showLoyaltyIconsAdvice(this, loyaltyFragment, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showOrderProductCustomizeScreenToolBarTitle(time: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart63, this, this, time)
        showOrderProductCustomizeScreenToolBarTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showRoaToolBarTitle(time: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart61, this, this, time)
        showRoaToolBarTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showSpeedeeHeaderTitle(time: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart64, this, this, time)
        showSpeedeeHeaderTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showSpeedeeHeaderTitlePDP(time: String?, linearLayoutParams: LinearLayout.LayoutParams?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart65, this, this, time, linearLayoutParams)
        showSpeedeeHeaderTitlePDPAdvice(this, time, linearLayoutParams, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarDarkTitle(spannableStringBuilder: SpannableStringBuilder?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart67, this, this, spannableStringBuilder)
        showToolBarDarkTitleAdvice(this, spannableStringBuilder, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarLeftButton(@StringRes drawableResId: Int, leftClickListener: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart58, this, this, Conversions.intObject(drawableResId), leftClickListener)
        showToolBarLeftButtonAdvice(this, drawableResId, leftClickListener, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarResetButton(view: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart87, this, this, view)
        showToolBarResetButtonAdvice(this, view, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarRightButton(@StringRes rightButtonText: Int, rightClickListener: View.OnClickListener?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart57, this, this, Conversions.intObject(rightButtonText), rightClickListener)
        showToolBarRightButtonAdvice(this, rightButtonText, rightClickListener, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarRightIconIndicator() {
        val joinPoint = Factory.makeJP(joinPointStaticPart77, this, this)
        showToolBarRightIconIndicatorAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarSmallTitle(time: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart66, this, this, time)
        showToolBarSmallTitleAdvice(this, time, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarTitle(@StringRes newTitle: Int) {
        val joinPoint = Factory.makeJP(joinPointStaticPart59, this, this, Conversions.intObject(newTitle))
        showToolBarTitleAdvice(this, newTitle, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun slideBackClicked() {
        val joinPoint = Factory.makeJP(joinPointStaticPart11, this, this)
        slideBackClickedAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun socialLoginTokenChangedReceiver() {
        val joinPoint = Factory.makeJP(joinPointStaticPart52, this, this)
        socialLoginTokenChangedReceiverAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The launchOrderActivity overloads use static parts 3, 5, 4, 7 and 6 respectively. Each
     * wrapper must keep its own part so the aspect sees the matching signature.
     */
    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean) {
        val joinPoint = Factory.makeJP(joinPointStaticPart3, this, this,
            Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen))
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun launchRestaurantSearch(restaurantSearchListener: OrderStoreSelectionListener?, intent: Intent?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart40, this, this, restaurantSearchListener, intent)
        launchRestaurantSearchAdvice(this, restaurantSearchListener, intent, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * The String overload of showHeaderTextView uses static part 74. Text may be null and is
     * passed through as given.
     */
    fun showHeaderTextView(isShow: Boolean, text: String?, color: Int) {
        val joinPoint = Factory.makeJP(joinPointStaticPart74, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShow), text, Conversions.intObject(color)))
        showHeaderTextViewAdvice(this, isShow, text, color, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * This overload uses static part 75, while the single-argument showSpeedeeHeaderTitle uses 64.
     * The drawable Int is boxed before being added to the join point.
     */
    fun showSpeedeeHeaderTitle(time: String?, drawable: Int) {
        val joinPoint = Factory.makeJP(joinPointStaticPart75, this, this, time, Conversions.intObject(drawable))
        showSpeedeeHeaderTitleAdvice(this, time, drawable, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun showToolBarTitle(title: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart60, this, this, title)
        showToolBarTitleAdvice(this, title, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Six values go into the array in declaration order. The Int and Boolean values are boxed,
     * while screenName and animationType may be null.
     */
    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean, requestCode: Int, shouldAnimate: Boolean, screenName: String?,
            animationType: AppCoreConstants.AnimationType?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart5, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen), Conversions.intObject(requestCode), Conversions.booleanObject(shouldAnimate), screenName, animationType))
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, requestCode, shouldAnimate, screenName, animationType, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean, animationType: AppCoreConstants.AnimationType?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart4, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen), animationType))
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, animationType, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean, screenName: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart7, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen), screenName))
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, screenName, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Seven values are packed in declaration order. The extras array is added as a single element
     * rather than spread, so a null extras stays one null entry.
     */
    fun launchOrderActivity(isShowDialog: Boolean, isFinishOrderScreen: Boolean, hasExtras: Boolean, extras: Array<String>?, clearTop: Boolean,
            sourceScreen: String?, targetScreen: String?) {
        val joinPoint = Factory.makeJP(joinPointStaticPart6, this, this,
            arrayOf<Any?>(Conversions.booleanObject(isShowDialog), Conversions.booleanObject(isFinishOrderScreen), Conversions.booleanObject(hasExtras), extras, Conversions.booleanObject(clearTop), sourceScreen, targetScreen))
        launchOrderActivityAdvice(this, isShowDialog, isFinishOrderScreen, hasExtras, extras, clearTop, sourceScreen, targetScreen, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}

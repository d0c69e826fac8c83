package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener
import com.ralnotra.mcdglobaltelemetry.GTManager
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// The activity's toolbar, navigation, permission, login and error-handling entry points.
// Each builds a join point and forwards to its aspect-woven advice.
abstract class McDBaseActivityExtended : BaseActivity() {

    /**
     * Each static part below identifies exactly one wrapper method below; reusing an index for a
     * different method would file that method's calls under the other method's signature.
     */
    companion object {
        private var `ajc$tjp_1`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_10`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_100`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_101`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_108`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_12`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_14`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_15`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_16`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_17`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_2`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_20`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_24`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_27`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_29`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_30`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_31`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_33`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_34`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_35`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_36`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_38`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_39`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_41`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_45`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_46`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_47`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_48`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_49`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_50`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_51`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_53`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_54`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_55`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_56`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_62`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_70`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_71`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_78`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_79`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_8`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_80`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_83`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_84`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_9`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_97`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_98`: JoinPoint.StaticPart? = null
        /**
         * Observer key used when registering for social login token changes through the
         * notification center.
         */
        private const val SOCIAL_LOGIN_ACTION: String = "MCD_SOCIAL_LOGIN_TOKEN_CHANGED"

        // Each advice runs the method body, then reports the join point to telemetry when available.
        private fun showToolBarRightIconIndicatorAroundBody155Advice(extended: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs first. If it throws, the exception propagates and the telemetry call
            // below is never reached, so only calls that complete are logged.
            showToolBarRightIconIndicatorAroundBody154(extended, joinPoint)

            // When no telemetry manager is available, logging is skipped without error; the body
            // has already taken effect either way.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            // The wrapped methods return nothing, so the result is discarded by the caller.
            return null
        }

        /**
         * Hides the bottom navigation before setting the title, so the small-title screen never
         * shows both.
         */
        private fun showToolBarSmallTitleAroundBody132(extended: McDBaseActivityExtended, title: String?, point: JoinPoint?) {
            // Hidden here before the title style is applied, matching the regular-title path
            // below.
            extended.showBottomNavigation(false)
            extended.mToolBar.setTitleWithStyle(title, com.ralnotra.mcdcoreapp.R.style.Theme_McD_Text_Small_List_Title)
        }

        /**
         * This follows the same order as every advice in this class: run the body, then log the
         * join point.
         */
        private fun showToolBarSmallTitleAroundBody133Advice(extended: McDBaseActivityExtended, title: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarSmallTitleAroundBody132(extended, title, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * getString throws Resources.NotFoundException for an id that is not a string resource,
         * before any toolbar change is made.
         */
        private fun showToolBarTitleAroundBody118(extended: McDBaseActivityExtended, titleId: Int, point: JoinPoint?) {
            extended.showToolBarTitle(extended.getString(titleId))
        }

        private fun showToolBarTitleAroundBody119Advice(extended: McDBaseActivityExtended, titleId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarTitleAroundBody118(extended, titleId, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Differs from the small-title path in two ways: it uses the regular title style and also
         * hides the Archus view.
         */
        private fun showToolBarTitleAroundBody120(activity: McDBaseActivityExtended, s: String?, point: JoinPoint?) {
            activity.showBottomNavigation(false)
            activity.mToolBar.setTitleWithStyle(s, com.ralnotra.mcdcoreapp.R.style.Theme_McD_Text_Regular_List_Title)
            activity.showHideArchusView(false)
        }

        private fun showToolBarTitleAroundBody121Advice(extended: McDBaseActivityExtended, title: String?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showToolBarTitleAroundBody120(extended, title, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Back from the slide control goes through the activity's normal back handling, so any
         * override of onBackPressed applies here too.
         */
        private fun slideBackClickedAroundBody22(extended: McDBaseActivityExtended, point: JoinPoint?) {
            extended.onBackPressed()
        }

        private fun slideBackClickedAroundBody23Advice(extended: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            slideBackClickedAroundBody22(extended, joinPoint)

            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }

        /**
         * Stores the receiver that addObserver returns in the field. A second call replaces the
         * stored reference with the new one.
         */
        private fun socialLoginTokenChangedReceiverAroundBody104(extended: McDBaseActivityExtended, point: JoinPoint?) {
            extended.mSocialLoginTokenChangedReceiver = DataSourceHelper.getNotificationCenterDataSource().addObserver(SOCIAL_LOGIN_ACTION, SocialLoginTokenChangedListener(extended))
        }

        private fun socialLoginTokenChangedReceiverAroundBody105Advice(extended: McDBaseActivityExtended, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            socialLoginTokenChangedReceiverAroundBody104(extended, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }

            return null
        }
    }

    /**
     * Exposed as a plain field with no accessor, so Java callers read and assign it directly.
     */
    @JvmField
    var mSocialLoginTokenChangedReceiver: BroadcastReceiver? = null

    /**
     * The wrappers below all follow one pattern. Each builds a join point with this activity as
     * both this and target, boxing any arguments in declaration order. It then casts the point to
     * ProceedingJoinPoint and passes it, with the raw arguments, to the matching advice.
     */
    open fun orderCacheStateChanged() {
        val point = Factory.makeJP(`ajc$tjp_45`, this, this)
        orderCacheStateChangedAroundBody91Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun initPageListeners() {
        val point = Factory.makeJP(`ajc$tjp_1`, this, this)
        initPageListenersAroundBody3Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchOrderActivity(clearBasket: Boolean) {
        // Primitives are boxed through Conversions so the join point can carry them as objects.
        val point = Factory.makeJP(`ajc$tjp_2`, this, this, Conversions.booleanObject(clearBasket))
        launchOrderActivityAroundBody5Advice(this, clearBasket, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchHomeActivityAfterLogin() {
        val point = Factory.makeJP(`ajc$tjp_8`, this, this)
        launchHomeActivityAfterLoginAroundBody17Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchActivityAsNewTask(intent: Intent) {
        val point = Factory.makeJP(`ajc$tjp_9`, this, this, intent)
        launchActivityAsNewTaskAroundBody19Advice(this, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchAccountActivity() {
        val point = Factory.makeJP(`ajc$tjp_12`, this, this)
        launchAccountActivityAroundBody25Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideKeyboardAndAppNotification() {
        val point = Factory.makeJP(`ajc$tjp_10`, this, this)
        hideKeyboardAndAppNotificationAroundBody21Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchForgotPasswordActivity(bundle: Bundle) {
        val point = Factory.makeJP(`ajc$tjp_14`, this, this, bundle)
        launchForgotPasswordActivityAroundBody29Advice(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMockLocationActivity() {
        val point = Factory.makeJP(`ajc$tjp_15`, this, this)
        launchMockLocationActivityAroundBody31Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMockGeofenceLocationActivity() {
        val point = Factory.makeJP(`ajc$tjp_16`, this, this)
        launchMockGeofenceLocationActivityAroundBody33Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleProductUnavailability(forced: Boolean, productID: Int) {
        // With two arguments, the two-argument makeJP overload is used.
        val point = Factory.makeJP(`ajc$tjp_17`, this, this, Conversions.booleanObject(forced), Conversions.intObject(productID))
        handleProductUnavailabilityAroundBody35Advice(this, forced, productID, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchCheckoutForPayments(cart: Cart?, isFromBasket: Boolean, actionID: Int, isFromOrderAgain: Boolean) {
        // With more than two arguments, they are passed as one array, because makeJP has fixed
        // overloads only up to two. Adding or removing a parameter may mean switching between the
        // array and overload forms.
        val point = Factory.makeJP(`ajc$tjp_36`, this, this, arrayOf<Any?>(cart, Conversions.booleanObject(isFromBasket), Conversions.intObject(actionID), Conversions.booleanObject(isFromOrderAgain)))
        launchCheckoutForPaymentsAroundBody73Advice(this, cart, isFromBasket, actionID, isFromOrderAgain, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarRightButton() {
        val point = Factory.makeJP(`ajc$tjp_70`, this, this)
        hideToolBarRightButtonAroundBody141Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarLeftButton() {
        val point = Factory.makeJP(`ajc$tjp_71`, this, this)
        hideToolBarLeftButtonAroundBody143Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideRoaToolBarTitle() {
        val point = Factory.makeJP(`ajc$tjp_62`, this, this)
        hideRoaToolBarTitleAroundBody125Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun hideToolBarRightIconIndicator() {
        val point = Factory.makeJP(`ajc$tjp_78`, this, this)
        hideToolBarRightIconIndicatorAroundBody157Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This override does not call super.onResume itself. Android raises SuperNotCalledException
     * unless the super call happens inside the advised body, so it must stay there.
     */
    public override fun onResume() {
        val point = Factory.makeJP(`ajc$tjp_51`, this, this)
        onResumeAroundBody103Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun replaceBasketWithPopOverAnimation(fragment: Fragment, tag: String) {
        val point = Factory.makeJP(`ajc$tjp_83`, this, this, fragment, tag)
        replaceBasketWithPopOverAnimationAroundBody167Advice(this, fragment, tag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun replaceBasket(fragment: Fragment, tag: String) {
        val point = Factory.makeJP(`ajc$tjp_84`, this, this, fragment, tag)
        replaceBasketAroundBody169Advice(this, fragment, tag, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchRestaurantSearch(listener: OrderStoreSelectionListener) {
        val point = Factory.makeJP(`ajc$tjp_39`, this, this, listener)
        launchRestaurantSearchAroundBody79Advice(this, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleECPErrorCodes(exception: McDException?) {
        val point = Factory.makeJP(`ajc$tjp_31`, this, this, exception)
        handleECPErrorCodesAroundBody63Advice(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun proceedToCvv(storeDecision: String, paymentTenderIndex: Int, billingCardId: String) {
        val point = Factory.makeJP(`ajc$tjp_29`, this, this, arrayOf<Any?>(storeDecision, Conversions.intObject(paymentTenderIndex), billingCardId))
        proceedToCvvAroundBody59Advice(this, storeDecision, paymentTenderIndex, billingCardId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handleECPException(exception: McDException?, activity: Activity?, errorCode: Int, message: String?) {
        val point = Factory.makeJP(`ajc$tjp_30`, this, this, arrayOf<Any?>(exception, activity, Conversions.intObject(errorCode), message))
        handleECPExceptionAroundBody61Advice(this, exception, activity, errorCode, message, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun handlePriceChanged(activity: BaseActivity?, cart: Cart?, showDialog: Boolean, listener: McDListener<Cart>?, actionId: Int) {
        val point = Factory.makeJP(`ajc$tjp_24`, this, this, arrayOf<Any?>(activity, cart, Conversions.booleanObject(showDialog), listener, Conversions.intObject(actionId)))
        handlePriceChangedAroundBody49Advice(this, activity, cart, showDialog, listener, actionId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchDeliveryBasket() {
        val point = Factory.makeJP(`ajc$tjp_27`, this, this)
        launchDeliveryBasketAroundBody55Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchDealsActivity() {
        val point = Factory.makeJP(`ajc$tjp_33`, this, this)
        launchDealsActivityAroundBody67Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchCheckOutForPaymentError(cart: Cart?, errorShown: Boolean, errorCode: Int, exception: McDException?) {
        val point = Factory.makeJP(`ajc$tjp_35`, this, this, arrayOf<Any?>(cart, Conversions.booleanObject(errorShown), Conversions.intObject(errorCode), exception))
        launchCheckOutForPaymentErrorAroundBody71Advice(this, cart, errorShown, errorCode, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchFoeErrorState() {
        val point = Factory.makeJP(`ajc$tjp_38`, this, this)
        launchFoeErrorStateAroundBody77Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAddNewCardSuccess(success: Boolean) {
        val point = Factory.makeJP(`ajc$tjp_55`, this, this, Conversions.booleanObject(success))
        setAddNewCardSuccessAroundBody111Advice(this, success, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isAddNewCardSuccess(): Boolean {
        // Conversions.booleanValue turns a null advice result into false, so a missing result
        // reads as no card added.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_54`, this, this)
        return Conversions.booleanValue(isAddNewCardSuccessAroundBody109Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    open fun resetAddNewCardSuccess() {
        val point = Factory.makeJP(`ajc$tjp_56`, this, this)
        resetAddNewCardSuccessAroundBody113Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * As with onResume, the required super.onPause call has to happen inside the advised body.
     */
    public override fun onPause() {
        val point = Factory.makeJP(`ajc$tjp_53`, this, this)
        onPauseAroundBody107Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun resetBundleForFragment(bundle: Bundle?, reset: Boolean): Bundle? {
        val point = Factory.makeJP(`ajc$tjp_34`, this, this, bundle, Conversions.booleanObject(reset))
        // The advice returns Any?. A result that is not a Bundle throws ClassCastException here,
        // while null passes through as null.
        return resetBundleForFragmentAroundBody69Advice(this, bundle, reset, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Bundle?
    }

    open fun isCashPaymentSelected(): Boolean {
        val point = Factory.makeJP(`ajc$tjp_41`, this, this)
        return Conversions.booleanValue(isCashPaymentSelectedAroundBody83Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The required super.onDestroy call has to happen inside the advised body, since this override
     * does not make it.
     */
    public override fun onDestroy() {
        val point = Factory.makeJP(`ajc$tjp_47`, this, this)
        onDestroyAroundBody95Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The permission and result arrays are passed by reference inside the argument array, so
        // the advice sees the same arrays the framework supplied.
        val point = Factory.makeJP(`ajc$tjp_49`, this, this, arrayOf<Any?>(Conversions.intObject(requestCode), permissions, grantResults))
        onRequestPermissionsResultAroundBody99Advice(this, requestCode, permissions, grantResults, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The cast to Single<Boolean> is unchecked because of type erasure. A Single with some other
     * element type would only fail later, when its value is consumed.
     */
    @Suppress("UNCHECKED_CAST")
    open fun checkAndGrantStoragePermission(): Single<Boolean>? {
        val point = Factory.makeJP(`ajc$tjp_48`, this, this)
        return checkAndGrantStoragePermissionAroundBody97Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<Boolean>?
    }

    open fun getBasketValue(): String? {
        val point = Factory.makeJP(`ajc$tjp_50`, this, this)
        // A non-String result throws ClassCastException here, and null is returned as null.
        return getBasketValueAroundBody101Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    open fun handleDealRelatedError(showDialog: Boolean, errorCode: Int, action: String?, navigateTo: Int, exception: McDException?) {
        val point = Factory.makeJP(`ajc$tjp_20`, this, this, arrayOf<Any?>(Conversions.booleanObject(showDialog), Conversions.intObject(errorCode), action, Conversions.intObject(navigateTo), exception))
        handleDealRelatedErrorAroundBody41Advice(this, showDialog, errorCode, action, navigateTo, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBackCloseButtonAccessibilityYesAfterDelay() {
        val point = Factory.makeJP(`ajc$tjp_97`, this, this)
        setBackCloseButtonAccessibilityYesAfterDelayAroundBody195Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBackCloseBtnAccAfterDelay(delay: Long) {
        // The delay is boxed with longObject so it stays a Long in the join point arguments,
        // rather than being narrowed.
        val point = Factory.makeJP(`ajc$tjp_98`, this, this, Conversions.longObject(delay))
        setBackCloseBtnAccAfterDelayAroundBody197Advice(this, delay, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityForHeaderIcon(iconAccessibilityDescription: String) {
        val point = Factory.makeJP(`ajc$tjp_100`, this, this, iconAccessibilityDescription)
        setAccessibilityForHeaderIconAroundBody201Advice(this, iconAccessibilityDescription, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun disableAccessibilityForHeaderIcon() {
        val point = Factory.makeJP(`ajc$tjp_101`, this, this)
        disableAccessibilityForHeaderIconAroundBody203Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchQRCodeActivity(qrResult: String) {
        val point = Factory.makeJP(`ajc$tjp_108`, this, this, qrResult)
        launchQRCodeActivityAroundBody217Advice(this, qrResult, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun dPToPixels(dpValue: Float): Int {
        val point = Factory.makeJP(`ajc$tjp_46`, this, this, Conversions.floatObject(dpValue))
        // Conversions.intValue turns a null advice result into 0 pixels.
        return Conversions.intValue(dPToPixelsAroundBody93Advice(this, dpValue, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The required super.onStop call has to happen inside the advised body.
     */
    public override fun onStop() {
        val point = Factory.makeJP(`ajc$tjp_79`, this, this)
        onStopAroundBody159Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun isShouldStopScroll(): Boolean {
        val point = Factory.makeJP(`ajc$tjp_80`, this, this)
        // A null advice result reads as false, so scrolling is not stopped by default.
        return Conversions.booleanValue(isShouldStopScrollAroundBody161Advice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

}

package com.ralnotra.mcdcoreapp.common.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import androidx.annotation.IdRes
import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.aop.AspectLogging
import com.ralnotra.mcdcoreapp.aet.SuggestiveSaleBottomSheetDialog
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Each method builds its join point and hands it to the logging aspect's around advice,
// which runs the original body.
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener, SaveStateCallback {

    open fun launchFavesAndRecent(isPop: Boolean) {
        // isPop is boxed with Conversions.booleanObject because a join point stores its arguments
        // as Objects.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_84`, this, this, Conversions.booleanObject(isPop))
        // The same point is passed twice: once as the plain JoinPoint for logging, and once as the
        // ProceedingJoinPoint the around advice uses to run the body. The cast holds because join
        // points made by the AspectJ Factory implement both interfaces.
        `launchFavesAndRecent_aroundBody169$advice`(this, isPop, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchHelpCenter() {
        // Methods without parameters use the makeJP overload that takes only the static part, this
        // and the target. Both of the last two are this activity.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_95`, this, this)
        `launchHelpCenter_aroundBody191$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchLearnMoreMobileOrdering() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_99`, this, this)
        `launchLearnMoreMobileOrdering_aroundBody199$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchLoyaltyRewards(isPop: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_85`, this, this, Conversions.booleanObject(isPop))
        `launchLoyaltyRewards_aroundBody171$advice`(this, isPop, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMissedLogVisit() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_83`, this, this)
        `launchMissedLogVisit_aroundBody167$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMonopoly() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_87`, this, this)
        `launchMonopoly_aroundBody175$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchMore() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_89`, this, this)
        `launchMore_aroundBody179$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchNutrition(isPresentingFromBottomNav: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_92`, this, this, Conversions.booleanObject(isPresentingFromBottomNav))
        `launchNutrition_aroundBody185$advice`(this, isPresentingFromBottomNav, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchReopenOrderAlert() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_118`, this, this)
        `launchReopenOrderAlert_aroundBody237$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchRestaurantSearchWithPermissionCheck(toForceLaunchFeature: Boolean) {
        // toForceLaunchFeature is boxed with Conversions.booleanObject before it is stored as the
        // join point's argument.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_98`, this, this, Conversions.booleanObject(toForceLaunchFeature))
        `launchRestaurantSearchWithPermissionCheck_aroundBody197$advice`(this, toForceLaunchFeature, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun launchRewardsAndDeals(toForceLaunchFeature: Boolean, isPop: Boolean, voucherCode: Intent?) {
        // Three or more arguments must go in an Object array. The array order has to match the
        // parameter order, because the advice sees arguments only by position. voucherCode may be
        // null and is stored as a null element.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_86`, this, this,
                arrayOf<Any?>(Conversions.booleanObject(toForceLaunchFeature), Conversions.booleanObject(isPop), voucherCode))
        `launchRewardsAndDeals_aroundBody173$advice`(this, toForceLaunchFeature, isPop, voucherCode, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun launchScanVoucher(isPop: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_93`, this, this, Conversions.booleanObject(isPop))
        `launchScanVoucher_aroundBody187$advice`(this, isPop, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The lint suppression affects only static checks. At run time this method still just builds
     * the join point and delegates.
     */
    @SuppressLint("WrongConstant")
    open fun launchVoucherScreen() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_81`, this, this)
        `launchVoucherScreen_aroundBody163$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun launchWebFragment(url: String?) {
        // url may be null and is passed unchanged as the only argument.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_94`, this, this, url)
        `launchWebFragment_aroundBody189$advice`(this, url, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun loadBasket(orderBasketChangeListener: OrderBasketChangeListener?) {
        // A null listener is accepted and recorded as a null argument.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_104`, this, this, orderBasketChangeListener)
        `loadBasket_aroundBody209$advice`(this, orderBasketChangeListener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun loadSlideRightAnimation() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_105`, this, this)
        `loadSlideRightAnimation_aroundBody211$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun navigateToBasketFromROAReleaseError(isRailSettingEnabled: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_114`, this, this, Conversions.booleanObject(isRailSettingEnabled))
        `navigateToBasketFromROAReleaseError_aroundBody229$advice`(this, isRailSettingEnabled, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun navigateToRecentOrderScreen(intent: Intent?, enable: Boolean) {
        // intent comes first and may be null; the enable flag follows it, boxed.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_91`, this, this, intent, Conversions.booleanObject(enable))
        `navigateToRecentOrderScreen_aroundBody183$advice`(this, intent, enable, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun navigateToRewardsScreen(enable: Boolean, isForROADeepLink: Boolean) {
        // The flags must stay in parameter order, enable then isForROADeepLink, so the advice
        // reads each one under its own name.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_90`, this, this, Conversions.booleanObject(enable),
                Conversions.booleanObject(isForROADeepLink))
        `navigateToRewardsScreen_aroundBody181$advice`(this, enable, isForROADeepLink, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode and resultCode are boxed with Conversions.intObject because join point
        // arguments are Objects. data may be null and is passed through as a null element.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_127`, this, this,
                arrayOf<Any?>(Conversions.intObject(requestCode), Conversions.intObject(resultCode), data))
        `onActivityResult_aroundBody255$advice`(this, requestCode, resultCode, data, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun onBasketExited() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_107`, this, this)
        `onBasketExited_aroundBody215$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun onBasketShown() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_108`, this, this)
        `onBasketShown_aroundBody217$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View?) {
        // view may be null and is recorded as a null argument.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_70`, this, this, view)
        `onClick_aroundBody141$advice`(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle callbacks go through the same advice, so logging wraps each one. The body
        // still runs inside this call, so the order of the framework's callbacks is unchanged.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_0`, this, this, savedInstanceState)
        `onCreate_aroundBody1$advice`(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onDestroy() {
        // onDestroy is advised like the other callbacks. The aspect instance comes from
        // AspectLogging.aspectOf, not from this activity.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_135`, this, this)
        `onDestroy_aroundBody271$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This is the only method in the class whose result comes back through the advice. The others
     * return Unit, so the advice's result is discarded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_18`, this, this, item)
        // The advice returns an Object, so Conversions.booleanValue turns it back into the Boolean
        // this listener must return. The navigation bar uses that value to decide whether the
        // tapped item shows as selected.
        return Conversions.booleanValue(`onNavigationItemSelected_aroundBody37$advice`(this, item, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_16`, this, this, savedInstanceState)
        `onPostCreate_aroundBody33$advice`(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun onProductAddedNotificationReceived() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_50`, this, this)
        `onProductAddedNotificationReceived_aroundBody101$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    public override fun onResume() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_8`, this, this)
        `onResume_aroundBody17$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onStart() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_6`, this, this)
        `onStart_aroundBody13$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    public override fun onStop() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_30`, this, this)
        `onStop_aroundBody61$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun popUpSuggestiveSell(listener: SuggestiveSaleBottomSheetDialog.AddItemToOrderListener?,
                                 itemCount: Int) {
        // listener may be null. itemCount is boxed with Conversions.intObject and follows it.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_149`, this, this, listener, Conversions.intObject(itemCount))
        `popUpSuggestiveSell_aroundBody299$advice`(this, listener, itemCount, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun refreshBasketLayout() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_51`, this, this)
        `refreshBasketLayout_aroundBody103$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun reloadBasketBag() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_110`, this, this)
        `reloadBasketBag_aroundBody221$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun removeBadge(@IdRes itemId: Int) {
        // itemId is an @IdRes menu item id, boxed so it can be held among the join point's
        // arguments.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_167`, this, this, Conversions.intObject(itemId))
        `removeBadge_aroundBody335$advice`(this, itemId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun renderBasketBag() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_17`, this, this)
        `renderBasketBag_aroundBody35$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun requestAccessibilityFocusToTitle() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_79`, this, this)
        `requestAccessibilityFocusToTitle_aroundBody159$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun requestAccessibiltiyFocus(view: View) {
        // view is non-null here, unlike the nullable views taken by the accessibility setters
        // below.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_78`, this, this, view)
        `requestAccessibiltiyFocus_aroundBody157$advice`(this, view, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun resetBaseView() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_115`, this, this)
        `resetBaseView_aroundBody231$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun restrictUI() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_130`, this, this)
        `restrictUI_aroundBody261$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Advised override of the SaveStateCallback method. Callers through that interface also go
     * through the logging aspect.
     */
    override fun saveToolbarBottomNavState() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_152`, this, this)
        `saveToolbarBottomNavState_aroundBody305$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityAnnouncementForScreenWithHiddenTitle(view: View?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_156`, this, this, view)
        `setAccessibilityAnnouncementForScreenWithHiddenTitle_aroundBody313$advice`(this, view, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader(screenWithHiddenTitleCallback: ScreenWithHiddenTitleCallback?, isOnResumeEvent: Boolean) {
        // The callback may be null. isOnResumeEvent follows it as the second argument.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_155`, this, this, screenWithHiddenTitleCallback,
                Conversions.booleanObject(isOnResumeEvent))
        `setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader_aroundBody311$advice`(this, screenWithHiddenTitleCallback,
                isOnResumeEvent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityForBag(view: View?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_41`, this, this, view)
        `setAccessibilityForBag_aroundBody83$advice`(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setAccessibilityForHeaderIconWithNoFragment(isEnable: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_157`, this, this, Conversions.booleanObject(isEnable))
        `setAccessibilityForHeaderIconWithNoFragment_aroundBody315$advice`(this, isEnable, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBackButtonAccessibilityEventForPopOverScreen() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_65`, this, this)
        `setBackButtonAccessibilityEventForPopOverScreen_aroundBody131$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBackButtonFocus() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_134`, this, this)
        `setBackButtonFocus_aroundBody269$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBasketEntryAnimationListener(listener: Animation.AnimationListener?) {
        // A null listener is passed through as a null argument, like the exit listener below.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_13`, this, this, listener)
        `setBasketEntryAnimationListener_aroundBody27$advice`(this, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBasketExitAnimationListener(listener: Animation.AnimationListener?) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_14`, this, this, listener)
        `setBasketExitAnimationListener_aroundBody29$advice`(this, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setBasketExitSlideRight(isSlideRight: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_141`, this, this, Conversions.booleanObject(isSlideRight))
        `setBasketExitSlideRight_aroundBody283$advice`(this, isSlideRight, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBottomMenuContentDescription() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_25`, this, this)
        `setBottomMenuContentDescription_aroundBody51$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setBottomNavigationBadge() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_23`, this, this)
        `setBottomNavigationBadge_aroundBody47$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setChildFragmentHardwareBackPressed() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_73`, this, this)
        `setChildFragmentHardwareBackPressed_aroundBody147$advice`(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setCloseIconAccessibilityEvent() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_64`, this, this)
        `setCloseIconAccessibilityEvent_aroundBody129$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setForceAddBottomNavItem(isForceAddBottomNavItem: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_28`, this, this, Conversions.booleanObject(isForceAddBottomNavItem))
        `setForceAddBottomNavItem_aroundBody57$advice`(this, isForceAddBottomNavItem, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setNavigationFromOrderCurbSide(navigationSidePendingCurbside: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_133`, this, this, Conversions.booleanObject(navigationSidePendingCurbside))
        `setNavigationFromOrderCurbSide_aroundBody267$advice`(this, navigationSidePendingCurbside, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setNonPopOverProperty(prop: Int, hideBackButton: Boolean, isPortrait: Boolean, isThemeWhite: Boolean) {
        // All four arguments go in one array in declaration order: prop, hideBackButton,
        // isPortrait, isThemeWhite. If the parameters are reordered, this array must be reordered
        // too, or the logged values end up under the wrong names.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_138`, this, this,
                arrayOf<Any?>(Conversions.intObject(prop), Conversions.booleanObject(hideBackButton),
                        Conversions.booleanObject(isPortrait), Conversions.booleanObject(isThemeWhite)))
        `setNonPopOverProperty_aroundBody277$advice`(this, prop, hideBackButton, isPortrait, isThemeWhite, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setOrderSummaryListener(listener: McDBaseActivityExtended.OrderSummaryListener?) {
        // The listener type is nested in McDBaseActivityExtended. A null listener is recorded as a
        // null argument.
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_12`, this, this, listener)
        `setOrderSummaryListener_aroundBody25$advice`(this, listener, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setPageBackground(background: Int) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_59`, this, this, Conversions.intObject(background))
        `setPageBackground_aroundBody119$advice`(this, background, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This override is advised as well. Any caller that reaches it through the superclass
     * therefore passes through the logging aspect.
     */
    override fun setPageLayout() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_15`, this, this)
        `setPageLayout_aroundBody31$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Advised like setPageLayout. The aspect runs the body within the same call, so its result is
     * in place before this method returns.
     */
    override fun setPageView() {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_37`, this, this)
        `setPageView_aroundBody75$advice`(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Two arguments fit the two-argument makeJP overload, so unlike setNonPopOverProperty no array
     * is built. prop comes first, then the boxed flag.
     */
    override fun setPopOverProperty(prop: Int, hideBackButton: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_137`, this, this, Conversions.intObject(prop),
                Conversions.booleanObject(hideBackButton))
        `setPopOverProperty_aroundBody275$advice`(this, prop, hideBackButton, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    open fun setProductAnimating(isAnimating: Boolean) {
        val point: JoinPoint = Factory.makeJP(`ajc$tjp_58`, this, this, Conversions.booleanObject(isAnimating))
        `setProductAnimating_aroundBody117$advice`(this, isAnimating, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Each static part describes one advised method and is shared by every instance. Each
         * field here is passed to makeJP by exactly one method in this class. The numeric suffix
         * is what pairs a field with its method, so keep the two in step when a method is added or
         * renamed.
         */
        private var `ajc$tjp_0`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_104`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_105`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_107`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_108`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_110`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_114`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_115`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_118`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_12`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_127`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_13`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_130`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_133`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_134`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_135`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_137`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_138`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_14`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_141`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_149`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_15`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_152`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_155`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_156`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_157`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_16`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_167`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_17`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_18`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_23`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_25`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_28`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_30`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_37`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_41`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_50`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_51`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_58`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_59`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_6`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_64`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_65`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_70`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_73`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_78`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_79`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_8`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_81`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_83`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_84`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_85`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_86`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_87`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_89`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_90`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_91`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_92`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_93`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_94`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_95`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_98`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_99`: JoinPoint.StaticPart? = null
    }
}

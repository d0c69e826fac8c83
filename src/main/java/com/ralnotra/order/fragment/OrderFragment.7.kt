package com.ralnotra.order.fragment

import android.view.View
import com.ralnotra.mcdcoreapp.core.LifecycleHandler
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountFavoriteInteractor
import com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener
import com.ralnotra.order.adapter.holder.StoreAndDeliveryInfoViewHolder
import com.ralnotra.order.listener.ChangeDayPartListener
import com.ralnotra.order.listener.OnChildFragmentDetachedListener
import com.ralnotra.order.listener.ReorderAnimationListener
import com.ralnotra.order.listener.StoreClosePopupListener
import com.ralnotra.order.view.OrderFragmentView
import com.ralnotra.order.view.RecentOrderView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Besides being a fragment, this class answers to every listener and view interface listed here.
 * Callbacks from each of them reach the same instance, and the join points in the companion
 * describe the methods they call.
 */
class OrderFragment : OrderBaseFulfillmentFragment(), OrderFragmentView, View.OnClickListener,
    OnChildFragmentDetachedListener, ReorderAnimationListener, RecentOrderView, ChangeDayPartListener,
    StoreAndDeliveryInfoViewHolder.OnStoreLayoutActionListener, StoreClosePopupListener, OrderBasketChangeListener,
    AccountFavoriteInteractor.OnFavoriteItemsChangedListener, LifecycleHandler {

    /**
     * These fields are lateinit. Reading any of them before `ajc$preClinit` has assigned it throws
     * UninitializedPropertyAccessException, so that function has to run before any advised method
     * executes. Keeping them in the companion gives one set per class rather than per fragment
     * instance.
     */
    companion object {
        // AspectJ join-point descriptors, one per advised method execution
        lateinit var showNotificationForStoreJoinPoint: JoinPoint.StaticPart
        lateinit var onPauseJoinPoint: JoinPoint.StaticPart
        lateinit var actionOnPickupJoinPoint: JoinPoint.StaticPart
        lateinit var setDayPartPopUpJoinPoint: JoinPoint.StaticPart
        lateinit var showNotificationForDeliveryDisclaimerJoinPoint: JoinPoint.StaticPart
        lateinit var onDetachJoinPoint: JoinPoint.StaticPart
        lateinit var actionOnDeliveryJoinPoint: JoinPoint.StaticPart
        lateinit var onFavoriteItemChangedJoinPoint: JoinPoint.StaticPart
        lateinit var directLaunchPickupSettingOnErrorJoinPoint: JoinPoint.StaticPart
        lateinit var onActivityResultJoinPoint: JoinPoint.StaticPart
        lateinit var hideKeyboardJoinPoint: JoinPoint.StaticPart
        lateinit var showRoaStoreTooltipJoinPoint: JoinPoint.StaticPart
        lateinit var launchPickupSettingOnErrorJoinPoint: JoinPoint.StaticPart
        lateinit var handleDataConsentResultJoinPoint: JoinPoint.StaticPart
        lateinit var dismissStoreClosePopUpJoinPoint: JoinPoint.StaticPart
        lateinit var verifyOALStartFoodGeofenceJoinPoint: JoinPoint.StaticPart
        lateinit var hidePreCategoriesLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var checkForDataConsentErrorOverlayJoinPoint: JoinPoint.StaticPart
        lateinit var getCategoryObserverJoinPoint: JoinPoint.StaticPart
        lateinit var roaMobileOrderUnavailablePopoverJoinPoint: JoinPoint.StaticPart
        lateinit var showRecentOrdersLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var getTNCFailureTypeByDSPJoinPoint: JoinPoint.StaticPart
        lateinit var switchFulfillmentJoinPoint: JoinPoint.StaticPart
        lateinit var isPLPFragmentTopFragmentJoinPoint: JoinPoint.StaticPart
        lateinit var hideRecentOrdersLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var validateIfDeliveryDataConsentDenyJoinPoint: JoinPoint.StaticPart
        lateinit var switchToDeliveryJoinPoint: JoinPoint.StaticPart
        /**
         * "Lambda" entries describe lambda bodies, which run as methods of their own. They are
         * registered apart from the methods that contain them.
         */
        lateinit var verifyOALStartFoodGeofenceLambdaJoinPoint: JoinPoint.StaticPart
        /**
         * Pairs with the hideRecentOrdersLayout overload that takes a boolean. The plain entry at
         * 49 covers the no-argument one.
         */
        lateinit var hideRecentOrdersLayoutWithFlagJoinPoint: JoinPoint.StaticPart
        lateinit var validateDistanceJoinPoint: JoinPoint.StaticPart
        lateinit var switchToPickupJoinPoint: JoinPoint.StaticPart
        lateinit var deliveryMenuWallApiFailureSecondDialogJoinPoint: JoinPoint.StaticPart
        lateinit var hideRecentOrdersLayoutForExceptionsJoinPoint: JoinPoint.StaticPart
        lateinit var onClickJoinPoint: JoinPoint.StaticPart
        lateinit var handleSwitchToDeliveryIfFulfillmentDataExistJoinPoint: JoinPoint.StaticPart
        lateinit var deliveryMenuWallApiFailureFirstDialogJoinPoint: JoinPoint.StaticPart
        lateinit var setReOrderDataJoinPoint: JoinPoint.StaticPart
        lateinit var trackBeaconContinueWithCurrentLocationJoinPoint: JoinPoint.StaticPart
        lateinit var checkForOneAppTncAvailableJoinPoint: JoinPoint.StaticPart
        lateinit var setToolbarAccessibilityDelayedLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setRecentOrderDataJoinPoint: JoinPoint.StaticPart
        lateinit var handleExtendedOnClickJoinPoint: JoinPoint.StaticPart
        lateinit var validateByDSPJoinPoint: JoinPoint.StaticPart
        lateinit var setMenuCategoryForCarouselLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setLastOrderDataJoinPoint: JoinPoint.StaticPart
        lateinit var trackBeaconFindNewLocationJoinPoint: JoinPoint.StaticPart
        lateinit var launchScreenSelectionJoinPoint: JoinPoint.StaticPart
        lateinit var showDialogForReorderItemUnavailableCurrentDayPartListenerLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var onExceptionJoinPoint: JoinPoint.StaticPart
        lateinit var trackEventCustomHeaderClickJoinPoint: JoinPoint.StaticPart
        lateinit var launchAddressListScreenJoinPoint: JoinPoint.StaticPart
        lateinit var showDialogForReorderItemUnavailableCurrentDayPartOrderLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var handleRecentOrderExceptionJoinPoint: JoinPoint.StaticPart
        lateinit var isOpenLocationClickedJoinPoint: JoinPoint.StaticPart
        lateinit var invalidateUberTermsAndConditionsValidatorJoinPoint: JoinPoint.StaticPart
        lateinit var showDialogForReorderItemUnavailableListenerLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var scrollToJoinPoint: JoinPoint.StaticPart
        lateinit var enableAccessibilityForUIJoinPoint: JoinPoint.StaticPart
        lateinit var callDataConsentScreenJoinPoint: JoinPoint.StaticPart
        lateinit var showDialogForReorderItemUnavailableOrderLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var showAddToOrderConfirmationNotificationJoinPoint: JoinPoint.StaticPart
        lateinit var popUpActionForSameLocationJoinPoint: JoinPoint.StaticPart
        lateinit var trackBreadcrumbForFulfillmentMethodJoinPoint: JoinPoint.StaticPart
        lateinit var setSubCategoryTextClickLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setToolBarPositionJoinPoint: JoinPoint.StaticPart
        lateinit var launchPickUpJoinPoint: JoinPoint.StaticPart
        lateinit var switchFulfillmentOnBasketChangeJoinPoint: JoinPoint.StaticPart
        lateinit var checkAndPopulateDisclaimerFooterLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var getToolBarRightIconJoinPoint: JoinPoint.StaticPart
        lateinit var launchPickupSettingScreenJoinPoint: JoinPoint.StaticPart
        lateinit var showChangeDayPartDialogJoinPoint: JoinPoint.StaticPart
        lateinit var getActivityInstanceJoinPoint: JoinPoint.StaticPart
        lateinit var showStoreClosedInformationJoinPoint: JoinPoint.StaticPart
        lateinit var onDayPartChangedJoinPoint: JoinPoint.StaticPart
        lateinit var refreshRecentOrderDataJoinPoint: JoinPoint.StaticPart
        lateinit var getStoreErrorTextJoinPoint: JoinPoint.StaticPart
        lateinit var navigateToShareLocationActivityJoinPoint: JoinPoint.StaticPart
        lateinit var notifyRecentOrderListItemJoinPoint: JoinPoint.StaticPart
        /**
         * Second getStoreErrorText overload, the one that also takes StoreStatusInfo.
         */
        lateinit var getStoreErrorTextForStatusJoinPoint: JoinPoint.StaticPart
        lateinit var addActivityNewTaskJoinPoint: JoinPoint.StaticPart
        /**
         * One of two descriptors for the overloaded showErrorNotification. This one covers the
         * McDException parameter and 108 covers the String one.
         */
        lateinit var showErrorNotificationForExceptionJoinPoint: JoinPoint.StaticPart
        lateinit var getStoreClosedVerbiageWhenStorePopUpIsOffJoinPoint: JoinPoint.StaticPart
        lateinit var launchRestaurantSearchActivityJoinPoint: JoinPoint.StaticPart
        lateinit var showErrorNotificationForMessageJoinPoint: JoinPoint.StaticPart
        lateinit var getStoreClosedVerbiageWhenStorePopUpIsOnJoinPoint: JoinPoint.StaticPart
        lateinit var getCurrentSelectedPODFromFulfillmentSwitchJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderWallJoinPoint: JoinPoint.StaticPart
        lateinit var showProgressJoinPoint: JoinPoint.StaticPart
        lateinit var captureDeliveryBreadCrumbInfoJoinPoint: JoinPoint.StaticPart
        lateinit var checkAndPopulateCategoryHeaderJoinPoint: JoinPoint.StaticPart
        lateinit var onBackPressedJoinPoint: JoinPoint.StaticPart
        lateinit var showNewErrorLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var isFromLocationActivityJoinPoint: JoinPoint.StaticPart
        lateinit var isCustomHeaderEnabledJoinPoint: JoinPoint.StaticPart
        lateinit var onChildFragmentDetachedJoinPoint: JoinPoint.StaticPart
        lateinit var showStoreClosePopUpJoinPoint: JoinPoint.StaticPart
        lateinit var isFromHomeBottomOrderTapJoinPoint: JoinPoint.StaticPart
        lateinit var isCustomHeaderAlwaysVisibleJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityForFragmentJoinPoint: JoinPoint.StaticPart
        lateinit var setStoreClosedPopUpLocationJoinPoint: JoinPoint.StaticPart
        lateinit var setAddressLayoutJoinPoint: JoinPoint.StaticPart

        /**
         * Builds the method-execution join-point descriptors with their signatures and source lines.
         */
        @JvmStatic
        fun `ajc$preClinit`() {
            // Every descriptor below is built from this factory. The first argument is the file
            // name the source locations report, and the class is the declaring type they are
            // attached to.
            val factory = Factory("OrderFragment.java", OrderFragment::class.java)
            // makeSJP takes the join-point kind, a method signature and the source line that
            // getSourceLocation later reports. makeMethodSig takes hex modifiers, name, declaring
            // type, colon-separated parameter types, parameter names, exception types and return
            // type. "1" is public and the empty exception field declares none.
            isFromLocationActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isFromLocationActivity", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 240)
            isFromHomeBottomOrderTapJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isFromHomeBottomOrderTap", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 245)
            // Each assignment stands alone, so their order here has no effect. The line numbers
            // are not in ascending order (for example 240, then 375, then 2058).
            onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 375)
            // "2" is private. With a single parameter there is no colon: one type and one name.
            getStoreClosedVerbiageWhenStorePopUpIsOffJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreClosedVerbiageWhenStorePopUpIsOff",
                    "com.ralnotra.order.fragment.OrderFragment", "com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo",
                    "storeStatusInfo", "", "java.lang.String"), 2058)
            getStoreClosedVerbiageWhenStorePopUpIsOnJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreClosedVerbiageWhenStorePopUpIsOn", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo", "storeStatusInfo", "", "java.lang.String"),
                2085)
            // Four parameter types and four names, each list joined by colons. The nth name
            // belongs to the nth type: cancelable is boolean, headerResId and bodyResId are int,
            // shouldShowHeaderMessage is boolean.
            showProgressJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showProgress", "com.ralnotra.order.fragment.OrderFragment", "boolean:int:int:boolean",
                    "cancelable:headerResId:bodyResId:shouldShowHeaderMessage", "", "void"), 2117)
            onBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "boolean"),
                2123)
            onChildFragmentDetachedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChildFragmentDetached", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2129)
            setAccessibilityForFragmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityForFragment", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2141)
            // The McDListener parameter is passed on to the dialog lambdas registered at 466 and
            // 471 under the same name, asyncListener.
            showDialogForReorderItemUnavailableJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDialogForReorderItemUnavailable", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "recentOrder:asyncListener", "", "void"), 2154)
            // The CurrentDayPart variant has the same two parameters as 161. Its lambdas are at
            // 456 and 461.
            showDialogForReorderItemUnavailableCurrentDayPartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDialogForReorderItemUnavailableCurrentDayPart",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "recentOrder:asyncListener", "", "void"), 2180)
            onZoomInZoomOutFinishListenerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onZoomInZoomOutFinishListener", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2191)
            showAlertForOffsetJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAlertForOffset", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 2200)
            initViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.ralnotra.order.fragment.OrderFragment", "android.view.View", "view",
                    "", "void"), 387)
            // "4" is the protected bit. getAnalyticTitle, getEventLabel, getBeaconId and
            // getDataLayerPageType are the protected members in this list.
            getAnalyticTitleJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getAnalyticTitle", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2235)
            getEventLabelJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getEventLabel", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2249)
            getBeaconIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getBeaconId", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2257)
            getDataLayerPageTypeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDataLayerPageType", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 2265)
            isTopFragmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isTopFragment", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "boolean"),
                2277)
            isSearchResultsViewOpenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isSearchResultsViewOpen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 2290)
            compareAnalyticsEventNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "compareAnalyticsEventName", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 2302)
            // Returns an int. The two String parameters are defaultImage and then
            // imageNameFromCategory, in that order.
            getCategoryRowImageIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getCategoryRowImageId", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:java.lang.String", "defaultImage:imageNameFromCategory", "", "int"), 2324)
            showErrorNotificationWithMcDExceptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showErrorNotificationWithMcDException", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException:boolean:boolean",
                    "exception:rightArrowVisible:errorIconVisible", "", "void"), 2340)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 2355)
            addCarouselShimmerViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addCarouselShimmerView", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 436)
            populateOrderWallDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "populateOrderWallData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.McdDealCategory:java.util.List", "dealCategory:menuCategories", "", "void"),
                2363)
            populateCategoryDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "populateCategoryData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.McdDealCategory:java.util.List", "dealCategory:menuCategories", "", "void"),
                2400)
            setMenuCategoryForCarouselJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setMenuCategoryForCarousel", "com.ralnotra.order.fragment.OrderFragment",
                    "java.util.List", "menuCategories", "", "void"), 2452)
            setToolbarAccessibilityAfterSomeDelayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setToolbarAccessibilityAfterSomeDelay", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 2476)
            deliveryMenuWallApiFailureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deliveryMenuWallApiFailure", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2484)
            showDeliverySwitchErrorPopupJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showDeliverySwitchErrorPopup", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2524)
            hideStoreInformationLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideStoreInformationLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2531)
            displayDeliveryUIJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayDeliveryUI", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2539)
            onStoreClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStoreClick", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2546)
            resetDeliverySwitchErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "resetDeliverySwitchError", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2561)
            setUpStoreDetailLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setUpStoreDetailLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View", "view", "", "void"), 447)
            launchDeliveryFlowJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchDeliveryFlow", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2573)
            actionOnPickupJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "actionOnPickup", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2591)
            actionOnDeliveryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "actionOnDelivery", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2614)
            hideKeyboardJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideKeyboard", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2628)
            dismissStoreClosePopUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "dismissStoreClosePopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2634)
            getCategoryObserverJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getCategoryObserver", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "com.ralnotra.androidsdk.core.observer.McDObserver"), 2644)
            // switchedPOD is an int, and getCurrentSelectedPODFromFulfillmentSwitch at 320 also
            // returns an int.
            switchFulfillmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "switchFulfillment", "com.ralnotra.order.fragment.OrderFragment", "int", "switchedPOD",
                    "", "void"), 2688)
            switchToDeliveryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "switchToDelivery", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2697)
            switchToPickupJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "switchToPickup", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                2735)
            handleSwitchToDeliveryIfFulfillmentDataExistJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleSwitchToDeliveryIfFulfillmentDataExist",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2749)
            initStoreAddressLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initStoreAddressLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View", "view", "", "void"), 466)
            checkForOneAppTncAvailableJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkForOneAppTncAvailable", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2766)
            validateByDSPJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateByDSP", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2789)
            launchScreenSelectionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchScreenSelection", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "areNewTncAvailable", "", "void"), 2809)
            launchAddressListScreenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchAddressListScreen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2827)
            invalidateUberTermsAndConditionsValidatorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "invalidateUberTermsAndConditionsValidator",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2844)
            callDataConsentScreenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "callDataConsentScreen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2853)
            trackBreadcrumbForFulfillmentMethodJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBreadcrumbForFulfillmentMethod", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 2863)
            switchFulfillmentOnBasketChangeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "switchFulfillmentOnBasketChange", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2876)
            showChangeDayPartDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showChangeDayPartDialog", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 2896)
            onDayPartChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDayPartChanged", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar", "dayPart", "", "void"), 2925)
            initStoreClosePopupJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initStoreClosePopup", "com.ralnotra.order.fragment.OrderFragment", "android.view.View",
                    "view", "", "void"), 484)
            navigateToShareLocationActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "navigateToShareLocationActivity", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2938)
            addActivityNewTaskJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addActivityNewTask", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.Intent", "intent", "", "void"), 2956)
            launchRestaurantSearchActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "launchRestaurantSearchActivity", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 2964)
            getCurrentSelectedPODFromFulfillmentSwitchJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCurrentSelectedPODFromFulfillmentSwitch",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "int"), 2979)
            captureDeliveryBreadCrumbInfoJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "captureDeliveryBreadCrumbInfo", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.DeliveryBreadCrumbInfo", "breadCrumbState", "", "void"), 2986)
            showNewErrorLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showNewErrorLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:java.lang.String:java.lang.String", "errorHeader:errorStoreClose:errorDescription",
                    "", "void"), 3007)
            showStoreClosePopUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showStoreClosePopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3016)
            setStoreClosedPopUpLocationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setStoreClosedPopUpLocation", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3075)
            hideStoreClosePopUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideStoreClosePopUp", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "isNavigate", "", "void"), 3098)
            showOldErrorLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showOldErrorLayout", "com.ralnotra.order.fragment.OrderFragment", "java.lang.String",
                    "error", "", "void"), 3108)
            initActivityStoreClosePopupJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initActivityStoreClosePopup", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 494)
            getStoreReopenTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStoreReopenText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3117)
            getStoreReopenTomorrowTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStoreReopenTomorrowText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3122)
            getTomorrowTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTomorrowText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3127)
            getUntilTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUntilText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3132)
            getIsClosedTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsClosedText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3137)
            getClosedTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getClosedText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3142)
            showDeliveryStoreCloseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showDeliveryStoreClose", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo", "storeStatus", "", "void"), 3147)
            getIsCurrentlyClosedTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIsCurrentlyClosedText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "java.lang.String"), 3173)
            popUpClosedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "popUpClosed", "com.ralnotra.order.fragment.OrderFragment", "boolean", "isNavigate", "",
                    "void"), 3178)
            viewAllRecentOrdersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "viewAllRecentOrders", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3204)
            displayDataForPickUpOrDeliveryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "displayDataForPickUpOrDelivery", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 514)
            learnHowToPlaceAMobileOrderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "learnHowToPlaceAMobileOrder", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3226)
            processCustomHeaderClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "processCustomHeaderClick", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3238)
            learnAboutMobileOrderingJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "learnAboutMobileOrdering", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3260)
            // currentTime is a long. handleExtendedOnClick, isOpenLocationClicked and
            // popUpActionForSameLocation take the same long after an int id.
            isCurrentStoreAvailableAndRecentClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isCurrentStoreAvailableAndRecentClicked", "com.ralnotra.order.fragment.OrderFragment",
                    "long", "currentTime", "", "boolean"), 3274)
            notifyBasketMaxLimitReachedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "notifyBasketMaxLimitReached", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3281)
            showHideRecentOrderShimmerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideRecentOrderShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3299)
            showHideCategoryShimmerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideCategoryShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3311)
            showHideStoreInfoShimmerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideStoreInfoShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3328)
            showHideCarouselShimmerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showHideCarouselShimmer", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "showShimmer", "", "void"), 3335)
            setHeaderForAccessibilityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setHeaderForAccessibility", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3343)
            setOrderUnavailableUIJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setOrderUnavailableUI", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 537)
            onBasketClosedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBasketClosed", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3351)
            onBasketOpenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBasketOpen", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 3360)
            onBasketUpdatedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBasketUpdated", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3365)
            setDayPartPopUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setDayPartPopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3372)
            onFavoriteItemChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFavoriteItemChanged", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3377)
            showRoaStoreTooltipJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showRoaStoreTooltip", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                3389)
            verifyOALStartFoodGeofenceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "verifyOALStartFoodGeofence", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 3412)
            roaMobileOrderUnavailablePopoverJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "roaMobileOrderUnavailablePopover", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 3428)
            isPLPFragmentTopFragmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isPLPFragmentTopFragment", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 3444)
            verifyOALStartFoodGeofenceLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$verifyOALStartFoodGeofence\$10", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.Boolean:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo",
                    "response:exception:telemetryData", "", "void"), 3415)
            setMobileOrderingPopUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setMobileOrderingPopUp", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 557)
            // Both dialog callbacks of deliveryMenuWallApiFailure have the same parameter types,
            // DialogInterface and int. Only the numeric suffix ($9 here, $8 at 447) separates
            // them, so swapping the suffixes would swap what each descriptor reports.
            deliveryMenuWallApiFailureSecondDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$deliveryMenuWallApiFailure\$9", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.DialogInterface:int", "dialog:id", "", "void"), 2500)
            deliveryMenuWallApiFailureFirstDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$deliveryMenuWallApiFailure\$8", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.DialogInterface:int", "dialog:id", "", "void"), 2493)
            // This lambda reports the same line, 2476, as its enclosing
            // setToolbarAccessibilityAfterSomeDelay at 224, so the line alone cannot tell the two
            // apart.
            setToolbarAccessibilityDelayedLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setToolbarAccessibilityAfterSomeDelay\$7",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 2476)
            // The lambda receives the category list and a Boolean, in that order. Its line, 2458,
            // falls inside setMenuCategoryForCarousel at 2452.
            setMenuCategoryForCarouselLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setMenuCategoryForCarousel\$6", "com.ralnotra.order.fragment.OrderFragment",
                    "java.util.List:java.lang.Boolean", "categoriesList:aBoolean", "", "void"), 2458)
            // "100a" adds the static bit 0x8 to private and synthetic, so this lambda body has no
            // receiver. The sibling at 461 is registered as "1002", an instance method that also
            // takes recentOrder. Keep the modifier in step with how the lambda is emitted.
            showDialogForReorderItemUnavailableCurrentDayPartListenerLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$showDialogForReorderItemUnavailableCurrentDayPart\$5",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "asyncListener:dialog:which", "", "void"), 2186)
            // Same enclosing method as the 456 entry, but suffix $4 with an extra RecentOrder
            // parameter. The two are told apart by name and parameter list, not by line (2184 vs
            // 2186).
            showDialogForReorderItemUnavailableCurrentDayPartOrderLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showDialogForReorderItemUnavailableCurrentDayPart\$4",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "recentOrder:asyncListener:dialog:which", "", "void"), 2184)
            // Listener-only lambda of showDialogForReorderItemUnavailable. Like 456 it is static
            // ("100a") and takes asyncListener, dialog and which.
            showDialogForReorderItemUnavailableListenerLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$showDialogForReorderItemUnavailable\$3",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "asyncListener:dialog:which", "", "void"), 2169)
            showDialogForReorderItemUnavailableOrderLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showDialogForReorderItemUnavailable\$2",
                    "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener:android.content.DialogInterface:int",
                    "recentOrder:asyncListener:dialog:which", "", "void"), 2159)
            setSubCategoryTextClickLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setSubCategoryTextClick\$1", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.plpredesign.model.McdMenuCategory:android.view.View", "category:view", "", "void"), 1328)
            // Lambda $0 with no parameters, at 1185, two lines into
            // checkAndPopulateDisclaimerFooter (1183, registered at 622).
            checkAndPopulateDisclaimerFooterLambdaJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$checkAndPopulateDisclaimerFooter\$0",
                    "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1185)
            setAddressLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAddressLayout", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.ViewGroup", "storeAddressLayout", "", "void"), 258)
            setTextForMobilePopoverJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setTextForMobilePopover", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "mcDTextView:popOverText", "", "void"),
                615)
            setAccessibilityOrderUnavailablePopUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityOrderUnavailablePopUp", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 623)
            showRoaRestaurantToolTipJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showRoaRestaurantToolTip", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 649)
            handleRecentOrdersWithAPIErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleRecentOrdersWithAPIError", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 678)
            showToolTipDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showToolTipDialog", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                685)
            setListenersJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setListeners", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 704)
            getSpannableStoreTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getSpannableStoreText", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "android.text.SpannableString"), 732)
            showNotificationForStoreJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showNotificationForStore", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 743)
            showNotificationForDeliveryDisclaimerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showNotificationForDeliveryDisclaimer", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 755)
            // Public variant with seven parameters, ending in AlertType. The private
            // launchPickupSettingOnError at 520 takes the first six without it.
            directLaunchPickupSettingOnErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "directLaunchPickupSettingOnError", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:int:java.lang.String:boolean:boolean:java.lang.String:com.ralnotra.mcduikit.widget.util.AlertType",
                    "address:storeId:backStackTag:isCurrentLocation:isOrderFlowFromRestaurant:errorMessage:alertType", "",
                    "void"), 767)
            onEnterForegroundJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEnterForeground", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                263)
            // Private, with six parameters. It has the same names and order as the first six of
            // directLaunchPickupSettingOnError at 512.
            launchPickupSettingOnErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchPickupSettingOnError", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:int:java.lang.String:boolean:boolean:java.lang.String",
                    "address:storeId:backStackTag:isCurrentLocation:isOrderFlowFromRestaurant:errorMessage", "", "void"),
                790)
            hidePreCategoriesLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "hidePreCategoriesLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 816)
            showRecentOrdersLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showRecentOrdersLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 823)
            hideRecentOrdersLayoutJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideRecentOrdersLayout", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 832)
            // This is the hideRecentOrdersLayout overload that takes a boolean. It needs its own
            // descriptor because the signature includes the parameter list; the no-argument one is
            // at 531.
            hideRecentOrdersLayoutWithFlagJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideRecentOrdersLayout", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "isRecentOrdersAvailable", "", "void"), 837)
            hideRecentOrdersLayoutForExceptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideRecentOrdersLayoutForExceptions", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 848)
            setReOrderDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setReOrderData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.ReOrderData", "reOrderData", "", "void"), 853)
            setRecentOrderDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setRecentOrderData", "com.ralnotra.order.fragment.OrderFragment", "java.util.List",
                    "recentOrders", "", "void"), 858)
            setLastOrderDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLastOrderData", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.mcdcoreapp.common.model.RecentOrder", "recentOrder", "", "void"), 891)
            onExceptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onException", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 896)
            onEnterBackgroundJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEnterBackground", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                272)
            handleRecentOrderExceptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleRecentOrderException", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 901)
            scrollToJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "scrollTo", "com.ralnotra.order.fragment.OrderFragment", "int", "position", "", "void"),
                906)
            showAddToOrderConfirmationNotificationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAddToOrderConfirmationNotification", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 911)
            // "[I" is the JVM type descriptor for int[], so the single parameter originalPos1 is
            // an int array.
            setToolBarPositionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setToolBarPosition", "com.ralnotra.order.fragment.OrderFragment", "[I", "originalPos1",
                    "", "void"), 917)
            getToolBarRightIconJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getToolBarRightIcon", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "android.widget.ImageView"), 923)
            getActivityInstanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getActivityInstance", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "android.app.Activity"), 928)
            refreshRecentOrderDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "refreshRecentOrderData", "com.ralnotra.order.fragment.OrderFragment", "int",
                    "position", "", "void"), 933)
            notifyRecentOrderListItemJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "notifyRecentOrderListItem", "com.ralnotra.order.fragment.OrderFragment", "int", "pos",
                    "", "void"), 938)
            // First of two showErrorNotification overloads, this one taking McDException. The
            // String overload at 581 has its own descriptor and line.
            showErrorNotificationForExceptionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showErrorNotification", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 943)
            // showErrorNotification(String). The name is the same as at 578, so only the parameter
            // type tells the two signatures apart.
            showErrorNotificationForMessageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showErrorNotification", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String", "message", "", "void"), 950)
            // onCreateView reports android.view.View as its return type. Its three parameters are
            // the inflater, the container and the saved Bundle.
            onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 278)
            setOrderWallJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOrderWall", "com.ralnotra.order.fragment.OrderFragment", "boolean", "showBottomNav",
                    "", "void"), 955)
            checkAndPopulateCategoryHeaderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkAndPopulateCategoryHeader", "com.ralnotra.order.fragment.OrderFragment",
                    "boolean", "isRecentOrdersAvailable", "", "void"), 974)
            isCustomHeaderEnabledJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isCustomHeaderEnabled", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 1030)
            isCustomHeaderAlwaysVisibleJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isCustomHeaderAlwaysVisible", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "boolean"), 1042)
            sendFTUAnalyticsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendFTUAnalytics", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1051)
            sendScreenAnalyticsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "sendScreenAnalytics", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1069)
            sendForcedScreenAnalyticsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendForcedScreenAnalytics", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1092)
            setContextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setContext", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "formName:type:id:name", "",
                    "void"), 1100)
            checkAndPopulateCategoryFooterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkAndPopulateCategoryFooter", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 1114)
            setCategoryFooterTextsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setCategoryFooterTexts", "com.ralnotra.order.fragment.OrderFragment",
                    "android.view.View", "layout", "", "void"), 1128)
            onActivityCreatedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityCreated", "com.ralnotra.order.fragment.OrderFragment", "android.os.Bundle",
                    "savedInstanceState", "", "void"), 294)
            checkAndPopulateDisclaimerFooterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkAndPopulateDisclaimerFooter", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 1183)
            addDividerViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "addDividerView", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1193)
            displayMenuCategoriesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayMenuCategories", "com.ralnotra.order.fragment.OrderFragment", "java.util.List",
                    "mcdMenuCategories", "", "void"), 1203)
            // Parameter and return types are given by fully qualified library class names
            // (Shimmer's ShimmerFrameLayout, Glide's RequestListener). A short name would not
            // resolve.
            handleGlideCallBackJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleGlideCallBack", "com.ralnotra.order.fragment.OrderFragment",
                    "com.facebook.shimmer.ShimmerFrameLayout", "imageShimmer", "",
                    "com.bumptech.glide.request.RequestListener"), 1259)
            displayDealCategoryRowJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayDealCategoryRow", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.order.model.McdDealCategory", "mcdDealCategory", "", "void"), 1284)
            setSubCategoryTextClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setSubCategoryTextClick", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.plpredesign.model.McdMenuCategory:java.util.List:androidx.constraintlayout.widget.ConstraintLayout",
                    "category:subCategories:subCategoryLayout", "", "void"), 1328)
            subCategorySelectionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "subCategorySelection", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.plpredesign.model.McdMenuCategory", "category", "", "void"), 1337)
            handleDealsCategoryClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleDealsCategoryClick", "com.ralnotra.order.fragment.OrderFragment",
                    "androidx.constraintlayout.widget.ConstraintLayout", "subCategoryLayout", "", "void"), 1357)
            setAnalyticsForCategoryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAnalyticsForCategory", "com.ralnotra.order.fragment.OrderFragment",
                    "java.lang.String", "category", "", "void"), 1413)
            updateDayPartSectionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateDayPartSection", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar", "selectedDayPart", "",
                    "void"), 1432)
            initPresenterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initPresenter", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 338)
            updateStoreAndDeliveryInfoViewHolderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateStoreAndDeliveryInfoViewHolder", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 1464)
            handleFeeEtaSuccessJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleFeeEtaSuccess", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1480)
            // Three parameters: Restaurant, StoreMenuTypeCalendar and TextView. Each type is fully
            // qualified, and they are split on ':' in the same order as the names.
            updateDayPartTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateDayPartText", "com.ralnotra.order.fragment.OrderFragment",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar:android.widget.TextView",
                    "store:selectedDayPart:textView", "", "void"), 1493)
            onStartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1529)
            onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1541)
            setHeaderAccessibilityBeforeAndAfterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setHeaderAccessibilityBeforeAndAfter", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 1588)
            onAttachJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.ralnotra.order.fragment.OrderFragment", "android.content.Context",
                    "context", "", "void"), 1594)
            onHiddenChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.ralnotra.order.fragment.OrderFragment", "boolean", "hidden", "",
                    "void"), 1600)
            showStoreAddressAndFilterTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showStoreAddressAndFilterText", "com.ralnotra.order.fragment.OrderFragment", "", "",
                    "", "void"), 1611)
            onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1618)
            onStopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 353)
            onDetachJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDetach", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 1624)
            // Parameter order here is requestCode, resultCode, data.
            onActivityResultJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.order.fragment.OrderFragment",
                    "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 1633)
            // handleDataConsentResult lists resultCode before requestCode, the reverse of
            // onActivityResult at 689. Match these by parameter name, not by position.
            handleDataConsentResultJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleDataConsentResult", "com.ralnotra.order.fragment.OrderFragment",
                    "int:int:android.content.Intent", "resultCode:requestCode:data", "", "void"), 1655)
            checkForDataConsentErrorOverlayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkForDataConsentErrorOverlay", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.Intent", "data", "", "void"), 1670)
            getTNCFailureTypeByDSPJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getTNCFailureTypeByDSP", "com.ralnotra.order.fragment.OrderFragment",
                    "android.content.Intent", "data", "", "java.lang.String"), 1697)
            validateIfDeliveryDataConsentDenyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateIfDeliveryDataConsentDeny", "com.ralnotra.order.fragment.OrderFragment", "",
                    "", "", "void"), 1749)
            validateDistanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateDistance", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"),
                1774)
            onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.order.fragment.OrderFragment", "android.view.View", "view", "",
                    "void"), 1800)
            trackBeaconContinueWithCurrentLocationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBeaconContinueWithCurrentLocation", "com.ralnotra.order.fragment.OrderFragment",
                    "", "", "", "void"), 1815)
            // Takes an int id and a long currentTime. isOpenLocationClicked (724) and
            // popUpActionForSameLocation (730) share this parameter list but return boolean
            // instead of void.
            handleExtendedOnClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleExtendedOnClick", "com.ralnotra.order.fragment.OrderFragment", "int:long",
                    "id:currentTime", "", "void"), 1845)
            onDestroyViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.order.fragment.OrderFragment", "", "", "", "void"), 366)
            trackBeaconFindNewLocationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBeaconFindNewLocation", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1889)
            // Modifier "0" sets no bits, which means package-private. It is the only entry here
            // with neither public, private nor protected.
            trackEventCustomHeaderClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "trackEventCustomHeaderClick", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1909)
            isOpenLocationClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isOpenLocationClicked", "com.ralnotra.order.fragment.OrderFragment", "int:long",
                    "id:currentTime", "", "boolean"), 1926)
            // The method name string is spelled as it stands here. The signature reports this
            // string, not the property name, so renaming the property changes nothing reported.
            enableAccessibilityForUIJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "enableAccessibiltyForUI", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1935)
            popUpActionForSameLocationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "popUpActionForSameLocation", "com.ralnotra.order.fragment.OrderFragment", "int:long",
                    "id:currentTime", "", "boolean"), 1953)
            launchPickUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchPickUp", "com.ralnotra.order.fragment.OrderFragment", "int", "id", "", "void"),
                1965)
            launchPickupSettingScreenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "launchPickupSettingScreen", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1980)
            showStoreClosedInformationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showStoreClosedInformation", "com.ralnotra.order.fragment.OrderFragment", "", "", "",
                    "void"), 1988)
            // Single-argument getStoreErrorText. The overload at 745 adds StoreStatusInfo and
            // reports a different line, 2040 vs 2018.
            getStoreErrorTextJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreErrorText", "com.ralnotra.order.fragment.OrderFragment", "boolean",
                    "isDeliveryEnabled", "", "java.lang.String"), 2018)
            // Two-argument getStoreErrorText. Types and names are listed in the same order,
            // separated by colons: boolean first, StoreStatusInfo second.
            getStoreErrorTextForStatusJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getStoreErrorText", "com.ralnotra.order.fragment.OrderFragment",
                    "boolean:com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo", "isDeliveryEnabled:storeStatusInfo", "",
                    "java.lang.String"), 2040)
        }
    }
}

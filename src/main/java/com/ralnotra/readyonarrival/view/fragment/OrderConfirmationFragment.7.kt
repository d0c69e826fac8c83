package com.ralnotra.readyonarrival.view.fragment

import android.view.View
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.readyonarrival.view.activity.OrderConfirmationActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

// Static join point descriptors for the traced methods of this fragment. Some of the descriptors
// assigned in ajc$preClinit are declared with the other members of the class.
class OrderConfirmationFragment :

    McDSiftBaseFragment(), View.OnClickListener, OrderConfirmationActivity.OnRoaViewOrderClick {

    /**
     * One shared descriptor per traced method, held on the companion so every fragment instance
     * reuses the same objects. They are lateinit, so reading any of them before ajc$preClinit has
     * assigned it throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Field names follow the traced method's name plus "JoinPoint". A method whose body
         * schedules a lambda has a second field with "Lambda" before the suffix.
         */
        lateinit var setAccessibilityForTableServiceHalfScreenTitleJoinPoint: JoinPoint.StaticPart
        lateinit var onActivityResultJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityForCurbsideNumberJoinPoint: JoinPoint.StaticPart
        lateinit var handleUpdateSpotApiSuccessResponseJoinPoint: JoinPoint.StaticPart
        lateinit var setAccessibilityForTableServiceNumberJoinPoint: JoinPoint.StaticPart
        lateinit var navigateBasedOnGeoFenceStatusJoinPoint: JoinPoint.StaticPart
        lateinit var showSpotPickerEntryFormJoinPoint: JoinPoint.StaticPart
        lateinit var setPodLinkVisibilityJoinPoint: JoinPoint.StaticPart
        lateinit var showLocationFarAwayScreenUIJoinPoint: JoinPoint.StaticPart
        lateinit var onResumeJoinPoint: JoinPoint.StaticPart
        lateinit var launchWrongLocationScreenJoinPoint: JoinPoint.StaticPart
        lateinit var handleReleaseStartFoodErrorJoinPoint: JoinPoint.StaticPart
        lateinit var hideOffPremisesLayoutJoinPoint: JoinPoint.StaticPart
        lateinit var checkOrderStatusAndProceedJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var checkDriveThruOrderStatusAndProceedJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewTableServiceOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var onDestroyViewJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewFrontCounterOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var setServiceRegistrationJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewOALOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var recordOnSiteGeofenceBreadcrumbJoinPoint: JoinPoint.StaticPart
        lateinit var onCreateViewJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewDriveThruOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForOffPremisesScenarioJoinPoint: JoinPoint.StaticPart
        lateinit var onAttachJoinPoint: JoinPoint.StaticPart
        lateinit var showOrderConfirmationViewCurbsideOffPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var onPauseJoinPoint: JoinPoint.StaticPart
        lateinit var onViewCreatedJoinPoint: JoinPoint.StaticPart
        lateinit var getOrderConfirmationTVOrderStatusMessageJoinPoint: JoinPoint.StaticPart
        lateinit var setBtnAccAfterThreeSecsDelayJoinPoint: JoinPoint.StaticPart
        lateinit var onConfigurationChangedJoinPoint: JoinPoint.StaticPart
        lateinit var getOrderConfirmationTVOrderStatusDefaultMessageJoinPoint: JoinPoint.StaticPart
        lateinit var setBtnImportantForAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var updateTextSizesBasedOnFontScaleJoinPoint: JoinPoint.StaticPart
        lateinit var getReleasePodClosedErrorMessageHeadingOnPremiseJoinPoint: JoinPoint.StaticPart
        lateinit var launchFulfillmentSelectionScreenJoinPoint: JoinPoint.StaticPart
        lateinit var navigateToSpotPickerEnterFromJoinPoint: JoinPoint.StaticPart
        lateinit var getReleasePodClosedErrorMessageDescriptionOnPremiseJoinPoint: JoinPoint.StaticPart
        /**
         * The lowercase "setm" prefix copies the traced method's name exactly. Keep it as is so
         * the field stays easy to pair with its assignment.
         */
        lateinit var setmTvOrderReceivedTextFiveSecsDelayJoinPoint: JoinPoint.StaticPart
        lateinit var addAndSubscribeViewObserverJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderProductsDataJoinPoint: JoinPoint.StaticPart
        lateinit var setmTvOrderReceivedTextAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var onSuccessFirebaseUpdateJoinPoint: JoinPoint.StaticPart
        lateinit var getProductsAndPromotionListJoinPoint: JoinPoint.StaticPart
        lateinit var setTitleAccAfterFiveSecsDelayJoinPoint: JoinPoint.StaticPart
        lateinit var initAccessibilityForHeaderJoinPoint: JoinPoint.StaticPart
        lateinit var addCostExclusiveProductNamesJoinPoint: JoinPoint.StaticPart
        lateinit var setToolbarTitleImportantForAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var initViewJoinPoint: JoinPoint.StaticPart
        lateinit var setOfferJoinPoint: JoinPoint.StaticPart
        lateinit var setAnalyticTraceForPODLinkJoinPoint: JoinPoint.StaticPart
        lateinit var setRestaurantDataJoinPoint: JoinPoint.StaticPart
        lateinit var setOfferViewJoinPoint: JoinPoint.StaticPart
        lateinit var setEventNameForPodLinkJoinPoint: JoinPoint.StaticPart
        lateinit var setUIDataAndCallOrderStatusJoinPoint: JoinPoint.StaticPart
        lateinit var inflateProductsJoinPoint: JoinPoint.StaticPart
        lateinit var createInstructionSummaryViewJoinPoint: JoinPoint.StaticPart
        lateinit var startLocationServiceJoinPoint: JoinPoint.StaticPart
        lateinit var setOfferAndPromotionDataJoinPoint: JoinPoint.StaticPart
        lateinit var getErrorMessageJoinPoint: JoinPoint.StaticPart
        lateinit var setOnClickListenerJoinPoint: JoinPoint.StaticPart
        lateinit var setupToolbarJoinPoint: JoinPoint.StaticPart
        lateinit var getCurrentPodNameJoinPoint: JoinPoint.StaticPart
        lateinit var updateOrderTrackerUIJoinPoint: JoinPoint.StaticPart
        lateinit var onClickJoinPoint: JoinPoint.StaticPart
        lateinit var setFocusOnTitleJoinPoint: JoinPoint.StaticPart
        lateinit var setPodLinkVisibilityForReleasePodClosedErrorJoinPoint: JoinPoint.StaticPart
        lateinit var trackAnalyticsAndLaunchSpotPickerScreenJoinPoint: JoinPoint.StaticPart
        lateinit var onViewOrderJoinPoint: JoinPoint.StaticPart
        lateinit var setStepperAccessibilityJoinPoint: JoinPoint.StaticPart
        lateinit var trackAnalyticsAndLaunchOrderReceiptScreenJoinPoint: JoinPoint.StaticPart
        lateinit var orderConfirmationAssetJoinPoint: JoinPoint.StaticPart
        lateinit var setImageAccessibilityBeforeAndAfterJoinPoint: JoinPoint.StaticPart
        lateinit var changePickUpPodsJoinPoint: JoinPoint.StaticPart
        lateinit var eatInAssetJoinPoint: JoinPoint.StaticPart
        lateinit var setImageAccessibilityAfterAndBeforeJoinPoint: JoinPoint.StaticPart
        lateinit var verifyGeoFenceJoinPoint: JoinPoint.StaticPart
        lateinit var driveThruAssetJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderDetailsJoinPoint: JoinPoint.StaticPart
        lateinit var checkUserLocationBasedOnStoresJoinPoint: JoinPoint.StaticPart
        lateinit var addToProductListJoinPoint: JoinPoint.StaticPart
        lateinit var setRestaurantAddressJoinPoint: JoinPoint.StaticPart
        lateinit var launchScreenBasedOnTypeJoinPoint: JoinPoint.StaticPart
        lateinit var getProductSelectedChoicesJoinPoint: JoinPoint.StaticPart
        lateinit var setGooglePayPaymentDetailsDataJoinPoint: JoinPoint.StaticPart
        lateinit var analyticTraceForContinueWithTableServiceJoinPoint: JoinPoint.StaticPart
        /**
         * Separate from setTitleAccAfterFiveSecsDelayJoinPoint. The delayed lambda body gets its
         * own descriptor, so its execution is described apart from the method that schedules it.
         */
        lateinit var setTitleAccAfterFiveSecsDelayLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setPaymentDetailsDataJoinPoint: JoinPoint.StaticPart
        lateinit var analyticTraceForContinueWithCurbsideJoinPoint: JoinPoint.StaticPart
        lateinit var setBtnAccAfterThreeSecsDelayLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var getCardDataBasedOnSchemaIdJoinPoint: JoinPoint.StaticPart
        lateinit var trackAnalyticsEventForGetHelpJoinPoint: JoinPoint.StaticPart
        /**
         * Separate from navigateBasedOnGeoFenceStatusJoinPoint. It describes the callback lambda,
         * not the enclosing method.
         */
        lateinit var navigateBasedOnGeoFenceStatusLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var checkForZeroTotalJoinPoint: JoinPoint.StaticPart
        lateinit var analyticForPageNameAndPageTypeJoinPoint: JoinPoint.StaticPart
        lateinit var verifyGeoFenceLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var setOrderNumberDetailsJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForOnPremisesScenarioJoinPoint: JoinPoint.StaticPart
        lateinit var addAndSubscribeViewObserverLambdaJoinPoint: JoinPoint.StaticPart
        lateinit var showViewBasedOnPODSelectionAndGeoFenceJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForOnPremisesJoinPoint: JoinPoint.StaticPart
        lateinit var setPODLinkJoinPoint: JoinPoint.StaticPart
        lateinit var updateUIForFoodReleaseJoinPoint: JoinPoint.StaticPart

        // Builds the method-execution join point descriptors of the traced methods.
        @JvmStatic
        fun `ajc$preClinit`() {
            // A single factory builds every descriptor, so the file name and class given here
            // apply to all of them. Each assignment below stands on its own and their order does
            // not matter. If one line throws, the fields after it stay unassigned and fail on
            // first read.
            val factory = Factory("OrderConfirmationFragment.java", OrderConfirmationFragment::class.java)
            // Every descriptor uses the kind "method-execution", meaning it describes the running
            // of the method body, not a call site. In the signature strings, parameter types and
            // names are colon-separated and must line up one to one. Here three types pair with
            // three names: LayoutInflater with inflater, ViewGroup with container, Bundle with
            // savedInstanceState.
            onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 196)
            onAttachJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.content.Context", "context", "", "void"), 225)
            setRestaurantDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setRestaurantData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 477)
            checkDriveThruOrderStatusAndProceedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkDriveThruOrderStatusAndProceed", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus", "orderStatus", "", "void"), 3155)
            // For a method with no parameters, both the type list and the name list are empty
            // strings, and the return type is still given ("void").
            onDestroyViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3176)
            setServiceRegistrationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setServiceRegistration", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3190)
            recordOnSiteGeofenceBreadcrumbJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "recordOnSiteGeofenceBreadcrumb", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3247)
            updateUIForOffPremisesScenarioJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForOffPremisesScenario", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3265)
            onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3275)
            setBtnAccAfterThreeSecsDelayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBtnAccAfterThreeSecsDelay", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3284)
            // A primitive parameter is written by its Java keyword ("boolean"), not its Kotlin
            // name.
            setBtnImportantForAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBtnImportantForAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isImportantForAccessibility", "", "void"), 3294)
            launchFulfillmentSelectionScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchFulfillmentSelectionScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3329)
            setmTvOrderReceivedTextFiveSecsDelayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setmTvOrderReceivedTextFiveSecsDelay", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3346)
            setUIDataAndCallOrderStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setUIDataAndCallOrderStatus", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 493)
            setmTvOrderReceivedTextAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setmTvOrderReceivedTextAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3355)
            setTitleAccAfterFiveSecsDelayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitleAccAfterFiveSecsDelay", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3363)
            setToolbarTitleImportantForAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolbarTitleImportantForAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isImportantForAccessibility", "", "void"), 3374)
            setAnalyticTraceForPODLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAnalyticTraceForPODLink", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3385)
            // Return types are fully qualified Java names, so a Kotlin String return appears as
            // "java.lang.String".
            setEventNameForPodLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setEventNameForPodLink", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 3423)
            createInstructionSummaryViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createInstructionSummaryView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3447)
            getErrorMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getErrorMessage", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "java.lang.String"), 3494)
            getCurrentPodNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCurrentPodName", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 3533)
            setFocusOnTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setFocusOnTitle", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3563)
            onViewOrderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewOrder", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.Order", "order", "", "void"), 3577)
            startLocationServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startLocationService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 530)
            // Primitive returns such as "int" are written as the bare keyword.
            orderConfirmationAssetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "orderConfirmationAsset", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "int"), 3581)
            eatInAssetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "eatInAsset", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "int"), 3594)
            driveThruAssetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "driveThruAsset", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "int"), 3601)
            // Generic element types are not part of these strings. The List parameter is listed as
            // plain "java.util.List" next to its CartProduct partner.
            addToProductListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addToProductList", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "productsList:cartProduct", "", "void"), 3614)
            // The parameter name "choice" is copied as it stands on the traced method. These
            // strings are literals, so renaming a parameter or method leaves them stale, since
            // nothing here is derived from the method itself.
            getProductSelectedChoicesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getProductSelectedChoices", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct", "choice", "", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct"), 3665)
            // The lambda names hold "$" characters. They are escaped with a backslash so Kotlin
            // does not read "$setTitleAccAfterFiveSecsDelay" as a string template. The numbered
            // suffix (\$4 here) is part of the name and has to match exactly.
            setTitleAccAfterFiveSecsDelayLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setTitleAccAfterFiveSecsDelay\$4", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3364)
            setBtnAccAfterThreeSecsDelayLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setBtnAccAfterThreeSecsDelay\$3", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3285)
            // A lambda descriptor lists the lambda's own parameters, not those of its enclosing
            // method. Here that is the three callback values: a Boolean response, an McDException
            // and PerfHttpErrorInfo telemetry data.
            navigateBasedOnGeoFenceStatusLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$navigateBasedOnGeoFenceStatus\$2", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.Boolean:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "response:exception:telemetryData", "", "void"), 3021)
            // Same three-part callback shape as the geofence-status lambda, but the first value is
            // the store List instead of a Boolean.
            verifyGeoFenceLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$verifyGeoFence\$1", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:com.ralnotra.androidsdk.core.McDException:com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo", "stores:exception:telemetryData", "", "void"), 2406)
            // The lambda takes a single Boolean, named "s" as it stands on the lambda.
            addAndSubscribeViewObserverLambdaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$addAndSubscribeViewObserver\$0", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.Boolean", "s", "", "void"), 349)
            setOnClickListenerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOnClickListener", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 580)
            updateOrderTrackerUIJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateOrderTrackerUI", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPODFlow", "", "void"), 602)
            setPodLinkVisibilityForReleasePodClosedErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPodLinkVisibilityForReleasePodClosedError", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 618)
            setStepperAccessibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setStepperAccessibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 626)
            setImageAccessibilityBeforeAndAfterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImageAccessibilityBeforeAndAfter", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 677)
            setImageAccessibilityAfterAndBeforeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setImageAccessibilityAfterAndBefore", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 687)
            setOrderDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOrderDetails", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 697)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 231)
            setRestaurantAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setRestaurantAddress", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 721)
            setGooglePayPaymentDetailsDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setGooglePayPaymentDetailsData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "cardAlias", "", "void"), 742)
            setPaymentDetailsDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPaymentDetailsData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "cardAlias", "", "void"), 761)
            getCardDataBasedOnSchemaIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCardDataBasedOnSchemaId", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "cardAlias", "", "java.lang.String"), 817)
            // Takes the subtotal as a primitive double and returns a primitive boolean, both
            // written as Java keywords.
            checkForZeroTotalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForZeroTotal", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "double", "subTotal", "", "boolean"), 840)
            setOrderNumberDetailsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOrderNumberDetails", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 847)
            showViewBasedOnPODSelectionAndGeoFenceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showViewBasedOnPODSelectionAndGeoFence", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "mCurrentPODFlow", "", "void"), 954)
            setPODLinkJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPODLink", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPODFlow", "", "void"), 989)
            // This field and the other ForDriveThru, ForFrontCounter and similar descriptors are
            // declared with the other members of the class, not in the companion block above.
            showOrderConfirmationViewForDriveThruJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForDriveThru", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1043)
            showOrderConfirmationViewForFrontCounterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForFrontCounter", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1101)
            onConfigurationChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.content.res.Configuration", "newConfig", "", "void"), 283)
            showOrderConfirmationViewForCurbsideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForCurbside", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1216)
            setAddressInTwoLinesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAddressInTwoLines", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.widget.TextView", "addressTextView", "", "void"), 1241)
            curbsideOnPremiseViewWithoutSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "curbsideOnPremiseViewWithoutSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1261)
            setPodClosedDescriptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPodClosedDescription", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1323)
            curbsideOnPremiseViewWithSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "curbsideOnPremiseViewWithSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1340)
            showOrderConfirmationViewForTableServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForTableService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1384)
            tableServiceOnPremiseViewWithSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "tableServiceOnPremiseViewWithSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1405)
            tableServiceOnPremiseViewWithoutSpotNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "tableServiceOnPremiseViewWithoutSpotNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1450)
            showOrderConfirmationViewForOALJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewForOAL", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1505)
            setTableNumberTextSizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setTableNumberTextSize", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1582)
            updateTextSizesBasedOnFontScaleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateTextSizesBasedOnFontScale", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.View", "mainView", "", "void"), 302)
            setAccessibilityForHalfScreenTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForHalfScreenTitle", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1599)
            setAccessibilityForTableServiceHalfScreenTitleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForTableServiceHalfScreenTitle", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1618)
            setAccessibilityForCurbsideNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForCurbsideNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1636)
            setAccessibilityForTableServiceNumberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setAccessibilityForTableServiceNumber", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1663)
            showSpotPickerEntryFormJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSpotPickerEntryForm", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1690)
            showLocationFarAwayScreenUIJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showLocationFarAwayScreenUI", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1706)
            launchWrongLocationScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchWrongLocationScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1716)
            hideOffPremisesLayoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hideOffPremisesLayout", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "visibility", "", "void"), 1730)
            showOrderConfirmationViewOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1753)
            showOrderConfirmationViewTableServiceOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewTableServiceOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1778)
            navigateToSpotPickerEnterFromJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToSpotPickerEnterFrom", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 326)
            showOrderConfirmationViewFrontCounterOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewFrontCounterOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1820)
            showOrderConfirmationViewOALOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewOALOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1871)
            showOrderConfirmationViewDriveThruOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewDriveThruOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1910)
            showOrderConfirmationViewCurbsideOffPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showOrderConfirmationViewCurbsideOffPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 1936)
            getOrderConfirmationTVOrderStatusMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getOrderConfirmationTVOrderStatusMessage", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 1979)
            getOrderConfirmationTVOrderStatusDefaultMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getOrderConfirmationTVOrderStatusDefaultMessage", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 2007)
            getReleasePodClosedErrorMessageHeadingOnPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getReleasePodClosedErrorMessageHeadingOnPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 2028)
            getReleasePodClosedErrorMessageDescriptionOnPremiseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getReleasePodClosedErrorMessageDescriptionOnPremise", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.lang.String"), 2038)
            setOrderProductsDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOrderProductsData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2046)
            // The ArrayList return is listed without its element type, for the same reason the
            // List parameters are.
            getProductsAndPromotionListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getProductsAndPromotionList", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "java.util.ArrayList"), 2063)
            addAndSubscribeViewObserverJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addAndSubscribeViewObserver", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 347)
            // Three parameters of mixed kinds: a CostExclusiveCartProduct, an ArrayList and a
            // primitive int. Their names costExclusiveOrderProduct, productsList and quantity
            // follow in the same order.
            addCostExclusiveProductNamesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addCostExclusiveProductNames", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.order.model.CostExclusiveCartProduct:java.util.ArrayList:int", "costExclusiveOrderProduct:productsList:quantity", "", "void"), 2130)
            setOfferJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOffer", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:java.util.ArrayList", "productSetWrapperList:productsList", "", "void"), 2154)
            // The int productSetIndex sits between the two lists. Reordering the type list without
            // the name list would pair names with the wrong types.
            setOfferViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOfferView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:int:java.util.ArrayList", "offerProducts:productSetIndex:productsList", "", "void"), 2171)
            inflateProductsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "inflateProducts", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.mcdcoreapp.order.model.CartProductWrapper:java.util.ArrayList", "cartProduct:productsList", "", "void"), 2193)
            setOfferAndPromotionDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setOfferAndPromotionData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.ArrayList:java.util.List:java.util.List", "finalProductsList:promotionsList:offerList", "", "void"), 2218)
            setupToolbarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setupToolbar", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2246)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.view.View", "view", "", "void"), 2273)
            trackAnalyticsAndLaunchSpotPickerScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackAnalyticsAndLaunchSpotPickerScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2331)
            trackAnalyticsAndLaunchOrderReceiptScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackAnalyticsAndLaunchOrderReceiptScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2348)
            changePickUpPodsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "changePickUpPods", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPODFlow", "", "void"), 2375)
            onSuccessFirebaseUpdateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccessFirebaseUpdate", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 356)
            verifyGeoFenceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyGeoFence", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2403)
            checkUserLocationBasedOnStoresJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkUserLocationBasedOnStores", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:java.lang.String", "stores:storeId", "", "java.lang.String"), 2427)
            launchScreenBasedOnTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchScreenBasedOnType", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String", "navigationBasedOnLocation", "", "void"), 2443)
            analyticTraceForContinueWithTableServiceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticTraceForContinueWithTableService", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2462)
            analyticTraceForContinueWithCurbsideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticTraceForContinueWithCurbside", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2484)
            trackAnalyticsEventForGetHelpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackAnalyticsEventForGetHelp", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2500)
            analyticForPageNameAndPageTypeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticForPageNameAndPageType", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2519)
            updateUIForOnPremisesScenarioJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForOnPremisesScenario", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2528)
            updateUIForOnPremisesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForOnPremises", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2541)
            updateUIForFoodReleaseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIForFoodRelease", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isFoodReleased", "", "void"), 2572)
            initAccessibilityForHeaderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initAccessibilityForHeader", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 418)
            isPreppingYourOrderScreenVisibleToRecordBreadcrumbJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isPreppingYourOrderScreenVisibleToRecordBreadcrumb", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "boolean"), 2595)
            updateUIAfterKitchenOrderCompletionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUIAfterKitchenOrderCompletion", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isOrderCompleted", "", "void"), 2606)
            callReleaseApiAndUpdateUIJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callReleaseApiAndUpdateUI", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2622)
            handleReleaseErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleReleaseError", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 2679)
            // isDtOrderComplete is a boxed java.lang.Boolean, not the primitive "boolean" used
            // elsewhere, so it is written by its class name.
            launchOrderCancellationScreenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchOrderCancellationScreen", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.lang.String:java.lang.Boolean", "errorType:isDtOrderComplete", "", "void"), 2719)
            prepareTableServiceBlockJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareTableServiceBlock", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "com.ralnotra.androidsdk.ordering.network.model.basket.TableService"), 2737)
            prepareAndSetCheckInDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareAndSetCheckInData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.Order", "order", "", "void"), 2764)
            getPointOfDistributionNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPointOfDistributionName", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentPod", "", "java.lang.String"), 2790)
            // The parameter name mCurrentPODFlow keeps its field-style prefix as it stands on the
            // traced method. Other methods name the same kind of int currentPODFlow.
            prepareCheckInDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareCheckInData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int", "mCurrentPODFlow:checkInLocationNumber", "", "java.lang.String"), 2813)
            // Five int parameters in a fixed order: storeId, pod, locationType, locationNumber,
            // salesType. Because all types are the same, only the name list tells them apart, and
            // it must stay in step with the method's real parameter order.
            generateCheckInDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "generateCheckInData", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int:int:int:int", "storeId:pod:locationType:locationNumber:salesType", "", "java.lang.String"), 2858)
            initViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initView", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 434)
            // A primitive long is written as "long". Kotlin's Long becomes this Java keyword in
            // the signature.
            checkStoreListAndProceedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkStoreListAndProceed", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "java.util.List:long", "stores:oldStoreId", "", "boolean"), 2870)
            // Three parameters: an Activity, a primitive boolean and a String. Their names
            // activity, isFromRoaViewOrder and displayOrderNumber follow in the same order.
            launchOrderReceiptActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "launchOrderReceiptActivity", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "android.app.Activity:boolean:java.lang.String", "activity:isFromRoaViewOrder:displayOrderNumber", "", "void"), 2885)
            navigateToMapJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToMap", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 2905)
            // The parameter order requestCode, resultCode, data follows the platform's
            // onActivityResult signature and must stay in that order.
            onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 2943)
            handleUpdateSpotApiSuccessResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleUpdateSpotApiSuccessResponse", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "int", "currentOrderKey", "", "void"), 3001)
            navigateBasedOnGeoFenceStatusJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateBasedOnGeoFenceStatus", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3019)
            setPodLinkVisibilityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setPodLinkVisibility", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "boolean", "isPodLinkVisibility", "", "void"), 3052)
            onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "", "", "", "void"), 3064)
            handleReleaseStartFoodErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleReleaseStartFoodError", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 3105)
            // This is the last assignment. Every lateinit field above has to be assigned by the
            // time this method returns, or the first read of the missing one throws.
            checkOrderStatusAndProceedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkOrderStatusAndProceed", "com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus", "orderStatus", "", "void"), 3119)
        }
    }
}

package com.ralnotra.mcdcoreapp.common.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * This abstract class holds the AspectJ join point static parts that describe its methods. Every
 * concrete activity that extends it shares the same descriptions.
 */
abstract class McDBaseActivityExtended : BaseActivity() {

    /**
     * Companion members belong to the class rather than to an instance, so one set of static parts
     * serves all activities of this type.
     */
    companion object {
        /**
         * Each field stays null until ajc_preClinit assigns it, so a read before that call sees
         * null. The numeric suffix only pairs a field with its assignment below. A field and its
         * assignment must keep the same suffix.
         */
        private var ajc_tjp_0: JoinPoint.StaticPart? = null
        private var ajc_tjp_1: JoinPoint.StaticPart? = null
        private var ajc_tjp_2: JoinPoint.StaticPart? = null
        private var ajc_tjp_3: JoinPoint.StaticPart? = null
        private var ajc_tjp_4: JoinPoint.StaticPart? = null
        private var ajc_tjp_5: JoinPoint.StaticPart? = null
        private var ajc_tjp_10: JoinPoint.StaticPart? = null
        private var ajc_tjp_11: JoinPoint.StaticPart? = null
        private var ajc_tjp_12: JoinPoint.StaticPart? = null
        private var ajc_tjp_13: JoinPoint.StaticPart? = null
        private var ajc_tjp_14: JoinPoint.StaticPart? = null
        private var ajc_tjp_15: JoinPoint.StaticPart? = null
        private var ajc_tjp_16: JoinPoint.StaticPart? = null
        private var ajc_tjp_17: JoinPoint.StaticPart? = null
        private var ajc_tjp_18: JoinPoint.StaticPart? = null
        private var ajc_tjp_19: JoinPoint.StaticPart? = null
        private var ajc_tjp_20: JoinPoint.StaticPart? = null
        private var ajc_tjp_21: JoinPoint.StaticPart? = null
        private var ajc_tjp_22: JoinPoint.StaticPart? = null
        private var ajc_tjp_23: JoinPoint.StaticPart? = null
        private var ajc_tjp_24: JoinPoint.StaticPart? = null
        private var ajc_tjp_25: JoinPoint.StaticPart? = null
        private var ajc_tjp_26: JoinPoint.StaticPart? = null
        private var ajc_tjp_27: JoinPoint.StaticPart? = null
        private var ajc_tjp_28: JoinPoint.StaticPart? = null
        private var ajc_tjp_29: JoinPoint.StaticPart? = null
        private var ajc_tjp_30: JoinPoint.StaticPart? = null
        private var ajc_tjp_31: JoinPoint.StaticPart? = null
        private var ajc_tjp_32: JoinPoint.StaticPart? = null
        private var ajc_tjp_33: JoinPoint.StaticPart? = null
        private var ajc_tjp_34: JoinPoint.StaticPart? = null
        private var ajc_tjp_35: JoinPoint.StaticPart? = null
        private var ajc_tjp_36: JoinPoint.StaticPart? = null
        private var ajc_tjp_37: JoinPoint.StaticPart? = null
        private var ajc_tjp_38: JoinPoint.StaticPart? = null
        private var ajc_tjp_39: JoinPoint.StaticPart? = null
        private var ajc_tjp_40: JoinPoint.StaticPart? = null
        private var ajc_tjp_41: JoinPoint.StaticPart? = null
        private var ajc_tjp_42: JoinPoint.StaticPart? = null
        private var ajc_tjp_43: JoinPoint.StaticPart? = null
        private var ajc_tjp_44: JoinPoint.StaticPart? = null
        private var ajc_tjp_45: JoinPoint.StaticPart? = null
        private var ajc_tjp_46: JoinPoint.StaticPart? = null
        private var ajc_tjp_47: JoinPoint.StaticPart? = null
        private var ajc_tjp_48: JoinPoint.StaticPart? = null
        private var ajc_tjp_49: JoinPoint.StaticPart? = null
        private var ajc_tjp_100: JoinPoint.StaticPart? = null
        private var ajc_tjp_101: JoinPoint.StaticPart? = null
        private var ajc_tjp_102: JoinPoint.StaticPart? = null
        private var ajc_tjp_103: JoinPoint.StaticPart? = null

        private var ajc_tjp_104: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var ajc_tjp_105: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var ajc_tjp_106: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var ajc_tjp_107: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var ajc_tjp_108: org.aspectj.lang.JoinPoint.StaticPart? = null

        private var ajc_tjp_109: JoinPoint.StaticPart? = null
        private var ajc_tjp_110: JoinPoint.StaticPart? = null
        private var ajc_tjp_111: JoinPoint.StaticPart? = null
        private var ajc_tjp_112: JoinPoint.StaticPart? = null
        private var ajc_tjp_113: JoinPoint.StaticPart? = null
        private var ajc_tjp_114: JoinPoint.StaticPart? = null
        private var ajc_tjp_115: JoinPoint.StaticPart? = null
        private var ajc_tjp_116: JoinPoint.StaticPart? = null
        private var ajc_tjp_117: JoinPoint.StaticPart? = null
        private var ajc_tjp_118: JoinPoint.StaticPart? = null
        private var ajc_tjp_119: JoinPoint.StaticPart? = null
        private var ajc_tjp_120: JoinPoint.StaticPart? = null
        private var ajc_tjp_121: JoinPoint.StaticPart? = null
        private var ajc_tjp_122: JoinPoint.StaticPart? = null
        private var ajc_tjp_123: JoinPoint.StaticPart? = null
        private var ajc_tjp_124: JoinPoint.StaticPart? = null
        private var ajc_tjp_125: JoinPoint.StaticPart? = null
        private var ajc_tjp_126: JoinPoint.StaticPart? = null
        private var ajc_tjp_127: JoinPoint.StaticPart? = null
        private var ajc_tjp_128: JoinPoint.StaticPart? = null
        private var ajc_tjp_129: JoinPoint.StaticPart? = null

        // Builds the AspectJ join point static parts for the advised methods.
        private fun ajc_preClinit() {

            // Every static part built from this factory reports this file name and this class as
            // its source and declaring type. The line numbers passed to makeSJP below are plain
            // literals and are not tied to the lines of this Kotlin file, so moving code does not
            // update them.
            val factory = Factory("McDBaseActivityExtended.java", McDBaseActivityExtended::class.java)

            // Each static part pairs a join point kind with a method signature and the source line
            // it reports. makeMethodSig takes, in order: modifiers, method name, declaring type,
            // parameter types, parameter names, declared exception types and return type. Here "1"
            // is public, the empty parameter strings mean no arguments, and 148 is the reported
            // line.
            ajc_tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldShowBasketBag",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "boolean"), 148)
            // Modifier "4" is protected. If initPageListeners changes visibility, this string has
            // to change with it, because nothing checks the two against each other.
            ajc_tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "initPageListeners", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 160)
            // launchOrderActivity is overloaded, and only the parameter type list tells the
            // overloads apart, so each overload keeps its own static part (ajc_tjp_2 through
            // ajc_tjp_7). Parameter types and names are colon-separated lists that must have the
            // same number of entries. Here that is one "boolean" with one name.
            ajc_tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isNavigationFromHome", "", "void"), 169)
            ajc_tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean", "showOrderWall:isNavigationFromHome", "", "void"), 180)
            ajc_tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                            "showOrderWall:isNavigationFromHome:animationType", "", "void"), 193)
            // Six types and six names are matched by position, so key is the int and msg is the
            // String. A nested type such as AnimationType is given by its binary name with '$'.
            ajc_tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:int:boolean:java.lang.String:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                            "showOrderWall:isNavigationFromHome:key:showSavedMessage:msg:animationType", "", "void"), 208)
            // "[Ljava.lang.String;" is the JVM name of String[], the form Class.getName returns
            // for arrays.
            ajc_tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:boolean:[Ljava.lang.String;:boolean:java.lang.String:java.lang.String",
                            "showOrderWall:isNavigationFromHome:isShowNotification:notificationMessages:mIsMenuCategoryClicked:mCategoryId:mCategoryName",
                            "", "void"), 223)
            ajc_tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchOrderActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:java.lang.String", "showOrderWall:isNavigationFromHome:msg", "", "void"), 242)
            ajc_tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchHomeActivityAfterLogin", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "", "", "", "void"), 249)
            ajc_tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchActivityAsNewTask", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.content.Intent", "intent", "", "void"), 261)
            ajc_tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "hideKeyboardAndAppNotification",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 266)
            ajc_tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "slideBackClicked", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "",
                            "", "void"), 279)
            ajc_tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchAccountActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 283)
            // Modifier "2" is private.
            ajc_tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "launchRoaOrderCancellationScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String", "errorType", "", "void"), 312)
            ajc_tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchForgotPasswordActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "android.os.Bundle", "extras", "", "void"), 325)
            ajc_tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchMockLocationActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 339)
            ajc_tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchMockGeofenceLocationActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 349)
            ajc_tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleProductUnavailability",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int",
                            "isCheckInUpdate:currentFlow", "", "void"), 359)
            ajc_tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "shouldNavigateToBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "boolean"), 375)
            ajc_tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showCheckInErrorPopUp",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.Cart:int:java.lang.String:java.lang.String:int",
                            "response:currentFlow:title:message:errorCode", "", "void"), 391)
            ajc_tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleDealRelatedError",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:java.lang.String:int:com.ralnotra.androidsdk.core.McDException",
                            "isCheckInUpdate:errorCode:pod:currentFlow:exception", "", "void"), 421)
            ajc_tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getErrorHeader", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:java.lang.String", "errorCode:pod", "", "java.lang.String"), 438)
            ajc_tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "prepareErrorHeader", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:java.lang.String", "errorCode:pod", "", "java.lang.String"), 467)
            ajc_tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleDealRelatedErrorsExtendedCommon",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:java.lang.String:int:com.ralnotra.androidsdk.core.McDException",
                            "isCheckInUpdate:errorCode:pod:currentFlow:exception", "", "void"), 504)
            ajc_tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handlePriceChanged", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcdcoreapp.common.activity.BaseActivity:com.ralnotra.androidsdk.ordering.network.model.basket.Cart:boolean:com.ralnotra.mcdcoreapp.listeners.McDListener:int",
                            "activity:response:isCheckInUpdate:responseCallback:currentFlow", "", "void"), 556)
            ajc_tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "reviewPriceChanged", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:boolean", "isCheckInUpdate:currentFlow:isReviewOrder", "", "void"), 614)
            ajc_tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "parseResponseAndLaunchBasket",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:boolean:int:boolean:int",
                            "isCheckInUpdate:isPriceChanged:currentFlow:isReviewOrder:errorCode", "", "void"), 620)
            ajc_tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchDeliveryBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 631)
            ajc_tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "launchBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:boolean:int:boolean:int",
                            "isCheckInUpdate:isPriceChanged:currentFlow:isReviewOrder:errorCode", "", "void"), 644)
            ajc_tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "proceedToCvv", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String:int:java.lang.String",
                            "errorMessage:reqCode:checkInLocationNumber", "", "void"), 675)
            ajc_tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleECPException",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.core.McDException:android.app.Activity:int:java.lang.String",
                            "exception:activity:mReqCode:checkInLocationNumber", "", "void"), 696)
            ajc_tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "handleECPErrorCodes",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 712)
            ajc_tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isFoeErrorCode", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int", "ecpResultCode", "", "boolean"), 761)
            ajc_tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchDealsActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 771)
            // Modifier "0" sets no visibility bit, which is package-private access.
            ajc_tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "resetBundleForFragment",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.os.Bundle:boolean", "bundle:showFulfillmentSummary", "",
                            "android.os.Bundle"), 779)
            ajc_tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchCheckOutForPaymentError",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.Cart:boolean:int:com.ralnotra.androidsdk.core.McDException",
                            "response:partialPaymentError:currentFlow:exception", "", "void"), 796)
            ajc_tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchCheckoutForPayments",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.ordering.network.model.basket.Cart:boolean:int:boolean",
                            "response:partialPaymentError:currentFlow:isPartialPaymentRestarted", "",
                            "void"), 849)
            ajc_tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getIntentToLaunchCheckoutForPayment",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:boolean", "currentFlow:isPartialPaymentRestarted", "",
                            "android.content.Intent"), 886)
            ajc_tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchFoeErrorState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 900)
            ajc_tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchRestaurantSearch",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener", "orderStoreSelectionListener", "",
                            "void"), 914)
            ajc_tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchRestaurantSearch",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcdcoreapp.listeners.OrderStoreSelectionListener:android.content.Intent",
                            "orderStoreSelectionListener:intent", "", "void"), 920)
            ajc_tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCashPaymentSelected", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "", "", "", "boolean"), 948)
            ajc_tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCashPaymentSelected", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "cashSelected", "", "void"), 952)
            ajc_tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPreferredPaymentCard", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.account.network.model.PaymentCard", "paymentCard", "", "void"), 961)
            ajc_tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPreferredPaymentAccount",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.androidsdk.account.network.model.PaymentAccount", "paymentAccount", "", "void"), 965)
            ajc_tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "orderCacheStateChanged", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 969)
            ajc_tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "dPToPixels", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "float", "dp",
                            "", "int"), 979)
            ajc_tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onDestroy", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 985)
            // The return type is the raw io.reactivex.Single, so the element type it emits is not
            // part of the signature.
            ajc_tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "checkAndGrantStoragePermission",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "io.reactivex.Single"), 1026)
            // "[I" is the JVM name of int[], so grantResults is reported as an int array next to
            // the String[] permissions.
            ajc_tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onRequestPermissionsResult",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 1052)
            ajc_tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getBasketValue", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "java.lang.String"), 1072)
            ajc_tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onResume", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1086)
            ajc_tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "socialLoginTokenChangedReceiver",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 1160)
            ajc_tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onPause", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1185)
            ajc_tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAddNewCardSuccess", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "boolean"), 1213)
            ajc_tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAddNewCardSuccess", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "cardAddedSuccess", "", "void"), 1217)
            ajc_tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "resetAddNewCardSuccess", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1221)
            ajc_tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarRightButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:android.view.View\$OnClickListener", "textId:listener", "", "void"), 1225)
            ajc_tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarLeftButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:android.view.View\$OnClickListener", "textId:listener", "", "void"), 1231)
            ajc_tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "int",
                            "textId", "", "void"), 1237)
            ajc_tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "val", "", "void"), 1241)
            ajc_tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showRoaToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "val", "", "void"), 1252)
            ajc_tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideRoaToolBarTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1261)
            ajc_tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showOrderProductCustomizeScreenToolBarTitle",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String", "val", "",
                            "void"), 1270)
            ajc_tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showSpeedeeHeaderTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "title", "", "void"), 1280)
            ajc_tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showSpeedeeHeaderTitlePDP", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String:android.widget.LinearLayout\$LayoutParams", "title:params", "",
                            "void"), 1290)
            ajc_tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarSmallTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String", "val", "", "void"), 1300)
            ajc_tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarDarkTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.text.SpannableStringBuilder", "val", "", "void"), 1311)
            ajc_tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showFoeErrorScreenToolBarTitle",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String", "title", "",
                            "void"), 1321)
            ajc_tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolBarTitleContentDescription",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "contentDescription", "", "void"), 1326)
            ajc_tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "hideToolBarRightButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "", "", "", "void"), 1330)
            ajc_tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideToolBarLeftButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1334)
            ajc_tjp_72 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHideArchusView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "isVisible", "", "void"), 1343)
            ajc_tjp_73 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHeaderTextView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:int:int", "isToolbarSeparator:title:theme", "", "void"), 1358)
            ajc_tjp_74 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHeaderTextView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean:java.lang.String:int",
                            "isToolbarSeparator:title:theme", "", "void"), 1371)
            // This showSpeedeeHeaderTitle takes (String, int) and is protected, while the one at
            // ajc_tjp_64 takes only a String and is public. The two keep separate static parts
            // because their signatures differ.
            ajc_tjp_75 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "showSpeedeeHeaderTitle",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.lang.String:int", "title:style", "", "void"), 1382)
            ajc_tjp_76 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setHeaderAccessibilityBeforeAndAfter",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.view.View:android.view.View", "before:after", "", "void"), 1399)
            ajc_tjp_77 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarRightIconIndicator",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 1404)
            ajc_tjp_78 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hideToolBarRightIconIndicator",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "", "void"), 1408)
            ajc_tjp_79 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onStop", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1418)
            ajc_tjp_80 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isShouldStopScroll", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "boolean"), 1425)
            ajc_tjp_81 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setShouldStopScroll", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "boolean", "shouldStopScroll", "", "void"), 1429)
            ajc_tjp_82 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpdatedBasketContentDescription",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "basketErrorDescription", "", "void"), 1438)
            ajc_tjp_83 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "replaceBasketWithPopOverAnimation",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "androidx.fragment.app.Fragment:java.lang.String", "fragment:backStackTag", "", "void"), 1448)
            ajc_tjp_84 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "replaceBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "androidx.fragment.app.Fragment:java.lang.String", "fragment:backStackTag", "", "void"), 1475)
            ajc_tjp_85 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showLoggedOutAlert", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "int",
                            "messageResourceId", "", "void"), 1493)
            // Only the raw type java.util.List appears, since these signature strings carry no
            // generic type arguments. Two methods differing only in element type could not be told
            // apart by them.
            ajc_tjp_86 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getValidDealDate", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "java.util.List", "orderOffers", "", "java.lang.String"), 1509)
            ajc_tjp_87 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showToolBarResetButton", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.view.View\$OnClickListener", "listener", "", "void"), 1528)
            ajc_tjp_88 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSpeedeeRegularFont", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "com.ralnotra.mcduikit.widget.McDTextView", "mcDTextView", "", "void"), 1544)
            ajc_tjp_89 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSearchIconAndDescription",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "int:java.lang.String:com.ralnotra.mcduikit.widget.util.ToolBarViewType",
                            "resId:contentDescription:viewType", "", "void"), 1560)
            ajc_tjp_90 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showHideLocationSearch",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isVisible", "", "void"), 1567)
            ajc_tjp_91 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSearchClickListener",
                            "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended",
                            "android.view.View\$OnClickListener", "listener", "", "void"), 1574)
            ajc_tjp_92 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarHeaderFocusEnabled", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1581)
            ajc_tjp_93 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setHeaderIconFocusability", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isEnable", "", "void"), 1590)
            ajc_tjp_94 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarHeaderIconImportantForAccessibility", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isYes", "", "void"), 1599)
            ajc_tjp_95 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarBackCloseImportantForAccessibility", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "isImportantForAccessibility", "", "void"), 1612)
            ajc_tjp_96 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTitleForAccessibility", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "title", "", "void"), 1627)
            ajc_tjp_97 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setBackCloseButtonAccessibilityYesAfterDelay", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1647)
            ajc_tjp_98 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setBackCloseBtnAccAfterDelay", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "long",
                            "delay", "", "void"), 1657)
            ajc_tjp_99 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setToolbarAccessibilityYesAfterDelay", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1666)
            ajc_tjp_100 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAccessibilityForHeaderIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "titleToAnnounce", "", "void"), 1677)
            ajc_tjp_101 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "disableAccessibilityForHeaderIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1694)
            ajc_tjp_102 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpLoyaltyIcons", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "contentType", "", "void"), 1702)
            ajc_tjp_103 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "showLoyaltyIcons", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean",
                            "show", "", "void"), 1717)
            ajc_tjp_104 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpLoyaltyQRCode", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "contentType", "", "void"), 1733)
            ajc_tjp_105 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpLoyaltyPointBalance", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1751)
            ajc_tjp_106 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setLoyaltyPoints", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "void"), 1775)
            ajc_tjp_107 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isLoyaltyEnrolled", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "", "", "",
                            "boolean"), 1813)
            ajc_tjp_108 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "launchQRCodeActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String",
                            "qrCodeActivityType", "", "void"), 1823)
            ajc_tjp_109 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "addIDCODObservers", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String:com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel",
                            "qrCodeActivityType:idAtCODComponentViewModel", "", "void"), 1872)
            ajc_tjp_110 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleExceptionFlow", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.String",
                            "idAtCODComponentViewModel:message", "", "void"), 1904)
            ajc_tjp_111 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "removeAllIDCODObservers", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel",
                            "idAtCODComponentViewModel", "", "void"), 1918)
            ajc_tjp_112 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleFailureQRCode", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.androidsdk.core.McDException",
                            "exception", "", "void"), 1934)
            ajc_tjp_113 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "handleSuccessQRCodeResponse", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract:java.lang.String",
                            "contract:qrCodeActivityType", "", "void"), 1951)
            // The modifier string is read as hexadecimal, so "1002" is 0x1002 = 4098: the private
            // bit 0x2 plus the synthetic bit 0x1000 that marks a lambda body. The method name has
            // to match the lambda's JVM name character for character, including its dollar signs.
            // Those are written as "\$" so Kotlin does not treat them as string templates.
            ajc_tjp_114 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$15", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.Exception",
                            "idAtCODComponentViewModel:exception", "", "void"), 1890)
            ajc_tjp_115 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$14", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.Boolean",
                            "idAtCODComponentViewModel:value", "", "void"), 1886)
            ajc_tjp_116 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$13", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.Boolean",
                            "idAtCODComponentViewModel:value", "", "void"), 1882)
            ajc_tjp_117 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$12", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:com.ralnotra.androidsdk.core.McDException",
                            "idAtCODComponentViewModel:exception", "", "void"), 1878)
            ajc_tjp_118 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$addIDCODObservers\$11", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel:java.lang.String:com.ralnotra.androidsdk.offer.network.model.OfferRedemption",
                            "idAtCODComponentViewModel:qrCodeActivityType:offerRedemption", "", "void"), 1873)
            ajc_tjp_119 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpLoyaltyPointBalance\$10", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "android.view.View",
                            "v", "", "void"), 1762)
            ajc_tjp_120 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpLoyaltyQRCode\$9", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "android.view.View",
                            "v", "", "void"), 1739)
            // This lambda reports the same source line as its enclosing method (1666, as in
            // ajc_tjp_99), so the source location alone does not distinguish the two. Only the
            // method name does.
            ajc_tjp_121 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setToolbarAccessibilityYesAfterDelay\$8", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1666)
            ajc_tjp_122 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setBackCloseBtnAccAfterDelay\$7", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1657)
            ajc_tjp_123 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setBackCloseButtonAccessibilityYesAfterDelay\$6", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "",
                            "", "", "void"), 1647)
            // The sixth argument is the declared exceptions list. This lambda is reported as
            // throwing java.lang.Exception, while every other signature here leaves that string
            // empty.
            ajc_tjp_124 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$checkAndGrantStoragePermission\$5", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:io.reactivex.SingleEmitter",
                            "isUsingAutoNavi:emitter", "java.lang.Exception", "void"), 1030)
            // The six types line up with the six names in order. The first four match parameters
            // of handlePriceChanged (ajc_tjp_24) in a different order. The trailing
            // DialogInterface and int are the dialog and id named last.
            ajc_tjp_125 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handlePriceChanged\$4", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:com.ralnotra.mcdcoreapp.listeners.McDListener:com.ralnotra.mcdcoreapp.common.activity.BaseActivity:com.ralnotra.androidsdk.ordering.network.model.basket.Cart:android.content.DialogInterface:int",
                            "isCheckInUpdate:responseCallback:activity:response:dialog:id", "", "void"), 562)
            ajc_tjp_126 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handleDealRelatedErrorsExtendedCommon\$3", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int:android.content.DialogInterface:int",
                            "isCheckInUpdate:currentFlow:dialog:id", "", "void"), 537)
            ajc_tjp_127 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handleDealRelatedErrorsExtendedCommon\$2", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "java.lang.String:android.content.DialogInterface:int",
                            "pod:dialogInterface:i", "", "void"), 510)
            ajc_tjp_128 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$showCheckInErrorPopUp\$1", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int:int:android.content.DialogInterface:int",
                            "shouldNavigateToBasket:currentFlow:errorCode:dialog:which", "", "void"), 400)
            ajc_tjp_129 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$handleProductUnavailability\$0", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended", "boolean:int:android.content.DialogInterface:int",
                            "isCheckInUpdate:currentFlow:dialog:id", "", "void"), 363)
        }
    }
}

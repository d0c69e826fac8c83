package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Open subclass of OrderModuleInteractor. The companion holds one static join-point descriptor for
 * each method execution of this class, so each descriptor is built once per class rather than once
 * per instance.
 */
open class OrderModuleImplementation : OrderModuleInteractor() {

    /**
     * Descriptors are named tjp plus an index. They are declared and assigned in string-sort order
     * (tjp0, tjp1, tjp10, tjp100 … tjp2, tjp20 …), not numeric order, so a neighbouring line is
     * not necessarily the next index.
     */
    companion object {
        /**
         * Every descriptor is lateinit. Reading one before preClinit has assigned it throws
         * UninitializedPropertyAccessException, so preClinit has to run before any advised method
         * executes.
         */
        private lateinit var tjp0: JoinPoint.StaticPart
        private lateinit var tjp1: JoinPoint.StaticPart
        /**
         * After tjp1 comes tjp10, not tjp2, because of the string-sort order. tjp2 is declared
         * only after the whole tjp1xx block.
         */
        private lateinit var tjp10: JoinPoint.StaticPart
        private lateinit var tjp100: JoinPoint.StaticPart
        private lateinit var tjp101: JoinPoint.StaticPart
        private lateinit var tjp102: JoinPoint.StaticPart
        private lateinit var tjp103: JoinPoint.StaticPart
        private lateinit var tjp104: JoinPoint.StaticPart
        private lateinit var tjp105: JoinPoint.StaticPart
        private lateinit var tjp106: JoinPoint.StaticPart
        private lateinit var tjp107: JoinPoint.StaticPart
        private lateinit var tjp108: JoinPoint.StaticPart
        private lateinit var tjp109: JoinPoint.StaticPart
        private lateinit var tjp11: JoinPoint.StaticPart
        private lateinit var tjp110: JoinPoint.StaticPart
        private lateinit var tjp111: JoinPoint.StaticPart
        private lateinit var tjp112: JoinPoint.StaticPart
        private lateinit var tjp113: JoinPoint.StaticPart
        private lateinit var tjp114: JoinPoint.StaticPart
        private lateinit var tjp115: JoinPoint.StaticPart
        private lateinit var tjp116: JoinPoint.StaticPart
        private lateinit var tjp117: JoinPoint.StaticPart
        private lateinit var tjp118: JoinPoint.StaticPart
        private lateinit var tjp119: JoinPoint.StaticPart
        private lateinit var tjp12: JoinPoint.StaticPart
        private lateinit var tjp120: JoinPoint.StaticPart
        private lateinit var tjp121: JoinPoint.StaticPart
        private lateinit var tjp122: JoinPoint.StaticPart
        private lateinit var tjp123: JoinPoint.StaticPart
        private lateinit var tjp124: JoinPoint.StaticPart
        private lateinit var tjp125: JoinPoint.StaticPart
        private lateinit var tjp126: JoinPoint.StaticPart
        private lateinit var tjp127: JoinPoint.StaticPart
        private lateinit var tjp128: JoinPoint.StaticPart
        private lateinit var tjp129: JoinPoint.StaticPart
        private lateinit var tjp13: JoinPoint.StaticPart
        private lateinit var tjp130: JoinPoint.StaticPart
        private lateinit var tjp131: JoinPoint.StaticPart
        private lateinit var tjp132: JoinPoint.StaticPart
        private lateinit var tjp133: JoinPoint.StaticPart
        private lateinit var tjp134: JoinPoint.StaticPart
        private lateinit var tjp135: JoinPoint.StaticPart
        private lateinit var tjp136: JoinPoint.StaticPart
        private lateinit var tjp137: JoinPoint.StaticPart
        private lateinit var tjp138: JoinPoint.StaticPart
        private lateinit var tjp139: JoinPoint.StaticPart
        private lateinit var tjp14: JoinPoint.StaticPart
        private lateinit var tjp140: JoinPoint.StaticPart
        private lateinit var tjp141: JoinPoint.StaticPart
        private lateinit var tjp142: JoinPoint.StaticPart
        private lateinit var tjp143: JoinPoint.StaticPart
        private lateinit var tjp144: JoinPoint.StaticPart
        private lateinit var tjp145: JoinPoint.StaticPart
        private lateinit var tjp146: JoinPoint.StaticPart
        private lateinit var tjp147: JoinPoint.StaticPart
        private lateinit var tjp148: JoinPoint.StaticPart
        private lateinit var tjp149: JoinPoint.StaticPart
        private lateinit var tjp15: JoinPoint.StaticPart
        private lateinit var tjp150: JoinPoint.StaticPart
        private lateinit var tjp151: JoinPoint.StaticPart
        private lateinit var tjp152: JoinPoint.StaticPart
        private lateinit var tjp153: JoinPoint.StaticPart
        private lateinit var tjp154: JoinPoint.StaticPart
        private lateinit var tjp155: JoinPoint.StaticPart
        private lateinit var tjp156: JoinPoint.StaticPart
        private lateinit var tjp157: JoinPoint.StaticPart
        private lateinit var tjp158: JoinPoint.StaticPart
        private lateinit var tjp159: JoinPoint.StaticPart
        private lateinit var tjp16: JoinPoint.StaticPart
        private lateinit var tjp160: JoinPoint.StaticPart
        private lateinit var tjp161: JoinPoint.StaticPart
        private lateinit var tjp162: JoinPoint.StaticPart
        private lateinit var tjp163: JoinPoint.StaticPart
        private lateinit var tjp164: JoinPoint.StaticPart
        private lateinit var tjp165: JoinPoint.StaticPart
        /**
         * Last declared descriptor. Each one is written exactly once in preClinit and never
         * reassigned.
         */
        private lateinit var tjp166: JoinPoint.StaticPart

        // Builds the static join-point descriptors for the woven method executions.
        private fun preClinit() {
            // The Factory ties every StaticPart it makes to this file name and this class. Each
            // descriptor then adds its own line number to that location.
            val factory =
                Factory("OrderModuleImplementation.java", OrderModuleImplementation::class.java)
            tjp0 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launch",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:boolean",
                    "activityType:intent:context:requestCode:isAnimationRequired",
                    "",
                    "void"
                ), 132
            )
            // "2" is Modifier.PRIVATE, so launchOrder is recorded as private. Its five parameter
            // types match tjp0 one for one, and so do its five names, paired by position.
            tjp1 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "launchOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:boolean",
                    "activityType:intent:context:requestCode:isAnimationRequired",
                    "",
                    "void"
                ), 183
            )
            // A method with no parameters passes empty strings for both the types and the names.
            // The exceptions argument is empty on every descriptor here, so none of them records a
            // declared throws clause.
            tjp10 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldShowNutritionTable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 318
            )
            tjp100 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFulfillmentScreenType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 900
            )
            // Parameter and return types are fully qualified binary names. A short name such as
            // "OrderFulfilmentInfo" would not identify the class.
            tjp101 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "completeOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo",
                    "orderFulfilmentInfo",
                    "",
                    "io.reactivex.Single"
                ), 907
            )
            tjp102 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearCacheForRecentOrdersAfterCheckIn",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 913
            )
            // Two parameters are joined with ':' in both lists, and the lists must line up by
            // position: RecentOrder goes with recentOrder and McDListener with mcDListener. A type
            // list one entry longer than the name list would pair every later name with the wrong
            // type.
            tjp103 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "reOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "recentOrder:mcDListener",
                    "",
                    "io.reactivex.Single"
                ), 922
            )
            // Zero-argument void method. All four string slots after the declaring type are empty
            // except the return type.
            tjp104 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cleanUp",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 928
            )
            // Takes a CartProduct and returns io.reactivex.Single. The element type of the Single
            // is not recorded, only the erased class.
            tjp105 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "deleteProductFromCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "io.reactivex.Single"
                ), 935
            )
            // java.util.List is recorded without its element type. Two overloads differing only in
            // the List's type argument would therefore get identical parameter strings.
            tjp106 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "deleteProductByProductIdsFromCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "productIds",
                    "",
                    "io.reactivex.Single"
                ), 943
            )
            // Same parameter type and return type as addNoBagProductToCart (tjp108). Only the
            // method name separates the two descriptors.
            tjp107 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addProductToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "io.reactivex.Single"
                ), 952
            )
            // Mirrors tjp107 with a different name and a later line, 959 against 952.
            tjp108 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addNoBagProductToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "io.reactivex.Single"
                ), 959
            )
            // Single with no parameters. It is told apart from getRecentCompletedOrder (tjp110) by
            // name alone.
            tjp109 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCompleteOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 966
            )
            // The return type is the concrete java.util.ArrayList, exactly as declared. It is not
            // interchangeable with "java.util.List" in a signature match.
            tjp11 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPodErrorList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.util.ArrayList"
                ), 322
            )
            tjp110 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRecentCompletedOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 973
            )
            tjp111 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetFulfillmentSettings",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 979
            )
            // Returns a primitive, written in lower case as "boolean". The boxed form would be
            // "java.lang.Boolean".
            tjp112 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isLocationServicesEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 984
            )
            // Same return type as tjp112 but takes an android.content.Context, recorded with the
            // name "context".
            tjp113 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isLocationPermissionEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.content.Context",
                    "context",
                    "",
                    "boolean"
                ), 989
            )
            tjp114 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isLocationEnabledButPermissionDisabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 994
            )
            tjp115 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFulfillmentType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 999
            )
            // Converts an OfferInfo into a Single. The basket package path must match the declared
            // parameter type exactly.
            tjp116 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "convertOfferInfoToCartOffer",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo",
                    "offerInfo",
                    "",
                    "io.reactivex.Single"
                ), 1004
            )
            // First of two addOfferToCart overloads. This one takes only a CartOffer. tjp187 also
            // takes a McDObserver.
            tjp117 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addOfferToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer",
                    "cartOffer",
                    "",
                    "io.reactivex.Single"
                ), 1010
            )
            tjp118 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "hasRecentOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1017
            )
            // Same seven arguments written on fewer lines. Formatting has no effect on the
            // signature.
            tjp119 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "getCurrentPODType", "com.ralnotra.order.util.OrderModuleImplementation",
                    "", "", "", "int"
                ), 1023
            )
            tjp12 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setPodErrorList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.ArrayList",
                    "podErrorList",
                    "",
                    "void"
                ), 327
            )
            tjp120 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isFulfillmentTypeDelivery",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1033
            )
            // Asynchronous menu-type lookup returning Single. It is distinct from getMenuTypes
            // (tjp166), which has the same shape but a different name and line.
            tjp121 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuTypesAsync",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1038
            )
            // The return type is a restaurant model class from the restaurant package, not the
            // ordering package.
            tjp122 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentMenuTypeCalendarItem",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar"
                ), 1043
            )
            tjp123 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setRestaurantDayPart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "void"
                ), 1049
            )
            // The parameter type comes from the mcdcoreapp model package and is named
            // checkInDataModel. The method returns a String.
            tjp124 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getLocationNumber",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.model.CheckInDataModel",
                    "checkInDataModel",
                    "",
                    "java.lang.String"
                ), 1054
            )
            tjp125 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldDisplayCustomizationImages",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1060
            )
            tjp126 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldHideUnavailableRecentOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1065
            )
            tjp127 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldShowErrorOnRecentAndFavorite",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1070
            )
            // One-argument overload of getCompleteCartProduct. Its parameter is named
            // partialCartProduct.
            tjp128 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCompleteCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "partialCartProduct",
                    "",
                    "io.reactivex.Single"
                ), 1076
            )
            // Three-argument overload of tjp128. The boolean and int parameters make the signature
            // distinct. Types and names line up as CartProduct→partialCartProduct,
            // boolean→filterOutageCustomization, int→filterCustomizationByPod.
            tjp129 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCompleteCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:boolean:int",
                    "partialCartProduct:filterOutageCustomization:filterCustomizationByPod",
                    "",
                    "io.reactivex.Single"
                ), 1085
            )
            tjp13 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "isPODErrorExists", "com.ralnotra.order.util.OrderModuleImplementation",
                    "", "", "", "boolean"
                ), 332
            )
            tjp130 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDeliverEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1092
            )
            tjp131 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchDeliveryOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1097
            )
            // Takes a DeliveryStatusInfo from the mcdcoreapp model package and returns void.
            tjp132 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "persistDeliveryStatusInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo",
                    "deliveryStatusInfo",
                    "",
                    "void"
                ), 1102
            )
            // Getter returning the same DeliveryStatusInfo type that tjp132 stores.
            tjp133 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryStatusInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo"
                ), 1108
            )
            tjp134 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "deleteRecentCachedDeliveryOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1113
            )
            tjp135 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDeliveryOrderAvailableAndNotExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1118
            )
            // The backslash keeps Kotlin from reading "$AnimationType" as a string template, so
            // the string holds a literal '$'. That '$' is the JVM binary-name separator for the
            // nested class AnimationType inside AppCoreConstants.
            tjp136 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchFeeAndETAScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activity:requestCode:animType",
                    "",
                    "void"
                ), 1125
            )
            // Same parameter list as tjp136, including the escaped nested-class name. Only the
            // method name and the line (1132) differ.
            tjp137 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchAddressListScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activity:requestCode:animType",
                    "",
                    "void"
                ), 1132
            )
            tjp138 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetSelectedDayPart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1138
            )
            // Parameter order is int first, then Activity. Swapping the entries in one list
            // without the other would mismatch every type and name.
            tjp139 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchAddressEntryScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:android.app.Activity",
                    "changeAddressRequestCode:activity",
                    "",
                    "void"
                ), 1143
            )
            tjp14 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "restrictUIIfRequired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity",
                    "activity",
                    "",
                    "void"
                ), 337
            )
            tjp140 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryCheckoutDeepLink",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1151
            )
            tjp141 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryPartnerPackageName",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1156
            )
            tjp142 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryPartnerPlayStorePackageName",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1161
            )
            tjp143 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryPartnerDeepLinkURI",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1167
            )
            tjp144 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDeliveryOrderDeepLink",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1172
            )
            // Takes an Activity and returns void.
            tjp145 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearDeliveryPartnerAuthData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity",
                    "activity",
                    "",
                    "void"
                ), 1177
            )
            // Takes an int named categoryId and returns Single. getAnyCategoryById (tjp147) has
            // the same shape and is a separate method.
            tjp146 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuCategoryById",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "categoryId",
                    "",
                    "io.reactivex.Single"
                ), 1182
            )
            tjp147 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getAnyCategoryById",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "categoryId",
                    "",
                    "io.reactivex.Single"
                ), 1188
            )
            // Returns an erased java.util.List built from a Restaurant argument.
            tjp148 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getWeekOpeningHourServices",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "java.util.List"
                ), 1194
            )
            // Four-argument overload of fetchRestaurantCatalog. The extra outageProductList
            // parameter separates it from the three-argument version in tjp71. Worked pairing:
            // long→restaurantId, boolean→isDefaultRestaurant, List→outageProductList,
            // List→cartOfferBucketList.
            tjp149 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:boolean:java.util.List:java.util.List",
                    "restaurantId:isDefaultRestaurant:outageProductList:cartOfferBucketList",
                    "",
                    "io.reactivex.Single"
                ), 1202
            )
            tjp15 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCartPriceType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 344
            )
            tjp150 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "showFavouriteD2BOrdering",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1215
            )
            tjp151 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isProductImgFeatureEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1226
            )
            tjp152 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDisplayProductImgEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1237
            )
            tjp153 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDefaultProductImg",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1247
            )
            // List in, List out. filterProducts, lightFilterProducts, filterAllProducts and
            // filterAllProductsV2 share this shape, so the method name is what distinguishes them.
            tjp154 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "filterProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "orderProducts",
                    "",
                    "java.util.List"
                ), 1258
            )
            // Same List-to-List shape as tjp154. The parameter is named lightProducts.
            tjp155 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "lightFilterProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "lightProducts",
                    "",
                    "java.util.List"
                ), 1269
            )
            tjp156 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "filterAllProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "orderProducts",
                    "",
                    "java.util.List"
                ), 1280
            )
            tjp157 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "filterAllProductsV2",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "orderProducts",
                    "",
                    "java.util.List"
                ), 1291
            )
            // Two parameters, Restaurant then int, named store and dayPartId.
            tjp158 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addDayPartIntoBreadcrumb",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:int",
                    "store:dayPartId",
                    "",
                    "void"
                ), 1296
            )
            // Takes a MenuCategory from the catalog package and returns a String.
            tjp159 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCategoryName",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory",
                    "category",
                    "",
                    "java.lang.String"
                ), 1301
            )
            // The boolean parameter has the same name as the isPODErrorExists method (tjp13).
            // Parameter names are stored as plain text and do not refer to members.
            tjp16 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setPODErrorExists",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isPODErrorExists",
                    "",
                    "void"
                ), 349
            )
            tjp160 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldFilterDaypartProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1314
            )
            tjp161 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateFavouriteProductList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1319
            )
            tjp162 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearFavouriteProductList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1324
            )
            // CartProduct then String, named cartProduct and favoriteId.
            tjp163 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addProductToLocalFavorite",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:java.lang.String",
                    "cartProduct:favoriteId",
                    "",
                    "void"
                ), 1329
            )
            // The reverse order of tjp163: String then CartProduct. The positions in the type list
            // must follow the declared parameter order, not tjp163's.
            tjp164 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeProductFromLocalFavorite",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "favoriteId:cartProduct",
                    "",
                    "void"
                ), 1335
            )
            tjp165 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOpenNowFilterEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1340
            )
            tjp166 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuTypes",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1347
            )
            // A single boolean parameter named hideEmptyCategories.
            tjp167 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMenuCategories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "hideEmptyCategories",
                    "",
                    "io.reactivex.Single"
                ), 1354
            )
            // Five types and five names. The storage type comes from the core network factory
            // package, and the last boolean is dupeAndClearModifiedCart.
            tjp168 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "editOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.network.factory.RootStorage:int:int:java.util.List:boolean",
                    "data:productType:operationType:productIds:dupeAndClearModifiedCart",
                    "",
                    "io.reactivex.Single"
                ), 1363
            )
            // Two CartProduct parameters, split only on ':'. The binary names contain dots but
            // never a colon, so the split is unambiguous.
            tjp169 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDuplicateProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "lhsCartProduct:rhsCartProduct",
                    "",
                    "boolean"
                ), 1371
            )
            // String in, String out. The parameter is named nutritionUnit.
            tjp17 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductUnit",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "nutritionUnit",
                    "",
                    "java.lang.String"
                ), 354
            )
            tjp170 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1377
            )
            tjp171 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isAlreadyShownHalfScreenYourLocationScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1382
            )
            // A single boolean parameter named fromRecentsAndFaves.
            tjp172 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setFromRecentsAndFaves",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "fromRecentsAndFaves",
                    "",
                    "void"
                ), 1387
            )
            tjp173 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCheckedOutOrderId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 1392
            )
            // Restaurant then String, named store and nextUserAction. The method name is recorded
            // exactly as written.
            tjp174 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "performTelemetryForStorClosePopup",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant:java.lang.String",
                    "store:nextUserAction",
                    "",
                    "void"
                ), 1397
            )
            tjp175 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderCheckinCodeExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1405
            )
            // Takes an Intent and returns a primitive long.
            tjp176 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getStoreIDFromIntent",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.content.Intent",
                    "intent",
                    "",
                    "long"
                ), 1411
            )
            // Returns a Cart directly, unlike getCurrentCartFromStorage (tjp179), which returns
            // Single.
            tjp177 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Cart"
                ), 1421
            )
            // Two basket types, CartProduct and OrderOfferProduct. Returns a primitive double.
            tjp178 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalValue",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct",
                    "offerCartProduct:orderOfferProduct",
                    "",
                    "double"
                ), 1426
            )
            tjp179 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentCartFromStorage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1431
            )
            // Takes a ViewGroup named parent and returns an android.view.View.
            tjp18 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTaxDisclaimerView",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.view.ViewGroup",
                    "parent",
                    "",
                    "android.view.View"
                ), 359
            )
            tjp180 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearCacheData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1437
            )
            tjp181 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearCacheData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "createNewDYSessionId",
                    "",
                    "void"
                ), 1442
            )
            tjp182 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isPendingCheckInAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1447
            )
            // Takes a McDObserver from the core observer package, named deleteOrderObserver.
            tjp183 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cancelOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.observer.McDObserver",
                    "deleteOrderObserver",
                    "",
                    "void"
                ), 1452
            )
            tjp184 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "retainBasketForROAReleaseError",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.observer.McDObserver",
                    "deleteOrderObserver",
                    "",
                    "void"
                ), 1461
            )
            // McDObserver again, named completeOrderObserver this time.
            tjp185 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "completeROAKitchenOrderForCounter",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.observer.McDObserver",
                    "completeOrderObserver",
                    "",
                    "void"
                ), 1471
            )
            // CartProduct plus McDObserver, void. It has a different name from addProductToCart
            // (tjp107), which returns Single.
            tjp186 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:com.ralnotra.androidsdk.core.observer.McDObserver",
                    "cartProduct:addProductMcDObserver",
                    "",
                    "void"
                ), 1481
            )
            // Second addOfferToCart overload. The added McDObserver parameter and the void return
            // separate it from tjp117.
            tjp187 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addOfferToCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer:com.ralnotra.androidsdk.core.observer.McDObserver",
                    "cartOffer:addOfferMcDObserver",
                    "",
                    "void"
                ), 1487
            )
            // long then List, named storeId and outageCodes.
            tjp188 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateOutageProductCodes",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:java.util.List",
                    "storeId:outageCodes",
                    "",
                    "io.reactivex.Single"
                ), 1492
            )
            // Takes a single long named restaurantId and returns Single.
            tjp189 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchAndUpdateOutageProductCodes",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long",
                    "restaurantId",
                    "",
                    "io.reactivex.Single"
                ), 1499
            )
            tjp19 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDealSummaryTaxDisclaimerView",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.view.ViewGroup",
                    "parent",
                    "",
                    "android.view.View"
                ), 364
            )
            // Same long and List types as tjp188. The first parameter is named restaurantId here
            // rather than storeId.
            tjp190 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateOutageCode",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:java.util.List",
                    "restaurantId:outageCodes",
                    "",
                    "io.reactivex.Single"
                ), 1504
            )
            // String then McDAsyncListener, void.
            tjp191 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPlaceDetailsById",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:com.ralnotra.mcdcoreapp.listeners.McDAsyncListener",
                    "placeId:mcDAsyncListener",
                    "",
                    "void"
                ), 1509
            )
            tjp192 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderWallHeaderFooterRedesignEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1515
            )
            tjp193 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getAddedToOrderFadeOutTime",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "long"
                ), 1520
            )
            tjp194 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isAllProductsOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "productList",
                    "",
                    "boolean"
                ), 1525
            )
            // "2" marks this method as private. Same parameter and return shape as tjp194.
            tjp195 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "scanThroughProductsForOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "productList",
                    "",
                    "boolean"
                ), 1539
            )
            tjp196 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isDeliveryOrderCheckedOut",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1549
            )
            tjp197 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "captureDeliveryHomeScreenInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1554
            )
            // Setter taking a boolean named pendingOrderAvailable.
            tjp198 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setPendingOrderForCheckinAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "pendingOrderAvailable",
                    "",
                    "void"
                ), 1560
            )
            tjp199 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isPendingOrderForCheckinAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1565
            )
            // tjp2 comes after tjp199 because of string-sort order. It is the second launch
            // overload: the last parameter is the nested AnimationType, named animType, instead of
            // tjp0's boolean.
            tjp2 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launch",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activityType:intent:context:requestCode:animType",
                    "",
                    "void"
                ), 208
            )
            // Five parameters, including the escaped nested AnimationType, a String and a boolean.
            tjp20 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "launchUberAddressScreen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType:java.lang.String:boolean",
                    "activity:requestCode:animationType:startScreen:isEditAddress",
                    "",
                    "void"
                ), 371
            )
            tjp200 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "hasValidQuantity",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1570
            )
            tjp201 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToDeliveryBasket",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1579
            )
            tjp202 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isCategoryExclusionEnabled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1585
            )
            tjp203 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCategoryExcludedList",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.util.ArrayList"
                ), 1590
            )
            tjp204 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetPriceType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1595
            )
            // Two ints, named paymentMethodId and storeId. Returns Single.
            tjp205 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cybersourceGetMerchantData",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:int",
                    "paymentMethodId:storeId",
                    "",
                    "io.reactivex.Single"
                ), 1602
            )
            // A single boolean named actionOnPickup.
            tjp206 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setActionOnPickup",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "actionOnPickup",
                    "",
                    "void"
                ), 1608
            )
            // Takes a double and returns a String.
            tjp207 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderedItemsPrice",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "double",
                    "price",
                    "",
                    "java.lang.String"
                ), 1613
            )
            // Takes a Cart named response and returns a primitive double.
            tjp208 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getItemsSubTotalValue",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Cart",
                    "response",
                    "",
                    "double"
                ), 1618
            )
            // Five-parameter overload of validateCart: int, int, boolean, int, List. tjp217 is the
            // no-argument overload.
            tjp209 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "validateCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:int:boolean:int:java.util.List",
                    "operationMode:priceType:isTpOrder:validationType:options",
                    "",
                    "io.reactivex.Single"
                ), 1625
            )
            // A single boolean named shouldCall.
            tjp21 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setShouldCallFullRecipeForChoice",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "shouldCall",
                    "",
                    "void"
                ), 377
            )
            tjp210 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOperationMode",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 1635
            )
            tjp211 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPriceType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 1640
            )
            tjp212 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOptions",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.util.List"
                ), 1645
            )
            // A single boolean named showBasketNotification.
            tjp213 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "showNotificationOnBasket",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "showBasketNotification",
                    "",
                    "void"
                ), 1650
            )
            // Three parameters: McDBaseActivity, Cart and McDException, named activity, response
            // and exception.
            tjp214 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleDeliveryCheckedOutOrderResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity:com.ralnotra.androidsdk.ordering.network.model.basket.Cart:com.ralnotra.androidsdk.core.McDException",
                    "activity:response:exception",
                    "",
                    "void"
                ), 1656
            )
            // Activity then McDException. Same shape as tjp216 but a different method.
            tjp215 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleROACancellationReleaseErrorResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:com.ralnotra.androidsdk.core.McDException",
                    "activity:exception",
                    "",
                    "void"
                ), 1662
            )
            tjp216 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleROAFulfillmentChangeErrorResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.app.Activity:com.ralnotra.androidsdk.core.McDException",
                    "activity:exception",
                    "",
                    "void"
                ), 1668
            )
            tjp217 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "validateCart",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 1673
            )
            // A catalog Product and a PriceCalorieViewModel. Returns an int.
            tjp218 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getPriceTextLength",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product:com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel",
                    "orderProduct:priceCalorieViewModel",
                    "",
                    "int"
                ), 1685
            )
            // PriceCalorieViewModel then McDListener, void.
            tjp219 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getEnergyValue",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel:com.ralnotra.mcdcoreapp.listeners.McDListener",
                    "priceCalorieViewModel:energyValueListener",
                    "",
                    "void"
                ), 1692
            )
            tjp22 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToMultipleChoices",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "void"
                ), 382
            )
            // Four parameters, with String in the second and fourth positions. The names
            // revisedPrice and displayCalories keep the two apart.
            tjp220 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTextOfAccessibilityForReward",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel:java.lang.String:android.content.Context:java.lang.String",
                    "priceCalorieViewModel:revisedPrice:context:displayCalories",
                    "",
                    "java.lang.String"
                ), 1700
            )
            // Takes an androidx Fragment and returns the FulfillmentSelection interface type.
            tjp221 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFulfillmentSelectionViewModel",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "androidx.fragment.app.Fragment",
                    "fragment",
                    "",
                    "com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection"
                ), 1707
            )
            // int, String, long, named errorCode, errorMsg and storeId.
            tjp222 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "addCheckInLoyaltyRewardErrorBreadcrumb",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int:java.lang.String:long",
                    "errorCode:errorMsg:storeId",
                    "",
                    "void"
                ), 1720
            )
            // OfferInfo then Context, returning String.
            tjp223 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getEyebrowTagForDealType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo:android.content.Context",
                    "currentOfferItem:context",
                    "",
                    "java.lang.String"
                ), 1725
            )
            // String then List, returning boolean.
            tjp224 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isAddToMobileOrderSupported",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:java.util.List",
                    "shortDescription:fulfillmentTypes",
                    "",
                    "boolean"
                ), 1758
            )
            // "2" marks this method as private. It takes one List.
            tjp225 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "isPickupFulfillmentTypeSatisfied",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "fulfilmentTypes",
                    "",
                    "boolean"
                ), 1767
            )
            // Takes a Restaurant and returns Single.
            tjp226 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getNearestRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "io.reactivex.Single"
                ), 1773
            )
            // Takes a FragmentActivity, which is a different binary name from
            // android.app.Activity.
            tjp227 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToPickUpFulfillment",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "androidx.fragment.app.FragmentActivity",
                    "activity",
                    "",
                    "void"
                ), 1782
            )
            tjp228 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRoaReleaseOrderHelper",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 1789
            )
            tjp229 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isRoaOrderInKitchen",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 1797
            )
            // Takes a CartProduct. Its name differs from switchToMultipleChoices (tjp22), which
            // has the same shape.
            tjp23 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "switchToMultipleChoiceSelections",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "cartProduct",
                    "",
                    "void"
                ), 389
            )
            // Takes a McDException named ex and returns a String.
            tjp230 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getLocalizedMessage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.core.McDException",
                    "ex",
                    "",
                    "java.lang.String"
                ), 1803
            )
            // Cart in, Single out.
            tjp231 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeRoaBag",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Cart",
                    "cart",
                    "",
                    "io.reactivex.Single"
                ), 1813
            )
            tjp24 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDisplayCalories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "orderProduct",
                    "",
                    "double"
                ), 393
            )
            tjp25 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDisplayCalories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel",
                    "priceCalorieViewModel",
                    "",
                    "double"
                ), 398
            )
            tjp26 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getSecondaryDisplayCalories",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel",
                    "priceCalorieViewModel",
                    "",
                    "double"
                ), 403
            )
            // checkNonFoodTypeCostExclusive overload taking a CartProduct. The parameter is named
            // ingredient.
            tjp27 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkNonFoodTypeCostExclusive",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "ingredient",
                    "",
                    "boolean"
                ), 408
            )
            tjp28 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkNonFoodTypeCostExclusive",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem",
                    "recipeItem",
                    "",
                    "boolean"
                ), 413
            )
            // Three-argument getProductDetails returning PriceEnergyDisclaimerInfo. tjp93 is the
            // int overload returning Single.
            tjp29 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductDetails",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel:java.lang.String:boolean",
                    "priceCalorieViewModel:formattedEnergyString:isPDP",
                    "",
                    "com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo"
                ), 420
            )
            tjp3 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "2",
                    "launchOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:android.content.Intent:android.content.Context:int:com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType",
                    "activityType:intent:context:requestCode:animationType",
                    "",
                    "void"
                ), 269
            )
            tjp30 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getAndSavePaymentMethods",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 426
            )
            // Four parameters: String, List, Context, boolean.
            tjp31 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRecentOrderNameOrderWall",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:java.util.List:android.content.Context:boolean",
                    "productLongName:productsList:context:isForAccessibility",
                    "",
                    "java.lang.String"
                ), 431
            )
            // List plus AppConfiguration from the common interactor package.
            tjp32 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeBagOrNoBagFromCustomerOrderProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List:com.ralnotra.common.interactor.AppConfiguration",
                    "productsList:config",
                    "",
                    "void"
                ), 438
            )
            // Fragment then int, returning boolean.
            tjp33 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkFragmentType",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "androidx.fragment.app.Fragment:int",
                    "currentFragment:requestCode",
                    "",
                    "boolean"
                ), 443
            )
            tjp34 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setSavedOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 458
            )
            tjp35 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "clearPromotionBasketInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 463
            )
            tjp36 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentCartResponse",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 468
            )
            // Takes a Restaurant named tempStore.
            tjp37 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setCurrentRestaurant",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "tempStore",
                    "",
                    "void"
                ), 473
            )
            // Returns a Restaurant, matching the setter in tjp37.
            tjp38 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentRestaurant",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant"
                ), 478
            )
            tjp39 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getMarketCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 483
            )
            tjp4 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isFoundationalCheckIn",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 289
            )
            tjp40 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetVariables",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 500
            )
            // Takes a basket Order and returns an int.
            tjp41 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalEnergyFromOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.Order",
                    "order",
                    "",
                    "int"
                ), 506
            )
            // double then List, returning double.
            tjp42 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalDueAmounts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "double:java.util.List",
                    "totalOrderAmount:partialPaidCards",
                    "",
                    "double"
                ), 518
            )
            // Returns an androidx Fragment.
            tjp43 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderBasketFragment",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "androidx.fragment.app.Fragment"
                ), 523
            )
            tjp44 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDealSummaryFragment",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "androidx.fragment.app.Fragment"
                ), 528
            )
            tjp45 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getNutritionUnit",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 533
            )
            // Setter whose String parameter is named totalizeExceptionMessage.
            tjp46 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setTotalizeExceptionMessage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "totalizeExceptionMessage",
                    "",
                    "void"
                ), 538
            )
            tjp47 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalizeExceptionMessage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.String"
                ), 543
            )
            // Same List-plus-AppConfiguration types as tjp32. The parameter name is
            // cartProductList.
            tjp48 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "removeBagOrNoBagFromCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List:com.ralnotra.common.interactor.AppConfiguration",
                    "cartProductList:config",
                    "",
                    "void"
                ), 549
            )
            // Takes a Restaurant and returns a String.
            tjp49 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setFavNameIfInFavorites",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant",
                    "restaurant",
                    "",
                    "java.lang.String"
                ), 554
            )
            tjp5 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isCartPendingForCheckInAvailable",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 294
            )
            tjp50 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderInProgress",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 559
            )
            tjp51 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldCallInfoApi",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 564
            )
            // Takes a RecipeItem named ingredient and returns an int.
            tjp52 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getDefaultQuantity",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem",
                    "ingredient",
                    "",
                    "int"
                ), 569
            )
            // CartProduct, String, int, returning int.
            tjp53 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getChoiceDefaultQuantity",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct:java.lang.String:int",
                    "orderProduct:productCode:productIndex",
                    "",
                    "int"
                ), 575
            )
            tjp54 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isReCheckoutDisabledForSameOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 586
            )
            // Getter paired with setIsPendingOrderModified (tjp56).
            tjp55 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isPendingOrderModified",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 596
            )
            // The boolean parameter has the same name as the getter in tjp55.
            tjp56 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setIsPendingOrderModified",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isPendingOrderModified",
                    "",
                    "void"
                ), 604
            )
            // Intent and boolean in, Intent out.
            tjp57 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setIntentForPickUpSetting",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.content.Intent:boolean",
                    "intent:isStoreAndDaypartSelected",
                    "",
                    "android.content.Intent"
                ), 609
            )
            tjp58 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "stopPollingForAttendedOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 615
            )
            tjp59 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "pollForAttendedOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 625
            )
            tjp6 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isROAOrderStatusPending",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 299
            )
            tjp60 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "checkIfCvvNeeded",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 630
            )
            tjp61 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "showOrderNumberInRecentOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 635
            )
            tjp62 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetFrozenBeefHelper",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 640
            )
            tjp63 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetCartInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 645
            )
            tjp64 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "resetOrderInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "void"
                ), 650
            )
            // isBagOrNoBag overload taking String and ServerConfig. It returns the boxed
            // "java.lang.Boolean", not the primitive "boolean".
            tjp65 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBagOrNoBag",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String:com.ralnotra.mcdcoreapp.config.ServerConfig",
                    "productID:config",
                    "",
                    "java.lang.Boolean"
                ), 655
            )
            // isBagOrNoBag overload taking a primitive long and an AppConfiguration. The parameter
            // name is productID in both overloads.
            tjp66 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBagOrNoBag",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:com.ralnotra.common.interactor.AppConfiguration",
                    "productID:config",
                    "",
                    "java.lang.Boolean"
                ), 660
            )
            // "[I" is the JVM descriptor for int[] and is paired with the parameter named
            // location. Two ImageViews come first, then the array, then an int.
            tjp67 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setAnimationOnOrderImage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "android.widget.ImageView:android.widget.ImageView:[I:int",
                    "productImage:mProductImageClone:location:statusBarHeight",
                    "",
                    "void"
                ), 666
            )
            // List parameter named dealProductSets.
            tjp68 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBogoDeal",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "dealProductSets",
                    "",
                    "boolean"
                ), 671
            )
            // Plural isBogoOffers. It has the same List parameter name as the singular isBogoOffer
            // (tjp70).
            tjp69 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBogoOffers",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "offerProducts",
                    "",
                    "boolean"
                ), 677
            )
            tjp7 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isROAOrderCancelled",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 304
            )
            tjp70 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isBogoOffer",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.util.List",
                    "offerProducts",
                    "",
                    "boolean"
                ), 683
            )
            // Three-argument fetchRestaurantCatalog, without outageProductList. Compare tjp149.
            tjp71 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "fetchRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:boolean:java.util.List",
                    "restaurantId:isDefaultRestaurant:cartOfferBucketList",
                    "",
                    "io.reactivex.Single"
                ), 691
            )
            // Takes a long and returns Single.
            tjp72 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateRestaurantCatalog",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long",
                    "restaurantId",
                    "",
                    "io.reactivex.Single"
                ), 699
            )
            // CartProduct in, CartProduct out. The parameter is named choice.
            tjp73 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getFinalSelectedIngredientOrderProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct",
                    "choice",
                    "",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct"
                ), 705
            )
            tjp74 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isShowProductsOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 710
            )
            // Takes a catalog Product and returns boolean.
            tjp75 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isShouldOut",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "boolean"
                ), 716
            )
            // Same Product-to-boolean shape as tjp75.
            tjp76 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isProductCodeInOutage",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "boolean"
                ), 721
            )
            tjp77 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "handleDeliveryDisabledProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 726
            )
            tjp78 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isProductDisabledForPOD",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "boolean"
                ), 731
            )
            tjp79 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCartStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 741
            )
            tjp8 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getTotalBagCount",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "int"
                ), 309
            )
            tjp80 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "openOrderExists",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 748
            )
            // A single int named limit. Returns Single.
            tjp81 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getRecentOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "limit",
                    "",
                    "io.reactivex.Single"
                ), 758
            )
            tjp82 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCheckedOutOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 768
            )
            tjp83 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCheckedOutOrderNewIfExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 774
            )
            // Returns io.reactivex.Flowable, not Single.
            tjp84 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProducts",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "categoryId",
                    "",
                    "io.reactivex.Flowable"
                ), 783
            )
            tjp85 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 789
            )
            tjp86 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderInfoNewOrderIfExpired",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 798
            )
            // String named checkInCode, returning Single.
            tjp87 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOrderStatus",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "checkInCode",
                    "",
                    "io.reactivex.Single"
                ), 805
            )
            tjp88 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "cancelROAPaidOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "java.lang.String",
                    "checkInCode",
                    "",
                    "io.reactivex.Single"
                ), 810
            )
            // Takes a basket OrderStatus and returns void.
            tjp89 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "performOrderStatusSuccessAction",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus",
                    "orderStatus",
                    "",
                    "void"
                ), 815
            )
            tjp9 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "shouldShowNutritionInfo",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 314
            )
            // Returns the boxed java.lang.Long, which is a different name from the primitive
            // "long".
            tjp90 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getCurrentRestaurantId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "java.lang.Long"
                ), 824
            )
            // long then String, named restaurantId and checkInCode.
            tjp91 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "updateCurrentOrderRestaurantId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "long:java.lang.String",
                    "restaurantId:checkInCode",
                    "",
                    "io.reactivex.Single"
                ), 833
            )
            tjp92 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getListOfFoundationalCheckInOrders",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "io.reactivex.Single"
                ), 840
            )
            // int overload of getProductDetails returning Single. Compare tjp29.
            tjp93 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductDetails",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "int",
                    "productId",
                    "",
                    "io.reactivex.Single"
                ), 847
            )
            // "[I" is int[] again, here named productIds.
            tjp94 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getProductsByIds",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "[I",
                    "productIds",
                    "",
                    "io.reactivex.Single"
                ), 854
            )
            // Product in, Single out.
            tjp95 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "convertProductToCartProduct",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.catalog.Product",
                    "product",
                    "",
                    "io.reactivex.Single"
                ), 861
            )
            // A boolean named isCurrentOrder. Returns a primitive long.
            tjp96 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "getOfferId",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isCurrentOrder",
                    "",
                    "long"
                ), 873
            )
            // Getter paired with setOrderSentCardUp (tjp98).
            tjp97 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "isOrderSentCardUp",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "",
                    "",
                    "",
                    "boolean"
                ), 878
            )
            // Setter taking a boolean named isCardUp.
            tjp98 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "setOrderSentCardUp",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "boolean",
                    "isCardUp",
                    "",
                    "void"
                ), 884
            )
            // Last assignment in string-sort order: OrderRequestInfo, int, String, named
            // orderRequestInfo, type and cardHolderName.
            tjp99 = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "placeOrder",
                    "com.ralnotra.order.util.OrderModuleImplementation",
                    "com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo:int:java.lang.String",
                    "orderRequestInfo:type:cardHolderName",
                    "",
                    "io.reactivex.Single"
                ), 894
            )
        }
    }
}

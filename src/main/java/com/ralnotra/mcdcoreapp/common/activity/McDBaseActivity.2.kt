package com.ralnotra.mcdcoreapp.common.activity

import com.google.android.material.navigation.NavigationBarView
import com.ralnotra.mcdcoreapp.common.interfaces.SaveStateCallback
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Base class for the app's activities. It is abstract, so only subclasses are instantiated. As a
 * NavigationBarView.OnItemSelectedListener it receives bottom-navigation selections through
 * onNavigationItemSelected, and it also takes on the SaveStateCallback contract.
 */
abstract class McDBaseActivity : McDBaseActivityExtended(), NavigationBarView.OnItemSelectedListener,
        SaveStateCallback {

    /**
     * Holds one JoinPoint.StaticPart per method signature recorded in preClinit. Because they live
     * in the companion object, these are shared by every instance and subclass rather than kept
     * per activity.
     */
    companion object {
        /**
         * These fields are lateinit with no initializer. Reading one before its assignment in
         * preClinit throws UninitializedPropertyAccessException. The number in each name is the
         * only link to its assignment: staticPart0 is set from the onCreate signature and
         * staticPart18 from onNavigationItemSelected. Renumbering a field therefore means
         * renumbering its assignment too.
         */
        private lateinit var staticPart0: JoinPoint.StaticPart
        private lateinit var staticPart1: JoinPoint.StaticPart
        private lateinit var staticPart2: JoinPoint.StaticPart
        private lateinit var staticPart3: JoinPoint.StaticPart
        private lateinit var staticPart4: JoinPoint.StaticPart
        private lateinit var staticPart5: JoinPoint.StaticPart
        private lateinit var staticPart6: JoinPoint.StaticPart
        private lateinit var staticPart7: JoinPoint.StaticPart
        private lateinit var staticPart8: JoinPoint.StaticPart
        private lateinit var staticPart9: JoinPoint.StaticPart
        private lateinit var staticPart10: JoinPoint.StaticPart
        private lateinit var staticPart11: JoinPoint.StaticPart
        private lateinit var staticPart12: JoinPoint.StaticPart
        private lateinit var staticPart13: JoinPoint.StaticPart
        private lateinit var staticPart14: JoinPoint.StaticPart
        private lateinit var staticPart15: JoinPoint.StaticPart
        private lateinit var staticPart16: JoinPoint.StaticPart
        private lateinit var staticPart17: JoinPoint.StaticPart
        private lateinit var staticPart18: JoinPoint.StaticPart
        private lateinit var staticPart19: JoinPoint.StaticPart
        private lateinit var staticPart20: JoinPoint.StaticPart
        private lateinit var staticPart21: JoinPoint.StaticPart
        private lateinit var staticPart22: JoinPoint.StaticPart
        private lateinit var staticPart23: JoinPoint.StaticPart
        private lateinit var staticPart24: JoinPoint.StaticPart
        private lateinit var staticPart25: JoinPoint.StaticPart
        private lateinit var staticPart26: JoinPoint.StaticPart
        private lateinit var staticPart27: JoinPoint.StaticPart
        private lateinit var staticPart28: JoinPoint.StaticPart
        private lateinit var staticPart29: JoinPoint.StaticPart
        private lateinit var staticPart30: JoinPoint.StaticPart
        private lateinit var staticPart31: JoinPoint.StaticPart
        private lateinit var staticPart32: JoinPoint.StaticPart
        private lateinit var staticPart33: JoinPoint.StaticPart
        private lateinit var staticPart34: JoinPoint.StaticPart
        private lateinit var staticPart35: JoinPoint.StaticPart
        private lateinit var staticPart36: JoinPoint.StaticPart
        private lateinit var staticPart37: JoinPoint.StaticPart
        private lateinit var staticPart38: JoinPoint.StaticPart
        private lateinit var staticPart39: JoinPoint.StaticPart
        private lateinit var staticPart40: JoinPoint.StaticPart
        private lateinit var staticPart41: JoinPoint.StaticPart
        private lateinit var staticPart42: JoinPoint.StaticPart
        private lateinit var staticPart43: JoinPoint.StaticPart
        private lateinit var staticPart44: JoinPoint.StaticPart
        private lateinit var staticPart45: JoinPoint.StaticPart
        private lateinit var staticPart46: JoinPoint.StaticPart
        private lateinit var staticPart47: JoinPoint.StaticPart
        private lateinit var staticPart48: JoinPoint.StaticPart
        private lateinit var staticPart49: JoinPoint.StaticPart
        private lateinit var staticPart50: JoinPoint.StaticPart
        private lateinit var staticPart51: JoinPoint.StaticPart
        private lateinit var staticPart52: JoinPoint.StaticPart
        private lateinit var staticPart53: JoinPoint.StaticPart
        private lateinit var staticPart54: JoinPoint.StaticPart
        private lateinit var staticPart55: JoinPoint.StaticPart
        private lateinit var staticPart56: JoinPoint.StaticPart
        private lateinit var staticPart57: JoinPoint.StaticPart
        private lateinit var staticPart58: JoinPoint.StaticPart
        private lateinit var staticPart59: JoinPoint.StaticPart
        private lateinit var staticPart60: JoinPoint.StaticPart
        private lateinit var staticPart61: JoinPoint.StaticPart
        private lateinit var staticPart62: JoinPoint.StaticPart
        private lateinit var staticPart63: JoinPoint.StaticPart
        private lateinit var staticPart64: JoinPoint.StaticPart
        private lateinit var staticPart65: JoinPoint.StaticPart
        private lateinit var staticPart66: JoinPoint.StaticPart
        private lateinit var staticPart67: JoinPoint.StaticPart
        private lateinit var staticPart68: JoinPoint.StaticPart
        private lateinit var staticPart69: JoinPoint.StaticPart
        private lateinit var staticPart70: JoinPoint.StaticPart
        private lateinit var staticPart71: JoinPoint.StaticPart
        private lateinit var staticPart72: JoinPoint.StaticPart
        private lateinit var staticPart73: JoinPoint.StaticPart
        private lateinit var staticPart74: JoinPoint.StaticPart
        private lateinit var staticPart75: JoinPoint.StaticPart
        private lateinit var staticPart76: JoinPoint.StaticPart
        private lateinit var staticPart77: JoinPoint.StaticPart
        private lateinit var staticPart78: JoinPoint.StaticPart
        private lateinit var staticPart79: JoinPoint.StaticPart
        private lateinit var staticPart80: JoinPoint.StaticPart
        private lateinit var staticPart81: JoinPoint.StaticPart
        private lateinit var staticPart82: JoinPoint.StaticPart
        private lateinit var staticPart83: JoinPoint.StaticPart
        private lateinit var staticPart84: JoinPoint.StaticPart
        private lateinit var staticPart85: JoinPoint.StaticPart
        private lateinit var staticPart86: JoinPoint.StaticPart
        private lateinit var staticPart87: JoinPoint.StaticPart
        private lateinit var staticPart88: JoinPoint.StaticPart
        private lateinit var staticPart89: JoinPoint.StaticPart
        private lateinit var staticPart90: JoinPoint.StaticPart
        private lateinit var staticPart91: JoinPoint.StaticPart
        private lateinit var staticPart92: JoinPoint.StaticPart
        private lateinit var staticPart93: JoinPoint.StaticPart
        private lateinit var staticPart94: JoinPoint.StaticPart
        private lateinit var staticPart95: JoinPoint.StaticPart
        private lateinit var staticPart96: JoinPoint.StaticPart
        private lateinit var staticPart97: JoinPoint.StaticPart
        private lateinit var staticPart98: JoinPoint.StaticPart
        private lateinit var staticPart99: JoinPoint.StaticPart
        private lateinit var staticPart100: JoinPoint.StaticPart
        private lateinit var staticPart101: JoinPoint.StaticPart
        private lateinit var staticPart102: JoinPoint.StaticPart
        private lateinit var staticPart103: JoinPoint.StaticPart
        private lateinit var staticPart104: JoinPoint.StaticPart
        private lateinit var staticPart105: JoinPoint.StaticPart
        private lateinit var staticPart106: JoinPoint.StaticPart
        private lateinit var staticPart107: JoinPoint.StaticPart
        private lateinit var staticPart108: JoinPoint.StaticPart
        private lateinit var staticPart109: JoinPoint.StaticPart
        private lateinit var staticPart110: JoinPoint.StaticPart
        private lateinit var staticPart111: JoinPoint.StaticPart
        private lateinit var staticPart112: JoinPoint.StaticPart
        private lateinit var staticPart113: JoinPoint.StaticPart
        private lateinit var staticPart114: JoinPoint.StaticPart
        private lateinit var staticPart115: JoinPoint.StaticPart
        private lateinit var staticPart116: JoinPoint.StaticPart
        private lateinit var staticPart117: JoinPoint.StaticPart
        private lateinit var staticPart118: JoinPoint.StaticPart
        private lateinit var staticPart119: JoinPoint.StaticPart
        private lateinit var staticPart120: JoinPoint.StaticPart
        private lateinit var staticPart121: JoinPoint.StaticPart
        private lateinit var staticPart122: JoinPoint.StaticPart
        private lateinit var staticPart123: JoinPoint.StaticPart
        private lateinit var staticPart124: JoinPoint.StaticPart
        private lateinit var staticPart125: JoinPoint.StaticPart
        private lateinit var staticPart126: JoinPoint.StaticPart
        private lateinit var staticPart127: JoinPoint.StaticPart
        private lateinit var staticPart128: JoinPoint.StaticPart
        private lateinit var staticPart129: JoinPoint.StaticPart
        private lateinit var staticPart130: JoinPoint.StaticPart
        private lateinit var staticPart131: JoinPoint.StaticPart
        private lateinit var staticPart132: JoinPoint.StaticPart
        private lateinit var staticPart133: JoinPoint.StaticPart
        private lateinit var staticPart134: JoinPoint.StaticPart
        private lateinit var staticPart135: JoinPoint.StaticPart
        private lateinit var staticPart136: JoinPoint.StaticPart
        private lateinit var staticPart137: JoinPoint.StaticPart
        private lateinit var staticPart138: JoinPoint.StaticPart
        private lateinit var staticPart139: JoinPoint.StaticPart
        private lateinit var staticPart140: JoinPoint.StaticPart
        private lateinit var staticPart141: JoinPoint.StaticPart
        private lateinit var staticPart142: JoinPoint.StaticPart
        private lateinit var staticPart143: JoinPoint.StaticPart
        private lateinit var staticPart144: JoinPoint.StaticPart
        private lateinit var staticPart145: JoinPoint.StaticPart
        private lateinit var staticPart146: JoinPoint.StaticPart
        private lateinit var staticPart147: JoinPoint.StaticPart
        private lateinit var staticPart148: JoinPoint.StaticPart
        private lateinit var staticPart149: JoinPoint.StaticPart
        private lateinit var staticPart150: JoinPoint.StaticPart
        private lateinit var staticPart151: JoinPoint.StaticPart
        private lateinit var staticPart152: JoinPoint.StaticPart
        private lateinit var staticPart153: JoinPoint.StaticPart
        private lateinit var staticPart154: JoinPoint.StaticPart
        private lateinit var staticPart155: JoinPoint.StaticPart
        private lateinit var staticPart156: JoinPoint.StaticPart
        private lateinit var staticPart157: JoinPoint.StaticPart
        private lateinit var staticPart158: JoinPoint.StaticPart
        private lateinit var staticPart159: JoinPoint.StaticPart
        private lateinit var staticPart160: JoinPoint.StaticPart
        private lateinit var staticPart161: JoinPoint.StaticPart
        private lateinit var staticPart162: JoinPoint.StaticPart
        private lateinit var staticPart163: JoinPoint.StaticPart
        private lateinit var staticPart164: JoinPoint.StaticPart
        private lateinit var staticPart165: JoinPoint.StaticPart
        private lateinit var staticPart166: JoinPoint.StaticPart

        /**
         * Builds the static join point parts for the woven method executions.
         */
        private fun preClinit() {
            // Every entry below is built from this single factory, which is bound to the name
            // "McDBaseActivity.java" and to McDBaseActivity::class.java. The class literal is the
            // base class itself, not a subclass, matching the declaring type written into each
            // entry.
            val factory = Factory("McDBaseActivity.java", McDBaseActivity::class.java)
            // Each entry follows one layout. It starts with the kind "method-execution" and a
            // short code string that is kept exactly as written. Then come the method name, the
            // declaring class, the parameter types, the parameter names, the declared exceptions
            // and the return type, and finally a trailing number. Types are fully qualified Java
            // names ("void", "boolean", "java.lang.String"), not Kotlin names. The declaring class
            // string repeats this class's full package path, so moving or renaming the class means
            // updating every entry.
            staticPart0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 194)
            // A method with no parameters gets an empty string for both the type list and the name
            // list, not a placeholder. The exception list is likewise "" when nothing is declared.
            staticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCartResponse", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 277)
            staticPart2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCart", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 291)
            staticPart3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUpBroadcastReceivers", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 325)
            staticPart4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHideSearchContainer", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isShow", "", "void"), 377)
            staticPart5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCartInfo", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 381)
            staticPart6 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 402)
            staticPart7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "shouldFetchLoyaltyPoints", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 412)
            staticPart8 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 430)
            staticPart9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initializeTnCUpdateSuccessReceiver", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 453)
            staticPart10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initializeTnCUpdateSuccessReceiverForBottomTabs", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 467)
            staticPart11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideShowToolbar", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "show", "", "void"), 500)
            // Nested types are written with "$" between outer and inner name, as in
            // McDBaseActivityExtended$OrderSummaryListener. In a Kotlin string literal "$" starts
            // a template, so it is escaped as "\$". Dropping the backslash would turn the text
            // into a reference to a variable named OrderSummaryListener instead of keeping the
            // literal name.
            staticPart12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOrderSummaryListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended\$OrderSummaryListener", "listener", "", "void"), 504)
            staticPart13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBasketEntryAnimationListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.animation.Animation\$AnimationListener", "basketEntryAnimationListener", "", "void"), 509)
            staticPart14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBasketExitAnimationListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.animation.Animation\$AnimationListener", "basketExitAnimationListener", "", "void"), 514)
            staticPart15 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setPageLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 519)
            staticPart16 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPostCreate", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 524)
            staticPart17 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "renderBasketBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 543)
            // onNavigationItemSelected is the callback that
            // NavigationBarView.OnItemSelectedListener requires. Its entry therefore records an
            // android.view.MenuItem parameter and a boolean return.
            staticPart18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNavigationItemSelected", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "boolean"), 555)
            staticPart19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMenuPosition", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "id", "", "int"), 637)
            // This is the only entry with a non-empty exception list, because initBottomMenu
            // declares org.json.JSONException. If that method stops declaring it, or another
            // method starts to, the matching string has to change with it.
            staticPart20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initBottomMenu", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromHome", "org.json.JSONException", "void"), 653)
            staticPart21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addMoreBottomTab", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 691)
            staticPart22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addHomeBottomTab", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 705)
            staticPart23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBottomNavigationBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 719)
            staticPart24 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeExistingBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "void"), 736)
            staticPart25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBottomMenuContentDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 746)
            // Several parameters are joined with ":" in two parallel strings, and types and names
            // pair up by position. Here LinkedTreeMap goes with menuItem, the first boolean with
            // isFromHome and the second with isMenuIdsAlreadyAvailable. Both lists must have the
            // same count (three here) and the same order as the method's own parameters.
            staticPart26 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBottomNavigationMenuItems", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.google.gson.internal.LinkedTreeMap:boolean:boolean", "menuItem:isFromHome:isMenuIdsAlreadyAvailable", "", "void"), 772)
            // This entry has five types and five names. The three int parameters (stringId,
            // drawableRightId, navigationItemId) are told apart only by position. Reordering the
            // method's parameters without reordering both strings would pair each name with the
            // wrong slot.
            staticPart27 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndAddBottomMenu", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean:int:int:int", "isFromHome:isMenuIdsAlreadyAvailable:stringId:drawableRightId:navigationItemId", "", "void"), 897)
            staticPart28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setForceAddBottomNavItem", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "forceAddBottomNavItem", "", "void"), 927)
            staticPart29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isForceAddBottomNavItem", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 936)
            staticPart30 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 941)
            staticPart31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleFragmentBackStack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "backStackCount:isFromCloseBtn", "", "void"), 960)
            staticPart32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleFragmentBackStackExtension", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "androidx.fragment.app.Fragment", "webFragment", "", "void"), 992)
            staticPart33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dismissActivityWithPopOverAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1007)
            staticPart34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeBasketIfOpened", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 1011)
            staticPart35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBasketOpen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 1029)
            staticPart36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBackStackCount", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "int"), 1038)
            staticPart37 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setPageView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1046)
            staticPart38 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initBottomBagBar", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1091)
            staticPart39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHideBottomBagBar", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isVisible", "", "void"), 1114)
            staticPart40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBottomBagViewsBeforeAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1156)
            staticPart41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityForBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 1165)
            staticPart42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "animateBottomBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "previousBagCount:isFromRecent", "", "void"), 1176)
            staticPart43 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bottomBagAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "previousBagCount", "", "void"), 1231)
            staticPart44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cancelCheckoutNowDelayTimer", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1268)
            staticPart45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "animateBottomBagText", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "needToAnnounce", "", "void"), 1281)
            staticPart46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBottomBagBarWithAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.McDListener:boolean", "asyncListener:isFromRecentOrFav", "", "void"), 1343)
            staticPart47 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBottomBagLottieAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.McDListener:int:boolean", "asyncListener:previousBagCount:checkBagOrTextAnimation", "", "void"), 1373)
            // The primitive types are spelled the Java way, "long" and "float", not Kotlin's Long
            // and Float. The parameter pair is LottieAnimationView with animationView and long
            // with targetDuration.
            staticPart48 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAnimationSpeed", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.airbnb.lottie.LottieAnimationView:long", "animationView:targetDuration", "", "float"), 1428)
            staticPart49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "bottomBagTextAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.McDListener", "asyncListener", "", "void"), 1439)
            staticPart50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProductAddedNotificationReceived", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1476)
            staticPart51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refreshBasketLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1490)
            staticPart52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateBasketPrice", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String", "basketValue", "", "void"), 1494)
            staticPart53 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBasketContentDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String", "basketValue", "", "void"), 1515)
            staticPart54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasketError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1539)
            staticPart55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBasketError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1552)
            staticPart56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideOnlyBasketError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1564)
            staticPart57 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showBasketPrice", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "show", "", "void"), 1568)
            staticPart58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProductAnimating", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "animating", "", "void"), 1579)
            staticPart59 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setPageBackground", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "color", "", "void"), 1588)
            staticPart60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolBarRightIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "resourceID", "", "void"), 1597)
            staticPart61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolBarLeftIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "resourceID", "", "void"), 1655)
            staticPart62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolBarIconAndDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "resourceID", "", "void"), 1672)
            staticPart63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBottomNavigationView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "com.google.android.material.bottomnavigation.BottomNavigationView"), 1689)
            staticPart64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCloseIconAccessibilityEvent", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1696)
            staticPart65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBackButtonAccessibilityEventForPopOverScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1706)
            staticPart66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setToolbarTitleAccessibilityEvent", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1713)
            staticPart67 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setToolBarRightIconClickListener", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener:boolean", "iToolBarRightIconClickListener:setBasketLayout", "", "void"), 1720)
            staticPart68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideToolBarRightIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1745)
            staticPart69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showToolBarRightIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1750)
            staticPart70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 1757)
            staticPart71 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "trackBackClick", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1786)
            staticPart72 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchMenuItems", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "id", "", "void"), 1803)
            staticPart73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setChildFragmentHardwareBackPressed", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1813)
            staticPart74 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackCampaign", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "void"), 1829)
            staticPart75 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchHome", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1838)
            staticPart76 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "launchOrder", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1857)
            staticPart77 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "analyticsForFooterNavigation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:java.lang.String:java.lang.String:java.lang.String", "mActivityIndex:tag:eventLabel:beaconId", "", "void"), 1888)
            staticPart78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestAccessibiltiyFocus", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 1921)
            staticPart79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestAccessibilityFocusToTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1928)
            staticPart80 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchArchPass", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromFooter", "", "void"), 1936)
            staticPart81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchVoucherScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 1987)
            staticPart82 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchDeals", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromFooter", "", "void"), 2012)
            staticPart83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchMissedLogVisit", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2056)
            staticPart84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchFavesAndRecent", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showBackNavigation", "", "void"), 2070)
            staticPart85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchLoyaltyRewards", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showBackNavigation", "", "void"), 2093)
            staticPart86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchRewardsAndDeals", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean:android.content.Intent", "showBackNavigation:isFromFooter:intent", "", "void"), 2121)
            staticPart87 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchMonopoly", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2151)
            staticPart88 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigateToRewardsDealsScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean:android.content.Intent", "navigationFromHome:showBackNavigation:intent", "", "void"), 2169)
            staticPart89 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "launchMore", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2185)
            staticPart90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateToRewardsScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean:boolean", "navigationFromHome:showBackNavigation", "", "void"), 2202)
            staticPart91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateToRecentOrderScreen", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.Intent:boolean", "intent:showBackNavigation", "", "void"), 2223)
            staticPart92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchNutrition", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromMore", "", "void"), 2239)
            staticPart93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchScanVoucher", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromMore", "", "void"), 2267)
            staticPart94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchWebFragment", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String", "urlConstant", "", "void"), 2291)
            staticPart95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchHelpCenter", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2301)
            staticPart96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchAbout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2312)
            staticPart97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchAccount", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2324)
            staticPart98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchRestaurantSearchWithPermissionCheck", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromMore", "", "void"), 2331)
            staticPart99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchLearnMoreMobileOrdering", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2354)
            // The return type here is also a nested type (AppCoreConstants$AnimationType), so its
            // "$" is escaped the same way.
            staticPart100 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRestaurantSearchAnimType", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isFromMore", "", "com.ralnotra.mcdcoreapp.common.AppCoreConstants\$AnimationType"), 2385)
            staticPart101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSelector", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "void"), 2402)
            // showSelector is recorded twice: staticPart101 takes one int and staticPart102 takes
            // int:boolean. The overloads share a name, so the parameter lists are the only thing
            // that tells the two entries apart. Each overload keeps its own field, and merging
            // them would leave one signature without an entry.
            staticPart102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showSelector", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "activityIndex:forceRecreateTabs", "", "void"), 2413)
            staticPart103 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleArchPassBottomNavTitleChange", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.MenuItem", "item", "", "void"), 2458)
            staticPart104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.listeners.OrderBasketChangeListener", "basketChangeListener", "", "void"), 2472)
            staticPart105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadSlideRightAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2500)
            staticPart106 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadSlideOutAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2505)
            staticPart107 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBasketExited", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2601)
            staticPart108 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onBasketShown", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2610)
            staticPart109 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareBasketRootViewParams", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2627)
            staticPart110 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "reloadBasketBag", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2637)
            staticPart111 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadSlideInAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2644)
            staticPart112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2675)
            // The two showBasket overloads are separated the same way: staticPart112 has empty
            // parameter lists, and staticPart113 takes boolean showFulfillmentSummary.
            staticPart113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showFulfillmentSummary", "", "void"), 2679)
            staticPart114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateToBasketFromROAReleaseError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showFulfillmentSummary", "", "void"), 2720)
            staticPart115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetBaseView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2761)
            staticPart116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showEmptyView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2769)
            staticPart117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideEmptyView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2780)
            staticPart118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchReopenOrderAlert", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2790)
            staticPart119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchDeeplinkReopenOrderAlert", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2803)
            staticPart120 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleOrderMenuIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2807)
            staticPart121 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleBasketIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2821)
            staticPart122 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "trackBottomBagClickAnalytics", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2840)
            staticPart123 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clearBasketFragmentStack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2869)
            staticPart124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2890)
            staticPart125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBasketFrameExitAnimation", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.view.animation.Animation"), 2905)
            staticPart126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideAndShowBasket", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2913)
            staticPart127 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 2948)
            staticPart128 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callUpdateToOrderBasketFragment", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 2976)
            staticPart129 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPaymentsResult", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 2991)
            staticPart130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restrictUI", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3028)
            staticPart131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideBasketLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3047)
            staticPart132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showBasketLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3051)
            staticPart133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNavigationFromOrderCurbSide", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "navigationFromOrderCurbSide", "", "void"), 3055)
            staticPart134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBackButtonFocus", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3062)
            staticPart135 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3067)
            staticPart136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBasketErrorContentDescription", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "java.lang.String"), 3075)
            staticPart137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPopOverProperty", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean", "resID:showArchLogo", "", "void"), 3093)
            staticPart138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNonPopOverProperty", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:boolean:boolean:boolean", "resID:showBottomNavigation:showArchLogo:showBagIcon", "", "void"), 3111)
            staticPart139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showHideBasketIconLayout", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "showBagIcon", "", "void"), 3124)
            staticPart140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBasketExitSlideRight", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3142)
            // Parameter names are taken as declared in the method, not derived from the method
            // name. For example, setBasketExitSlideRight records its boolean as
            // directLaunchPickup.
            staticPart141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBasketExitSlideRight", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "directLaunchPickup", "", "void"), 3150)
            staticPart142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSelectedBottomNavigationViewId", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "int"), 3159)
            staticPart143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showDealErrorNotification", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3169)
            staticPart144 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressTrackerWithState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcduikit.widget.ProgressStateTracker\$ProgressState", "state", "", "void"), 3191)
            staticPart145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProgressTrackerWithState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcduikit.widget.ProgressStateTracker\$ProgressState", "state", "", "void"), 3214)
            staticPart146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideProgressTracker", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3224)
            staticPart147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showProgressTracker", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3235)
            staticPart148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProgressTrackerFirstStateDotView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.widget.ImageView"), 3259)
            staticPart149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "popUpSuggestiveSell", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.aet.SuggestiveSaleBottomSheetDialog\$AddItemToOrderListener:int", "addItemToOrderListener:priceType", "", "void"), 3271)
            staticPart150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProgressTrackerSecondStateDotView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.widget.ImageView"), 3290)
            staticPart151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProgressTrackerThirdStateDotView", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "android.widget.ImageView"), 3299)
            staticPart152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveToolbarBottomNavState", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3307)
            staticPart153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isToolbarBottomNavSateSaved", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3322)
            staticPart154 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handlePopOverBack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3329)
            staticPart155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityAnnouncementForScreenWithHiddenTitleAndNoHeader", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback:boolean", "listener:isEnable", "", "void"), 3345)
            staticPart156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityAnnouncementForScreenWithHiddenTitle", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "view", "", "void"), 3358)
            staticPart157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAccessibilityForHeaderIconWithNoFragment", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "boolean", "isEnable", "", "void"), 3365)
            staticPart158 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isLottieAnimationInterrupted", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "float", "progress", "", "boolean"), 3379)
            staticPart159 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setBagCountText", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3386)
            staticPart160 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isProgressStateViewVisible", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3401)
            staticPart161 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setCheckInError", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 3412)
            staticPart162 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchLoyaltyPoints", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3423)
            // getIcon's return type is recorded as java.lang.Integer, the boxed type, not "int".
            // The two are different Java return types, so this string has to match what the method
            // actually returns.
            staticPart163 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getIcon", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "java.lang.Integer"), 3464)
            staticPart164 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTransparentBackground", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3511)
            staticPart165 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int:android.view.MenuItem", "activityIndex:item", "", "void"), 3523)
            staticPart166 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePassTabText", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3541)
            staticPart167 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeBadge", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "void"), 3568)
            staticPart168 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBadgeAdded", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "activityIndex", "", "boolean"), 3583)
            staticPart169 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "launchArchPassFromLoyaltyCoachMark", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3594)
            staticPart170 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isChildFragmentHandledBack", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "boolean"), 3610)
            staticPart171 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "alertPopUpForRoaPendingOrder", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3627)
            staticPart172 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showInAppMessage", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3654)
            staticPart173 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkAndLaunchShareTarget", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3674)
            staticPart174 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setToolbarWithCloseOption", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "", "", "", "void"), 3695)
            staticPart175 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$showInAppMessage\$10", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "java.lang.String:com.salesforce.marketingcloud.MarketingCloudSdk", "blockedMessageId:marketingCloudSdk", "", "void"), 3659)
            staticPart176 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$alertPopUpForRoaPendingOrder\$9", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 3646)
            staticPart177 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$alertPopUpForRoaPendingOrder\$8", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 3637)
            staticPart178 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$showDealErrorNotification\$7", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "notificationLayout", "", "void"), 3170)
            staticPart179 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$launchReopenOrderAlert\$6", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 2796)
            staticPart180 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$launchReopenOrderAlert\$5", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.content.DialogInterface:int", "dialog:which", "", "void"), 2793)
            staticPart181 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$loadBasket\$4", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.widget.ImageView", "imageView", "", "void"), 2481)
            staticPart182 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onClick\$3", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "int", "id", "", "void"), 1782)
            staticPart183 = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$setToolBarRightIconClickListener\$2", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View:boolean", "v:hasFocus", "", "void"), 1738)
            staticPart184 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$setToolBarRightIconClickListener\$1", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener:android.view.View", "iToolBarRightIconClickListener:v", "", "void"), 1725)
            staticPart185 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onCreate\$0", "com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity", "android.view.View", "notificationLayout", "", "void"), 235)
        }
    }

}

package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.util.Pair
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.config.deeplink.DeepLinkRouterObject
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Opens the screen that a deep link names (the intent's data, such as mcdmobileapp://deals?id=7).
 * The link's host is looked up in the routing configuration (dlinkrouting.json, host to screen
 * type of the activity factory, or of the home and account modules' own launch routes); an
 * unlisted host is taken, upper-cased, as the screen type; an unknown one goes to the app's screen
 * that the manifest gives the link (the campaigns take the other rewardsapp hosts), or else opens
 * the home screen. The link's query parameters and the intent's extras go to the screen as extras. When
 * the app is not started yet, the SDK is started first (SdkInitObserver), the signed-in user's
 * profile is loaded, and then the link is followed; if that takes longer than
 * AUTO_LOGIN_TIMEOUT_MS the login screen opens instead.
 */
class DeepLinkRouter : BaseActivity() {

    /** -1 before the start-up, 0 once the SDK started, 1 once the profile is in, 2 when done. */
    private var startupStep = -1
    private var autoLoginPending = false
    private var profileLoaded = false
    private val afterSdkReady = ArrayList<() -> Unit>()
    private var pendingRoute: Route? = null
    private var loyaltyRoute: Route? = null
    private var autoLoginTimeoutReceiver: AutoLoginTimeoutReceiver? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun getContentPageLayoutId(): Int = R.layout.activity_deep_link_router

    override fun getFragmentContainerId(): Int = R.id.deep_link_router

    override fun getNavigationActivity(): String = "DEEP_LINK_ROUTER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SDKManager.isInitialized()) {
            startupStep = 2
            profileLoaded = true
            handleIntent(intent)
        } else {
            setAutoLoginPending(true)
            registerAutoLoginTimeout()
            initializeSdk(SdkInitObserver(this))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        unregisterAutoLoginTimeout()
        super.onDestroy()
    }

    fun setStartupStep(step: Int) {
        startupStep = step
    }

    fun isAutoLoginPending(): Boolean = autoLoginPending

    fun setAutoLoginPending(pending: Boolean) {
        autoLoginPending = pending
    }

    /**
     * Reads the link of the intent. While the app is still starting, the route waits until the
     * login flow is complete (onLoginFlowComplete); otherwise it is followed at once.
     */
    fun handleIntent(intent: Intent?) {
        val route = readRoute(intent)
        if (startupStep in 0..1) {
            pendingRoute = route
        } else {
            follow(route)
        }
    }

    /** Loads the signed-in user's profile; what waits for it (runAfterSdkReady) runs once it is in. */
    fun loadUserProfile() {
        val profiles = DataSourceHelper.getAccountProfileInteractor()
        if (!profiles.isUserLoggedIn()) {
            onProfileLoaded()
            return
        }
        profiles.getCustomerProfile(null, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<CustomerProfile>() {
                override fun onResponse(response: CustomerProfile) {
                    onProfileLoaded()
                }

                override fun onError(exception: McDException) {
                    PerfAnalyticsInteractor.getInstance().recordError(exception, null)
                    onProfileLoaded()
                }
            })
    }

    private fun onProfileLoaded() {
        profileLoaded = true
        setStartupStep(1)
        val blocks = ArrayList(afterSdkReady)
        afterSdkReady.clear()
        blocks.forEach { it() }
    }

    /** Runs the block once the SDK is started and the profile is loaded. */
    fun runAfterSdkReady(block: () -> Unit) {
        if (profileLoaded) block() else afterSdkReady.add(block)
    }

    /** The login flow of the start-up is over: the link that waited for it is followed. */
    fun onLoginFlowComplete() {
        setStartupStep(2)
        unregisterAutoLoginTimeout()
        val route = pendingRoute ?: return
        pendingRoute = null
        follow(route)
    }

    /** Starts what the app runs once the SDK is up (analytics). */
    fun initializeAppServices() {
        AppCoreUtilsExtended.initAnalytics()
    }

    /** The start-up's steps are all under way; the link is followed when the login flow is over. */
    fun finishDeepLinkSetup() {
        McDLog.debug(TAG, "Deep link start-up step $startupStep")
    }

    /** The SDK did not start: the app starts from its launcher instead. */
    fun postLoginInitPoint(exception: McDException) {
        PerfAnalyticsInteractor.getInstance().recordError(exception, null)
        setAutoLoginPending(false)
        AppDialogUtilsExtended.stopAllActivityIndicators()
        val splash = Intent(this, DataSourceHelper.getActivityFactory().getActivityClass("SPLASH"))
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(splash)
        finish()
    }

    /** Auto-login did not finish in time: the user signs in first. */
    fun showLoginScreen() {
        pendingRoute = null
        launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, true)
        finish()
    }

    /** The selected or nearest store takes part in loyalty: the loyalty screen of the link opens. */
    fun openLoyaltyStore() {
        loyaltyRoute ?: return
        loyaltyRoute = null
        DataSourceHelper.getDealLoyaltyModuleInteractor().showLoyaltyDashBoardActivity(this)
        finish()
    }

    /** Not a loyalty store (or unknown): the deals screen opens in place of the loyalty one. */
    fun setLoyaltyStoreStatus(isLoyaltyStore: Boolean) {
        val route = loyaltyRoute ?: return
        loyaltyRoute = null
        if (isLoyaltyStore) {
            DataSourceHelper.getDealLoyaltyModuleInteractor().showLoyaltyDashBoardActivity(this)
            finish()
        } else {
            launch(Route(TYPE_DEALS, route.extras, route.animationType))
        }
    }

    /** Follows the link once the cart is known: the screen of the destination opens with the extras. */
    fun proceedWithDeepLink(extras: Map<String, String>, intent: Intent, destination: String?, animationType: AppCoreConstants.AnimationType) {
        val target = Intent(intent)
        target.setClass(this, DataSourceHelper.getActivityFactory().getActivityClass(destination ?: TYPE_HOME))
        for ((key, value) in extras) {
            target.putExtra(key, value)
        }
        launchActivityWithAnimation(target, -1, animationType)
        finish()
    }

    private fun follow(route: Route) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (route.screen != null) {
            launchActivityWithAnimation(route.screen, -1, route.animationType)
            finish()
            return
        }
        when (route.type) {
            TYPE_ORDER -> OrderingManager.getInstance().getCartInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartInfoObserver(this, route.extras, routeIntent(route), route.type, route.animationType))
            TYPE_LOYALTY -> {
                loyaltyRoute = route
                DataSourceHelper.getDealLoyaltyModuleInteractor().isSelectedOrNearestStoreLoyalty()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoyaltyStoreObserver(this))
            }
            TYPE_LEGAL_ROADBLOCK, TYPE_PUSH_NOTIFICATION, TYPE_DEEP_LINK_LOGIN -> launchModuleScreen(route)
            else -> launch(route)
        }
    }

    /**
     * Screens that their module starts by name (the home module's "LEGAL_ROADBLOCK" and
     * "PUSH_NOTIFICATION", the account module's "DEEP_LINK_LOGIN"); the activity factory does not
     * list them.
     */
    private fun launchModuleScreen(route: Route) {
        val target = routeIntent(route)
        for ((key, value) in route.extras) {
            target.putExtra(key, value)
        }
        if (route.type == TYPE_DEEP_LINK_LOGIN) {
            DataSourceHelper.getAccountProfileInteractor().launch(route.type, target, this, -1, true)
        } else {
            DataSourceHelper.getHomeHelper().launch(route.type, target, this, -1, route.animationType)
        }
        finish()
    }

    private fun launch(route: Route) {
        proceedWithDeepLink(route.extras, routeIntent(route), route.type, route.animationType)
    }

    private fun routeIntent(route: Route): Intent {
        val intent = Intent()
        intent.putExtra("DEEP_LINK_SOURCE", route.type)
        return intent
    }

    private fun readRoute(intent: Intent?): Route {
        val extras = LinkedHashMap<String, String>()
        intent?.extras?.let { bundle ->
            for (key in bundle.keySet()) {
                bundle.get(key)?.let { extras[key] = it.toString() }
            }
        }
        val uri: Uri? = intent?.data
        if (uri == null || uri.host.isNullOrEmpty()) {
            return Route(TYPE_HOME, extras, AppCoreConstants.AnimationType.NONE)
        }
        for (name in uri.queryParameterNames) {
            uri.getQueryParameter(name)?.let { extras[name] = it }
        }
        extras["DEEP_LINK_URI"] = uri.toString()
        val host = uri.host!!
        val configured = DeepLinkRouterObject.getInstance().getRoutingConfig()?.optString(host, "")
        val type = if (!configured.isNullOrEmpty()) configured else host.uppercase()
        // The magic-link login screen reads the link's kind (its host) from this extra.
        if (type == TYPE_DEEP_LINK_LOGIN) {
            extras["PASSWORDLESS_DEEP_LINK_HOST"] = host
        }
        val known = type == TYPE_HOME || type == TYPE_ORDER || type == TYPE_LOYALTY
                || type == TYPE_LEGAL_ROADBLOCK || type == TYPE_PUSH_NOTIFICATION || type == TYPE_DEEP_LINK_LOGIN
                || DataSourceHelper.getActivityFactory().getActivityClass(type) != SplashActivity::class.java
        val screen = if (known) null else linkScreen(uri, extras)
        if (!known && screen == null) {
            PerfAnalyticsInteractor.getInstance().firebaseTrack("Deep link not routed: $uri")
        }
        return Route(if (known) type else TYPE_HOME, extras, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT, screen)
    }

    /** The link for the app's own screen (not this router) that the manifest gives it, with the extras; null when none takes it. */
    private fun linkScreen(uri: Uri, extras: Map<String, String>): Intent? {
        val link = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName)
        val screen = packageManager.queryIntentActivities(link, 0).firstOrNull { it.activityInfo.name != javaClass.name } ?: return null
        link.setClassName(screen.activityInfo.packageName, screen.activityInfo.name)
        for ((key, value) in extras) {
            link.putExtra(key, value)
        }
        return link
    }

    private fun registerAutoLoginTimeout() {
        val receiver = AutoLoginTimeoutReceiver(this)
        autoLoginTimeoutReceiver = receiver
        val filter = IntentFilter(ACTION_AUTO_LOGIN_TIMEOUT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        handler.postDelayed({
            sendBroadcast(Intent(ACTION_AUTO_LOGIN_TIMEOUT).setPackage(packageName))
        }, AUTO_LOGIN_TIMEOUT_MS)
    }

    private fun unregisterAutoLoginTimeout() {
        autoLoginTimeoutReceiver?.let { unregisterReceiver(it) }
        autoLoginTimeoutReceiver = null
    }

    private class Route(val type: String, val extras: Map<String, String>, val animationType: AppCoreConstants.AnimationType, val screen: Intent? = null)

    companion object {
        private const val TAG = "DeepLinkRouter"
        private const val TYPE_HOME = "HOME"
        private const val TYPE_ORDER = "ORDER"
        private const val TYPE_DEALS = "DEALS"
        private const val TYPE_LOYALTY = "LOYALTY"
        private const val TYPE_LEGAL_ROADBLOCK = "LEGAL_ROADBLOCK"
        private const val TYPE_PUSH_NOTIFICATION = "PUSH_NOTIFICATION"
        private const val TYPE_DEEP_LINK_LOGIN = "DEEP_LINK_LOGIN"
        private const val ACTION_AUTO_LOGIN_TIMEOUT = "com.ralnotra.mcdcoreapp.action.AUTO_LOGIN_TIMEOUT"
        private const val AUTO_LOGIN_TIMEOUT_MS = 10000L
    }
}

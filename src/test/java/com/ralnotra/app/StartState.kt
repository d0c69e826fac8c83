package com.ralnotra.app

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.mapper.RequestMapperLoyaltyBonusPoint
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperRecentOrder
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.order_2_0.persistence.model.RestaurantCatalogInfo
import com.ralnotra.homedashboard.util.HomeMenuHelper
import com.ralnotra.loyalty.dashboard.stratagies.LoyaltyDealsStrategyManager
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ClearCache
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.util.concurrent.Executors

/**
 * The state that outlives a test: the tests run in one JVM, and the app keeps its configuration
 * (market menus and switches), the signed-in account, the deals strategy and the current
 * restaurant in static objects and in-memory stores. Made when the test starts (a field of the
 * test, so after the Application's onCreate), it notes the app's and the server's configuration;
 * restore() in @After puts them back, signs out and forgets the deals strategy, the current
 * restaurant, the checked-out order, the orders the SDK keeps (an order placed through the SDK alone is
 * never handed over; read back as the last order, it gave a later test's placed order its number) and the recent orders it cached
 * (kept 300 s by URL, not by customer: a later test's customer was shown an earlier test's orders). The bottom bar's tab ids that the first screen records (NavigationUtil, kept for the
 * process; later screens rebuild only those tabs) are forgotten when it is made and in restore(),
 * as at an app start: else tabs recorded by an earlier test's screens, under that test's
 * configuration, hide the tabs that this test's configuration switches on. The restaurant last
 * ordered from is forgotten in restore(), as at an app start ("STORE_ID" in the local cache, which outlives a test; Order here and the home's menu section
 * write it): else a later home's menu section shows that restaurant's categories in place of its
 * "Menu unavailable" card with the Order button; so does the home menu's category list that an earlier test
 * fetched (HomeMenuHelper keeps it for the process), forgotten when it is made and in restore(). The cart the basket last priced (OrderHelper keeps
 * it for the process and reads it as the bag once the SDK's basket is empty) is forgotten when it is
 * made and in restore(), as at an app start: else a later screen shows an earlier test's bag count.
 * The loyalty dashboard's first-launch flag and cached balance are put back as they were noted;
 * its bonus list and the SDK's cached bonus campaigns are forgotten (forgetBonuses).
 * The screens the test left open are closed first in restore(), as at an app's end. The signed-in
 * customer's cached data (ClearCache's keys, among them the loyalty subscriptions' status map, which a
 * profile without subscriptions leaves in place) is removed when it is made and in restore(), as the
 * app's sign-out does: else a later customer counts as an earlier one's rewards member.
 */
class StartState {

    init {
        NavigationUtil.clearBottomNavigationMenuItemIds()
        HomeMenuHelper.setMenuSection(null)
        OrderHelper.clearOrder()
        forgetBonuses()
        ClearCache.removeUserData(true).blockingGet()
    }

    /**
     * The bonus campaigns the SDK cached (300 s by URL, not by customer: each customer's progress
     * differs) and the dashboard's bonus list last shown, forgotten when it is made and in restore().
     */
    private fun forgetBonuses() {
        LoyaltyDashboardHelper.clearBonusUICache()
        val storageManager = OfferManager.getInstance().getStorageManager()
        val storage = storageManager.getStorage()
        storage.delete(storage.query(RequestMapperLoyaltyBonusPoint::class.java).findAll())
        storage.commit()
        storage.close()
        storageManager.close()
    }

    /** The loyalty dashboard's first-launch flag and cached balance (the local cache outlives a test). */
    private val firstDashboard = LoyaltyDashboardHelper.isFirstTimeDashboardLaunch()
    private val points = LoyaltyDashboardHelper.getUserCurrentPoint()
    private val configuration = copy(AppConfigurationManager.getInstance().getConfigMap()) as Map<*, *>
    private val serverValues = ServerConfig::class.java.getDeclaredField("values").apply { isAccessible = true }
    private val serverConfiguration = serverValues.get(ServerConfig.getSharedInstance())

    fun restore() {
        try {
            closeScreens()
        } finally {
            restoreState()
        }
    }

    /**
     * The screens the test left open are closed (paused, stopped, destroyed by the controller that
     * built them, as the system would), then the main looper runs what they still had posted while
     * they exist: else their late answers reach a later test's screens.
     */
    private fun closeScreens() {
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val open = Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
        for (activity in open) (controller.get(shadowOf(activity)) as ActivityController<*>?)?.close()
        UserDriver.idle()
    }

    private fun restoreState() {
        val map = AppConfigurationManager.getInstance().getConfigMap()
        map.clear()
        for ((key, value) in configuration) map[key as String] = copy(value)
        // ServerConfig.update replaces its map as a whole, so the noted map is the noted state.
        serverValues.set(ServerConfig.getSharedInstance(), serverConfiguration)

        val account = AccountManager.createAccountRequest()
        if (account.isLoggedIn()) {
            val worker = Executors.newSingleThreadExecutor()
            worker.submit { account.clearAuthState() }.get()
            worker.shutdown()
        }
        ClearCache.removeUserData(true).blockingGet()

        LoyaltyDealsStrategyManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The double-tap guard's last tap is kept in a static; the next test's clock starts again (a tap there was ignored).
        AppCoreUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)

        NavigationUtil.clearBottomNavigationMenuItemIds()
        HomeMenuHelper.setMenuSection(null)
        StoreHelper.setCurrentRestaurant(null)
        CartViewModel.getInstance().checkedOutOrder = null
        OrderHelper.clearOrder()
        DataSourceHelper.getLocalCacheManagerDataSource().remove("STORE_ID")
        LoyaltyDashboardHelper.updateFistTimeDashboardLaunch(firstDashboard)
        if (points == -1) LoyaltyDashboardHelper.removeUserCurrentPoint() else LoyaltyDashboardHelper.updateUserCurrentPoint(points)
        forgetBonuses()
        val storageManager = OrderingManager.getInstance().getStorageManager()
        val storage = storageManager.getStorage()
        storage.delete(storage.query(RestaurantCatalogInfo::class.java).findAll())
        storage.delete(storage.query(RequestMapperRecentOrder::class.java).findAll())
        storage.delete(storage.query(Order::class.java).findAll())
        storage.commit()
        storage.close()
        storageManager.close()
    }

    private fun copy(value: Any?): Any? = when (value) {
        is LinkedTreeMap<*, *> -> LinkedTreeMap<String, Any?>().also { for ((k, v) in value) it[k as String] = copy(v) }
        is Map<*, *> -> LinkedHashMap<Any?, Any?>().also { for ((k, v) in value) it[k] = copy(v) }
        is List<*> -> ArrayList(value.map { copy(it) })
        else -> value
    }
}

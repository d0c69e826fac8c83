package com.ralnotra.loyalty

import android.app.Activity
import android.content.SharedPreferences
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitTrue
import com.ralnotra.app.UserDriver.awaitView
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.app.UserDriver.shownTexts
import com.ralnotra.app.UserDriver.views
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyHistoryActivity
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Modifier

/**
 * Points that move: a signed-in customer's order paid at the restaurant (2 Classic Burgers, 9.78
 * with tax) earns 978 points, which the Rewards & Deals tab and its history show; Free Coffee
 * (600 points) redeemed from its details (Scan at restaurant) opens its
 * code, and the tab opened again shows 378. A reward above the points is refused on its details with
 * the stand-in's message, and no code opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPointsMoveFromStartTest {

    private val start = StartState()

    /**
     * Put back in @After: the local cache (a singleton on the first test's preferences; its keys, the
     * dashboard's first-launch flag, points, store and last visit's points among them, outlive a test),
     * the values the dashboard helper keeps for the process, and the system's animation scale.
     */
    private val cache = LocalCacheManager::class.java.getDeclaredField("preferences").apply { isAccessible = true }
        .get(LocalCacheManager.getSharedInstance()) as SharedPreferences
    private val cached = HashMap(cache.all)
    private val helperFields = LoyaltyDashboardHelper::class.java.declaredFields
        .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }.onEach { it.isAccessible = true }
    private val helperValues = helperFields.map { it.get(null) }
    private val animatorScale = Settings.Global.getFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    /**
     * As a fresh install: the first dashboard draws the balance straight (the local cache
     * outlives a test; on later visits a balance that passes a reward's points plays a celebration
     * that waits for Lottie, which plays only in a window shown). The system's animations off, as a
     * device may have them: the balance's count to a new value ends at once.
     */
    @Before
    fun aFreshInstall() {
        LoyaltyDashboardHelper.updateFistTimeDashboardLaunch(true)
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun tearDown() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, animatorScale)
        onWorker { OrderingManager.getInstance().clearBasket().blockingGet() }
        start.restore()
        helperFields.forEachIndexed { i, field -> field.set(null, helperValues[i]) }
        val editor = cache.edit().clear()
        for ((key, value) in cached) when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it as String }.toSet())
        }
        editor.commit()
    }

    @Test
    fun anOrdersPointsShowAndARewardRedeemedOpensItsCode() {
        TestBackend.signIn("Pat")
        onWorker { placeOrder() }
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val screen = Robolectric.buildActivity(DealsLoyaltyDashboardActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val dashboard = screen.get()
        awaitTrue { dashboard.findViewById<TextView>(R.id.point_balance)?.text.toString() == "978" }
        awaitHistory(dashboard, "978 pts", "Points earned", "+978")

        UserDriver.tap(awaitView(dashboard) { it.id == R.id.rewardName && it.isShown && (it as TextView).text == "Free Coffee" }.parent as View)
        screen.pause().stop()
        val detail = UserDriver.nextActivity(dashboard) as OfferRewardBonusDetailActivity
        // The reward's price, from the stand-in's reward.
        awaitTrue { shownTexts(detail.window.decorView).contains("600 points") }
        UserDriver.tap(scanAtRestaurant(detail))
        // The redemption's answer opens the code screen.
        var next: Activity? = null
        awaitTrue { next = UserDriver.nextActivity(detail); next != null }
        val code = next as QRCodeActivity
        assertEquals("Free Coffee", (code.intent.getParcelableExtra<Deal>("offer_key"))!!.name)
        // Back on the dashboard, Home, then Rewards & Deals again: the points are asked for again, 978 less the reward's 600.
        screen.restart().resume()
        UserDriver.tap(views(dashboard.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == HOME_TAB && it.isShown })
        val home2 = UserDriver.nextActivity(dashboard)!!
        UserDriver.tap(views(home2.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val again = UserDriver.nextActivity(home2) as DealsLoyaltyDashboardActivity
        awaitTrue { again.findViewById<TextView>(R.id.point_balance)?.text.toString() == "378" }
    }

    @Test
    fun aRewardAboveThePointsIsRefusedOnItsDetails() {
        TestBackend.signIn("Noa")
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.window.decorView).first { it is MenuView.ItemView && it.itemData?.itemId == REWARDS_AND_DEALS_TAB })
        val dashboard = UserDriver.nextActivity(home) as DealsLoyaltyDashboardActivity
        awaitTrue { dashboard.findViewById<TextView>(R.id.point_balance)?.text.toString() == "0" }
        // The active rewards answer after the store's rewards and show above their rows.
        awaitView(dashboard) { it.id == R.id.activeRewardsRecyclerView && it.isShown && (it as ViewGroup).childCount > 0 }
        // No tier is reached: its rewards are behind Show rewards.
        UserDriver.tap(awaitView(dashboard) { it.id == R.id.loyaltyDashboardShowRewardsButton && it.isShown })
        UserDriver.tap(awaitView(dashboard) { it.id == R.id.rewardName && it.isShown && (it as TextView).text == "Free Coffee" }.parent as View)
        val detail = UserDriver.nextActivity(dashboard) as OfferRewardBonusDetailActivity
        UserDriver.tap(scanAtRestaurant(detail))

        val banner = awaitView(detail) { it.id == com.ralnotra.mcdcoreapp.R.id.notification_text && it.isShown } as TextView
        assertEquals("Not enough points for this reward.", banner.text.toString())
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    /** The dashboard's View history link: the history's balance and its newest row. */
    private fun awaitHistory(dashboard: Activity, balance: String, vararg row: String) {
        UserDriver.tap(dashboard.findViewById(R.id.loyaltyDashboardViewHistoryLink))
        val history = UserDriver.nextActivity(dashboard) as LoyaltyHistoryActivity
        awaitTrue { history.findViewById<TextView>(R.id.pointsExpirationPoints)?.text.toString() == balance }
        awaitTrue { shownTexts(history.window.decorView).containsAll(row.toList()) }
        UserDriver.pressBack(history)
    }

    /** Two Classic Burgers at restaurant 1002, paid at the restaurant, through the ordering SDK. */
    private fun placeOrder() {
        val ordering = OrderingManager.getInstance()
        ordering.loadMenu(1002, true, null).blockingGet()
        ordering.clearBasket().blockingGet()
        val product = CartProduct()
        product.setProductCode(100)
        product.setQuantity(2)
        ordering.addProduct(product).blockingGet()
        ordering.requestCart(1002, 1, true, 0, null, false).blockingGet()
        val payment = OrderPayment()
        payment.setPaymentMethodId(1)
        val info = OrderRequestInfo()
        info.setPayment(payment)
        ordering.placeOrder(info, 1002).blockingGet()
    }

    /**
     * Scan at restaurant, once the reward's details have come: until then a loading indicator covers
     * the screen, and the redemption has no deal to redeem (Dagger's null from getLoyaltyDeal).
     */
    private fun scanAtRestaurant(detail: Activity): View {
        awaitTrue { ShadowDialog.getLatestDialog()?.isShowing != true }
        return awaitView(detail) { it.id == com.ralnotra.offer.R.id.offerRewardBonusDetailScanAtRestaurantLayout && it.isShown }
    }

    private companion object {
        const val REWARDS_AND_DEALS_TAB = 9
        const val HOME_TAB = 1
    }
}

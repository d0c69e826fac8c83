package com.ralnotra.app

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.domain.orders.ThankYouCardDomainImpl
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.fragment.HomeDashboardFragment
import com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl
import com.ralnotra.homedashboard.presenter.OrderResponseObserver
import com.ralnotra.homedashboard.viewmodel.HomeDashboardViewModel
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * From the launcher to the home dashboard: the splash routes to HomeDashboardActivity, which opens
 * with its dashboard fragment and the bottom menu built from config_build.json's applicationmenu
 * (Home first, More last; with loyalty on REWARDS_AND_DEALS is shown and DEALS is not), and the
 * dashboard adds a fragment for each section of config_build.json's homeDashboardSections, hero first.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardStartTest {

    @Test
    fun splashOpensHomeDashboardWithConfiguredBottomMenu() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        for (second in 1..60) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            next = app.nextStartedActivity
            if (next != null) break
        }
        assertEquals(HomeDashboardActivity::class.java.name, next?.component?.className)

        val home = Robolectric.buildActivity(HomeDashboardActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
        val dashboard = home.supportFragmentManager.findFragmentByTag(HomeDashboardFragment::class.java.simpleName)
        assertNotNull(dashboard)
        assertEquals(listOf("HERO", "MENU", "DEALS"), dashboard!!.childFragmentManager.fragments.map { it.tag })
        val menu = home.findViewById<BottomNavigationView>(R.id.navigation).menu
        val items = (0 until menu.size()).map { "${menu.getItem(it).itemId} ${menu.getItem(it).title}" }
        assertEquals(listOf("1 Home", "3 Order", "9 Rewards & Deals", "4 Restaurants", "7 More"), items)
    }

    /** An order whose payment failed 3-D Secure (result code 30967) is not shown as home's order. */
    @Test
    fun anOrderWithAFailedPaymentIsNotShownAsTheHomeOrder() {
        val home = UserDriver.startHome()
        val viewModel = HomeDashboardViewModel()
        val presenter = HomeDashboardPresenterImpl(viewModel, home.orderFlowDomain, ThankYouCardDomainImpl())
        val order = Order().apply { resultCode = 30967 }
        OrderResponseObserver(presenter).onResponse(androidx.core.util.Pair(order, OrderInfo()))
        assertNull(viewModel.getOrderLiveData().value)
    }
}

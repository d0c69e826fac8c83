/*
 * Checks two entry points of OrderModuleImplementation. launch with ORDER_PRODUCT_DETAILS receives
 * a started activity, request code 9321 and true; the shadow activity records the started intent,
 * so its target, request code and mcd_product extra can be read back. notifyDataSetChanged is
 * watched through a receiver registered with the shared NotificationCenter for ORDER_UPDATED.
 */
package com.ralnotra.order.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.order.activity.OrderProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order module opens the product details screen for "ORDER_PRODUCT_DETAILS" the way the
 * bonus-to-bag screen asks for it: from an activity, for a result, with the product extras on; a
 * data change it is told of reaches the order screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderModuleImplementationTest {

    @Test
    fun productDetailsOpensForAResultWithTheProduct() {
        // setup() moves the activity through its lifecycle, so its shadow records what it starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent().putExtra("mcd_product", "4711")

        OrderModuleImplementation().launch("ORDER_PRODUCT_DETAILS", intent, activity, 9321, true)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OrderProductDetailsActivity::class.java.name, started.intent.component?.className)
        assertEquals(9321, started.requestCode)
        assertEquals("4711", started.intent.getStringExtra("mcd_product"))
    }

    @Test
    fun aDataChangeIsPostedToTheOrderScreens() {
        // Sets the application context that app code reads before the change is posted.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val posted = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                posted.add(intent?.action)
            }
        }
        NotificationCenter.getSharedInstance().addObserver("ORDER_UPDATED", receiver)
        try {
            OrderModuleImplementation().notifyDataSetChanged()
            // Delivery may be queued on the main looper; idling runs it before the receiver is
            // removed.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Removed in finally so the shared center keeps no receiver from this test.
            NotificationCenter.getSharedInstance().removeObserver(receiver)
        }
        // Exactly one delivery, carrying that action.
        assertEquals(listOf("ORDER_UPDATED"), posted)
    }
}

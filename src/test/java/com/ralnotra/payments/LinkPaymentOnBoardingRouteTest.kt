package com.ralnotra.payments

import android.app.Activity
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.payments.ui.activity.LinkPaymentOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rewards and deals hub opens the linked payment onboarding through the payments module
 * ("LINK_PAYMENT_ON_BOARDING_ACTIVITY", request 16, as DealsLoyaltyDashboardActivity does); a type
 * the module does not know opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LinkPaymentOnBoardingRouteTest {

    @Test
    fun hubLaunchOpensOnBoardingForResult() {
        val hub = Robolectric.buildActivity(Activity::class.java).setup().get()
        val payments = DataSourceHelper.getPaymentModuleInteractor()

        payments.launch("LINK_PAYMENT_ON_BOARDING_ACTIVITY", Intent(), hub, 16, true)
        val started = shadowOf(hub).nextStartedActivityForResult
        assertEquals(LinkPaymentOnBoardingActivity::class.java.name, started.intent.component?.className)
        assertEquals(16, started.requestCode)

        payments.launch("NOT_A_PAYMENTS_SCREEN", Intent(), hub, 16, true)
        assertNull(shadowOf(hub).nextStartedActivityForResult)
    }
}

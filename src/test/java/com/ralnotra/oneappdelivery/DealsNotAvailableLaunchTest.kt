/*
 * Follows the deals-not-available path from a plain activity into the pop-over it starts.
 * Robolectric records the started intent instead of launching it. So the test rebuilds the
 * pop-over from that intent, reads the fragment's binding to check the title, and clicks the
 * continue button.
 */
package com.ralnotra.oneappdelivery

import android.app.Activity
import android.os.Looper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.oneappdelivery.activity.ExistingOrderPopOverActivity
import com.ralnotra.oneappdelivery.databinding.FragmentDealsNotAvailableBinding
import com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In the running app, deals that can't be used with delivery open the pop-over with
 * DealsNotAvailableFragment; its button switches to pickup, closes the pop-over and opens deals.
 */
@RunWith(RobolectricTestRunner::class)
class DealsNotAvailableLaunchTest {

    /**
     * Sets the order module interactor's pickup action back to false after the continue button's
     * switch to pickup, so later tests do not inherit it.
     */
    @After
    fun resetPickup() {
        DataSourceHelper.getOrderModuleInteractor().setActionOnPickup(false)
    }

    @Test
    fun dealsNotAvailableSwitchesToPickupAndOpensDeals() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        OneAppDeliveryHelper.launchDealsNotAvailableFragment(from, false)
        val started = shadowOf(from).nextStartedActivity
        assertEquals(ExistingOrderPopOverActivity::class.java.name, started.component!!.className)

        // Built from the recorded intent, so the pop-over sees the same extras. Idling the main
        // looper lets its fragment transaction finish before the fragments are read.
        val popOver = Robolectric.buildActivity(ExistingOrderPopOverActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the pop-over holds exactly one fragment.
        val fragment = popOver.supportFragmentManager.fragments.single() as DealsNotAvailableFragment
        val binding = DataBindingUtil.getBinding<FragmentDealsNotAvailableBinding>(fragment.requireView())!!
        assertEquals("Deals are not available with delivery", binding.textviewTitle.text.toString())

        binding.dealsNotAvailableContinueButton.performClick()
        assertTrue(popOver.isFinishing)
        assertEquals(DealsActivity::class.java.name, shadowOf(popOver).nextStartedActivity.component!!.className)
    }
}

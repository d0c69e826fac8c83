/*
 * Drives DeliveryVM from launch intents and RecentAddressViewModel from a retry. A plain
 * Application is used, so nothing from the app's own start runs. DeliveryVM reads its first
 * screen, its request code and its back-stack behaviour from the intent's extras.
 */
package com.ralnotra.delivery

import android.app.Application
import android.content.Intent
import com.ralnotra.delivery.enums.FragmentState
import com.ralnotra.delivery.enums.RecentAddressState
import com.ralnotra.delivery.viewmodel.DeliveryVM
import com.ralnotra.delivery.viewmodel.RecentAddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryVMTest {

    @Test
    fun theDeliveryScreenOpensOnTheStepItsIntentNamesAndBackFollowsHowItWasOpened() {
        val changeAddress = DeliveryVM()
        // The request code extra alone marks the change-address flow and turns off back-stack
        // navigation.
        changeAddress.readIntentData(Intent()
            .putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.ADDRESS_ENTRY_FRAGMENT)
            .putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 7002))
        assertEquals(FragmentState.ADDRESS_ENTRY_FRAGMENT, changeAddress.currentFragmentState())
        assertTrue(changeAddress.isChangeAddressFlow())
        assertFalse(changeAddress.isBackStackNavigationEnabled())

        val fromMenu = DeliveryVM()
        fromMenu.readIntentData(Intent().putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.INTERSTITIAL_FRAGMENT))
        // With no request code extra, requestCode() gives -1, and back navigation stays enabled.
        assertEquals(-1, fromMenu.requestCode())
        assertTrue(fromMenu.isBackStackNavigationEnabled())
        assertFalse(fromMenu.isEtaFeeFromIntent())
    }

    @Test
    fun aRecentAddressWithoutAPlaceIsNotLookedUp() {
        val viewModel = RecentAddressViewModel()
        // A fresh model holds no address. Reading the value straight after the call shows that the
        // retry sets NO_PLACE_ID_FOUND synchronously.
        viewModel.retryEtaFee(false)
        assertEquals(RecentAddressState.NO_PLACE_ID_FOUND, viewModel.recentAddressStateLiveData().value)
    }
}

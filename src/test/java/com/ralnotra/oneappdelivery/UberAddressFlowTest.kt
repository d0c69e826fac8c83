package com.ralnotra.oneappdelivery

import android.app.Application
import android.os.Looper
import com.ralnotra.delivery.places.GPlacesPredictionWrapper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.oneappdelivery.viewmodel.AddressRequestVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The delivery partner's address page (UberAddressFragment's view model): an address the place
 * search cannot find reports "address not found" and gets no fee/ETA. (Launching the screen itself
 * waits for CoreHelper's modules: McDBaseActivity registers with the notification center.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UberAddressFlowTest {

    @Test
    fun anAddressThePlaceSearchCannotFindIsReportedNotFound() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val addressViewModel = AddressRequestVM()
        addressViewModel.setRequestCode(7009)
        addressViewModel.updateAddress("nowhere")
        addressViewModel.submitAddress()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, addressViewModel.getAddressNotFoundLiveData().value)
        assertNull(addressViewModel.getFeeEtaLiveData().value)
    }

    /** An address edited after a place was found is looked up anew on refresh, not priced at the old place. */
    @Test
    fun anAddressEditedAfterAPlaceWasFoundIsLookedUpAgainOnRefresh() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        GPlacesPredictionWrapper.addPlace("place-main", "20 Main Street", "New York, NY", 40.7130, -74.0050)
        try {
            val addressViewModel = AddressRequestVM()
            addressViewModel.updateAddress("Main")
            addressViewModel.submitAddress()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(addressViewModel.getAddressNotFoundLiveData().value)

            addressViewModel.updateAddress("nowhere")
            addressViewModel.refreshAddress()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, addressViewModel.getAddressNotFoundLiveData().value)
        } finally {
            GPlacesPredictionWrapper.clearPlaces()
        }
    }
}

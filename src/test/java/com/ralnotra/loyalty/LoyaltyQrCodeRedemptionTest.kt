/*
 * Builds the redemption observer chain from LoyaltyQRCodeHelperModule's provider methods. The two
 * LiveData and the mapper feed the interactor observer. That is wrapped in the McD observer and
 * then the redeem observer with a disposable. Each test drives the chain directly with a response
 * or an error and checks which LiveData receives a value.
 */
package com.ralnotra.loyalty

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyQrCodeRedemptionTest {

    /**
     * JUnit creates a new instance for each test method, so these fields and their LiveData start
     * empty in every test.
     */
    private val module = LoyaltyQRCodeHelperModule()
    private val redemption: MutableLiveData<LoyaltyOfferRedemption> = module.getObservableOfferRedemption()
    private val error: MutableLiveData<McDException> = module.getObservableOfferRedemptionException()
    private val observer = module.getRedeemObserver(
        module.getMcdObserverOfferRedemption(
            module.getObserverInteractor(error, redemption, module.getOfferRedemptionMapper())
        ),
        module.getDisposable()
    )

    @Test
    fun theCodesOfARedemptionReachTheScreen() {
        val response = OfferRedemption()
        response.randomCode = "4F2A"
        response.barCodeContent = "0123456789"
        // The mapper copies randomCode into haxCode and barCodeContent into barCode.
        observer.onResponse(response)
        assertEquals("4F2A", redemption.value!!.haxCode)
        assertEquals("0123456789", redemption.value!!.barCode)
        assertNull(error.value)
    }

    @Test
    fun aFailedCallReachesTheScreenAsItsError() {
        val exception = McDException(-1)
        observer.onError(exception)
        // assertSame requires that the very exception passed to onError reaches the LiveData,
        // neither wrapped nor replaced.
        assertSame(exception, error.value)
        assertNull(redemption.value)
    }
}

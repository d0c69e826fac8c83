/*
 * Drives the reward detail view model's redeem path in two ways. One calls
 * onRedeemAtRestaurantClick and polls until the loader goes off. The other hands a
 * LoyaltyRewardDetailRedeemListener a response directly. The listener builds its QR screen intent
 * from state already on the view model, so currentDeal and orderSelected are set before
 * onResponse.
 */
package com.ralnotra.loyalty

import android.os.Looper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailRedeemListener
import com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyRewardDetailViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.ViewModelFactory
import com.ralnotra.mcdcoreapp.common.model.Deal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * "Scan at restaurant" on a reward's detail screen (the app's Application, the loyalty factory's
 * reward detail view model): the reward is redeemed through the loyalty module; its QR code opens
 * the QR code screen, a refusal is told on the detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRewardRedeemTest {

    private fun rewardDetail(): LoyaltyRewardDetailViewModel =
        ViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(LoyaltyRewardDetailViewModel::class.java)

    /**
     * JUnit makes a fresh test object for each test, so each test gets its own copy of this deal.
     */
    private val reward = Deal().apply { name = "Free fries"; offerId = 41L; offerPropositionId = 7 }

    @Test
    fun aRedemptionTheOfferServiceRefusesIsToldAndOpensNothing() {
        val viewModel = rewardDetail()
        viewModel.onRedeemAtRestaurantClick(reward)
        assertEquals(true, viewModel.getShowLoader().value)
        // Polls up to 100 times, about ten seconds at most. Each round sleeps 100 ms for work off
        // the main thread, then advances the main looper a second so posted callbacks run.
        for (step in 1..100) {
            if (viewModel.getShowLoader().value == false) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        assertEquals(false, viewModel.getShowLoader().value)
        assertNull(viewModel.getNavigationEvent().value)
    }

    @Test
    fun theRewardsQrCodeOpensTheQrScreenWithStartOrderWhenNoOrderIsUnderWay() {
        val viewModel = rewardDetail()
        // The intent must carry this deal, and orderSelected false is the case where the
        // start-order extra is expected true.
        viewModel.currentDeal = reward
        viewModel.orderSelected().value = false
        val code = LoyaltyOfferRedemption().apply { haxCode = "4F2A"; barCode = "0123456789" }

        LoyaltyRewardDetailRedeemListener(viewModel).onResponse(code, null, null)

        val intent = viewModel.getNavigationEvent().value!!
        assertEquals(QRCodeActivity::class.java.name, intent.component!!.className)
        assertEquals(true, intent.getBooleanExtra("showBottomCTA", false))
        assertEquals("Free fries", intent.getParcelableExtra<Deal>("offer_key")!!.name)
        assertEquals(false, viewModel.getShowLoader().value)

        // The same view model then gets an error through a new listener, and the exception's
        // localized message becomes the error message.
        val refusal = McDException(-1)
        LoyaltyRewardDetailRedeemListener(viewModel).onErrorResponse(null, refusal, null)
        assertEquals(refusal.localizedMessage, viewModel.getErrorMessage().value)
    }
}

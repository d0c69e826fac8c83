/*
 * Feeds a Single straight into the view model's card result observer and reads its live data back.
 * A success ends the step as COMPLETED with that same card as the success result and no error. A
 * failure ends it as COMPLETED with that same exception as the error and no result. init() runs
 * first in each test, and progress starts at NOT_STARTED.
 */
package com.ralnotra.payments

import android.app.Application
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.payments.core.PaymentConstants.ThreeDSProgress
import com.ralnotra.payments.ui.viewmodels.CommonChallengeIdentifyRedirectCheckoutVM
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card's 3-D Secure step as its screens watch it: started, then ended with the card or the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThreeDsStepTest {

    @Test
    fun cardVerificationEndsWithTheCard() {
        val vm = CommonChallengeIdentifyRedirectCheckoutVM()
        vm.init()
        assertEquals(ThreeDSProgress.NOT_STARTED, vm.threeDsProgress.value)
        val card = CardResult()
        // Single.just emits on the calling thread as soon as it is subscribed, so the live data
        // values can be read on the next line.
        Single.just(card).subscribe(vm.getCardResultObserver())
        assertEquals(ThreeDSProgress.COMPLETED, vm.threeDsProgress.value)
        assertSame(card, vm.getSuccessResult().value)
        assertNull(vm.errorLiveData.value)
    }

    @Test
    fun failedVerificationEndsWithTheErrorAndNoResult() {
        val vm = CommonChallengeIdentifyRedirectCheckoutVM()
        vm.init()
        val error = McDException(-1)
        Single.error<CardResult>(error).subscribe(vm.getCardResultObserver())
        assertEquals(ThreeDSProgress.COMPLETED, vm.threeDsProgress.value)
        // assertSame requires the very exception emitted, not a mapped or wrapped one.
        assertSame(error, vm.errorLiveData.value)
        assertNull(vm.getSuccessResult().value)
    }
}

/*
 * Passes a null redirect result to the view model and checks that one call both publishes an error
 * and marks the 3-D Secure step completed, with no idling in between.
 */
package com.ralnotra.payments

import android.app.Application
import com.ralnotra.payments.core.PaymentConstants
import com.ralnotra.payments.ui.viewmodels.RedirectViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedirectViewModelTest {

    @Test
    fun aRedirectWithoutPaymentDataEndsTheThreeDsStepWithTheGenericError() {
        val viewModel = RedirectViewModel()

        viewModel.sendRedirectResponseToServer(null)

        assertNotNull(viewModel.errorLiveData.value)
        // Compared by error code, not by identity of the error object.
        assertEquals(PaymentUtils.getGenericError().errorCode, viewModel.errorLiveData.value!!.errorCode)
        assertEquals(PaymentConstants.ThreeDSProgress.COMPLETED, viewModel.threeDsProgress.value)
    }
}

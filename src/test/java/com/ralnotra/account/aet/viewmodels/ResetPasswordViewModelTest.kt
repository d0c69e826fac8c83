/*
 * Tests how ResetPasswordViewModel checks the confirmation locally and how it maps server error
 * codes to a ResetPasswordError value. The stub service records every notification and loading
 * message, so an empty list after resetPassword means no request was started. Errors are passed
 * directly to onResetPasswordError, and each call replaces the value left in resetPasswordError by
 * the call before it.
 */
package com.ralnotra.account.aet.viewmodels

import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcduikit.widget.util.AlertType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reset step: a confirmation that differs sends nothing; the server's refusals name the code's fault. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResetPasswordViewModelTest {

    private val shown = mutableListOf<Any?>()

    private val service = object : RegistrationService {
        override fun showNotification(message: RegistrationService.Message, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType) { shown.add(message) }
        override fun showNotification(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean, errorDetails: McDException?, alertType: AlertType) { shown.add(message) }
        override fun showNotificationInPrevFragment(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType) {}
        override fun showLoadingIndicator(message: RegistrationService.Message) { shown.add(message) }
        override fun logoutUser() {}
        override val accountAuthenticator = null
        override val activityNotificationContainer = null
    }

    private val model = ResetPasswordViewModel(
        object : ResetPasswordViewModel.ResetPasswordNavigation { override fun onPasswordReset() {} }, service, null)

    @Test
    fun aConfirmationThatDiffersShowsItsErrorAndSendsNoReset() {
        // Keeps the derived button state updating while the three fields are set.
        model.resetPasswordButtonEnabled.observeForever {}
        model.verificationCode.value = "123456"
        model.password.value = "Secret123"
        model.confirmPassword.value = "Secret124"
        // The mismatch between the two passwords does not disable the button; it is caught only
        // when the reset is submitted.
        assertEquals(true, model.resetPasswordButtonEnabled.value)

        // Gaining focus does not flag the mismatch, so the error stays false until resetPassword
        // runs.
        model.onConfirmPasswordFocusChanged(true)
        assertEquals(false, model.confirmPasswordError.value)
        model.resetPassword()

        assertEquals(true, model.confirmPasswordError.value)
        // No loading indicator or notification appeared, so no reset request went out.
        assertTrue(shown.isEmpty())
    }

    @Test
    fun aRefusedResetTellsAnExpiredFromAWrongCode() {
        // Two codes map to the specific errors, and any other code, 500 here, falls back to
        // GENERIC.
        model.onResetPasswordError(McDException(41469))
        assertEquals(ResetPasswordViewModel.ResetPasswordError.CODE_EXPIRE, model.resetPasswordError.value)
        model.onResetPasswordError(McDException(41453))
        assertEquals(ResetPasswordViewModel.ResetPasswordError.CODE_INVALID, model.resetPasswordError.value)
        model.onResetPasswordError(McDException(500))
        assertEquals(ResetPasswordViewModel.ResetPasswordError.GENERIC, model.resetPasswordError.value)
    }
}

/*
 * Tests ForgotPasswordViewModel against a stub RegistrationService that records each notification
 * as a message paired with its alert type, and each loading indicator as its message. An empty
 * list therefore means the model started no request and showed nothing. Validation is read from
 * the model's LiveData after the email is set, and server errors are passed straight to
 * showServerError as McDException codes to check which message each one shows.
 */
package com.ralnotra.account.aet.viewmodels

import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcduikit.widget.util.AlertType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forgot-password step: an email that is no email sends nothing; the server's refusals show their own warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForgotPasswordViewModelTest {

    /**
     * Notifications are stored as Pair(message, alertType) and loading indicators as the bare
     * message, so the two can be told apart in asserts.
     */
    private val shown = mutableListOf<Any?>()

    private val service = object : RegistrationService {
        override fun showNotification(message: RegistrationService.Message, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType) {
            shown.add(message to alertType)
        }
        override fun showNotification(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean, errorDetails: McDException?, alertType: AlertType) {
            shown.add(message to alertType)
        }
        override fun showNotificationInPrevFragment(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType) {}
        override fun showLoadingIndicator(message: RegistrationService.Message) { shown.add(message) }
        override fun logoutUser() {}
        override val accountAuthenticator = null
        override val activityNotificationContainer = null
    }

    private val model = ForgotPasswordViewModel(
        object : ForgotPasswordViewModel.ForgotPasswordNavigation { override fun navigateToResetPasswordScreen() {} },
        service, null)

    @Test
    fun anInvalidEmailShowsTheFieldErrorAndSendsNoRequest() {
        model.email.value = "not-an-email"
        // emailValidState still reads true for this value while isValidEmail is false; the field
        // error is raised only by the click below.
        assertEquals(true, model.emailValidState.value)
        assertFalse(model.isValidEmail)

        model.onResetPasswordButtonClicked()

        assertEquals(true, model.showEmailErrorState.value)
        // No loading indicator appeared, so no reset request was started.
        assertTrue(shown.isEmpty())
        // Any edit to the email clears the shown error, even one that is still invalid.
        model.email.value = "a"
        assertEquals(false, model.showEmailErrorState.value)
    }

    @Test
    fun aRefusedResetShowsTheWarningOfItsCode() {
        // Each code is expected to show its own message as a WARNING, recorded in call order.
        model.showServerError(McDException(11954))
        model.showServerError(McDException(31640))

        assertEquals(listOf(RegistrationService.Message.RECORD_DOES_NOT_EXIST to AlertType.WARNING,
            RegistrationService.Message.NO_ACCOUNT_FOUND to AlertType.WARNING), shown)
    }
}

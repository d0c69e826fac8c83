/*
 * Tests RegistrationViewModel's sign-up rules and its zip code field, which is driven by
 * configuration. The stub service records every notification and loading message, so an empty list
 * shows that a sign-up click started nothing. The second test writes a registration section into
 * the AppConfigurationManager singleton. The section read when the test class is built is restored
 * after each test, so the override does not leak into other tests that share the singleton.
 */
package com.ralnotra.account.aet.viewmodels

import android.text.InputFilter
import android.text.InputType
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcduikit.widget.util.AlertType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up form: the button waits for every field; a sign-up with a bad field shows the errors and sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegistrationViewModelTest {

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

    private val model = RegistrationViewModel(
        object : RegistrationViewModel.RegistrationNavigation {
            override fun navigateToCheckEmail() {}
            override fun navigateToPrivacyLink() {}
            override fun navigateToTermsAndConditionsLink() {}
        }, service, null)

    @Test
    fun anInvalidEmailKeepsSignUpOffAndShowsOnlyItsError() {
        // An active observer keeps the derived enabled state updating as each field is set,
        // because LiveData built from other LiveData is not recomputed without one.
        model.mSignUpButtonEnabled.observeForever {}
        model.mFirstName.value = "Ada"
        model.mLastName.value = "Lovelace"
        model.mZipCode.value = "60607"
        model.mPassword.value = "Secret123"
        // Every other field holds a valid value, so the email without an @ is the only thing
        // keeping the button off.
        model.mEmail.value = "ada.example.com"
        assertEquals(false, model.mSignUpButtonEnabled.value)

        model.onSignUpClicked()

        // Only the email is flagged; the valid fields read false rather than unset, which shows
        // that every field was checked.
        assertEquals(true, model.emailInvalid.value)
        assertEquals(false, model.firstNameInvalid.value)
        assertEquals(false, model.zipCodeInvalid.value)
        assertTrue(shown.isEmpty())
        // Correcting the email alone enables the button, which confirms that no other field was
        // blocking it.
        model.mEmail.value = "ada@example.com"
        assertEquals(true, model.mSignUpButtonEnabled.value)
    }

    private val config = AppConfigurationManager.getInstance()
    /**
     * Read when the test class is built, before any override, so restoreConfig can put back the
     * original registration section.
     */
    private val savedRegistration = config.getObjectForKey("user_interface_build.registration")

    @After
    fun restoreConfig() {
        // Removed first so that, when no section existed before the test, none remains after it.
        config.removeConfig("user_interface_build.registration")
        if (savedRegistration != null) {
            // The saved section is written back under the same nested key path it was read from.
            config.overrideConfiguration(mutableMapOf("user_interface_build" to mutableMapOf("registration" to savedRegistration)))
        }
    }

    @Test
    fun aMarketWhoseZipCodesHoldLettersGetsATextFieldCutToItsLength() {
        // A zipCode field entry with maxLength 7 and allowCharacters true, which the model reads
        // when it is asked for the input type and the filters.
        config.overrideConfiguration(mutableMapOf("user_interface_build" to mutableMapOf("registration" to
                mutableMapOf("fields" to listOf(mapOf("name" to "zipCode", "show" to true, "maxLength" to 7, "allowCharacters" to true))))))

        // allowCharacters switches the field from the number input type to the text input type.
        assertEquals(InputType.TYPE_CLASS_TEXT, model.getZipCodeInputType())
        // Exactly one LengthFilter is expected, and its max comes from maxLength, 7 here.
        assertEquals(7, model.getZipCodeFilters().filterIsInstance<InputFilter.LengthFilter>().single().max)
    }
}

/*
 * Opens pages of the registration wizard inside RegistrationRedesignActivity's navigation host and
 * checks their fields through each fragment's binding. open builds and sets up the activity,
 * navigates the host's controller to a destination id, idles the main looper, and returns the
 * host's primary navigation fragment. In the first test, focus changes play the part of the user
 * moving from one field to the next, and the first-name error appears only after focus has left
 * that empty field.
 */
package com.ralnotra.account.aet

import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ralnotra.account.R
import com.ralnotra.account.aet.activity.RegistrationRedesignActivity
import com.ralnotra.account.aet.fragment.RegistrationFormFragment
import com.ralnotra.account.aet.fragment.RegistrationWizardResetPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wizard's one-page sign-up form, opened in the wizard's own navigation host (nothing in the
 * app starts the wizard's activity; it is started here as the system would).
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFormFlowTest {

    private fun openForm(): RegistrationFormFragment = open(R.id.registrationFormFragment) as RegistrationFormFragment

    private fun open(destination: Int): Any? {
        val activity = Robolectric.buildActivity(RegistrationRedesignActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.registrationRedesignNavHost) as NavHostFragment
        host.navController.navigate(destination)
        // The navigation's fragment transaction runs on the main looper, so the fragment is read
        // only after this idle has let it complete.
        shadowOf(Looper.getMainLooper()).idle()
        // Returned as Any? so each caller casts to the fragment it navigated to; a cast to the
        // wrong fragment throws ClassCastException.
        return host.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun theFormShowsItsFieldsAndAnEmptyFirstNameGetsItsError() {
        val form = openForm()
        val binding = form.binding
        assertTrue(binding.disclaimerText.text.toString().startsWith(form.getString(R.string.registration_disclaimer_start_signup)))
        // With no configuration override, the zip code field is expected to have the number input
        // type.
        assertEquals(InputType.TYPE_CLASS_NUMBER, binding.zipCodeInput.inputType)

        // Focus moves from the empty first name to the last name, and the looper is then idled so
        // the first name's error can be posted.
        binding.firstNameInputRegistration.requestFocus()
        binding.lastNameInputRegistration.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, binding.firstNameErrorView.errorText.visibility)
        assertEquals(form.getString(R.string.error_registration_invalid_first_name), binding.firstNameErrorView.errorText.text.toString())

        // Focusing the password field is expected to show the rules container at once, with no
        // idle in between.
        binding.mcdPasswordId.requestFocus()
        assertEquals(View.VISIBLE, binding.ruleContainer.visibility)
    }

    @Test
    fun theResetStepSetsUpThePasswordRulesOnItsNewPasswordField() {
        val step = open(R.id.registrationWizardResetPasswordFragment) as RegistrationWizardResetPasswordFragment
        assertEquals(step.getString(R.string.new_password_hint), step.binding.passwordInputLayout.hint.toString())
        assertTrue(step.binding.mcdPasswordId.contentDescription.startsWith(step.getString(R.string.mandatory_registration_password)))
    }
}

/*
 * Hosts SocialRegExtraDetailsFragment in a PlaceHolderActivity and fills it in as a user would,
 * checking what the finish button does first with an invalid email and then with a valid one. A
 * refused email shows an error on its TextInputLayout and leaves the activity running. An accepted
 * form finishes the activity with RESULT_OK and puts the details in intent extras, which the test
 * reads back from Robolectric's shadow.
 */
package com.ralnotra.account.fragment

import android.app.Activity
import android.widget.CheckBox
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.R
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.activity.PlaceHolderActivity
import com.ralnotra.mcduikit.widget.McDEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The social sign-up's extra details (the name and email the social account did not give): an invalid
 * email is refused on its field and nothing is handed back; a valid form hands back the details with
 * the loyalty and subscribe choices.
 */
@RunWith(RobolectricTestRunner::class)
class SocialRegExtraDetailsRulesTest {

    @Test
    fun anInvalidEmailIsRefusedThenAValidFormIsHandedBack() {
        val host = Robolectric.buildActivity(PlaceHolderActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, and the idle that follows runs anything it
        // posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SocialRegExtraDetailsFragment()).commitNow()
        UserDriver.idle()
        val email = host.findViewById<McDEditText>(R.id.registrationLegacyEmailTextField)
        UserDriver.type(host.findViewById(R.id.registrationLegacyFirstNameTextField), "Ada")
        UserDriver.type(host.findViewById(R.id.registrationLegacyLastNameTextField), "Byron")
        UserDriver.type(email, "ada.example.com")
        // With the names filled in and the terms box ticked, the email is the field under test.
        UserDriver.tap(host.findViewById<CheckBox>(R.id.registrationLegacyTermsAndPrivacyCheckBox))
        UserDriver.tap(host.findViewById(R.id.registrationLegacyFinishRegistrationButton))

        val emailLayout = host.findViewById<TextInputLayout>(R.id.registrationLegacyEmailView)
        assertEquals(host.getString(R.string.error_registration_invalid_email_ios), emailLayout.error.toString())
        assertFalse(host.isFinishing)

        UserDriver.type(email, "ada@example.com")
        UserDriver.tap(host.findViewById(R.id.registrationLegacyFinishRegistrationButton))
        // A valid form finishes the host, so its result can be read straight after the tap.
        assertTrue(host.isFinishing)
        val result = shadowOf(host)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("ada@example.com", result.resultIntent.getStringExtra("email"))
        assertEquals("Ada", result.resultIntent.getStringExtra("FIRST_NAME"))
        // The loyalty box was never ticked, and the default of true makes this assert fail if the
        // extra is missing.
        assertFalse(result.resultIntent.getBooleanExtra("TOGGLE_LOYALTY_OPTED_IN", true))
    }
}

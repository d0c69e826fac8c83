/*
 * Drives the sign-up form under Robolectric from the home screen and checks each field's inline
 * validation as text changes. UserDriver walks More, the Log in row, the sign-up tab and the email
 * button, and each nextActivity takes the activity the previous tap started, so the steps must
 * keep this order. The error helper reads a layout's error text, where null means no error is
 * shown. After each test, the cached subscriptions map is removed and the start state is restored.
 */
package com.ralnotra.account

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.activity.RegistrationActivity
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.settle
import com.ralnotra.mcdcoreapp.common.activity.TermsAndConditionsActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-up form's field watchers (each field's layout shows its own rule), from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFormLinksFromStartTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own StartState for tearDown
     * to restore.
     */
    private val start = StartState()

    @After
    fun tearDown() {
        // Removes the value cached under this key from the local cache data source, so it cannot
        // carry into the next test. This runs before restore().
        DataSourceHelper.getLocalCacheManagerDataSource().remove("SUBSCRIPTIONS_STATUS_MAP")
        start.restore()
    }

    @Test
    fun theSignUpFieldsShowTheirOwnErrorsAndAMismatchedConfirmationKeepsRegisterOff() {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        UserDriver.tap(row(more.window.decorView, "Log in")!!)
        val signIn = UserDriver.nextActivity(more) as LoginRegistrationTabActivity
        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationSignupTab))
        // The sign-up page lives in a view pager, and settle lets the page switch finish before
        // its button is tapped.
        settle(signIn.viewPager!!)
        UserDriver.tap(signIn.findViewById(R.id.registrationLandingSignupEmailButton))
        val form = UserDriver.nextActivity(signIn) as RegistrationActivity
        // The first-name hint is the same text as that field's empty-field error asserted below.
        assertEquals("Please enter your first name.", form.findViewById<EditText>(R.id.registration_first_name).hint.toString())
        assertEquals("New password", form.findViewById<EditText>(R.id.registration_password).hint.toString())

        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "Dee")
        assertNull(error(form, R.id.registration_first_name_layout))
        // Clearing valid text brings the error back, so the watcher reacts to every change and not
        // only to the first entry.
        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "")
        assertEquals("Please enter your first name.", error(form, R.id.registration_first_name_layout))
        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "Dee")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_last_name), "Test")
        assertNull(error(form, R.id.registration_first_name_layout))
        assertNull(error(form, R.id.registration_last_name_layout))

        UserDriver.type(form.findViewById<EditText>(R.id.registration_email), "dee.${System.nanoTime()}@example.com")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password), "Secret-12")
        // The confirmation differs from the password by one character, and the terms box is
        // ticked. That leaves the mismatch as the only thing keeping Register off.
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password_confirm), "Secret-13")
        UserDriver.tap(form.findViewById(R.id.registration_terms_checkbox))
        assertEquals("The passwords do not match.", error(form, R.id.registration_password_confirm_layout))
        assertFalse(form.findViewById<View>(R.id.registration_register_button).isEnabled)

        // Once the confirmation matches, its error clears and Register turns on, because every
        // other field is already valid and the terms are ticked.
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password_confirm), "Secret-12")
        assertNull(error(form, R.id.registration_password_confirm_layout))
        assertTrue(form.findViewById<View>(R.id.registration_register_button).isEnabled)
    }

    private fun error(activity: Activity, layout: Int): String? =
        activity.findViewById<McDTextInputLayout>(layout).error?.toString()

    private companion object {
        /** The bottom menu's More item. */
        const val MORE_TAB = 7
    }
}

/*
 * Runs the account jobs under Robolectric from the home screen and checks both what the screens
 * show and what the backend records. The account helper creates customers directly through the SDK
 * on a worker thread. The openSignIn and openProfile helpers walk the UI from a fresh home screen,
 * and logIn fills the login page. Activation and reset codes come from the backend's issuedCode,
 * so an account must exist before any step reads its code. Waits poll with awaitTrue, and
 * awaitText adds the screen's visible text to a failure.
 */
package com.ralnotra.account

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import backend.Backend
import com.ralnotra.account.activity.AccountActivity
import com.ralnotra.account.activity.DCSNewPasswordActivity
import com.ralnotra.account.activity.ForgotPasswordActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.activity.RegistrationActivity
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitTrue
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.settle
import com.ralnotra.app.UserDriver.shown
import com.ralnotra.app.UserDriver.views
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The account jobs from the app's start against the server stand-in: signing up with the form,
 * activating with the mailed link (opened from outside the app), signing in (a wrong password
 * refused in the app's words), resetting a forgotten password (the email asked for; an unknown email
 * refused; the back arrow), the profile read, its name and phone number (of the rule's length)
 * changed, signing out, a rewards member's account management, and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFromStartTest {

    /**
     * Assigned in setUp before each test. The tests later read issued codes and location events
     * from it.
     */
    private lateinit var backend: Backend
    private val start = StartState()

    @Before
    fun setUp() {
        backend = TestBackend.start()
    }

    /** Nobody stays signed in for the tests that follow. */
    @After
    fun tearDown() = start.restore()

    @Test
    fun aNewUserSignsUpWithTheFormAndIsSignedIn() {
        val signIn = openSignIn()
        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationSignupTab))
        settle(signIn.viewPager!!)
        UserDriver.tap(signIn.findViewById(R.id.registrationLandingSignupEmailButton))
        val form = UserDriver.nextActivity(signIn) as RegistrationActivity
        // The unique address is held back while an address with no dot after the @ is typed first,
        // to trigger the form's email error.
        val email = "dee.${System.nanoTime()}@example.com"
        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "Dee")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_last_name), "Test")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_email), "dee@example")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password), "Secret-12")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password_confirm), "Secret-12")
        UserDriver.tap(form.findViewById(R.id.registration_terms_checkbox))
        // Every other field is valid and the terms are ticked, so the invalid-email message alone
        // keeps Register disabled.
        assertEquals(form.getString(R.string.invalid_email_message_ios), text(form, R.id.registration_error_text))
        assertFalse(form.findViewById<View>(R.id.registration_register_button).isEnabled)

        // With a valid address, Register sends the form. Registration signs the user in and makes
        // the backend issue a code for this address.
        UserDriver.type(form.findViewById<EditText>(R.id.registration_email), email)
        UserDriver.tap(form.findViewById(R.id.registration_register_button))
        awaitTrue("signed in after the registration") { DataSourceHelper.getAccountProfileInteractor().isLoggedIn() }
        assertNotNull("the activation mail's code", backend.issuedCode(email))
        // profileName opens a fresh profile screen, so the name is read from the signed-in profile
        // and not from the form.
        assertEquals("Dee Test", profileName())
    }

    /** An empty form with only the terms ticked: Register stays off. */
    @Test
    fun anEmptySignUpFormWithOnlyTheTermsTickedCannotBeSent() {
        val signIn = openSignIn()
        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationSignupTab))
        settle(signIn.viewPager!!)
        UserDriver.tap(signIn.findViewById(R.id.registrationLandingSignupEmailButton))
        val form = UserDriver.nextActivity(signIn) as RegistrationActivity
        UserDriver.tap(form.findViewById(R.id.registration_terms_checkbox))
        assertFalse(form.findViewById<View>(R.id.registration_register_button).isEnabled)
    }

    @Test
    fun theMailedLinkActivatesTheAccountThatSignInAskedFor() {
        // This account is not activated, so the right password is refused with the dcs_error_41311
        // text and the user stays signed out.
        val email = account("Ivy", activated = false)
        val signIn = openSignIn()
        logIn(signIn, email, "Secret-1")
        awaitText(signIn, signIn.getString(R.string.dcs_error_41311))
        assertFalse(DataSourceHelper.getAccountProfileInteractor().isLoggedIn())

        // The link carries the code issued at registration. openLink must yield a DeepLinkRouter,
        // which starts the next screen that activates the account and signs the user in.
        val router = UserDriver.openLink("rewardsapp://registrationMagicLink?magicLinkJWT=" + backend.issuedCode(email))
        assertTrue(router is DeepLinkRouter)
        assertNotNull(UserDriver.nextActivity(router))
        awaitTrue("signed in by the link") { DataSourceHelper.getAccountProfileInteractor().isLoggedIn() }
        assertEquals("Ivy Test", profileName())
    }

    /** A malformed activation link opened from outside: the stand-in refuses its code and Log in tells why. */
    @Test
    fun aMalformedActivationLinkEndsOnLogInWithTheReason() {
        // The code in this link was never issued. The screen the router starts later opens Log in
        // by itself, so waitUntil checks a started activity exists before nextActivity reads it.
        val link = UserDriver.nextActivity(UserDriver.openLink("rewardsapp://registrationMagicLink?magicLinkJWT=not-a-code"))!!
        UserDriver.waitUntil { shadowOf(link).peekNextStartedActivity() != null }
        val signIn = UserDriver.nextActivity(link) as LoginRegistrationTabActivity
        awaitText(signIn, "The verification code is not valid.")
        assertFalse(DataSourceHelper.getAccountProfileInteractor().isLoggedIn())
    }

    @Test
    fun aWrongPasswordIsRefusedInTheAppsWordsAndTheRightOneSignsIn() {
        val email = account("Eve", activated = true)
        val signIn = openSignIn()
        // The refusal text is the app's dcs_error_41403 string. The same sign-in screen is then
        // reused for the right password.
        logIn(signIn, email, "Wrong-123")
        awaitText(signIn, signIn.getString(R.string.dcs_error_41403))
        assertFalse(DataSourceHelper.getAccountProfileInteractor().isLoggedIn())

        logIn(signIn, email, "Secret-1")
        // Success needs both conditions: the profile reports signed in and the sign-in screen
        // finishes itself.
        awaitTrue("signed in") { DataSourceHelper.getAccountProfileInteractor().isLoggedIn() && signIn.isFinishing }
        assertEquals("Eve Test", profileName())
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        val email = account("Fay", activated = true)
        val signIn = openSignIn()
        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationLoginTab))
        settle(signIn.viewPager!!)
        UserDriver.tap(signIn.findViewById(R.id.loginLegacyForgotPasswordLink))
        // The first pass uses an address with no account, to check the not-found message and the
        // back arrow.
        val unknown = UserDriver.nextActivity(signIn) as ForgotPasswordActivity
        UserDriver.type(unknown.findViewById(R.id.forgotPasswordEmailTextField), "nobody.${System.nanoTime()}@example.com")
        UserDriver.tap(unknown.findViewById(R.id.forgotPasswordResetPasswordButton))
        awaitText(unknown, "We could not find an account for this email address.")
        // The in-app notification covers the back arrow, so the tap must wait until the
        // notification has gone.
        awaitTrue("the message closes by itself (it lies over the arrow)") { unknown.mInAppNotification == null }
        UserDriver.tap(unknown.findViewById(R.id.mcdBackNavigationButton))
        assertTrue("the arrow closes the screen", unknown.isFinishing)

        // The real address is typed on the login page before the screen is opened again. The steps
        // below clear it and type it anew.
        UserDriver.type(signIn.findViewById(R.id.loginLegacyFormEmailEditText), email)
        UserDriver.tap(signIn.findViewById(R.id.loginLegacyForgotPasswordLink))
        val forgot = UserDriver.nextActivity(signIn) as ForgotPasswordActivity
        assertFalse("the phone field (showPhone false)", forgot.findViewById<View>(R.id.forgotPasswordPhoneField).isShown)
        // The email is asked for (config_build.json's resetPassword): emptied, the button sends nothing.
        UserDriver.type(forgot.findViewById(R.id.forgotPasswordEmailTextField), "")
        assertFalse(forgot.findViewById<View>(R.id.forgotPasswordResetPasswordButton).isEnabled)
        UserDriver.tap(forgot.findViewById(R.id.forgotPasswordResetPasswordButton))
        UserDriver.idle()
        // The disabled button started no activity, so nothing was sent.
        assertNull(shadowOf(forgot).peekNextStartedActivity())
        UserDriver.type(forgot.findViewById(R.id.forgotPasswordEmailTextField), email)
        UserDriver.tap(forgot.findViewById(R.id.forgotPasswordResetPasswordButton))
        awaitTrue("the new password screen") { shadowOf(forgot).peekNextStartedActivity() != null }
        val reset = UserDriver.nextActivity(forgot) as DCSNewPasswordActivity

        // A code that is not the issued one is refused with dcs_error_41453. The screen stays
        // open, so the retry only replaces the code field and keeps the typed passwords.
        UserDriver.type(reset.findViewById(R.id.resetYourPasswordScreenVerificationCodeField), "000000x")
        UserDriver.type(reset.findViewById(R.id.passwordInputTextField), "Better-22")
        UserDriver.type(reset.findViewById(R.id.resetYourPasswordScreenConfirmPasswordField), "Better-22")
        UserDriver.tap(reset.findViewById(R.id.resetYourPasswordScreenUpdateButton))
        awaitText(reset, reset.getString(R.string.dcs_error_41453))

        UserDriver.type(reset.findViewById(R.id.resetYourPasswordScreenVerificationCodeField), backend.issuedCode(email)!!)
        UserDriver.tap(reset.findViewById(R.id.resetYourPasswordScreenUpdateButton))
        awaitTrue("signed in with the new password") { DataSourceHelper.getAccountProfileInteractor().isLoggedIn() }
    }

    @Test
    fun theProfileIsReadItsNameChangedAndTheUserSignsOut() {
        val email = account("Gus", activated = true)
        val signIn = openSignIn()
        logIn(signIn, email, "Secret-1")
        awaitTrue("signed in") { signIn.isFinishing }
        val profile = openProfile()
        // The label text is trimmed before comparing, since the label may carry whitespace around
        // the name.
        assertEquals("Gus Test", text(profile, R.id.yourProfileUserName).trim())
        UserDriver.tap(profile.findViewById(R.id.yourProfilePersonalSettingButton))
        assertTrue(shown(profile.window.decorView).containsAll(listOf("Personal information", "Change password")))
        UserDriver.tap(profile.findViewById(R.id.personalSettingsNameButton))
        UserDriver.type(profile.findViewById(R.id.changeNameFirstNameTextField), "Gustav")
        UserDriver.type(profile.findViewById(R.id.changeNameLastNameTextField), "Test")
        UserDriver.tap(profile.findViewById(R.id.changeNameConfirmDetailsButton))
        awaitText(profile, profile.getString(R.string.name_change_successful))
        assertEquals("read again from the server", "Gustav Test", profileName())

        // Sign-out starts from a fresh home screen. The logout button opens a confirmation dialog,
        // whose Log out row is found through ShadowDialog's latest dialog.
        val again = UserDriver.startHome()
        UserDriver.tap(again.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(again)!!
        UserDriver.tap(row(more.window.decorView, "Profile")!!)
        val account = UserDriver.nextActivity(more)!!
        UserDriver.tap(account.findViewById(R.id.yourProfileLogoutButton))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shown(dialog).contains("Are you sure you want to log out?"))
        UserDriver.tap(row(dialog, account.getString(R.string.log_out))!!)
        awaitTrue("signed out") { !DataSourceHelper.getAccountProfileInteractor().isLoggedIn() }
    }

    @Test
    fun aPhoneNumberIsSavedWithTheRulesTenDigits() {
        val email = account("Hal", activated = true)
        val signIn = openSignIn()
        logIn(signIn, email, "Secret-1")
        awaitTrue("signed in") { signIn.isFinishing }
        val profile = openProfile()
        UserDriver.tap(profile.findViewById(R.id.yourProfilePersonalSettingButton))
        UserDriver.tap(profile.findViewById(R.id.personalSettingsPhoneNumberButton))
        val field = profile.findViewById<EditText>(R.id.changePhoneNumberTextField)
        val save = profile.findViewById<View>(R.id.changePhoneSaveButton)
        assertEquals("Enter a valid 10 digit phone number.", field.hint.toString())
        // Two digits show the hint's text in the error label and leave Save disabled. Ten digits
        // hide the label.
        UserDriver.type(field, "12")
        assertEquals("Enter a valid 10 digit phone number.", text(profile, R.id.changePhoneErrorLabel))
        assertFalse(save.isEnabled)

        UserDriver.type(field, "5550100123")
        assertFalse(profile.findViewById<View>(R.id.changePhoneErrorLabel).isShown)
        UserDriver.tap(save)
        // Saving returns to Personal information. The null-safe chain lets the poll go on while
        // that label is not yet in the view tree.
        awaitTrue("back on Personal information with the number") {
            profile.findViewById<TextView>(R.id.personalSettingsPhoneDescriptionLabel)?.text?.toString() == "5550100123"
        }
        // A new profile screen reads the number again, so the check does not rely on the screen
        // that saved it.
        val again = openProfile()
        UserDriver.tap(again.findViewById(R.id.yourProfilePersonalSettingButton))
        assertEquals("read again from the server", "5550100123", text(again, R.id.personalSettingsPhoneDescriptionLabel))
    }

    fun aRewardsMembersAccountManagementShowsWhenTheyJoined() {
        signInWith(account("Ned", activated = true))
        assertFalse("not a rewards member: no row", openProfile().findViewById<View>(R.id.yourProfileAccountsManagementButton).isShown)
        start.restore()

        signInWith(account("Mia", activated = true, member = true))
        val profile = openProfile()
        UserDriver.tap(profile.findViewById(R.id.yourProfileAccountsManagementButton))
        val joined = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())
        awaitText(profile, profile.getString(R.string.loyalty_enrolled) + " " + joined)
        UserDriver.tap(profile.findViewById(R.id.text_view_privacy_message))
        UserDriver.idle()
        val page = views(profile.window.decorView).filterIsInstance<WebView>().last()
        assertEquals("http://localhost:8080/pages/privacy", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun anAccountDeletedFromTheProfileCanNoLongerSignIn() {
        val email = account("Dot", activated = true)
        signInWith(email)
        val profile = openProfile()
        UserDriver.tap(profile.findViewById(R.id.yourProfileDeleteAccountButton))
        UserDriver.tap(profile.findViewById(R.id.deleteAccountDeleteButton))
        // The negative button cancels and leaves the user signed in. The dialog is then opened
        // again and confirmed with the positive button.
        UserDriver.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue("cancelled: still signed in", DataSourceHelper.getAccountProfileInteractor().isLoggedIn())

        UserDriver.tap(profile.findViewById(R.id.deleteAccountDeleteButton))
        UserDriver.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        awaitTrue("signed out") { !DataSourceHelper.getAccountProfileInteractor().isLoggedIn() }
        val signIn = openSignIn()
        logIn(signIn, email, "Secret-1")
        // After deletion, the same credentials are refused with the dcs_error_41447 text.
        awaitText(signIn, signIn.getString(R.string.dcs_error_41447))
    }

    /** A new position of the signed-in customer's device (with its push token) reaches the server as its nearest restaurant. */
    @Test
    fun aNewDevicePositionIsSentAsTheRestaurantNearestToIt() {
        val email = account("Lou", activated = true)
        signInWith(email)
        // The push token as a device keeps it (AccountAPIManager.saveDeviceToken never commits it).
        AccountManager.getInstance().createStorageManager().run { getStorage().run { save(KeyValueStore().apply { set("deviceToken", "push-token") }); commit() }; close() }
        // Arguments are latitude then longitude. The test polls until the backend's latest
        // location event for this email names the expected closestRestaurantId.
        AccountAuthenticatorImplementation().updateLocation(40.7033, -74.0170)
        awaitTrue("the location event") { backend.lastLocationEventOf(email)?.get("closestRestaurantId")?.asString == "1002" }
    }

    /** From the app's start: More, Log in, the form; signed in once the sign-in screen closes. */
    private fun signInWith(email: String) {
        val signIn = openSignIn()
        logIn(signIn, email, "Secret-1")
        awaitTrue("signed in") { signIn.isFinishing }
    }

    /**
     * A customer signed up through the SDK (activated with the mailed code or not; a rewards member
     * when [member], as the sign-up form makes one with loyalty on), signed out again.
     */
    private fun account(name: String, activated: Boolean, member: Boolean = false): String {
        // Lowercased because names start with a capital, and nanoTime makes each address new, so
        // an earlier run's account cannot collide with it.
        val email = "$name.${System.nanoTime()}@example.com".lowercase()
        val account = AccountManager.createAccountRequest()
        // Runs on a worker thread, and each blockingGet waits for its call, so register, activate
        // and logout happen in that order.
        onWorker {
            val info = RegistrationInfo()
            info.setEmail(email)
            info.setPassword("Secret-1")
            info.setFirstName(name)
            info.setLastName("Test")
            if (member) {
                // A member is made by opting in to the two subscriptions listed, each with status
                // Y.
                info.setSubscriptions(listOf("24", "25").map { id -> CustomerSubscription().apply { subscriptionId = id; optInStatus = "Y" } })
            }
            account.register(info).blockingGet()
            if (activated) {
                val activation = AccountActivationInfo()
                activation.setEmail(email)
                // The code is read only after register has completed, when the backend has issued
                // it for this email.
                activation.setActivationCode(backend.issuedCode(email))
                account.activateAccount(activation).blockingGet()
            }
            // Logging out leaves an account that the tests then sign into through the UI.
            account.logout().blockingGet()
        }
        return email
    }

    /** From the app's start: More, then its "Log in" row. */
    private fun openSignIn(): LoginRegistrationTabActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home) as ComponentActivity
        // The Log in row can appear after the More screen starts, so its presence is awaited
        // before the tap.
        awaitTrue("\"Log in\" shown") { row(more.window.decorView, "Log in") != null }
        UserDriver.tap(row(more.window.decorView, "Log in")!!)
        return UserDriver.nextActivity(more) as LoginRegistrationTabActivity
    }

    private fun logIn(signIn: LoginRegistrationTabActivity, email: String, password: String) {
        // Switches to the login page and lets the pager settle before typing, so the fields and
        // button used next are on the current page.
        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationLoginTab))
        settle(signIn.viewPager!!)
        UserDriver.type(signIn.findViewById(R.id.loginLegacyFormEmailEditText), email)
        UserDriver.type(signIn.findViewById(R.id.loginLegacyFormPasswordEditText), password)
        UserDriver.tap(signIn.findViewById(R.id.loginLegacyFormLoginButton))
    }

    /** From the app's start: More, then its "Profile" row; the profile screen once it shows the name. */
    private fun openProfile(): AccountActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        UserDriver.tap(row(more.window.decorView, "Profile")!!)
        val profile = UserDriver.nextActivity(more) as AccountActivity
        // The name label fills in after the screen opens. Returning only once it is non-blank is
        // what profileName and the name checks depend on.
        awaitTrue("the profile's name") { text(profile, R.id.yourProfileUserName).isNotBlank() }
        return profile
    }

    /** The name that the profile screen shows. */
    private fun profileName(): String = text(openProfile(), R.id.yourProfileUserName).trim()

    /**
     * Fails with an exception if the screen has no view with this id.
     */
    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /**
     * Matches by substring across all text shown on the screen. On timeout, the failure is
     * rethrown with the screen's visible text, so a wrong message shows what appeared instead.
     */
    private fun awaitText(activity: Activity, expected: String) = try {
        awaitTrue("\"$expected\" shown") { shown(activity.window.decorView).any { it.contains(expected) } }
    } catch (e: AssertionError) {
        throw AssertionError("\"$expected\" not shown; the screen shows ${shown(activity.window.decorView)}")
    }

    private companion object {
        const val MORE_TAB = 7
    }
}

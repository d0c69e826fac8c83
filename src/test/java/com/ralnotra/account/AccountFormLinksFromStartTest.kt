package com.ralnotra.account

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.activity.RegistrationActivity
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper

/**
 * The sign-up form's field watchers (each field's layout shows its own rule) and the loyalty
 * preference screen's links and switch (Profile > My Rewards), from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFormLinksFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() {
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
        settle(signIn.viewPager!!)
        UserDriver.tap(signIn.findViewById(R.id.registrationLandingSignupEmailButton))
        val form = UserDriver.nextActivity(signIn) as RegistrationActivity

        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "Dee")
        assertNull(error(form, R.id.registration_first_name_layout))
        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "")
        assertEquals(form.getString(R.string.error_enter_firstname), error(form, R.id.registration_first_name_layout))
        UserDriver.type(form.findViewById<EditText>(R.id.registration_first_name), "Dee")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_last_name), "Test")
        assertNull(error(form, R.id.registration_first_name_layout))
        assertNull(error(form, R.id.registration_last_name_layout))

        UserDriver.type(form.findViewById<EditText>(R.id.registration_email), "dee.${System.nanoTime()}@example.com")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password), "Secret-12")
        UserDriver.type(form.findViewById<EditText>(R.id.registration_password_confirm), "Secret-13")
        UserDriver.tap(form.findViewById(R.id.registration_terms_checkbox))
        val unmatched = form.getString(R.string.error_registration_unmatched_passwords)
        assertEquals(unmatched, error(form, R.id.registration_password_confirm_layout))
        assertFalse(form.findViewById<View>(R.id.registration_register_button).isEnabled)

        UserDriver.type(form.findViewById<EditText>(R.id.registration_password_confirm), "Secret-12")
        assertNull(error(form, R.id.registration_password_confirm_layout))
        assertTrue(form.findViewById<View>(R.id.registration_register_button).isEnabled)
    }

    @Test
    fun theCaliforniaLinksOpenTheirPagesAndSwitchingOffAsksToConfirm() {
        TestBackend.signIn("Lou")
        // A California market whose customer holds the financial incentive (subscription 30, opted in).
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"isCCPAEnabled":true}}""")
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("SUBSCRIPTIONS_STATUS_MAP", hashMapOf("30" to true))
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        UserDriver.tap(row(more.window.decorView, "Profile")!!)
        val profile = UserDriver.nextActivity(more)!!
        UserDriver.tap(profile.findViewById(R.id.yourProfileMyMcDonaldButton))

        val links = profile.findViewById<TextView>(R.id.loyaltyPreferenceScreenOptOutSubTextDescription)
        tapPhrase(links, profile.getString(R.string.rewards_terms_and_conditions))
        val terms = shadowOf(profile).nextStartedActivity
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.component!!.className)
        assertEquals("http://localhost:8080/pages/rewards-terms", terms.getStringExtra("TERMS_LOYALTY_URL"))
        tapPhrase(links, profile.getString(R.string.notice_of_financial_incentive))
        assertEquals(TermsAndConditionsActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)

        val toggle = profile.findViewById<SwitchCompat>(R.id.loyaltyPreferenceScreenToggleSwitch)
        assertTrue(toggle.isChecked)
        UserDriver.tap(toggle)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("the opt-out half sheet", sheet.isShowing)
        UserDriver.tap(sheet.findViewById(R.id.loyaltyOptOutHalfSheetCancelButton))
        assertTrue("cancel turns the switch back on", toggle.isChecked)
    }

    /** A finger's tap on the phrase within the text (its first letters), through the window's root. */
    private fun tapPhrase(view: TextView, phrase: String) {
        UserDriver.idle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        UserDriver.idle()
        assertTrue("the text is shown", view.isShown)
        val offset = view.text.toString().indexOf(phrase) + 1
        assertTrue("\"$phrase\" is in \"${view.text}\"", offset > 0)
        val line = view.layout.getLineForOffset(offset)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.totalPaddingLeft + view.layout.getPrimaryHorizontal(offset)
        val y = at[1] + view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
        assertTrue("\"$phrase\" is outside the window", x < view.rootView.width && y < view.rootView.height)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        UserDriver.idle()
    }

    private fun error(activity: Activity, layout: Int): String? =
        activity.findViewById<McDTextInputLayout>(layout).error?.toString()

    /** The pager slides to the chosen tab's page over the next frames. */
    private fun settle(pager: ViewPager) {
        for (frame in 1..40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            pager.computeScroll()
        }
        UserDriver.idle()
    }

    private fun row(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var view: View = root
            while (!view.isClickable) view = view.parent as View
            return view
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private companion object {
        /** The bottom menu's More item. */
        const val MORE_TAB = 7
    }
}

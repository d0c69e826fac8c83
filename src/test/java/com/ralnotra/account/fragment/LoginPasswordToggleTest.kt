/*
 * Opens sign-in the same way the app does, through the account profile interactor's launch with
 * REGISTRATION_LANDING, then builds whatever activity that intent names and finds its
 * LoginFragment. The accessibility manager is switched on first so that the screen starts with a
 * screen reader running. After that, the password field's text decides whether the reveal toggle
 * is important for accessibility.
 */
package com.ralnotra.account.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in tab, opened as the app opens sign-in ("REGISTRATION_LANDING"): with a screen reader on,
 * the reveal-password toggle is hidden from it while the password is empty and shown once it has text.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordToggleTest {

    @Test
    fun theRevealToggleFollowsThePasswordText() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Enabled before launch so that the screen is built with accessibility already on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        DataSourceHelper.getAccountProfileInteractor().launch(
            "REGISTRATION_LANDING", Intent(), from, -1, AppCoreConstants.AnimationType.NONE)
        // Robolectric records the launched intent instead of starting it, and its component names
        // the activity to build.
        val started = shadowOf(from).nextStartedActivity
        // The class is loaded by name, so the test depends only on it being a FragmentActivity;
        // asSubclass throws if it is not.
        val activityClass = Class.forName(started.component!!.className).asSubclass(FragmentActivity::class.java)
        // Built from the started intent so that the activity receives the same extras it gets in
        // the app.
        val tabs = Robolectric.buildActivity(activityClass, started).setup().get()
        // Lets pending fragment transactions and posted work run before the fragments are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the tabs hold no LoginFragment or more than one.
        val login = tabs.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        val password = LoginFragment.getPasswordField(login)
        val toggle = LoginFragment.getPasswordToggleView(login)!!
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, toggle.importantForAccessibility)

        // setText changes the flag with no idle in between, so the toggle follows the text
        // synchronously.
        password.setText("Secret123")
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, toggle.importantForAccessibility)
        password.setText("")
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, toggle.importantForAccessibility)
    }
}

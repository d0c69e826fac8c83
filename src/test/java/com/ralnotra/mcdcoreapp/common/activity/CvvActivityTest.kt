/*
 * Robolectric tests of CvvActivity, which is built with Robolectric.buildActivity(...).setup()
 * after the application is set on ApplicationContext. The first test passes the reason in the
 * ERROR_MESSAGE extra and reads the EXTRA_CVV result. The other tests drive the activity's notice
 * methods and AppDialogUtilsExtended's loading indicators while advancing the main looper's clock
 * with idleFor, so timed dismissals and posted callbacks run at known moments. The closing-time
 * configuration that one test loads is removed in a finally block, so later tests do not see it.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The payment's security code screen: it shows why it asks and hands a full code back; its in-app
 * notice runs a tap's action only for the notice that set it, and a stop closes the indicator still shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CvvActivityTest {

    @Test
    fun showsTheReasonAndReturnsOnlyAFullCode() {
        // The context is set before the activity is built, the same way cvvScreen does it.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val intent = Intent(RuntimeEnvironment.getApplication(), CvvActivity::class.java)
            .putExtra("ERROR_MESSAGE", "Enter your card's code")
        val activity = Robolectric.buildActivity(CvvActivity::class.java, intent).setup().get()
        assertEquals("Enter your card's code", activity.findViewById<TextView>(R.id.cvv_error_message).text.toString())

        val input = activity.findViewById<EditText>(R.id.cvv_input)
        val continueButton = activity.findViewById<View>(R.id.cvv_continue)
        // Two digits: the click leaves the activity open and returns nothing.
        input.setText("12")
        continueButton.performClick()
        assertFalse(activity.isFinishing)

        // Three digits: the activity finishes with RESULT_OK and hands the code back under
        // EXTRA_CVV.
        input.setText("123")
        continueButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("123", shadowOf(activity).resultIntent.getStringExtra(CvvActivity.EXTRA_CVV))
    }

    @Test
    fun aLocationNoticeThatClosedByItselfLeavesNoActionForTheNextNotice() {
        val activity = cvvScreen()
        var settingsOpened = 0
        // Counts how many times the location notice's settings action runs.
        activity.showLocationErrorNotification("Turn on location", { settingsOpened++ }, AlertType.WARNING)
        // Ten seconds of main-looper time pass with no tap, so the location notice can close on
        // its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        activity.showErrorNotification("Something went wrong", false, true, AlertType.ERROR)
        // Tapping the new error notice must not run the earlier notice's settings action, so the
        // count stays at 0.
        UserDriver.tap(activity.findViewById<ViewGroup>(R.id.notification_container).getChildAt(0))
        assertEquals(0, settingsOpened)
    }

    @Test
    fun aBottomSheetNoticeStaysForTheConfiguredClosingTime() {
        val activity = cvvScreen()
        val layout = RelativeLayout(activity)
        // A full-size layout added over the content, used to host the bottom sheet notice.
        activity.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        var dismissed = 0
        // Closing time of 20000 ms. At 10 s the sheet is still alive and not dismissed. After 15 s
        // more (25 s in total, past 20 s), it has been dismissed exactly once.
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"notificationClosingTime": 20000}}""")
        try {
            activity.showBottomsheetErrorNotifiation("Check your details", activity, layout,
                object : IBottomSheetNotificationDismiss {
                    override fun onNotificationDismiss() {
                        dismissed++
                    }
                }, AlertType.WARNING)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(0, dismissed)
            assertTrue(activity.isBottomSheetNotificationAlive)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            assertEquals(1, dismissed)
        } finally {
            // Removed even if an assertion fails, so the 20 s value does not carry over into other
            // tests that use the shared configuration.
            AppConfigurationManager.getInstance().removeConfig("user_interface.notificationClosingTime")
        }
    }

    @Test
    fun aBlockingIndicatorClosesAfterALaterOneWasCancelledWithBack() {
        val activity = cvvScreen()
        // The first indicator is shown without the extra flag and is kept as the blocking one.
        AppDialogUtilsExtended.startActivityIndicator(activity, "Loading")
        val blocking = ShadowDialog.getLatestDialog()
        // The second indicator passes true and is then cancelled with back; the stop call that
        // follows must still close the first indicator.
        AppDialogUtilsExtended.startActivityIndicator(activity, "Checking", true)
        ShadowDialog.getLatestDialog().onBackPressed()
        // Lets the work posted by the cancel run before stopActivityIndicator is called.
        UserDriver.idle()
        AppDialogUtilsExtended.stopActivityIndicator()
        UserDriver.idle()
        assertFalse(blocking.isShowing)
    }

    /**
     * Builds a CvvActivity with no extras, after setting the application context.
     */
    private fun cvvScreen(): CvvActivity {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val intent = Intent(RuntimeEnvironment.getApplication(), CvvActivity::class.java)
        return Robolectric.buildActivity(CvvActivity::class.java, intent).setup().get()
    }
}

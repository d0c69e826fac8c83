/*
 * Renders NotificationPreferenceFragmentUI in a Robolectric ComponentActivity through ComposeHost
 * and drives a NotificationPreferenceViewModel built from hand-written collaborators. Those
 * collaborators feed shared test fields: pushEnabled decides what the push-settings check reports,
 * trackBeacon records tags in beacons, and getAndUpdateProfile only counts calls in
 * profileRefreshes. Each test sets up an activity, composes the screen with the shared model, then
 * reads visible texts, clicks, or pauses and resumes the activity. It then asserts on those fields
 * and on the model's eventDataSource. JUnit builds a new test instance for each test method, so
 * both counters and the model start fresh every time.
 */
package com.ralnotra.account.view

import androidx.activity.ComponentActivity
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.foodpreferences.PreferencesPresenterImpl
import com.ralnotra.account.usecase.AccountDatasourceUsecase
import com.ralnotra.account.viewmodels.NotificationPreferenceViewModel
import com.ralnotra.account.viewmodels.protocol.NotificationPreferenceViewModelInterface.NotificationPreferenceEvent
import com.ralnotra.components.ComposeHost
import com.ralnotra.mcdcoreapp.analytics.protocols.AnalyticsHelperCommunicationPreferenceInterface
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.protocols.CommunicationPreferencesCoreUtilsProtocol
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsMock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push notification preference screen: banner while push is off, profile refresh on resume, the settings button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationPreferenceScreenTest {

    /**
     * Starts false so the screen first shows the enable banner; a test flips it before a resume to
     * change what the next check reports.
     */
    private var pushEnabled = false
    /**
     * Gets the tag argument of each trackBeacon call, in call order; the type, label and beacon id
     * are dropped.
     */
    private val beacons = mutableListOf<String?>()
    /**
     * Bumped by getAndUpdateProfile, which never calls onSuccess or onError, so this count is the
     * only trace a refresh leaves.
     */
    private var profileRefreshes = 0

    private val model = NotificationPreferenceViewModel(
        pushNotificationUtility = object : CommunicationPreferencesCoreUtilsProtocol {
            // The expression body reads pushEnabled at call time, not when the model is built, so
            // later writes to the field are seen.
            override fun isPushNotificationSettingsEnabled() = pushEnabled
        },
        iPerfAnalyticsInteractor = PerfAnalyticsMock(),
        mAnalyticsHelper = object : AnalyticsHelperCommunicationPreferenceInterface {
            override fun updateCustomerPreferences(customerProfile: com.ralnotra.androidsdk.account.network.model.CustomerProfile?, authStatus: String?) {}
            // Only the tag is kept, so beacon assertions compare a list of tags.
            override fun trackBeacon(tag: String?, type: String?, eventLabel: String?, beaconId: String?) { beacons.add(tag) }
        },
        accountDatasourceUsecase = object : AccountDatasourceUsecase {
            // Ignores every argument and only counts the call; no profile ever comes back to the
            // model.
            override fun getAndUpdateProfile(
                accountDataSource: com.ralnotra.account.datasource.AccountDataSource,
                mPreferencesPresenter: com.ralnotra.account.foodpreferences.PreferencesPresenter,
                appConfiguration: com.ralnotra.common.interactor.AppConfiguration,
                pushNotificationUtility: CommunicationPreferencesCoreUtilsProtocol,
                successMessage: String?,
                scheduler: io.reactivex.Scheduler,
                accountHelper: com.ralnotra.account.util.AccountHelperInterface,
                filters: Array<String?>?,
                onSuccess: (com.ralnotra.androidsdk.account.network.model.CustomerProfile, String?) -> Unit,
                onError: (com.ralnotra.androidsdk.core.McDException) -> Unit
            ) { profileRefreshes++ }
        },
        mPreferencesPresenter = PreferencesPresenterImpl(),
        accountDataSource = AccountDataSourceConnector(),
        appConfiguration = AppConfigurationManager.getConfiguration()
    )

    @Test
    fun theScreenShowsTheStepsAndTheButtonSendsTheChangeEvent() {
        // setup() takes the activity through create, start and resume, so the screen is composed
        // in a resumed activity.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val host = ComposeHost(controller.get()) { NotificationPreferenceFragmentUI(model) }
        val res = controller.get().resources
        val texts = host.texts()

        assertTrue(texts.contains(res.getString(R.string.account_push_notification_enable_message)))
        assertTrue(texts.contains(res.getString(R.string.account_push_notification_step2)))
        // The step number appears as its own text node, so it can be matched on its own.
        assertTrue(texts.contains("2."))
        // Setting up and showing the screen caused exactly one profile refresh.
        assertEquals(1, profileRefreshes)

        // The button is found by its resource text, so a change to that string resource moves the
        // lookup with it.
        host.click(host.withText(res.getString(R.string.account_push_notification_change_settings)))

        // The click sends a beacon tagged with this literal label, not the resource text.
        assertEquals(listOf<String?>("Change My Settings"), beacons)
        // The click also publishes ChangePreferenceClicked as the latest event for the host
        // fragment to act on.
        assertTrue(model.eventDataSource.value is NotificationPreferenceEvent.ChangePreferenceClicked)
    }

    @Test
    fun theBannerGoesOnceThePushSettingIsOnAtResume() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val host = ComposeHost(controller.get()) { NotificationPreferenceFragmentUI(model) }
        val banner = controller.get().getString(R.string.account_push_notification_enable_message)
        assertTrue(host.texts().contains(banner))

        // Changed before the resume so that the check made during resume sees push as enabled.
        pushEnabled = true
        // Pausing and resuming runs the resume path a second time.
        controller.pause().resume()
        // Texts are read only after idle, so they reflect the resume rather than the earlier
        // frame.
        host.idle()

        assertFalse(host.texts().contains(banner))
        // The first refresh came from the initial setup, the second from this resume.
        assertEquals(2, profileRefreshes)
    }
}

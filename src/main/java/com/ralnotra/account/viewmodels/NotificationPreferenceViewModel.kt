/*
 * Backs a screen that tells the user push notifications are off and how to turn them on in device
 * settings. It exposes fixed text, banner, step list and button items, whose resource ids and
 * Compose test tags the UI renders. Two StateFlows carry live state: one says whether the banner
 * shows and is recomputed from the push settings check at construction and on every resume, and
 * the other carries one-off events from the button. Lifecycle calls must come in order:
 * onCreateView starts two performance traces under the screen name, onStart ends the display
 * trace, and onResume ends the interaction trace and refreshes the customer profile.
 */
package com.ralnotra.account.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSource
import com.ralnotra.account.foodpreferences.PreferencesPresenter
import com.ralnotra.account.usecase.AccountDatasourceUsecase
import com.ralnotra.account.util.AccountHelperV2
import com.ralnotra.account.viewmodels.model.BannerDisplayItem
import com.ralnotra.account.viewmodels.model.ButtonDisplayItem
import com.ralnotra.account.viewmodels.model.NumberedListItem
import com.ralnotra.account.viewmodels.model.TextDisplayItem
import com.ralnotra.account.viewmodels.protocol.NotificationPreferenceViewModelInterface
import com.ralnotra.account.viewmodels.protocol.NotificationPreferenceViewModelInterface.NotificationPreferenceEvent
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.analytics.protocols.AnalyticsHelperCommunicationPreferenceInterface
import com.ralnotra.mcdcoreapp.common.util.protocols.CommunicationPreferencesCoreUtilsProtocol
import com.ralnotra.mcdcoreapp.performanalytics.IPerfAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationPreferenceViewModel(
    val pushNotificationUtility: CommunicationPreferencesCoreUtilsProtocol,
    val iPerfAnalyticsInteractor: IPerfAnalytics,
    val mAnalyticsHelper: AnalyticsHelperCommunicationPreferenceInterface,
    val accountDatasourceUsecase: AccountDatasourceUsecase,
    val mPreferencesPresenter: PreferencesPresenter,
    val accountDataSource: AccountDataSource,
    val appConfiguration: AppConfiguration,
    override var isEmailPreferencesFooterVisible: Boolean = false,
    override var isEmailInfoTextEnabled: Boolean = false,
    override var isMobileOrderingSupported: Boolean = true
) : ViewModel(), NotificationPreferenceViewModelInterface {

    private val packageLabel = "package"

    /**
     * Starts at DefaultEvent. A StateFlow hands its current value to each new collector, so
     * whatever event is held here is the first thing a newly attached screen sees.
     */
    private val _eventDataSource =
        MutableStateFlow<NotificationPreferenceEvent>(NotificationPreferenceEvent.DefaultEvent)

    override val eventDataSource: StateFlow<NotificationPreferenceEvent>
        get() = _eventDataSource

    override var navigationTitle: TextDisplayItem = TextDisplayItem(
        R.string.account_push_notification,
        "notificationPreferencesHeadingLabel".toComposeIdTag(),
        R.string.account_push_notification
    )

    override var bannerDisplayItem: BannerDisplayItem? = BannerDisplayItem(
        "BannerLink",
        R.string.account_push_notification_enable_message,
        "notificationPreferencesPushNotificationEnabledLabel".toComposeIdTag()
    )

    override var header: TextDisplayItem = TextDisplayItem(
        R.string.account_push_notification_heading,
        "notificationPreferencesSubHeadingLabel".toComposeIdTag(),
        R.string.account_push_notification_heading
    )

    override var paragraph: TextDisplayItem = TextDisplayItem(
        R.string.account_push_notification_paragraph,
        "notificationPreferencesChangeDeviceSettingsFollowStepsLabel".toComposeIdTag(),
        R.string.account_push_notification_paragraph
    )

    override var numberedListItems: List<NumberedListItem> = listOf(
        NumberedListItem(
            1,
            R.string.account_push_notification_step1,
            "notificationPreferencesSettingsStepOneLabel".toComposeIdTag(),
            R.string.account_push_notification_step1
        ),
        NumberedListItem(
            2,
            R.string.account_push_notification_step2,
            "notificationPreferencesSettingsStepTwoLabel".toComposeIdTag(),
            R.string.account_push_notification_step2
        )
    )

    /**
     * Clicking logs an analytics beacon and then publishes ChangePreferenceClicked for the screen
     * to act on.
     */
    override var actionButton: ButtonDisplayItem = ButtonDisplayItem(
        R.string.account_push_notification_change_settings,
        "notificationPreferencesChangeMySettingsButton".toComposeIdTag(),
        R.string.account_push_notification_change_settings,
        {

            mAnalyticsHelper.trackBeacon("Change My Settings", "", "Accounts > Profile", "164")

            // The click time in epoch milliseconds goes into the event so that two clicks carry
            // different field values, because a StateFlow drops an emitted value that equals the
            // one it already holds.
            val event =
                NotificationPreferenceEvent.ChangePreferenceClicked(Date().time)

            // emit is a suspend function, so it runs in viewModelScope, which is cancelled once
            // the ViewModel is cleared.
            viewModelScope.launch {
                _eventDataSource.emit(event)
            }
        }
    )

    /**
     * True when push notification settings are disabled; this is only the reading taken at
     * construction, and onResume refreshes it.
     */
    private val _isBannerVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(!pushNotificationUtility.isPushNotificationSettingsEnabled())

    override val isBannerVisible: StateFlow<Boolean> = _isBannerVisible.asStateFlow()

    // Starts the screen's performance traces
    override fun onCreateView() {
        // The two trace names listed here are the ones onStart and onResume later stop, one each,
        // under the same screen name.
        iPerfAnalyticsInteractor.startTraces(
            "Notification Communication Screen",
            listOf("firstMeaningfulDisplay", "firstMeaningfulInteraction"),
            true
        )
    }

    override fun onStart() {
        iPerfAnalyticsInteractor.stopTrace(
            "Notification Communication Screen",
            "firstMeaningfulDisplay"
        )
    }

    override fun onResume() {

        // Rereads the setting each time the screen resumes, so the banner hides once the user has
        // turned notifications on in device settings and come back.
        viewModelScope.launch {
            _isBannerVisible.emit(!pushNotificationUtility.isPushNotificationSettingsEnabled())
        }

        iPerfAnalyticsInteractor.stopTrace(
            "Notification Communication Screen",
            "firstMeaningfulInteraction"
        )

        // Fetches and updates the profile with results delivered on the Android main thread. Both
        // callbacks only log, so success or failure leaves this ViewModel's state unchanged.
        accountDatasourceUsecase.getAndUpdateProfile(
            accountDataSource,
            mPreferencesPresenter,
            appConfiguration,
            pushNotificationUtility,
            "",
            AndroidSchedulers.mainThread(),
            AccountHelperV2,
            null,
            { customerProfile: CustomerProfile, sMessage: String? ->
                McDLog.debug("Update PROFILE SUCCESS! $customerProfile")
            },
            { mcdException: McDException ->
                McDLog.debug("UPDATE PROFILE FAIL! " + mcdException.genericMessage)
            }
        )
    }

    override fun onDestroyView() {
        // Resets the held event so that a ChangePreferenceClicked is not handed again to the view
        // when it is recreated and starts collecting anew.
        viewModelScope.launch {
            _eventDataSource.emit(NotificationPreferenceEvent.DefaultEvent)
        }
    }

    /**
     * Formats this string as an id tag for JetPack Compose components
     */
    private fun String.toComposeIdTag(): String {
        // Spaces are removed after the prefix is added, so "my Label" becomes
        // com.ralnotra.app.qa:id/myLabel.
        return String.format("com.ralnotra.app.qa:id/%s", this).replace(" ", "")
    }
}

package com.ralnotra.account.viewmodels.protocol

/**
 * Interface for NotificationPreference
 */
interface NotificationPreferenceViewModelInterface {

    sealed class NotificationPreferenceEvent {

        object DefaultEvent : NotificationPreferenceEvent()

        /**
         * Raised with the timeId of the preference to change.
         */
        data class ChangePreferenceClicked(val timeId: Long) : NotificationPreferenceEvent()
    }

}

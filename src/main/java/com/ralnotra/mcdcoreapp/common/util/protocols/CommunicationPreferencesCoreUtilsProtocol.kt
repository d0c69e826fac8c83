package com.ralnotra.mcdcoreapp.common.util.protocols

/** Tells the communication preferences whether the device lets the app send push notifications. */
interface CommunicationPreferencesCoreUtilsProtocol {
    fun isPushNotificationSettingsEnabled(): Boolean
}

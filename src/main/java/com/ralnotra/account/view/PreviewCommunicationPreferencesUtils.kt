/*
 * Reports push notification settings as enabled wherever this protocol is needed.
 */
package com.ralnotra.account.view

import com.ralnotra.mcdcoreapp.common.util.protocols.CommunicationPreferencesCoreUtilsProtocol

class PreviewCommunicationPreferencesUtils : CommunicationPreferencesCoreUtilsProtocol {
    override fun isPushNotificationSettingsEnabled(): Boolean = pushSettingsEnabled(this)
    companion object {
        // The argument is never read, and the result is always true.
        private fun pushSettingsEnabled(utils: PreviewCommunicationPreferencesUtils): Boolean = true
    }
}

/*
 * Test double for the communication-preference interface that keeps every trackBeacon call as a
 * TrackedBeaconEvent in trackedEvents, in call order, so a caller can check which beacons were
 * sent.
 */
package com.ralnotra.mcdcoreapp.analytics

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.analytics.protocols.AnalyticsHelperCommunicationPreferenceInterface

class AnalyticsHelperMock : AnalyticsHelperCommunicationPreferenceInterface {
    var trackedEvents = mutableListOf<TrackedBeaconEvent>()

    override fun trackBeacon(tag: String?, type: String?, eventLabel: String?, beaconId: String?) {
        trackedEvents.add(TrackedBeaconEvent(tag, type, eventLabel, beaconId))
    }

    override fun updateCustomerPreferences(customerProfile: CustomerProfile?, authStatus: String?) {
        TODO("Not yet implemented")
    }
}

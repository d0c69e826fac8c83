/*
 * Declares the two analytics calls, customer preference updates and beacon tracking, that
 * AnalyticsHelperMock implements; every parameter is nullable.
 */
package com.ralnotra.mcdcoreapp.analytics.protocols

import com.ralnotra.androidsdk.account.network.model.CustomerProfile

interface AnalyticsHelperCommunicationPreferenceInterface {

    fun updateCustomerPreferences(customerProfile: CustomerProfile?, authStatus: String?)

    fun trackBeacon(tag: String?, type: String?, eventLabel: String?, beaconId: String?)
}

/*
 * Holds the four trackBeacon arguments of one call, and as a data class it is compared by value.
 */
package com.ralnotra.mcdcoreapp.analytics

data class TrackedBeaconEvent(val tag: String?, val type: String?, val eventLabel: String?, val beaconId: String?)

package com.ralnotra.mcdcoreapp.order.foundationalcheckin.model

/**
 * How the stores around a checked-out check-in order are watched: the radius of the store clusters
 * (metres), the distance that counts as arriving at a store (metres), the wait before an arrival is
 * announced (seconds), how long after the order the watching ends (minutes), and how often the
 * location is asked for at each distance from the nearest store.
 */
class FoundationalCheckInConfiguration(
    var trackedStoresBoundaryRadius: Double? = null,
    var proximityDistance: Double? = null,
    var delayInNotification: Double? = null,
    var checkInTrackingTimeOut: Double? = null,
    var trackingInterval: List<FoundationalCheckInTrackingInterval> = emptyList()
) {

    /**
     * One distance band (distanceTo..distanceFrom metres from the nearest store, distanceFrom -1 for
     * no upper bound): the location is asked for again after intervalOff seconds with the accuracy
     * gpsAccuracyDesired (HIGH, BALANCED, LOW or NO_POWER).
     */
    class FoundationalCheckInTrackingInterval(
        var gpsAccuracyDesired: String = "HIGH",
        var intervalOff: Double = 0.0,
        var distanceFrom: Double = -1.0,
        var distanceTo: Double = 0.0
    )
}

// Stand-in for the Island Time library (io.islandtime, not served): a plain time of day that lets
// the app's code run. Written in Kotlin because the app calls its constructor with named arguments.
package io.islandtime

/** A time of day. The constructor rejects out-of-range values. */
class Time(
    val hour: Int,
    val minute: Int,
    val second: Int,
    val nanosecond: Int
) {

    init {
        require(hour in 0..23) { "hour out of range: $hour" }
        require(minute in 0..59) { "minute out of range: $minute" }
        require(second in 0..59) { "second out of range: $second" }
        require(nanosecond in 0..999_999_999) { "nanosecond out of range: $nanosecond" }
    }

    override fun equals(other: Any?): Boolean =
        other is Time && hour == other.hour && minute == other.minute &&
            second == other.second && nanosecond == other.nanosecond

    override fun hashCode(): Int = ((hour * 60 + minute) * 60 + second) * 31 + nanosecond

    /** "HH:MM:SS", with ".nnnnnnnnn" added when there is a fraction of a second. */
    override fun toString(): String {
        val base = "%02d:%02d:%02d".format(hour, minute, second)
        return if (nanosecond == 0) base else base + ".%09d".format(nanosecond)
    }
}

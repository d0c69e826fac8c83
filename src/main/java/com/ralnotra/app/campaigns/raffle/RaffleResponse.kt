package com.ralnotra.app.campaigns.raffle

import android.text.format.DateUtils
import com.google.gson.JsonElement
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Response model that represents raffle response
 */
open class RaffleResponse {

    // Errors
    @JvmField
    var errors: JsonElement? = null

    // Success flag
    @JvmField
    var success: String? = null

    // Raffle id
    @JvmField
    var id: String? = null

    // Raffle participations user made
    @JvmField
    var participations: List<String>? = null

    /**
     * Function to determine whether the user is already participating to the raffle and disallow participation for that raffle
     *
     * @return true if participating already
     */
    fun isAlreadyParticipating(allowMultiDaySubmissions: Boolean): Boolean {
        if (allowMultiDaySubmissions) {
            if (!AppCoreUtils.isEmpty(participations)) {
                // A malformed or null entry ends the scan and yields false, even if a later entry
                // is from today.
                try {
                    // Parsing uses the default locale and time zone, so "today" is judged by the
                    // device's clock; each entry must match day.month.year hours:minutes.
                    val format = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
                    for (participation in participations!!) {
                        if (DateUtils.isToday(format.parse(participation).time)) {
                            return true
                        }
                    }
                } catch (e: ParseException) {
                    PerfAnalyticsInteractor.getInstance().recordError(e, null)
                } catch (e: NullPointerException) {
                    PerfAnalyticsInteractor.getInstance().recordError(e, null)
                }

            }
            return false
        }
        // Without multi-day submissions, any recorded participation counts, whatever its date.
        return !AppCoreUtils.isEmpty(participations)
    }

    /**
     * Function to be used to determine if the request was successful or not
     *
     * @return true if success
     */
    fun wasSuccessful(): Boolean {
        // Case-sensitive match on "ok" or "true"; null or any other value counts as failure.
        return "ok" == success || "true" == success
    }

    override fun toString(): String {
        return "RaffleResponse{" +
                "errors=" + errors +
                ", success='" + success + '\''.toString() +
                ", id='" + id + '\''.toString() +
                ", participations=" + participations +
                '}'.toString()
    }

    companion object {

        // Format of the participation dates
        private const val DATE_FORMAT = "dd.MM.yyyy HH:mm"
    }
}

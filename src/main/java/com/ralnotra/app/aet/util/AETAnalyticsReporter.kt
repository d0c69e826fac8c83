package com.ralnotra.app.aet.util

import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.json.JSONObject

/**
 * Reports the analytics events of an AET campaign: a screen or button names a key of the
 * campaign's analytics.json, whose entry (its attributes) is reported under that key.
 */
class AETAnalyticsReporter(private val analyticsJson: JSONObject?) {

    /** Reports the entry under the key; a missing key or entry reports nothing. */
    fun report(key: String?) {
        val entry = key?.let { analyticsJson?.optJSONObject(it) } ?: return
        val attributes = HashMap<String, Any?>()
        for (name in entry.keys()) {
            attributes[name] = entry.opt(name)
        }
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("AET:$key", attributes)
    }

    /** Reports the campaign's user entry ("user"), the attributes that go with the user. */
    fun setUserAnalytics() {
        report(USER_KEY)
    }

    companion object {
        private const val USER_KEY = "user"
    }
}

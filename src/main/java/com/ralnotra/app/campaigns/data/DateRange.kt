/*
 * Holds an optional start and end time, with no ordering between them enforced.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable
import java.util.Date

class DateRange : Serializable {
    var startTime: Date? = null

    var endTime: Date? = null
}

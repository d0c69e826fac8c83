/*
 * Shows or hides a validity overlay on a bonus view. A valid bonus hides the overlay. An expired
 * one shows only the expired text. One that is not yet valid shows a "valid from" text plus its
 * date. The overlay passed in must contain the validDateLabel and validDate text views.
 */
package com.ralnotra.app.bonus.ui

import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class ValidityOverlayUtil() {
    companion object {
        /**
         * One formatter is shared by every call; the SHORT German style prints a numeric day,
         * month and year separated by dots.
         */
        private val validDateDisplayFormat =
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMAN)

        @JvmStatic
        fun setValid(overlay: View) {
            overlay.visibility = View.GONE
        }

        @JvmStatic
        fun setValidityToLate(overlay: View) {
            overlay.visibility = View.VISIBLE
            val label = overlay.findViewById<TextView>(R.id.validDateLabel)
            val date = overlay.findViewById<TextView>(R.id.validDate)
            label.visibility = View.VISIBLE
            // The date view is hidden so that only the expired text shows, even if an earlier call
            // had shown a date.
            date.visibility = View.GONE
            label.setText(R.string.bonus_expired)
        }

        @JvmStatic
        fun setValidityToEarly(overlay: View, validityDate: Date) {
            overlay.visibility = View.VISIBLE
            val label = overlay.findViewById<TextView>(R.id.validDateLabel)
            val date = overlay.findViewById<TextView>(R.id.validDate)
            label.visibility = View.VISIBLE
            date.visibility = View.VISIBLE
            val validityDateString = validDateDisplayFormat.format(validityDate)
            label.text = overlay.context.getString(R.string.bonus_valid_from)
            date.text = validityDateString
        }
    }
}

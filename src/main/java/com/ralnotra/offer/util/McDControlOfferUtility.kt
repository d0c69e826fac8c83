package com.ralnotra.offer.util

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * Control offers of the offer management platform (OMP). An offer's long description may end with a
 * control string "[[key=value,value;key=value]]" (e.g. "[[propid=301;control=true]]"): an offer
 * that has one is segmented (shown to a chosen group of users); one marked control=true belongs to
 * the control group and is never shown. The control string is kept out of the texts users read.
 */
object McDControlOfferUtility {

    private const val CONTROL_START = "[["
    private const val CONTROL_END = "]]"

    /** The control string of a description (without its brackets), or "" when it has none. */
    @JvmStatic
    fun getControlString(description: String?): String {
        if (description == null) {
            return ""
        }
        val start = description.indexOf(CONTROL_START)
        val end = description.indexOf(CONTROL_END, start + CONTROL_START.length)
        return if (start < 0 || end < 0) "" else description.substring(start + CONTROL_START.length, end).trim()
    }

    /** "propid=301;channel=app,kiosk" -> {propid=[301], channel=[app, kiosk]} (keys in lower case). */
    @JvmStatic
    fun createDictionaryFromSchemaString(controlString: String): HashMap<String, List<String>> {
        val dictionary = HashMap<String, List<String>>()
        for (entry in controlString.split(';')) {
            val separator = entry.indexOf('=')
            if (separator <= 0) {
                continue
            }
            val key = entry.substring(0, separator).trim().lowercase()
            dictionary[key] = entry.substring(separator + 1).split(',').map { it.trim() }.filter { it.isNotEmpty() }
        }
        return dictionary
    }

    /** The description without its control string. */
    @JvmStatic
    fun stripOMPControlString(description: String?): String? {
        if (description == null) {
            return null
        }
        val start = description.indexOf(CONTROL_START)
        val end = description.indexOf(CONTROL_END, start + CONTROL_START.length)
        return if (start < 0 || end < 0) description else (description.substring(0, start) + description.substring(end + CONTROL_END.length)).trim()
    }

    private fun isControlOffer(deal: Deal): Boolean {
        val controlString = getControlString(deal.longDescription)
        return controlString.isNotEmpty() &&
            createDictionaryFromSchemaString(controlString)["control"]?.any { it.equals("true", ignoreCase = true) } == true
    }

    /** Takes the control-group offers out of the list (the list must be mutable). */
    @JvmStatic
    fun filterOffersWithControlOffer(offers: List<Deal>?) {
        (offers as? MutableList<Deal>)?.removeAll { isControlOffer(it) }
    }

    /** How many of the offers are segmented (carry a control string). */
    @JvmStatic
    fun getSegmentedOfferCountForAnalytics(offers: List<Deal>?): Int =
        offers?.count { getControlString(it.longDescription).isNotEmpty() } ?: 0

    /** Colours the indicator and the text with a colour such as "#FFBC0D"; a colour that does not parse changes nothing. */
    @JvmStatic
    fun setIndividualColor(view: View, textView: McDTextView, color: String) {
        val parsed = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return
        }
        view.setBackgroundColor(parsed)
        textView.setTextColor(parsed)
    }

    /** Reports that the offer was shown at the given position, with its proposition id. */
    @JvmStatic
    fun setOfferImpression(deal: Deal, adapterPosition: Int, context: Context) {
        val analytics = AnalyticsHelper.getInstance()
        analytics.setDataLayerValue("offers.name", deal.name)
        analytics.setDataLayerValue("offers.id", deal.offerId)
        analytics.setDataLayerValue("offers.propId", deal.offerPropositionId)
        analytics.setDataLayerValue("offers.position", adapterPosition)
        analytics.setDataLayerValue("offers.segmented", getControlString(deal.longDescription).isNotEmpty())
    }
}

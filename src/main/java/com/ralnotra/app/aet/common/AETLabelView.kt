package com.ralnotra.app.aet.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralnotra.app.aet.models.CustomTextModel
import com.ralnotra.app.aet.util.AETStringFormatter
import org.json.JSONObject

/**
 * A text of an AET screen, set from a label of the campaign's JSON resolved against its strings file.
 */
class AETLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setLabel(label: ArrayList<CustomTextModel>?, stringsJson: JSONObject?) {
        text = AETStringFormatter.format(label, stringsJson, context, textSize.toInt())
        contentDescription = label?.firstOrNull()?.accessibilityCopy?.let { AETStringFormatter.checkStringsJSON(it, stringsJson) ?: it }
    }

    fun bindLabel(label: ArrayList<CustomTextModel>?, stringsJson: JSONObject?) {
        setLabel(label, stringsJson)
    }

    /**
     * The label with the value in place of its "%s" (a label without one shows the value after it),
     * such as a percentage.
     */
    fun setLabelWithValue(label: ArrayList<CustomTextModel>?, value: String) {
        val formatted = AETStringFormatter.format(label, null, context, textSize.toInt())?.toString().orEmpty()
        text = if (formatted.contains("%s")) formatted.replace("%s", value) else formatted + value
    }
}

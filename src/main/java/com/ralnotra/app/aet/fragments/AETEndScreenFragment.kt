/*
 * The screen that ends a campaign, added over the campaign screen by AETBaseActivity.goToEndScreen:
 * its heading and subheading, and its links, each opening its deep link in place of the campaign.
 */
package com.ralnotra.app.aet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.aet.activities.AETBaseActivity
import com.ralnotra.app.aet.models.AETEndScreenModel
import com.ralnotra.app.aet.models.CustomTextModel
import com.ralnotra.app.aet.util.AETStringFormatter
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import org.json.JSONException
import org.json.JSONObject

class AETEndScreenFragment : McDBaseFragment() {

    /** A screen that shows the end screen over itself. */
    interface EndScreenListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_aet_end_screen, container, false)
        // Arguments are read by key. Without them, endScreen is null and every text and link below
        // gets null labels and targets, so both links are hidden.
        val endScreen = arguments?.getSerializable("AET_END_SCREEN_KEY") as AETEndScreenModel?
        val stringsJson = try {
            // A missing strings argument becomes an empty string, which JSONObject rejects with
            // JSONException. So stringsJson ends up null then, just as it does for malformed JSON.
            JSONObject(arguments?.getString("AET_STRINGS_JSON") ?: "")
        } catch (e: JSONException) {
            null
        }
        bindText(view.findViewById(R.id.aet_end_heading), endScreen?.heading, stringsJson)
        bindText(view.findViewById(R.id.aet_end_subheading), endScreen?.subheading, stringsJson)
        bindLink(view.findViewById(R.id.aet_end_primary_link), endScreen?.primaryLinkLabel, endScreen?.primaryLinkTarget, stringsJson)
        bindLink(view.findViewById(R.id.aet_end_secondary_link), endScreen?.secondaryLinkLabel, endScreen?.secondaryLinkTarget, stringsJson)
        return view
    }

    private fun bindText(textView: TextView, text: ArrayList<CustomTextModel>?, stringsJson: JSONObject?) {
        val formatted = AETStringFormatter.format(text, stringsJson, textView.context, textView.textSize.toInt())
        textView.text = formatted
        // A text that formats to null or empty is hidden, so a missing heading or subheading
        // leaves no blank row.
        textView.visibility = if (formatted.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindLink(link: TextView, label: ArrayList<CustomTextModel>?, target: String?, stringsJson: JSONObject?) {
        bindText(link, label, stringsJson)
        // bindText runs first and may make the link visible; a missing target then hides it
        // whatever its label. A link shows only with both a non-empty label and a target.
        if (target.isNullOrEmpty()) {
            link.visibility = View.GONE
            return
        }
        // The listener captures target. When the fragment is detached, activity is null and the
        // tap does nothing. true is passed as the third argument, where AETButtonView passes
        // false.
        link.setOnClickListener {
            (activity as AETBaseActivity?)?.startNewActivity(activity, target, true)
        }
    }
}

/*
 * A clickable span that, on tap, finds the link whose text matches the tapped text, ignoring case,
 * and routes it by URL scheme. Overlay links open an overlay by name, browser links open an
 * external browser, and any other URL goes to the fragment's launcher. Only the first matching
 * link is handled, and a click is tracked only when analytics were supplied. Underlining is turned
 * off when the span is drawn.
 */
package com.ralnotra.app.campaigns.data

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.fragments.CampaignFragment

class CampaignTextClickableSpan internal constructor(private val links: List<LinkInText>?, private val campaignFragment: CampaignFragment?, private val campaignAnalytics: CampaignAnalytics?) : ClickableSpan() {

    override fun onClick(view: View) {
        val text = (view as TextView).text as Spanned
        // The tapped words come from this span's own start and end, so the span must sit in
        // Spanned text inside a TextView.
        val clickedSpan = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString()
        for (i in links!!.indices) {
            if (links[i].text.equals(clickedSpan, true)) {
                if (links[i].url.contains("overlay://")) {
                    val overlayParts = links[i].url.split("://".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    campaignFragment!!.overlayOpener.open(overlayParts[1])
                } else if (links[i].url.contains("browser://")) {
                    val updatedUrl = links[i].url.replace("browser://", "")
                    val urlLauched = CampaignText.openBrowserUrl(campaignFragment!!.hostingActivity, updatedUrl)
                    // Retry with an https scheme when a bare "www." address could not be opened.
                    if (!urlLauched && updatedUrl.startsWith("www."))
                        CampaignText.openBrowserUrl(campaignFragment.hostingActivity, "https://$updatedUrl")
                } else {
                    campaignFragment!!.launchUrl(links[i].url)
                }
                if (campaignAnalytics != null) {
                    // Tracking goes through the adapter's analytics; the campaignAnalytics field
                    // only decides whether to track.
                    campaignFragment!!.adapter.campaignAnalytics.trackClick(clickedSpan, links[i].url)
                }
                break
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

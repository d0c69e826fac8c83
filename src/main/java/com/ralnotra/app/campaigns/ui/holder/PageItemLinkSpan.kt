/*
 * Clickable span that, on tap, reads back the exact text it covers and looks for an entry in the
 * link list whose text matches it, ignoring case. The first match either opens an in-app overlay
 * or launches its URL through the fragment, and the click is then reported to the holder.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ralnotra.app.campaigns.data.LinkInText
import com.ralnotra.app.fragments.CampaignFragment

class PageItemLinkSpan(private val holder : PageItemViewHolder<*, *>, private val linkInTextList : List<LinkInText>, private val campaignFragment : CampaignFragment) : ClickableSpan() {

    override fun onClick(view : View) {
        // The span is expected to sit in a TextView whose text is Spanned, since both casts throw
        // otherwise.
        val linkText : String = (view as TextView).text.let { text ->
            (text as Spanned).let { spanned ->
                spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this)).toString()
            }
        }

        for (linkInText in linkInTextList) {
            if (linkInText.text.equals(linkText, true)) {
                // Overlay links open the in-app overlay named by the part after "://"
                if (linkInText.url.substringBefore("://", "").contains("overlay")) {
                    val prefixSplit : List<String> = linkInText.url.split("://")
                    campaignFragment.overlayOpener.open(prefixSplit[1])
                } else {
                    campaignFragment.launchUrl(linkInText.url)
                }

                holder.trackClick(linkText, linkInText.url)
                break
            }
        }
    }

    override fun updateDrawState(ds : TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link colour set by the parent class but draws no underline.
        ds.isUnderlineText = false
    }
}

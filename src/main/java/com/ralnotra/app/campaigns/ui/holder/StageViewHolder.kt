package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.ui.item.Stage

/**
 * The top row of a campaign page: the lines before and after the headline and the headline itself;
 * an empty line is hidden.
 */
class StageViewHolder(view: View) : ViewHolder<Stage>(view) {
    private val beforeHeadline: TextView = view.findViewById(R.id.campaign_stage_before_headline)
    private val headline: TextView = view.findViewById(R.id.campaign_stage_headline)
    private val afterHeadline: TextView = view.findViewById(R.id.campaign_stage_after_headline)

    override fun bind(item: Stage) {
        super.bind(item)
        val pageHeadline = item.page.headline
        show(beforeHeadline, pageHeadline?.beforeHeadline)
        show(headline, pageHeadline?.headline)
        show(afterHeadline, pageHeadline?.afterHeadline)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

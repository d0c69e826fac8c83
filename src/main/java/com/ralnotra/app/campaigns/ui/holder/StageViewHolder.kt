package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.ShakeSurprise
import com.ralnotra.app.campaigns.ui.item.Stage
import com.ralnotra.app.campaigns.ui.view.BadgeView

/**
 * The top row of a campaign page: the lines before and after the headline and the headline itself,
 * then the stage's badge and a shake surprise's badge; an empty line and a missing badge are hidden.
 */
class StageViewHolder(view: View) : ViewHolder<Stage>(view) {
    private val beforeHeadline: TextView = view.findViewById(R.id.campaign_stage_before_headline)
    private val headline: TextView = view.findViewById(R.id.campaign_stage_headline)
    private val afterHeadline: TextView = view.findViewById(R.id.campaign_stage_after_headline)
    private val badge: BadgeView = view.findViewById(R.id.campaign_stage_badge)
    private val shakeBadge: ImageView = view.findViewById(R.id.campaign_stage_shake_badge)

    override fun bind(item: Stage) {
        super.bind(item)
        val pageHeadline = item.page.headline
        show(beforeHeadline, pageHeadline?.beforeHeadline)
        show(headline, pageHeadline?.headline)
        show(afterHeadline, pageHeadline?.afterHeadline)
        val stageBadge = item.page.stageBadge
        badge.visibility = if (stageBadge == null) View.GONE else View.VISIBLE
        stageBadge?.let { badge.render(it) }
        shakeBadge.visibility = View.GONE
        (item.page.stageOverlay as? ShakeSurprise)?.takeIf { it.isValid() }?.initOverlayImage(shakeBadge)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

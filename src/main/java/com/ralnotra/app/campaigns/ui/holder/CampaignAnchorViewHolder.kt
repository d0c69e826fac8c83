/*
 * A view holder for CampaignAnchor items adding nothing beyond PageItemViewHolder, with Void as
 * second type argument.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View

import com.ralnotra.app.campaigns.data.CampaignAnchor
import com.ralnotra.app.campaigns.data.CampaignStyle

class CampaignAnchorViewHolder(itemView: View?, campaignStyle: CampaignStyle) : PageItemViewHolder<CampaignAnchor, Void>(itemView, campaignStyle)

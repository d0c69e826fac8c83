/*
 * Opens the tapped slider card's url through the holder's launcher, when there is one, and then
 * records the click for that card.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.app.campaigns.data.CampaignSlider

class CampaignCardClickListener(
    private val adapter : SliderViewHolder.CampaignSliderAdapter,
    private val item : CampaignSlider.Card
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // When no launcher is returned the url is skipped, but the click is still tracked.
        SliderViewHolder.getUrlLauncher(adapter.viewHolder)?.launchUrl(item.url)
        SliderViewHolder.trackCardClick(adapter.viewHolder, item)
    }
}

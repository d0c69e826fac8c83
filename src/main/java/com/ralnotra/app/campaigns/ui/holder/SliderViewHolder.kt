/*
 * Binds a slider row by keeping only the cards whose criteria are met now, giving them to a pager
 * adapter that inflates one card view per page, and matching the dot pagination to the pager. The
 * selected page index lives in the holder, so a rebind returns to it. The companion's static
 * functions let code outside the class write that index, read the url launcher and report a card
 * click; the page listener and the card click listener are handed the holder or adapter for this.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignCriteria
import com.ralnotra.app.campaigns.data.CampaignSlider
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.mcdcoreapp.common.view.HomePaginationLinearLayout

/**
 * A slider row of a campaign page: its cards whose criteria are met, one a page, with a dot a
 * card below (PageChangeListener keeps them in step). A tap on a card opens its link
 * (CampaignCardClickListener).
 */
class SliderViewHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val urlLauncher: CampaignItemAdapter.ItemListener?
) : PageItemViewHolder<CampaignSlider, Void>(itemView, campaignStyle) {

    private val pager: ViewPager = itemView.findViewById(R.id.campaign_slider_pager)
    private val pagination: HomePaginationLinearLayout = itemView.findViewById(R.id.campaign_slider_pagination)
    /**
     * Index of the page last selected; it survives rebinds and is written through setCurrentPage.
     */
    private var currentPage = 0

    override fun bind(item: PageItem<CampaignSlider>) {
        super.bind(item)
        // The filter runs on each bind, so the card count can differ from one bind to the next.
        val cards = item.data.cards.filter { CampaignCriteria.isNowMet(it) }
        // Clears listeners from earlier binds so only the one added at the end of bind reports
        // page changes.
        pager.clearOnPageChangeListeners()
        pager.adapter = CampaignSliderAdapter(this, cards)
        // Keeps the saved page inside the new card list: saved 4 with 3 cards gives 2; with no
        // cards maxOf(-1, 0) gives 0.
        currentPage = currentPage.coerceAtMost(maxOf(cards.size - 1, 0))
        pager.currentItem = currentPage
        pagination.setPageCount(cards.size)
        pagination.setPage(currentPage)
        // Added after the current item is set, so that programmatic page change does not reach
        // this listener.
        pager.addOnPageChangeListener(PageChangeListener(this, pagination))
    }

    /** The cards of the slider, a page each. */
    class CampaignSliderAdapter(val viewHolder: SliderViewHolder, private val cards: List<CampaignSlider.Card>) : PagerAdapter() {

        override fun getCount(): Int = cards.size

        /**
         * A page is matched by its own view, because instantiateItem returns the view as the
         * page's key.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val card = cards[position]
            // Not attached on inflation; the view is added to the container by hand below and
            // removed again in destroyItem.
            val view = LayoutInflater.from(container.context).inflate(R.layout.campaign_slider_card, container, false)
            show(view.findViewById(R.id.campaign_slider_card_title), card.title)
            show(view.findViewById(R.id.campaign_slider_card_subtitle), card.subtitle)
            show(view.findViewById(R.id.campaign_slider_card_description), card.description)
            val image = view.findViewById<ImageView>(R.id.campaign_slider_card_image)
            // With no image url nothing is loaded, and the image view keeps what the layout gives
            // it.
            if (!card.imageURL.isNullOrEmpty()) {
                Glide.with(image).load(card.imageURL).into(image)
            }
            view.setOnClickListener(CampaignCardClickListener(this, card))
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The object is the view returned by instantiateItem for this position.
            container.removeView(any as View)
        }

        private fun show(view: TextView, text: String?) {
            view.text = text
            // Null or empty text hides the view, so an absent card line takes no space.
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun setCurrentPage(holder: SliderViewHolder, position: Int) {
            // Only records the index for the next bind; it does not move the pager.
            holder.currentPage = position
        }

        @JvmStatic
        fun getUrlLauncher(holder: SliderViewHolder): CampaignItemAdapter.ItemListener? = holder.urlLauncher

        @JvmStatic
        fun trackCardClick(holder: SliderViewHolder, card: CampaignSlider.Card) {
            // Reports the card's title as the label and its url as the target.
            holder.trackClick(card.title, card.url)
        }
    }
}

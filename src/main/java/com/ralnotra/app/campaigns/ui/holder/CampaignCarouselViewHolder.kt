/*
 * bind makes a new CampaignCarouselAdapter for the row's cards each time, gives it and a
 * CarouselLayoutManager to initRecyclerView, and shows the card at the remembered index. The
 * layout manager's selection listener keeps selected and the texts in step with the centred card.
 * The button reads selected when clicked, so it opens the card centred at that moment.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.carousel.CarouselLayoutManager
import com.ralnotra.app.campaigns.data.CampaignCarousel
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.adaper.CampaignCarouselAdapter
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.databinding.CampaignCarouselBinding
import com.ralnotra.app.fragments.CampaignFragment

/**
 * A carousel row of a campaign page: its cards side by side (CampaignCarouselAdapter), the title
 * and subtitle of the card in the centre below them, and its button, which opens the card's link.
 */
open class CampaignCarouselViewHolder(
    itemView: View,
    @Suppress("unused") private val binding: CampaignCarouselBinding,
    private val fragment: CampaignFragment,
    @JvmField val campaignStyle: CampaignStyle,
    private val requestManager: RequestManager,
    @Suppress("unused") private val arguments: Bundle?
) : ViewHolder<PageItem<CampaignCarousel>>(itemView) {

    private val cardList: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val cardTitle: TextView = itemView.findViewById(R.id.title)
    private val cardSubtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val cardButton: TextView = itemView.findViewById(R.id.button)
    /**
     * Index of the centred card. bind does not reset it, so a rebound row starts from the last
     * selection.
     */
    private var selected = 0

    /** The carousel of the bound row. */
    val data: CampaignCarousel
        get() = item!!.data

    override fun bind(item: PageItem<CampaignCarousel>) {
        super.bind(item)
        // Gson leaves the cards null where the item has none.
        val cards: List<CampaignCarousel.CarouselCard>? = item.data.cards
        val adapter = CampaignCarouselAdapter(requestManager, cards, true)
        initRecyclerView(cardList, CarouselLayoutManager(itemView.context), adapter)
        // selected is capped at itemCount - 1 and never goes below 0. With 3 items and selected 5,
        // the card at 2 shows; with no card, getOrNull gives null and all three texts hide.
        showCard(adapter.data.orEmpty().getOrNull(selected.coerceAtMost(maxOf(adapter.itemCount - 1, 0))))
        cardButton.setOnClickListener {
            // The adapter is read back from the list at click time, so the click follows the
            // adapter set by the latest bind.
            val card = (cardList.adapter as? CampaignCarouselAdapter)?.data?.getOrNull(selected)
            fragment.launchUrl(card?.url)
        }
    }

    open fun initRecyclerView(recyclerView: RecyclerView, layoutManager: CarouselLayoutManager, campaignCarouselAdapter: CampaignCarouselAdapter) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = campaignCarouselAdapter
        layoutManager.addOnItemSelectionListener { position ->
            if (position != RecyclerView.NO_POSITION) {
                selected = position
                showCard(campaignCarouselAdapter.data?.getOrNull(position))
            }
        }
    }

    private fun showCard(card: CampaignCarousel.CarouselCard?) {
        show(cardTitle, card?.title)
        show(cardSubtitle, card?.subtitle)
        show(cardButton, card?.buttonText)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        // Null or empty text hides the view, so a card without a subtitle or button text collapses
        // that line.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

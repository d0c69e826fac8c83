/*
 * Binds a connected carousel item, showing its action button only for the selected, eligible card.
 * The first bind may store the carousel's user-state URL in the fragment's campaign state and
 * initialise the data. Layout manager selections set the button and remember the index that later
 * binds reuse. Each data update unbinds, then rebinds the item.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.carousel.CarouselLayoutManager
import com.ralnotra.app.campaigns.data.CampaignCarousel
import com.ralnotra.app.campaigns.data.CampaignConnectedCarousel
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.adaper.CampaignCarouselAdapter
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.databinding.CampaignCarouselBinding
import com.ralnotra.app.fragments.CampaignFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView

import io.reactivex.disposables.Disposable

/**
 * The parent gets a CampaignCarouselBinding freshly inflated from the group's context, unattached,
 * plus the fragment and its arguments.
 */
open class CampaignConnectedCarouselViewHolder(itemView: View,
                                               group: ViewGroup,
                                               style: CampaignStyle,
                                               glide: RequestManager,
                                               campaignFragment: CampaignFragment)
    : CampaignCarouselViewHolder(itemView, CampaignCarouselBinding.inflate(LayoutInflater.from(group.context), group, false),
        campaignFragment, style, glide, campaignFragment.arguments) {

    val itemView: View = itemView
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    val button: McDTextView = itemView.findViewById(R.id.button)
    var campaignFragment: CampaignFragment = campaignFragment
    val glide: RequestManager = glide
    /**
     * Last selected card index, starting at 0; bind reuses it so the button matches the selection
     * after a rebind.
     */
    private var position = 0
    private var updateData: Disposable? = null

    override fun bind(item: PageItem<CampaignCarousel>) {
        super.bind(item)
        val data = item.data as CampaignConnectedCarousel
        // Only while the state holds no recent user-state URL is a non-empty one stored and init
        // called, so later binds skip this.
        if (!TextUtils.isEmpty(data.userStateURL) &&
                campaignFragment.getCampaignState().getGetUserStateURLForRecent() == null) {
            campaignFragment.getCampaignState().setUserStateURLForRecent(data.userStateURL)
            data.init(campaignFragment, campaignFragment.getCampaignState().getForcedRecentResponse())
        }
        // With three cards, position 2 passes and card 2 sets visibility; an empty list leaves the
        // button untouched.
        if (!AppCoreUtils.isEmpty(data.cards) && position in 0 until data.cards.size) {
            val card = data.cards[position] as CampaignConnectedCarousel.ConnectedCarouselCard
            button.visibility = if (isButtonVisible(data, card)) View.VISIBLE else View.GONE
        }
        // Rebind whenever the carousel's dynamic data changes
        updateData = data.dynamicDataUpdated().subscribe { onDataUpdated(item) }
    }

    override fun unbind() {
        super.unbind()
        updateData?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun initRecyclerView(recyclerView: RecyclerView, layoutManager: CarouselLayoutManager, campaignCarouselAdapter: CampaignCarouselAdapter) {
        super.initRecyclerView(recyclerView, layoutManager, campaignCarouselAdapter)
        // Card selection changes from the layout manager drive the button text and visibility.
        layoutManager.addOnItemSelectionListener { onItemSelected(it) }
    }

    /**
     * The button shows only if the carousel enables it, the card's address is not yet sent, and
     * its url and description are non-empty; null data gives false.
     */
    private fun isButtonVisible(data: CampaignConnectedCarousel?, card: CampaignConnectedCarousel.ConnectedCarouselCard): Boolean {
        return data?.isButtonEnabled == true &&
                !card.addressSent &&
                !TextUtils.isEmpty(card.url) &&
                !TextUtils.isEmpty(card.description)
    }

    private fun onItemSelected(position: Int) {
        if (-1 != position && !data.cards.isEmpty())
            button.text = data.cards[position].description
        // Visibility is recomputed only for indices inside the card list; the index is stored
        // regardless, including -1.
        if (-1 != position && data != null && position in 0 until data.cards.size) {
            val card = ((data as CampaignConnectedCarousel).cards[position] as CampaignConnectedCarousel.ConnectedCarouselCard)
            val buttonVisible: Boolean = isButtonVisible((data as CampaignConnectedCarousel), card)
            button.visibility = if (buttonVisible) View.VISIBLE else View.GONE
        }
        this.position = position
    }

    private fun onDataUpdated(item: PageItem<CampaignCarousel>) {
        // Unbinding first disposes the current subscription so the rebind does not stack a second
        // one.
        unbind()
        bind(item)
    }
}

package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.Either
import com.ralnotra.app.campaigns.ScratchCardViewModel
import com.ralnotra.app.campaigns.coupons.CouponResponse
import com.ralnotra.app.campaigns.data.CampaignScratchItem
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.view.ScratchView
import com.ralnotra.app.fragments.CampaignFragment

/**
 * A scratch card row of a campaign page: the scratchable image over the revealed one
 * (ScratchCardImageLoader shows both once loaded). The form's status says whether the user
 * scratched it before (then it shows revealed); scratching past the item's scratch percentage
 * enters the user (the item's participate url), past its reveal percentage the card is revealed.
 * A revealed card shows its reveal items below it, as the page's rows.
 */
class ScratchCardViewHolder(view: View, style: CampaignStyle, private val fragment: CampaignFragment) :
    PageItemViewHolder<CampaignScratchItem, Void>(view, style) {

    private val scratchView: ScratchView = view.findViewById(R.id.scratch_view)
    private val revealedImage: ImageView = view.findViewById(R.id.scratch_revealed_image)
    private val revealItems: LinearLayout = view.findViewById(R.id.scratch_reveal_items)
    private val answer = MutableLiveData<Either<CouponResponse, Throwable>>()

    override fun bind(item: PageItem<CampaignScratchItem>) {
        super.bind(item)
        val data = item.data
        val viewModel = ScratchCardViewModel.get(fragment.requireActivity())
        revealItems.removeAllViews()
        scratchView.setStrokeSizePercentage(data.thumbSizePercent)
        ScratchCardImageLoader(Glide.with(fragment), scratchView, revealedImage, fragment, fragment)
            .initWithUrls(data.scratchableImageUrl, data.revealImageUrl)
        scratchView.setScratchListener(object : ScratchRevealListener(data.scratchPercentage / 100, data.revealPercentage / 100) {
            override fun onScratchThresholdReached() {
                viewModel.loadParticipate(answer, data.scratchParticipateUrl.orEmpty(), data.formId.orEmpty())
            }

            override fun onRevealedThresholdReached() {
                scratchView.reveal()
                showRevealItems(data)
            }
        })
        answer.removeObservers(fragment.viewLifecycleOwner)
        answer.observe(fragment.viewLifecycleOwner) { result ->
            result.either({ response -> if (response.hasParticipated()) { scratchView.visibility = View.GONE; showRevealItems(data) } },
                { error -> fragment.showErrorDialog(error.message) })
        }
        if (!data.scratchStatusUrl.isNullOrEmpty()) {
            viewModel.loadFormStatus(answer, data.scratchStatusUrl!!, data.formId.orEmpty())
        }
    }

    private fun showRevealItems(data: CampaignScratchItem) {
        if (revealItems.childCount == 0) data.revealItems.forEach { fragment.adapter.addRow(revealItems, it) }
    }
}

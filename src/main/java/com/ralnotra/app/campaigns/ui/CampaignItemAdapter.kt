/*
 * Turns one campaign page into RecyclerView rows. buildItems flattens the page's item tree at a
 * given time into a list: an optional stage row first, then PageItems that carry their nearest
 * enclosing Box. layoutOf gives each item's layout resource id, which serves as both its view type
 * and the layout inflated for it, and 0 means no row. onCreateViewHolder maps that id to a holder
 * built with the page style, the fragment and the shared analytics, and RecyclerView then drives
 * bind and unbind. The cover slices and time-based rebuilds come in from outside through
 * setBgImageBitmap and refreshCurrentPageFor.
 */
package com.ralnotra.app.campaigns.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import com.ralnotra.app.R
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.app.campaigns.data.ChunkImage
import com.ralnotra.app.campaigns.data.CampaignAnchor
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignCriteria
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignGrid
import com.ralnotra.app.campaigns.data.CampaignList
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignPageItemContainer
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CampaignText
import com.ralnotra.app.campaigns.data.CampaignWinnerNav
import com.ralnotra.app.campaigns.data.CodeEntryPageItem
import com.ralnotra.app.campaigns.data.CampaignDonationInputField
import com.ralnotra.app.campaigns.data.MonopolyCodeEntry
import com.ralnotra.app.campaigns.data.LiptonCodePageItem
import com.ralnotra.app.campaigns.data.CampaignMonopolyStreetWallet
import com.ralnotra.app.campaigns.data.CampaignSlider
import com.ralnotra.app.campaigns.data.CampaignVideo
import com.ralnotra.app.campaigns.data.InteractiveVideoView
import com.ralnotra.app.campaigns.data.CampaignCamera
import com.ralnotra.app.campaigns.data.CampaignCarousel
import com.ralnotra.app.campaigns.data.MonopolyWinList
import com.ralnotra.app.campaigns.data.MonopolyJackpotCountdown
import com.ralnotra.app.campaigns.data.CampaignSubmitButton
import com.ralnotra.app.campaigns.data.CampaignImage
import com.ralnotra.app.campaigns.data.CampaignScratchItem
import com.ralnotra.app.campaigns.data.CampaignMonopolyJackpot
import com.ralnotra.app.campaigns.data.CampaignCodeInputField
import com.ralnotra.app.campaigns.data.CampaignFormSelectionOption
import com.ralnotra.app.campaigns.data.CampaignTextInputField
import com.ralnotra.app.campaigns.ui.holder.SelectionOptionViewHolder
import com.ralnotra.app.campaigns.ui.holder.TextInputFieldViewHolder
import com.ralnotra.app.campaigns.ui.holder.ImageViewHolder
import com.ralnotra.app.campaigns.ui.holder.ScratchCardViewHolder
import com.ralnotra.app.campaigns.ui.holder.MonopolyJackpotViewHolder
import com.ralnotra.app.campaigns.ui.holder.CodeInputViewHolder
import com.ralnotra.app.campaigns.ui.holder.ButtonViewHolder
import com.ralnotra.app.campaigns.ui.holder.SubmitButtonViewHolder
import com.ralnotra.app.campaigns.ui.holder.ConnectedInteractiveVideoViewHolder
import com.ralnotra.app.campaigns.ui.holder.InteractiveVideoViewHolder
import com.ralnotra.app.campaigns.ui.holder.VideoViewHolder
import com.ralnotra.app.campaigns.ui.holder.CameraViewHolder
import com.ralnotra.app.campaigns.ui.holder.CampaignCarouselViewHolder
import com.ralnotra.app.campaigns.ui.holder.CampaignConnectedCarouselViewHolder
import com.ralnotra.app.databinding.CampaignCarouselBinding
import com.bumptech.glide.Glide
import com.ralnotra.app.campaigns.ui.holder.ImageGridViewHolder
import com.ralnotra.app.campaigns.ui.holder.ListViewHolder
import com.ralnotra.app.campaigns.ui.holder.CampaignAnchorViewHolder
import com.ralnotra.app.campaigns.ui.holder.CodeEntryViewHolder
import com.ralnotra.app.campaigns.ui.holder.MonopolyCodeEntryViewHolder
import com.ralnotra.app.campaigns.ui.holder.LiptonCodeViewHolder
import com.ralnotra.app.campaigns.ui.holder.MonoPolyStreetWalletViewHolder
import com.ralnotra.app.campaigns.ui.holder.MonopolyDonationViewHolder
import com.ralnotra.app.campaigns.ui.holder.PageItemViewHolder
import com.ralnotra.app.campaigns.ui.holder.SliderViewHolder
import com.ralnotra.app.campaigns.ui.holder.StageJackpotCountdownViewHolder
import com.ralnotra.app.campaigns.ui.holder.StageViewHolder
import com.ralnotra.app.campaigns.ui.holder.TextViewHolder
import com.ralnotra.app.campaigns.ui.holder.ViewHolder
import com.ralnotra.app.campaigns.ui.holder.WinListViewHolder
import com.ralnotra.app.campaigns.ui.holder.WinnerNavHolder
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.campaigns.ui.item.PageItemBase
import com.ralnotra.app.campaigns.ui.item.Stage
import com.ralnotra.app.campaigns.ui.viewmodel.CampaignViewModel
import com.ralnotra.app.fragments.CampaignFragment
import java.util.Date
import java.util.SortedMap

/**
 * The rows of one campaign page: the stage with the page headline first, then the page's items
 * whose criteria are met, the items of a container each in a row of their own that shares the
 * container's box. Items of a kind that has no row here are left out.
 */
class CampaignItemAdapter(
    @JvmField val hostingActivity: CampaignActivity,
    @JvmField val fragment: CampaignFragment,
    @JvmField val campaignData: CampaignData,
    @JvmField val campaignName: String?,
    @JvmField val pageName: String?,
    @JvmField val page: CampaignPage
) : RecyclerView.Adapter<ViewHolder<PageItemBase>>() {

    /**
     * What the rows of a page ask of their screen: open a link, send the user to log in, show a
     * dialog (its view, with a close view; the dialog listener hears when it is gone), ask for a
     * button's AR object (ICampaignPagePresenter.handleArOptionButton).
     */
    interface ItemListener {
        fun launchUrl(url: String?)
        fun handleArOptionButton(button: CampaignButton)
        fun launchLoginRegistration()
        fun buildAndShowDialog(@StyleRes style: Int, view: View, listener: OverlayDialog.OverlayDialogListener?, closeView: View?)
    }

    /**
     * The page's own style wins, and the campaign's style is the fallback. The getter reads it
     * anew on each access, but each holder keeps the style it was created with.
     */
    val campaignStyle: CampaignStyle
        get() = page.style ?: campaignData.style

    /**
     * The subscription of a CampaignItemAdapterObserver, kept so it can be cancelled.
     */
    var userStateDisposable: Disposable? = null

    /** The page's interactive videos that wait for their reveal video's download. */
    val videoPlayerManager = VideoPlayerManager()

    /**
     * One instance serves the whole page: onCreateViewHolder gives it to every holder that is a
     * PageItemViewHolder. A null campaign name or tracking id becomes an empty string.
     */
    val campaignAnalytics: CampaignAnalytics = CampaignAnalytics(campaignName.orEmpty(), page.toTrackingId().orEmpty(), null, page.identifier)

    /**
     * The slices of the page's cover image, top first, once CoverImageTarget has cut them.
     */
    var bgImageBitmaps: List<Bitmap> = emptyList()
        /**
         * Only setBgImageBitmap replaces the list; until it is called, readers see an empty list.
         */
        private set

    fun setBgImageBitmap(chunks: SortedMap<Int, ChunkImage>) {
        // SortedMap values come in ascending key order, so the slices keep that order. Chunks
        // without a bitmap are dropped: keys 0, 1, 2 with no bitmap at 1 give two slices.
        bgImageBitmaps = chunks.values.mapNotNull { it.bitmap }
        // notifyItemChanged(0) on an empty adapter would name a row that does not exist. Row 0 is
        // the stage when the page has one; otherwise the first item row is rebound.
        if (items.isNotEmpty()) {
            notifyItemChanged(0)
        }
    }

    /**
     * Built once at construction with the current time. Criteria that start or end later take
     * effect only when refreshCurrentPageFor rebuilds the list.
     */
    private var items: List<PageItemBase> = buildItems(CampaignTimeUtil.nowDate())

    /**
     * Gives null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int): PageItemBase? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /**
     * Shows the rows of the page as they are at the given time.
     */
    fun refreshCurrentPageFor(now: Date) {
        // The whole list is rebuilt, so rows can appear, vanish or shift as the criteria change
        // with now.
        items = buildItems(now)
        // No diff is made between the old and new rows, so every visible row is rebound.
        notifyDataSetChanged()
    }

    private fun buildItems(now: Date): List<PageItemBase> {
        val rows = ArrayList<PageItemBase>()
        // The stage row exists only with a headline or a jackpot countdown overlay.
        // getItemViewType repeats the overlay check to pick the stage layout.
        if (page.headline != null || page.stageOverlay is MonopolyJackpotCountdown) {
            rows.add(Stage(page))
        }
        // Top-level items sit in no Box.
        addItems(rows, page.items, null, now)
        return rows
    }

    private fun addItems(rows: MutableList<PageItemBase>, pageItems: List<CampaignPageItem>?, box: CampaignPageItemContainer.Box?, now: Date) {
        // A null item list adds nothing; the early return leaves both the loop and this call.
        for (item in pageItems ?: return) {
            // An item whose criteria fail is dropped; for a container, that drops everything
            // inside it as well.
            if (!CampaignCriteria.met(item, now)) {
                continue
            }
            // Containers are checked before layoutOf, so a container never becomes a row itself.
            // Its rendered items are walked instead, to any depth.
            if (item is CampaignPageItemContainer) {
                // A Box becomes the box of everything under it, while any other container passes
                // on the box it got. For example, Box A holding a plain container that holds text
                // T gives T box A, while a Box B inside A would give T box B.
                addItems(rows, item.getItemsToRender(), item as? CampaignPageItemContainer.Box ?: box, now)
            } else if (layoutOf(item) != 0) {
                rows.add(PageItem(item, box))
            }
        }
    }

    /**
     * The layout resource id doubles as the view type, and 0 means the item gets no row. when
     * takes the first matching branch. A text with layout 0 gets the plain text layout, one with
     * the option error layout keeps it, and any other text layout gives 0.
     */
    private fun layoutOf(item: CampaignPageItem): Int = when (item) {
        is CampaignAnchor -> item.layout
        is CampaignText -> if (item.layout == 0) R.layout.campaign_list_item_text else if (item.layout == R.layout.campaign_list_item_option_error) item.layout else 0
        is CampaignButton -> R.layout.campaign_list_item_button
        is CampaignWinnerNav -> R.layout.campaign_winner_nav
        is CampaignList -> R.layout.campaign_list_item_list
        is CampaignGrid -> R.layout.campaign_list_item_grid
        is CodeEntryPageItem -> item.layout
        is MonopolyCodeEntry -> item.layout
        is CampaignDonationInputField -> item.layout
        is LiptonCodePageItem -> item.layout
        is CampaignMonopolyStreetWallet -> item.layout
        is CampaignSlider -> item.layout
        is MonopolyWinList -> item.layout
        is CampaignCarousel -> item.layout
        is CampaignCamera -> item.layout
        is CampaignVideo -> item.layout
        is InteractiveVideoView -> item.layout
        is CampaignSubmitButton -> item.layout
        is CampaignImage -> item.layout
        is CampaignScratchItem -> item.layout
        is CampaignMonopolyJackpot -> item.layout
        is CampaignCodeInputField -> item.layout
        is CampaignTextInputField -> item.layout
        is CampaignFormSelectionOption -> item.layout
        else -> 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // Item rows always have a nonzero layout here, since addItems only keeps items whose
            // layoutOf is not 0.
            item is PageItem<*> -> layoutOf(item.data)
            // The only other row is the Stage. The same overlay test as in buildItems picks the
            // jackpot countdown stage.
            page.stageOverlay is MonopolyJackpotCountdown -> R.layout.monopoly_jackpot_countdown_stage
            else -> R.layout.campaign_list_item_stage
        }
    }

    /**
     * The final cast to ViewHolder<PageItemBase> is not checked at runtime because generic types
     * are erased, so a holder given a row of the wrong kind would fail only when it binds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<PageItemBase> {
        // The view type is the layout id itself, so it is inflated directly. Attaching is left to
        // RecyclerView, or to addRow for rows outside the list.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any layout not listed here, such as an anchor's own layout, gets a
        // CampaignAnchorViewHolder.
        val holder: ViewHolder<*> = when (viewType) {
            R.layout.campaign_list_item_stage -> StageViewHolder(view)
            R.layout.monopoly_jackpot_countdown_stage -> StageJackpotCountdownViewHolder(view, fragment)
            R.layout.campaign_list_item_text -> TextViewHolder(view, campaignStyle)
            R.layout.campaign_list_item_button -> ButtonViewHolder(view, campaignStyle, fragment)
            R.layout.campaign_winner_nav -> WinnerNavHolder(view, campaignStyle, fragment, campaignName.orEmpty())
            R.layout.campaign_list_item_list -> ListViewHolder(view, campaignStyle)
            R.layout.campaign_list_item_grid -> ImageGridViewHolder(view, campaignStyle)
            // ViewModelProvider(fragment) returns the same CampaignViewModel for the same
            // fragment, so the code entry, Monopoly code entry and jackpot holders share one view
            // model.
            R.layout.campaign_code_entry -> CodeEntryViewHolder(view, campaignStyle, fragment, fragment,
                ViewModelProvider(fragment).get(CampaignViewModel::class.java))
            R.layout.monopoly_code_entry -> MonopolyCodeEntryViewHolder(view, campaignStyle, fragment,
                ViewModelProvider(fragment).get(CampaignViewModel::class.java))
            R.layout.lipton_code -> LiptonCodeViewHolder(view, campaignStyle, fragment, fragment)
            R.layout.campaign_monopoly_streetwallet -> MonoPolyStreetWalletViewHolder(view, campaignStyle, campaignData, page)
            R.layout.monopoly_donation_form -> MonopolyDonationViewHolder(view, campaignStyle, hostingActivity)
            R.layout.campaign_list_item_slider -> SliderViewHolder(view, campaignStyle, fragment)
            R.layout.campaign_monopoly_winlist -> WinListViewHolder(view, campaignStyle, fragment, campaignData, page)
            R.layout.campaign_carousel -> CampaignCarouselViewHolder(view, CampaignCarouselBinding.bind(view), fragment, campaignStyle,
                Glide.with(fragment), fragment.arguments)
            // The fragment serves as the camera handler, the loading indicator and the item
            // listener at once.
            R.layout.campaign_camera -> CameraViewHolder(view, campaignStyle, fragment, fragment, fragment)
            R.layout.campaign_list_item_video -> VideoViewHolder(view, campaignStyle)
            // Both interactive video holders get this adapter, which owns videoPlayerManager.
            R.layout.campaign_interactive_video -> InteractiveVideoViewHolder(view, this, campaignStyle)
            R.layout.campaign_connected_interactive_video -> ConnectedInteractiveVideoViewHolder(view, fragment, this, campaignStyle, fragment, fragment)
            R.layout.campaign_connected_carousel -> CampaignConnectedCarouselViewHolder(view, parent, campaignStyle, Glide.with(fragment), fragment)
            R.layout.campaign_list_item_button_submit -> SubmitButtonViewHolder(view, campaignStyle, fragment)
            R.layout.campaign_list_item_image -> ImageViewHolder(view, campaignStyle)
            R.layout.campaign_scratch_card -> ScratchCardViewHolder(view, campaignStyle, fragment)
            R.layout.campaign_monopoly_jackpot -> MonopolyJackpotViewHolder(view, campaignStyle, fragment,
                ViewModelProvider(fragment).get(CampaignViewModel::class.java))
            R.layout.monopoly_code_input -> CodeInputViewHolder(view, campaignStyle)
            R.layout.campaign_list_item_text_input_field -> TextInputFieldViewHolder(view, campaignStyle)
            // Text and image options share one holder type; only the inflated layout differs.
            R.layout.campaign_list_item_option_text, R.layout.campaign_list_item_option_image -> SelectionOptionViewHolder(view, campaignStyle)
            // An option error text is drawn like plain text, matching the CampaignText branch of
            // layoutOf.
            R.layout.campaign_list_item_option_error -> TextViewHolder(view, campaignStyle)
            else -> CampaignAnchorViewHolder(view, campaignStyle)
        }
        (holder as? PageItemViewHolder<*, *>)?.analytics = campaignAnalytics
        return holder as ViewHolder<PageItemBase>
    }

    override fun onBindViewHolder(holder: ViewHolder<PageItemBase>, position: Int) {
        // Binding reads from items, so after refreshCurrentPageFor the rebinds show the new list.
        holder.bind(items[position])
    }

    /** The row the page shows for [item], bound, added to [parent] (an overlay's media, a scratch card's reveal items); none for an item without a row. */
    fun addRow(parent: ViewGroup, item: CampaignPageItem) {
        // Unlike buildItems, no criteria are checked here and the item gets no box. A layout of 0
        // adds nothing.
        val layout = layoutOf(item).takeIf { it != 0 } ?: return
        // The holder is made through onCreateViewHolder, so it gets the page style and analytics
        // like a list row. The adapter does not keep it, and nothing here unbinds it later.
        parent.addView(onCreateViewHolder(parent, layout).also { it.bind(PageItem(item, null)) }.itemView)
    }

    override fun onViewRecycled(holder: ViewHolder<PageItemBase>) {
        // Unbinding on recycle lets a holder drop what it started in bind; CodeEntryViewHolder,
        // for one, disposes its pending answer there.
        holder.unbind()
    }
}

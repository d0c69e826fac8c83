/*
 * Binds a list of deal view models into RecyclerView items, and each item's viewType picks one of
 * three holders: a regular deal card, a "view all" tile or a deals-for-today tile. The source
 * string switches layouts, view IDs, placeholders and analytics labels when it equals
 * "FROM_LOYALTY". Regular cards get a name, expiry text and a Glide bitmap load. The load's target
 * is kept on the holder so that a recycled holder cancels its earlier request before starting a
 * new one. Taps go to the listener given to setListener, and deal-card and view-all taps also send
 * analytics data that uses the section index from setSectionPosition.
 */
package com.ralnotra.homedashboard.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.listener.HomeDealListener
import com.ralnotra.homedashboard.viewmodel.DealViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor

/**
 * deals is replaced as a whole by updateDealsList. source is only ever compared with
 * "FROM_LOYALTY", so null or any other value selects the home layouts and labels.
 */
class HomeDealAdapter(private var deals: List<DealViewModel>, private val source: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: HomeDealListener? = null
    /**
     * Zero means not yet computed. The first non-loyalty bind fills both values, and
     * DealImageTarget reads them when a bitmap arrives; in loyalty mode they stay zero.
     */
    private var cardWidthPx: Int = 0
    private var cardHeightPx: Int = 0
    /**
     * Taken from the system display metrics, not from the context of any inflated view.
     */
    private val density: Float = Resources.getSystem().displayMetrics.density
    /**
     * Reported as the section argument of trackCarouselClick and stays 0 until setSectionPosition
     * is called.
     */
    private var sectionPosition: Int = 0

    /**
     * Casts the holder to ViewDealHolder, so it must only receive holders from
     * getDealItemHolderDefault; onBindViewHolder calls it only for view type 1.
     */
    fun setDealData(deal: DealViewModel, holder: RecyclerView.ViewHolder) {
        val dealModuleInteractor: DealModuleInteractor = DataSourceHelper.getDealModuleInteractor()
        // An empty name leaves whatever text the view already shows, including text from a
        // previous bind of a recycled holder.
        if (!AppCoreUtils.isEmpty(deal.name)) {
            (holder as ViewDealHolder).mDealNameTextView!!.text = deal.name
        }
        // Non-loyalty cards are resized on every bind to the dimen-defined card size and centred
        // vertically within a LinearLayout parent.
        if ("FROM_LOYALTY" != source) {
            val resources = (holder as ViewDealHolder).dealCard!!.context.resources
            // Card size in dp, used to scale the deal image once it is loaded
            if (cardWidthPx == 0 || cardHeightPx == 0) {
                // Converts pixels back to dp and truncates, so a 321 px dimension at density 2.0
                // becomes 160.
                cardWidthPx = (resources.getDimensionPixelSize(R.dimen.home_deal_card_view_width) / density).toInt()
                cardHeightPx = (resources.getDimensionPixelSize(R.dimen.home_deal_card_view_height) / density).toInt()
            }
            // Unlike the cached fields, the layout params use the raw pixel sizes.
            val params = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.home_deal_card_view_width),
                resources.getDimensionPixelSize(R.dimen.home_deal_card_view_height)
            )
            params.gravity = Gravity.CENTER_VERTICAL
            holder.dealCard!!.layoutParams = params
        }
        val dealHolder = holder as ViewDealHolder
        // Clearing the old target cancels any pending load for this holder, so a late bitmap for
        // the previously bound deal cannot land on this card.
        dealHolder.imageTarget?.let { Glide.with(dealHolder.dealImage!!.context).clear(it) }
        dealHolder.imageTarget = null
        // When imageUrl is empty, no new request starts and imageTarget stays null.
        if (!AppCoreUtils.isEmpty(deal.imageUrl)) {
            dealHolder.imageTarget = Glide.with(dealHolder.dealImage!!.context)
                .asBitmap()
                .load(deal.imageUrl)
                .placeholder(if ("FROM_LOYALTY" != source) R.drawable.no_deals_img else R.drawable.loyalty_reward_place_holder)
                .into(DealImageTarget(this, holder))
        }
        // The expiry text is only set when a date exists and the interactor enables it. Otherwise
        // the view's text is cleared.
        if (deal.validThrough != null && dealModuleInteractor.showDealsExpiryDate()) {
            val mDealExpireDateTextView: TextView = (holder as ViewDealHolder).mDealExpireDateTextView!!
            // The context comes from the text view itself, and both flags are passed as false.
            mDealExpireDateTextView.text = dealModuleInteractor
                .getExpiryString(mDealExpireDateTextView.context, deal.validThrough, false, false)
        } else {
            (holder as ViewDealHolder).mDealExpireDateTextView?.text = ""
        }
    }

    fun setListener(listener: HomeDealListener?) {
        this.listener = listener
    }

    fun setSectionPosition(sectionPosition: Int) {
        this.sectionPosition = sectionPosition
    }

    /**
     * Swaps the list reference and redraws every item through notifyDataSetChanged, without any
     * diffing.
     */
    fun updateDealsList(dealViewModel: List<DealViewModel>) {
        this.deals = dealViewModel
        notifyDataSetChanged()
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return deals.size
    }

    /**
     * This value reaches onCreateViewHolder as its second argument and selects the holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return deals[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only regular deal cards (view type 1) carry deal data
        if (holder.itemViewType == 1) {
            val deal: DealViewModel = deals[position]
            // Sets a shared flag to true on every regular deal bind, and this adapter never resets
            // it.
            AppCoreConstants.isDealDisplayed = true
            setDealData(deal, holder)
        }
    }

    /**
     * i is the view type returned by getItemViewType for the position being created.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // 2: "view all" tile, 3: deals-for-today tile, anything else: regular deal card
        when (i) {
            2 -> return getDealItemViewAllHolder(viewGroup)
            3 -> return getDealItemSizeHolder(viewGroup)
        }
        // Any type other than 2 or 3 gets a ViewDealHolder, but onBindViewHolder fills data only
        // for type 1.
        return getDealItemHolderDefault(viewGroup)
    }

    /**
     * Only the listener is dropped. Afterwards, deal-card taps still send analytics and view-all
     * taps do nothing.
     */
    fun cleanUp() {
        listener = null
    }

    /**
     * Each factory inflates into viewGroup without attaching, so RecyclerView can add the view
     * itself.
     */
    fun getDealItemHolderDefault(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val viewItem: View = LayoutInflater.from(viewGroup.context)
            .inflate(if ("FROM_LOYALTY" == source) R.layout.home_deal_adapter_loy else R.layout.home_deal_adapter, viewGroup, false)
        return ViewDealHolder(viewItem)
    }

    fun getDealItemSizeHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val viewItem: View = LayoutInflater.from(viewGroup.context)
            .inflate(if ("FROM_LOYALTY" == source) R.layout.deal_for_today_item_loy else R.layout.deal_for_today_item, viewGroup, false)
        return ViewThatAllDealTodayHolder(viewItem)
    }

    fun getDealItemViewAllHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val viewItem: View = LayoutInflater.from(viewGroup.context)
            .inflate(if ("FROM_LOYALTY" == source) R.layout.deal_viewall_item_loy else R.layout.deal_viewall_item, viewGroup, false)
        return ViewAllDealListHolder(viewItem)
    }

    /**
     * Holds the adapter and holder so the scaling sizes and density are read when the bitmap
     * arrives, not when the request starts.
     */
    private class DealImageTarget internal constructor(
        internal val adapter: HomeDealAdapter,
        internal val holder: RecyclerView.ViewHolder
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Height comes before width for both the bitmap and the card. The image view is
            // resized before the bitmap is set.
            AppCoreUtilsExtended.setImageViewWidthHeight(
                resource.height,
                resource.width,
                adapter.cardHeightPx,
                adapter.cardWidthPx,
                (holder as ViewDealHolder).dealImage,
                adapter.density
            )
            (holder as ViewDealHolder).dealImage!!.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            McDLog.debug(TAG, "Un-used Method")
        }
    }

    /**
     * The whole item view is the click target, and the adapter's deals list and listener are read
     * at tap time.
     */
    inner class ViewDealHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        var dealImage: ImageView?
        var mDealNameTextView: TextView?
        var mDealExpireDateTextView: TextView?
        var dealCard: CardView?
        var imageTarget: CustomTarget<Bitmap>? = null

        init {
            view.setOnClickListener(this)
            // When the inflated root has the rewards-and-deals carousel ID, the rewards view IDs
            // are used; otherwise the home-screen view IDs are used.
            if (view.id == R.id.rewardsAndDealsScreenDealCarouselLayout) {
                dealImage = view.findViewById<View>(R.id.rewardsAndDealsScreenDealImage) as ImageView?
                mDealNameTextView =
                    view.findViewById<View>(R.id.rewardsAndDealsScreenDealNameTextView) as TextView?
                mDealExpireDateTextView =
                    view.findViewById<View>(R.id.rewardsAndDealsScreenDealExpiryDateTextView) as TextView?
            } else {
                dealImage = view.findViewById<View>(R.id.homeScreenDealImage) as ImageView?
                mDealNameTextView = view.findViewById<View>(R.id.homeScreenDealNameTextView) as TextView?
                mDealExpireDateTextView = view.findViewById<View>(R.id.homeScreenDealExpiryDateTextView) as TextView?
            }
            // The card is found by the same ID in both layouts and may be null if it is missing.
            dealCard = view.findViewById<View>(R.id.deal_card_view) as CardView?
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the holder is being removed or has not been
            // laid out, and such taps are ignored.
            val position: Int = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item: DealViewModel? = deals[position]
                // Items without a deal object trigger neither the listener nor analytics.
                if (item != null && item.deal != null) {
                    listener?.onDealItemTapped(item)
                    onDealClickExtended(item)
                }
            }
        }

        /**
         * Sets page, content, proposition, version, display type, user status and, for loyalty,
         * the section, then sends the carousel click so that the click is recorded with these
         * values.
         */
        fun onDealClickExtended(item: DealViewModel) {
            val isLoyalty: Boolean = "FROM_LOYALTY" == source
            AnalyticsHelper.getInstance().trackPageName(
                if (isLoyalty) "MyApp > Rewards & Deals Hub" else "Home",
                if (isLoyalty) "MyApp > Rewards & Deals" else "Home"
            )
            AnalyticsHelper.getInstance().setContentData(
                null, if (isLoyalty) "Loyalty" else "Deals Tile",
                null, item.name
            )
            AnalyticsHelper.getInstance().setProperty("omp.propId", item.deal.offerPropositionId)
            AnalyticsHelper.getExistingInstance()
                .setContentVersion(ImmersiveCampaignHelper.getAnalyticsContentVersion())
            AnalyticsHelper.getInstance()
                .setProperty("offers.displayType", item.deal.offerType)
            // The segmented flag is read from the local cache and is false when absent.
            val isSegmented: Boolean =
                DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("segmented_user", false)
            AnalyticsHelper.getInstance()
                .setProperty("omp.userStatus", AnalyticsUtils.getInstance().getUserStatus(isSegmented))
            if (isLoyalty) {
                AnalyticsHelper.getExistingInstance().setSection("Loyalty")
            }
            AnalyticsHelper.getInstance()
                .setProperty("offers.displayType", item.deal.offerType)
            // The reported item position is one-based, so the first card (adapterPosition 0) is
            // sent as 1.
            AnalyticsHelper.getInstance().trackCarouselClick(
                item.name,
                if (isLoyalty) "Deals Tile" else "Tile Click",
                sectionPosition, adapterPosition + 1,
                if (isLoyalty) "Loyalty > Loyalty Interaction" else "Global > Navigation",
                if (isLoyalty) "802" else "426"
            )
        }
    }

    inner class ViewAllDealListHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            // In loyalty mode, the view-all layout's accessibility description has the link text
            // appended, separated by a space.
            if ("FROM_LOYALTY" == source) {
                val defaultViewLayout: ConstraintLayout =
                    view.findViewById<View>(R.id.rewardsAndDealsScreenDealsEndViewAllLayout) as ConstraintLayout
                defaultViewLayout.contentDescription = defaultViewLayout.contentDescription.toString() + " " + view.context.getString(R.string.accessibility_link_text)
            }
            // Loyalty tiles listen only on their inner layout, while home tiles make the whole
            // item clickable.
            if ("FROM_LOYALTY" == source) {
                view.findViewById<View>(R.id.rewardsAndDealsScreenDealsEndViewAllLayout)
                    .setOnClickListener(this)
            } else {
                view.setOnClickListener(this)
            }
        }

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View) {
            // Nothing happens without a listener. With one, the listener receives the view-all
            // tile's own model, and the fixed home analytics follow.
            if (listener != null) {
                val position: Int = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener!!.onDealItemTapped(deals[position])
                    AnalyticsHelper.getInstance().trackPageName("Home", "Home")
                    AnalyticsHelper.getInstance().setContentData(null, "Deals", null, "View All")
                    AnalyticsHelper.getInstance().trackBeacon("View All", "Tile Click", "Global > Navigation", "427")
                }
            }
        }
    }

    class ViewThatAllDealTodayHolder(view: View) :
        RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The tag for the debug log in DealImageTarget.
         */
        private val TAG: String = HomeDealAdapter::class.java.simpleName
    }
}

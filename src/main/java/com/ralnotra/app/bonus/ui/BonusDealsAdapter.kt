/*
 * Feeds a RecyclerView grid with coupon tiles, image banners and an expandable coupon details row,
 * all kept in one ordered items list that drives position, view type and stable id. refresh
 * rebuilds that list only when the coupon hash changes. It adds coupons first, then places the
 * banners whose criteria hold at the top, middle or bottom, then notifies a full data change. The
 * span lookup reads each item's view type, so banners, large coupons and details take two spans
 * while small coupons take one. A long press on a coupon removes any open details row and inserts
 * a new one at the start of the next grid row, moving the divider decoration's indicator and
 * asking the scroll listener to show it.
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ralnotra.app.R
import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.CouponAndMetadataWrapperModel
import com.ralnotra.app.bonus.data.CouponModel
import com.ralnotra.app.bonus.data.CouponModelUtil
import com.ralnotra.app.bonus.data.CustomGridItem
import com.ralnotra.app.bonus.experiments.CouponImageABTest
import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.app.campaigns.data.CampaignCriteria
import java.text.DateFormat
import java.util.Locale

/**
 * Adapter implementation for {@link RecyclerView} which displays coupons and custom grid items
 * in {@link GridLayoutManager}.
 */
class BonusDealsAdapter(private val glide: RequestManager, spanCount: Int, private val itemScrollRequestListener: ItemScrollRequestListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each structural change to this list is paired with a notify call so positions seen by the
     * RecyclerView stay in step with it.
     */
    private val items = mutableListOf<ListItem>()

    /**
     * Passed to the thumbnail URL builders for every coupon bound after the latest refresh.
     */
    private var baseUrl: String? = null
    /**
     * refresh compares the incoming coupon hash to this and skips the rebuild when they are equal.
     */
    private var lastHash: String? = null
    /**
     * Column count handed to getSpanIndex when searching for the first position of a grid row.
     */
    private val SPAN_COUNT: Int
    /**
     * Short German date format used for the from and until dates on the details row.
     */
    private val validDateDisplayFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMAN)
    /**
     * Kept from the last accepted refresh so details rows can look up extra title, copy and
     * disclaimer text.
     */
    private var metadata: BonusMetadataModel? = null
    /**
     * Stays null until createBonusDividerDecoration runs; until then the details indicator is not
     * updated.
     */
    private var itemDecoration: BonusDividerDecoration? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onHeaderClickListener: OnHeaderClickListener? = null
    /**
     * Incremented by each new HeaderItem and never reset, so banners built by a later refresh get
     * ids not used before.
     */
    private var nextHeaderId = 0L

    interface OnItemClickListener {
        fun onItemClicked(coupon: CouponModel)
    }

    interface ItemScrollRequestListener {
        fun scrollToPosition(position: Int)
    }

    interface OnHeaderClickListener {
        fun onHeaderClicked(url: String?)
    }

    // Headers, large coupons and coupon details span two columns, small coupons one.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemViewType = getItemViewType(position)
            return if (itemViewType == VIEW_TYPE_HEADER || itemViewType == VIEW_TYPE_COUPON_LARGE || itemViewType == VIEW_TYPE_COUPON_DETAILS) {
                2
            } else {
                1
            }
        }
    }

    init {
        // Span indices are cached for speed, so the cache must be invalidated whenever items
        // shift, as removeDetails does.
        spanSizeLookup.setSpanIndexCacheEnabled(true)
        SPAN_COUNT = spanCount
        // Stable ids rely on getItemId, which uses coupon ids, negated coupon ids for details and
        // a counter for banners.
        setHasStableIds(true)
    }

    fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return spanSizeLookup
    }

    override fun getItemId(position: Int): Long {
        return items[position].getItemId()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setHeaderClickListener(onHeaderClickListener: OnHeaderClickListener?) {
        this.onHeaderClickListener = onHeaderClickListener
    }

    /**
     * Removes any coupon details item from the list and inserts the details of the given coupon
     * at the start of the next grid row.
     *
     * @param couponModel Coupon model of the item we want to show details for
     */
    private fun toggleDetails(couponModel: CouponModel, holder: RecyclerView.ViewHolder) {
        // Any open details row is dropped first, so at most one details row exists after this
        // runs.
        removeDetails()
        // Example with two columns: a small coupon tapped at position 3 with span index 0,
        // position 4 small at index 1, position 5 at index 0, so details go in at 5.
        showDetails(couponModel, lookupNextSuitableDetailsPosition(holder.getAdapterPosition()))
        itemDecoration?.setDetailsIndicatorPosition(holder.getAdapterPosition())
    }

    /**
     * Step to the next position until it is the first one of a grid row
     */
    private fun lookupNextSuitableDetailsPosition(position: Int): Int {
        // The do-while always moves at least one step; if no later row start exists, i ends at
        // itemCount and the details row is appended.
        var i = position
        do {
            i++
        } while (i < itemCount && spanSizeLookup.getSpanIndex(i, SPAN_COUNT) != 0)
        return i
    }

    private fun removeDetails() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val listItem = iterator.next()
            if (listItem is CouponDetailsItem) {
                // The index is read while the row is still in the list, so the removal notice
                // carries its current position.
                notifyItemRemoved(items.indexOf(listItem))
                iterator.remove()
            }
        }
        // Without this, cached span indices from before the removal would feed the next row-start
        // search.
        spanSizeLookup.invalidateSpanIndexCache()
        if (itemDecoration != null) {
            itemDecoration!!.invalidateDetailsIndicatorPosition()
        }
    }

    private fun showDetails(couponModel: CouponModel, i: Int) {
        // i may equal the list size, which appends the row at the end.
        items.add(i, CouponDetailsItem(couponModel))
        notifyItemInserted(i)
        // The listener is asked to scroll so the newly inserted row comes into view.
        itemScrollRequestListener.scrollToPosition(i)
    }

    /**
     * The adapter keeps this decoration so toggleDetails and removeDetails can move or clear its
     * details indicator.
     */
    fun createBonusDividerDecoration(context: Context): RecyclerView.ItemDecoration {
        val bonusDividerDecoration = BonusDividerDecoration(context)
        itemDecoration = bonusDividerDecoration
        return bonusDividerDecoration
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type maps to one holder; a type not handled here throws
        // IllegalArgumentException.
        if (viewType == VIEW_TYPE_HEADER) {
            return HeaderViewHolder(viewGroup)
        }
        if (viewType == VIEW_TYPE_COUPON_SMALL) {
            return CouponViewHolder(viewGroup, R.layout.bonus_coupon_list_item_small)
        }
        if (viewType == VIEW_TYPE_COUPON_DETAILS) {
            return DetailsViewHolder(viewGroup)
        }
        if (viewType != VIEW_TYPE_COUPON_LARGE) {
            throw IllegalArgumentException("view type $viewType")
        }
        return CouponViewHolder(viewGroup, R.layout.bonus_coupon_list_item_large)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items.get(position)
        // Binding needs both the holder and the item to match; any other pairing leaves the holder
        // untouched.
        if (viewHolder is HeaderViewHolder && listItem is HeaderItem) {
            val headerItem = listItem
            val headerViewHolder = viewHolder as HeaderViewHolder?
            bindHeaderItem(headerViewHolder, headerItem)
        }
        if (viewHolder is CouponViewHolder && listItem is CouponItem) {
            bindCouponItem(viewHolder as CouponViewHolder?, listItem)
        }
        if (viewHolder is DetailsViewHolder && listItem is CouponDetailsItem) {
            bindDetailsItem(viewHolder as DetailsViewHolder?, listItem)
        }
    }

    /**
     * @param couponAndMetadataWrapperModel container model that has all the coupons and custom items
     */
    fun refresh(couponAndMetadataWrapperModel: CouponAndMetadataWrapperModel) {
        // Invalid models are ignored, and an equal hash leaves the current list, including any
        // open details row, as it is.
        if (couponAndMetadataWrapperModel.isValid) {
            if (!TextUtils.equals(couponAndMetadataWrapperModel.coupon!!.hash, lastHash)) {
                lastHash = couponAndMetadataWrapperModel.coupon!!.hash
                baseUrl = couponAndMetadataWrapperModel.coupon!!.baseURL
                metadata = couponAndMetadataWrapperModel.metadata
                // Clearing also drops any open details row before the list is rebuilt.
                items.clear()
                addAllCouponItems(couponAndMetadataWrapperModel)
                addAllCustomGridItems(couponAndMetadataWrapperModel)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Adding all internal custom grid items to the coupon list, depending on the
     * metadata model wrapper.
     *
     * @param couponAndMetadataWrapperModel container model that has custom items
     */
    private fun addAllCustomGridItems(couponAndMetadataWrapperModel: CouponAndMetadataWrapperModel) {
        val gridItems = BonusUiUtil.getCustomGridItems(couponAndMetadataWrapperModel.metadata!!)
        if (gridItems != null) {
            val top = mutableListOf<ListItem>()
            val bottom = mutableListOf<ListItem>()
            val middle = mutableListOf<ListItem>()

            for (gridItem in gridItems) {
                // Banners are kept only when their criteria hold now and they have an image URL;
                // positions other than the three handled names are dropped.
                if (isCriteriaMet(gridItem.criteria) && !TextUtils.isEmpty(gridItem.imageURL)) {
                    val item = HeaderItem(gridItem)
                    when (gridItem.position) {
                        "bottom" -> bottom.add(item)
                        "middle" -> middle.add(item)
                        "top" -> top.add(item)
                    }
                }
            }
            // Top banners are inserted first, so they count toward the list size used to find the
            // middle.
            items.addAll(0, top)

            if (middle.size > 0) {
                // Middle banners go in as one block at the index findingMiddle picks from the
                // coupons plus top banners.
                items.addAll(findingMiddle(items), middle)
            }
            // Bottom banners are appended after everything else, in their original order.
            items.addAll(bottom)
        }
    }

    /**
     * Finding the middle of the list of items, while we take care that large coupons
     * take up more than one span in the grid.
     *
     * @param items {@link List<ListItem>} items part of the adapter
     * @return index { @link Integer} where the item should be placed
     */
    fun findingMiddle(items: MutableList<ListItem>) : Int {
        // An empty list gives index 0, so middle banners then become the whole list.
        if (items.isEmpty()) {
            return 0
        }
        // Example with 7 items: middle is 3; a large coupon at 3 returns 3, a small one followed
        // by a large at 4 returns 4, and two small ones return 5.
        val middle = items.size / 2
        if (items.get(middle).getViewType() == VIEW_TYPE_COUPON_LARGE) {
            return middle
        } else if (items.get(middle).getViewType() == VIEW_TYPE_COUPON_SMALL) {
            if (middle + 1 < items.size && items.get(middle + 1).getViewType() == VIEW_TYPE_COUPON_LARGE) {
                return middle + 1
            } else {
                // The cap keeps the index at most the list size, so a small coupon near the end
                // yields an append.
                return minOf(middle + 2, items.size)
            }
        }
        // Headers or details at the middle index place the block right after them.
        return middle + 1
    }

    /**
     * Determines if campaign criteria is met.
     *
     * @param campaignCriteria Criteria
     * @return True if there is no criteria or it is met at the current time
     */
    private fun isCriteriaMet(campaignCriteria: CampaignCriteria?) : Boolean{
        // A null criteria counts as met; otherwise it is checked against the current time from
        // CampaignTimeUtil.
        return if (campaignCriteria == null) true else campaignCriteria.met(CampaignTimeUtil.nowDate())
    }

    /**
     * Adding all internal coupons to the coupon list, depending on the
     * coupon model wrapper.
     *
     * @param couponAndMetadataWrapperModel container model that has all the coupons
     */
    private fun addAllCouponItems(couponAndMetadataWrapperModel: CouponAndMetadataWrapperModel) {
        if (couponAndMetadataWrapperModel.coupon != null) {
            // Coupons are added in source order; a null coupons list inside a non-null coupon
            // throws on the non-null assertion.
            for (couponModel in couponAndMetadataWrapperModel.coupon!!.coupons!!) {
                items.add(CouponItem(couponModel))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun bindHeaderItem(headerViewHolder: HeaderViewHolder?, headerItem: HeaderItem) {
        if (!TextUtils.isEmpty(headerItem.gridItem.imageURL)) {
            // The image is loaded into itemView cast to ImageView, so the header layout's root
            // view must be an ImageView.
            glide.load(headerItem.gridItem.imageURL).centerCrop().into(headerViewHolder?.itemView as ImageView)
        }
        headerViewHolder!!.itemView.setOnClickListener {
            // A header click dereferences the header listener with !!, so it must be set before
            // any click.
            onHeaderClickListener!!.onHeaderClicked(headerItem.gridItem.url)
        }
    }

    private fun bindDetailsItem(detailsViewHolder: DetailsViewHolder?, couponDetailsItem: CouponDetailsItem) {
        val couponExtraData: BonusMetadataModel.CouponExtraData?
        val couponModel = couponDetailsItem.couponModel
        if (metadata != null) {
            // Extras are keyed by the coupon id converted to a string.
            couponExtraData = metadata!!.getCouponExtras().get(couponModel.id.toString()) as BonusMetadataModel.CouponExtraData?
        } else {
            couponExtraData = null
        }
        if (couponExtraData != null) {
            detailsViewHolder!!.couponTitle.text = couponExtraData.title
            detailsViewHolder.couponDescription.text = couponExtraData.copy
        } else {
            // Without extras, the coupon description serves as title and the description is
            // cleared.
            detailsViewHolder!!.couponTitle.text = couponModel.description
            detailsViewHolder.couponDescription.text = ""
        }
        // Setting null when there are no extras clears text left over from a previous binding of
        // this holder.
        detailsViewHolder.couponDisclaimer.text = if (couponExtraData != null) couponExtraData.disclaimer else null
        // A missing from or until date is replaced by an empty string in the formatted validity
        // text.
        detailsViewHolder.couponValidity.text = detailsViewHolder.couponValidity.getContext().getString(R.string.bonus_valid_from_to, couponModel.validFrom?.let { validDateDisplayFormat.format(it) } ?: "", couponModel.validUntil?.let { validDateDisplayFormat.format(it) } ?: "")
        detailsViewHolder.closeButton.setOnClickListener({ view -> removeDetails() })
    }

    private fun bindCouponItem(couponViewHolder: CouponViewHolder?, couponItem: CouponItem) {
        val couponModel = couponItem.couponModel
        // Recycled holders may carry an early or late overlay, so it is reset to valid before the
        // validity check.
        ValidityOverlayUtil.setValid(couponViewHolder!!.validityOverlay)
        couponViewHolder.featureImage.contentDescription = couponModel.description

        // The A/B test chooses between the main and the alternative thumbnail URL for this coupon.
        val pick = CouponImageABTest.getInstance()
                .pickExperimentDecision(
                CouponModelUtil.gmaThumbUrl(baseUrl, couponModel),
                CouponModelUtil.gmaThumbAlternativeUrl(baseUrl, couponModel))

        glide.load(pick)
                .placeholder(R.drawable.mcd_logo_product)
                .centerCrop()
                .into(couponViewHolder.featureImage)

        val validFrom = couponModel.validFrom
        // A result of -1 shows the early overlay with the start date, 1 shows the late overlay,
        // and any other value keeps it valid.
        val i = CouponModelUtil.checkValidity(couponModel)
        if (i == -1) {
            ValidityOverlayUtil.setValidityToEarly(couponViewHolder.validityOverlay, validFrom)
        }
        if (i == 1) {
            ValidityOverlayUtil.setValidityToLate(couponViewHolder.validityOverlay)
        }
        couponViewHolder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                toggleDetails(couponModel, couponViewHolder)
                // Returning true consumes the long press.
                return true
            }
        })
        couponViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A coupon click dereferences the item listener with !!, so it must be set before
                // any click.
                onItemClickListener!!.onItemClicked(couponModel)
            }
        })
    }

    inner class DetailsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_coupon_list_item_details, parent, false)) {
        var closeButton: View
        var couponTitle: TextView
        var couponValidity: TextView
        var couponDescription: TextView
        var couponDisclaimer: TextView

        init {
            closeButton = itemView.findViewById(R.id.close_details)
            couponTitle = itemView.findViewById(R.id.coupon_title) as TextView
            couponValidity = itemView.findViewById(R.id.coupon_validity) as TextView
            couponDescription = itemView.findViewById(R.id.coupon_description) as TextView
            couponDisclaimer = itemView.findViewById(R.id.coupon_disclaimer) as TextView
        }
    }

    interface ListItem {
        fun getItemId(): Long
        fun getViewType(): Int
    }

    inner class CouponViewHolder(parent: ViewGroup, layoutId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        var featureImage: ImageView
        var validityOverlay: View

        init {
            featureImage = itemView.findViewById(R.id.featureImage) as ImageView
            validityOverlay = itemView.findViewById(R.id.validOverlay)
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_coupon_list_header, parent, false))

    inner class HeaderItem internal constructor(var gridItem: CustomGridItem) : ListItem {
        /**
         * The first banner gets Long.MIN_VALUE, the next Long.MIN_VALUE + 1, and so on as the
         * shared counter rises.
         */
        private val headerId = Long.MIN_VALUE + nextHeaderId++

        override fun getViewType(): Int {
            return VIEW_TYPE_HEADER
        }

        override fun getItemId(): Long {
            return headerId
        }
    }

    inner class CouponDetailsItem(internal val couponModel: CouponModel) : ListItem {
        override fun getViewType(): Int {
            return VIEW_TYPE_COUPON_DETAILS
        }

        override fun getItemId(): Long {
            // Negating the coupon id and subtracting one gives the details row a stable id different
            // from its coupon's own id for any non-negative id.
            return -couponModel.id - 1
        }
    }

    inner class CouponItem(var couponModel: CouponModel) : ListItem {
        override fun getViewType(): Int {
            // A size of 0 gives a one-span small tile; any other size gives a two-span large tile.
            return if (couponModel.size == 0) {
                VIEW_TYPE_COUPON_SMALL
            } else {
                VIEW_TYPE_COUPON_LARGE
            }
        }

        override fun getItemId(): Long {
            return couponModel.id
        }
    }

    companion object {
        private const val SPAN_COUNT_BIG_ITEM = 2
        private const val SPAN_COUNT_SMALL_ITEM = 1
        /**
         * These view type values are returned by getItemViewType and matched in onCreateViewHolder
         * and the span lookup.
         */
        private const val VIEW_TYPE_COUPON_DETAILS = 3
        private const val VIEW_TYPE_COUPON_LARGE = 2
        private const val VIEW_TYPE_COUPON_SMALL = 1
        private const val VIEW_TYPE_HEADER = 0
    }

}

/*
 * Drives a RecyclerView that shows loyalty rewards, deals and bonuses as one mixed list, along
 * with loading, empty, error and no-location cards. Every row is read from the view model's
 * observable item list. Section and state rows arrive as DealsLoyaltyViewAllData and get their
 * view type from their content type; other rows get theirs from the section they sit in. A
 * list-change callback refreshes the whole list on each change, except while a locked-reward
 * toggle is running. The adapter also feeds StickyHeaderItemDecoration with header positions,
 * layouts and bound data, and records a deal impression for analytics the first time each deal is
 * bound.
 */
package com.ralnotra.loyalty.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyViewAllContract
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyBonusHeaderViewBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyDealDataItemBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyEmptyViewBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyErrorViewBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyNoLocationViewBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyRewardDataItemBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyRewardPointsHeaderBinding
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltySectionHeaderViewBinding
import com.ralnotra.loyalty.dashboard.databinding.DealsLoyaltyViewAllShimmerItemBinding
import com.ralnotra.loyalty.dashboard.databinding.PassiveBonusItemBinding
import com.ralnotra.loyalty.dashboard.databinding.ViewAllBonusListItemBinding
import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.stratagies.LoyaltyDealsStrategyManager
import com.ralnotra.loyalty.dashboard.ui.StickyHeaderItemDecoration
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllContentType
import com.ralnotra.loyalty.dashboard.util.DealsLoyaltyViewAllSectionType
import com.ralnotra.loyalty.dashboard.viewholder.BonusListItemViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.DealListItemViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.EmptyCardViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.ErrorCardViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.NoLocationCardViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.PassiveBonusViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.RewardListItemViewHolder
import com.ralnotra.loyalty.dashboard.viewholder.TierActivePointsViewHolder
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.ObservableMcdListChangeListener
import com.ralnotra.offer.util.DealHelper
import com.ralnotra.utils.OrderRestaurantRepo

/**
 * The view model is the only source of rows and section boundaries; the contract receives click
 * callbacks from item holders. The repository and the current day-part name are passed on to
 * holders only when they are created.
 */
class DealsLoyaltyViewAllAdapter constructor(
    private val viewModel: DealsLoyaltyViewAllViewModel,
    private val viewAllContract: DealLoyaltyViewAllContract,
    private var restaurantRepo: OrderRestaurantRepo,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Read once at construction and passed to every reward holder, so a change in the interactor's
     * answer shows only in a new adapter.
     */
    private val rewardBackgroundCircleEnabled =
        DataSourceHelper.getDealLoyaltyModuleInteractor().isRewardBackgroundCircleEnabled()

    /**
     * True only while the contract's show-rewards callback runs inside a click, so list changes
     * made during that synchronous call do not trigger a full refresh.
     */
    private var rewardToggleInProgress: Boolean = false

    /**
     * Given to each RewardListItemViewHolder when it is created, so setting it later reaches only
     * holders made after that point.
     */
    private var currentDayPartName: String? = null

    /**
     * Should be called before rows are created; holders already built keep the value they were
     * given.
     */
    fun setCurrentDayPartName(currentMenuName: String?) {
        currentDayPartName = currentMenuName
    }

    /**
     * Any change reported by the observable list, whatever its range, leads to a full
     * notifyDataSetChanged rather than a ranged update.
     */
    private val itemListChangedCallback = object : ObservableMcdListChangeListener() {
        override fun onItemListChanged(
            sender: ObservableList<*>, positionStart: Int,
            itemCount: Int,
        ) {
            // The show/hide toggle updates the list itself while it runs.
            if (!rewardToggleInProgress) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Records whether the callback is on the list now, so a later attach does not add it a second
     * time.
     */
    private var itemListCallbackRegistered: Boolean = false

    /**
     * Registers at construction so changes are followed before the first attach; the flag makes
     * the attach right after this a no-op.
     */
    init {
        with(viewModel.getItemList()) {
            this.addOnListChangedCallback(itemListChangedCallback)
        }
        itemListCallbackRegistered = true
    }

    /**
     * Re-registers only after an earlier detach removed the callback, which lets one adapter be
     * detached and attached again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!itemListCallbackRegistered) {
            viewModel.getItemList().addOnListChangedCallback(itemListChangedCallback)
            itemListCallbackRegistered = true
        }
    }

    /**
     * Removes the callback so the view model's list no longer refreshes a RecyclerView that has
     * gone away; a later attach adds it back.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        viewModel.getItemList().removeOnListChangedCallback(itemListChangedCallback)
        itemListCallbackRegistered = false
    }

    /**
     * The view model's list size is the row count, so headers, shimmers and state cards each count
     * as one row.
     */
    override fun getItemCount(): Int {
        return viewModel.getItemList().size
    }

    /**
     * Resolves the view type from the row object. For example, a DealsLoyaltyViewAllData with
     * content type ERROR gives 11, while a LoyaltyBonus in the bonus section gives 7 or 14
     * depending on its opt-in flag.
     */
    override fun getItemViewType(position: Int): Int {
        val any = viewModel.getItemList()[position]
        return if (any is DealsLoyaltyViewAllData) {
            when (any.contentType) {
                DealsLoyaltyViewAllContentType.HEADER -> {
                    getHeaderItemViewType(any.sectionType)
                }
                DealsLoyaltyViewAllContentType.SHIMMER -> SHIMMER_VIEW_TYPE
                DealsLoyaltyViewAllContentType.TIER_HEADER -> TIER_POINT_HEADER_TYPE
                DealsLoyaltyViewAllContentType.ACTIVE_REWARDS -> ACTIVE_REWARDS_TYPE
                // Unsupported-store and empty rows share the empty card view type, so both are
                // shown by EmptyCardViewHolder.
                DealsLoyaltyViewAllContentType.LOYALTY_UNSUPPORTED_STORE, DealsLoyaltyViewAllContentType.EMPTY -> EMPTY_VIEW_TYPE
                DealsLoyaltyViewAllContentType.ERROR -> ERROR_VIEW_TYPE
                DealsLoyaltyViewAllContentType.NO_LOCATION -> NO_LOCATION_VIEW_TYPE
                // Active and passive bonus headers share one view type; onBindViewHolder tells
                // them apart by comparing content types again.
                DealsLoyaltyViewAllContentType.BONUS_ACTIVE_HEADER, DealsLoyaltyViewAllContentType.BONUS_PASSIVE_HEADER -> VIEW_PASSIVE_BONUS_HEADER
                else -> -1
            }
        } else {
            // Non-header objects are typed by the section that holds this position, as reported by
            // the view model.
            getDataItemViewType(viewModel.getSectionType(position), any)
        }
    }

    /**
     * In single-header mode every position is its own header position. Otherwise the method walks
     * back from the item to the nearest tier or active-rewards row. If it walks past 0 without a
     * hit, it returns 0.
     */
    override fun getStickyHeaderPositionForItem(itemPosition: Int): Int {
        if (isSingleStickyHeader()) {
            return itemPosition
        }
        var pos = itemPosition
        // Items after the rewards section have no sticky header.
        val rewardsAboveBonusItemCount =
            viewModel.getSectionItems(DealsLoyaltyViewAllSectionType.REWARDS).size + viewModel.getSectionStartPosition(
                DealsLoyaltyViewAllSectionType.REWARDS
            )
        // Worked example: rewards start at 3 with 4 items, so the threshold is 7; position 8
        // breaks at once and returns -1, while position 5 walks back to the closest sticky row
        // above it.
        val isPositionInBonusSection = itemPosition >= rewardsAboveBonusItemCount
        while (true) {
            if (isStickyHeader(pos) || isPositionInBonusSection) break
            pos -= 1
            if (pos < 0) {
                return 0
            }
        }
        return if (isPositionInBonusSection) -1 else pos
    }

    /**
     * Picks the layout the decoration inflates for a header: the section header in single-header
     * mode, the points header for tier and active-rewards rows, and the reward item layout for
     * anything else.
     */
    override fun getStickyHeaderLayout(headerPosition: Int): Int {
        return if (isSingleStickyHeader()) {
            R.layout.deal_loyalty_section_header_view
        } else if ((getItemViewType(headerPosition) == TIER_POINT_HEADER_TYPE || getItemViewType(
                headerPosition
            ) == ACTIVE_REWARDS_TYPE)
        ) {
            R.layout.deal_loyalty_reward_points_header
        } else {
            R.layout.deal_loyalty_reward_data_item
        }
    }

    /**
     * Fills the header view the decoration inflated from getStickyHeaderLayout. Views are looked
     * up by id and bound only when all of them are found, so a header from a different layout is
     * left untouched.
     */
    override fun bindStickyHeaderData(header: View, headerPosition: Int) {
        if (isSingleStickyHeader()) {
            val loyaltyViewAllHeadingText =
                header.findViewById<TextView>(R.id.loyaltyViewAllHeadingText)
            val loyaltyViewAllSubHeadingText =
                header.findViewById<TextView>(R.id.loyaltyViewAllSubHeadingText)
            val loyaltyViewAllEyebrowGroup =
                header.findViewById<Group>(R.id.loyaltyViewAllEyebrowGroup)
            // In deals-only mode the header always shows the deals title and subtitle with the
            // eyebrow hidden, whatever row is at the position.
            if (null != loyaltyViewAllHeadingText && null != loyaltyViewAllSubHeadingText && null != loyaltyViewAllEyebrowGroup) {
                loyaltyViewAllHeadingText.setText(R.string.deal_loyalty_view_all_deals)
                loyaltyViewAllSubHeadingText.setText(R.string.loyalty_deals_sub_text)
                loyaltyViewAllEyebrowGroup.visibility = View.GONE
            }
        } else {
            val loyaltyViewAllPointsTitle: TextView? =
                header.findViewById(R.id.loyaltyViewAllPointsTitle)
            val imgLockedReward: ImageView? = header.findViewById(R.id.img_locked_reward)
            val imageGroup: Group? = header.findViewById(R.id.image_group)
            // The cast on the header position assumes it holds a DealsLoyaltyViewAllData row, as
            // tier and active-rewards rows do.
            if (null != loyaltyViewAllPointsTitle && null != imgLockedReward &&
                null != imageGroup
            ) {
                header.visibility = View.VISIBLE
                val tierData = viewModel.getItemList()[headerPosition] as DealsLoyaltyViewAllData
                val viewDividerLine = header.findViewById<View>(R.id.view_bottom_divider_line)
                viewDividerLine?.visibility = View.VISIBLE
                // Content types are compared by their integer values; the active-rewards header
                // shows the ready-to-redeem title with no lock image.
                if (DealsLoyaltyViewAllContentType.ACTIVE_REWARDS.integerValue().equals(
                        tierData.contentType.integerValue()
                    )
                ) {
                    loyaltyViewAllPointsTitle.setText(R.string.loyalty_ready_to_redeem)
                    imgLockedReward.visibility = View.GONE
                    imageGroup.visibility = View.GONE
                } else {
                    // Other tier headers format the redeem-points string with the tier's value,
                    // then choose whether to show the lock image.
                    val tierPoints = tierData.getTierValue()
                    loyaltyViewAllPointsTitle.text = String.format(
                        header.context
                            .getString(R.string.redeem_offer_points), tierPoints
                    )
                    setImageForHeader(imgLockedReward, imageGroup, tierData)
                }
            }
        }
    }

    /**
     * Shows the image group with the tier lock drawable when the tier reports active-or-locked,
     * and hides both the image and its group otherwise.
     */
    private fun setImageForHeader(
        imageSticky: ImageView,
        imageGroup: Group,
        tierData: DealsLoyaltyViewAllData,
    ) {
        // The configured image name is read and turned into a drawable id inside this branch,
        // before the drawable is chosen.
        if (tierData.isAciveOrLocked()) {
            val imageName = AppConfigurationManager.getInstance()
                .getValueForKey("loyalty.images.img_locked_reward") as String?
            val drawableId = AppCoreUtils.getResourcesDrawableId(
                ApplicationContext.getAppContext(),
                imageName
            )
            imageSticky.setImageDrawable(
                AppCompatResources.getDrawable(
                    ApplicationContext.getAppContext(),
                    if (tierData.isAciveOrLocked()) {
                        R.drawable.header_tier_lock
                    } else {
                        drawableId
                    }
                )
            )
            imageGroup.visibility = View.VISIBLE
        } else {
            imageSticky.visibility = View.GONE
            imageGroup.visibility = View.GONE
        }
    }

    /**
     * A position counts as sticky only when it is not negative and its view type is tier-points or
     * active-rewards; each call computes the view type twice.
     */
    override fun isStickyHeader(itemPosition: Int): Boolean {
        return itemPosition >= 0 && (getItemViewType(itemPosition) == TIER_POINT_HEADER_TYPE ||
                getItemViewType(itemPosition) == ACTIVE_REWARDS_TYPE)
    }

    /**
     * Single-header mode needs the deals-only LiveData to hold true and the user to be opted into
     * loyalty; a null value counts as false.
     */
    override fun isSingleStickyHeader(): Boolean {
        return viewModel.getDealsOnlyMode().value != null && viewModel.getDealsOnlyMode().value as Boolean &&
                !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted
    }

    /**
     * Dispatches on the holder's class. Header, tier, bonus-header and no-location holders are
     * handled here, and data items and state cards go to bindViewHolderExtended.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // RewardHeaderViewHolder is matched first, so its own bind runs before the shared
        // DefaultHeaderViewHolder branch for deal and bonus section headers.
        when (holder) {
            is RewardHeaderViewHolder -> holder.bind(position)
            is DealHeaderViewHolder, is BonusSectionHeaderViewHolder -> {
                // The cast works because both matched classes extend DefaultHeaderViewHolder, and
                // their overridden bind still runs.
                val headerViewHolder = holder as DefaultHeaderViewHolder
                headerViewHolder.bind(position)
            }
            is TierActivePointsViewHolder -> {
                // One holder class serves both tier-points and active-rewards rows, taking the
                // whole data object.
                holder.bindData(viewModel.getItemList()[position] as DealsLoyaltyViewAllData)
            }
            is BonusHeaderViewHolder -> {
                // Passes true only for the passive bonus header, so the active header hides its
                // headings.
                val data = viewModel.getItemList()[position] as DealsLoyaltyViewAllData
                holder.bind(
                    DealsLoyaltyViewAllContentType.BONUS_PASSIVE_HEADER.integerValue()
                        .equals(data.contentType.integerValue())
                )
            }
            is NoLocationCardViewHolder -> holder.bind(position)
            else -> {
                bindViewHolderExtended(holder, position)
            }
        }
    }

    /**
     * Builds a holder for each view type, with each layout inflated unattached to the parent as
     * RecyclerView needs. Empty, error, no-location and unknown types go to
     * createViewHolderExtended.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                RewardHeaderViewHolder(
                    DealLoyaltySectionHeaderViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            REWARDS_DATA_ITEM_TYPE -> {
                // The reward holder is handed the view model, contract, repository and current
                // day-part name so it can respond to taps without this adapter.
                RewardListItemViewHolder(
                    DealLoyaltyRewardDataItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    rewardBackgroundCircleEnabled,
                    viewAllContract,
                    viewModel,
                    currentDayPartName,
                    restaurantRepo
                )
            }
            DEALS_HEADER_TYPE -> {
                DealHeaderViewHolder(
                    DealLoyaltySectionHeaderViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            DEALS_DATA_ITEM_TYPE -> {
                DealListItemViewHolder(
                    DealLoyaltyDealDataItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewAllContract
                )
            }
            BONUS_OR_PASSIVE_BONUS_DATA_ITEM_TYPE -> {
                BonusListItemViewHolder(
                    ViewAllBonusListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewAllContract, restaurantRepo
                )
            }
            VIEW_PASSIVE_BONUS_HEADER -> {
                BonusHeaderViewHolder(
                    DealLoyaltyBonusHeaderViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Passive bonuses, which need no opt-in, use a separate holder whose binding gets a
            // white background first.
            VIEW_PASSIVE_BONUS_ITEM -> {
                PassiveBonusViewHolder(
                    getPassiveBonusItemBinding(parent),
                    viewAllContract,
                    restaurantRepo
                )
            }
            BONUS_SECTION_HEADER -> {
                BonusSectionHeaderViewHolder(
                    DealLoyaltySectionHeaderViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Tier-points and active-rewards rows inflate the same points-header layout.
            TIER_POINT_HEADER_TYPE, ACTIVE_REWARDS_TYPE -> {
                TierActivePointsViewHolder(
                    DealLoyaltyRewardPointsHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // The return leaves the when expression early so every other type is resolved in
                // one place.
                return createViewHolderExtended(parent, viewType)
            }
        }
    }

    /**
     * Inflates a passive bonus item and paints its bonus layout white before the holder takes it.
     */
    private fun getPassiveBonusItemBinding(parent: ViewGroup): PassiveBonusItemBinding {
        return PassiveBonusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            loyaltyBonusLayout.setBackgroundResource(R.color.white)
        }
    }

    /**
     * Builds state cards. Any type not listed, including SHIMMER_VIEW_TYPE and the -1 from
     * getItemViewType, becomes a shimmer placeholder.
     */
    private fun createViewHolderExtended(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_VIEW_TYPE -> {
                EmptyCardViewHolder(
                    DealLoyaltyEmptyViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ERROR_VIEW_TYPE -> {
                ErrorCardViewHolder(
                    DealLoyaltyErrorViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewAllContract
                )
            }
            NO_LOCATION_VIEW_TYPE -> {
                NoLocationCardViewHolder(
                    DealLoyaltyNoLocationViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ShimmerViewHolder(
                    DealsLoyaltyViewAllShimmerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Base for section headers. The top divider is hidden on the first row and shown everywhere
     * else, so a recycled header is reset both ways.
     */
    open class DefaultHeaderViewHolder(val binding: DealLoyaltySectionHeaderViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        open fun bind(position: Int) {
            if (position == 0) {
                binding.viewTopDivider.visibility = View.GONE
            } else {
                binding.viewTopDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inner class so it can ask the view model whether only the bonus section is showing.
     */
    inner class BonusHeaderViewHolder(val binding: DealLoyaltyBonusHeaderViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Passive headers show both headings with their text. Active headers set the subheading
         * text but then hide both headings.
         */
        fun bind(isPassiveBonus: Boolean) {
            if (isPassiveBonus) {
                binding.loyaltyViewAllPassiveBonusHeading.visibility = View.VISIBLE
                binding.loyaltyViewAllPassiveBonusSubHeading.visibility = View.VISIBLE
                binding.loyaltyViewAllPassiveBonusHeading.text =
                    ApplicationContext.getAppContext().getString(R.string.loyalty_passive_bonus_heading)
                binding.loyaltyViewAllPassiveBonusSubHeading.text =
                    ApplicationContext.getAppContext().getString(R.string.loyalty_passive_bonus_subheading)
            } else {
                binding.loyaltyViewAllPassiveBonusSubHeading.text =
                    ApplicationContext.getAppContext().getString(R.string.loyalty_active_bonus_subheading)
                binding.loyaltyViewAllPassiveBonusSubHeading.visibility = View.GONE
                binding.loyaltyViewAllPassiveBonusHeading.visibility = View.GONE
            }
            setSectionTitleMargin(isPassiveBonus)
        }

        /**
         * Changes the heading's top margin in place: 8 dp for a passive header when other sections
         * are present, 16 dp otherwise.
         */
        private fun setSectionTitleMargin(isPassiveBonus: Boolean) {
            val params =
                binding.loyaltyViewAllPassiveBonusHeading.layoutParams as ViewGroup.MarginLayoutParams
            val marginRes =
                if (!viewModel.isBonusSectionOnly() && isPassiveBonus) R.dimen.dim_8 else R.dimen.dim_16
            params.setMargins(
                0,
                ApplicationContext.getAppContext().resources.getDimension(marginRes).toInt(),
                0,
                0
            )
        }
    }

    /**
     * Inner class so bind can read ordering state, store availability and rewards from the view
     * model.
     */
    inner class RewardHeaderViewHolder(binding: DealLoyaltySectionHeaderViewBinding) :
        DefaultHeaderViewHolder(binding) {

        /**
         * The title and subtitle are fixed for the holder's lifetime, so bind sets only visibility
         * and the eyebrow.
         */
        init {
            binding.loyaltyViewAllHeadingText.setText(R.string.deal_loyalty_view_all_my_rewards)
            binding.loyaltyViewAllSubHeadingText.setText(R.string.loyalty_rewards_sub_text)
        }

        /**
         * Makes the container, spacer and subheading visible again on every bind, since a recycled
         * holder may carry earlier state.
         */
        override fun bind(position: Int) {
            super.bind(position)
            val isOrderingDisabled =
                java.lang.Boolean.TRUE == viewModel.getOrderingDisabled().getValue()
            binding.headerContainer.visibility = View.VISIBLE
            binding.headerSpacer.visibility = View.VISIBLE
            binding.loyaltyViewAllSubHeadingText.visibility = View.VISIBLE
            // The eyebrow shows only when ordering is disabled and loyalty is unavailable at the
            // store; the text says some rewards are unavailable when available rewards exist, and
            // my rewards otherwise.
            if (isOrderingDisabled && !viewModel.isLoyaltyAvailableAtStore()) {
                val isVoucherBannerVisible =
                    AppCoreUtils.isNotEmpty(viewModel.getAvailableRewards())
                binding.loyaltyViewAllEyebrowText.setText(
                    binding.loyaltyViewAllEyebrowText.context.getString(
                        if (isVoucherBannerVisible) {
                            R.string.some_rewards_not_available
                        } else {
                            R.string.my_rewards_not_available
                        }
                    )
                )
                binding.eyebrowGroup.visibility = View.VISIBLE
            } else {
                binding.eyebrowGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Bonus section header; its init sets defaults that bind then adjusts to the bonus-only mode.
     */
    inner class BonusSectionHeaderViewHolder(binding: DealLoyaltySectionHeaderViewBinding) :
        DefaultHeaderViewHolder(binding) {
        /**
         * The end guideline is set to 0 so the header content can reach the end edge.
         */
        init {
            binding.loyaltyViewAllHeadingText.setText(R.string.loyalty_bonuses_heading)
            binding.loyaltyViewAllSubHeadingText.text =
                ApplicationContext.getAppContext().getString(R.string.loyalty_active_bonus_subheading)
            binding.loyaltyViewAllSubHeadingText.visibility = View.GONE
            binding.headerSpacer.setVisibility(View.GONE)
            binding.endGuideline.setGuidelineEnd(0)
        }

        /**
         * In bonus-only mode the subheading shows and the spacer is shown with an 8 dp height;
         * otherwise both stay hidden.
         */
        override fun bind(position: Int) {
            super.bind(position)
            val isOrderingDisabled =
                java.lang.Boolean.TRUE == viewModel.getOrderingDisabled().getValue()
            val dimensionPixelSize = ApplicationContext.getAppContext().resources.getDimension(
                R.dimen.dim_8
            ).toInt()
            binding.headerContainer.visibility = View.VISIBLE
            binding.headerSpacer.visibility = View.GONE
            if (viewModel.isBonusSectionOnly()) {
                binding.loyaltyViewAllSubHeadingText.visibility = View.VISIBLE
                binding.headerSpacer.setVisibility(View.VISIBLE)
                binding.headerSpacer.getLayoutParams().height = dimensionPixelSize
            } else {
                binding.loyaltyViewAllSubHeadingText.visibility = View.GONE
            }
            // Uses the same condition as the rewards header, with a bonus-specific eyebrow text.
            if (isOrderingDisabled && !viewModel.isLoyaltyAvailableAtStore()) {
                val eyeBrowText =
                    binding.loyaltyViewAllEyebrowText.context.getString(R.string.bonuses_not_available_at_this_restaurant)
                binding.loyaltyViewAllEyebrowText.setText(eyeBrowText)
                binding.eyebrowGroup.visibility = View.VISIBLE
            } else {
                binding.eyebrowGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Only the deals title and subtitle are set here; the top divider comes from the base bind.
     */
    class DealHeaderViewHolder(binding: DealLoyaltySectionHeaderViewBinding) :
        DefaultHeaderViewHolder(binding) {
        init {
            binding.loyaltyViewAllHeadingText.setText(R.string.deal_loyalty_view_all_deals)
            binding.loyaltyViewAllSubHeadingText.setText(R.string.loyalty_deals_sub_text)
        }
    }

    /**
     * Accepts any binding because it shows static placeholder content and is never bound.
     */
    class ShimmerViewHolder(itemBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Any section other than deals or bonus points is treated as rewards. A bonus row must really
     * be a LoyaltyBonus or the cast throws.
     */
    private fun getDataItemViewType(type: DealsLoyaltyViewAllSectionType, any: Any?): Int {
        if (type == DealsLoyaltyViewAllSectionType.DEAL) {
            return DEALS_DATA_ITEM_TYPE
        } else if (type == DealsLoyaltyViewAllSectionType.BONUS_POINTS) {
            // Opt-in bonuses use the interactive list item (7); the others use the passive item
            // (14).
            val bonusType = any as LoyaltyBonus
            return if (bonusType.isOptinRequired) BONUS_OR_PASSIVE_BONUS_DATA_ITEM_TYPE else VIEW_PASSIVE_BONUS_ITEM
        }
        return REWARDS_DATA_ITEM_TYPE
    }

    /**
     * Maps a header row's section to a header view type, with rewards, or any section not listed,
     * falling back to HEADER_TYPE.
     */
    fun getHeaderItemViewType(type: DealsLoyaltyViewAllSectionType): Int {
        if (type == DealsLoyaltyViewAllSectionType.DEAL) {
            return DEALS_HEADER_TYPE
        } else if (type == DealsLoyaltyViewAllSectionType.BONUS_POINTS) {
            return BONUS_SECTION_HEADER
        }
        return HEADER_TYPE
    }

    /**
     * Binds error and empty cards with their data row; any other holder reaching here, such as a
     * shimmer, is left unbound.
     */
    private fun bindErrorViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is ErrorCardViewHolder -> {
                val data = viewModel.getItemList()[position] as DealsLoyaltyViewAllData
                holder.bind(data)
            }
            is EmptyCardViewHolder -> {
                val data = viewModel.getItemList()[position] as DealsLoyaltyViewAllData
                holder.bind(data)
            }
        }
    }

    /**
     * Binds data-item holders by casting the row at the position to the model each holder expects,
     * then passes the remaining holders to bindErrorViewHolder.
     */
    private fun bindViewHolderExtended(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is RewardListItemViewHolder -> {
                val rewardListItemObj = viewModel.getItemList()[position] as LoyaltyReward
                holder.bind(rewardListItemObj)
                // Holds this reward holder out of recycling until its show/hide button is clicked,
                // which turns recycling back on.
                holder.setIsRecyclable(false)
                val isLockedItemAvailable = viewModel.isLockedItemAvailable(rewardListItemObj)
                val isLastLockedRewardItem = viewModel.isLastLockedRewardItem(rewardListItemObj)
                // The last locked reward offers hide and other rewards offer show, so the user can
                // expand or collapse the locked rewards.
                holder.getRewardDataItemBinding().loyaltyViewAllShowHideButton.setText(
                    if (isLastLockedRewardItem) {
                        R.string.viewall_loyalty_hide_locked_rewards
                    } else {
                        R.string.viewall_loyalty_show_locked_rewards
                    }
                )
                // The accessibility description is the button's current text followed by the
                // button role word, so it changes with the show/hide text.
                holder.getRewardDataItemBinding().loyaltyViewAllShowHideButton.contentDescription = "${holder.getRewardDataItemBinding().loyaltyViewAllShowHideButton.text} ${holder.getRewardDataItemBinding().loyaltyViewAllShowHideButton.context.resources.getString(R.string.acs_button)}"
                // The toggle shows only when the view model reports a locked item for this reward
                // and the toggle is not hidden.
                holder.getRewardDataItemBinding().showHideButtonContainer.visibility =
                    if (isLockedItemAvailable && !viewModel.isLockedRewardToggleHidden()) View.VISIBLE else View.GONE
                hideDividerForFirstReward(position, holder)
                // The listener keeps the position and reward from bind time, and these are what
                // the contract receives.
                holder.getRewardDataItemBinding().loyaltyViewAllShowHideButton.setOnClickListener {
                    if (viewModel.isShowHideClickBlocked()) return@setOnClickListener
                    // The flag is set around the contract callback so list updates made during it
                    // do not each trigger notifyDataSetChanged.
                    rewardToggleInProgress = true
                    viewAllContract.onShowRewardsClick(position, rewardListItemObj, isLastLockedRewardItem)
                    rewardToggleInProgress = false
                    holder.setIsRecyclable(true)
                }
            }
            is BonusListItemViewHolder -> {
                holder.setOrderingDisabled((java.lang.Boolean.TRUE == viewModel.getOrderingDisabled().getValue()))
                // A bonus counts as first in its section when the row above is a
                // DealsLoyaltyViewAllData, such as its section header; this reads the previous
                // row, so the bonus is assumed not to be at position 0.
                holder.setFirstInSection(viewModel.getItemList()[position - 1] is DealsLoyaltyViewAllData)
                holder.bind(viewModel.getItemList()[position] as LoyaltyBonus)
            }
            is PassiveBonusViewHolder -> {
                holder.setOrderingDisabled((java.lang.Boolean.TRUE == viewModel.getOrderingDisabled().getValue()))
                holder.bind(viewModel.getItemList()[position] as LoyaltyBonus)
            }
            is DealListItemViewHolder -> {
                val data = viewModel.getItemList()[position] as Deal
                hideDividerForFirstDeal(position, holder)
                holder.bind(data)
                hasDeal(position, data)
            }
            else -> bindErrorViewHolder(holder, position)
        }
    }

    /**
     * Hides the divider of a reward directly below any DealsLoyaltyViewAllData row, so the first
     * reward under a header or tier row has no line.
     */
    private fun hideDividerForFirstReward(position: Int, vh: RewardListItemViewHolder) {
        if (viewModel.getItemList()[position - 1] is DealsLoyaltyViewAllData) {
            vh.getRewardDataItemBinding().rewardDividerLine.visibility = View.GONE
        } else {
            vh.getRewardDataItemBinding().rewardDividerLine.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike rewards, a deal's divider is hidden only when the row above is a HEADER content row;
     * any other row above leaves it visible.
     */
    private fun hideDividerForFirstDeal(position: Int, vh: DealListItemViewHolder) {
        val viewDividerLine: View = vh.itemView.findViewById(R.id.view_divider_line)
        if (viewModel.getItemList()[position - 1] is DealsLoyaltyViewAllData &&
            (viewModel.getItemList()[position - 1] as DealsLoyaltyViewAllData).contentType
                .equals(DealsLoyaltyViewAllContentType.HEADER)
        ) {
            viewDividerLine.visibility = View.GONE
        } else {
            viewDividerLine.visibility = View.VISIBLE
        }
    }

    // Tracks the impression of a deal the first time it is bound.
    private fun hasDeal(position: Int, dealListItemObj: Deal) {
        // The view model keeps the set of deals already tracked, so rebinding the same deal while
        // scrolling sends no second impression.
        if (!viewModel.isDealImpressionTracked(dealListItemObj)) {
            viewModel.addTrackedDealImpression(dealListItemObj)
            // Converts the adapter position to the deal's position, which is both stored in the
            // data layer and sent as the impression's first field.
            val positionInList: Int = viewModel.getDealPosition(position)
            val isSegmentedUser: Boolean =
                DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
                    "segmented_user", false
                )
            AnalyticsHelper.getInstance()
                .setDataLayerValue("omp.propId", dealListItemObj.offerPropositionId.toString())
            AnalyticsHelper.getInstance()
                .setDataLayerValue("offers.displayType", dealListItemObj.offerType.toString())
            AnalyticsHelper.getInstance().setDataLayerValue(
                "omp.offerPosition",
                positionInList
            )
            AnalyticsUtils.getInstance().setSegmentationData(
                LoyaltyDealsStrategyManager.getInstance().getDealStrategyType(),
                LoyaltyDealsStrategyManager.getInstance().getDealStrategyName(),
                isSegmentedUser
            )
            AnalyticsHelper.getInstance().setOfferInfo(dealListItemObj.offerId, dealListItemObj.name)
            var displayTag =
                DealHelper.getEyebrowTagForDealType(dealListItemObj, ApplicationContext.getAppContext())
            // A missing eyebrow tag, or one equal to the plain deal label, is reported as Regular.
            if (displayTag == null || displayTag == ApplicationContext.getAppContext()
                    .getString(com.ralnotra.offer.R.string.deal)
            ) {
                displayTag = "Regular"
            }

            AnalyticsHelper.getInstance()
                .setDataLayerValue("offers.type", displayTag)
            // Content version is reported as Unavailable for locked deals and Regular otherwise.
            AnalyticsHelper.getInstance().setDataLayerValue(
                "content.version",
                if (dealListItemObj.isLocked()) "Unavailable" else "Regular"
            )
            // Sends the impression after all data-layer values above have been set, labelled with
            // the deal's name.
            AnalyticsHelper.getExistingInstance()
                .trackImpressionEvent(
                    positionInList.toString(),
                    dealListItemObj.name + " > Impression",
                    "Rewards & Deals",
                    "Offers",
                    dealListItemObj.name,
                    "Offers > Deal Interaction",
                    "825"
                )
        }
    }

    /**
     * The values must be distinct and must not equal -1, since onCreateViewHolder tells rows apart
     * only by these numbers and sends unknown values to the shimmer fallback.
     */
    private companion object {
        // View types of the list items.
        const val SHIMMER_VIEW_TYPE = 1
        const val HEADER_TYPE = 2
        const val REWARDS_DATA_ITEM_TYPE = 3
        const val DEALS_HEADER_TYPE = 4
        const val DEALS_DATA_ITEM_TYPE = 5
        const val BONUS_SECTION_HEADER = 6
        const val BONUS_OR_PASSIVE_BONUS_DATA_ITEM_TYPE = 7
        const val TIER_POINT_HEADER_TYPE = 8
        const val ACTIVE_REWARDS_TYPE = 9
        const val EMPTY_VIEW_TYPE = 10
        const val ERROR_VIEW_TYPE = 11
        const val NO_LOCATION_VIEW_TYPE = 12
        const val VIEW_PASSIVE_BONUS_HEADER = 13
        const val VIEW_PASSIVE_BONUS_ITEM = 14
    }
}

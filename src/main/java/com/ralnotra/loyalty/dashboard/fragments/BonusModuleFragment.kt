/*
 * Shows the loyalty dashboard's bonus section: a horizontal list of active bonuses and a second
 * horizontal list of passive bonuses, together with the loading, error and store-outage states
 * around them. The fragment gets activity-scoped view models and observes them: store support
 * decides whether the lists are built and loaded, API status drives loading and accessibility
 * focus, and error and click events lead to analytics calls or to screens launched through module
 * interactors. The lists are built only after the store observers allow it, and bonusAdapter stays
 * null until then. Adapter callbacks come back through the contract methods for item clicks, retry
 * and view all.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.adapter.BonusAdapter
import com.ralnotra.loyalty.dashboard.adapter.PassiveBonusAdapter
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyBonusContract
import com.ralnotra.loyalty.dashboard.databinding.FragmentBonusModuleBinding
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.ui.CustomItemSpaceDecorator
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.loyalty.dashboard.viewmodel.BonusViewModel
import com.ralnotra.loyalty.dashboard.viewmodel.DealLoyaltyViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A simple {@link Fragment} subclass.
 */
@AndroidEntryPoint
open class BonusModuleFragment : Hilt_BonusModuleFragment(), DealLoyaltyBonusContract {

    /**
     * Inflated in onCreateView and read by every later method, so no other method may run before
     * onCreateView.
     */
    private lateinit var binding: FragmentBonusModuleBinding
    private lateinit var bonusViewModel: BonusViewModel
    private lateinit var dealLoyaltyViewModel: DealLoyaltyViewModel
    /**
     * Null until setupBonusList runs, so the section-index observer checks it before updating the
     * carousel position.
     */
    private var bonusAdapter: BonusAdapter? = null
    /**
     * Starts from the fragment arguments and can be replaced by the "BONUS" entry of the section
     * index map. It is passed to the active adapter and to the passive click beacon.
     */
    private var carousalPosition: Int = 0
    /**
     * Kept so that a later setupBonusList call can remove the previous listener before it adds a
     * new one.
     */
    private var activeScrollListener: RecyclerView.OnScrollListener? = null
    @Inject
    lateinit var orderRestaurantRepo: OrderRestaurantRepo
    /**
     * True once the lists have been set up for a supported store and false after hideBonusList. It
     * gates the accessibility "content updated" announcement.
     */
    protected var contentLoaded: Boolean = false

    /**
     * Threshold used by the passive item decoration: only the last passive item at a position of
     * at least this value gets the narrow width.
     */
    private var bonusLimit: Int = 3;

    /**
     * Binds the layout and takes both view models from the activity's ViewModelProvider, so other
     * fragments of the same activity share the same instances.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var retValue: View
        binding = FragmentBonusModuleBinding.inflate(inflater)
        bonusViewModel =
            ViewModelProvider(requireActivity()).get(BonusViewModel::class.java)
        dealLoyaltyViewModel =
            ViewModelProvider(requireActivity()).get(DealLoyaltyViewModel::class.java)
        binding.viewModel = bonusViewModel
        binding.bonusModuleLayout.viewModel = bonusViewModel
        // Using the view lifecycle owner lets data-bound LiveData values in the layout update
        // while the view exists and stop after it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The injected repository is handed to the view model here, before onViewCreated can
        // trigger populateData.
        bonusViewModel.setOrderRestaurantRepo(orderRestaurantRepo)

        retValue = binding.root

        return retValue
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragments built through getInstance always carry this key; without it the position stays
        // 0.
        if (arguments != null && requireArguments().containsKey("carousal_position")) {
            carousalPosition = requireArguments().getInt("carousal_position", 0)
        }
        // Resets the passive decoration threshold before initView attaches the decorations that
        // read it.
        bonusLimit = 3
        initView()
        addObservers()
    }

    /**
     * Creates an instance of the fragment.
     *
     * @return init fragment instance.
     */
    companion object {
        @JvmStatic
        fun getInstance(position: Int): BonusModuleFragment {
            val args = Bundle()
            args.putInt("carousal_position", position)
            val fragment = BonusModuleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Initialize the views.
     */
    private fun initView() {
        // The view-all link and arrow start hidden and become visible only when getViewAllShown
        // emits true.
        binding.bonusHeader.loyaltyDashboardViewAllLink.visibility = View.GONE
        binding.bonusHeader.imgRightArrow.visibility = View.GONE
        // Assigns the inherited content and loading views that the base class's section-status
        // handling works with.
        contentView = binding.bonusCard
        loadingView = binding.includedLoadingView.root
        binding.fragment = this
        // Decorations are added once here and not in setupBonusList, so rebuilding the lists does
        // not stack extra decorations.
        binding.activeBonuses.addItemDecoration(getActiveBonusDecoration())
        binding.passiveBonuses.addItemDecoration(getPassiveBonusDecoration())
        binding.bonusHeader.loyaltyDashboardViewAllLink.setOnClickListener(View.OnClickListener { v: View? -> viewAllClicked() })
        // The loading shimmer announces "loading" with the bonus section name filled into the
        // format string.
        binding.includedLoadingView.loadingShimmerContainer.contentDescription =
            getString(
                R.string.loyalty_section_loading,
                getString(R.string.loyalty_section_bonus)
            )
    }

    /**
     * Setup active and passive bonus lists with adapters and layout managers.
     */
    private fun setupBonusList() {
        // A new active adapter is built on every call, using the current carousalPosition.
        bonusAdapter = BonusAdapter(carousalPosition, dealLoyaltyViewModel, this)
        val linearLayoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        binding.activeBonuses.layoutManager = linearLayoutManager
        // With the measurement cache off, the layout manager measures items again on each layout
        // pass and does not reuse cached sizes.
        linearLayoutManager.isMeasurementCacheEnabled = false
        // Removing the earlier listener keeps repeated setups from leaving several listeners on
        // the list, each requesting layout.
        activeScrollListener?.let { binding.activeBonuses.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerCommon: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerCommon, dx, dy)
                // Requests a new layout pass on every scroll event, so visible items are measured
                // again while the list moves.
                linearLayoutManager.requestLayout()
            }
        }
        activeScrollListener = scrollListener
        binding.activeBonuses.addOnScrollListener(scrollListener)
        binding.activeBonuses.adapter = bonusAdapter

        // The passive list has no scroll listener. Its adapter also gets the order restaurant
        // repository.
        val passiveBonusAdapter = PassiveBonusAdapter(dealLoyaltyViewModel,
            this,
            orderRestaurantRepo
        )
        val passBonusLinearLayoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        binding.passiveBonuses.layoutManager = passBonusLinearLayoutManager
        passBonusLinearLayoutManager.isMeasurementCacheEnabled = false
        binding.passiveBonuses.adapter = passiveBonusAdapter
    }

    /**
     * Adds observers of fragment.
     */
    private fun addObservers() {
        // A null error value is ignored; any other value goes to setBonusError.
        bonusViewModel.getErrorFound().observe(
            viewLifecycleOwner,
            Observer { errorModel: ErrorModel? ->
                if (errorModel == null) {
                    return@Observer
                }
                setBonusError(errorModel)
            })
        // One boolean controls both the view-all link and its arrow, so the two are always shown
        // or hidden together.
        bonusViewModel.getViewAllShown().observe(viewLifecycleOwner,
            Observer { viewAllShown: Boolean ->
                binding.bonusHeader.loyaltyDashboardViewAllLink.visibility =
                    if (viewAllShown) View.VISIBLE else View.GONE
                binding.bonusHeader.imgRightArrow.visibility =
                    if (viewAllShown) View.VISIBLE else View.GONE
            })
        bonusViewModel.getLoyaltyBonuses().observe(
            viewLifecycleOwner,
            Observer { loyaltyBonuses: List<LoyaltyBonus?>? ->
                val passiveBonusParams =
                    binding.passiveBonusTitleLayout.layoutParams
                // Collapses the passive title row to 0 dp when the bonus list is null or empty and
                // gives it 24 dp otherwise. The layout params are set again so the change takes
                // effect.
                if (AppCoreUtils.isEmpty(loyaltyBonuses)) {
                    passiveBonusParams.height = AppCoreUtilsExtended.dPToPixels(0f)
                } else {
                    passiveBonusParams.height = AppCoreUtilsExtended.dPToPixels(24f)
                }
                binding.passiveBonusTitleLayout.layoutParams = passiveBonusParams
            })
        setApiStatusObserver()
        setSectionIndexMapObserver()
        setLoyaltySupportedStoreObserver()
        addClickObservers()
    }

    /**
     * Sets item click observers.
     */
    private fun addClickObservers() {
        // Empty values are ignored. Only "CHANGE_BIRTHDAY_ACTIVITY", matched without regard to
        // case, launches a screen; every other string does nothing.
        bonusViewModel.getProfileBonusClickObserver()
            .observe(viewLifecycleOwner,
                Observer<String?> { requiredDataObject: String? ->
                    if (AppCoreUtils.isEmpty(requiredDataObject)) {
                        return@Observer
                    }
                    if ("CHANGE_BIRTHDAY_ACTIVITY".equals(requiredDataObject, ignoreCase = true)) {
                        DataSourceHelper.getAccountProfileInteractor().launch(
                            "CHANGE_BIRTHDAY_ACTIVITY",
                            Intent(), baseActivity,
                            5001, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
                    }
                })

        // Each emitted bonus is wrapped as a parcelable extra, tagged as the bonus detail type,
        // and opened through the deal module interactor with no animation.
        bonusViewModel.getTransactionalBonus().observe(
            viewLifecycleOwner,
            Observer<LoyaltyBonus> { reward: LoyaltyBonus? ->
                val bundle = Bundle()
                bundle.putParcelable("key_loyalty_offer_detail", reward)
                val intent = Intent()
                intent.putExtras(bundle)
                intent.putExtra("DEAL_DETAIL_TYPE", OfferRewardBonusViewModelType.TYPE_BONUS)
                DataSourceHelper.getDealModuleInteractor()
                    .launch("OFFER_REWARD_BONUS", intent, baseActivity, -1, AppCoreConstants.AnimationType.NONE)
            })
    }

    /**
     * Sets API status observer.
     */
    private fun setApiStatusObserver() {
        // Only status 4 triggers the "content updated" announcement, and only when accessibility
        // is on and content has loaded. Statuses 2, 3 and 6 instead move focus from the shimmer to
        // the error card if the shimmer holds accessibility focus. Any other status skips both
        // steps.
        bonusViewModel.getApiStatus().observe(
            viewLifecycleOwner,
            Observer { requestStatus: Int? ->
                if (requestStatus == null) {
                    return@Observer
                }
                // Focus moves to the bonus card only if it is still on the shimmer, so a user
                // reading other content keeps their place. The announcement is made in either
                // case.
                if (requestStatus == 4) {
                    if (AccessibilityUtil.isAccessibilityEnabled() && contentLoaded) {
                        // If bonus content has been updated, check if the user has focus remaining on that
                        // content. If so, bring focus to the top of that now updated content, and then announce the
                        // update to the content.
                        if (binding.includedLoadingView.loadingShimmerContainer.isAccessibilityFocused) {
                            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                                binding.bonusCard,
                                ""
                            )
                        }
                        AccessibilityUtil.sayPolite(
                            getString(
                                R.string.loyalty_section_content_updated,
                                getString(R.string.loyalty_section_bonus)
                            )
                        )
                    }
                } else if (requestStatus == 2) {
                    if (binding.includedLoadingView.loadingShimmerContainer.isAccessibilityFocused) {
                        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                            binding.errorModule.cvBonusErrorContainer,
                            ""
                        )
                    }
                } else if (requestStatus == 3
                    || requestStatus == 6
                ) {
                    if (binding.includedLoadingView.loadingShimmerContainer.isAccessibilityFocused) {
                        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                            binding.errorModule.cvBonusErrorContainer,
                            ""
                        )
                    }
                }
                // Status 6 is the only value that turns the loading flag on; every other status
                // clears it.
                binding.isLoading =
                    requestStatus == 6
                // Every non-null status, including those with no branch above, is passed on to the
                // inherited section-status handler.
                onSectionStatusChanged(requestStatus, true)
            })
    }


    /**
     * Sets section index map observer.
     */
    private fun setSectionIndexMapObserver() {
        // A map value that arrives while bonusAdapter is null is not applied, and carousalPosition
        // keeps its old value.
        dealLoyaltyViewModel.sectionIndexMap
            .observe(viewLifecycleOwner,
                Observer<Map<String?, Int?>?> { sectionIndexMap: Map<String?, Int?>? ->
                    if (AppCoreUtils.isNotEmpty(sectionIndexMap)
                        && sectionIndexMap!!.containsKey("BONUS")
                        && bonusAdapter != null
                    ) {
                        carousalPosition =
                            sectionIndexMap["BONUS"]!!
                        // Updates the existing adapter in place and does not rebuild it.
                        bonusAdapter!!.updateCarousalPosition(carousalPosition)
                    }
                })
    }

    /**
     * Sets up the bonus list or the error view, depending on whether the selected store supports loyalty.
     */
    private fun setLoyaltySupportedStoreObserver() {
        // When the One App flag is off and the order is for delivery, the section shows the
        // delivery-unavailable message and no store observers are registered. In that case the
        // lists are never built and data is never loaded.
        if (!LoyaltyDashboardHelper.isLoyaltyOneAppEnabled()
            && DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery
        ) {
            hideBonusList()
            binding.deliveryOutageMessage.loyaltyDashboardDeliveryOutageError.text =
                getString(R.string.loyalty_delivery_unavailable_message)
        } else {
            // A true value hides the lists and shows the store-not-available message. A false
            // value builds the lists, shows the root view and starts loading.
            dealLoyaltyViewModel.storeUnsupportedLoyalty
                .observe(viewLifecycleOwner, Observer<Boolean> { storeNotAvailable: Boolean ->
                    if (storeNotAvailable) {
                        hideBonusList()
                        binding.deliveryOutageMessage.loyaltyDashboardDeliveryOutageError.text =
                            getString(R.string.loyalty_store_not_available)
                    } else {
                        contentLoaded = true
                        binding.deliveryOutageMessage.deliveryOutageError.visibility = View.GONE
                        setupBonusList()
                        binding.root.visibility = View.VISIBLE
                        bonusViewModel.populateData()
                    }
                })
            // This path builds and loads only when the status message is empty and the support
            // flag has no value yet. Once the flag has a value, its own observer decides. Both
            // observers can run setup, which is why setupBonusList replaces its scroll listener.
            dealLoyaltyViewModel.storeStatusMessage
                .observe(viewLifecycleOwner, Observer<String> { s: String? ->
                    if (!AppCoreUtils.isNotEmpty(s) && dealLoyaltyViewModel.storeUnsupportedLoyalty.getValue() == null) {
                        contentLoaded = true
                        binding.deliveryOutageMessage.deliveryOutageError.visibility = View.GONE
                        setupBonusList()
                        binding.root.visibility = View.VISIBLE
                        bonusViewModel.populateData()
                    }
                })
        }
    }

    /**
     * Hides the bonus list when error occurs.
     */
    private fun hideBonusList() {
        // Clearing contentLoaded stops later status-4 events from announcing updates for content
        // that is hidden.
        contentLoaded = false
        binding.includedLoadingView.loadingShimmerContainer.visibility = View.GONE
        binding.bonusCard.visibility = View.GONE
        binding.deliveryOutageMessage.deliveryOutageError.visibility = View.VISIBLE
    }

    /**
     * Tracks the bonus error and passes it on to the dashboard view model.
     */
    private fun setBonusError(errorModel: ErrorModel) {
        // In the isEmpty branch, the exception's error code becomes the analytics reason, or
        // "none" if there is no exception or code, and the error is also forwarded to the
        // dashboard view model. The other branch only tracks a fixed "Back-End" error.
        if (errorModel.isEmpty) {
            val reason: String
            val exception = errorModel.exception
            reason = exception?.errorCode?.toString() ?: "none"
            // Error code 31677 selects a separate message; any other code, or a missing exception,
            // uses the generic bonus error text.
            val message: String = if (exception != null && exception.errorCode == 31677) {
                getString(R.string.new_loyalty_user_bonus_error)
            } else {
                String.format(
                    getString(R.string.loyalty_error_msg),
                    getString(R.string.loyalty_no_data_bonus)
                )
            }
            AnalyticsHelper.getExistingInstance().trackErrorDetails(
                reason,
                message,
                LoyaltyDashboardHelper.getErrorType(exception)
            )
            // Only this branch publishes the error model to the shared dashboard view model.
            dealLoyaltyViewModel.bonusErrorModel.setValue(errorModel)
        } else {
            val reason = "none"
            val message = String.format(
                getString(R.string.loyalty_no_data_card_message),
                getString(R.string.loyalty_no_data_card_bonus)
            )
            AnalyticsHelper.getExistingInstance().trackErrorDetails(
                reason,
                message,
                "Back-End"
            )
        }
    }

    /**
     * Sets both error texts, then styles the error card: with retry it is raised with compat
     * padding, without retry it is flat. The icon setting and the inherited handling follow.
     */
    override fun showErrorView(showRetry: Boolean) {
        binding.loyaltyErrorMessage =
            getString(R.string.loyalty_no_data_bonus)
        binding.errorModule.bonusErrorMessage =
            getString(R.string.loyalty_no_data_card_bonus)
        // For example, showRetry true gives dim_2 elevation and shows the retry control, while
        // false gives dim_0 elevation and hides it.
        if (showRetry) {
            binding.errorModule.cvBonusErrorContainer.useCompatPadding = true
            binding.errorModule.cvBonusErrorContainer.cardElevation =
                resources.getDimension(R.dimen.dim_2)
            binding.errorModule.showRetry = true
        } else {
            binding.errorModule.cvBonusErrorContainer.useCompatPadding = false
            binding.errorModule.cvBonusErrorContainer.cardElevation =
                resources.getDimension(R.dimen.dim_0)
            binding.errorModule.showRetry = false
        }
        hideBonusErrorIconView()
        super.showErrorView(showRetry)
    }

    /**
     * Reloads the data, moves accessibility focus to the loading shimmer and announces loading, so
     * the later status handling can move focus on from the shimmer.
     */
    override fun onRetryClicked() {
        bonusViewModel.populateData()
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            binding.includedLoadingView.loadingShimmerContainer,
            ""
        )
        // The announcement uses the same loading text as the shimmer's content description.
        AccessibilityUtil.sayPolite(
            getString(
                R.string.loyalty_section_loading,
                getString(R.string.loyalty_section_bonus)
            )
        )
        AnalyticsHelper.getExistingInstance().trackEvent(
            "Refresh > Bonus Points",
            "Dashboard",
            "Loyalty"
        )
    }

    /**
     * Hides error icon in error screen when configured to.
     */
    fun hideBonusErrorIconView() {
        // Reads the flag from app configuration on each call; it is applied every time the error
        // view is shown.
        binding.errorModule.hideBonusErrorIcon = AppConfigurationManager.getInstance()
            .getBooleanForKey("user_interface.hideBonusErrorIcon")
    }

    /**
     * Opens the bonus card to start click
     *
     * @param bonus the bonus to start
     */
    override fun activeItemClicked(bonus: LoyaltyBonus) {
        // Without a network connection the click shows an error notification and is not passed to
        // the view model.
        if (AppCoreUtils.isNetworkAvailable()) {
            bonusViewModel.bonusClickHandler(bonus)
        } else {
            (requireActivity() as McDBaseActivity).showErrorNotification(R.string.loyalty_no_wifi,
                    false, true, AlertType.ERROR)
        }
    }

    /**
     * Opens the bonus card to start click
     *
     * @param bonus the bonus to start
     */
    override fun passiveItemClicked(bonus: LoyaltyBonus, bonusItemPosition: Int) {
        // The beacon is tracked before the network check, so passive clicks are recorded even when
        // offline.
        bonusViewModel.trackPassiveBonusClickBeacon(bonus.offerName, bonusItemPosition, carousalPosition)
        if (AppCoreUtils.isNetworkAvailable()) {
            bonusViewModel.bonusClickHandler(bonus)
        } else {
            (requireActivity() as McDBaseActivity).showErrorNotification(R.string.loyalty_no_wifi,
                false, true, AlertType.ERROR)
        }
    }

    fun launchBonusViewAll() {
        // Both the launch and the analytics event happen only when the double-click guard returns
        // false.
        if (!LoyaltyDashboardHelper.preventDoubleClick()) {
            val intent = Intent()
            intent.putExtra("NAVIGATION_FROM_VIEWALL_TYPE", "VIEWALL_BONUS")
            DataSourceHelper.getDealLoyaltyModuleInteractor().launch(
                "REWARDS_DEALS_VIEW_ALL_ACTIVITY",
                intent, baseActivity,
                -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            AnalyticsHelper.getExistingInstance().trackEventDetailed(
                "Bonuses > View All",
                "Dashboard",
                "Loyalty",
                "Loyalty > Loyalty Interaction",
                "803"
            )
        }
    }

    override fun viewAllClicked() {
        launchBonusViewAll()
    }

    /**
     * Spacing comes from the base decorator; each active item's width is also set to 28.5% of the
     * list's measured width.
     */
    private fun getActiveBonusDecoration(): CustomItemSpaceDecorator {
        return object : CustomItemSpaceDecorator(
                resources.getDimension(R.dimen.dim_18),
                resources.getDimension(R.dimen.dim_8),
                resources.getDimension(R.dimen.dim_3),
                resources.getDimension(R.dimen.dim_10),
                resources.getDimension(R.dimen.dim_12)) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // For example, a list 1000 px wide gives active items a width of 285 px.
                view.layoutParams.width = (parent.measuredWidth * .285f).toInt()
            }
        }
    }

    /**
     * Passive items normally take 88% of the list width, so one item nearly fills the view.
     */
    private fun getPassiveBonusDecoration(): CustomItemSpaceDecorator {
        return object : CustomItemSpaceDecorator(
                resources.getDimension(R.dimen.dim_24),
                resources.getDimension(R.dimen.dim_8),
                resources.getDimension(R.dimen.dim_3),
                resources.getDimension(R.dimen.dim_10),
                resources.getDimension(R.dimen.dim_10)) {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val currentPosition = parent.getChildAdapterPosition(view)

                // With bonusLimit 3 and 5 items, positions 0 to 3 get 88% and position 4 gets
                // 28.5%. With 3 items the last position is 2, which is below the limit, so every
                // item gets 88%.
                if ((currentPosition < bonusLimit) || (currentPosition != state.itemCount - 1)) {
                    view.layoutParams.width = (parent.measuredWidth * .88f).toInt()
                } else {
                    view.layoutParams.width = (parent.measuredWidth * .285f).toInt()
                }
            }
        }
    }
}

package com.ralnotra.offer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.R
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import com.ralnotra.offer.dealdetail.EligibleItemsBottomDialog
import com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding
import com.ralnotra.offer.detail.BonusToBagNavigations
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.model.EligibleItems
import com.ralnotra.offer.presenter.DealDetailsPresenterImpl
import com.ralnotra.offer.util.OfferRewardBonusDetailHelper
import com.ralnotra.offer.viewmodel.DealDetailViewModel
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The detail screen of a deal, a loyalty reward or a loyalty bonus (OfferRewardBonusDetailActivity
 * hosts it with the intent's extras). "DEAL_DETAIL_TYPE" picks the view model: a deal's own, or
 * the loyalty module's for a reward or bonus, which reads its offer from
 * "key_loyalty_offer_detail". The layout binds the view model; the buttons come back here.
 */
@AndroidEntryPoint
open class OfferRewardBonusDetailFragment : Hilt_OfferRewardBonusDetailFragment(),
    com.ralnotra.mcdcoreapp.common.fragment.DealBaseFragment.BaseValidationCompleteListener {

    /** What the detail screen's buttons and links do. */
    interface OfferRewardBonusDetailClickHandlers {
        fun onMobileOrderClick()
        fun onDeliveryClick()
        fun onScanAtRestaurantClick()
        fun onTermsClick()
        fun onViewEligibleItemsClick()
        fun onParticipatingRestaurantsClick()
        fun onUnlockNowClick()
    }

    @Inject
    lateinit var mChannelMenuDomain: ChannelMenuDomain

    @Inject
    lateinit var mOrderRestaurantRepo: OrderRestaurantRepo

    @Inject
    lateinit var dayPartDomain: DayPartDomain

    @Inject
    lateinit var mOutageDomain: OutageDomain

    @Inject
    lateinit var mDayPartDomain: DayPartDomain

    var detailViewModel: OfferRewardBonusDetailBaseViewModel? = null

    private var binding: FragmentOfferRewardBonusDetailBinding? = null

    /** A deal's redemption at the restaurant (TYPE_DEAL only). */
    private var dealDetailsPresenter: DealDetailsPresenterImpl? = null

    private var detailType: OfferRewardBonusViewModelType = OfferRewardBonusViewModelType.TYPE_DEAL

    /** The eligible items sheet is open; it is opened once at a time. */
    private var eligibleItemsDialogShown = false

    /** The eligible items' details request, while it runs. */
    private var eligibleItemsRequest: Disposable? = null

    private val clickHandlers = object : OfferRewardBonusDetailClickHandlers {
        override fun onMobileOrderClick() {
            detailViewModel?.addToMobileOrderClicked()
        }

        override fun onDeliveryClick() {
            detailViewModel?.addToMcDeliveryOrderClicked()
        }

        override fun onScanAtRestaurantClick() {
            detailViewModel?.onRedeemAtRestaurantClick(deal)
            // A deal is redeemed by its presenter; the reward and bonus view models redeem on their own.
            (arguments?.get("key_loyalty_offer_detail") as? Deal)?.let { dealDetailsPresenter?.redeemAtRestaurant(it) }
        }

        override fun onTermsClick() {
            val viewModel = detailViewModel ?: return
            val termsFragment = DealsTermFragment()
            val arguments = Bundle()
            arguments.putString("TERMS_FRAGMENT", viewModel.getOfferTermsText())
            termsFragment.arguments = arguments
            replaceFragment(termsFragment, "DealsTermFragment", 0, 0, 0, 0)
        }

        override fun onViewEligibleItemsClick() {
            if (!eligibleItemsDialogShown) {
                eligibleItemsDialogShown = true
                detailViewModel?.handleSeeAllItemsClick()
                (arguments?.get("key_loyalty_offer_detail") as? Deal)?.let { showEligibleItems(it) }
            }
        }

        override fun onParticipatingRestaurantsClick() {
            detailViewModel?.onParticipatingRestaurantsClick(requireContext())
        }

        override fun onUnlockNowClick() {
            detailViewModel?.unlockBonus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments ?: Bundle()
        detailType = (args.getSerializable("DEAL_DETAIL_TYPE") as? OfferRewardBonusViewModelType)
            ?: OfferRewardBonusViewModelType.TYPE_DEAL
        val viewModel = if (detailType == OfferRewardBonusViewModelType.TYPE_DEAL) {
            ViewModelProvider(this).get(DealDetailViewModel::class.java)
        } else {
            DataSourceHelper.getDealLoyaltyModuleInteractor().getViewModel(detailType, this) as OfferRewardBonusDetailBaseViewModel
        }
        viewModel.setOrderV2Domains(mOrderRestaurantRepo, mChannelMenuDomain, mDayPartDomain)
        if (viewModel is DealDetailViewModel) {
            dealDetailsPresenter = DealDetailsPresenterImpl(viewModel)
        }
        detailViewModel = viewModel
        trackingViewModel = viewModel
        validationListener = this
        val detailBinding = FragmentOfferRewardBonusDetailBinding.inflate(inflater, container, false)
        binding = detailBinding
        if (detailBinding == null) {
            return null
        }
        detailBinding.lifecycleOwner = viewLifecycleOwner
        detailBinding.setDetailViewModel(viewModel)
        detailBinding.setIsBonusFlow(detailType == OfferRewardBonusViewModelType.TYPE_BONUS)
        detailBinding.setIsGuestBrowser(!DataSourceHelper.getAccountProfileInteractor().isLoggedIn)
        detailBinding.setCallbacks(clickHandlers)
        // The details run taller than a phone's screen: they scroll, so that the redemption
        // options below them (pick up, delivery, scan at restaurant) can be reached.
        return NestedScrollView(inflater.context).apply {
            isFillViewport = true
            addView(detailBinding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = detailViewModel ?: return
        viewModel.init()
        viewModel.initDetailViewModel(arguments?.get("key_loyalty_offer_detail"))
        viewModel.getShowLoader().observe(viewLifecycleOwner) { show ->
            if (show == true) {
                AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading)
            } else {
                AppDialogUtilsExtended.stopActivityIndicator()
            }
        }
        // A deal's redemption code opens the redeem modal (the QR code screen) with its deal.
        (viewModel as? DealDetailViewModel)?.getLaunchQRCodeScreen()?.observe(viewLifecycleOwner) { code ->
            if (code != null) {
                DataSourceHelper.getDealLoyaltyModuleInteractor().showRedeemModal(requireActivity(), code.first, code.second, false)
            }
        }
        // A bonus's call to action (BonusToBagNavigator) posts an intent that names no screen, only
        // its "navigationEventType": it is routed as the loyalty code screen routes it.
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) { intent ->
            if (intent != null) {
                if (intent.component == null && intent.hasExtra("navigationEventType")) navigateAccordingToType(intent) else startActivity(intent)
            }
        }
        // An offer to order is checked (expiry, basket, restaurant) before the order screen opens.
        viewModel.getProceedToOrder().observe(viewLifecycleOwner) { offerInfo ->
            if (offerInfo != null) {
                validateAndAddDeal(offerInfo, true, false)
            }
        }
        viewModel.getLaunchOrderActivityForCustomization().observe(viewLifecycleOwner) { offerInfo ->
            if (offerInfo != null) {
                launchOrderActivity(offerInfo, false, false, true)
            }
        }
        viewModel.getLaunchProductCustomization().observe(viewLifecycleOwner) { launch ->
            launch?.first?.let { deal -> launchOrderActivity(launch.second, deal) }
        }
        viewModel.getLaunchDeliveryAddressSelection().observe(viewLifecycleOwner) { launch ->
            if (launch == true) {
                openAddressSelectionScreen()
            }
        }
        viewModel.getLaunchStorePickup().observe(viewLifecycleOwner) { pickupDeal ->
            launchStorePickup(pickupDeal?.participatingRestaurants, STORE_SELECTION_REQUEST_CODE)
        }
        viewModel.navigationState.getSelectRestaurantEvent().observe(viewLifecycleOwner) { select ->
            if (select == true) {
                launchStorePickup(null, STORE_SELECTION_REQUEST_CODE)
            }
        }
        viewModel.storeSelectionHandler.getLaunchStoreSelection().observe(viewLifecycleOwner) { launch ->
            if (launch == true) {
                launchStorePickup(null, STORE_SELECTION_REQUEST_CODE)
            }
        }
        viewModel.getErrorNotification().observe(viewLifecycleOwner) { message ->
            if (message != null) {
                showErrorNotification(message, false, true, AlertType.ERROR)
            }
        }
        // A reward's refused redemption (LoyaltyRewardDetailRedeemListener) is told here too.
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { message ->
            if (message != null) {
                showErrorNotification(message, false, true, AlertType.ERROR)
            }
        }
        viewModel.getFulfillmentSwitch().observe(viewLifecycleOwner) { fulfillmentSwitch ->
            if (fulfillmentSwitch != null) {
                onFulfillmentSwitch(fulfillmentSwitch)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        detailViewModel?.handleOnActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eligibleItemsRequest?.let {
            if (!it.isDisposed) {
                it.dispose()
                eligibleItemsDialogShown = false
            }
        }
        eligibleItemsRequest = null
        binding = null
    }

    /**
     * The offer passed the basket and restaurant checks: the view model checks its products at the
     * restaurant and adds it to the basket, then the order screen opens (getLaunchOrderActivityForCustomization).
     */
    override fun onOfferValidated(offerId: String) {
        AppDialogUtilsExtended.stopActivityIndicator()
        detailViewModel?.performDealScenarioValidation(offerId)
    }

    override fun onFulfillmentSwitch(fulfillmentSwitch: OfferRewardBonusDetailBaseViewModel.FulfillmentSwitchLiveData) {
        if (fulfillmentSwitch == OfferRewardBonusDetailBaseViewModel.FulfillmentSwitchLiveData.RESTAURANT_CATALOG_FAILED) {
            showErrorNotification(R.string.offer_details_delivery_error_text, false, true, AlertType.ERROR)
        }
    }

    /** As QRCodeActivity.navigateAccordingToType: a restaurant first, else the product, the list or the category. */
    private fun navigateAccordingToType(intent: Intent) {
        val activity = requireActivity()
        when (intent.getSerializableExtra("navigationEventType") as BonusToBagNavigations) {
            BonusToBagNavigations.RESTAURANT_SELECTION -> DataSourceHelper.getRestaurantModuleInteractor()
                .launch("RESTAURANT_SEARCH", intent, activity, STORE_SELECTION_REQUEST_CODE, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            BonusToBagNavigations.PDP -> DataSourceHelper.getOrderModuleInteractor().launch("ORDER_PRODUCT_DETAILS", intent, activity, 9321, true)
            BonusToBagNavigations.PLP -> DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, activity, -1, true)
            BonusToBagNavigations.CATEGORY_PAGE -> DataSourceHelper.getOrderModuleInteractor()
                .launch("ORDER", intent, activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            else -> startActivity(intent)
        }
    }

    /** A deal's eligible items: the products of its offer's details (from the server), in the eligible items sheet. */
    private fun showEligibleItems(deal: Deal) {
        eligibleItemsRequest = DealsDataSourceImpl().getDealDetails(deal.offerPropositionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ details ->
            val items = EligibleItems(deal.name, null, OfferRewardBonusDetailHelper.getAllEligibleProducts(details))
            EligibleItemsBottomDialog(requireContext(), items, object : EligibleItemsBottomDialog.EligibleItemErrorListener {
                override fun onNoItemsFound() = onEligibleItemsDialogClosed()
            }, this, mChannelMenuDomain, mOrderRestaurantRepo).show()
        }, { onEligibleItemsDialogClosed() })
    }

    /** The eligible items sheet was closed. */
    fun onEligibleItemsDialogClosed() {
        eligibleItemsDialogShown = false
    }

    fun setEligibleItemsDialogShown(shown: Boolean) {
        eligibleItemsDialogShown = shown
    }

    companion object {
        /** The store selection's result comes back to the view model with this code (handleOnActivityResult). */
        private const val STORE_SELECTION_REQUEST_CODE = 987
    }
}

/*
 * Shows the detail page for one product and lets the user set a quantity, favourite it, customise
 * it and add it to the order. onCreateView inflates three bindings, reads the arguments and passes
 * the product to the view model; onViewCreated picks a layout by pageMode and registers LiveData
 * observers, and each RichProduct the view model emits is wrapped in a new PDPDataFacade and bound
 * again. When pageMode is "PDP" the default product layout goes into productInformation with
 * outage, sugar and nutrition disclaimers; any other mode uses the custom layout with a list of
 * choices. The quantity buttons, price label and add-to-order calls all read and change the same
 * productFacade, and the customisation map shared through BaseOrderPDPFragment is passed on to the
 * customisation screen.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.nutrition.fragment.DisclaimerFragment
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.mcduikit.widget.McDGridLayoutManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.animation.favourites.listener.OnFavouriteListener
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.CustomProductLayoutV2Binding
import com.ralnotra.orderv2.databinding.DefaultProductLayoutV2Binding
import com.ralnotra.orderv2.databinding.FragmentOrderPdpV2Binding
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity
import com.ralnotra.orderv2.pdpredesign.adapter.DimensionAdapter
import com.ralnotra.orderv2.pdpredesign.adapter.SingleproductAdapter
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.CustomizationHelper
import com.ralnotra.orderv2.util.FixedCustomizationHelper
import com.ralnotra.orderv2.util.FrozenBeefHelper
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.loadUrl
import com.ralnotra.orderv2.util.model.ReplacementItemOption
import com.ralnotra.orderv2.util.sugarlevy.SugarInfoUtil
import com.ralnotra.orderv2.util.wotd.WrapOfTheDayManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Data binding applies this to a TextView bound to cta_eligibility: true gives the enabled
 * dimension text style, false the disabled one. The view must not be null.
 */
@BindingAdapter("cta_eligibility")
fun setTitleViewStyle(titleView: TextView?, isSelected: Boolean) {
    TextViewCompat.setTextAppearance(titleView!!, when {
        isSelected -> R.style.Theme_McD_Product_PDP_Dimension_Enable
        else -> R.style.Theme_McD_Product_PDP_Dimension_Disable
    })
}

/**
 * Hilt injects depositManager and wrapOfTheDayManager, and OnFavouriteListener lets the favourites
 * button report taps to onFavouriteClicked.
 */
@AndroidEntryPoint
open class OrderPDPFragment : Hilt_OrderPDPFragment(), OnFavouriteListener {
    /**
     * Root binding of the page; its productInformation container holds whichever of the two
     * product layouts setHeroImageLayout attaches.
     */
    private lateinit var mViewBinding: FragmentOrderPdpV2Binding
    /**
     * Product layout used when pageMode is not "PDP"; it is inflated in onCreateView even when it
     * is never shown.
     */
    private lateinit var mCustomProductViewBinding: CustomProductLayoutV2Binding
    /**
     * Product layout used when pageMode is "PDP"; updateProductTitle, getContentView and the
     * bottle fee code also use its views in either mode.
     */
    private lateinit var mProductInfoBinding: DefaultProductLayoutV2Binding
    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null outside that window;
     * onViewCreated reads it with ?.let.
     */
    private var productActivity: OrderProductDetailsActivity? = null
    /**
     * Chosen in setupFavouriteButton from the layout that matches pageMode; null before then, so
     * earlier calls through ?. do nothing.
     */
    private var favouritesButton: FavouritesButton? = null
    /**
     * Read from the "channel_id" argument, with "" when the key is absent.
     */
    private lateinit var channelId: String
    /**
     * Written by handleWrapOfTheDay inside a coroutine and read by getContentView, so it keeps its
     * previous value until that coroutine has run.
     */
    private var wotdActive = false
    /**
     * Parsed from the "mcd_product" argument; null when the key is absent, in which case
     * openEvmSelection only tracks and does not navigate.
     */
    private var productId: Long? = null
    /**
     * "PDP" for a deep link, otherwise the "key" argument, which may be null; the String?.equals
     * checks treat null as not "PDP".
     */
    private var pageMode: String? = null

    /**
     * Assigned only in setRecyclerView, and only when the product has choice lookups; its own
     * click listener refers back to it.
     */
    private lateinit var adapter: SingleproductAdapter

    /**
     * Fragment-scoped view model from the viewModels delegate; it holds the product, selection,
     * favourite and add-to-bag LiveData observed below.
     */
    private val viewModel by viewModels<OrderPDPViewModel>()
    /**
     * Name of the last choice row tapped in the list, passed to the view model before each add to
     * order; stays "" until a row is tapped.
     */
    private var selectedChoiceName: String? = ""
    /**
     * Last index delivered by getSelectedPosition; -1 until the first emission.
     */
    private var selectedIndex = -1

    /**
     * Set once an edit starts from the quantity already held by the facade.
     */
    private var quantityInitialized = false

    private val bottleFeeLabel = "Bottle fee +0.10€"
    /**
     * Fixed title appended to the analytics screen name in getScreenName.
     */
    private val productTitle = "Big Mac"
    /**
     * The disclaimer of the sugar levy that the shown product's menu modifications name, empty
     * while no product is loaded or it names none.
     */
    private val sugarDisclaimerText: String
        get() = productFacade?.getConditionalMenuModificationsFacades()
            ?.firstNotNullOfOrNull { it.getAdditionalDataFacade()?.getSugarLevyFacade()?.getDisclaimer() }
            ?.let { SugarInfoUtil.getSugarDisclaimerText(SugarInfoUtil.getSugarModelInfo(it, "productDetailsScreen")) } ?: ""

    /**
     * Frozen beef text view of whichever layout setHeroImageLayout attached; both of its branches
     * set it before FrozenBeefHelper reads it at the end of that method.
     */
    private lateinit var mFrozenBeefText: McDTextView

    /**
     * Injected by Hilt; decides whether the bottle fee view shows a deposit name and price.
     */
    @Inject
    lateinit var depositManager: DepositManager

    /**
     * Injected by Hilt; decides whether the wrap of the day title and replacement option apply.
     */
    @Inject
    lateinit var wrapOfTheDayManager: WrapOfTheDayManager

    /**
     * Off the order wall the new index is forwarded to the view model's onItemSelected; on it,
     * only selectedIndex is updated.
     */
    private fun onProductIndexChanged(index: Int) {
        if (isNotOnOrderWall()) {
            viewModel.onItemSelected(index)
        }
        selectedIndex = index
    }

    /**
     * Runs when getSizeSelected emits; false or null leaves the grid untouched. On true it builds
     * the dimension grid with a DimensionAdapter fed by the current product options and codes,
     * shows it, then refreshes the title and price for the selected option.
     */
    private fun onDimensionsLoaded(loaded: Boolean?) {
        if (loaded == true) {
            mViewBinding.dimensionRecyclerView.let {
                it.isNestedScrollingEnabled = false
                it.setHasFixedSize(false)

                it.layoutManager = McDGridLayoutManager(
                    ApplicationContext.getContext(),
                    4,
                    1,
                    false
                )

                // A new adapter is built on each true emission, so it holds the options and codes
                // read at that moment.
                it.adapter = DimensionAdapter(
                    viewModel,
                    viewModel.getProductOptions(),
                    viewModel.getProductCodes()
                )

                it.visibility = View.VISIBLE
            }

            updateProductTitle()
        }
    }

    /**
     * Builds the page for pageMode, then wires accessibility, favourites and selection observers.
     * LiveData observers registered here deliver only once the view lifecycle is started, so the
     * productFacade checks further down see whatever facade is already set at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productActivity?.let { updateToolbarIcon(it) }

        // In "PDP" mode bindOutageViews attaches the default layout and outage views, the sugar
        // disclaimer is shown when enabled, and the choice list is hidden; any other mode attaches
        // the custom layout and shows the choice list.
        if (pageMode.equals("PDP")) {
            bindOutageViews()
            updateSugarDisclaimer()
            mViewBinding.nutritionIngredient.visibility = View.VISIBLE
            mViewBinding.sugarDisclaimerTextview.text = sugarDisclaimerText
            mViewBinding.sugarDisclaimerTextview.contentDescription = sugarDisclaimerText
            mViewBinding.choiceRecyclerView.visibility = View.GONE
        } else {
            setHeroImageLayout()
            mViewBinding.customizationDetail.visibility = View.GONE
            mViewBinding.customizationHeader.visibility = View.GONE
            mViewBinding.makeMeal.makeMeal.visibility = View.GONE
            mViewBinding.nutritionIngredient.visibility = View.VISIBLE
            mViewBinding.choiceRecyclerView.visibility = View.VISIBLE
            setRecyclerView()
        }

        // The outage block is made focusable and important for accessibility so screen readers can
        // move to it.
        mViewBinding.layoutOutageBlock.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        mViewBinding.layoutOutageBlock.root.isFocusable = true

        setupFavouriteButton()

        // Size selection is observed only for ITEM_SIZES products; with no facade set, no such
        // observer is added.
        if (productFacade?.getProductType() == ProductTypeEnum.ITEM_SIZES) {
            observeSelections()
        }

        mViewBinding.customizeIngredients.contentDescription =
            getString(R.string.customize_ingredients) + " " + getString(R.string.acs_button)

        mViewBinding.nutritionIngredient.contentDescription =
            getString(R.string.pdp_nutrition_ingredient) + " " + getString(R.string.acs_button)
        updateQuantityAccessibility()

        // customizationMap belongs to BaseOrderPDPFragment rather than this instance, so outage
        // customisations are added only while it is empty.
        if (BaseOrderPDPFragment.customizationMap.isEmpty()) {
            populateOutageCustomizations(productFacade)
        }

        // When editMode is set and showCustomizations is not, the quantity label and add button
        // start from the facade's current quantity.
        if (editMode && !showCustomizations) {
            initQuantityState()
        }

        // Dims the make-meal row to 40% opacity while the product is on outage; full opacity
        // otherwise, including when no facade is set.
        if (productFacade != null && productFacade?.isOutageActive() == true) {
            mViewBinding.makeMeal.root.alpha = 0.4f
        } else {
            mViewBinding.makeMeal.root.alpha = 1f
        }
    }

    /**
     * Analytics screen name built from the fixed productTitle field.
     */
    override fun getScreenName(): String {
        return "Checkout > Menu > Item > $productTitle"
    }

    override fun getPdpScreenName(): String {
        return "Checkout > Menu > PDP"
    }

    override fun getOrderingScreenName(): String {
        return "Ordering > Item"
    }

    override fun getAnalyticsPageId(): String {
        return "690"
    }

    /**
     * The host must be an OrderProductDetailsActivity; the as cast throws for any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        productActivity = activity as OrderProductDetailsActivity
    }

    /**
     * Order matters: bindings are inflated before the toolbar, click listeners and arguments touch
     * them, and readArguments writes the edit-mode quantity into the already inflated root
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflateBindings(inflater)
        configureToolbarForOutage()
        setupClickListeners()

        arguments?.let {
            readArguments(it)
        }

        return mViewBinding.root
    }

    /**
     * Stores the product id and name as tracking data before super.onResume, then redraws the
     * customisation header and details with the view model's price label function, treating a
     * missing quantity as 1.
     */
    override fun onResume() {
        val analytics = AnalyticsHelper.getInstance()
        analytics.setTrackingData("product.id", productId)
        analytics.setTrackingData("product.name", productFacade?.getProductName())
        super.onResume()
        showCustomizationDetails(
            mViewBinding.customizationHeader,
            mViewBinding.customizationDetail,
            viewModel::buildPriceLabel,
            mProductInfoBinding.productDetails,
            productFacade?.getQuantity() ?: 1
        )
    }

    /**
     * Drops the activity reference so the detached fragment no longer holds its former host.
     */
    override fun onDetach() {
        super.onDetach()

        if (productActivity != null) {
            productActivity = null
        }
    }

    /**
     * Updates the liked state and rebuilds the spoken description, which reads the view model's
     * favourite value.
     */
    private fun onFavouriteLikedChanged(favourited: Boolean?) {
        favouritesButton?.let {
            it.setLiked(favourited)
            it.contentDescription = getFavouriteDescription()
        }
    }

    /**
     * Driven by getAddToBagEnabled, so the favourites button is enabled and disabled along with
     * adding to the bag.
     */
    private fun onFavouriteAvailabilityChanged(visible: Boolean?) {
        setFavouriteEnabled(visible!!)
    }

    /**
     * Each emitted product replaces the facade, carrying the view model's outage domain, and every
     * facade-dependent view is bound again.
     */
    private fun onProductLoaded(product: RichProduct) {
        productFacade = PDPDataFacade(product, outageDomain = viewModel.getOutageDomain())
        bindProductData()
    }

    /**
     * Toggling is left to the view model; the new liked state comes back through the getFavorite
     * observer.
     */
    override fun onFavouriteClicked(favouritesButton: FavouritesButton) {
        viewModel.onFavoriteToggle()
    }

    /**
     * All three bindings are inflated up front so either product layout can be attached later;
     * lifecycleOwner lets the root binding observe LiveData.
     */
    private fun inflateBindings(inflater: LayoutInflater) {
        mViewBinding = FragmentOrderPdpV2Binding.inflate(inflater)
        mProductInfoBinding = DefaultProductLayoutV2Binding.inflate(inflater)
        mCustomProductViewBinding = CustomProductLayoutV2Binding.inflate(inflater)
        mViewBinding.lifecycleOwner = this
    }

    /**
     * Requires an "outage_info" parcelable and, in edit mode, a "product_tile" parcelable; each !!
     * throws if its key is missing. A present "mcd_product" string must parse as a Long, or toLong
     * throws.
     */
    private fun readArguments(bundle: Bundle) {
        // A true "is_PDP_Deeplink" flag forces "PDP"; otherwise the mode is the "key" string, null
        // when absent.
        pageMode = if (bundle.containsKey("is_PDP_Deeplink") && bundle.getBoolean("is_PDP_Deeplink", false)) {
            "PDP"
        } else {
            bundle.getString("key", null)
        }
        viewModel.initProduct(bundle.getString("mcd_product") ?: "")
        outageInfo = bundle.getParcelable("outage_info")!!
        editMode = bundle.getBoolean("pdp_in_edit_mode")

        // Edit mode also records the basket position and tile model of the item being edited.
        if (editMode) {
            basketItemPosition = bundle.getInt("product_basket_index")
            productTileModel = bundle.getParcelable("product_tile")!!
            mViewBinding.quantity.text =
                productFacade?.getQuantity().toString()
        }
        channelId = bundle.getString("channel_id", "")
        productId = bundle.getString("mcd_product")?.toLong()
    }

    /**
     * Picks the anchor view for the outage views by first match: the outage row while on outage,
     * then the top nutrition disclaimer container, then the frozen beef text, then the wrap of the
     * day title, else the product name. A product on outage that also has a wrap of the day gets
     * the outage row; every candidate is in the default product layout.
     */
    override fun getContentView(): View {
        val showDisclaimerAtTop =
            NutritionDisclaimerHelper.isNutritionDisclaimerAtTop("order_details_page")
        val isFrozenBeefEnabled = FrozenBeefHelper.isFrozenBeefEnabled()
        // Frozen beef counts only when both the global helper and this product enable it; a null
        // facade counts as not enabled.
        val showFrozenBeef: Boolean =
            (isFrozenBeefEnabled && productFacade?.isFrozenBeefEnabled() == true)
        return when {
            outageInfo.isOnOutage -> mProductInfoBinding.layoutOutageRow.root
            NutritionDisclaimerHelper.isNutritionDisclaimerEnabled() && showDisclaimerAtTop -> mProductInfoBinding.disclaimerContainerTop
            showFrozenBeef -> mProductInfoBinding.frozenBeefText
            wotdActive -> mProductInfoBinding.wotdTitle
            else -> mProductInfoBinding.productName
        }
    }

    /**
     * Rebinds everything that depends on the facade: meal variant, the hero image in both layouts,
     * the data binding variables, the product layout through setHeroImageLayout, the minus button
     * and, in "PDP" mode, the sugar disclaimer.
     */
    private fun bindProductData() {
        viewModel.updateMealVariant(viewModel.isMealEligible())
        val productImageUrl = viewModel.getImageUrlForDpi(viewModel.getProductFacade()?.getImageUrl() ?: "")
        // Both hero images get the same density-specific URL because either layout may be the one
        // attached.
        mCustomProductViewBinding.productImage.loadUrl(productImageUrl)
        mProductInfoBinding.productImage.loadUrl(productImageUrl)
        mViewBinding.setFragment(this)
        viewModel.getChoiceOptionsLive()
        mViewBinding.setViewModel(viewModel)
        mProductInfoBinding.getBoundView()?.visibility = View.GONE
        setHeroImageLayout()
        updateMinusButton()
        if (pageMode.equals("PDP")) {
            updateSugarDisclaimer()
            mViewBinding.sugarDisclaimerTextview.text = sugarDisclaimerText
            mViewBinding.sugarDisclaimerTextview.contentDescription = sugarDisclaimerText
        }
    }

    /**
     * Shows the sugar disclaimer view only when the configuration flag is on and the computed
     * disclaimer text is not empty, otherwise sets it to GONE; callers set the text themselves.
     */
    fun updateSugarDisclaimer() {
        val isSugarDisclaimerEnabled =
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.sugarTaxDisclaimers.isSugarDisclaimerEnabled")
        if (isSugarDisclaimerEnabled && sugarDisclaimerText.isNotEmpty()) {
            mViewBinding.sugarDisclaimerTextview.visibility = View.VISIBLE
        } else {
            mViewBinding.sugarDisclaimerTextview.visibility = View.GONE
        }
    }
    /**
     * Opens the customisation screen with the product and the shared customizationMap, passed as a
     * Serializable under "product_customization_map".
     */
    private fun openCustomization() {
        val fragment = ProductCustomizationFragment()
        val bundle = Bundle()
        bundle.putParcelable("mcd_product", productFacade?.product)
        bundle.putSerializable(
            "product_customization_map",
            BaseOrderPDPFragment.customizationMap
        )
        fragment.arguments = bundle
        AppCoreUtils.navigateToFragmentWithAnimation(
            productActivity,
            fragment,
            "CUSTOMIZE_PRODUCT_FRAGMENT"
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRecyclerView() {
        if (!productFacade?.getChoiceMenuLookups().isNullOrEmpty()) {
            mViewBinding.choiceSubheaderLayout.visibility = View.VISIBLE
            mViewBinding.choiceSubheaderName.text =
                productFacade?.getChoiceMenuLookups()?.getOrNull(0)?.name
            mViewBinding.choiceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // A tap redraws every row and keeps the tapped item's name in selectedChoiceName for
            // the next add to order.
            adapter = SingleproductAdapter(
                SingleproductAdapter.OnClickListener { _, item ->
                    adapter.notifyDataSetChanged()
                    selectedChoiceName = item.name
                }
            )
            mViewBinding.choiceRecyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
            mViewBinding.choiceRecyclerView.adapter = adapter
            // Each emission of choice options is reordered by sortOutageChoicesLast before it
            // replaces the list, and every row is then redrawn.
            viewModel.getChoiceOptionsLive().observe(viewLifecycleOwner) { choices ->
                val reorderedChoices = sortOutageChoicesLast(choices)

                adapter.submitList(reorderedChoices)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Lowers the facade quantity, refreshes both buttons and the label, announces the new
     * quantity, then describes the plus button as enabled.
     */
    open fun decrementQuantity() {
        productFacade?.decrementQuantity()
        refreshQuantity()
        mViewBinding.quantityMinus.announceForAccessibility(productFacade?.getQuantity().toString())
        mViewBinding.quantityPlus.contentDescription = buildQuantityDescription(true, false)
    }

    /**
     * Raises the facade quantity the same way, then describes the minus button as enabled.
     */
    open fun incrementQuantity() {
        productFacade?.incrementQuantity()
        refreshQuantity()
        mViewBinding.quantityPlus.announceForAccessibility(productFacade?.getQuantity().toString())
        mViewBinding.quantityMinus.contentDescription = buildQuantityDescription(false, false)
    }

    /**
     * Brings the minus and plus buttons and the quantity label in line with the facade quantity.
     */
    fun refreshQuantity() {
        updateMinusButton()
        updatePlusButton()
        mViewBinding.quantity.text = productFacade?.getQuantity().toString()
        mViewBinding.quantity.contentDescription = getQuantityDescription()
    }

    /**
     * Enabled means full opacity and clickable; disabled means 40% opacity, not clickable, and a
     * spoken description with the favorites_select_required_item_hint string appended.
     */
    fun setFavouriteEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            favouritesButton?.isEnabled = true
            favouritesButton?.alpha = 1.0f
            favouritesButton?.isClickable = true
        } else {
            favouritesButton?.isEnabled = false
            favouritesButton?.isClickable = false
            favouritesButton?.alpha = 0.4f
            favouritesButton?.contentDescription =
                getFavouriteDescription() + " " +
                        getStringResource(R.string.favorites_select_required_item_hint)
        }
    }

    /**
     * Replaces the content of productInformation with one of the two product layouts by pageMode
     * and binds it; clearing first stops repeated calls from stacking layouts.
     */
    fun setHeroImageLayout() {
        mViewBinding.productInformation.removeAllViews()

        if (pageMode.equals("PDP")) {
            mViewBinding.productInformation.addView(mProductInfoBinding.root)
            mProductInfoBinding.setViewModel(viewModel)
            mProductInfoBinding.productName.text =
                if (AppCoreUtils.isNullOrEmpty(productFacade?.getProductName())) "" else productFacade?.getProductName()
            mProductInfoBinding.setHeroImageContainer(mProductInfoBinding.heroImageContainer)
            mProductInfoBinding.productImage.visibility = View.VISIBLE
            // Dispatchers.Main dispatches this block rather than running it inline, so it runs
            // after this method returns; until then wotdActive, the price label and the bottle fee
            // keep their earlier values. It is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The wrap of the day check runs first because its replacement option feeds the
                // price label.
                val frozenBeef = handleWrapOfTheDay(
                    wrapOfTheDayManager,
                    mProductInfoBinding.wotdTitle,
                    productFacade
                )
                // Price label from the quantity, the total of the selected customisations and the
                // replacement option, if any.
                mProductInfoBinding.productDetails.text = viewModel.buildPriceLabel(
                    productFacade?.getQuantity(),
                    CustomizationHelper.getCustomizationProductsTotalPrice(
                        selectedCustomizations
                    ).toDouble(),
                    frozenBeef
                )
                handleFixedCustomizationAndDeposit(
                    depositManager,
                    productFacade,
                    mProductInfoBinding.bottleFee
                )
            }
            mFrozenBeefText = mProductInfoBinding.frozenBeefText
            mProductInfoBinding.setHeroImageMode(1)
        } else {
            mViewBinding.productInformation.addView(mCustomProductViewBinding.root)
            mCustomProductViewBinding.setViewModel(viewModel)
            mCustomProductViewBinding.setProductFacade(productFacade)
            // The custom layout's price label passes 0.0 as the customisation total.
            mCustomProductViewBinding.productDetails.text = viewModel.buildPriceLabel(
                productFacade?.getQuantity(),
                0.0
            )
            mCustomProductViewBinding.setHeroImageContainer(mCustomProductViewBinding.heroImageContainer)
            mFrozenBeefText = mCustomProductViewBinding.frozenBeefText
            mCustomProductViewBinding.setHeroImageMode(1)
            if (this::mProductInfoBinding.isInitialized) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    handleFixedCustomizationAndDeposit(
                        depositManager,
                        productFacade,
                        mProductInfoBinding.bottleFee
                    )
                }
            }
        }

        // Runs on whichever frozen beef text view the branch above chose.
        FrozenBeefHelper.checkAndShowFrozenBeefDisclaimer(
            productFacade,
            mFrozenBeefText,
            resources
        )
    }

    /**
     * Deposit wins: when it should be displayed and is active, its name and price fill the view
     * and fixed customisation is not checked. Otherwise a fixed customisation fills it when it
     * applies; when neither applies the text is left unchanged.
     */
    private suspend fun handleFixedCustomizationAndDeposit(
        depositManager: DepositManager,
        product: PDPDataFacade?,
        bottleFeeView: McDTextView
    ) {
        if (depositManager.shouldDisplayDeposit(product) && depositManager.isActive(product)) {
            bottleFeeView.text = depositManager.getDepositNameAndPrice(product)
            return
        }
        if (FixedCustomizationHelper.shouldDisplayFixedCustomization(product)) {
            bottleFeeView.text =
                FixedCustomizationHelper.getDisplayFixedCustomizationNameAndPrice(product)
        }
    }

    /**
     * Returns the replacement item option while the wrap of the day is active, or null; the title
     * view is only ever made visible here, never hidden.
     */
    private suspend fun handleWrapOfTheDay(
        wrapOfTheDayManager: WrapOfTheDayManager,
        wotdTextView: McDTextView,
        product: PDPDataFacade?
    ): ReplacementItemOption? {
        // This also sets the field that getContentView reads.
        wotdActive = wrapOfTheDayManager.isActive(product)
        if (wotdActive) {
            wotdTextView.visibility = View.VISIBLE
            return wrapOfTheDayManager.getReplacementItemOption(product)
        }
        return null
    }

    /**
     * Joins string resources around the product name, "" with no facade: the pdp_label_add, acs_to
     * and acs_favorite phrase while the favourite value is false, the is and acs_favorited phrase
     * while it is true. The favourite LiveData and its value must be non-null.
     */
    private fun getFavouriteDescription(): String {
        val product = productFacade?.getProductName() ?: ""
        val isFavourite = product + " " + McDUtils.getString(R.string.`is`) + " " +
                McDUtils.getString(R.string.acs_favorited)
        val favouriteSelected =
            McDUtils.getString(R.string.pdp_label_add) + " " +
                    product + " " + McDUtils.getString(R.string.acs_to) + " " +
                    McDUtils.getString(R.string.acs_favorite)
        return if (!viewModel.getFavorite()!!.value!!) favouriteSelected else isFavourite
    }

    /**
     * Uses the selected option's long name when it is non-empty, else the product name, and resets
     * the price label with no customisation total. getOrNull guards the index: with three options
     * and a selected position of 5 the option is null and the product name is used. The selected
     * position must hold a value.
     */
    private fun updateProductTitle() {
        val optionFacade = productFacade?.getProductOptionFacades()?.getOrNull(
            viewModel.getSelectedPosition().value!!
        )

        if (optionFacade?.getLongName() != null && optionFacade.getLongName()?.isNotEmpty() == true) {
            mProductInfoBinding.productName.text = optionFacade.getLongName()
        } else {
            mProductInfoBinding.productName.text = productFacade?.getProductName()
        }

        mProductInfoBinding.productDetails.text = viewModel.buildPriceLabel(
            productFacade?.getQuantity(),
            0.0
        )
    }

    /**
     * Quantity taps change the facade before tracking, so tracking sees the new quantity along
     * with the tapped button's id.
     */
    private fun setupClickListeners() {
        mViewBinding.quantityPlus.setOnClickListener { view ->
            incrementQuantity()
            viewModel.trackQuantityChange(view.id, productFacade)
        }

        mViewBinding.quantityMinus.setOnClickListener { view ->
            decrementQuantity()
            viewModel.trackQuantityChange(view.id, productFacade)
        }

        mViewBinding.customizeIngredients.setOnClickListener {
            openCustomization()
            viewModel.trackCustomizeIngredients(productFacade)
        }

        mViewBinding.nutritionIngredient.setOnClickListener {
            showNutritionDataIfAvailable(productFacade)
        }
    }

    /**
     * A quantity of 1 or less, or no facade, disables the minus button and greys its icon; 2 or
     * more enables it. buildQuantityDescription gets false for the minus button and true as its
     * second argument only when the button is disabled.
     */
    private fun updateMinusButton() {
        val quantity = productFacade?.getQuantity() ?: 1
        if (quantity > 1) {
            mViewBinding.quantityMinus.isEnabled = true
            mViewBinding.quantityMinus.isClickable = true
            mViewBinding.quantityMinus.setImageResource(R.drawable.black_minus)
            mViewBinding.quantityMinus.contentDescription = buildQuantityDescription(false, false)
        } else {
            mViewBinding.quantityMinus.isEnabled = false
            mViewBinding.quantityMinus.isClickable = false
            mViewBinding.quantityMinus.setImageResource(R.drawable.grey_minus)
            mViewBinding.quantityMinus.contentDescription = buildQuantityDescription(false, true)
        }
    }

    /**
     * Only a quantity of exactly 10 disables the plus button; any other value, or no facade,
     * leaves it enabled.
     */
    private fun updatePlusButton() {
        if (productFacade?.getQuantity() == 10) {
            mViewBinding.quantityPlus.isClickable = false
            mViewBinding.quantityPlus.isEnabled = false
            mViewBinding.quantityPlus.setImageResource(R.drawable.grey_plus)
            mViewBinding.quantityPlus.contentDescription = buildQuantityDescription(true, true)
        } else {
            mViewBinding.quantityPlus.setImageResource(R.drawable.black_plus)
            mViewBinding.quantityPlus.isClickable = true
            mViewBinding.quantityPlus.isEnabled = true
            mViewBinding.quantityPlus.contentDescription = buildQuantityDescription(true, false)
        }
    }

    /**
     * Returns at once while the view model reports an add in progress; otherwise the selected
     * choice name reaches the view model before addToBag gets the facade and selected
     * customisations.
     */
    fun onAddToOrderClicked() {
        if (viewModel.addInProgress.value == true) {
            return
        }
        viewModel.setSelectedChoiceName(selectedChoiceName)
        addToBag(productFacade, selectedCustomizations)
    }

    /**
     * Adds through addAndFinish, passing only the facade, with no choice name or customisations.
     */
    fun addToBasket() {
        addAndFinish(productFacade)
    }

    /**
     * Same as onAddToOrderClicked without the in-progress check.
     */
    fun addToOrder() {
        viewModel.setSelectedChoiceName(selectedChoiceName)
        addToBag(productFacade, selectedCustomizations)
    }

    /**
     * Shows the facade quantity, sets the add button's enabled state and records that the quantity
     * has been initialised.
     */
    fun initQuantityState() {
        mViewBinding.quantity.text = productFacade?.getQuantity().toString()
        updateAddToOrderButton()
        setQuantityInitialized(true)
    }

    /**
     * The order wall is hosted by NavHostActivity; this page in any other host is off the wall.
     */
    private fun isNotOnOrderWall(): Boolean = activity !is NavHostActivity

    /**
     * The add-to-order button is enabled unless the product is on outage.
     */
    private fun updateAddToOrderButton() {
        viewModel.getPrimaryButtonEnabled().value = productFacade?.isOutageActive() != true
    }

    private fun setQuantityInitialized(initialized: Boolean) {
        quantityInitialized = initialized
    }

    /**
     * Tracks the make-it-a-meal tap, then opens NavHostActivity on the EVMSelection route for this
     * product; without a productId only the tracking happens.
     */
    fun openEvmSelection() {
        viewModel.trackMakeItAMeal()
        productId?.let {
            val context: Context = requireContext()
            val intent = NavHostActivity.createIntent(context, OrdersV2Screens.EVMSelection.createRoute(it, false), true)
            startActivity(intent)
        }
    }

    /**
     * When nutrition disclaimers are enabled, builds the disclaimer view and places it in the
     * product layout's top container or the page's bottom container, using the same top test
     * getContentView uses to choose its anchor. Each container is cleared first so repeated calls
     * leave a single disclaimer.
     */
    private fun showNutritionDisclaimer() {
        if (NutritionDisclaimerHelper.isNutritionDisclaimerEnabled()) {
            val layoutInflater = LayoutInflater.from(ApplicationContext.getContext())
            val disclaimerView = DisclaimerFragment.createDisclaimerView(
                activity,
                layoutInflater,
                true,
                false
            )

            val showDisclaimerAtTop =
                NutritionDisclaimerHelper.isNutritionDisclaimerAtTop("order_details_page")

            if (showDisclaimerAtTop) {
                mProductInfoBinding.disclaimerContainerTop.apply {
                    removeAllViews()
                    addView(disclaimerView)
                }
            } else {
                mViewBinding.disclaimerContainer.apply {
                    removeAllViews()
                    addView(disclaimerView)
                }
            }
        }
    }

    /**
     * setHeroImageLayout runs first so the product layout is attached and bound before
     * getContentView picks the anchor whose id is passed on; the disclaimer is then placed and the
     * outage announced.
     */
    fun bindOutageViews() {
        setHeroImageLayout()
        val anchorView = getContentView()
        bindOutageViews(
            mProductInfoBinding.layoutOutageRow,
            mViewBinding.layoutOutageBlock,
            mViewBinding.quantityContainer,
            R.id.mcdBackNavigationButton,
            anchorView.id
        )
        showNutritionDisclaimer()
        announceOutageForAccessibility()
    }

    /**
     * Selected position changes go to onProductIndexChanged and size selection to
     * onDimensionsLoaded; when getSizeSelected returns null only the position is observed.
     */
    private fun observeSelections() {
        viewModel.getSelectedPosition().observe(viewLifecycleOwner) {
            onProductIndexChanged(it)
        }
        viewModel.getSizeSelected()?.observe(viewLifecycleOwner) {
            onDimensionsLoaded(it)
        }
    }

    /**
     * Chooses the favourites button with the same pageMode test as setHeroImageLayout, so it is
     * the one in the attached layout. getFavoriteToggle and getAddToBagEnabled both set its
     * enabled state, so the latest emission of either wins, and the getRichProduct observer
     * registered here drives onProductLoaded.
     */
    private fun setupFavouriteButton() {
        favouritesButton = when {
            pageMode.equals("PDP") -> mProductInfoBinding.favouriteButton
            else -> mCustomProductViewBinding.favouriteButton
        }

        favouritesButton!!.setOnLikeListener(this)

        viewModel.getFavoriteToggle()!!.observe(viewLifecycleOwner) { visible ->
            onFavouriteEnabledChanged(visible)
        }

        viewModel.getFavorite()!!.observe(viewLifecycleOwner) { favourited ->
            onFavouriteLikedChanged(favourited)
        }

        viewModel.getAddToBagEnabled()!!.observe(viewLifecycleOwner) { visible ->
            onFavouriteAvailabilityChanged(visible)
        }

        viewModel.getRichProduct().observe(viewLifecycleOwner) { product ->
            onProductLoaded(product)
        }
    }

    /**
     * Enables the button from the toggle LiveData, then copies the button's liked state back into
     * the view model.
     */
    private fun onFavouriteEnabledChanged(visible: Boolean?) {
        favouritesButton!!.isEnabled = visible!!
        viewModel.setLiked(favouritesButton!!.isLiked())
    }

}

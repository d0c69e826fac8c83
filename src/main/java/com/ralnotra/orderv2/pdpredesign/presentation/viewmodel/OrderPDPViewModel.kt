/*
 * Holds the state behind a product detail page. It loads one product from the channel menu, wraps
 * it in a PDPDataFacade, and hands derived values to the view through LiveData. initProduct starts
 * fetchRichProduct, whose result passes through handleProductResource into updateProductState; for
 * size-based products that rebuilds the option, outage and focus lists and picks a starting
 * selection. recentClickedPosition, the focus flags and selectedPosition all index the same facade
 * option list, so the price label, revenue tracking and accessibility text follow whichever option
 * was focused last. The tracking methods send analytics beacons built from the current facade.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.common.Resource
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.adapter.facade.ProductOptionFacade
import com.ralnotra.orderv2.pdpredesign.data.repository.ConfigurationDataRepository
import com.ralnotra.orderv2.pdpredesign.domain.usecase.ConfigurationUseCase
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.ConfigHelper
import com.ralnotra.orderv2.util.ImageUtils
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.model.ReplacementItemOption
import com.ralnotra.orderv2.util.product.ProductPriceHelper
import com.ralnotra.orderv2.util.sugarlevy.SugarInfoUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import io.realm.RealmList
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Injected by Hilt. channelMenu is used only to query the product, while outageDomain is passed
 * into every PDPDataFacade built here and exposed through getOutageDomain.
 */
@HiltViewModel
class OrderPDPViewModel @Inject constructor(
    private val channelMenu: ChannelMenuDomain,
    private val outageDomain: OutageDomain
) : ViewModel() {

    /**
     * Most nullable LiveData holders below are created by their matching getter on first call, so
     * observers and setters then share that one instance.
     */
    private var configAvailable: MutableLiveData<Boolean>? = null

    private var mealVariant: MutableLiveData<Boolean>? = null

    private var favorite: MutableLiveData<Boolean>? = null

    private var favoriteToggle: MutableLiveData<Boolean>? = null

    private var addToBagEnabled: MutableLiveData<Boolean>? = null

    /**
     * Written by setLiked and read by trackFavoriteClick to choose between the favorite and
     * unfavorite beacon.
     */
    private var liked = false

    private var choiceOptions: MutableLiveData<ArrayList<ChoiceOption>>? = null
    private var choiceCountLive: MutableLiveData<Int>? = null
    /**
     * initProduct replaces these three with fresh empty instances each time it runs.
     */
    private var choiceIndexes: List<Int>? = null
    private var selectionLive: MutableLiveData<Int>? = null
    /**
     * Only updateProductState assigns this, and only for ITEM_SIZES products, so
     * getSelectedPosition and updateSelectedPosition must not run before such a product has
     * loaded; lateinit access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedPosition: MutableLiveData<Int>
    /**
     * Index into the facade's option list; buildPriceLabel and trackAddToBag read the option at
     * this index, so it must stay within that list.
     */
    private var recentClickedPosition = 0
    private var showDetails: MutableLiveData<Boolean>? = null
    private var sizeSelected: MutableLiveData<Boolean>? = null
    private var primaryButtonEnabled: MutableLiveData<Boolean>? = null

    private var loadingState: MutableLiveData<Boolean>? = null

    /**
     * Minimum time in milliseconds that the loading state stays true; loadStartTime is its
     * reference point and is 0 when no load is running.
     */
    private val loadingMinDuration = 500L
    private var loadStartTime: Long = 0

    private var showImages: MutableLiveData<Boolean>? = null

    private var productFacade: PDPDataFacade? = null

    /**
     * Rebuilt by refreshOutageFlags with the size of every option that has one, in facade order.
     */
    private val productCodes: MutableList<String> = ArrayList()

    /**
     * Holds only options that have an id, each flagged for outage, in facade order;
     * getItemContentDescription indexes it by adapter position.
     */
    private val productOptions = mutableListOf<ProductOptionFacade>()

    /**
     * Written with postValue, so any thread can publish a product; outsiders only see the
     * read-only richProduct view.
     */
    private val richProductLive = MutableLiveData<RichProduct>()

    private val richProduct: LiveData<RichProduct> = richProductLive

    /**
     * True while an add to the order runs; the page ignores add taps meanwhile.
     */
    val addInProgress = MutableLiveData(false)

    /**
     * The choice row the user picked last, handed in when adding to the order.
     */
    private var selectedChoiceName: String? = null

    fun setSelectedChoiceName(name: String?) {
        selectedChoiceName = name
    }

    fun getOutageDomain(): OutageDomain = outageDomain

    fun getRichProduct(): LiveData<RichProduct> = richProduct

    /**
     * Returns a single space when accessibility is off. Otherwise it joins the option name, the
     * word for selected (focused items only), a "position of count" phrase and, for outage items,
     * a warning with the unavailable text. It also relabels the double-tap action and removes the
     * double-tap hint for focused items and for unfocused outage items.
     */
    fun getItemContentDescription(pos: Int, view: View?, isDimensionProductOutage: Boolean): String {
        var description = " "
        if (AccessibilityUtil.isAccessibilityEnabled()) {
            val sizeName = productOptions[pos].displayName + " "
            val selected = McDUtils.getString(R.string.selected) + " "
            val unavailable = McDUtils.getString(R.string.warning) + " " + productOptions[pos].displayName + " " +
                    McDUtils.getString(R.string.unavailable_str)
            val buttonText = McDUtils.getString(R.string.accessibility_button_text)
            // Spoken position is one-based: pos 0 of 3 options is read as 1 of 3.
            val position = pos + 1
            val ofText = McDUtils.getString(R.string.acs_of)
            val count = productOptions.size
            val positionText = buttonText + " " + position + ofText + " " + count + " " +
                    McDUtils.getString(R.string.swipe_left_right)
            val outagePositionText = McDUtils.getString(R.string.accessibility_button_text) + " " + position +
                    McDUtils.getString(R.string.acs_of) + " " + productOptions.size + " " + unavailable +
                    McDUtils.getString(R.string.swipe_left_right)
            AccessibilityUtil.changeAccessibilityDoubleTapAction(view, McDUtils.getString(R.string.button_select))
            // Unfocused items return here without the selected word; only the focused item falls
            // through below.
            if (!isItemFocused(pos)) {
                return if (isDimensionProductOutage) {
                    AccessibilityUtil.removeDoubleTabToActivateSpeak(view)
                    sizeName + outagePositionText
                } else {
                    sizeName + positionText
                }
            }
            AccessibilityUtil.removeDoubleTabToActivateSpeak(view)
            description = if (isDimensionProductOutage) {
                sizeName + selected + outagePositionText
            } else {
                sizeName + selected + positionText
            }
        }
        return description
    }

    fun getChoiceOptionsLive(): MutableLiveData<ArrayList<ChoiceOption>> {
        return choiceOptions ?: MutableLiveData<ArrayList<ChoiceOption>>().also { choiceOptions = it }
    }

    /**
     * Starts enabled; updateProductState disables it whenever the product has choices or
     * customizations.
     */
    fun getPrimaryButtonEnabled(): MutableLiveData<Boolean> =
        primaryButtonEnabled ?: MutableLiveData(true).also { primaryButtonEnabled = it }

    fun getShowImages(): MutableLiveData<Boolean> =
        showImages ?: MutableLiveData(true).also { showImages = it }

    fun getMealVariant(): MutableLiveData<Boolean> =
        mealVariant ?: MutableLiveData<Boolean>().also { mealVariant = it }

    fun getFavorite(): MutableLiveData<Boolean> =
        favorite ?: MutableLiveData<Boolean>().also { favorite = it }

    fun getAddToBagEnabled(): MutableLiveData<Boolean> =
        addToBagEnabled ?: MutableLiveData<Boolean>().also { addToBagEnabled = it }

    /**
     * Starts false; setLoading is the method that switches it.
     */
    fun getLoadingState(): MutableLiveData<Boolean> =
        loadingState ?: MutableLiveData(false).also { loadingState = it }

    fun getShowDetails(): MutableLiveData<Boolean> {
        return showDetails ?: MutableLiveData<Boolean>().also { showDetails = it }
    }

    /**
     * Stays null until an ITEM_SIZES product has loaded, hence the nullable return.
     */
    fun getSizeSelected(): MutableLiveData<Boolean>? = sizeSelected

    fun getSelectedPosition(): MutableLiveData<Int> = selectedPosition

    fun updateSelectedPosition(index: Int) {
        selectedPosition.value = index
    }

    fun getFavoriteToggle(): MutableLiveData<Boolean> =
        favoriteToggle ?: MutableLiveData<Boolean>().also { favoriteToggle = it }

    /**
     * False while no product has loaded.
     */
    fun isMealEligible(): Boolean = productFacade?.isItemOrMeal() ?: false

    fun getConfigAvailable(): MutableLiveData<Boolean> =
        configAvailable ?: MutableLiveData<Boolean>().also { configAvailable = it }

    fun getProductFacade(): PDPDataFacade? = productFacade

    fun getProductCodes(): List<String> {
        return productCodes
    }

    fun getProductOptions(): List<ProductOptionFacade> {
        return productOptions
    }

    /**
     * Both lists are cleared first so repeated calls don't duplicate entries. Each option with an
     * id is flagged as on outage when its id is among the current restaurant's catalog outage
     * codes, and the selection is then reset from the facade's pre-selected flags.
     */
    fun refreshOutageFlags() {
        val outageProductCodes =
            RestaurantRepo.getRestaurant()?.catalog?.outageProductCodes
        productOptions.clear()
        productCodes.clear()
        productFacade?.getProductOptionFacades()?.forEach { option ->
            option.getSize()?.let { productCodes.add(it) }
            option.getId()?.let {
                // A missing outage list from the restaurant catalog counts as no outages.
                addOutageOption(option, (outageProductCodes ?: RealmList<String>()) as RealmList<String>)
            }
        }
        initSelection()
    }

    /**
     * Builds one focus flag per facade option. When several options are pre-selected the loop
     * keeps the last one as the position; with options [no, yes, no] the flags become [false,
     * true, false] and the position is 1. With none pre-selected, position 0 is focused.
     */
    private fun initSelection() {
        itemFocusedStatusList?.clear()
        productFacade?.getProductOptionFacades()?.forEachIndexed { i, option ->
            if (option.isPreSelected()) {
                recentClickedPosition = i
                selectedPosition.value = i
                itemFocusedStatusList?.add(ObservableBoolean(true))
            } else {
                itemFocusedStatusList?.add(ObservableBoolean(false))
            }
        }
        // Requires the focus list to exist; updateProductState creates it before
        // refreshOutageFlags calls this.
        val b = itemFocusedStatusList?.any { it.get() }!!
        if (!b) {
            recentClickedPosition = 0
            selectedPosition.value = recentClickedPosition
            // Fallback to the first option; the facade must therefore offer at least one option.
            itemFocusedStatusList!!.set(0, ObservableBoolean(true))
        }
        sizeSelected?.value = true
    }

    private fun addOutageOption(option: ProductOptionFacade, outageProductCodes: RealmList<String>) {
        // Outage is decided by exact id match against the catalog's outage codes.
        option.setOnOutage(outageProductCodes.contains(option.getId()))
        productOptions.add(option)
    }

    private fun markLoadStart() {
        loadStartTime = System.currentTimeMillis()
    }

    /**
     * Passing true shows loading and records the start time. Passing false hides it now if 500 ms
     * have passed, otherwise after the rest: stopped 200 ms after starting, it waits 300 ms;
     * stopped after 700 ms, it hides at once. A false without an earlier true measures from 0, so
     * it hides immediately.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            getLoadingState().value = true
            markLoadStart()
        } else {
            val endTime = System.currentTimeMillis()
            val loadingTime = endTime - loadStartTime

            val remaining = loadingMinDuration - loadingTime

            if (remaining <= 0) {
                getLoadingState().value = false
            } else {
                // Keep the loading state visible for at least the minimum duration
                viewModelScope.launch {
                    delay(loadingMinDuration - loadingTime)
                    getLoadingState().value = false
                }
            }
            // Cleared so the next cycle measures from its own setLoading(true).
            loadStartTime = 0
        }

    }

    /**
     * True when the product has choices and product images are enabled in config, or has
     * customizations and customization images are enabled.
     */
    fun shouldShowImages(hasChoice: Boolean, hasCustomization: Boolean): Boolean =
        (hasChoice && ConfigHelper.isDisplayProductImgEnabled()) ||
                (hasCustomization && ConfigHelper.shouldDisplayCustomizationImages())

    /**
     * position must be non-null and inside the focus list.
     */
    fun getItemFocusedStatus(position: Int?): ObservableBoolean {
        return itemFocusedStatusList!![position!!]
    }

    /**
     * False while no focus list exists; otherwise it reads the flag, so position must be in range.
     */
    fun isItemFocused(position: Int): Boolean =
        if (itemFocusedStatusList?.get(position) != null) itemFocusedStatusList!![position].get() else false

    fun hasCustomizations(): Boolean = (productFacade?.getCustomizations()?.size ?: 0) > 0

    /**
     * "180" passes the small image URL through ImageUtils.getImageURL; "270" and every other value
     * return the small URL from OrderHelper directly.
     */
    fun getImageUrlForDpi(dpi: String): String = when (dpi) {
        "180" -> ImageUtils.getImageURL(
            OrderHelper.getImageUrl(
                productFacade?.getImageUrl(), true,
                OrderHelper.ImageSize.SMALL
            ).toString()
        )

        "270" -> OrderHelper.getImageUrl(
            productFacade?.getImageUrl(), true, OrderHelper.ImageSize.SMALL
        ).toString()

        else -> OrderHelper.getImageUrl(
            productFacade?.getImageUrl(), true, OrderHelper.ImageSize.SMALL
        ).toString()
    }

    /**
     * Takes price and energy from replacementItemOption when given (then without sugar levy),
     * otherwise from the option at recentClickedPosition. Prices are in minor units: 399 with
     * customization 0.5 gives 4.49, and with quantity pricing on and quantity 2 gives 8.98; a null
     * quantity counts as 1. A zero price, including when there is no option, gives an empty label.
     */
    fun buildPriceLabel(
        mQuantity: Int?, customizationPrice: Double,
        replacementItemOption: ReplacementItemOption? = null,
    ): String {
        var price = 0.0
        var maxEnergy = 0.0
        var minEnergy = 0.0
        var lblSugarLevy = ""
        if (replacementItemOption != null) {
            price = replacementItemOption.price?.toDouble() ?: 0.0
            minEnergy = replacementItemOption.minEnergy?.toDouble() ?: 0.0
            maxEnergy = replacementItemOption.maxEnergy?.toDouble() ?: 0.0
        } else if (!productFacade?.getProductOptionFacades().isNullOrEmpty()) {
            // recentClickedPosition must lie inside the option list, since a missing element fails
            // on !!.
            val option = productFacade?.getProductOptionFacades()?.elementAtOrNull(recentClickedPosition)!!
            price = option.getPrice()
            minEnergy = option.getMinEnergy()
            maxEnergy = option.getMaxEnergy()
            lblSugarLevy =
                SugarInfoUtil.getSugarLevyAmountWithDisclaimerSymbol(option)
            if (lblSugarLevy.isNotEmpty()) {
                // Two spaces separate the levy text from the energy range, matching the gap after
                // the price.
                lblSugarLevy = "$lblSugarLevy  "
            }
        }
        return if (price != 0.0) (if (BuildAppConfig.isPriceByQuantityEnabled()) ProductPriceHelper.getPriceWithCurrencyFormat(
            (price / 100 + customizationPrice) * (mQuantity ?: 1)
        )
        else ProductPriceHelper.getPriceWithCurrencyFormat(
            price / 100 + customizationPrice
        )) + "  " + lblSugarLevy + NutritionHelper.getNutritionWithUnit(minEnergy, maxEnergy)
        else ""
    }

    /**
     * One ObservableBoolean per facade option; created only for ITEM_SIZES products, so it stays
     * null for other product types.
     */
    private var itemFocusedStatusList: ArrayList<ObservableBoolean>? = null

    /**
     * productId must parse as a Long. The product result arrives later through
     * handleProductResource, after this method has returned; everything else here runs at once.
     */
    fun initProduct(productId: String) {
        viewModelScope.launch {
            fetchRichProduct(productId.toLong())
        }
        setLoading(true)
        val config: AppConfiguration = AppConfigurationManager.getConfiguration()
        val configurationDataRepository = ConfigurationDataRepository(config)
        val configurationService = ConfigurationUseCase(configurationDataRepository)
        // These three are replaced with fresh instances every time a product is initialised.
        choiceIndexes = ArrayList()
        choiceCountLive = MutableLiveData()
        selectionLive = MutableLiveData()
        getConfigAvailable().value = configurationService.isConfigAvailable()
        getChoiceOptionsLive()
        // Only synchronous work runs between the two setLoading calls, so elapsed time is near
        // zero and the flag clears after about the full 500 ms, independent of when the product
        // fetch finishes.
        setLoading(false)
    }

    /**
     * Each call launches its own coroutine, and the result is handled when the query returns.
     * By default the product is read in the user's language from the order wall's restaurant.
     */
    fun fetchRichProduct(
        productId: Long,
        channelName: String = "GMA_PICKUP",
        language: String = AppCoreUtilsExtended.getPreferredLanguage(),
        restaurantId: Long = RestaurantRepo.getRestaurant()?.id ?: 4447L
    ) {
        viewModelScope.launch {
            val query = MenuQuery.MenuProductQuery(
                productId,
                channelName,
                language,
                restaurantId
            )
            // Suspends inside viewModelScope; the result is handled in the same coroutine, so it
            // is dropped if the ViewModel is cleared first.
            val result = channelMenu.queryMenuProduct(query)
            handleProductResource(result)
        }
    }

    /**
     * Success with data replaces the facade before updateProductState reads it; Success without
     * data changes nothing; Error is logged; every other state is ignored.
     */
    private fun handleProductResource(resource: Resource<RichProduct?>) {
        when (resource) {
            is Resource.Success -> {
                val product = resource.data
                if (product != null) {
                    productFacade = PDPDataFacade(product, outageDomain = outageDomain)
                    updateProductState(product)
                }
            }

            is Resource.Error -> {
                logResourceError(resource)
            }

            else -> {}
        }

    }


    /**
     * Sends one exception with the error's message, localized message and the same two for its
     * cause; missing values become the text "null" through toString.
     */
    private fun logResourceError(resource: Resource.Error<RichProduct?>) {
        PerfAnalyticsInteractor
            .getInstance()
            .recordException(
                Exception(
                    "ChoiceSelectionStateError"
                ), HashMap<String, Any>().apply {
                    put(
                        "error_message",
                        resource.error?.message.toString()
                    )
                    put(
                        "error_localized_message",
                        resource.error?.localizedMessage.toString()
                    )
                    put(
                        "error_cause_message",
                        resource.error?.cause?.message.toString()
                    )
                    put(
                        "error_cause_localized_message",
                        resource.error?.cause?.localizedMessage.toString()
                    )
                }
            )
    }

    /**
     * Reads choices and customizations from productFacade rather than the argument, so the facade
     * must already be set. Either one disables the primary button and recomputes image visibility;
     * with neither, image visibility keeps its prior value.
     */
    fun updateProductState(richProduct: RichProduct) {
        this@OrderPDPViewModel.richProductLive.postValue(richProduct)
        val hasCustomization = !productFacade?.getCustomizations().isNullOrEmpty()
        val hasChoice = !productFacade?.getChoices().isNullOrEmpty()

        if (hasChoice || hasCustomization) {
            getShowImages().value = shouldShowImages(hasChoice, hasCustomization)
        }

        val isDisabled = hasChoice || hasCustomization
        getPrimaryButtonEnabled().value = !isDisabled

        if (productFacade?.getProductType() == ProductTypeEnum.ITEM_SIZES) {
            // Fresh holders are created just before refreshOutageFlags, because initSelection
            // writes selectedPosition, sizeSelected and the focus list.
            selectedPosition = MutableLiveData()
            sizeSelected = MutableLiveData()
            itemFocusedStatusList = ArrayList()
            refreshOutageFlags()
        }
        loadChoiceItems()
    }

    /**
     * Posts the items of the first choice menu only; nothing happens with no choice menu or when
     * choiceOptions hasn't been created yet.
     */
    fun loadChoiceItems() {
        val choicesCount = productFacade?.getProductLookup()?.choiceMenuList?.size ?: 0
        if (choicesCount >= 1) {
            choiceOptions?.postValue(
                productFacade?.getProductLookup()?.choiceMenuList?.elementAtOrNull(0)?.items
            )
        }
    }

    fun setLiked(liked: Boolean) {
        this.liked = liked
    }

    /**
     * A missing meal variant forces config availability to false; a present one leaves it
     * unchanged.
     */
    fun updateMealVariant(hasMealVariant: Boolean) {
        if (!hasMealVariant) {
            getConfigAvailable().value = false
        }
        getMealVariant().value = hasMealVariant
    }

    /**
     * Requires the focus list. Exactly the given index becomes true: position 2 on four flags
     * gives [false, false, true, false]; an out-of-range position leaves all false.
     */
    fun setFocusedItem(position: Int) {
        recentClickedPosition = position
        for (index in 0 until itemFocusedStatusList!!.size) {
            itemFocusedStatusList!![index].set(position == index)
        }
    }

    fun onItemClicked(position: Int) {
        // No additional handling on click.
    }

    /**
     * Focus and recentClickedPosition change first so the details and size observers see the new
     * option; sizeSelected is skipped when it does not exist.
     */
    fun selectItem(position: Int) {
        setFocusedItem(position)
        onItemClicked(position)
        getShowDetails().value = true
        getSizeSelected()?.value = true
    }

    /**
     * Reselecting the current position does nothing, so showDetails is not emitted again.
     */
    fun onItemSelected(position: Int) {
        if (recentClickedPosition != position) {
            selectItem(position)
        }
    }

    fun onFavoriteToggle() {
        trackFavoriteClick()
    }

    /**
     * favoriteToggle goes false and then true, so its observers see a change on every tap.
     * getFavorite and getFavoriteToggle must have been called before, as both fields are read with
     * !!.
     */
    fun trackFavoriteClick() {
        favoriteToggle!!.value = false
        val helper = AnalyticsHelper.getInstance()
        setPageType(helper)
        val pageName = "Checkout > Menu > Item > " + productFacade?.getProductName()
        helper.setTrackingData("page.pageName", pageName)
        helper.setTrackingData("product.name", productFacade?.getProductName())
        helper.setTrackingData("product.id", productFacade?.getProductId())
        if (liked) {
            favorite!!.value = true
            favoriteToggle!!.value = true
            helper.trackBeacon("Favorite Item", "Ordering", "Ordering > Item", "691")
        } else {
            favoriteToggle!!.value = true
            favorite!!.value = false
            helper.trackBeacon("Unfavorite Item", "Ordering", "Ordering > Item", "692")
        }
    }

    fun trackAddToBag(mSelectedChoice: String?) {
        val helper = AnalyticsHelper.getInstance()
        setPageType(helper)
        helper.setTrackingData("product.name", productFacade?.getProductName())
        helper.setTrackingData("product.id", productFacade?.getProductId())
        // Units, choice and revenue below all come from the facade's current quantity and option
        // index.
        helper.setTrackingData("product.units", productFacade?.getQuantity())
        if (AppCoreUtils.isNotEmpty(mSelectedChoice)) {
            helper.setTrackingData("product.choice", mSelectedChoice)
        }
        // Revenue uses the selected option's price. For example, 399
        // with quantity 3 gives 11.97.
        val productOption = productFacade?.getProductOptionFacades()?.elementAtOrNull(recentClickedPosition)

        // Without an option at recentClickedPosition the revenue is 0.0; quantities of 1 or less
        // leave the unit price as is.
        var revenue = (productOption?.getPrice() ?: 0.0) / 100
        if ((productFacade?.getQuantity() ?: 0) > 1) {
            revenue *= (productFacade?.getQuantity() ?: 1).toDouble()
        }
        helper.setTrackingData("product.revenue", revenue)
        // Requires favorite to have been created by getFavorite.
        val favoriteStatus = if (favorite!!.value == true) "Favorited Item" else "Non-Favorited Item"
        helper.setTrackingData("product.favorite", favoriteStatus)
        helper.trackBeacon("Add To Bag", "Ordering", "Ordering > Item Add", "697")
    }

    /**
     * Uses the passed product, not productFacade. The plus id gives the Plus action; any other
     * view id counts as Minus.
     */
    fun trackQuantityChange(viewId: Int, mProduct: PDPDataFacade?) {
        val helper = AnalyticsHelper.getInstance()
        setPageType(helper)
        val pageName = "Checkout > Menu > Item > " + mProduct?.getProductName()
        helper.setTrackingData("page.pageName", pageName)
        helper.setTrackingData("product.name", mProduct?.getProductName())
        helper.setPageContext(pageName, null)
        helper.setTrackingData("product.id", mProduct?.getProductId())
        val action =
            if (viewId == R.id.plus) "Change Quantity > Plus" else "Change Quantity > Minus"
        helper.trackBeacon(action, "Ordering", "Ordering > Item", "693")
    }

    fun trackCustomizeIngredients(mProduct: PDPDataFacade?) {
        val helper = AnalyticsHelper.getInstance()
        setPageType(helper)
        val pageName = "Checkout > Menu > Item > ${mProduct?.getProductName()}"
        helper.setTrackingData("page.pageName", pageName)
        helper.setPageContext(pageName, null)
        helper.setTrackingData("product.name", mProduct?.getProductName())
        helper.setTrackingData("product.id", mProduct?.getProductId())
        helper.trackBeacon("Customize Ingredients", "Ordering", "Ordering > Item", "694")
    }

    fun trackMakeItAMeal() {
        val helper = AnalyticsHelper.getInstance()
        setPageType(helper)
        val pageName = "Checkout > Menu > Item > ${productFacade?.getProductName()}"
        helper.setTrackingData("page.pageName", pageName)
        helper.setPageContext(pageName, null)
        helper.setTrackingData("product.name", productFacade?.getProductName())
        helper.setTrackingData("product.id", productFacade?.getProductId())
        helper.trackBeacon("Make It A Meal", "Ordering", "Ordering > Item", "696")
    }

    /**
     * Every tracking method calls this first so each beacon carries the same page type.
     */
    fun setPageType(analyticsHelper: AnalyticsHelper) {
        analyticsHelper.setTrackingData("page.pageType", "Checkout > Menu > PDP")
    }
}

/*
 * Holds the state of a product detail screen for a choice item: the product facade, LiveData
 * holders for the meal variant, configuration, favorite, expanded and enabled flags and the
 * product itself, and helpers that format price and nutrition, list the user's picks and report
 * analytics. setProduct must run first, because it stores the product, resets selection state,
 * publishes the configuration flag and posts the product. The favorite and expanded holders are
 * created only by their getters, so those getters must be called before updateFavoriteState or
 * trackAddToBag, which dereference them with !!. The tracking methods write keys onto the shared
 * AnalyticsHelper instance and then fire a beacon.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.data.repository.ConfigurationDataRepository
import com.ralnotra.orderv2.pdpredesign.domain.usecase.ConfigurationUseCase
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.ImageUtils
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.product.ProductPriceHelper

class OrderPDPChoiceViewModel : ViewModel() {
    private var mealVariantLiveData: MutableLiveData<Boolean>? = null
    private var selectedIndices: List<Int>? = null
    private var indexLiveData: MutableLiveData<Int>? = null
    private var countLiveData: MutableLiveData<Int>? = null
    private var favoriteLiveData: MutableLiveData<Boolean>? = null
    private var enabledLiveData: MutableLiveData<Boolean>? = null
    private var expandedLiveData: MutableLiveData<Boolean>? = null
    private var productLiveData: MutableLiveData<PDPDataFacade>? = null
    private var configurationLiveData: MutableLiveData<Boolean>? = null
    private var product: PDPDataFacade? = null
    /**
     * The names of the selected choices, set by trackAddToBag before it reports them.
     */
    private var choiceLabel: String? = null
    private var liked: Boolean = false

    fun getProductImageUrl(): String {
        return ImageUtils.getImageURL(
            ImageUtils.appendUnderscore270(product?.getImageUrl().toString())
        )
    }

    /**
     * Uses only the first product option: its price divided by 100 plus customizationPrice, times
     * quantity when the build config asks for it. For example, a price of 399.0 with 0.5 of
     * customizations and quantity 2 gives 8.98, or 4.49 without multiplying. It returns "" when
     * there is no product or the option list is null or empty.
     */
    fun getPriceAndNutrition(quantity: Int, customizationPrice: Double): String {
        if (product?.getProductOptionFacades()?.firstOrNull() != null && !product?.getProductOptionFacades().isNullOrEmpty()) {
            var price :String?;
            if(BuildAppConfig.shouldMultiplyPriceByQuantity()) {
                price = ProductPriceHelper.getPriceWithCurrencyFormat((product?.getProductOptionFacades()!![0].getPrice()/100 + customizationPrice)*quantity)
            } else {
                price = ProductPriceHelper.getPriceWithCurrencyFormat((product?.getProductOptionFacades()!![0].getPrice()/100 + customizationPrice))
            }
            // The price and the energy range are joined by two spaces, and a missing min or max
            // energy counts as 0.0.
            return price + "  " +  NutritionHelper.getNutritionWithUnit(product?.getProductOptionFacades()!!.getOrNull(0)?.getMinEnergy() ?: 0.0, product?.getProductOptionFacades()!!.getOrNull(0)?.getMaxEnergy() ?: 0.0)
        }
        return ""
    }

    /**
     * Reads only the first choice menu and keeps the items the user picked at least once; it
     * yields null when the product, lookup, menu list or items are null.
     */
    fun getSelectedChoices(): List<ChoiceOption>? {
        return product?.getProductLookup()?.choiceMenuList?.get(0)?.items?.filter { it.userChoice > 0 }
    }

    /**
     * The getter creates the holder on first use and returns the same instance after that; the
     * other LiveData getters work the same way.
     */
    fun getMealVariantLiveData(): MutableLiveData<Boolean>? {
        if (mealVariantLiveData == null) {
            mealVariantLiveData = MutableLiveData<Boolean>()
        }
        return mealVariantLiveData
    }

    fun setProduct(product: PDPDataFacade?) {
        this.product = product
        val configurationUseCase: ConfigurationUseCase =
            ConfigurationUseCase(ConfigurationDataRepository(AppConfigurationManager.getConfiguration()))
        // Fresh selection and count/index holders drop any state left from a previous product.
        this.selectedIndices = ArrayList();
        this.countLiveData = MutableLiveData<Int>();
        this.indexLiveData = MutableLiveData<Int>();
        // setValue publishes synchronously, so this must run on the main thread.
        getConfigurationLiveData()!!.setValue(configurationUseCase.isConfigurationEnabled());
        // Creates the product holder before postProduct, since postProduct does nothing while the
        // holder is null.
        getProductLiveData()
        postProduct()
    }

    fun hasCustomizations(): Boolean {
        // The !! throws unless the product has a lookup with a non-null customizations list.
        return product?.getProductLookup()?.customizations?.size!! > 0
    }

    fun getConfigurationLiveData(): MutableLiveData<Boolean>? {
        if (configurationLiveData == null) {
            configurationLiveData = MutableLiveData<Boolean>()
        }
        return configurationLiveData
    }

    fun isMealType(): Boolean {
        return product?.getProductType() == ProductTypeEnum.ITEM_AND_MEALS || product?.getProductType() == ProductTypeEnum.MEALS
    }

    fun postProduct() {
        // postValue hands the product to observers later on the main thread.
        productLiveData?.postValue(product)
    }

    fun setLiked(isLiked: Boolean) {
        this.liked = isLiked
    }

    fun setMealVariant(hasMealVariant: Boolean) {
        // Turning the meal variant off also forces the configuration flag off, while turning it on
        // leaves that flag unchanged.
        if (!hasMealVariant) {
            getConfigurationLiveData()!!.setValue(false);
        }
        getMealVariantLiveData()!!.setValue(hasMealVariant);
    }

    fun trackAddToBag() {
        val analyticsHelper = AnalyticsHelper.getInstance();
        trackPageType(analyticsHelper);
        analyticsHelper.setValue(
            "page.pageName",
            "Checkout > Menu > Item > " + product?.getProductName()
        );

        // Set page context with the same value
        analyticsHelper.setPageContext(
            "Checkout > Menu > Item > " + product?.getProductName(),
            null
        );

        // Track product details
        analyticsHelper.setValue(
            "product.name",
            product?.getProductName()
        );
        analyticsHelper.setValue(
            "product.id",
            product?.getProductId()
        );
        analyticsHelper.setValue(
            "product.units",
            product?.getQuantity()
        );
        // For example, picks named "Coke" and "Sprite" give "Coke, Sprite"; the label is null when
        // there are no selected choices.
        choiceLabel = getSelectedChoices()?.joinToString(", ") { it.name }
        analyticsHelper.setValue(
            "product.choice",
            choiceLabel
        );
        // Revenue is the first option's price divided by 100, and the !! throws if there is no
        // first option. A null quantity counts as 1, so 299.0 with quantity 3 reports 8.97.
        var price: Double? = product?.getProductOptionFacades()?.getOrNull(0)?.getPrice()!! / 100
        if ((product?.getQuantity() ?: 1) > 1) {
            price = price?.times(product?.getQuantity() ?: 1)
        }
        // Track revenue
        analyticsHelper.setValue(
            "product.revenue",
            price
        );

        // Label for the favorite state
        var favoriteValue: String = "Non-Favorited Item"

        // Check if the item is favorited
        if (favoriteLiveData!!.value != null) {
            // Only a true value counts as favorited; a null or false value keeps "Non-Favorited
            // Item".
            if (favoriteLiveData!!.value!!) {
                favoriteValue = "Favorited Item"
            }
        }
        // Set the favorite state in the analytics helper
        analyticsHelper.setValue(
            "product.favorite",
            favoriteValue
        )

        analyticsHelper.trackBeacon("Add To Bag", "Ordering", "Ordering > Item Add", "697")
    }

    /**
     * Reports the product passed in rather than the stored one, and sets no page name or page
     * context.
     */
    fun trackCustomizeIngredients(mProduct: PDPDataFacade?) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        trackPageType(analyticsHelper)

        analyticsHelper.setValue("product.name", mProduct?.getProductName())
        analyticsHelper.setValue("product.id", mProduct?.getProductId())

        analyticsHelper.trackBeacon(
            "Customize Ingredients",
            "Ordering",
            "Ordering > Item",
            "694"
        )
    }

    fun trackMakeItAMeal() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        trackPageType(analyticsHelper)
        // Sets the page context and page name before the product keys, so the beacon carries all
        // of them.
        analyticsHelper.setPageContext(
            "Checkout > Menu > Item > " + product?.getProductName(),
            null
        )
        analyticsHelper.setValue(
            "page.pageName",
            "Checkout > Menu > Item > " + product?.getProductName()
        );
        analyticsHelper.setValue("product.name", product?.getProductName())
        analyticsHelper.setValue("product.id", product?.getProductId())
        analyticsHelper.trackBeacon(
            "Make It A Meal",
            "Ordering",
            "Ordering > Item",
            "696"
        )
    }

    /**
     * Every tracking method in this class calls this first to stamp the same page type.
     */
    fun trackPageType(analyticsHelper: AnalyticsHelper) {
        analyticsHelper.setValue(
            "page.pageType", "Checkout > Menu > PDP"
        )
    }

    fun updateFavoriteState() {
        // Expanded goes false and then true on every call, so observers see a change even when it
        // was already true. Favorite mirrors liked.
        expandedLiveData!!.value = false
        if (liked) {
            favoriteLiveData!!.value = true
            expandedLiveData!!.value = true
        } else {
            expandedLiveData!!.value = true
            favoriteLiveData!!.value = false
        }
    }

    /**
     * Does not flip liked itself. setLiked must change liked first, or this call reapplies the
     * same favorite value.
     */
    fun toggleFavorite() {
        updateFavoriteState()
    }

    fun getProductLiveData(): MutableLiveData<PDPDataFacade> {
        if (productLiveData == null) {
            productLiveData = MutableLiveData()
        }
        // Unlike the other getters, this one returns a non-null holder.
        return productLiveData!!
    }

    fun getEnabledLiveData(): MutableLiveData<Boolean>? {
        if (enabledLiveData == null) {
            enabledLiveData = MutableLiveData<Boolean>()
        }
        return enabledLiveData
    }

    fun getExpandedLiveData(): MutableLiveData<Boolean>? {
        if (expandedLiveData == null) {
            expandedLiveData = MutableLiveData<Boolean>()
        }
        return expandedLiveData
    }

    fun getFavoriteLiveData(): MutableLiveData<Boolean>? {
        if (favoriteLiveData == null) {
            favoriteLiveData = MutableLiveData<Boolean>()
        }
        return favoriteLiveData
    }

    /**
     * Keeps the selected choices that are on outage, in their original order, and returns an empty
     * list when nothing is chosen.
     */
    fun getOutageChoices(): List<ChoiceOption> {
        val chosenItems = getSelectedChoices()
        
        if (chosenItems.isNullOrEmpty()) {
            return emptyList()
        }

        val outageChoices = ArrayList<ChoiceOption>()
        
        for (choiceOption in chosenItems) {
            // Check if this choice option is on outage
            if (choiceOption.isOnOutage) {
                outageChoices.add(choiceOption)
            }
        }
        
        return outageChoices
    }
}

/*
 * A stateless-method helper object for deal and offer screens that answers configuration
 * questions, checks the current cart for offers, decides whether cart products show a
 * customization link or a chevron, and restyles deal cards. The customization checks walk a cart
 * product's components and choices, resolving each choice to its selected product before testing
 * its recipe for customizable ingredients or customer-friendly extras and comments. The chevron
 * checks recurse through nested choices and customizations until some level has more than one
 * entry. Card styling reads the shared application context for colors, so it needs that context
 * set up before any card is bound. Two mutable top-level flags are kept here as process-wide
 * shared state.
 */
package com.ralnotra.offer.util

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSetWrapper
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.R
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import com.ralnotra.offer.fragment.DealsTermFragment
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import io.reactivex.schedulers.Schedulers

object DealHelperExtended {

    /**
     * Process-wide flag; the JvmName annotation gives Java callers a setter named
     * setIsUserHasAnyPunchcardReward instead of the default generated name.
     */
    @JvmStatic
    @set:JvmName("setIsUserHasAnyPunchcardReward")
    var isUserHasAnyPunchcardReward = false

    /**
     * Shared mutable result code, starting at 0; nothing in this object reads or writes it, so its
     * meaning is set entirely by callers.
     */
    @JvmStatic
    var storeSelectedResultCode = 0

    /**
     * Greys out the name, description and expiry text of a deal card with one shared grey color;
     * the four-argument overload below also greys the offer type label.
     */
    @JvmStatic
    fun changeTextColorDealsCard(offerName: McDTextView,
                                 offerDescription: McDTextView,
                                 offerExpiry: McDTextView) {
        offerName.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
        offerDescription.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
        offerExpiry.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
    }

    @JvmStatic
    fun changeTextColorDealsCard(offerType: McDTextView,
                                 offerName: McDTextView,
                                 offerDescription: McDTextView,
                                 offerExpiry: McDTextView) {
        offerType.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
        offerName.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
        offerDescription.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
        offerExpiry.setTextColor(ContextCompat.getColor(ApplicationContext.getContext(), R.color.mcd_deals_grey_out_text_color))
    }

    // Below function checks if the customization flag is turned on or not.
    @JvmStatic
    fun checkDisplayCustomizationFlag(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.display_customization_link")
    }

    // This is to check if the customization link is applicable or not.
    @JvmStatic
    fun checkShowHideCustomizationForMeal(productOrder: CartProduct): Boolean {
        if(isCustomizeApplicableForIngredients(productOrder.components)) return true
        return isCustomizeApplicableForChoices(productOrder.choices)
    }

    // Forces a fresh deals fetch so that the cached deals list is replaced.
    @JvmStatic
    fun clearDealsListCache() {
        val restaurantId = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId()
        val locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
        locationFetcher?.let {
            it.fetchLocation(ApplicationContext.getContext())
                    .subscribeOn(Schedulers.io())
                    .flatMap { location -> DealsDataSourceImpl().getDealsByIds(arrayOf(restaurantId), location, true, true) }
                    .subscribe({ }, { })
        }

        // This branch runs only when no fetcher was returned, so the deals request is never issued
        // twice.
        restaurantId?.let {
            if (locationFetcher == null) {
                DealsDataSourceImpl().getDealsByIds(arrayOf(it), null as Location?, true, true)
                        .subscribe({ }, { })
            }
        }
    }

    /**
     * Equivalent to isFromDealDetail || !editModeStatus. For example, (false, true) gives false,
     * while (true, true) and (false, false) both give true.
     */
    @JvmStatic
    fun editModeStatus(isFromDealDetail: Boolean, editModeStatus: Boolean): Boolean {
        return isFromDealDetail || !isFromDealDetail && !editModeStatus
    }

    /**
     * When barcode timeout is enabled, the configured value from IDAtCoDUtil is used; otherwise
     * the fixed fallback below is returned.
     */
    @JvmStatic
    fun getBarcodeScreenTimeout(): Long {
        return if (IDAtCoDUtil.isBarcodeTimeoutEnabled()) {
            IDAtCoDUtil.getBarcodeTimeout()
        } else getBarcodeScreenTimeoutConst()

    }

    @JvmStatic
    fun getBarcodeScreenTimeoutConst(): Long {
        return 3600000L
    }

    /**
     * Returns true on the first customer-friendly recipe item and false for an empty list.
     */
    private fun getCustomerFriendStatus1(ingredientList: List<RecipeItem>): Boolean {
        for (customerFriendly in ingredientList) {
            if (customerFriendly.isCustomerFriendly) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getDealDetailFragmentForConfig(): McDBaseFragment {
        return OfferRewardBonusDetailFragment()
    }

    /**
     * Starts from a default of 8.0 and replaces it only when the key exists and the stored double
     * passes isNotEmpty. The declared return type is nullable, but this code always returns a
     * number.
     */
    @JvmStatic
    fun getDealsCacheDistance(): Double? {
        var dealsCacheDistance = 8.0
        if (AppConfigurationManager.getInstance().hasKey("user_interface.deals.dealDistance") && AppCoreUtils.isNotEmpty(AppConfigurationManager.getInstance().getDouble("user_interface.deals.dealDistance"))) {
            dealsCacheDistance = AppConfigurationManager.getInstance().getDouble("user_interface.deals.dealDistance")
        }
        return dealsCacheDistance
    }

    /**
     * Passes the deal's long description to the terms fragment as a bundle argument under the key
     * TERMS_FRAGMENT, which the fragment must read back under that same key.
     */
    @JvmStatic
    fun getDealsTermFragment(dealItem: Deal): DealsTermFragment {
        val fragment = DealsTermFragment()

        val bundle = Bundle()
        bundle.putString("TERMS_FRAGMENT", dealItem.longDescription)
        fragment.setArguments(bundle)

        return fragment
    }

    @JvmStatic
    fun getStoreUniqueId(): String? {
        return AppConfigurationManager.getInstance().getStringForKey("user_interface.deals.storeUniqueId")
    }

    private fun hasComments(productOrder: Product): Boolean {
        return AppCoreUtils.isNotEmpty(productOrder.recipe.comments)
    }

    /**
     * With no current cart the answer is false. The status test uses a safe call, so a null
     * cartInfo compares null != 0 and counts as true; the result then depends only on whether
     * cartOffers is non-empty.
     */
    @JvmStatic
    fun hasDealInBasket(): Boolean {
        val cart = DataSourceHelper.getOrderingManagerHelper().currentCart ?: return false
        return CartViewModel.getInstance().cartInfo?.cartStatus != 0 && AppCoreUtils.isNotEmpty(cart.cartOffers)
    }

    private fun hasExtras(productOrder: Product): Boolean {
        return AppCoreUtils.isNotEmpty(productOrder.recipe.extras)
    }

    /**
     * Asks the product helper about each recipe ingredient in order and stops at the first
     * customizable one; an empty ingredient list gives false.
     */
    private fun hasIngredient(productOrder: Product): Boolean {
        var isCustomizeApplicable = false
        val ingredientList = productOrder.recipe.ingredients
        if (AppCoreUtils.isNotEmpty(ingredientList)) {
            for (ingredient in ingredientList) {
                isCustomizeApplicable = DataSourceHelper.getProductHelper().isCustomizableIngredient(ingredient)
                if (isCustomizeApplicable) {
                    break
                }
            }
        }
        return isCustomizeApplicable
    }

    /**
     * Returns false when there is no current cart and true on the first matching cart offer; an
     * empty offer list gives false.
     */
    @JvmStatic
    fun hasSameDealInBasket(offer: OfferInfo): Boolean {
        val cart = DataSourceHelper.getOrderingManagerHelper().currentCart ?: return false
        for (orderOffer in cart.cartOffers) {
            // An offer id of zero or less is matched by proposition id instead. Offer ids are
            // compared only when they are positive.
            if (offer.getOfferId() <= 0 && orderOffer.offerInfo.propositionId == offer.getPropositionId()) {
                return true
            }
            if (offer.getOfferId() > 0 && orderOffer.offerId == offer.getOfferId()) {
                return true
            }
        }
        return false
    }

    /**
     * Both offer types 5 and 9 qualify only once the punch count reaches the total. For example,
     * 10 of 10 punches gives true, while 9 of 10 gives false.
     */
    @JvmStatic
    fun isActiveMcafeReward(dealItem: Deal): Boolean {
        return (dealItem.offerType == 5 || dealItem.offerType == 9) && dealItem.currentPunch >= dealItem.totalPunch
    }

    /**
     * Offer type 14 counts as active whatever its punch counts; other types go through the
     * punch-card check above.
     */
    @JvmStatic
    fun isActiveReward(dealItem: Deal): Boolean {
        return dealItem.offerType == 14 || isActiveMcafeReward(dealItem)
    }

    /**
     * Shows the chevron by default. Only when the offer slot has exactly one valid product is it
     * hidden, unless a component or one of the product's resolved choices has multiple selections
     * somewhere in its nesting. For example, two valid products always give true.
     */
    @JvmStatic
    fun isChevronShowHideMealProduct(innerProduct: OrderOfferProduct, orderProduct: CartProduct): Boolean {
        var isDisplayChev = true
        if (innerProduct.validProducts.size == 1) {
            isDisplayChev = false
            if (validateIfIngredientHasMultipleSelections(orderProduct.components)) {
                isDisplayChev = true
            } else {
                val choices = AppCoreUtilsExtended.getRealChoices(orderProduct)
                if (validateIfChoiceHasMultipleSelections(choices)) {
                    isDisplayChev = true
                }
            }
        }
        return isDisplayChev
    }

    /**
     * Returns false only when some extra or comment is customer friendly. That case already
     * implies extras or comments exist, so the caller's negation reduces to "a customer-friendly
     * extra or comment is present".
     */
    private fun isCustomerCommentsExtra(productOrder: Product): Boolean {
        return !hasExtras(productOrder) && !hasComments(productOrder) || !isCustomerFriendlyAvailable(productOrder)
    }

    /**
     * Looks at the extras first and consults the comments only if no extra was customer friendly;
     * an empty list on either side is simply skipped.
     */
    private fun isCustomerFriendlyAvailable(productOrder: Product): Boolean {

        val extras = productOrder.recipe.extras
        var customerFriendStatus = if (hasExtras(productOrder)) getCustomerFriendStatus1(extras) else false

        if (!customerFriendStatus) {
            val comments = productOrder.recipe.comments
            customerFriendStatus = if (hasComments(productOrder)) getCustomerFriendStatus1(comments) else customerFriendStatus
        }
        return customerFriendStatus
    }

    /**
     * Each choice is resolved through the order module to its finally selected product. Unresolved
     * (null) choices are skipped, and the loop stops at the first selected product that shows
     * customization.
     */
    private fun isCustomizeApplicableForChoices(choiceOrderProductList: List<CartProduct>): Boolean {
        var isShowCustomization = false
        if (AppCoreUtils.isNotEmpty(choiceOrderProductList)) {
            for (index in choiceOrderProductList.indices) {
                val product = DataSourceHelper.getOrderModuleInteractor().getFinalSelectedIngredientOrderProduct(choiceOrderProductList[index])
                if (product != null) {
                    isShowCustomization = showOrHideCustomize(product.product)
                    if (isShowCustomization) {
                        break
                    }
                }
            }
        }
        return isShowCustomization
    }

    /**
     * Looks only at the choices of the ingredient at index i; the caller supplies a valid index
     * from its own loop over the list.
     */
    private fun isCustomizeApplicableForIngredientChoices(ingredients: List<CartProduct>, i: Int): Boolean {
        var isShowCustomization = false
        if (AppCoreUtils.isNotEmpty(ingredients[i].choices)) {
            isShowCustomization = isCustomizeApplicableForChoices(ingredients[i].choices)
        }
        return isShowCustomization
    }

    /**
     * Tests each ingredient's own product first and its choices only if that fails, stopping at
     * the first customizable ingredient; an empty list gives false.
     */
    private fun isCustomizeApplicableForIngredients(ingredients: List<CartProduct>): Boolean {
        var isCustomizable = false
        if (AppCoreUtils.isNotEmpty(ingredients)) {
            for (i in ingredients.indices) {
                isCustomizable = showOrHideCustomize(ingredients[i].product)
                if (!isCustomizable) {
                    isCustomizable = isCustomizeApplicableForIngredientChoices(ingredients, i)
                }
                if (isCustomizable) {
                    break
                }
            }
        }
        return isCustomizable
    }

    /**
     * A null deal gives false; a deal flagged for both delivery and pickup is not delivery-only.
     */
    @JvmStatic
    fun isDeliveryOnlyDeal(deal: Deal?): Boolean {

        return deal != null && deal.isDeliveryOffer && !deal.isPickupOffer
    }

    /**
     * Needs the supported_pod key to be present as well as its delivery_enabled flag;
     * isPickupTypeOffer applies the same rule to pickup.
     */
    private fun isDeliveryTypeOffer(): Boolean {

        return AppConfigurationManager.getInstance().getValueForKey("user_interface.order.supported_pod") != null &&
                AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.supported_pod.delivery_enabled")
    }

    /**
     * This is the plain negation of DealHelper.isActiveDeal, so the null-offer result follows
     * whatever that method returns for null.
     */
    @JvmStatic
    fun isExpiredOrInactiveDeal(offer: OfferInfo?): Boolean {
        return !DealHelper.isActiveDeal(offer)
    }

    /**
     * Requires loyalty to be enabled in the loyalty module; with loyalty off, offer type 14 is
     * styled through its color code instead.
     */
    private fun isLoyaltyReward(offerType: Int): Boolean {

        return DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && offerType == 14
    }

    /**
     * True only for two or more groups; a null or empty list gives false, and the !! is reached
     * only after isNotEmpty passes.
     */
    @JvmStatic
    fun isMultiItemDiscountAvailable(productSetGroups: List<ProductSetWrapper>?): Boolean {
        return AppCoreUtils.isNotEmpty(productSetGroups) && productSetGroups!!.size > 1
    }

    private fun isPickupTypeOffer(): Boolean {
        return AppConfigurationManager.getInstance().getValueForKey("user_interface.order.supported_pod") != null &&
                AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.supported_pod.pickup_enabled")
    }

    /**
     * Needs both the exact bucket name "LoyaltyReward" and a negative offer id; an id of zero does
     * not qualify.
     */
    @JvmStatic
    fun isRegularLoyaltyReward(offer: OfferInfo): Boolean {
        return "LoyaltyReward" == offer.getOfferBucket() && offer.getOfferId() < 0
    }

    /**
     * True only when the supported_pod key exists and both the pickup and the delivery flags are
     * enabled.
     */
    @JvmStatic
    fun isServiceTypesDisplaySupported(): Boolean {
        return isPickupTypeOffer() && isDeliveryTypeOffer()
    }

    /**
     * The one-group counterpart of isMultiItemDiscountAvailable, so at most one of the two is true
     * for a given list.
     */
    @JvmStatic
    fun isSingleItemDiscountAvailable(productSetGroups: List<ProductSetWrapper>?): Boolean {
        return AppCoreUtils.isNotEmpty(productSetGroups) && productSetGroups!!.size == 1
    }

    /**
     * A non-null offer with no product set and a nonzero discount type counts as a whole-order
     * discount; zero means no discount type.
     */
    @JvmStatic
    fun isTotalOrderDiscount(offerInfo: OfferInfo?): Boolean {
        return offerInfo != null && AppCoreUtils.isEmpty(offerInfo.productSet) &&
                offerInfo.discountType != 0
    }

    /**
     * Redemption type 4 gets the green reward border and text color; every other value, including
     * the 0 used when no deal or offer is given, falls back to the red default.
     */
    @JvmStatic
    fun setDealColorBasedOnType(redemptionType: Int, offerBorder: View, offerName: McDTextView) {
        val context = ApplicationContext.getContext()
        when (redemptionType) {
            4 -> {
                offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_reward_green)
                offerName.setTextColor(ContextCompat.getColor(context, R.color.mcd_deals_reward))
            }
            else -> {
                offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_default_red_reward)
                offerName.setTextColor(ContextCompat.getColor(context, R.color.mcd_deals_default_red))
            }
        }
    }

    /**
     * Color codes 1, 2 and 3 each get their own border drawable and matching text color; any other
     * code gets the default border with black text.
     */
    @JvmStatic
    fun setDealColorBasedOnTypeExtended(colorCode: Int, offerBorder: View, offerName: McDTextView) {
        val context = ApplicationContext.getContext()
        when (colorCode) {
            1 -> {
                offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_left_percent)
                offerName.setTextColor(ContextCompat.getColor(context, R.color.mcd_deals_percent))
            }
            2 -> {
                offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_left_relative)
                offerName.setTextColor(ContextCompat.getColor(context, R.color.mcd_deals_relative))
            }
            3 -> {
                offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_left_absolute)
                offerName.setTextColor(ContextCompat.getColor(context, R.color.mcd_deals_absolute))
            }
            else -> {
                offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_left_default)
                offerName.setTextColor(ContextCompat.getColor(context, R.color.mcd_black_text_color))
            }
        }
    }

    /**
     * Marks a card as at its daily redemption limit. It sets the accessibility description, greys
     * the image through a filter and swaps the border drawable. If a redeem label is given, its
     * click listener is cleared, its text greyed and it is disabled.
     */
    @JvmStatic
    fun setDealsGreyOut(itemType: View, offerBorder: View, redeemStatus: McDTextView?, offerImage: ImageView) {
        val localApplicationContext = ApplicationContext.getContext()
        itemType.contentDescription = localApplicationContext.getString(R.string.max_daily_redemption)
        itemType.isClickable = true
        AppCoreUtilsExtended.setGreyFilter(offerImage, 0.5f, 0f)
        offerBorder.setBackgroundResource(R.drawable.home_carousel_deals_card_left_grey_out)
        if (redeemStatus != null) {
            redeemStatus.setOnClickListener(null)
            redeemStatus.setTextColor(ContextCompat.getColor(localApplicationContext, R.color.mcd_deals_grey_out_text_color))
            AppCoreUtils.disableButton(redeemStatus)
        }
    }

    /**
     * Same as the overload above, except that the ImageView border is greyed with a filter instead
     * of having its drawable replaced.
     */
    @JvmStatic
    fun setDealsGreyOut(itemType: View, offerBorder: ImageView, redeemStatus: McDTextView?, offerImage: ImageView) {
        val localApplicationContext = ApplicationContext.getContext()
        itemType.contentDescription = localApplicationContext.getString(R.string.max_daily_redemption)
        itemType.isClickable = true
        AppCoreUtilsExtended.setGreyFilter(offerImage, 0.5f, 0f)
        AppCoreUtilsExtended.setGreyFilter(offerBorder, 0.5f, 0f)
        if (redeemStatus != null) {
            redeemStatus.setOnClickListener(null)
            redeemStatus.setTextColor(ContextCompat.getColor(localApplicationContext, R.color.mcd_deals_grey_out_text_color))
            AppCoreUtils.disableButton(redeemStatus)
        }
    }

    private fun setLoyaltyRewardColor(offerBorder: View, offerName: McDTextView) {
        val context = ApplicationContext.getContext()
        offerBorder.setBackgroundResource(R.drawable.loyalty_reward_card_left_relative)
        offerName.setTextColor(ContextCompat.getColor(context, R.color.loyalty_card_color))
    }

    /**
     * The dealsCardColorEnabled flag selects the scheme: when on, colors come from the redemption
     * type; when off, from the color code, with an enabled loyalty reward taking priority. A
     * non-null dealItem is always preferred over offer. When both are null, the values stay 0 and
     * the default styling of the chosen scheme is applied.
     */
    @JvmStatic
    fun setOfferRedemptionTypesData(
            dealItem: Deal?,
            offer: OfferInfo?,
            offerBorder: View,
            offerName: McDTextView) {

        if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.dealsCardColorEnabled")) {
            var redemptionType = 0
            if (dealItem != null) {
                redemptionType = DealHelper.getRedemptionTypeDeal(dealItem)
            } else if (offer != null) {
                redemptionType = DealHelper.getOfferInfoRedemptionType(offer)
            }
            setDealColorBasedOnType(redemptionType, offerBorder, offerName)
        } else {
            var colorCode = 0
            var type = 0
            if (dealItem != null) {
                colorCode = dealItem.colorCode
                type = dealItem.offerType
            } else if (offer != null) {
                colorCode = offer.colorCode
                type = offer.offerType
            }

            if (isLoyaltyReward(type)) {
                setLoyaltyRewardColor(offerBorder, offerName)
            } else {
                setDealColorBasedOnTypeExtended(colorCode, offerBorder, offerName)
            }
        }
    }

    /**
     * The cast requires the configured value to be a string or absent; a value of another type
     * makes the cast throw ClassCastException.
     */
    @JvmStatic
    fun showDealDetailNavbar(): String? {
        return AppConfigurationManager.getInstance().getValueForKey("user_interface.showDealDetailBottomBar") as String?

    }

    @JvmStatic
    fun showDealsExpiryDate(): Boolean {
        return true
    }

    /**
     * Does nothing for a null activity or one that is not a BaseActivity; otherwise it forwards
     * the message and alert type with the two fixed flags false and true.
     */
    @JvmStatic
    fun showErrorNotification(activity: FragmentActivity?, errMessageResourceId: Int, alertType: AlertType?) {
        if (activity !is BaseActivity) {
            return
        }
        activity.showErrorNotification(errMessageResourceId, false, true, alertType)
    }

    /**
     * A null product or a null recipe gives false. Otherwise customization shows when any
     * ingredient is customizable or a customer-friendly extra or comment exists. For example, a
     * recipe with no customizable ingredients and one customer-friendly extra gives true.
     */
    @JvmStatic
    fun showOrHideCustomize(productOrder: Product?): Boolean {
        return productOrder != null && productOrder.recipe != null &&
                (hasIngredient(productOrder) || !isCustomerCommentsExtra(productOrder))
    }

    /**
     * Counts one nesting level only: more than one customization or more than one choice on this
     * product.
     */
    private fun validateIFChevronApplicableForChoice(orderProduct: CartProduct): Boolean {
        return orderProduct.customizations.size > 1 || orderProduct.choices.size > 1
    }

    /**
     * Recurses together with the two methods below. Each choice is tested at its own level, then
     * its choices and customizations are searched in turn, so recursion ends at products whose
     * lists are empty.
     */
    private fun validateIfChoiceHasMultipleSelections(orderProductList: List<CartProduct>): Boolean {
        if (AppCoreUtils.isNotEmpty(orderProductList)) {
            for (index in orderProductList.indices) {
                if (validateIFChevronApplicableForChoice(orderProductList[index])) return true
                if (validateIngredientsAndChoicesHasMultipleSelections(orderProductList[index])) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Each ingredient's choices are resolved through getRealChoices before the search, so the
     * choices tested are those AppCoreUtilsExtended returns rather than the raw list.
     */
    private fun validateIfIngredientHasMultipleSelections(ingredientOrderProductList: List<CartProduct>): Boolean {
        if (AppCoreUtils.isNotEmpty(ingredientOrderProductList)) {
            for (index in ingredientOrderProductList.indices) {
                val choices = AppCoreUtilsExtended.getRealChoices(ingredientOrderProductList[index])
                if (validateIfChoiceHasMultipleSelections(choices)) return true
            }
        }

        return false
    }

    /**
     * Searches the product's raw choices first and then its customizations as ingredients,
     * stopping at the first multiple selection found.
     */
    private fun validateIngredientsAndChoicesHasMultipleSelections(orderProduct: CartProduct): Boolean {
        return validateIfChoiceHasMultipleSelections(orderProduct.choices) ||
                validateIfIngredientHasMultipleSelections(orderProduct.customizations)
    }
}

/*
 * Backs a deal detail screen by turning a Deal into LiveData values that the screen observes, and
 * it also holds LiveData for bar code, order launch, QR code and restaurant error events.
 * Construction runs init, which lets the base class set up its holders before creating this
 * class's five lateinit holders. initDetailViewModel is the main entry: it copies the deal's
 * fields into base-class LiveData and builds recurring-offer legal text through getRedemptionText
 * and its append helpers. It marks the data as loaded last. Several base-class hooks are
 * overridden here only to write a debug log line or to switch a loader off.
 */
package com.ralnotra.offer.viewmodel

import android.app.Application
import android.content.Context
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.offer.R
import com.ralnotra.offer.deallisting.RecurringOffersValidator
import com.ralnotra.offer.deallisting.RecurringOffersValidatorImpl
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel
import com.ralnotra.offer.model.BarCodeData
import com.ralnotra.offer.util.DealHelper
import com.ralnotra.offer.util.OfferRewardBonusDetailHelper

class DealDetailViewModel(application: Application) : OfferRewardBonusDetailBaseViewModel(application) {
    /**
     * Each of these holders is assigned only in init, so reading one before construction finishes
     * throws, as lateinit requires.
     */
    lateinit var restaurantDealError: MutableLiveData<Boolean>
    lateinit var barCodeData: MutableLiveData<BarCodeData>
    lateinit var launchOrderOffer: MutableLiveData<OfferInfo>
    lateinit var launchOrderCustomizationOffer: MutableLiveData<OfferInfo>
    lateinit var launchQrCodeData: MutableLiveData<Pair<BasicQRCodeContract, Deal>>
    init {
        init()
    }
    override fun init() {
        // This runs first, so the base class's holders exist before this class adds its own.
        super.init()

        restaurantDealError = MutableLiveData()
        barCodeData = MutableLiveData()
        launchOrderOffer = MutableLiveData()
        launchOrderCustomizationOffer = MutableLiveData()
        launchQrCodeData = MutableLiveData()
        MutableLiveData<Any>()
    }

    /**
     * The deal the list handed on ("key_loyalty_offer_detail") fills the screen; the content shows
     * once it is in (isOfferDataAvailable). Anything that is not a deal leaves the screen as it is.
     */
    override fun initDetailViewModel(item: Any?) {
        // The safe cast makes null and any non-Deal return here, before the loaded flag is
        // touched.
        val deal = item as? Deal ?: return
        offerName.value = deal.name
        // setOfferSubtitle compares the trimmed subtitle with the trimmed name: both must be there.
        if (deal.subtitle != null && deal.name != null) {
            setOfferSubtitle(deal)
        }
        getOfferImageUrl().value = deal.imageUrl
        setDescription(deal.longDescription)
        bindingShortDescription.value = parseShortDescription(deal.shortDescription)
        expiryDate.value = DealHelper.getExpiryString(getApplication(), deal.localValidThrough)
        // Legal text is set only for recurring deals, so for other deals the legal description
        // keeps whatever value it already held.
        if (isRecurringOffer(deal)) {
            setLegalDescription(getRedemptionText(deal))
        }
        setTermsText(getOfferTermsText())
        handleFulfillmentTypes(deal.shortDescription, deal.fulfillmentTypes)
        // "View eligible items" names the products at the chosen restaurant, as the deal stack's rows do.
        showViewAllLink.value = OfferRewardBonusDetailHelper.shouldDisplayEligibleItemsLink()
        unlockPropositionId = deal.offerPropositionId
        isBonusLocked.value = deal.isLocked
        // This is set last, so an observer of the loaded flag finds every field above already
        // filled, because setValue is synchronous.
        getIsDataLoaded().value = true
    }

    override fun updateExpiryDateFromListingAPI(item: Any?, offerInfo: OfferInfo?) {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun onParticipatingRestaurantsClick(context: Context) {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    /**
     * This returns the field itself, not a copy, and the getters below likewise hand out the very
     * holders created in init.
     */
    val showRestaurantDealError: MutableLiveData<Boolean>
        get() = restaurantDealError

    fun getBarCodeUIData(): MutableLiveData<BarCodeData> {
        return barCodeData
    }

    override fun getLaunchOrderActivityForCustomization(): MutableLiveData<OfferInfo> {
        return launchOrderCustomizationOffer
    }

    /**
     * getQrCodeLiveData returns this same holder, so a value set through either getter reaches the
     * same observers.
     */
    fun getLaunchQRCodeScreen(): MutableLiveData<Pair<BasicQRCodeContract, Deal>> {
        return launchQrCodeData
    }

    /** The redemption's code and its deal, as the presenter's QrCodeListener posts them (the redeem modal's data). */
    fun getQrCodeLiveData(): MutableLiveData<Pair<BasicQRCodeContract, Deal>> = launchQrCodeData

    /** The presenter's loader is the screen's loader. */
    fun getLoaderLiveData(): MutableLiveData<Boolean> = getShowLoader()

    /** A message from the presenter (a redemption that failed) is shown as the screen's error notification. */
    fun getIngredientsTextLiveData(): MutableLiveData<String> = getErrorNotification()

    val launchOrderActivity: MutableLiveData<OfferInfo>
        get() = launchOrderOffer

    override fun addToMobileOrderClicked() {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun addToMcDeliveryOrderClicked() {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun initializeLiveData() {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun addPriceInfo(product: Product?) {
        // No lookup is made. This override and the two below only post false to their loaders,
        // which switches them off, and postValue lets this happen from any thread.
        getShowPriceLoader().postValue(false)
    }

    override fun addCaloriePriceInfoV2(productID: Long) {
        getShowPriceLoader().postValue(false)
    }

    override fun getLightProductForDayPart(restaurant: Restaurant?, products: List<Long>?) {
        getShowDayPartLoader().postValue(false)
    }

    fun setOfferSubtitle(deal: Deal) {
        // The trim removes spaces and control characters before comparing. For example, subtitle "
        // Fries Deal " and name "fries deal" match ignoring case, so the subtitle becomes empty,
        // as it also does when the subtitle contains "~".
        if (deal.subtitle.trim { it <= ' ' }.equals(deal.name.trim { it <= ' ' }, ignoreCase = true) || deal.subtitle.trim { it <= ' ' }.contains("~")) {
            getOfferSubtitleData().setValue("")
        } else {
            getOfferSubtitleData().setValue(deal.subtitle)
        }
    }

    /**
     * With the flag fixed to true, the result depends on the quantities: for example, 3 and 1 give
     * true, while -1 for either gives false.
     */
    fun isRecurringOffer(deal: Deal): Boolean = isRecurringOffersEnabled() && deal.maxRedemptionQuantity >= 0 && deal.maxRedemptionQuantityPerDay >= 0

    /**
     * Each of the four other flag methods below is fixed to true as well, so every count is
     * appended and each unlimited check rests only on the validator.
     */
    private fun isRecurringOffersEnabled(): Boolean = true

    fun getRedemptionText(dealItem: Deal): String {
        val buffer = StringBuilder()
        // The legal text is left out only when the config key exists and is switched off
        if (AppConfigurationManager.getInstance().hasKey("user_interface.deals.showRecurringOfferLegalText")
                && !AppConfigurationManager.getInstance().getBooleanForKey("user_interface.deals.showRecurringOfferLegalText")) {
            return ""
        }
        // The first part is the unlimited-offer text when the validator finds the deal unlimited;
        // otherwise it is the max-redemption text with maxRedemptionQuantity filled in, e.g. 3.
        appendOffersMaxRedemptionText(
            isOffersUnlimited(dealItem, isMaxOffersEnabled()), buffer, getApplication<Application>().applicationContext.getString(R.string.unlimited_offer), String.format(ApplicationContext.getAppContext().getString(R.string.deals_max_redemption), dealItem.maxRedemptionQuantity)
        )
        // This blank space separates the campaign part from the daily part, while the later parts
        // get their separator inside appendOfferTotalRedemptionText.
        buffer.append(ApplicationContext.getAppContext().getString(R.string.common_blank_space))
        appendOffersMaxRedemptionText(
            isOffersUnlimitedPerDay(dealItem, isMaxOffersPerDayEnabled()), buffer, ApplicationContext.getAppContext().getString(R.string.unlimited_daily_offer), String.format(ApplicationContext.getAppContext().getString(R.string.deals_max_day_redemption), dealItem.maxRedemptionQuantityPerDay)
        )
        // The order of the date parts follows the configured expiry date format
        val format = DealHelper.getFormattedDealExpiryDate()
        // Both branches pass the same three DateUtil values into the total-redemption text and
        // differ only in the order of the first two. A missing or empty format takes the else
        // branch.
        if (!AppCoreUtils.isEmpty(format) && format.equals("dd/MM/yyyy", ignoreCase = true)) {
            appendOfferTotalRedemptionText(
                isTotalOfferedRedeemedEnabled(),
                buffer,
                String.format(ApplicationContext.getAppContext().getString(R.string.deals_total_redemption), dealItem.totalRedemptionQuantity, DateUtil.getCurrentDayType(15), DateUtil.getCurrentDayType(16), DateUtil.getCurrentDayType(17))
            )
        } else {
            appendOfferTotalRedemptionText(
                isTotalOfferedRedeemedEnabled(),
                buffer, String.format(ApplicationContext.getAppContext().getString(R.string.deals_total_redemption), dealItem.totalRedemptionQuantity, DateUtil.getCurrentDayType(16), DateUtil.getCurrentDayType(15), DateUtil.getCurrentDayType(17))
            )
        }
        // The current-day redemption count follows the total whatever the date format.
        appendOfferTotalRedemptionText(
            isTotalPerDayOfferRedeemEnabled(),
            buffer, String.format(ApplicationContext.getAppContext().getString(R.string.deals_total_day_redemption), dealItem.currentDayRedemptionQuantity)
        )

        // A non-empty result ends with a newline; an empty buffer gives "".
        return if (AppCoreUtils.isEmpty(buffer.toString())) "" else buffer.toString() + "\n"
    }

    private fun isMaxOffersEnabled(): Boolean = true

    private fun isTotalOfferedRedeemedEnabled(): Boolean = true

    private fun isTotalPerDayOfferRedeemEnabled(): Boolean = true

    private fun isMaxOffersPerDayEnabled(): Boolean = true

    override fun onCollectPoints() {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun handleSeeAllItemsClick() {
        // The content type attribute is set before the event is tracked.
        AnalyticsHelper.getInstance().setAttribute("content.type", "Offer")
        AnalyticsHelper.getInstance().trackEvent(
            "View All Eligible Items",
            "Offer", "Offers > Deal Interaction",
            "151"
        )
    }

    override fun onRedeemAtRestaurantClick(deal: Deal?) {
        // This only records an analytics action, and the deal argument is not read.
        AnalyticsHelper.getInstance().trackAction("Scan", "Offer", "Offers")
    }

    private fun isOffersUnlimitedPerDay(dealItems: Deal, shouldShowMaxDayRedemption: Boolean): Boolean {
        // A new validator is created on every call. The flag is tested first, so when it is false
        // the validator is never asked.
        val validator: RecurringOffersValidator = RecurringOffersValidatorImpl()
        return shouldShowMaxDayRedemption && validator.isUnlimitedPerDay(dealItems)
    }

    /**
     * Exactly one of the two strings is appended and no separator is added, so the caller supplies
     * any spacing around it.
     */
    private fun appendOffersMaxRedemptionText(
        isOfferUnlimited: Boolean, stringBuilder: StringBuilder,
        unlimitedRedemption: String, maxRedemption: String
    ) {
        if (isOfferUnlimited) {
            stringBuilder.append(unlimitedRedemption)
        } else {
            stringBuilder.append(maxRedemption)
        }
    }

    /**
     * As in isOffersUnlimitedPerDay, the campaign-wide unlimited check needs both the flag and the
     * validator to agree.
     */
    private fun isOffersUnlimited(dealItems: Deal, shouldShowMaxCampaignRedemption: Boolean): Boolean {
        val validator: RecurringOffersValidator = RecurringOffersValidatorImpl()
        return shouldShowMaxCampaignRedemption && validator.isUnlimited(dealItems)
    }

    private fun appendOfferTotalRedemptionText(shouldAppendDetails: Boolean, stringBuilder: StringBuilder, totalRedemption: String) {
        // When enabled, one blank space comes before the text, so each total part is separated
        // from the text before it; when disabled, nothing at all is appended.
        if (shouldAppendDetails) {
            stringBuilder.append(ApplicationContext.getAppContext().getString(R.string.common_blank_space))
            stringBuilder.append(totalRedemption)
        }
    }

    override fun performDealScenarioValidation(offerId: String) {
        McDLog.debug("DealsDetail", "Un-used Method")
    }

    override fun getOfferTermsText(): String {
        // The same terms string resource is used for every deal, and initDetailViewModel passes it
        // to setTermsText.
        return getApplication<Application>().getString(R.string.terms_of_offer)
    }
}

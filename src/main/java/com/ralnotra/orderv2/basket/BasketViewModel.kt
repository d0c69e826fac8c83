/*
 * Drives the basket screen by keeping one BasketScreenState in a StateFlow and replacing it by
 * copy as the basket, the flow type, the fulfillment data and the warnings change. The screen must
 * call observeLifecycle to attach observers for a periodic time tick, the restaurant, the basket
 * and the basket errors. On each tick it refreshes the store-open state, the closed-store
 * reminder, the fulfillment message and the day-part closing warnings. onResume empties the cart
 * list, applies the ROA and fulfillment flags, then resubmits the cart. Toast text goes into
 * toastMessageState and is signalled through toastTrigger.
 */
package com.ralnotra.orderv2.basket

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.BasketModel
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.domain.flows.Flow
import com.ralnotra.domain.helpers.LoyaltyDomain
import com.ralnotra.domain.helpers.ProfileDomain
import com.ralnotra.domain.orders.RestaurantDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductType
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.util.TypeCustomization
import com.ralnotra.orderv2.ui.component.overlays.OverlayHandler
import com.ralnotra.orderv2.ui.component.overlays.OverlayType
import com.ralnotra.orderv2.ui.component.toastMessage.ToastLoggingLevel
import com.ralnotra.orderv2.ui.component.toastMessage.ToastMessageState
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.utils.DayPart
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.ObservableTime
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.utils.createTickFrequency
import com.ralnotra.utils.formatCurrency
import com.ralnotra.utils.toMillis
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Injected by Hilt; overlayLiveData, declared further down, is its override of the OverlayHandler
 * property.
 */
@HiltViewModel
class BasketViewModel @Inject constructor(
    private val basketDomain: BasketDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo,
    private val restaurantDomain: RestaurantDomain,
    private val dayPartDomain: DayPartDomain,
    private val loyaltyDomain: LoyaltyDomain,
    private val profileDomain: ProfileDomain
) : ViewModel(), DefaultLifecycleObserver, OverlayHandler {

    /**
     * The same LiveData that observeLifecycle observes to copy each basket into cartList.
     */
    private val basket = basketDomain.getBasketLiveData()
    /**
     * Initial state: cartList starts from the basket's current value, or an empty model with 0
     * when it has none. R.string.choose_payment is the same text updateFlowType uses for non-ROA
     * flows, and EnergyDisclaimerStatus.TOP stays until updateScreenFlags replaces it.
     */
    private val _screenState = MutableStateFlow(
        BasketScreenState(
            -1,
            true,
            false,
            "",
            R.string.choose_payment,
            basket.value ?: BasketModel(mutableListOf(), 0),
            false,
            EnergyDisclaimerStatus.TOP,
            true,
            ToastMessageState("", ToastLoggingLevel.WARNING)
        )
    )
    val screenStateFlow: StateFlow<BasketScreenState> = _screenState.asStateFlow()
    /**
     * Fetched lazily in refreshDayPart only while null, so later ticks reuse the first result.
     */
    var dayPart: DayPart? = null
    /**
     * refreshDayPart uses this value before fetching a period label; the setter is private and
     * nothing in this class assigns it.
     */
    var dayPartLabel: String? = null
        private set
    val restaurant: LiveData<Restaurant> = orderRestaurantRepo.getRestaurantLiveData()
    /**
     * Assigned only in setFulfillmentMessage when persisted delivery data exists; reads are
     * guarded with isInitialized because it can stay unset.
     */
    lateinit var fulfillment: String

    /**
     * Tick source tied to viewModelScope; observeLifecycle runs the store, reminder, fulfillment
     * and day-part checks on every emission.
     */
    private val time = ObservableTime(viewModelScope, createTickFrequency(2))
    val storeOpen = MutableLiveData(true)
    /**
     * A value of 0 makes the elapsed time since dismissal huge, so a closed store shows the
     * reminder at the next tick.
     */
    val dismissedTime = MutableLiveData(0L)
    val showReminder = MutableLiveData(false)

    /**
     * Starts as FCI; the only assignment in this class sets it to ROA, in applyFlow.
     */
    private var flow: Flow = Flow.FCI
    /**
     * Divides originalAmount by 100 to get a dollar value, e.g. 1250 becomes 12.5; a null result,
     * cartTotal or amount gives 0.0.
     */
    private fun toTotalDollars(result: CartTotalizationResult?): Double =
        result?.cartTotal?.originalAmount?.let { it / 100.0 } ?: 0.0

    val total: LiveData<Double> =
        Transformations.map(basketDomain.getTotalizationLiveData()) { toTotalDollars(it) }

    /**
     * Stored as wall-clock milliseconds, compared with System.currentTimeMillis on each tick to
     * decide showReminder.
     */
    fun recordDismissedTime() {
        dismissedTime.postValue(System.currentTimeMillis())

    }

    /**
     * Shows a loading overlay and submits the stored cart with the selected channel, the locale
     * and the restaurant id; nothing is submitted when there is no restaurant. invokeOnCompletion
     * also runs on failure or cancellation, so the overlay is hidden in every case.
     */
    private fun fetchCartItems() {
        showOverlay(OverlayType.JUMPING_FRIES_NO_TEXT)
        viewModelScope.launch {
            orderRestaurantRepo.getRestaurant()?.let { restaurant ->
                val cart = basketDomain.db.cart
                basketDomain.api.submitCart(
                    cart,
                    orderRestaurantRepo.getSelectedChannel().channelString,
                    basketDomain.locale,
                    restaurant.id
                )
            }
        }.invokeOnCompletion {
            hideOverlay()
        }
    }

    /**
     * Only items flagged isUnavailable count, and the Set drops repeated titles, so two lines of
     * the same product count once.
     */
    fun getUnavailableItemTitles(basketModel: BasketModel): Set<String> =
        basketModel.basketItems
            .filter { item -> item.isUnavailable }
            .map { it.itemTitle }
            .toSet()

    /**
     * The "each" suffix is added only for quantity above 1, e.g. quantity 2 gives the energy text
     * followed by the core energy_unit_each string.
     */
    fun getNutritionLabel(context: Context, basketItem: BasketItem): String {
        val base = NutritionHelper.getNutritionWithUnit(basketItem.totalEnergy.toDouble())
        val suffix =
            if (basketItem.quantity > 1) context.getString(com.ralnotra.mcdcoreapp.R.string.energy_unit_each) else ""
        return base + suffix
    }

    /**
     * A zero finalAmount gives only the title; a non-zero amount adds " +" and the formatted
     * price, plus the "each" text when isMultipleItem is true.
     */
    fun getChoiceLabel(context: Context, choice: Choice, isMultipleItem: Boolean): String {
        val result = choice.choiceTitle
        val price = if (choice.finalAmount != 0) " +" + formatPrice(choice.finalAmount) else ""

        val energy = StringBuilder()
        if (choice.finalAmount != 0) {
            if (isMultipleItem) energy.append(context.getString(com.ralnotra.mcdcoreapp.R.string.energy_unit_each))
        }
        return "$result$price$energy"
    }

    /**
     * amount is an Int passed straight to formatCurrency with the basket's currency.
     */
    fun formatPrice(amount: Int): String {
        return formatCurrency(amount, basketDomain.getCurrency())
    }

    /**
     * Joins label, a space, title, optional " +price" and optional "each" text, e.g. an NLE
     * customization with quantity 2 gives the extra label, then the title. The "each" text here
     * comes from this module's R, not the core R used in getNutritionLabel.
     */
    fun getCustomizationText(
        context: Context,
        customization: Customization,
        isMultipleItem: Boolean
    ): String {
        val result = StringBuilder()
        val title = customization.customizationTitle
        val label = getCustomizationLabel(context, customization)
        val price = if (customization.finalAmount != 0) " +" + formatPrice(customization.finalAmount) else ""
        val quantity = if (isMultipleItem) context.getString(R.string.energy_unit_each) else ""
        result.append(label, " ", title, price, quantity)
        return result.toString()
    }

    /**
     * Runs on the IO dispatcher with two independent checks: store closing time, then day-part end
     * time. When both are near, the second message replaces the first in the state.
     */
    private fun refreshDayPart(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isNearClose(
                    StoreStatusHelper.isStoreClosedBasedOnInfo(
                        Int.MIN_VALUE,
                        restaurant.value
                    )?.currentDayEndTime
                )
            ) {
                // postValue is used for toastTrigger because this block runs off the main thread.
                _screenState.update {
                    it.copy(
                        toastMessageState = ToastMessageState(
                            context.getString(R.string.store_closing_msg),
                            ToastLoggingLevel.WARNING
                        )
                    )
                }
                toastTrigger.postValue(true)
            }
            val locale = AppCoreUtilsExtended.getPreferredLanguage()
            // Stays null when no restaurant is available, and then the day-part check below is
            // false.
            if (dayPart == null) {
                orderRestaurantRepo.getRestaurant()?.let { restaurant ->
                    dayPart = dayPartDomain.getDayPart(
                        orderRestaurantRepo.getSelectedChannel().channelString, locale, restaurant.id
                    )
                }
            }
            if (isNearClose(dayPart?.endTime)) {
                // Prefers the cached dayPartLabel, otherwise fetches the period for the day part's
                // menuId; the fetched label is used for this message only and is not stored.
                val dayPartLabel = dayPart?.let { part ->
                    this@BasketViewModel.dayPartLabel ?: orderRestaurantRepo.getRestaurant()?.let {
                        dayPartDomain.getDayPartPeriod(
                            orderRestaurantRepo.getSelectedChannel().channelString,
                            locale, it.id, part.menuId
                        )
                    }
                }

                _screenState.update {
                    it.copy(
                        toastMessageState = ToastMessageState(
                            String.format(
                                context.getString(R.string.daypart_ending_msg),
                                dayPartLabel
                            ), ToastLoggingLevel.WARNING
                        )
                    )
                }
                toastTrigger.postValue(true)
            }
        }
    }

    /**
     * Set to true whenever a toast message is written; nothing in this class sets it back to
     * false.
     */
    val toastTrigger = MutableLiveData(false)

    /**
     * Always BOTTOM; updateScreenFlags copies it into the state, replacing the initial TOP.
     */
    fun getEnergyDisclaimer(): EnergyDisclaimerStatus {
        return EnergyDisclaimerStatus.BOTTOM
    }

    /**
     * Builds a LightProduct from the item's id, final amount and total energy, with empty
     * localization strings and type MENU.
     */
    fun getLightProduct(basketItem: BasketItem): LightProduct {
        return LightProduct(
            basketItem.id,
            RichLocalization("", "", "", "", ""),
            LightProductType.MENU,
            basketItem.finalAmount,
            0,
            basketItem.totalEnergy
        )
    }

    fun getLoyaltyPoints(): Int {
        return loyaltyDomain.loyaltyUserPoints
    }

    /**
     * Gives "1" up to the configured maximum, e.g. max 5 gives "1".."5"; a maximum below 1 gives
     * an empty list.
     */
    fun getQuantityOptions(): List<String> {
        return (1..getMaxQuantity()).map { it.toString() }
    }

    /**
     * All three must hold: loyalty enabled, user not opted out, profile complete.
     */
    fun isLoyaltyEligible(): Boolean {
        return loyaltyDomain.isLoyaltyEnabled &&
                !loyaltyDomain.isLoyaltyNotOpted &&
                profileDomain.isProfileComplete()
    }

    fun isDisclaimerEnabled(): Boolean {
        return true
    }

    /**
     * Picks the label by customization type string; any type not listed gives an empty label.
     */
    private fun getCustomizationLabel(context: Context, customization: Customization): String {
        return when (customization.type) {
            TypeCustomization.NLRE.type -> getRegularLabel(context, customization)
            TypeCustomization.NLE.type -> getExtraLabel(context, customization)
            TypeCustomization.QUANTITY.type -> getQuantityLabel(context, customization)
            else -> ""
        }
    }

    // True when the current time lies within the 30 minutes before providedTime.
    private fun isNearClose(providedTime: String?): Boolean {
        // Compares times of day only, with strict bounds: for "22:00", 21:45 gives true and
        // exactly 21:30 gives false. A null time gives false; LocalTime.parse throws on text it
        // cannot parse.
        return providedTime?.let { nearTime ->
            val thirtyMinutesBeforeCheckTime =
                LocalTime.parse(nearTime).minus(30, ChronoUnit.MINUTES)

            val currentTime = LocalTime.now()
            currentTime.isAfter(thirtyMinutesBeforeCheckTime) && currentTime.isBefore(
                LocalTime.parse(
                    nearTime
                )
            )
        } ?: false
    }

    /**
     * Limit check adds the requested quantity to the stored item count with >=, e.g. max 10, count
     * 7, quantity 3 gives 10 and shows the max-quantity toast. On that path the cart is
     * resubmitted instead of being updated.
     */
    fun updateItemQuantity(context: Context, basketItem: BasketItem, quantity: Int) {
        if (basketDomain.db.itemCount + quantity >= getMaxQuantity()) {
            _screenState.update {
                it.copy(
                    toastMessageState = ToastMessageState(
                        String.format(
                            context.getString(R.string.error_add_to_basket_max_qty), getMaxQuantity()
                        ), ToastLoggingLevel.INFO
                    )
                )
            }
            toastTrigger.postValue(true)
            fetchCartItems()
        } else {
            viewModelScope.launch {
                basketDomain.db.updateItemQuantity(basketItem, quantity)
            }
        }
    }

    /**
     * Clears any previous error first so the error observer added below does not show the
     * no-connection overlay for a stale value. Each call adds another set of observers bound to
     * lifecycleOwner.
     */
    fun observeLifecycle(context: Context, lifecycleOwner: LifecycleOwner) {
        basketDomain.getErrorLiveData().value = null

        time.observe(lifecycleOwner) {
            orderRestaurantRepo.getRestaurant()?.let {
                val isOpen = restaurantDomain.isOpen(it)
                storeOpen.postValue(isOpen)
                // A null dismissedTime skips the reminder update for that tick; storeOpen is still
                // posted.
                dismissedTime.value?.let {
                    val diff = System.currentTimeMillis() - it
                    // Reminder shows only while the store is closed and more than toMillis(30) has
                    // passed since the last dismissal.
                    showReminder.postValue(!isOpen && diff > toMillis(30))
                }
            }

            setFulfillmentMessage()
            refreshDayPart(context)
        }

        restaurant.observe(lifecycleOwner) {
            // Switching restaurants clears the dismissal, so the reminder can show again at the
            // next tick.
            dismissedTime.value = 0L
        }

        // Each basket emission replaces cartList, then validateBasket reads that new list, so the
        // order of these calls matters; the overlay from a submit or remove is hidden here too.
        basket.observe(lifecycleOwner, Observer { items ->
            _screenState.update { currentState ->
                currentState.copy(cartList = items)
            }
            validateBasket(context)
            hideOverlay()
        })

        // Only a non-null throwable shows the overlay, so the null written at the start of this
        // method shows nothing.
        basketDomain.getErrorLiveData().observe(lifecycleOwner, Observer { throwable ->
            throwable?.let { showOverlay(OverlayType.NO_WIFRY) }
        })
    }

    /**
     * Reads the restaurant for the ROA check before clearRestaurant runs at the end. The button
     * text is updated only when a restaurant exists, while fulfillment, message and flags are
     * always refreshed.
     */
    private fun applyFlow(flow: Flow, fulfillmentArea: String?) {
        orderRestaurantRepo.getRestaurant()?.let { restaurant ->
            if (RoaConfigHelper.isRoaEnabledRestaurant(restaurant)) {
                this.flow = Flow.ROA
            }
            updateFlowType(this.flow)
        }
        updateFulfillmentArea(fulfillmentArea)
        setFulfillmentMessage()
        updateScreenFlags()
        orderRestaurantRepo.clearRestaurant()
    }

    override val overlayLiveData: MutableLiveData<OverlayType> = MutableLiveData()

    /**
     * Flags the basket when any item, item customization, choice or choice customization carries a
     * non-null error.
     */
    private fun hasUnavailableItems(basketModel: BasketModel): Boolean {
        return basketModel.basketItems.any { item ->
            item.choices.any { choice ->
                choice.customizations.any { it.error != null } || choice.error != null
            } || item.customizations.any { it.error != null } || item.error != null
        }
    }

    /**
     * Read from AppConfigurationManager on every call, so the limit follows the current
     * configuration.
     */
    private fun getMaxQuantity(): Int {
        return AppConfigurationManager.getInstance()
            .getInt("appParams.maxQttyOnBasket")
    }

    /**
     * NLE scale: 0 no, 1 light, 2 extra; any other quantity gives an empty label.
     */
    private fun getExtraLabel(context: Context, customization: Customization): String {
        return when (customization.quantity) {
            0 -> context.getString(R.string.no)
            1 -> context.getString(R.string.pdp_label_light)
            2 -> context.getString(R.string.pdp_label_extra)
            else -> ""
        }
    }

    /**
     * NLRE scale: 0 no, 1 light, 2 regular, 3 extra; any other quantity gives an empty label.
     */
    private fun getRegularLabel(context: Context, customization: Customization): String {
        return when (customization.quantity) {
            0 -> context.getString(R.string.no)
            1 -> context.getString(R.string.pdp_label_light)
            2 -> context.getString(R.string.pdp_label_regular)
            3 -> context.getString(R.string.pdp_label_extra)
            else -> ""
        }
    }

    /**
     * Order matters: the cart list is emptied, flags are applied using the selected channel as the
     * fulfillment area, then the cart is resubmitted.
     */
    fun onResume(context: Context) {
        viewModelScope.launch {
            reset()
            applyFlow(flow, orderRestaurantRepo.getSelectedChannel().channelString)
            fetchCartItems()
        }
    }

    /**
     * Only cartList is cleared; the next basket emission refills it through the observer.
     */
    fun reset() {
        _screenState.update { currentState ->
            currentState.copy(cartList = BasketModel(emptyList(), 0))
        }
    }

    private fun validateBasket(context: Context) {
        val basketModel = _screenState.value.cartList
        if (hasUnavailableItems(basketModel)) {
            val unavailableTitles = getUnavailableItemTitles(basketModel)
            _screenState.update { currentState ->
                currentState.copy(isThereItemErrors = true)
            }
            if (unavailableTitles.isNotEmpty()) {
                _screenState.update { currentState ->
                    val firstTitle = unavailableTitles.first()
                    val outageText = context.getString(R.string.outage_choice_text)
                    val editText = context.getString(R.string.please_edit_or_remove)
                    val message = if (unavailableTitles.size == 1) {
                        "$firstTitle $outageText. $editText"
                    } else {
                        context.getString(R.string.some_selections_unavailable_please_remove)
                    }
                    currentState.copy(
                        toastMessageState = ToastMessageState(message, ToastLoggingLevel.WARNING)
                    )
                }
                toastTrigger.postValue(true)
            }
        } else {
            _screenState.update { currentState ->
                currentState.copy(isThereItemErrors = false)
            }
        }
    }

    /**
     * Quantity 0 gives the "no" text; any other value is shown as its number, e.g. 3 gives "3".
     */
    private fun getQuantityLabel(context: Context, customization: Customization): String {
        return if (customization.quantity == 0) {
            context.getString(R.string.no)
        } else {
            customization.quantity.toString()
        }
    }

    /**
     * Same overlay pattern as fetchCartItems: shown before the coroutine and hidden on completion,
     * including on failure.
     */
    fun removeItem(basketItem: BasketItem) {
        showOverlay(OverlayType.JUMPING_FRIES_NO_TEXT)
        viewModelScope.launch {
            basketDomain.db.removeItem(basketItem)
        }.invokeOnCompletion {
            hideOverlay()
        }
    }

    /**
     * Hides any current overlay first, then fetchCartItems shows the loading one again.
     */
    fun refresh() {
        hideOverlay()
        fetchCartItems()
    }

    /**
     * Two separate updates, so a collector may briefly see the state with only the disclaimer
     * status changed.
     */
    private fun updateScreenFlags() {
        _screenState.update { currentState ->
            currentState.copy(energyDisclaimerStatus = getEnergyDisclaimer())
        }
        _screenState.update { currentState ->
            currentState.copy(showSugarDisclaimer = isDisclaimerEnabled())
        }
    }

    /**
     * ROA gets the review-and-pay button text; every other flow gets choose_payment and isROA
     * false.
     */
    private fun updateFlowType(flow: Flow) {
        _screenState.update { currentState ->
            when (flow) {
                Flow.ROA -> currentState.copy(
                    isROA = true,
                    flowButtonMessage = R.string.roa_review_and_pay
                )

                else -> currentState.copy(
                    isROA = false,
                    flowButtonMessage = R.string.choose_payment
                )
            }
        }
    }

    /**
     * Anything other than the delivery channel string, including null, sets isPickup to true.
     */
    private fun updateFulfillmentArea(fulfillmentArea: String?) {
        val isEnabled = fulfillmentArea != FulfillmentArea.Delivery.channel.channelString
        _screenState.update { currentState ->
            currentState.copy(isPickup = isEnabled)
        }
    }


    /**
     * Runs on IO inside MutableStateFlow.update, whose lambda can run more than once if the state
     * changes at the same moment. Persisted delivery data refreshes fulfillment. Pickup shows the
     * channel id or an empty string; delivery shows fulfillment, or keeps the previous message if
     * it was never set.
     */
    private fun setFulfillmentMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            _screenState.update { currentState ->
                DeliveryHelper.getPersistedDeliveryDetailFulfillmentData()?.let { fulfillmentData ->
                    val formattedEstimatedCost = DataSourceHelper.getProductPriceInteractor()
                        .getPriceWithCurrencyFormat(fulfillmentData.estimatedCost.toString())

                    fulfillment = DataSourceHelper.getOneApDeliveryModuleInteractor()
                        .getFeeText(
                            fulfillmentData.deliveryEta.toString(),
                            formattedEstimatedCost
                        )
                }

                if (_screenState.value.isPickup) {
                    currentState.copy(
                        fulfillmentMessage = basketDomain.fetchChannelId().orEmpty()
                    )
                } else {
                    currentState.copy(
                        fulfillmentMessage = if (::fulfillment.isInitialized) fulfillment else currentState.fulfillmentMessage
                    )
                }
            }
        }
    }
}

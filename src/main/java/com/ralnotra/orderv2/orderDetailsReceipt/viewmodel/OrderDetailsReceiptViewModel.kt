/*
 * Fills the live values behind an order receipt screen: payment details, basket lines with display
 * text, restaurant address, a date-time stamp and screen flags. Payment, basket and address come
 * from the basket domain's totalization result when one exists. Otherwise, and only when order v2
 * is off, they come from the checked-out cart held by the CartViewModel singleton. Init starts the
 * data load in a coroutine, so those values arrive by postValue after construction, while the
 * date-time and most screen flags are set at once. resetOrder clears both the order flow and the
 * cart.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.BasketModel
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.orderDetailsReceipt.OrderDetailsReceiptScreenState
import com.ralnotra.orderv2.orderDetailsReceipt.OrderReceiptStatus
import com.ralnotra.orderv2.orderDetailsReceipt.model.OrderPaymentDetailsModel
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDetailsReceiptViewModel @Inject constructor(
    private val basketDomain: BasketDomain,
    private val orderFlowDomain: OrderFlowDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo
) : AndroidViewModel(ApplicationContext.getContext() as Application) {

    /**
     * Holds four strings passed by position to OrderPaymentDetailsModel; both loading paths fill
     * it with amounts in cents.
     */
    private val mutablePaymentDetails = MutableLiveData<OrderPaymentDetailsModel>()
    val paymentDetails: LiveData<OrderPaymentDetailsModel> get() = mutablePaymentDetails

    private val mutableBasket = MutableLiveData<BasketModel>()
    val basket: LiveData<BasketModel> get() = mutableBasket

    private val mutableRestaurantAddress = MutableLiveData<String>()
    val restaurantAddress: LiveData<String> get() =  mutableRestaurantAddress

    private val mutableDateTime = MutableLiveData<String>()
    val dateTime: LiveData<String> get() = mutableDateTime

    /**
     * Starts with every flag false so observers always get a value; two branches of
     * updateScreenState change this same object in place.
     */
    private val mutableScreenState =  MutableLiveData(
        OrderDetailsReceiptScreenState(enableModifyOrder = false, enableCancel = false, enableEdit = false)
    )
    val screenState: LiveData<OrderDetailsReceiptScreenState> get() = mutableScreenState

    /**
     * parseCartTotalizationResult only launches a coroutine, so its results are posted after
     * updateDateTime and updateScreenState have already run.
     */
    init {
        parseCartTotalizationResult()
        updateDateTime()
        updateScreenState()
    }

    // Energy values are in joules; 4184 J make one kilocalorie.
    private fun Int.toCalories(): Int {
        // Integer division drops the remainder: 8368 gives 2 and 4000 gives 0.
        return this / 4184
    }

    /**
     * finalAmount is in cents: 250 gives "Fries +$2.50", followed by the "each" resource when the
     * item quantity is above one. Zero returns the title alone. The default locale may print a
     * comma as the decimal mark.
     */
    private fun formatTitleWithPrice(title: String, finalAmount: Int, isMultipleItem: Boolean): String {
        val spannableText: String
        val priceEach: String

        if (finalAmount != 0) {
            val price = String.format(Locale.getDefault(), "+\$%.2f", finalAmount.toDouble() / 100)
            spannableText = " $price"
            priceEach = if (isMultipleItem) getApplication<Application>().getString(R.string.energy_unit_each) else ""
        } else {
            spannableText = ""
            priceEach = ""
        }

        return "$title$spannableText$priceEach"
    }

    /**
     * Prefixes the quantity only above one: ("Cheese", 2, 50, false) gives "2 Cheese +$0.50".
     * Unlike formatTitleWithPrice, the leading space sits inside the format string.
     */
    private fun formatPricedQuantityTitle(title: String, quantity: Int, finalAmount: Int, isMultipleItem: Boolean): String {
        val customizationQuantity = if (quantity > 1) "${quantity.toString()} " else ""
        val price: String
        val priceEach: String

        if (finalAmount != 0) {
            price = String.format(Locale.getDefault(), " +\$%.2f", finalAmount.toDouble() / 100)
            priceEach = if (isMultipleItem) getApplication<Application>().getString(R.string.energy_unit_each) else ""
        } else {
            price = ""
            priceEach = ""
        }

        return "$customizationQuantity$title$price$priceEach"
    }

    /**
     * 418400 J gives "100 Cal.", with the "each" resource added for multi-unit items.
     */
    private fun formatEnergyCal(totalEnergy: Int, isMultipleItem: Boolean): String {
        var callories = totalEnergy.toCalories().toString() + " Cal."

        if (isMultipleItem) {
            callories += getApplication<Application>().getString(R.string.energy_unit_each)
        }

        return callories
    }

    private fun parseCartTotalizationResult() {
        viewModelScope.launch {
            // also returns the non-null totals, so the elvis fallback runs only when there are no
            // totals. It then posts the checked-out cart only if one exists and order v2 is off;
            // otherwise nothing is posted.
            basketDomain.db.totals?.also { cartTotalizationResult ->
                val subtotal = cartTotalizationResult.cartTotal.originalAmount
                val total = cartTotalizationResult.cartTotal.finalAmount
                // Takes only the first tax entry; a missing or empty list leaves this null.
                val taxes = cartTotalizationResult.cartTotal?.taxes?.firstOrNull()?.amount
                val tax = cartTotalizationResult.cartTotal?.gross

                // Nullable values go through toString(), which in Kotlin turns null into the text
                // "null".
                mutablePaymentDetails.postValue(
                    OrderPaymentDetailsModel(
                        subtotal.toString(),
                        total.toString(),
                        taxes.toString(),
                        tax.toString()
                    )
                )

                // Each flag passed to the formatters is item quantity above one, so the priced and
                // calorie texts of choices and customizations read per unit. The currency is fixed
                // to "$".
                mutableBasket.postValue(
                    BasketModel(
                        basketItems = cartTotalizationResult.cartTotal.items.map { itemTotal ->

                            BasketItem(
                                id = itemTotal.id.toLong(),
                                itemTitle = itemTotal.name,
                                itemImage = itemTotal.image,
                                finalAmount = itemTotal.net.toInt(),
                                quantity = itemTotal.quantity.toInt(),
                                totalEnergy = itemTotal.totalEnergy.toInt(),
                                currencyType = "$",
                                choices = itemTotal.choices.map { choice ->
                                    Choice(
                                        id = choice.id.toLong(),
                                        choiceTitle = choice.name,
                                        choiceImage = choice.image,
                                        finalAmount = choice.finalAmount.toInt(),
                                        totalEnergy = choice.totalEnergy.toInt(),
                                        customizations = choice.customizations.map { customization ->
                                            Customization(
                                                id = customization.id.toLong(),
                                                quantity = customization.selectedOption.toInt(),
                                                finalAmount = customization.amount.toInt(),
                                                changeInEnergy = customization.changeInEnergy.toInt(),
                                                customizationTitle = customization.name,
                                                customizationImage = customization.image,
                                                displayText = formatPricedQuantityTitle(customization.name, customization.selectedOption.toInt(), customization.amount.toInt(), itemTotal.quantity.toInt() > 1)
                                            )
                                        },
                                        displayText = formatTitleWithPrice(choice.name, choice.finalAmount.toInt(), itemTotal.quantity.toInt() > 1)
                                    )
                                },
                                customizations = itemTotal.customizations.map { customization ->
                                    Customization(
                                        id = customization.id.toLong(),
                                        quantity = customization.selectedOption.toInt(),
                                        finalAmount = customization.amount.toInt(),
                                        changeInEnergy = customization.changeInEnergy.toInt(),
                                        customizationTitle = customization.name,
                                        customizationImage = customization.image,
                                        displayText = formatPricedQuantityTitle(customization.name, customization.selectedOption.toInt(), customization.amount.toInt(), itemTotal.quantity.toInt() > 1)
                                    )
                                },
                                calorieDisplayText = formatEnergyCal(itemTotal.totalEnergy.toInt(), itemTotal.quantity.toInt() > 1)
                            )
                        },
                        totalEnergy = cartTotalizationResult.cartTotal.totalEnergy.toInt()
                    )
                )

                // Posts null when the repository has no restaurant or no first address line.
                mutableRestaurantAddress.postValue(orderRestaurantRepo.getRestaurant()?.address?.addressLine1)
            } ?: CartViewModel.getInstance().checkedOutCart?.takeIf { !AppCoreUtils.orderV2Enabled() }?.let { postCheckedOutCart(it) }
        }

    }

    /**
     * The order of the flow that the configuration turns on when it is not order v2: the cart of the
     * last checked-out order, kept after the order ended. Its products are named and priced by the
     * menu, as the basket does; amounts go on in cents, as the totalization result's.
     */
    private fun postCheckedOutCart(cart: Cart) {
        // Rounds dollars to whole cents: 4.99 gives "499".
        val cents = { amount: Double -> Math.round(amount * 100).toString() }
        // Derives the subtotal as total minus tax: 10.50 and 0.84 give "966".
        val subtotal = cents(cart.totalValue - cart.totalTax)
        // The subtotal fills the first two slots, the tax the third and the cart total the fourth.
        mutablePaymentDetails.postValue(OrderPaymentDetailsModel(subtotal, subtotal, cents(cart.totalTax), cents(cart.totalValue)))
        mutableBasket.postValue(BasketModel(basketItems = cart.cartProducts.map { cartProduct ->
            val product = cartProduct.product ?: OrderingManager.getInstance().findProductById(cartProduct.productCode)
            // An unknown product prices at 0.0.
            val price = product?.let { DataSourceHelper.getProductPriceInteractor()
                .getProductDisplayPrice(PriceCalorieViewModel(it, cartProduct.quantity, cartProduct)) } ?: 0.0
            // Line amount is the unit display price times quantity, in cents: 3.49 × 2 gives 698.
            // An unknown product shows its code as the title.
            BasketItem(
                id = cartProduct.productCode,
                itemTitle = product?.productName ?: cartProduct.productCode.toString(),
                finalAmount = Math.round(price * cartProduct.quantity * 100).toInt(),
                quantity = cartProduct.quantity,
            )
        }))
        // The restaurant that the order was placed at, by its store id: the order module's own is cleared once it ends.
        cart.storeId?.let { LocationHelper.getRestaurantForId(it) { restaurants, _, _ -> mutableRestaurantAddress.postValue(restaurants?.firstOrNull()?.address?.addressLine1) } }
    }

    /**
     * Clears the order flow before the basket's cart; screens reading either source see no order
     * afterwards.
     */
    fun resetOrder() {
        orderFlowDomain.clearOrder()
        basketDomain.db.clearCart()
    }

    private fun updateDateTime() {
        // Stamps the time the view model was created, not an order time. It uses setValue, so
        // construction must happen on the main thread.
        mutableDateTime.value = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yy '-' h:mm a"))
    }

    /**
     * Picks the state from the flow: an order means COLLECT, a cart update result alone means
     * SUBMITTED, and otherwise a fresh state is posted. The first two branches change the held
     * object without setting a new value, so no change is dispatched. They take effect only
     * because they run during init, before anything observes.
     */
    private fun updateScreenState() {
        if (orderFlowDomain.flowStateLiveData.value?.order != null) {
            mutableScreenState.value?.apply {
                // Modify stays enabled only while the order is in FULFILLING_SUBMITTABLE or
                // FULFILLING_WAITING.
                enableModifyOrder = orderFlowDomain.orderState == OrderState.FULFILLING_SUBMITTABLE
                        || orderFlowDomain.orderState == OrderState.FULFILLING_WAITING
                orderReceiptStatus = OrderReceiptStatus.COLLECT
                enableCancel = true
                enableEdit = false
            }
        } else if (orderFlowDomain.flowStateLiveData.value?.cartUpdateResult != null) {
            mutableScreenState.value?.apply {
                enableModifyOrder = true
                orderReceiptStatus = OrderReceiptStatus.SUBMITTED
                enableCancel = true
                enableEdit = true
            }
        } else {
            // The order number is the checked-out cart's check-in code when order v2 is off, and
            // an empty string otherwise.
            mutableScreenState.postValue(
                OrderDetailsReceiptScreenState(enableModifyOrder = false, orderNumber = CartViewModel.getInstance().checkedOutCart?.takeIf { !AppCoreUtils.orderV2Enabled() }?.checkInCode.orEmpty())
            )
        }
    }
}

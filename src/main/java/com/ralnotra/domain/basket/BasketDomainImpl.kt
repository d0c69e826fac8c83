/*
 * Keeps a shopping basket in a repository and turns it, with the server's totals, into a display
 * model for the UI. Cart edits go through the DB object, which reads the repository's cart,
 * changes its item list and writes it back. Each emission of the cart LiveData rebuilds the basket
 * model without totals and then submits the cart for the current restaurant. Each later
 * totalization emission rebuilds the model again, pairing the latest cart with those totals. A
 * preference flag, set when the first product goes into an empty cart, is exposed through
 * isEnabled.
 */
package com.ralnotra.domain.basket

import android.content.SharedPreferences
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult
import com.ralnotra.androidsdk.order_2_0.network.model.OrderFulfillmentArea
import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationDataOrderRequest
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartProduct
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestReference
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.helpers.LocaleDomain
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.order.ordersv2.FulfillmentArea
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
import io.realm.RealmDictionary
import io.realm.RealmList
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Basket domain provides all basket related APIs
 * @see [BasketDomain] for all API methods
 */
@Singleton
class BasketDomainImpl @Inject constructor(
    private val basketRepository: BasketRepositoryV2,
    private val restaurantRepo: OrderRestaurantRepo,
    private val dayPartDomain: DayPartDomain,
    private val channelMenuDomain: ChannelMenuDomain,
    private val localeDomain: LocaleDomain,
    @Named private val preferences: SharedPreferences
) : BasketDomain {
    /**
     * Lazy because it reads cartLiveData and totalizationLiveData, which are declared further
     * down; the block runs on first access, after construction has assigned both. As a
     * MediatorLiveData it only forwards its sources while it has an active observer.
     */
    private val _basketLiveData: MediatorLiveData<BasketModel> by lazy {
        MediatorLiveData<BasketModel>().apply {
            // Builds a model with no totals first, so prices, images and errors are still zero,
            // empty or null until a totalization result arrives.
            addSource(cartLiveData) { orderRequestCart ->
                val basketModel = createBasketModel(orderRequestCart, null)
                _basketLiveData.postValue(basketModel)
                // Each cart emission sends the cart off again, so every edit made through the DB
                // object ends in a new submission.
                fetchCartItems()
            }

            // Ignored until a cart value exists, because the model is always built from cart items
            // and only enriched by totals.
            addSource(totalizationLiveData) { totalizationResult ->
                cartLiveData.value?.let { orderRequestCart ->
                    val basketModel = createBasketModel(orderRequestCart, totalizationResult)
                    _basketLiveData.postValue(basketModel)
                }
            }
        }
    }

    /**
     * Coroutines launched here are not tied to any caller's lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Both sources are taken once, from the repository, at construction.
     */
    private var cartLiveData = getCartLiveData()
    private var totalizationLiveData = getTotalizationLiveData()

    private val apiImpl: BasketDomain.API = object : BasketDomain.API {
        override suspend fun submitCart(
            orderRequest: OrderRequestCart,
            channel: String,
            locale: Locale,
            restaurantId: Long
        ) {
            basketRepository.submitCart(orderRequest, channel, locale, restaurantId)
        }
    }

    /**
     * Does nothing when no restaurant is selected; otherwise submits the repository's current cart
     * with the selected channel, the locale and the restaurant id.
     */
    private fun fetchCartItems() {
        scope.launch {
            restaurantRepo.getRestaurant()?.let {
                api.submitCart(
                    db.cart,
                    restaurantRepo.getSelectedChannel().channelString,
                    locale,
                    it.id
                )
            }
        }
    }

    /**
     * Every change method here reads the whole cart, edits its item list in place and hands the
     * cart back to updateCart.
     */
    private val dbImpl = object : BasketDomain.DB {
        override fun clearCart() {
            basketRepository.clearCart()
        }

        // Casts whatever the repository returns to OrderRequestCart on each read.
        override val cart: OrderRequestCart get() {
            return basketRepository.getCart() as OrderRequestCart
        }

        // Sums quantities rather than counting rows, so items with quantities 2 and 3 give 5; a
        // null item list gives 0.
        override val itemCount: Int get() {
            return cart.items?.sumBy { it.quantity.toInt() } ?: 0
        }

        override val totals: CartTotalizationResult? get() {
            return basketRepository.getTotals()
        }

        // Returns quietly when no item has the basket item's unique id.
        override suspend fun updateItemQuantity(basketItem: BasketItem, quantity: Int) {
            val currentOrder = db.cart
            val existingItem = currentOrder.items.firstOrNull {
                it.uniqueItemID == basketItem.uniqueItemId
            } ?: return
            // Removing and re-adding moves the edited item to the end of the list.
            currentOrder.items.remove(existingItem)
            existingItem?.quantity = quantity
            currentOrder.items.add(existingItem)
            basketRepository.updateCart(currentOrder)
        }

        // Finds the item by unique id, as in updateItemQuantity.
        override suspend fun removeItem(basketItem: BasketItem) {
            val currentOrder = db.cart
            val existingItem = currentOrder.items.firstOrNull {
                it.uniqueItemID == basketItem.uniqueItemId
            }
            currentOrder.items.remove(existingItem)
            basketRepository.updateCart(currentOrder)
        }

        // Adding a product equal to one already in the cart merges the two rows instead of adding
        // a second one.
        override fun addProduct(lightProduct: LightProduct) {
            val currentOrder = db.cart
            val cartItem = lightProduct.toCartItem(true)
            val newOrderRequestItem = buildOrderItem(cartItem, lightProduct)
            val existingItem = currentOrder.items

            // Raises the flag read by isEnabled only when the cart was empty or had no list before
            // this add.
            if (existingItem.isNullOrEmpty()) {
                setShouldShow(true)
            }

            if (null == currentOrder.items) {
                currentOrder.items = RealmList(newOrderRequestItem)
            } else {
                // Matching uses the item class's equality, so whether two rows merge depends on
                // how that class defines equals.
                val matchingCartItem = findMatchingItem(currentOrder, newOrderRequestItem)

                if (null == matchingCartItem) {
                    currentOrder.items.add(newOrderRequestItem)
                } else {
                    // Quantities add up with a missing value counting as one, so an existing row
                    // of 2 plus a new item with no quantity becomes 3; the merged row is moved to
                    // the end of the list.
                    currentOrder.items.remove(matchingCartItem)
                    val newQuantity =
                        matchingCartItem.quantity.quantityOrDefault() +
                            newOrderRequestItem.quantity.quantityOrDefault()

                    matchingCartItem.quantity = newQuantity
                    currentOrder.items.add(matchingCartItem)
                }
            }

            basketRepository.updateCart(currentOrder)
        }
    }

    /**
     * Copies a cart item into the repository's item type, turning the reference source and id into
     * strings and nested maps into dictionaries; the name comes from the product's localization.
     */
    private fun buildOrderItem(
        cartItem: CartItem,
        lightProduct: LightProduct
    ): OrderRequestCartItem {
        val newOrderRequestItem = OrderRequestCartItem()
        newOrderRequestItem.reference = OrderRequestReference().apply {
            source = cartItem.reference?.source?.toString()
            setID(cartItem.reference?.id?.toString())
        }
        // An unset quantity is stored as 1.
        newOrderRequestItem.quantity = cartItem.quantity.quantityOrDefault()
        newOrderRequestItem.setID(cartItem.id)

        newOrderRequestItem
            .customizations = cartItem.customizations.toRealmCustomizations()

        newOrderRequestItem
            .choices = cartItem
            .choices
            .toRealmChoices()

        newOrderRequestItem
            .name = lightProduct
            .localization
            .name

        return newOrderRequestItem
    }

    /**
     * Returns the first item equal to the new one, or null when there is none.
     */
    private fun findMatchingItem(
        currentOrderRequestCart: OrderRequestCart,
        newOrderRequestItem: OrderRequestCartItem
    ): OrderRequestCartItem? {
        return currentOrderRequestCart
            .items
            .firstOrNull { it == newOrderRequestItem }
    }

    /** A missing quantity counts as one. */
    private fun Int?.quantityOrDefault(): Int {
        return this ?: 1
    }

    /**
     * Recurses through nested choices: the outer key names a choice group and each inner key maps
     * to a product that may have choices of its own. A null map gives an empty dictionary.
     */
    private fun LinkedHashMap<String, LinkedHashMap<String, CartItem>>?.toRealmChoices():
            RealmDictionary<OrderRequestCartChoices> {
        val realmChoice = RealmDictionary<OrderRequestCartChoices>()
        this?.forEach {
            val cartChoice = OrderRequestCartChoices()
            cartChoice.choiceProduct = RealmDictionary()
            it.value.forEach { choice ->
                cartChoice.choiceProduct[choice.key] = OrderRequestCartProduct().apply {
                    setID(choice.value.id)
                    choices = choice.value.choices.toRealmChoices()
                    setCustomizations(choice.value.customizations.toRealmCustomizations())
                }
            }
            realmChoice.put(it.key, cartChoice)
        }
        return realmChoice
    }

    /**
     * Copies entries in iteration order; a null map gives an empty dictionary.
     */
    private fun LinkedHashMap<String, Int>?.toRealmCustomizations():
            RealmDictionary<Int> {
        val realmCustomizations = RealmDictionary<Int>()
        this?.forEach {
            realmCustomizations[it.key] = it.value
        }
        return realmCustomizations
    }

    /** Unknown error names fall back to [BasketItemError.DEFAULT_ERROR]. */
    private fun String?.toBasketItemError(): BasketItemError? {
        // A missing name means no error, which differs from an unknown name.
        if (this == null) return null
        return try {
            BasketItemError.valueOf(this)
        } catch (e: IllegalArgumentException) {
            BasketItemError.DEFAULT_ERROR
        }
    }

    /**
     * Reads through the DB object, so it returns the same cast repository cart.
     */
    fun getCurrentCart(): OrderRequestCart {
        return db.cart
    }

    /**
     * Pairs cart items with totalization items by list position, not by id. With three cart items
     * and two totalized ones, the third takes its id, name and quantity from the cart item and
     * gets zero amounts and energy.
     */
    private fun createBasketModel(
        orderRequestCart: OrderRequestCart?,
        totalizationResult: CartTotalizationResult?
    ): BasketModel {
        val basketItems = mutableListOf<IntermediateBasketItem>()

        val items = orderRequestCart?.items
        // Stays null before any totalization result exists, so every row then falls back to cart
        // values.
        val totalizationItems = totalizationResult?.cartTotal?.items

        items?.forEachIndexed { index, requestCartItem ->
            val totalizationItem = totalizationItems?.getOrNull(index)
            // Quantity prefers the totalized value, then the cart value, then 1.
            basketItems.add(
                IntermediateBasketItem(
                    id = totalizationItem?.getID() ?: requestCartItem?.getID() ?: 0,
                    itemTitle = totalizationItem?.name ?: requestCartItem?.getName() ?: "",
                    itemImage = totalizationItem?.image ?: "",
                    originalAmount = totalizationItem?.originalAmount ?: 0,
                    finalAmount = totalizationItem?.finalAmount ?: 0,
                    quantity = totalizationItem?.quantity ?: requestCartItem?.quantity ?: 1,
                    totalEnergy = totalizationItem?.totalEnergy ?: 0,
                    error = totalizationItem?.issue.toBasketItemError(),
                    choices = totalizationItem?.choices?.map {
                        // Choices and customizations come only from totals; before totals arrive
                        // both lists are empty.
                        Choice(
                            it.getID(),
                            it.name,
                            it.image,
                            it.quantity,
                            it.originalAmount,
                            it.finalAmount,
                            it.totalEnergy,
                            it.customizations.map { customization ->
                                Customization(
                                    customization.getID(),
                                    customization.selectedOption,
                                    customization.amount,
                                    customization.changeInEnergy,
                                    customization.name,
                                    customization.image,
                                    customization.name,
                                    customization.type,
                                    customization.cause.toBasketItemError()
                                )
                            },
                            error = it.cause.toBasketItemError()
                        )
                    } ?: listOf(),
                    customizations = totalizationItem?.customizations?.map {
                        Customization(
                            it.getID(),
                            it.selectedOption,
                            it.amount,
                            it.changeInEnergy,
                            it.name,
                            it.image,
                            it.name,
                            it.type,
                            it.cause.toBasketItemError()
                        )
                    } ?: listOf(),
                    source = requestCartItem?.reference?.source ?: "",
                    baseAmount = totalizationItem?.baseAmount ?: 0,
                    net = totalizationItem?.net ?: 0,
                    gross = totalizationItem?.gross ?: 0,
                    uniqueItemID = requestCartItem?.uniqueItemID
                )
            )
        }

        // The cart item's reference source and unique id are kept whatever totals say.
        return createModelFromItems(basketItems, totalizationResult)
    }

    /**
     * baseAmount, net and gross are not copied into BasketItem; currencyType and
     * calorieDisplayText come from the intermediate item's defaults, since createBasketModel never
     * sets them.
     */
    private fun createModelFromItems(
        intermediateItems: MutableList<IntermediateBasketItem>,
        totalizationResult: CartTotalizationResult?
    ): BasketModel {
        val items = intermediateItems.map {
            BasketItem(
                id = it.id,
                itemTitle = it.itemTitle,
                itemImage = it.itemImage,
                originalAmount = it.originalAmount,
                finalAmount = it.finalAmount,
                quantity = it.quantity,
                totalEnergy = it.totalEnergy,
                error = it.error,
                choices = it.choices,
                currencyType = it.currencyType,
                source = it.source,
                customizations = it.customizations,
                calorieDisplayText = it.calorieDisplayText,
                uniqueItemId = it.uniqueItemID
            )
        }

        // Total energy is 0 until a totalization result with a cart total exists.
        return BasketModel(items, totalizationResult?.cartTotal?.totalEnergy ?: 0)
    }

    override fun getErrorLiveData(): MutableLiveData<McDException> {
        return basketRepository.getErrorLiveData()
    }

    override val api: BasketDomain.API get() {
        return apiImpl
    }

    /**
     * Builds a new object on each read, always for lobby pickup with an empty location identifier.
     */
    override val fulfillmentArea: OrderFulfillmentArea get() {
        return OrderFulfillmentArea().apply {
            storeArea = FulfillmentArea.LobbyPickup.storeArea.value
            locationIdentifier = ""
        }
    }

    override val locale: Locale get() {
        return localeDomain.getLocale()
    }

    /**
     * Exposes the mediator itself, so observing it is what activates the cart and totals sources.
     */
    override fun getBasketLiveData(): MutableLiveData<BasketModel> {
        return _basketLiveData
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    override fun setShouldShow(shouldShow: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(SHOULD_SHOW_SUGGESTIVE_SELL, shouldShow)
        editor.apply()
    }

    override fun getTotalizationLiveData(): MutableLiveData<CartTotalizationResult> {
        return basketRepository.getTotalizationLiveData()
    }

    /**
     * Fixed to the lobby pickup channel, unlike fetchCartItems and fetchChannelId, which use the
     * restaurant's selected channel.
     */
    override val channel: String get() {
        return FulfillmentArea.LobbyPickup.channel.channelString
    }

    /**
     * Wraps the current cart each time it is read.
     */
    override val initializationData: OrderInitializationDataOrderRequest get() {
        return OrderInitializationDataOrderRequest().apply {
            setCart(getCurrentCart())
        }
    }

    /**
     * False until setShouldShow has stored a value.
     */
    override val isEnabled: Boolean get() {
        return preferences.getBoolean(SHOULD_SHOW_SUGGESTIVE_SELL, false)
    }

    /**
     * Looks up the day-part localization for the selected channel, preferred language and
     * restaurant on the Default dispatcher. The caller gets an empty string, never null, when
     * there is no restaurant or the lookup returns null.
     */
    override suspend fun fetchChannelId(): String? {
        val id = restaurantRepo.getRestaurant()?.id
        val channel = restaurantRepo.getSelectedChannel().channelString
        val languageTag = AppCoreUtilsExtended.getPreferredLanguage()
        return id?.let {
            withContext(Dispatchers.Default) {
                dayPartDomain.getDayPartLocalization(channel, languageTag, it)
            }
        } ?: ""
    }

    override fun getCartLiveData(): MutableLiveData<OrderRequestCart> {
        return basketRepository.getCartLiveData()
    }

    /**
     * runBlocking holds the calling thread until the currency query returns; the result is null
     * when no restaurant is selected.
     */
    override fun getCurrency(): RichCurrency? {
        val restaurantId = restaurantRepo.getRestaurant()?.id
        return runBlocking {
            restaurantId?.let {
                channelMenuDomain.queryCurrencyLocale(it).data as RichCurrency?
            }
        }
    }

    override val db: BasketDomain.DB get() {
        return dbImpl
    }

    /**
     * Key for the flag written by setShouldShow and read by isEnabled.
     */
    companion object {
        private const val SHOULD_SHOW_SUGGESTIVE_SELL = "should-show-suggestive-sell"
    }
}

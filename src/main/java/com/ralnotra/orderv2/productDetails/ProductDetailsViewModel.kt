/*
 * Loads a menu group and one of its products for the restaurant held by the repo, and turns them
 * into ProductDetails for the screen. It also passes customization and basket actions on to their
 * domains. loadRichGroup must run first: it stores the favorite flag, posts the group, and then
 * fetches the product. productDetails rebuilds only when the product changes, and it reads
 * whatever group is set at that moment. The chosen quantity is kept until addToBasket reads it.
 */
package com.ralnotra.orderv2.productDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ralnotra.domain.CustomizationDomain
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val domain: ChannelMenuDomain,
    private val restaurantRepo: OrderRestaurantRepo,
    private val basketDomain: BasketDomain,
    private val customizationsDomain: CustomizationDomain
) : ViewModel() {

    private val richGroup = MutableLiveData<RichGroup>()
    private val richProduct = MutableLiveData<RichProduct>()
    private var favorited = false
    private var quantity: Int? = null

    /**
     * switchMap runs again on each new product. If the group is still unset at that point, this
     * emits nothing for that product.
     */
    val productDetails: LiveData<ProductDetails> = Transformations.switchMap(richProduct) { data ->
        liveData {
            richGroup.value?.let { group ->
                emit(buildProductDetails(group, data))
            }
        }
    }

    fun buildProductDetails(
        group: RichGroup,
        data: RichProduct?
    ): ProductDetails {
        // The group's own entry is the option whose id equals the group id. If there is no such
        // option, energy and price both fall back to 0.
        val product = group.options.firstOrNull { it.id == group.id }
        // The favorite control is shown only for Meal, ItemAndMeals and Meals groups. Every other
        // type hides it.
        val showFavorite = setOf(
            OptionType.Meal, OptionType.ItemAndMeals, OptionType.Meals
        ).contains(group.type)
        return ProductDetails(
            group.id,
            group.localization.name,
            group.localization.image,
            product?.minEnergy ?: 0,
            product?.price ?: 0,
            favorited,
            data?.customizations?.isNotEmpty() ?: false,
            showFavorite
        )
    }

    fun getRichProduct() = richProduct.value

    /**
     * isFavorited is saved before launching, and buildProductDetails reads that saved flag later.
     */
    fun loadRichGroup(id: Long, richProductDataPassKey: Int, isFavorited: Boolean) {
        favorited = isFavorited
        viewModelScope.launch {
            // Nothing is loaded if the restaurant LiveData holds no value when the coroutine
            // starts.
            restaurantRepo.getRestaurantLiveData().value?.let { restaurant ->
                val query = MenuQuery.RichGroupQuery(
                    id,
                    restaurantRepo.getSelectedChannel().channelString,
                    "en-US",
                    restaurant.id
                )
                // A null result leaves the earlier group in place, but the product is still
                // fetched after it.
                domain.queryRichGroup(query, false).data?.let { data ->
                    richGroup.postValue(data)
                }
                fetchRichProduct(restaurant.id, id, richProductDataPassKey)
            }
        }
    }

    private suspend fun fetchRichProduct(
        restaurantId: Long,
        productId: Long,
        richProductDataPassKey: Int,
    ) {
        // A key of -1 means no product was passed in, so it is loaded from the menu instead
        if (richProductDataPassKey != -1) {
            (DataPassUtils.getInstance()
                .getData(richProductDataPassKey) as RichProduct?
                )?.let { data ->
                    richProduct.postValue(data)
                }
        } else {
            // The product query uses the same channel and locale as the group query.
            domain.queryMenuProduct(
                MenuQuery.MenuProductQuery(
                    productId,
                    restaurantRepo.getSelectedChannel().channelString,
                    "en-US",
                    restaurantId
                ),
                false
            ).data?.let {
                richProduct.postValue(it)
            }
        }
    }

    /**
     * The selection goes only to the customization domain; richProduct is not changed.
     */
    fun applyCustomization(product: RichProduct) {
        customizationsDomain.selectProduct(product)
    }

    fun updateQuantity(quantity: Int) {
        this.quantity = quantity
    }

    fun addToBasket() {
        // Does nothing until a product has been loaded. The quantity picked on the selector goes
        // with the product; untouched, the basket takes one.
        richProduct.value?.toLightProduct()?.let {
            // With no quantity set, the light product's own quantity is kept.
            quantity?.let(it::setQuantity)
            basketDomain.db.addProduct(it)
        }
    }
}

/*
 * Drives the product listing screen. Setting category derives, through switchMap and map, the flat
 * list of header and product rows, the category name and the header titles. buildListings adds a
 * header row for each group and then its items, which are sorted by ProductListingComparator, with
 * the first marked featured and outage looked up per item. findHeaderTitle and indexOfHeaderTitle
 * search the current listings to match a row position with its section header.
 */
package com.ralnotra.orderv2.productListing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.multiplatform.models.LightProductType
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.orderv2.animations.BagBarAnimationViewModel
import com.ralnotra.orderv2.bottleFee.appendCustomizationCost
import com.ralnotra.orderv2.bottleFee.buildProductQuery
import com.ralnotra.orderv2.productListing.models.ProductHeaderItem
import com.ralnotra.orderv2.productListing.models.ProductListing
import com.ralnotra.orderv2.productListing.models.ProductListingItem
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductListingViewModel @Inject constructor(
        val domain: ChannelMenuDomain,
        private val outageDomain: OutageDomain,
        private val productListingComparator: ProductListingComparator,
        private val orderRestaurantRepo: OrderRestaurantRepo,
        private val basketDomain: BasketDomain
) : BagBarAnimationViewModel() {
    companion object {
        fun listingsForCategory(viewModel: ProductListingViewModel, category: RichCategory) = MutableLiveData(viewModel.buildListings(category))
        fun categoryNameLiveData(category: RichCategory) = MutableLiveData(category.localization.name)
        fun groupNames(category: RichCategory): List<String> = category.groups.map { it.localization.name }
    }

    /**
     * Uses the selected restaurant id, or 0 when there is none, to fetch the currency locale and
     * then the product. If either query returns no data, or the product has no customizations, the
     * result is an empty string.
     */
    suspend fun getAdditionalCost(productId: Long): String {
        val costBuilder = StringBuilder()
        val restaurantId = orderRestaurantRepo.getRestaurant()?.id ?: 0
        domain.queryCurrencyLocale(restaurantId).data?.let { currency ->
            val productQuery = buildProductQuery(productId, restaurantId, orderRestaurantRepo.getSelectedChannel().getChannelString())
            domain.queryMenuProduct(productQuery).data?.let { product ->
                product.customizations?.forEachIndexed { index, customization ->
                    appendCustomizationCost(costBuilder, customization, currency, index)
                }
            }
        }
        return costBuilder.toString()
    }

    /**
     * Each group contributes a header row followed by its own items; the category's ungrouped
     * items are appended last with no header.
     */
    fun buildListings(category: RichCategory): List<ProductListing> {
        val items = ArrayList<ProductListing>()
        category.groups.forEach { group ->
            items.add(ProductHeaderItem(group.localization.name))
            items.addAll(buildItems(group.items))
        }
        items.addAll(buildItems(category.items))

        return items
    }

    /**
     * Walks backward from index to the nearest header, so for rows [header "Burgers", item, item],
     * index 2 returns "Burgers"; it returns null if no header precedes the row or listings has no
     * value.
     */
    fun findHeaderTitle(index: Int): String? {
        var i = index
        while (i >= 0) {
            val listing = listings.value?.get(i)
            if (listing is ProductHeaderItem) {
                return listing.title
            }
            i--
        }
        return null
    }

    /**
     * Returns -1 when listings has no value or no header has this title.
     */
    fun indexOfHeaderTitle(headerTitle: String): Int =
        listings.value?.indexOfFirst { (it as? ProductHeaderItem)?.title == headerTitle } ?: -1

    val category: MutableLiveData<RichCategory> = MutableLiveData()
    /**
     * Holds a value only after category is set and this LiveData is observed, since switchMap
     * updates only while active.
     */
    val listings: LiveData<List<ProductListing>> = Transformations.switchMap(category) { category ->
        listingsForCategory(this, category)
    }

    val categoryName: LiveData<String> = Transformations.switchMap(category) { category ->
        categoryNameLiveData(category)
    }

    val headerTitles: LiveData<List<String>> = Transformations.map(category) { category -> groupNames(category) }

    val basketCount: Int get() = basketDomain.db.itemCount

    /**
     * Sorting happens per call, so each group's items get their own featured first item; for items
     * [A in outage, B meal, C plain], the order is B, C, A, and B is featured.
     */
    private fun buildItems(groups: List<RichGroup>): List<ProductListingItem> {
        val filteredGroups = groups
                .sortedWith(productListingComparator)
                .mapIndexed { index, group -> buildItem(group, index == 0, outageDomain.isProductOutage(group.id ?: 0)) }
        return filteredGroups
    }

    /**
     * Price and calories come from the option whose id equals the group id, and meal figures from
     * the first MEAL option; a missing option leaves those fields null, and a null group id gives
     * productId -1.
     */
    private fun buildItem(group: RichGroup, isFeatured: Boolean, isOutage: Boolean): ProductListingItem {
        val product = group.options.firstOrNull { it.id == group.id }
        val mealProduct = group.options.firstOrNull { it.type == LightProductType.MEAL }
        return ProductListingItem(
                productId = group.id ?: -1,
                title = group.localization.name,
                imageResource = group.localization.image,
                price = product?.price,
                calories = product?.minEnergy,
                isFeatured = isFeatured,
                isOutage = isOutage,
                hasMealBreakdown = group.type == OptionType.ItemAndMeals,
                mealPrice = mealProduct?.price,
                mealMinCalorie = mealProduct?.minEnergy,
                mealMaxCalorie = mealProduct?.maxEnergy
        )
    }

}

/*
 * Declares the suspend contract for reading restaurant channel menu data: menus, categories,
 * groups, products, light product lookups, currency, day part schedules, sugar levy, configuration
 * and a restaurant key. Most calls accept a useCacheOnly flag and wrap their answer in Resource,
 * while queryChannelMenu returns a Kotlin Result and isProductAvailable returns a bare Boolean.
 * Every member suspends, so callers need a coroutine.
 */
package com.ralnotra.domain.channelmenu

import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.common.Resource
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichConfiguration
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.RichSchedule
import com.ralnotra.multiplatform.models.RichSugarLevy

interface ChannelMenuDomain {
    /**
     * A nullable menu inside Result means callers must check for both a failure and a null
     * success, and this call has no cache-only switch.
     */
    suspend fun queryChannelMenu(restaurantId: Long): Result<ChannelMenu?>
    suspend fun queryLoadCategories(
        query: MenuQuery.MenuCategoryQuery,
        useCacheOnly: Boolean = false
    ): Resource<List<RichMenu>>
    suspend fun queryRichGroup(
        query: MenuQuery.RichGroupQuery,
        useCacheOnly: Boolean = false
    ): Resource<RichGroup?>
    suspend fun queryMenuProduct(
        query: MenuQuery.MenuProductQuery,
        useCacheOnly: Boolean = false
    ): Resource<RichProduct?>
    suspend fun queryLightProductsByIds(
        query: MenuQuery.MenuCategoryQuery,
        productIds: List<Long>,
        useCacheOnly: Boolean = false
    ): Resource<HashMap<Long, LightProduct>>
    suspend fun queryListLightProductsByIdsForDayPart(
        menuByIdQuery: MenuQuery.MenuByIdQuery,
        productIds: List<Long>,
        useCacheOnly: Boolean = false
    ): Resource<List<LightProduct>>
    suspend fun queryLightProductsListByIds(
        query: MenuQuery.LightProductQuery,
        productIds: List<Long>,
        useCacheOnly: Boolean = false
    ): Resource<List<LightProduct>>
    /**
     * Takes cart items and returns light products, whereas queryCategoryRecentOrders takes and
     * returns RecentOrderModel lists.
     */
    suspend fun getLightProductRecentOrderList(
        query: MenuQuery.MenuCategoryQuery,
        cartItems: List<CartItem>,
        useCacheOnly: Boolean = false
    ): Resource<List<LightProduct>>
    suspend fun queryCurrencyLocale(
        restaurantId: Long,
        useCacheOnly: Boolean = false
    ): Resource<RichCurrency?>
    /**
     * useCacheOnly has no default here, nor in queryCategoryRecentOrders, querySugarLevy,
     * queryProductMeals and queryConfiguration, so each caller must pass it.
     */
    suspend fun queryDayPartSchedules(
        query: MenuQuery.MenuDayPartQuery,
        useCacheOnly: Boolean
    ): Resource<HashMap<Long, List<RichSchedule>>>
    /**
     * Takes raw ids and strings instead of a MenuQuery, and the bare Boolean carries no loading or
     * error state back to the caller.
     */
    suspend fun isProductAvailable(
        productId: Long,
        dayPartId: Long,
        channelName: String,
        language: String,
        restaurantId: Long
    ): Boolean
    suspend fun queryCategoryRecentOrders(
        query: MenuQuery.MenuCategoryQuery,
        recentOrderList: List<RecentOrderModel>,
        useCacheOnly: Boolean
    ): Resource<List<RecentOrderModel>>
    suspend fun querySugarLevy(
        query: MenuQuery.SugarLevyQuery,
        useCacheOnly: Boolean
    ): Resource<RichSugarLevy?>
    suspend fun queryProductMeals(
        query: MenuQuery.ProductMealsQuery,
        useCacheOnly: Boolean
    ): Resource<List<LightProduct>>
    suspend fun queryConfiguration(restaurantId: Long,
                                   useCacheOnly: Boolean): Resource<RichConfiguration?>
    suspend fun queryMenuById(
        query: MenuQuery.MenuByIdQuery,
        useCacheOnly: Boolean = false
    ): Resource<RichMenu?>
    /**
     * The only Resource call without a useCacheOnly flag.
     */
    suspend fun queryRestaurantKey(restaurantId: Long): Resource<Long?>
}

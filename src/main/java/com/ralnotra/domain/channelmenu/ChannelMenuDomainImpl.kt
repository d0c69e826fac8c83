/*
 * Serves restaurant menu data by running lookups against a shared MenuDomain, optionally
 * refreshing the channel menu for the restaurant first. Nearly every public query hands a lookup
 * lambda to getMenuResource, which refreshes unless useCacheOnly is set and then runs the lambda.
 * A failed refresh or an exception thrown by the lookup comes back as Resource.Error instead of
 * being thrown. Product availability checks and the restaurant key lookup read only the cache, and
 * schedule results are narrowed by a menu id held in SharedPreferences.
 */
package com.ralnotra.domain.channelmenu

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.ralnotra.androidsdk.channelmenu.kmm.RefreshChannelMenuUseCase
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.common.Resource
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.multiplatform.data.MenuDomain
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCategory
import com.ralnotra.multiplatform.models.RichConfiguration
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.RichSchedule
import com.ralnotra.multiplatform.models.RichSugarLevy
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named

class ChannelMenuDomainImpl @Inject constructor(
    private val domain: MenuDomain,
    private val refreshUseCase: RefreshChannelMenuUseCase,
    private @Named val preferences: SharedPreferences
) : ChannelMenuDomain {

    // extract the richMenuId on demand when schedules query is called
    private val richMenuId by lazy { preferences.getLong("rich-menu-id", -1L) }

    override suspend fun queryMenuById(query: MenuQuery.MenuByIdQuery, useCacheOnly: Boolean): Resource<RichMenu?> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.findMenu(query) }

    override suspend fun queryConfiguration(restaurantId: Long, useCacheOnly: Boolean): Resource<RichConfiguration?> =
        getMenuResource(useCacheOnly, restaurantId) { it.findConfiguration(restaurantId) }

    override suspend fun queryProductMeals(
        query: MenuQuery.ProductMealsQuery,
        useCacheOnly: Boolean,
    ): Resource<List<LightProduct>> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.getProductMeals(query) }

    /**
     * The lambda ignores the domain and returns the caller's list as given, so this call only adds
     * the optional refresh and its error result.
     */
    override suspend fun queryCategoryRecentOrders(
        query: MenuQuery.MenuCategoryQuery,
        recentOrderList: List<RecentOrderModel>,
        useCacheOnly: Boolean,
    ): Resource<List<RecentOrderModel>> =
        getMenuResource(useCacheOnly, query.restaurantId) { recentOrderList }

    override suspend fun queryLightProductsListByIds(
        query: MenuQuery.LightProductQuery,
        productIds: List<Long>,
        useCacheOnly: Boolean,
    ): Resource<List<LightProduct>> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.getLightProducts(query, productIds) }
    override suspend fun queryListLightProductsByIdsForDayPart(
        menuByIdQuery: MenuQuery.MenuByIdQuery,
        productIds: List<Long>,
        useCacheOnly: Boolean,
    ): Resource<List<LightProduct>> =
        getMenuResource(useCacheOnly, menuByIdQuery.restaurantId) { it.getProductsByMenuId(menuByIdQuery, productIds) }

    override suspend fun queryLightProductsByIds(
        query: MenuQuery.MenuCategoryQuery,
        productIds: List<Long>,
        useCacheOnly: Boolean,
    ): Resource<HashMap<Long, LightProduct>> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.getProductsByIds(query, productIds) }

    override suspend fun queryRichGroup(
        query: MenuQuery.RichGroupQuery,
        useCacheOnly: Boolean,
    ): Resource<RichGroup?> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.findGroup(query) }

    override suspend fun queryLoadCategories(
        query: MenuQuery.MenuCategoryQuery,
        useCacheOnly: Boolean,
    ): Resource<List<RichMenu>> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.getMenus(query) }

    override suspend fun querySugarLevy(
        query: MenuQuery.SugarLevyQuery,
        useCacheOnly: Boolean,
    ): Resource<RichSugarLevy?> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.findSugarLevy(query) }

    override suspend fun getLightProductRecentOrderList(
        query: MenuQuery.MenuCategoryQuery,
        cartItems: List<CartItem>,
        useCacheOnly: Boolean,
    ): Resource<List<LightProduct>> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.getProductsForCart(query, cartItems) }

    override suspend fun queryMenuProduct(
        query: MenuQuery.MenuProductQuery,
        useCacheOnly: Boolean,
    ): Resource<RichProduct?> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.findProduct(query) }

    /**
     * Runs the refresh use case for the restaurant and logs any failure, returning the Result
     * unchanged so getMenuResource can turn its exception into an error.
     */
    override suspend fun queryChannelMenu(restaurantId: Long): Result<ChannelMenu?> =
        refreshUseCase(restaurantId).onFailure { McDLog.e(it) }

    override suspend fun queryCurrencyLocale(
        restaurantId: Long,
        useCacheOnly: Boolean,
    ): Resource<RichCurrency?> =
        getMenuResource(useCacheOnly, restaurantId) {
            // The found currency passes through formatCurrency, so a matching symbol code is
            // replaced before callers see it.
            formatCurrency(it.findCurrency(restaurantId))
        }

    override suspend fun isProductAvailable(
        productId: Long,
        dayPartId: Long,
        channelName: String,
        language: String,
        restaurantId: Long,
    ): Boolean {
        // Uses the cache only, so this never triggers a refresh, and a failed lookup leaves data
        // null.
        val query = MenuQuery.MenuByIdQuery(channelName, language, restaurantId, dayPartId)
        val menu = queryMenuById(query, useCacheOnly = true).data
        var isAvailable = false
        // Each group is searched recursively, including nested groups; once a match is found the
        // flag stays true.
        menu?.groups?.forEach { if (it.containsProduct(productId)) { isAvailable = true } }
        // Falls back to the menu's top-level items; a null menu gives false here, so with no
        // groups match the result is false.
        return isAvailable || menu.containsProductInMenu(productId)
    }

    override suspend fun queryDayPartSchedules(
        query: MenuQuery.MenuDayPartQuery,
        useCacheOnly: Boolean
    ): Resource<HashMap<Long, List<RichSchedule>>> =
        getMenuResource(useCacheOnly, query.restaurantId) { it.getSchedulesByDayPart(query) }

    suspend fun queryRichSchedules(
        query: MenuQuery.MenuDayPartQuery,
        useCacheOnly: Boolean
    ): Resource<List<RichSchedule>?> = queryDayPartSchedules(query, useCacheOnly).let {
        // Errors are passed on with their original cause instead of being turned into an empty
        // result.
        if (it is Resource.Error) return Resource.Error(it.error)
        // The map is keyed by menu id. If richMenuId is missing from the map, this yields an empty
        // list. If the data itself is null, it yields Success(null). richMenuId is read once, on
        // first use, and is -1 when the "rich-menu-id" key was never stored; a later preference
        // change is not seen by this instance.
        val promos = it.data?.getOrDefault(richMenuId, emptyList())
        Resource.Success(promos)
    }

    /**
     * Always reads the cache, so finding the version never starts a network refresh.
     */
    override suspend fun queryRestaurantKey(restaurantId: Long): Resource<Long?> =
        getMenuResource(useCacheOnly = true, restaurantId = restaurantId) { it.findVersion(restaurantId) }

    /**
     * A product matches by its own id or by the id of one of its options. The search then recurses
     * into subgroups, with no limit on depth.
     */
    private fun RichCategory.containsProduct(productId: Long): Boolean = items.any { item ->
                item.id == productId || item.options.any { it.id == productId }
            } || groups.any { it.containsProduct(productId) }

    private fun RichMenu?.containsProductInMenu(productId: Long): Boolean =
        this?.items?.any { item ->
            item.id == productId || item.options.any { it.id == productId }
        } ?: false

    @VisibleForTesting
    suspend fun <T> getMenuResource(
        useCacheOnly: Boolean,
        restaurantId: Long,
        block: (MenuDomain) -> T
    ): Resource<T> {
        // With useCacheOnly false, the refresh runs first. If it fails, its exception is returned
        // at once and block is never run, so stale cache data is not served after a failed
        // refresh.
        if (!useCacheOnly) queryChannelMenu(restaurantId).exceptionOrNull()?.let { return Resource.Error(it) }
        return try {
            // Any exception thrown by the lookup becomes Resource.Error, so callers always receive
            // a Resource and never an exception from the block.
            Resource.Success(block(domain))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    private fun formatCurrency(richCurrency: RichCurrency?): RichCurrency? {
        if (richCurrency != null) {
            // Only the symbol is rewritten, and only when it equals CurrencySymbols.US.code. Any
            // other symbol is kept as is, and the decimal digits and decimal separator are always
            // copied unchanged into a new RichCurrency.
            val symbol = if (richCurrency.symbol == CurrencySymbols.US.code) {
                CurrencySymbols.US.symbol
            } else {
                richCurrency.symbol
            }
            return RichCurrency(symbol, richCurrency.decimalDigits, richCurrency.decimalSeparator)
        }
        return null
    }
}

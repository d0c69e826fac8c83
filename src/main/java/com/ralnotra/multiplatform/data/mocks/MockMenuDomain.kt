/*
 * In-memory MenuDomain for tests: insertMenu parses a menu JSON string and stores it with two ids
 * taken from the query, findProduct and findVersion read that state back, and clear drops it. Most
 * other lookups ignore their arguments and return null, an empty collection or a fixed value, so
 * what any call reports depends only on the last insertMenu or clear.
 */
package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.data.MenuDomain
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RestaurantMenus
import com.ralnotra.multiplatform.models.RichConfiguration
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.multiplatform.models.RichFee
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.RichSchedule
import com.ralnotra.multiplatform.models.RichSugarLevy
import com.ralnotra.multiplatform.util.SerializedToRich

class MockMenuDomain: MenuDomain {
    /**
     * Parsed menu from the last insertMenu; it is null until then and after clear, which makes
     * findProduct return null.
     */
    var menus: RestaurantMenus? = null
    var restaurantId: Long? = null
    var categoryId: Long? = null
    /**
     * Resets all three fields together, so later lookups behave as if no menu had ever been
     * inserted.
     */
    override fun clear() {
        menus = null
        restaurantId = null
        categoryId = null
    }

    override fun findConfiguration(restaurantId: Long): RichConfiguration? {
        return null
    }

    override fun findCurrency(restaurantId: Long): RichCurrency? {
        return null
    }

    /**
     * Ignores its argument and returns whatever the restaurantId field holds, so the result is
     * null before any insertMenu and after clear.
     */
    override fun findVersion(restaurantId: Long): Long? {
        return this.restaurantId
    }

    override fun getFees(feeQuery: MenuQuery.MenuFeeQuery): List<RichFee> {
        return emptyList()
    }

    override suspend fun insertMenu(menuQuery: MenuQuery.InsertMenuQuery) {
        // Parsing runs before either id is stored, so if fromJsonString throws, all three fields
        // keep their earlier values.
        menus = RestaurantMenus.fromJsonString(menuQuery.menuJson)
        restaurantId = menuQuery.creationDate
        categoryId = menuQuery.restaurantId
    }

    override fun findProduct(menuProductQuery: MenuQuery.MenuProductQuery): RichProduct? {
        // run makes the parsed menus the receiver and with brings SerializedToRich into scope,
        // which getRichProductFromId needs to resolve; the product id, channel name and language
        // are passed through unchanged.
        return menus?.run {
            with(SerializedToRich) {
                getRichProductFromId(
                    menuProductQuery.productId,
                    menuProductQuery.channelName,
                    menuProductQuery.language
                )
            }
        }
    }

    override fun findGroup(menuProductQuery: MenuQuery.RichGroupQuery): RichGroup? {
        return null
    }

    override fun getMenus(categoryQuery: MenuQuery.MenuCategoryQuery): List<RichMenu> {
        return emptyList()
    }

    override fun getLightProducts(
        menuCategoryQuery: MenuQuery.LightProductQuery, ids: List<Long>
    ): List<LightProduct> {
        return emptyList()
    }

    override fun getSchedulesByDayPart(menuCategoryQuery: MenuQuery.MenuDayPartQuery): HashMap<Long, List<RichSchedule>> {
        return HashMap()
    }

    /**
     * Builds a new levy with the same fixed values for every query, so this lookup never yields
     * null.
     */
    override fun findSugarLevy(query: MenuQuery.SugarLevyQuery): RichSugarLevy? =
        RichSugarLevy("", 12, 1)

    override fun getProductsByMenuId(
        menuByIdQuery: MenuQuery.MenuByIdQuery, ids: List<Long>
    ): List<LightProduct> {
        return emptyList()
    }

    override fun getProductsByIds(
        menuCategoryQuery: MenuQuery.MenuCategoryQuery, ids: List<Long>
    ): HashMap<Long, LightProduct> {
        return HashMap()
    }

    override fun findMenu(menuQuery: MenuQuery.MenuByIdQuery): RichMenu? {
        return null
    }

    override fun getProductMeals(menuProductQuery: MenuQuery.ProductMealsQuery): List<LightProduct> {
        return emptyList()
    }

    override fun getProductsForCart(
        menuCategoryQuery: MenuQuery.MenuCategoryQuery, cartItems: List<CartItem>
    ): MutableList<LightProduct> {
        TODO("Not yet implemented")
    }
}

/*
 * Defines the contract for storing restaurant menus and querying them. Data is written through
 * insertMenu. Each read takes a restaurant id or a specific MenuQuery type, and returns rich
 * models, light product lists or Long-keyed maps. The find methods return nullable values.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichConfiguration
import com.ralnotra.multiplatform.models.RichCurrency
import com.ralnotra.multiplatform.models.RichFee
import com.ralnotra.multiplatform.models.RichGroup
import com.ralnotra.multiplatform.models.RichMenu
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.RichSchedule
import com.ralnotra.multiplatform.models.RichSugarLevy

interface MenuDomain {

    /**
     * This is the only suspending member, so it must be called from a coroutine or another suspend
     * function.
     */
    suspend fun insertMenu(insertQuery: MenuQuery.InsertMenuQuery)

    fun getMenus(categoryQuery: MenuQuery.MenuCategoryQuery): List<RichMenu>

    /**
     * The result is nullable, so callers must handle a restaurant with no stored version.
     */
    fun findVersion(restaurantId: Long): Long?

    fun findCurrency(restaurantId: Long): RichCurrency?

    fun getLightProducts(menuCategoryQuery: MenuQuery.LightProductQuery, ids: List<Long>): List<LightProduct>

    fun getProductMeals(menuProductQuery: MenuQuery.ProductMealsQuery): List<LightProduct>

    fun getProductsByMenuId(menuByIdQuery: MenuQuery.MenuByIdQuery, ids: List<Long>): List<LightProduct>

    fun getProductsForCart(menuCategoryQuery: MenuQuery.MenuCategoryQuery, cartItems: List<CartItem>): List<LightProduct>

    /**
     * Unlike the list-returning product lookups, this returns a mutable HashMap keyed by Long.
     */
    fun getProductsByIds(menuCategoryQuery: MenuQuery.MenuCategoryQuery, ids: List<Long>): HashMap<Long, LightProduct>

    fun findProduct(menuProductQuery: MenuQuery.MenuProductQuery): RichProduct?

    fun findMenu(menuQuery: MenuQuery.MenuByIdQuery): RichMenu?

    fun findGroup(menuProductQuery: MenuQuery.RichGroupQuery): RichGroup?

    fun getFees(feeQuery: MenuQuery.MenuFeeQuery): List<RichFee>

    /**
     * Returns schedules grouped into lists under Long keys, as a mutable HashMap.
     */
    fun getSchedulesByDayPart(menuCategoryQuery: MenuQuery.MenuDayPartQuery): HashMap<Long, List<RichSchedule>>

    fun findConfiguration(restaurantId: Long): RichConfiguration?

    fun findSugarLevy(query: MenuQuery.SugarLevyQuery): RichSugarLevy?

    fun clear()
}

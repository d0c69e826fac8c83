/*
 * Answers menu queries for a restaurant. It reads the stored channel menus from MenuRepo and
 * converts them through RealmConverters into rich or light products, menus, groups, fees and
 * schedules, filtered by channel name and language. Most queries begin with
 * menuRepo.getChannelMenus(restaurantId) and return null or an empty collection when nothing is
 * stored for that restaurant. insertMenu parses menu JSON, saves it, then records a creation
 * timestamp in UtilRepo, which findVersion reads back, and clear empties both repos. The companion
 * object holds one lazily created shared instance.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.CreationTimeRealm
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
import com.ralnotra.multiplatform.models.findGroupInMenu

class MenuDomainImpl(
    private val menuRepo: MenuRepo,
    private val utilRepo: UtilRepo
) : MenuDomain {

    /**
     * Gives null when the repo has no configuration for the restaurant; otherwise the stored
     * configuration is converted with RealmConverters.
     */
    override fun findConfiguration(restaurantId: Long): RichConfiguration? {
        val configuration = menuRepo.getConfiguration(restaurantId)
        return configuration?.let { with(RealmConverters) { configuration.convertConfiguration() } }
    }

    override fun getProductsByIds(menuCategoryQuery: MenuQuery.MenuCategoryQuery, ids: List<Long>): HashMap<Long, LightProduct> {
        val restaurantId = menuCategoryQuery.restaurantId
        val channelName = menuCategoryQuery.channelName
        val language = menuCategoryQuery.language

        val realmChannelMenus = menuRepo.getChannelMenus(restaurantId)
        if (realmChannelMenus != null) {
            // Both mappers are built once and reused for every id. Ids with no product are left
            // out, so the map can be smaller than ids, and a repeated id yields one entry.
            val productMapper = RealmConverters.ProductLookupMapper(realmChannelMenus, channelName)
            val localizationMapper = RealmConverters.LocalizationMapper(realmChannelMenus, language)
            val map = HashMap<Long, LightProduct>()
            for (id in ids) {
                val product = with(RealmConverters) { realmChannelMenus.findLightProduct(id, productMapper, localizationMapper) }
                if (product != null) {
                    map[id] = product
                }
            }
            return map
        }

        // No channel menus stored for the restaurant gives an empty map.
        return HashMap()
    }

    override fun getProductsForCart(menuCategoryQuery: MenuQuery.MenuCategoryQuery, cartItems: List<CartItem>): List<LightProduct> {
        // Duplicate ids collapse, so each product is looked up once, in order of first appearance.
        // Each cart item with that id is still converted separately: items [5, 5, 7] give one
        // lookup for 5 and two LightProducts for it.
        val ids = cartItems.map { it.id }.toSet()
        val result = ArrayList<LightProduct>()

        for (id in ids) {
            val product = findProduct(MenuQuery.MenuProductQuery(id, menuCategoryQuery.channelName, menuCategoryQuery.language, menuCategoryQuery.restaurantId))
            if (product != null) {
                // This rescans the whole cart for every distinct id, and items whose conversion
                // returns null are dropped.
                val items = cartItems.filter { it.id == id }
                for (cartItem in items) {
                    val converted = product.toLightProduct(cartItem)
                    if (converted != null) {
                        result.add(converted)
                    }
                }
            }
        }
        return result
    }

    override fun clear() {
        // Empties both the menu store and the timestamp store, so findVersion also returns null
        // afterwards.
        menuRepo.clear()
        utilRepo.clear()
    }

    override fun findCurrency(restaurantId: Long): RichCurrency? {
        val restaurantMenu = menuRepo.getRestaurantMenu(restaurantId)
        // Reads the restaurant menu rather than the channel menus, and gives null if the menu, its
        // channel menus or its currency is missing.
        return restaurantMenu?.channelMenus?.currency?.let {
            RichCurrency(
                it.symbol,
                it.decimalDigits,
                it.decimalSeparator
            )
        }
    }

    override fun findSugarLevy(query: MenuQuery.SugarLevyQuery): RichSugarLevy? {
        val productId = query.productId
        val channelName = query.channelName
        val restaurantId = query.restaurantId

        val channelMenus = menuRepo.getChannelMenus(restaurantId)
        // Null when no channel menus are stored; otherwise the levy is resolved by product id
        // within the named channel.
        return channelMenus?.getSugarLevyFromId(productId, channelName)
    }


    override fun getMenus(categoryQuery: MenuQuery.MenuCategoryQuery): List<RichMenu> {
        // Falls back to an empty list when no channel menus exist for the restaurant.
        return menuRepo.getChannelMenus(categoryQuery.restaurantId)?.let { restaurantMenu ->
            with(RealmConverters) { restaurantMenu.getMenus(categoryQuery.channelName, categoryQuery.language) }
        } ?: emptyList()
    }

    override fun getProductMeals(menuProductQuery: MenuQuery.ProductMealsQuery): List<LightProduct> {
        // Each step bails out with an empty list: no channel menus, no converted menus, no menu
        // with menuId, or no group containing productId.
        val channelMenu = menuRepo.getChannelMenus(menuProductQuery.restaurantId) ?: return emptyList()
        val menus = with(RealmConverters) { channelMenu.getMenus(menuProductQuery.channelName, menuProductQuery.language) }
            ?: return emptyList()

        val menu = menus.firstOrNull { it.id == menuProductQuery.menuId }
            ?: return emptyList()

        val menuGroup = menu.groups?.findGroupInMenu(menuProductQuery.productId)
            ?: return emptyList()

        menuGroup.getAllItemsForGroup()
        // Meals are only offered when the product is one of the group's options
        return if (menuGroup.options.any { it.id == menuProductQuery.productId }) {
            menuGroup.getMealsForGroup()
        } else {
            emptyList()
        }
    }

    override fun getProductsByMenuId(menuByIdQuery: MenuQuery.MenuByIdQuery, ids: List<Long>): List<LightProduct> {
        // Uses findMenu and then the menu's id-to-product map, so the result follows the order of
        // ids, skips unknown ids and repeats duplicated ones. A missing menu gives an empty list.
        val richMenu = findMenu(menuByIdQuery)
        val products = richMenu?.getAllLightProducts()
        products?.let { map ->
            val products = mutableListOf<LightProduct>()
            for (id in ids) {
                map[id]?.let {
                    products.add(it)
                }
            }
            return products
        }
        return emptyList()
    }

    override fun findVersion(restaurantId: Long): Long? {
        // Returns the timestamp that insertMenu stored, or null if none was stored or clear ran
        // since.
        return utilRepo.findTimestamp(restaurantId)
    }

    override fun getSchedulesByDayPart(menuCategoryQuery: MenuQuery.MenuDayPartQuery): HashMap<Long, List<RichSchedule>> {
        val restaurantId = menuCategoryQuery.restaurantId
        val channelName = menuCategoryQuery.channelName
        val language = menuCategoryQuery.language
        val result = HashMap<Long, List<RichSchedule>>()
        val channelMenus = menuRepo.getChannelMenus(restaurantId)

        channelMenus?.let { realmChannelMenus ->
            val menus = with(RealmConverters) { realmChannelMenus.getMenuSummaries(channelName, language) }
            for (menu in menus) {
                result[menu.id] = menu.schedule
            }
        }
        return result
    }

    /**
     * The creation timestamp is stored once the menu is saved. If parsing throws, neither is
     * stored, so findVersion still gives null.
     */
    override suspend fun insertMenu(insertQuery: MenuQuery.InsertMenuQuery) {
        val creationTimeRealm = CreationTimeRealm()
        creationTimeRealm.restaurantId = insertQuery.restaurantId
        creationTimeRealm.timestamp = insertQuery.creationDate

        // Parsing runs before anything is written, so a parse failure leaves both repos untouched.
        val menu = RestaurantMenus.fromJsonString(insertQuery.menuJson)
        menu.toRealm().let { menuRepo.saveMenu(it) }
        // The timestamp is inserted only after saveMenu returns.
        utilRepo.insert(creationTimeRealm)
    }

    override fun findProduct(menuProductQuery: MenuQuery.MenuProductQuery): RichProduct? {
        val restaurantId = menuProductQuery.restaurantId
        val channelName = menuProductQuery.channelName
        val language = menuProductQuery.language
        val productId = menuProductQuery.productId

        // Null when no channel menus are stored or no product with productId exists for the
        // channel and language.
        return menuRepo.getChannelMenus(restaurantId)?.let { restaurantMenu ->
            with(RealmConverters) { restaurantMenu.findProductForChannel(productId, channelName, language) }
        }
    }

    override fun getLightProducts(menuCategoryQuery: MenuQuery.LightProductQuery, ids: List<Long>): List<LightProduct> {
        val restaurantId = menuCategoryQuery.restaurantId
        val language = menuCategoryQuery.language

        // Only restaurantId and language are read from the query; products are resolved without a
        // channel filter.
        val realmChannelMenus = menuRepo.getChannelMenus(restaurantId)
        realmChannelMenus?.let {

            val localizationMapper = RealmConverters.LocalizationMapper(it, language)
            return with(RealmConverters) { it.findLightProducts(ids, localizationMapper) }
        }
        return emptyList()
    }

    override fun findGroup(menuProductQuery: MenuQuery.RichGroupQuery): RichGroup? {
        val restaurantId = menuProductQuery.restaurantId
        val channelName = menuProductQuery.channelName
        val language = menuProductQuery.language

        // Menus are searched in order and the first group containing productId wins; menus with
        // null groups are skipped.
        val restaurantMenu = menuRepo.getChannelMenus(restaurantId) ?: return null
        val richMenus = with(RealmConverters) { restaurantMenu.getMenus(channelName, language) }
        richMenus?.let {
            for (richMenu in richMenus) {
                richMenu.groups?.let { groups ->
                    val group = groups.findGroupInMenu(menuProductQuery.productId)
                    if (group != null) {
                        return group
                    }
                } ?: continue
            }
        }
        return null
    }

    override fun findMenu(menuQuery: MenuQuery.MenuByIdQuery): RichMenu? {
        val restaurantId = menuQuery.restaurantId
        val channelName = menuQuery.channelName
        val language = menuQuery.language
        val menuId = menuQuery.menuId

        val channelMenus = menuRepo.getChannelMenus(restaurantId)
        return channelMenus?.let { menu ->
            val menus = with(RealmConverters) { menu.getMenus(channelName, language) }
            // Null when no channel menus are stored or no menu has menuId.
            menus.firstOrNull { it.id == menuId }
        }
    }

    override fun getFees(feeQuery: MenuQuery.MenuFeeQuery): List<RichFee> {
        val channelName: String = feeQuery.channelName
        val restaurantId: Long = feeQuery.restaurantId
        val language: String = feeQuery.language

        val realmChannelMenus = menuRepo.getChannelMenus(restaurantId)
        realmChannelMenus?.let { realm ->
            val productMapper = RealmConverters.ProductChoiceMapper(realm, channelName)
            val localizationMapper = RealmConverters.LocalizationMapper(realm, language)
            // Only the first channel whose name matches is used. No channel menus or no matching
            // channel gives an empty list.
            val channelMenu = realm.channels.filter { it.channelName == channelName }.firstOrNull()
            channelMenu?.let { channelMenu ->
                return channelMenu.fees.map { fee ->
                    with(RealmConverters) {
                        // Each fee is converted with a callback that turns a product id into a
                        // product using the shared mappers.
                        fee.convertFee { id ->
                            realm.findProduct(id, productMapper, localizationMapper)
                        }
                    }
                }
            }
        }
        return emptyList()
    }


    companion object {

        @Volatile
        private var instance: MenuDomain? = null

        // Lazily creates the shared instance on first use
        @Synchronized
        fun getOrCreateInstance(): MenuDomain {
            // On the first call the instance is built from MenuRepo.getRepo() and
            // UtilRepoImpl.getOrOpen(); later calls return that same instance.
            var domain = instance
            if (domain == null) {
                instance = MenuDomainImpl(MenuRepo.getRepo(), UtilRepoImpl.getOrOpen())
                domain = instance
            }

            // The non-null assertion holds, because instance was assigned just above whenever it
            // was null.
            return domain!!
        }
    }
}

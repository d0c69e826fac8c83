/*
 * Parses a restaurant menu JSON into one Restaurant object kept in the companion object, then
 * builds UI models on request: menus with weekly schedules, categories and subcategories, products
 * and their options. Menus are found by channel name and then searched recursively through nested
 * groups. Names and image paths come from the preferred language's localization, where each id's
 * lookup item holds indexes into a shared strings list. Because the parsed restaurant and
 * selectedChannel are shared, every instance reads the same data, and each load replaces it for
 * all of them. Conditional modifications and product lookup data are always read from
 * selectedChannel, not from the channel passed in.
 */
package com.ralnotra.orderv2.model

import androidx.lifecycle.MutableLiveData

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.orderv2.model.backend.Localization
import com.ralnotra.orderv2.model.backend.Menu
import com.ralnotra.orderv2.model.backend.Restaurant
import com.ralnotra.orderv2.model.backend.TimeZone
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.ProductLookup
import com.ralnotra.orderv2.ui.model.ProductOption
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.ui.model.Schedule
import com.ralnotra.orderv2.util.model.ConditionMenuModification

/**
 * The constructor parses menuJson at once through loadRestaurant. Creating any instance therefore
 * replaces the shared restaurant for every existing instance too.
 */
class MenuConverterV2(menuJson: String) {

    init {
        loadRestaurant(menuJson)
    }

    /**
     * Resolves each id in list order within the given menu and skips ids that are not among its
     * direct items or that have no lookup item. The category id of each resulting product is left
     * empty.
     */
    private fun getCarouselProducts(
        channelName: String,
        menuId: Long,
        productsList: List<Long>,
    ): List<Product> {
        val carouselProducts = arrayListOf<Product>().apply {
            productsList.forEach { productId ->
                getProductById(channelName, menuId, productId)
                    ?.let { getProductInfo(it, false) }
                    ?.let { product -> add(product) }
            }
        }
        return carouselProducts
    }


    /**
     * Builds a category with an empty subcategory list and adds products only when withProducts is
     * set. It throws if the category has no lookup item or nameId.
     */
    private fun getCategoryInfoSimple(category: Menu, withProducts: Boolean): MenuCategory {
        val lookUpItem = getFromLookupStrings(category.id)

        return MenuCategory(
            category.id.toString(),
            getStringFromDictionary(lookUpItem!!.nameId!!.toInt()),
            lookUpItem.imagePath, arrayListOf(),
            if (withProducts) getProductsOfCategory(category, true) else arrayListOf()
        )
    }

    /**
     * The map is keyed by the id as a string, and any missing level yields null. Entries that
     * fromBackendModel turns into null are dropped by mapNotNull.
     */
    private fun getConditionalMenuModifications(id: Long): List<ConditionMenuModification>? {
        val conditionalModifications = restaurant?.channelMenus?.channels?.get(selectedChannel)?.conditionalMenuModificationsLookup?.get(id.toString())
        return conditionalModifications?.mapNotNull {
            ConditionMenuModification.fromBackendModel(it)
        }
    }

    /**
     * Returns null when the restaurant, its localizations, the preferred-language entry or the
     * id's lookup item is missing.
     */
    private fun getFromLookupStrings(id: Long): Localization.LookupItem? {
        return restaurant
            ?.channelMenus
            ?.localizations
            ?.get(getPreferredLanguage())
            ?.getLookupMapped(id)
    }

    /**
     * Searches depth-first but checks a whole level before descending. For example, with menus [A
     * with groups [B], C], a search for C's id matches C at the top level before A's groups are
     * visited. A null list yields null.
     */
    private fun getMenuById(id: Long, menuList: List<Menu>? = null): Menu? {
        menuList?.firstOrNull { it.id == id }?.let {
            return it
        } ?: kotlin.run {
            menuList?.forEach { menu ->
                getMenuById(id, menu.groups)?.let {
                    return it
                }
            }
            return null
        }
    }

    private fun getPreferredLanguage(): String {
        return AppCoreUtilsExtended.getPreferredLanguage()
    }

    /**
     * Only the found menu's direct items are searched; products inside its nested groups are not
     * reached.
     */
    private fun getProductById(channelName: String, menuId: Long, productId: Long): Menu.Product? {
        getMenuById(menuId, getMenus(channelName))?.items?.let { menuProductList ->
            return menuProductList.firstOrNull { it.id == productId }
        }
        return null
    }

    /**
     * Returns null when the product has no lookup item, so every caller silently skips that
     * product. ProductTypeEnum.valueOf throws if product.type does not exactly match a constant
     * name. Missing options become an empty list.
     */
    private fun getProductInfo(product: Menu.Product, withLookup: Boolean, categoryId: String? = null): Product? {
        val lookUpItem = getFromLookupStrings(product.id)
        if (lookUpItem != null) {
            return Product(
                product.id.toString(),
                categoryId ?: "",
                getStringFromDictionary(lookUpItem.nameId!!.toInt()),
                lookUpItem.imagePath,
                ProductTypeEnum.valueOf(product.type),
                getProductOptions(product.options) ?: arrayListOf(),
                getProductLookUpData(product),
                false,
                1,
                conditionMenuModifications = getConditionalMenuModifications(product.id)
            )
        } else {
            return null
        }
    }

    /**
     * Both lookup tables come from selectedChannel, and the localization comes from the preferred
     * language; any of them may be null when passed on.
     */
    private fun getProductLookUpData(product: Menu.Product) = ProductLookup.fromBackendModel(
        product.id,
        restaurant?.channelMenus?.channels?.get(selectedChannel)?.productLookup,
        restaurant?.channelMenus?.channels?.get(selectedChannel)?.choiceMenuLookup,
        restaurant
            ?.channelMenus
            ?.localizations
            ?.get(getPreferredLanguage())
    )

    /**
     * Null options give null, which getProductInfo replaces with an empty list. Each option needs
     * a lookup item whose nameId, shortNameId and longNameId are all non-null, or the call throws;
     * a missing firstLetter becomes an empty string.
     */
    private fun getProductOptions(options: List<Menu.Options>?): java.util.ArrayList<ProductOption>? {
        options?.let { productOption ->
            val out = ArrayList<ProductOption>(productOption.size)
            productOption.forEach {
                val optionLookUp = getFromLookupStrings(it.id)
                val option = ProductOption(
                    it.id.toString(),
                    getStringFromDictionary(optionLookUp!!.nameId!!.toInt()),
                    getStringFromDictionary(optionLookUp.shortNameId!!.toInt()),
                    getStringFromDictionary(optionLookUp.longNameId!!.toInt()),
                    optionLookUp.firstLetter ?: "",
                    it.preselect,
                    it.price.toDouble(),
                    it.minEnergy.toDouble(),
                    it.maxEnergy.toDouble(),
                    false,
                    conditionMenuModifications = getConditionalMenuModifications(it.id)
                )
                out.add(option)
            }
            return out
        } ?: run {
            return null
        }
    }

    /**
     * Unlike the carousel path, each product's category id is set to the menu id as a string.
     */
    private fun getProductsInfoByIds(channelName: String, menuId: Long, productsIds: List<Long>): List<Product> {
        return arrayListOf<Product>().apply {
            productsIds.forEach { productId ->
                getProductById(channelName, menuId, productId)?.let { menuProduct ->
                    getProductInfo(menuProduct, false, menuId.toString())?.let {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * Keeps input order and drops products without a lookup item.
     */
    private fun getProductsInfoByList(
        productsIds: List<Menu.Product>,
        withLookup: Boolean,
        categoryId: String? = null,
    ): List<Product> {
        return arrayListOf<Product>().also { productList ->
            productsIds.forEach { product ->
                getProductInfo(product, withLookup, categoryId)?.let {
                    productList.add(it)
                }
            }
        }
    }

    private fun getProductsOfCategory(category: Menu, withLookup: Boolean): ArrayList<Product> {
        // The cast holds because getProductsInfoByList always builds its result with arrayListOf.
        // The category's items must be non-null.
        return getProductsInfoByList(category.items!!, withLookup) as ArrayList<Product>
    }

    /**
     * Returns an empty string when the localization, its strings list or the entry is missing, so
     * a missing name shows as blank instead of failing.
     */
    private fun getStringFromDictionary(index: Int): String {
        return restaurant
            ?.channelMenus
            ?.localizations
            ?.get(getPreferredLanguage())
            ?.stringsList
            ?.get(index)
            ?: ""
    }

    /**
     * Recurses through groups to any depth, and leaf categories get an empty subcategory list. The
     * non-null assertion on the recursive call holds because a non-null input list always yields a
     * list. When withProducts is set, products are attached at every level, not only to leaves.
     */
    private fun getSubCategoriesComplete(category: List<Menu>?, withProducts: Boolean): ArrayList<MenuCategory>? {
        return category?.let { itCategory ->
            arrayListOf<MenuCategory>().apply {
                itCategory.forEach { menuCategory ->
                    val categoryInfo = getFromLookupStrings(menuCategory.id)
                    val hasSubcategories = !menuCategory.groups.isNullOrEmpty()
                    val menuCategoryInfo = MenuCategory(
                        menuCategory.id.toString(),
                        getStringFromDictionary(categoryInfo!!.nameId!!.toInt()),
                        categoryInfo.imagePath,
                        if (hasSubcategories) getSubCategoriesComplete(menuCategory.groups, withProducts)!! else arrayListOf(),
                        if (withProducts) getProductsOfCategory(menuCategory, true) else arrayListOf()
                    )
                    add(menuCategoryInfo)
                }
            }
        } ?: run { null }
    }

    /**
     * The when is exhaustive over the enum, so adding a weekday constant requires a new branch
     * here.
     */
    private fun getWeekDay(weekDay: Schedule.WeekDayEnum, refMenu: Menu.ScheduleDays): List<Menu.DayPart> {
        return when (weekDay) {
            Schedule.WeekDayEnum.MONDAY -> refMenu.monday
            Schedule.WeekDayEnum.TUESDAY -> refMenu.tuesday
            Schedule.WeekDayEnum.WEDNESDAY -> refMenu.wednesday
            Schedule.WeekDayEnum.THURSDAY -> refMenu.thursday
            Schedule.WeekDayEnum.FRIDAY -> refMenu.friday
            Schedule.WeekDayEnum.SATURDAY -> refMenu.saturday
            Schedule.WeekDayEnum.SUNDAY -> refMenu.sunday
        }
    }

    /**
     * Reads only the GMA_PICKUP channel and flattens just one level. A category with subcategories
     * contributes only its subcategories' products, not its own, and deeper levels are never
     * visited.
     */
    fun getAllProductsForPickup(): ArrayList<Product> {
        val allProducts = ArrayList<Product>()

        // Obtener menú de GMA_PICKUP
        getMenus(GMA_PICKUP)?.forEach { menu ->
            getCategoriesFromMenu(GMA_PICKUP, menu.id, withProducts = true, withSubcategories = true)?.forEach { category ->
                if (category.subcategories.isEmpty()) {
                    if (category.products.isNotEmpty()) {
                        allProducts.addAll(category.products)
                    }
                } else {
                    category.subcategories.forEach { subcategory ->
                        if (subcategory.products.isNotEmpty()) {
                            allProducts.addAll(subcategory.products)
                        }
                    }
                }
            }
        }

        // Eliminar productos duplicados por ID
        val uniqueProducts = allProducts.distinctBy { it.id }
        // distinctBy keeps the first product seen for each id. For example, a product with id "5"
        // in two categories appears once, in its first position.
        return ArrayList(uniqueProducts)
    }

    /**
     * With withSubcategories the full tree is built; otherwise only the top-level groups are
     * built, without subcategories. Returns null when the menu is not found or has no groups.
     */
    fun getCategoriesFromMenu(
        channelName: String,
        menuId: Long,
        withProducts: Boolean,
        withSubcategories: Boolean,
    ): java.util.ArrayList<MenuCategory>? {
        getMenuById(menuId, getMenus(channelName))?.let {
            if (withSubcategories) {
                return getSubCategoriesComplete(it.groups, withProducts)
            } else {
                it.groups?.let { categories ->
                    val categoriesList = ArrayList<MenuCategory>(categories.size)
                    categories.forEach { category ->
                        categoriesList.add(getCategoryInfoSimple(category, withProducts))
                    }
                    return categoriesList
                }
            }
        }
        return null
    }

    /**
     * Matches only the menu's direct groups, then builds that category's full subtree with
     * products. Each miss along the way returns null.
     */
    fun getCategory(channelName: String, menuId: Long, categoryId: Long): MenuCategory? {
        getMenuById(menuId, getMenus(channelName))?.let { refCategory ->
            refCategory
                .groups
                ?.firstOrNull { it.id == categoryId }
                ?.let { menu ->
                    getSubCategoriesComplete(listOf(menu), true)?.let {
                        return it.first()
                    }
                }
        } ?: run { return null }
        return null
    }

    fun getMenus(channelName: String): List<Menu>? {
        return restaurant?.channelMenus?.channels?.get(channelName)?.menus
    }

    /**
     * The list index becomes the menu's position, which follows the channel's order.
     */
    fun getMenusInfo(channelName: String): List<com.ralnotra.orderv2.ui.model.Menu>? {
        restaurant?.channelMenus?.channels?.get(channelName)?.menus?.let { menu ->
            val menuList = ArrayList<com.ralnotra.orderv2.ui.model.Menu>(menu.size)

            menu.forEachIndexed { index, it ->
                val menuInfo = getFromLookupStrings(it.id)
                // Each weekday uses only the first DayPart's from and to. The menu's schedule must
                // be non-null and every day's list non-empty, or first() throws.
                val schedule = Schedule.WeekDayEnum.values().map { day ->

                    Schedule(
                        day,
                        from = getWeekDay(day, it.schedule!!).first().from,
                        to = getWeekDay(day, it.schedule!!).first().to,
                        it.id.toString(),
                        getStringFromDictionary(menuInfo!!.nameId!!.toInt()),
                        menuInfo.imagePath,
                    )
                }

                val newMenu = com.ralnotra.orderv2.ui.model.Menu(
                    it.id.toString(),
                    getStringFromDictionary(menuInfo!!.nameId!!.toInt()),
                    schedule,
                    index
                )
                menuList.add(newMenu)
            }
            return menuList
        } ?: run {
            return null
        }
    }

    /**
     * Returns null when the product has no lookup item or nameId.
     */
    fun getProductNameFromLookup(productId: Long): String? {
        return getFromLookupStrings(productId)?.nameId?.let {
            getStringFromDictionary(it.toInt())
        }
    }

    /**
     * Falls back to a default TimeZone before anything has been loaded.
     */
    fun getRestaurantTimeZone(): TimeZone {
        return restaurant?.configuration?.timeZone ?: TimeZone()
    }

    /**
     * Rebuilds the whole pickup product list on each call, then compares ids as strings, so
     * repeated lookups repeat that work.
     */
    fun getProductById(productId: String?): Product? {
        productId ?: return null
        return getAllProductsForPickup().find { it.id == productId }
    }

    companion object {
        /**
         * Posted true after each load that yields a non-null restaurant. Setting LiveData.value
         * must happen on the main thread, so loadRestaurant has the same requirement.
         */
        var menuLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
        private var restaurant: Restaurant? = null
        const val GMA_PICKUP = "GMA_PICKUP"
        const val GMA_EATIN = "GMA_EATIN"
        const val GMAL_PICKUP = "GMAL_PICKUP"
        const val GMAL_EATIN = "GMAL_EATIN"
        /**
         * Read by the conditional-modification and product-lookup builders, whatever channelName a
         * public method receives.
         */
        var selectedChannel: String = GMA_PICKUP

        /**
         * Volatile, together with the second null check inside synchronized, ensures only one
         * instance is ever created and that other threads see it.
         */
        @Volatile
        private var instance: MenuConverterV2? = null

        /**
         * menuJson matters only on the first call; later calls return the cached instance and
         * ignore the argument, so new data must go through loadRestaurant. A null argument falls
         * back to a minimal JSON object.
         */
        fun getInstance(menuJson: String? = null): MenuConverterV2 {
            return instance ?: synchronized(this) {
                instance ?: MenuConverterV2(
                    menuJson = menuJson ?: "{\"restaurantID\": 0}"
                ).also { instance = it }
            }
        }

        /**
         * Jackson with the Kotlin module maps JSON into Restaurant. If parsing throws, the
         * assignment never happens, so the previous restaurant and the previous menuLoaded value
         * remain.
         */
        fun loadRestaurant(menuJson: String) {
            restaurant = ObjectMapper()
                .registerKotlinModule()
                .readValue<Restaurant>(menuJson)

            menuLoaded.value = restaurant != null
        }
    }
}

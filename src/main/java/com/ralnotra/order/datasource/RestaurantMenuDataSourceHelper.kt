package com.ralnotra.order.datasource

import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategoryName
import com.ralnotra.plpredesign.model.McdMenuCategory

/**
 * The menu's categories as the order screens show them: named in the customer's language.
 */
class RestaurantMenuDataSourceHelper {

    /** The long name in the given language, or the first name when there is none in it. */
    fun getLocalizedName(names: List<MenuCategoryName>?, locale: String?): String? {
        if (names.isNullOrEmpty()) return null
        return (names.firstOrNull { it.languageCode.equals(locale, ignoreCase = true) } ?: names[0]).longName
    }

    fun toMcdMenuCategory(category: MenuCategory, locale: String?): McdMenuCategory {
        val menuCategory = McdMenuCategory()
        menuCategory.id = category.categoryId.toInt()
        menuCategory.categoryName = getLocalizedName(category.categoryNames, locale)
        menuCategory.imageName = category.imageName
        return menuCategory
    }
}

package com.ralnotra.nutrition.datasource

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.nutrition.NutritionManager
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import io.reactivex.Single

/**
 * The nutrition screens' access to the SDK's nutrition requests: items by their product code
 * (external id) and the categories with their items.
 */
open class NutritionDataSource {

    /**
     * The nutrition information of the product with this code, with the related items and the
     * highlighted nutrients named (either may be null).
     */
    open fun getNutritionItem(itemId: Int, relations: Array<String>?, highlighted: Array<String>?): Single<NutritionItem>? =
        NutritionManager.createApiManager().getExternalItemDetail(itemId, relations, highlighted)

    /**
     * The nutrition categories, without their items.
     */
    open fun getNutritionCategories(): Single<List<NutritionCategory>>? =
        NutritionManager.createApiManager().getCategoryList()

    /**
     * A category with its items.
     */
    open fun getNutritionCategory(categoryId: Int): Single<NutritionCategory>? =
        NutritionManager.createApiManager().getCategoryDetail(categoryId)

    /**
     * The message shown for an error of the nutrition requests; null when there is no error.
     */
    open fun getLocalizedMessage(exception: McDException?): String? =
        exception?.let { McDMiddlewareError.getLocalizedMessage(it) }
}

package com.ralnotra.nutrition.datasource

import com.ralnotra.androidsdk.core.McDException

/**
 * Hands the nutrition screens and the nutrition module their data source, and tells the errors
 * of a product that has no nutrition information from the others.
 */
class NutritionDataSourceConnector private constructor() {

    /**
     * True when the SDK found no nutrition information for the product: an item id that gives no
     * result (-12001, or -12005 for a product code).
     */
    fun isNutritionUnavailable(exception: McDException?): Boolean =
        exception != null && (exception.errorCode == -12001 || exception.errorCode == -12005)

    companion object {
        private val instance = NutritionDataSourceConnector()
        private val dataSource = NutritionDataSource()

        @JvmStatic
        fun getInstance(): NutritionDataSourceConnector = instance

        @JvmStatic
        fun getNutritionDataSource(): NutritionDataSource = dataSource
    }
}

package com.ralnotra.nutrition.helpers

import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.helper.interfaces.NutritionModuleInteractor
import com.ralnotra.nutrition.activity.NutritionLandingActivity
import com.ralnotra.nutrition.datasource.NutritionDataSourceConnector
import io.reactivex.Single

/**
 * The nutrition module as the other modules reach it through DataSourceHelper: the nutrition
 * information of a product, the messages of its errors, and its screens.
 */
class NutritionModuleImplementation : NutritionModuleInteractor() {

    override fun fetchNutritionItem(itemId: Int, itemCustomizations: Array<String>?,
                                    itemRemovedIngredients: Array<String>?): Single<NutritionItem> =
        NutritionDataSourceConnector.getNutritionDataSource().getNutritionItem(itemId, itemCustomizations, itemRemovedIngredients)!!

    override fun getLocalizedMessage(e: McDException): String =
        NutritionDataSourceConnector.getNutritionDataSource().getLocalizedMessage(e)!!

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
        getActivityClass(activityType)?.let { launchActivity(context, intent, isAnimationRequired, requestCode, it) }
    }

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType?) {
        getActivityClass(activityType)?.let { launchActivity(context, intent, requestCode, it, animationType) }
    }

    /**
     * "NUTRITION" opens the nutrition screens (their landing, or the category, recipe or product
     * that the intent names); other types open nothing.
     */
    private fun getActivityClass(activityType: String): Class<*>? =
        when (activityType) {
            "NUTRITION" -> NutritionLandingActivity::class.java
            else -> null
        }
}

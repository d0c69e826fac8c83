package com.ralnotra.nutrition.viewmodel.items

import android.content.Context
import com.ralnotra.mcdcoreapp.config.UserInterfaceConfig

/**
 * The headings above the nutrition categories. Each key names a user_interface configuration
 * entry; its value is the name of a string resource, or the text itself when no such resource
 * exists. A key that is not configured gives no heading.
 */
class NutritionCategoryHeaderModel(
    private val mainHeaderKey: String,
    private val categoryHeaderKey: String
) {

    fun getMainHeader(context: Context): String? = text(context, mainHeaderKey)

    fun getCategoryHeader(context: Context): String? = text(context, categoryHeaderKey)

    private fun text(context: Context, key: String): String? {
        val value = UserInterfaceConfig.getSharedInstance().getValueForKey(key) as? String ?: return null
        val id = context.resources.getIdentifier(value, "string", context.packageName)
        return if (id != 0) context.getString(id) else value
    }
}

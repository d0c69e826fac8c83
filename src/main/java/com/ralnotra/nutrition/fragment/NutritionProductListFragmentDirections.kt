/*
 * Builds the navigation request that moves from the product list screen to the nutrition details
 * screen, carrying four nullable strings: an external id, a recipe id, a category name and a menu
 * name. The companion factory creates an action object that keeps those values in a map keyed by
 * their bundle names. Setters overwrite map entries and return the same object, so callers can
 * chain them before navigating. The navigation framework then reads actionId for the destination
 * and arguments for the Bundle, while equals and hashCode let two requests with the same values
 * compare as equal.
 */
package com.ralnotra.nutrition.fragment

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.navigation.NavDirections
import com.ralnotra.nutrition.R

public class NutritionProductListFragmentDirections {

    public companion object {
        @JvmStatic
        @NonNull
        public fun actionNutritionProductListToNutritionDetailsFragment(@Nullable externalId: String?,
                @Nullable recipeId: String?, @Nullable CATEGORYNAME: String?,
                @Nullable MENUNAME: String?): ActionNutritionProductListToNutritionDetailsFragment {
            return ActionNutritionProductListToNutritionDetailsFragment(externalId, recipeId,
                    CATEGORYNAME, MENUNAME)
        }
    }

    /**
     * Values live in one map rather than separate fields, so the getters, setters, arguments,
     * equals and toString all read and write the same keys.
     */
    public class ActionNutritionProductListToNutritionDetailsFragment : NavDirections {
        // Navigation arguments keyed by their bundle names
        @JvmField
        val values: HashMap<String, Any?>

        constructor(@Nullable externalId: String?, @Nullable recipeId: String?,
                @Nullable CATEGORYNAME: String?, @Nullable MENUNAME: String?) {
            // All four keys are inserted even when the value is null. For any instance built here,
            // the containsKey checks below therefore find every key, unless entries are removed
            // through the public map.
            this.values = HashMap()
            this.values.put("external_id", externalId)
            this.values.put("recipe_id", recipeId)
            this.values.put("CATEGORY_NAME", CATEGORYNAME)
            this.values.put("MENU_NAME", MENUNAME)
        }

        @Nullable
        public fun getExternalId(): String? {
            // The cast assumes only strings are stored; a non-String put directly into the public
            // map would throw ClassCastException here.
            return values.get("external_id") as String?
        }

        public fun setExternalId(@Nullable externalId: String?):
                ActionNutritionProductListToNutritionDetailsFragment = apply {
            this.values.put("external_id", externalId)
        }

        @Nullable
        public fun getRecipeId(): String? {
            return values.get("recipe_id") as String?
        }

        public fun setRecipeId(@Nullable recipeId: String?):
                ActionNutritionProductListToNutritionDetailsFragment = apply {
            this.values.put("recipe_id", recipeId)
        }

        @Nullable
        public fun getCATEGORYNAME(): String? {
            return values.get("CATEGORY_NAME") as String?
        }

        public fun setCATEGORYNAME(@Nullable CATEGORYNAME: String?):
                ActionNutritionProductListToNutritionDetailsFragment = apply {
            this.values.put("CATEGORY_NAME", CATEGORYNAME)
        }

        @Nullable
        public fun getMENUNAME(): String? {
            return values.get("MENU_NAME") as String?
        }

        public fun setMENUNAME(@Nullable MENUNAME: String?):
                ActionNutritionProductListToNutritionDetailsFragment = apply {
            this.values.put("MENU_NAME", MENUNAME)
        }

        @get:NonNull
        public override val arguments: Bundle get() {
            // A fresh Bundle is built on every read; a null value is still written under its key,
            // so the receiving screen reads null rather than a missing argument.
            val result = Bundle()
            if (values.containsKey("external_id")) {
                val externalId = values.get("external_id") as String?
                result.putString("external_id", externalId)
            }
            if (values.containsKey("recipe_id")) {
                val recipeId = values.get("recipe_id") as String?
                result.putString("recipe_id", recipeId)
            }
            if (values.containsKey("CATEGORY_NAME")) {
                val CATEGORYNAME = values.get("CATEGORY_NAME") as String?
                result.putString("CATEGORY_NAME", CATEGORYNAME)
            }
            if (values.containsKey("MENU_NAME")) {
                val MENUNAME = values.get("MENU_NAME") as String?
                result.putString("MENU_NAME", MENUNAME)
            }
            return result
        }

        public override val actionId: Int get() {
            // The destination is a fixed generated resource id, identical for every instance of
            // this class.
            return R.id.action_nutritionProductList_to_nutritionDetailsFragment
        }

        public override fun equals(@Nullable other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing runtime classes makes an instance of any subclass unequal to this class.
            if (other == null || javaClass != other::class.java) {
                return false
            }
            val that = other as ActionNutritionProductListToNutritionDetailsFragment
            // Key presence is compared before the value, so an absent key and a key holding null
            // count as different.
            if (this.values.containsKey("external_id") != that.values.containsKey("external_id")) {
                return false
            }
            if (getExternalId() != that.getExternalId()) {
                return false
            }
            if (this.values.containsKey("recipe_id") != that.values.containsKey("recipe_id")) {
                return false
            }
            if (getRecipeId() != that.getRecipeId()) {
                return false
            }
            if (this.values.containsKey("CATEGORY_NAME") != that.values.containsKey("CATEGORY_NAME")) {
                return false
            }
            if (getCATEGORYNAME() != that.getCATEGORYNAME()) {
                return false
            }
            if (this.values.containsKey("MENU_NAME") != that.values.containsKey("MENU_NAME")) {
                return false
            }
            if (getMENUNAME() != that.getMENUNAME()) {
                return false
            }
            if (actionId != that.actionId) {
                return false
            }
            return true
        }

        /**
         * Combines the four values and the action id as a base-31 polynomial, with null
         * contributing 0. With all four null, result becomes 31^4 = 923521, then 31 × 923521 +
         * actionId = 28629151 + actionId, wrapping on Int overflow. Key presence is ignored, which
         * stays consistent with equals because equal objects hold equal values.
         */
        public override fun hashCode(): Int {
            var result = 1
            result = 31 * result + (if (getExternalId() != null) getExternalId()!!.hashCode() else 0)
            result = 31 * result + (if (getRecipeId() != null) getRecipeId()!!.hashCode() else 0)
            result = 31 * result + (if (getCATEGORYNAME() != null) getCATEGORYNAME()!!.hashCode() else
                    0)
            result = 31 * result + (if (getMENUNAME() != null) getMENUNAME()!!.hashCode() else 0)
            result = 31 * result + actionId
            return result
        }

        public override fun toString(): String {
            // Null values print as the text "null", so an absent or null argument shows the same
            // in this output.
            return "ActionNutritionProductListToNutritionDetailsFragment(actionId=${actionId}){" +
                    "externalId=${getExternalId()}" +
                    ", recipeId=${getRecipeId()}" +
                    ", CATEGORYNAME=${getCATEGORYNAME()}" +
                    ", MENUNAME=${getMENUNAME()}" +
                    "}"
        }
    }
}

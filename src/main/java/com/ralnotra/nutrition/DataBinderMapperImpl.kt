/*
 * Serves data binding's lookups for this module's eight binding layouts, in both directions.
 * getLayoutId turns a root view tag into an R.layout id through InnerLayoutIdLookup. getDataBinder
 * turns that id into a local id through layoutIds and builds the matching BindingImpl after
 * checking the tag. convertBrIdToString names a binding variable id through InnerBrLookup. The
 * tables are filled in companion init blocks and must list the same layouts and tags. A layout
 * missing from one of them gives 0 or null rather than an error.
 */
package com.ralnotra.nutrition

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ralnotra.nutrition.databinding.ListFoodCategoryBindingImpl
import com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl
import com.ralnotra.nutrition.databinding.ProductsViewItemBannerBindingImpl
import com.ralnotra.nutrition.databinding.ProductsViewItemBindingImpl
import com.ralnotra.nutrition.databinding.ProductsViewItemHeaderBindingImpl
import com.ralnotra.nutrition.databinding.ViewNutritionCategoryHeaderBindingImpl
import com.ralnotra.nutrition.databinding.FragmentNutritionDetailsBindingImpl
import com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBindingImpl

/**
 * Maps this module's binding layouts to their generated binding classes. Layouts from other
 * modules are resolved by the mappers returned from collectDependencies.
 */
open class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * A new list with new mapper instances is built on every call. Its two entries are the base
     * adapters' mapper and the UI kit module's mapper.
     */
    override fun collectDependencies(): List<DataBinderMapper> {
        return mutableListOf(
                androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
                ,com.ralnotra.mcduikit.DataBinderMapperImpl()
        )
    }

    /**
     * Maps a layout resource id and an inflated root view to a binding. It returns null when the
     * id is not one of this module's, and throws when the root's tag does not match the layout.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // For example, R.layout.products_view_item gives local id 2, which selects the
        // ProductsViewItemBindingImpl branch below.
        val localizedLayoutId = layoutIds.get(layoutId)
        // An unknown layout gives 0, and then null is returned.
        if (localizedLayoutId > 0) {
            // The root view's tag must be exactly the "_0" layout tag.
            val tag = view.tag ?: throw RuntimeException("view must have a tag")
            // Branches are matched by local id, so their order here need not follow the order of
            // the constants.
            when (localizedLayoutId) {
                LAYOUT_PRODUCTCOMPONENTINFLATER -> {
                    // A root inflated from another layout fails here, with the received tag in the
                    // message, instead of getting the wrong binding.
                    if ("layout/product_component_inflater_0" == tag) {
                        return ProductComponentInflaterBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for product_component_inflater is invalid. Received: $tag")
                }
                LAYOUT_PRODUCTSVIEWITEM -> {
                    if ("layout/products_view_item_0" == tag) {
                        return ProductsViewItemBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for products_view_item is invalid. Received: $tag")
                }
                LAYOUT_PRODUCTSVIEWITEMBANNER -> {
                    if ("layout/products_view_item_banner_0" == tag) {
                        return ProductsViewItemBannerBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for products_view_item_banner is invalid. Received: $tag")
                }
                LAYOUT_PRODUCTSVIEWITEMHEADER -> {
                    if ("layout/products_view_item_header_0" == tag) {
                        return ProductsViewItemHeaderBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for products_view_item_header is invalid. Received: $tag")
                }
                LAYOUT_LISTFOODCATEGORY -> {
                    if ("layout/list_food_category_0" == tag) {
                        return ListFoodCategoryBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for list_food_category is invalid. Received: $tag")
                }
                // Local ids 7 and 8 come before 6 here. Each branch either returns or throws, so
                // none falls through to the next.
                LAYOUT_FRAGMENTNUTRITIONRECIPEDETAILS -> {
                    if ("layout/fragment_nutrition_recipe_details_0" == tag) {
                        return FragmentNutritionRecipeDetailsBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for fragment_nutrition_recipe_details is invalid. Received: $tag")
                }
                LAYOUT_FRAGMENTNUTRITIONDETAILS -> {
                    if ("layout/fragment_nutrition_details_0" == tag) {
                        return FragmentNutritionDetailsBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for fragment_nutrition_details is invalid. Received: $tag")
                }
                LAYOUT_VIEWNUTRITIONCATEGORYHEADER -> {
                    if ("layout/view_nutrition_category_header_0" == tag) {
                        return ViewNutritionCategoryHeaderBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for view_nutrition_category_header is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? {
        // A null or empty array of roots yields null before any lookup is made.
        if (views == null || views.isEmpty()) {
            return null
        }
        val localizedLayoutId = layoutIds.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].tag ?: throw RuntimeException("view must have a tag")
        }
        return null
    }

    /**
     * This is the reverse of getDataBinder's lookup: the tag written on an inflated root, such as
     * "layout/list_food_category_0", gives R.layout.list_food_category.
     */
    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        // A null or unknown tag gives 0, which no layout resource uses, so getDataBinder answers
        // null for it.
        return InnerLayoutIdLookup.sKeys[tag] ?: 0
    }

    /**
     * Names a binding variable id: 61 gives "viewModel" and 62 gives "model", matching BR. An id
     * that was never put, such as 63, gives null.
     */
    override fun convertBrIdToString(localId: Int): String? {
        return InnerBrLookup.sKeys.get(localId)
    }

    /**
     * Holds the local ids and the id table, built once when the class is first loaded. These ids
     * only select a branch in getDataBinder and are not resource ids.
     */
    companion object {
        /** Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. */
        private const val LAYOUT_PRODUCTCOMPONENTINFLATER = 1
        private const val LAYOUT_PRODUCTSVIEWITEM = 2
        private const val LAYOUT_PRODUCTSVIEWITEMBANNER = 3
        private const val LAYOUT_PRODUCTSVIEWITEMHEADER = 4
        private const val LAYOUT_LISTFOODCATEGORY = 5
        private const val LAYOUT_VIEWNUTRITIONCATEGORYHEADER = 6
        private const val LAYOUT_FRAGMENTNUTRITIONRECIPEDETAILS = 7
        private const val LAYOUT_FRAGMENTNUTRITIONDETAILS = 8

        /** The key is the R.layout resource id, and the value is one of the local ids above. */
        private val layoutIds = SparseIntArray(8)

        /**
         * Each put must pair a layout with its own constant. Swapping two would make
         * getDataBinder's tag check throw for both layouts.
         */
        init {
            layoutIds.put(R.layout.product_component_inflater, LAYOUT_PRODUCTCOMPONENTINFLATER)
            layoutIds.put(R.layout.products_view_item, LAYOUT_PRODUCTSVIEWITEM)
            layoutIds.put(R.layout.products_view_item_banner, LAYOUT_PRODUCTSVIEWITEMBANNER)
            layoutIds.put(R.layout.products_view_item_header, LAYOUT_PRODUCTSVIEWITEMHEADER)
            layoutIds.put(R.layout.list_food_category, LAYOUT_LISTFOODCATEGORY)
            layoutIds.put(R.layout.view_nutrition_category_header, LAYOUT_VIEWNUTRITIONCATEGORYHEADER)
            layoutIds.put(R.layout.fragment_nutrition_recipe_details, LAYOUT_FRAGMENTNUTRITIONRECIPEDETAILS)
            layoutIds.put(R.layout.fragment_nutrition_details, LAYOUT_FRAGMENTNUTRITIONDETAILS)
        }
    }

    /**
     * Kept as a nested class's companion, so the tag table is built on first use, which comes
     * through getLayoutId.
     */
    class InnerLayoutIdLookup {
        companion object {
            /** The reverse of layoutIds: a view tag to its R.layout id. */
            val sKeys = HashMap<String, Int>(8)

            /**
             * Every key here must equal the tag string that getDataBinder compares for the same
             * layout. Otherwise a view whose id came from this table would be rejected there.
             */
            init {
                sKeys["layout/product_component_inflater_0"] = R.layout.product_component_inflater
                sKeys["layout/products_view_item_0"] = R.layout.products_view_item
                sKeys["layout/products_view_item_banner_0"] = R.layout.products_view_item_banner
                sKeys["layout/products_view_item_header_0"] = R.layout.products_view_item_header
                sKeys["layout/list_food_category_0"] = R.layout.list_food_category
                sKeys["layout/view_nutrition_category_header_0"] = R.layout.view_nutrition_category_header
                sKeys["layout/fragment_nutrition_recipe_details_0"] = R.layout.fragment_nutrition_recipe_details
                sKeys["layout/fragment_nutrition_details_0"] = R.layout.fragment_nutrition_details
            }
        }
    }

    /**
     * Read only by convertBrIdToString. It is a separate table from BR, so an id added to BR needs
     * a matching put here to get a name.
     */
    class InnerBrLookup {
        companion object {
            /** The names of the binding variable ids in BR, index 0 being "_all" (the table the other modules' mappers hold). */
            val sKeys = SparseArray<String>(62)

            /**
             * Ids 0 to 62 are put, one more than the initial capacity of 62. SparseArray grows as
             * needed, so the capacity is only a size hint.
             */
            init {
                sKeys.put(0, "_all")
                sKeys.put(1, "OrderPDPModel")
                sKeys.put(2, "accesibilityAbbreviationView")
                sKeys.put(3, "accesibilityNameView")
                sKeys.put(4, "accesibilityView")
                sKeys.put(5, "accessibilityView")
                sKeys.put(6, "adapter")
                sKeys.put(7, "availablePODItem")
                sKeys.put(8, "bonusTileDetailsViewModel")
                sKeys.put(9, "callback")
                sKeys.put(10, "callbacks")
                sKeys.put(11, "carouselViewModel")
                sKeys.put(12, "cartProduct")
                sKeys.put(13, "categoryTitle")
                sKeys.put(14, "checkEmailViewModel")
                sKeys.put(15, "choiceIndex")
                sKeys.put(16, "choiceType")
                sKeys.put(17, "deliveryVM")
                sKeys.put(18, "dimensionAbbreviation")
                sKeys.put(19, "dimensionName")
                sKeys.put(20, "dimensionNameValue")
                sKeys.put(21, "forgotPasswordViewModel")
                sKeys.put(22, "fulFillmentSelectionVM")
                sKeys.put(23, "handler")
                sKeys.put(24, "isDimensionProductOutage")
                sKeys.put(25, "isItemFocused")
                sKeys.put(26, "isOnOutage")
                sKeys.put(27, "isProductOutage")
                sKeys.put(28, "itemAnimator")
                sKeys.put(29, "itemDecoration")
                sKeys.put(30, "layoutManager")
                sKeys.put(31, "listener")
                sKeys.put(32, "logInViewModel")
                sKeys.put(33, "loyaltyOptInViewModel")
                sKeys.put(34, "orderCancellationClickListener")
                sKeys.put(35, "orderPLPViewModel")
                sKeys.put(36, "pODSelectionMade")
                sKeys.put(37, "pdpChoiceViewModelv2")
                sKeys.put(38, "pdpFragment")
                sKeys.put(39, "pdpMealFragmentv2")
                sKeys.put(40, "pdpMealViewModel")
                sKeys.put(41, "pdpMealViewModelv2")
                sKeys.put(42, "pdpViewModel")
                sKeys.put(43, "pickupVM")
                sKeys.put(44, "placeItemVM")
                sKeys.put(45, "plpViewModel")
                sKeys.put(46, "position")
                sKeys.put(47, "product")
                sKeys.put(48, "quantity")
                sKeys.put(49, "registrationViewModel")
                sKeys.put(50, "resetPasswordViewModel")
                sKeys.put(51, "rootFragment")
                sKeys.put(52, "rootMealFragment")
                sKeys.put(53, "rootMealViewModel")
                sKeys.put(54, "rootPdpViewModel")
                sKeys.put(55, "shimmerImageView")
                sKeys.put(56, "shimmerImageViewPDP")
                sKeys.put(57, "showCustomize")
                sKeys.put(58, "summaryModel")
                sKeys.put(59, "uberEtaFeeVm")
                sKeys.put(60, "unavailablePODItem")
                sKeys.put(61, "viewModel")
                // model is put last with id 62, after viewModel at 61, which is the same pair that
                // BR declares.
                sKeys.put(62, "model")
            }
        }
    }
}

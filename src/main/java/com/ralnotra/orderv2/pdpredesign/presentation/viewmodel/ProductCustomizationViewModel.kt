/*
 * Sorts a product's customizations into named sections for a customization screen. initialize must
 * run first: it stores the product and adopts the caller's map, and only when that map is empty
 * does buildCustomizationMap fill it in place, so the caller's map instance sees the sections.
 * Because the map is a LinkedHashMap, sections keep their insertion order: change_what_included,
 * add_it_on, then CUSTOMIZE_SPECIAL_REQUEST. Calling getCustomizationMap before initialize throws,
 * because the map is lateinit.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.CustomizationHelper
import java.util.LinkedHashMap

class ProductCustomizationViewModel : ViewModel() {

    private lateinit var customizations: ArrayList<Customization>
    private lateinit var mCustomizationMap: LinkedHashMap<String, ArrayList<Customization>>
    private var product: Product? = null

    /**
     * TOGGLE customizations are checked first, so they go to special requests whatever their
     * default selection is. Of the rest, a null or empty defaultSelection means an add-on, and
     * anything else means a change to what is included. An empty section gets no key, and each
     * list is passed through sortListForOutageIngredients before it is stored.
     */
    fun buildCustomizationMap() {
        if (product?.productLookup?.customizations?.isNotEmpty() == true){
            var changeWhatIncludedList: ArrayList<Customization> = ArrayList()
            var addItOnList: ArrayList<Customization> = ArrayList()
            var specialRequestList: ArrayList<Customization> = ArrayList()
            for (customization in product?.productLookup?.customizations!!) {
                if(customization.type == CustomizationType.TOGGLE){
                    specialRequestList.add(customization)
                } else if(customization.defaultSelection.isNullOrEmpty()){
                    addItOnList.add(customization)
                } else if(customization.defaultSelection.isNotEmpty()){
                    changeWhatIncludedList.add(customization)
                }
            }
            if(changeWhatIncludedList.isNotEmpty()){
                mCustomizationMap["change_what_included"] = CustomizationHelper.sortListForOutageIngredients(changeWhatIncludedList)
            }
            if(addItOnList.isNotEmpty()){
                mCustomizationMap["add_it_on"] = CustomizationHelper.sortListForOutageIngredients(addItOnList)
            }
            if(specialRequestList.isNotEmpty()){
                mCustomizationMap["CUSTOMIZE_SPECIAL_REQUEST"] = CustomizationHelper.sortListForOutageIngredients(specialRequestList)
            }
        }
    }

    fun getCustomizationMap():  LinkedHashMap<String, ArrayList<Customization>> {
        return mCustomizationMap
    }

    fun initialize(product: Product, customizationMap: LinkedHashMap<String, ArrayList<Customization>>) {
        this.product = product
        // The map is kept by reference, not copied, so the entries added by buildCustomizationMap
        // land in the caller's map.
        this.mCustomizationMap = customizationMap
        customizations = ArrayList() 
        // Build the customization map if empty
        if (this.mCustomizationMap.isEmpty()) {
            buildCustomizationMap()
        }
    }
}

/*
 * Turns a product's selected customizations into text, totals their option prices, gathers
 * selected customizations from the shared map on BaseOrderPDPFragment, and moves ingredients in
 * outage to the end of a list. Each selection is stored as a string in userSelection, which is
 * read as an integer. Depending on the type, that integer indexes a label list from
 * getCustomizationTypeMap or the customization's own options. The comma path writes ", " before
 * every entry and strips the first two characters at the end, while the quantity path writes "|"
 * before every entry and leaves it in place. Every member sits in the companion object and keeps
 * no fields, reading only the static map and the restaurant catalog.
 */
package com.ralnotra.orderv2.util

import android.content.res.Resources
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.RestaurantRepo
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.presentation.ui.BaseOrderPDPFragment
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.util.product.ProductPriceHelper

class CustomizationHelper {
  companion object {


    /**
     * For untyped customizations, userSelection is a count rather than an index. A count of 1
     * shows the bare name. Any other count is passed as the type to
     * getNLREFormattedStringFromResource, so "0" gets the "no" label, while "3" with name "Onions"
     * falls to its else branch and gives "3 Onions". A non-numeric selection makes toInt() throw.
     */
    private fun appendCustomizationNameForTypeNullOrEmpty(
      customization: Customization,
      stringBuilder: StringBuilder,
      resources: Resources,
      separator: String = ", "
    ) {
      var customizationDisplayName = customization.name
      //if selection is equivalent to 1, no need to append the option along with product name
      if (customization.userSelection.toInt() == 1) {
        stringBuilder.append(separator)
        stringBuilder.append(customizationDisplayName)
      } else {
        //otherwise, format the selection along with the product name
        customizationDisplayName = getNLREFormattedStringFromResource(
          resources,
          customization.userSelection,
          customizationDisplayName
        )

        stringBuilder.append(separator)
        stringBuilder.append(customizationDisplayName)
      }
    }

    private fun appendCustomizationNameForTypeNLRE(
      customization: Customization,
      stringBuilder: StringBuilder,
      resources: Resources,
      customizationType: CustomizationType,
      separator: String = ", "
    ) {
      // userSelection is an index into this type's label list, so NLR with "1" picks "Light" and
      // NLRE with "1" picks "Light" too, but NRE with "1" picks "Regular". An index outside the
      // list throws.
      val userSelectionName =
        getCustomizationTypeList(customizationType)[customization.userSelection.toInt()];
      //format the selected option's label along with product name
      val customizationDisplayName = getNLREFormattedStringFromResource(
        resources,
        userSelectionName,
        customization.name
      )

      stringBuilder.append(separator)
      stringBuilder.append(customizationDisplayName)
    }

    /**
     * The !! throws for any type without an entry, and only NRE, NLR and NLRE have one, so callers
     * must pass one of those three.
     */
    private fun getCustomizationTypeList(type : CustomizationType) : java.util.ArrayList<String> {
      return getCustomizationTypeMap()[type]!!
    }

    /**
     * A toggle carries no level, so its name alone is written after the separator.
     */
    private fun appendCustomizationNameForTypeToggle(
      customization: Customization,
      stringBuilder: StringBuilder,
      separator: String = ", "
    ) {
      val customizationDisplayName = customization.name
      stringBuilder.append(separator)
      stringBuilder.append(customizationDisplayName)
    }

    /**
     * Every appender is called with the default ", " separator, so a non-empty builder always
     * starts with those two characters. That is what lets the final step cut exactly two, turning
     * ", A, B" into "A, B". Types that match no branch add nothing.
     */
    fun getCustomizationDetailsCommaSeparatedString(
      resources: Resources,
      finalList: java.util.ArrayList<Customization>
    ): String {
      val customizationListFromSelectedProduct = finalList
      val strBuilder = StringBuilder("")
      for (customization in customizationListFromSelectedProduct) {
        if (customization.options.isNotEmpty()) {
          when (customization.type) {
            CustomizationType.NULL_OR_EMPTY -> {
              appendCustomizationNameForTypeNullOrEmpty(customization, strBuilder, resources)
            }

            CustomizationType.NLR -> {
              appendCustomizationNameForTypeNLRE(
                customization,
                strBuilder,
                resources,
                CustomizationType.NLR
              )
            }
            CustomizationType.NRE -> {
              appendCustomizationNameForTypeNLRE(
                customization,
                strBuilder,
                resources,
                CustomizationType.NRE
              )
            }
            CustomizationType.NLRE -> {
              appendCustomizationNameForTypeNLRE(
                customization,
                strBuilder,
                resources,
                CustomizationType.NLRE
              )
            }
            CustomizationType.TOGGLE -> {
              appendCustomizationNameForTypeToggle(customization, strBuilder)
            }
            else -> {}
          }
        } else {
          // Customizations without options are skipped, as in the quantity variant below.
          continue
        }
      }
      // drop the leading separator
      return if (AppCoreUtils.isNotEmpty(strBuilder.toString())) {
        // The two characters removed here match the length of the default separator. A different
        // separator passed to the appenders would leave stray characters or cut into the first
        // name.
        strBuilder.removeRange(0, 2).toString()
      } else {
        strBuilder.toString()
      }
    }

    /**
     * Follows the same per-type selection rules but writes untranslated "name:Label" text with "|"
     * before every entry. The leading "|" is kept, and the builder is returned so callers can keep
     * appending. Untyped entries write the raw count, e.g. "Onions:2", and toggles write only the
     * name.
     */
    fun getCustomizationDetailsWithQuantityString(
      finalList: java.util.ArrayList<Customization>
    ): StringBuilder {
      val customizationListFromSelectedProduct = finalList
      val strBuilder = StringBuilder("")
      for (customization in customizationListFromSelectedProduct) {
        if (customization.options.isNotEmpty()) {
          when (customization.type) {
            CustomizationType.NULL_OR_EMPTY -> {
              strBuilder.append("|")
              strBuilder.append(
                customization.name + ":" +
                    customization.userSelection
              )
            }
            CustomizationType.NLR -> {
              strBuilder.append("|")
              strBuilder.append(
                getNLREStringFromResource(
                  getCustomizationTypeList(CustomizationType.NLR)[customization.userSelection.toInt()],
                  customization.name
                )
              )
            }
            CustomizationType.NRE -> {
              strBuilder.append("|")
              strBuilder.append(
                getNLREStringFromResource(
                  getCustomizationTypeList(CustomizationType.NRE)[customization.userSelection.toInt()],
                  customization.name
                )
              )
            }
            CustomizationType.NLRE -> {
              strBuilder.append("|")
              strBuilder.append(
                getNLREStringFromResource(
                  getCustomizationTypeList(CustomizationType.NLRE)[customization.userSelection.toInt()],
                  customization.name
                )
              )
            }
            CustomizationType.TOGGLE ->{
              strBuilder.append("|")
              strBuilder.append(
                customization.name
              )
            }
            else -> {}
          }
        }
      }
      return strBuilder
    }

    /**
     * Returns an empty list when the product has no customizations (null). An entry is kept only
     * if it is both flagged as selected and has a non-empty userSelection.
     */
    fun getProductSelectedCustomizationList(product: PDPDataFacade): ArrayList<Customization> {
      val customizationList = java.util.ArrayList<Customization>()
      product.getCustomizations()?.forEach {

        if (isCustomisationSelected(it)) {
          customizationList.add(it)
        }
      }
      return customizationList;
    }

    private fun isCustomisationSelected(customization: Customization): Boolean {
      return customization.isCustomizationSelected && AppCoreUtils.isNotEmpty(customization.userSelection)
    }

    /**
     * Each customization contributes the price of the option at its userSelection index.
     * Customizations without options add nothing.
     */
    fun getCustomizationProductsTotalPrice(finalList: java.util.ArrayList<Customization>): String {
      var price = 0.0
      for (customization in finalList) {
        if (customization.options.isNotEmpty()) {
          // This needs a numeric userSelection within the options range, otherwise toInt() or the
          // index throws.
          price += customization.options[customization.userSelection.toInt()].price
        }
      }
      // Prices are summed in hundredths and divided by 100 before formatting, e.g. 150 + 75 = 225
      // gives 2.25. The first character of the formatted result is then removed, and !! throws if
      // the formatter returns null.
      return ProductPriceHelper.getPriceWithCurrencyFormat(price / 100)!!.removeRange(
        0, 1
      )
    }

    /**
     * The four known labels become "name:Label". Any other value, including null, becomes "type
     * name", for example "null Onions".
     */
    private fun getNLREStringFromResource(
      type: String?,
      productName: String
    ): String {
      return when (type) {
        "Extra" -> {
          "$productName:Extra"
        }
        "Regular" -> {
          "$productName:Regular"
        }
        "None" -> {
          "$productName:None"
        }
        "Light" -> {
          "$productName:Light"
        }
        else -> {
          "$type $productName"
        }
      }
    }

    /**
     * Works like getNLREStringFromResource, but the known labels go through localized string
     * resources with the name filled in, and the first character is title-cased. "0" shares the
     * "None" branch because the untyped path passes a raw count here.
     */
    private fun getNLREFormattedStringFromResource(
      resources: Resources,
      type: String?,
      productName: String
    ): String {
      return when (type) {
        "Extra" -> {
          // if type is extra
          resources.getString(R.string.customization_label_extra, productName)
            .replaceFirstChar { it.titlecase() }
        }

        "Regular" -> {
          // if type is regular
          resources.getString(R.string.customization_label_regular, productName)
            .replaceFirstChar { it.titlecase() }
        }
        "0", "None" -> {
          resources.getString(R.string.customization_label_no, productName)
            .replaceFirstChar { it.titlecase() }
        }
        "Light" -> {
          // if type is light
          resources.getString(R.string.customization_label_light, productName)
            .replaceFirstChar { it.titlecase() }
        }
        else -> {
          "$type $productName"
        }
      }

    }

    /**
     * The lists are rebuilt on every call. Their positions are the userSelection indices, so index
     * 2 means "Extra" for NRE but "Regular" for NLRE. There is no entry for TOGGLE or
     * NULL_OR_EMPTY.
     */
    fun getCustomizationTypeMap(): LinkedHashMap<CustomizationType, java.util.ArrayList<String>> {
      var nreList = arrayListOf("None", "Regular", "Extra");
      var nlrList = arrayListOf("None", "Light", "Extra");
      var nlreList = arrayListOf("None", "Light", "Regular", "Extra");
      return linkedMapOf<CustomizationType, ArrayList<String>>().apply {
        put(CustomizationType.NRE, nreList)
        put(CustomizationType.NLR, nlrList)
        put(CustomizationType.NLRE, nlreList)
      }
    }

    /**
     * Gathers the selected entries under three fixed keys of the shared static map, in this order:
     * change_what_included, then CUSTOMIZE_SPECIAL_REQUEST, then add_it_on. It returns an empty
     * list when the map is empty. Unlike getProductSelectedCustomizationList, it does not check
     * userSelection.
     */
    fun getCustomizationSelectionList(): java.util.ArrayList<Customization> {
      if (BaseOrderPDPFragment.customizationMap != null && BaseOrderPDPFragment.customizationMap.isNotEmpty()) {
        val valuesList = ArrayList<Customization>()
        if (BaseOrderPDPFragment.customizationMap
            .containsKey("change_what_included")
        ) {
          if (BaseOrderPDPFragment.customizationMap["change_what_included"]?.isNotEmpty()!!) {
            val list =
              (BaseOrderPDPFragment.customizationMap["change_what_included"])?.filter { it.isCustomizationSelected }
            if (!list.isNullOrEmpty()) {
              valuesList.addAll(list)
            }
          }
        }
        if (BaseOrderPDPFragment.customizationMap
            .containsKey("CUSTOMIZE_SPECIAL_REQUEST")
        ) {
          if (BaseOrderPDPFragment.customizationMap["CUSTOMIZE_SPECIAL_REQUEST"]?.isNotEmpty()!!) {
            val list =
              BaseOrderPDPFragment.customizationMap["CUSTOMIZE_SPECIAL_REQUEST"]?.filter { it.isCustomizationSelected }
            if (!list.isNullOrEmpty()) {
              valuesList.addAll(list)
            }
          }
        }
        if (BaseOrderPDPFragment.customizationMap
            .containsKey("add_it_on")
        ) {
          if (BaseOrderPDPFragment.customizationMap["add_it_on"]?.isNotEmpty()!!) {
            val list =
              BaseOrderPDPFragment.customizationMap["add_it_on"]?.filter { it.isCustomizationSelected }
            if (!list.isNullOrEmpty()) {
              valuesList.addAll(list)
            }
          }
        }
        return valuesList
      }
      return ArrayList<Customization>()
    }



      /**
       * When the catalog has no outage codes, it returns the same input list without touching any
       * flags. Otherwise it sets isInOutage on every item, which changes the caller's objects, and
       * returns a new list with outage items last. Each group keeps its relative order, so [A, B*,
       * C] becomes [A, C, B*].
       */
      fun sortListForOutageIngredients(data: java.util.ArrayList<Customization>):java.util.ArrayList<Customization> {
        val sortedList = java.util.ArrayList<Customization>()
        val outageIngredients = java.util.ArrayList<Customization>()
        // A missing restaurant or catalog yields null here, which is handled the same as having no
        // outages.
        val outageProducts = RestaurantRepo.getRestaurant()?.getCatalog()?.getOutageProductCodes()
        if (outageProducts == null || outageProducts.isEmpty()) {
          return data
        }
        // ingredients in outage are moved to the end of the list
        for (ingredient in data) {
          // An item counts as in outage when its id appears among the catalog's outage product
          // codes.
          if (outageProducts.contains(ingredient.id)) {
            ingredient.isInOutage = true
            outageIngredients.add(ingredient)
          } else {
            ingredient.isInOutage = false
            sortedList.add(ingredient)
          }
        }
        if (!outageIngredients.isEmpty()) {
          sortedList.addAll(outageIngredients)
        }
        return sortedList
      }
    }
}

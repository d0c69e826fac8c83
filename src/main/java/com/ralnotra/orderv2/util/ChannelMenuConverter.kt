/*
 * Turns a channel menu JSON response into the UI menu model: categories with subcategories and
 * products, each product with its options and a product lookup holding base price and energy,
 * customizations and choices, plus per-product conditional menu modifications. The constructor
 * parses the response once and keeps the channel tree, the localized string table and the lookup
 * map for the preferred language, and the builder methods read that shared state. The public
 * methods walk channels, then menus, then groups, then items. Names come from an entry's lookup
 * array, whose first element indexes the string table. Product lookups recurse through choice
 * menus, whose options are again resolved as product lookups.
 */
package com.ralnotra.orderv2.util

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.orderv2.ui.model.Base
import com.ralnotra.orderv2.ui.model.Choice
import com.ralnotra.orderv2.ui.model.ChoiceMenuLookup
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationOption
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.ProductLookup
import com.ralnotra.orderv2.ui.model.ProductOption
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.model.AdditionalData
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import com.ralnotra.orderv2.util.model.FrozenBeef
import com.ralnotra.orderv2.util.model.ReplacementItemOption
import com.ralnotra.orderv2.util.model.SugarLevy
import com.ralnotra.orderv2.util.model.WrapOfTheDay
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Holds the parsed menu for one response and builds model objects from it on request; nothing it
 * holds is changed after construction.
 */
@Instrumented()
class ChannelMenuConverter(channelMenuResponse: String) {

    /**
     * The whole response is parsed once here, so every later call works on this tree and not on
     * the raw string.
     */
    private val channelMenuCompleteJson : JsonObject = McDUtils.getGson().fromJson(channelMenuResponse, JsonObject::class.java)
    private val channelMenuJson : JsonObject = channelMenuCompleteJson.getAsJsonObject("channelMenus")
    /**
     * The language key is read when the object is built, so a later change of preferred language
     * does not reach this instance. The strings array is the table that numeric indexes in lookup
     * arrays point into.
     */
    private var stringsArrayRaw : JsonArray = channelMenuJson.getAsJsonObject("localizations").getAsJsonObject(AppCoreUtilsExtended.getPreferredLanguage()).getAsJsonArray("strings")
    /**
     * Kept as a plain list so a lookup index such as 5 resolves to the sixth localized string.
     */
    private var listOfStrings : List<String> = McDUtils.getGson().fromJson(stringsArrayRaw, Array<String>::class.java).toList()
    /**
     * Maps an entity ID to a small array. Element 0 is an index into the string table, and
     * elements 1 to 4 hold other names or literal text, depending on the caller.
     */
    private var lookupArrayRaw : JsonObject = channelMenuJson.getAsJsonObject("localizations").getAsJsonObject(AppCoreUtilsExtended.getPreferredLanguage()).getAsJsonObject("lookup")

    /**
     * Builds a choice menu for the given key from the channel's choiceMenuLookup, or returns null
     * when the key is absent or the entry has no ID.
     */
    private fun getChoiceMenuLookupData(channelId : String, productId: String) : ChoiceMenuLookup? {
        var choiceMenuLookup : ChoiceMenuLookup? = null
        val choiceMenuLookupJson = channelMenuJson.getAsJsonObject("channels").getAsJsonObject(channelId).getAsJsonObject("choiceMenuLookup")

        if(!choiceMenuLookupJson.isJsonNull && choiceMenuLookupJson.has(productId)){
            val choiceMenuLookupObject =  choiceMenuLookupJson.getAsJsonObject(productId)
            if(choiceMenuLookupObject.has("ID")){
                // toString gives the JSON text of the ID, so a numeric ID 42 becomes "42" and can
                // be used as a lookup key.
                val id = choiceMenuLookupObject.get("ID").toString()
                val choiceMenuLookupRaw = lookupArrayRaw.getAsJsonArray(id)
                // With a lookup array such as [7, ...] the name is the eighth localized string.
                // Without a lookup entry the name stays empty.
                val name =  if (choiceMenuLookupRaw != null) listOfStrings[choiceMenuLookupRaw[0].asInt] else ""
                var items : List<ChoiceOption> = emptyList()
                if(choiceMenuLookupObject.has("items") && !choiceMenuLookupObject.get("items").isJsonNull){
                    // Items are numeric IDs. Each ID is turned into a choice option, and
                    // mapNotNull drops those without a lookup entry, so the list can be shorter
                    // than the raw array.
                    items = McDUtils.getGson().fromJson(choiceMenuLookupObject.get("items"),
                            Array<Long>::class.java).mapNotNull {
                        getChoiceOption(channelId, it.toString())
                    }
                }

                choiceMenuLookup = ChoiceMenuLookup(
                        id,
                        name,
                        ArrayList(items)
                )
            }
        }

        return choiceMenuLookup

    }

    /**
     * Resolves one choice option: its name from the string table, its description from element 3
     * of the lookup array, and its nested product data from the channel's productLookup under the
     * same ID. The recursion goes only as deep as the data nests.
     */
    private fun getChoiceOption(channelId : String, choiceId: String): ChoiceOption? {
        var option : ChoiceOption? = null

        val choicesLookupRaw = lookupArrayRaw.getAsJsonArray(choiceId)
        if(choicesLookupRaw != null){

            val choiceOptionName = listOfStrings[choicesLookupRaw[0].asInt]
            val choiceOptionDescription =  if(choicesLookupRaw[3].isJsonNull) "" else choicesLookupRaw[3].asString
            val productLookupData = getProductLookUpData(channelId, choiceId)
            // Every option is created with an amount of zero.
            val amount = 0

            option =  ChoiceOption(
                    choiceId,
                    choiceOptionName,
                    choiceOptionDescription,
                    amount,
                    productLookupData
            )
        }

        return option
    }

    /**
     * Reads a choice reference. A missing or null ID yields an empty id, which
     * getProductLookUpData uses to skip the choice menu lookup. adjust and defaults default to
     * empty lists.
     */
    private fun getChoices(choice: JsonObject): Choice {
        val id = if(choice.has("ID") && !choice.get("ID").isJsonNull) choice.get("ID").asString else ""

        var adjust : List<String> = emptyList()
        if(choice.has("adjust")) {
            adjust = McDUtils.getGson().fromJson(choice.get("adjust"), Array<String>::class.java).toList()
        }
        var defaults : List<Long> = emptyList()
        // The defaults array is decoded only when its first element is not JSON null.
        if(choice.has("defaults") && !choice.get("defaults").asJsonArray[0].isJsonNull){
            defaults = McDUtils.getGson().fromJson(choice.get("defaults"), Array<Long>::class.java).toList()
        }

        return Choice(id,
                "",
                adjust,
                defaults

        )
    }

    /**
     * Builds a customization from its ID, its lookup name and description, its type and default,
     * and its priced options.
     */
    private fun getCustomization(customization : JsonObject) : Customization {

        val id = customization.get("ID").asString
        val customizationLookupRaw = lookupArrayRaw.getAsJsonArray(id)
        var name = ""
        var description = ""

        if (customizationLookupRaw != null){
            name = listOfStrings[customizationLookupRaw[0].asInt]
            description = if(customizationLookupRaw[3].isJsonNull) "" else customizationLookupRaw[3].asString

        }

        var type = CustomizationType.NULL_OR_EMPTY

        if(customization.has("type")){
            val typeRaw = customization.get("type").asString
            if(!typeRaw.isNullOrEmpty()){
                // Only these five type strings are recognised. Any other value, and an empty or
                // missing type, leave NULL_OR_EMPTY.
                type = when (typeRaw) {
                    "TOGGLE" -> CustomizationType.TOGGLE
                    "NLR" -> CustomizationType.NLR
                    "NRE" -> CustomizationType.NRE
                    "NLRE" -> CustomizationType.NLRE
                    "FIXED" -> CustomizationType.FIXED
                    else -> type
                }
            }
        }

        val defaultRaw = if(customization.has("default")) customization.get("default").asString else ""

        val optionsRaw = customization.getAsJsonArray("options")

        val options = ArrayList<CustomizationOption>()
        // Null entries in options are skipped. Each remaining option is tagged with this
        // customization's ID, because getCustomizationOption does not know it.
        optionsRaw.forEach {option ->
            if(!option.isJsonNull){
                options.add(getCustomizationOption(option.asJsonArray).apply { customizationId = id })
            }
        }

        return Customization(
            id,
            "",
            name,
            description,
            type,
            defaultRaw,
            "",
            false,
            false,
            options
        )
    }

    /**
     * Reads a positional pair of price and energy. For example, [0.5, 120] gives price 0.5 and
     * energy 120, [0.5] gives energy 0.0, and an empty array gives both as 0.0.
     */
    private fun getCustomizationOption(customizationOption: JsonArray) : CustomizationOption {

        var price = "0.0".toDouble()
        var energy = "0.0".toDouble()

        if(!customizationOption.isJsonNull && customizationOption.size() > 0) {
            price = customizationOption[0].asDouble
            if (customizationOption.size() > 1) {
                energy = customizationOption[1].asDouble
            }
        }
        return  CustomizationOption("", price, energy)
    }

    /**
     * Finds the first object whose ID, in JSON text form, equals id. The non-null assertion throws
     * if no element matches.
     */
    private fun getJsonObjectFromId(id: String, listObject: JsonArray): JsonObject {
        return listObject.find {
            it.asJsonObject.get("ID").toString() == id
        }!!.asJsonObject
    }

    private fun getMenuList(channel: String): JsonArray {
        return channelMenuJson.getAsJsonObject("channels").getAsJsonObject(channel).getAsJsonArray("menus")
    }

    /**
     * Builds the product lookup for an ID from the channel's productLookup, or returns null when
     * the ID is not there. Customizations and choices are tagged with the product ID, and each
     * choice with a non-empty id also adds its choice menu.
     */
    private fun getProductLookUpData(channelId : String, productId: String) : ProductLookup? {

        val customizations : ArrayList<Customization> = arrayListOf()
        val choices : ArrayList<Choice>  = arrayListOf()
        var productLookup : ProductLookup? = null
        val productLookupRaw = channelMenuJson.getAsJsonObject("channels")
                .getAsJsonObject(channelId).getAsJsonObject("productLookup")

        if(!productLookupRaw.isJsonNull && productLookupRaw.has(productId)) {

            val productLookupJson = productLookupRaw.getAsJsonObject(productId)
            // The ID and type are taken as JSON text, and the type text is what gets passed to
            // ProductTypeEnum.getValueFromString.
            val id = productLookupJson.get("ID").toString()
            val type = productLookupJson.get("type").toString()
            val enumType = ProductTypeEnum.getValueFromString(type)
            lateinit var base : Base

            if(productLookupJson.has("base") && (!productLookupJson.getAsJsonArray("base").isJsonNull || productLookupJson.getAsJsonArray("base") != null)){

                val baseRaw = productLookupJson.getAsJsonArray("base")

                var basePrice = "0.0".toDouble()
                var baseEnergy = "0.0".toDouble()

                // The base is a pair of price and energy. For example, [2.49, 540] gives price
                // 2.49 and energy 540, and missing positions stay 0.0.
                if(!baseRaw.isJsonNull && baseRaw.size() > 0) {
                    basePrice = baseRaw[0].asDouble
                    if (baseRaw.size() > 1) {
                        baseEnergy = baseRaw[1].asDouble
                    }
                }
                base = Base(
                        id,
                        basePrice,
                        baseEnergy
                )

            }
            if(productLookupJson.has("customizations") && !productLookupJson.isJsonNull && !productLookupJson.get("customizations").isJsonNull) {

                productLookupJson.getAsJsonArray("customizations").forEach {
                    val customization = getCustomization(it.asJsonObject)
                    customization.productId = id
                    customizations.add(customization)
                }

            }

            val choiceMenuLookup = ArrayList<ChoiceMenuLookup>()
            if(productLookupJson.has("choices") && !productLookupJson.isJsonNull && !productLookupJson.get("choices").isJsonNull) {

                productLookupJson.getAsJsonArray("choices").forEach {
                    val choice = getChoices(it.asJsonObject)

                    // Only choices with an ID are looked up in choiceMenuLookup. Lookups that
                    // return null are left out, but the choice itself is still added below.
                    if(choice.id.isNotEmpty()){
                        val choiceMenu = getChoiceMenuLookupData(channelId, choice.id)
                        if(choiceMenu != null){
                            choiceMenuLookup.add(choiceMenu)
                        }
                    }

                    choice.productId = id
                    choices.add(choice)
                }

            }


            productLookup = ProductLookup(
                id,
                enumType,
                base,
                customizations,
                choices,
                choiceMenuLookup
            )
        }
        return productLookup
    }

    /**
     * Converts each size or variant entry of a product into a ProductOption. Indexes 0 to 2 of its
     * lookup array point into the string table, while index 4 holds the size text directly.
     */
    private fun getProductOption(optionsArray : JsonArray) : ArrayList<ProductOption> {
        val options = ArrayList<ProductOption>()

        optionsArray.forEach { productOption ->
            val productOptionAsObject = productOption.asJsonObject
            val productOptionId = productOptionAsObject["ID"].asString
            val productOptionLookUpRaw = lookupArrayRaw.getAsJsonArray(productOptionId)
            var productOptionName = ""
            var productOptionDescription = ""
            var productOptionLongData = ""
            var productOptionShortData = ""

            // Each position is checked for length and JSON null on its own. An array such as [3]
            // therefore still gives a name and leaves the other three fields empty.
            if(productOptionLookUpRaw != null && productOptionLookUpRaw.size() > 0) {
                productOptionName = if(!productOptionLookUpRaw[0].isJsonNull) listOfStrings[productOptionLookUpRaw[0].asInt] else ""
                productOptionDescription = if(productOptionLookUpRaw.size() > 1 && !productOptionLookUpRaw[1].isJsonNull) listOfStrings[productOptionLookUpRaw[1].asInt] else ""
                productOptionLongData = if(productOptionLookUpRaw.size() > 2 && !productOptionLookUpRaw[2].isJsonNull) listOfStrings[productOptionLookUpRaw[2].asInt] else ""
                productOptionShortData = if(productOptionLookUpRaw.size() > 4 && !productOptionLookUpRaw[4].isJsonNull) productOptionLookUpRaw[4].asString else ""
            }


            // preselect, price, minEnergy and maxEnergy each fall back to false or 0.0 when
            // absent.
            val preselect = if(productOptionAsObject.has("preselect")) productOptionAsObject["preselect"].asBoolean else false

            var price = "0.0".toDouble()
            if(productOptionAsObject.has("price")){
                price = productOptionAsObject["price"].asDouble
            }

            var minEnergy = "0.0".toDouble()

            if(productOptionAsObject.has("minEnergy")){
                minEnergy = productOptionAsObject["minEnergy"].asDouble
            }
            var maxEnergy = "0.0".toDouble()

            if(productOptionAsObject.has("maxEnergy")){
                maxEnergy = productOptionAsObject["maxEnergy"].asDouble
            }

            // Every option is created with isForScaling false.
            options.add(
                ProductOption(
                    id = productOptionId,
                    name = productOptionName,
                    shortName = productOptionDescription,
                    longName = productOptionLongData,
                    size = productOptionShortData,
                    preSelect = preselect,
                    price = price,
                    minEnergy = minEnergy,
                    maxEnergy = maxEnergy,
                    isForScaling = false
                )
            )
        }
        return options
    }

    /**
     * Maps the four known product type strings to the enum. Any other value gives null, which
     * leaves the product type unset.
     */
    private fun getProductType(productType: String): ProductTypeEnum? {
        return when (productType) {
            "ITEM_SIZES" -> ProductTypeEnum.ITEM_SIZES
            "ITEM" -> ProductTypeEnum.ITEM
            "MEALS" -> ProductTypeEnum.MEALS
            "ITEM_AND_MEALS" -> ProductTypeEnum.ITEM_AND_MEALS
            else -> null
        }
    }

    /**
     * Assembles a product from a menu item: its name and description from the lookup, its type,
     * its options and its nested product lookup, which is null if the channel has none for this
     * ID.
     */
    private fun getProductWithProductLookup(channelId : String, productJson: JsonObject): Product {
        val itemId = productJson["ID"].asString
        val itemLookup = lookupArrayRaw.getAsJsonArray(itemId)
        var itemName = ""
        var itemDescription = ""

        if (itemLookup != null) {
            itemName = listOfStrings[itemLookup[0].asInt]
            itemDescription =  if(itemLookup[3].isJsonNull) "" else itemLookup[3].asString
        }

        var productType: ProductTypeEnum? = null

        if(productJson.has("type")) {
            val type = productJson["type"].asString
            productType = getProductType(type)
        }

        val productOptionsList = productJson.getAsJsonArray("options")
        val productOptions = getProductOption(productOptionsList)

        val productLookUpData = getProductLookUpData(channelId, itemId)

        // The product is created with an empty second field, false and a quantity-like value of 1.
        return Product(
            itemId,
            "",
            itemName,
            itemDescription,
            productType,
            productOptions,
            productLookUpData,
            false,
            1
        )
    }

    /**
     * Each entry in the group's items array becomes one Product, and the original order is kept.
     */
    private fun getProductsFromSubcategory(channel: String, subcategoryJson: JsonObject): ArrayList<Product> {

        val itemsList = subcategoryJson.getAsJsonArray("items")

        val productsList = arrayListOf<Product>()
        itemsList.forEach {
            val product = getProductWithProductLookup(channel, it.asJsonObject)
            productsList.add(product)
        }
        return productsList
    }

    /**
     * Locates the category inside the menu and turns each of its child groups into a MenuCategory.
     * Each child gets its name from getCategoryInfo and its products from its own items.
     */
    private fun getSubcategoriesCompleteInfoForCategory(channel: String, menuId: String, categoryId: String): ArrayList<MenuCategory> {

        val menuList = getMenuList(channel)
        val jsonObject = getJsonObjectFromId(menuId, menuList)
        val jsonArray = jsonObject.getAsJsonArray("groups")

        val categoryJson = getJsonObjectFromId(categoryId, jsonArray)
        val subcategoriesList = categoryJson.getAsJsonArray("groups")
        val subcategoriesArray = arrayListOf<MenuCategory>()

        subcategoriesList.forEach {
            val subcategoryJson = it.asJsonObject
            // The child ID is taken as JSON text, so a numeric ID 12 is looked up as "12".
            val id = subcategoryJson["ID"].toString()
            val categoryInfo = getCategoryInfo(id)
            categoryInfo.products = getProductsFromSubcategory(channel, subcategoryJson)
            subcategoriesArray.add(categoryInfo)
        }

        return subcategoriesArray
    }

    /**
     * Public entry point that returns a category with both its subcategories and the products
     * listed directly in its own items. The menu is located here and again inside
     * getSubcategoriesCompleteInfoForCategory.
     */
    fun getCategoryCompleteInfo(channelId: String, menuId : String, categoryId: String): MenuCategory {

        val menuList = getMenuList(channelId)
        val jsonObject = getJsonObjectFromId(menuId, menuList)
        val jsonArray = jsonObject.getAsJsonArray("groups")

        // The category is matched by its ID's string value, and the non-null assertion throws when
        // the menu has no such group.
        val categoryJson = jsonArray.find {
            it.asJsonObject.get("ID").asString == categoryId
        }!!.asJsonObject

        val categoryLookupRaw = lookupArrayRaw.getAsJsonArray(categoryId)
        var categoryDescription = ""
        // Lookup arrays carry the name as an index into the string table and the description as
        // literal text at position 3.
        val categoryNameIndex = categoryLookupRaw[0].asInt
        if(!categoryLookupRaw[3].isJsonNull){
            categoryDescription = categoryLookupRaw[3].asString
        }

        val subCategoryList = getSubcategoriesCompleteInfoForCategory(channelId,menuId,categoryId)
        val products = getProductsFromSubcategory(channelId, categoryJson)

        return MenuCategory(

                categoryId,
                listOfStrings[categoryNameIndex],
                categoryDescription,
                subCategoryList,
                products
        )

    }

    /**
     * Builds a category holding only its ID, name and description, with empty subcategory and
     * product lists. Callers fill those lists in later, as getSubcategoriesCompleteInfoForCategory
     * does with products.
     */
    fun getCategoryInfo(id: String): MenuCategory {
        val categoryLookupRaw = lookupArrayRaw.getAsJsonArray(id)
        val categoryNameIndex = categoryLookupRaw.get(0).asInt
        val categoryDescription = if (categoryLookupRaw.get(3).isJsonNull) "" else categoryLookupRaw.get(3).asString

        return MenuCategory(
                id,
                listOfStrings[categoryNameIndex],
                categoryDescription,
                ArrayList(),
                ArrayList()
        )
    }

    /**
     * Returns one ConditionMenuModification for each product ID key in the channel's
     * conditionalMenuModificationsLookup. Only the first element of each product's array is read.
     */
    fun getConditionalMenuModificationsByChannelId(channel: String) : List<ConditionMenuModification>{
        val condMenuModLookup = channelMenuJson.getAsJsonObject("channels").getAsJsonObject(channel).getAsJsonObject("conditionalMenuModificationsLookup")
        val condMenuModList =  ArrayList<ConditionMenuModification>()

        val productsId = condMenuModLookup.keySet()

        productsId.forEach { pId ->
            val condMenuModArray = condMenuModLookup.getAsJsonArray(pId)
            val condMenuModObject = condMenuModArray.get(0)
            val condMenuModAsObject = condMenuModObject as JsonObject
            val isActive = condMenuModAsObject["isActive"].asString

            var additionalData: AdditionalData?  = null
            if(condMenuModAsObject.has("additionalData")){
                val additionalDataJson = condMenuModAsObject.getAsJsonObject("additionalData")

                var sugarLevy: SugarLevy? = null
                var wrapDay: WrapOfTheDay? = null

                // Because of the else-if, SUGAR_LEVY wins when both it and WRAP_OF_THE_DAY are
                // present. In that case the wrap of the day stays null.
                if(additionalDataJson.has("SUGAR_LEVY")){
                    val sugarLevyObject = additionalDataJson.getAsJsonObject("SUGAR_LEVY")
                    val sugarLevyAmount =  if(sugarLevyObject.has("AMOUNT")) sugarLevyObject.get("AMOUNT").asString else null
                    val sugarLevyDisclaimer =  if(sugarLevyObject.has("DISCLAIMER")) sugarLevyObject.get("DISCLAIMER").asString else null

                    sugarLevy = SugarLevy(sugarLevyAmount, sugarLevyDisclaimer)
                } else if(additionalDataJson.has("WRAP_OF_THE_DAY")){
                    val wrapOfTheDayObject = additionalDataJson.getAsJsonObject("WRAP_OF_THE_DAY")
                    val wrapOfTheDayId = if(wrapOfTheDayObject.has("ID")) wrapOfTheDayObject.get("ID").asString else null

                    wrapDay = WrapOfTheDay( wrapOfTheDayId)
                }

                // Only the presence of the FROZEN_BEEF key is recorded, and its content is
                // ignored.
                val frozenBeefHas = additionalDataJson.has("FROZEN_BEEF")

                val frozenBeefObject = FrozenBeef(frozenBeefHas)

                additionalData = AdditionalData(sugarLevy, wrapDay, frozenBeefObject, null)
            }

            var replacementItemOption: ReplacementItemOption? = null

            if(condMenuModAsObject.has("replacementItemOption")){

                val id : String?
                val price: String?
                val minEnergy: String?
                val maxEnergy: String?

                if(condMenuModAsObject["replacementItemOption"] !is JsonNull ){
                    // Each field of the replacement is read as a string and left null when absent.
                    val replaceItemOption = condMenuModAsObject.getAsJsonObject("replacementItemOption")

                    id =  if(replaceItemOption.has("ID")) replaceItemOption.get("ID").asString else null
                    price =  if(replaceItemOption.has("price")) replaceItemOption.get("price").asString else null
                    minEnergy =  if(replaceItemOption.has("minEnergy")) replaceItemOption.get("minEnergy").asString else null
                    maxEnergy =  if(replaceItemOption.has("maxEnergy")) replaceItemOption.get("maxEnergy").asString else null
                } else {
                    id = null
                    price = null
                    minEnergy =null
                    maxEnergy =null

                }
                // The strings are converted to whole numbers. For example, a price of "250" gives
                // 250, and a missing price gives 0.
                val priceValue = price?.toLong()?:0L
                val minEnergyValue = minEnergy?.toLong()?:0L
                val maxEnergyValue = maxEnergy?.toLong()?:0L

                replacementItemOption = ReplacementItemOption(id, priceValue, minEnergyValue, maxEnergyValue)
            }

            condMenuModList.add(ConditionMenuModification(pId, isActive, additionalData!!, replacementItemOption))
        }

        return condMenuModList
    }
    companion object {

    }
}

package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * id is null and products is empty; the nuggets are supplied only through defaults. The
 * sauce choice is attached to the nuggets product itself, through product 60's
 * choiceGroup, rather than to the meal or to this group's choiceGroups. Anything walking
 * the meal tree therefore has to descend into default products to find it. The sauce group, id
 * 10000005, lists eleven products, all with priceInCents 0. Swapping one sauce for another changes
 * only energy, never price. "No Sauce", id 9071, is an ordinary product with zero price and zero
 * energy, so an empty sauce selection is expressed by choosing it. Energy values differ between
 * sauces: 188280 for product 900, 20920 for both salsas, and 460240 for product 922. The nuggets
 * themselves are priced at 200 cents with 1046000 energy, and group "M" is set on both this
 * group's localization and the default product's.
 */
val nuggetChoiceGroup = RichChoiceGroup(
    id = null,
    localization =RichLocalization(
        name = "6 Piece McNuggets",
        genericName = "McNuggets Only",
        sizeName = "6 Piece McNuggets",
        image = "MO_202006_0060_6McNuggets_Broken.jpg",
        sizeSymbol = "M"
    ),
    adjust = listOf("p[0]-b[0]"),
    defaults = listOf(
        RichProduct(
            id = 60L,
            localization = RichLocalization(
                name = "6 Piece McNuggets",
                genericName = "McNuggets Only",
                sizeName = "6 Piece McNuggets",
                image = "MO_202006_0060_6McNuggets_Broken.jpg",
                sizeSymbol = "M"
            ),
            priceEnergyPair = PriceEnergyPair(price = 200, energy = 1046000),
            optionType = OptionType.Item,
            customizations = listOf(

            ),
            choiceGroup = listOf(
                RichChoiceGroup(
                    id = 10000005L,
                    localization = RichLocalization(
                        name = "Select Sauce",
                        genericName = "Select Sauce",
                        sizeName = "Select Sauce",
                        image = "MO_202010_10000005_SelectChoice_Sauce.jpg",
                        sizeSymbol = ""
                    ),
                    adjust = listOf(
                        "((true)?(p[0] - b[0]):(((0 > b[0])?0:b[0]) + (p[0] - b[0]))) - 0"
                    ),
                    defaults = listOf(

                    ),
                    products = listOf(
                        RichProduct(
                            id = 900L,
                            localization = RichLocalization(
                                name = "Tangy BBQ Dipping Sauce",
                                genericName = "Tangy BBQ Dipping Sauce",
                                sizeName = "Tangy BBQ Dipping Sauce",
                                image = "MO_Ingredient_Condiment_20170622_00408-144__0900_TangyBBQ.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 188280
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 901L,
                            localization = RichLocalization(
                                name = "Sweet N Sour Dipping Sauce",
                                genericName = "Sweet N Sour Dipping Sauce",
                                sizeName = "Sweet N Sour Dipping Sauce",
                                image = "MO_Ingredient_Condiment_20170622_00409-120__0901_SweetNSour.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 209200
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 902L,
                            localization = RichLocalization(
                                name = "Honey Packet",
                                genericName = "Honey Packet",
                                sizeName = "Honey Packet",
                                image = "MO_Ingredient_Condiment_20170622_00411-012__0902_Honey.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 209200
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 903L,
                            localization = RichLocalization(
                                name = "Hot Mustard Dipping Sauce",
                                genericName = "Hot Mustard Dipping Sauce",
                                sizeName = "Hot Mustard Dipping Sauce",
                                image = "MO_Ingredient_Condiment_20170622_10425-006__0903_HotMustard.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 209200
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 922L,
                            localization = RichLocalization(
                                name = "Creamy Ranch Sauce",
                                genericName = "Creamy Ranch Sauce",
                                sizeName = "Creamy Ranch Sauce",
                                image = "MO_Ingredient_Condiment_20170622_02861-036__0922_CreamyRanch.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 460240
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 990L,
                            localization = RichLocalization(
                                name = "Hot Picante Salsa",
                                genericName = "Hot Picante Salsa",
                                sizeName = "Hot Picante Salsa",
                                image = "MO_Ingredient_SV_201909_03399-015__0990_HotPicante_500op.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 20920
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 991L,
                            localization = RichLocalization(
                                name = "Mild Picante Salsa",
                                genericName = "Mild Picante Salsa",
                                sizeName = "Mild Picante Salsa",
                                image = "MO_Ingredient_SV_202009_02816-015__0991_MildPicante_500op.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 20920
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9070L,
                            localization = RichLocalization(
                                name = "Ketchup Packet",
                                genericName = "Ketchup Packet",
                                sizeName = "Ketchup Packet",
                                image = "MO_Ingredient_Condiment_20170622_02679-243__0912_Ketchup.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 41840
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9071L,
                            localization = RichLocalization(
                                name = "No Sauce",
                                genericName = "No Sauce",
                                sizeName = "No Sauce",
                                image = "MO_NO_SAUCE.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(price = 0, energy = 0),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9088L,
                            localization = RichLocalization(
                                name = "Tangy Honey Mustard",
                                genericName = "Tangy Honey Mustard",
                                sizeName = "Tangy Honey Mustard",
                                image = "MO_201712_9088__08731-024_HoneyMustard_SV_500op.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 251040
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9089L,
                            localization = RichLocalization(
                                name = "Spicy Buffalo",
                                genericName = "Spicy Buffalo",
                                sizeName = "Spicy Buffalo",
                                image = "MO_Ingredient_Condiment_20170622_07812-045__9089_ SpiceyBuffalo.jpg",
                                sizeSymbol = ""
                            ),
                            priceEnergyPair = PriceEnergyPair(
                                price = 0,
                                energy = 125520
                            ),
                            optionType = OptionType.Item,
                            customizations = listOf(

                            ),
                            choiceGroup = listOf(

                            )
                        )
                    ),
                    subChoiceGroup = listOf(

                    )
                )
            )
        )
    ),
    products = listOf(

    ),
    subChoiceGroup = listOf(

    )
)

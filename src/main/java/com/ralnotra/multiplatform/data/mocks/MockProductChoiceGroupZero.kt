package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * id is null and products is empty; the nuggets are supplied only through customDefaults. The
 * sauce choice is attached to the nuggets product itself, through product 60's
 * productChoiceGroups, rather than to the meal or to this group's choiceGroups. Anything walking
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
        englishName = "McNuggets Only",
        kioskName = "6 Piece McNuggets",
        imageUrl = "MO_202006_0060_6McNuggets_Broken.jpg",
        group = "M"
    ),
    minChoice = listOf("p[0]-b[0]"),
    customDefaults = listOf(
        RichProduct(
            id = 60L,
            localization = RichLocalization(
                name = "6 Piece McNuggets",
                englishName = "McNuggets Only",
                kioskName = "6 Piece McNuggets",
                imageUrl = "MO_202006_0060_6McNuggets_Broken.jpg",
                group = "M"
            ),
            price = PriceEnergyPair(priceInCents = 200, energyValueInMicroJoules = 1046000),
            `type` = OptionType.Item,
            availableCustomizations = listOf(

            ),
            productChoiceGroups = listOf(
                RichChoiceGroup(
                    id = 10000005L,
                    localization = RichLocalization(
                        name = "Select Sauce",
                        englishName = "Select Sauce",
                        kioskName = "Select Sauce",
                        imageUrl = "MO_202010_10000005_SelectChoice_Sauce.jpg",
                        group = ""
                    ),
                    minChoice = listOf(
                        "(true)?(p[0] - b[0]):(((0 > b[0])?0:b[0]) + (p[0] - b[0]))) - 0"
                    ),
                    customDefaults = listOf(

                    ),
                    products = listOf(
                        RichProduct(
                            id = 900L,
                            localization = RichLocalization(
                                name = "Tangy BBQ Dipping Sauce",
                                englishName = "Tangy BBQ Dipping Sauce",
                                kioskName = "Tangy BBQ Dipping Sauce",
                                imageUrl = "MO_Ingredient_Condiment_20170622_00408-144__0900_TangyBBQ.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 188280
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 901L,
                            localization = RichLocalization(
                                name = "Sweet N Sour Dipping Sauce",
                                englishName = "Sweet N Sour Dipping Sauce",
                                kioskName = "Sweet N Sour Dipping Sauce",
                                imageUrl = "MO_Ingredient_Condiment_20170622_00409-120__0901_SweetNSour.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 209200
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 902L,
                            localization = RichLocalization(
                                name = "Honey Packet",
                                englishName = "Honey Packet",
                                kioskName = "Honey Packet",
                                imageUrl = "MO_Ingredient_Condiment_20170622_00411-012__0902_Honey.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 209200
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 903L,
                            localization = RichLocalization(
                                name = "Hot Mustard Dipping Sauce",
                                englishName = "Hot Mustard Dipping Sauce",
                                kioskName = "Hot Mustard Dipping Sauce",
                                imageUrl = "MO_Ingredient_Condiment_20170622_10425-006__0903_HotMustard.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 209200
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 922L,
                            localization = RichLocalization(
                                name = "Creamy Ranch Sauce",
                                englishName = "Creamy Ranch Sauce",
                                kioskName = "Creamy Ranch Sauce",
                                imageUrl = "MO_Ingredient_Condiment_20170622_02861-036__0922_CreamyRanch.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 460240
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 990L,
                            localization = RichLocalization(
                                name = "Hot Picante Salsa",
                                englishName = "Hot Picante Salsa",
                                kioskName = "Hot Picante Salsa",
                                imageUrl = "MO_Ingredient_SV_201909_03399-015__0990_HotPicante_500op.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 20920
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 991L,
                            localization = RichLocalization(
                                name = "Mild Picante Salsa",
                                englishName = "Mild Picante Salsa",
                                kioskName = "Mild Picante Salsa",
                                imageUrl = "MO_Ingredient_SV_202009_02816-015__0991_MildPicante_500op.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 20920
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9070L,
                            localization = RichLocalization(
                                name = "Ketchup Packet",
                                englishName = "Ketchup Packet",
                                kioskName = "Ketchup Packet",
                                imageUrl = "MO_Ingredient_Condiment_20170622_02679-243__0912_Ketchup.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 41840
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9071L,
                            localization = RichLocalization(
                                name = "No Sauce",
                                englishName = "No Sauce",
                                kioskName = "No Sauce",
                                imageUrl = "MO_NO_SAUCE.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(priceInCents = 0, energyValueInMicroJoules = 0),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9088L,
                            localization = RichLocalization(
                                name = "Tangy Honey Mustard",
                                englishName = "Tangy Honey Mustard",
                                kioskName = "Tangy Honey Mustard",
                                imageUrl = "MO_201712_9088__08731-024_HoneyMustard_SV_500op.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 251040
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        ),
                        RichProduct(
                            id = 9089L,
                            localization = RichLocalization(
                                name = "Spicy Buffalo",
                                englishName = "Spicy Buffalo",
                                kioskName = "Spicy Buffalo",
                                imageUrl = "MO_Ingredient_Condiment_20170622_07812-045__9089_ SpiceyBuffalo.jpg",
                                group = ""
                            ),
                            price = PriceEnergyPair(
                                priceInCents = 0,
                                energyValueInMicroJoules = 125520
                            ),
                            `type` = OptionType.Item,
                            availableCustomizations = listOf(

                            ),
                            productChoiceGroups = listOf(

                            )
                        )
                    ),
                    choiceGroups = listOf(

                    )
                )
            )
        )
    ),
    products = listOf(

    ),
    choiceGroups = listOf(

    )
)

package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.Type

/**
 * Apple Slices is the only direct product. Extra fries are reached through the nested "More" group
 * in choiceGroups, not through a product's choiceGroup. That nested group has an empty
 * adjust list and holds one product, 6431, priced at 0 with its own energy value of 110000. It
 * also carries the Salt customization, id 911, with the same two zero prices and default as in
 * kidsFryChoiceGroup, so a change to Salt has to be made in both places.
 */
val secondSideChoiceGroup = RichChoiceGroup(
    id = 10000098L,
    localization =RichLocalization(
        name = "Choose your second side",
        genericName = "Choose your second side",
        sizeName = "Choose your second side",
        image = "MO_202010_10000098_SelectChoice_HappyMeal_Side.jpg",
        sizeSymbol = ""
    ),
    adjust = listOf("((true)?(p[0] - b[0]):(((0>b[0])?0:b[0])+(p[0]-b[0])))-0"),
    defaults = listOf(

    ),
    products = listOf(
        RichProduct(
            id = 3699L,
            localization = RichLocalization(
                name = "Apple Slices",
                genericName = "Apple Slices",
                sizeName = "Apple Slices",
                image = "MO_202109_2794_AppleSlices_Eternals.jpg",
                sizeSymbol = ""
            ),
            priceEnergyPair = PriceEnergyPair(price = 0, energy = 62760),
            optionType = OptionType.Item,
            customizations = listOf(

            ),
            choiceGroup = listOf(

            )
        )
    ),
    subChoiceGroup = listOf(
        RichChoiceGroup(
            id = 10000467L,
            localization = RichLocalization(
                name = "More",
                genericName = "More",
                sizeName = "More",
                image = "MO_201909_1858_KidsFries.jpg",
                sizeSymbol = ""
            ),
            adjust = listOf(

            ),
            defaults = listOf(

            ),
            products = listOf(
                RichProduct(
                    id = 6431L,
                    localization = RichLocalization(
                        name = "Extra Kids Fry",
                        genericName = "K Fry",
                        sizeName = "Extra Kids Fry",
                        image = "MO_201909_1858_KidsFries.jpg",
                        sizeSymbol = ""
                    ),
                    priceEnergyPair = PriceEnergyPair(price = 0, energy = 110000),
                    optionType = OptionType.Item,
                    customizations = listOf(
                        RichCustomization(
                            id = 911L,
                            name = RichLocalization(
                                name = "Salt",
                                genericName = "L",
                                sizeName = "Salt",
                                image = "salt.png",
                                sizeSymbol = "L"
                            ),
                            type = Type.Quantity,
                            options = listOf(
                                PriceEnergyPair(
                                    price = 0,
                                    energy = 0
                                ),
                                PriceEnergyPair(
                                    price = 0,
                                    energy = 0
                                )
                            ),
                            default = 2000
                        )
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

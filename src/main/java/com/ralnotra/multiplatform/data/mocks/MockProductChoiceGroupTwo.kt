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
 * in choiceGroups, not through a product's productChoiceGroups. That nested group has an empty
 * minChoice list and holds one product, 6431, priced at 0 with its own energy value of 110000. It
 * also carries the Salt customization, id 911, with the same two zero prices and default as in
 * kidsFryChoiceGroup, so a change to Salt has to be made in both places.
 */
val secondSideChoiceGroup = RichChoiceGroup(
    id = 10000098L,
    localization =RichLocalization(
        name = "Choose your second side",
        englishName = "Choose your second side",
        kioskName = "Choose your second side",
        imageUrl = "MO_202010_10000098_SelectChoice_HappyMeal_Side.jpg",
        group = ""
    ),
    minChoice = listOf("(true)?(p[0] - b[0]):(((0>b[0])?0:b[0])+(p[0]-b[0])))-0"),
    customDefaults = listOf(

    ),
    products = listOf(
        RichProduct(
            id = 3699L,
            localization = RichLocalization(
                name = "Apple Slices",
                englishName = "Apple Slices",
                kioskName = "Apple Slices",
                imageUrl = "MO_202109_2794_AppleSlices_Eternals.jpg",
                group = ""
            ),
            price = PriceEnergyPair(priceInCents = 0, energyValueInMicroJoules = 62760),
            `type` = OptionType.Item,
            availableCustomizations = listOf(

            ),
            productChoiceGroups = listOf(

            )
        )
    ),
    choiceGroups = listOf(
        RichChoiceGroup(
            id = 10000467L,
            localization = RichLocalization(
                name = "More",
                englishName = "More",
                kioskName = "More",
                imageUrl = "MO_201909_1858_KidsFries.jpg",
                group = ""
            ),
            minChoice = listOf(

            ),
            customDefaults = listOf(

            ),
            products = listOf(
                RichProduct(
                    id = 6431L,
                    localization = RichLocalization(
                        name = "Extra Kids Fry",
                        englishName = "K Fry",
                        kioskName = "Extra Kids Fry",
                        imageUrl = "MO_201909_1858_KidsFries.jpg",
                        group = ""
                    ),
                    price = PriceEnergyPair(priceInCents = 0, energyValueInMicroJoules = 110000),
                    `type` = OptionType.Item,
                    availableCustomizations = listOf(
                        RichCustomization(
                            id = 911L,
                            localization = RichLocalization(
                                name = "Salt",
                                englishName = "L",
                                kioskName = "Salt",
                                imageUrl = "salt.png",
                                group = "L"
                            ),
                            type = Type.Quantity,
                            numberAllowed = 1,
                            prices = listOf(
                                PriceEnergyPair(
                                    priceInCents = 0,
                                    energyValueInMicroJoules = 0
                                ),
                                PriceEnergyPair(
                                    priceInCents = 0,
                                    energyValueInMicroJoules = 0
                                )
                            ),
                            default = 2000
                        )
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

package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * Since the condition is literally false, minChoice always takes the second branch: max(149, b[0])
 * + (p[0] - b[0]) - 149. With b[0] = 99 and p[0] = 149 this gives 149 + 50 - 149 = 50. With b[0] =
 * 200 and p[0] = 250 it gives 200 + 50 - 149 = 101. The constant 149 equals the water's
 * priceInCents. Nothing is listed in customDefaults.
 */
val drinkChoiceGroup = RichChoiceGroup(
    id = 10000100L,
    localization =RichLocalization(
        name = "Choose your drink",
        englishName = "Choose your drink",
        kioskName = "Choose your drink",
        imageUrl = "MO_202010_10000100_SelectChoice_HappyMeal_Drink.jpg",
        group = ""
    ),
    minChoice = listOf("((false)?(p[0]-b[0]):(((149>b[0])?149:b[0])+(p[0]-b[0])))-149"),
    customDefaults = listOf(

    ),
    products = listOf(
        RichProduct(
            id = 66L,
            localization = RichLocalization(
                name = "Milk",
                englishName = "Milk",
                kioskName = "Milk",
                imageUrl = "MO_202109_0066_MilkJug_Eternals.jpg",
                group = "M"
            ),
            price = PriceEnergyPair(priceInCents = 99, energyValueInMicroJoules = 418400),
            `type` = OptionType.Item,
            availableCustomizations = listOf(

            ),
            productChoiceGroups = listOf(

            )
        ),
        RichProduct(
            id = 5474L,
            localization = RichLocalization(
                name = "Dasani® Bottled Water",
                englishName = "Dasani® Bottled Water",
                kioskName = "Dasani® Bottled Water",
                imageUrl = "MO_202106_5474_DasaniBottledWater.jpg",
                group = ""
            ),
            price = PriceEnergyPair(priceInCents = 149, energyValueInMicroJoules = 0),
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

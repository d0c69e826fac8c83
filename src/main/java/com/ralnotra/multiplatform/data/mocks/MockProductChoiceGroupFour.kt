package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * Since the condition is literally false, adjust always takes the second branch: max(149, b[0])
 * + (p[0] - b[0]) - 149. With b[0] = 99 and p[0] = 149 this gives 149 + 50 - 149 = 50. With b[0] =
 * 200 and p[0] = 250 it gives 200 + 50 - 149 = 101. The constant 149 equals the water's
 * priceInCents. Nothing is listed in defaults.
 */
val drinkChoiceGroup = RichChoiceGroup(
    id = 10000100L,
    localization =RichLocalization(
        name = "Choose your drink",
        genericName = "Choose your drink",
        sizeName = "Choose your drink",
        image = "MO_202010_10000100_SelectChoice_HappyMeal_Drink.jpg",
        sizeSymbol = ""
    ),
    adjust = listOf("((false)?(p[0]-b[0]):(((149>b[0])?149:b[0])+(p[0]-b[0])))-149"),
    defaults = listOf(

    ),
    products = listOf(
        RichProduct(
            id = 66L,
            localization = RichLocalization(
                name = "Milk",
                genericName = "Milk",
                sizeName = "Milk",
                image = "MO_202109_0066_MilkJug_Eternals.jpg",
                sizeSymbol = "M"
            ),
            priceEnergyPair = PriceEnergyPair(price = 99, energy = 418400),
            optionType = OptionType.Item,
            customizations = listOf(

            ),
            choiceGroup = listOf(

            )
        ),
        RichProduct(
            id = 5474L,
            localization = RichLocalization(
                name = "Dasani® Bottled Water",
                genericName = "Dasani® Bottled Water",
                sizeName = "Dasani® Bottled Water",
                image = "MO_202106_5474_DasaniBottledWater.jpg",
                sizeSymbol = ""
            ),
            priceEnergyPair = PriceEnergyPair(price = 149, energy = 0),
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

package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * Since the condition is literally true, adjust reduces to (p[0] - b[0]) - 0, and the branch
 * that clamps at 0 is never taken. All three products cost 0, so for any choice among them p[0] -
 * b[0] comes from equal prices. "No Thanks" is a real product, id 7094, with an empty imageUrl, so
 * declining is modelled as a selection.
 */
val toyChoiceGroup = RichChoiceGroup(
    id = 10000014L,
    localization = RichLocalization(
        name = "Select Toy",
        genericName = "Select Toy",
        sizeName = "Select Toy",
        image = "MO_202010_10000014_SelectChoice_HappyMeal_Toy.jpg",
        sizeSymbol = ""
    ),
    adjust = listOf(
        "((true)?(p[0] - b[0]):(((0>b[0])?0:b[0])+(p[0]-b[0])))-0"
    ),
    defaults = listOf(

    ),
    products = listOf(
        RichProduct(
            id = 14941L,
            localization = RichLocalization(
                name = "Eternals(Disney)",
                genericName = "Eternals(Disney)",
                sizeName = "Eternals(Disney)",
                image = "MO_202109_14941_HappyMealToy_Eternals.jpg",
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
            id = 5323L,
            localization = RichLocalization(
                name = "Toddler Toy",
                genericName = "Toddler Toy",
                sizeName = "Toddler Toy",
                image = "MO_Under3Toy.jpg",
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
            id = 7094L,
            localization = RichLocalization(
                name = "No Thanks",
                genericName = "No Thanks",
                sizeName = "No Thanks",
                image = "",
                sizeSymbol = ""
            ),
            priceEnergyPair = PriceEnergyPair(price = 0, energy = 0),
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

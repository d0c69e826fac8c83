package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * Since the condition is literally true, minChoice reduces to (p[0] - b[0]) - 0, and the branch
 * that clamps at 0 is never taken. All three products cost 0, so for any choice among them p[0] -
 * b[0] comes from equal prices. "No Thanks" is a real product, id 7094, with an empty imageUrl, so
 * declining is modelled as a selection.
 */
val toyChoiceGroup = RichChoiceGroup(
    id = 10000014L,
    localization = RichLocalization(
        name = "Select Toy",
        englishName = "Select Toy",
        kioskName = "Select Toy",
        imageUrl = "MO_202010_10000014_SelectChoice_HappyMeal_Toy.jpg",
        group = ""
    ),
    minChoice = listOf(
        "((true)?(p[0] - b[0]):(((0>b[0])?0:b[0])+(p[0]-b[0])))-0"
    ),
    customDefaults = listOf(

    ),
    products = listOf(
        RichProduct(
            id = 14941L,
            localization = RichLocalization(
                name = "Eternals(Disney)",
                englishName = "Eternals(Disney)",
                kioskName = "Eternals(Disney)",
                imageUrl = "MO_202109_14941_HappyMealToy_Eternals.jpg",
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
            id = 5323L,
            localization = RichLocalization(
                name = "Toddler Toy",
                englishName = "Toddler Toy",
                kioskName = "Toddler Toy",
                imageUrl = "MO_Under3Toy.jpg",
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
            id = 7094L,
            localization = RichLocalization(
                name = "No Thanks",
                englishName = "No Thanks",
                kioskName = "No Thanks",
                imageUrl = "",
                group = ""
            ),
            price = PriceEnergyPair(priceInCents = 0, energyValueInMicroJoules = 0),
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

package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.Type

/**
 * id is null. The group's only entry sits in customDefaults and products is empty. The fries carry
 * a single Salt customization, id 911, and that same customization appears on the extra fries in
 * secondSideChoiceGroup. minChoice is the plain difference p[0] - b[0], so equal values give 0.
 * Both entries in prices are zero cost and zero energy.
 */
val kidsFryChoiceGroup = RichChoiceGroup(
    id = null,
    localization =RichLocalization(
        name = "Kids Fry",
        englishName = "Kids Fry",
        kioskName = "Kids Fry",
        imageUrl = "MO_201909_1858_KidsFries.jpg",
        group = ""
    ),
    minChoice = listOf("p[0] - b[0]"),
    customDefaults = listOf(
        RichProduct(
            id = 1858L,
            localization = RichLocalization(
                name = "Kids Fry",
                englishName = "Kids Fry",
                kioskName = "Kids Fry",
                imageUrl = "MO_201909_1858_KidsFries.jpg",
                group = ""
            ),
            price = PriceEnergyPair(priceInCents = 59, energyValueInMicroJoules = 460240),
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
                        PriceEnergyPair(priceInCents = 0, energyValueInMicroJoules = 0),
                        PriceEnergyPair(priceInCents = 0, energyValueInMicroJoules = 0)
                    ),
                    default = 2000
                )
            ),
            productChoiceGroups = listOf(

            )
        )
    ),
    products = listOf(

    ),
    choiceGroups = listOf(

    )
)

package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.multiplatform.models.Type

/**
 * id is null. The group's only entry sits in defaults and products is empty. The fries carry
 * a single Salt customization, id 911, and that same customization appears on the extra fries in
 * secondSideChoiceGroup. adjust is the plain difference p[0] - b[0], so equal values give 0.
 * Both entries in prices are zero cost and zero energy.
 */
val kidsFryChoiceGroup = RichChoiceGroup(
    id = null,
    localization =RichLocalization(
        name = "Kids Fry",
        genericName = "Kids Fry",
        sizeName = "Kids Fry",
        image = "MO_201909_1858_KidsFries.jpg",
        sizeSymbol = ""
    ),
    adjust = listOf("p[0] - b[0]"),
    defaults = listOf(
        RichProduct(
            id = 1858L,
            localization = RichLocalization(
                name = "Kids Fry",
                genericName = "Kids Fry",
                sizeName = "Kids Fry",
                image = "MO_201909_1858_KidsFries.jpg",
                sizeSymbol = ""
            ),
            priceEnergyPair = PriceEnergyPair(price = 59, energy = 460240),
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
                        PriceEnergyPair(price = 0, energy = 0),
                        PriceEnergyPair(price = 0, energy = 0)
                    ),
                    default = 2000
                )
            ),
            choiceGroup = listOf(

            )
        )
    ),
    products = listOf(

    ),
    subChoiceGroup = listOf(

    )
)

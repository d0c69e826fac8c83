package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * The meal sets energy to 0 at its own level, so energy only comes from the products inside its
 * choice groups. The five groups appear in the list in this fixed order: nuggets, fries, second
 * side, toy, drink. The meal's 439 cents is set directly and is not the sum of the default
 * products' prices (200 + 59 = 259).
 */
val happyMealProduct = RichProduct(
    id = 7780L,
    localization = RichLocalization(
        name = "6pc Chicken McNuggets Happy Meal",
        englishName = "6pc Chicken McNuggets Happy Meal",
        kioskName = "6pc Chicken McNuggets Happy Meal",
        imageUrl = "MO_202103_7780_6McNuggetsHappyMeal_AppleSlices_WhiteMilkJug_Left.jpg",
        group = ""
    ),
    price = PriceEnergyPair(priceInCents = 439, energyValueInMicroJoules = 0),
    `type` = OptionType.Meal,
    availableCustomizations = listOf(

    ),
    productChoiceGroups = listOf(
        nuggetChoiceGroup,
        kidsFryChoiceGroup,
        secondSideChoiceGroup,
        toyChoiceGroup,
        drinkChoiceGroup
    )
)

/*
 * Builds one meal product from the five choice groups declared alongside it, giving tests a full
 * meal tree: nuggets with a nested sauce group, fries, a second side with a nested extra, a toy
 * and a drink.
 */
package com.ralnotra.multiplatform.data.mocks

import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct

/**
 * Energy on the meal itself is 0; energy is carried only by the products inside the choice groups,
 * which are listed nugget, fry, side, toy, drink.
 */
val happyMealProduct = RichProduct(
    id = 7780L,
    localization = RichLocalization(
        name = "6pc Chicken McNuggets Happy Meal",
        genericName = "6pc Chicken McNuggets Happy Meal",
        sizeName = "6pc Chicken McNuggets Happy Meal",
        image = "MO_202103_7780_6McNuggetsHappyMeal_AppleSlices_WhiteMilkJug_Left.jpg",
        sizeSymbol = ""
    ),
    priceEnergyPair = PriceEnergyPair(price = 439, energy = 0),
    optionType = OptionType.Meal,
    customizations = listOf(

    ),
    choiceGroup = listOf(
        nuggetChoiceGroup,
        kidsFryChoiceGroup,
        secondSideChoiceGroup,
        toyChoiceGroup,
        drinkChoiceGroup
    )
)

/*
 * Checks ProductTransformer, which turns a Product into the cart product held by the basket,
 * including its recipe's nested products. product and item build Product and RecipeItem models
 * with RealmList recipes. The test builds a meal whose ingredient 10 is a choice product with its
 * own ingredients, and checks that this component keeps its own sub-items without taking over the
 * meal's choices.
 */
package com.ralnotra.androidsdk.ordering.internal

import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.Recipe
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A product turned into the cart product that the basket holds, with its recipe's nested products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductTransformerTest {

    /**
     * Passing no choices leaves the recipe's choices null rather than an empty list.
     */
    private fun product(id: Long, type: Product.Type, ingredients: List<RecipeItem>, choices: List<RecipeItem>? = null) =
        Product().apply {
            setId(id)
            setProductType(type)
            setRecipe(Recipe().apply {
                setIngredients(RealmList<RecipeItem>().apply { addAll(ingredients) })
                setChoices(choices?.let { RealmList<RecipeItem>().apply { addAll(it) } })
            })
        }

    private fun item(code: Long, product: Product? = null, defaultSolution: String? = null) = RecipeItem().apply {
        setProductCode(code)
        setProduct(product)
        setDefaultSolution(defaultSolution)
    }

    @Test
    fun aMealsDrinkKeepsItsOwnChoices() {
        val drink = product(10, Product.Type.CHOICE, listOf(item(11), item(12)))
        // Meal 1 has ingredients 2 and 10, where 10 carries the drink and a default solution of
        // "11", plus one meal-level choice, 30.
        val meal = product(1, Product.Type.MEAL, listOf(item(2), item(10, drink, "11")), listOf(item(30)))

        val cartProduct = ProductTransformer(meal).blockingGet()

        // The meal's own choices come through unchanged as [30].
        assertEquals(listOf(30L), cartProduct.choices.map { it.productCode })
        val drinkComponent = cartProduct.components.single { it.productCode == 10L }
        // The drink's ingredients 11 and 12 become the component's components.
        assertEquals(listOf(11L, 12L), drinkComponent.components.map { it.productCode })
        // orEmpty lets the check pass whether the drink's choices are null or an empty list.
        assertEquals(emptyList<Long>(), drinkComponent.choices.orEmpty().map { it.productCode })
    }
}

package com.ralnotra.orderv2.basket.compose

import android.content.Context
import androidx.compose.runtime.Composable

import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.multiplatform.models.LightProductSourceType

/**
 * Renderer for basket content items in the LazyColumn.
 *
 * Items whose [BasketItem.source] is MCDOFFERS get an [OfferCard] and items from
 * MCDPROMOTIONS get a [PromoCard]; every item is then shown with
 * [BasketCompose.BasketItemComponent].
 */
@Composable
fun renderItem(
    item: BasketItem,
    quantityOptions: List<String>,
    calorieFormatter: (Context, BasketItem) -> String,
    customizationFormatter: (Context, Customization, Boolean) -> String,
    choiceFormatter: (Context, Choice, Boolean) -> String,
    onRemove: (BasketItem) -> Unit,
    onEdit: (BasketItem) -> Unit,
    currencyFormatter: (Int) -> String,
    onQuantityChanged: (Context, BasketItem, Int) -> Unit
) {
    // The source is compared with the enum's toString() text, so any other spelling gets no
    // card.
    when (item.source) {
        LightProductSourceType.MCDOFFERS.toString() -> {
            OfferCard(basketItem = item)
        }
        LightProductSourceType.MCDPROMOTIONS.toString() -> {
            PromoCard(basketItem = item)
        }
        else -> {}
    }
    // The item row is always drawn after the optional card.
    BasketCompose.BasketItemComponent(
        basketItem = item,
        showCalorie = false,
        quantityOptions = quantityOptions,
        currencyFormatter = currencyFormatter,
        calorieFormatter = calorieFormatter,
        customizationFormatter = customizationFormatter,
        choiceFormatter = choiceFormatter,
        onRemove = onRemove,
        onEdit = onEdit,
        onQuantityChanged = onQuantityChanged
    )
}

package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.multiplatform.models.LightProductSourceType

/**
 * Renderer for basket content items in the LazyColumn.
 *
 * Items whose [BasketItem.source] is MCDOFFERS get an [OfferCard] and items from
 * MCDPROMOTIONS get a [PromoCard]; every item is then shown with
 * [BasketCompose.BasketItemComponent].
 */
internal class BasketContentItemRenderer(
    private val items: List<BasketItem>,
    private val options: List<Any>,
    private val onEditClick: (BasketItem) -> Unit,
    private val onQuantityChange: (BasketItem, Int) -> Unit,
    private val customizationContent: @Composable ((BasketItem) -> Unit),
    private val quantityContent: @Composable ((BasketItem) -> String),
    private val onItemClick: (BasketItem) -> Unit,
    private val onItemClickWithoutOffer: (BasketItem) -> Unit,
    private val extraContent: @Composable ((BasketItem) -> Unit)
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must lie within items, otherwise this throws.
        val item = items[index]
        // The source is compared with the enum's toString() text, so any other spelling gets no
        // card.
        when (item.source) {
            LightProductSourceType.MCDOFFERS.toString() -> {
                OfferCard(item = item)
            }
            LightProductSourceType.MCDPROMOTIONS.toString() -> {
                PromoCard(item = item)
            }
            else -> {}
        }
        // The item row is always drawn after the optional card. Each click callback is wrapped in
        // remember keyed on it, so one wrapper instance is kept until that callback changes.
        BasketCompose.BasketItemComponent(
            item = item,
            isEditable = false,
            options = options,
            onEditClick = onEditClick,
            onQuantityChange = onQuantityChange,
            customizationContent = customizationContent,
            quantityContent = quantityContent,
            onItemClick = remember(onItemClick) { { basketItem: BasketItem -> onItemClick(basketItem) } },
            onItemClickWithoutOffer = remember(onItemClickWithoutOffer) {
                { basketItem: BasketItem -> onItemClickWithoutOffer(basketItem) }
            },
            extraContent = extraContent
        )
    }
}

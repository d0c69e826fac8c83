/*
 * Renders one basket line item as a Compose card: the title, choices and customizations sit on the
 * left, the price and calories on the right, and the Edit, Remove and quantity controls on a row
 * below. BasketItemComponent is the entry point. It hands the details column to Item, which calls
 * ChoiceComposable and CustomizationText for each nested entry. All text comes from formatter
 * lambdas supplied by the caller, which take the current Context. User actions go back out through
 * callbacks that carry the BasketItem, and no state is kept here. Errors at the item, choice or
 * customization level each add an ErrorMessage row directly above the element they belong to.
 */
package com.ralnotra.orderv2.basket.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.components.composables.McDropdown
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.CustomizationTextColor
import com.ralnotra.components.style.LinkTextColor
import com.ralnotra.components.style.PrimaryTextColor
import com.ralnotra.components.style.SecondaryTextColor
import com.ralnotra.components.style.UnavailableRemoveColor
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.BasketItemError
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.mcdcoreapp.R

/**
 * Holds no fields, so every function draws only from its parameters and LocalContext, and
 * recomposing with a new BasketItem redraws everything from that value.
 */
object BasketCompose {

    @Composable
    fun BasketItemComponent(
        modifier: Modifier = Modifier,
        basketItem: BasketItem,
        showCalorie: Boolean,
        quantityOptions: List<String>,
        currencyFormatter: (Int) -> String,
        calorieFormatter: (Context, BasketItem) -> String,
        customizationFormatter: (Context, Customization, Boolean) -> String,
        choiceFormatter: (Context, Choice, Boolean) -> String,
        onRemove: (BasketItem) -> Unit = {},
        onEdit: (BasketItem) -> Unit = {},
        onQuantityChanged: (Context, BasketItem, Int) -> Unit,
    ) {
        // The Context is read once from the composition and passed to calorieFormatter and into
        // the quantity callback, which both need it to resolve resources.
        val context = LocalContext.current
        Surface(
            modifier = modifier.padding(bottom = 16.dp),
            color = Color.White
        ) {
            // Clicking anywhere on the card body calls onEdit with this item, and the Edit text
            // below calls the same onEdit from its own click handler.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp, 4.dp, 12.dp, 12.dp)
                    .clickable { onEdit.invoke(basketItem) }) {
                // The item-level error shows at the top of the card, before the details row, as a
                // string resource id taken from uiDisplayErrorMessage.
                basketItem.error?.let {
                    ErrorMessage(
                        message = stringResource(id = it.uiDisplayErrorMessage)
                    )
                }

                Row(modifier = Modifier.padding(12.dp)) {
                    Item(
                        basketItem = basketItem,
                        choiceFormatter = choiceFormatter,
                        customizationFormatter = customizationFormatter,
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // For example, with originalAmount 599 and finalAmount 499 both amounts
                        // are formatted and shown side by side. When the amounts are equal, or the
                        // original is lower, only the final price appears.
                        Row {
                            // Struck-through original amount shown next to the price when the item is discounted
                            if (basketItem.originalAmount > basketItem.finalAmount) OriginalAmountText(currencyFormatter.invoke(basketItem.originalAmount))
                            Price(currencyFormatter.invoke(basketItem.finalAmount))
                        }
                        // The calorie line is always drawn, and its wording is left entirely to
                        // calorieFormatter.
                        CalorieText(calorieFormatter.invoke(context, basketItem))
                    }
                }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(start = 12.dp, top = 14.dp, bottom = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Only PRODUCT_NOT_AVAILABLE hides Edit and draws Remove in
                        // UnavailableRemoveColor. Any other error, or none, shows Edit, a 24dp
                        // gap, then Remove. Since the dropdown below needs error == null, an item
                        // with some other error shows Edit and Remove but no quantity control.
                        when (basketItem.error) {
                            BasketItemError.PRODUCT_NOT_AVAILABLE ->
                                RemoveButton(onRemove, basketItem, UnavailableRemoveColor)
                            else -> {
                                EditButton(onEdit, basketItem)
                                Spacer(modifier = Modifier.padding(start = 24.dp))
                                RemoveButton(onRemove, basketItem)
                            }
                        }
                    }
                    // Quantity can only be changed for items without errors
                    if (basketItem.error == null) {
                        QuantityDropdown(quantityOptions, basketItem, onQuantityChanged)
                    }
                }
            }
        }
    }

    /**
     * Draws a formatted amount with a line through it. It is public, and it differs from Price
     * only in the strike-through and in its 8dp bottom padding where Price uses 12dp.
     */
    @Composable
    fun OriginalAmountText(finalAmount: String) {
        McText(
            text = finalAmount,
            modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 8.dp),
            color = PrimaryTextColor,
            fontWeight = FontWeight.Normal,
            maxLines = 2,
            style = TextStyle(textDecoration = TextDecoration.LineThrough),
        )
    }

    /**
     * Shows the already formatted final amount, right-aligned by the enclosing column.
     */
    @Composable
    private fun Price(finalAmount: String) {
        McText(
            text = finalAmount,
            modifier = Modifier.padding(12.dp, 0.dp, 0.dp, 12.dp),
            color = PrimaryTextColor,
            fontWeight = FontWeight.Normal,
            maxLines = 2,
        )
    }

    @Composable
    private fun CalorieText(calorieText: String) {
        McText(
            text = calorieText,
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, bottom = 12.dp),
            color = PrimaryTextColor,
            fontWeight = FontWeight.Normal,
            maxLines = 2,
        )
    }

    /**
     * BasketItemComponent calls this without showCalorie, so the default decides the flag:
     * quantity 1 gives false and quantity 3 gives true. That flag is passed to every choice and
     * customization formatter call inside.
     */
    @Composable
    private fun Item(
        basketItem: BasketItem,
        // Defaults to showing details only when more than one unit is ordered
        showCalorie: Boolean = basketItem.quantity > 1,
        choiceFormatter: (Context, Choice, Boolean) -> String,
        customizationFormatter: (Context, Customization, Boolean) -> String,
    ) {
        val context = LocalContext.current
        Column(modifier = Modifier) {
            McText(
                text = basketItem.itemTitle,
                modifier = Modifier
                    .width(215.dp),
                color = PrimaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
            )
            // Each choice's own error message goes directly above that choice's line, and then the
            // choice's nested customizations follow it.
            if (basketItem.choices.isNotEmpty()) {
                basketItem.choices.forEach { choice ->
                    choice.error?.let {
                        ErrorMessage(
                            message = stringResource(id = it.uiDisplayErrorMessage),
                        )
                    }
                    ChoiceComposable(choice, customizationFormatter, choiceFormatter, showCalorie)
                }
            }
            // The 8dp spacer is added only when there are item-level customizations, so an item
            // without them gets no extra gap under its title or choices.
            if (basketItem.customizations.isNotEmpty()) {
                Spacer(modifier = Modifier.padding(top = 8.dp))
                basketItem.customizations.forEach {
                    it.error?.let { error ->
                        ErrorMessage(
                            message = stringResource(id = error.uiDisplayErrorMessage),
                        )
                    }
                    CustomizationText(
                        text = customizationFormatter.invoke(
                            context,
                            it,
                            showCalorie
                        )
                    )
                }
            }
        }
    }

    /**
     * Underlined link-styled text that forwards the item to onEdit when tapped.
     */
    @Composable
    private fun EditButton(
        onEdit: (BasketItem) -> Unit,
        basketItem: BasketItem,
    ) {
        McText(
            text = stringResource(id = R.string.edit),
            modifier = Modifier
                .clickable { onEdit.invoke(basketItem) },
            color = LinkTextColor,
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline,
        )
    }

    /**
     * The color defaults to LinkTextColor. The caller passes UnavailableRemoveColor only when the
     * product is not available.
     */
    @Composable
    private fun RemoveButton(
        onRemove: (BasketItem) -> Unit,
        basketItem: BasketItem,
        color: Color = LinkTextColor,
    ) {
        McText(
            text = stringResource(id = R.string.remove),
            modifier = Modifier
                .padding(all = 0.dp)
                .clickable { onRemove.invoke(basketItem) },
            color = color,
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline,
        )
    }

    /**
     * Each option string is turned into a number with toString().toInt(), so picking "3" calls
     * onQuantityChanged(context, basketItem, 3). A non-numeric option would throw
     * NumberFormatException when selected. The current quantity is passed as the selected item in
     * its plain decimal form.
     */
    @Composable
    private fun QuantityDropdown(
        options: List<String>,
        basketItem: BasketItem,
        onQuantityChanged: (Context, BasketItem, Int) -> Unit,
    ) {
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            McText(
                text = stringResource(id = R.string.quantity) + " ",
                color = PrimaryTextColor,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
            )
            McDropdown(
                items = options,
                onSelect = {
                    onQuantityChanged.invoke(context, basketItem, it.toString().toInt())
                },
                selectedItem = basketItem.quantity.toString(),
                fontWeight = FontWeight.Bold,
                textSize = 14.sp,
            )
        }
    }

    /**
     * Draws a choice line through choiceFormatter, then one CustomizationText per nested
     * customization, using the same showCalorie flag for both formatters.
     */
    @Composable
    private fun ChoiceComposable(
        choice: Choice,
        customizationFormatter: (Context, Customization, Boolean) -> String,
        choiceFormatter: (Context, Choice, Boolean) -> String,
        showCalorie: Boolean,
    ) {
        val context = LocalContext.current
        McText(
            text = choiceFormatter.invoke(context, choice, showCalorie),
            modifier = Modifier
                .padding(top = 8.dp)
                .width(215.dp),
            color = PrimaryTextColor,
            fontWeight = FontWeight.Medium,
            maxLines = 2,
        )
        // A customization with an error is indented 22dp, which equals ErrorMessage's 16dp icon
        // plus its 6dp text padding, so the text lines up under the error message. This function
        // resolves the message with context.getString instead of stringResource, and skips the row
        // when the error carries no message id.
        choice.customizations.forEach { customization: Customization ->
            val indent = if (customization.error != null) 22.dp else 0.dp
            customization.error?.uiDisplayErrorMessage?.let { message ->
                ErrorMessage(
                    message = context.getString(message),
                )
            }
            CustomizationText(
                modifier = Modifier.padding(start = indent),
                text = customizationFormatter.invoke(context, customization, showCalorie)
            )
        }
    }

    /**
     * Fixed at 215dp wide and one line, so a long customization string is cut at the width instead
     * of wrapping. The modifier parameter lets callers add the error indent before the width is
     * applied.
     */
    @Composable
    private fun CustomizationText(modifier: Modifier = Modifier, text: String) {
        McText(
            text = text,
            modifier = modifier
                .width(215.dp),
            color = CustomizationTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
        )
    }

    /**
     * Applies the same error row and 22dp indent rule as ChoiceComposable's loop to a flat list of
     * customizations. It draws the text in SecondaryTextColor instead of going through
     * CustomizationText.
     */
    @Composable
    private fun CustomizationList(
        customizations: List<Customization>,
        customizationFormatter: (Context, Customization, Boolean) -> String,
        showCalorie: Boolean,
    ) {
        val context = LocalContext.current
        customizations.forEach {
            val indent = if (it.error != null) 22.dp else 0.dp
            it.error?.uiDisplayErrorMessage?.let { message ->
                ErrorMessage(
                    message = context.getString(message),
                )
            }
            McText(
                text = customizationFormatter.invoke(context, it, showCalorie),
                modifier = Modifier
                    .padding(start = indent)
                    .width(215.dp),
                color = SecondaryTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
            )
        }
    }

    /**
     * By default shows the outage icon and the currently-unavailable string. Callers in this
     * object always pass their own message, so only the icon default is used for them.
     */
    @Composable
    fun ErrorMessage(
        modifier: Modifier = Modifier,
        icon: Int = R.drawable.outage_icon,
        message: String = stringResource(id = R.string.currently_unavailable),
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is fixed at 16dp, which together with the 6dp text padding sets the 22dp
            // indent used for erroneous customizations.
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(16.dp)
            )
            McText(
                text = message,
                modifier = Modifier.padding(start = 6.dp)
            )
        }
    }
}

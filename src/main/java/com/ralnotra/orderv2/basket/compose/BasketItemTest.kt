/*
 * Renders one basket entry as a Compose card. BasketItemComponentTest lays out, from top to
 * bottom, an item-level error row, then the title with its choices and customizations, then price
 * and energy, then the edit and remove links, and finally a quantity dropdown that appears only
 * when the item has no error. ChoiceTest and ChoiceCustomizationsTest draw the nested lines. At
 * every level, an error puts an ErrorMessage row above the affected line and indents that line.
 * Edit, remove and quantity actions are all forwarded through callbacks with the same basketItem,
 * and no state is kept here. The three preview functions build sample items that cover these error
 * placements.
 */
package com.ralnotra.orderv2.basket.compose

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.components.composables.McDropdown
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.linkTextColor
import com.ralnotra.components.style.primaryTextColor
import com.ralnotra.components.style.secondaryTextColor
import com.ralnotra.domain.basket.BasketItem
import com.ralnotra.domain.basket.BasketItemError
import com.ralnotra.domain.basket.Choice
import com.ralnotra.domain.basket.Customization
import com.ralnotra.mcdcoreapp.R
import java.util.Locale

/**
 * The callbacks default to no-ops so callers such as the previews can omit them. getQuantityList
 * has no default and is invoked each time QuantityDropdown composes. When isEnabled is not given,
 * it is computed from quantity on each call, and its only use is being handed to ChoiceTest.
 */
@Composable
fun BasketItemComponentTest(
    basketItem: BasketItem,
    isEnabled: Boolean = basketItem.quantity > 1,
    onRemove: (BasketItem) -> Unit = {},
    onEdit: (BasketItem) -> Unit = {},
    getQuantityList: () -> List<String>,
    onQuantityChange: (BasketItem, Int) -> Unit = { _, _ -> }
) {
    Surface(
        color = Color.White,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {


            // The item-level error is emitted first so it heads the card, above the title, and
            // shows the error's basketError text.
            basketItem.error?.let {
                ErrorMessage(
                    message = it.basketError
                )
            }

            Row(
                modifier = Modifier.padding(2.dp)
            ) {

                //column with the item title, its choices and its customizations
                Column {
                    McText(
                        text = basketItem.itemTitle,
                        color = primaryTextColor,
                        fontSize = 16.sp,
                        modifier = Modifier.width(250.dp),
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                    )

                    // Each choice may get its own error row before it. ChoiceTest then emits the
                    // choice title and its nested customizations straight into this Column.
                    basketItem.choices.forEach { choice ->
                        //Composable to handle error message and list for the choice section
                        choice.error?.let {
                            ErrorMessage(
                                message = it.basketError
                            )
                        }
                        ChoiceTest(choice, isEnabled)
                    }

                    if (basketItem.customizations.isNotEmpty()) {
                        // The 8dp gap is only added when there are top-level customizations, so an
                        // item without them gets no extra space under its choices.
                        Spacer(modifier = Modifier.padding(top = 8.dp))

                        basketItem.customizations.forEach { customization ->
                            //Composable to handle error message for each customization
                            customization.error?.let {
                                ErrorMessage(message = it.basketError)
                            }

                            // The 22dp start indent equals ErrorMessage's 16dp icon plus the 6dp
                            // text padding. A flagged customization therefore lines up with the
                            // message text above it rather than with the icon.
                            val modifierCustomizationItem = if (customization.error != null)
                                Modifier.padding(start = 22.dp)
                            else Modifier

                            //Composable to show customization
                            ChoiceCustomizationsTest(
                                modifier = modifierCustomizationItem,
                                basketCustomizations = customization.customizationTitle
                            )
                        }
                    }
                }
            } // end of outer row

            // This column is end-aligned, so price and energy sit at the right edge below the
            // title block.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                // finalAmount is divided by 100 as a double and printed with two decimals. For
                // example, 718 becomes 7.18, shown after currencyType. Because the default Locale
                // is used, the separator follows the device, so some locales give 7,18.
                McText(
                    text = "${basketItem.currencyType}${
                        String.format(
                            Locale.getDefault(),
                            "%.2f",
                            basketItem.finalAmount.toDouble() / 100
                        )
                    }",
                    color = primaryTextColor,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
                    maxLines = 2
                )
                // totalEnergy is printed unchanged with a " Cal." suffix, for example 1830 Cal.
                McText(
                    text = "${basketItem.totalEnergy} Cal.",
                    color = primaryTextColor,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
                    maxLines = 2
                )
            }

            //render to display edit and remove
            Row(modifier = Modifier.fillMaxWidth()) {

                // The padding order is start, top, end, bottom: 2dp on the left, 14dp above and
                // below, and none on the right.
                Row(
                    modifier = Modifier.padding(2.dp,14.dp,0.dp,14.dp),
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Tapping the underlined edit text passes the whole basketItem to onEdit.
                    McText(
                        text = stringResource(id = R.string.edit),
                        fontSize = 12.sp,
                        color = linkTextColor,
                        modifier = Modifier
                            .clickable { onEdit(basketItem) },
                        textDecoration = TextDecoration.Underline
                    )
                    // A 24dp start padding separates the edit and remove links.
                    Spacer(modifier = Modifier.padding(start = 24.dp))
                    RemoveButton(
                        onRemove,
                        basketItem
                    )

                } // end of inner row
            } //end of outer row



            //show the quantity picker only if basketItem has no error
            if (basketItem.error == null) {
                // When the item carries an error, no quantity picker is shown, but edit and remove
                // stay available.
                QuantityDropdown(getQuantityList, basketItem, onQuantityChange)
            }
        }
    }
}

/**
 * The remove link passes the same basketItem to onRemove. The color parameter lets callers
 * override the default link color, although the card uses the default.
 */
@Composable
private fun RemoveButton(
    onRemove: (BasketItem) -> Unit,
    basketItem: BasketItem,
    color: Color = linkTextColor
){
    val modifierRemoveText = Modifier
        .padding(0.dp)
        .clickable { onRemove(basketItem) }
    McText(
        text = stringResource(id = R.string.remove),
        fontSize = 12.sp,
        color = color,
        modifier = modifierRemoveText,
        textDecoration = TextDecoration.Underline
    )
}

/**
 * Shows a 16dp icon followed by a message. Both have resource defaults, but every call in this
 * card passes the error's basketError text.
 */
@Composable
private fun ErrorMessage(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.outage_icon,
    message: String = stringResource(id = R.string.currently_unavailable),
){
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 16dp, which is one half of the 22dp indent used for flagged lines.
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

/**
 * The caller's modifier is applied first, so any indent padding lies outside the 250dp text width.
 * The text is clipped to one line.
 */
@Composable
fun ChoiceCustomizationsTest(
    modifier: Modifier = Modifier,
    basketCustomizations: String,
){
    McText(
        text = basketCustomizations,
        fontSize = 12.sp,
        color = secondaryTextColor,
        modifier = modifier.width(250.dp),
        maxLines = 1,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Emits the choice title and then one line per customization with no wrapping layout, so they
 * stack inside whatever Column calls it.
 */
@Composable
fun ChoiceTest(
    choice: Choice,
    isEnabled: Boolean
){
    // A flagged choice gets the 22dp indent under its error row, only 1dp of top space and no
    // width cap. An unflagged choice gets 8dp of top spacing and the 250dp width used for the
    // title.
    val modifierChoices = if (choice.error != null)
        Modifier.padding(start = 22.dp, top = 1.dp)
    else
        Modifier
            .padding(top = 8.dp)
            .width(250.dp)

    McText(
        text = choice.choiceTitle,
        color = primaryTextColor,
        modifier = modifierChoices,
        fontWeight = FontWeight.Normal,
        maxLines = 2
    )


    if (choice.customizations.isNotEmpty()) {
        choice.customizations.forEach { customization ->
            //error message for the customization, if any
            customization.error?.let {
                // A customization inside a choice can be flagged on its own, so its error row
                // appears directly above that line and not above the choice.
                ErrorMessage(message = it.basketError)
            }

            // This is the same 22dp indent rule as the top-level customizations, so nested and
            // top-level flagged lines align identically.
            val modifierCustomizationItem = if (customization.error != null)
                Modifier.padding(start = 22.dp, top = 0.dp, bottom = 0.dp, end = 0.dp)
            else Modifier

            //composable function to show customization
            ChoiceCustomizationsTest(
                modifierCustomizationItem,
                customization.customizationTitle
            )
        }

    } //end of inner if
}

/**
 * selectedItem is the current quantity as text, and it is expected to appear among the strings
 * from getQuantityList. The selected value is parsed with toInt before reaching onQuantityChange,
 * so the entries must be integer strings or parsing throws NumberFormatException.
 */
@Composable
private fun QuantityDropdown(
    getQuantityList: () -> List<String>,
    basketItem: BasketItem,
    onQuantityChange: (BasketItem, Int) -> Unit
){
    // SpaceBetween pushes the label to the left edge and the dropdown to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        McText(
            text = stringResource(id = R.string.quantity) + " ",
            color = primaryTextColor,
            fontWeight = FontWeight.Bold,
            maxLines = 2
        )
        McDropdown(
            items = getQuantityList(),
            selectedItem = basketItem.quantity.toString(),
            fontWeight = FontWeight.Bold,
            textSize = 14.sp,
            onSelect = { newValue -> onQuantityChange(basketItem,newValue.toString().toInt()) }
        )
    } //end of row with basket quantity and dropdown
}

/**
 * Exercises nested content. One choice holds several customizations and one of them is flagged
 * OUTAGE, one choice is flagged PRODUCT_OUTAGE, and two choices have no customizations. Quantity 2
 * makes the default isEnabled true, and finalAmount 718 renders as 7.18.
 */
@Composable
private fun BasketItemEVMPreview(){

    val basketItem = BasketItem(
        itemTitle = "Hamburger - Happy Meal",
        finalAmount = 718,
        quantity = 2,
        totalEnergy = 1830,
        choices = listOf(
            Choice(
                choiceTitle = "Hamburger HM",
                totalEnergy = 200,
                customizations = listOf(
                    Customization(customizationTitle = "Extra Ketchup"),
                    Customization(customizationTitle = "2 patties +$1.20", finalAmount = 100),
                    Customization(
                        customizationTitle = "Shredded Lettuce",
                        finalAmount = 60,
                        quantity = 1,
                        error = BasketItemError.OUTAGE
                    ),
                    Customization(
                        customizationTitle = "2 Roma Tomato - 2 Slices +0.58",
                        finalAmount = 100,
                        quantity = 2
                    ),
                    Customization(
                        customizationTitle = "Light Mayonnaise ",
                        quantity = 2
                    )
                )
            ),
            Choice(
                choiceTitle = "Apple Slices",
                totalEnergy = 100,
                error = BasketItemError.PRODUCT_OUTAGE
            ),
            Choice(choiceTitle = "Toddler Toy"),
            Choice(
                choiceTitle = "Large Coke",
                finalAmount = 39,
            )
        )
    )

    BasketItemComponentTest(
        basketItem = basketItem,
        getQuantityList = {mutableListOf("2")}
    )
}

/**
 * Covers an item with no choices and only top-level customizations, one of which is flagged
 * OUTAGE. Quantity 1 makes the default isEnabled false.
 */
@Composable
private fun BasketCoffeePreview(){

    val basketItem = BasketItem(
        itemTitle = "Large Iced Coffee",
        finalAmount = 340,
        quantity = 1,
        totalEnergy = 270,
        customizations = listOf(
            Customization(customizationTitle = "No Sugar"),
            Customization(
                customizationTitle = "2 Espresso Shot",
                finalAmount = 100,
                error = BasketItemError.OUTAGE
            ),
            Customization(customizationTitle = "2 Hazelnut Syrup +$1.00", finalAmount = 50),
            Customization(customizationTitle = "Chocolate Drizzle", finalAmount = 30)
        )
    )
    BasketItemComponentTest(
        basketItem = basketItem,
        getQuantityList = {mutableListOf("2")}
    )
}

/**
 * Covers an item-level PRODUCT_OUTAGE. The error row heads the card, and the quantity dropdown is
 * omitted even though getQuantityList is supplied.
 */
@Composable
private fun MealPreview(){
    val basketItem = BasketItem(
        itemTitle = "McCrispy Meal Large",
        finalAmount = 949,
        quantity = 2,
        totalEnergy = 1230,
        error = BasketItemError.PRODUCT_OUTAGE,
        choices = listOf(
            Choice(choiceTitle = "Large Minute Maid Orange Juice", finalAmount = 150)
        )
    )
    BasketItemComponentTest(
        basketItem = basketItem,
        getQuantityList = {mutableListOf("2")}
    )
}

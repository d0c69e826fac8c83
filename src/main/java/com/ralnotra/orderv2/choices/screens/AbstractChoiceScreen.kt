/*
 * Provides a base for Compose choice-selection screens: subclasses supply the choice list and the
 * exit area, while the base lays out a toolbar, that list and that exit area in one column and
 * draws shared pieces such as headers, disclaimers and product cells. All members read and write
 * the single MutableState of ChoiceScreenState given to the constructor. initScreen hands the
 * flow's exit callback to the back handler and the toolbar. A product cell's click stores that
 * product as the selected choice and, when an index is given, passes it to the back handler's
 * pushIndex.
 */
package com.ralnotra.orderv2.choices.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.McToolBar
import com.ralnotra.components.style.cellHorizontalPadding
import com.ralnotra.components.style.contentPadding
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.headerTextSize
import com.ralnotra.components.style.paragraphSpacing
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.choices.ChoiceScreenBackPressHandler
import com.ralnotra.orderv2.choices.ChoiceScreenState
import com.ralnotra.orderv2.ui.component.EVMProductCell
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.getPainterForImageByName

abstract class AbstractChoiceScreen(val choiceScreenState: MutableState<ChoiceScreenState>) {
    /**
     * Lazy, so one handler per screen object is built on first use, and it works on the same state
     * holder as the screen.
     */
    val choiceBackHandler by lazy { ChoiceScreenBackPressHandler(choiceScreenState) }

    @Composable
    abstract fun choiceList(modifier: Modifier)

    @Composable
    abstract fun handleExit(exitFlowOnClick: () -> Unit)

    @Composable
    fun categoryHeader(title: String, modifier: Modifier, fontWeight: FontWeight) {
        McText(
            text = title,
            modifier = modifier,
            fontSize = headerTextSize(),
            fontWeight = fontWeight,
            textAlign = TextAlign.Start
        )
    }

    @Composable
    fun choiceGroupHeader(
        modifier: Modifier,
        title: String,
        trailing: @Composable (() -> Unit)? = null,
        subtitle: @Composable (() -> Unit)? = null
    ) {
        // Heading semantics sit on the whole row, so accessibility services treat title, subtitle
        // and trailing content as one heading. The caller's modifier is not applied here.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Being the only weighted child, this column takes all width left after the trailing
            // content is measured, so the value 2f has no effect on its own.
            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The caller's modifier reaches only the title text, not the row or the subtitle.
                categoryHeader(
                    title = title,
                    modifier = modifier,
                    fontWeight = FontWeight.Black
                )
                subtitle?.invoke()
            }
            trailing?.invoke()
        }
    }

    @Composable
    private fun choicesToolbar(title: String, onClick: () -> Unit) {
        McToolBar(
            title = title,
            icon = R.drawable.close_icon,
            onClick = onClick,
            onClickLabel = stringResource(R.string.close),
        )
    }

    @Composable
    fun disclaimers() {
        // This first disclaimer has no bottom padding. The second uses paragraphSpacing above it
        // and contentPadding below, so the pair reads as one spaced block.
        val modifier = Modifier.padding(
            start = contentPadding(),
            top = contentPadding(),
            end = contentPadding()
        )
        McText(text = stringResource(id = R.string.order_nutrition_disclaimer), modifier)
        McText(
            text = stringResource(id = R.string.order_allergen_disclaimer),
            modifier = Modifier.padding(
                start = contentPadding(),
                top = paragraphSpacing(),
                end = contentPadding(),
                bottom = contentPadding()
            )
        )
    }

    @Composable
    fun initScreen(title: String, exitFlowOnClick: () -> Unit) {
        // Despite the name, the background colour is white.
        val greenStyle =
            Color.White

        val backgroundModifier = Modifier
            .background(greenStyle)
            .fillMaxWidth()

        choiceBackHandler.ChoiceSelectionBackHandler({ exitFlowOnClick() })

        Column(
            modifier = backgroundModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            choicesToolbar(title, exitFlowOnClick)
            // Reusing backgroundModifier repeats the white background and full width. weight(1f)
            // gives the list the height left after the toolbar and exit area, which keeps the exit
            // content below the list.
            choiceList(backgroundModifier.weight(1f))
            handleExit(exitFlowOnClick)
        }
    }

    @Composable
    fun productCell(product: RichProduct, selectedIndex: Int? = null) {
        // Energy is converted to Double and formatted with its unit for the cell's subtitle.
        val caloriesWithUnit = NutritionHelper.getNutritionWithUnit(product.priceEnergyPair.energy.toDouble())

        val commonModifier = Modifier.padding(horizontal = cellHorizontalPadding())

        val painter =
            getPainterForImageByName(product.localization.image, false)
        val title = product.localization.name
        val priceString = choiceScreenState.value.getSelectedPriceString(product)
        // A cell counts as selected only when a choice exists and its id matches, so another
        // instance of the same product still shows as selected.
        val isSelected =
            choiceScreenState.value.selectedChoice.value.let { it != null && it.id == product.id }
        // With no selectedIndex, the selection still changes but nothing is passed to the back
        // handler.
        val onCellClicked: () -> Unit = {
            choiceScreenState.value.selectedChoice.value = product
            selectedIndex?.let { index ->
                choiceBackHandler.pushIndex(index)
            }
        }

        EVMProductCell(
            modifier = commonModifier,
            painter = painter,
            name = title,
            subtitle = caloriesWithUnit,
            price = priceString,
            showCustomize = false,
            isSelected = isSelected,
            isDisabled = false,
            isOutage = choiceScreenState.value.outageMap[product.id] ?: false,
            onClick = onCellClicked
        )
        // A divider follows every cell, the last one included.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dividerThickness()
        )
    }
}

/*
 * Renders the product customization screen: a toolbar with back and reset actions, a scrolling
 * list of customization rows and special-request toggles, and save/cancel buttons. The list state
 * comes from two LiveData streams on CustomizationViewModel, and every user action is routed back
 * to that view model (selectOption, setToggle, clearSelections, reset). Only one customization row
 * is expanded at a time; picking an option collapses it. A reset confirmation dialog is shown from
 * local state only when the view model reports changed options.
 */
package com.ralnotra.orderv2.customization.components

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnotra.components.composables.SaveCancelButton
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.StandardTextBold
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.dialogHorizontalPadding
import com.ralnotra.components.style.optionsTopSpacing
import com.ralnotra.components.style.standardPadding
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.customization.CustomizationViewModel
import com.ralnotra.orderv2.customization.models.ProductCustomizationBreakdownState
import com.ralnotra.orderv2.customization.models.SpecialRequestsBreakdownState

@Composable
public fun CustomizationScreen(
    viewModel: CustomizationViewModel,
    popBackStackListener: () -> Unit
) {
    // Both streams start as empty lists, so the first frame renders only the trailing divider and
    // spacer until LiveData emits.
    val customizations = viewModel.productBreakdowns.observeAsState(initial = ArrayList())
    val specialRequests = viewModel.specialRequestsBreakdowns.observeAsState(initial = ArrayList())
    val currentContext = LocalContext.current
    val yesString = currentContext.getString(R.string.no)
    val noneString = currentContext.getString(R.string.label_none)
    // Runs on every recomposition of this screen, passing the R.string.no and R.string.label_none
    // texts to the view model.
    viewModel.applyNoneOptions(yesString, noneString)
    val showDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Tapping reset sets the flag to hasChangedOptions(), so with nothing changed the dialog
        // stays hidden.
        Toolbar(onBackClick = { popBackStackListener() }, onResetClick = {
            showDialog.value = viewModel.hasChangedOptions()
        })
        // The fourth argument counts items whose default is above zero, which the list uses to
        // place its section headers. If parseOption returns null the tap is ignored.
        ProductCustomizationList(this, customizations.value, specialRequests.value, customizations.value.filter { state -> 
            state.customization.default > 0 
        }.size, onOptionSelected = { customization, option ->
            val customizationOption = viewModel.adapter.parseOption(option)
            if (customizationOption != null) {
                // A null data from buildOptionSelection becomes an empty string; the trim below
                // then drops the trailing space. For example, option "0" with null data yields the
                // R.string.no text plus a space and the customization name.
                val optionStr = viewModel.adapter.buildOptionSelection(customization, customizationOption,
                    viewModel.createDefaultOption(customization)
                ).data ?: ""
                viewModel.selectOption(
                    customization,
                    option,
                    (formatOptionLabel(option, currentContext) + " " +
                            customization.name.name + " " +
                            optionStr).trim()
                )
            }
        }, onToggleChanged = { customization, option ->
            viewModel.setToggle(customization, option)
        })
        // Save only navigates back because selections are already applied to the view model as
        // they are made; cancel clears them first.
        SaveCancelButton(
            onSave = { popBackStackListener() },
            onCancel = {
                viewModel.clearSelections()
                popBackStackListener()
            })
    }
    // Declared outside the Column so the dialog overlays the whole screen.
    if (showDialog.value) {
        // The keep button and dismissing outside the dialog only close it; the cancel button calls
        // viewModel.reset() before closing.
        ResetDialog(onConfirm = {
            showDialog.value = false
        }, onCancel = {
            viewModel.reset()
            showDialog.value = false
        })
    }
}
/**
 * Lists customizations, then special requests, then a closing divider and bottom spacer. Headers
 * rely on items with a default coming first in the customizations list.
 */
@Composable
private fun ProductCustomizationList(
    scope: ColumnScope,
    customizations: ArrayList<ProductCustomizationBreakdownState>,
    specialRequests: List<SpecialRequestsBreakdownState>,
    optionSize: Int = 0,
    onOptionSelected: (RichCustomization, String) -> Unit,
    onToggleChanged: (RichCustomization, Boolean) -> Unit
) {
    // Int.MIN_VALUE means no row is expanded, since it never equals a real index.
    val expandedIndex = remember { mutableStateOf(Int.MIN_VALUE) }
    // The "change included" header sits above the first item when any item has a default,
    // the "add on" header above the first item after those.
    val headerFirstOptionIndex = if (optionSize > 0) 0 else -1
    // With 5 items of which 3 have defaults, "change included" goes above index 0 and "add on"
    // above index 3. With none, the first header index is -1 and "add on" sits above index 0. If
    // every item has a default, no index reaches this value and no "add on" header is drawn.
    val headerIndicator = optionSize
    LazyColumn(
        modifier = scope.run {
            Modifier
                .fillMaxWidth()
                .weight(1f)
        }
    ) {
        // Keys come from toString, so two items with equal strings, here or in the
        // special-requests list, would produce duplicate keys, which LazyColumn rejects.
        itemsIndexed(customizations, key = { _, item -> item.toString() }) { index, item ->
            if (index == headerFirstOptionIndex || index == headerIndicator) {
                HeaderText(if (index == headerFirstOptionIndex)
                    stringResource(R.string.pdp_customize_change_included)
                else
                    stringResource(R.string.pdp_customize_add_on)
                )
            }
            // Tapping the expanded row collapses it; tapping another row moves the expansion
            // there. Choosing an option reports it and collapses.
            ProductCustomizationCellContent(item, index == expandedIndex.value, onHeaderClick = {
                expandedIndex.value = if (index == expandedIndex.value)
                    Int.MIN_VALUE
                else
                    index
            }, onOptionClick = {
                onOptionSelected(item.customization, it)
                expandedIndex.value = Int.MIN_VALUE
            })
            // No divider after the last item, nor before the "add on" header. With optionSize 0
            // this index is -1 and never matches.
            if (index != customizations.lastIndex && index != headerIndicator - 1) {
                Divider()
            }
        }
        // The special-requests header appears only when the list is non-empty, above its first
        // item.
        itemsIndexed(specialRequests, key = { _, item -> item.toString() }) { index, special ->
            if (index == 0) {
                HeaderText(stringResource(R.string.pdp_customize_special_requests))
            }
            ProductSpecialRequestsDisplay(special, onToggleChanged)
            if (index < specialRequests.lastIndex) {
                Divider()
            }
        }
        item {
            Divider()
        }
        item {
            Spacer(modifier = Modifier.height(standardPadding()))
        }
    }
}

@Composable
private fun Toolbar(onBackClick: () -> Unit, onResetClick: () -> Unit) {
    // The back chevron, title and reset text are aligned start, center and end within one
    // fixed-height box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = standardPadding()))
    {
        Image(painterResource(R.drawable.back_chevron),
            contentDescription = stringResource(R.string.back_button_desc),
            modifier = Modifier
                .clickable { onBackClick() }
                .align(Alignment.CenterStart)
                .testTag("CustomizationToolbarBackButton"))
        StandardTextBold(stringResource(R.string.order_product_customize),
            Modifier.align(Alignment.Center))
        AnnotatedClickableText(text = stringResource(R.string.label_reset),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .testTag("CustomizationToolbarResetButton"), onClick = onResetClick)
    }
}

@Composable
private fun ProductCustomizationCellContent(
    customizationState: ProductCustomizationBreakdownState,
    isOptionDisplayed: Boolean,
    onHeaderClick: () -> Unit,
    onOptionClick: (String) -> Unit
) {
    // The options list appears under the row header only while this row is the expanded one.
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top) {
        ProductCustomizationBreakdownDisplay(
            content = customizationState,
            expanded = isOptionDisplayed,
            onClick = onHeaderClick
        )
        if (isOptionDisplayed) {
            Spacer(modifier = Modifier.height(optionsTopSpacing()))
            CustomizationOptionsDisplay(data = customizationState,
                onClick = onOptionClick)
        }
    }
}

@Composable
private fun ResetDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    // The dialog has empty title and text slots and shows only two stacked, end-aligned text
    // buttons.
    AlertDialog(onDismissRequest = { onConfirm() }, buttons = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            McText(stringResource(R.string.customization_dialog_ok_text),
                modifier = Modifier
                    .padding(
                        end = standardPadding()
                    )
                    .clickable { onConfirm() }
                    .testTag("CustomizationToolbarKeepCustomizationsButotn")
            )
            Spacer(modifier = Modifier.height(standardPadding()))
            McText(stringResource(R.string.customization_dialog_cancel_text),
                modifier = Modifier
                    .padding(
                        end = standardPadding(),
                        bottom = standardPadding()
                    )
                    .clickable { onCancel() }
                    .testTag("CustomizationToolbarCancelCustomizationsButotn")
            )
        }
    }, modifier = Modifier.padding(horizontal = dialogHorizontalPadding(), vertical = 0.dp),
        title = {}, text = {})
}

/**
 * Matches the option case-insensitively after trimming. The none label and "0" map to the
 * R.string.no text, the light and extra labels map to their resource casing, and anything else is
 * returned untrimmed.
 */
private fun formatOptionLabel(option: String, context: Context): String {
    val formatted = option.lowercase().trim()
    return when (formatted) {
        context.getString(com.ralnotra.domain.R.string.label_none).lowercase(), "0" -> {
            context.getString(com.ralnotra.domain.R.string.no)
        }
        context.getString(com.ralnotra.domain.R.string.pdp_label_light).lowercase().trim() -> {
            context.getString(com.ralnotra.domain.R.string.pdp_label_light)
        }
        context.getString(com.ralnotra.domain.R.string.pdp_label_extra).lowercase().trim() -> {
            context.getString(com.ralnotra.domain.R.string.pdp_label_extra)
        }
        else -> {
            option
        }
    }
}

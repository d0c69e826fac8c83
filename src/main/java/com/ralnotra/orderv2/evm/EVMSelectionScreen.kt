/*
 * Builds the Compose UI for a side-selection screen driven by EVMViewModel. EVMSelectionContent
 * observes the view model's LiveData and passes the values to a scrolling top section and a fixed
 * bottom action area, which EVMScreen lays out, and it also shows a confirmation dialog. The top
 * section shows either a size-picking list, where tapping a row sets stepCount, or a choices view
 * made of headers, more-choices rows and footers. Much of the state lives in the view model and is
 * both read and written here, so dialog and button callbacks change what the next recomposition
 * shows.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ralnotra.components.R
import com.ralnotra.components.composables.AnnotatedClickableText
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.SaveCancelButton
import com.ralnotra.components.style.defaultPadding
import com.ralnotra.components.style.dividerThickness
import com.ralnotra.components.style.footerVerticalPadding
import com.ralnotra.components.style.headerTextSize
import com.ralnotra.components.style.headerVerticalPadding
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.orderv2.currency.formatPrice
import com.ralnotra.orderv2.evm.models.SelectedChoice
import com.ralnotra.orderv2.evm.models.SideSelectionGroup
import com.ralnotra.orderv2.evm.models.SideSelectionProductItem
import com.ralnotra.orderv2.ui.component.EVMHeaderView
import com.ralnotra.orderv2.ui.component.EVMProductCell
import com.ralnotra.orderv2.ui.component.EVMQuantitySelector
import com.ralnotra.components.composables.McYellowButton
import com.ralnotra.orderv2.util.getPainterForImageByName
import com.ralnotra.orderv2.util.NutritionHelper

/**
 * The title takes the leftover width through weight(1f), which pushes the optional view-all link
 * to the right end of the row; without the link the title fills the whole row.
 */
@Composable
fun ChoicesHeader(modifier: Modifier = Modifier, choicesHeaderTitle: String, showViewAll: Boolean, onViewAllClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        McText(
            modifier = Modifier.weight(1f),
            text = choicesHeaderTitle,
            fontSize = headerTextSize,
            fontWeight = FontWeight.Bold
        )
        if(showViewAll) {
            AnnotatedClickableText(text = stringResource(R.string.evm_view_all), onClick = onViewAllClick)
        }
    }
}
/**
 * The top slot gets weight(1f) inside a full-size column, so it only fills the height the bottom
 * slot leaves over, and the bottom slot stays at the foot of the screen at its natural height.
 */
@Composable
private fun EVMScreen(top: @Composable ColumnScope.() -> Unit, bottom: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        Column(modifier = Modifier
                .fillMaxWidth()
                .weight(1f),) {
            top()
        }
        bottom()
    }
}

/**
 * Reads LiveData from the view model, runs a one-time setup, and fills both EVMScreen slots; it
 * also raises the change-size dialog whenever isSubmitting is true.
 */
@Composable
fun EVMSelectionContent(
    viewModel: EVMViewModel,
    isSelectionState: Boolean,
    onCustomizationClicked: () -> Unit,
    viewAllClicked: () -> Unit,
    onCloseClick: () -> Unit
) {
    // No initial value is given, so this is null until the LiveData emits; the calls below fall
    // back to empty lists and 0L until then.
    val groups = viewModel.sideSelectionGroupData.observeAsState()

    val isSubmittingState = viewModel.selectionStateData.observeAsState(initial = false)
    val longValue = viewModel.priceData.observeAsState(initial = 0L)
    // Apply the initial selection state unless the user is customizing
    LaunchedEffect(key1 = Unit) {
        if(!viewModel.isCustomizing.value){
            viewModel.setSelectionState(isSelectionState)
            // isPriceLoading copies the selection flag, and EVMSelectionsHeader reads it to choose
            // the size-picker header over the product header.
            viewModel.isPriceLoading.value = isSelectionState
        }
    }
    EVMScreen(top = {
        SelectionContentTop(
            viewModel = viewModel,
            group = groups.value,
            groups.value?.selections ?: emptyList(),
            isSubmittingState.value,
            groups.value?.selectedItems ?: arrayListOf(),
            longValue.value ?: 0L,
            onCustomizationClicked,
            viewAllClicked,
            onCloseClick
        )
    }, bottom = {
        SelectionContentBottom(viewModel = viewModel, groups.value?.selectedItems ?: arrayListOf())
    })
    // isSubmitting is set to true by the size-picker header's button. Continue clears it, resets
    // isFinished, forces selection state on and sets isComplete, so the bottom area switches to
    // the yellow submit button. Dismiss only clears the flag.
    ShowChangeMealSizeAlertDialog(showDialog = viewModel.isSubmitting.value, onDismiss = {
        viewModel.isSubmitting.value = false
    }, onContinue = {
        viewModel.isSubmitting.value = false
        viewModel.isFinished.value = false
        viewModel.setSelectionState(true)
        viewModel.isComplete.value = true})
}

@Composable
internal fun EVMSelectionsHeader(viewModel: EVMViewModel, price: Long) {
    val isSelectionState = viewModel.isPriceLoading.value
    if(isSelectionState){
        // stepCount holds the index of the size row last tapped in SelectionContentTop, so the
        // header follows that tap.
        val lightSelections = viewModel.lightProducts[viewModel.stepCount.value]
        // The range is only built when both minEnergy and maxEnergy are non-null; otherwise
        // calories is null and the header gets no calorie text through orEmpty().
        val calories = lightSelections.minEnergy?.let { minEnergy ->
            lightSelections.maxEnergy?.let { maxEnergy ->
                NutritionHelper.getNutritionWithUnit(minEnergy.toDouble(), maxEnergy.toDouble())
            }
        }
        // This branch passes the raw price through toString(), while the product branch below
        // formats its price with formatPrice. The button only appears when isFinished is true, and
        // tapping it sets isSubmitting, which opens the change-size dialog.
        EVMHeaderView(modifier = Modifier.padding(defaultPadding, headerVerticalPadding),lightSelections.localization.genericName+" - "+lightSelections.localization.sizeName+" "+stringResource(id = R.string.meal_product),
            lightSelections.price.toString(),
            calories.orEmpty(), lightSelections.localization.image,
            showButton = viewModel.isFinished.value,
            onClick={
                viewModel.isSubmitting.value = true
            })
    }else{
        // If either selectedProductState or its value is null, this branch renders no header at
        // all.
        val richSelections = viewModel.selectedProductState?.value
        richSelections?.let {
            val calories = NutritionHelper.getNutritionWithUnit(it.priceEnergyPair.energy.toDouble())
            // Here the price shown is the priceData value passed in as price, not the product's
            // own price, and isOutage comes from isProductSelected for this product's id.
            EVMHeaderView(
                modifier = Modifier.padding(defaultPadding, headerVerticalPadding), it.localization.name,
                formatPrice(price.toString(),""),
                calories, it.localization.image,
                isOutage = viewModel.isProductSelected(it.id)
            )
        }
    }
}
@Composable
internal fun LazyItemScope.EVMToolBar(
    modifier: Modifier = Modifier,
    onClose:() -> Unit
) {
    // The click label gives accessibility services an action name, while the contentDescription is
    // passed as empty.
    Image(
        modifier = modifier.clickable(onClickLabel = stringResource(R.string.close), onClick = onClose),
        painter = painterResource(R.drawable.close_icon),
        contentDescription = ""
    )
}

/**
 * Shows the nutrition disclaimer, then an optional sugar-tax label, and, when showQuantity is
 * true, a quantity selector seeded from itemCount.
 */
@Composable
private fun LazyItemScope.Footer(
    viewModel: EVMViewModel,
    list: ArrayList<SelectedChoice>? = null,
    showQuantity: Boolean = false
) {
    // remember keeps the label across recompositions, so it only changes when an effect below
    // writes to it or when list is null.
    var footerText by remember {
        mutableStateOf<String?>(null)
    }
    // A null list clears any label left over from earlier choices.
    if (list == null) {
        footerText = null
    }
    // Load the sugar tax label for each selected choice
    list?.forEach {
        // Each choice gets its own effect keyed on that choice, and every effect writes the same
        // footerText. The label that stays is the one written last, and a new choice object starts
        // a new lookup.
        LaunchedEffect(key1 = it) {
            footerText = viewModel.getSugarTaxLabel(it.productId)
        }
    }
    McText(
        text = stringResource(id = R.string.order_nutrition_disclaimer),
        modifier = Modifier.padding(defaultPadding)
    )
    footerText?.let {
        McText(
            modifier = Modifier.padding(defaultPadding, footerVerticalPadding),
            text = it
        )
    }
    if(showQuantity) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            EVMQuantitySelector(
                initialQuantity = viewModel.itemCount.value
            )
        }
    }

}

@Composable
fun MoreChoices(modifier: Modifier = Modifier, richChoiceGroup: RichChoiceGroup,viewAllClicked:()->Unit){
    Row(
        modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the cell is clickable and calls viewAllClicked; the arrow image next to it has no
        // click handler.
        EVMProductCell(
            Modifier.weight(1f),
            getPainterForImageByName(richChoiceGroup.localization.image),
            richChoiceGroup.localization.name,
            "",
            "",
            onClick = viewAllClicked)
        Image(
            painter = painterResource(id = R.drawable.right_arrow_black),
            contentDescription = stringResource(id = com.ralnotra.mcdcoreapp.R.string.right_arrow_content_description)
        )
    }
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = dividerThickness
    )
}

@Composable
private fun SelectionContentBottom(viewModel: EVMViewModel, list: ArrayList<SelectedChoice>) {
    // The label is picked from the group index. With 3 groups and selectedGroupIndex 1, 3 > 2
    // gives Next plus the name of group 2. With index 2, 3 == 3 gives view-your-meal. With index 3
    // or more, it gives add-to-bag. In selection state the label names the current group, and
    // getOrNull avoids an exception when the index is out of range.
    val buttonText = if(viewModel.selectionStateData.value==true){
            stringResource(R.string.next_acs)+" ${viewModel.choiceGroups.getOrNull(viewModel.selectedGroupIndex.value)?.localization?.name}"
        }else if(viewModel.choiceGroups.size>viewModel.selectedGroupIndex.value+1 ){
        stringResource(R.string.next_acs) + " ${viewModel.choiceGroups[viewModel.selectedGroupIndex.value+1].localization.name}"
    }else if(viewModel.choiceGroups.size == viewModel.selectedGroupIndex.value+1){
        stringResource(R.string.view_your_meal)
    }else{
        stringResource(R.string.add_to_bag)
    }
    // isComplete takes priority over isReady, and when both are false nothing is drawn. Both save
    // and cancel clear isReady before they act on the choices.
    if(viewModel.isComplete.value){
        McYellowButton(text = buttonText, onClick = {viewModel.submitChoices(list)})
    }else if(viewModel.isReady.value){
        SaveCancelButton(
            saveEnabled = viewModel.isChoicesValid.value, onSave = {
            viewModel.isReady.value = false
            viewModel.generateCurrentSideSelections()
        }, onCancel = {
            viewModel.isReady.value = false
            viewModel.clearGroupSelections(list)
        })
    }
}

@Composable
private fun SelectionContentTop(
    viewModel: EVMViewModel,
    group: SideSelectionGroup?,
    list: List<SideSelectionProductItem>,
    isSelectionState: Boolean,
    selectedChoices: ArrayList<SelectedChoice>,
    additionalCost : Long,
    onCustomizationClicked: () -> Unit,
    viewAllClicked: () -> Unit,
    onCloseClick: () -> Unit
){

    // These two LiveData values are observed here, not passed in, so they can be null until they
    // emit.
    val productsList = viewModel.lightProductsData.observeAsState().value
    val choiceList = viewModel.selectedItemsData.observeAsState().value

    LazyColumn(modifier= Modifier.fillMaxWidth()){
        item {
            EVMToolBar(onClose = onCloseClick)
        }
        item{
            EVMSelectionsHeader(viewModel, additionalCost)
        }
        if(isSelectionState) {
            item{
                Divider(modifier = Modifier.fillMaxWidth(), thickness = dividerThickness)
            }
            // Tapping a size row stores its index in stepCount, and the header above reads that
            // index.
            itemsIndexed(productsList ?: emptyList()) { index, product ->
                EVMProductCell(
                    Modifier.fillMaxWidth(),
                    getPainterForImageByName(product.localization.image),
                    product.localization.sizeName,
                    "",
                    "",
                    onClick = { viewModel.stepCount.value = index }
                )
            }
        }else {
            // Each header's title comes from the choice's toString(), and every view-all link
            // calls onCustomizationClicked.
            itemsIndexed(choiceList ?: emptyList()) { _, choice ->
                ChoicesHeader(
                    choicesHeaderTitle = choice.toString(),
                    showViewAll = true,
                    onViewAllClick = onCustomizationClicked
                )
            }
            group?.let{
                item{
                    MoreChoices(richChoiceGroup = it.group,viewAllClicked =viewAllClicked)
                }
                // One footer with a quantity selector is added for each entry in list. Each footer
                // gets the whole selectedChoices list, and the entry itself is ignored.
                itemsIndexed(list){ _, _ ->
                    Footer(viewModel, selectedChoices, true)
                }
                // Each subgroup gets its own more-choices row after the main group's footers.
                it.subSelections.forEach { choiceGroup ->
                    item{
                        MoreChoices(richChoiceGroup = choiceGroup,viewAllClicked =viewAllClicked)
                    }
                }

            }
            item{
                // When group is null, list is null, so this final footer clears its sugar-tax
                // label and shows only the disclaimer.
                Footer(viewModel = viewModel, list = group?.selectedItems)
            }
        }
    }
}

@Composable
fun ShowChangeMealSizeAlertDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
){
    // Nothing is drawn unless showDialog is true. Both buttons use black text colors, and their
    // labels and the message come from EVMSelectionComposables.
    if(showDialog) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Button(onClick = onContinue, colors = ButtonDefaults.textButtonColors(contentColor = Color.Black), content = EVMSelectionComposables.continueButtonLabel)
            },
            dismissButton = {
                Button(onClick = onDismiss, colors = ButtonDefaults.textButtonColors(contentColor = Color.Black), content = EVMSelectionComposables.cancelButtonLabel)
            },
            title = { Text(text = stringResource(R.string.change_meal_size)) },
            text = EVMSelectionComposables.changeMealAlertMessage
        )
    }
}

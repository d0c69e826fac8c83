/*
 * Picks one of two choice screens for a meal item and reports the chosen product when the flow
 * exits. ChoiceScreen keeps the given ChoiceScreenState in a saveable MutableState, which both
 * screens share and which stateSaver keeps across recreation. A non-null group value selects the
 * group screen, and otherwise the product screen runs. Each screen gets the meal name and an exit
 * callback that carries the current selection.
 */
package com.ralnotra.orderv2.choices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import com.ralnotra.orderv2.choices.screens.GroupChoiceScreen
import com.ralnotra.orderv2.choices.screens.ProductChoiceScreen
import com.ralnotra.orderv2.evm.models.SelectedProductItem

@Composable
fun ChoiceScreen(state: ChoiceScreenState, exitFlowOnClick: (SelectedProductItem?) -> Unit) {
    val choiceState = rememberSaveable(saver = stateSaver()) {
        mutableStateOf(state)
    }

    // This is rebuilt on each recomposition, so exit passes the selection from the latest
    // composition, or null when nothing is chosen.
    val selectedChoice = choiceState.value.selectedChoice.value?.let {
        SelectedProductItem(
            richProduct = it,
            showChangeButton = true,
            choiceGroup = choiceState.value.groupState?.value
        )
    }

    // also returns the non-null group, so the elvis branch runs only when no group value is set.
    choiceState.value.groupState?.value?.also {
        GroupChoice(
            state = choiceState,
            onExit = {
                exitFlowOnClick(selectedChoice)
            }
        )
    } ?: ProductChoice(
        state = choiceState,
        onExit = {
            exitFlowOnClick(selectedChoice)
        }
    )
}

@Composable
private fun GroupChoice(state: MutableState<ChoiceScreenState>, onExit: () -> Unit) {
    state.value.groupState?.value?.let {
        GroupChoiceScreen(
            state = state,
        ).initScreen(state.value.mealName.value, exitFlowOnClick = {
            onExit()
        })
    }
}

@Composable
private fun ProductChoice(state: MutableState<ChoiceScreenState>, onExit: () -> Unit) {
    // Refreshes the meal name and the product and group states from the current state
    state.value.setData(state.value)
    state.value.productState?.value?.let {
        ProductChoiceScreen(
            state = state,
        ).initScreen(state.value.mealName.value, exitFlowOnClick = {
            onExit()
        })
    }
}

/**
 * Saves the state object unchanged, and restore casts it back to ChoiceScreenState.
 */
fun stateSaver(): Saver<MutableState<ChoiceScreenState>, Any> = Saver(
    save = { it.value },
    restore = {
        if(it == "null") {
            mutableStateOf(null as ChoiceScreenState)
        } else {
            mutableStateOf(it as ChoiceScreenState)
        }
    }
)

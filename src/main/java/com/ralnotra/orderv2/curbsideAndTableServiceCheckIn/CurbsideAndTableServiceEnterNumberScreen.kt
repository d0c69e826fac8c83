/*
 * Renders a screen where the user types a table or curbside number and confirms it from the
 * keyboard's Done action. The point-of-delivery flag picks the title and the allowed range: table
 * numbers use the view model's minimum and maximum, curbside uses 1 to 99. Typed text lives in
 * local Compose state and is copied into the view model's input on every Done press. Valid input
 * hides the keyboard, calls the model's showJumpingFries and passes the text to the caller;
 * invalid or blank input shows a toast instead. While the model's overlay is anything but NONE,
 * input, the back button and system back are all blocked, and pause and resume events are passed
 * on to the model.
 */
package com.ralnotra.orderv2.curbsideAndTableServiceCheckIn

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.ralnotra.components.composables.McText
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.style.CursorColor
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.orderv2.navigation.helpers.ComposableLifecycle
import com.ralnotra.orderv2.ui.component.overlays.Overlay
import com.ralnotra.orderv2.ui.component.overlays.OverlayType

/**
 * The view model comes from Hilt unless one is passed in, and both callbacks are optional; with
 * onNumberEntered left null, Done only copies the text into the model and never validates or shows
 * a toast.
 */
@Composable
fun CurbsideAndTableServiceEnterNumberScreen(
    pointOfDeliveryFlag: PointOfDeliveryFlag,
    onBackClick: (() -> Unit)? = null,
    onNumberEntered: ((String) -> Unit)? = null,
    model: CurbsideAndTableServiceViewModel = hiltViewModel()
) {

    // Kept in remember so typed digits survive recomposition; validation reads it on Done, and the
    // out-of-range branch clears it.
    val inputText = remember {
        mutableStateOf("")
    }

    // Remembered so the same requester stays tied to the text field, letting the launched effect
    // below focus it once.
    val focusRequester = remember {
        FocusRequester()
    }

    val title = if (pointOfDeliveryFlag == PointOfDeliveryFlag.TABLE_SERVICE) {
        stringResource(id = R.string.table_number_title)
    } else {
        stringResource(id = R.string.curbside_number_title)
    }
    // These bounds feed only the toast text and the digit cap; the accept or reject decision is
    // made separately by isNumberInRange.
    val minNumber = if (pointOfDeliveryFlag == PointOfDeliveryFlag.TABLE_SERVICE) model.minTableNumber else 1
    val maxNumber = if (pointOfDeliveryFlag == PointOfDeliveryFlag.TABLE_SERVICE) model.maxTableNumber else 99
    // Caps typed length at the digit count of the largest allowed number, e.g. curbside max 99
    // gives 2, so a third digit is refused.
    val numberLength = maxNumber.toString().length
    val context = LocalContext.current
    // Starts as NONE until the model's LiveData emits; every enabled check and guard on this
    // screen compares against NONE.
    val overlay by model.overlayLiveData.observeAsState(OverlayType.NONE)

    // The screen body is handed to Overlay as its content lambda, which supplies the modifier
    // applied to the outer column.
    Overlay(
        type = overlay,
        content = { modifier, _ ->
            Column(
                modifier = modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tracker's back button runs onBackClick and is enabled only when no
                    // overlay is shown.
                    OrderTracker(
                        state = OrderTracker.State(
                            status = OrderTracker.Status.PICK_UP,
                            leftButtonIcon = R.drawable.back_chevron,
                            leftButtonDescription = R.string.back_button_desc,
                            leftButtonClickListener = onBackClick,
                            enabled = overlay == OverlayType.NONE
                        )
                    )
                    Spacer(modifier = Modifier.padding(20.dp))
                    Box(
                        modifier = Modifier
                            .padding(start = 60.dp, end = 60.dp)
                    ) {
                        // The test tag is the title string itself, so UI tests find this text by
                        // the localized title.
                        McText(
                            modifier = Modifier.testTag(title),
                            text = title,
                            fontSize = 25.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.padding(20.dp))
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)) {
                        // The aspect ratio is fitted to height constraints first, keeping the
                        // 17:10 card proportion inside the space available.
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(17f / 10f, matchHeightConstraintsFirst = true)
                                .shadow(
                                    elevation = 3.dp,
                                    shape = RoundedCornerShape(4.dp)
                                )
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 12.dp)
                                    .background(color = Color.White)
                                    .align(Alignment.Center)
                            ) {
                                // Read inside this scope so the Done handler can hide the soft
                                // keyboard after a valid entry.
                                val keyboardController = LocalSoftwareKeyboardController.current
                                // Vertical scrolling inside the field leaves room for the very
                                // large 135sp digits if they overflow the card.
                                TextField(
                                    modifier = Modifier
                                        .verticalScroll(rememberScrollState())
                                        .focusRequester(focusRequester)
                                        .align(Alignment.Center),
                                    value = inputText.value,
                                    enabled = (overlay == OverlayType.NONE),
                                    textStyle = LocalTextStyle.current.copy(
                                        fontSize = 135.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    ),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(onDone = {
                                        if (overlay != OverlayType.NONE) return@KeyboardActions
                                        model.inputText.value = inputText.value
                                        if (onNumberEntered != null) {
                                            // Text that is not a whole number, such as "5a", makes
                                            // toIntOrNull return null, so the comparison with true
                                            // fails and it takes the out-of-range branch.
                                            if (inputText.value.isNotEmpty() && inputText.value.toIntOrNull()?.let {
                                                    isNumberInRange(
                                                        it,
                                                        pointOfDeliveryFlag,
                                                        model
                                                    )
                                                } == true
                                            ) {
                                                // Only a number that passes the range check reaches
                                                // here; the keyboard is hidden before
                                                // showJumpingFries is called and the text is handed
                                                // to the caller.
                                                keyboardController?.hide()
                                                model.showJumpingFries()
                                                onNumberEntered(inputText.value)
                                            } else if (inputText.value.isNotEmpty()) {
                                                // Shown for non-empty text that is out of range or
                                                // not a number, e.g. 45 when tables run from 1 to
                                                // 40.
                                                Toast.makeText(
                                                    context,
                                                    "Number must be from $minNumber to $maxNumber",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                                // Clearing the field after a rejected number lets
                                                // the user start over without deleting digits by
                                                // hand.
                                                inputText.value = ""
                                            } else {
                                                // Blank input leaves the field as it is and only
                                                // warns the user.
                                                Toast.makeText(
                                                    context,
                                                    "Cannot be blank. Please enter number.",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    }),
                                    singleLine = true,
                                    colors = TextFieldDefaults.textFieldColors(
                                        backgroundColor = Color.White,
                                        cursorColor = CursorColor,
                                        focusedIndicatorColor = Color.White,
                                        unfocusedIndicatorColor = Color.White
                                    ),
                                    onValueChange = {
                                        if (it.length <= numberLength) {
                                            // Longer input is dropped rather than trimmed, so a
                                            // paste that exceeds the digit cap leaves the field
                                            // unchanged.
                                            inputText.value = it
                                        }
                                    }
                                )
                                // Keyed on Unit so it runs once when first composed, giving the
                                // field focus so the keyboard can open at once.
                                LaunchedEffect(key1 = Unit) {
                                    focusRequester.requestFocus()
                                }
                            }
                        }
                    }
                }
            }
        })
    // The back handler exists only while an overlay is shown; its empty callback swallows system
    // back presses during that time.
    if (overlay != OverlayType.NONE) {
        BackHandler(
            enabled = true,
            onBack = {} // Do nothing
        )
    }
    // Lifecycle events go to the model: ON_PAUSE calls onSecondaryAction and ON_RESUME calls
    // onPrimaryAction, both on every occurrence.
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            model.onSecondaryAction()
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            model.onPrimaryAction()
        }
    }
}

/**
 * The preview uses the table-service flag with an empty back callback and no onNumberEntered, so
 * pressing Done there only stores the text.
 */
@Preview
@Composable
fun EnterNumberServiceScreenPreview() {
    CurbsideAndTableServiceEnterNumberScreen(pointOfDeliveryFlag = PointOfDeliveryFlag.TABLE_SERVICE, onBackClick = {})
}

/**
 * Returns whether the number falls within the inclusive range for the delivery type.
 */
fun isNumberInRange(inputNumber: Int,
                    pointOfDeliveryFlag: PointOfDeliveryFlag,
                    viewModel: CurbsideAndTableServiceViewModel) : Boolean {
    // Curbside always uses these defaults; table service replaces them with the model's limits.
    var startRange = 1; var endRange = 99
    if (pointOfDeliveryFlag == PointOfDeliveryFlag.TABLE_SERVICE) {
        // A null limit from the model falls back to the curbside default for that end.
        startRange = viewModel.minTableNumber ?: 1
        endRange =  viewModel.maxTableNumber ?: 99
    }
    // Both ends are inclusive: with a 1 to 40 table range, 1 and 40 pass, while 0 fails because 1
    // > 0 and 41 fails because 41 > 40.
    return !(startRange > inputNumber || inputNumber > endRange)
}

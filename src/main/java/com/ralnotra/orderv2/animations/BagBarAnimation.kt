/*
 * A test screen that replays the bag bar animation. The button starts
 * BagBarAnimationViewModel.runBagBarAnimation in this composable's coroutine scope. An 80 dp
 * filled square in a 400 dp tall box follows the scale, alpha and two alignment biases that the
 * view model emits. Each value is read as Compose state, so every animation step recomposes the
 * square. NamedAnimation pairs a display name with a raw resource id.
 */
package com.ralnotra.orderv2.animations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Test screen of the bag bar animation: a square that flies into the bottom end corner when the
 * button is pressed.
 */
@Composable
fun BagBarAnimation(viewModel: BagBarAnimationViewModel = hiltViewModel()) {
    // Tied to this composition, so a run still in progress is cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Each initial value is the UNBAGGED one, as in the view model, so the first frame draws the
    // square full size and centred.
    val scale = viewModel.scaleLiveData.observeAsState(BaggingState.UNBAGGED.scale)
    val alpha = viewModel.alphaLiveData.observeAsState(BaggingState.UNBAGGED.alpha)
    val horizontalBias = viewModel.horizontalBiasLiveData.observeAsState(BaggingState.UNBAGGED.horizontalBias)
    val verticalBias = viewModel.verticalBiasLiveData.observeAsState(BaggingState.UNBAGGED.verticalBias)
    Column {
        // Each press launches a new run; runs started close together write the same LiveData, so
        // their steps interleave.
        Button(onClick = { viewModel.runBagBarAnimation(coroutineScope) }) {
            Text("Run bag bar animation")
        }
        Box(modifier = Modifier.fillMaxWidth().height(400.dp)) {
            // BiasAlignment maps each bias from -1 to 1 across the parent, so BAGGED's (1, 1)
            // lands in the bottom end corner; scale changes only drawing, not placement.
            Box(
                modifier = Modifier
                    .align(BiasAlignment(horizontalBias.value, verticalBias.value))
                    .scale(scale.value)
                    .alpha(alpha.value)
                    .size(80.dp)
                    .background(Color(0xFFFFBC0D))
            )
        }
    }
}

/** An animation of the preview demo: its name and its raw Lottie file. */
data class NamedAnimation(val name: String, val rawRes: Int)

package com.ralnotra.orderv2.ui.component.overlays

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnotra.components.composables.AppText
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.animations.LottieAnimationView

/**
 * The waiting overlay of an order that is checked in: the jumping arches animation with a title
 * and a subtitle under it (none when null).
 */
@Composable
fun JumpingArchesOverlay(modifier: Modifier = Modifier, title: String? = null, subtitle: String? = null) {
    AnimationOverlay(R.raw.jumping_arches, modifier, title, subtitle)
}

/**
 * The loading overlay while the order is sent or paid: the jumping fries animation with a title
 * and a subtitle under it (none when null).
 */
@Composable
fun JumpingFriesOverlay(modifier: Modifier = Modifier, title: String? = null, subtitle: String? = null) {
    AnimationOverlay(R.raw.jumping_fries, modifier, title, subtitle)
}

@Composable
private fun AnimationOverlay(rawRes: Int, modifier: Modifier, title: String?, subtitle: String?) {
    Column(
        modifier = modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimationView(rawRes = rawRes, modifier = Modifier.size(120.dp))
        if (title != null) {
            AppText(
                text = title,
                modifier = Modifier.padding(top = 24.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        if (subtitle != null) {
            AppText(text = subtitle, modifier = Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
        }
    }
}

/*
 * Draws the notification preference screen as a callable composable object. The outer column holds
 * a scrolling area above the button. The scrolling area shows the title, an optional warning
 * banner, the header and a tinted box with a paragraph and numbered instructions. All text comes
 * from the view model. Colors and spacing come from UIConstants through the resources. The banner
 * appears only when showBanner is true and the model has a banner item. Because showBanner.value
 * is read during composition, a change to it recomposes the body.
 */
package com.ralnotra.account.view

import android.content.res.Resources
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnotra.account.viewmodels.NotificationPreferenceViewModel

internal class NotificationPreferenceFragmentUiBody(
    private val resources: Resources,
    private val model: NotificationPreferenceViewModel,
    private val buttonColor: Long,
    private val showBanner: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.background(color = UIConstants.Colors.backgroundColor(resources)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Scrollable content takes the remaining height above the button.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f).padding(start = UIConstants.Spacing.contentInsetHorizontal.dp, top = UIConstants.Spacing.contentInsetTop.dp, end = UIConstants.Spacing.contentInsetHorizontal.dp, bottom = UIConstants.Spacing.contentInsetBottom.dp), verticalArrangement = Arrangement.spacedBy(UIConstants.Spacing.content.dp), horizontalAlignment = Alignment.Start) {
                NavigationTitle(resources, model.navigationTitle)
                if (showBanner.value && model.bannerDisplayItem != null) {
                    WarningLine(resources, model.bannerDisplayItem)
                }
                Header(resources, model.header)
                // IntrinsicSize.Max sizes the tinted box to the largest intrinsic height its
                // children report, and the box then spans the full width.
                Column(modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth().background(color = UIConstants.Colors.secondaryColor(resources)).padding(all = UIConstants.Spacing.spaceInstructionsAll.dp), verticalArrangement = Arrangement.spacedBy(UIConstants.Spacing.instructions.dp), horizontalAlignment = Alignment.Start) {
                    Paragraph(resources, model.paragraph)
                    Instructions(resources, model.numberedListItems)
                }
            }
            // Color(Long) reads the packed value as an ARGB color. For example, 0xFF000000 gives
            // opaque black, so the button tint must be passed in that packed form.
            DecoratedButton(model, Color(buttonColor))
        }
    }
}

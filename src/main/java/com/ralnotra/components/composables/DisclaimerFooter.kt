/*
 * Renders a full-width footer on the footer background color: a bold prompt, a link-styled text
 * that forwards taps to the caller's callback, then the nutrition disclaimer text, with a preview
 * that shows it alone.
 */
package com.ralnotra.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralnotra.components.R
import com.ralnotra.components.style.footerBackgroundColor
import com.ralnotra.components.style.linkTextColor

@Composable
@Preview
fun DefaultPreview() {
    // The preview passes a no-op click handler, so tapping the link there does nothing.
    DisclaimerFooter(onFullMenuClick = {})
}

@Composable
fun DisclaimerFooter(testTag: String? = null, onFullMenuClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(footerBackgroundColor())
            .padding(start = 24.dp, top = 51.dp, end = 24.dp, bottom = 40.dp)
    ) {

        StandardTextBold(text = stringResource(id = R.string.want_something_else))
        // Only the color changes via the SpanStyle, and the caller's onFullMenuClick is passed
        // through unchanged as the click handler.
        AnnotatedClickableText(
            text = stringResource(id = R.string.subcategory_view_full_menu),
            spanStyle = SpanStyle(color = linkTextColor()),
            onClick = onFullMenuClick
        )
        // An empty Spacer whose padding gives 24dp of vertical gap between the link and the
        // disclaimer.
        Spacer(modifier = Modifier.padding(bottom = 24.dp))
        McText(
            text = stringResource(id = R.string.order_nutrition_disclaimer),
            modifier = Modifier.testTag(testTag ?: "nutrition_disclaimer")
        )
    }
}

/*
 * Renders a notification-preference screen in Jetpack Compose from display items supplied by
 * NotificationPreferenceViewModel. NotificationPreferenceFragmentUI is the public entry point: it
 * collects the view model's UI state, hands the view model's lifecycle methods to a lifecycle
 * listener, and applies the theme and screen background before passing everything to
 * NotificationPreferenceContent. The private composables each draw one kind of element from a
 * display item that carries a string resource id and a spoken description. Colors, fonts, spacing
 * and radii all come from UIConstants, so the current Resources is threaded through to whichever
 * pieces need colors.
 */
package com.ralnotra.account.view

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.foodpreferences.PreferencesPresenterImpl
import com.ralnotra.account.usecase.AccountDatasourceUsecaseImpl
import com.ralnotra.account.view.lifecycle.LifecycleEventListenerCompose
import com.ralnotra.account.viewmodels.NotificationPreferenceViewModel
import com.ralnotra.account.viewmodels.model.BannerDisplayItem
import com.ralnotra.account.viewmodels.model.NumberedListItem
import com.ralnotra.account.viewmodels.model.TextDisplayItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsMock

@Composable
private fun Button(viewModel: NotificationPreferenceViewModel) {
    // Only the resources are taken from the local context; they are needed to resolve the
    // UIConstants colors below.
    val resources: Resources = LocalContext.current.resources
    // This call resolves to the Material Button because its parameter list differs from this
    // function's single view-model parameter, so it does not recurse.
    Button(
        onClick = viewModel.actionButton.tapHandler,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = UIConstants.Colors.backgroundButtonColor(resources),
                shape = RoundedCornerShape(Dp(UIConstants.BorderRadius.borderRadiusButtonAll))
            )
            .clip(RoundedCornerShape(Dp(UIConstants.BorderRadius.borderRadiusButtonAll)))
            .drawBehind {
                drawRoundRect(
                    color = UIConstants.Colors.backgroundButtonColor(resources),
                    cornerRadius = CornerRadius(UIConstants.BorderRadius.borderRadiusButtonAll),
                    style = Stroke(
                        width = UIConstants.BorderWidth.borderWidthButton
                    )
                )
            }
            .semantics {
                // The value held by buttonDescription() at the time the semantics block runs
                // replaces whatever a screen reader would otherwise derive from the button text.
                contentDescription =
                    resources.getString(viewModel.actionButton.accessibilityLabelKey)
                role = Role.Button
            },
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = UIConstants.Colors.backgroundButtonColor(
                resources
            ),
            contentColor = UIConstants.Colors.backgroundButtonColor(
                resources
            )
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = UIConstants.Spacing.spaceButtonInsetTop.dp,
                    bottom = UIConstants.Spacing.spaceButtonInsetBottom.dp
                )
                .semantics {
                    contentDescription = resources.getString(viewModel.actionButton.accessibilityLabelKey)
                },
            text = stringResource(id = viewModel.actionButton.titleKey),
            style = UIConstants.Fonts.actionButton.copy(
                color = UIConstants.Colors.buttonTextColor(resources))
        )
    }
}

@Composable
internal fun DecoratedButton(viewModel: NotificationPreferenceViewModel, buttonBorderColor: Color) {

    // IntrinsicSize.Max makes the Box as tall as the tallest child's intrinsic height, which is
    // normally the button rather than the thin line.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(
                start = UIConstants.Spacing.spaceButtonOffsetHorizontal.dp,
                top = UIConstants.Spacing.spaceButtonOffsetTop.dp,
                end = UIConstants.Spacing.spaceButtonOffsetHorizontal.dp,
                bottom = UIConstants.Spacing.spaceButtonOffsetBottom.dp
            )
    ) {
        // Border line drawn behind the button
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(UIConstants.BorderWidth.borderWidthButton.dp)
            .background(color = buttonBorderColor))

        // Box draws its children in order, so the button is painted over the line, and both are
        // centered by contentAlignment.
        Button(viewModel)
    }
}

@Composable
internal fun Header(resources: Resources, textDisplayItem: TextDisplayItem) {
    Text(
      modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight()
          .semantics {
              contentDescription = resources.getString(textDisplayItem.accessibilityLabelKey)
              // Marking the text as a heading lets screen-reader users jump to it with heading
              // navigation, while contentDescription replaces the visible text when it is read
              // aloud.
              heading()
          },
      text = stringResource(id = textDisplayItem.titleKey), style = UIConstants.Fonts.header.copy(
              color = UIConstants.Colors.subtitleTextColor(resources)))
}

@Composable
internal fun Instructions(resources: Resources, numberedListItems: List<NumberedListItem>) {

    val textColor = UIConstants.Colors.instructionsTextColor(resources)

    // Each item becomes its own Row stacked by the caller's layout, and an empty list draws
    // nothing.
    for (item in numberedListItems) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    contentDescription = resources.getString(item.accessibilityLabelKey)
                },
            horizontalArrangement = Arrangement.spacedBy(UIConstants.Spacing.instruction.dp)
        ) {
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                text = "${item.numberTextKey}.",
                style = UIConstants.Fonts.instruction.copy(
                    color = textColor
                )
            )
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                text = stringResource(id = item.titleKey),
                style = UIConstants.Fonts.instruction.copy(
                    color = textColor
                )
            )

        }
    }
}

@Composable
internal fun NavigationTitle(resources: Resources, textDisplayItem: TextDisplayItem) {
    // Matches Header and Paragraph except for its font and color, and it is not marked as a
    // heading.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics {
                contentDescription = resources.getString(textDisplayItem.accessibilityLabelKey)
            },
        text = stringResource(id = textDisplayItem.titleKey),
        style = UIConstants.Fonts.title.copy(
            color = UIConstants.Colors.titleTextColor(resources)))
}

@Composable
internal fun Paragraph(resources: Resources, textDisplayItem: TextDisplayItem) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics {
                    contentDescription = resources.getString(textDisplayItem.accessibilityLabelKey)
                },
            text = stringResource(id = textDisplayItem.titleKey),
            style = UIConstants.Fonts.paragraph.copy(
                color = UIConstants.Colors.descriptionTextColor(resources)))
}

@Composable
fun NotificationPreferenceFragmentUI(viewModel: NotificationPreferenceViewModel) {
    // collectAsState is called without an initial value, so uiState() supplies a StateFlow; every
    // emission recomposes the screen with the new value.
    val progressDisplayVisible = viewModel.isBannerVisible.collectAsState()
    val resources: Resources = LocalContext.current.resources
    // The view model's onCreate, onStart, onResume and onDestroy are passed as callbacks, so the
    // listener can call them as the hosting lifecycle moves through those events.
    LifecycleEventListenerCompose(LocalLifecycleOwner.current.lifecycle,
            {viewModel.onCreateView()},
            {viewModel.onStart()},
            {viewModel.onResume()},
            onDestroy = {viewModel.onDestroyView()})
    // The background color is resolved once and used for both this Column and the content, so the
    // content can match the screen background exactly.
    val backgroundColor = UIConstants.Colors.backgroundColor(resources)
    MCDTheme {
        Column (
            modifier = Modifier.background(backgroundColor)
        ) {
            NotificationPreferenceFragmentUiBody(resources, viewModel, backgroundColor.toArgb().toLong(), progressDisplayVisible)()
        }
    }
}

@Preview
@Composable
fun PreviewNotificationPreferenceFragmentUI() {
    // The preview builds a full view model with the app's shared singletons, so rendering it calls
    // AccountDataSourceConnector.getInstance() and
    // AppConfigurationManager.getConfiguration().
    val model: NotificationPreferenceViewModel = NotificationPreferenceViewModel(
        pushNotificationUtility = PreviewCommunicationPreferencesUtils(),
        iPerfAnalyticsInteractor = PerfAnalyticsMock(),
        mAnalyticsHelper = PreviewNotificationTelemetry(),
        accountDatasourceUsecase = AccountDatasourceUsecaseImpl,
        mPreferencesPresenter = PreferencesPresenterImpl(),
        accountDataSource = AccountDataSourceConnector.getInstance(),
        appConfiguration = AppConfigurationManager.getConfiguration(),
        )

    NotificationPreferenceFragmentUI(model)
}

@Composable
internal fun WarningLine(resources: Resources, bannerDisplayItem: BannerDisplayItem?) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(
                UIConstants.Colors.tertiaryColor(resources),
                RoundedCornerShape(Dp(UIConstants.BorderRadius.borderRadiusAlert))
            )
            .padding(
                start = UIConstants.Spacing.spaceAlertHorizontal.dp,
                top = UIConstants.Spacing.spaceAlertVertical.dp,
                end = UIConstants.Spacing.spaceAlertHorizontal.dp,
                bottom = UIConstants.Spacing.spaceAlertVertical.dp
            )
            .semantics(mergeDescendants = true) {
                // A description is set only when a banner item is present; with null, the merged
                // node keeps just what its children provide.
                bannerDisplayItem?.let { contentDescription = resources.getString(it.textId) }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(UIConstants.Spacing.banner.dp)
    ) {
        // A tint of Color.Unspecified leaves the drawable's own colors untouched instead of
        // applying the content color.
        Icon(
            painter = painterResource(id = R.drawable.ic_alert_warning),
            tint = Color.Unspecified,
            contentDescription = resources.getString(R.string.warning),
            modifier = Modifier.size(UIConstants.Sizing.sizeAlertIcon.dp)
        )
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            text = stringResource(id = bannerDisplayItem?.textId ?: 0),
            style = UIConstants.Fonts.banner.copy(
                color = UIConstants.Colors.secondaryTextColor(resources)
            )
        )
    }

}

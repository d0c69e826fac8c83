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
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

@Composable
private fun Button(viewModel: NotificationPreferenceViewModel) {
    // Only the resources are taken from the local context; they are needed to resolve the
    // UIConstants colors below.
    val resources: Resources = LocalContext.current.resources
    // This call resolves to the Material Button because its parameter list differs from this
    // function's single view-model parameter, so it does not recurse.
    Button(
        onClick = viewModel.buttonDisplayItem().tapHandler,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = UIConstants.Colors.buttonBackground(resources),
                shape = RoundedCornerShape(Dp(UIConstants.BorderRadius.button()))
            )
            .clip(RoundedCornerShape(Dp(UIConstants.BorderRadius.button())))
            .drawBehind {
                drawRoundRect(
                    color = UIConstants.Colors.buttonBackground(resources),
                    cornerRadius = CornerRadius(UIConstants.BorderRadius.button()),
                    style = Stroke(
                        width = UIConstants.BorderWidth.line()
                    )
                )
            }
            .semantics {
                // The value held by buttonDescription() at the time the semantics block runs
                // replaces whatever a screen reader would otherwise derive from the button text.
                contentDescription =
                    viewModel.buttonDescription().value
                role = Role.Button
            },
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = UIConstants.Colors.buttonBackground(
                resources
            ),
            contentColor = UIConstants.Colors.buttonBackground(
                resources
            )
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = UIConstants.Spacing.small().dp,
                    bottom = UIConstants.Spacing.small().dp
                )
                .semantics {
                    contentDescription = viewModel.buttonTextDescription().value
                },
            text = stringResource(id = viewModel.buttonTitle()),
            style = UIConstants.Fonts.button().copy(
                color = UIConstants.Colors.buttonText(resources))
        )
    }
}

@Composable
private fun DecoratedButton(viewModel: NotificationPreferenceViewModel, buttonBorderColor: Color) {

    // IntrinsicSize.Max makes the Box as tall as the tallest child's intrinsic height, which is
    // normally the button rather than the thin line.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(
                start = UIConstants.Spacing.decoratedButtonHorizontal().dp,
                top = UIConstants.Spacing.decoratedButtonTop().dp,
                end = UIConstants.Spacing.decoratedButtonHorizontal().dp,
                bottom = UIConstants.Spacing.decoratedButtonBottom().dp
            )
    ) {
        // Border line drawn behind the button
        Spacer(modifier = Modifier
            .height(UIConstants.BorderWidth.line().dp)
            .background(color = buttonBorderColor))

        // Box draws its children in order, so the button is painted over the line, and both are
        // centered by contentAlignment.
        Button(viewModel)
    }
}

@Composable
private fun Header(resources: Resources, textDisplayItem: TextDisplayItem) {
    Text(
      modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight()
          .semantics {
              contentDescription = textDisplayItem.contentDescription
              // Marking the text as a heading lets screen-reader users jump to it with heading
              // navigation, while contentDescription replaces the visible text when it is read
              // aloud.
              heading()
          },
      text = stringResource(id = textDisplayItem.titleKey), style = UIConstants.Fonts.header().copy(
              color = UIConstants.Colors.headerText(resources)))
}

@Composable
private fun Instructions(resources: Resources, numberedListItems: List<NumberedListItem>) {

    val textColor = UIConstants.Colors.instructionText(resources)

    // Each item becomes its own Row stacked by the caller's layout, and an empty list draws
    // nothing.
    for (item in numberedListItems) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    contentDescription = item.contentDescription
                },
            horizontalArrangement = Arrangement.spacedBy(UIConstants.Spacing.instructionGap().dp)
        ) {
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                text = "${item.numberTextKey}.",
                style = UIConstants.Fonts.instruction().copy(
                    color = textColor
                )
            )
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                text = stringResource(id = item.titleKey),
                style = UIConstants.Fonts.instruction().copy(
                    color = textColor
                )
            )

        }
    }
}

@Composable
private fun NavigationTitle(resources: Resources, textDisplayItem: TextDisplayItem) {
    // Matches Header and Paragraph except for its font and color, and it is not marked as a
    // heading.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics {
                contentDescription = textDisplayItem.contentDescription
            },
        text = stringResource(id = textDisplayItem.titleKey),
        style = UIConstants.Fonts.navigationTitle().copy(
            color = UIConstants.Colors.navigationTitleText(resources)))
}

@Composable
private fun Paragraph(resources: Resources, textDisplayItem: TextDisplayItem) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics {
                    contentDescription = textDisplayItem.contentDescription
                },
            text = stringResource(id = textDisplayItem.titleKey),
            style = UIConstants.Fonts.paragraph().copy(
                color = UIConstants.Colors.paragraphText(resources)))
}

@Composable
fun NotificationPreferenceFragmentUI(viewModel: NotificationPreferenceViewModel) {
    // collectAsState is called without an initial value, so uiState() supplies a StateFlow; every
    // emission recomposes the screen with the new value.
    val progressDisplayVisible by viewModel.uiState().collectAsState()
    val resources: Resources = LocalContext.current.resources
    // The view model's onCreate, onStart, onResume and onDestroy are passed as callbacks, so the
    // listener can call them as the hosting lifecycle moves through those events.
    LifecycleEventListenerCompose(LocalLifecycleOwner.current.lifecycle,
            {viewModel.onCreate()},
            {viewModel.onStart()},
            {viewModel.onResume()},
            onDestroy = {viewModel.onDestroy()})
    // The background color is resolved once and used for both this Column and the content, so the
    // content can match the screen background exactly.
    val backgroundColor = UIConstants.Colors.screenBackground(resources)
    AppTheme {
        Column (
            modifier = Modifier.background(backgroundColor)
        ) {
            NotificationPreferenceContent(resources, viewModel, backgroundColor, progressDisplayVisible)
        }
    }
}

@Preview
@Composable
fun PreviewNotificationPreferenceFragmentUI() {
    // The preview builds a full view model with the app's shared singletons, so rendering it calls
    // PerfAnalyticsInteractor.getInstance(), AccountDataSourceConnector.getInstance() and
    // AppConfigurationManager.getConfiguration().
    val model: NotificationPreferenceViewModel = NotificationPreferenceViewModel(
        viewModelProvider = {PreviewPushSettings()},
        analytics = PerfAnalyticsInteractor.getInstance(),
        progressEvent = { PreviewEvent() },
        accountDatasourceUsecase = AccountDatasourceUsecaseImpl,
        presenter = PreferencesPresenterImpl(),
        accountDataSourceConnector = AccountDataSourceConnector.getInstance(),
        appConfiguration = AppConfigurationManager.getConfiguration(),
        )

    NotificationPreferenceFragmentUI(model)
}

@Composable
private fun WarningLine(resources: Resources, bannerDisplayItem: BannerDisplayItem?) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(
                UIConstants.Colors.warningBackground(resources),
                RoundedCornerShape(Dp(UIConstants.BorderRadius.banner()))
            )
            .padding(
                start = UIConstants.Spacing.bannerHorizontal().dp,
                top = UIConstants.Spacing.bannerVertical().dp,
                end = UIConstants.Spacing.bannerHorizontal().dp,
                bottom = UIConstants.Spacing.bannerVertical().dp
            )
            .semantics(mergeDescendants = true) {
                // A description is set only when a banner item is present; with null, the merged
                // node keeps just what its children provide.
                bannerDisplayItem?.let { contentDescription = it.contentDescription }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(UIConstants.Spacing.small().dp)
    ) {
        // A tint of Color.Unspecified leaves the drawable's own colors untouched instead of
        // applying the content color.
        Icon(
            painter = painterResource(id = R.drawable.ic_alert_warning),
            tint = Color.Unspecified,
            contentDescription = resources.getString(R.string.warning),
            modifier = Modifier.size(UIConstants.Sizing.icon().dp)
        )
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            text = stringResource(id = bannerDisplayItem?.textId ?: 0),
            style = UIConstants.Fonts.warning().copy(
                color = UIConstants.Colors.warningText(resources)
            )
        )
    }

}

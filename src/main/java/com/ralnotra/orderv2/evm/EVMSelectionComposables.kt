/*
 * Collects composable lambdas for meal selection: button labels, dialog messages and a list
 * header, each showing one localized string from the components module's resources. The receiver
 * types decide where each can be passed: RowScope for row content such as button labels,
 * LazyItemScope for lazy-list items, and none for plain message slots.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.R
import com.ralnotra.components.composables.McText
import com.ralnotra.components.style.horizontalPadding
import com.ralnotra.components.style.verticalPadding

object EVMSelectionComposables {

    val continueButtonLabel: @Composable RowScope.() -> Unit = {
        McText(text = stringResource(id = R.string.common_continue))
    }

    /**
     * The cancel label reuses the aet_poll_error_alert_cancel_button string instead of a string of
     * its own.
     */
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        McText(text = stringResource(id = R.string.aet_poll_error_alert_cancel_button))
    }

    val removeAddressMessage: @Composable () -> Unit = {
        McText(text = stringResource(id = R.string.remove_address_message))
    }

    /**
     * Renders ChoicesHeader with equal horizontal and vertical padding on all sides, the
     * change_meal_size title, false, and an empty trailing lambda.
     */
    val changeMealSizeItem: @Composable LazyItemScope.() -> Unit = {
        ChoicesHeader(
            Modifier.padding(
                start = horizontalPadding(),
                top = verticalPadding(),
                end = horizontalPadding(),
                bottom = verticalPadding()
            ),
            stringResource(id = R.string.change_meal_size),
            false
        ) {
        }
    }

    /**
     * Plain message content with no receiver, the same shape as removeAddressMessage.
     */
    val changeMealAlertMessage: @Composable () -> Unit = {
        McText(text = stringResource(id = R.string.change_meal_alert_message))
    }
}

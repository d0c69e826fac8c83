/*
 * Holds reusable composable lambdas as vals, so the same instances can be passed wherever content
 * slots are needed. Two take a LazyItemScope receiver for lazy list items, and two take no
 * receiver and show a localized McText.
 */
package com.ralnotra.orderv2.customization.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralnotra.components.composables.McText
import com.ralnotra.orderv2.R

internal object ProductCustomizationScreenComposables {
  val dividerLambda: @Composable (LazyItemScope.() -> Unit) = {
          Divider()
  }

  val disclaimerLambda: @Composable (LazyItemScope.() -> Unit) = {
          NutritionDisclaimer(stringResource(R.string.new_nutrition_disclaimer))
  }

  /**
   * Unlike the two lambdas above, this one has no LazyItemScope receiver, so it fits plain
   * composable slots.
   */
  val areYouSureLambda: @Composable () -> Unit = {
          McText(stringResource(R.string.are_you_sure))
  }

  val resetMessageLambda: @Composable () -> Unit = {
          McText(stringResource(R.string.customization_dialog_message_text_reset))
  }
}

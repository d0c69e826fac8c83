/*
 * Draws no UI; when composed, it only starts a separate activity with the supplied context.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.ralnotra.orderv2.ui.activity.TestGoToMcDonaldsActivity

class TestGoToMcDonaldsDestination(private val context: Context) {

    @Composable
    fun content(
        backStackEntry: NavBackStackEntry
    ) {
        // Keyed on context, so the activity starts once per composition and again only if a
        // different context instance is passed in.
        LaunchedEffect(key1 = context) {
            val intent = Intent(context, TestGoToMcDonaldsActivity::class.java)
            context.startActivity(intent)
        }
    }

}

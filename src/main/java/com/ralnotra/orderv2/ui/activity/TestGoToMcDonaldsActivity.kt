package com.ralnotra.orderv2.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.ralnotra.components.composables.OrderTracker

/**
 * Test screen of the "go to the restaurant" step: shows the order tracker at that status.
 */
class TestGoToMcDonaldsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OrderTracker(OrderTracker.State(OrderTracker.Status.GO_TO_MCDONALDS))
        }
    }
}

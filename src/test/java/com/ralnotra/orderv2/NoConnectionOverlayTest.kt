/*
 * Renders ComposeNoWiFryOverlay in a ComposeHost with a retry callback that counts its calls, then
 * reads the shown texts and clicks elements found by their text.
 */
package com.ralnotra.orderv2

import com.ralnotra.components.ComposeHost
import com.ralnotra.orderv2.ui.component.overlays.ComposeNoWiFryOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The overlay shown when the order screens have no connection: it says so and retries on request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoConnectionOverlayTest {

    @Test
    fun overlayExplainsTheLostConnectionAndTryAgainRetries() {
        var retries = 0
        val host = ComposeHost { ComposeNoWiFryOverlay { retries++ } }

        // The heading text contains a line break.
        assertTrue(host.texts().containsAll(listOf("No internet\nconnection", "Check your connection and try again.")))
        // A click on the heading must not retry; only Try again does, moving the count from 0 to
        // 1.
        host.click(host.withText("No internet\nconnection"))
        assertEquals(0, retries)

        host.click(host.withText("Try again"))
        assertEquals(1, retries)
    }
}

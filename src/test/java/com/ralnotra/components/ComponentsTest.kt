/*
 * Renders the shared Compose components in a ComposeHost and checks them only through their
 * semantics: visible texts, test tags, click actions and toggle state. Each test builds its own
 * host, and its callbacks append names to one events list, so the expected order of taps is
 * compared as a list. Taps go through ComposeHost.click, which climbs to the nearest node with a
 * click action and invokes nothing when that node is disabled. These tests need the manifest's
 * Application, so no Config override is set.
 */
package com.ralnotra.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.ralnotra.components.composables.DisclaimerFooter
import com.ralnotra.components.composables.McDropdown
import com.ralnotra.components.composables.McToolBar
import com.ralnotra.components.composables.McYellowButton
import com.ralnotra.components.composables.OrderTracker
import com.ralnotra.components.composables.QuantitySelector
import com.ralnotra.components.composables.SaveCancelButton
import com.ralnotra.components.composables.ToggleButtonUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The components drawn in an activity of the running app (the manifest's Application has started). */
@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with an empty
     * list.
     */
    private val events = mutableListOf<String>()

    @Test
    fun screenBuiltFromTheComponentsShowsTheirTextsAndReportsClicks() {
        val host = ComposeHost {
            Column {
                DisclaimerFooter(onFullMenuClick = { events += "menu" })
                McToolBar("Menu", R.drawable.back_chevron, onClick = { events += "back" }, onClickLabel = "Back")
                OrderTracker(OrderTracker.State(OrderTracker.Status.GO_TO_MCDONALDS))
                McYellowButton(text = "Checkout", onClick = { events += "checkout" })
                SaveCancelButton(saveEnabled = false, onSave = { events += "save" }, onCancel = { events += "cancel" })
            }
        }
        val texts = host.texts()
        listOf("Menu", "Checkout", "Save", "Cancel", "Want something else?", "View full menu")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // The disclaimer's wording is not checked, only that the tagged node has some text; `!!`
        // fails the test when it has none.
        assertTrue(host.tagged("nutrition_disclaimer").config.getOrNull(SemanticsProperties.Text)!!.isNotEmpty())

        host.click(host.withText("View full menu"))
        host.click(host.withText("Checkout"))
        host.click(host.withText("Cancel"))
        // SaveCancelButton was given saveEnabled = false, so the click finds the save node
        // disabled and runs nothing, which is why "save" is missing from the expected list below.
        host.click(host.tagged("save_button"))
        assertEquals(listOf("menu", "checkout", "cancel"), events)
    }

    @Test
    fun orderTrackerMarksTheCurrentStepAndDrawsAButtonOnlyWhenFullyGiven() {
        val host = ComposeHost {
            OrderTracker(
                OrderTracker.State(
                    status = OrderTracker.Status.PICK_UP,
                    leftButtonIcon = R.drawable.close_black,
                    leftButtonDescription = R.string.close,
                    leftButtonClickListener = { events += "close" },
                    rightButtonIcon = R.drawable.back_chevron,
                    rightButtonDescription = R.string.back_button_desc
                )
            )
        }
        // `single()` also asserts that the step node has exactly one text; only the current step
        // adds "current step" to its label, as the step 1 check shows.
        val step3 = host.tagged("step_3").config[SemanticsProperties.Text].single().text
        assertEquals("Pick up, current step, step 3 of 3", step3)
        assertEquals("Place order, step 1 of 3", host.tagged("step_1").config[SemanticsProperties.Text].single().text)
        // Only the left button has an icon, a description and a listener; the count below expects
        // a single slide_back node, so the right button, which has no listener, draws none.
        host.click(host.tagged("slide_back"))
        assertEquals(listOf("close"), events)
        assertEquals(1, host.nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "slide_back" })
    }

    @Test
    fun quantityNeverGoesBelowZero() {
        // The quantity passed stays 1, so the expected events assume the selector keeps its own
        // count: 1 goes down to 0, a second decrement stays at 0, and an increment gives 1.
        val host = ComposeHost { QuantitySelector(quantity = 1, onQuantityChange = { events += "$it" }) }
        // Clickable nodes come in semantics order, so first() is the decrement and last() is the
        // increment control.
        val buttons = host.nodes().filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
        host.click(buttons.first())
        host.click(buttons.first())
        host.click(buttons.last())
        assertEquals(listOf("0", "0", "1"), events)
        assertTrue("1" in host.texts())
    }

    @Test
    fun dropdownShowsTheHintUntilAnItemIsPicked() {
        val host = ComposeHost {
            // The starting selection "Tea" is not one of the items, and the test expects the
            // "Choose" hint in its place; that hint is then tapped to open the list.
            var selected by remember { mutableStateOf<Any?>("Tea") }
            McDropdown(items = listOf("Small", "Large"), onSelect = { selected = it; events += "$it" }, selectedItem = selected)
        }
        host.click(host.withText("Choose"))
        host.click(host.withText("Large"))
        assertEquals(listOf("Large"), events)
        assertTrue("Large" in host.texts())
        assertFalse("Choose" in host.texts())
    }

    @Test
    fun toggleMovesOnlyWhenTheSwitchIsAccepted() {
        var accept = false
        val host = ComposeHost {
            ToggleButtonUI.toggleButton(
                leftText = "Pick up", rightText = "Delivery", currentState = ToggleButtonUI.ToggleState.LEFT,
                leftTextId = "left", rightTextId = "right",
                onSwitch = { events += it.name; accept }
            )
        }
        // A lambda, so each call reads the node again after recomposition; the toggleable state is
        // searched in the merged tree.
        val toggle = { host.nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        host.click(toggle())
        // The tap was refused (accept is false), so the toggle stays on LEFT, which reads as On;
        // the accepted tap below moves it, and it reads Off.
        assertEquals(ToggleableState.On, toggle().config[SemanticsProperties.ToggleableState])
        accept = true
        host.click(toggle())
        assertEquals(ToggleableState.Off, toggle().config[SemanticsProperties.ToggleableState])
        // Both taps ask for RIGHT because the first refusal left the toggle on LEFT.
        assertEquals(listOf("RIGHT", "RIGHT"), events.take(2))
    }
}

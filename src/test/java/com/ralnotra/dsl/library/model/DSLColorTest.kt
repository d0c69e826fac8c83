/*
 * Checks how DSLColor.color() parses a token's hex value. A valid #-prefixed hex gives a colour,
 * while an invalid hex or a value without # gives null.
 */
package com.ralnotra.dsl.library.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DSLColorTest {

    /**
     * Only the hex varies between tests. The other constructor arguments are fixed: the first
     * interface mode and empty strings.
     */
    private fun token(hex: String) = DSLColor(hex, "brand", DSLInterfaceMode.values().first(), "", "")

    @Test
    fun hashPrefixedValueIsParsed() {
        val color = token("#FF0000").color()!!
        // Components are floats from 0 to 1, so FF red reads as 1 and 00 green reads as 0.
        assertEquals(1f, color.red(), 0f)
        assertEquals(0f, color.green(), 0f)
    }

    @Test
    fun unparsableHashValueGivesNoColor() {
        assertNull(token("#GG0000").color())
    }

    @Test
    fun valueWithoutHashGivesNoColor() {
        assertNull(token("FF0000").color())
    }
}

/*
 * Types into the search bar through the focused view's input connection, as a keyboard would, then
 * checks the field's shown text and the values passed to onValueChange.
 */
package com.ralnotra.orderv2.ui.component

import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralnotra.components.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search bar, typed into as with a keyboard. */
@RunWith(RobolectricTestRunner::class)
class EVMSearchBarTest {

    @Test
    fun typedTextIsShownAndPassedToTheCaller() {
        val queries = mutableListOf<String>()
        val host = ComposeHost { EVMSearchBar(onValueChange = { queries += it }, onSearch = {}) }
        // A function, not a value, so each call reads the semantics tree afresh after
        // recomposition.
        fun field() = host.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        host.click(field())
        // Committing "fries" in one call gives a single change, so queries holds exactly one
        // entry.
        host.activity.window.decorView.findFocus().onCreateInputConnection(EditorInfo())!!.commitText("fries", 1)
        host.idle()
        assertEquals("fries", field().config[SemanticsProperties.EditableText].text)
        assertEquals(listOf("fries"), queries)
    }
}

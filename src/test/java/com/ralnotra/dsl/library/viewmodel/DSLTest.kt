/*
 * Exercises the DSL design-token singleton. A setup with no data loads the built-in tokens. A
 * setup with JSON bytes loads the global, light and dark sections, and lookups then resolve
 * colours, spacing and typography by name. A capturing logger records every message, so the tests
 * can check what the DSL reports for fallbacks, invalid values, broken JSON and a repeated setup.
 * DSL keeps its state between tests, so reset runs both before and after each one.
 */
package com.ralnotra.dsl.library.viewmodel

import android.app.Application
import android.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.robolectric.RuntimeEnvironment
import com.ralnotra.dsl.library.model.DSLInterfaceMode
import com.ralnotra.dsl.library.util.DSLLogger
import com.ralnotra.dsl.library.util.LoggerMode
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DSLTest {
    /**
     * JUnit creates a new test class instance for each test, so each test starts with an empty
     * list.
     */
    private val logged = mutableListOf<Pair<LoggerMode, String>>()
    private val logger = object : DSLLogger {
        override fun log(mode: LoggerMode, message: String) {
            logged += mode to message
        }
    }
    /**
     * Colour lookups go through getColorByName on Resources, so they need the real Resources of
     * the Robolectric application.
     */
    private val resources get() = RuntimeEnvironment.getApplication().resources

    // The app's start sets the DSL up in the same JVM; each test starts from an unset DSL.
    @Before
    @After
    fun reset() = DSL.reset()

    @Test
    fun builtInTokensResolveIntoColoursSizesAndTextStyles() {
        // A null byte array selects the built-in tokens.
        DSL.setup(null, logger)

        assertEquals(Color.parseColor("#ffbc0d"), resources.getColorByName("button-background")!!.toArgb())
        assertEquals(16f, DSL.getSpacing("space-s"))
        val headline = DSL.getTypography("app.headline2")!!
        assertEquals(24.sp, headline.fontSize)
        assertEquals(FontWeight.Bold, headline.fontWeight)
        assertEquals(FontStyle.Normal, headline.fontStyle)
    }

    @Test
    fun darkModeFallsBackToGlobalThenLightAndMissingTokensGiveNull() {
        val json = """{"global": {"colors": {"bg": {"value": "#000000"}, "text": {"value": "#222222"}}},
            "light": {"colors": {"only-light": {"value": "#ffffff"}}},
            "dark": {"colors": {"bg": {"value": "#111111"}}}}"""
        // In dark mode, bg resolves from the dark section and text from global. only-light
        // resolves from light only as a last resort, and that fallback is logged as an error
        // naming the value and the mode.
        DSL.setup(json.toByteArray(), logger, DSLInterfaceMode.Dark)

        assertEquals(Color.parseColor("#111111"), resources.getColorByName("bg")!!.toArgb())
        assertEquals(Color.parseColor("#222222"), resources.getColorByName("text")!!.toArgb())
        assertEquals(Color.parseColor("#ffffff"), resources.getColorByName("only-light")!!.toArgb())
        assertTrue(logged.any { it.first == LoggerMode.Error && it.second.startsWith("Fallback to #ffffff from Light") })
        // A name that appears in no section returns null and logs an error.
        assertNull(resources.getColorByName("nowhere"))
        assertTrue(logged.any { it.first == LoggerMode.Error && it.second.contains("non-existing") })
    }

    @Test
    fun invalidTokensAreSkippedAndAnUnknownWeightKeepsOnlyTheSize() {
        // Each token is broken in its own way: a colour name instead of hex, a negative spacing,
        // an unknown weight inside a typography value, and a two-word weight.
        val json = """{"global": {"colors": {"bad": {"value": "red"}}, "spacing": {"neg": {"value": -4}},
            "typography": {"t": {"value": {"fontWeight": "Heavy", "fontSize": 18}}},
            "fontWeight": {"w": {"value": "Bold Italic"}}}, "light": {}, "dark": {}}"""
        DSL.setup(json.toByteArray(), logger)

        assertNull(resources.getColorByName("bad"))
        // A negative spacing is dropped, not clamped to zero.
        assertNull(DSL.getSpacing("neg"))
        val style = DSL.getTypography("t")!!
        assertEquals(18.sp, style.fontSize)
        // Heavy is not accepted, so the style keeps its 18sp size and takes the Normal weight,
        // with a warning logged.
        assertEquals(FontWeight.Normal, style.fontWeight)
        assertTrue(logged.any { it.first == LoggerMode.Warning && it.second.startsWith("Wrong Font weight") })
        assertTrue(logged.any { it.second.startsWith("Negative value") })
    }

    @Test
    fun brokenJsonLeavesDslUnsetAndASecondSetupIsIgnored() {
        // Malformed JSON leaves the DSL unset, so the next setup is still accepted as the first.
        DSL.setup("{\"global\": [".toByteArray(), logger)
        assertFalse(DSL.isSetUp())
        assertTrue(logged.any { it.second == "JSON format does not follow the protocol." })

        DSL.setup(null, logger)
        // This setup is ignored because the built-in setup above already succeeded, so space-s
        // stays at 16 rather than 99.
        DSL.setup("""{"global": {"spacing": {"space-s": {"value": 99}}}}""".toByteArray(), logger)
        assertEquals(16f, DSL.getSpacing("space-s"))
        assertTrue(logged.any { it.first == LoggerMode.Warning && it.second.startsWith("setup() called multiple times") })
    }
}

/*
 * Tests what start-up depends on. Configuration loads merge key by key and are read through dotted
 * paths. The local cache stores values in a form unlike the plain text yet reads them back.
 * NotificationCenter delivers a notification only to receivers registered under its name. setUp
 * gives ApplicationContext the Robolectric application, and a StartState captured per instance is
 * restored after each test.
 */
package com.ralnotra.mcdcoreapp

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.app.StartState
import org.junit.After
import org.robolectric.RuntimeEnvironment
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * What the start-up rests on: the merged configuration, the encrypted local cache and the
 * notifications between the app's parts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartFoundationTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(context, false)
    }

    @Test
    fun laterConfigurationOverridesKeyByKeyAndDottedKeysReadNestedValues() {
        val configuration = AppConfigurationManager.getInstance()
        configuration.loadConfiguration("""{"ui": {"tutorial": {"enabled": true, "pages": 3}, "name": "a"}}""")
        // The second load replaces only ui.name and leaves ui.tutorial as it was. Loading null is
        // expected to change nothing.
        configuration.loadConfiguration("""{"ui": {"name": "b"}}""")
        configuration.loadConfiguration(null)

        assertTrue(configuration.getBooleanForKey("ui.tutorial.enabled"))
        assertEquals(3, configuration.getIntForKey("ui.tutorial.pages"))
        // The int 3 can also be read as the string "3".
        assertEquals("3", configuration.getStringForKey("ui.tutorial.pages"))
        assertEquals("b", configuration.getStringForKey("ui.name"))
        assertFalse(configuration.getBooleanForKey("ui.missing.flag"))
        // A path that goes past a string value ("b") gives null rather than failing.
        assertNull(configuration.getValueForKey("ui.name.deeper"))
    }

    @Test
    fun cachedValuesAreStoredEncryptedAndReadBack() {
        val cache = LocalCacheManager.getSharedInstance()
        cache.putString("greeting", "hello")
        cache.putBoolean("flag", true)

        assertEquals("hello", cache.getString("greeting", null))
        assertTrue(cache.getBoolean("flag", false))
        // Reading the default SharedPreferences directly shows that the stored form of "greeting"
        // is not the plain "hello".
        val stored = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("greeting", null)
        assertNotEquals("hello", stored)
        cache.remove("greeting")
        // After remove, the caller's default "gone" is returned.
        assertEquals("gone", cache.getString("greeting", "gone"))
    }

    @Test
    fun onlyReceiversRegisteredUnderTheNameGetTheNotification() {
        val received = ArrayList<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent.getStringExtra("value"))
            }
        }
        val center = NotificationCenter.getSharedInstance()
        center.registerReceiver("READY", receiver)
        center.postNotification("READY", Intent().putExtra("value", "first"))
        center.postNotification("OTHER")
        // Delivery goes through the main looper, so it is idled before unregistering. The "OTHER"
        // post reaches no receiver, and "second" arrives after the receiver was removed, which
        // leaves only "first".
        ShadowLooper.idleMainLooper()
        center.unregisterReceiver(receiver)
        center.postNotification("READY", Intent().putExtra("value", "second"))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("first"), received)
    }
}

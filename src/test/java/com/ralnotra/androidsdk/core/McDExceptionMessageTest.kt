/*
 * Checks where McDException takes its message: from a string resource, from a values array, or
 * from the cause's message, while a bare code has a null message. Even then, genericMessage still
 * gives the generic text. The second test pins McDUtils's SHA-256 digest, Base64 encoded, for the
 * input "abc".
 */
package com.ralnotra.androidsdk.core

import android.app.Application
import com.ralnotra.androidsdk.core.internal.CoreManager
import com.ralnotra.androidsdk.core.util.McDUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McDExceptionMessageTest {

    @Test
    fun messageComesFromTheResourceTheValuesOrTheCauseAndTheGenericOneFromTheCode() {
        // The application is given to CoreManager before the exceptions are built, since their
        // messages come from its resources.
        CoreManager.init(RuntimeEnvironment.getApplication())
        val generic = "Something went wrong. Please try again."
        assertEquals(generic, McDException(-1, R.string.error_generic).message)
        assertEquals("12 Main St", McDException(-16005, arrayOf("12 Main St")).message)
        assertEquals("offline", McDException(-10033, IOException("offline")).message)
        assertNull(McDException(-12001).message)
        assertEquals(generic, McDException(-12001).genericMessage)
    }

    @Test
    fun deviceIdsAreHashedWithSha256InBase64() {
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=", McDUtils.hashWithSHA256AndBase64Encoding("abc"))
    }
}

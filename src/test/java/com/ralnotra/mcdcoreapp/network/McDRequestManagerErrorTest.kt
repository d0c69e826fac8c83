/*
 * Sends a request that cannot succeed through McDRequestManager twice: once with a listener that
 * overrides onErrorResponse, and once with a lambda listener that has only onResponse. After the
 * main looper idles, the first listener must have been called on its error path alone, and the
 * lambda must still have received the exception.
 */
package com.ralnotra.mcdcoreapp.network

import android.os.Looper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A request that fails reaches the listener's error path (the home hero and menu listeners report
 * it there); a listener without one gets the failure in onResponse, as before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McDRequestManagerErrorTest {

    /**
     * d() returns text that is not a URL and e() returns String's class; requests from this
     * provider are expected to fail.
     */
    private val badRequest = object : SimpleJsonRequestProvider<String>() {
        override fun d(): String = "not a url"
        override fun e(): Class<String> = String::class.java
    }

    @Test
    fun failedRequestGoesToTheErrorPath() {
        val calls = mutableListOf<String>()
        var error: McDException? = null
        McDRequestManager.getInstance().processRequest(badRequest, object : McDListener<String> {
            override fun onResponse(response: String?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                calls.add("response")
            }

            override fun onErrorResponse(response: String?, exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
                calls.add("error")
                error = exception
            }
        })
        var plainError: McDException? = null
        // The lambda implements only onResponse, so the failure has to reach it there.
        McDRequestManager.getInstance().processRequest(badRequest, McDListener<String> { _, exception, _ -> plainError = exception })
        // Runs the callbacks posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one call, and it went to onErrorResponse, not onResponse.
        assertEquals(listOf("error"), calls)
        assertNotNull(error)
        assertNotNull(plainError)
    }
}

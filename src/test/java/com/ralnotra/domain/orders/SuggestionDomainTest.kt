package com.ralnotra.domain.orders

import com.ralnotra.common.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Suggestive sell: a failed suggestion call ends the flow in an error, not in loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuggestionDomainTest {

    @Test
    fun failedCallEndsInError() = runBlocking {
        // No function is configured and no backend is reachable here, so the call fails.
        val result = SuggestionDomainImpl(null).getSuggestions(arrayListOf(1L, 2L)).value
        assertTrue(result is Resource.Error)
    }
}

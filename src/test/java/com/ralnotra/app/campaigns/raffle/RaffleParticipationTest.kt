/*
 * Starts a JDK HttpServer on a free local port and makes its status path the configured default
 * participation URL. The test then calls RaffleParticipation.getStatus synchronously with execute
 * and checks both the parsed response and the query the server received.
 */
package com.ralnotra.app.campaigns.raffle

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * A raffle form without its own participation URL asks the one the server configuration names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RaffleParticipationTest {

    /**
     * Port 0 lets the system choose a free port, read later from server.address.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        // Clears the configured default URL, so later tests do not reach the stopped server.
        AppConfigurationManager.getConfiguration().loadConfiguration(
            """{"user_interface":{"campaigns":{"defaultFormCheckParticipationURL":""}}}"""
        )
    }

    @Test
    fun statusWithoutUrlGoesToTheConfiguredDefault() {
        var query: String? = null
        server.createContext("/raffle/status") { exchange ->
            query = exchange.requestURI.query
            val body = """{"success":"true","raffle":"summer"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppConfigurationManager.getConfiguration().loadConfiguration(
            """{"user_interface":{"campaigns":{"defaultFormCheckParticipationURL":"http://127.0.0.1:${server.address.port}/raffle/status"}}}"""
        )

        val response = RaffleParticipation().getStatus("", "u1", "summer", "t", "ann", "d").execute()

        assertEquals(200, response.code())
        // success comes back as the string true from the JSON body.
        assertEquals("true", response.body()!!.success)
        // The third argument, summer, is sent as the raffle query parameter.
        assertTrue(query!!.contains("raffle=summer"))
    }
}

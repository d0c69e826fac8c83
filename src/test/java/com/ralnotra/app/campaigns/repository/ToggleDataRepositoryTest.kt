/*
 * Checks that the toggle repository asks a local server for a form's participation status only
 * once, then pushes later changes to streams that are already reading it. setUp signs a user in
 * and serves a fixed not-participated answer on /status, counting the requests. tearDown stops the
 * server and resets the scheduler hook.
 */
package com.ralnotra.app.campaigns.repository

import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.campaigns.repository.client.model.Participateable
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * A campaign's participation toggle reads the signed-in user's status for its form from the
 * campaign server once; the page showing it then follows that status, also when the user takes
 * part later.
 */
@RunWith(RobolectricTestRunner::class)
class ToggleDataRepositoryTest {

    private val start = StartState()

    private lateinit var server: HttpServer
    private var asked = 0

    @Before
    fun setUp() {
        TestBackend.signIn("toggle")
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/status") { exchange ->
            asked++
            val body = """{"participated":false}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        RxAndroidPlugins.reset()
        start.restore()
    }

    @Test
    fun theStatusIsReadOnceAndFollowsTheUsersParticipation() {
        val url = "http://127.0.0.1:${server.address.port}/status"
        val repository = ToggleDataRepository.getInstance()

        // The first read emits false from the server, and the observer stays subscribed for later
        // changes.
        val shown = repository.readToggleStatus(url, "summer-form").map { it.hasParticipated() }.test()
        // The request runs off the test thread, so the observer waits up to ten seconds for the
        // first value.
        shown.awaitCount(1, {}, TimeUnit.SECONDS.toMillis(10))
        // An update for the same form pushes true into the stream above, giving the values false
        // then true.
        repository.updateToggleStatus("summer-form", object : Participateable {
            override fun hasParticipated() = true
        })
        shown.assertValues(false, true)

        // A second read of the same form is answered with the stored true, and the server count
        // stays at one.
        repository.readToggleStatus(url, "summer-form").map { it.hasParticipated() }.test().awaitCount(1).assertValue(true)
        assertEquals(1, asked)
    }
}

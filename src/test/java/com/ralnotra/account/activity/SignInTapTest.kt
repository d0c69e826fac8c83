/*
 * Drives the sign-in screen through Robolectric the way a user would, starting from the home
 * screen, and checks what reaches the network. An in-process HTTP server on a free local port
 * records each request as method, path and body, and refuses every one with a 400. openSignIn
 * points the stored baseUrl configuration at that server before it navigates. The server thread
 * writes to the shared received list and the test thread reads it, so the list is synchronized,
 * and awaitRequest polls it while idling the main looper because the request goes out
 * asynchronously.
 */
package com.ralnotra.account.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ralnotra.account.R
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.settle
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.Collections

/**
 * The sign-in/sign-up screen from the More menu's "Log in": the tab pager shows the form, a tap on
 * Log In with a valid email and a password sends the sign-in request (to a server on this machine
 * that records it), an invalid email leaves the button off, and the sign-up tab's email button
 * opens the email registration.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTapTest {

    private lateinit var server: HttpServer
    /**
     * Written on the server's handler thread and read on the test thread, hence the synchronized
     * wrapper; iterating over it still needs the explicit lock used below.
     */
    private val received: MutableList<String> = Collections.synchronizedList(ArrayList())

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which openSignIn reads back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestMethod + " " + exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
            // Every request gets the same 400 refusal; the tests check only what was sent, not how
            // the app handles the reply.
            val answer = "{\"status\":{\"code\":40000,\"message\":\"declined\"}}".toByteArray()
            exchange.sendResponseHeaders(400, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun aTapOnLogInSendsTheSignInRequest() {
        val signIn = openSignIn()
        val page = loginPage(signIn)
        UserDriver.type(page.findViewById<EditText>(R.id.loginLegacyFormEmailEditText), "guest@example.com")
        UserDriver.type(page.findViewById<EditText>(R.id.loginLegacyFormPasswordEditText), "Secret123!")
        val logIn = page.findViewById<TextView>(R.id.loginLegacyFormLoginButton)
        assertEquals("Log In", logIn.text.toString())
        UserDriver.tap(logIn)
        val login = awaitRequest("/v1/customer/login")
        // Matching on a prefix of the body checks the method, the path and the user name without
        // depending on the password or anything that follows it.
        assertTrue(login, login.startsWith("POST /v1/customer/login {\"credentials\":{\"loginUsername\":\"guest@example.com\""))
    }

    @Test
    fun anInvalidEmailLeavesLogInOffAndTheSignUpEmailButtonOpensTheEmailRegistration() {
        val signIn = openSignIn()
        val page = loginPage(signIn)
        UserDriver.type(page.findViewById<EditText>(R.id.loginLegacyFormEmailEditText), "guest@example")
        UserDriver.type(page.findViewById<EditText>(R.id.loginLegacyFormPasswordEditText), "Secret123!")
        val logIn = page.findViewById<TextView>(R.id.loginLegacyFormLoginButton)
        // With this invalid email the button is not clickable, so the tap below should send
        // nothing.
        assertFalse(logIn.isClickable)
        UserDriver.tap(logIn)
        // The fixed wait gives any request time to reach the server before the check that none
        // arrived; without it the check could pass while a request was still on its way.
        Thread.sleep(500)
        UserDriver.idle()
        assertTrue(received.toString(), synchronized(received) { received.none { it.contains("/v1/customer/login") } })

        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationSignupTab))
        settle(signIn.viewPager!!)
        val email = signIn.findViewById<View>(R.id.registrationLandingSignupEmailButton)
        assertEquals("Sign up with email", signIn.findViewById<TextView>(R.id.txt_signup_email).text.toString())
        UserDriver.tap(email)
        // Robolectric records the started intent instead of starting the activity, so the test
        // checks the class name of its target.
        assertEquals(RegistrationActivity::class.java.name, shadowOf(signIn).nextStartedActivity.component!!.className)
    }

    /** From the app's start: More, then its "Log in" row; the SDK's requests go to the local server. */
    private fun openSignIn(): LoginRegistrationTabActivity {
        val home = UserDriver.startHome()
        val base = Configuration()
        base.name = "baseUrl"
        // The configured value is stored as a JSON string literal, hence the quotes around the
        // URL.
        base.config = "\"http://127.0.0.1:" + server.address.port + "/\""
        // Saved while still on the home screen, so the SDK requests made later in the flow go to
        // the local server.
        ConfigurationManager.saveConfigurations(listOf(base))
        // MORE_TAB is passed as the view id of the home screen's More entry.
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home) as ComponentActivity
        // row finds the view labelled "Log in" in the More screen's view tree; the !! fails the
        // test if no such view exists.
        UserDriver.tap(row(more.window.decorView, "Log in")!!)
        return UserDriver.nextActivity(more) as LoginRegistrationTabActivity
    }

    /** The Log In tab's page, shown in the pager. */
    private fun loginPage(signIn: LoginRegistrationTabActivity): View {
        UserDriver.tap(signIn.findViewById(R.id.loginRegistrationLoginTab))
        settle(signIn.viewPager!!)
        // The Log In tab must sit at pager index 0 and be laid out with a nonzero height before
        // its fields can be found and typed into.
        assertEquals(0, signIn.viewPager!!.currentItem)
        assertTrue(signIn.viewPager!!.height > 0)
        // The pager itself is returned, and findViewById on it searches the pages it has already
        // created.
        return signIn.viewPager!!
    }

    private fun awaitRequest(path: String): String {
        // Up to 50 tries 100 ms apart, about 5 seconds in all, idling the main looper between
        // tries so that posted work can send the request.
        for (i in 1..50) {
            synchronized(received) { received.firstOrNull { it.contains(path) } }?.let { return it }
            Thread.sleep(100)
            UserDriver.idle()
        }
        // The failure message lists every request received, to show what went out instead.
        throw AssertionError("no request to $path; received $received")
    }

    private companion object {
        const val MORE_TAB = 7
    }
}

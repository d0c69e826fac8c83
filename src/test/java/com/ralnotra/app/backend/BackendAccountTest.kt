/*
 * Runs account flows through one account request object against TestBackend, which is started in
 * @Before. TestBackend.start() also returns an object whose issuedCode gives the activation code
 * sent to an e-mail. Every SDK call blocks with blockingGet inside onWorker, and refusal unwraps a
 * failed call down to its McDException error code. Each sign-up builds a new e-mail from nanoTime,
 * so tests and runs do not share accounts.
 */
package com.ralnotra.app.backend

import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.CoreManager
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver.onWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/** The account jobs through the SDK's account manager against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendAccountTest {

    /**
     * One request object serves every call in a test, so the signed-in state from one step carries
     * into the next.
     */
    private val account = AccountManager.createAccountRequest()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @Test
    fun aNewCustomerSignsUpActivatesSignsInAndReadsTheProfile() {
        val email = signUp("Ann")
        // The assertion message names the case: signing in before activation must be refused with
        // this code.
        assertEquals("signing in before the activation", 41311, refusal { signIn(email, "Secret-1") })
        val activation = AccountActivationInfo()
        activation.setEmail(email)
        activation.setActivationCode("000000x")
        assertEquals("a wrong code", 41453, refusal { account.activateAccount(activation).blockingGet() })
        // start() is called again here only for its return value; issuedCode reads the code issued
        // to this e-mail at sign-up.
        activation.setActivationCode(TestBackend.start().issuedCode(email))
        onWorker { account.activateAccount(activation).blockingGet() }

        signIn(email, "Secret-1")
        assertTrue(account.isLoggedIn)
        val profile = onWorker { account.fetchCustomerProfile(null, true).blockingGet() }
        assertEquals("Ann", profile.info.firstName)
        assertEquals(email, profile.email[0]!!.emailAddress)
        // Passing the same e-mail again must be refused.
        assertEquals("signing up twice", 41310, refusal { signUp("Ann", email) })
        assertTrue(onWorker { account.logout().blockingGet() })
    }

    @Test
    fun aWrongPasswordIsRefusedAndAStaleTokenIsRefreshed() {
        val email = signUp("Bo")
        val activation = AccountActivationInfo()
        activation.setEmail(email)
        activation.setActivationCode(TestBackend.start().issuedCode(email))
        onWorker { account.activateAccount(activation).blockingGet() }
        // A wrong password and an unknown e-mail are each refused with their own code.
        assertEquals(41403, refusal { signIn(email, "wrong") })
        assertEquals(31640, refusal { signIn("nobody@example.com", "Secret-1") })

        signIn(email, "Secret-1")
        val tokens = CoreManager.getTokenManager().tokenInfo!!
        // The access token is overwritten with "stale" and saved, so the next profile call carries
        // a token the server rejects; that call only succeeds if the SDK refreshes the tokens.
        tokens.accessToken = "stale"
        CoreManager.getTokenManager().saveTokenInfo(tokens)
        assertEquals("Bo", onWorker { account.fetchCustomerProfile(null, true).blockingGet() }.info.firstName)
        val refreshed = CoreManager.getTokenManager().tokenInfo!!
        assertNotEquals("stale", refreshed.accessToken)
        // After the refresh the refresh token must differ too, so it cannot be reused.
        assertNotEquals("the refresh token is used once", tokens.refreshToken, refreshed.refreshToken)

        assertTrue(onWorker { account.logout().blockingGet() })
        // Once signed out, a profile fetch is refused.
        assertEquals("no token after the sign-out", 41401, refusal { account.fetchCustomerProfile(null, true).blockingGet() })
    }

    /**
     * The default e-mail is the name plus nanoTime, lower-cased.
     */
    private fun signUp(name: String, email: String = "$name.${System.nanoTime()}@example.com".lowercase()): String {
        val info = RegistrationInfo()
        info.setEmail(email)
        info.setPassword("Secret-1")
        info.setFirstName(name)
        info.setLastName("Test")
        onWorker { account.register(info).blockingGet() }
        return email
    }

    private fun signIn(email: String, password: String) {
        val login = LoginInfo()
        login.setUserName(email)
        login.setPassword(password)
        login.setProvider("email")
        onWorker { account.login(login).blockingGet() }
    }

    /**
     * Runs the call on the worker and returns the error code when it fails. If the call succeeds,
     * fail throws an AssertionError; the return 0 is there only because the compiler cannot tell
     * that fail never returns.
     */
    private fun refusal(call: () -> Any?): Int {
        try {
            onWorker(call)
        } catch (e: ExecutionException) {
            var cause: Throwable? = e
            // Walks the cause chain, since the McDException may be wrapped more than once inside
            // the ExecutionException.
            while (cause !is McDException) cause = cause!!.cause
            return cause.errorCode
        }
        fail("not refused")
        return 0
    }
}

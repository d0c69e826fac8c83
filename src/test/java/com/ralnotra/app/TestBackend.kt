package com.ralnotra.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.Backend
import com.google.gson.JsonParser
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.Executors

/**
 * The server stand-in (stubs/backend) for tests: call start() in @Before, after the Application's
 * onCreate. The first call starts the stand-in in this JVM on a free port; every call starts the
 * SDK (as the launcher would), points its "baseUrl" at the stand-in and gives Robolectric a
 * connected network, so the app's network checks pass.
 */
object TestBackend {

    @JvmStatic
    fun start(): Backend {
        val backend = standIn()
        useServer("http://127.0.0.1:${backend.port()}/")
        return backend
    }

    /** The stand-in of this JVM, started on a free port with [seedAtNoon]. */
    @JvmStatic
    fun standIn(): Backend {
        System.setProperty("backend.seed", seedAtNoon)
        return Backend.start(0)
    }

    /**
     * The stand-in's seed with every restaurant's time zone moved by the same whole hours, so that it
     * is noon to 1 PM at the first restaurant when the stand-in starts. The app reads a restaurant's
     * hours and day parts against the device's clock in the restaurant's zone: the seeded hours (Main
     * Street opens at 6, burgers from 10:30) then hold whatever the time the tests run.
     */
    private val seedAtNoon: String by lazy {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val restaurants = seed.getAsJsonArray("restaurants").map { it.asJsonObject }
        val hours = { zone: String -> ZoneOffset.of(zone).totalSeconds / 3600 }
        val shift = 12 - OffsetDateTime.now(ZoneOffset.of(restaurants[0].get("timeZone").asString)).hour
        for (restaurant in restaurants) {
            // Within -12..+11 hours: the same time of day, on whichever date that zone has.
            val zone = Math.floorMod(hours(restaurant.get("timeZone").asString) + shift + 12, 24) - 12
            restaurant.addProperty("timeZone", String.format("%+03d:00", zone))
        }
        File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path
    }

    /** Starts the SDK and points its base URL at the server; gives Robolectric a network. */
    @JvmStatic
    fun useServer(baseUrl: String) {
        connectNetwork()
        SDKManager.initialize().blockingGet()
        val setting = Configuration()
        setting.setName("baseUrl")
        setting.setConfig("\"$baseUrl\"")
        ConfigurationManager.saveConfigurations(listOf(setting))
    }

    /**
     * Signs a new customer up through the SDK's account manager, activates the account with the
     * code the stand-in mailed and signs in (off the main thread, as the app does).
     */
    @JvmStatic
    fun signIn(name: String): String {
        val backend = start()
        val email = "$name.${System.nanoTime()}@example.com".lowercase()
        val account = AccountManager.createAccountRequest()
        Executors.newSingleThreadExecutor().submit {
            val info = RegistrationInfo()
            info.setEmail(email)
            info.setPassword("Secret-1")
            info.setFirstName(name)
            account.register(info).blockingGet()
            val activation = AccountActivationInfo()
            activation.setEmail(email)
            activation.setActivationCode(backend.issuedCode(email))
            account.activateAccount(activation).blockingGet()
            val login = LoginInfo()
            login.setUserName(email)
            login.setPassword("Secret-1")
            login.setProvider("email")
            account.login(login).blockingGet()
        }.get()
        return email
    }

    /** The active network of Robolectric's connectivity service reaches the internet, as a device's. */
    @JvmStatic
    fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}

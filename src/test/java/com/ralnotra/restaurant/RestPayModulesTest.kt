/*
 * Runs restaurant and nutrition module calls against a JDK HttpServer on a free loopback port.
 * setUp starts the server, sets up the application context and CoreManager, and initialises
 * ConfigurationManager for market "US". It then saves a "baseUrl" configuration that points at the
 * server, so the SDK's requests go there. The handler records each request URI in received and
 * answers from answers, keyed by path. Each test therefore fills answers, makes a blocking call
 * through onWorker, and then inspects received.
 */
package com.ralnotra.restaurant

import android.app.Application
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.internal.CoreManager
import com.ralnotra.androidsdk.core.param.SDKParams
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.WeekOpeningHour
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.nutrition.datasource.NutritionDataSourceConnector
import com.ralnotra.nutrition.helpers.NutritionModuleImplementation
import com.ralnotra.restaurant.datasource.RestaurantDataSourceInteractorImpl
import com.ralnotra.restaurant.helpers.RestaurantModuleImplementation
import com.sun.net.httpserver.HttpServer
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * The restaurant and nutrition modules as the other modules call them, against a server on this
 * machine that the SDK's configuration points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestPayModulesTest {

    /**
     * Created per test in setUp and stopped in tearDown.
     */
    private lateinit var server: HttpServer
    /**
     * Request URIs, path plus query, in arrival order. The handler thread appends under the list's
     * lock, and the tests read after their blocking call returns.
     */
    private val received = mutableListOf<String>()
    /**
     * Maps a request path to its JSON body; any path not listed gets the default body built in the
     * handler.
     */
    private val answers = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        // A backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(received) { received.add(exchange.requestURI.toString()) }
            // The lookup uses only the path, so "/v1/restaurant/7?…" still matches the
            // "/v1/restaurant/7" key. Unknown paths get status 20000 with an empty response
            // object.
            val bytes = (answers[exchange.requestURI.path] ?: "{\"status\":{\"code\":20000},\"response\":{}}").toByteArray()
            // The content length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        CoreManager.init(RuntimeEnvironment.getApplication())
        // Setup fails here, before any test runs, if configuration does not initialise.
        assertTrue(ConfigurationManager.initialize(SDKParams.Builder().put("market", "US").build()).blockingGet().first)
        val baseUrl = Configuration()
        baseUrl.name = "baseUrl"
        // The configuration value is a JSON string literal, hence the escaped quotes around the
        // URL.
        baseUrl.config = "\"http://127.0.0.1:${server.address.port}/\""
        ConfigurationManager.saveConfigurations(listOf(baseUrl))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun restaurantsByIdComeInTheOrderOfTheIdsAndADealNeedsAnOpenMobileOrderingStore() {
        answers["/v1/restaurant/7"] = "{\"status\":{\"code\":20000},\"response\":{\"restaurant\":{\"id\":7,\"name\":\"Elm\"}}}"
        answers["/v1/restaurant/3"] = "{\"status\":{\"code\":20000},\"response\":{\"restaurant\":{\"id\":3,\"name\":\"Oak\"}}}"
        val interactor = RestaurantDataSourceInteractorImpl()

        // Ids go in as 7 then 3, and the expected names Elm then Oak show that results follow the
        // id order, not numeric order.
        val found = onWorker { interactor.getRestaurantsByIds(longArrayOf(7, 3), interactor.availability).blockingGet() }

        assertEquals(listOf("Elm", "Oak"), found.map { it.name })
        // received[0] doubles as the failure message. The first request must be for id 7 and carry
        // storeUniqueIdType=NSN.
        assertTrue(received[0], received[0].startsWith("/v1/restaurant/7?") && received[0].contains("storeUniqueIdType=NSN"))
        val store = Restaurant()
        store.facilities = RealmList("MOBILEORDERS")
        // Having the MOBILEORDERS facility is not enough; the store also has to be open.
        assertFalse(interactor.isStoreAvailable(store))
        store.isOpen = true
        assertTrue(interactor.isStoreAvailable(store))
        store.facilities = RealmList("WIFI")
        // With WIFI as its only facility, the store is reported as unsupported.
        assertFalse(interactor.isRestaurantSupported(store))
        val sunday = WeekOpeningHour()
        // One entry for day 1 marked open all day: asking about day 1 gives true, and day 2, which
        // has no entry, gives false.
        sunday.dayOfWeekId = 1
        sunday.set24HoursOpen(true)
        store.weekOpeningHours = RealmList(sunday)
        assertTrue(RestaurantModuleImplementation().isOpen24Hours(store, 1))
        assertFalse(RestaurantModuleImplementation().isOpen24Hours(store, 2))
        sunday.openHourStartTime = "06:00"
        sunday.openHourEndTime = "23:00"
        // Times set on the same day-1 entry come back as start then end; day 2 yields no opening
        // hours.
        assertEquals(listOf("06:00", "23:00"), interactor.getOpenHours(store, 1).toList())
        assertEquals(0, interactor.getRestaurantOpeningHours(store, 2).size)
    }

    @Test
    fun aProductWithoutNutritionIsToldFromOtherErrors() {
        answers["/v1/nutrition/item/external/510"] = "{\"status\":{\"code\":20000},\"response\":{\"item\":{\"id\":12,\"name\":\"Fries\"}}}"
        // An item whose id is 0 is the case that must be reported as nutrition being unavailable.
        answers["/v1/nutrition/item/external/511"] = "{\"status\":{\"code\":20000},\"response\":{\"item\":{\"id\":0}}}"
        val module = NutritionModuleImplementation()

        assertEquals("Fries", onWorker { module.fetchNutritionItem(510, null, arrayOf("fat")).blockingGet() }.name)
        // The array passed as the third argument becomes the highlightedNutrients query parameter.
        assertTrue(received[0], received[0].startsWith("/v1/nutrition/item/external/510?") && received[0].contains("highlightedNutrients=fat"))
        try {
            onWorker { module.fetchNutritionItem(511, null, null).blockingGet() }
        } catch (e: ExecutionException) {
            val error = e.cause as McDException
            assertTrue(NutritionDataSourceConnector.getInstance().isNutritionUnavailable(error))
            assertTrue(module.getLocalizedMessage(error).isNotEmpty())
            // An McDException built from a different code is not classed as unavailable.
            assertFalse(NutritionDataSourceConnector.getInstance().isNutritionUnavailable(McDException(-12002)))
            return
        }
        // Reached only if the call for item 511 returned without failing.
        throw AssertionError("an item without nutrition must fail")
    }

    /**
     * Creates a new single-thread executor per call and blocks on get; exceptions arrive wrapped
     * in ExecutionException.
     */
    private fun <T> onWorker(call: () -> T): T = Executors.newSingleThreadExecutor().submit(call).get()
}

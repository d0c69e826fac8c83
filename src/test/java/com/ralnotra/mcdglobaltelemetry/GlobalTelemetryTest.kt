/*
 * Tests that a telemetry manager, configured with a JSON list of events, turns AspectJ join points
 * into subscriber events only when their criteria hold, and that reference strings and criteria
 * expressions are parsed by their grammar. Join points are built by hand with the AspectJ Factory
 * for the local Shop class, so no woven code is needed. Each test calls configure first, which
 * hands the JSON to a fresh manager through a data source. It then feeds join points to the
 * manager and compares the events the recording subscriber collected.
 */
package com.ralnotra.mcdglobaltelemetry

import android.app.Application
import android.content.Context
import com.ralnotra.mcdglobaltelemetry.model.GTDataSource
import com.ralnotra.mcdglobaltelemetry.model.GTTelemetry
import com.ralnotra.mcdglobaltelemetry.util.DataFetchFactory
import com.ralnotra.mcdglobaltelemetry.util.ExpressionEvaluator
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.HashMap

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalTelemetryTest {

    /**
     * Join point target whose private name field is what the CLASS_PROPERTY.name reference in the
     * configuration reads.
     */
    class Shop(private val name: String) {
        fun describe() = name
    }

    private val shopType = Shop::class.java.name
    /**
     * Static parts for Shop.place(String item, int count): String and Shop.pay(): void; the tests
     * reference the arguments by the names item and count given here.
     */
    private val factory = Factory("Shop.kt", Shop::class.java)
    private val placePart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "place", shopType, "java.lang.String:int", "item:count", "", "java.lang.String"), 1)
    private val payPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "pay", shopType, "", "", "", "void"), 2)

    /**
     * Each published event as its name and attributes, shared by all the tests of one instance.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val subscriber = object : GTSubscriber {
        override fun getConfigKey() = "tracking"
        override fun publishEvent(eventName: String, attributes: HashMap<String, Any>) {
            // Copies the attributes so every recorded event keeps the values it was published
            // with.
            events += eventName to HashMap(attributes)
        }
    }

    /**
     * Builds a new manager per call; the data source answers only the key "tracking", which
     * matches the subscriber's getConfigKey, and returns null for any other key.
     */
    private fun configure(config: String): GTManager {
        val manager: GTManager = GTManagerImpl()
        manager.configure(subscriber, RuntimeEnvironment.getApplication(), object : GTDataSource(GTTelemetry.RELEASE) {
            override fun loadConfig(context: Context, configKey: String) = if (configKey == "tracking") config else null
        }, "1")
        return manager
    }

    /**
     * Join point for a place call on shop, with the shop as both this and target and the two
     * arguments in signature order.
     */
    private fun place(shop: Shop, item: String, count: Int): JoinPoint = Factory.makeJP(placePart, shop, shop, item, count)

    @Test
    fun configuredExecutionsBecomeEventsWhenTheirCriteriaHold() {
        // order_placed fires only when count is above 1 and stores the item under TEMP last; paid
        // copies that stored item into its own attributes.
        val manager = configure("""{"events": [
            {"method": "$shopType.place", "name": "order_placed", "criteria": "{PARAM.R.count} > 1",
             "attributes": {"item": "PARAM.item", "length": "RETURN.R.length", "shop": "CLASS_PROPERTY.name"},
             "temp": {"last": "PARAM.item"}},
            {"method": "$shopType.pay", "name": "paid", "attributes": {"item": "TEMP.last"}}]}""")
        val shop = Shop("Main St")

        // count 1 fails the criterion {PARAM.R.count} > 1, so nothing is published.
        manager.trackJoinPoint(place(shop, "fries", 1), 0L, 0L, "fries x1")
        assertEquals(emptyList<Any>(), events)

        // count 3 passes: length comes from the return value, "fries x3", which has 8 characters.
        manager.logMethodExecution(place(shop, "fries", 3), 0L, 0L, "fries x3")
        // The first pay reads TEMP.last as fries; the second gets an empty map, so the stored
        // value does not outlast the first read.
        manager.trackExecution(Factory.makeJP(payPart, shop, shop), 0L, 0L, null)
        manager.trackExecution(Factory.makeJP(payPart, shop, shop), 0L, 0L, null)
        assertEquals(listOf(
            "order_placed" to mapOf("item" to "fries", "length" to 8, "shop" to "Main St"),
            "paid" to mapOf("item" to "fries"),
            "paid" to emptyMap()), events)
    }

    @Test
    fun aMalformedConfigurationTracksNothing() {
        // Truncated JSON: the manager is still configured without throwing, but it has no events
        // to match.
        val manager = configure("{\"events\": [")
        manager.trackJoinPoint(place(Shop("a"), "fries", 3), 0L, 0L, null)
        assertEquals(emptyList<Any>(), events)
    }

    @Test
    fun referencesAndCriteriaFollowTheirGrammar() {
        // Source, then an optional one-letter type, then the dotted path to the object.
        val info = DataFetchFactory.getFetchInfo("PARAM.S.user.id")!!
        assertEquals(listOf("PARAM", "S", "user,id"), listOf(info.fetchFrom, info.fetchType, info.objectHierarchy.joinToString(",")))
        // Without a type letter the type defaults to R.
        assertEquals("R", DataFetchFactory.getFetchInfo("PARAM.user")!!.fetchType)
        // A first segment that is not a known source gives NONE.
        assertEquals("NONE", DataFetchFactory.getFetchInfo("S.a")!!.fetchFrom)
        // A reference in braces is treated as an expression, type E.
        assertEquals("E", DataFetchFactory.getFetchInfo("{PARAM.count} > 1")!!.fetchType)

        val point = place(Shop("a"), "fries", 3)
        // Grouping, comparison, &&, || and ! all work, and strings are quoted with single quotes:
        // 3 >= 3 and 'fries' equal, so the whole is true.
        assertEquals(true, ExpressionEvaluator.evaluateExpression(
            "({PARAM.count} >= 3 && {PARAM.item} == 'fries') || !true", point, null))
        // No return value was passed, so RETURN is null and the comparison is false.
        assertEquals(false, ExpressionEvaluator.evaluateExpression("{RETURN} != null", point, null))
        // An incomplete expression evaluates to null rather than throwing.
        assertNull(ExpressionEvaluator.evaluateExpression("{PARAM.count} >", point, null))
    }
}

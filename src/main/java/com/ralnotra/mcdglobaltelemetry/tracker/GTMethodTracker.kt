package com.ralnotra.mcdglobaltelemetry.tracker

import com.google.gson.ExclusionStrategy
import com.ralnotra.mcdglobaltelemetry.GTSubscriber
import com.ralnotra.mcdglobaltelemetry.util.DataFetchFactory
import com.ralnotra.mcdglobaltelemetry.util.ExpressionEvaluator
import com.ralnotra.mcdglobaltelemetry.util.GTLog
import com.ralnotra.mcdglobaltelemetry.util.SerializationExtractor
import org.aspectj.lang.JoinPoint
import org.json.JSONObject
import java.util.HashMap

/**
 * Turns tracked method executions into events, as the tracking configuration says:
 *
 *     {"events": [{"method": "com.example.Foo.bar", "name": "bar_done",
 *                  "criteria": "{RETURN.R.size} > 0",
 *                  "attributes": {"count": "RETURN.R.size", "user": "PARAM.S.user.id"},
 *                  "temp": {"lastUser": "PARAM.user"}, "global": {"market": "CLASS_PROPERTY.market"}}]}
 *
 * An entry applies to the executions of "method" (declaring type and name). When its "criteria"
 * (if any) holds, the values of "temp" and "global" are stored in the temporary and global caches
 * (read back with TEMP.name and GLOBAL.name; a temporary value is gone once read), and, if it has a
 * "name", an event of that name is published to the subscriber with the "attributes" values that
 * are not null.
 */
object GTMethodTracker {

    private class EventConfig(
        val method: String,
        val name: String?,
        val criteria: String?,
        val attributes: Map<String, String>,
        val temp: Map<String, String>,
        val global: Map<String, String>
    )

    private var exclusionStrategy: ExclusionStrategy? = null
    private var subscriber: GTSubscriber? = null
    private var events: Map<String, List<EventConfig>> = emptyMap()
    private val tempCache = HashMap<String, Any?>()
    private val globalCache = HashMap<String, Any?>()

    fun exclusionStrategy(): ExclusionStrategy? = exclusionStrategy

    @Synchronized
    fun setExclusionStrategy(strategy: ExclusionStrategy?) {
        exclusionStrategy = strategy
    }

    /** Takes the subscriber and the configuration text; an absent or malformed one tracks nothing. */
    @Synchronized
    fun configure(subscriber: GTSubscriber, config: String?) {
        this.subscriber = subscriber
        events = try {
            parse(config)
        } catch (e: Exception) {
            GTLog.e("Invalid tracking configuration: ${e.message}")
            emptyMap()
        }
    }

    @Synchronized
    fun takeTempValue(name: String): Any? = tempCache.remove(name)

    @Synchronized
    fun globalValue(name: String): Any? = globalCache[name]

    /**
     * Handles one execution of a woven method. Whatever goes wrong while reading the configured
     * values is logged and dropped, so tracking never fails the method that was tracked.
     */
    fun track(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) {
        val signature = joinPoint.signature ?: return
        val configs = synchronized(this) { events["${signature.declaringTypeName}.${signature.name}"] } ?: return
        for (config in configs) {
            try {
                handle(config, joinPoint, result)
            } catch (e: Throwable) {
                GTLog.e("Error tracking ${config.method}: ${e.message}")
            }
        }
    }

    private fun handle(config: EventConfig, joinPoint: JoinPoint, result: Any?) {
        val criteria = config.criteria
        if (criteria != null && ExpressionEvaluator.evaluateExpression(criteria, joinPoint, result) != true) {
            return
        }
        synchronized(this) {
            config.temp.forEach { (key, value) -> tempCache[key] = DataFetchFactory.extractValue(value, joinPoint, result) }
            config.global.forEach { (key, value) -> globalCache[key] = DataFetchFactory.extractValue(value, joinPoint, result) }
        }
        val name = config.name ?: return
        val attributes = HashMap<String, Any>()
        config.attributes.forEach { (key, value) ->
            SerializationExtractor.getJsonIfNotPrimitive(DataFetchFactory.extractValue(value, joinPoint, result))
                ?.let { attributes[key] = it }
        }
        synchronized(this) { subscriber }?.publishEvent(name, attributes)
    }

    private fun parse(config: String?): Map<String, List<EventConfig>> {
        if (config.isNullOrBlank()) {
            return emptyMap()
        }
        val list = JSONObject(config).optJSONArray("events") ?: return emptyMap()
        val parsed = ArrayList<EventConfig>()
        for (index in 0 until list.length()) {
            val item = list.getJSONObject(index)
            parsed.add(EventConfig(
                item.getString("method"),
                item.optString("name").takeIf { it.isNotEmpty() },
                item.optString("criteria").takeIf { it.isNotEmpty() },
                strings(item.optJSONObject("attributes")),
                strings(item.optJSONObject("temp")),
                strings(item.optJSONObject("global"))
            ))
        }
        return parsed.groupBy { it.method }
    }

    private fun strings(json: JSONObject?): Map<String, String> {
        json ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        json.keys().forEach { key -> map[key] = json.getString(key) }
        return map
    }
}

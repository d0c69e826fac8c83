package com.ralnotra.mcdglobaltelemetry

import java.util.HashMap

/**
 * The app's side of the global telemetry: it names the tracking configuration and receives the
 * events that tracked method executions produce.
 */
interface GTSubscriber {
    fun getConfigKey(): String

    fun publishEvent(eventName: String, attributes: HashMap<String, Any>)
}

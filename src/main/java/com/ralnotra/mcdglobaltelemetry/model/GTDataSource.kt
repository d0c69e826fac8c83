package com.ralnotra.mcdglobaltelemetry.model

import android.content.Context
import java.io.IOException

/**
 * Where the tracking configuration comes from: the app's asset named after the subscriber's config
 * key ("<configKey>.json"). Without that asset nothing is configured, so no event is published.
 */
open class GTDataSource(val telemetry: GTTelemetry) {

    open fun loadConfig(context: Context, configKey: String): String? {
        return try {
            context.assets.open("$configKey.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
    }
}

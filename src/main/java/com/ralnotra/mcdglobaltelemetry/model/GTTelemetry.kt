package com.ralnotra.mcdglobaltelemetry.model

/**
 * The kind of build the telemetry runs in.
 */
enum class GTTelemetry {
    RELEASE
}

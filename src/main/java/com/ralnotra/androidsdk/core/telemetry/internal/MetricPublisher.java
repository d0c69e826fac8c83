/*
 * Wraps one completed metric in a one-element list and hands it to the given publisher, through
 * the same list-taking publish call that DataBaseAdapter.flush uses for its batch.
 */
package com.ralnotra.androidsdk.core.telemetry.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.telemetry.factory.TelemetryPublisher;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;

import java.util.Collections;

/**
 * <p>Hands one completed metric to the telemetry publisher.</p>
 */
public class MetricPublisher {

    public void publish(@NonNull final TimeProfileMetric metric, @Nullable final TelemetryPublisher publisher) {
        // A null publisher drops the metric silently; nothing is kept for a later flush.
        if (publisher != null) {
            publisher.publish(Collections.singletonList(metric));
        }
    }
}

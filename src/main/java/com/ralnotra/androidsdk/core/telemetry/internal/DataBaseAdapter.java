package com.ralnotra.androidsdk.core.telemetry.internal;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Keeps completed metrics until they are flushed to the telemetry publisher.</p>
 */
public class DataBaseAdapter {

    private static final List<TimeProfileMetric> METRICS = new ArrayList<>();

    public void insert(@NonNull final TimeProfileMetric metric) {
        synchronized (METRICS) {
            METRICS.add(metric);
        }
    }

    /**
     * Hands every kept metric to the publisher and forgets them.
     */
    public void flush() {
        final List<TimeProfileMetric> metrics;
        synchronized (METRICS) {
            metrics = new ArrayList<>(METRICS);
            METRICS.clear();
        }
        if (!metrics.isEmpty() && TelemetryManager.getInstance().publisher != null) {
            TelemetryManager.getInstance().publisher.publish(metrics);
        }
    }
}

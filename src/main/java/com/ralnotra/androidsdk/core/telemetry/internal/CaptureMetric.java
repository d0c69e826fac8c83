package com.ralnotra.androidsdk.core.telemetry.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;

/**
 * <p>Starts and completes metrics. A completed metric is either handed back to be published at
 * once, or, while timing is on, kept in the {@link DataBaseAdapter} until it is flushed.</p>
 */
public class CaptureMetric {

    @NonNull
    public TimeProfileMetric createMetric(@NonNull final String sessionId, @NonNull final String id, @NonNull final String className,
                                          @NonNull final String methodName, final long start, @Nullable final String tag,
                                          @Nullable final String identifier) {
        return new TimeProfileMetric(sessionId, id, className, methodName, start, tag, identifier);
    }

    /**
     * @return the metric to publish now, or null when it was kept for a later flush.
     */
    @Nullable
    public TimeProfileMetric completeMetric(@NonNull final TimeProfileMetric metric, final long end, final boolean timing) {
        metric.setEndTime(end);
        if (timing) {
            new DataBaseAdapter().insert(metric);
            return null;
        }
        return metric;
    }
}

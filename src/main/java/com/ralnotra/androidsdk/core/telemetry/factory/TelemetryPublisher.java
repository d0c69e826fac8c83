package com.ralnotra.androidsdk.core.telemetry.factory;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;

import java.util.List;
import java.util.Map;

/**
 * TelemetryPublisher will get the metric data collected and dump it
 */
public interface TelemetryPublisher {

    /**
     * @param metrics Callback contains the consolidated metric data
     */
    void publish(@NonNull List<TimeProfileMetric> metrics);

    /**
     * @param entry Callback contains the consolidated attributes data
     */
    default void publish(@NonNull Map<String, Object> entry) {

    }

    /**
     * @param exception the exception to report
     * @param endPointType the end point type that is linked to the exception
     */
    default void publishRequestException(@NonNull McDException exception, @NonNull String endPointType){

    }

}

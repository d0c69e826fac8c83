package com.ralnotra.androidsdk.core.telemetry.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;

import java.util.Map;

/**
 * <p>What the SDK reports about its own work: timed metrics, the requests it sends and the
 * errors they end in.</p>
 */
public interface Telemetry {

    @Nullable
    TimeProfileMetric startMetric(@NonNull String className, @NonNull String methodName, @Nullable String tag, @Nullable String identifier);

    void endMetric(@NonNull TimeProfileMetric metric);

    void publishRequest(@NonNull Request request, @NonNull Map<String, String> headers);

    void reportRequestException(@NonNull McDException exception, @NonNull String endPointType);
}

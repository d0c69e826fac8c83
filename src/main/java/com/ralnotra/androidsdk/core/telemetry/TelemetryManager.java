package com.ralnotra.androidsdk.core.telemetry;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.telemetry.factory.Telemetry;
import com.ralnotra.androidsdk.core.telemetry.factory.TelemetryPublisher;
import com.ralnotra.androidsdk.core.telemetry.internal.CaptureMetric;
import com.ralnotra.androidsdk.core.telemetry.internal.DataBaseAdapter;
import com.ralnotra.androidsdk.core.telemetry.internal.MetricPublisher;
import com.ralnotra.androidsdk.core.telemetry.internal.RequestAttributesPublisher;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.UUID;

/**
 * This class is singleton. Initialize the class using the {@link #init(TelemetryPublisher, boolean, boolean)}
 * method before calling {@link #getInstance()}; the passed {@link TelemetryPublisher} gets the metric data dumped.
 * <p>
 * For timing methods or any chunk of code add a call to {@link TelemetryManager#startMetric(String, String, String, String)}
 * to register a start time, this will return a {@link TimeProfileMetric} that will be used to track
 * these metric chunk of data you're interested in caching and lastly call {@link TelemetryManager#endMetric(TimeProfileMetric)}
 * when the metric code ends.
 *
 * <br/><br/>
 * <p>
 * startMetric will return null if any of the following holds:
 * enabled is false<br/>
 * active is false<br/>
 * `tag` is null<br/>
 * <br/>
 * You can enable/disable this class by using the methods {@link TelemetryManager#setEnabled(boolean)} and
 * {@link TelemetryManager#setActive(boolean)}; enabled defaults to true and active to false.
 */
@KeepClass
public class TelemetryManager implements Telemetry {

    /**
     * One id per instance, attached to every metric this manager creates.
     */
    public String sessionId = UUID.randomUUID().toString();
    public TelemetryPublisher publisher;
    /**
     * The flags are static, so they are shared by all instances and take effect at once
     * everywhere.
     */
    public static TelemetryManager instance;
    public static boolean enabled = true;
    /**
     * Active defaults to false, so startMetric returns null until init or setActive turns it on.
     */
    public static boolean active = false;
    public boolean timing;

    public TelemetryManager(TelemetryPublisher publisher) {
        this.publisher = publisher;
    }

    /**
     * Callers must run init first; there is no lazy creation here.
     */
    public static TelemetryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Telemetry not initialized");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance and fixes its publisher. Later calls still
     * overwrite both flags. A null publisher is accepted; the request methods check for it.
     */
    public static void init(@Nullable TelemetryPublisher p, boolean value, boolean isDashboardEnabled) {
        if (instance == null) {
            instance = new TelemetryManager(p);
        }
        enabled = value;
        active = isDashboardEnabled;
    }


    /**
     * The timing flag is passed through; no metric is published when completeMetric returns null.
     */
    private void captureAndPublish(TimeProfileMetric metric, long end) throws Exception {
        CaptureMetric captureMetric = new CaptureMetric();
        TimeProfileMetric timeProfileMetric = captureMetric.completeMetric(metric, end, timing);
        if (timeProfileMetric != null) {
            publishMetric(timeProfileMetric);
        }
    }

    public static void setEnabled(boolean enabled) {
        TelemetryManager.enabled = enabled;
    }

    public static void setActive(boolean dashboardEnabled) {
        TelemetryManager.active = dashboardEnabled;
    }

    /**
     * Flushes the stored metric data when timing, enabled and active are all set.
     **/
    public void flush() {
        // All three flags must be set; timing is per instance, while the other two are static.
        if (timing && enabled && active) {
            DataBaseAdapter databaseAdapter = new DataBaseAdapter();
            databaseAdapter.flush();
        }
    }

    /**
     * Generates a unique UUID.
     *
     * @return The uniquely generated id.
     **/
    @NonNull
    public String generateId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Publishes a single metric .
     *
     * @param metric The metric.
     **/
    public final void publishMetric(@NonNull TimeProfileMetric metric) {
        // The flags are checked again because they may change between startMetric and this
        // deferred publish.
        if (!enabled || !active) return;
        MetricPublisher mPublisher = new MetricPublisher();
        mPublisher.publish(metric, publisher);
    }

    /**
     * @param request request category.
     * @param headers request metadata
     */
    @Override
    public void publishRequest(@NonNull Request request, @NonNull Map<String, String> headers) {
        // The publisher may be null when init was given none.
        if (publisher != null) {
            RequestAttributesPublisher requestAttributesPublisher = new RequestAttributesPublisher();
            publisher.publish(requestAttributesPublisher.buildAttributes(request, headers));
        }
    }

    @Override
    public void reportRequestException(@NonNull McDException exception, @NonNull String endPointType) {
        if(publisher != null) {
            publisher.publishRequestException(exception, endPointType);
        }
    }

    /**
     * Sets whether or not to enable timing.
     * if enabled is set to false  or active is set to false, TelemetryManager will not do anything for TIME PROFILE Feature
     *
     * @param value Boolean value, enable/disable metric logging.
     **/
    public void setTiming(boolean value) {
        this.timing = value;
    }

    /**
     * Starts time tracking for a metric.
     *
     * @param className  The class.
     * @param methodName The method.
     * @param tag        String values like ->Network request, Storage fetch, etc..
     * @param identifier String value. eg: end point category.
     * @return A metric, the time when the methods of a class start, or null when not tracked.
     **/
    @Override
    @Nullable
    @SuppressLint("CheckResult")
    public TimeProfileMetric startMetric(@NonNull String className, @NonNull String methodName, @Nullable String tag, @Nullable String identifier) {
        // The start time is read before the checks so it is as close as possible to the caller's
        // entry. nanoTime suits durations, not wall-clock times.
        long start = System.nanoTime();
        if (!enabled || !active) return null;
        // A null tag means "don't track"; PersistenceUtil relies on this when it passes a null
        // dashboard key.
        if (tag == null) return null;
        // These checks run only for tracked metrics, so a null name goes unnoticed while telemetry
        // is off.
        McDHelper.requireNonNull(className, "className cannot be null");
        McDHelper.requireNonNull(methodName, "methodName cannot be null");
        String id = UUID.randomUUID().toString();
        CaptureMetric captureMetric = new CaptureMetric();
        return captureMetric.createMetric(sessionId, id, className, methodName, start, tag, identifier);
    }

    /**
     * Ends timing for a metric.
     *
     * @param metric The metric.
     **/
    @Override
    @SuppressLint("CheckResult")
    public void endMetric(@NonNull TimeProfileMetric metric) {
        // The end time is taken first, so the checks and the deferred capture don't add to the
        // measured duration.
        long end = System.nanoTime();
        if (!enabled || !active) return;
        // startMetric may return null, so callers can pass its result here without checking it.
        if (metric == null) return;
        // The end time captured above is passed into captureAndPublish, so any delay before it
        // runs doesn't change the duration.
        Completable.fromAction(() -> captureAndPublish(metric, end))
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

}

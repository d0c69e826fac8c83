/*
 * Exposes four nutrition lookups as RxJava Singles, each backed by a fetch-request object from
 * this package and timed with a telemetry metric. Every public method generates a transaction id,
 * starts a metric tagged with it and passes the same id to the request object as its request key.
 * It then attaches a doFinally that ends the metric when the Single succeeds, fails or is
 * disposed. Calls share no state: each metric lives in its own AtomicReference, captured by that
 * call's callback.
 */
package com.ralnotra.androidsdk.nutrition.network.internal;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.nutrition.network.factory.NutritionRequest;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory;
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NutritionAPIManager implements NutritionRequest {
    @NotNull
    @Override
    public Single<NutritionItem> getExternalItemDetail(int itemId, @Nullable String[] relations, @Nullable String[] highlighted) {
        McDLog.trace("NutritionAPIManager", "getExternalItemDetail");

        // The holder gives the doFinally lambda a final reference to capture. The metric is stored
        // before the Single is built, so it is already in place when the callback runs.
        final AtomicReference<TimeProfileMetric> time = new AtomicReference<>();
        String transactionId = TelemetryManager.getInstance().generateId();
        // The metric starts when this method is called, not when the Single is subscribed. A
        // caller that subscribes later therefore adds the waiting time to the measurement.
        time.set(TelemetryManager.getInstance().startMetric("NutritionAPIManager", "getItemDetailByExternalId", transactionId, "GetExternalItemDetail"));
        NutritionItemDetailExternal action = new NutritionItemDetailExternal(itemId, relations, highlighted, transactionId);
        // doFinally sits inside the thread switch, so the metric ends when the fetch finishes,
        // fails or is disposed, not when this method returns.
        return McDHelper.switchThreadOnDemand(
                action.toSingleItem().doFinally(() -> finishExternalItemDetailTelemetry(time))
        );
    }

    @NotNull
    @Override
    public Single<NutritionItem> getItemDetail(int itemId, @Nullable String[] relations, @Nullable String[] highlighted) {
        McDLog.trace("NutritionAPIManager", "getItemDetail");

        final AtomicReference<TimeProfileMetric> time = new AtomicReference<>();
        String transactionId = TelemetryManager.getInstance().generateId();
        time.set(TelemetryManager.getInstance().startMetric("NutritionAPIManager", "getItemDetail", transactionId, "GetItemDetail"));
        NutritionItemDetail action = new NutritionItemDetail(itemId, relations, highlighted, transactionId);
        return McDHelper.switchThreadOnDemand(
                action.toSingleItem().doFinally(() -> finishItemDetailTelemetry(time))
        );
    }

    @NotNull
    @Override
    public Single<List<NutritionCategory>> getCategoryList() {
        McDLog.trace("NutritionAPIManager", "getCategoryList");

        final AtomicReference<TimeProfileMetric> time = new AtomicReference<>();
        String transactionId = TelemetryManager.getInstance().generateId();
        time.set(TelemetryManager.getInstance().startMetric("NutritionAPIManager", "getCategoryList", transactionId, "GetCategoryList"));

        NutritionCategoryList action = new NutritionCategoryList(transactionId);
        // Unlike the other three lookups, threading here comes from the request's own
        // switchThread, and doFinally is applied to the Single that results.
        return action.switchThread().doFinally(() -> finishCategoryListTelemetry(time));
    }

    @NotNull
    @Override
    public Single<NutritionCategory> getCategoryDetail(int categoryId) {
        McDLog.trace("NutritionAPIManager", "getCategoryDetail");

        final AtomicReference<TimeProfileMetric> time = new AtomicReference<>();
        String transactionId = TelemetryManager.getInstance().generateId();
        time.set(TelemetryManager.getInstance().startMetric("NutritionAPIManager", "getCategoryDetail", transactionId, "GetCategoryDetail"));
        NutritionCategoryDetail action = new NutritionCategoryDetail(categoryId, transactionId);
        return McDHelper.switchThreadOnDemand(
                action.toSingleItem().doFinally(() -> finishCategoryDetailTelemetry(time))
        );
    }

    /**
     * Ends whatever metric the holder contains. The doFinally callbacks reach it through the
     * private helpers below.
     */
    public final void finishTimeProfile(final AtomicReference<TimeProfileMetric> time) {
        TelemetryManager.getInstance().endMetric(time.get());
    }

    /**
     * Each of the four helpers forwards to finishTimeProfile. They declare Exception so that they
     * fit RxJava's Action signature, which doFinally expects.
     */
    private void finishCategoryListTelemetry(final AtomicReference<TimeProfileMetric> time) throws Exception {
        finishTimeProfile(time);
    }

    private void finishCategoryDetailTelemetry(AtomicReference<TimeProfileMetric> time) throws Exception {
        finishTimeProfile(time);
    }

    private void finishItemDetailTelemetry(final AtomicReference<TimeProfileMetric> time) throws Exception {
        finishTimeProfile(time);
    }

    private void finishExternalItemDetailTelemetry(final AtomicReference<TimeProfileMetric> time) throws Exception {
        finishTimeProfile(time);
    }
}

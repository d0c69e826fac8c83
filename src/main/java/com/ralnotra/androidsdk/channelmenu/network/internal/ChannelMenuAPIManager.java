/*
 * Implements ChannelMenuRequest. getChannelMenu creates a ChannelMenuDetail for the given id with
 * a new telemetry session id and turns it into a Single. It ends a time-profile metric when that
 * Single succeeds, fails or is disposed. McDHelper.switchThreadOnDemand wraps the resulting Single
 * before it is returned.
 */
package com.ralnotra.androidsdk.channelmenu.network.internal;

import com.ralnotra.androidsdk.channelmenu.network.factory.ChannelMenuRequest;
import com.ralnotra.androidsdk.channelmenu.network.model.ChannelMenu;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.McDHelper;

import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class ChannelMenuAPIManager implements ChannelMenuRequest {

    private void releaseMetrics(final AtomicReference<TimeProfileMetric> pTimeProfileMetric) throws Exception {
        reportTimeProfile(pTimeProfileMetric);
    }

    /**
     * Interface for emitting ChannelMenu on completion.
     * @param channelId id of the Channel Menu to retrieve.
     * @return ChannelMenu data
     */
    @NotNull
    @Override
    public Single<ChannelMenu> getChannelMenu(long channelId) {
        // The reference starts empty; when the Single ends, releaseMetrics passes its current
        // value to TelemetryManager.endMetric.
        AtomicReference<TimeProfileMetric> timeProfileMetric = new AtomicReference<>();
        String sessionId = TelemetryManager.getInstance().generateId();
        return McDHelper.switchThreadOnDemand(
                new ChannelMenuDetail(channelId, sessionId)
                        .toSingleItem()
                        .doFinally(() -> releaseMetrics(timeProfileMetric)));
    }

    /**
     * Ends whatever metric the reference holds at the moment of the call.
     */
    public final void reportTimeProfile(final AtomicReference<TimeProfileMetric> pTimeProfileMetric) {
        TelemetryManager.getInstance().endMetric(pTimeProfileMetric.get());
    }
}

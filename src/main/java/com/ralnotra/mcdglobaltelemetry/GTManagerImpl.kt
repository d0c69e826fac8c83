package com.ralnotra.mcdglobaltelemetry

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.ralnotra.mcdglobaltelemetry.model.GTDataSource
import com.ralnotra.mcdglobaltelemetry.tracker.GTMethodTracker
import org.aspectj.lang.JoinPoint

/**
 * Loads the tracking configuration named by the subscriber's config key from the data source and
 * hands every reported execution to [GTMethodTracker].
 */
class GTManagerImpl : GTManager {

    override fun configure(subscriber: GTSubscriber, context: Context, dataSource: GTDataSource, appVersion: String) {
        GTMethodTracker.configure(subscriber, dataSource.loadConfig(context, subscriber.getConfigKey()))
    }

    override fun setExclusionStrategy(strategy: ExclusionStrategy) {
        GTMethodTracker.setExclusionStrategy(strategy)
    }

    override fun trackMethodExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) {
        GTMethodTracker.track(joinPoint, startTime, endTime, result)
    }
}

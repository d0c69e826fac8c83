/*
 * Declares what a global telemetry implementation provides. configure hands it the subscriber,
 * context, data source and app version, and setExclusionStrategy gives it a Gson exclusion
 * strategy. trackMethodExecution receives each report. Every other member is a default method that
 * forwards its four arguments unchanged to trackMethodExecution. A Kotlin implementation therefore
 * needs only the three abstract methods, and every alias reaches the same code unless the
 * implementation overrides it. The splash campaign listeners, for example, call
 * trackClickExecution and trackExecution with times of 0 and a null result.
 */
package com.ralnotra.mcdglobaltelemetry

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.ralnotra.mcdglobaltelemetry.model.GTDataSource
import org.aspectj.lang.JoinPoint

/**
 * The global telemetry: woven methods report each execution (its join point, start and end time,
 * and what it returned) once their body has run; the configured executions become events for the
 * subscriber.
 *
 * The woven call sites report under many names; each of them is [trackMethodExecution].
 */
interface GTManager {

    /**
     * Takes the subscriber, an Android context, the data source and the app version as a string in
     * one call. The interface has no getters for them, so the implementation keeps them itself.
     */
    fun configure(subscriber: GTSubscriber, context: Context, dataSource: GTDataSource, appVersion: String)

    /**
     * Gson asks an ExclusionStrategy which fields and classes to leave out when it converts
     * objects. Here the strategy is only handed to the implementation.
     */
    fun setExclusionStrategy(strategy: ExclusionStrategy)

    /**
     * The only tracking method without a body. Every alias below calls it with the same join
     * point, times and result, so a change to its parameters must be carried into each alias.
     */
    fun trackMethodExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?)

    /**
     * Each alias has an expression body, so its return type is inferred from trackMethodExecution
     * (Unit) and follows any change to it.
     */
    fun endTrace(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    /**
     * The alias's own name is not passed on. trackMethodExecution cannot tell which alias a caller
     * used, and only the join point tells reports apart.
     */
    fun logClick(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logClickEvent(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logClickExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logClickJoinPoint(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logDataChange(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logEvent(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logJoinPoint(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logLambdaExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logMethod(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logMethodExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logMethodResult(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logUserAction(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun logViewInteraction(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun notifyMethod(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun onClickExecuted(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun onMethodExecuted(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun recordClick(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun recordExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun recordJoinPoint(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun recordMethodCall(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun recordMethodExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    /**
     * A call report(jp, 10, 25, r) reaches trackMethodExecution as (jp, 10, 25, r); no duration or
     * other value is derived on the way.
     */
    fun report(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun reportExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun track(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackAction(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackClick(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackClickEvent(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    /**
     * Called by the splash button's click advice after the click body has run.
     */
    fun trackClickExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    /**
     * Called by the close-fade listener's advice for the fade's start, end and repeat.
     */
    fun trackExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackInteraction(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackJoinPoint(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackLambdaExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackMethod(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackMethodCall(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackObserverExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackOperation(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    fun trackStaticMethodExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)

    /**
     * An implementation that overrides one alias sends that name elsewhere, while all the others
     * still forward to trackMethodExecution.
     */
    fun trackViewExecution(joinPoint: JoinPoint, startTime: Long, endTime: Long, result: Any?) =
        trackMethodExecution(joinPoint, startTime, endTime, result)
}

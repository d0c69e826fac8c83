/*
 * Observes the recent orders request and discards the order list: each callback builds an AspectJ
 * join point and routes it through a static around method. Two static parts built in the companion
 * describe onResponse and onError. At call time each one is combined with the observer and its
 * argument. The around method logs "Do nothing" and then records the join point with the telemetry
 * manager, skipping that step when no manager is returned.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class RecentOrdersRequestObserver(val presenter: HomeDashboardPresenterImpl) : McDObserver<List<RecentOrder>>() {
    companion object {
        /**
         * Shared across every instance and lateinit, so any read before initJoinPoints assigns
         * them throws UninitializedPropertyAccessException.
         */
        lateinit var onResponseStaticPart: JoinPoint.StaticPart
        lateinit var onErrorStaticPart: JoinPoint.StaticPart

        /**
         * The companion init block assigns both static parts before any observer instance can run
         * a callback.
         */
        init {
            initJoinPoints()
        }

        // Builds the join point descriptions used by onResponse and onError.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("HomeDashboardPresenterImpl.java", RecentOrdersRequestObserver::class.java)
            onResponseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl$8",
                    "java.util.List", "response", "", "void"), 856)
            onErrorStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl$8",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 861)
        }

        @JvmStatic
        fun doNothingOnResponse(observer: RecentOrdersRequestObserver, response: List<RecentOrder>, joinPoint: JoinPoint) {
            McDLog.log("Do nothing")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun aroundResponse(observer: RecentOrdersRequestObserver, response: List<RecentOrder>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            doNothingOnResponse(observer, response, joinPoint)
            // The safe call makes telemetry optional; when getGTManager returns null, only the log
            // line is produced.
            McDTelemetryManager.Companion.getGTManager()?.recordJoinPoint(joinPoint, 0L, 0L, null)
            // The null result is dropped by onResponse, whose return type is Unit.
            return null
        }

        @JvmStatic
        fun doNothingOnError(observer: RecentOrdersRequestObserver, ex: McDException, joinPoint: JoinPoint) {
            McDLog.log("Do nothing")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun aroundError(observer: RecentOrdersRequestObserver, ex: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            doNothingOnError(observer, ex, joinPoint)
            McDTelemetryManager.Companion.getGTManager()?.recordJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onResponse(response: List<RecentOrder>) {
        // The RecentOrder list becomes the join point's only argument, with this observer as both
        // this and target.
        val point = Factory.makeJP(onResponseStaticPart, this, this, response)
        aroundResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorStaticPart, this, this, ex)
        // The cast throws ClassCastException unless makeJP returned a ProceedingJoinPoint, and it
        // is evaluated before aroundError is entered, so a failed cast records nothing.
        aroundError(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

}

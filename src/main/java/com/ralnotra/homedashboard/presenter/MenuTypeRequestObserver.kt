/*
 * Receives the menu type list result of a request and ignores its contents, turning each callback
 * into an AspectJ join point that flows through a static around method. The companion builds two
 * static parts once, one for a response and one for an error. Each callback combines one of them
 * with the observer and its argument. The around method logs "Do nothing" and then reports that
 * join point to telemetry when a manager is available.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MenuTypeRequestObserver(val presenter: HomeDashboardPresenterImpl) : McDObserver<List<MenuType>>() {
    companion object {
        /**
         * These lateinit static parts are shared by all instances; they must be assigned by
         * initJoinPoints before a callback reads them, or an UninitializedPropertyAccessException
         * is thrown.
         */
        lateinit var onResponseStaticPart: JoinPoint.StaticPart
        lateinit var onErrorStaticPart: JoinPoint.StaticPart

        /**
         * Fills both static parts as soon as the companion is set up, so no callback sees them
         * unassigned.
         */
        init {
            initJoinPoints()
        }

        // Builds the join point descriptions used by onResponse and onError.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("HomeDashboardPresenterImpl.java", MenuTypeRequestObserver::class.java)
            onResponseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl$6",
                    "java.util.List", "response", "", "void"), 817)
            onErrorStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl$6",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 822)
        }

        @JvmStatic
        fun doNothingOnResponse(observer: MenuTypeRequestObserver, response: List<MenuType>, joinPoint: JoinPoint) {
            McDLog.log("Do nothing")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun aroundResponse(observer: MenuTypeRequestObserver, response: List<MenuType>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            doNothingOnResponse(observer, response, joinPoint)
            // A null manager makes the safe call a no-op, so a missing telemetry manager never
            // stops the callback.
            McDTelemetryManager.Companion.getGTManager()?.recordJoinPoint(joinPoint, 0L, 0L, null)
            // Returns null because onResponse ignores the value.
            return null
        }

        @JvmStatic
        fun doNothingOnError(observer: MenuTypeRequestObserver, ex: McDException, joinPoint: JoinPoint) {
            McDLog.log("Do nothing")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun aroundError(observer: MenuTypeRequestObserver, ex: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            doNothingOnError(observer, ex, joinPoint)
            McDTelemetryManager.Companion.getGTManager()?.recordJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onResponse(response: List<MenuType>) {
        // Binds this observer as this and target and carries the MenuType list as the only
        // argument.
        val point = Factory.makeJP(onResponseStaticPart, this, this, response)
        aroundResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorStaticPart, this, this, ex)
        // The cast fails with ClassCastException if the join point from makeJP is not a
        // ProceedingJoinPoint, and in that case neither the log line nor the telemetry record
        // happens.
        aroundError(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

}

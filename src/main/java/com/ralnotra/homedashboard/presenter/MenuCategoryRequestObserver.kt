/*
 * Handles the menu category list result of a request without using it: each callback wraps itself
 * in an AspectJ join point and hands it to a static around method. onResponse and onError each
 * pair a prebuilt static part with the live observer and its argument. The around method then runs
 * a body that only logs "Do nothing" and passes the same join point to the telemetry manager. The
 * static parts live in the companion object, are shared by every instance, and must be set before
 * either callback reads them.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MenuCategoryRequestObserver(val presenter: HomeDashboardPresenterImpl) : McDObserver<List<MenuCategory>>() {
    companion object {
        /**
         * Both static parts are lateinit, so reading either one before initJoinPoints has assigned
         * it throws UninitializedPropertyAccessException.
         */
        lateinit var onResponseStaticPart: JoinPoint.StaticPart
        lateinit var onErrorStaticPart: JoinPoint.StaticPart

        /**
         * Runs while the companion is initialized, before any instance can call onResponse or
         * onError, so the callbacks find both static parts assigned.
         */
        init {
            initJoinPoints()
        }

        // Builds the join point descriptions used by onResponse and onError.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("HomeDashboardPresenterImpl.java", MenuCategoryRequestObserver::class.java)
            onResponseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResponse", "com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl$7",
                    "java.util.List", "response", "", "void"), 836)
            onErrorStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.ralnotra.homedashboard.presenter.HomeDashboardPresenterImpl$7",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 841)
        }

        @JvmStatic
        fun doNothingOnResponse(observer: MenuCategoryRequestObserver, response: List<MenuCategory>, joinPoint: JoinPoint) {
            McDLog.log("Do nothing")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun aroundResponse(observer: MenuCategoryRequestObserver, response: List<MenuCategory>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            doNothingOnResponse(observer, response, joinPoint)
            // If getGTManager returns null, the safe call skips recording and the callback ends
            // after the log line without an error.
            McDTelemetryManager.Companion.getGTManager()?.recordJoinPoint(joinPoint, 0L, 0L, null)
            // The null result is discarded by onResponse, which returns Unit.
            return null
        }

        @JvmStatic
        fun doNothingOnError(observer: MenuCategoryRequestObserver, ex: McDException, joinPoint: JoinPoint) {
            McDLog.log("Do nothing")
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun aroundError(observer: MenuCategoryRequestObserver, ex: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            doNothingOnError(observer, ex, joinPoint)
            McDTelemetryManager.Companion.getGTManager()?.recordJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onResponse(response: List<MenuCategory>) {
        // The observer is passed as both this and target, and the response list is the single
        // argument carried by the join point.
        val point = Factory.makeJP(onResponseStaticPart, this, this, response)
        // The cast succeeds only if makeJP returned an object that is also a ProceedingJoinPoint;
        // otherwise a ClassCastException is thrown before the around method runs, so nothing is
        // logged or recorded.
        aroundResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorStaticPart, this, this, ex)
        aroundError(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

}

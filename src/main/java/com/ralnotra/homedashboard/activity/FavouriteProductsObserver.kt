/*
 * Observes a result pair and asks the order module to refresh the favourite product list when the
 * pair's first value is true and the user is logged in; errors are only logged. onResponse and
 * onError each build an AspectJ join point from one of two static parts that the companion
 * prepares together. Each then calls a matching around method, which runs the body and afterwards
 * reports to telemetry. The companion init block creates both static parts before any callback can
 * use them.
 */
package com.ralnotra.homedashboard.activity

import androidx.annotation.NonNull
import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FavouriteProductsObserver(
    val activity: HomeDashboardActivity
) : McDObserver<Pair<Boolean, McDException>>() {

    companion object {
        /**
         * This static part and errorPoint below are shared by all instances and are set together
         * in initJoinPoints.
         */
        lateinit var responsePoint: JoinPoint.StaticPart
        lateinit var errorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        /**
         * Only passes the exception to McDLog.error; no field of the observer changes, so later
         * responses are handled as usual.
         */
        fun logError(self: FavouriteProductsObserver, e: McDException, joinPoint: JoinPoint) {
            McDLog.error(e)
        }

        fun initJoinPoints() {
            val factory =
                Factory("HomeDashboardActivity.java", FavouriteProductsObserver::class.java)
            responsePoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onResponse",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$4",
                        "androidx.core.util.Pair", "status", "", "void"
                    ), 702
                )
            errorPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onError",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$4",
                        "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                    ), 711
                )
        }

        // Runs the body, then reports the execution to telemetry.
        fun aroundOnError(
            self: FavouriteProductsObserver,
            e: McDException,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            logError(self, e, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // A null manager skips logging. If logError throws, this line is not reached.
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        fun refreshFavouriteProducts(self: FavouriteProductsObserver, status: Pair<Boolean, McDException>, joinPoint: JoinPoint) {
            // Both conditions must hold. For example, (true, ex) with a logged-out user does
            // nothing, and (false, null) skips the login check because && short-circuits.
            // status.first comes from a Java Pair, so a null there throws NullPointerException
            // when the condition unboxes it.
            if (status.first && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                DataSourceHelper.getOrderModuleInteractor().updateFavouriteProductList()
            }
        }

        fun aroundOnResponse(
            self: FavouriteProductsObserver,
            status: Pair<Boolean, McDException>,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            refreshFavouriteProducts(self, status, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // Reached only after refreshFavouriteProducts returns, whether or not it started a
            // refresh. A null manager skips the log.
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onError(@NonNull e: McDException) {
        val joinPoint = Factory.makeJP(errorPoint, this, this, e)
        val aspect = AspectLogging.aspectOf()
        aroundOnError(this, e, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }

    override fun onResponse(@NonNull status: Pair<Boolean, McDException>) {
        // status becomes the join point's single argument, matching the one-parameter signature
        // registered for onResponse.
        val joinPoint = Factory.makeJP(responsePoint, this, this, status)
        val aspect = AspectLogging.aspectOf()
        aroundOnResponse(this, status, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}

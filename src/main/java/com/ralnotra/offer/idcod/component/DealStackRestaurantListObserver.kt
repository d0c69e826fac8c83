/*
 * Receives the nearest-restaurant list for a DealStackComponent and forwards it unchanged, or
 * reports location as unavailable on failure. Each callback builds an AspectJ join point from
 * static parts that the companion prepares once, runs the handling, and then reports to the
 * telemetry manager if one exists. The failure path mirrors the location observer's: the component
 * may claim the failure first, and otherwise the location-unavailable signal is posted.
 */
package com.ralnotra.offer.idcod.component

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DealStackRestaurantListObserver(val component: DealStackComponent) : McDObserver<List<Restaurant>>() {

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(errorPoint, this, this, ex)
        runErrorWithTelemetry(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(restaurantList: List<Restaurant>) {
        val point = Factory.makeJP(responsePoint, this, this, restaurantList)
        runListWithTelemetry(this, restaurantList, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * These are set in the companion init block on first access to the companion, so
         * onResponse and onError always find them assigned.
         */
        lateinit var responsePoint: JoinPoint.StaticPart
        lateinit var errorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleError(observer: DealStackRestaurantListObserver, ex: McDException, adviceExecutionJoinPoint: JoinPoint) {
            // If handleNoLocationScenarioForClear returns true, nothing is posted and the method
            // returns early.
            if (observer.component.handleNoLocationScenarioForClear()) {
                return
            }
            // viewModel must be non-null here, otherwise the !! throws.
            observer.component.viewModel!!.locationUnavailableData.postValue(true)
        }

        @JvmStatic
        fun initJoinPoints() {
            val joinPointFactory = Factory("DealStackComponent.java", DealStackRestaurantListObserver::class.java)
            responsePoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.idcod.component.DealStackComponent\$3", "java.util.List", "restaurantList", "", "void"), 577)
            errorPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onError", "com.ralnotra.offer.idcod.component.DealStackComponent\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 583)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runErrorWithTelemetry(observer: DealStackRestaurantListObserver, ex: McDException, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleError(observer, ex, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGTManager()
            gtManager?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Function to handle the nearby store observables
         *
         * @param restaurantList The nearby store list received from the observable
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun storeRestaurantList(observer: DealStackRestaurantListObserver, restaurantList: List<Restaurant>, adviceExecutionJoinPoint: JoinPoint) {
            // The list is passed on without filtering, so an empty list reaches the component as
            // it is.
            observer.component.handleFetchNearestStoreResponse(restaurantList)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runListWithTelemetry(observer: DealStackRestaurantListObserver, restaurantList: List<Restaurant>, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Telemetry is reported only after the list has been handed to the component.
            storeRestaurantList(observer, restaurantList, joinPoint)
            val mgr = McDTelemetryManager.Companion.getGTManager()
            mgr?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}

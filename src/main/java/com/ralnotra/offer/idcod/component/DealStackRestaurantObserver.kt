/*
 * Receives the current restaurant details for a DealStackComponent and hands them to the component
 * together with the deal stack held by this observer. Each callback builds an AspectJ join point
 * from shared static parts, runs the handling, and then reports to the telemetry manager when one
 * is present. Errors go to the view model's general error stream.
 */
package com.ralnotra.offer.idcod.component

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.model.McdDealStack
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * dealStack is held from construction until the restaurant arrives, and then it is passed along
 * with the restaurant.
 */
class DealStackRestaurantObserver(val component: DealStackComponent, val dealStack: McdDealStack) : McDObserver<Restaurant>() {

    override fun onError(value: McDException) {
        val point = Factory.makeJP(errorPoint, this, this, value)
        runErrorWithTelemetry(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(restaurant: Restaurant) {
        val point = Factory.makeJP(responsePoint, this, this, restaurant)
        runRestaurantWithTelemetry(this, restaurant, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var responsePoint: JoinPoint.StaticPart
        lateinit var errorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleError(observer: DealStackRestaurantObserver, value: McDException, adviceExecutionJoinPoint: JoinPoint) {
            // This uses setValue where the other observers use postValue, and if getMcDError is a
            // LiveData, setValue must be called on the main thread.
            observer.component.viewModel!!.getMcDError().setValue(value)
        }

        @JvmStatic
        fun initJoinPoints() {
            val joinPointFactory = Factory("DealStackComponent.java", DealStackRestaurantObserver::class.java)
            responsePoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.idcod.component.DealStackComponent\$4", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "restaurant", "", "void"), 714)
            errorPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onError", "com.ralnotra.offer.idcod.component.DealStackComponent\$4", "com.ralnotra.androidsdk.core.McDException", "value", "", "void"), 719)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runErrorWithTelemetry(observer: DealStackRestaurantObserver, value: McDException, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleError(observer, value, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGTManager()
            gtManager?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Function to handle the Restaurant observer for fetching the current restaurant details
         *
         * @param restaurant Restaurant value set by observable
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleRestaurant(observer: DealStackRestaurantObserver, restaurant: Restaurant, adviceExecutionJoinPoint: JoinPoint) {
            // The restaurant is paired with the stack captured at construction, and the component
            // takes both in a single call.
            observer.component.handleRestaurantDetailAndPostDealAdd(observer.dealStack, restaurant)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runRestaurantWithTelemetry(observer: DealStackRestaurantObserver, restaurant: Restaurant, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Telemetry is reported only after handleRestaurant returns, so an exception there
            // skips tracking.
            handleRestaurant(observer, restaurant, joinPoint)
            val mgr = McDTelemetryManager.Companion.getGTManager()
            mgr?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}

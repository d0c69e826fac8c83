/*
 * Handles deal stack results for a DealStackComponent and chooses what to do from the component's
 * current operation. Callbacks build an AspectJ join point from shared static parts, run the
 * handling, and then report to the telemetry manager when one is present. During fetch-and-add, a
 * result goes on to a lookup of the current restaurant for the stored id, and during add it is
 * posted straight to the view model. Any other operation except clear is handled as a fetch: the
 * stack is processed, the operation becomes FETCH_DEAL_STACK, and monitoring starts. Errors during
 * delete go to a delete-specific error stream, and all other errors go to the general one.
 */
package com.ralnotra.offer.idcod.component

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.helper.DealStackOperation
import com.ralnotra.offer.model.McdDealStack
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * id is the store id for the request, and only the fetch-and-add path requires it to be non-null.
 */
class DealStackResponseObserver(val component: DealStackComponent, val id: Long?) : McDObserver<McdDealStack>() {

    override fun onResponse(value: McdDealStack) {
        val point = Factory.makeJP(responsePoint, this, this, value)
        runDealStackWithTelemetry(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(exception: McDException) {
        val point = Factory.makeJP(errorPoint, this, this, exception)
        runErrorWithTelemetry(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        lateinit var responsePoint: JoinPoint.StaticPart
        lateinit var errorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleError(observer: DealStackResponseObserver, exception: McDException, adviceExecutionJoinPoint: JoinPoint) {
            val component = observer.component
            component.viewModel!!.apply {
                // Only DELETE_OFFER_FROM_DEAL_STACK routes to getDeleteOfferError, and every other
                // operation, including null, posts to getMcDError.
                if (component.operation == DealStackOperation.DELETE_OFFER_FROM_DEAL_STACK) {
                    getDeleteOfferError().postValue(exception)
                } else {
                    getMcDError().postValue(exception)
                }
            }
        }

        @JvmStatic
        fun initJoinPoints() {
            val joinPointFactory = Factory("DealStackComponent.java", DealStackResponseObserver::class.java)
            responsePoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.idcod.component.DealStackComponent\$5", "com.ralnotra.offer.model.McdDealStack", "dealStack", "", "void"), 772)
            errorPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onError", "com.ralnotra.offer.idcod.component.DealStackComponent\$5", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 796)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runErrorWithTelemetry(observer: DealStackResponseObserver, exception: McDException, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleError(observer, exception, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGTManager()
            gtManager?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Fetch Deal Stack API Response Observable whenever the an API call is triggered
         *
         * @param dealStack The result of Deal Stack API. Set from the Observable
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleDealStack(observer: DealStackResponseObserver, dealStack: McdDealStack, adviceExecutionJoinPoint: JoinPoint) {
            val component = observer.component
            val id = observer.id
            // The operation is read from the component when the response arrives, not when the
            // request was made.
            when (component.operation) {
                DealStackOperation.FETCH_DEAL_STACK_AND_ADD_OFFER_TO_IT -> {
                    // id!! throws if this observer was built with a null id while the operation is
                    // fetch-and-add.
                    component.getCurrentRestaurantDetails(id!!, dealStack)
                    // resetLPChanged runs after the restaurant lookup has been started.
                    component.resetLPChanged()
                }

                DealStackOperation.ADD_OFFER_TO_DEAL_STACK -> {
                    component.setPreviousStoreId(id)
                    component.viewModel!!.dealStack.postValue(dealStack)
                }
                else -> {
                    // For CLEAR_DEAL_STACK the stack is not handled and monitoring does not start,
                    // but the rewards check below still runs.
                    if (component.operation != DealStackOperation.CLEAR_DEAL_STACK) {
                        component.setPreviousStoreId(id)
                        component.handleDealStackResponse(dealStack)
                        // The operation is reset to FETCH_DEAL_STACK after handling, so a later
                        // response with no change of operation falls into this same branch.
                        component.operation = DealStackOperation.FETCH_DEAL_STACK
                        component.startLocationAndTimerMonitoring()
                    }
                    // This runs for every operation that reaches the else branch: FETCH_DEAL_STACK
                    // is handled, monitoring starts and then points are checked, while
                    // CLEAR_DEAL_STACK only gets the check.
                    component.checkIfEnoughPointsAvailableForRewards(dealStack)
                }
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runDealStackWithTelemetry(observer: DealStackResponseObserver, dealStack: McdDealStack, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleDealStack(observer, dealStack, joinPoint)
            val mgr = McDTelemetryManager.Companion.getGTManager()
            mgr?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}

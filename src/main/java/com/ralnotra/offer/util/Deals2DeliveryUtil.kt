/*
 * Answers whether the order flow should switch to pickup or to delivery, each by reading one flag
 * from a module interactor that DataSourceHelper provides. Each public check wraps itself in a
 * join point, boxes the flag so the advice can report it to telemetry, and unboxes the same value
 * for the caller. The object's init block builds both descriptors before either check runs.
 */
package com.ralnotra.offer.util

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

object Deals2DeliveryUtil {
    private lateinit var tjp0: JoinPoint.StaticPart
    private lateinit var tjp1: JoinPoint.StaticPart

    /**
     * This runs before the lambda properties below are initialized, but ajcPreClinit only touches
     * tjp0 and tjp1.
     */
    init {
        ajcPreClinit()
    }

    private fun ajcPreClinit() {
        val factory = Factory("Deals2DeliveryUtil.java", Deals2DeliveryUtil::class.java)
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isSwitchToPickupRequired", "com.ralnotra.offer.util.Deals2DeliveryUtil", "", "", "", "boolean"), 21)
        tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isSwitchToDeliveryRequired", "com.ralnotra.offer.util.Deals2DeliveryUtil", "", "", "", "boolean"), 30)
    }

    private val isSwitchToPickupRequiredAroundBody0 = { joinPoint: JoinPoint? -> DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow }

    // Runs the body, then reports the join point and its result to telemetry
    private fun isSwitchToPickupRequiredAroundBody1Advice(point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        // The Boolean is boxed so it fits the advice's Any? return and can be logged as the
        // result.
        val `object` = Conversions.booleanObject(isSwitchToPickupRequiredAroundBody0(joinPoint));
        val manager = McDTelemetryManager.getGTManager()
        manager?.logExecution(joinPoint, 0L, 0L, `object`)
        return `object`
    }

    @JvmStatic
    fun isSwitchToDeliveryRequired(): Boolean {
        // There is no instance here, so this and target are null and the join point carries no
        // arguments.
        val point = Factory.makeJP(tjp1, null, null)
        // booleanValue unboxes the advice's result, which is the boxed flag from the body.
        return Conversions.booleanValue(isSwitchToDeliveryRequiredAroundBody3Advice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * For example, when the current fulfillment type is pickup, the flag is true and the check
     * reports that a switch to delivery is required.
     */
    private val isSwitchToDeliveryRequiredAroundBody2 = { joinPoint: JoinPoint? -> DataSourceHelper.getDeliveryModuleInteractor().isFulfillmentTypePickUp }

    private fun isSwitchToDeliveryRequiredAroundBody3Advice(point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
        val `object` = Conversions.booleanObject(isSwitchToDeliveryRequiredAroundBody2(joinPoint));
        val manager = McDTelemetryManager.getGTManager()
        manager?.logExecution(joinPoint, 0L, 0L, `object`)
        return `object`
    }

    @JvmStatic
    fun isSwitchToPickupRequired(): Boolean {
        // This uses tjp0, the descriptor for the pickup check, and follows the same box, report
        // and unbox path as the delivery check.
        val point = Factory.makeJP(tjp0, null, null)
        return Conversions.booleanValue(isSwitchToPickupRequiredAroundBody1Advice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }
}

/*
 * Injects an OrderFlowDomain into OrderMultiStoreListSelectionActivity as a Dagger
 * MembersInjector, with the field write wrapped for telemetry. injectMembers takes one value from
 * the provider and passes it to the static injectOrderFlowDomain. That function builds a join
 * point and calls aroundSetOrderFlowDomain, which assigns the activity field through
 * setOrderFlowDomain and then records the execution. The companion init block prepares the static
 * join point parts before any of these functions can read them.
 */
package com.ralnotra.restaurant.activity

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging

import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata

import javax.inject.Provider

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@QualifierMetadata
@DaggerGenerated
class OrderMultiStoreListSelectionActivity_MembersInjector(private val orderFlowDomainProvider: Provider<OrderFlowDomain>) : MembersInjector<OrderMultiStoreListSelectionActivity> {

    override fun injectMembers(instance: OrderMultiStoreListSelectionActivity) {
        injectOrderFlowDomain(instance, orderFlowDomainProvider.get())
    }

    companion object {
        private lateinit var createPoint: JoinPoint.StaticPart
        private lateinit var injectMembersPoint: JoinPoint.StaticPart
        private lateinit var injectDomainPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join points used by the telemetry advice around the injector methods
        private fun initJoinPoints() {
            val factory = Factory("OrderMultiStoreListSelectionActivity_MembersInjector.java", OrderMultiStoreListSelectionActivity_MembersInjector::class.java)
            createPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity_MembersInjector", "javax.inject.Provider", "orderFlowDomainProvider", "", "dagger.MembersInjector"), 31)
            injectMembersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity_MembersInjector", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity", "instance", "", "void"), 36)
            injectDomainPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectOrderFlowDomain", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity_MembersInjector", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity:com.ralnotra.domain.flows.OrderFlowDomain", "instance:orderFlowDomain", "", "void"), 42)
        }

        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity.orderFlowDomain")
        fun injectOrderFlowDomain(instance: OrderMultiStoreListSelectionActivity, orderFlowDomain: OrderFlowDomain) {
            // The join point has null this and target because the function is static, and it
            // carries the activity and the domain as its two arguments.
            with(Factory.makeJP(injectDomainPoint, null, null, instance, orderFlowDomain)) {
                aroundSetOrderFlowDomain(instance, orderFlowDomain, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
            }
        }

        @JvmStatic
        fun setOrderFlowDomain(activity: OrderMultiStoreListSelectionActivity, orderFlowDomain: OrderFlowDomain, joinPoint: JoinPoint) {
            activity.orderFlowDomain = orderFlowDomain
        }

        @JvmStatic
        fun aroundSetOrderFlowDomain(activity: OrderMultiStoreListSelectionActivity, orderFlowDomain: OrderFlowDomain, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            setOrderFlowDomain(activity, orderFlowDomain, proceedingPoint)
            // The field is already assigned when telemetry is recorded; with no telemetry manager
            // the assignment still happens and only the recording is skipped.
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }
    }
}

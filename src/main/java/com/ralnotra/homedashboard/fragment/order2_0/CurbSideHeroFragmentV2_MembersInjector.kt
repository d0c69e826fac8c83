/*
 * Fills the two injected fields of CurbSideHeroFragmentV2 and routes each assignment through an
 * AspectJ join point so it can be reported to telemetry. When the companion is first initialized,
 * preClinit builds one static join point description per described method. Each public inject call
 * wraps its arguments in a runtime join point and hands it to an around method. That method
 * assigns the field first and then logs, so the field is set even when no telemetry manager is
 * available.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.QualifierMetadata
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@DaggerGenerated
@QualifierMetadata
class CurbSideHeroFragmentV2_MembersInjector : MembersInjector<CurbSideHeroFragmentV2> {
    /**
     * These StaticPart fields are lateinit and are read only by the inject calls; the init block
     * fills them when the companion is initialized, before any inject call can use them.
     */
    companion object {
        lateinit var createPoint: JoinPoint.StaticPart
        lateinit var injectMembersPoint: JoinPoint.StaticPart
        lateinit var injectOrderFlowDomainPoint: JoinPoint.StaticPart
        lateinit var injectThankYouCardDomainPoint: JoinPoint.StaticPart
        init {
            preClinit()
        }
        @JvmStatic
        fun preClinit() {
            // Every join point made from this Factory is tied to this class and the given source
            // file name.
            val factory =
                Factory("CurbSideHeroFragmentV2_MembersInjector.java", CurbSideHeroFragmentV2_MembersInjector::class.java)
            // Each makeMethodSig call describes one method as strings: modifiers, name, declaring
            // type, colon-separated parameter types, matching parameter names, declared exceptions
            // (empty here) and return type.
            createPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "9",
                        "create",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2_MembersInjector",
                        "javax.inject.Provider:javax.inject.Provider",
                        "orderFlowDomainProvider:thankYouCardDomainProvider",
                        "",
                        "dagger.MembersInjector"
                    ),
                    36
                )
            injectMembersPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1",
                        "injectMembers",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2_MembersInjector",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2",
                        "instance",
                        "",
                        "void"
                    ),
                    41
                )
            injectOrderFlowDomainPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "9",
                        "injectOrderFlowDomain",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2_MembersInjector",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2:com.ralnotra.domain.flows.OrderFlowDomain",
                        "instance:orderFlowDomain",
                        "",
                        "void"
                    ),
                    48
                )
            injectThankYouCardDomainPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "9",
                        "injectThankYouCardDomain",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2_MembersInjector",
                        "com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2:com.ralnotra.domain.orders.ThankYouCardDomain",
                        "instance:thankYouCardDomain",
                        "",
                        "void"
                    ),
                    54
                )
        }

        /**
         * The annotation names the fragment field this method fills. makeJP gets null for both
         * this and target, so instance and orderFlowDomain become the join point's two arguments.
         */
        @dagger.internal.InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2.orderFlowDomain")
        @JvmStatic
        fun injectOrderFlowDomain(instance: CurbSideHeroFragmentV2, orderFlowDomain: OrderFlowDomain): Unit {
            val point = Factory.makeJP(injectOrderFlowDomainPoint, null, null, instance, orderFlowDomain)
            // The cast needs the object from Factory.makeJP to also implement ProceedingJoinPoint;
            // otherwise it throws ClassCastException.
            aroundInjectOrderFlowDomain(instance, orderFlowDomain, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Same path as injectOrderFlowDomain, but for the lateinit thankYouCardDomain field.
         */
        @dagger.internal.InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.CurbSideHeroFragmentV2.thankYouCardDomain")
        @JvmStatic
        fun injectThankYouCardDomain(instance: CurbSideHeroFragmentV2, thankYouCardDomain: ThankYouCardDomain): Unit {
            val point = Factory.makeJP(injectThankYouCardDomainPoint, null, null, instance, thankYouCardDomain)
            aroundInjectThankYouCardDomain(instance, thankYouCardDomain, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        // Traced aspect methods

        @JvmStatic
        fun aroundInjectOrderFlowDomain(instance: CurbSideHeroFragmentV2, orderFlowDomain: OrderFlowDomain, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, p: ProceedingJoinPoint): Any? {
            // The field is assigned before logging, so an exception thrown while logging still
            // leaves the field set.
            injectOrderFlowDomain(instance, orderFlowDomain, p)
            // getGtManager can return null. The safe call then skips logging, and the method still
            // returns null.
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(p, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun injectOrderFlowDomain(instance: CurbSideHeroFragmentV2, orderFlowDomain: OrderFlowDomain, p: JoinPoint) {
            // Assigns the nullable plain field directly; the join point parameter is not read.
            instance.orderFlowDomain = orderFlowDomain
        }


        @JvmStatic
        fun aroundInjectThankYouCardDomain(instance: CurbSideHeroFragmentV2, thankYouCardDomain: ThankYouCardDomain, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, p: ProceedingJoinPoint): Any? {
            // Same order as the orderFlowDomain path: set the field, then log.
            injectThankYouCardDomain(instance, thankYouCardDomain, p)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(p, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun injectThankYouCardDomain(instance: CurbSideHeroFragmentV2, thankYouCardDomain: ThankYouCardDomain, p: JoinPoint) {
            // Setting this lateinit field lets updateUIWithData read it without
            // UninitializedPropertyAccessException.
            instance.thankYouCardDomain = thankYouCardDomain
        }

    }

    override fun injectMembers(instance: CurbSideHeroFragmentV2) {
    }
}

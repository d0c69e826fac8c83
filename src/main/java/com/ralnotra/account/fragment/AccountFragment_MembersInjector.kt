/*
 * Injects an OrderFlowDomain into an AccountFragment and reports each injection to telemetry.
 * injectMembers takes one value from the provider and passes it to the companion's
 * injectOrderFlowDomain. That method wraps the call in an AspectJ join point and hands it to
 * injectOrderFlowDomainAdvice, which assigns the field through setOrderFlowDomain and then calls
 * trackExecution if a telemetry manager is available. The static join-point parts are filled by
 * the companion's init block, and the advice path depends on them.
 */
package com.ralnotra.account.fragment

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.gtel.McDTelemetryManager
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
class AccountFragment_MembersInjector(
    private val orderFlowDomainProvider: Provider<OrderFlowDomain>
) : MembersInjector<AccountFragment> {

    /**
     * Calls get() once for each injection, so the provider's binding decides whether every
     * fragment gets the same OrderFlowDomain or a new one.
     */
    override fun injectMembers(instance: AccountFragment) = injectOrderFlowDomain(instance, orderFlowDomainProvider.get())

    companion object {
        // These descriptors are lateinit: reading one before initJoinPoints has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var createJoinPoint: JoinPoint.StaticPart
        lateinit var injectMembersJoinPoint: JoinPoint.StaticPart
        lateinit var injectOrderFlowDomainJoinPoint: JoinPoint.StaticPart

        // Runs once when the companion is initialized, before injectOrderFlowDomain can read
        // injectOrderFlowDomainJoinPoint.
        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            // Each makeMethodSig call lists the modifiers, method name, declaring type,
            // colon-separated parameter types, parameter names, exception types (empty here) and
            // return type. The descriptors are created once and shared by every injection.
            val factory = Factory("AccountFragment_MembersInjector.java", AccountFragment_MembersInjector::class.java)
            createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.account.fragment.AccountFragment_MembersInjector", "javax.inject.Provider", "orderFlowDomainProvider", "", "dagger.MembersInjector"), 30)
            injectMembersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.account.fragment.AccountFragment_MembersInjector", "com.ralnotra.account.fragment.AccountFragment", "instance", "", "void"), 35)
            injectOrderFlowDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectOrderFlowDomain", "com.ralnotra.account.fragment.AccountFragment_MembersInjector", "com.ralnotra.account.fragment.AccountFragment:com.ralnotra.domain.flows.OrderFlowDomain", "instance:orderFlowDomain", "", "void"), 41)
        }

        @InjectedFieldSignature("com.ralnotra.account.fragment.AccountFragment.orderFlowDomain")
        fun injectOrderFlowDomain(instance: AccountFragment, orderFlowDomain: OrderFlowDomain) {
            // This and target are null because injectOrderFlowDomain is a companion function with
            // no receiving instance. The fragment and the value are passed as the join point's two
            // arguments, so telemetry sees both.
            val proceedingJoinPoint = Factory.makeJP(injectOrderFlowDomainJoinPoint, null, null, instance, orderFlowDomain)
            // The same join-point object is passed twice. The cast depends on the object from
            // makeJP also implementing ProceedingJoinPoint.
            injectOrderFlowDomainAdvice(instance, orderFlowDomain, proceedingJoinPoint, AspectLogging.aspectOf(), proceedingJoinPoint as ProceedingJoinPoint)
        }

        fun setOrderFlowDomain(instance: AccountFragment, orderFlowDomain: OrderFlowDomain, point: JoinPoint) {
            instance.orderFlowDomain = orderFlowDomain
        }

        // Around advice woven in by AspectLogging: runs the original body, then reports it to telemetry.
        fun injectOrderFlowDomainAdvice(instance: AccountFragment, orderFlowDomain: OrderFlowDomain, point: JoinPoint,
                                        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The field is assigned before the telemetry lookup, so the fragment is injected even
            // when getGtManager returns null.
            setOrderFlowDomain(instance, orderFlowDomain, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            // The wrapped injection returns nothing, so the advice returns null and
            // injectOrderFlowDomain discards it.
            return null
        }
    }
}

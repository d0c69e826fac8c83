/*
 * Injects an OrderFlowDomain and a ThankYouCardDomain into an EatInHeroFragmentV2 and reports each
 * field assignment to telemetry. injectMembers takes one value from each stored Provider and
 * passes it to the matching static inject method. That method builds a join point from a static
 * part prepared in the companion's init, then calls an around method. The around method writes the
 * field through a setter and logs the join point when a GTManager is available. The static parts
 * are shared by all instances and must be set before any inject call reads them.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.orders.ThankYouCardDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager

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
class EatInHeroFragmentV2_MembersInjector : MembersInjector<EatInHeroFragmentV2> {
  /**
   * The order-flow domain is assigned before the thank-you card domain. Each Provider.get() is
   * called once per injectMembers call, so calling it again on the same fragment overwrites both
   * fields with whatever the providers return at that time.
   */
  override fun injectMembers(instance: EatInHeroFragmentV2): Unit {
    injectOrderFlowDomain(instance, orderFlowDomainProvider.get())
    injectThankYouCardDomain(instance, thankYouCardDomainProvider.get())
  }

  /**
   * Set only by the constructor and read on every injectMembers call; the same applies to
   * thankYouCardDomainProvider below.
   */
  private val orderFlowDomainProvider: Provider<OrderFlowDomain>

  private val thankYouCardDomainProvider: Provider<ThankYouCardDomain>

  constructor(orderFlowDomainProvider: Provider<OrderFlowDomain>,
      thankYouCardDomainProvider: Provider<ThankYouCardDomain>) {
    this.orderFlowDomainProvider = orderFlowDomainProvider
    this.thankYouCardDomainProvider = thankYouCardDomainProvider
  }

  companion object {
    @JvmStatic
    fun create(orderFlowDomainProvider: Provider<OrderFlowDomain>,
        thankYouCardDomainProvider: Provider<ThankYouCardDomain>): MembersInjector<EatInHeroFragmentV2> = EatInHeroFragmentV2_MembersInjector(orderFlowDomainProvider, thankYouCardDomainProvider)

    @JvmStatic
    @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2.orderFlowDomain")
    public fun injectOrderFlowDomain(instance: EatInHeroFragmentV2, orderFlowDomain: OrderFlowDomain) {
      // Pairs the static part with this call's values: null for this and target because the method
      // is static, and the fragment and the domain as its two arguments.
      val point: JoinPoint = Factory.makeJP(injectOrderFlowDomainJoinPoint, null, null, instance, orderFlowDomain)
      // The same join point goes in twice, once typed as JoinPoint and once cast to
      // ProceedingJoinPoint; the around method passes the second one to the setter and the logger.
      aroundInjectOrderFlowDomain(instance, orderFlowDomain, point, AspectLogging.instance(), point as ProceedingJoinPoint)
    }

    @JvmStatic
    fun setOrderFlowDomain(instance: EatInHeroFragmentV2, orderFlowDomain: OrderFlowDomain,
        joinPoint: JoinPoint): Unit {
      // A plain field write with no checks; the around method calls it before logging, so the
      // field is set even when no GTManager exists.
      instance.orderFlowDomain = orderFlowDomain
    }

    @JvmStatic
    @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2.thankYouCardDomain")
    public fun injectThankYouCardDomain(instance: EatInHeroFragmentV2,
        thankYouCardDomain: ThankYouCardDomain) {
      // Same flow as injectOrderFlowDomain, carrying the thank-you card domain as the second
      // argument.
      val point: JoinPoint = Factory.makeJP(injectThankYouCardDomainJoinPoint, null, null, instance, thankYouCardDomain)
      aroundInjectThankYouCardDomain(instance, thankYouCardDomain, point, AspectLogging.instance(), point as ProceedingJoinPoint)
    }

    @JvmStatic
    fun setThankYouCardDomain(instance: EatInHeroFragmentV2, thankYouCardDomain: ThankYouCardDomain,
        joinPoint: JoinPoint): Unit {
      instance.thankYouCardDomain = thankYouCardDomain
    }

    /**
     * Each static part is built once in initJoinPoints and reused for every call, so each inject
     * call allocates only the dynamic join point.
     */
    @JvmStatic
    lateinit var createJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var injectMembersJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var injectOrderFlowDomainJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    lateinit var injectThankYouCardDomainJoinPoint: JoinPoint.StaticPart

    /**
     * Runs during the companion's static initialization, so the lateinit static parts are assigned
     * before any inject method can read them.
     */
    init {
      initJoinPoints()
    }

    // AspectJ join point metadata, set up once when the class loads
    @JvmStatic
    fun initJoinPoints(): Unit {
      // The Factory ties every static part to a source file name and this class. makeMethodSig
      // takes modifiers, name, declaring type, parameter types, parameter names, exceptions and
      // return type, and makeSJP adds the execution kind and a line number.
      val factory = Factory("EatInHeroFragmentV2_MembersInjector.java", EatInHeroFragmentV2_MembersInjector::class.java)
      createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2_MembersInjector", "javax.inject.Provider:javax.inject.Provider", "orderFlowDomainProvider:thankYouCardDomainProvider", "", "dagger.MembersInjector"), 36)
      injectMembersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2_MembersInjector", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2", "instance", "", "void"), 41)
      injectOrderFlowDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectOrderFlowDomain", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2_MembersInjector", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2:com.ralnotra.domain.flows.OrderFlowDomain", "instance:orderFlowDomain", "", "void"), 48)
      injectThankYouCardDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectThankYouCardDomain", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2_MembersInjector", "com.ralnotra.homedashboard.fragment.order2_0.EatInHeroFragmentV2:com.ralnotra.domain.orders.ThankYouCardDomain", "instance:thankYouCardDomain", "", "void"), 54)
    }

    // Runs the setter, then reports the join point to telemetry
    @JvmStatic
    public fun aroundInjectOrderFlowDomain(instance: EatInHeroFragmentV2,
        orderFlowDomain: OrderFlowDomain, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      setOrderFlowDomain(instance, orderFlowDomain, joinPoint)
      // Telemetry is optional. With no GTManager the field is still set and nothing is logged.
      // When one exists, both time values are 0 and the result slot gets null, matching the null
      // this method returns.
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      // Always null; injectOrderFlowDomain ignores the return value.
      return null
    }

    @JvmStatic
    public fun aroundInjectThankYouCardDomain(instance: EatInHeroFragmentV2,
        thankYouCardDomain: ThankYouCardDomain, point: JoinPoint,
        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      // Same order as aroundInjectOrderFlowDomain: the field is written first, then logging
      // happens only if a GTManager exists.
      setThankYouCardDomain(instance, thankYouCardDomain, joinPoint)
      val manager: GTManager? = McDTelemetryManager.instance.getGtManager()
      if (manager != null) {
        manager.logMethodExecution(joinPoint, 0L, 0L, null)
      }
      return null
    }
  }
}

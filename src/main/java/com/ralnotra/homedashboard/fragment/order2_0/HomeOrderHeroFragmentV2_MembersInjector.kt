/*
 * Fills the fragment's two lateinit fields from Dagger providers, running each assignment through
 * an AspectJ join point so that the injection is reported to telemetry. injectMembers takes one
 * instance from each provider and passes it to the matching static inject method. That method
 * builds a join point from a prepared static part and hands it to a trace method, which sets the
 * field and then logs the join point through GTManager when one exists. The four static parts are
 * built once, in the companion's init, before any inject method can read them.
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
import org.aspectj.lang.JoinPoint.StaticPart
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@QualifierMetadata
@DaggerGenerated
class HomeOrderHeroFragmentV2_MembersInjector(
    private val orderFlowDomainProvider: Provider<OrderFlowDomain>,
    private val thankYouCardDomainProvider: Provider<ThankYouCardDomain>
) : MembersInjector<HomeOrderHeroFragmentV2> {
  /**
   * orderFlowDomain is always set before thankYouCardDomain, and each provider's get is called
   * once per injectMembers call.
   */
  override fun injectMembers(instance: HomeOrderHeroFragmentV2) {
    injectOrderFlowDomain(instance, orderFlowDomainProvider.get())
    injectThankYouCardDomain(instance, thankYouCardDomainProvider.get())
  }

  companion object {
    /**
     * Only wraps the providers; no field is set until injectMembers runs.
     */
    @JvmStatic
    fun create(orderFlowDomainProvider: Provider<OrderFlowDomain>,
        thankYouCardDomainProvider: Provider<ThankYouCardDomain>):
        MembersInjector<HomeOrderHeroFragmentV2> = HomeOrderHeroFragmentV2_MembersInjector(
      orderFlowDomainProvider, thankYouCardDomainProvider)

    @JvmStatic
    @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2.orderFlowDomain")
    fun injectOrderFlowDomain(instance: HomeOrderHeroFragmentV2, orderFlowDomain: OrderFlowDomain) {
      // The join point carries no this or target, and it holds the fragment and the injected value
      // as its arguments, so the telemetry log can tell which fragment received which value.
      val joinPoint = Factory.makeJP(injectOrderFlowDomainPointcut, null, null, instance, orderFlowDomain)
      // The field is written inside the trace call, so the fragment gets its value only if this
      // call is reached.
      Companion.traceOrderFlowDomainInjection(instance, orderFlowDomain,
          joinPoint,
          AspectLogging.aspectOf(),
          joinPoint as ProceedingJoinPoint)
    }

    @JvmStatic
    @InjectedFieldSignature("com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2.thankYouCardDomain")
    fun injectThankYouCardDomain(instance: HomeOrderHeroFragmentV2,
        thankYouCardDomain: ThankYouCardDomain) {
      // Built the same way as the orderFlowDomain join point, with the thank-you card value as the
      // second argument.
      val joinPoint = Factory.makeJP(injectThankYouCardDomainPointcut, null, null, instance, thankYouCardDomain)
      Companion.traceThankYouCardDomainInjection(instance, thankYouCardDomain,
          joinPoint,
          AspectLogging.aspectOf(),
          joinPoint as ProceedingJoinPoint)
    }

    /**
     * Does the actual write to the fragment's lateinit property. In this file it is called only
     * from traceOrderFlowDomainInjection.
     */
    @JvmStatic
    fun assignOrderFlowDomain(instance: HomeOrderHeroFragmentV2, orderFlowDomain: OrderFlowDomain,
        jp: JoinPoint): Unit {
      instance.orderFlowDomain = orderFlowDomain
    }

    /**
     * The field is assigned before telemetry is touched, so it is set whether or not a GTManager
     * exists. The return value is always null.
     */
    @JvmStatic
    fun traceOrderFlowDomainInjection(instance: HomeOrderHeroFragmentV2,
        orderFlowDomain: OrderFlowDomain, thisJoinPoint: JoinPoint?, kAspectLogging: AspectLogging?,
        aj: ProceedingJoinPoint): Any? {
      assignOrderFlowDomain(instance, orderFlowDomain, aj)
      // When getGTManager returns null, the logging step is skipped and the injection still counts
      // as done.
      val telemetryManager: GTManager? =
          McDTelemetryManager.instance.getGTManager()
      // Passes 0 for both numeric arguments and null for the last one.
      telemetryManager?.logExecution(aj, 0L, 0L, null)
      var res: Any? = null
      return res
    }

    @JvmStatic
    fun assignThankYouCardDomain(instance: HomeOrderHeroFragmentV2,
        thankYouCardDomain: ThankYouCardDomain, jp: JoinPoint): Unit {
      instance.thankYouCardDomain = thankYouCardDomain
    }

    /**
     * Follows the same steps as traceOrderFlowDomainInjection: assign first, then log if a
     * GTManager exists, then return null.
     */
    @JvmStatic
    fun traceThankYouCardDomainInjection(instance: HomeOrderHeroFragmentV2,
        thankYouCardDomain: ThankYouCardDomain, thisJoinPoint: JoinPoint?,
        kAspectLogging: AspectLogging?, aj: ProceedingJoinPoint): Any? {
      assignThankYouCardDomain(instance, thankYouCardDomain, aj)
      val telemetryManager: GTManager? =
          McDTelemetryManager.instance.getGTManager()
      telemetryManager?.logExecution(aj, 0L, 0L, null)
      var res: Any? = null
      return res
    }

    /**
     * Builds one static part for each of create, injectMembers and the two inject methods. Each
     * part pairs the "method-execution" kind with that method's name, declaring type, parameter
     * types and names, and return type, with several parameters joined by colons.
     */
    @JvmStatic
    fun initPointcuts() {
      val factory: Factory = Factory("HomeOrderHeroFragmentV2_MembersInjector.java",
          HomeOrderHeroFragmentV2_MembersInjector::class.java)
      createPointcut =
          factory.makeSJP(
              "method-execution",
              factory.makeMethodSig(
                  "9",
                  "create",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2_MembersInjector",
                  "javax.inject.Provider:javax.inject.Provider",
                  "orderFlowDomainProvider:thankYouCardDomainProvider",
                  "",
                  "dagger.MembersInjector"
              ),
              36
          )
      injectMembersPointcut =
          factory.makeSJP(
              "method-execution",
              factory.makeMethodSig(
                  "1",
                  "injectMembers",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2_MembersInjector",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2",
                  "instance",
                  "",
                  "void"
              ),
              41
          )
      injectOrderFlowDomainPointcut =
          factory.makeSJP(
              "method-execution",
              factory.makeMethodSig(
                  "9",
                  "injectOrderFlowDomain",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2_MembersInjector",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2:com.ralnotra.domain.flows.OrderFlowDomain",
                  "instance:orderFlowDomain",
                  "",
                  "void"
              ),
              48
          )
      injectThankYouCardDomainPointcut =
          factory.makeSJP(
              "method-execution",
              factory.makeMethodSig(
                  "9",
                  "injectThankYouCardDomain",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2_MembersInjector",
                  "com.ralnotra.homedashboard.fragment.order2_0.HomeOrderHeroFragmentV2:com.ralnotra.domain.orders.ThankYouCardDomain",
                  "instance:thankYouCardDomain",
                  "",
                  "void"
              ),
              54
          )
    }

    /**
     * These four properties are lateinit. Reading any of them before initPointcuts has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createPointcut: StaticPart

    lateinit var injectMembersPointcut: StaticPart

    lateinit var injectOrderFlowDomainPointcut: StaticPart

    lateinit var injectThankYouCardDomainPointcut: StaticPart

    /**
     * Runs when the companion is first initialised, so the static parts already exist when an
     * inject method passes one to makeJP.
     */
    init {
      initPointcuts()
    }
  }
}

/*
 * Sets the orderFlowDomain field of a HomeDashboardActivity from a Provider and reports each
 * injection to telemetry. injectMembers takes one value from the provider and passes it to
 * injectOrderFlowDomain. That method builds a join point from a static part prepared in the
 * companion's init block and hands it to aroundInjectOrderFlowDomain, which assigns the field and
 * then records the execution when a telemetry manager is present.
 */
package com.ralnotra.homedashboard.activity

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata
import javax.inject.Provider
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@DaggerGenerated
@QualifierMetadata
public class HomeDashboardActivity_MembersInjector(
    private val orderFlowDomainProvider: Provider<OrderFlowDomain>
) : MembersInjector<HomeDashboardActivity> {
  override fun injectMembers(instance: HomeDashboardActivity) {
    injectOrderFlowDomain(instance, orderFlowDomainProvider.get())
  }

  
  public companion object {
    
    /**
     * Static join-point descriptions assigned by initJoinPoints from the companion's init block;
     * reading one before that block has run throws UninitializedPropertyAccessException.
     */
    lateinit var createPoint: JoinPoint.StaticPart
    
    lateinit var injectMembersPoint: JoinPoint.StaticPart
    
    lateinit var injectOrderFlowDomainPoint: JoinPoint.StaticPart


    @JvmStatic
    fun setOrderFlowDomain(instance: HomeDashboardActivity, orderFlowDomain_:
        OrderFlowDomain, joinPoint: JoinPoint) {
        instance.orderFlowDomain = orderFlowDomain_
    }


    @InjectedFieldSignature("com.ralnotra.homedashboard.activity.HomeDashboardActivity.orderFlowDomain")
    @JvmStatic
    fun injectOrderFlowDomain(instance: HomeDashboardActivity, orderFlowDomain: OrderFlowDomain)
        {
      // There is no this or target because the call is static; the activity and the domain value
      // become the join point's arguments, matching the two-parameter signature registered for
      // injectOrderFlowDomainPoint.
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectOrderFlowDomainPoint, null, null,
          instance, orderFlowDomain)
      aroundInjectOrderFlowDomain(instance, orderFlowDomain, thisJoinPoint, AspectLogging.aspectOf(),
          thisJoinPoint as ProceedingJoinPoint)
    }


    @JvmStatic
    fun aroundInjectOrderFlowDomain(instance: HomeDashboardActivity, orderFlowDomain:
        OrderFlowDomain, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint): Any? {
        var result: Any? = null
      // The field is written before telemetry, so it is set even when gtManager is null; the call
      // is then tracked with 0L timings and a null result because nothing is returned.
      setOrderFlowDomain(instance, orderFlowDomain, joinPoint)
      
      val gTelemetryManager = McDTelemetryManager.instance.gtManager
      if (gTelemetryManager != null) {
        gTelemetryManager.trackMethodExecution(joinPoint, 0L, 0L, null)
      }
      return result
    }


    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("HomeDashboardActivity_MembersInjector.java", 
          HomeDashboardActivity_MembersInjector::class.java)
    createPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create",
        "com.ralnotra.homedashboard.activity.HomeDashboardActivity_MembersInjector", "javax.inject.Provider",
        "orderFlowDomainProvider",
        "", "dagger.MembersInjector"), 30)
    injectMembersPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers",
        "com.ralnotra.homedashboard.activity.HomeDashboardActivity_MembersInjector",
        "com.ralnotra.homedashboard.activity.HomeDashboardActivity", "instance",
        "", "void"), 35)
    injectOrderFlowDomainPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectOrderFlowDomain",
        "com.ralnotra.homedashboard.activity.HomeDashboardActivity_MembersInjector",
        "com.ralnotra.homedashboard.activity.HomeDashboardActivity:com.ralnotra.domain.flows.OrderFlowDomain",
        "instance:orderFlowDomain", "", "void"), 41)
    }

    init {
        // Runs once when the companion first loads, which is before injectOrderFlowDomain can read
        // injectOrderFlowDomainPoint.
        initJoinPoints()
    }
  }
}

/*
 * Injects three dependencies into a DealsLoyaltyDashboardActivity: an order restaurant repository,
 * a channel menu domain and a day part domain. Each assignment is wrapped in an AspectJ join point
 * so it can be reported to telemetry. injectMembers takes one value from each javax.inject
 * provider and passes it to a static inject method. That method builds a runtime join point from a
 * static part prepared in the companion's init block and hands it to an advice method. The advice
 * performs the assignment through a body method, then logs through the global telemetry manager
 * when one is available.
 */
package com.ralnotra.loyalty.dashboard.activity

import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo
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
class DealsLoyaltyDashboardActivity_MembersInjector : MembersInjector<DealsLoyaltyDashboardActivity> {
  /**
   * Supplies activity.orderRestaurantRepo. It starts null and must be set before injectMembers
   * runs, because that method dereferences it with !! and throws NullPointerException otherwise.
   */
  @JvmField
  var mOrderRestaurantRepoProvider: Provider<OrderRestaurantRepo>? = null

  /**
   * Source for channelMenuDomain. If it is left null, injectMembers throws after the repository
   * field has already been assigned, so the activity ends up only partly injected.
   */
  @JvmField
  var mChannelMenuDomainProvider: Provider<ChannelMenuDomain>? = null

  /**
   * Source for dayPartDomain, which is read last. A null here fails only after the other two
   * fields are set.
   */
  @JvmField
  var mDayPartDomainProvider: Provider<DayPartDomain>? = null

  /**
   * Assigns in a fixed order: repository, then channel menu, then day part. Each provider's get()
   * is called once per call, so whether the activity receives a fresh or shared instance depends
   * on how the provider was bound. An exception from any get() stops the remaining assignments.
   */
  override fun injectMembers(instance: DealsLoyaltyDashboardActivity): Unit {
    injectMOrderRestaurantRepo(instance, mOrderRestaurantRepoProvider!!.get())
    injectMChannelMenuDomain(instance, mChannelMenuDomainProvider!!.get())
    injectMDayPartDomain(instance, mDayPartDomainProvider!!.get())
  }

  companion object {
    /**
     * This static entry point needs no injector instance, and the annotation names the activity
     * field that injectMChannelMenuDomainBody writes. The join point carries the activity and the
     * value as its arguments, with no this or target. The cast throws ClassCastException if the
     * join point is not proceedable, and the advice's null result is discarded.
     */
    @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity.channelMenuDomain")
    @JvmStatic
    fun injectMChannelMenuDomain(`instance`: DealsLoyaltyDashboardActivity,
        mChannelMenuDomain: ChannelMenuDomain): Unit {
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectMChannelMenuDomainJoinPoint, null, null, instance, mChannelMenuDomain)
      injectMChannelMenuDomainAdvice(instance, mChannelMenuDomain, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Same shape as injectMChannelMenuDomain, but for the dayPartDomain field. The signature
     * attached to this call comes from the string built in the init block, not from this method's
     * own declaration.
     */
    @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity.dayPartDomain")
    @JvmStatic
    fun injectMDayPartDomain(`instance`: DealsLoyaltyDashboardActivity, mDayPartDomain:
        DayPartDomain): Unit {
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectMDayPartDomainJoinPoint, null, null, instance, mDayPartDomain)
      injectMDayPartDomainAdvice(instance, mDayPartDomain, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The join point arguments are the activity followed by the repository, in the same order as
     * the parameter names recorded for injectMOrderRestaurantRepoJoinPoint.
     */
    @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity.orderRestaurantRepo")
    @JvmStatic
    fun injectMOrderRestaurantRepo(`instance`: DealsLoyaltyDashboardActivity,
        mOrderRestaurantRepo: OrderRestaurantRepo): Unit {
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectMOrderRestaurantRepoJoinPoint, null, null, instance, mOrderRestaurantRepo)
      injectMOrderRestaurantRepoAdvice(instance, mOrderRestaurantRepo, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }


    @JvmStatic
    public lateinit var createJoinPoint: JoinPoint.StaticPart
    @JvmStatic
    public lateinit var injectMembersJoinPoint: JoinPoint.StaticPart
    /**
     * This is lateinit, so reading it before the companion's init block runs would throw
     * UninitializedPropertyAccessException. The inject methods live on the same companion, so its
     * initialization has always finished before they use it.
     */
    @JvmStatic
    public lateinit var injectMOrderRestaurantRepoJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    public fun injectMOrderRestaurantRepoBody(instance: DealsLoyaltyDashboardActivity,
        mOrderRestaurantRepo: OrderRestaurantRepo, thisJoinPoint: JoinPoint) {
      // Overwrites whatever the field already holds, so injecting twice leaves the activity with
      // the latest repository.
      instance.orderRestaurantRepo = mOrderRestaurantRepo
    }

    // Runs the field assignment, then reports the execution to global telemetry.
    @JvmStatic
    public fun injectMOrderRestaurantRepoAdvice(instance: DealsLoyaltyDashboardActivity,
        mOrderRestaurantRepo: OrderRestaurantRepo, thisJoinPoint: JoinPoint, aspect: AspectLogging,
        pjp: ProceedingJoinPoint): Any? {
      // The assignment comes first, so if it throws, no telemetry entry is logged for the call.
      injectMOrderRestaurantRepoBody(instance, mOrderRestaurantRepo, pjp)
      // When no global telemetry manager is available, the injection still takes effect and only
      // the logging is skipped.
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    public lateinit var injectMChannelMenuDomainJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    public fun injectMChannelMenuDomainBody(instance: DealsLoyaltyDashboardActivity,
        mChannelMenuDomain: ChannelMenuDomain, thisJoinPoint: JoinPoint) {
      instance.channelMenuDomain = mChannelMenuDomain
    }

    // Runs the field assignment, then reports the execution to global telemetry.
    @JvmStatic
    public fun injectMChannelMenuDomainAdvice(instance: DealsLoyaltyDashboardActivity,
        mChannelMenuDomain: ChannelMenuDomain, thisJoinPoint: JoinPoint, aspect: AspectLogging,
        pjp: ProceedingJoinPoint): Any? {
      injectMChannelMenuDomainBody(instance, mChannelMenuDomain, pjp)
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    public lateinit var injectMDayPartDomainJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    public fun injectMDayPartDomainBody(instance: DealsLoyaltyDashboardActivity, mDayPartDomain:
        DayPartDomain, thisJoinPoint: JoinPoint) {
      instance.dayPartDomain = mDayPartDomain
    }

    // Runs the field assignment, then reports the execution to global telemetry.
    @JvmStatic
    public fun injectMDayPartDomainAdvice(instance: DealsLoyaltyDashboardActivity, mDayPartDomain:
        DayPartDomain, thisJoinPoint: JoinPoint, aspect: AspectLogging, pjp: ProceedingJoinPoint): Any? {
      injectMDayPartDomainBody(instance, mDayPartDomain, pjp)
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }


    init {
      // Runs once, when the companion is initialized. The Factory ties every static part it makes
      // to this class and the given source file name.
      val factory = Factory("DealsLoyaltyDashboardActivity_MembersInjector.java", DealsLoyaltyDashboardActivity_MembersInjector::class.java)
      createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity_MembersInjector", "javax.inject.Provider:javax.inject.Provider:javax.inject.Provider", "mOrderRestaurantRepoProvider:mChannelMenuDomainProvider:mDayPartDomainProvider", "", "dagger.MembersInjector"), 43)
      injectMembersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity", "instance", "", "void"), 48)
      // Each static part has kind method-execution and a signature whose colon-separated parameter
      // types and names pair up by position. For example, instance:mOrderRestaurantRepo pairs
      // instance with the activity type and mOrderRestaurantRepo with OrderRestaurantRepo.
      injectMOrderRestaurantRepoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMOrderRestaurantRepo", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity:com.ralnotra.utils.OrderRestaurantRepo", "instance:mOrderRestaurantRepo", "", "void"), 56)
      injectMChannelMenuDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMChannelMenuDomain", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity:com.ralnotra.domain.channelmenu.ChannelMenuDomain", "instance:mChannelMenuDomain", "", "void"), 62)
      injectMDayPartDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMDayPartDomain", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyDashboardActivity:com.ralnotra.utils.DayPartDomain", "instance:mDayPartDomain", "", "void"), 68)
    }
  }
}

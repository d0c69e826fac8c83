/*
 * Fills a DealsLoyaltyViewAllActivity with the same three dependencies as the dashboard injector:
 * order restaurant repository, channel menu domain and day part domain. Every assignment is routed
 * through an AspectJ join point and reported to telemetry. injectMembers reads each provider and
 * calls a static inject method. That method turns a companion-held static part into a runtime join
 * point and passes it to an advice. The advice writes the field through a body method, then logs
 * if a global telemetry manager exists.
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
class DealsLoyaltyViewAllActivity_MembersInjector : MembersInjector<DealsLoyaltyViewAllActivity> {
  /**
   * Feeds activity.orderRestaurantRepo. Because injectMembers applies !!, this field must be set
   * before injection, or NullPointerException is thrown before any field is written.
   */
  @JvmField
  var mOrderRestaurantRepoProvider: Provider<OrderRestaurantRepo>? = null

  /**
   * Feeds channelMenuDomain. A null value here surfaces only after the repository has already been
   * assigned.
   */
  @JvmField
  var mChannelMenuDomainProvider: Provider<ChannelMenuDomain>? = null

  /**
   * Feeds dayPartDomain, which is the last one read, so a null here leaves the first two fields
   * written.
   */
  @JvmField
  var mDayPartDomainProvider: Provider<DayPartDomain>? = null

  /**
   * Writes repository, channel menu and day part in that order, calling get() on each provider
   * exactly once per injection. A failure in any provider or assignment leaves the later fields
   * untouched.
   */
  override fun injectMembers(instance: DealsLoyaltyViewAllActivity): Unit {
    injectMOrderRestaurantRepo(instance, mOrderRestaurantRepoProvider!!.get())
    injectMChannelMenuDomain(instance, mChannelMenuDomainProvider!!.get())
    injectMDayPartDomain(instance, mDayPartDomainProvider!!.get())
  }

  companion object {
    /**
     * The annotation names the activity field that injectMChannelMenuDomainBody sets. The runtime
     * join point has no this or target and carries the activity and value as arguments. The advice
     * returns null, which is ignored, and the cast throws ClassCastException if the join point
     * cannot proceed.
     */
    @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity.channelMenuDomain")
    @JvmStatic
    fun injectMChannelMenuDomain(`instance`: DealsLoyaltyViewAllActivity, mChannelMenuDomain:
        ChannelMenuDomain): Unit {
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectMChannelMenuDomainJoinPoint, null, null, instance, mChannelMenuDomain)
      injectMChannelMenuDomainAdvice(instance, mChannelMenuDomain, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Follows the same pattern for dayPartDomain. The signature reported for the call is the one
     * built for injectMDayPartDomainJoinPoint in the init block.
     */
    @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity.dayPartDomain")
    @JvmStatic
    fun injectMDayPartDomain(`instance`: DealsLoyaltyViewAllActivity, mDayPartDomain: DayPartDomain): Unit {
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectMDayPartDomainJoinPoint, null, null, instance, mDayPartDomain)
      injectMDayPartDomainAdvice(instance, mDayPartDomain, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The arguments are passed in the order activity, then repository, matching the names stored
     * in the injectMOrderRestaurantRepoJoinPoint signature.
     */
    @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity.orderRestaurantRepo")
    @JvmStatic
    fun injectMOrderRestaurantRepo(`instance`: DealsLoyaltyViewAllActivity, mOrderRestaurantRepo:
        OrderRestaurantRepo): Unit {
      val thisJoinPoint: JoinPoint = Factory.makeJP(injectMOrderRestaurantRepoJoinPoint, null, null, instance, mOrderRestaurantRepo)
      injectMOrderRestaurantRepoAdvice(instance, mOrderRestaurantRepo, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }


    @JvmStatic
    public lateinit var createJoinPoint: JoinPoint.StaticPart
    @JvmStatic
    public lateinit var injectMembersJoinPoint: JoinPoint.StaticPart
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if read before the init
     * block assigns it. The inject methods belong to this companion, so its initialization
     * completes before they run.
     */
    @JvmStatic
    public lateinit var injectMOrderRestaurantRepoJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    public fun injectMOrderRestaurantRepoBody(instance: DealsLoyaltyViewAllActivity,
        mOrderRestaurantRepo: OrderRestaurantRepo, thisJoinPoint: JoinPoint) {
      // Replaces any earlier value, so a second injection keeps only the newest repository.
      instance.orderRestaurantRepo = mOrderRestaurantRepo
    }

    // Runs the field assignment, then reports the execution to global telemetry.
    @JvmStatic
    public fun injectMOrderRestaurantRepoAdvice(instance: DealsLoyaltyViewAllActivity,
        mOrderRestaurantRepo: OrderRestaurantRepo, thisJoinPoint: JoinPoint, aspect: AspectLogging,
        pjp: ProceedingJoinPoint): Any? {
      // The field is written before any logging, so an exception here means nothing is logged.
      injectMOrderRestaurantRepoBody(instance, mOrderRestaurantRepo, pjp)
      // If no global telemetry manager exists, the field is still assigned and the log call is
      // skipped.
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }

    @JvmStatic
    public lateinit var injectMChannelMenuDomainJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    public fun injectMChannelMenuDomainBody(instance: DealsLoyaltyViewAllActivity,
        mChannelMenuDomain: ChannelMenuDomain, thisJoinPoint: JoinPoint) {
      instance.channelMenuDomain = mChannelMenuDomain
    }

    // Runs the field assignment, then reports the execution to global telemetry.
    @JvmStatic
    public fun injectMChannelMenuDomainAdvice(instance: DealsLoyaltyViewAllActivity,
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
    public fun injectMDayPartDomainBody(instance: DealsLoyaltyViewAllActivity, mDayPartDomain:
        DayPartDomain, thisJoinPoint: JoinPoint) {
      instance.dayPartDomain = mDayPartDomain
    }

    // Runs the field assignment, then reports the execution to global telemetry.
    @JvmStatic
    public fun injectMDayPartDomainAdvice(instance: DealsLoyaltyViewAllActivity, mDayPartDomain:
        DayPartDomain, thisJoinPoint: JoinPoint, aspect: AspectLogging, pjp: ProceedingJoinPoint): Any? {
      injectMDayPartDomainBody(instance, mDayPartDomain, pjp)
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }


    init {
      // Executed once on companion initialization. This single Factory, bound to this class and
      // file name, produces all the static parts.
      val factory = Factory("DealsLoyaltyViewAllActivity_MembersInjector.java", DealsLoyaltyViewAllActivity_MembersInjector::class.java)
      createJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity_MembersInjector", "javax.inject.Provider:javax.inject.Provider:javax.inject.Provider", "mOrderRestaurantRepoProvider:mChannelMenuDomainProvider:mDayPartDomainProvider", "", "dagger.MembersInjector"), 43)
      injectMembersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity", "instance", "", "void"), 48)
      // The colon-separated type list and name list must line up position by position. Here
      // instance maps to DealsLoyaltyViewAllActivity and mOrderRestaurantRepo maps to
      // OrderRestaurantRepo.
      injectMOrderRestaurantRepoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMOrderRestaurantRepo", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity:com.ralnotra.utils.OrderRestaurantRepo", "instance:mOrderRestaurantRepo", "", "void"), 56)
      injectMChannelMenuDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMChannelMenuDomain", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity:com.ralnotra.domain.channelmenu.ChannelMenuDomain", "instance:mChannelMenuDomain", "", "void"), 62)
      injectMDayPartDomainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectMDayPartDomain", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity_MembersInjector", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity:com.ralnotra.utils.DayPartDomain", "instance:mDayPartDomain", "", "void"), 68)
    }
  }
}

/*
 * Assigns an OrderRestaurantRepo to a BonusModuleFragment through a static injection entry point
 * that runs the assignment inside an AspectJ join point and then reports the call to telemetry.
 * The companion's init block fills three static join-point descriptors when the companion is first
 * loaded. Of these, only injectRepoStaticPart is read by the methods shown here. A call starts in
 * injectMOrderRestaurantRepo, which builds the runtime join point. It then goes to
 * aroundInjectRepo, which performs the assignment through setOrderRestaurantRepo and, when a
 * telemetry manager is present, records the execution.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@DaggerGenerated
@QualifierMetadata
abstract class BonusModuleFragment_MembersInjector : MembersInjector<BonusModuleFragment> {
    companion object {
        /**
         * Runs once, when the companion is first loaded, so the lateinit descriptors below are set
         * before any static method here reads them.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory =
                Factory("BonusModuleFragment_MembersInjector.java", BonusModuleFragment_MembersInjector::class.java)
            createStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "create",
                    "com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment_MembersInjector",
                    "javax.inject.Provider",
                    "mOrderRestaurantRepoProvider",
                    "",
                    "dagger.MembersInjector"
                ),
                31
            )
            injectMembersStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "injectMembers",
                    "com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment_MembersInjector",
                    "com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment",
                    "instance",
                    "",
                    "void"
                ),
                36
            )
            injectRepoStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "injectMOrderRestaurantRepo",
                    "com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment_MembersInjector",
                    "com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment:com.ralnotra.utils.OrderRestaurantRepo",
                    "instance:mOrderRestaurantRepo",
                    "",
                    "void"
                ),
                42
            )
        }

        /**
         * Entry point for injecting the repository field; the annotation records the fragment
         * field it writes, orderRestaurantRepo.
         */
        @InjectedFieldSignature("com.ralnotra.loyalty.dashboard.fragments.BonusModuleFragment.orderRestaurantRepo")
        @JvmStatic
        fun injectMOrderRestaurantRepo(
            instance: BonusModuleFragment,
            orderRestaurantRepo: OrderRestaurantRepo
        ) {
            // Both this and target are null because the method is static; the argument array holds
            // the fragment and the repository in declaration order.
            val point: JoinPoint = Factory.makeJP(injectRepoStaticPart, null
                , null
                , instance, orderRestaurantRepo)
            aroundInjectRepo(
                instance,
                orderRestaurantRepo,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            )
        }

        @JvmStatic
        fun setOrderRestaurantRepo(
            instance: BonusModuleFragment,
            orderRestaurantRepo: OrderRestaurantRepo,
            point: JoinPoint
        ) {
            instance.orderRestaurantRepo = orderRestaurantRepo
        }

        @JvmStatic
        fun aroundInjectRepo(
            instance: BonusModuleFragment,
            orderRestaurantRepo: OrderRestaurantRepo,
            parentJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The field is set first, so the injection takes effect whether or not a telemetry
            // manager exists.
            setOrderRestaurantRepo(instance, orderRestaurantRepo, joinPoint)
            val traceInfo =
                McDTelemetryManager.Companion.getGtManager()
            // With no telemetry manager the call is not recorded; otherwise it is reported with
            // both numeric arguments at 0L and a null result, since the injected method returns
            // nothing.
            if (traceInfo != null) {
                traceInfo.trackMethodExecution(
                    joinPoint,
                    0L,
                    0L,
                    null
                )
            }
            return null
        }

        /**
         * Set once by initJoinPoints; reading one before the companion's init has run would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var createStaticPart : JoinPoint.StaticPart
        lateinit var injectMembersStaticPart : JoinPoint.StaticPart
        lateinit var injectRepoStaticPart : JoinPoint.StaticPart
    }
}

/*
 * Sets the order-restaurant repository on a MockLocationActivity and routes the assignment through
 * a join point and logging wrapper. Callers use the static injectOrderRestaurantRepo. It builds a
 * join point with the activity and repository as arguments and passes it to
 * injectOrderRestaurantRepoAspect. That function does the assignment in
 * setOrderRestaurantRepoBody, then reports the call to the shared gtManager when one is set.
 */
package com.ralnotra.restaurant.activity

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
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
class MockLocationActivity_MembersInjector : MembersInjector<MockLocationActivity> {


    companion object {
        /** Join point for create */
        lateinit var  createPart : JoinPoint.StaticPart
        
        /** Join point for injectMembers */
        lateinit var  injectMembersPart : JoinPoint.StaticPart

        /**
         * Static part for the static setter; its signature lists both parameter types and both
         * names, each pair joined by a colon.
         */
        lateinit var injectOrderRestaurantRepoPart: JoinPoint.StaticPart

        /** Define Join Points */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "MockLocationActivity_MembersInjector.java",
                MockLocationActivity_MembersInjector::class.java
            )
            createPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "9",
                    "create",
                    "com.ralnotra.restaurant.activity.MockLocationActivity_MembersInjector",
                    "javax.inject.Provider",
                    "orderRestaurantRepoProvider",
                    "",
                    "dagger.MembersInjector"
                ),
                31
            )
            injectMembersPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "injectMembers",
                    "com.ralnotra.restaurant.activity.MockLocationActivity_MembersInjector",
                    "com.ralnotra.restaurant.activity.MockLocationActivity",
                    "instance",
                    "",
                    "void"
                ),
                36
            )
            injectOrderRestaurantRepoPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectOrderRestaurantRepo", "com.ralnotra.restaurant.activity.MockLocationActivity_MembersInjector", "com.ralnotra.restaurant.activity.MockLocationActivity:com.ralnotra.utils.OrderRestaurantRepo", "instance:orderRestaurantRepo", "", "void"), 42)
        }

        /**
         * Runs at class initialization, so injectOrderRestaurantRepoPart is set before any call to
         * injectOrderRestaurantRepo reads it.
         */
        init {
            initJoinPoints()
        }



        /**
         * The annotation records which activity field this method fills. The method is static, so
         * it needs no injector instance.
         */
        @InjectedFieldSignature("com.ralnotra.restaurant.activity.MockLocationActivity.orderRestaurantRepo")
        @JvmStatic
        public fun injectOrderRestaurantRepo(instance: MockLocationActivity, orderRestaurantRepo: OrderRestaurantRepo){
            // The this and target slots are null because the method is static; the join point's
            // arguments are the activity and then the repository, in that order.
            val thisJoinPoint =
                Factory.makeJP(
                    injectOrderRestaurantRepoPart,
                    null,
                    null,
                    instance,
                    orderRestaurantRepo
                )
            injectOrderRestaurantRepoAspect(
                instance,
                orderRestaurantRepo,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        }

        @JvmStatic
        fun setOrderRestaurantRepoBody(instance: MockLocationActivity, orderRestaurantRepo: OrderRestaurantRepo, linkClosureAndJoinPoint: JoinPoint) {
            // A plain assignment: it replaces any earlier value and happens whether or not logging
            // follows.
            instance.orderRestaurantRepo = orderRestaurantRepo
        }

        @JvmStatic
        fun injectOrderRestaurantRepoAspect(instance: MockLocationActivity, orderRestaurantRepo: OrderRestaurantRepo, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, linkClosureAndJoinPoint: ProceedingJoinPoint): Any? {
            setOrderRestaurantRepoBody(instance, orderRestaurantRepo, linkClosureAndJoinPoint)

            // With no gtManager set, the field is still assigned and nothing is logged.
            val gtManager = McDTelemetryManager.Companion.gtManager
            gtManager?.logExecution(linkClosureAndJoinPoint, 0L, 0L, null)

            return null
        }
    }

    override fun injectMembers(instance: MockLocationActivity) {
        // The field is set through injectOrderRestaurantRepo.
    }
}

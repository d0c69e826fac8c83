/*
 * Injects an OrderRestaurantRepo into StoreSelectionActivity for Dagger, taking the repo from a
 * Provider each time members are injected. injectMembers pulls a value and routes it through the
 * static injectOrderRestaurantRepo. That method wraps the field write in an AspectJ join point, so
 * telemetry records the assignment as an execution. The join-point static parts are all built in
 * the companion's init block, before any injection call can use them.
 */
package com.ralnotra.restaurant.activity

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
import com.ralnotra.utils.OrderRestaurantRepo
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata
import javax.inject.Provider
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds only the provider, so which repo instance is returned on each call is decided by the
 * binding that supplies it.
 */
@DaggerGenerated
@QualifierMetadata
class StoreSelectionActivity_MembersInjector(private val orderRestaurantRepoProvider: Provider<OrderRestaurantRepo>) : MembersInjector<StoreSelectionActivity> {

    companion object {

        private val createStaticPart: JoinPoint.StaticPart

        private val injectMembersStaticPart: JoinPoint.StaticPart

        private val injectOrderRestaurantRepoStaticPart: JoinPoint.StaticPart

        /**
         * One Factory serves every signature. Each signature describes a method of this class by
         * modifiers, name, declaring type, parameter types and names, and return type, with
         * multiple parameters separated by colons.
         */
        init {
            val factory = Factory("StoreSelectionActivity_MembersInjector.java", StoreSelectionActivity_MembersInjector::class.java)
            createStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "com.ralnotra.restaurant.activity.StoreSelectionActivity_MembersInjector", "javax.inject.Provider", "orderRestaurantRepoProvider", "", "dagger.MembersInjector"), 31)
            injectMembersStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "injectMembers", "com.ralnotra.restaurant.activity.StoreSelectionActivity_MembersInjector", "com.ralnotra.restaurant.activity.StoreSelectionActivity", "instance", "", "void"), 36)
            injectOrderRestaurantRepoStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "injectOrderRestaurantRepo", "com.ralnotra.restaurant.activity.StoreSelectionActivity_MembersInjector", "com.ralnotra.restaurant.activity.StoreSelectionActivity:com.ralnotra.utils.OrderRestaurantRepo", "instance:orderRestaurantRepo", "", "void"), 42)
        }

        /**
         * Only wraps the provider; no repo is requested until injectMembers runs.
         */
        @JvmStatic
        fun create(orderRestaurantRepoProvider: Provider<OrderRestaurantRepo>): MembersInjector<StoreSelectionActivity> {
            return StoreSelectionActivity_MembersInjector(orderRestaurantRepoProvider)
        }

        /**
         * Static so other code can set the field directly. The annotation names the exact field
         * this method writes.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.restaurant.activity.StoreSelectionActivity.orderRestaurantRepo")
        fun injectOrderRestaurantRepo(instance: StoreSelectionActivity, orderRestaurantRepo: OrderRestaurantRepo) {
            // Passes null for both this and target because the method is static; the activity and
            // the repo become the join point's arguments.
            val jpFactory = Factory.makeJP(injectOrderRestaurantRepoStaticPart, null, null, instance, orderRestaurantRepo)
            injectOrderRestaurantRepoAdvice(instance, orderRestaurantRepo, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint)
        }

        /**
         * Performs the actual write to the activity's orderRestaurantRepo field; the join point
         * parameter is not read.
         */
        @JvmStatic private fun assignOrderRestaurantRepo(storeSelectionActivity: StoreSelectionActivity, orderRestaurantRepo: OrderRestaurantRepo, joinPoint: JoinPoint) {
            storeSelectionActivity.orderRestaurantRepo = orderRestaurantRepo
        }

        /**
         * The field is assigned before trackExecution. If the telemetry manager is null, tracking
         * is skipped; if tracking throws, the activity still holds its repo.
         */
        @JvmStatic private fun injectOrderRestaurantRepoAdvice(instance: StoreSelectionActivity, orderRestaurantRepo: OrderRestaurantRepo, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            assignOrderRestaurantRepo(instance, orderRestaurantRepo, thisJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(thisJoinPoint, 0L, 0L, null)
            return null
        }
    }

    /**
     * Every call fetches from the provider, so injecting the same activity twice can assign a
     * different instance, depending on the binding.
     */
    override fun injectMembers(instance: StoreSelectionActivity) {
        injectOrderRestaurantRepo(instance, orderRestaurantRepoProvider.get())
    }
}

/*
 * Sets five dependency fields on an OfferRewardBonusDetailFragment, with one static inject method
 * per field, and reports each assignment to telemetry as an AspectJ method-execution join point.
 * The companion's init block calls initJoinPoints once to fill the shared StaticPart fields, and
 * each inject method passes its own StaticPart to Factory.makeJP. Each inject method follows the
 * same path. It builds a join point from its static part, the fragment and the value, then hands
 * it to a record method. The record method calls the matching set method to write the field, then
 * passes the join point to the telemetry manager when one is returned.
 */
package com.ralnotra.offer.fragment

import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.utils.DayPartDomain
import com.ralnotra.utils.OrderRestaurantRepo

import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import dagger.internal.QualifierMetadata

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Implements Dagger's MembersInjector contract for the fragment, while the per-field work lives in
 * the companion's static inject methods, each taking the fragment and one provided value.
 */
@QualifierMetadata
@DaggerGenerated
class OfferRewardBonusDetailFragment_MembersInjector : MembersInjector<OfferRewardBonusDetailFragment> {
    override fun injectMembers(instance: OfferRewardBonusDetailFragment) {
    }

    companion object {
        /**
         * Each StaticPart starts null and is assigned only in initJoinPoints; each inject method
         * reads its own one, so these names must stay paired with the signatures built below.
         */
        @JvmField
        var createPoint: JoinPoint.StaticPart? = null
        @JvmField
        var injectMembersPoint: JoinPoint.StaticPart? = null
        @JvmField
        var injectMChannelMenuDomainPoint: JoinPoint.StaticPart? = null
        @JvmField
        var injectMOrderRestaurantRepoPoint: JoinPoint.StaticPart? = null
        @JvmField
        var injectDayPartDomainPoint: JoinPoint.StaticPart? = null
        @JvmField
        var injectMOutageDomainPoint: JoinPoint.StaticPart? = null
        /**
         * mDayPartDomain and dayPartDomain are two separate fields of the same DayPartDomain type,
         * so each gets its own static part and its own inject method.
         */
        @JvmField
        var injectMDayPartDomainPoint: JoinPoint.StaticPart? = null

        /**
         * Runs during class initialization, before any inject method can execute, so every static
         * part is set by the time makeJP reads it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // One Factory ties every static part to this injector class; makeMethodSig takes
            // modifiers, name, declaring type, parameter types, parameter names, exceptions and
            // return type as strings.
            val factory = Factory("OfferRewardBonusDetailFragment_MembersInjector.java",
                    OfferRewardBonusDetailFragment_MembersInjector::class.java)
            // The type and name lists are parallel and colon-separated, so the five Provider types
            // pair in order with the five provider names, e.g. the third Provider with
            // dayPartDomainProvider.
            createPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "create", "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "javax.inject.Provider:javax.inject.Provider:javax.inject.Provider:javax.inject.Provider:javax.inject.Provider",
                    "mChannelMenuDomainProvider:mOrderRestaurantRepoProvider:dayPartDomainProvider:mOutageDomainProvider:mDayPartDomainProvider",
                    "", "dagger.MembersInjector"), 52)
            injectMembersPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "injectMembers",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment", "instance", "", "void"), 57)
            // For each two-argument inject method the lists pair in order: the fragment type with
            // instance, then ChannelMenuDomain with mChannelMenuDomain.
            injectMChannelMenuDomainPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "injectMChannelMenuDomain",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment:com.ralnotra.domain.channelmenu.ChannelMenuDomain",
                    "instance:mChannelMenuDomain", "", "void"), 67)
            injectMOrderRestaurantRepoPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "injectMOrderRestaurantRepo",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment:com.ralnotra.utils.OrderRestaurantRepo",
                    "instance:mOrderRestaurantRepo", "", "void"), 73)
            injectDayPartDomainPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "injectDayPartDomain",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment:com.ralnotra.utils.DayPartDomain",
                    "instance:dayPartDomain", "", "void"), 79)
            injectMOutageDomainPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "injectMOutageDomain",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment:com.ralnotra.domain.orders.OutageDomain",
                    "instance:mOutageDomain", "", "void"), 85)
            // Same parameter types as injectDayPartDomainPoint; only the method name and the
            // second parameter name, mDayPartDomain, tell the two signatures apart.
            injectMDayPartDomainPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "injectMDayPartDomain",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment_MembersInjector",
                    "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment:com.ralnotra.utils.DayPartDomain",
                    "instance:mDayPartDomain", "", "void"), 91)
        }

        /**
         * Builds a join point with no this or target object, since the method is static, and with
         * the fragment and the value as its two arguments. The cast to ProceedingJoinPoint needs
         * the object makeJP returns to implement that interface, or a ClassCastException is thrown
         * before the field is written.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment.dayPartDomain")
        fun injectDayPartDomain(instance: OfferRewardBonusDetailFragment, dayPartDomain: DayPartDomain) {
            val args: JoinPoint = Factory.makeJP(injectDayPartDomainPoint, null, null, instance, dayPartDomain)
            recordSetDayPartDomain(instance, dayPartDomain, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
        }

        /**
         * Only assigns the value, replacing any earlier one; calling it directly writes
         * dayPartDomain without any telemetry report.
         */
        @JvmStatic
        fun setDayPartDomain(instance: OfferRewardBonusDetailFragment, dayPartDomain: DayPartDomain, point: JoinPoint?) {
            instance.dayPartDomain = dayPartDomain
        }

        // Performs the injection, then reports the executed join point to telemetry.
        @JvmStatic
        fun recordSetDayPartDomain(instance: OfferRewardBonusDetailFragment, dayPartDomain: DayPartDomain, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The assignment comes first, so the field is already set even if getting the manager
            // or recording throws afterward.
            setDayPartDomain(instance, dayPartDomain, joinPoint)
            // getGtManager can return null; then the report is skipped and the injection still
            // counts as done.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Reports with both numeric arguments zero and null as the last argument, the slot
                // where StartDealControlTimerFragment's recordCreateView passes its created view.
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            // Always null; injectDayPartDomain ignores the return value.
            return null
        }

        /**
         * Same path as injectDayPartDomain, but with injectMChannelMenuDomainPoint and the
         * ChannelMenuDomain as the second join point argument.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment.mChannelMenuDomain")
        fun injectMChannelMenuDomain(instance: OfferRewardBonusDetailFragment, mChannelMenuDomain: ChannelMenuDomain) {
            val args: JoinPoint = Factory.makeJP(injectMChannelMenuDomainPoint, null, null, instance, mChannelMenuDomain)
            recordSetMChannelMenuDomain(instance, mChannelMenuDomain, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setMChannelMenuDomain(instance: OfferRewardBonusDetailFragment, mChannelMenuDomain: ChannelMenuDomain, point: JoinPoint?) {
            instance.mChannelMenuDomain = mChannelMenuDomain
        }

        /**
         * Writes mChannelMenuDomain, then reports to the manager if one is returned, in the same
         * order as recordSetDayPartDomain.
         */
        @JvmStatic
        fun recordSetMChannelMenuDomain(instance: OfferRewardBonusDetailFragment, mChannelMenuDomain: ChannelMenuDomain, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setMChannelMenuDomain(instance, mChannelMenuDomain, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Writes mDayPartDomain, not dayPartDomain, so a caller that needs both DayPartDomain
         * fields set must call both inject methods.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment.mDayPartDomain")
        fun injectMDayPartDomain(instance: OfferRewardBonusDetailFragment, mDayPartDomain: DayPartDomain) {
            val args: JoinPoint = Factory.makeJP(injectMDayPartDomainPoint, null, null, instance, mDayPartDomain)
            recordSetMDayPartDomain(instance, mDayPartDomain, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setMDayPartDomain(instance: OfferRewardBonusDetailFragment, mDayPartDomain: DayPartDomain, point: JoinPoint?) {
            instance.mDayPartDomain = mDayPartDomain
        }

        /**
         * Writes mDayPartDomain before telemetry; a null manager only skips the report.
         */
        @JvmStatic
        fun recordSetMDayPartDomain(instance: OfferRewardBonusDetailFragment, mDayPartDomain: DayPartDomain, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setMDayPartDomain(instance, mDayPartDomain, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Same path as the other inject methods, using injectMOrderRestaurantRepoPoint and the
         * OrderRestaurantRepo as the second argument.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment.mOrderRestaurantRepo")
        fun injectMOrderRestaurantRepo(instance: OfferRewardBonusDetailFragment, mOrderRestaurantRepo: OrderRestaurantRepo) {
            val args: JoinPoint = Factory.makeJP(injectMOrderRestaurantRepoPoint, null, null, instance, mOrderRestaurantRepo)
            recordSetMOrderRestaurantRepo(instance, mOrderRestaurantRepo, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setMOrderRestaurantRepo(instance: OfferRewardBonusDetailFragment, mOrderRestaurantRepo: OrderRestaurantRepo, point: JoinPoint?) {
            instance.mOrderRestaurantRepo = mOrderRestaurantRepo
        }

        /**
         * Writes mOrderRestaurantRepo first, then records the execution with zeros and null.
         */
        @JvmStatic
        fun recordSetMOrderRestaurantRepo(instance: OfferRewardBonusDetailFragment, mOrderRestaurantRepo: OrderRestaurantRepo, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setMOrderRestaurantRepo(instance, mOrderRestaurantRepo, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Same path as the other inject methods, using injectMOutageDomainPoint and the
         * OutageDomain as the second argument.
         */
        @JvmStatic
        @InjectedFieldSignature("com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment.mOutageDomain")
        fun injectMOutageDomain(instance: OfferRewardBonusDetailFragment, mOutageDomain: OutageDomain) {
            val args: JoinPoint = Factory.makeJP(injectMOutageDomainPoint, null, null, instance, mOutageDomain)
            recordSetMOutageDomain(instance, mOutageDomain, args, AspectLogging.aspectOf(), args as ProceedingJoinPoint)
        }

        @JvmStatic
        fun setMOutageDomain(instance: OfferRewardBonusDetailFragment, mOutageDomain: OutageDomain, point: JoinPoint?) {
            instance.mOutageDomain = mOutageDomain
        }

        /**
         * Writes mOutageDomain first, then records the execution if getGtManager returns a
         * manager; it always returns null.
         */
        @JvmStatic
        fun recordSetMOutageDomain(instance: OfferRewardBonusDetailFragment, mOutageDomain: OutageDomain, point: JoinPoint?,
                logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setMOutageDomain(instance, mOutageDomain, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.recordExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}

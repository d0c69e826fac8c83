/*
 * Maps string type keys to Activity classes for navigation and reports each lookup to telemetry.
 * Every public method builds a join point from a static part prepared in the companion. It then
 * hands that join point to a matching trace function, which calls the resolver and passes the
 * result to the GTManager when McDTelemetryManager has one. getActivityClass resolves routed keys
 * first: HOME goes through getHomeClass, and any other key falls to getClassExtendedTwo, whose
 * table ends in SplashActivity, so every key yields a class. The home and delivery entries read
 * helpers from DataSourceHelper, which must be registered before those keys are asked for.
 */
package com.ralnotra.app.core

import com.ralnotra.account.activity.FeedbackSurveyWebViewActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.bonus.ui.BonusDealListActivity
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.loyalty.dashboard.activity.LoyaltyProgramBenefitsActivity
import com.ralnotra.mcdcoreapp.about.activity.AboutActivity
import com.ralnotra.mcdcoreapp.common.activity.CvvActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helpcenter.HelpCenterActivity
import com.ralnotra.mcdcoreapp.helper.interfaces.ActivityFactory
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.IDAtCODQRCodeActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity
import com.ralnotra.restaurant.activity.OrderSentMapActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Registered into DataSourceHelper as the ActivityFactory by CoreHelper.registerHelpers. The class
 * is open, but only getActivityClass can be overridden, because getClassExtendedTwo and
 * getHomeClass are final public members.
 */
open class ActivityFactoryImplementation : ActivityFactory {
    companion object {
        /**
         * Static parts describing the three traced methods. They are lateinit and filled by the
         * companion init before any companion member can be reached, so the instance methods never
         * find them unset unless initJoinPoints itself throws.
         */
        lateinit var getClassJoinPoint: JoinPoint.StaticPart
        lateinit var getHomeClassJoinPoint: JoinPoint.StaticPart
        lateinit var getClassExtendedTwoJoinPoint: JoinPoint.StaticPart

        init {
            ActivityFactoryImplementation.`initJoinPoints`()
        }

        // Static join points of the methods traced by the logging aspect
        @JvmStatic
        fun `initJoinPoints`() {
            // The Factory ties each static part to this class. Each makeSJP call pairs the
            // method-execution kind with a signature built from modifiers, name, declaring type,
            // parameter types and names, exceptions and return type.
            var `factory`: Factory = Factory("ActivityFactoryImplementation.java", ActivityFactoryImplementation::class.java)
            ActivityFactoryImplementation.getClassJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClass", "com.ralnotra.app.core.ActivityFactoryImplementation", "java.lang.String", "type", "", "java.lang.Class"), 30)
            ActivityFactoryImplementation.getHomeClassJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getHomeClass", "com.ralnotra.app.core.ActivityFactoryImplementation", "", "", "", "java.lang.Class"), 62)
            ActivityFactoryImplementation.getClassExtendedTwoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getClassExtendedTwo", "com.ralnotra.app.core.ActivityFactoryImplementation", "java.lang.String", "type", "", "java.lang.Class"), 77)
        }

        /**
         * Runs selectActivityClass first and reports the class afterwards, passing 0L for both
         * numeric arguments. The result is returned unchanged whether or not telemetry is present;
         * if the resolver throws, nothing is reported.
         */
        @JvmStatic
        fun `traceActivityClass`(`activityFactoryImplementation`: ActivityFactoryImplementation,
                `type`: String,
                `thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            var `result`: Any? = ActivityFactoryImplementation.selectActivityClass(`activityFactoryImplementation`, `type`, `joinPoint`)
            // getGtManager may give null, and then the lookup is simply not tracked.
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        /**
         * Second-level table, reached only for keys that resolveRoutedActivityClass does not
         * handle. The when matches exact strings, so "CVV" gives CvvActivity, while an unknown key
         * such as "MENU", or a differently cased "cvv", gives SplashActivity.
         */
        @JvmStatic
        fun `selectActivityClass`(`activityFactoryImplementation`: ActivityFactoryImplementation,
                `type`: String,
                `thisJoinPoint`: JoinPoint): Class<*> {
            when (`type`) {
                "ARCH_PASS" -> return IDAtCODQRCodeActivity::class.java
                "BONUS_DEALS" -> return BonusDealListActivity::class.java
                "CVV" -> return CvvActivity::class.java
                "DEALS" -> return DealsActivity::class.java
                "DEEP_LINK_ROUTER" -> return DeepLinkRouter::class.java
                "HELP_CENTER" -> return HelpCenterActivity::class.java
                "ORDER" -> return OrderActivity::class.java
                "ORDER_MULTI_STORE_SELECTION" -> return OrderMultiStoreListSelectionActivity::class.java
                "ORDER_SENT_MAP" -> return OrderSentMapActivity::class.java
                // The programbenefits deep link (DeepLinkUtility), e.g. the configured loyalty "Learn more".
                "PROGRAMBENEFITS" -> return LoyaltyProgramBenefitsActivity::class.java
                "RECENTFAVES" -> return RecentAndFavActivity::class.java
                "SPLASH" -> return SplashActivity::class.java
                else -> return SplashActivity::class.java
            }
        }

        /**
         * Same wrapping as traceActivityClass, for the home lookup, which takes no key.
         */
        @JvmStatic
        fun `traceHomeDashboardClass`(`activityFactoryImplementation`: ActivityFactoryImplementation,
                `thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            var `result`: Any? = ActivityFactoryImplementation.resolveHomeDashboardClass(`activityFactoryImplementation`, `joinPoint`)
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        @JvmStatic
        fun `resolveHomeDashboardClass`(`activityFactoryImplementation`: ActivityFactoryImplementation,
                `thisJoinPoint`: JoinPoint): Class<*> {
            // The registered home dashboard helper chooses the home screen. A null answer falls
            // back to HomeDashboardActivity, so this never returns null. It relies on a helper
            // having been set, which CoreHelper.registerHelpers does.
            var `homeDashboardClass`: Class<*>? = DataSourceHelper.getHomeDashboardHelper().getHomeDashboardClass()
            return if (`homeDashboardClass` != null) {
                `homeDashboardClass`
            } else {
                HomeDashboardActivity::class.java
            }
        }

        /**
         * Wraps resolveRoutedActivityClass, the resolver behind getActivityClass, and reports its
         * class in the same way.
         */
        @JvmStatic
        fun `traceRoutedActivityClass`(`activityFactoryImplementation`: ActivityFactoryImplementation,
                `type`: String,
                `thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            var `result`: Any? = ActivityFactoryImplementation.resolveRoutedActivityClass(`activityFactoryImplementation`, `type`, `joinPoint`)
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        /**
         * First-level table. DELIVERY and UBER_ADDRESS_ENTRY ask the registered route helper for a
         * class at call time, so the screen they open depends on that helper. HOME and every
         * unmatched key go through instance methods that build and report their own join points.
         * Example: "ABOUT" yields one telemetry report, while "HOME" or "CVV" yields two, one from
         * the inner method and one for getActivityClass.
         */
        @JvmStatic
        fun `resolveRoutedActivityClass`(`activityFactoryImplementation`: ActivityFactoryImplementation,
                `type`: String,
                `thisJoinPoint`: JoinPoint): Class<*> {
            when (`type`) {
                "ABOUT" -> return AboutActivity::class.java
                "DELIVERY" -> return DataSourceHelper.getRouteHelper().handleRoute()
                "FEEDBACK" -> return FeedbackSurveyWebViewActivity::class.java
                "HOME" -> return activityFactoryImplementation.getHomeClass()
                "REGISTRATION_LANDING" -> return LoginRegistrationTabActivity::class.java
                "UBER_ADDRESS_ENTRY" -> return DataSourceHelper.getRouteHelper().handleOneAppDeliveryRoute()
                else -> return activityFactoryImplementation.getClassExtendedTwo(`type`)
            }
        }
    }

    /**
     * Entry point used through ActivityFactory. The Class<*> cast holds because the resolvers
     * never return null.
     */
    public override fun getActivityClass(type: String): Class<*> {
        var `activityFactoryImplementation`: ActivityFactoryImplementation = this
        var `thisJoinPoint`: JoinPoint = Factory.makeJP(ActivityFactoryImplementation.getClassJoinPoint, `activityFactoryImplementation`, `activityFactoryImplementation`, `type`)
        // The cast to ProceedingJoinPoint relies on the runtime join point made by Factory.makeJP
        // implementing both interfaces.
        return ActivityFactoryImplementation.traceRoutedActivityClass(`activityFactoryImplementation`, `type`, `thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint) as Class<*>
    }

    /**
     * Public so that resolveRoutedActivityClass can reach it through the instance. A direct caller
     * skips the routed keys, so "HOME" or "ABOUT" given here returns SplashActivity.
     */
    public fun getClassExtendedTwo(type: String): Class<*> {
        var `activityFactoryImplementation`: ActivityFactoryImplementation = this
        var `thisJoinPoint`: JoinPoint = Factory.makeJP(ActivityFactoryImplementation.getClassExtendedTwoJoinPoint, `activityFactoryImplementation`, `activityFactoryImplementation`, `type`)
        return ActivityFactoryImplementation.traceActivityClass(`activityFactoryImplementation`, `type`, `thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint) as Class<*>
    }

    /**
     * Resolves the home screen under its own join point, separate from the one getActivityClass
     * reports.
     */
    public fun getHomeClass(): Class<*> {
        var `activityFactoryImplementation`: ActivityFactoryImplementation = this
        var `thisJoinPoint`: JoinPoint = Factory.makeJP(ActivityFactoryImplementation.getHomeClassJoinPoint, `activityFactoryImplementation`, `activityFactoryImplementation`)
        return ActivityFactoryImplementation.traceHomeDashboardClass(`activityFactoryImplementation`, `thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint) as Class<*>
    }
}

/*
 * Reports calls to two communication-preference callbacks to global telemetry, and does no other
 * work. Each override wraps itself and its arguments in an AspectJ join point, using a static part
 * held in the companion. It then passes the join point to reportExecution, which forwards it to
 * the telemetry manager if one exists. The companion initializer creates both static parts once,
 * before either override can read them.
 */
package com.ralnotra.account.view

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.protocols.AnalyticsHelperCommunicationPreferenceInterface
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class PreviewNotificationTelemetry : AnalyticsHelperCommunicationPreferenceInterface {
    /**
     * Packs the four arguments into an array so they become the join point's argument list, paired
     * with the trackEvent static part.
     */
    override fun trackBeacon(tag: String?, type: String?, eventLabel: String?, beaconId: String?) {
        val joinPoint = Factory.makeJP(
            trackEventJoinPoint, this, this,
            arrayOf<Any?>(tag, type, eventLabel, beaconId)
        )
        reportExecution(joinPoint as ProceedingJoinPoint, AspectLogging.aspectOf())
    }

    override fun updateCustomerPreferences(customerProfile: CustomerProfile?, authStatus: String?) {
        // Uses the two-argument overload of makeJP, so customerProfile and authStatus become the
        // join point's arguments, in that order.
        val joinPoint = Factory.makeJP(setUserJoinPoint, this, this, customerProfile, authStatus)
        reportExecution(joinPoint as ProceedingJoinPoint, AspectLogging.aspectOf())
    }

    companion object {
        /**
         * Null until the companion init runs initJoinPoints; reading it from an override loads the
         * companion first, so makeJP gets the built value.
         */
        private var trackEventJoinPoint: JoinPoint.StaticPart? = null
        private var setUserJoinPoint: JoinPoint.StaticPart? = null

        // The preview methods do nothing themselves; only their execution is reported to telemetry.
        @JvmStatic
        private fun reportExecution(
            proceedingJoinPoint: ProceedingJoinPoint,
            logging: AspectLogging
        ): Any? {
            // Returns null whether or not a manager is present; a missing manager only means
            // nothing is logged.
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
                return null
            }
            return null
        }

        private fun initJoinPoints() {
            // One factory builds both static parts, each a method-execution signature with
            // parameter types and names given as colon-separated lists.
            val factory = Factory(
                "NotificationPreferenceCompose.kt",
                PreviewNotificationTelemetry::class.java
            )
            PreviewNotificationTelemetry.trackEventJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "trackEvent",
                    "com.ralnotra.account.view.NotificationPreferenceComposeKt\$PreviewNotificationPreferenceFragmentUI\$2",
                    "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                    "tag:type:eventLabel:beaconId",
                    "",
                    "void"
                ),
                316
            )
            PreviewNotificationTelemetry.setUserJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "setUser",
                    "com.ralnotra.account.view.NotificationPreferenceComposeKt\$PreviewNotificationPreferenceFragmentUI\$2",
                    "com.ralnotra.androidsdk.account.network.model.CustomerProfile:java.lang.String",
                    "customerProfile:authStatus",
                    "",
                    "void"
                ),
                319
            )
        }

        init {
            PreviewNotificationTelemetry.initJoinPoints()
        }
    }
}

/*
 * Reacts to the loyalty toggle by updating analytics data, GDPR consent and tracking. It also
 * opens an opt-out dialog when the switch is turned off while the toggle is opted.
 * onCheckedChanged and sendAnalytics each box isChecked into a join point built from static
 * metadata. Each passes that join point to a WithTelemetry helper that runs the action and then
 * calls logExecution. Because runCheckedChangedAction calls sendAnalytics through the listener,
 * one toggle change can produce two execution logs, the inner one first.
 */
package com.ralnotra.account.fragment

import android.widget.CompoundButton
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class LoyaltyToggleSwitchListener(
        private val fragment: LoyaltyPreferenceToggleFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Conversions.booleanObject boxes isChecked so it can be stored among the join point's
        // arguments.
        val point = Factory.makeJP(onCheckedChangedJoinPoint, this, this, buttonView, Conversions.booleanObject(isChecked))
        runCheckedChangedWithTelemetry(this, buttonView, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendAnalytics(isChecked: Boolean) {
        val point = Factory.makeJP(sendAnalyticsJoinPoint, this, this, Conversions.booleanObject(isChecked))
        runSendAnalyticsWithTelemetry(this, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onCheckedChangedJoinPoint: JoinPoint.StaticPart

        lateinit var sendAnalyticsJoinPoint: JoinPoint.StaticPart

        fun runCheckedChangedAction(listener: LoyaltyToggleSwitchListener, buttonView: CompoundButton, isChecked: Boolean, joinPoint: JoinPoint) {
            // The loyalty.member value is derived from isChecked on every change, before the GDPR
            // and tracking steps.
            AnalyticsHelper.getInstance().setAnalyticsData("loyalty.member", AnalyticsUtils.getInstance().getLoyaltyMemberValue(isChecked))
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                // The same isChecked value is passed for both consent arguments.
                AnalyticsUtils.getInstance().updateGdprConsent(isChecked, isChecked)
            }
            // Tracking runs before any dialog is launched, so it records the new switch position
            // before a dialog opens.
            listener.sendAnalytics(isChecked)
            // A dialog opens only when switching off while SubscriptionHelper reports the toggle
            // as opted. For example, isChecked false with isToggleOpted true opens one, while
            // isChecked true never does.
            if (!isChecked && SubscriptionHelper.isToggleOpted()) {
                if (CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {
                    listener.fragment.launchCCPABottomDialog()
                } else {
                    listener.fragment.launchBottomSheetDialog()
                }
            }
        }

        fun runCheckedChangedWithTelemetry(listener: LoyaltyToggleSwitchListener, buttonView: CompoundButton, isChecked: Boolean, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runCheckedChangedAction(listener, buttonView, isChecked, proceedingJoinPoint)
            McDTelemetryManager.instance.getGtManager()?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        fun runSendAnalyticsAction(listener: LoyaltyToggleSwitchListener, isChecked: Boolean, joinPoint: JoinPoint) {
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageName", "Account > MyExampleBrand")
            AnalyticsHelper.getInstance().setAnalyticsData("page.pageType", "Account")
            // Page name, page type and page context are set on every call, so the beacon below is
            // sent with this page context.
            AnalyticsHelper.getInstance().setPageContext("Account > MyExampleBrand", null)
            // The beacon label follows the switch: "Toggle On" when checked and "Toggle Off"
            // otherwise. The other three arguments are fixed.
            AnalyticsHelper.getInstance().trackBeacon(if (isChecked) "Toggle On" else "Toggle Off", "Account Settings", "Accounts > Loyalty", "726")

            // Pass GMA Loyalty Enrollment vs Registration in the analytics.
            Analytics.trackEvent(if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) "GMA Loyalty Enrollment" else "GMA Registration")
        }

        fun runSendAnalyticsWithTelemetry(listener: LoyaltyToggleSwitchListener, isChecked: Boolean, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runSendAnalyticsAction(listener, isChecked, proceedingJoinPoint)
            // If getGtManager returns null, nothing is logged, and the helper returns null in all
            // cases.
            McDTelemetryManager.instance.getGtManager()?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", LoyaltyToggleSwitchListener::class.java)
            onCheckedChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$2", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 263)
            sendAnalyticsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendAnalytics", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$2", "boolean", "isChecked", "", "void"), 290)
        }

        init {
            // Assigns both join point fields at class load, before onCheckedChanged or
            // sendAnalytics can read them.
            initJoinPoints()
        }
    }
}

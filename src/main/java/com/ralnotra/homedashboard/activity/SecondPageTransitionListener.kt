/*
 * Gives a second page transition the same behaviour as PageTransitionListener, but with its own
 * static parts for the declaring type HomeDashboardActivity$12. When the page exit animation runs,
 * it shows the bottom navigation, updates the basket icon and fetches loyalty points. When the
 * enter animation runs, it only logs an info message. Each callback wraps itself in an AspectJ
 * join point and calls an around method, which runs the body and then logs the call through
 * GTManager.
 */
package com.ralnotra.homedashboard.activity

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.interfaces.TransitionAnimationListener
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class SecondPageTransitionListener(
    val activity: HomeDashboardActivity
) : TransitionAnimationListener {

    companion object {
        /**
         * The enter and exit static parts are kept separate from PageTransitionListener's, so
         * telemetry tells the two listeners apart by their signatures.
         */
        lateinit var enterAnimationPoint: JoinPoint.StaticPart
        lateinit var exitAnimationPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            // Both static parts come from this one factory, and the companion's init block runs it
            // once per class load.
            val factory =
                Factory("HomeDashboardActivity.java", SecondPageTransitionListener::class.java)
            enterAnimationPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onPageEnterAnimation",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$12", "", "", "",
                        "void"
                    ), 2408
                )
            exitAnimationPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onPageExitAnimation",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$12", "", "", "",
                        "void"
                    ), 2413
                )
        }

        fun logUnusedEnter(self: SecondPageTransitionListener, joinPoint: JoinPoint) {
            // Only an info line with the text "Un-used Method"; the activity's views and data stay
            // as they are.
            McDLog.info(HomeDashboardActivity.getLogTag(), "Un-used Method")
        }

        // Runs the body, then reports the execution to telemetry.
        fun aroundPageEnter(
            self: SecondPageTransitionListener,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            logUnusedEnter(self, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            // The null result is dropped by onPageEnterAnimation.
            return null
        }

        fun restoreNavigation(self: SecondPageTransitionListener, joinPoint: JoinPoint) {
            // Showing the navigation first means the basket icon and the loyalty fetch are handled
            // while the bar is already visible.
            self.activity.showBottomNavigation(true)
            // Shown only when shouldShowBasketBag is true and there are basket items. An empty
            // basket hides the icon.
            self.activity.showHideBasketIconLayout(
                self.activity.shouldShowBasketBag() && self.activity.hasBasketItems()
            )
            // Runs on every exit animation of this listener, after the icon visibility is settled.
            self.activity.fetchLoyaltyPoints()
        }

        /**
         * Runs restoreNavigation, then logs the call through GTManager when one is available. An
         * exception from restoreNavigation skips the log, and the result is always null.
         */
        fun aroundPageExit(
            self: SecondPageTransitionListener,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            restoreNavigation(self, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onPageEnterAnimation() {
        val joinPoint = Factory.makeJP(enterAnimationPoint, this, this)
        val aspect = AspectLogging.aspectOf()
        aroundPageEnter(this, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }

    override fun onPageExitAnimation() {
        // The join point carries no arguments, in line with the empty parameter list in
        // exitAnimationPoint's signature.
        val joinPoint = Factory.makeJP(exitAnimationPoint, this, this)
        val aspect = AspectLogging.aspectOf()
        aroundPageExit(this, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}

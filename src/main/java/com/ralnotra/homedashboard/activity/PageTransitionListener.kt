/*
 * Responds to page transition animations on the owning HomeDashboardActivity. On exit it shows the
 * bottom navigation, sets the basket icon's visibility and fetches loyalty points; on enter it
 * only writes an info message. Each callback builds an AspectJ join point from a static part
 * prepared once in the companion. It passes that join point to a matching around method, which
 * runs the body first and reports to telemetry second.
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

class PageTransitionListener(
    val activity: HomeDashboardActivity
) : TransitionAnimationListener {

    companion object {
        /**
         * This static part and exitAnimationPoint are shared by all instances, and initJoinPoints
         * sets both before any instance can fire.
         */
        lateinit var enterAnimationPoint: JoinPoint.StaticPart
        lateinit var exitAnimationPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory =
                Factory("HomeDashboardActivity.java", PageTransitionListener::class.java)
            enterAnimationPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onPageEnterAnimation",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$11", "", "", "",
                        "void"
                    ), 2296
                )
            exitAnimationPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onPageExitAnimation",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$11", "", "", "",
                        "void"
                    ), 2301
                )
        }

        /**
         * Writes "Un-used Method" at info level under the activity's log tag; nothing on the
         * activity changes.
         */
        fun logUnusedEnter(self: PageTransitionListener, joinPoint: JoinPoint) {
            McDLog.info(HomeDashboardActivity.getLogTag(), "Un-used Method")
        }

        // Runs the body, then reports the execution to telemetry.
        fun aroundPageEnter(
            self: PageTransitionListener,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            logUnusedEnter(self, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            // Always null; onPageEnterAnimation discards it.
            return null
        }

        fun restoreNavigation(self: PageTransitionListener, joinPoint: JoinPoint) {
            // Navigation is made visible before the basket check and the loyalty fetch, so both
            // run with the bottom navigation already shown.
            self.activity.showBottomNavigation(true)
            // The basket icon shows only when shouldShowBasketBag is true and the basket has items.
            // An empty basket hides the icon.
            self.activity.showHideBasketIconLayout(
                self.activity.shouldShowBasketBag() && self.activity.hasBasketItems()
            )
            // Runs on each exit animation, after both visibility updates.
            self.activity.fetchLoyaltyPoints()
        }

        /**
         * Wraps onPageExitAnimation in the same order as aroundPageEnter. Telemetry is skipped
         * when getGTManager returns null or when restoreNavigation throws, and the result is
         * always null.
         */
        fun aroundPageExit(
            self: PageTransitionListener,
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
        // No arguments go into the join point, matching the empty parameter list registered for
        // onPageExitAnimation.
        val joinPoint = Factory.makeJP(exitAnimationPoint, this, this)
        val aspect = AspectLogging.aspectOf()
        aroundPageExit(this, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}

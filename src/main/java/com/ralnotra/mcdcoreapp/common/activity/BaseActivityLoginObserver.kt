/*
 * Observes a login call and routes the activity according to the stored account state. When
 * passwordless registration is enabled, or when credentials are missing and social login does not
 * hold the flow back, it routes to the screen given at construction and continues after login.
 * Otherwise it sends the user to the login screen. Errors are logged and recorded with performance
 * analytics. Each callback builds a join point from its own static part and runs its body through
 * an advice that reports to telemetry afterwards.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The route is the screen id handed to routeToScreen when the login flow continues.
 */
internal class BaseActivityLoginObserver(private val activity: BaseActivity, private val route: Int) : McDObserver<Boolean>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var responsePart: JoinPoint.StaticPart
        lateinit var errorPart: JoinPoint.StaticPart

        /**
         * Sets both static parts once in the companion's init, before any login result can arrive.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivityLoginObserver::class.java)
            responsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$7", "java.lang.Boolean", "aBoolean", "", "void"), 728)
            errorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$7", "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 745)
        }

        /**
         * The body logs and records first; telemetry follows and is skipped if no manager is set.
         */
        fun logLoginErrorAdvice(self: BaseActivityLoginObserver, mcDException: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logLoginError(mcDException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Routing or navigation completes before the join point is reported.
         */
        fun routeAfterLoginAdvice(self: BaseActivityLoginObserver, response: Boolean, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.routeAfterLogin(response, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        init {
            preClinit()
        }
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(errorPart, this, this, mcDException)
        logLoginErrorAdvice(this, mcDException, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logLoginError(mcDException: McDException, joinPoint: JoinPoint) {
        // The exception's message becomes the log text and the exception is attached as the cause,
        // so a null message is passed straight on.
        McDLog.logMessageWithCause("BaseActivity", mcDException.message, mcDException)
        // Recorded with an empty message string, separately from the log above.
        PerfAnalyticsInteractor.getInstance().recordErrorWithMessage(mcDException, "")
    }

    override fun onResponse(response: Boolean) {
        val point = Factory.makeJP(responsePart, this, this, response)
        routeAfterLoginAdvice(this, response, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The Boolean response is not read; only the stored profile state decides the route.
     */
    fun routeAfterLogin(response: Boolean, joinPoint: JoinPoint) {
        val storedUserName = DataSourceHelper.getAccountProfileInteractor().getLoggedInUserName()
        val storedPassword = DataSourceHelper.getAccountProfileInteractor().getLoginPassword()
        // The condition is passwordless OR (missing username or password AND (not social login OR
        // social login already executed after upgrade)). For example, with passwordless off, a
        // stored username, a null password and a non-social account, it routes onward. With both
        // credentials stored and passwordless off, it falls through to the login screen.
        if (DataSourceHelper.getAccountProfileInteractor().isPasswordLessRegistrationEnabled() || ((storedUserName == null || storedPassword == null) && (!DataSourceHelper.getAccountProfileInteractor().isSocialLogin() || DataSourceHelper.getAccountProfileInteractor().isSocialLoginExecutedPostUpgrade()))) {
            BaseActivity.routeToScreen(this.activity, this.route)
            // Routes first, then continues after login with true and -1; the two calls happen in
            // that order.
            BaseActivity.continueAfterLogin(this.activity, true, -1)
            return
        }
        // Reached only when the condition above is false.
        BaseActivity.navigateToLogin(this.activity)
    }
}

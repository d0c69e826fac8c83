/*
 * Observes a stream of token-failure errors for the activity. Each emitted error is turned into a
 * server error code that the activity displays. A terminal stream error is logged, and when it
 * arrives while the navigation activity is the splash screen, the activity is routed onward and
 * navigation is marked finished. Completion does nothing. Each of the three callbacks builds a
 * join point from its own static part and runs its body through an advice that reports to
 * telemetry afterwards.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.ServerError
import com.ralnotra.androidsdk.core.network.request.core.MWException
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.observers.DisposableObserver
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * DisposableObserver can receive many onNext calls but at most one terminal onError or onComplete,
 * following RxJava's observer contract.
 */
internal class BaseActivityTokenErrorObserver(private val activity: BaseActivity) : DisposableObserver<MWException>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var nextPart: JoinPoint.StaticPart
        lateinit var errorPart: JoinPoint.StaticPart
        lateinit var completePart: JoinPoint.StaticPart

        /**
         * Prepares the three static parts once in the companion's init.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivityTokenErrorObserver::class.java)
            nextPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNext", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$6", "com.ralnotra.androidsdk.core.network.request.core.MWException", "tokenFailedError", "", "void"), 673)
            errorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$6", "java.lang.Throwable", "e", "", "void"), 686)
            completePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onComplete", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$6", "", "", "", "void"), 698)
        }

        /**
         * Wraps the terminal error path; the report comes after any routing.
         */
        fun handleTokenErrorAdvice(self: BaseActivityTokenErrorObserver, throwable: Throwable?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.handleTokenError(throwable, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Wraps each emitted token error; the server error is shown before telemetry.
         */
        fun handleServerErrorAdvice(self: BaseActivityTokenErrorObserver, mwException: MWException?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.handleServerError(mwException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Only produces a telemetry report; the body is empty.
         */
        fun ignoreCompleteAdvice(self: BaseActivityTokenErrorObserver, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.ignoreComplete(joinPoint)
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

    /**
     * The method names do not match the callbacks they serve: onNext goes to handleServerError,
     * and onError goes to handleTokenError.
     */
    override fun onNext(mwException: MWException?) {
        val point = Factory.makeJP(nextPart, this, this, mwException)
        handleServerErrorAdvice(this, mwException, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleTokenError(throwable: Throwable?, joinPoint: JoinPoint) {
        // The throwable is logged on every error, whatever the screen.
        McDLog.logThrowable(throwable)
        // Routing only happens on the splash screen; on any other screen a stream error is just
        // logged.
        if (this.activity.getNavigationActivity().equals("SPLASH")) {
            // Routes with a null route before marking navigation finished, in that order.
            BaseActivity.routeToScreen(this.activity, null)
            BaseActivity.setNavigationFinished(this.activity, true)
        }
    }

    override fun onError(throwable: Throwable?) {
        val point = Factory.makeJP(errorPart, this, this, throwable)
        handleTokenErrorAdvice(this, throwable, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Nothing to do on completion
    fun ignoreComplete(joinPoint: JoinPoint) {
    }

    override fun onComplete() {
        val point = Factory.makeJP(completePart, this, this)
        ignoreCompleteAdvice(this, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleServerError(mwException: MWException?, joinPoint: JoinPoint) {
        // A null emission is ignored, so no error is shown.
        if (mwException != null) {
            // Starts from the exception's own code. For example, with a code of 500 and an errors
            // list whose first ServerError has code 1001, the activity shows 1001. With an empty
            // list it shows 500.
            var errorCode = mwException.getErrorCode()
            if (AppCoreUtils.isNotEmpty(mwException.getErrors())) {
                // Only the first entry is used, and it is cast to ServerError.
                errorCode = (mwException.getErrors().get(0) as ServerError).getCode()
            }
            BaseActivity.showServerError(this.activity, errorCode)
        }
    }
}

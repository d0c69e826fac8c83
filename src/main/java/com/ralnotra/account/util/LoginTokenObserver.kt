/*
 * Reacts to the token request that comes before a login. On a token response, it asks the outer
 * authenticator to perform the login with the channel and login info given at construction, then
 * clears the registration-redesign fallback-error flag. On an error, it either shows a localized
 * message on the login view or delegates to handleLoginError, and in both cases it clears the
 * outer loginProcessing flag. As in the sibling observers, each public callback wraps its body
 * with an AspectJ join point and a telemetry report when a gt manager is available.
 */
package com.ralnotra.account.util

import androidx.annotation.NonNull
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The login token Observer
 */
internal class LoginTokenObserver(private val outer: AccountAuthenticatorImplementation, private val channelId: Int, private val parameters: LoginInfo?) : CoreObserver<TokenInfo>() {
    companion object {

        /**
         * The companion init sets both parts once, before any callback can read them.
         */
        private lateinit var joinPointOnResponse: JoinPoint.StaticPart
        private lateinit var joinPointOnError: JoinPoint.StaticPart

        init {
            LoginTokenObserver.preClinit()
        }

        private fun preClinit() {
            val _Factory = Factory("AccountAuthenticatorImplementation.java", LoginTokenObserver::class.java)
            // Each signature names the callback, its parameter type and name, and a void return;
            // the error part uses the same layout.
            joinPointOnResponse = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$2", "com.ralnotra.androidsdk.core.network.model.TokenInfo", "response", "", "void"), 497)
            joinPointOnError = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$2", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 503)
        }
    }

    /**
     * Listener callback to be invoked when an error occur.
     *
     * @param ex The exception returned by the observable
     */
    public override fun onError(@NonNull ex: McDException) {
        val joinPoint = Factory.makeJP(joinPointOnError, this, this, ex)
        onError_aroundBody3Advice(this, ex, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Listener callback called when an response is complete.
     *
     * @param response the response model
     */
    public override fun onResponse(@NonNull response: TokenInfo) {
        val joinPoint = Factory.makeJP(joinPointOnResponse, this, this, response)
        // The login starts inside the body, before telemetry reports this call.
        onResponse_aroundBody1Advice(this, response, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun onResponse_aroundBody0(response: TokenInfo, joinPoint: JoinPoint) {
        // The channel and parameters come unchanged from construction, and the parameters may be
        // null.
        outer.performLogin(channelId, parameters)
        // Clearing the flag after starting the login lets a later token error take the
        // inline-error branch in onError_aroundBody2, which needs this flag to be false.
        AccountHelper.setRegistrationRedesignFallBackError(false)
    }

    private fun onError_aroundBody2(ex: McDException, joinPoint: JoinPoint) {
        // The inline error is shown only when all three conditions hold: passwordless registration
        // is enabled, no fallback error is recorded and a login view exists. With a null view, for
        // example, the error goes to handleLoginError instead.
        if (AccountHelper.isPasswordLessRegistrationEnabled() && !AccountHelper.isRegistrationRedesignFallBackError() && outer.loginView != null) {
            // Stops every activity indicator before the message is shown on the view.
            AppDialogUtilsExtended.stopAllActivityIndicators()
            // The safe call reads loginView again, so if it has become null since the check, no
            // message is shown.
            outer.loginView?.showError(AccountDataSourceConnector.getInstance().getLocalizedMessage(ex))
        } else {
            // This branch passes the stored parameters and channel, so handleLoginError sees the
            // same login attempt that performLogin would have used.
            outer.handleLoginError(ex, parameters, channelId)
        }
        // This runs after either branch, so loginProcessing is false once the error is handled; an
        // exception thrown in either branch skips this reset.
        outer.loginProcessing = false
    }
    // --------------- Aspets's boilerplate code ----------------

    private fun onError_aroundBody3Advice(`object`: LoginTokenObserver, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        // The body must finish before telemetry; a throw from it propagates and skips
        // logMethodExecution.
        `object`.onError_aroundBody2(ex, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }

    private fun onResponse_aroundBody1Advice(`object`: LoginTokenObserver, response: TokenInfo, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        `object`.onResponse_aroundBody0(response, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.instance.getGtManager()
        if (gtManager != null) gtManager!!.logMethodExecution(proceedingJoinPoint, 0, 0, null)
        return null
    }
}

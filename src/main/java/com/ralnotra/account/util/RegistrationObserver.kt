/*
 * Completes or fails a registration request for the authenticator. A non-null token marks
 * registration complete, handles a loyalty opt-in while frozen, clears the fallback error flag,
 * marks the user newly registered and continues with completeRegistration. A null token changes
 * nothing and only reaches telemetry. An error marks registration incomplete and stops every
 * activity indicator. It then picks exactly one way to show the failure before tracking it and
 * logging a breadcrumb. Both callbacks pass through a join point and advice method that report to
 * GTManager when one is present.
 */
package com.ralnotra.account.util

import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.util.AlertType

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * socialNetworkID, userID and idpToken are forwarded to completeRegistration on success.
 * registrationInfo goes to breadcrumbs on both paths.
 */
class RegistrationObserver(
    private val outer: AccountAuthenticatorImplementation,
    private val isLoyaltyOptedIn: Boolean,
    private val socialNetworkID: Int,
    val userID: String?,
    val idpToken: String?,
    val registrationInfo: RegistrationInfo
) : CoreObserver<TokenInfo?>() {

    companion object {
        @JvmStatic
        private lateinit var onResponseTjp: JoinPoint.StaticPart

        @JvmStatic
        private lateinit var onErrorTjp: JoinPoint.StaticPart

        init { preClinit() }

        // Static join point parts used by the telemetry aspect.
        private fun preClinit() {
            val fact = Factory("AccountAuthenticatorImplementation.java", RegistrationObserver::class.java)
            onResponseTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onResponse", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$10", "com.ralnotra.androidsdk.core.network.model.TokenInfo", "tokenInfo", "", "void"), 1505)
            onErrorTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onError", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$10", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1520)
        }

        @JvmStatic
        private fun onError_aroundBody2(`this`: RegistrationObserver, mcDException: McDException, joinPoint: JoinPoint) {
            // Registration is marked incomplete and all indicators are stopped before any branch,
            // so every error outcome starts from the same state.
            AccountAuthenticatorImplementation.setRegistrationComplete(`this`.outer, false)
            AppDialogUtilsExtended.stopAllActivityIndicators()
            // The localized message is fetched once here for the network, existing-account and
            // tracking paths; the first and last branches fetch it again.
            val localizedMessage: String? = AccountDataSourceConnector.getInstance().getLocalizedMessage(mcDException)
            val errorCode = mcDException.errorCode
            // Branches are tried in order and only the first match runs. Password-less
            // registration without the fallback error goes to the registration callback. Network
            // errors show a notification and track a page error. Existing or inactive accounts
            // move to login. Code 41520 shows its own warning, and anything else shows a generic
            // error.
            if (AccountHelper.isPasswordLessRegistrationEnabled() && !AccountHelper.isRegistrationRedesignFallBackError()) {
                AccountAuthenticatorImplementation.getRegistrationCallback(`this`.outer).onRegistrationError(mcDException.errorCode, AccountDataSourceConnector.getInstance().getLocalizedMessage(mcDException))
            } else if (AccountHelperExtended.isNetworkError(mcDException)) {
                // getActivity may return null, and then no notification appears but the page error
                // is still tracked.
                AccountAuthenticatorImplementation.getAuthenticationView(`this`.outer).getActivity()?.showErrorNotification(localizedMessage, false, true, AlertType.ERROR)
                AnalyticsHelper.getInstance().trackPageError(ApplicationContext.getAppContext().getString(R.string.error_no_network_connectivity))
            } else if (AccountHelper.isAccountExistingOrInactive(mcDException.errorCode) && `this`.outer.isActivityAlive) {
                AccountAuthenticatorImplementation.getAuthenticationView(`this`.outer).navigateToLoginFromSignUp(localizedMessage)
            } else if (errorCode == 41520) {
                // The warning passes false as the last argument, while the generic error below
                // passes true.
                `this`.outer.showErrorMessege(McDUtils.getString(R.string.number_of_registration_limit_on_device_error_41520), AlertType.WARNING, false)
            } else {
                `this`.outer.showErrorMessege(AccountDataSourceConnector.getInstance().getLocalizedMessage(mcDException), AlertType.ERROR, true)
            }
            // Tracking and the breadcrumb run after every branch. The status 0 here and 1 on
            // success tell the two outcomes apart.
            PerfAnalyticsInteractor.getInstance().trackError(mcDException, localizedMessage)
            BreadcrumbUtils.reportRegistrationInfo(`this`.registrationInfo, 0)
        }

        @JvmStatic
        private fun onError_aroundBody3_advice(`this`: RegistrationObserver, mcDException: McDException, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onError_aroundBody2(`this`, mcDException, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        private fun onResponse_aroundBody0(`this`: RegistrationObserver, tokenInfo: TokenInfo?, joinPoint: JoinPoint) {
            // A null token skips every state change, so registration is neither marked complete
            // nor incomplete.
            if (tokenInfo != null) {
                // A loyalty opt-in made while the freeze handler is frozen is handled before
                // registration is marked complete.
                if (AccountAuthenticatorImplementation.getFreezeHandler(`this`.outer).isFrozen() && `this`.isLoyaltyOptedIn) {
                    AccountAuthenticatorImplementation.handleFrozenLoyaltyOptIn(`this`.outer)
                }
                AccountAuthenticatorImplementation.setRegistrationComplete(`this`.outer, true)
                AccountHelper.setRegistrationRedesignFallBackError(false)
                AccountAuthenticatorImplementation.setNewlyRegistered(`this`.outer, true)
                // completeRegistration runs only after the completion, fallback and
                // newly-registered flags have been set.
                AccountAuthenticatorImplementation.completeRegistration(`this`.outer, `this`.socialNetworkID, `this`.userID, `this`.idpToken)
                BreadcrumbUtils.reportRegistrationInfo(`this`.registrationInfo, 1)
            }
        }

        @JvmStatic
        private fun onResponse_aroundBody1_advice(`this`: RegistrationObserver, tokenInfo: TokenInfo?, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onResponse_aroundBody0(`this`, tokenInfo, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(tokenInfo: TokenInfo?) {
        val point = Factory.makeJP(onResponseTjp, this, this, tokenInfo)
        onResponse_aroundBody1_advice(this, tokenInfo, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(onErrorTjp, this, this, mcDException)
        onError_aroundBody3_advice(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}

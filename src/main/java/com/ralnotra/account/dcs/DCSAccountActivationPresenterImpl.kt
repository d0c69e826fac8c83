/*
 * Runs the activation sign-ins and the resend request for a DCSAccountActivationView. Each request
 * builds a CoreObserver, adds it to disposables and subscribes it to the connector's Single on the
 * main thread, so the callbacks reach the view on that thread. Clearing disposables drops any
 * result still pending. On success a flow removes its own cached code and calls
 * authenticator.login. On failure it stops the indicators and, only for an expired-link code, also
 * removes that code before it reports to the view.
 */
package com.ralnotra.account.dcs

import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.androidsdk.account.network.model.request.AccountActivationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.interfaces.ILoginCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Activates with the code first; only an activated account or device signs in. A used code is
 * removed from the cache, so the next sign-in is a plain one.
 */
class DCSAccountActivationPresenterImpl(private var view: DCSAccountActivationView?) : DCSAccountActivationPresenter {

    /**
     * Tracks the observer of every request in flight. clear() disposes them but leaves the
     * container usable, so requests can start again after onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun loginWithDeviceActivation(authenticator: AccountAuthenticatorImplementation?, username: String?, password: String?,
                                           activationCode: String?, loginCallback: ILoginCallback?) {
        val info = AccountActivationInfo()
        info.email = username
        info.activationCode = activationCode
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                DataSourceHelper.getLocalCacheManagerDataSource().remove(DEVICE_ACTIVATION_CODE)
                view?.resetActivationCode()
                // The device flow signs in with a null hostname, unlike the account flow.
                authenticator?.login(username, password, loginCallback, null)
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                // Any other error code keeps the cached code, so the same code can be tried again.
                val expired = isLinkExpired(exception)
                if (expired) {
                    DataSourceHelper.getLocalCacheManagerDataSource().remove(DEVICE_ACTIVATION_CODE)
                }
                view?.onLoginError(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), exception, expired)
            }
        }
        // The observer is added before subscribing, so a clear() that comes while the request runs
        // still disposes it.
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().verifyDevice(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun loginWithAccountActivation(authenticator: AccountAuthenticatorImplementation?, username: String?, password: String?,
                                            verificationCode: String?, accountActivated: Boolean, loginCallback: ILoginCallback?,
                                            hostname: String?) {
        // A null code or an account already activated skips the activation call. login runs at
        // once with the hostname, and no observer is created.
        if (verificationCode == null || accountActivated) {
            authenticator?.login(username, password, loginCallback, hostname)
            return
        }
        val info = AccountActivationInfo()
        info.email = username
        info.activationCode = verificationCode
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                // Each flow removes only its own key: ACCOUNT_ACTIVATION_CODE here,
                // DEVICE_ACTIVATION_CODE in the device flow.
                DataSourceHelper.getLocalCacheManagerDataSource().remove(ACCOUNT_ACTIVATION_CODE)
                view?.onAccountActivation()
                authenticator?.login(username, password, loginCallback, hostname)
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                val expired = isLinkExpired(exception)
                if (expired) {
                    DataSourceHelper.getLocalCacheManagerDataSource().remove(ACCOUNT_ACTIVATION_CODE)
                }
                // The expired flag comes first here, while onLoginError takes it last.
                view?.onActivationLinkExpire(expired, AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), exception)
            }
        }
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().activateAccount(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun resendActivationLink(username: String?) {
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                view?.onResendEmailSuccess()
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                view?.onResendMailError(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), exception)
            }
        }
        disposables.add(observer)
        // A null username is sent as an empty string.
        AccountDataSourceConnector.getInstance().resendVerification(username ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun onDestroyView() {
        // The view is kept, so requests started after this still report to it.
        disposables.clear()
    }

    override fun detach() {
        disposables.clear()
        // With the view null, any later callback's view?. call does nothing.
        view = null
    }

    companion object {
        /**
         * Keys of the cached activation codes that the callbacks remove.
         */
        const val ACCOUNT_ACTIVATION_CODE = "MCDAccountActivationCode"
        const val DEVICE_ACTIVATION_CODE = "MCDDeviceActivationCode"

        /** The server's codes for an activation link whose code has expired. */
        @JvmStatic
        fun isLinkExpired(exception: McDException): Boolean = exception.errorCode == 41452 || exception.errorCode == 41454
    }
}

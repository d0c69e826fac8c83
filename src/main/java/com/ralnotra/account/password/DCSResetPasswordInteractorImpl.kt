/*
 * Builds the requests for a password reset and for resending the verification code, sends them
 * through the shared AccountDataSourceConnector instance, and reports each outcome to the caller's
 * listener on the Android main thread. Every call adds its CoreObserver to one
 * CompositeDisposable, so disposeObservers cancels all pending requests of this instance at once.
 */
package com.ralnotra.account.password

import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetPasswordInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

open class DCSResetPasswordInteractorImpl : DCSResetPasswordInteractor {


    /**
     * After dispose, the composite also disposes any observer added later, so requests started
     * afterwards on this instance get no callbacks.
     */
    override fun disposeObservers() {
        if (disposables != null && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    val disposables = CompositeDisposable()


    override fun resetPassword(
            username: String?,
            verificationCode: String?,
            password: String?,
            listener: DCSResetPasswordInteractor.OnUpdatedListener) {
        val info = ResetPasswordInfo()
        info.username = username
        info.authType = "email"
        info.verificationCode = verificationCode
        info.password = password
        // The confirmation is set to the same value as the password, so the two always match.
        info.confirmPassword = password
        val observer = object : CoreObserver<HashMapResponse?>() {
            override fun onError(exception: McDException) {
                listener.onResetPasswordError(exception)
            }

            override fun onResponse(authorizationStatus: HashMapResponse?) {
                // A null response reaches neither listener callback, so the caller hears nothing.
                if (authorizationStatus != null) {
                    listener.onResetPasswordSuccess()
                }
            }

        }
        // Added before subscribing so that disposeObservers can cancel a request still in flight.
        disposables.add(observer)
        // observeOn makes the listener run on the main thread, where it can update the UI.
        AccountDataSourceConnector.getInstance().resetPassword(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun resendVerificationCode(
            username: String?,
            listener: DCSResetPasswordInteractor.OnUpdatedListener) {
        val initiateResetPasswordInfo = InitiateResetPasswordInfo()
        initiateResetPasswordInfo.username = username
        initiateResetPasswordInfo.authType = "email"
        val observer = object : CoreObserver<HashMapResponse?>() {
            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                // The listener receives the connector's localized text for the exception along
                // with the exception itself.
                listener.onResendVerificationCodeError(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                        exception)
            }

            // Unlike resetPassword, any response here counts as success, including null.
            override fun onResponse(response: HashMapResponse?) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                listener.onResendVerificationCodeSuccess()
            }
        }
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().initiatePasswordReset(initiateResetPasswordInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

}

/*
 * Adapts Google sign-in to the social login interface. authenticateUser stores the activity and
 * callback manager, then login reads the "googleApiClientId" configuration value and starts a
 * Google login with request code 5000, observed on the main thread. The host must pass activity
 * results to onActivityResult, which forwards only that code to the Google manager so the pending
 * login can complete. A successful login is mapped to a SocialLoginResponse, and errors become
 * error callbacks. Each observer is kept in a shared CompositeDisposable that cleanup disposes.
 */
package com.ralnotra.app.account.social

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ralnotra.account.social.SocialLoginAuthenticatorInterface
import com.ralnotra.account.social.callback.OnTokenRefreshListener
import com.ralnotra.account.social.callback.SocialLoginCallbackManager
import com.ralnotra.account.social.model.SocialLoginResponse
import com.ralnotra.androidsdk.account.factory.Authenticator
import com.ralnotra.androidsdk.account.network.model.UserInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.social.google.GoogleManager
import com.ralnotra.app.R
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class GoogleAuthenticator : SocialLoginAuthenticatorInterface {
    /**
     * Set only by authenticateUser; login's error handler reads it, so it must be set before any
     * login result arrives.
     */
    private lateinit var activity: FragmentActivity
    private var callbackManager: SocialLoginCallbackManager? = null
    private var googleManager: Authenticator = GoogleManager.getInstance()
    /**
     * Becomes null after cleanup, so observers created later are no longer tracked or disposed.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    override fun authenticateUser(activity: FragmentActivity, callbackManager: SocialLoginCallbackManager) {
        this.activity = activity
        this.callbackManager = callbackManager
        login()
    }

    override fun logoutUser(activity: Activity) {
        googleManager.signOut()
    }

    /**
     * A success reports true with the token and an error reports false with null. If the client id
     * is missing or empty, nothing is subscribed and the listener is never called.
     */
    override fun refreshUserToken(context: Context, listener: OnTokenRefreshListener?) {
        val googleApiClientIdVal = AppConfigurationManager.getConfiguration().getValueForKey("googleApiClientId") as String?
        val observer: CoreObserver<String> = object : CoreObserver<String>() {
            public override fun onResponse(token: String) {
                listener?.onTokenRefresh(true, token)
            }

            override fun onError(e: McDException) {
                listener?.onTokenRefresh(false, null)
            }
        }
        // The observer is added before subscribing so that cleanup can cancel a refresh that is
        // still pending.
        disposables?.add(observer)
        if (googleApiClientIdVal != null && !googleApiClientIdVal.isEmpty()) {
            googleManager!!.refreshToken(googleApiClientIdVal)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }

    }

    /**
     * Clearing callbackManager makes a login result that arrives later skip the error callback
     * through the null check, and the success callback through the safe call.
     */
    override fun cleanup() {
        disposables?.dispose()
        disposables = null
        callbackManager = null
    }

    override fun disconnect() {
        McDLog.debug("GoogleAuthenticator", "Un-used Method")
    }

    /**
     * Copies the user fields into the response and sets the channel to 1.
     */
    private fun getSocialLoginResponse(userInfo: UserInfo): SocialLoginResponse {
        val socialLoginResponse = SocialLoginResponse()
        socialLoginResponse.setUserID(userInfo.getInternalId())
        socialLoginResponse.setEmailID(userInfo.getEmail())
        socialLoginResponse.setChannelID(1)
        socialLoginResponse.setToken(userInfo.getToken())
        socialLoginResponse.setFirstName(userInfo.getFirstName())
        socialLoginResponse.setLastName(userInfo.getLastName())
        return socialLoginResponse
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results of the Google sign-in request (code 5000) are forwarded
        if (requestCode == 5000) {
            googleManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun login() {
        val googleApiClientIdVal = AppConfigurationManager.getConfiguration().getValueForKey(
                "googleApiClientId") as String?
        val observer: McDObserver<UserInfo> = object : McDObserver<UserInfo>() {
            override fun onError(e: McDException) {
                AppCoreUtilsExtended.hideKeyboard(activity)
                // Error code -13006 is reported as the numeric code 111. Any other error is
                // reported with the cancel message string. Neither is reported when the callback
                // manager has been cleared.
                if (callbackManager != null) if ((e.errorCode == -13006)) {
                    callbackManager!!.onErrorResponse(111)
                } else {
                    callbackManager!!.onErrorResponse(activity.getString(R.string.google_login_cancel))
                }
            }

            public override fun onResponse(userInfo: UserInfo) {
                callbackManager?.onLoginSuccess(getSocialLoginResponse(userInfo))
            }
        }
        disposables?.add(observer)
        // Without a non-empty client id, no login starts and the callback manager is never
        // notified.
        if (googleApiClientIdVal != null && !googleApiClientIdVal.isEmpty()) {
            // 5000 is the request code later matched in onActivityResult
            googleManager!!.login(activity, googleApiClientIdVal, 5000)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        }
    }
}

package com.ralnotra.account.aet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives the forgot password screen: it validates the entered email, sends the reset request and
 * maps the result to navigation or a notification.
 */
class ForgotPasswordViewModel
/**
 * The view model of the forgot password screen.
 *
 * @param navigation   Interface for the navigation actions of ForgotPasswordViewModel.
 * @param registrationService Instance of object that initiates server triggered actions.
 * @param analytics       Interface for the analytics actions of ForgotPasswordViewModel.
 */
(private val navigation: ForgotPasswordViewModel.ForgotPasswordNavigation,
 var registrationService: RegistrationService, private val analytics: ForgotPasswordViewModel.ForgotPasswordAnalytics?) : ViewModel() {

    private val emailValid: MutableLiveData<Boolean> = MutableLiveData()
    private val showEmailError: MutableLiveData<Boolean> = MutableLiveData()
    // Kept in a field so the same instance passed to observeForever can be removed in onCleared.
    private var emailObserver = Observer<String> { email -> onEmailChanged(email) }
    private val disposables = CompositeDisposable()

    /**
     * Return the live data telling whether the email field is not empty.
     *
     * @return live data of the email field state.
     */
    val emailValidState: LiveData<Boolean>
        get() = emailValid

    /**
     * Return the live data of show email error.
     *
     * @return live data of show email error.
     */
    val showEmailErrorState: LiveData<Boolean>
        get() = showEmailError

    /**
     * Return the live data of email edit text.
     *
     * @return email edit text live data.
     */
    val email: MutableLiveData<String> = MutableLiveData()

    init {
        // Starts false so the field counts as empty until the first email value arrives.
        emailValid.value = false
        // A ViewModel has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        email.observeForever(emailObserver)
    }

    /**
     * Checks if the email is valid
     *
     * @return whether email field is valid or not
     */
    val isValidEmail: Boolean
        get() = AccountHelper.isEmailValid(email.value)

    /**
     * Handles email field change event
     *
     * @param email email field text entered
     */
    private fun onEmailChanged(email: String) {
        // Editing the field hides any error left from an earlier invalid click.
        showEmailError.value = false
        // Only checks for non-empty text; the real format check runs on click through
        // isValidEmail.
        emailValid.value = email.isNotEmpty()
    }

    /**
     * Handles the success event when a user request for reset password
     */
    fun onResetPasswordSuccess() {
        // Cached with the same trimmed text that was sent in the request, before navigation
        // starts.
        DataSourceHelper.getLocalCacheManagerDataSource().putString("email", AppCoreUtils.getTrimmedText(email.value))
        navigation.navigateToResetPasswordScreen()
    }

    /**
     * Handles the reset password button click
     */
    fun onResetPasswordButtonClicked() {
        // An invalid email sends no request and records no analytics event; it only shows the
        // field error.
        if (isValidEmail) {
            analytics?.trackResetPasswordButton()
            initiateResetPassword()
        } else {
            showEmailError.value = true
        }
    }


    /**
     * Shows a notification for the server error
     *
     * @param exception error response received from reset password module
     */
    fun showServerError(exception: McDException?) {
        // Three known codes get a fixed warning; any other code shows the localized server message
        // as an error, with the exception attached.
        when (exception!!.errorCode) {
            11938 -> registrationService!!.showNotification(RegistrationService.Message.RESET_PASSWORD_NOT_ALLOWED, false, true, AlertType.WARNING)
            11954 -> registrationService!!.showNotification(RegistrationService.Message.RECORD_DOES_NOT_EXIST, false, true, AlertType.WARNING)
            31640 -> registrationService!!.showNotification(RegistrationService.Message.NO_ACCOUNT_FOUND, false, true, AlertType.WARNING)
            else -> registrationService!!.showNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), false, true, exception, AlertType.ERROR)
        }
    }

    /**
     * Releases resources when the ViewModel is not used anymore.
     */
    override fun onCleared() {
        super.onCleared()
        // Needed because observeForever would otherwise keep this view model referenced after it
        // is cleared.
        email.removeObserver(emailObserver)
        // Disposing cancels a pending reset request, so its observer cannot call back into a
        // cleared view model.
        if (disposables != null && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Initiates the reset password request for the entered email.
     */
    fun initiateResetPassword() {
        val initiateResetPasswordInfo = InitiateResetPasswordInfo()
        // Trimmed so the request matches the email later written to the local cache.
        initiateResetPasswordInfo.username = AppCoreUtils.getTrimmedText(email.value)
        initiateResetPasswordInfo.authType = "email"
        initiateResetPassword(initiateResetPasswordInfo)
    }

    /**
     * Sends the initiate reset password request and observes its response
     *
     * @param initiateResetPasswordInfo reference to the user related information
     */
    private fun initiateResetPassword(initiateResetPasswordInfo: InitiateResetPasswordInfo) {
        // The indicator is stopped by either observer callback.
        registrationService!!.showLoadingIndicator(RegistrationService.Message.GENERATING_TEMP_PASSWORD)
        val resetPasswordObserver = ResetPasswordObserver(this)
        // Tracked so onCleared can cancel the request.
        disposables.add(resetPasswordObserver)
        // Results are delivered on the main thread because the callbacks set LiveData values and
        // show UI.
        AccountDataSourceConnector.getInstance().initiatePasswordReset(initiateResetPasswordInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resetPasswordObserver)
    }


    /**
     * Observes the response of the initiate reset password request.
     */
    private class ResetPasswordObserver(private val viewModel: ForgotPasswordViewModel) : CoreObserver<HashMapResponse>() {
        override fun onResponse(hashMapResponse: HashMapResponse) {
            // A null response does not navigate, but the indicators are still stopped.
            if (hashMapResponse != null) {
                this.viewModel.onResetPasswordSuccess()
            }
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }

        /**
         * Errors also stop the indicators, so a failed request never leaves the loading state on
         * screen.
         */
        override fun onError(exception: McDException) {
            this.viewModel.showServerError(exception)
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
    }

    /**
     * The interface to the navigation actions of ForgotPasswordViewModel.
     */
    interface ForgotPasswordNavigation {
        /**
         * Navigates to reset password screen.
         */
        fun navigateToResetPasswordScreen()
    }

    /**
     * The interface to the analytics actions of ForgotPasswordViewModel.
     */
    interface ForgotPasswordAnalytics {
        /**
         * Tracks the reset password button click event.
         */
        fun trackResetPasswordButton()
    }

}

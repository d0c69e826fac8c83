package com.ralnotra.account.aet.util

import android.view.View
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * What the sign-in and registration wizard's screens ask of their host activity: notifications
 * (in the form of the base activity's error notification), the loading indicator and sign-out.
 */
interface RegistrationService {

    /** The host's own texts for the wizard's steps and results. */
    enum class Message {
        LOADING,
        GENERATING_TEMP_PASSWORD,
        RESEND_EMAIL_SUCCESS,
        RESET_PASSWORD_NOT_ALLOWED,
        RECORD_DOES_NOT_EXIST,
        NO_ACCOUNT_FOUND
    }

    fun showNotification(message: Message, rightArrowVisible: Boolean, errorIconVisible: Boolean, alertType: AlertType)

    fun showNotification(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean,
                         errorDetails: McDException?, alertType: AlertType)

    /** Shows the notification on the screen that the wizard returns to. */
    fun showNotificationInPrevFragment(message: String?, rightArrowVisible: Boolean, errorIconVisible: Boolean,
                                       alertType: AlertType)

    fun showLoadingIndicator(message: Message)

    /** The host's authenticator that the login calls run through. */
    val accountAuthenticator: AccountAuthenticatorImplementation?

    /** The host's notification area; it takes accessibility focus after a login attempt. */
    val activityNotificationContainer: View?

    fun logoutUser()
}

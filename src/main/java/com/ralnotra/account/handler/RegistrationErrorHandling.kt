package com.ralnotra.account.handler

import androidx.annotation.StringRes
import com.ralnotra.account.R
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * The registration screens' own texts for server error codes. A code without its own text gives 0
 * (the screen then shows the server's message). getAlertType tells how the last looked-up code is
 * shown: a limit the customer can do nothing about is a warning, the rest are errors.
 */
class RegistrationErrorHandling private constructor() {

    private var alertType: AlertType = AlertType.ERROR

    @StringRes
    fun getErrorMessageResId(errorCode: Int): Int {
        alertType = if (errorCode == 41520) AlertType.WARNING else AlertType.ERROR
        return when (errorCode) {
            41520 -> R.string.number_of_registration_limit_on_device_error_41520
            41523 -> R.string.mw_error_41523
            41447 -> R.string.dcs_error_41447
            41448 -> R.string.dcs_error_41448
            41465 -> R.string.dcs_error_41465
            41471 -> R.string.dcs_error_41471
            41495 -> R.string.dcs_error_41495
            else -> 0
        }
    }

    @StringRes
    fun getErrorStringRes(errorCode: Int): Int = getErrorMessageResId(errorCode)

    fun getAlertType(): AlertType = alertType

    companion object {
        private val instance = RegistrationErrorHandling()

        @JvmStatic
        fun getInstance(): RegistrationErrorHandling = instance
    }
}

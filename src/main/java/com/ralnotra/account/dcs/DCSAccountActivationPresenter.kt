package com.ralnotra.account.dcs

import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.mcdcoreapp.common.interfaces.ILoginCallback

/**
 * Signs in after activating the account or the device with the code from an e-mailed link, and
 * sends the activation link again.
 */
interface DCSAccountActivationPresenter {

    fun loginWithDeviceActivation(authenticator: AccountAuthenticatorImplementation?, username: String?, password: String?,
                                  activationCode: String?, loginCallback: ILoginCallback?)

    fun loginWithAccountActivation(authenticator: AccountAuthenticatorImplementation?, username: String?, password: String?,
                                   verificationCode: String?, accountActivated: Boolean, loginCallback: ILoginCallback?,
                                   hostname: String?)

    fun resendActivationLink(username: String?)

    /** The screen's views are gone: pending requests are dropped. */
    fun onDestroyView()

    /** The screen is gone: pending requests are dropped and the screen is forgotten. */
    fun detach()
}

package com.ralnotra.payments.ui.fragment

import android.content.Intent
import android.view.View
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcdcoreapp.payment.interfaces.PayPalCallback
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentOperationCallback
import com.ralnotra.mcdcoreapp.payment.venmo.VenmoHelper

// The answers that the payment methods screen waits for (its anonymous callbacks written out as
// classes, named as the screen creates them).

/** Making a card the default (or linked) card: on success the card is marked and handed back. */
class PaymentMethodsFragmentCallback(
    private val fragment: PaymentMethodsFragment,
    private val isLinkedPayment: Boolean,
    private val index: Int,
    private val intent: Intent?
) : PaymentOperationCallback<Boolean?> {
    override fun onSuccess(response: Boolean?) {
        fragment.markCardPreferred(index)
        if (!isLinkedPayment) {
            fragment.onPaymentCardSelected(index, intent)
        }
    }

    override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        fragment.showErrorMessage(exception)
    }
}

/** Making an account the default: on success the account is handed back. */
class DefaultPaymentCallback(
    private val fragment: PaymentMethodsFragment,
    private val position: Int,
    private val data: Intent?
) : PaymentOperationCallback<Boolean?> {
    override fun onSuccess(response: Boolean?) {
        fragment.markAccountPreferred(position)
        fragment.selectPaymentAccount(position, data)
    }

    override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        fragment.showErrorMessage(exception)
    }
}

/** Choosing the card that pays with the code: on success it is marked and the linked cell shows it. */
class DefaultPaymentListener(
    private val fragment: PaymentMethodsFragment,
    private val paymentId: String?
) : PaymentOperationCallback<Boolean?> {
    override fun onSuccess(response: Boolean?) {
        fragment.showMessage(paymentId)
        fragment.updateLinkedPaymentCard()
    }

    override fun onError(exception: McDException?, telemetryData: PerfHttpErrorInfo?) {
        fragment.showLinkedPaymentUpdateError(exception)
    }
}

/** Whether the wallet offers PayPal, with its public key. */
class PayPalWalletCallback(
    private val fragment: PaymentMethodsFragment,
    private val paymentWallet: PaymentWallet?
) : PayPalCallback {
    override fun onResult(isAvailable: Boolean, payPalPublicKey: String?) {
        PaymentMethodsFragment.setPaypalPublicKey(fragment, payPalPublicKey)
    }
}

/** Whether Venmo can be offered for the wallet. */
class VenmoWalletCallback(
    private val fragment: PaymentMethodsFragment,
    private val paymentWallet: PaymentWallet?
) : VenmoHelper.VenmoCallback {
    override fun onResult(isAvailable: Boolean) {
        fragment.venmoLayout.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }
}

/** Whether Google Pay can pay: the Google Pay row shows only then. */
class GooglePayWalletCallback(private val fragment: PaymentMethodsFragment) : GooglePayHelper.GooglePayCallback {
    override fun onResult(isAvailable: Boolean, paymentMethod: PaymentMethod?, googlePayConfiguration: GooglePayConfiguration?) {
        if (fragment.isActivityAlive()) {
            fragment.googlePayCellView.visibility = if (isAvailable) View.VISIBLE else View.GONE
        }
    }
}

/** The analytics events of the payment methods screen, sent through the host activity. */
class ADPIEventDispatcherBuilder {
    /** No analytics service is part of this build: nothing is sent. */
    fun send(activity: BaseActivity?) {
    }
}

/**
 * The account data source as the payment methods screen asks it about bank accounts. The server's
 * requests (sdk_config.json's endpoints) hold no bank accounts: nothing is asked and no account is
 * removed or fetched.
 */
object AccountDataSourceFactory {
    @JvmStatic
    fun getAccountDataSource(): AccountDataSourceFactory = this

    fun removeBankAccount(customerId: String?, bankId: String?) {
    }

    fun getBankAccount(customerId: String?, bankId: String?) {
    }
}

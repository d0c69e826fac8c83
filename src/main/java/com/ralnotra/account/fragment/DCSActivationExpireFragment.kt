/*
 * Shows the expired-activation screen, whose only action asks the server to send the account's
 * activation link again. The address comes from the "email_resend_link" argument, and each click
 * sends a new request. Its observer is held in disposables, which are cleared in onDestroyView, so
 * a late reply does not reach a destroyed view. Success shows an info notice and keeps this screen
 * open; failure shows the localized error.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The activation link of the account ("email_resend_link") has expired: the customer can ask for
 * a new one.
 */
class DCSActivationExpireFragment : McDBaseFragment(), View.OnClickListener {

    /**
     * Needed here because this class extends McDBaseFragment rather than AccountBaseFragment, so
     * it has no compositeDisposable of its own.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_dcs_activation_expire, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<McDTextView>(R.id.activation_expire_resend_button).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.activation_expire_resend_button) {
            // A missing argument reaches resendActivationLink as null, and the request then sends
            // "".
            resendActivationLink(arguments?.getString("email_resend_link"))
        }
    }

    private fun resendActivationLink(email: String?) {
        AppDialogUtilsExtended.startActivityIndicator(activity, getString(R.string.loading))
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                // The screen stays open after success, so the customer can press resend again.
                showErrorNotification(R.string.activation_link_alert, false, false, AlertType.INFO)
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                baseActivity.showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                        false, true, AlertType.ERROR)
            }
        }
        disposables.add(observer)
        // A null address becomes "", so the request is still sent without one.
        AccountDataSourceConnector.getInstance().resendVerification(email ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Clearing before super disposes any pending resend, so neither callback runs once the view is
     * gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

/*
 * Lets the customer type a new e-mail address, prefilled with the current one, and sends it to the
 * account service. Each edit runs validate, which keeps Save disabled until the trimmed text is a
 * valid address that differs from the "email" argument, and the click checks again before
 * changeEmail sends it. The request's observer is held in this fragment's disposables, which are
 * cleared with the view. On success the host may be told of the change, a notice is shown and the
 * screen pops back.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.account.R
import com.ralnotra.account.activity.AccountActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.request.reset.ResetEmailInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Changes the signed-in customer's e-mail address ("email" argument: the current one). The
 * server mails the new address to confirm it.
 */
class ChangeUserEmailFragment : AccountBaseFragment(), View.OnClickListener {

    private lateinit var email: McDEditText
    private lateinit var errorText: McDTextView
    private lateinit var save: McDTextView
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_change_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = view.findViewById(R.id.changeEmailEmailTextField)
        errorText = view.findViewById(R.id.changeEmailErrorLabel)
        save = view.findViewById(R.id.changeEmailSaveButton)
        // The watcher is attached after this setText, so prefilling does not trigger validate; it
        // is called explicitly below.
        email.setText(arguments?.getString("email"))
        email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                validate()
            }
        })
        save.setOnClickListener(this)
        validate()
    }

    /** A valid address that differs from the current one. */
    private fun validate(): Boolean {
        val value = email.text?.toString()?.trim() ?: ""
        val valid = AccountHelper.isEmailValid(value) && value != arguments?.getString("email")
        // The error stays hidden while the field is empty, so a cleared field shows no message
        // even though Save is off.
        errorText.visibility = if (value.isEmpty() || AccountHelper.isEmailValid(value)) View.GONE else View.VISIBLE
        // The label always holds the same message; only its visibility changes with the input.
        errorText.setText(R.string.invalid_email_message_ios)
        save.isEnabled = valid
        return valid
    }

    override fun onClick(view: View) {
        if (view.id == R.id.changeEmailSaveButton && validate()) {
            // The address is trimmed here as in validate, so surrounding spaces never reach the
            // request.
            changeEmail(email.text.toString().trim())
        }
    }

    private fun changeEmail(newEmail: String) {
        val info = ResetEmailInfo()
        info.emailAddress = newEmail
        AppDialogUtilsExtended.startActivityIndicator(activity, getString(R.string.loading))
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                // The indicator stops first. Then setEmailChanged(true) is called only when the
                // host is an AccountActivity; other hosts skip it.
                AppDialogUtilsExtended.stopAllActivityIndicators()
                (activity as? AccountActivity)?.setEmailChanged(true)
                baseActivity.showErrorNotification(getString(R.string.email_change_successful_msg), false, false, AlertType.INFO)
                parentFragmentManager.popBackStack()
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                baseActivity.showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                        false, true, AlertType.ERROR)
            }
        }
        // Added before subscribing, so onDestroyView's clear disposes a pending request and its
        // callbacks never run.
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().updateEmailAddress(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

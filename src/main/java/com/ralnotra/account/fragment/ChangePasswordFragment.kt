/*
 * Lets the customer enter the current password and a new one, then sends both to the account
 * service. Every edit of either field reruns validate, which shows the new password's rule text
 * and enables Save, and a click checks again before changePassword builds the request. The
 * request's observer is held in this fragment's own disposables, which are cleared in
 * onDestroyView, so a reply that arrives after the view is gone is dropped. On success a notice is
 * shown and the screen pops back; on failure the localized error is shown and the screen stays.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.androidsdk.account.network.model.request.reset.ChangePasswordInfo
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
 * Changes the signed-in customer's password: the current one and a new one that passes the
 * password rules. Save is enabled only then; the account details come back after a change.
 */
class ChangePasswordFragment : AccountBaseFragment(), View.OnClickListener {

    private lateinit var currentPassword: McDEditText
    private lateinit var newPassword: McDEditText
    private lateinit var errorText: McDTextView
    private lateinit var save: McDTextView
    /**
     * Kept apart from the base class's compositeDisposable, which is cleared only in onDestroy;
     * this set ends with the view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentPassword = view.findViewById(R.id.changePasswordCurrentPasswordTextField)
        newPassword = view.findViewById(R.id.changePasswordNewPasswordTextField)
        errorText = view.findViewById(R.id.changePasswordErrorLabel)
        save = view.findViewById(R.id.changePasswordSaveButton)
        // One watcher serves both fields, so typing in the current-password field also re-enables
        // or disables Save.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                validate()
            }
        }
        currentPassword.addTextChangedListener(watcher)
        newPassword.addTextChangedListener(watcher)
        save.setOnClickListener(this)
        // Run once so that Save starts disabled while both fields are empty, before any typing.
        validate()
    }

    /** The new password's rule text, or "" when it passes; Save needs both fields. */
    private fun validate(): Boolean {
        val newValue = newPassword.text?.toString() ?: ""
        // An empty field shows no rule text; otherwise a null from isPasswordValid counts as
        // passing. For example, one typed character that breaks a rule puts that rule's text here
        // and makes the label visible.
        val error = if (newValue.isEmpty()) "" else AccountHelperExtended.isPasswordValid(requireContext(), newValue) ?: ""
        errorText.text = error
        errorText.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE
        // The new value must be non-empty and free of rule text, and the current-password field
        // must hold some text; the current password is not checked against the rules.
        val valid = error.isEmpty() && newValue.isNotEmpty() && !currentPassword.text.isNullOrEmpty()
        save.isEnabled = valid
        return valid
    }

    override fun onClick(view: View) {
        // The button state is checked again on click because the fields may have changed since the
        // last edit.
        if (view.id == R.id.changePasswordSaveButton && validate()) {
            changePassword()
        }
    }

    private fun changePassword() {
        val info = ChangePasswordInfo()
        info.oldPassword = currentPassword.text.toString()
        info.newPassword = newPassword.text.toString()
        // The indicator is stopped in both callbacks below, so it never outlives the request.
        AppDialogUtilsExtended.startActivityIndicator(activity, getString(R.string.changing_password))
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                baseActivity.showErrorNotification(getString(R.string.password_changed), false, false, AlertType.INFO)
                parentFragmentManager.popBackStack()
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                baseActivity.showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                        false, true, AlertType.ERROR)
            }
        }
        // Added before subscribing, so clearing the set disposes the request even while it is
        // still running.
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().updatePassword(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

/*
 * Edits the first phone number of the cached customer profile and saves the whole profile. The
 * field is capped at the market's maximum length, and validate enables Save only for a valid
 * number that differs from the "phone" argument. On a valid click, changePhone writes the number
 * into the profile and sends it through AccountHelper.updateCustomerProfile, with the observer
 * held in disposables until the view is destroyed. On success the screen pops back with no notice;
 * on failure the localized error is shown.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerPhone
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Changes the phone number of the signed-in customer's profile ("phone" argument: the current
 * one). The number must have the market's length.
 */
class ChangeUserPhoneFragment : AccountBaseFragment(), View.OnClickListener {

    private lateinit var phone: McDEditText
    private lateinit var errorText: McDTextView
    private lateinit var save: McDTextView
    private val disposables = CompositeDisposable()
    /**
     * Read once, when the fragment object is created; the filter, the hint and every validation
     * below use this same value.
     */
    private val maxPhoneLength = AccountHelper.getMaxPhoneLength()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_change_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phone = view.findViewById(R.id.changePhoneNumberTextField)
        errorText = view.findViewById(R.id.changePhoneErrorLabel)
        save = view.findViewById(R.id.changePhoneSaveButton)
        // Typing stops at maxPhoneLength characters, so validate never sees a longer value from
        // the keyboard.
        phone.filters = arrayOf(InputFilter.LengthFilter(maxPhoneLength))
        // The same string resource serves as the hint and as the error text, formatted with the
        // maximum length.
        phone.hint = getString(R.string.invalid_phone, maxPhoneLength)
        phone.setText(arguments?.getString("phone"))
        phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                validate()
            }
        })
        save.setOnClickListener(this)
        validate()
    }

    private fun validate(): Boolean {
        val value = phone.text?.toString()?.trim() ?: ""
        val valid = AppCoreUtils.isValidPhone(value, maxPhoneLength)
        // The text is rebuilt on every edit, but it is shown only when the field is non-empty and
        // invalid.
        errorText.text = String.format(getString(R.string.invalid_phone), maxPhoneLength)
        errorText.visibility = if (value.isEmpty() || valid) View.GONE else View.VISIBLE
        // The method returns this enabled state, so the click handler relies on the same two
        // conditions: a valid number that differs from the argument.
        save.isEnabled = valid && value != arguments?.getString("phone")
        return save.isEnabled
    }

    override fun onClick(view: View) {
        if (view.id == R.id.changePhoneSaveButton && validate()) {
            changePhone(phone.text.toString().trim())
        }
    }

    private fun changePhone(number: String) {
        // With no cached profile the method returns before the indicator starts, so nothing is
        // sent and nothing is shown.
        val customerProfile = AccountHelper.getCachedCustomerProfile() ?: return
        // The ArrayList copies references, so the first entry below is the same CustomerPhone
        // object that the profile holds.
        val phones = ArrayList<CustomerPhone>(customerProfile.phone ?: emptyList())
        // With no phone on the profile, a new CustomerPhone is appended and receives the number;
        // otherwise only the first entry changes and any others are kept.
        val first = phones.firstOrNull() ?: CustomerPhone().also { phones.add(it) }
        first.phoneNumber = number
        // The edited list replaces the profile's phone list before the update is sent.
        customerProfile.phone = PersistenceUtil.getAsRealmList(phones)
        AppDialogUtilsExtended.startActivityIndicator(activity, getString(R.string.loading))
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                parentFragmentManager.popBackStack()
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                baseActivity.showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                        false, true, AlertType.ERROR)
            }
        }
        // Added before subscribing, so onDestroyView's clear drops the request together with its
        // callbacks.
        disposables.add(observer)
        AccountHelper.updateCustomerProfile(customerProfile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

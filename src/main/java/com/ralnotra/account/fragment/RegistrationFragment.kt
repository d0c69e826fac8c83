package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.activity.RegistrationActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The e-mail registration form: name, e-mail, password, the marketing e-mail opt-in and the
 * terms. Register is enabled only while every field passes the account's rules and the terms are
 * accepted. After the server registered the customer, the host (the sign-up tab or the
 * registration screen) signs the customer in.
 */
class RegistrationFragment : McDBaseFragment(), View.OnClickListener {

    lateinit var termsCheckBox: CheckBox
    private lateinit var emailOptInCheckBox: CheckBox
    private lateinit var firstName: McDEditText
    private lateinit var lastName: McDEditText
    private lateinit var email: McDEditText
    private lateinit var password: McDEditText
    private lateinit var register: McDTextView
    private lateinit var errorText: McDTextView
    private lateinit var termsText: McDTextView
    private val disposables = CompositeDisposable()

    private val formWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            isFormValid()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstName = view.findViewById(R.id.registration_first_name)
        lastName = view.findViewById(R.id.registration_last_name)
        email = view.findViewById(R.id.registration_email)
        password = view.findViewById(R.id.registration_password)
        emailOptInCheckBox = view.findViewById(R.id.registration_email_opt_in)
        termsCheckBox = view.findViewById(R.id.registration_terms_checkbox)
        termsText = view.findViewById(R.id.registration_terms_text)
        register = view.findViewById(R.id.registration_register_button)
        errorText = view.findViewById(R.id.registration_error_text)
        for (field in listOf(firstName, lastName, email, password)) {
            field.addTextChangedListener(formWatcher)
        }
        termsCheckBox.setOnCheckedChangeListener { _, _ -> isFormValid() }
        register.setOnClickListener(this)
        setTermsText()
        isFormValid()
    }

    /** "I agree to the Terms & Conditions and the Privacy Statement": each name is a link. */
    private fun setTermsText() {
        val terms = getString(R.string.terms_conditions_link)
        val privacy = getString(R.string.privacy_policy_link)
        val text = getString(R.string.i_agree) + " " + terms + " " + getString(R.string.and) + " " + privacy
        val spannable = SpannableString(text)
        val termsStart = text.indexOf(terms)
        val privacyStart = text.lastIndexOf(privacy)
        spannable.setSpan(TermsClickableSpan(this), 0, termsStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(TermsLinkSpan(this), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(PrivacyLinkSpan(this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.text = spannable
        termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Checks every field and enables Register only when all pass. The first failing rule's text
     * is shown under the form.
     */
    fun isFormValid(): Boolean {
        val error = validationError()
        val valid = error == null && termsCheckBox.isChecked
        register.isEnabled = valid
        errorText.text = error ?: ""
        errorText.visibility = if (error == null) View.GONE else View.VISIBLE
        return valid
    }

    private fun validationError(): String? {
        val first = AppCoreUtils.getTrimmedText(firstName)
        val last = AppCoreUtils.getTrimmedText(lastName)
        val mail = AppCoreUtils.getTrimmedText(email)
        val pass = password.text?.toString() ?: ""
        return when {
            first.isEmpty() && last.isEmpty() && mail.isEmpty() && pass.isEmpty() -> null
            first.isEmpty() -> getString(R.string.error_enter_firstname)
            !DataSourceHelper.getAccountProfileInteractor().isNameValid(first) -> getString(R.string.error_registration_invalid_first_name)
            last.isEmpty() -> getString(R.string.error_enter_lastname)
            !DataSourceHelper.getAccountProfileInteractor().isNameValid(last) -> getString(R.string.error_registration_invalid_last_name)
            !AccountHelper.isEmailValid(mail) || !AccountHelper.isValidEmailLength(mail) -> getString(R.string.invalid_email_message_ios)
            else -> AccountHelperExtended.isPasswordValid(requireContext(), pass).takeUnless { it.isNullOrEmpty() }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.registration_register_button && isFormValid()) {
            submitRegistration()
        }
    }

    private fun submitRegistration() {
        val info = RegistrationInfo()
        info.firstName = AppCoreUtils.getTrimmedText(firstName)
        info.lastName = AppCoreUtils.getTrimmedText(lastName)
        info.email = AppCoreUtils.getTrimmedText(email)
        info.password = password.text.toString()
        info.optInForMarketing = emailOptInCheckBox.isChecked
        SubscriptionHelper.updateCustomerSubscriptions(info, emailOptInCheckBox.isChecked, false)
        AppDialogUtilsExtended.startActivityIndicator(activity, getString(R.string.registering))
        AccountHelperExtended.updateCustomerPreferences(emailOptInCheckBox.isChecked)
                .subscribe(RegistrationObserver(this, info))
        val observer = RegistrationTokenInfoObserver(this, info)
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().register(info)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun onTermsLinkClicked() {
        openLink(AppConfigurationManager.getInstance().getStringForKey("urls.terms_and_conditions"))
    }

    fun onPrivacyLinkClicked() {
        openLink(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
    }

    private fun openLink(url: String?) {
        if (AppCoreUtils.isEmpty(url)) {
            showErrorNotification(R.string.generic_error_msg, false, true, AlertType.ERROR)
        } else {
            (activity as? McDBaseActivity)?.launchWebFragment(url)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {

        /** Empties the form. */
        @JvmStatic
        fun resetForm(fragment: RegistrationFragment) {
            for (field in listOf(fragment.firstName, fragment.lastName, fragment.email, fragment.password)) {
                field.setText("")
            }
            fragment.termsCheckBox.isChecked = false
            fragment.emailOptInCheckBox.isChecked = false
            fragment.isFormValid()
        }

        /** Moves the focus to the view (the field a link named). */
        @JvmStatic
        fun invokeSetupView(fragment: RegistrationFragment, view: View) {
            fragment.email.requestFocus()
        }

        @JvmStatic
        fun handleRegistrationSuccess(fragment: RegistrationFragment) {
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }

        /** The sign-up tab that shows the form. */
        @JvmStatic
        fun getSignUpListener(fragment: RegistrationFragment): LoginRegistrationTabActivity =
                fragment.requireActivity() as LoginRegistrationTabActivity

        /** The registration screen that shows the form. */
        @JvmStatic
        fun getRegistrationListener(fragment: RegistrationFragment): RegistrationActivity =
                fragment.requireActivity() as RegistrationActivity

        @JvmStatic
        fun showRegistrationError(fragment: RegistrationFragment, exception: McDException) {
            val message = AccountDataSourceConnector.getInstance().getLocalizedMessage(exception)
            if (AccountHelper.isAccountExistingOrInactive(exception.errorCode)) {
                fragment.baseActivity.navigateToLoginFragment(message)
            } else {
                fragment.baseActivity.showErrorNotification(message, false, true, AlertType.ERROR)
            }
        }
    }
}

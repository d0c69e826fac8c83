/*
 * Builds, checks and sends the e-mail registration form. Every text change and every change of the
 * terms checkbox re-runs isFormValid, which asks fieldError for each field's rule, sets the
 * Register button and shows the first failing text. A tap on Register validates once more;
 * submitRegistration then builds a RegistrationInfo from the fields and starts two requests, the
 * preference update and the registration, both held in one CompositeDisposable that onDestroyView
 * clears. The companion's static helpers let other classes reset the form, stop the indicator,
 * reach the host activity and show a server error.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.google.gson.Gson
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.activity.RegistrationActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.model.RegistrationConfig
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
import com.ralnotra.mcduikit.widget.McDTextInputLayout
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

    /**
     * Read by isFormValid; its checked-change listener re-runs validation, so the terms alone can
     * enable or disable Register.
     */
    lateinit var termsCheckBox: CheckBox
    /**
     * Its state is sent three ways: as the marketing opt-in on the info, to the subscription
     * update and to the preference request.
     */
    private lateinit var emailOptInCheckBox: CheckBox
    /**
     * The fields and layouts are internal so other classes of the module can reach them; all are
     * bound in onViewCreated, and reading one before that throws.
     */
    internal lateinit var firstName: McDEditText
    internal lateinit var lastName: McDEditText
    internal lateinit var email: McDEditText
    internal lateinit var password: McDEditText
    internal lateinit var passwordConfirm: McDEditText
    internal lateinit var zipCode: McDEditText
    /**
     * setFieldLayoutError writes a field's rule result into its matching layout.
     */
    internal lateinit var firstNameLayout: McDTextInputLayout
    internal lateinit var lastNameLayout: McDTextInputLayout
    internal lateinit var emailLayout: McDTextInputLayout
    internal lateinit var passwordLayout: McDTextInputLayout
    internal lateinit var passwordConfirmLayout: McDTextInputLayout
    /**
     * Its visibility, set once from the configuration, also decides whether submitRegistration
     * sends the zip code.
     */
    internal lateinit var zipCodeLayout: McDTextInputLayout
    internal lateinit var passwordToggle: View
    internal lateinit var passwordConfirmToggle: View
    private lateinit var register: McDTextView
    private lateinit var errorText: McDTextView
    private lateinit var termsText: McDTextView
    /**
     * Holds both requests of submitRegistration until onDestroyView clears them.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_registration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstName = view.findViewById(R.id.registration_first_name)
        lastName = view.findViewById(R.id.registration_last_name)
        email = view.findViewById(R.id.registration_email)
        password = view.findViewById(R.id.registration_password)
        passwordConfirm = view.findViewById(R.id.registration_password_confirm)
        zipCode = view.findViewById(R.id.registration_zip_code)
        firstNameLayout = view.findViewById(R.id.registration_first_name_layout)
        lastNameLayout = view.findViewById(R.id.registration_last_name_layout)
        emailLayout = view.findViewById(R.id.registration_email_layout)
        passwordLayout = view.findViewById(R.id.registration_password_layout)
        passwordConfirmLayout = view.findViewById(R.id.registration_password_confirm_layout)
        zipCodeLayout = view.findViewById(R.id.registration_zip_code_layout)
        // The layouts' show/hide password buttons
        passwordToggle = passwordLayout.findViewById(com.google.android.material.R.id.text_input_end_icon)
        passwordConfirmToggle = passwordConfirmLayout.findViewById(com.google.android.material.R.id.text_input_end_icon)
        // GONE takes no space in the form. No rule checks the zip code, so shown or hidden it
        // never blocks Register.
        zipCodeLayout.visibility = if (isZipCodeShown()) View.VISIBLE else View.GONE
        emailOptInCheckBox = view.findViewById(R.id.registration_email_opt_in)
        termsCheckBox = view.findViewById(R.id.registration_terms_checkbox)
        termsText = view.findViewById(R.id.registration_terms_text)
        register = view.findViewById(R.id.registration_register_button)
        errorText = view.findViewById(R.id.registration_error_text)
        // The names' watchers get the configured name lengths; one watcher serves the other fields.
        firstName.addTextChangedListener(FirstNameTextWatcher(this, AppConfigurationManager.getInstance().getIntForKey("user_interface.firstNameMaxLength")))
        lastName.addTextChangedListener(LastNameTextWatcher(this, AppConfigurationManager.getInstance().getIntForKey("user_interface.lastNameMaxLength")))
        val watcher = AccessibilityTextWatcher(this)
        for (field in listOf(email, password, passwordConfirm, zipCode)) {
            field.addTextChangedListener(watcher)
        }
        // Both listener arguments are ignored: the whole form is re-checked, so unchecking the
        // terms disables Register at once.
        termsCheckBox.setOnCheckedChangeListener { _, _ -> isFormValid() }
        register.setOnClickListener(this)
        setTermsText()
        // Runs once at start: with every field empty validationError gives null, so no error text
        // shows, yet the empty first name fails, so Register starts disabled.
        isFormValid()
    }

    /** "I agree to the Terms & Conditions and the Privacy Statement": each name is a link. */
    private fun setTermsText() {
        val terms = getString(R.string.terms_conditions_link)
        val privacy = getString(R.string.privacy_policy_link)
        val text = getString(R.string.i_agree) + " " + terms + " " + getString(R.string.and) + " " + privacy
        val spannable = SpannableString(text)
        val termsStart = text.indexOf(terms)
        // lastIndexOf finds the label at its own place, 21 to 28 in the example, even if the same
        // words appear earlier in the sentence.
        val privacyStart = text.lastIndexOf(privacy)
        // This span covers the text before the terms label, 0 to 11 in the example.
        spannable.setSpan(TermsClickableSpan(this), 0, termsStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(TermsLinkSpan(this), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(PrivacyLinkSpan(this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.text = spannable
        // Without LinkMovementMethod the clickable spans would receive no taps.
        termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Checks every field and enables Register only when all pass. The first failing rule's text
     * is shown under the form.
     */
    fun isFormValid(): Boolean {
        // The error text and the enabled state are worked out apart: an untouched form shows no
        // error but stays disabled, and unchecked terms disable Register without any text.
        val error = validationError()
        // The zip code is not in this list, so it never affects the enabled state.
        val valid = termsCheckBox.isChecked && listOf(firstName, lastName, email, password, passwordConfirm).all { fieldError(it) == null }
        register.isEnabled = valid
        errorText.text = error ?: ""
        errorText.visibility = if (error == null) View.GONE else View.VISIBLE
        return valid
    }

    private fun validationError(): String? {
        val fields = listOf(firstName, lastName, email, password)
        // All five fields empty counts as untouched, so no error text is shown then.
        if (fields.all { it.text.isNullOrEmpty() } && passwordConfirm.text.isNullOrEmpty()) {
            return null
        }
        // The list order sets the priority: with an empty last name and a bad e-mail, only the
        // last-name text shows.
        return (fields + passwordConfirm).firstNotNullOfOrNull { fieldError(it) }
    }

    /** The field's own rule: its error text, or null when it passes. */
    private fun fieldError(field: McDEditText): String? {
        // The names and the e-mail use the trimmed text; the two passwords below read the raw
        // text, so spaces count there.
        val text = AppCoreUtils.getTrimmedText(field)
        return when (field) {
            firstName -> when {
                text.isEmpty() -> getString(R.string.error_enter_firstname)
                !DataSourceHelper.getAccountProfileInteractor().isNameValid(text) -> getString(R.string.error_registration_invalid_first_name)
                else -> null
            }
            lastName -> when {
                text.isEmpty() -> getString(R.string.error_enter_lastname)
                !DataSourceHelper.getAccountProfileInteractor().isNameValid(text) -> getString(R.string.error_registration_invalid_last_name)
                else -> null
            }
            email -> if (!AccountHelper.isEmailValid(text) || !AccountHelper.isValidEmailLength(text)) getString(R.string.invalid_email_message_ios) else null
            // A null or empty result from isPasswordValid counts as a pass.
            password -> AccountHelperExtended.isPasswordValid(requireContext(), password.text?.toString() ?: "").takeUnless { it.isNullOrEmpty() }
            // Compares the raw strings exactly; when both are empty this passes, and the empty
            // password then fails its own rule.
            passwordConfirm -> if (passwordConfirm.text?.toString() != password.text?.toString()) getString(R.string.error_registration_unmatched_passwords) else null
            else -> null
        }
    }

    /** The field's layout shows the field's own error, or none once its rule passes. */
    fun setFieldLayoutError(field: McDEditText, layout: McDTextInputLayout) {
        // A passing field gives null, which clears any error the layout showed before.
        layout.error = fieldError(field)
    }

    /** A field whose rule fails has its error read out to accessibility services. */
    fun invokeCheckField(field: McDEditText) {
        // A passing field announces nothing.
        fieldError(field)?.let { field.announceForAccessibility(it) }
    }

    /** The market's registration form ("user_interface_build.registration") says whether the zip code is asked. */
    private fun isZipCodeShown(): Boolean {
        // No configuration value means no zip code field.
        val config = AppConfigurationManager.getInstance().getValueForKey("user_interface_build.registration") ?: return false
        val gson = Gson()
        // The value goes to a JSON tree and back so Gson maps it onto RegistrationConfig; a
        // "zipCode" entry counts only when its show flag is true.
        return gson.fromJson(gson.toJsonTree(config), RegistrationConfig::class.java).fields.any { it.name == "zipCode" && it.show }
    }

    override fun onClick(view: View) {
        // Validation runs again on the tap, so an enabled state left over from an earlier check
        // cannot submit an invalid form.
        if (view.id == R.id.registration_register_button && isFormValid()) {
            submitRegistration()
        }
    }

    private fun submitRegistration() {
        val info = RegistrationInfo()
        info.firstName = AppCoreUtils.getTrimmedText(firstName)
        info.lastName = AppCoreUtils.getTrimmedText(lastName)
        info.email = AppCoreUtils.getTrimmedText(email)
        // Not trimmed, in step with the password rule in fieldError.
        info.password = password.text.toString()
        // Goes by the configured visibility, so a hidden zip code is never sent.
        if (zipCodeLayout.visibility == View.VISIBLE) {
            info.zipCode = AppCoreUtils.getTrimmedText(zipCode)
        }
        info.optInForMarketing = emailOptInCheckBox.isChecked
        SubscriptionHelper.updateCustomerSubscriptions(info, emailOptInCheckBox.isChecked, false)
        // The indicator started here is stopped by handleRegistrationSuccess through
        // stopAllActivityIndicators.
        AppDialogUtilsExtended.startActivityIndicator(activity, getString(R.string.registering))
        // doOnSubscribe adds the subscription to disposables as soon as it starts, so clearing
        // cancels it; unlike the registration below, this request sets no observeOn.
        AccountHelperExtended.updateCustomerPreferences(emailOptInCheckBox.isChecked)
                .doOnSubscribe { disposables.add(it) }
                .subscribe(RegistrationObserver(this, info))
        // The observer is itself a Disposable and is added before it subscribes; the
        // registration's results arrive on the main thread.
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

    /**
     * A host that is not a McDBaseActivity opens nothing.
     */
    private fun openLink(url: String?) {
        // A null or empty URL gives the generic error notification instead of a page.
        if (AppCoreUtils.isEmpty(url)) {
            showErrorNotification(R.string.generic_error_msg, false, true, AlertType.ERROR)
        } else {
            (activity as? McDBaseActivity)?.launchWebFragment(url)
        }
    }

    override fun onDestroyView() {
        // clear cancels the pending requests but, unlike dispose, keeps the composite usable if
        // the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {

        /** Empties the form. */
        @JvmStatic
        fun resetForm(fragment: RegistrationFragment) {
            // The zip code is emptied too, shown or hidden.
            for (field in listOf(fragment.firstName, fragment.lastName, fragment.email, fragment.password, fragment.passwordConfirm, fragment.zipCode)) {
                field.setText("")
            }
            // Unchecking the terms fires its listener, which validates; the call below validates
            // again after the opt-in is reset.
            fragment.termsCheckBox.isChecked = false
            fragment.emailOptInCheckBox.isChecked = false
            // With all fields empty this disables Register and hides the error text.
            fragment.isFormValid()
        }

        /** Moves the focus to the view (the field a link named). */
        @JvmStatic
        fun invokeSetupView(fragment: RegistrationFragment, view: View) {
            view.requestFocus()
        }

        @JvmStatic
        fun handleRegistrationSuccess(fragment: RegistrationFragment) {
            // Stops every indicator, including the one submitRegistration started.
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

        /**
         * Error codes of an existing or inactive account send the customer to the sign-in page
         * with the localized message; any other code shows that message as an error notification.
         */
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

/*
 * Runs the password-reset start screen. It shows an email field and, if the reset config allows, a
 * phone field, then checks both as the user types or moves focus, and turns the reset button on or
 * off to match. In onCreate, initViews must run first because every later step uses the lateinit
 * views, and loadConfigValues must run before the steps that read the show and required flags. A
 * button click or the Enter key sends the trimmed email as the username through
 * AccountDataSourceConnector. The call's observer is held in disposables until onDestroy. On
 * success the inputs are cached and DCSNewPasswordActivity opens; on failure an error notification
 * is shown, chosen by the error code.
 */
package com.ralnotra.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.request.reset.InitiateResetPasswordInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Activity to initiate a password reset.
 */
open class ForgotPasswordActivity : BaseActivity() {

    /**
     * Gets accessibility focus in onResume, so screen readers start at the title.
     */
    private lateinit var mResetHeading: McDTextView

    private lateinit var mResetPasswordSubHeader: McDTextView

    lateinit var phoneErrorView: LinearLayout

    lateinit var emailErrorView: LinearLayout

    private lateinit var mServerError: McDTextView

    private lateinit var mEmail: McDEditText

    private lateinit var mPhone: McDEditText

    private lateinit var mResetPassword: McDTextView

    lateinit var emailTitleLayout: McDTextInputLayout

    lateinit var phoneTitleLayout: McDTextInputLayout

    /**
     * Set only by loadConfigValues. It controls whether the phone field is shown, whether its
     * length limit is set, and which field gets the Enter key listener.
     */
    var showPhone = false

    var showEmail = false

    /**
     * When true, isDataInvalid treats any phone number that isValidPhone rejects as invalid, even
     * an empty one.
     */
    var phoneRequired = false

    var emailRequired = false

    /**
     * Stays 0 unless showPhone is true. It is used both as the LengthFilter limit and as the limit
     * passed to isValidPhone and the invalid_phone message.
     */
    var maxPhoneLength = 0

    /**
     * Holds the reset-call observer so onDestroy can cancel a request still in flight.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Listen to changes in the view text.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            McDLog.log("BaseActivity", "Un-used Method")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            McDLog.log("BaseActivity", "Un-used Method")
        }

        // Runs after every edit to either field. It clears any server error and re-evaluates the
        // button, so the button always matches the current input.
        override fun afterTextChanged(s: Editable) {
            mServerError.visibility = View.GONE
            doEnablingCheck()
        }
    }


    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun getNavigationActivity(): String {
        return "FORGOT_PASSWORD"
    }

    /**
     * Only the reset button is handled here; every other view's click goes to BaseActivity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.forgotPasswordResetPasswordButton) {
            initiateResetPassword()
        } else {
            super.onClick(v)
        }
    }

    /**
     * onCreate Activity life cycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: views are bound, then config flags are loaded, then the phone limit,
        // visibility, header and listeners use those flags. updateViews runs after initListeners,
        // so filling in the email fires the text watcher and runs the first enable check.
        super.onCreate(savedInstanceState)
        showHideArchusIcon(false)
        initViews()
        loadConfigValues()
        configurePhoneLength()
        showHideView()
        showToolBar()
        changeHeaderText()
        initListeners()
        updateViews()
        hideCloseButton()
        showToolbarSeperator(false)
        AnalyticsHelper.getInstance().trackEventPair("Register > Sign-In > Forgot Password",
            "Account > Password Reset",
            null,
            null,
            "Accounts > Login",
            "37")
    }

    /**
     * onDestroy Activity life cycle.
     */
    override fun onDestroy() {
        // Disposing stops the observer's callbacks from touching views or starting an activity
        // after this screen is gone.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    /**
     * onResume Activity life cycle.
     */
    override fun onResume() {
        super.onResume()
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mResetHeading, null)
    }

    /**
     * Launches the New Password Screen.
     */
    private fun onResetPasswordSuccess() {
        // Caches the trimmed email and phone under "email" and "phone" for the next screen. If the
        // phone field was hidden, the phone value is whatever text mPhone holds, normally empty.
        DataSourceHelper.getLocalCacheManagerDataSource().putString("email",
            AppCoreUtils.getTrimmedText(mEmail))
        DataSourceHelper.getLocalCacheManagerDataSource().putString("phone",
            AppCoreUtils.getTrimmedText(mPhone))
        val intent = Intent(ApplicationContext.getAppContext(), DCSNewPasswordActivity::class.java)
        this.launchActivityWithAnimation(intent, 9123)
        // The indicator is stopped here and again in onResponse just after this returns.
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    /**
     * Sets the character limit on the phone field when it is shown.
     */
    private fun configurePhoneLength() {
        // Assigning filters replaces any existing filter array on mPhone. With a limit of 10,
        // pasting 12 digits keeps only the first 10.
        if (showPhone) {
            maxPhoneLength = AccountHelper.getMaxPhoneLength()
            val filterArray: kotlin.Array<InputFilter> = kotlin.arrayOf(InputFilter.LengthFilter(maxPhoneLength))
            mPhone.filters = filterArray
        }
    }

    /**
     * Loads resetPassword config values.
     */
    private fun loadConfigValues() {
        val resetPasswordConfig = AccountHelper.getResetConfigValues()
        // If no config is returned, all four flags stay false: no optional field is shown by this
        // code and neither field is required.
        if(resetPasswordConfig != null) {
            showPhone = resetPasswordConfig.isShowPhone
            phoneRequired = resetPasswordConfig.isPhoneRequired
            showEmail = resetPasswordConfig.isShowEmail
            emailRequired = resetPasswordConfig.isEmailRequired
        }
    }

    /**
     * Resets an Error Layout on the View.
     */
    private fun resetErrorLayout(view: McDEditText?, errorView: LinearLayout?) {
        mServerError.visibility = View.GONE

        // The background is set on the field's grandparent. showServerError marks that same
        // container with an error background, and restoring input_bg_login here removes that mark.
        if (view != null) {
            (view.parent.parent as ViewGroup).setBackgroundResource(R.drawable.input_bg_login)
        }

        if (errorView != null) {
            errorView.visibility = View.GONE
        }
    }

    /**
     * Initializes the views in the XML file.
     */
    private fun initViews() {
        mEmail = findViewById(R.id.forgotPasswordEmailTextField)
        mServerError = findViewById(R.id.forgotPasswordErrorLabel)
        mResetPassword = findViewById(R.id.forgotPasswordResetPasswordButton)
        mPhone = findViewById(R.id.forgotPasswordPhoneField)
        emailTitleLayout = findViewById(R.id.forgotPasswordEmailTitleLabel)
        phoneTitleLayout = findViewById(R.id.forgotPasswordPhoneView)
        phoneErrorView = findViewById(R.id.forgotPasswordPhoneErrorView)
        emailErrorView = findViewById(R.id.forgotPasswordEmailErrorLabel)
        mResetPasswordSubHeader = findViewById(R.id.forgotPasswordSubtitleLabel)
        mResetHeading = findViewById(R.id.forgotPasswordTitleLabel)
        // The title depends on whether new registration is turned on in the market; the subtitle
        // may be replaced later by changeHeaderText.
        mResetHeading
            .text = if(AccountHelper.isNewRegistrationActivatedInMarket()) getString(R.string.set_up_new_password)
        else getString(R.string.dcs_forgot_password_title)
        mResetPasswordSubHeader.text = getString(R.string.dcs_forgot_password_sub_title)
    }

    /**
     * When Both showPhone and ShowEmail are true, changes the subheader field.
     */
    private fun changeHeaderText() {
        // Runs after loadConfigValues, so the flags are final. With only one field shown, the
        // default subtitle from initViews stays.
        if (showPhone && showEmail) {
            mResetPasswordSubHeader.text = getString(R.string.reset_password_email_phone_instruction)
        }
    }

    /**
     * Builds the reset request from the email field and starts it.
     */
    private fun initiateResetPassword() {
        // Only the email is sent, with authType "email". The phone field is never part of the
        // request, even when shown or required.
        val initiateResetPasswordInfo = InitiateResetPasswordInfo()
        initiateResetPasswordInfo.username = AppCoreUtils.getTrimmedText(mEmail)
        initiateResetPasswordInfo.authType = "email"
        initiateResetPassword(initiateResetPasswordInfo)
        AppCoreUtilsExtended.hideKeyboard(this)
    }

    /**
     * Set KeyListeners on the view.
     *
     * @param view on which keyListeners are to be set.
     */
    private fun setKeyListener(view: McDEditText) {
        // Installed on only one field: the phone field when it is shown, otherwise the email
        // field. Enter on key-down hides the keyboard and clears focus. It starts the reset only
        // if the button is enabled, and returns true to consume the key. All other key events
        // return false.
        view.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) { // Hide the keyboard
                AppCoreUtilsExtended.hideKeyboard(this)
                view.clearFocus()
                if (mResetPassword.isEnabled) {
                    initiateResetPassword()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Initiates the Api Call.
     *
     * @param initiateResetPasswordInfo Data for the reset password call.
     */
    private fun initiateResetPassword(initiateResetPasswordInfo: InitiateResetPasswordInfo) {
        // Both the success and the error callback stop this indicator, so it never stays on after
        // the call finishes.
        AppDialogUtilsExtended.startActivityIndicator(this, R.string.generating_password)
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(hashMapResponse: HashMapResponse) {
                if (null != hashMapResponse) { // Launch new password screen
                    onResetPasswordSuccess()
                }
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }

            override fun onError(exception: McDException) {
                showServerError(exception)
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }
        // Added before subscribing so the observer is tracked from the start. If disposables has
        // already been disposed, RxJava disposes the added observer at once.
        disposables.add(observer)
        // observeOn moves the callbacks to the main thread, since they update views and launch an
        // activity.
        AccountDataSourceConnector.getInstance().initiatePasswordReset(initiateResetPasswordInfo)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /**
     * Shows an error UI.
     *
     * @param exception exception error response from server.
     */
    private fun showServerError(exception: McDException) {
        // Four known codes map to fixed warning strings. Any other code uses the connector's
        // localized message with AlertType.ERROR and passes the exception along.
        when (exception.errorCode) {
            11938 -> showErrorNotification(getString(R.string.dcs_error_11938),
                false,
                true,
                AlertType.WARNING)
            11954 -> showErrorNotification(getString(R.string.dcs_error_11954),
                false,
                true,
                AlertType.WARNING)
            41472 -> showErrorNotification(getString(R.string.social_login_email_failure),
                false,
                true,
                AlertType.WARNING)
            31640 -> showErrorNotification(getString(R.string.forgot_password_error),
                false,
                true,
                AlertType.WARNING)
            else -> showErrorNotification(AccountDataSourceConnector.getInstance()
                .getLocalizedMessage(exception),
                false,
                true,
                exception,
                AlertType.ERROR)
        }
        // Whatever the error code, the inline label stays hidden and the email container gets the
        // error background; the next focus change on a blank or valid field can reset it.
        mServerError.visibility = View.GONE
        AppCoreUtilsExtended.setErrorBackground(mEmail.parent.parent as ViewGroup)
    }

    /**
     * Set Focus change Listener to Validate fields when focus lost.
     *
     * @param view      to set focus change listener.
     * @param errorView on which error to be set.
     */
    private fun setOnFocusChangeListener(view: McDEditText, errorView: LinearLayout) {
        // Losing focus with non-blank text clears old errors, validates the field and re-checks
        // the button. A blank field, focused or not, only has its errors cleared. Gaining focus
        // with text does nothing.
        view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val content = view.text.toString()
            if (!hasFocus && !AppCoreUtils.isEmpty(AppCoreUtils.getTrimmedText(content))) {
                resetErrorLayout(view, errorView)
                doFieldValidation(view)
                doEnablingCheck()
            } else if (AppCoreUtils.isEmpty(AppCoreUtils.getTrimmedText(content))) {
                resetErrorLayout(view, errorView)
            }
        }
    }

    /**
     * Shows error for the field based on its type.
     *
     * @param view input view.
     */
    private fun doFieldValidation(view: McDEditText) {
        // Uses identity checks, so only mPhone or mEmail is validated; any other view is ignored.
        if (view === mPhone) {
            if (!AppCoreUtils.isValidPhone(AppCoreUtils.getTrimmedText(mPhone.text.toString()), maxPhoneLength)) {
                showError(mPhone, phoneErrorView, String.format(getString(R.string.invalid_phone), maxPhoneLength))
            }
        }
        if (view === mEmail && !isValidEmail()) {
            showError(mEmail, emailErrorView, getString(R.string.invalid_email_message_ios))
        }
    }

    /**
     * Validates the Input Field and shows error on the screen when invalid.
     *
     * @return true for invalid user data and false for valid data.
     */
    private fun isDataInvalid(): Boolean {
        // Works in two stages. First a required field that fails its check makes the data invalid.
        // If none does, any non-empty field that fails its check also makes it invalid. Example:
        // email not required and empty, phone not required with text that isValidPhone rejects, so
        // the first stage gives false, the second gives true, and the button is disabled. With
        // nothing required and both fields empty, it returns false.
        val emailId = AppCoreUtils.getTrimmedText(mEmail.text.toString())
        val phoneNumber = AppCoreUtils.getTrimmedText(mPhone.text.toString())

        val isInvalidEmail: Boolean =
            (emailRequired && !isValidEmail()) || (phoneRequired && !AppCoreUtils.isValidPhone(
                phoneNumber,
                maxPhoneLength))
        var emailVsPhoneError = false
        if (!isInvalidEmail) {
            emailVsPhoneError = (!AppCoreUtils.isEmpty(emailId) && !isValidEmail()
                    || !AppCoreUtils.isEmpty(phoneNumber) && !AppCoreUtils.isValidPhone(phoneNumber, maxPhoneLength))
        }
        return (isInvalidEmail || emailVsPhoneError)
    }

    /**
     * Fills the Email ID passed in the intent.
     */
    private fun updateViews() {
        // A missing extra gives null; setText still fires the text watcher attached earlier in
        // onCreate.
        val emailId: String? = intent.getStringExtra("email")
        mEmail.setText(emailId)
    }

    /**
     * Changes the accessibility description along with the colors, so screen readers announce the
     * disabled state.
     */
    private fun disableResetButton() {
        mResetPassword.contentDescription = getString(R.string.acs_reset_password_button_disable)
        AppCoreUtils.updateButton(mResetPassword,
            false,
            R.color.mcd_yellow_color_disabled,
            R.color.mcd_black)
    }

    private fun enableResetButton() {
        mResetPassword.contentDescription = getString(R.string.acs_reset_password_button)
        AppCoreUtils.updateButton(mResetPassword,
            true,
            R.color.bottom_bag_bar_color,
            R.color.mcd_black)
    }

    private fun enableDisableResetButton(isEnable: Boolean) {
        if (isEnable) {
            enableResetButton()
        } else {
            disableResetButton()
        }
    }

    /**
     * Checks if the Input are valid or Not to enable or disable the reset button
     */
    private fun doEnablingCheck() {
        // Every path that changes input ends here, so the button state always comes from
        // isDataInvalid.
        enableDisableResetButton(!isDataInvalid())
        mResetPassword.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Shows the Phone Number and Email Fields when showPhone and showEmail are true.
     */
    private fun showHideView() {
        // Only ever shows these layouts; whether they start hidden depends on the layout XML.
        if (showEmail) {
            emailTitleLayout.visibility = View.VISIBLE
        }
        if (showPhone) {
            phoneTitleLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Initializes button and view listeners.
     */
    private fun initListeners() {
        mEmail.addTextChangedListener(textWatcher)
        mPhone.addTextChangedListener(textWatcher)
        mResetPassword.setOnClickListener(this)
        // Comes after setOnClickListener, which makes a view clickable; reversing the order would
        // leave the button clickable.
        mResetPassword.setClickable(false)
        setOnFocusChangeListener(mPhone, phoneErrorView)
        setOnFocusChangeListener(mEmail, emailErrorView)
        // Uses showPhone, so loadConfigValues must have run before this.
        setKeyListener(if (showPhone) mPhone else mEmail)
    }

    /**
     * Checks Email ID is in Valid format or not.
     *
     * @return returns true for valid email id else false.
     */
    private fun isValidEmail(): Boolean {
        // Checks the raw text, while the request and isDataInvalid's empty check use trimmed text.
        return AccountHelper.isEmailValid(mEmail.text.toString())
    }
}

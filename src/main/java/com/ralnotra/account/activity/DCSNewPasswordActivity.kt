/*
 * Activity screen where the user enters a verification code, a new password and its confirmation,
 * then submits them to a reset-password presenter. Field wiring happens in initViews and
 * initListeners, and onCreate adds text watchers and key handling after super.onCreate has run.
 * Save or Enter compares the two passwords and sends the email, code and password to the
 * presenter. The presenter reports back through the view callbacks: a successful reset leads to
 * checkPassword, a failed reset shows an error with a tappable link that resends the code, and a
 * resend success clears the code field.
 */
package com.ralnotra.account.activity

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import com.ralnotra.account.R
import com.ralnotra.account.password.DCSResetPasswordPresenter
import com.ralnotra.account.password.DCSResetPasswordView
import com.ralnotra.account.password.ResetPasswordPresenterImpl
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import java.util.Arrays

open class DCSNewPasswordActivity : PasswordResetBaseActivity(), DCSResetPasswordView {

    /**
     * Created in initListeners and released in onDestroy, so it must be assigned before the
     * activity is destroyed.
     */
    lateinit var presenter: DCSResetPasswordPresenter
    lateinit var verificationCodeError: LinearLayout
    private lateinit var mHeader: McDTextView
    private lateinit var mNewPassword: McDEditText
    private lateinit var mResendCode: McDTextView
    private lateinit var mVerificationCode: McDEditText

    /**
     * super.onCreate must come first: addListeners reads the lateinit fields assigned in
     * initViews, and they would throw if still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addListeners()
        showToolBar()
    }

    /**
     * The Save button starts disabled.
     */
    override fun initListeners() {
        presenter = ResetPasswordPresenterImpl(this)
        mResendCode.setOnClickListener(this)
        mSave.setOnClickListener(this)
        AppCoreUtils.disableButton(mSave)
    }

    override fun initViews() {
        setScrollView(findViewById(R.id.scroll_view))
        mHeader = findViewById(R.id.resetYourPasswordScreenHeadingLabel)
        // A market flag replaces the default heading with the new-password wording.
        if (AccountHelper.isNewRegistrationActivatedInMarket()) {
            mHeader.text = getString(R.string.set_up_new_password)
        }
        mResendCode = findViewById(R.id.resetYourPasswordScreenRequestNewVerificationCodeLink)
        mSave = findViewById(R.id.resetYourPasswordScreenUpdateButton)
        verificationCodeError = findViewById(R.id.resetYourPasswordScreenVerificationCodeError)
        mVerificationCode = findViewById(R.id.resetYourPasswordScreenVerificationCodeField)
        mConfirmPassword = findViewById(R.id.resetYourPasswordScreenConfirmPasswordField)
        confirmPasswordErrorLayout = findViewById(R.id.resetYourPasswordScreenConfirmPasswordError)
        passwordLayout = findViewById(R.id.password_layout)
        passwordInputLayout = findViewById(R.id.passwordInputLayout)
        confirmPasswordLabelLayout = findViewById(R.id.resetYourPasswordScreenConfirmPasswordLabel)
        // The email is fetched once here and reused by both the resend and the reset requests.
        userEmail = fetchUserEmail()
        mNewPassword = findViewById(R.id.passwordInputTextField)

        // The new-password entry is managed by passwordRulesManager, and resetPassword reads the
        // first password from it rather than from mNewPassword.
        passwordRulesManager.setPasswordLayout(ApplicationContext.getAppContext(), passwordLayout, getString(R.string.new_password_hint))

        // When pasting is enabled, long-click is turned off on the confirmation field. Otherwise,
        // the confirmation label gets a light asset font.
        if (AppCoreUtils.enablePasswordFieldPaste()) {
            mConfirmPassword.isLongClickable = false
        } else {
            confirmPasswordLabelLayout.typeface =
                Typeface.createFromAsset(assets, "fonts/${getString(R.string.mcd_font_light)}")
        }

        mResendCode.paintFlags = mResendCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The accessibility description is the button text followed by a button suffix string.
        mSave.contentDescription = "${mSave.text} ${getString(R.string.acs_button)}"
    }

    override fun onResume() {
        super.onResume()
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader, null)
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.dcs_activity_new_password
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    /**
     * All three watchers get the same views and differ only by index: 0 for confirmation, 1 for
     * code and 2 for new password. editTexts collects the fields in that same order.
     */
    private fun addListeners() {
        mConfirmPassword.addTextChangedListener(
            createTextWatcher(mNewPassword, mVerificationCode, mConfirmPassword, confirmPasswordErrorLayout, mSave, 0)
        )
        editTexts.add(mConfirmPassword)
        mVerificationCode.addTextChangedListener(
            createTextWatcher(mNewPassword, mVerificationCode, mConfirmPassword, confirmPasswordErrorLayout, mSave, 1)
        )
        editTexts.add(mVerificationCode)
        mNewPassword.addTextChangedListener(
            createTextWatcher(mNewPassword, mVerificationCode, mConfirmPassword, confirmPasswordErrorLayout, mSave, 2)
        )
        editTexts.add(mNewPassword)
        passwordConfirmationListener()
    }

    private fun passwordConfirmationListener() {
        mConfirmPassword.setOnKeyListener { view, keyCode, event -> handleEnterKey(view, keyCode, event) }
        setFocusListener()
    }

    // Enter on the confirmation field submits the new password when all rules are met.
    private fun handleEnterKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only a key-down Enter is consumed. The keyboard is hidden even when the rules fail, and
        // in that case nothing is submitted.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordRulesManager.isAllRuleMatches()) {
                resetPassword()
            }
            AppCoreUtilsExtended.hideKeyboard(this)
            return true
        }
        return false
    }

    /**
     * Update and resend are matched by view id, and any other view falls through to the base
     * class.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.resetYourPasswordScreenUpdateButton) {
            resetPassword()
        } else if (view.id == R.id.resetYourPasswordScreenRequestNewVerificationCodeLink) {
            resendVerificationCode()
        } else {
            super.onClick(view)
        }
    }

    override fun getNavigationActivity(): String {
        return "DCS_NEW_PASSWORD"
    }

    private fun resendVerificationCode() {
        // The busy indicator is shown before the request. onResetPasswordError stops all
        // indicators.
        AppDialogUtilsExtended.startActivityIndicator(this, R.string.changing_password)
        presenter.resendPasswordCode(userEmail)
        AnalyticsHelper.getInstance().trackEventPair(
            null,
            null,
            "New Verification Code",
            "Sign In",
            "Accounts > Login",
            "40"
        )
    }

    private fun resetPassword() {
        // Blank input becomes null rather than an empty array, so a blank field is compared as
        // null.
        val passwordFirst = if (AppCoreUtils.isNotEmpty(passwordRulesManager.getPassword())) passwordRulesManager.getPassword().toCharArray() else null
        val passwordSecond = if (AppCoreUtils.isNotEmpty(AppCoreUtils.getTrimmedText(mConfirmPassword)))
            AppCoreUtils.getTrimmedText(mConfirmPassword).toCharArray() else null
        // The event is tracked before the comparison, so it is logged for matching and mismatched
        // passwords alike.
        AnalyticsHelper.getInstance().trackEventPair(
            null,
            null,
            "Update Password",
            "Sign In",
            "Accounts > Login",
            "41"
        )
        // On a match, the trimmed code and the confirmation characters, turned back into a string,
        // go to the presenter. On a mismatch, only the confirmation field shows an error.
        if (AppCoreUtils.isArraysEqual(passwordFirst, passwordSecond)) {
            AppDialogUtilsExtended.startActivityIndicator(this, R.string.changing_password)
            presenter.resetPassword(
                userEmail,
                AppCoreUtils.getTrimmedText(mVerificationCode.text.toString()),
                AppCoreUtils.convertCharArrayToString(passwordSecond)
            )
        } else {
            showError(mConfirmPassword, confirmPasswordErrorLayout, getString(R.string.error_registration_unmatched_passwords))
        }

        // Overwrite the password characters once they are no longer needed.
        passwordFirst?.let { Arrays.fill(it, '*') }
        passwordSecond?.let { Arrays.fill(it, '*') }
    }

    /**
     * After the server accepts the new password, checkPassword runs with the stored email and the
     * confirmation field.
     */
    override fun onResetPasswordSuccess() {
        checkPassword(userEmail, mConfirmPassword)
    }

    override fun onResetPasswordError(isCodeExpire: Boolean, isCodeInvalid: Boolean, exception: McDException?) {
        val hyperLink = getString(R.string.dcs_request_new_password)
        // Expiry takes priority over an invalid code, so if both flags are true the expiry message
        // is used. Each message ends in a " %s " slot that String.format fills with the link text.
        val errorText: String = when {
            isCodeExpire -> getString(R.string.dcs_password_code_expire) + " %s "
            isCodeInvalid -> getString(R.string.dcs_error_41453) + " %s "
            else -> getString(R.string.dcs_error_reset_password) + " %s "
        }

        // The same spanned text is built twice, once to display with its clickable link and once
        // to report as a plain string.
        showError(mVerificationCode, verificationCodeError, getSpannedString(hyperLink, String.format(errorText, hyperLink)))
        PerfAnalyticsInteractor.getInstance().reportError(exception, getSpannedString(hyperLink, String.format(errorText, hyperLink)).toString())
        // This stops the indicator started by resetPassword or resendVerificationCode.
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }

    override fun onResendCodeSuccess() {
        // The old code is cleared so the user types the newly sent one.
        showErrorNotification(getString(R.string.dcs_password_code_subtitle), false, false, AlertType.INFO)
        mVerificationCode.setText(getString(R.string.common_empty_text))
    }

    override fun onResendCodeError(errorMsg: String?, exception: McDException?) {
        showErrorNotification(errorMsg, false, true, exception, AlertType.WARNING)
    }

    // Turns firstString inside mainString into a link that requests a new verification code.
    private fun getSpannedString(firstString: String, mainString: String): SpannableString {
        val spannable = SpannableString(mainString)

        try {
            // If the link text is absent, indexOf gives -1 and setSpan throws. The catch below
            // then returns the text without styling. For example, a 7-character link found at
            // index 14 is styled from 14 up to 21.
            val start = mainString.indexOf(firstString)
            val end = start + firstString.length

            // Tapping the link runs resendVerificationCode again, with its indicator and analytics
            // event.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    resendVerificationCode()
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#f57f38")),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            McDLog.e("Exception", "getSpannedString()", e)
            PerfAnalyticsInteractor.getInstance().reportException(e, null)
        }

        return spannable
    }

    override fun onDestroy() {
        // Presenter observers are disposed before the base class tears the activity down.
        presenter.disposeObservers()
        super.onDestroy()
    }
}

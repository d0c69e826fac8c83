/*
 * Drives a tabbed login form: it reads email or phone and password, keeps the login button's
 * enabled state in step with what is typed, and hands the entered credentials to an account
 * activation presenter. Fragment arguments can carry an account verification code, a device
 * activation code, a host name or a magic-link token; the codes are also cached so a later login
 * can restore them. The presenter reports back through the activation-view callbacks here, which
 * show notifications or swap in an expired-link screen. Most views are looked up through the
 * hosting LoginRegistrationTabActivity, so `loginActivity` must be set, which happens from
 * onAttach until onDetach, for nearly every method. Terms, privacy and social-login entries open
 * web fragments or social sign-in. The keyboard's visibility toggles the social buttons.
 */
package com.ralnotra.account.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.account.R
import com.ralnotra.account.activity.ForgotPasswordActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.dcs.DCSAccountActivationPresenter
import com.ralnotra.account.dcs.DCSAccountActivationPresenterImpl
import com.ralnotra.account.dcs.DCSAccountActivationView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.interfaces.ILoginCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import java.util.Locale

/**
 * Acts as its own click listener for the login button, the links and every social-login view, and
 * as the view the activation presenter reports to; onClick tells these sources apart by view id or
 * by a SocialChannelConfig tag.
 */
class LoginFragment : McDBaseFragment(), View.OnClickListener, DCSAccountActivationView {

    /**
     * Nullable rather than lateinit, and read with `!!` throughout, so any access before initViews
     * assigns it throws.
     */
    private var mPsw: McDEditText? = null
    private lateinit var mSave: McDTextView
    private lateinit var mForgotPsw: McDTextView
    private lateinit var mAnd: McDTextView

    private lateinit var mEmailPhone: McDEditText

    private lateinit var passwordInputLayout: McDTextInputLayout

    private lateinit var mTermsConditionsLink: McDTextView

    private lateinit var mPrivacyPolicyLink: McDTextView

    private lateinit var socialLoginContainer: LinearLayout
    private lateinit var errorEmailPhoneLayout: LinearLayout
    private lateinit var emailInputLayout: McDTextInputLayout
    /**
     * Filled from build config in getBuildConfig; while false, phone numbers never enable the
     * login button or pass the Enter-key check.
     */
    private var isPhoneLoginEnabled: Boolean = false

    /**
     * Stays 0 unless phone login is enabled, in which case getBuildConfig reads it from
     * AccountHelper and it is passed to every isValidPhone call.
     */
    private var maxPhoneLength: Int = 0
    /**
     * Set in onAttach by casting the context and cleared in onDetach; every `loginActivity!!`
     * outside that window throws.
     */
    private var loginActivity: LoginRegistrationTabActivity? = null

    private var activationPresenter: DCSAccountActivationPresenter? = null

    /**
     * Set by onAccountActivation and passed with each later loginWithAccountActivation call;
     * nothing here sets it back to false.
     */
    private var accountActivated = false

    private var loginCallback: ILoginCallback? = null

    private var revealPasswordButton: CheckableImageButton? = null

    private var hostname: String? = null

    /**
     * One watcher instance is shared by the email and password fields, so an edit in either
     * re-evaluates the login button.
     */
    private var textWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            enableDisableSave()
        }
    }

    /**
     * One span instance is attached to both the terms text and the GDPR acknowledgement;
     * onTermsPrivacyClicked picks the target by the id of the widget that was tapped, so the same
     * object opens different pages.
     */
    private var linkClickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onTermsPrivacyClicked(widget)
        }
    }

    /**
     * Filled once in addListeners with email then password; resetErrorLayout() walks it to restore
     * each field's background and clear focus.
     */
    private val inputFields: MutableList<McDEditText> = ArrayList()

    /**
     * Comes from the "verificationCode" argument or the "MCDAccountActivationCode" cache entry,
     * and is cleared when the account is activated or its link has expired.
     */
    private var verificationCode: String? = null

    /**
     * Comes from the "activationCode" argument or the "MCDDeviceActivationCode" cache entry; while
     * non-null it makes performSave use device activation instead of account activation.
     */
    private var activationCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_login, container, false)
    }

    /**
     * The order matters: initViews assigns the lateinit views and the codes that everything after
     * it reads, getBuildConfig needs emailInputLayout, initLocalViews needs socialLoginContainer,
     * and the reveal toggle is looked up only after its end-icon mode is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        addViewTreeObserver(view)
        getBuildConfig()
        initLocalViews()
        addListeners()
        setListeners()
        showHideRevealPasswordIcon()
        // Gives the activity this form's email field; enableDisableSave reads the email text back
        // through this reference.
        loginActivity!!.emailPhoneEditText = mEmailPhone
        revealPasswordButton = McDBaseFragment.findViewByType(passwordInputLayout, CheckableImageButton::class.java)
        AccessibilityUtil.setImportantForAccessibilityNo(revealPasswordButton)
        showToastForResetPassword()
    }


    /**
     * Clears the password and hides the keyboard when the tab stops being visible, so no password
     * is left in the field while another tab shows; nothing happens before mPsw is assigned.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            mPsw?.let {
                it.setText(null)
                AppCoreUtilsExtended.hideKeyboard(activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        AccessibilityUtil.setImportantForAccessibilityYes(view)
    }

    /**
     * This function will return true if the notification type is [AppCoreConstants.NotificationType.REGISTER] else false
     *
     * @return true or false based on notification type
     */
    private val isRegistrationSuccessFull: Boolean
        get() = loginActivity!!.intent.getSerializableExtra("NOTIFICATION_TYPE") as AppCoreConstants.NotificationType? ==
                AppCoreConstants.NotificationType.REGISTER

    /**
     * Recording the login screen as the last interaction lets onResume tell a return to this
     * screen from an arrival from elsewhere, and skip clearing the fields in the first case.
     */
    override fun onPause() {
        super.onPause()
        loginActivity!!.lastUserInteraction = getString(R.string.login_screen)

        if (!(activity as LoginRegistrationTabActivity).isEmailRegistration) {
            AppCoreUtilsExtended.hideKeyboard(loginActivity)
        }
    }

    /**
     * An expired link clears the verification code and replaces this screen with
     * DCSActivationExpireFragment, passing the trimmed email as "email_resend_link"; any other
     * failure only shows an error notification. The error is sent to performance analytics in both
     * cases.
     */
    override fun onActivationLinkExpire(
        isLinkExpire: Boolean,
        errorMsg: String?,
        telemetryData: McDException?
    ) {
        if (isLinkExpire) {
            verificationCode = null
            AccessibilityUtil.setImportantForAccessibilityNo(view)
            AppCoreUtilsExtended.hideKeyboard(activity)
            val bundle = Bundle()
            bundle.putString("email_resend_link", AppCoreUtils.getTrimmedText(mEmailPhone))
            val activationExpireFragment = DCSActivationExpireFragment()
            activationExpireFragment.arguments = bundle
            loginActivity!!.replaceFragment(
                activationExpireFragment, "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        } else {
            loginActivity!!.showErrorNotification(errorMsg, false, true, AlertType.ERROR)
        }
        PerfAnalyticsInteractor.getInstance().trackError(telemetryData, errorMsg)
    }

    override fun onAccountActivation() {
        // Clearing the code here means fetchVerificationCode will next try the cache, while
        // accountActivated tells the presenter the activation step is done.
        verificationCode = null
        accountActivated = true
    }

    override fun onResendEmailSuccess() {
        loginActivity!!.showErrorNotification(getString(R.string.activation_link_alert), false, true, AlertType.INFO)
    }

    override fun onResendMailError(errorMsg: String?, exception: McDException?) {
        loginActivity!!.showErrorNotification(errorMsg, false, true, exception, AlertType.ERROR)
    }

    /**
     * Returns the configured position of the social login block, top or bottom. By default we return top.
     *
     * @return will return top or bottom based on the configuration
     */
    private fun getSocialLoginBlockPosition(): String {
        // Any configured value other than "top" selects the bottom container in initViews, e.g.
        // "bottom" or "middle"; an empty or missing value gives "top".
        val config =
            AppConfigurationManager.getInstance().getStringForKey("user_interface.socialLoginBlock")
        return if (AppCoreUtils.isEmpty(config)) "top" else config!!
    }

    /**
     * Builds the acknowledgement text followed by a clickable Terms or Privacy link
     *
     * @param acknowledgment The acknowledgment text for Terms and Conditions
     * @param termsOrPrivacyStatement The Terms of Service or Privacy statement to be displayed
     * @param textView The McDTextView to be updated
     */
    private fun handleGDPRTnCAcknowledgements(
        acknowledgment: String,
        termsOrPrivacyStatement: String,
        textView: McDTextView
    ) {

        // The text is built as a space, the acknowledgement, a space, then the statement, and the
        // link span covers only the trailing statement. With a 7-character acknowledgement and a
        // 5-character statement the text is 14 characters long and the span runs from 9 to 14.
        val termsAndPrivacyWithTerms = SpannableStringBuilder(" ")
        termsAndPrivacyWithTerms.append(acknowledgment)
        termsAndPrivacyWithTerms.append(" ")
        termsAndPrivacyWithTerms.append(termsOrPrivacyStatement)
        termsAndPrivacyWithTerms.setSpan(
            linkClickSpan,
            termsAndPrivacyWithTerms.length - termsOrPrivacyStatement.length,
            termsAndPrivacyWithTerms.length,
            0
        )
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; the transparent
        // highlight hides the colored press highlight on the link.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(termsAndPrivacyWithTerms, TextView.BufferType.SPANNABLE)
        textView.highlightColor = resources.getColor(android.R.color.transparent)
        handleAccessibilityForTermsAndPrivacy(textView)
    }

    /* Helper function to handle GDPR Acknowledgement setup */
    private fun showGDPRAcknowledgement(
        acknowledgment: String,
        privacyLinkText: String,
        textView: McDTextView
    ) {
        val acknowledgmentTc = acknowledgment
        val spannable = SpannableString(acknowledgmentTc)
        // The link text is found case-insensitively. Any match, including one at index 0, gets
        // the span; no match leaves the text plain.
        val startIndex = acknowledgment.lowercase(Locale.getDefault())
            .indexOf(privacyLinkText.lowercase(Locale.getDefault()))
        // With a 10-character link text found at index 4, the span covers 4 to 14.
        if (startIndex >= 0) {
            val endIndex = startIndex + privacyLinkText.length
            spannable.setSpan(linkClickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        handleAccessibilityForTermsAndPrivacy(textView)
    }

    /* Setup accessibility interaction for Terms and Privacy links */
    private fun handleAccessibilityForTermsAndPrivacy(textView: McDTextView) {
        // With accessibility services on, tapping anywhere on the text view opens the same page as
        // the link, since a single span can be hard to reach with a screen reader.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            textView.isClickable = true
            textView.setOnClickListener { onTermsPrivacyClicked(it) }

        }
    }

    /* Helper function to handle click events for Terms and Privacy views */
    internal fun onTermsPrivacyClicked(view: View) {
        // Only the terms text view and the GDPR acknowledgement view are handled; a tap coming
        // from any other view id does nothing.
        if (view.id == R.id.terms_conditions_text) {
            openTermsNConditions()

        } else if (view.id == R.id.gdpr_acknowledgement) {
            openPrivacyStatement()
        }
    }

    /* Function to handle the opening of Terms and Conditions */
    fun openTermsNConditions() {
        // The guard skips the navigation when the activity is not alive. The web page is added as
        // a fragment through BaseActivity, with this fragment passed in, and it gets slide-in and
        // slide-out animations.
        if (isActivityAlive()) {
            val mcDWebFragment = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getInstance().getUrlForKey("urls.terms_and_conditions"), true, true
            )
            (activity as BaseActivity).addFragment(
                mcDWebFragment, this, "TERMS_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        }
    }

    /* Opens the privacy statement, as openTermsNConditions opens the terms */
    fun openPrivacyStatement() {
        if (isActivityAlive()) {
            // Reads the address with getStringForKey, while the terms page uses getUrlForKey.
            val mcDWebFragment = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"), true, true
            )
            (activity as BaseActivity).addFragment(
                mcDWebFragment, this, "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        }
    }

    override fun onDestroy() {
        // Disposes the activity's observers before the fragment's own teardown, while
        // loginActivity is still set; onDetach clears it later.
        loginActivity!!.disposeObservers()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the password focus listener, and with it the reference to this fragment, before
        // the view is destroyed; the presenter is told about the destroyed view only after the
        // superclass call.
        mPsw!!.onFocusChangeListener = null
        textWatcher = null

        super.onDestroyView()
        activationPresenter?.onDestroyView()
    }

    override fun onDetach() {
        // Releases the presenter and the activity and callback references; onAttach creates a new
        // presenter on the next attach.
        super.onDetach()
        activationPresenter?.detach()
        activationPresenter = null
        loginActivity = null
        loginCallback = null
    }

    /**
     * This function is used to perform the login
     */
    fun performSave() {

        // Runs first so that codes cached by an earlier screen are restored into the fields and
        // the loading indicator starts before the presenter call.
        fetchVerificationCode()
        AnalyticsHelper.getInstance()
            .trackBeacon("Login", null, null, null)
        // A device activation code takes precedence: when both codes are present only the device
        // path runs and the verification code is not sent.
        if (activationCode != null) {
            activationPresenter!!.loginWithDeviceActivation(loginActivity!!.accountAuthenticator,
                AppCoreUtils.getTrimmedText(mEmailPhone),
                mPsw!!.text.toString(),
                activationCode,
                getLoginResponse()
            )
        } else {
            activationPresenter!!.loginWithAccountActivation(loginActivity!!.accountAuthenticator,
                AppCoreUtils.getTrimmedText(mEmailPhone),
                mPsw!!.text.toString(),
                verificationCode,
                accountActivated,
                getLoginResponse(),
                hostname)
        }
    }

    /* Creates the login callback, which moves focus to the notification and stops login monitoring */
    private fun getLoginResponse(): ILoginCallback {
        // A new callback replaces the stored one on every call. Whatever errorCode it receives, it
        // moves accessibility focus to the notification container when there is one and stops the
        // "loginFailed" metrics and trace.
        loginCallback = ILoginCallback { errorCode ->
            loginActivity?.let {
                if (it.notificationContainer != null) {
                    AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(it.notificationContainer, "")
                }
            }
            stopLoginMonitoring()
        }
        return loginCallback!!
    }

    private fun stopLoginMonitoring() {
        PerfAnalyticsInteractor.getInstance().stopMetric("loginFailed", "firstMeaningfulDisplay")
        PerfAnalyticsInteractor.getInstance().stopMetric("loginFailed", "firstMeaningfulInteraction")
        PerfAnalyticsInteractor.getInstance().stopTrace("loginFailed")
    }

    /**
     * Restores the default background on the field's grandparent container and hides its error
     * row; the field must sit at least two levels deep or `parent.parent` fails.
     */
    override fun resetErrorLayout(view: McDEditText, errorView: LinearLayout) {
        (view.parent.parent as ViewGroup).setBackgroundResource(R.drawable.input_bg_login)
        errorView.visibility = View.GONE
    }

    private fun clearInputFields() {

        // Setting the text fires the shared text watcher, so clearing the fields also re-evaluates
        // and usually disables the login button.
        mEmailPhone.setText(null)
        mPsw!!.setText(null)
    }

    private fun disableSocialLoginIcons() {
        socialLoginContainer.alpha = 0.2f
        setSocialLoginIconsEnabled(false)
    }

    private fun enableSocialLoginIcons() {
        socialLoginContainer.alpha = 1f
        setSocialLoginIconsEnabled(true)
    }

    /**
     * Expects the container's children to be exactly the views initLocalViews added, in the same
     * order as getSocialLoginChannels, because child i takes its description from channel i. Each
     * description is the channel label followed by the enabled or disabled button suffix.
     */
    private fun setSocialLoginIconsEnabled(isEnable: Boolean) {
        socialLoginContainer.isEnabled = isEnable
        for (i in 0 until socialLoginContainer.childCount) {
            socialLoginContainer.getChildAt(i).isEnabled = isEnable
            socialLoginContainer.getChildAt(i).isClickable = isEnable
            val loginBtns = AppCoreUtils.getSocialLoginChannels()
            val resId = loginActivity!!.resources.getIdentifier(
                loginBtns[i].getLoginAcsKey(),
                "string",
                ApplicationContext.getAppContext().packageName
            )

            socialLoginContainer.getChildAt(i).contentDescription =
                (getString(resId) + " " + if (isEnable) getString(R.string.acs_button) else getString(R.string.acs_button_disabled))
        }
    }

    /**
     * setPrivacyString
     *
     * @param v TextView for rendering of the privacy policy link
     * @param privacyPolicy privacy policy text to be added
     */
    private fun setPrivacyString(v: McDTextView, privacyPolicy: String) {
        // The underline is added with a paint flag rather than a span, so it covers the whole
        // text; the content description appends the link wording for screen readers.
        v.paintFlags = v.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        v.text = privacyPolicy
        v.contentDescription = v.text.toString() + " " + getString(R.string.accessibility_link_text)
    }

    /* Add input fields to a list for tracking and set up the TextWatcher */
    private fun addListeners() {
        // Both fields are registered so resetErrorLayout() can restore their backgrounds and clear
        // their focus.
        inputFields.add(mEmailPhone)
        inputFields.add(mPsw!!)

        mEmailPhone.addTextChangedListener(textWatcher)
        mPsw!!.addTextChangedListener(textWatcher)
        // Lets the reveal-password toggle take accessibility focus once the password has text.
        mPsw!!.addTextChangedListener(LoginFragmentPasswordWatcher(this))

        // Only the email field validates on blur; the password field's focus listener only tracks
        // analytics.
        setOnFocusChangeListener(mEmailPhone, errorEmailPhoneLayout)

        mPsw!!.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onPasswordFocusChanged(view, hasFocus) }
    }


    /* Validate if email format is correct based on certain rules */
    private fun isEmailValid(): Boolean {
        // Requires both the format check and the length check on the untrimmed text, unlike the
        // phone checks, which use trimmed text.
        return AccountHelper.isEmailValid(mEmailPhone.text.toString()) && AccountHelper.isValidEmailLength(mEmailPhone.text.toString())
    }

    /**
     * Builds the terms and privacy text with clickable links.
     */
    private fun addTermsAndPrivacy(): McDTextView {
        // Builds "by logging in", the terms link, "and", and the privacy link as one spannable
        // text view. Each link's click and color spans are computed from the builder's length just
        // after that link is appended, so the appends and setSpan calls must stay in this order.
        // With a 20-character prefix and a 5-character terms text, the terms spans run from 21 to
        // 26.
        val spanTextTermsPrivacy = McDTextView(requireActivity())
        val privacyPolicyText = getString(R.string.terms_conditions_link)
        val privacyPolicy = getString(R.string.dap_privacy_policy_link)
        val termsPrivacySpan = SpannableStringBuilder(getString(R.string.by_logging_in))
        termsPrivacySpan.append(" ")
        termsPrivacySpan.append(privacyPolicyText)
        termsPrivacySpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openTermsNConditions()
                }
            },
            termsPrivacySpan.length - privacyPolicyText.length,
            termsPrivacySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsPrivacySpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activity!!, R.color.privacy_statement_text_link_color
                )
            ), termsPrivacySpan.length - privacyPolicyText.length, termsPrivacySpan.length, 0
        )
        // The privacy spans use the same tail arithmetic: for a 7-character privacy text appended
        // last, they cover the final 7 characters.
        termsPrivacySpan.append(" ")
        termsPrivacySpan.append(getString(R.string.ca_login_and))
        termsPrivacySpan.append(" ")
        termsPrivacySpan.append(privacyPolicy)
        termsPrivacySpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyStatement()
                }
            },
            termsPrivacySpan.length - privacyPolicy.length,
            termsPrivacySpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsPrivacySpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activity!!, R.color.privacy_statement_text_link_color
                )
            ), termsPrivacySpan.length - privacyPolicy.length, termsPrivacySpan.length, 0
        )
        // Link taps need LinkMovementMethod; the transparent highlight hides the press color.
        spanTextTermsPrivacy.movementMethod = LinkMovementMethod.getInstance()
        spanTextTermsPrivacy.setText(termsPrivacySpan, TextView.BufferType.SPANNABLE)
        spanTextTermsPrivacy.highlightColor = resources.getColor(android.R.color.transparent)
        return spanTextTermsPrivacy
    }

    /* Handle the focus change for the password field */
    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            trackSignInFocus()

        }

    }

    /**
     * Handles clicks on the views of the login form
     *
     * @param view the clicked view
     */
    override fun onClick(view: View) {
        // Every click first clears the email error row and the shared error layout, so a stale
        // error disappears before any new action or validation.
        resetErrorLayout(mEmailPhone, errorEmailPhoneLayout)
        resetErrorLayout()
        if (view.id == R.id.loginLegacyFormLoginButton) {
            loginActivity!!.let {
                // The login-processing flag guards against a second login while one is running. It
                // is set to the current network availability, so with no network it stays false
                // and a second tap is not blocked.
                if (!it.accountAuthenticator!!.isLoginProcessing()) {
                    it.accountAuthenticator!!.setLoginProcessing(AppCoreUtils.isNetworkAvailable())
                    PerfAnalyticsInteractor.getInstance().startTrace("LoginTap-Traditional")
                    performSave()

                }
            }
        } else if (view.id == R.id.loginLegacyPrivacyStatementLink) {
            openPrivacyStatement()
            clearInputFields()
        } else if (view.id == R.id.loginLegacyTermsAndConditionLink) {
            openTermsNConditions()
            clearInputFields()
            mTermsConditionsLink.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        } else if (view.id == R.id.loginLegacyForgotPasswordLink) {
            val forgotPasswordIntent = Intent(loginActivity!!, ForgotPasswordActivity::class.java)
            forgotPasswordIntent.putExtra("email", AppCoreUtils.getTrimmedText(mEmailPhone))
            // Prefills the forgot-password screen with the trimmed email, then clears this form's
            // fields.
            loginActivity!!.launchActivityWithAnimation(forgotPasswordIntent, 9123)
            clearInputFields()
            AnalyticsHelper.getInstance().trackPageName(POST_ACTIVATION_PAGENAME, POST_ACTIVATION_PAGENAME)
            AnalyticsHelper.getInstance().trackBeacon("Forgot Password", "Sign In", "Accounts > Login", "59")
        } else if (view.tag is SocialChannelConfig) {
            val socialLoginBtnTag = view.tag as SocialChannelConfig
            loginActivity!!.registerViaSocialChannel(true, socialLoginBtnTag.getWrapper())
            loginActivity!!.isLogInWithSocial = true
            clearInputFields()
            AnalyticsHelper.getInstance().setPageContext(POST_ACTIVATION_PAGENAME, null)
            AnalyticsHelper.getInstance().putPageData(PARAM_PAGE_TYPE, POST_ACTIVATION_PAGENAME)
            AnalyticsHelper.getInstance().putPageData(PARAM_PAGE_NAME, POST_ACTIVATION_PAGENAME)
            // Only the "facebook" and "google_plus" image keys start a trace and get a name; other
            // channels send the beacon with an empty name.
            var itemName: String = ""
            if (TextUtils.equals(socialLoginBtnTag.getImageKey(), "facebook")) {
                PerfAnalyticsInteractor.getInstance().startTrace("LoginTap-Facebook")
                itemName = "Facebook"
            } else if (TextUtils.equals(socialLoginBtnTag.getImageKey(), "google_plus")) {
                PerfAnalyticsInteractor.getInstance().startTrace("LoginTap-Google")
                itemName = "Google+"
            }

            AnalyticsHelper.getInstance()
                .trackBeacon("Connect with $itemName", "Register", null, null)
        } else if (view.id == R.id.resend_activation_link) {
            requestActivationLink()
        }
        // A separate check rather than an else-if, so it runs after whichever branch above
        // matched; it returns home only when the login was opened from the tutorial.
        if (view.id == R.id.back) {
            if (AccountHelper.isNavigationFromTutorial(loginActivity!!.intent)) {
                loginActivity!!.launchHomeScreenActivity()
                loginActivity!!.finish()
            }
        }
    }

    /**
     * Requests a new activation link for the entered email, or shows an error if the email is invalid.
     */
    private fun requestActivationLink() {
        // Starts the loading indicator before the presenter call; the outcome arrives through
        // onResendEmailSuccess or onResendMailError. An invalid email shows the inline error
        // instead.
        if (isEmailValid()) {
            AppDialogUtilsExtended.startActivityIndicator(loginActivity, R.string.loading)
            activationPresenter!!.resendActivationLink(AppCoreUtils.getTrimmedText(mEmailPhone))
        } else {
            showError(mEmailPhone, errorEmailPhoneLayout, getString(R.string.invalid_email_message_ios), false)
        }
    }

    /* Listen for keyboard layout changes and enable or disable the social login options accordingly */
    private fun addViewTreeObserver(view: View) {
        // The listener runs on every global layout pass of the fragment's view, not only on
        // keyboard changes, so the icons are re-evaluated often.
        view.viewTreeObserver.addOnGlobalLayoutListener { onKeyboardLayoutChanged(view) }
    }

    private fun onKeyboardLayoutChanged(view: View) {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)

        val screenHeight = view.rootView.height
        // The height hidden below the visible frame is taken to be the keyboard; it counts as
        // shown when it is over 15% of the root height. For a 2000-pixel root and a frame bottom
        // of 1200, 800 is over 300, so the icons are disabled.
        val keypadHeight = screenHeight - r.bottom

        if (keypadHeight > screenHeight * 0.15) {
            // Keypad is visible, disable social login icons
            disableSocialLoginIcons()
        } else {
            // Keypad is hidden, enable social login icons
            enableSocialLoginIcons()
        }
    }


    private fun initViews(view: View) {

        // Most views are found through the activity; the password layout, privacy link layout and
        // GDPR texts are found in the fragment's own view.
        errorEmailPhoneLayout = loginActivity!!.findViewById(R.id.error_email_phone)
        mEmailPhone = loginActivity!!.findViewById(R.id.loginLegacyFormEmailEditText)
        emailInputLayout = loginActivity!!.findViewById(R.id.loginLegacyFormEmailTextField)

        val argument = arguments
        // The argument code is also cached so fetchVerificationCode can restore it after the field
        // is cleared or the fragment is recreated.
        if (argument != null && argument.getString("verificationCode") != null) {
            verificationCode = argument.getString("verificationCode")
            DataSourceHelper.getLocalCacheManagerDataSource()
                .putString("MCDAccountActivationCode", verificationCode)
        }

        // The resend link is shown only when a verification code came from the arguments; it is
        // not shown for a code that exists only in the cache.
        if (verificationCode != null) {
            val tvResendActivationLink = loginActivity!!.findViewById<McDTextView>(R.id.resend_activation_link)
            tvResendActivationLink.paintFlags = tvResendActivationLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvResendActivationLink.visibility = View.VISIBLE
            tvResendActivationLink.setOnClickListener(this)
        }

        if (argument != null && argument.getString("activationCode") != null) {
            activationCode = argument.getString("activationCode")
            DataSourceHelper.getLocalCacheManagerDataSource()
                .putString("MCDDeviceActivationCode", activationCode)
        }

        if (argument != null) {
            hostname = argument.getString("HOSTNAME")
        }

        mPsw = loginActivity!!.findViewById(R.id.loginLegacyFormPasswordEditText)
        // Long-click, and with it the paste menu, is allowed only when AppCoreUtils enables
        // password-field paste.
        mPsw!!.isLongClickable = AppCoreUtils.enablePasswordFieldPaste()
        passwordInputLayout = view.findViewById(R.id.loginLegacyFormPasswordTextField)
        passwordInputLayout.typeface = Typeface.createFromAsset(
            ApplicationContext.getAppContext().assets,
            "fonts/" + getString(R.string.mcd_font_speedee_regular)
        )

        mForgotPsw = loginActivity!!.findViewById(R.id.loginLegacyForgotPasswordLink)
        // The market's registration setting picks both the visible link text and its spoken
        // description, and the underline span covers the whole text.
        val forgotLink: SpannableString = if (AccountHelper.isNewRegistrationActivatedInMarket())
            SpannableString(getString(R.string.forgot_or_set_up_new_password))
        else
            SpannableString(getString(R.string.forgot_password))
        forgotLink.setSpan(UnderlineSpan(), 0, forgotLink.length, 0)
        mForgotPsw.text = forgotLink
        mForgotPsw.contentDescription = (if (AccountHelper.isNewRegistrationActivatedInMarket())
            getString(R.string.acs_forgot_or_set_up_new_password)
        else
            getString(R.string.button_lost_password)) + getString(R.string.accessibility_link_text)
        mSave = loginActivity!!.findViewById(R.id.loginLegacyFormLoginButton)


        /*
        * Below is the code to place the social login block on top or bottom
        */

        socialLoginContainer =
            if (getSocialLoginBlockPosition().equals("top"))
                loginActivity!!.findViewById<LinearLayout>(R.id.container_social_login_top)
            else
                loginActivity!!.findViewById<LinearLayout>(R.id.container_social_login_bottom)

        socialLoginContainer.visibility = View.VISIBLE

        mAnd = loginActivity!!.findViewById(R.id.and)
        mAnd.text = getString(R.string.and)

        mTermsConditionsLink = loginActivity!!.findViewById(R.id.loginLegacyTermsAndConditionLink)
        mTermsConditionsLink.paintFlags =
            mTermsConditionsLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        mPrivacyPolicyLink = loginActivity!!.findViewById(R.id.loginLegacyPrivacyStatementLink)
        setPrivacyString(
            mPrivacyPolicyLink, getString(R.string.registration_privacy_policy)
        )

        loginActivity!!.findViewById<View>(R.id.lnr_terms_condition_privacy)
            .contentDescription = getString(R.string.by_logging_in) + " " + getString(R.string.terms_conditions_link) +
                " " + getString(R.string.and) + " " + getString(R.string.privacy_policy_link)

        // When registration shows in the sign-up tab, the separate terms and privacy links are
        // hidden and one combined spannable text built by addTermsAndPrivacy is added instead;
        // otherwise the separate links stay and setListeners wires them.
        if (AppCoreUtils.isShowRegisterScreenInSignUpTab()) {
            mTermsConditionsLink.visibility = View.GONE
            mPrivacyPolicyLink.visibility = View.GONE
            loginActivity!!.findViewById<McDTextView>(R.id.loginLegacyTermAndConditionLabel).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.privacy_link_layout).visibility = View.GONE
            loginActivity!!.findViewById<LinearLayout>(R.id.lnr_terms_condition_privacy).addView(addTermsAndPrivacy())
        } else {
            loginActivity!!.findViewById<View>(R.id.lnr_terms_condition_privacy).contentDescription =
                getString(R.string.by_logging_in) + " " + getString(R.string.terms_conditions_link) + " " +
                        getString(R.string.and) + " " + getString(R.string.privacy_policy_link)
        }

        // A magic-link token triggers a login right away during view setup, using the host name
        // read above and a fresh login callback.
        if (argument != null && argument.getString("magicLinkJWT") != null) {
            val magicLinkJwt = argument.getString("magicLinkJWT")
            loginActivity!!.accountAuthenticator!!
                .magicLinkLogin(getLoginResponse(), hostname, true, magicLinkJwt, null)
        }

        // Email registration enhancements for DE
        if (AppCoreUtils.isNewEmailRegistrationForDeEnabled()) {
            // Shows the agreement text with its terms link and the GDPR acknowledgement with its
            // privacy link, and hides the older terms label and privacy row.
            val tvTermsConditions = view.findViewById<McDTextView>(R.id.terms_conditions_text)
            tvTermsConditions.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            tvTermsConditions.visibility = View.VISIBLE
            handleGDPRTnCAcknowledgements(
                getString(R.string.i_agree),
                getString(R.string.terms_and_conditions),
                tvTermsConditions
            )

            val tvGDPRAcknowledgement = view.findViewById<McDTextView>(R.id.gdpr_acknowledgement)
            tvGDPRAcknowledgement.visibility = View.VISIBLE
            showGDPRAcknowledgement(
                getString(R.string.gdpr_terms_conditions_subtitle),
                getString(R.string.gdpr_privacy_settings_link_text),
                tvGDPRAcknowledgement
            )

            view.findViewById<McDTextView>(R.id.loginLegacyTermAndConditionLabel).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.privacy_link_layout).visibility = View.GONE

        }
    }

    /**
     * This function will set up the click listeners.
     */
    private fun setListeners() {

        // The button starts non-clickable with a disabled description; enableDisableSave updates
        // it as the fields change.
        mSave.setOnClickListener(this)
        mSave.isClickable = false
        mSave.contentDescription = mSave.text.toString() + " " + getString(R.string.acs_button_disabled)

        mForgotPsw.setOnClickListener(this)

        if (!AppCoreUtils.isShowRegisterScreenInSignUpTab()) {
            mTermsConditionsLink.setOnClickListener(this)
            mPrivacyPolicyLink.setOnClickListener(this)
            mTermsConditionsLink.contentDescription =
                mTermsConditionsLink.text.toString() + " " + getString(R.string.accessibility_link_text)
            mPrivacyPolicyLink.contentDescription =
                mPrivacyPolicyLink.text.toString() + " " + getString(R.string.accessibility_link_text)
        }

        // Enter on the password field attempts a login; see handleEnterKey.
        mPsw!!.setOnKeyListener { v, keyCode, event -> handleEnterKey(v, keyCode, event) }
    }

    /**
     * This function will check whether password or email is empty or not. If not empty makes the save button active.
     */
    private fun enableDisableSave() {
        // Skips the update while the activity is not in the foreground.
        if (!loginActivity!!.isActivityForeground()) {
            return
        }

        // Email is read through the activity's reference, which onViewCreated points at
        // mEmailPhone.
        val isAllFieldsValid = !AppCoreUtils.isEmpty(loginActivity!!.emailPhoneEditText!!.text)
                && !(AppCoreUtils.isEmpty(mPsw!!.text))

            if (isAllFieldsValid && AccountHelper.isEmailValid(mEmailPhone.text.toString())) {
                mSave.contentDescription = mSave.text.toString() + " " + getString(R.string.acs_button)
                AppCoreUtils.updateButton(mSave, true, R.color.mcd_yellow_color, R.color.mcd_enabled_button_text_color)
            } else if ( isPhoneLoginEnabled
                && isAllFieldsValid
                && AppCoreUtils.isValidPhone(AppCoreUtils.getTrimmedText(mEmailPhone), maxPhoneLength)) {

                mSave.contentDescription = mSave.text.toString() + " " + getString(R.string.acs_button)
                AppCoreUtils.updateButton(mSave, true, R.color.mcd_yellow, R.color.mcd_enabled_button_text_color)
            } else {
                mSave.contentDescription =
                    mSave.text.toString() + " " + getString(R.string.acs_button_disabled)
                AppCoreUtils.updateButton(
                    mSave,
                    false,
                    R.color.mcd_yellow_color_disabled,
                    R.color.mcd_enabled_button_text_color
                )
            }

    }


    /**
     * Resets the error layout and performs the login.
     */
    private fun resetErrorLogin() {
        // Used by the Enter key; unlike a button click, it does not check or set the
        // login-processing flag.
        resetErrorLayout()
        performSave()
    }

    /**
     * This function is used to reset the error layout and the input field backgrounds.
     */
    private fun resetErrorLayout() {
        loginActivity!!.findViewById<View>(R.id.error_layout).visibility = View.GONE
        // The shared error view is detached from its current parent so it can be added somewhere
        // else later; if it has no parent, nothing is removed.
        val parent = errorLayout.parent as ViewGroup?
        if (parent != null) {
            parent.removeView(errorLayout)
        }

        // Reset all the views to initial state
        for (editText in inputFields) {
            (editText.parent.parent as ViewGroup).setBackgroundResource(R.drawable.input_bg_login)
            editText.clearFocus()
        }
    }

    /**
     * Adds the social login views.
     */
    private fun initLocalViews() {
        // Each channel gets its own inflated view. The icon and label are resolved by resource
        // name, so a channel's image key and login key must match a drawable and a string in the
        // app package. The view is tagged with its channel config so onClick can recognize it.
        val socialLoginButtons = AppCoreUtils.getSocialLoginChannels()
        for (socialLoginBtn in socialLoginButtons) {
            val socialLoginView: View =
                LayoutInflater.from(loginActivity!!).inflate(R.layout.view_social_login, socialLoginContainer, false)
            val loginButtonIcon = socialLoginView.findViewById<ImageView>(R.id.img_social_login)
            val loginButtonText = socialLoginView.findViewById<McDTextView>(R.id.loginLegacySocialLoginButton)
            val imageKeyResId = loginActivity!!.resources.getIdentifier(
                socialLoginBtn.getImageKey(),
                "drawable",
                ApplicationContext.getAppContext().packageName
            )
            val loginAcsKey = loginActivity!!.resources.getIdentifier(
                socialLoginBtn.getLoginAcsKey(),
                "string",
                ApplicationContext.getAppContext().packageName
            )
            loginButtonIcon.setImageResource(imageKeyResId)
            // The right arrow is added unless the configuration key asks for it to be removed.
            if (!AppConfigurationManager.getInstance().getBooleanForKey("user_interface.removeRegistrationPageArrow")) {
                loginButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_black, 0)
            }
            loginButtonText.setText(loginAcsKey)
            socialLoginContainer.addView(socialLoginView)
            socialLoginView.tag = socialLoginBtn
            socialLoginView.isClickable = true
            socialLoginView.setOnClickListener(this)
            socialLoginView.contentDescription = "${getString(loginAcsKey)} ${getString(R.string.acs_button)}"

        }
    }

    /* Tracks the sign-in page when a login field gains focus */
    private fun trackSignInFocus() {
        AnalyticsHelper.getInstance().setContentData("Sign-In", null, null, null)
        AnalyticsHelper.getInstance().setPageContext(POST_ACTIVATION_PAGENAME, null)
        AnalyticsHelper.getInstance().putPageData(PARAM_PAGE_TYPE, POST_ACTIVATION_PAGENAME)
        AnalyticsHelper.getInstance().putPageData(PARAM_PAGE_NAME, POST_ACTIVATION_PAGENAME)

        // Focusing a login field clears both social flags on the activity, so a social login or
        // sign-up started earlier is no longer marked.
        loginActivity?.let {
            if (it.isLogInWithSocial || it.isSignUpWithSocial) {
                it.isSignUpWithSocial = false
                it.isLogInWithSocial = false
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not LoginRegistrationTabActivity, so this fragment can
        // only be hosted there; a new presenter is created on each attach.
        loginActivity = context as LoginRegistrationTabActivity
        activationPresenter = DCSAccountActivationPresenterImpl(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity).setPopOverProperty(R.drawable.close_black, false)
        // An already logged-in user, or a close or back action recorded on the activity, finishes
        // the activity and skips the rest of resume.
        if (AccountHelper.isUserLoggedIn() && activity != null) {
            activity?.finish()
            return
        }

        if (loginActivity!!.isCloseButtonClicked || LoginRegistrationTabActivity.isBackPressed) {
            if (activity != null) {
                activity?.finish()
                return
            }
        }

        // Without activation codes, the fields are cleared unless registration just succeeded or
        // the last interaction was this login screen, which onPause records. With a code, the
        // email is prefilled from the cached profile's first address, or else from the logged-in
        // user name, and the password is emptied.
        if (verificationCode == null && activationCode == null) {
            if (!isRegistrationSuccessFull && !loginActivity!!.lastUserInteraction.equals(getString(R.string.login_screen))) {
                clearInputFields()
            }
        } else {
            val customerProfile = AccountDataSourceConnector.getInstance().cachedCustomerProfile
            if (customerProfile != null && !ListUtils.isEmpty(customerProfile.email)) {
                mEmailPhone.setText(customerProfile.email[0].emailAddress)
                mPsw!!.setText("")
            } else {
                val userName = DataSourceHelper.getAccountProfileInteractor().loggedInUserName
                if (AppCoreUtils.isNotEmpty(userName)) {
                    mEmailPhone.setText(userName)
                    mPsw!!.setText("")
                }
            }
        }
        resetErrorLayout(mEmailPhone, errorEmailPhoneLayout)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled((activity as BaseActivity).toolBarBackBtn, null)
    }

    private fun handleEnterKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events are handled. Enter is always consumed and closes the keyboard, but
        // logs in only when the email, or a phone number with phone login on, is valid and the
        // password is not empty. Other keys return false so the field processes them normally.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (((isPhoneLoginEnabled && AppCoreUtils.isValidPhone(AppCoreUtils.getTrimmedText(mEmailPhone), maxPhoneLength)) || isEmailValid()) && !AppCoreUtils.isEmpty(
                            mPsw!!.text
                        )
                    ) {
                        resetErrorLogin()
                    }
                    AppCoreUtilsExtended.hideKeyboard(loginActivity)
                    return true
                }

                else -> {}
            }
        }
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again it sets the "close" icon, while onResume sets "close_black".
        if (!hidden) {
            (activity as BaseActivity).setPopOverProperty(R.drawable.close, false)
        }
    }

    /* Restores cached activation codes and shows the loader when one of them is present */
    private fun fetchVerificationCode() {
        AppCoreUtilsExtended.hideKeyboard(activity)
        // Only fills a code that is still null; a code set from the arguments is kept. The loader
        // starts if either code ends up present.
        if (verificationCode == null) verificationCode =
            DataSourceHelper.getLocalCacheManagerDataSource()
                .getString("MCDAccountActivationCode", null)
        if (activationCode == null) activationCode = DataSourceHelper.getLocalCacheManagerDataSource()
            .getString("MCDDeviceActivationCode", null)
        if (verificationCode != null || activationCode != null) {
            AppDialogUtilsExtended.startActivityIndicator(loginActivity, R.string.loading)
        }
    }

    /**
     * Shows a notification for password reset if a flag is set.
     *
     * This method checks the success of a password reset attempt using [AppCoreConstants.isResetPasswordSuccess].
     * If true, it retrieves the success message from the intent extras
     * and displays the message as a success notification.
     */
    private fun showToastForResetPassword() {

        // The flag is reset even when the intent has no extras, so the message is shown at most
        // once; a missing message falls back to an empty string.
        if (AppCoreConstants.isResetPasswordSuccess()) {
            val bundle = loginActivity!!.intent.extras
            if (bundle != null) {
                val msg =
                    bundle.getString("RESET_PASSWORD_SUCCESS_MESSAGE", "")
                (activity as BaseActivity).showErrorNotification(String.format(msg), false, false, AlertType.SUCCESS)
            }
            AppCoreConstants.setResetPasswordSuccess(false)
        }
    }

    override fun resetActivationCode() {
        activationCode = null
    }

    override fun onLoginError(errorMsg: String?, telemetryData: McDException?, isLinkExpired: Boolean) {

        // An expired link drops the device activation code and also sends error analytics, which
        // dereferences telemetryData and so requires it to be non-null on this path.
        if (isLinkExpired) {
            resetActivationCode()
            loginActivity!!.showErrorNotification(errorMsg, false, false, telemetryData, AlertType.ERROR)
            AnalyticsHelper.getErrorAnalytics().trackErrorDetails(
                telemetryData!!.errorCode.toString(), errorMsg, "Front-End")
        } else {
            loginActivity!!.showErrorNotification(errorMsg, false, true, telemetryData, AlertType.ERROR)
        }
    }

    /**
     * This function override the super function and set the parameter based on the entry from Config file
     */
    private fun getBuildConfig() {
        // With phone login off, the hint keeps its layout default and maxPhoneLength stays 0.
        isPhoneLoginEnabled = BuildAppConfig.isPhoneLoginEnabled()
        if (isPhoneLoginEnabled) {
            emailInputLayout.hint = getString(R.string.hint_email_phone_as_username)
            maxPhoneLength = AccountHelper.getMaxPhoneLength()
        }
    }

    /* Validates the entered phone number or email and shows the matching error */
    private fun showErrorIfMobileLoginEnabled() {
        // An input made only of digits is checked as a phone number, anything else as an email:
        // "0123456" gets the mobile check, while "a1@b" gets the email check.
        if (TextUtils.isDigitsOnly(AppCoreUtils.getTrimmedText(mEmailPhone))) {
            if (!AppCoreUtils.isValidPhone(AppCoreUtils.getTrimmedText(mEmailPhone), maxPhoneLength)) {
                showError(
                    mEmailPhone, errorEmailPhoneLayout, getString(R.string.error_valid_mobile), false
                )
            }

        } else if (!isEmailValid()) {
            showError(
                mEmailPhone,
                errorEmailPhoneLayout,
                getString(R.string.invalid_email_message_ios),
                false
            )
        }
    }

    private fun showHideRevealPasswordIcon() {
        // Uses the built-in password toggle with a custom eye drawable; onViewCreated looks up the
        // toggle's CheckableImageButton after this call.
        passwordInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        passwordInputLayout.setEndIconDrawable(R.drawable.reveal_password_selector_eye)
    }

    private fun setOnFocusChangeListener(
        view: McDEditText, errorView: LinearLayout
    ) {
        view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onInputFocusChanged(
                view, errorView, v, hasFocus
            )
        }
    }

    /* Validates the field when it loses focus and tracks the page when it gains focus */
    private fun onInputFocusChanged(
        view: McDEditText, errorView: LinearLayout?, v: View, hasFocus: Boolean
    ) {
        // On losing focus with text in the field, the old error is cleared, the field is validated
        // as phone or email, and the login button is re-evaluated. An empty field shows no error.
        // Gaining focus only tracks analytics.
        if (!hasFocus && !TextUtils.isEmpty(view.text.toString())) {
            if (errorView != null) {
                resetErrorLayout(view, errorView)
            }
            if (isPhoneLoginEnabled) {
                showErrorIfMobileLoginEnabled()
            } else if (!isEmailValid()) {
                showError(
                    mEmailPhone,
                    errorEmailPhoneLayout,
                    getString(R.string.invalid_email_message_ios),
                    false
                )
            }
            enableDisableSave()
        } else if (hasFocus) {
            trackSignInFocus()
        }
    }

    companion object {
        /**
         * Exposed only through getLogTag for the password watcher.
         */
        private val TAG: String = LoginFragment::class.java.simpleName
        private const val POST_ACTIVATION_PAGENAME = "Register > Sign-In Post-Activation"
        private const val PARAM_PAGE_TYPE = "page.pageType"
        private const val PARAM_PAGE_NAME = "page.pageName"

        // What the password watcher reads of the fragment.
        fun getLogTag(): String = TAG

        /**
         * Lets the watcher re-run the login button check that normally runs from the shared text
         * watcher.
         */
        fun onInputChanged(fragment: LoginFragment) = fragment.enableDisableSave()

        /**
         * Throws if called before initViews has assigned the password field.
         */
        fun getPasswordField(fragment: LoginFragment): McDEditText = fragment.mPsw!!

        /**
         * Null until onViewCreated has looked up the toggle, and null if no CheckableImageButton
         * is found in the password layout.
         */
        fun getPasswordToggleView(fragment: LoginFragment): View? = fragment.revealPasswordButton
    }
}

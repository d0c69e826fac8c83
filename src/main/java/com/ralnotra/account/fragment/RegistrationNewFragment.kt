package com.ralnotra.account.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.json.JSONArray

/**
 * The parent fragment must implement LoginRegistrationListener, or onAttach throws; this class is
 * its own click, check-change, GDPR, notification-dismiss and span-click listener.
 */
@Instrumented
class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView, CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss, TermsAndConditionsHelper.OnSpanClickListener {

    lateinit var scrollView: ScrollView
    lateinit var phoneLayout: LinearLayout

    lateinit var communicationPreferencesLayout: LinearLayout
    private lateinit var mCommunicationPreferences: McDTextView
    private lateinit var mPrefAndTerms: McDTextView
    private lateinit var mTermsConditionsLink: McDTextView
    private lateinit var mPrivacyPolicyLink: McDTextView
    private lateinit var mTermsConditionsText: McDTextView
    private lateinit var mZipCode: McDEditText
    lateinit var zipCodeLayout: LinearLayout
    var registrationListener: LoginRegistrationListener? = null

    var agreeInitialState = true
    lateinit var emailOptInCheckBox: CheckBox
    lateinit var agreeCheckBox: CheckBox
    private lateinit var mAllFields: McDEditText
    lateinit var alertContainer: RelativeLayout
    lateinit var loginActivity: LoginRegistrationActivity

    // Returns the position of the last entry whose "id" matches, or 0 when none does.
    private fun findIndex(array: JSONArray, value: Int): Int {
        var index = 0
        for (i in 0 until array.length()) {
            if (value == array.getJSONObject(i).getInt("id")) {
                index = i
            }
        }
        return index
    }

    private fun isSameField(text: McDEditText, field: McDEditText): Boolean {
        // Passing mAllFields as text matches every field, so one call can act on all fields at
        // once.
        return text === field || text === mAllFields
    }

    private fun setOptIn() {
        mPrefAndTerms.visibility = View.VISIBLE
        emailOptInCheckBox.visibility = View.VISIBLE
        mCommunicationPreferences.visibility = View.GONE
        communicationPreferencesLayout.visibility = View.GONE
        mTermsConditionsText.visibility = View.GONE
    }

    private fun setupCheckbox() {
        phoneLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val termsConditionsLink: CharSequence = mPrivacyPolicyLink.text

        // Built once from the checked state at setup time, then spoken as state, checkbox
        // description, terms text, "&", the privacy policy text (held in termsConditionsLink),
        // "CheckBox" and the toggle hint.
        val agreeWithTermsCS = (if (agreeCheckBox.isChecked) mContext.getString(R.string.acs_checked) else mContext.getString(R.string.acs_not_checked)) +
                agreeCheckBox.contentDescription + " " + mTermsConditionsLink.text + " " +
                "&" + " " + termsConditionsLink + " " +
                CheckBox::class.java.simpleName + " " + mContext.getString(R.string.acs_toggle_msg)

        // The whole row is marked important for accessibility and carries this text, so a screen
        // reader announces it as one item.
        phoneLayout.contentDescription = agreeWithTermsCS
        agreeCheckBox.setOnCheckedChangeListener { checkbox: CompoundButton, checked: Boolean ->
            onAgreeCheckedChanged(checkbox, checked)
        }
    }

    private fun showLoyaltyError() {
        val bundle: Bundle? = this.arguments
        // The error sheet appears only when the fragment arguments carry this key.
        if (bundle != null && bundle.containsKey("ACCOUNT_LOYALTY_OPT_IN_ERROR")) {
            val certonaErrorMessage = bundle.getString("ACCOUNT_LOYALTY_OPT_IN_ERROR")
            loginActivity.showBottomsheetErrorNotifiation(certonaErrorMessage, getCurrentActivity(), alertContainer, this, AlertType.WARNING)
        }
    }

    private fun revalidateOptIn() {
        // Validates against agreeInitialState, not the checkbox's current state.
        validateOptIn(agreeInitialState)
    }

    private fun submitRegistration(info: RegistrationInfo) {
        // prepareRegistration must fill info before registerUser sends it.
        prepareRegistration(info)
        registerUser(info)
    }

    private fun focusViewDelayed(view: View) {
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
        // as the main thread; focus moves after 500 ms.
        Handler().postDelayed({ requestFocusOnView(view) }, 500L)
    }

    private fun focusAndAnnounce(view: McDTextView) {
        AccessibilityUtil.sendFocusChangeEvent(view)
        updateAccessibilityState()
    }

    private fun enableAccessibilityClick(view: McDTextView) {
        // The listener is attached only if accessibility is on when this runs; turning it on later
        // adds nothing.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            view.isClickable = true
            view.setOnClickListener { clicked -> onAccessibleTextClicked(clicked) }
        }
    }

    private fun scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun launchFallbackRegistration() {
        // Both fallback flags are set before the tab activity starts, and this activity finishes
        // only after that launch.
        AccountHelper.setRegistrationRedesignFallBackError(true)
        AccountHelper.setIsFallBackEnabled(true)
        DataSourceHelper.getAccountProfileInteractor()
                .launchActivity(getCurrentActivity(), Intent(), -1, LoginRegistrationTabActivity::class.java,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        loginActivity.finish()
    }

    private fun showFieldError(text: McDEditText, layout: LinearLayout, message: String) {
        setFieldError(text, layout, message, true)
    }

    private fun trackRegistrationEvent(action: String, label: String) {
        AnalyticsHelper.getInstance().trackView("Email Registration", null, null, null)
        AnalyticsHelper.getInstance()
                .setData("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Registration Form")
        AnalyticsHelper.getInstance().setData("page.pageType", "Register > Form")
        AnalyticsHelper.getInstance().trackEvent(action, "Sign Up", "Accounts > Registration", label)
    }

    // 6 is EditorInfo.IME_ACTION_DONE
    private fun onZipCodeEditorAction(actionId: Int): Boolean {
        if (actionId == 6) {
            applyFieldStyle(mZipCode, zipCodeLayout)
            applyTextFilter(mZipCode)
            validateOptIn(agreeInitialState)
        }
        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs.
        return false
    }

    private fun announceBack() {
        registrationListener!!.announce(getString(R.string.acs_back))
        val mExecutor = Executors.newSingleThreadScheduledExecutor()
        // startListening runs on the executor's background thread one second after the
        // announcement, not on the main thread.
        val mTask = Runnable { this@RegistrationNewFragment.startListening() }
        mExecutor.schedule(mTask, 1, TimeUnit.SECONDS)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent yields null here instead of an exception.
            registrationListener = parentFragment as LoginRegistrationListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement BottomSheetListener")
        }

    }
}

/*
 * Collects the registration details a social sign-in did not supply and returns them to the
 * calling activity. updateViews reads FIRST_NAME, LAST_NAME and email from the activity's intent,
 * shows an input only for each missing or empty one, and adds that input to requiredFields. Each
 * keystroke and each terms-box change goes through doEnablingCheck, which enables the register
 * button only when the terms box is checked and every listed field has trimmed text. Pressing
 * register runs register, which checks the email, packs the names and opt-in choices into a result
 * intent with RESULT_OK, and finishes the activity. Depending on loyalty and configuration flags,
 * the terms and privacy links appear as plain links, clickable spans or the loyalty opt-in view,
 * and each one opens a web fragment over this screen.
 */
package com.ralnotra.account.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.ralnotra.account.R
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.account.ui.McDToggleLoyaltyOptInView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import java.util.Locale
import org.json.JSONArray
import java.util.ArrayList

/**
 * This class is responsible for showing Extra email fields to complete the Registration
 */

open class SocialRegExtraDetailsFragment : AbstractGDPRFragment(), TermsAndConditionsHelper.OnSpanClickListener {

    /**
     * The order matters: initViews must bind every view before initListeners and updateViews use
     * them. updateViews runs before the acknowledgement step, so when both the loyalty branch and
     * the DE flag apply, the acknowledgement text written last is what the terms label shows.
     */
    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        (activity as BaseActivity).hideCloseButton()
        initListeners()
        updateViews()
        if(AppCoreUtils.isNewEmailRegistrationForDeEnabled())
            // Builds the label as a space, i_agree, a space and terms_and_conditions, with only
            // the last part clickable.
            handleGDPRTnCAcknowledgements(getString(R.string.i_agree),getString(R.string.terms_and_conditions),mTermsConditionsCheckkboxText)
    }

    /**
     * Setting the flag makes the terms box's next checked change skip analytics (see
     * setOnCheckedChangeListener), then the terms page opens.
     */
    override fun onFirstSpanClicked() {
        spanAcceptedFlag = true
        openTermsNConditions()
    }

    /**
     * Sets the same flag as the first span; the privacy page opens only while the fragment is
     * attached to its activity.
     */
    override fun onSecondSpanClicked() {
        spanAcceptedFlag = true
        if (isAdded) {
            launchPrivacyPolicyWebFragment()
        }
    }

    override fun onThirdSpanClicked(string: String) {
        McDLog.info("RegistrationExtra")
    }

    override fun onFourthSpanClicked(string: String) {
        McDLog.info("RegistrationExtra")
    }

    override fun onDeliveryProgramTermsSpanClicked() {
        McDLog.debug("RegistrationExtra", "Un-used Method")
    }

    override fun onMobileOrderAndPayTermsSpanClicked() {
        McDLog.debug("RegistrationExtra", "Un-used Method")
    }

    /**
     * Handed to the loyalty opt-in view. It tracks the page view and a "Privacy Statement" event
     * under "Register", then calls openPrivacyPolicy with no location, so no second event is sent.
     */
    private val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if(isAdded) {
                AnalyticsHelper.getInstance().trackView("Social Registration > "+AnalyticsHelper.getInstance().getEmailKey(), null, null, null)
                AnalyticsHelper.getInstance().trackEvent("Privacy Statement", "Register", null, null)
                openPrivacyPolicy()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // activity!! means the link can only be drawn while the fragment is attached.
            ds.color = ContextCompat.getColor(activity!!, R.color.mcd_color_text_blue)
            ds.isUnderlineText = true
        }
    }
    /**
     * Shared by the loyalty opt-in view, the acknowledgement label and the loyalty terms label.
     * Unlike privacySpan it tracks nothing and relies on the isAdded check inside
     * openTermsNConditions.
     */
    private val termsSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            openTermsNConditions()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(activity!!, R.color.privacy_statement_text_link_color)
            ds.isUnderlineText = true
        }
    }

    private lateinit var mCompleteRegistration: McDTextView
    lateinit var firstNameLayout: McDTextInputLayout
    lateinit var lastNameLayout: McDTextInputLayout
    lateinit var emailLayout: McDTextInputLayout
    private lateinit var mFirstName: McDEditText
    private lateinit var mLastName: McDEditText
    private lateinit var mEmail: McDEditText
    lateinit var subscribeCheckBox: CheckBox
    lateinit var termsCheckBox: CheckBox
    private lateinit var mTermsConditionsCheckkboxText: McDTextView
    lateinit var termsConditionsLayout: LinearLayout
    lateinit var loyaltyOptInView: McDToggleLoyaltyOptInView
    private lateinit var mAllFields: McDTextView
    private lateinit var mTermsConditionsLink: McDTextView

    private lateinit var mRegister: McDTextView
    private lateinit var mAnd: McDTextView
    private lateinit var mPrivacyPolicyLink: McDTextView

    lateinit var gdprPresenter: GDPRPresenter
    /**
     * Filled by updateViews with only the inputs that are shown. doEnablingCheck treats an empty
     * list as all fields filled.
     */
    private var requiredFields: MutableList<McDEditText> = ArrayList()


    /**
     * Runs each time the screen becomes visible again, for example after a web page on top is
     * popped.
     */
    override fun onStart() {
        super.onStart()
        (activity as BaseActivity).showToolBarBackBtn()
    }

    /**
     * One instance is attached to every shown input. Each change re-evaluates the button and sends
     * a "Form Interaction" event, so tracking happens once per keystroke.
     */
    private val formTextChangedListener: AccountHelperExtended.OnTextChangedListener =
        object : AccountHelperExtended.OnTextChangedListener("RegistrationExtra") {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
                doEnablingCheck()
                AnalyticsHelper.getInstance().trackEvent("Form Interaction",null,null,null)
            }
        }

    /**
     * Loads the URL from the configuration key and replaces this fragment with the tag
     * "TERMS_FRAGMENT" and enter, exit and pop animations; returning from it fires
     * backStackChangedListener.
     */
    fun openTermsNConditions() {
        if (isAdded) {
            val termsFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getValueForKey("urls.terms_and_conditions"), true, true)
            (activity as BaseActivity).replaceFragment(termsFragment, "TERMS_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
        }
    }

    /**
     * Example: terms box checked, requiredFields holding first name and email, first name "  "
     * trims to empty, so the loop stops and the button is disabled. With the box checked and no
     * required fields, the button is enabled.
     */
    private fun doEnablingCheck() {
        if (!termsCheckBox.isChecked) {
            disableRegister()
            return
        }
        var allFieldsFilled = true
        for (field in requiredFields) {
            if (AppCoreUtils.getTrimmedText(field).length > 0) {
                continue
            } else {
                allFieldsFilled = false
                break
            }
        }
        if (allFieldsFilled) {
            enableRegister()
        } else {
            disableRegister()
        }
    }

    /**
     * The presenter is created before inflation because initViews, called from onViewCreated,
     * reads the lateinit gdprPresenter. The back stack listener added here is removed in
     * onDestroyView, so each view lifetime adds and removes exactly one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        gdprPresenter = GDPRPresenterImpl(this)
        setToolbarViewOnBackStack()
        return inflater.inflate(R.layout.fragment_social_reg_extra_details, container, false)
    }

    /**
     * Fires on every back stack change of the activity's manager, such as when a terms or privacy
     * page is popped, and restores the back button while hiding the toolbar separator.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        (activity as BaseActivity).showToolBarBackBtn()
        (activity as BaseActivity).showToolbarSeperator(false)
    }

    private fun setToolbarViewOnBackStack() {
        activity!!.supportFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
    }

    /**
     * Open so a subclass can bind its own layout ids; it must assign every lateinit view that
     * later methods read.
     */
    protected open fun initViews(view: View) {
        mCompleteRegistration = view.findViewById(R.id.registrationLegacyFormHeaderLabel)
        mFirstName = view.findViewById(R.id.registrationLegacyFirstNameTextField)
        mLastName = view.findViewById(R.id.registrationLegacyLastNameTextField)
        mEmail = view.findViewById(R.id.registrationLegacyEmailTextField)
        firstNameLayout = view.findViewById(R.id.registrationLegacyFirstNameView)
        lastNameLayout = view.findViewById(R.id.registrationLegacyLastNameView)
        emailLayout = view.findViewById(R.id.registrationLegacyEmailView)
        subscribeCheckBox = view.findViewById(R.id.registrationLegacySubscribeCheckBox)
        loyaltyOptInView = view.findViewById(R.id.registrationLegacyLoyaltyGdprOptInView)
        termsConditionsLayout = view.findViewById(R.id.terms_conditions_layout)
        termsCheckBox = view.findViewById(R.id.registrationLegacyTermsAndPrivacyCheckBox)
        mAllFields = view.findViewById(R.id.registrationLegacyAllFieldsRequiredErrorLabel)
        mTermsConditionsLink = view.findViewById(R.id.registrationLegacyTermsConditionLink)
        mGDPRAcknowledgement = view.findViewById(R.id.registrationLegacyGdprAcknowledgementLabel)
        mTermsConditionsCheckkboxText = view.findViewById(R.id.registrationLegacyTermsAndPrivacyLabel)
        mRegister = view.findViewById(R.id.registrationLegacyFinishRegistrationButton)
        mAnd = view.findViewById(R.id.and)
        mPrivacyPolicyLink = view.findViewById(R.id.registrationLegacyPrivacyStatementLink)

        // Unchecks the subscribe box only when the configuration flag is true; otherwise the
        // layout's default state stays.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.uncheckEmailSubscribe")) subscribeCheckBox.isChecked = false

            // The DE registration flag relabels both links and pads the inherited
            // mGDPRAcknowledgement label.
            if (AppCoreUtils.isNewEmailRegistrationForDeEnabled()) {
                val padding10dp = resources.getDimensionPixelOffset(R.dimen.common_layout_dimen_10)
                val padding10 = resources.getDimensionPixelOffset(R.dimen.mcd_default_margin)
                val padding60dp = resources.getDimensionPixelOffset(R.dimen.dim_60)

                mTermsConditionsLink.setText(R.string.terms_and_conditions)
                mPrivacyPolicyLink.setText(R.string.loyalty_data_protection_information)
                mGDPRAcknowledgement.setPadding(padding10dp,
                    padding10,
                    padding10dp,
                    padding60dp
                )
            }

        // Uses the same condition as updateViews, so the loyalty view and the hidden plain links
        // stay consistent.
        if (gdprPresenter.isLoyaltyEnabled() && !gdprPresenter.isLoyaltyOptInDisabled())
            showLoyaltyGdprFields()
        else
            hideLoyaltyGdprFields()

        // Runs after show or hide because those set the register label, which is read into its
        // description here.
        setAccessibility()
        // Runs after setAccessibility, so the privacy link keeps the text and description set
        // here.
        setPrivacyString(mPrivacyPolicyLink, getString(R.string.registration_privacy_policy))
        setAccessabilityForTnCLayoutContentDescription()
    }

    /** Opens the terms over this screen; a link tapped in the form is tracked under its location first. */
    fun openTermsNConditions(location: String) {
        AnalyticsHelper.getInstance().trackEvent("Terms & Conditions", location, null, null)
        openTermsNConditions()
    }

    /** Opens the privacy statement over this screen; a link tapped in the form is tracked under its location first. */
    fun openPrivacyPolicy(location: String? = null) {
        if (location != null) {
            AnalyticsHelper.getInstance().trackEvent("Privacy Statement", location, null, null)
        }
        launchPrivacyPolicyWebFragment()
    }

    /**
     * Only moves focus; the message itself is set by showInputError.
     */
    private fun highlightErrorField(field: McDEditText) {
        field.requestFocus()
    }

    /** Shows the message on the input layout that holds the field. */
    private fun showInputError(field: McDEditText, @StringRes message: Int) {
        // The else branch sends the email field, and any other field, to emailLayout.
        when (field) {
            mFirstName -> firstNameLayout
            mLastName -> lastNameLayout
            else -> emailLayout
        }.error = getString(message)
    }

    /**
     * Unlike openTermsNConditions, this has no isAdded check of its own; the span callers check it
     * first.
     */
    private fun launchPrivacyPolicyWebFragment() {
        val privacyFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
            AppConfigurationManager.getConfiguration().getValueForKey("urls.privacy_policy"), true, true)
        (activity as BaseActivity).replaceFragment(privacyFragment, "PRIVACY_FRAGMENT",
            com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
            com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
    }

    private fun setPrivacyString(textView: McDTextView, privacyPolicy: String) {
        // The string is placed inside <u> markup as it is, so the link renders underlined; the
        // description then appends the localized "link" word.
        textView.text = Html.fromHtml("<u>$privacyPolicy</u>")
        textView.contentDescription =
            textView.text.toString() + " " + getString(R.string.accessibility_link_text)
    }

    override fun onResume() {
        super.onResume()
        // Focuses the header when accessibility is on. doEnablingCheck below sets the button state
        // on first display and after returning, since no text change fires then.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mCompleteRegistration, null)
        (activity as BaseActivity).showHideArchusIcon(false) //Hide Archus icon
        (activity as BaseActivity).showToolbarSeperator(false)
        doEnablingCheck()
    }

    private fun registerToSignup() {
        register()
    }

    /**
     * Checks run in order: an invalid visible email focuses that field and shows the error before
     * the terms box is even checked. Names go in trimmed and only when visible, so a name already
     * in the caller's intent is not repeated here.
     */
    protected open fun register() {
        val intent = Intent()
        val email: String?
        if (mEmail.visibility == View.VISIBLE) {
            email = mEmail.text.toString()
            if (AccountHelper.isEmailValid(email)) {
                intent.putExtra("email", email)
            } else {
                highlightErrorField(mEmail)
                showInputError(mEmail, R.string.error_registration_invalid_email_ios)
                return
            }
        }
        // Guards against a register tap that arrives while the terms box is unchecked.
        if(!termsCheckBox.isChecked)
        {
            disableRegister()
            return
        }
        if (mFirstName.visibility == View.VISIBLE) {
            intent.putExtra("FIRST_NAME", AppCoreUtils.getTrimmedText(mFirstName))
        }
        if (mLastName.visibility == View.VISIBLE) {
            intent.putExtra("LAST_NAME", AppCoreUtils.getTrimmedText(mLastName))
        }
        // Both choices are always sent, even when the loyalty view is GONE.
        intent.putExtra("TOGGLE_LOYALTY_OPTED_IN", loyaltyOptInView.isOptedIn())
        intent.putExtra("SUBSCRIBE_ME", subscribeCheckBox.isChecked)

        // The result goes back to whoever started this activity, and the activity closes.
        activity!!.setResult(Activity.RESULT_OK, intent)
        activity!!.finish()
    }

    /**
     * The fragment itself handles clicks for all five views. The names passed below feed the
     * analytics event names and the span-flag check.
     */
    private fun initListeners() {
        mRegister.setOnClickListener(this)
        termsConditionsLayout.setOnClickListener(this)
        termsCheckBox.setOnClickListener(this)
        mTermsConditionsLink.setOnClickListener(this)
        mPrivacyPolicyLink.setOnClickListener(this)
        setOnCheckedChangeListener(subscribeCheckBox, "Email Marketing")
        setOnCheckedChangeListener(termsCheckBox, "Terms & Conditions")
    }

    private fun updateViews() {
        // A missing or empty extra counts as missing. Example: FIRST_NAME and LAST_NAME present
        // but no email gives requiredFields holding only mEmail, and the all-fields-required label
        // becomes visible.
        val intent = activity!!.intent

        // Clearing first keeps a repeated call from listing the same input twice.
        requiredFields.clear()
        val isMissingFirstName = AppCoreUtils.isEmpty(intent.getStringExtra("FIRST_NAME"))
        val isMissingLastName = AppCoreUtils.isEmpty(intent.getStringExtra("LAST_NAME"))
        val isMissingEmail = AppCoreUtils.isEmpty(intent.getStringExtra("email"))
        if (isMissingFirstName) {
            mFirstName.visibility = View.VISIBLE
            requiredFields.add(mFirstName)
            mFirstName.addTextChangedListener(formTextChangedListener)
            firstNameLayout.visibility = View.VISIBLE
            mAllFields.visibility = View.VISIBLE
        }
        if (isMissingLastName) {
            mLastName.visibility = View.VISIBLE
            requiredFields.add(mLastName)
            mLastName.addTextChangedListener(formTextChangedListener)
            lastNameLayout.visibility = View.VISIBLE
            mAllFields.visibility = View.VISIBLE
        }
        if (isMissingEmail) {
            mEmail.visibility = View.VISIBLE
            requiredFields.add(mEmail)
            mEmail.addTextChangedListener(formTextChangedListener)
            emailLayout.visibility = View.VISIBLE
            mAllFields.visibility = View.VISIBLE
        }
        // With loyalty on, the opt-in view carries the links, so the plain ones are hidden and the
        // terms box label gets a terms span instead.
        if (gdprPresenter.isLoyaltyEnabled() && !gdprPresenter.isLoyaltyOptInDisabled())
        {
            mTermsConditionsLink.visibility = View.GONE
            mAnd.visibility = View.GONE
            mPrivacyPolicyLink.visibility = View.GONE
            setTermsAndConditionText()
        }
    }

    /**
     * The when branches are tried in order and the first match wins; location is rebuilt on every
     * click from the current email key.
     */
    override fun onClick(view: View) {
        val id = view.id
        val location = "Social Registration > "+AnalyticsHelper.getInstance().getEmailKey()
        when {
            id == R.id.registrationLegacyTermsAndPrivacyCheckBox -> agreeTermsNConditions()
            id == R.id.registrationLegacyTermsConditionLink -> openTermsNConditions(location)
            // Also catches the loyalty view's own privacy link, whose id does not match.
            id == R.id.registrationLegacyPrivacyStatementLink || loyaltyOptInView.isPrivacyLink(view) -> openPrivacyPolicy(location)
            id == R.id.registrationLegacyFinishRegistrationButton -> registerToSignup()
            // Tapping the row flips the box only when accessibility is on, then re-evaluates the
            // register button.
            id == R.id.terms_conditions_layout && AccessibilityUtil.isAccessibilityEnabled() -> {
                termsCheckBox.isChecked = !termsCheckBox.isChecked
                agreeTermsNConditions()
            }
        }
    }

    override fun handleGDPRTnCAcknowledgements(acknowledgment : String,termsOrPrivacyStatement : String,textView : McDTextView)
    {
        // Example: a 7-character acknowledgment and a 5-character term give 1+7+1+5 = 14
        // characters, so the span covers 9 to 14, which is exactly the term.
        val acknowledgementBuilder = SpannableStringBuilder(" ")
        acknowledgementBuilder.append(acknowledgment)
            .append(" ")
            .append(termsOrPrivacyStatement)
        acknowledgementBuilder.setSpan(
            termsSpan,
            acknowledgementBuilder.length - termsOrPrivacyStatement.length,
            acknowledgementBuilder.length,
            0
        )
        // LinkMovementMethod is what makes span taps reach termsSpan; the transparent highlight
        // hides the tap colour.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(acknowledgementBuilder, TextView.BufferType.SPANNABLE)
        textView.setHighlightColor(resources.getColor(android.R.color.transparent))
        handleAccessibilityForTermsAndPrivacy(textView)
    }

    /**
     * Marks the row as important for accessibility and gives it a description made of the state
     * word, the box's own description, the class name "CheckBox" and a toggle hint.
     */
    private fun setAccessabilityForTnCLayoutContentDescription() {
        termsConditionsLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        val contentDescription = StringBuilder()
            .append(if (termsCheckBox.isChecked) mContext.getString(R.string.acs_checked) else mContext.getString(R.string.acs_not_checked))
            .append(termsCheckBox.contentDescription)
            .append(" ")
            .append(CheckBox::class.java.simpleName)
            .append(" ")
            .append(mContext.getString(R.string.acs_toggle_msg))
            .toString()
        termsConditionsLayout.contentDescription = contentDescription
        // The lambda rebuilds the description for the new state, then announces acs_checked or
        // acs_not_checked.
        termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            setAccessabilityForTnCLayoutContentDescription()
            when {
                isChecked -> {
                    AccessibilityUtil.announceAccessibilityText(
                        mContext.getString(R.string.acs_checked),
                        50
                    )
                }
                else -> {
                    AccessibilityUtil.announceAccessibilityText(
                        mContext.getString(R.string.acs_not_checked),
                        50
                    )
                }
            }
        }
    }

    override fun handleAccessibilityForTermsAndPrivacy(textView: McDTextView) {
        // Only with accessibility settings on does a tap anywhere on the label open the terms.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            textView.isClickable = true
            textView.setOnClickListener { openTermsNConditions() }
        }
    }

    private fun setOnCheckedChangeListener(checkBox: CheckBox, formName: String) {
        // For any box other than "Email Marketing", a set spanAcceptedFlag swallows one change: it
        // clears the flag and sends nothing.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if(!formName.equals("Email Marketing") && spanAcceptedFlag)
                spanAcceptedFlag = false
            else {
                // Example: the terms box becoming checked sends the event "Terms & Conditions >
                // Checked" under "Register", between two page-view calls.
                val status = if (isChecked) " > Checked" else " > Unchecked"
                AnalyticsHelper.getInstance().trackView("Social Registration > "+AnalyticsHelper.getInstance().getEmailKey(), null, null, null)
                AnalyticsHelper.getInstance()
                    .setDataLayer("page.pageName", "Register > Social > Complete Your Registration > "+AnalyticsHelper.getInstance().getEmailKey())
                AnalyticsHelper.getInstance()
                    .setDataLayer("page.pageType", "Register > Social > Complete Your Registration")
                AnalyticsHelper.getInstance().trackEvent(formName + status, "Register", null, null)
                AnalyticsHelper.getInstance().trackView("Social Registration > "+AnalyticsHelper.getInstance().getEmailKey(), null, null, null)
            }
        }
    }

    private fun enableRegister() {
        // The description suffix tells screen readers the state; the button's look and state come
        // from AppCoreUtils.
        mRegister.contentDescription = mRegister.text.toString() + " " + getString(R.string.acs_button)
        AppCoreUtils.enableButton(mRegister)
    }

    private fun disableRegister() {
        mRegister.contentDescription = mRegister.text.toString() + " " + getString(R.string.acs_button_disabled)
        AppCoreUtils.disableButton(mRegister)
    }

    private fun setTermsAndConditionText() {
        // Needs a created view; before onCreateView, or after the view is destroyed, it does
        // nothing.
        val view = view
        if (view != null) {
            val tncSubString = getString(R.string.new_terms_conditions)
            val tncString = getString(R.string.gdpr_tnc_acknowledgement)
            val spannableString = SpannableString(tncString)
            // The search ignores case, and the span length comes from the substring. Example:
            // finding "terms" in "Read the Terms" gives index 9, so the span covers 9 to 14.
            val clickStart = tncString.lowercase(Locale.getDefault()).indexOf(tncSubString.lowercase(Locale.getDefault()))
            // The span is set only when the substring is found. If it is not found (-1), the
            // text stays plain.
            if (clickStart >= 0) {
                spannableString.setSpan(
                    termsSpan,
                    clickStart,
                    clickStart + tncSubString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            mTermsConditionsCheckkboxText.text = spannableString
            mTermsConditionsCheckkboxText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Passes both spans to the opt-in view and relabels the register button. The acknowledgement
     * label is shown only when the GDPR privacy link flag is on.
     */
    private fun showLoyaltyGdprFields() {
        loyaltyOptInView.visibility = View.VISIBLE
        loyaltyOptInView.setClickableSpans(privacyPolicySpan, termsSpan)
        mPrivacyPolicyLink.visibility = View.GONE
        mAnd.visibility = View.GONE
        mRegister.setText(R.string.loyalty_create_account)
        if (AppCoreUtils.isGdprPrivacyLinkEnabled()) {
            mGDPRAcknowledgement.visibility = View.VISIBLE
            handleGDPRAcknowledgement(getString(R.string.gdpr_terms_conditions_subtitle), getString(R.string.gdpr_privacy_settings_link_text),
                mGDPRAcknowledgement
            )
        }
    }

    /**
     * Restores the plain privacy link, the "and" text and the default register label.
     */
    private fun hideLoyaltyGdprFields() {
        loyaltyOptInView.visibility = View.GONE
        mPrivacyPolicyLink.visibility = View.VISIBLE
        mAnd.visibility = View.VISIBLE
        mRegister.setText(R.string.register)
    }

    /**
     * Each description appends a localized button or link word to the visible text that is current
     * at call time.
     */
    private fun setAccessibility() {
        mRegister.contentDescription = mRegister.text.toString() + " " + getString(R.string.accessibility_button_text)
        mTermsConditionsLink.contentDescription =
            mTermsConditionsLink.text.toString() + " " + getString(R.string.accessibility_link_text)
        mPrivacyPolicyLink.contentDescription =
            mPrivacyPolicyLink.text.toString() + " " + getString(R.string.accessibility_link_text)
    }

    /**
     * Checking the box has no effect of its own beyond re-evaluating the register button.
     */
    fun agreeTermsNConditions() {
        doEnablingCheck()
    }

    /**
     * The GDPR preference list from the presenter is only logged here.
     */
    override fun showGDPRPreferences(jsonArray: JSONArray) {
        McDLog.info("RegistrationExtra", "Un-used Method")
    }

    override fun onDestroyView() {
        // Listeners are cleared before super so no callback runs against a view being torn down;
        // the back stack listener is removed using the same instance that was added.
        subscribeCheckBox.setOnCheckedChangeListener(null)
        termsCheckBox.setOnCheckedChangeListener(null)
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroyView()
    }

    /**
     * Set by the first and second span callbacks, and cleared by the next terms-box change in
     * setOnCheckedChangeListener.
     */
    private var spanAcceptedFlag = false

}

/*
 * Base fragment for a consent screen: it draws one checkbox row per entry of a JSON preference
 * array and builds tappable terms and privacy text that open web pages over the screen.
 * onViewCreated creates a GDPRPresenterImpl around this fragment, and showGDPRPreferences receives
 * the array. That method inflates the rows into preferencesContainer, fills each from its JSON
 * object, and chains rows through their enable_next_id so that checking one row enables another.
 * The lateinit views must be assigned before showGDPRPreferences is called, or reading them throws
 * UninitializedPropertyAccessException.
 */
package com.ralnotra.account.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.Tooltip
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class AbstractGDPRFragment : McDBaseFragment(), View.OnClickListener, GDPRView {

    /**
     * Hidden once preferences arrive.
     */
    lateinit var loadingView: View
    lateinit var optInCheckBox: CheckBox
    lateinit var preferencesContainer: LinearLayout
    /**
     * Holds the array last passed to showGDPRPreferences. Row i of preferencesContainer always
     * shows object i, and the index-based helpers below rely on that match.
     */
    lateinit var preferenceArray: JSONArray
    /**
     * Assigned in onViewCreated, so it cannot be used before the view exists.
     */
    lateinit var presenter: GDPRPresenter;
    @JvmField
    var agreeSpan: ClickableSpan? = null;
    lateinit var mGDPRAcknowledgement: McDTextView
    private lateinit var mCommunicationPreferences: McDTextView
    private lateinit var mTermsConditionsText: McDTextView

    /**
     * Span for a clickable link
     */
    @JvmField
    val linkSpan = (object : ClickableSpan() {
        // One span object serves both the terms label and the privacy label:
        // handleTncOrPrivacyClicks picks the page from the id of the view that was tapped.
        override fun onClick(view: View) {
            handleTncOrPrivacyClicks(view)
        }

        // The colour is read from the host activity each time the text is drawn, and the link is
        // underlined.
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.color =
                (ContextCompat.getColor(getHostActivity(), R.color.privacy_statement_text_link_color))
            paint.isUnderlineText = true
        }
    })

    /**
     * The presenter gets this fragment as its view only after the base class has set up the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = GDPRPresenterImpl(this)
    }

    /**
     * Only the info icon of a preference row is handled. Its tag is the row's JSON object, set in
     * initializeViews, and that object supplies the tooltip title and text. The tooltip opens
     * above the icon, can be cancelled, and does not close when tapped.
     */
    override fun onClick(view: View) {
        if(view.id == R.id.registrationRRRecieveEmailInfoIconButton) {
            try {
                val preference = view.getTag() as JSONObject
                val title = AppCoreUtils.getResourceString(ApplicationContext.getContext(),
                    preference,
                    "name")
                val description =
                    AppCoreUtils.getResourceString(ApplicationContext.getContext(),
                        preference,
                        "description")
                Tooltip.Builder(view)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setGravity(Gravity.TOP)
                        .setTitleText(title)
                        .setDescriptionText(description)
                        .show()
            } catch (e: JSONException) {
                // A bad preference object is only logged, and no tooltip appears.
                McDLog.e("AbstractGDPRFragment",
                    e.localizedMessage,
                    e)
            }

        }
    }

    /**
     * Swaps the single opt-in checkbox for the full preference list. The container is emptied
     * first, so calling this again replaces the rows instead of adding more. Rows are linked only
     * when there are at least two. For three preferences, three rows are added in order, and each
     * row is wired right after it is added.
     */
    override fun showGDPRPreferences(preferences: JSONArray){
        try {
            optInCheckBox.visibility = View.GONE
            mCommunicationPreferences.visibility = View.VISIBLE
            preferencesContainer.visibility = View.VISIBLE
            mTermsConditionsText.visibility = View.VISIBLE
            mGDPRAcknowledgement.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            this.preferenceArray = preferences
            preferencesContainer.removeAllViews()
            //add as many checkboxes to the view as needed
            for (i in 0 until this.preferenceArray.length()) {
                // The fragment root is passed only to supply layout parameters. Because
                // attachToRoot is false, the row joins the screen through addView on the next
                // line.
                val commPref = LayoutInflater.from(getHostActivity()).inflate(R.layout.view_communication_preferences, view as ViewGroup?, false)
                preferencesContainer.addView(commPref)
                // Runs after addView, because handlePreferenceArray reaches row i through
                // getChildAt(i).
                initializeViews(i, commPref)
                if (this.preferenceArray.length() > 1) {
                    handlePreferenceArray(i)
                }
            }
            // The fragment may have no view, so the terms label is filled only when a root view
            // exists.
            if (view != null) {
                handleGDPRTnCAcknowledgements(
                    getString(R.string.i_agree),
                    getString(R.string.terms_and_conditions),
                    view!!.findViewById<View>(R.id.emailRegistrationLegacyAgreeTermsAndPolicyLabel) as McDTextView)
            }
            handleGDPRAcknowledgement(
                getString(R.string.gdpr_terms_conditions_subtitle),
                getString(R.string.gdpr_privacy_settings_link_text),
                mGDPRAcknowledgement)

        } catch (e: JSONException) {
            // A JSON error stops the loop, so rows added before it stay on screen. The error is
            // logged and also sent to performance analytics.
            McDLog.e("AbstractGDPRFragment",
                e.localizedMessage,
                e)
            PerfAnalyticsInteractor.getInstance().recordException(e, null)
        }

    }

    /**
     * With accessibility settings on, the whole label is also clickable and goes through the same
     * id-based handler as the link span.
     */
    open fun handleAccessibilityForTermsAndPrivacy(textView: McDTextView) {
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            textView.isClickable = true
            textView.setOnClickListener({ handleTncOrPrivacyClicks(it) })
        }
    }

    /**
     * The search ignores case and links only the first match. For example, with "Read our Privacy
     * Settings here" and "privacy settings", the match starts at 9 and the span covers 9 to 25.
     */
    open fun handleGDPRAcknowledgement(acknowledgment: String, termsOrPrivacyStatement: String, textView: McDTextView) {
        val spannableString = SpannableString(acknowledgment)
        val tAndPLinkStartIndex = acknowledgment.lowercase(Locale.getDefault()).indexOf(termsOrPrivacyStatement.lowercase(Locale.getDefault()))
        // Any match, including one at position 0, gets a link. No match (-1) leaves plain text.
        if (tAndPLinkStartIndex >= 0) {
            val tAndPLinkEndIndex = tAndPLinkStartIndex + termsOrPrivacyStatement.length
            spannableString.setSpan(linkSpan, tAndPLinkStartIndex, tAndPLinkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.setText(spannableString)
        textView.movementMethod = LinkMovementMethod.getInstance()
        handleAccessibilityForTermsAndPrivacy(textView)
    }

    open fun handleGDPRTnCAcknowledgements(acknowledgment: String, termsOrPrivacyStatement: String, textView: McDTextView) {
        val spannableString = SpannableStringBuilder(" ")
        spannableString.append(acknowledgment)
        spannableString.setSpan(agreeSpan, spannableString.length - acknowledgment.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append(" ")
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), acknowledgment.length + 1, spannableString.length, 0)
        spannableString.append(termsOrPrivacyStatement)
        spannableString.setSpan(linkSpan, spannableString.length - termsOrPrivacyStatement.length, spannableString.length, 0)
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        // A transparent highlight keeps tapped links from showing a selection colour.
        textView.setHighlightColor(resources.getColor(android.R.color.transparent))
        handleAccessibilityForTermsAndPrivacy(textView)
    }

    /**
     * Either getInt call throws JSONException if the key is missing, and showGDPRPreferences
     * catches it. For [{id:1, enable_next_id:2}, {id:2, enable_next_id:0}], row 1 starts disabled,
     * and checking row 0 turns row 1 on.
     */
    @Throws(JSONException::class)
    open fun handlePreferenceArray(index: Int) {
        // a row whose enable_next_id is 0 starts disabled
        if (preferenceArray.getJSONObject(index).getInt("enable_next_id") == 0) {
            setEnableView(index, R.id.registrationRRRecieveEmailLabel, false, 0.5f)
            setEnableView(index, R.id.registrationRRRecieveEmailInfoIconButton, false, 0.5f)
        }
        val id = preferenceArray.getJSONObject(index).getInt("enable_next_id")
        val enableNextIndex = getPreferenceIndex(preferenceArray, id)
        // getPreferenceIndex returns 0 both for no match and for a match at the first row, so the
        // first row can never be wired as a dependent.
        if (enableNextIndex != 0) {
            initializeListeners(index, enableNextIndex)
        }
    }

    /**
     * Views with any other id are ignored. Only the terms link sends an analytics beacon.
     */
    fun handleTncOrPrivacyClicks(textView: View) {
        if(textView.id == R.id.emailRegistrationLegacyAgreeTermsAndPolicyLabel){
            openTermsAndConditionsScreen()
            AnalyticsHelper.getInstance().trackBeacon("Terms & Conditions", null, null, null)
        } else if(textView.id == R.id.registrationLegacyGdprAcknowledgementLabel){
            openPrivacyStatement()
        }
    }

    /* Opens the terms and conditions over this screen */
    open fun openTermsAndConditionsScreen() {
        // The terms address comes from getUrlForKey, while the privacy address comes from
        // getStringForKey.
        openWebPage(AppConfigurationManager.getInstance().getUrlForKey("urls.terms_and_conditions"), "TERMS_FRAGMENT")
    }

    /* Opens the privacy statement, as openTermsAndConditionsScreen opens the terms */
    open fun openPrivacyStatement() {
        openWebPage(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"), "PRIVACY_FRAGMENT")
    }

    /**
     * Does nothing once the activity is no longer alive. Otherwise the web fragment is added over
     * this one with slide animations, and the tag tells the two pages apart.
     */
    private fun openWebPage(url: String?, tag: String) {
        if (isActivityAlive()) {
            val mcDWebFragment = McDWebFragmentHideHeaderFooter.newInstance(url, true, true)
            (activity as BaseActivity).addFragment(
                mcDWebFragment, this, tag,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        }
    }

    /**
     * Returns silently if the container was never assigned. Setting the listener replaces any
     * earlier one on that checkbox.
     */
    fun initializeListeners(childAt: Int, enableIdIndex: Int) {
        if (!::preferencesContainer.isInitialized) return
        val commPref = preferencesContainer.getChildAt(childAt)
        val prefCheckBox = commPref.findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
        prefCheckBox.setOnCheckedChangeListener { compoundButton, isChecked -> onPreferenceChecked(enableIdIndex, compoundButton, isChecked) }
    }

    /**
     * Checking only enables the dependent row and leaves it unchecked. Unchecking also fires the
     * dependent checkbox's own listener, so a chain A to B to C collapses: B is unchecked, and
     * then C is too.
     */
    private fun onPreferenceChecked(enableIdIndex: Int, compoundButton: CompoundButton?,
                                    isChecked: Boolean) {
        // enables the dependent preference when checked; otherwise disables and unchecks it
        if (isChecked) {
            setEnableView(enableIdIndex, R.id.registrationRRRecieveEmailLabel, true, 1.0f)
            setEnableView(enableIdIndex, R.id.registrationRRRecieveEmailInfoIconButton, true, 1.0f)
        } else {
            setEnableView(enableIdIndex, R.id.registrationRRRecieveEmailLabel, false, 0.5f)
            setEnableView(enableIdIndex, R.id.registrationRRRecieveEmailInfoIconButton, false, 0.5f)
            val commPref = preferencesContainer.getChildAt(enableIdIndex)
            val prefCheckBox =
                commPref.findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
            prefCheckBox.setChecked(false)
        }
    }

    /**
     * Both strings are resolved through AppCoreUtils.getResourceString from the object's "name"
     * and "description" keys.
     */
    @Throws(JSONException::class)
    fun initializeViews(index: Int,
                        child: View) {
        // the checkbox and info button of one preference row
        val receiveEmailCheckBox = child.findViewById<CheckBox>(R.id.registrationRRRecieveEmailLabel)
        val tooltipBtn = child.findViewById<ImageView>(R.id.registrationRRRecieveEmailInfoIconButton)

        val name = AppCoreUtils.getResourceString(ApplicationContext.getContext(),
            preferenceArray.getJSONObject(index),
            "name")
        //Gets the description for the checkbox.
        val description = AppCoreUtils.getResourceString(ApplicationContext.getContext(),
            preferenceArray
                .getJSONObject(index),
            "description")
        receiveEmailCheckBox.setText(name)
        // the preference object is kept on the button for the tooltip
        tooltipBtn.contentDescription = name + description + getString(R.string.gdpr_tooltip_accessibility)
        // onClick reads this tag back to build the tooltip.
        tooltipBtn.tag = preferenceArray.getJSONObject(index)
        tooltipBtn.setOnClickListener(this)
    }

    /**
     * Callers pair false with 0.5 and true with 1.0, so disabled rows appear faded.
     */
    open fun setEnableView(childAt: Int, viewId: Int, isEnable: Boolean, alpha: Float) {
        preferencesContainer.getChildAt(childAt).findViewById<View>(viewId).isEnabled = isEnable
        preferencesContainer.getChildAt(childAt).findViewById<View>(viewId).alpha = alpha
    }

    // index of the last preference with the given id, 0 if there is none
    @Throws(JSONException::class)
    open fun getPreferenceIndex(jsonArray: JSONArray,
                                enableId: Int): Int {
        // Every entry is checked, so a later duplicate id wins over an earlier one.
        var id = 0
        for (i in 0 until jsonArray.length()) {
            if (enableId == jsonArray.getJSONObject(i).getInt("id")) {
                id = i
            }
        }
        return id
    }
}

/*
 * Builds a password field's live rule checklist from app configuration and keeps each rule's row,
 * the accessibility text and an overall pass flag in step with what the user types.
 * setPasswordLayout must run first: it binds the views, inflates one checklist row per configured
 * rule and attaches the text and focus listeners. Each text change re-checks every rule's regular
 * expression, updates the matching row and rebuilds the list of unmet rule labels. Losing focus
 * with unmet rules marks the field's container as an error and, with accessibility on, announces
 * those labels. cleaUp releases the view and context references.
 */
package com.ralnotra.account.util

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.account.R
import com.ralnotra.mcdcoreapp.common.model.PasswordRule
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import java.util.regex.Pattern

open class PasswordRulesManager {

    @JvmField var mContext: Context? = null
    @JvmField var mTypefaceSpeedeeBold: Typeface? = null
    @JvmField var mTypefaceSpeedeeRegular: Typeface? = null
    private var mPsw: McDEditText? = null
    @JvmField var mPasswordErrorLayout: LinearLayout? = null
    private var mTextWatcher: TextWatcher? = null
    /**
     * Rule order matches row order: rule i is child i of mPasswordErrorLayout, which the row
     * lookups by index rely on.
     */
    private lateinit var mPasswordRules: List<PasswordRule>
    /**
     * Set only by validateAndSetRules, so it stays false until the user first types.
     */
    @JvmField var allRuleMatches: Boolean = false
    private var mPasswordContentDescription: String? = null
    /**
     * Replaced on every text change, and lateinit, so reading it before the first change throws.
     */
    lateinit var nonMatchingPasswordRules: ArrayList<String>


    /**
     * Detaches both listeners before dropping references; after this, getPassword and the other
     * methods that dereference the views with !! throw.
     */
    fun cleaUp() {
        mContext = null
        mPsw?.removeTextChangedListener(mTextWatcher)
        mPsw?.onFocusChangeListener = null
        mPsw = null
        mTextWatcher = null
        mPasswordErrorLayout = null
    }

    /**
     * Throws if setPasswordLayout has not run or cleaUp has run.
     */
    fun getPassword(): String {
        return mPsw!!.text?.toString() ?: ""
    }

    fun isAllRuleMatches(): Boolean {
        return allRuleMatches
    }

    fun setPasswordLayout(context: Context, view: View, hintText: String) {
        mContext = context
        val parentView = view.findViewById<LinearLayout>(R.id.password_layout)!!
        mPsw = parentView.findViewById(R.id.passwordInputTextField)
        val passwordLayout = parentView.findViewById<McDTextInputLayout>(R.id.passwordInputLayout)!!
        passwordLayout.hint = hintText
        mPasswordErrorLayout = parentView.findViewById(R.id.rule_error_layout)

        // Makes the checklist reachable as one focus target when accessibility is on.
        if (AccessibilityUtil.isAccessibilityEnabled()) {
            mPasswordErrorLayout!!.isFocusable = true
        }
        mTypefaceSpeedeeRegular = getTypefaceSpeedeeRegular()
        mTypefaceSpeedeeBold = getTypefaceSpeedeeBold()
        // The rule labels are appended to the field's content description
        mPasswordContentDescription = mContext!!.getString(R.string.mandatory_registration_password)
        // Must run after the base description is set and before it is assigned below, because each
        // inflated row appends its label to it.
        setPasswordRulesErrorLayout()

        mPsw!!.contentDescription= mPasswordContentDescription
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                validateAndSetRules(charSequence)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        }
        // Flags the field only when it loses focus holding non-empty text that fails a rule; empty
        // text is left alone.
        mPsw!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && AppCoreUtils.isNotEmpty(mPsw!!.text.toString()) && !allRuleMatches) {
                showErrorBorderAndFocus(v)
            }
        }
        mPsw!!.addTextChangedListener(mTextWatcher)
        showPasswordExtraInfo(parentView)
    }

    private fun showPasswordExtraInfo(parentPasswordLayout: View) {
        val extraInfoTextView: McDTextView? = parentPasswordLayout.findViewById(R.id.registration_password_extra_info)
        if (extraInfoTextView != null) {
            // The configured value is the name of a string resource, resolved at runtime;
            // getIdentifier returns 0 when no such resource exists, leaving the view hidden.
            val key = AppConfigurationManager.getInstance().getValue("user_interface_build.registration.password_extra_info") as String?
            if (!TextUtils.isEmpty(key)) {
                val resId = mContext!!.resources.getIdentifier(key, "string", mContext!!.packageName)
                if (resId != 0) {
                    val text = mContext!!.getString(resId)
                    if (!AppCoreUtils.isEmpty(text)) {
                        extraInfoTextView.visibility = View.VISIBLE
                        extraInfoTextView.text = text
                    }
                }
            }
        }
    }

    /**
     * Applies the error background to the container two levels above the edited field, the same
     * view resetErrorLayout restores.
     */
    private fun showErrorBorderAndFocus(view: View) {
        (view.parent.parent as ViewGroup).setBackgroundResource(R.drawable.input_signup_error)
        // Pass focus to the failed edittext only when app is in accessibility mode
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            // Posting defers the focus request until the current focus change has finished.
            view.post(Runnable { view.requestFocus() })
            AccessibilityUtil.sendFocusChangeEvent(view)
            announceErrorAccessibility(view)
        }
    }

    private fun announceErrorAccessibility(view: View){
        val errStr = StringBuilder(100)
        // Each entry already ends with "not met" and a newline, so plain concatenation reads as a
        // list.
        for (field in nonMatchingPasswordRules) {
            errStr.append(field)
        }

        var errorString = mContext!!.getString(R.string.acs_error_string) + " "+   errStr
        val am = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

        if (am != null)
            // Stops any speech in progress so the error is heard at once instead of being queued.
            am.interrupt()
        view.announceForAccessibility(errorString)

    }

    /**
     * Called when every rule matches; overridable so subclasses can restore a different
     * background.
     */
    open fun resetErrorLayout(editText: McDEditText) {
            (editText.parent.parent as ViewGroup).setBackgroundResource(R.drawable.input_bg_login)
    }

    private fun getTypefaceSpeedeeRegular(): Typeface {
        return Typeface.createFromAsset(
                mContext!!.assets,
                mContext!!.getString(R.string.mcd_font_speedee_regular_path)
        )
    }

    private fun getTypefaceSpeedeeBold(): Typeface {
        return Typeface.createFromAsset(
                mContext!!.assets,
                mContext!!.getString(R.string.mcd_font_speedee_bold_path)
        )
    }

    private fun setPasswordRulesErrorLayout() {
        val inflater = LayoutInflater.from(mContext)
        mPasswordRules = passwordRulesConfig
        for (rule in mPasswordRules) {
            inflateErrorLayout(inflater, rule)
        }
    }

    /**
     * Inflated without attaching, then added explicitly, so each row lands at the next child
     * index, in rule order.
     */
    open fun inflateErrorLayout(inflater: LayoutInflater, rule: PasswordRule) {
        val convertView = inflater.inflate(R.layout.password_error_item, mPasswordErrorLayout, false)
        val tvRule = convertView.findViewById<McDTextView>(R.id.passwordRuleLabel)!!
        val rulesText = mContext!!.resources.getIdentifier(
                rule.name, "string",
                mContext!!.packageName
        )
        tvRule.text = mContext!!.getString(rulesText)
        mPasswordContentDescription = mPasswordContentDescription + " " + mContext!!.getString(rulesText)
        mPasswordErrorLayout!!.addView(convertView)
    }

    /**
     * With rules "[a-z]+" and "\d+", text "abc" meets only the first: rulesMatch is 1, which is
     * less than 2, so allRuleMatches becomes false and the second row's label is listed as unmet.
     */
    private fun validateAndSetRules(charSequence: CharSequence) {
        var rulesMatch = 0
        var ruleValid: Boolean
        val ruleCount = !TextUtils.isEmpty(charSequence)
        nonMatchingPasswordRules = arrayListOf()
        // With no configured rules it returns early, leaving allRuleMatches at its previous value.
        if (mPasswordRules.isEmpty()) {
            return
        }
        for (passwordRule in mPasswordRules.indices) {
            val rule = mPasswordRules[passwordRule].validationRule
            // matches() needs the whole text to fit the pattern, not just part of it; an empty
            // pattern or empty text counts as not met.
            ruleValid =
                    AppCoreUtils.isNotEmpty(rule) && ruleCount && Pattern.compile(rule).matcher(charSequence).matches()
            setRuleErrorImage(charSequence, passwordRule, ruleValid)
            if (ruleValid) {
                rulesMatch++
            }else
                nonMatchingPasswordRules.add(getRuleErrorText(passwordRule) + "  not met \n")
        }

        // Only an all-pass result restores the field's normal background.
        if (rulesMatch >= mPasswordRules.size) {
            resetErrorLayout(mPsw!!)
            allRuleMatches = true
        } else {
            allRuleMatches = false
        }

    }

    // Just the text view and image icon
    open fun setRuleErrorImage(errorText: CharSequence, ruleIndex: Int, rule: Boolean) {
        // Expects each row to hold the image at index 0 and the label at index 1.
        val pwError = mPasswordErrorLayout!!.getChildAt(ruleIndex) as ViewGroup
        val imageView = pwError.getChildAt(0) as ImageView
        val label = pwError.getChildAt(1) as McDTextView
        imageView.visibility = View.VISIBLE
        label.typeface = mTypefaceSpeedeeRegular
        label.setTextColor(mContext!!.resources.getColor(R.color.hint_text_color))
        // The image's id is switched to the tick or cross id, so the row's current state can be
        // found by view id.
        if (rule) {
            label.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            imageView.setImageResource(R.drawable.tick_small)
            imageView.id = R.id.passwordRuleTickImageView
        } else {
            label.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            label.contentDescription = label.text.toString() + " " + mContext!!.getString(R.string.acs_not_met)
            // For empty text an unmet rule shows no icon instead of a cross, and its label keeps
            // the regular typeface.
            if (errorText.toString().isNotEmpty()) {
                label.typeface = mTypefaceSpeedeeBold
                imageView.setImageResource(R.drawable.close_small)
                imageView.id = R.id.passwordRuleCrossImageView
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns an empty string when the row has no view at label position 1.
     */
    private fun getRuleErrorText(ruleIndex: Int): String {
        val pwError = mPasswordErrorLayout!!.getChildAt(ruleIndex)
        val label = (pwError as ViewGroup).getChildAt(1) as McDTextView?
        return if (label != null) {
            label.text?.toString() ?: ""
        } else ""
    }

    /**
     * Re-reads configuration on every access; entries are parsed JSON maps, and an entry without
     * "name" or "validationRule" throws through !!.
     */
    private val passwordRulesConfig: List<PasswordRule>
        get() {
            val rules =
                    AppConfigurationManager.getInstance().getValue("user_interface_build.password_rules") as ArrayList<LinkedTreeMap<String, Any>>?
            if (rules != null) {
                val passwordRules = ArrayList<PasswordRule>()
                for (configRule in rules) {
                    val rule = PasswordRule()
                    rule.name = configRule["name"]!!.toString()
                    rule.validationRule = configRule["validationRule"]!!.toString()
                    passwordRules.add(rule)
                }
                return passwordRules
            }
            // A missing configuration yields no rules, so no rows are inflated.
            return ArrayList(0)
        }
}

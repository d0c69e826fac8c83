/*
 * Builds one row per password rule inside the inherited error layout, then restyles a row by its
 * position to show whether its rule is met. Rows are appended in call order, so the index given to
 * setRuleErrorImage must follow the order in which rules were inflated. Each row's first child
 * must be the image and its second child the label. Both methods need mContext and
 * mPasswordErrorLayout from PasswordRulesManager to be set first, or they throw.
 */
package com.ralnotra.account.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnotra.account.R
import com.ralnotra.mcdcoreapp.common.model.PasswordRule
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView

class PasswordRulesManagerRedesign : PasswordRulesManager() {

    override fun inflateErrorLayout(inflater: LayoutInflater, rule: PasswordRule) {
        val errorItemView = inflater.inflate(R.layout.password_error_item, mPasswordErrorLayout, false)

        val ruleLabel = errorItemView.findViewById<McDTextView>(R.id.passwordRuleLabel)!!
        // The rule name is used as a string resource name; getIdentifier returns 0 when nothing
        // matches, and getString then throws.
        val labelId = mContext!!.resources.getIdentifier(rule.name, "string", mContext!!.packageName)
        ruleLabel.setText(mContext!!.getString(labelId))

        // the rule image stays hidden until the rule is checked
        val ruleTickImage = (errorItemView as ViewGroup).getChildAt(0) as ImageView
        ruleTickImage.visibility = View.INVISIBLE
        mPasswordErrorLayout!!.addView(errorItemView)
    }

    override fun setRuleErrorImage(password: CharSequence, index: Int, isMatches: Boolean) {
        val child = (mPasswordErrorLayout!!.getChildAt(index) as ViewGroup)
        val ruleTickImage = child.getChildAt(0) as ImageView
        val ruleLabelTextView = (child.getChildAt(1) as McDTextView)

        // Each call first resets the row to a visible image, regular typeface and hint colour, so
        // no styling from a previous call carries over.
        ruleTickImage.visibility = View.VISIBLE
        ruleLabelTextView.typeface = mTypefaceSpeedeeRegular
        ruleLabelTextView.setTextColor(mContext!!.resources.getColor(R.color.hint_text_color))

        if (isMatches) {
            ruleLabelTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            ruleTickImage.setImageResource(R.drawable.tick_small)
            ruleTickImage.id = R.id.passwordRuleTickImageView
        } else {
            ruleLabelTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            ruleLabelTextView.contentDescription = "${ruleLabelTextView.text} ${mContext!!.getString(R.string.acs_not_met)}"

            // When the rule is unmet and text has been typed, the label turns bold and the image
            // takes the cross id. With empty text, the image is only hidden.
            if (password.toString().isNotEmpty()) {
                ruleLabelTextView.typeface = mTypefaceSpeedeeBold
                ruleTickImage.visibility = View.INVISIBLE
                ruleTickImage.id = R.id.passwordRuleCrossImageView
            } else {
                ruleTickImage.visibility = View.INVISIBLE
            }
        }
    }

    override fun resetErrorLayout(editText: McDEditText) {
        // intentionally empty: nothing to reset here
    }
}

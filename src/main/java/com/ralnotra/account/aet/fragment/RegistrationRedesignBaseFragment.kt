package com.ralnotra.account.aet.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig

/**
 * Base of the sign-in and registration wizard's screens: the host activity as their
 * [RegistrationService], the field error display, the legal disclaimer with its two links and the
 * social sign-in buttons.
 */
abstract class RegistrationRedesignBaseFragment : McDBaseFragment() {

    /** What the disclaimer's two links do. */
    interface DisclaimerTextCallback {
        fun onPrivacyLinkClicked()
        fun onTermsAndConditionsLinkClicked()
    }

    /** The host activity, which serves the wizard's notifications, loading indicator and sign-out. */
    val registrationService: RegistrationService
        get() = requireActivity() as RegistrationService

    /**
     * Shows [message] in [errorView] (its text when it is a text view) and marks [input] as wrong.
     * A starred message is prefixed with an asterisk.
     */
    fun showInputError(input: EditText, errorView: View, message: String, starred: Boolean) {
        val text = if (starred) "* $message" else message
        when (errorView) {
            is TextView -> errorView.text = text
            is ImageView -> errorView.contentDescription = text
        }
        errorView.visibility = View.VISIBLE
        input.isActivated = true
        input.contentDescription = text
    }

    /** Hides the error shown by [showInputError]. */
    fun clearInputError(input: EditText, errorView: View) {
        if (errorView is TextView) errorView.text = null
        errorView.visibility = View.GONE
        input.isActivated = false
        input.contentDescription = null
    }

    /**
     * "By logging in you agree to the Terms & Conditions and Privacy Statement", both names links;
     * the sign-up screens start with their own words.
     */
    fun buildDisclaimerText(callback: DisclaimerTextCallback, isLogin: Boolean): SpannableStringBuilder {
        val terms = getString(R.string.terms_conditions_link)
        val privacy = getString(R.string.privacy_policy_link)
        val text = SpannableStringBuilder(getString(if (isLogin) R.string.by_logging_in else R.string.registration_disclaimer_start_signup))
        text.append(" ")
        appendLink(text, terms) { callback.onTermsAndConditionsLinkClicked() }
        text.append(" ").append(getString(R.string.ca_login_and)).append(" ")
        appendLink(text, privacy) { callback.onPrivacyLinkClicked() }
        return text
    }

    private fun appendLink(text: SpannableStringBuilder, link: String, action: () -> Unit) {
        val start = text.length
        text.append(link)
        val color = ContextCompat.getColor(requireContext(), R.color.privacy_statement_text_link_color)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Adds one social sign-in button per configured channel to [container], labelled for logging
     * in or for signing up.
     */
    fun setSocialChannels(channels: Array<SocialChannelConfig?>?, container: ViewGroup, isLogin: Boolean) {
        val packageName = ApplicationContext.getAppContext().packageName
        for (channel in channels.orEmpty().filterNotNull()) {
            val button = LayoutInflater.from(requireContext()).inflate(R.layout.view_social_login, container, false)
            val icon = resources.getIdentifier(channel.getImageKey(), "drawable", packageName)
            val label = resources.getIdentifier(if (isLogin) channel.getLoginAcsKey() else channel.getRegistrationAcsKey(), "string", packageName)
            if (icon != 0) button.findViewById<ImageView>(R.id.img_social_login).setImageResource(icon)
            if (label != 0) button.findViewById<TextView>(R.id.loginLegacySocialLoginButton).setText(label)
            button.tag = channel
            container.addView(button)
        }
    }
}

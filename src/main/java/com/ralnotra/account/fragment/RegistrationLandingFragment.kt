/*
 * Shows the registration choice screen: an email sign-up button and one row per configured social
 * login channel, with the rows added to a container in the host activity. A click records the
 * chosen path in two fields and on the host LoginRegistrationTabActivity, then
 * doRegistrationProcess either starts RegistrationActivity or passes the channel's wrapper to the
 * activity's registerViaSocialChannel. The host must be both a BaseActivity and a
 * LoginRegistrationTabActivity, because the code casts to each. Social rows carry their
 * SocialChannelConfig as the view tag, which is how onClick tells them apart from the email
 * button.
 */
package com.ralnotra.account.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.activity.RegistrationActivity
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import java.util.Locale

// Telemetry around the methods of this fragment is woven in by the AspectLogging aspect.
class RegistrationLandingFragment : McDBaseFragment(), View.OnClickListener {
    /**
     * onClick sets these two fields just before doRegistrationProcess reads them. The email path
     * clears the channel, and the social path clears the flag.
     */
    private var emailSelected: Boolean = false
    private var selectedSocialChannel: SocialChannelConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_registration_landing, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Moves screen-reader focus to the host toolbar's back button when the accessibility
        // setting is on.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled((activity as BaseActivity).toolBarBackBtn, null)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emailButton = view.findViewById<LinearLayout>(R.id.registrationLandingSignupEmailButton)
        // Joins the visible label text with the button string, so the row is announced as a
        // button.
        emailButton.contentDescription = "${view.findViewById<McDTextView>(R.id.txt_signup_email).text} ${getString(R.string.acs_button)}"
        emailButton.setOnClickListener(this)
        initLocalViews()
    }

    private fun initLocalViews() {
        // The rows go into a container found in the activity's layout, not in this fragment's
        // view.
        val networkLinearLayout = activity!!.findViewById<LinearLayout>(R.id.social_network_login)
        val socialLoginViews = AppCoreUtils.getSocialLoginChannels()

        // The separator label is hidden only for a non-null, empty list. A null list leaves it
        // visible and adds no rows.
        if (socialLoginViews != null && socialLoginViews.size == 0) {
            view?.let {
                val txtSeparator = it.findViewById<View>(R.id.registrationLandingOrSeparatorLabel)
                txtSeparator.visibility = View.GONE
            }
        }

        if (socialLoginViews != null) {
            for (config in socialLoginViews) {
                val item: View = LayoutInflater.from(activity).inflate(R.layout.view_social_login, networkLinearLayout, false)
                // Facebook is matched in channelName but Google in imageKey. If both match, the
                // Google id wins because it is assigned second.
                if (config.channelName.lowercase(Locale.getDefault()).contains("facebook")) {
                    item.id = R.id.registrationLandingSignupFacebookButton
                }
                if (config.imageKey.lowercase(Locale.getDefault()).contains("google")) {
                    item.id = R.id.registrationLandingSignupGoogleButton
                }
                val imageView = item.findViewById<ImageView>(R.id.img_social_login)
                val label = item.findViewById<McDTextView>(R.id
                        .loginLegacySocialLoginButton)

                // Both resources are looked up by name from the config keys at runtime.
                // getIdentifier returns 0 when no resource of that name and type exists.
                val resId = activity!!.resources.getIdentifier(config.imageKey, "drawable", activity!!.applicationContext.packageName)
                val accessibilityResId = activity!!.resources.getIdentifier(config.registrationAcsKey, "string", activity!!.applicationContext.packageName)
                imageView.setImageResource(resId)


                val appConfiguration = AppConfigurationManager.getInstance()
                // The flag is read once for each row. The right arrow is added unless the flag is
                // true.
                val isArrowRemove = appConfiguration.getBooleanForKey("user_interface.removeRegistrationPageArrow")
                if (!isArrowRemove) {
                    label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_black, 0)
                }

                label.setText(accessibilityResId)

                networkLinearLayout.addView(item)
                // onClick reads this tag to recognise a social row and to reach its wrapper.
                item.tag = config
                item.isClickable = true
                item.setOnClickListener(this)
                item.contentDescription = getString(accessibilityResId) + " " + getString(R.string.acs_button)
            }
        }
        // Runs after all rows are built, whether or not any channels were found.
        AnalyticsHelper.getInstance().updateCustomerPreferences(null, "Anonymous")
    }

    override fun onClick(view: View) {
        // The email button is matched by id and social rows by tag type. Any other view leaves
        // both fields as they were before doRegistrationProcess runs.
        if (view.id == R.id.registrationLandingSignupEmailButton) {
            emailSelected = true
            (activity as LoginRegistrationTabActivity).isEmailRegistration = true
            selectedSocialChannel = null
        } else if (view.tag is SocialChannelConfig) {
            val channelConfig = view.tag as SocialChannelConfig
            emailSelected = false
            (activity as LoginRegistrationTabActivity).isEmailRegistration = false
            selectedSocialChannel = channelConfig
            (activity as LoginRegistrationTabActivity).isSignUpWithSocial = true
            // Tracking uses imageKey, not channelName, so it must match the keys checked in
            // trackAnalyticsSocial.
            if (channelConfig != null && channelConfig.imageKey != null) {
                trackAnalyticsSocial(channelConfig.imageKey)
            }
        }
        doRegistrationProcess()
    }

    private fun doRegistrationProcess() {
        val channelConfig = selectedSocialChannel

        // When emailSelected is false, the wrapper of the last selected channel is passed with
        // false as the first argument.
        if (emailSelected) {
            doRegistrationWithEmail()
        } else {
            (activity as LoginRegistrationTabActivity).registerViaSocialChannel(false, channelConfig!!.wrapper)
        }
    }

    private fun doRegistrationWithEmail() {
        val intent = Intent(activity, RegistrationActivity::class.java)
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageName", "Register > Start")
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "Register > Start")
        AnalyticsHelper.getInstance().setPageContext("Register > Start", null)
        // The page name, type and context are set before the beacon fires. The activity is
        // launched with request code 9123.
        AnalyticsHelper.getInstance().trackBeacon("Connect with Email", "Register", "Accounts > Registration", "18")
        (activity as BaseActivity).launchActivityWithAnimation(intent, 9123)
    }

    private fun trackAnalyticsSocial(social: String?) {
        var socialName = ""
        var socialCode = ""

        // Only the exact keys "facebook" and "google_plus" are mapped. For example, "google_plus"
        // gives the label "Connect with Google+" and code "20", while any other key leaves both
        // strings empty.
        when {
            TextUtils.equals(social, "facebook") -> {
                socialName = "Facebook"
                socialCode = "19"
            }

            TextUtils.equals(social, "google_plus") -> {
                socialName = "Google+"
                socialCode = "20"
            }
        }

        AnalyticsHelper.getInstance().setDataLayerValue("page.pageName", "Register > Start")
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "Register > Start")
        AnalyticsHelper.getInstance().setPageContext("Register > Start", null)
        AnalyticsHelper.getInstance().trackBeacon("Connect with " + socialName, "Register", "Accounts > Registration", socialCode)
        // Stores the display name as the email key after the beacon is sent.
        AnalyticsHelper.setEmailKey(socialName)
    }

}

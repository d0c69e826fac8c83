/*
 * Builds the loyalty account management screen and fills in its privacy message, enrollment date
 * and accessibility descriptions. onCreateView inflates the layout, runs initViews and then sets
 * up the host activity's toolbar and bottom bar. The enrollment date is read from the fragment
 * argument "enrollmentDate". When that argument is empty and the cached "IS_UPGRADE_TO_LOYALTY"
 * flag is not set, the fragment fetches the profile again and, if the user is opted in, stores the
 * flag and formats the date. Tapping the privacy message opens a web fragment with the configured
 * privacy URL.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.account.R
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountManagementFragment: McDBaseFragment(), View.OnClickListener {

    /** Cleared when the view is created. */
    var stateFlag = false

    /**
     * This only runs when loyalty is enabled, GDPR and pilot mode are off, and the cached profile
     * did not already show the user as opted in. These are the same three checks
     * isUserLoyaltyMember makes, plus the membership flag.
     */
    fun checkIfUserLoyaltyEnabledByAppUpgrade(isUserPreviousLoyaltyEnabled: Boolean, customerProfile: CustomerProfile, textViewEnrollmentDate: TextView) {
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled && !isUserPreviousLoyaltyEnabled) {
            // Refresh the profile; once it arrives, remember the upgrade and show the enrollment date
            val customerProfileObserver = object: CoreObserver<CustomerProfile>() {
                // Failures are ignored, so the date view stays as setEnrollmentDate left it.
                override fun onError(e: McDException) {

                }

                override fun onResponse(customerProfile: CustomerProfile) {
                    // Nothing is stored unless the fresh profile has the qualifying subscription
                    // opted in.
                    if (!isPresent(customerProfile)) return
                    // Once this flag is set, setEnrollmentDate skips the refetch on later visits.
                    DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("IS_UPGRADE_TO_LOYALTY", true)
                    formatEnrollmentDate(textViewEnrollmentDate)
                }
            }

            // observeOn moves the callbacks to the main thread, because onResponse writes to the
            // TextView.
            AccountHelper.getCustomerProfile(null, true).observeOn(AndroidSchedulers.mainThread()).subscribe(customerProfileObserver)
        }
    }

    private fun formatEnrollmentDate(textViewEnrollmentDate: TextView) {
        // The argument is appended after the view's current text and a space. For example, "Member
        // since" becomes "Member since 3.4" when the argument is "3.4".
        val text = String.format("%s%s%s", textViewEnrollmentDate.text.toString(), " ", this.arguments!!.getString("enrollmentDate"))
        textViewEnrollmentDate.text = text
        // Periods become commas for the spoken description, so "3.4" is read as "3,4". The !!
        // throws if the argument is absent.
        val enrollmentDateContentDesc = this.arguments!!.getString("enrollmentDate")!!.replace(".", ",")
        val contentDescForEnrolledDate = String.format("%s%s%s", getString(R.string.loyalty_enrolled), " ", enrollmentDateContentDesc)
        textViewEnrollmentDate.contentDescription = contentDescForEnrolledDate
    }

    private fun setEnrollmentDate(textViewEnrollmentDate: TextView) {
        // A null or empty argument hides the date view.
        if (AppCoreUtils.isNullOrEmpty(this.arguments!!.getString("enrollmentDate"))) {
            textViewEnrollmentDate.visibility = View.GONE
            if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("IS_UPGRADE_TO_LOYALTY", false)) {
                val customerProfile = AccountHelper.getCachedCustomerProfile()
                // The cached profile decides whether the user already counted as a loyalty member
                // before any refresh.
                checkIfUserLoyaltyEnabledByAppUpgrade(isUserLoyaltyMember(customerProfile), customerProfile, textViewEnrollmentDate)
            }
        } else {
            formatEnrollmentDate(textViewEnrollmentDate)
        }
    }

    private fun initViews(view: View) {
        val textViewPrivacyStatement1 = view.findViewById<TextView>(R.id.text_view_privacy_message)
        textViewPrivacyStatement1.setOnClickListener(this)
        setPrivacyStatementLink(textViewPrivacyStatement1)

        val textViewEnrollmentDate = view.findViewById<TextView>(R.id.text_view_date)
        setEnrollmentDate(textViewEnrollmentDate)

        val headerTextViewLoyalty = view.findViewById<TextView>(R.id.mcDTextView)
        // The heading is announced with a comma and the localized heading suffix appended.
        headerTextViewLoyalty.contentDescription = headerTextViewLoyalty.text.toString() + "," + getString(R.string.title_accessibility_heading)

        val subTitleTextViewLoyalty = view.findViewById<TextView>(R.id.sub_title)
        val subTitleString = AccessibilityUtil.getMyMcdAccessibilityString(subTitleTextViewLoyalty.text)
        subTitleTextViewLoyalty.contentDescription = subTitleString
    }

    /**
     * Walks the subscriptions in order and stops at the first one whose id is "24" or "25". The
     * result is true only if that entry's opt-in status is exactly "Y". With no match, or an empty
     * list, it returns false.
     */
    private fun isPresent(customerProfile: CustomerProfile): Boolean {
        var isSubscriptionOptedIn = false
        val subscriptions = customerProfile.subscriptions
        for (subscription in subscriptions) {
            val subscriptionId = subscription.subscriptionId
            if (subscriptionId == "24" || subscriptionId == "25") {
                isSubscriptionOptedIn = subscription.optInStatus == "Y"
                break
            }
        }
        return isSubscriptionOptedIn
    }

    private fun isUserLoyaltyMember(customerProfile: CustomerProfile): Boolean {
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled && !DataSourceHelper.getAccountProfileInteractor().isGDPREnabled && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled) {
            return isPresent(customerProfile)
        }
        return false
    }

    private fun setPrivacyStatementLink(textViewPrivacyMessage: TextView) {
        val linkUnderlineText = getString(R.string.loyalty_account_management_privacy_statement)
        val linkAndMessage = getString(R.string.loyalty_account_management_privacy_policy) + " " + linkUnderlineText
        val clickableString = SpannableString(linkAndMessage)

        // The span covers the first place the link text appears in the combined string. That place
        // is earlier than the appended copy if the message itself contains the link text.
        val clickableTextIndexStart = linkAndMessage.indexOf(linkUnderlineText)
        val clickableTextIndexEnd = clickableTextIndexStart + linkUnderlineText.length
        val clickableSpan = object: ClickableSpan() {
            // Keeps the default link paint but removes the underline and applies the
            // privacy-policy color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.loyalty_privacy_policy)
            }

            // The span's click does nothing itself. Taps on the view reach onClick through the
            // TextView's own listener.
            override fun onClick(widget: View) {
                //No op
            }
        }

        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not pulled into the span.
        clickableString.setSpan(clickableSpan, clickableTextIndexStart, clickableTextIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textViewPrivacyMessage.text = clickableString
        // LinkMovementMethod is what lets a ClickableSpan receive touch events.
        textViewPrivacyMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_management, container, false)

        // The cast assumes the host is a McDBaseActivity; any other host throws
        // ClassCastException.
        initViews(view)
        (activity as McDBaseActivity).setNonPopOverProperty(R.drawable.back_chevron, true, true, true)
        (activity as McDBaseActivity).mcdToolBar.updateToolbarState(true)
        (activity as McDBaseActivity).showHideBottomBagBar(false)

        this.stateFlag = false
        return view
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The !! throws if "urls.privacy_policy" is missing from the configuration. The web
            // page is opened with the close cross shown, a back button, and bottom navigation
            // hidden, under the back-stack tag "PRIVACY_FRAGMENT".
            R.id.text_view_privacy_message -> launchWebFragmentWithoutHeaderFooter(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy")!!,"PRIVACY_FRAGMENT", false, true, true)
        }
    }

    private fun launchWebFragmentWithoutHeaderFooter(urlConstant: String, backStackTag: String, shouldHideCross: Boolean, shouldShowBackButton: Boolean, shouldHideBottomNavigation: Boolean) {
        // Navigation is skipped when the activity is no longer alive, so no fragment is added to a
        // finished activity.
        if (isActivityAlive()) {

            val webFragment = McDWebFragmentHideHeaderFooter.newInstance(urlConstant, shouldHideCross, shouldShowBackButton, shouldHideBottomNavigation)
            AppCoreUtils.navigateToFragmentWithAnimation(activity, webFragment, backStackTag)
        }
    }
}

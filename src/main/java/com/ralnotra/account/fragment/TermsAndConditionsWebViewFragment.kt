/*
 * Shows one of several legal or policy web pages inside a web fragment with its header and footer
 * hidden, picked by boolean flags in the fragment's arguments. onViewCreated chooses exactly one
 * open method, and each open method first checks isFragmentActive. Each one then replaces the
 * current fragment with the same four slide animations. The page URLs come from three sources:
 * AppConfigurationManager, ServerConfig, or a string resource.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.account.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.R as CoreR

/*
Fragment for showing Terms & Conditions / Privacy/ California CCPA statements.
*/
public class TermsAndConditionsWebViewFragment : McDBaseFragment() {

    /*
    Open the Rewards Terms & Conditions link in a new fragment
    */
    public fun openRewardsTermsNConditionsLink() {
        if (isFragmentActive()) {
            // Unlike the general terms page, the rewards terms URL is read from
            // AppConfigurationManager rather than ServerConfig.
            replaceFragment(McDWebFragmentHideHeaderFooter.newInstance(AppConfigurationManager.getInstance().getStringForKey("urls.rewards_terms_and_conditions"), true, true, true), "TERMS_FRAGMENT", CoreR.anim.slide_in_right, CoreR.anim.slide_out_left, CoreR.anim.slide_in_left, CoreR.anim.slide_out_right)
        }
    }

    /*
    Open the Notice of Financial Incentive link in a new fragment
    */
    public fun openNoticeOfFinancialIncentivesLink() {
        if (isFragmentActive()) {
            // This reuses the "TERMS_FRAGMENT" tag, so it cannot be told apart from the terms
            // pages by tag.
            replaceFragment(McDWebFragmentHideHeaderFooter.newInstance(AppConfigurationManager.getInstance().getStringForKey("urls.notice_of_financial_incentive"), true, true, true), "TERMS_FRAGMENT", CoreR.anim.slide_in_right, CoreR.anim.slide_out_left, CoreR.anim.slide_in_left, CoreR.anim.slide_out_right)
        }
    }

    /*
   Open the Terms & Conditions link in a new fragment
   */
    public fun openTermsNConditionsLink() {
        if (isFragmentActive()) {
            replaceFragment(McDWebFragmentHideHeaderFooter.newInstance(ServerConfig.getInstance().getValueForKey("urls.terms_and_conditions"), true, true, true), "TERMS_FRAGMENT", CoreR.anim.slide_in_right, CoreR.anim.slide_out_left, CoreR.anim.slide_in_left, CoreR.anim.slide_out_right)
        }
    }

    /*
    Open the California Policy link in a new fragment
    */
    public fun openCaliforniaPolicyLink() {
        if (isFragmentActive()) {
            // The URL is a string resource rather than a config key, and the page shares the
            // "PRIVACY_FRAGMENT" tag with the privacy statement.
            replaceFragment(McDWebFragmentHideHeaderFooter.newInstance(getString(R.string.california_notice_loyalty_url), true, true, true), "PRIVACY_FRAGMENT", CoreR.anim.slide_in_right, CoreR.anim.slide_out_left, CoreR.anim.slide_in_left, CoreR.anim.slide_out_right)
        }
    }

    override public fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false so the container can attach the view itself.
        return inflater.inflate(R.layout.fragment_terms_conditions_webview, container, false)
    }

    override public fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle: Bundle? = arguments
        // With no arguments, nothing is opened and only the inflated layout shows.
        if (bundle != null) {
            // Only this flag defaults to true, so an empty bundle opens the general terms page.
            val termsAndConditions: Boolean = bundle.getBoolean("TERMS_AND_CONDITIONS", true)
            val caCCPA: Boolean = bundle.getBoolean("CCPA", false)
            val rewardsTermsAndConditions: Boolean = bundle.getBoolean("REWARDS_TERMS_AND_CONDITIONS", false)
            val noticeOfFinancialIncentives: Boolean = bundle.getBoolean("NOTICE_OF_FINANCIAL_INCENTIVE", false)
            // CCPA wins over TERMS_AND_CONDITIONS. Within it, rewards is checked before the
            // notice, so CCPA=true, REWARDS=true and NOTICE=true opens only the rewards terms.
            if (caCCPA) {
                if (rewardsTermsAndConditions) {
                    openRewardsTermsNConditionsLink()
                } else if (noticeOfFinancialIncentives) {
                    openNoticeOfFinancialIncentivesLink()
                } else {
                    openCaliforniaPolicyLink()
                }
            } else if (termsAndConditions) {
                openTermsNConditionsLink()
            } else {
                // This is reached only when CCPA is false and TERMS_AND_CONDITIONS is set to false
                // explicitly.
                openPrivacyStatementLink()
            }
        }
    }

    /*
    Open the Privacy Policy link in a new fragment
     */
    public fun openPrivacyStatementLink() {
        if (isFragmentActive()) {
            // The privacy URL comes from ServerConfig under "urls.privacy_policy".
            replaceFragment(McDWebFragmentHideHeaderFooter.newInstance(ServerConfig.getInstance().getValueForKey("urls.privacy_policy"), true, true, true), "PRIVACY_FRAGMENT", CoreR.anim.slide_in_right, CoreR.anim.slide_out_left, CoreR.anim.slide_in_left, CoreR.anim.slide_out_right)
        }
    }
}

/*
 * Base activity for program benefit screens that reads the "loyalty.resturant" intent extra to
 * record whether the screen was opened from preferences or from a restaurant, then picks matching
 * enter transitions. The back handler uses the same flags to choose the reverse animation. It
 * skips that animation when the top back stack entry is a terms or privacy web fragment. The terms
 * and privacy web fragments are opened after a network check, under the tags TERMS_FRAGMENT and
 * PRIVACY_FRAGMENT that the back handler matches.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.os.Bundle
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.util.AlertType

public abstract class ProgramBenefitBaseActivity : LoyaltyBaseActivity() {

    /**
     * Set only in onCreate, and at most one of the two flags becomes true; both stay false when
     * the extra is absent.
     */
    public var fromPreference: Boolean = false

    public var fromRestaurant: Boolean = false

    public open fun isFromPreference(): Boolean {
        return fromPreference
    }

    public open fun isFromRestaurant(): Boolean {
        return fromRestaurant
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the value "preference", matched ignoring case, counts as preference origin; any
        // other value, including a null string, marks restaurant origin.
        if (getIntent() != null && getIntent().hasExtra("loyalty.resturant")) {
            val resturant: String? = getIntent().getStringExtra("loyalty.resturant")
            if ("preference".equals(resturant, true)) {
                fromPreference = true
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            } else {
                fromRestaurant = true
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
        } else {
            // Without the extra neither flag is set, so back later uses the fade and slide-down
            // exit.
            setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        }
    }

    override fun onBackPressed() {
        // The check below runs before the superclass handling, so it sees the back stack as it
        // was when back was pressed.
        val fromTncOrPrivacy: Boolean = backPressedFromTncOrPrivacy()
        super.onBackPressed()
        // When the back press leaves a terms or privacy fragment, no activity transition is set
        // here.
        if (!fromTncOrPrivacy) {
            // The restaurant entry slides in from the right, so its exit mirrors that; the other
            // exit pairs with the slide-up entry.
            if (fromRestaurant) {
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_IN_LEFT_EXIT_SLIDE_OUT_RIGHT)
            } else {
                setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
            }
        }
    }

    /**
     * Checks whether the top back stack entry is the terms or privacy fragment and hides the toolbar if so.
     *
     * @return true if the terms or privacy fragment is on top
     */
    private fun backPressedFromTncOrPrivacy(): Boolean {

        // With an empty back stack the index is -1, so the method returns false without reading
        // any entry.
        val index: Int = getSupportFragmentManager().getBackStackEntryCount() - 1
        var tag: String?
        if (index >= 0) {
            tag = getSupportFragmentManager().getBackStackEntryAt(index).getName()
            if (!AppCoreUtils.isEmpty(tag)) {
                // These tags must stay equal to the names passed in
                // launchWebFragmentWithoutHeaderFooter and launchWebFragment.
                if ("TERMS_FRAGMENT".equals(tag, true) || "PRIVACY_FRAGMENT".equals(tag, true)) {
                    hideToolBar()
                    return true
                }
            }
        }
        return false
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        // Intentionally empty
    }

    public open fun showTnc() {
        launchWebFragment(AppConfigurationManager.getInstance().getStringForKey("urls.terms_and_conditions"))
    }

    public open fun navigateToPrivacyStatement() {
        launchWebFragmentWithoutHeaderFooter(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
    }

    private fun launchWebFragmentWithoutHeaderFooter(urlConstant: String?) {
        // Without a network connection only an error notification is shown and no fragment is
        // added.
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.error_no_network_connection, false, true, AlertType.ERROR)
            return
        }
        AppCoreUtils.navigateToFragmentWithAnimation(this, McDWebFragmentHideHeaderFooter.newInstance(urlConstant, false, true, true), "PRIVACY_FRAGMENT")
    }

    override fun launchWebFragment(urlConstant: String?) {
        if (!AppCoreUtils.isNetworkAvailable()) {
            showErrorNotification(R.string.error_no_network_connection, false, true, AlertType.ERROR)
            return
        }
        // The TERMS_FRAGMENT tag is what lets backPressedFromTncOrPrivacy recognise this page on
        // back.
        replaceFragment(McDWebFragment.getInstanceWithAnalytics(urlConstant, true, false, true, false), "TERMS_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right, com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left, com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
    }

}

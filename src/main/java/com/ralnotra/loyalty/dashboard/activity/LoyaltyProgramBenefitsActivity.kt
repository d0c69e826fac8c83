/*
 * Shows the loyalty program benefits screen by placing a LoyaltyProgramBenefitFragment in the
 * container and handling its callbacks for terms, privacy and the start-collecting button. A
 * configuration flag decides whether the toolbar is set up or hidden. Whether the screen was
 * opened from a restaurant decides between a back icon and a close icon. The button label and its
 * accessibility text share one rule.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.os.Bundle
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.StartCollectingListener
import com.ralnotra.loyalty.dashboard.fragments.LoyaltyProgramBenefitFragment
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.util.ToolBarViewType

/**
 * This activity houses the `LoyaltyProgramBenefitFragment`.
 */
class LoyaltyProgramBenefitsActivity : ProgramBenefitBaseActivity(), StartCollectingListener {
    override fun getContentPageLayoutId(): Int = R.layout.activity_program_benefits
    override fun getFragmentContainerId(): Int = R.id.container_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this flag is false the toolbar is hidden, so the icon choice in setupToolbar is
        // never applied.
        if (AppConfigurationManager.getInstance().getBooleanForKey("loyalty.showNewLoyaltyProgramBenefits")) {
            setupToolbar()
        } else {
            hideToolBar()
        }
        showBottomNavigation(false)
        val fragment = LoyaltyProgramBenefitFragment()
        // The fragment shows a back icon only for the restaurant entry, which matches the back
        // arrow chosen in setupToolbar.
        fragment.showBackIcon(isFromRestaurant())
        replaceFragmentWithoutAnimation(
            AppCoreUtils.setRetainInstance(fragment),
            null
        )
    }

    override fun onTncClick() {
        showTnc()
    }

    override fun onStartCollecting() {
        close()
    }

    override fun onPrivacyClick() {
        navigateToPrivacyStatement()
        // The privacy statement needs the toolbar even if onCreate hid it.
        showToolBar()
        showHideArchusIcon(false)
    }

    override fun getStartCollectingCTAText(): String {
        // Dismiss is used when opened from preferences, or in the non-loyalty deals flow when not
        // opened from a restaurant. For example, that deals flow entered from a restaurant still
        // gets the start-order label.
        return if (isFromPreference() || (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()
                        && !isFromRestaurant())) {
            getString(R.string.button_dismiss)
        } else {
            getString(R.string.loyalty_start_order)
        }
    }

    override fun getAccessibilityCTAText(): String {
        return if (isFromPreference() || (DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow()
                        && !isFromRestaurant())) {
            // Same condition as getStartCollectingCTAText, with the accessibility suffix joined by
            // a space.
            getString(R.string.button_dismiss) + " " + getString(R.string.accessibility_button_text)
        } else {
            getString(R.string.loyalty_start_order) + " " + getString(R.string.accessibility_button_text)
        }
    }

    override fun getNavigationActivity(): String = "PROGRAM_BENEFIT_ACTIVITY"

    private fun setupToolbar() {
        mcdToolBar.run {
            if (isFromRestaurant()) {
                setIcon(
                    R.drawable.back,
                    getString(R.string.back),
                    ToolBarViewType.LEFT_ICON,
                )
            } else {
                setIcon(
                    R.drawable.ic_close_dialog,
                    getString(R.string.close),
                    ToolBarViewType.LEFT_ICON,
                )
            }
            refreshView()
            elevation = this@LoyaltyProgramBenefitsActivity.resources.getDimension(R.dimen.dim_0)
            setShadowVisible(false)
        }
    }

    fun close() {
        finish()
        // The dashboard is reopened only for the restaurant entry when the CCPA check returns
        // false.
        if (isFromRestaurant() && !DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledAndFlag30Present()) {
            AppCoreUtilsExtended.launchActivityViaDeepLinking(
                this, "mcdmobileapp://loyaltyDashboard")
        }
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }
}

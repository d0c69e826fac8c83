/*
 * Shows a data consent screen with allow and deny buttons and two links that open configured web
 * pages in a fragment. Each click only forwards an event to FlexDataConsentViewModel, and the
 * observer in observeViewModel turns each returned view state into one UI action: closing,
 * returning a result, toggling a loader, opening a web page, launching the fee and ETA screen or
 * setting section visibility. onCreate must bind the views and view model before the listeners and
 * observer, which use both lateinit fields. The two link flags set when a page opens are read in
 * onBackPressed to return focus to that link, while the other views are hidden from accessibility
 * for five seconds.
 */
package com.ralnotra.orderv2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.FlexActivityDataConsentV2Binding
import com.ralnotra.orderv2.viewmodel.FlexDataConsentViewModel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class FlexDataConsentActivity : McDBaseActivity() {
    /**
     * Set in bindViewsAndViewModel; reading it or binding before that throws
     * UninitializedPropertyAccessException, so the call order in onCreate matters.
     */
    lateinit var viewModel: FlexDataConsentViewModel
    lateinit var binding: FlexActivityDataConsentV2Binding
    /**
     * This flag and privacyLinkClicked are set when a link's page opens, and each is read and
     * reset once in onBackPressed.
     */
    private var termLinkClicked = false
    private var privacyLinkClicked = false

    override fun getContentPageLayoutId(): Int = R.layout.flex_activity_data_consent_v2

    override fun getFragmentContainerId(): Int = R.id.data_consent_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        bindViewsAndViewModel()
        setClickListeners()
        observeViewModel()
        focusHeading()
        setButtonContentDescriptions()
    }

    private fun bindViewsAndViewModel() {
        showBottomNavigation(false)
        binding =
            FlexActivityDataConsentV2Binding.bind(mPageRoot!!.findViewById(R.id.data_consent_layout))
        viewModel = ViewModelProviders.of(this).get(FlexDataConsentViewModel::class.java)
        // Asks the view model for the term and policy visibility, which comes back as a
        // SetTermConditionAndPolicyVisibility state.
        viewModel.handleEvent(FlexDataConsentViewModel.FlexDataConsentEvent.SetTermAndPolicy)
    }


    private fun observeViewModel() {
        // Deny returns failure false and allow failure returns failure true, while allow success
        // navigates on without setting a result.
        viewModel.getViewState().observe(this) { state ->
            when (state) {
                is FlexDataConsentViewModel.FlexDataConsentViewState.OnCloseIconClicked -> closeScreen()
                is FlexDataConsentViewModel.FlexDataConsentViewState.OnDenyButtonClicked -> returnResult(
                    false
                )

                is FlexDataConsentViewModel.FlexDataConsentViewState.OnLoading -> showLoader(state.loading)
                is FlexDataConsentViewModel.FlexDataConsentViewState.OnAllowFailure -> returnResult(
                    true
                )

                is FlexDataConsentViewModel.FlexDataConsentViewState.OnAllowSuccess -> navigateToFeeAndEtaScreen()
                is FlexDataConsentViewModel.FlexDataConsentViewState.OnPrivacyLinkClicked -> {
                    privacyLinkClicked = true
                    // The argument is a configuration key, not an address; showWebPage resolves
                    // it.
                    showWebPage("ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.")
                }

                is FlexDataConsentViewModel.FlexDataConsentViewState.OnTermLinkClicked -> {
                    termLinkClicked = true
                    showWebPage("ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.")
                }

                is FlexDataConsentViewModel.FlexDataConsentViewState.SetTermConditionAndPolicyVisibility -> setSectionVisibility(
                    state.termAndConditionView,
                    state.separatorView,
                    state.uberPrivacyPolicy
                )
            }
        }
    }

    /**
     * No listener changes the UI itself; the outcome always comes back through the observed view
     * state.
     */
    private fun setClickListeners() {
        binding.closeIcon.setOnClickListener {
            viewModel.handleEvent(FlexDataConsentViewModel.FlexDataConsentEvent.OnCloseIconClick)
        }
        binding.denyV2.setOnClickListener {
            viewModel.handleEvent(FlexDataConsentViewModel.FlexDataConsentEvent.OnDenyButtonClick)
        }
        binding.allowV2.setOnClickListener {
            viewModel.handleEvent(FlexDataConsentViewModel.FlexDataConsentEvent.OnAllowButtonClick)
        }
        binding.tvUberPrivacyNoticeV2.setOnClickListener {
            viewModel.handleEvent(FlexDataConsentViewModel.FlexDataConsentEvent.OnPrivacyLinkClick)
        }
        binding.tvTermConditionV2.setOnClickListener {
            viewModel.handleEvent(FlexDataConsentViewModel.FlexDataConsentEvent.OnTermLinkClick)
        }
    }

    private fun closeScreen() {
        finish()
        dismissActivityWithPopOverAnimation()
    }

    private fun showWebPage(accountOnboardingTnc: String) {
        // The fragment is shown only when this check returns true; otherwise nothing opens.
        if (AppCoreUtils.showDialogIfNoNetwork(this)) {
            // Both links use the same "TERMS_FRAGMENT" tag, and the four animations are enter,
            // exit, pop enter and pop exit.
            replaceFragment(
                McDWebFragment.newInstanceWithBackButton(
                    AppConfigurationManager.getInstance()
                        .getStringForKey(accountOnboardingTnc), true, false, true
                ),
                "TERMS_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        }
    }

    /**
     * The acceptance status extra is always true; only the failure extra tells deny (false) apart
     * from allow failure (true). The result code is 2219, and the screen closes afterward.
     */
    fun returnResult(failure: Boolean = false) {
        val returnIntent = Intent()
        returnIntent.putExtra("UBERS_TNC_POLICY_ACCEPTANCE_STATUS", true)
        returnIntent.putExtra("UBERS_TNC_FAILURE_TYPE", failure)
        setResult(
            2219,
            returnIntent
        )
        closeScreen()
    }

    private fun navigateToFeeAndEtaScreen() {
        // The screen finishes before the launch, but this still serves as the launch context.
        closeScreen()
        // The request code is 7001 when the delivery module reports enabled and -1 otherwise.
        if(DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
            DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(
                this,
                7001,
                AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            )
        }else {
            DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(
                this,
                -1,
                AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
            )
        }
    }

    private fun showLoader(showLoader: Boolean) {
        // True starts an indicator with an empty message; false stops every active indicator, not
        // only one started here.
        if (showLoader) {
            AppDialogUtilsExtended.startActivityIndicator(
                this,
                ""
            )
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
    }

    override fun getNavigationActivity(): String = "DATA_CONSENT"

    /**
     * Each argument is a View visibility constant that is applied unchanged from the view state.
     */
    private fun setSectionVisibility(
        termAndConditionView: Int,
        separatorView: Int,
        uberPrivacyPolicyView: Int
    ) {
        binding.tvTermConditionV2.visibility = termAndConditionView
        binding.separator.visibility = separatorView
        binding.tvUberPrivacyNoticeV2.visibility = uberPrivacyPolicyView
    }


    override fun onResume() {
        super.onResume()
        // The toolbar is hidden again on every resume, including on return from a launched screen.
        hideShowToolbar(false)
    }

    /**
     * Applies the mode to every fragment in supportFragmentManager, such as an open web page.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        for (fragment in supportFragmentManager.fragments) {
            setFragmentAccessibility(importantForAccessibility, fragment)
        }
    }

    private fun setFragmentAccessibility(
        importantForAccessibility: Int,
        fragment: Fragment?
    ) {
        // The view is checked first because requireView throws when a fragment has no view.
        if (fragment != null && fragment.view != null) {
            fragment.requireView()
                .setImportantForAccessibility(importantForAccessibility)
        }
    }

    override fun onBackPressed() {
        // A web fragment is on the back stack here, so the toolbar stays hidden while it pops.
        if (supportFragmentManager.backStackEntryCount > 0) {
            hideShowToolbar(false)
        }
        binding.closeIcon.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
            null
        )
        val closeIcon = binding.closeIcon
        closeIcon.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
            null
        )
        // The close icon, heading and agreement text are hidden from the screen reader so it lands
        // on the link that was opened; enableAccessibilityForViews restores them after five
        // seconds.
        closeIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.tvDataConsentHeading.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.tvAgreementTextV2.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // For example, after the terms page, focus goes to the terms link, and the privacy link is
        // also hidden until the delayed restore.
        if (termLinkClicked) {
            termLinkClicked = false
            binding.tvTermConditionV2.requestFocus()
            binding.tvUberPrivacyNoticeV2.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            scheduleAccessibilityFocus(binding.tvTermConditionV2)
        }
        // This mirrors the terms case: the terms link is hidden and the privacy link gets focus.
        if (privacyLinkClicked) {
            privacyLinkClicked = false
            binding.tvTermConditionV2.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.tvUberPrivacyNoticeV2.requestFocus()
            scheduleAccessibilityFocus(binding.tvUberPrivacyNoticeV2)
        }
        // The superclass call runs last, so the focus changes above are made before the fragment
        // pops or the activity finishes.
        super.onBackPressed()
    }

    // Restores accessibility of the consent views after a 5 second delay
    private fun scheduleAccessibilityFocus(view: View) {
        // A new executor is created on each call. shutdown still lets the already scheduled
        // delayed task run, because that is the default for scheduled executors.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(
            Runnable { runOnUiThread { enableAccessibilityForViews(view, this) } },
            5,
            TimeUnit.SECONDS
        )
        executor.shutdown()
    }

    /**
     * Announces the restored link as focused, then sets all five consent views back to important
     * for accessibility, including the link hidden in onBackPressed.
     */
    private fun enableAccessibilityForViews(
        view: View,
        activity: FlexDataConsentActivity
    ) {
        view.sendAccessibilityEvent(8) // AccessibilityEvent.TYPE_VIEW_FOCUSED
        activity.binding.closeIcon.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.binding.tvDataConsentHeading.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.binding.tvAgreementTextV2.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.binding.tvUberPrivacyNoticeV2.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        activity.binding.tvTermConditionV2.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun focusHeading() {
        // The heading takes focus first so the screen reader starts there when the screen opens.
        binding.tvDataConsentHeading.requestFocus()
        binding.tvDataConsentHeading.isFocusable = true
        AccessibilityUtil.setImportantForAccessibilityYes(binding.tvDataConsentHeading)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
            binding.tvDataConsentHeading, null
        )
        // The heading's text is replaced as its description by the output of convertTextToHeading.
        binding.tvDataConsentHeading.contentDescription =
            AppCoreUtils.convertTextToHeading(binding.tvDataConsentHeading.text)
    }

    private fun setButtonContentDescriptions() {
        // Each of the four controls is described as its visible text, a space, and the
        // accessibility_button_text string; for example, text "Allow" gives "Allow" followed by
        // that string.
        binding.tvTermConditionV2.contentDescription =
            binding.tvTermConditionV2.text.toString() + " " + getString(R.string.accessibility_button_text)
        binding.tvUberPrivacyNoticeV2.contentDescription =
            binding.tvUberPrivacyNoticeV2.text.toString() + " " + getString(R.string.accessibility_button_text)
        binding.denyV2.contentDescription =
            binding.denyV2.text.toString() + " " + getString(R.string.accessibility_button_text)
        binding.allowV2.contentDescription =
            binding.allowV2.text.toString() + " " + getString(R.string.accessibility_button_text)
    }


}

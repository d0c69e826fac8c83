/*
 * Shows a loyalty enrollment interrupter in one of three forms: a standard join or not-now intro,
 * an optional opt-in variant, or a consent screen chosen by the account and loyalty CCPA flags.
 * onAttach stores the host activity and its listener, onCreateView inflates the data-bound layout
 * and obtains an activity-scoped view model, onViewCreated builds the clickable description text,
 * and onResume records page analytics. Clickable spans open link types through the account profile
 * interactor and share one link style. Button clicks go through an inner handler class, which
 * records analytics and profile breadcrumbs and then passes the user's choice to the view model's
 * handleButtonClick along with the listener, or for some decline paths to the listener directly.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.account.fragment.LifecycleOwnerResolver
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.LoyaltySplashInterrupterListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.viewmodel.LoyaltySplashInterrupterViewModel
import com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltySplashInterrupterBinding
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb.ProfileUserFlow
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

/**
 * The standard form applies when neither isCCPAEnabledGdprOffFlag30NotPresent nor isCCPALMVEnabled
 * is true. Either flag switches the page analytics and the layout to the consent form.
 */
class LoyaltySplashInterrupterFragment : McDBaseFragment() {

    /**
     * The span picks its link type at click time. When isCCPALMVEnabled is true it opens the
     * loyalty data protection link, otherwise the general one. It passes a blank Intent, -1 and
     * false, the same fixed arguments every span in this class uses.
     */
    private var privacyInformationSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
                DataSourceHelper.getAccountProfileInteractor().launch(
                    KEY_LOYALTY_DATA_PROTECTION_INFORMATION_LINK, Intent(), requireActivity(), -1, false
                )
            } else {
                DataSourceHelper.getAccountProfileInteractor().launch(
                    KEY_DATA_PROTECTION_INFORMATION_LINK, Intent(), requireActivity(), -1, false
                )
            }
        }

        override fun updateDrawState(textPaint: TextPaint) {
            makeLinkableString(textPaint)
        }
    }

    /**
     * Set in onAttach and cleared in onDetach. onCreateView dereferences it with !!, so views are
     * only built while the fragment is attached to a McDBaseActivity.
     */
    private var hostActivity: McDBaseActivity? = null
    private lateinit var viewModel: LoyaltySplashInterrupterViewModel
    private lateinit var binding: FragmentLoyaltySplashInterrupterBinding
    /**
     * Stays null unless the host implements LoyaltySplashInterrupterListener. With a null listener
     * onButtonClick ignores every click. onCancelClicked dereferences it with !!, so the failure
     * dialog's cancel button needs a listener-implementing host.
     */
    internal var listener: LoyaltySplashInterrupterListener? = null
    /**
     * Starts false and becomes true at the first onPause. Example: the first onResume after
     * creation does not refetch the profile. A resume after returning from a launched link page
     * does, in the consent forms.
     */
    private var wasPaused = false

    /**
     * Routes taps on the terms text through validateTnCForSplashInterruptor. That method either
     * opens the terms page or clears the pending terms update.
     */
    private var termsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            validateTnCForSplashInterruptor()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            makeLinkableString(textPaint)
        }
    }

    private var restaurantsLinkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            DataSourceHelper.getAccountProfileInteractor().launch(LOYALTY_LINK_RESTAURANTS_LIST_KEY, Intent(),
                requireActivity(), -1, false)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            makeLinkableString(textPaint)
        }
    }

    /**
     * This span and the financial incentive span below are only used by updateUIForCCPAInterrupter
     * to build the consent description.
     */
    private val optInNoticeSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            DataSourceHelper.getAccountProfileInteractor().launch(WebLinkConst.LOYALTY_OPT_IN_NOTICE, Intent(),
                requireActivity(), -1, false)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            makeLinkableString(textPaint)
        }
    }

    private val financialIncentiveSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            DataSourceHelper.getAccountProfileInteractor().launch(WebLinkConst.LOYALTY_FINANCIAL_INCENTIVE, Intent(),
                requireActivity(), -1, false)
        }

        override fun updateDrawState(ds: TextPaint) {
            makeLinkableString(ds)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast accepts a missing activity but throws ClassCastException if the host
        // is some other activity type.
        hostActivity = activity as McDBaseActivity?
        if (hostActivity is LoyaltySplashInterrupterListener) {
            listener = hostActivity as LoyaltySplashInterrupterListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar is hidden before inflation, while hostActivity is guaranteed by the attach
        // step.
        hostActivity!!.hideToolBar()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_loyalty_splash_interrupter,
            container,
            false
        )
        // The view model is scoped to the activity rather than the fragment. Its loader, error and
        // terms-update state is therefore shared with anything else in that activity that uses the
        // same class.
        viewModel = ViewModelProvider(requireActivity()).get(LoyaltySplashInterrupterViewModel::class.java)
        // Bound LiveData in the layout follows the activity lifecycle. The explicit observers in
        // setObservers follow the view lifecycle instead.
        binding.lifecycleOwner = activity
        // This must run after binding is assigned. For the optional opt-in flow,
        // getVisibilityForInterrupterNotNowButton also rewrites views through updateOptInUI.
        binding.loyaltySplashInterrupterBtnNotNow.visibility = getVisibilityForInterrupterNotNowButton()
        binding.clickHandlers = SplashInterrupterClickHandlers()
        PerfConstant.PerformanceLog.log("LoyaltySplashInterrupterFragment onCreateView")
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the key means a later isNavigatedFromMissedLogVisitIntro check on the same
        // Bundle returns false.
        arguments?.let {
            if (it.containsKey("is_from_missed_log_visit_intro")) {
                it.remove("is_from_missed_log_visit_intro")
            }
        }
    }

    override fun onDetach() {
        hostActivity = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()

        // The standard form records the intro page load and marks the app-launch first-interaction
        // metric. Either consent flag instead refetches the profile, if the fragment was paused
        // before, and records the reconsent page. This runs on every resume, so each return to the
        // screen logs another page load.
        if (!DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledGdprOffFlag30NotPresent() && !DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
            AnalyticsHelper.getInstance().trackPageLoad("Onboarding - NTU > Introducing MyMcDonald's", "Onboarding", "Loyalty > Onboarding", "719")
            AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > Introducing MyMcDonald's", null)
            PerfConstant.PerformanceLog.log("LoyaltySplashInterrupterFragment onResume")
            PerfAnalyticsInteractor.getInstance().markMetric("AppLaunch", "firstMeaningfulInteraction")
        } else {
            getUpdatedProfileInfo()
            AnalyticsHelper.getInstance()
                    .trackPageLoad("Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements", "Onboarding", "Accounts > Loyalty", "1471")
            AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()
        // The optional opt-in flow uses its own description string, and every other form uses the
        // general interrupter text.
        val descText = if (DataSourceHelper.getDealLoyaltyModuleInteractor().isValidOptionalOptInFlow()) {
            getString(R.string.loyalty_optin_description)
        } else {
            getString(R.string.splash_interrupter_desc)
        }
        // With clickable loyalty strings enabled, the description gets two links: terms and data
        // protection, the latter using privacyInformationSpan. Otherwise the single termsSpan is
        // attached to the privacy statement label.
        if (AppCoreUtils.isLoyaltyStringsClickableEnabled()) {
            viewModel.handleGDPRAcknowledgementForDe(
                termsSpan,
                privacyInformationSpan,
                descText,
                requireContext().getString(R.string.loyalty_data_protection_information),
                requireContext().getString(R.string.terms_and_conditions),
                binding.tvInnterrupterDescription
            )
        } else {
            viewModel.handleGDPRAcknowledgement(
                termsSpan,
                descText,
                requireContext().getString(R.string.loyalty_privacy_statement),
                binding.tvInnterrupterDescription
            )
        }

        // The restaurants paragraph only gets its link when the participating-restaurants feature
        // is on. Otherwise tvParagraph keeps its layout text.
        if (AppCoreUtils.isParticipatingRestaurantsLinkEnabled()) {
            val descRestaurantText = getString(R.string.loyalty_splash_paragraph)
            viewModel.handleGDPRAcknowledgement(
                restaurantsLinkSpan,
                descRestaurantText,
                requireContext().getString(R.string.loyalty_click_here),
                binding.tvParagraph
            )
        }

        // A hardware layer is set on the looping content animation. updateOptInUI and the consent
        // form both hide this view.
        binding.contentImage.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.contentImage.loop(true)
        // CCPA Setup
        if (DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledGdprOffFlag30NotPresent()) {
            val args = arguments
            if (args != null && args.containsKey("is_tnc_updated") && args.containsKey("tnc_new_version_number")) {
                viewModel.setCCPATncUpdate(args.getBoolean("is_tnc_updated"), args.getString("tnc_new_version_number"))
            } else if (DataSourceHelper.getAccountProfileInteractor().getPolicyVersion() != null) {
                viewModel.setCCPATncUpdate(true, DataSourceHelper.getAccountProfileInteractor().getPolicyVersion())
            }
            updateUIForCCPAInterrupter()
        } else if (DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
            updateUIForCCPAInterrupter()
        }
        // Accessibility runs last because it reads the button labels, which the opt-in and consent
        // forms have just replaced.
        setInterrupterAccessibility()

    }

    private fun setInterrupterAccessibility() {

        // Each button's spoken description is its current label followed by the button suffix
        // string.
        binding.loyaltySplashInterrupterBtnAgree.contentDescription =
            binding.loyaltySplashInterrupterBtnAgree.text.toString() + " " + getString(R.string.acs_button)
        binding.loyaltySplashInterrupterBtnNotNow.contentDescription =
            binding.loyaltySplashInterrupterBtnNotNow.text.toString() + " " + getString(R.string.acs_button)

        // The title's spoken text uses the same flag test as onResume: the intro text for the
        // standard form and the consent header otherwise.
        binding.titleView.contentDescription = if (!DataSourceHelper.getAccountProfileInteractor()
                    .isCCPAEnabledGdprOffFlag30NotPresent() && !DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled())
            getString(R.string.introducing_my_mcdonald_accessbility) else getString(R.string.ccpa_splash_interrupter_header)

        requestFocusForAccessibility()
    }

    /**
     * Focus moves to the title only when an accessibility setting is enabled. The scroll view is
     * reset to the top in both cases, first with fullScroll and then with scrollTo(0, 0).
     */
    fun requestFocusForAccessibility() {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.titleView, null)
        binding.scrollView.fullScroll(View.FOCUS_UP)
        binding.scrollView.scrollTo(0, 0)
    }

    private fun getUpdatedProfileInfo() {
        // Only after a pause. It records a get-profile breadcrumb and then requests the customer
        // profile with null and false, delivering the results on the main thread.
        if (wasPaused) {
            sendProfileBreadcrumbToNewRelic(ProfileUserFlow.LoyaltySplashInterrupterGetProfile)
            val loyaltyObserver = object : DisposableObserver<Any>() {

                override fun onNext(profile: Any) {
                }

                override fun onError(throwable: Throwable) {

                }

                override fun onComplete() {

                }
            }
            DataSourceHelper.getAccountProfileInteractor().getCustomerProfile(null, false).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(loyaltyObserver)
        }
    }

    private fun sendProfileBreadcrumbToNewRelic(profileUserFlow: ProfileUserFlow) {
        // The breadcrumb carries the current profile, the flow and the class of the lifecycle
        // owner resolved from the activity and this fragment. The cast throws if that owner is not
        // a SavedStateRegistryOwner.
        AccountAnalyticsWrapper().trackProfile(DataSourceHelper.getAccountProfileInteractor()
                .profile, AccountProfileBreadcrumb(profileUserFlow, (LifecycleOwnerResolver.resolve(requireActivity(),this) as SavedStateRegistryOwner).javaClass, null))
    }

    private fun setObservers() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        // The error observer is skipped entirely if getApiErrorMessage returns null.
        viewModel.getShowLoader().observe(viewLifecycleOwner, Observer { showLoader -> onLoaderVisibilityChange(showLoader) })
        viewModel.getApiErrorMessage()?.observe(viewLifecycleOwner, Observer { s -> onApiErrorMessageChange(s) })
    }

    private fun getVisibilityForInterrupterNotNowButton(): Int {
        // The optional opt-in flow is checked first. It shows the decline button and also applies
        // the opt-in layout. GDPR alone shows the button, and any other case hides it. The consent
        // form later forces the button visible anyway.
        return when {
            DataSourceHelper.getDealLoyaltyModuleInteractor().isValidOptionalOptInFlow() -> {
                updateOptInUI()
                View.VISIBLE
            }
            DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Retry dismisses the dialog and reruns the full join flow, including its analytics. Cancel
     * closes the interrupter through the listener with false and true.
     */
    fun showJoinNowFailureDialog() {
        AppDialogUtils.showDialog(
            activity,
            R.string.loyalty_enrolment_fail_popup,
            null,
            R.string.delivery_try_again,
            { dialog, which -> onRetryClicked(dialog, which) },
            R.string.cancel,
            { dialog, value -> onCancelClicked(dialog, value) })
    }

    private fun onCancelClicked(dialog: DialogInterface, value: Int) {
        dialog.dismiss()
        listener!!.interrupterClosedAndProceed(false, true)
    }

    private fun onRetryClicked(dialog: DialogInterface, value: Int) {
        dialog.dismiss()
        handleInterrupterJoinNowClick()
    }

    private fun handleInterrupterJoinNowClick() {

        // With the loyalty CCPA flag on, only the agree click is recorded. Otherwise the intro
        // page context and loyalty context data are set before the join beacon and the enrollment
        // or registration event.
        if (DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
            trackBeacon1473()
        } else {
            val analyticsHelper = AnalyticsHelper.getInstance()
            val gdprEnabled = DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
            analyticsHelper.setPageContext("Onboarding - NTU > Introducing MyMcDonald's", null)
            analyticsHelper.setContextData("loyalty.member", "True")
            analyticsHelper.setContextData("page.pageName", "Onboarding - NTU > Introducing MyMcDonald's")
            analyticsHelper.setContextData("page.pageType", "Onboarding")
            // user.data and user.offers get the same value here: "Opted In" when GDPR is enabled,
            // otherwise empty.
            analyticsHelper.setContextData("user.data", if (gdprEnabled) "Opted In" else "")
            analyticsHelper.setContextData("user.offers", if (!gdprEnabled) "" else "Opted In")
            analyticsHelper.trackBeacon(
                "Join Now",
                "Loyalty Onboarding",
                "Loyalty > Onboarding",
                "721"
            )
            Analytics.trackEvent(if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) "GMA Loyalty Enrollment" else "GMA Registration")
        }
        // The breadcrumb flow depends only on whether the missed-log-visit key is in the
        // arguments. This happens before the choice is handed to the view model.
        if (isNavigatedFromMissedLogVisitIntro()) {
            sendProfileBreadcrumbToNewRelic(ProfileUserFlow.LoyaltyAddPointsFromReceipt)
        } else {
            sendProfileBreadcrumbToNewRelic(ProfileUserFlow.LoyaltySplashInterrupterPilotModeOn)
        }
        viewModel.handleButtonClick(true, listener)
    }

    // region - CCPA recording Beacon 1473
    private fun trackBeacon1473() {
        // The beacon id and label are set as context data before the click is tracked, under the
        // same reconsent page context that onResume records. Both the loyalty CCPA join path and
        // the consent agree path use it.
        AnalyticsHelper.getInstance().setContextData("beacon.id", "1473")
        AnalyticsHelper.getInstance().setContextData("event.label", "Accounts > Loyalty")
        AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements", null)
        AnalyticsHelper.getInstance().trackClick(
                "Agree",
                "Loyalty Onboarding",
            "Onboarding", null, "Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements")
    }
    // endregion

    private fun isNavigatedFromMissedLogVisitIntro(): Boolean {
        // Only the key's presence counts. An entry stored with the value false still returns true.
        return (arguments != null && arguments?.containsKey("is_from_missed_log_visit_intro") == true)
    }

    private fun updateOptInUI() {
        // The opt-in layout shows the paragraph, bottom group and punch-away text and hides both
        // images. It also relabels the buttons as maybe-later and enroll. The paragraph's spoken
        // text is derived from whatever text tvParagraph holds at this point.
        run {
            binding.tvParagraph.visibility = View.VISIBLE
            binding.tvParagraph.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(binding.tvParagraph.text.toString())
            binding.contentImage.visibility = View.GONE
            binding.headerImage.visibility = View.GONE
            binding.bottomGroup.visibility = View.VISIBLE
            binding.loyaltySplashInterrupterTvPunchAway.visibility = View.VISIBLE

            binding.loyaltySplashInterrupterBtnNotNow.text = getString(R.string.maybe_later)
            binding.loyaltySplashInterrupterBtnAgree.text = getString(R.string.loyalty_enroll)

            binding.loyaltySplashInterrupterSubTitle.text =
                getString(R.string.loyalty_interrupter_heading_secondary)
        }
    }

    private fun isNavigatedFromTnc(): Boolean {
        // Both keys are required, matching the argument test in onViewCreated.
        return (arguments != null && (arguments?.containsKey("is_tnc_updated") == true)
                && arguments?.containsKey("tnc_new_version_number") == true)
    }

    private fun updateUIForCCPAInterrupter() {
        // The header image is re-anchored so its bottom meets centerGuide, and then it is shown.
        val params =
            binding.headerImage.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.bottomToBottom = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.bottomToBottom = binding.centerGuide.id
        binding.headerImage.layoutParams = params

        binding.headerImage.setVisibility(View.VISIBLE)

        // The consent form swaps the regular title for the intro title, which carries the consent
        // header, and replaces the subtitle text.
        binding.loyaltySplashInterrupterIntroTitle.setVisibility(View.VISIBLE)
        binding.loyaltySplashInterrupterIntroTitle.text =
            getString(R.string.ccpa_splash_interrupter_header)
        binding.loyaltySplashInterrupterTitle.setVisibility(View.GONE)

        binding.loyaltySplashInterrupterSubTitle.setVisibility(View.VISIBLE)
        binding.loyaltySplashInterrupterSubTitle.text =
            getString(R.string.ccpa_splash_interrupter_sub_text)

        binding.ccpaContainer.setVisibility(View.VISIBLE)

        binding.contentImage.setVisibility(View.GONE)

        val layoutParams =
            binding.bottomGroup.layoutParams as ConstraintLayout.LayoutParams
        // Zero is ConstraintLayout.LayoutParams.PARENT_ID, so the bottom group is pinned to the
        // parent on all four sides.
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.startToStart = 0
        layoutParams.endToEnd = 0
        binding.bottomGroup.layoutParams = layoutParams

        binding.bottomGroup.setVisibility(View.VISIBLE)
        binding.tvInnterrupterDescription.setVisibility(View.VISIBLE)
        // The consent description receives four spans with their matching labels: privacy,
        // financial incentive, terms and opt-in notice.
        viewModel.handleCCPAEnabledAcknowledgement(
            privacyInformationSpan,
            financialIncentiveSpan,
            termsSpan,
            optInNoticeSpan,
            getString(R.string.ccpa_splash_interrupter_desc),
            getString(R.string.rewards_terms_and_conditions),
            getString(R.string.notice_of_financial_incentive),
            getString(R.string.loyalty_privacy_statement),
            getString(R.string.loyalty_opt_in_notice), binding.tvInnterrupterDescription
        )
        // The spoken description is the plain description string, not the text with spans.
        binding.tvInnterrupterDescription.contentDescription =
            getString(R.string.ccpa_splash_interrupter_desc)
        // Both buttons are forced visible and relabeled agree and do not agree. This overrides the
        // visibility chosen in onCreateView.
        binding.loyaltySplashInterrupterBtnAgree.setVisibility(View.VISIBLE)
        binding.loyaltySplashInterrupterBtnAgree.text =
            getString(R.string.ccpa_loyalty_agree)

        binding.loyaltySplashInterrupterBtnNotNow.visibility = View.VISIBLE
        binding.loyaltySplashInterrupterBtnNotNow.text =
            getString(R.string.ccpa_do_not_agree)
    }

    private fun validateTnCForSplashInterruptor() {
        // When newer terms exist, the terms page opens as a link type. Otherwise the view model's
        // terms-update state is cleared with false and null.
        if (DataSourceHelper.getAccountProfileInteractor().areNewTermsAndConditionsAvailable()) {
            DataSourceHelper.getAccountProfileInteractor().launch(
                "TERMS_AND_CONDITIONS",
                Intent(),
                activity,
                -1,
                false
            )
        } else viewModel?.setCCPATncUpdate(false, null)
    }

    /**
     * Every span uses this style: the blue text color and an underline. requireActivity makes it
     * throw if a span is drawn while the fragment is detached.
     */
    internal fun makeLinkableString(textPaint: TextPaint) {
        textPaint.color = ContextCompat.getColor(requireActivity(), R.color.mcd_color_text_blue)
        textPaint.isUnderlineText = true
    }

    private fun onApiErrorMessageChange(errorMessage: String?) {
        // With the view model's splash opt-in error handler enabled, any emitted value shows the
        // retry dialog, even a null or empty one. Otherwise only a non-empty message shows an
        // error notification, which needs the host to be a BaseActivity.
        if (viewModel.isErrorHandlerForSplashOptInInterrupterEnabled()) showJoinNowFailureDialog()
        else if (!TextUtils.isEmpty(errorMessage)) ((requireActivity()) as BaseActivity)
                .showErrorNotification(errorMessage, false, true, AlertType.ERROR)
    }

    private fun onLoaderVisibilityChange(showLoader: Boolean) {
        if (showLoader) {
            // The indicator starts with an empty message. Hiding stops all indicators, not only
            // the one started here.
            AppDialogUtilsExtended.startActivityIndicator(hostActivity, "")
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
    }

    /**
     * An inner class so it can reach binding, viewModel and listener. onCreateView assigns it to
     * the layout's clickHandlers variable.
     */
    inner class SplashInterrupterClickHandlers {

        /**
         * The agree button is told apart from the decline button by view id. With the CCPA account
         * flag, agree records consent and decline opens the opt-out sheet, so no choice is made
         * until the sheet is used. Without it, agree runs the join flow. Decline records not-now
         * through the view model, or, with the loyalty CCPA flag, closes through the listener with
         * false and false.
         */
        fun onButtonClick(v: View) {
            if (listener != null) {
                if (DataSourceHelper.getAccountProfileInteractor().isCCPAEnabledGdprOffFlag30NotPresent()) {
                    if (v.id == binding.loyaltySplashInterrupterBtnAgree.id) {
                        handleCCPAInterrupterYesIAgreeClick()
                    } else {
                        // CCPA - Beacon 1472
                        trackBeacon1472()
                        launchCCPABottomDialog()
                    }
                } else {
                    if (v.id == binding.loyaltySplashInterrupterBtnAgree.id) {
                        handleInterrupterJoinNowClick()
                    } else if (!DataSourceHelper.getDealLoyaltyModuleInteractor().isCCPALMVEnabled()) {
                        AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > Introducing MyMcDonald's", null)
                        AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > Introducing MyMcDonald's", null)
                        AnalyticsHelper.getInstance().trackBeacon("Not Now", "Loyalty Onboarding", "Loyalty > Onboarding", "720")
                        if (isNavigatedFromMissedLogVisitIntro()) {
                            sendProfileBreadcrumbToNewRelic(ProfileUserFlow.LoyaltyAddPointsFromReceipt)
                        } else {
                            sendProfileBreadcrumbToNewRelic(ProfileUserFlow.LoyaltySplashInterrupterPilotModeOn)
                        }
                        viewModel.handleButtonClick(false, listener)
                    } else {
                        trackBeacon1472()
                        listener?.interrupterClosedAndProceed(false, false)
                    }
                }
            }

        }

        private fun trackBeacon1472() {
            // The decline click is recorded with its beacon id and label context under the
            // reconsent page context.
            AnalyticsHelper.getInstance().setContextData("beacon.id", "1472")
            AnalyticsHelper.getInstance().setContextData("event.label", "Accounts > Loyalty")
            AnalyticsHelper.getInstance().setPageContext("Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements", null)
            AnalyticsHelper.getInstance().trackClick(
                    "Opt out",
                    "Loyalty Onboarding",
                    "Onboarding", null, "Onboarding - NTU > MyMcDonalds Rewards Reconsent > Review Privacy Statements")
        }

        // region - CCPA - Beacon 1473
        private fun handleCCPAInterrupterYesIAgreeClick() {
            // Before handing the acceptance to the view model, the interactor is told that flag 30
            // was null. The breadcrumb is sent afterwards. The missed-log-visit flow takes
            // priority over the terms-update flow.
            trackBeacon1473()
            DataSourceHelper.getDealLoyaltyModuleInteractor().setIfFlag30WasNull(true)
            viewModel.handleButtonClick(true, listener)
            if (isNavigatedFromMissedLogVisitIntro()) {
                sendProfileBreadcrumbToNewRelic(ProfileUserFlow.CCPALoyaltyAddPointsFromReceipt)
            } else {
                if (isNavigatedFromTnc()) {
                    sendProfileBreadcrumbToNewRelic(ProfileUserFlow.TnCAcceptedAndFinancialIncentiveOptIn)
                } else {
                    sendProfileBreadcrumbToNewRelic(ProfileUserFlow.FinancialIncentiveOptIn)
                }
            }
        }
        // endregion

        // region - CCPA - Beacon 1472
        private fun launchCCPABottomDialog() {
            // A new sheet is built on each decline tap. Close only dismisses it, cancel dismisses
            // and records the cancel, and opt out records the decline. Taps outside the sheet do
            // not dismiss it.
            val mBottomSheetDialog = BottomSheetDialog(requireContext())
            val sheetView = layoutInflater.inflate(R.layout.loyalty_ccpa_half_sheet_dialog, null)

            sheetView.findViewById<View>(R.id.loyaltyOptOutHalfSheetCloseButton)
                .setOnClickListener { view: View -> dismissSheetOnClose(mBottomSheetDialog, view) }
            sheetView.findViewById<View>(R.id.loyaltyOptOutHalfSheetCancelButton)
                .setOnClickListener { view: View -> cancelSheet(mBottomSheetDialog, view) }

            sheetView.findViewById<View>(R.id.loyaltyOptOutHalfSheetOptOutButton)
                .setOnClickListener { v -> onOptOutSheetClicked(mBottomSheetDialog, v) }

            mBottomSheetDialog.setContentView(sheetView)
            mBottomSheetDialog.setCanceledOnTouchOutside(false)
            if (!mBottomSheetDialog.isShowing) {
                mBottomSheetDialog.show()
            }
            // The shown event is recorded and the sheet view is registered for tracking after the
            // sheet is displayed.
            AnalyticsHelper.trackOptOutSheetShown()
            AnalyticsHelper.registerViewForTracking(sheetView)
        }

        private fun onOptOutSheetClicked(dialog: BottomSheetDialog, v: View) {
            // The sheet is dismissed before the decline reaches the view model. The breadcrumb
            // choice follows the same priority as the agree path, and the opt-out event is
            // recorded last.
            dialog.dismiss()
            viewModel.handleButtonClick(false, listener)
            if (isNavigatedFromMissedLogVisitIntro()) {
                sendProfileBreadcrumbToNewRelic(ProfileUserFlow.CCPALoyaltyAddPointsFromReceipt)
            } else {
                if (isNavigatedFromTnc()) {
                    sendProfileBreadcrumbToNewRelic(ProfileUserFlow.TnCAcceptedAndFinancialIncentiveOptOut)
                } else {
                    sendProfileBreadcrumbToNewRelic(ProfileUserFlow.FinancialIncentiveOptOut)
                }
            }
            AnalyticsHelper.trackOptOutSheetOptOut()
        }

        private fun dismissSheetOnClose(bottomSheetDialog: BottomSheetDialog, v: View) {
            bottomSheetDialog.dismiss()
        }

        private fun cancelSheet(bottomSheetDialog: BottomSheetDialog, v: View) {
            // Cancel differs from close only in recording the cancel event.
            bottomSheetDialog.dismiss()
            AnalyticsHelper.trackOptOutSheetCancel()
        }
        // endregion
    }

    companion object {
        /** The link types the interrupter's statement opens through AccountProfileInteractor.launch. */
        const val KEY_DATA_PROTECTION_INFORMATION_LINK = "DATA_PROTECTION_INFORMATION_LINK"
        /**
         * Chosen by privacyInformationSpan when the loyalty CCPA flag is on. The previous constant
         * is used otherwise.
         */
        const val KEY_LOYALTY_DATA_PROTECTION_INFORMATION_LINK = "LOYALTY_DATA_PROTECTION_INFORMATION_LINK"
        /**
         * Opened by restaurantsLinkSpan from the participating-restaurants paragraph.
         */
        const val LOYALTY_LINK_RESTAURANTS_LIST_KEY = "LOYALTY_RESTAURANTS_LIST_LINK"
    }
}

/*
 * Runs the loyalty preference screen, which has an opt-in switch, description texts with tappable
 * link phrases, and half sheets that confirm an opt-out. At view creation the stored subscription
 * state sets the switch, then view-model LiveData keeps it in sync, and a second activity-scoped
 * view model's deal-stack emissions reset the shared deal stack. The host activity hears of a
 * switch change through LoyaltyPreferenceToggleListener in two cases: on a confirmed opt-out, and
 * on back press when the switch differs from SubscriptionHelper's stored value. Link spans call
 * back into this fragment to log analytics and open web pages. A back-stack listener re-tracks the
 * page view, and skipScreenTrack suppresses exactly one such track after a back press.
 */
package com.ralnotra.account.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.account.R
import com.ralnotra.account.activity.AccountActivity
import com.ralnotra.account.listener.LoyaltyPreferenceToggleListener
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.account.viewmodels.AccountActivityViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsUtils
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.DealStackComponent
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.model.McdDealStack
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Acts as the shared click handler for the how-it-works link and for the close, cancel and opt-out
 * buttons of the standard opt-out half sheet. The CCPA half sheet wires its own lambdas instead.
 */
class LoyaltyPreferenceToggleFragment : McDBaseFragment(), View.OnClickListener {

    /**
     * Assigned in initViews during onCreateView. Every later reader, including
     * checkAndUpdateProfile, onClick and the sheet handlers, needs the view to exist first, or the
     * lateinit access throws.
     */
    private lateinit var toggleSwitch: SwitchCompat

    /**
     * Stays null unless the host activity implements the interface. All forwarding goes through a
     * safe call, so with no listener an opt-out or a back-press change is simply not reported.
     */
    private var loyaltyPreferenceToggleListener: LoyaltyPreferenceToggleListener? = null

    /**
     * Holds the most recent standard opt-out sheet. The half-sheet branches of onClick dereference
     * it with !!, so they rely on launchBottomSheetDialog having run first. The CCPA sheet is
     * never stored here.
     */
    private var optOutBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the host activity
     * scope sees. Its LiveData is observed with viewLifecycleOwner in setObservers.
     */
    private lateinit var accountActivityViewModel: AccountActivityViewModel

    /**
     * Set in setClearDealStackObserver. setObservers runs before it in onViewCreated, but LiveData
     * delivers nothing until the view lifecycle is started, so syncOptOutToProfile finds this
     * already assigned.
     */
    private var idAtCodComponentViewModel: IDAtCODComponentViewModel? = null

    /**
     * Registered in onViewCreated and removed and nulled in onDestroyView, so a recreated view
     * never leaves an older listener attached.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * Set by onBackPressed so that the back-stack change caused by the pop does not log a page
     * view. trackScreenView clears it after skipping once.
     */
    private var skipScreenTrack = false
    /**
     * Marks a trip to the benefits activity, so that onResume tracks the page view exactly once on
     * return.
     */
    private var returnFromBenefits = false

    /**
     * Only the CCPA branch of initViews makes this visible and fills it with linked text via
     * setCCPAWebLinks.
     */
    private var mLoyaltyPreferenceSubTextCCPA: McDTextView? = null
    /**
     * Found in initViews; setAccessibilityForHeader dereferences it with !! on every resume.
     */
    private var mTextViewHeading: McDTextView? = null

    /**
     * One span instance serves the non-CCPA privacy link, the CCPA privacy phrase, and the
     * whole-view accessibility click on the opt-in description.
     */
    private val privacyStatementSpan: ClickableSpan = LoyaltyPrivacyStatementLinkSpan(this)
    /**
     * Used only when clickable loyalty strings are enabled, where it marks the terms phrase in
     * handlePrivacyPolicyLinkForDe.
     */
    private val termsAndConditionsSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            openTermsNConditions()
        }
    }
    /**
     * These three spans receive this fragment and reach its analytics through the companion
     * functions; they are attached only in setCCPAWebLinks.
     */
    private var rewardsTermsSpan: ClickableSpan = LoyaltyRewardsTermsLinkSpan(this)
    private var financialIncentiveSpan: ClickableSpan = LoyaltyFinancialIncentiveLinkSpan(this)
    private var optInNoticeSpan: ClickableSpan = CaliforniaNoticeLinkSpan(this)

    /** The link spans act only while this screen is attached and shown (not while it is leaving). */
    val isInteractionAllowed: Boolean
        get() = isFragmentAlive()

    /**
     * The host is cast to AccountActivity, and it is kept as the listener only when it also
     * implements LoyaltyPreferenceToggleListener.
     */
    override fun onAttach(@NonNull context: Context) {
        super.onAttach(context)
        val activity = getHostActivity() as AccountActivity
        if (requireActivity() is LoyaltyPreferenceToggleListener) {
            loyaltyPreferenceToggleListener = activity
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.loyaltyPreferenceScreenOptInSubTextDescription -> launchWebFragmentWithoutHeaderFooter(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"),
                "PRIVACY_FRAGMENT", false, true, true
            )
            R.id.loyaltyPreferenceScreenHowDoesItWorksLink -> launchHowItWorks()
            // Logs the confirmation first, then dismisses the sheet and forwards the switch's
            // current state through updateProfileOnOptOut.
            R.id.loyaltyOptOutHalfSheetOptOutButton -> {
                AnalyticsHelper.trackLoyaltyOptOutConfirmed()
                updateProfileOnOptOut(optOutBottomSheetDialog!!)
            }
            // Cancel and close both restore the switch to the stored subscription value before
            // dismissing, so the screen again shows the unchanged state. Setting isChecked runs
            // LoyaltyToggleSwitchListener whenever the value actually changes.
            R.id.loyaltyOptOutHalfSheetCancelButton, R.id.loyaltyOptOutHalfSheetCloseButton -> {
                AnalyticsHelper.trackLoyaltyOptOutCancelled()
                toggleSwitch.isChecked = SubscriptionHelper.isToggleOpted()
                optOutBottomSheetDialog!!.dismiss()
            }
        }
    }

    /**
     * Fills the views synchronously here. Observers wait until onViewCreated, because
     * viewLifecycleOwner is only available after this method returns.
     */
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_loyalty_preference, container, false)
        // Fetched here so it exists before setObservers reads it in onViewCreated.
        accountActivityViewModel = ViewModelProvider(requireActivity()).get(AccountActivityViewModel::class.java)
        initViews(view)
        (getHostActivity() as McDBaseActivity).setNonPopOverProperty(R.drawable.back, false, true, false)
        return view
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setClearDealStackObserver()
        // Fires on every back-stack change, including pushes and pops of the terms and privacy web
        // fragments layered over this screen.
        backStackListener = FragmentManager.OnBackStackChangedListener { trackScreenView() }
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed through the same activity's fragment manager that registered it,
        // and nulling it afterwards makes a second onDestroyView harmless.
        if (getHostActivity() != null) {
            backStackListener?.let {
                getHostActivity().supportFragmentManager.removeOnBackStackChangedListener(it)
            }
        }
        backStackListener = null
    }

    /**
     * The page view is tracked only when coming back from the benefits activity, while the header
     * accessibility setup is reapplied on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (returnFromBenefits) {
            returnFromBenefits = false
            trackScreenView()
        }
        setAccessibilityForHeader()
    }

    /**
     * The emitted deal stack value is ignored, so any emission resets the DealStackComponent
     * singleton.
     */
    private fun setClearDealStackObserver() {
        idAtCodComponentViewModel = ViewModelProvider(requireActivity())
            .get(IDAtCODComponentViewModel::class.java)
        idAtCodComponentViewModel!!.dealStack
            .observe(viewLifecycleOwner) { mcdDealStack ->
                clearDealStack(mcdDealStack)
            }
    }

    /**
     * The CCPA branch swaps in CCPA strings and builds four links in a separate sub text. The
     * other branch builds one or two links inside the opt-in description. Both branches end by
     * wiring accessibility clicks and the switch listener.
     */
    private fun initViews(view: View) {
        val optInSubTextDescription =
            view.findViewById<McDTextView>(R.id.loyaltyPreferenceScreenOptInSubTextDescription)
        val optInSubText = view.findViewById<McDTextView>(R.id.loyaltyPreferenceScreenOptInSubText)
        val howDoesItWorksLink = view.findViewById<McDTextView>(R.id.loyaltyPreferenceScreenHowDoesItWorksLink)
        val learnMoreAboutText = view.findViewById<McDTextView>(R.id.loyaltyPreferenceScreenLearnMoreAboutText)
        val personalizedText = view.findViewById<McDTextView>(R.id.loyaltyPreferenceScreenPersonalizedText)
        mLoyaltyPreferenceSubTextCCPA =
            view.findViewById(R.id.loyaltyPreferenceScreenOptOutSubTextDescription)
        toggleSwitch = view.findViewById(R.id.loyaltyPreferenceScreenToggleSwitch)
        howDoesItWorksLink.setOnClickListener(this)
        mTextViewHeading = view.findViewById(R.id.loyaltyPreferenceScreenHeading)
        howDoesItWorksLink.movementMethod = LinkMovementMethod.getInstance()
        // Syncing the switch before its listener is attached on the last line keeps this initial
        // state from being treated as a user change.
        onOptInStateChange(SubscriptionHelper.isToggleOpted())
        if (CCPAAccountHelper.isCCPAEnabledAndFlag30Present()) {
            mTextViewHeading!!.text = getString(R.string.loyalty_my_mcdonald_rewards_ccpa)
            mTextViewHeading!!.contentDescription = getString(R.string.loyalty_my_mcdonald_rewards_ccpa)
            optInSubText.text = getString(R.string.loyalty_optin_earn_and_redeem_rewards_ccpa)
            optInSubText.contentDescription = getString(R.string.loyalty_optin_earn_and_redeem_rewards_ccpa)
            optInSubTextDescription.text = getString(R.string.loyalty_currently_enrolled_ccpa)
            optInSubTextDescription.contentDescription = getString(R.string.loyalty_currently_enrolled_ccpa)
            howDoesItWorksLink.text = getString(R.string.loyalty_find_out_how_it_works_ccpa)
            // The plain text set on the line above is replaced with an underlined version of the
            // same string.
            AppCoreUtils.setUnderlineForText(howDoesItWorksLink, getString(R.string.loyalty_find_out_how_it_works_ccpa))
            howDoesItWorksLink.contentDescription = getString(R.string.loyalty_find_out_how_it_works_ccpa)
            personalizedText.text = getString(R.string.loyalty_enjoy_my_mcdonald_rewards_and_deals_ccpa)
            personalizedText.contentDescription =
                getString(R.string.loyalty_enjoy_my_mcdonald_rewards_and_deals_ccpa)
            mLoyaltyPreferenceSubTextCCPA!!.visibility = View.VISIBLE
            // The CCPA sub text was made visible just before, and here it receives its clickable
            // phrases.
            setCCPAWebLinks(getString(R.string.loyalty_not_currently_enrolled_ccpa))
        } else {
            // The heading text is kept as it is; only its spoken description is built from two
            // strings joined by a comma.
            mTextViewHeading!!.contentDescription = resources.getString(R.string.loyalty_acs_mymcdonals) +
                "," + getString(R.string.title_accessibility_heading)
            learnMoreAboutText.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(
                resources.getString(R.string.loyalty_more_about_acs)
            )
            // When clickable strings are enabled, both the data-protection and the terms phrases
            // become links. Otherwise only the privacy statement phrase does.
            if (AppCoreUtils.isLoyaltyStringsClickableEnabled()) {
                handlePrivacyPolicyLinkForDe(
                    privacyStatementSpan,
                    termsAndConditionsSpan,
                    getString(R.string.loaylty_registration_description),
                    getString(R.string.loyalty_data_protection_information),
                    getString(R.string.terms_and_conditions),
                    optInSubTextDescription
                )
            } else {
                handlePrivacyPolicyLink(
                    privacyStatementSpan,
                    getString(R.string.loaylty_registration_description),
                    getString(R.string.loyalty_privacy_statement),
                    optInSubTextDescription
                )
            }
            // With accessibility services on, tapping anywhere on the description fires the
            // privacy span, not only the linked phrase.
            handleAccessibilityForHowItWorks(optInSubTextDescription, privacyStatementSpan)
        }
        // Reads optInSubText after the branch above, so in CCPA mode the switch announces the CCPA
        // string and otherwise the layout's own text.
        toggleSwitch.contentDescription = " " + optInSubText.text
        // When accessibility is on, this replaces the onClick listener set earlier on this view
        // with one that runs HowItWorksLinkSpan.
        handleAccessibilityForHowItWorks(howDoesItWorksLink, HowItWorksLinkSpan(this))
        // Switching off while opted in asks for confirmation in a half sheet
        toggleSwitch.setOnCheckedChangeListener(LoyaltyToggleSwitchListener(this))
    }

    /**
     * A pending skip is consumed without tracking. Otherwise the page attributes and, under GDPR,
     * the consent flags are set before the page view is logged.
     */
    private fun trackScreenView() {
        if (this.skipScreenTrack) {
            this.skipScreenTrack = false
        } else {
            AnalyticsHelper.getInstance().setAttribute("page.pageName", "Account > MyExampleRewards")
            AnalyticsHelper.getInstance().setAttribute("page.pageType", "Account > MyExampleRewards")
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled) {
                val isToggleOn = SubscriptionHelper.isToggleOpted()
                // Both consent arguments get the same value: true when opted in, false otherwise.
                AnalyticsUtils.getInstance().setLoyaltyConsent(isToggleOn, isToggleOn)
            }
            AnalyticsHelper.getInstance().trackPageView(
                "Account > MyExampleRewards", "Account", "Account", "Accounts > Loyalty", "725"
            )
        }
    }

    /**
     * Sets the return flag before launching, so onResume tracks the page view on coming back.
     */
    internal fun launchHowItWorks() {
        this.returnFromBenefits = true
        val intent = Intent()
        intent.putExtra("loyalty.resturant", "preference")
        // Passes the intent with its preference extra and a request code of -1.
        DataSourceHelper.getDealLoyaltyModuleInteractor()
            .launch("PROGRAM_BENEFIT_ACTIVITY", intent, context, -1, true)
    }

    /**
     * The first observer keeps the switch in line with opt-in changes; the second clears the deal
     * stack whenever an opt-out state is emitted.
     */
    private fun setObservers() {
        accountActivityViewModel.getOptInStateChange().observe(viewLifecycleOwner) { onOptInStateChange(it) }
        accountActivityViewModel.getLoyaltyOptedOut().observe(viewLifecycleOwner) { syncOptOutToProfile(it) }
    }

    /**
     * Called from initViews before the switch listener exists. Once the LiveData observer calls it
     * later, a real change of value also runs LoyaltyToggleSwitchListener.
     */
    private fun onOptInStateChange(isOptedIn: Boolean) {
        toggleSwitch.isChecked = isOptedIn
        (requireActivity() as BaseActivity).showHideArchusIcon(true)
    }

    /**
     * The pending switch change is committed before super handles the back press, and
     * skipScreenTrack is set so the resulting back-stack callback logs no page view.
     */
    override fun onBackPressed(): Boolean {
        checkAndUpdateProfile()
        skipScreenTrack = true
        return super.onBackPressed()
    }

    fun checkAndUpdateProfile() {
        // True only when the switch differs from the stored value. For example, stored true with
        // the switch off forwards false, while both true forwards nothing.
        if (toggleSwitch.isChecked == SubscriptionHelper.isToggleOpted().not()) {
            loyaltyPreferenceToggleListener?.onLoyaltyPreferenceToggled(toggleSwitch.isChecked)
        }
    }

    /**
     * Builds a sheet that cannot be cancelled by touching outside or pressing back, so only its
     * three buttons, handled in onClick, can close it.
     */
    fun launchBottomSheetDialog() {
        AnalyticsHelper.trackLoyaltyOptOutSheetShown()
        optOutBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.Theme_McD_Transparent_bottomSheet)
        optOutBottomSheetDialog?.setCanceledOnTouchOutside(false)
        optOutBottomSheetDialog?.setCancelable(false)

        // Every dismissal, whether from cancel, close or opt-out, logs a page view for this
        // screen.
        optOutBottomSheetDialog?.setOnDismissListener { dialog -> onBottomSheetDismissed(dialog) }

        val view = layoutInflater.inflate(R.layout.loyalty_half_sheet_dialog_layout, null)
        optOutBottomSheetDialog?.setContentView(view)
        // After setContentView, the layout's parent is the sheet container, so this must follow
        // setContentView to open the sheet fully expanded.
        BottomSheetBehavior.from(view.parent as View).state =
            BottomSheetBehavior.STATE_EXPANDED
        val closeButton = view.findViewById<ImageView>(R.id.loyaltyOptOutHalfSheetCloseButton)
        val cancelButton = view.findViewById<View>(R.id.loyaltyOptOutHalfSheetCancelButton)
        val optOutButton = view.findViewById<View>(R.id.loyaltyOptOutHalfSheetOptOutButton)

        val loyaltyOptOutHalfSheetSecondaryText =
            view.findViewById<TextView>(R.id.loyaltyOptOutHalfSheetSecondaryText)
        loyaltyOptOutHalfSheetSecondaryText.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(
            loyaltyOptOutHalfSheetSecondaryText.text
        )

        val loyaltyOptOutHalfSheetPrimaryText =
            view.findViewById<TextView>(R.id.loyaltyOptOutHalfSheetPrimaryText)
        loyaltyOptOutHalfSheetPrimaryText.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(
            loyaltyOptOutHalfSheetPrimaryText.text
        )

        val loyaltyOptOutHalfSheetHeadingText =
            view.findViewById<TextView>(R.id.loyaltyOptOutHalfSheetHeadingText)
        loyaltyOptOutHalfSheetHeadingText.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(
            loyaltyOptOutHalfSheetHeadingText.text
        )

        // The three buttons route to onClick, which uses optOutBottomSheetDialog as assigned
        // above.
        closeButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        optOutButton.setOnClickListener(this)
        optOutBottomSheetDialog?.show()
    }

    /**
     * The dialog stays local, and its buttons use lambdas bound to it. Touching outside does not
     * cancel it, but back does, and the cancel listener then restores the switch to the stored
     * value.
     */
    internal fun launchCCPABottomDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.loyalty_ccpa_half_sheet_dialog, null)
        view.findViewById<View>(R.id.loyaltyOptOutHalfSheetCloseButton)
            .setOnClickListener { listener -> onCcpaCloseClick(bottomSheetDialog, listener) }
        view.findViewById<View>(R.id.loyaltyOptOutHalfSheetCancelButton)
            .setOnClickListener { listener -> onCcpaCancelClick(bottomSheetDialog, listener) }
        view.findViewById<View>(R.id.loyaltyOptOutHalfSheetOptOutButton)
            .setOnClickListener { listener -> onCcpaOptOutClick(bottomSheetDialog, listener) }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setOnCancelListener { toggleSwitch.isChecked = SubscriptionHelper.isToggleOpted() }
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
        // The shown event and view tracking are logged after show is requested.
        AnalyticsHelper.trackLoyaltyOptOutSheetShown()
        AnalyticsHelper.trackViewShown(view)
    }

    /**
     * When online, pushes a web fragment for the configured terms address over this one with slide
     * animations. When offline, it shows a no-connectivity error instead.
     */
    fun openTermsNConditions() {
        if (AppCoreUtils.isNetworkAvailable()) {
            val newInstanceWithBackButton = McDWebFragment.newInstanceWithBackButton(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.terms_and_conditions")!!,
                true,
                false,
                true
            )
            (requireActivity() as BaseActivity).addFragment(
                newInstanceWithBackButton,
                this,
                "TERMS_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right
            )
        } else {
            (requireActivity() as BaseActivity).showErrorNotification(
                com.ralnotra.mcdcoreapp.R.string.error_no_network_connectivity,
                false,
                true,
                AlertType.ERROR
            )
        }
    }

    /**
     * Unlike openTermsNConditions, this does nothing at all when the network is unavailable.
     */
    private fun launchWebFragmentWithoutHeaderFooter(
        url: String?,
        backStackTag: String?,
        shouldHideCross: Boolean,
        shouldShowBackButton: Boolean,
        shouldHideBottomNavigation: Boolean
    ) {
        if (AppCoreUtils.isNetworkAvailable()) {
            val newInstance = McDWebFragmentHideHeaderFooter.newInstance(
                url,
                shouldHideCross,
                shouldShowBackButton,
                shouldHideBottomNavigation
            )
            AppCoreUtils.navigateToFragmentWithAnimation(getHostActivity(), newInstance, backStackTag)
        }
    }

    private fun handlePrivacyPolicyLink(
        spannableAcknowledgement: ClickableSpan,
        acknowledgement: String,
        termsOrPrivacyStatement: String,
        mLoyaltyPreferenceSubText: McDTextView
    ) {
        val spanText = SpannableString(acknowledgement)
        val startingIndex = acknowledgement.lowercase(Locale.getDefault())
            .indexOf(termsOrPrivacyStatement.lowercase(Locale.getDefault()))
        // A phrase that is not found (-1) gets no span, and the text is set either way. For
        // example, "Read our Privacy Statement." with "privacy statement" matches at 9 ignoring
        // case, and the span covers 9 to 26.
        if (startingIndex >= 0) {
            spanText.setSpan(
                spannableAcknowledgement,
                startingIndex,
                startingIndex + termsOrPrivacyStatement.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mLoyaltyPreferenceSubText.text = spanText
        // LinkMovementMethod is what routes taps to ClickableSpans; without it the spans show but
        // do nothing.
        mLoyaltyPreferenceSubText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Has effect only when accessibility settings are enabled. The whole view then becomes
     * clickable and calls the span's onClick with the tapped view.
     */
    private fun handleAccessibilityForHowItWorks(
        mLoyaltyPreferenceSubTextDescription: McDTextView,
        clickableSpan: ClickableSpan
    ) {
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            mLoyaltyPreferenceSubTextDescription.isClickable = true
            mLoyaltyPreferenceSubTextDescription.setOnClickListener {
                clickableSpan.onClick(
                    it
                )
            }
        }
    }

    /**
     * Finds each phrase case-insensitively and links it on its own, skipping any phrase not found
     * (-1). For example, "See Terms and Conditions and Privacy" with "privacy" spans 28 to 35, and
     * "terms and conditions" spans 4 to 24.
     */
    private fun handlePrivacyPolicyLinkForDe(
        spannableAcknowledgement: ClickableSpan,
        termsClickableSpan: ClickableSpan,
        acknowledgement: String,
        privacyText: String,
        termsText: String,
        mLoyaltyPreferenceSubTextDescription: McDTextView
    ) {
        val ssb = SpannableString(acknowledgement)
        val privacyStatementStartingPoint =
            acknowledgement.lowercase(Locale.getDefault()).indexOf(privacyText.lowercase(Locale.getDefault()))
        val termsAndConditionsStartingPoint =
            acknowledgement.lowercase(Locale.getDefault()).indexOf(termsText.lowercase(Locale.getDefault()))
        if (termsAndConditionsStartingPoint >= 0) {
            ssb.setSpan(
                termsClickableSpan,
                termsAndConditionsStartingPoint,
                termsAndConditionsStartingPoint + termsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (privacyStatementStartingPoint >= 0) {
            ssb.setSpan(
                spannableAcknowledgement,
                privacyStatementStartingPoint,
                privacyStatementStartingPoint + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mLoyaltyPreferenceSubTextDescription.text = ssb
        mLoyaltyPreferenceSubTextDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The sheet is dismissed before the listener is told the switch state, so for the standard
     * sheet the dismissal analytics are logged first.
     */
    private fun updateProfileOnOptOut(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
        loyaltyPreferenceToggleListener?.onLoyaltyPreferenceToggled(toggleSwitch.isChecked)
    }

    /**
     * The dialog argument is not used; only fixed page attributes and a page view are logged.
     */
    private fun onBottomSheetDismissed(dialog: DialogInterface?) {
        AnalyticsHelper.getInstance().setAttribute("page.pageName", "Account > MyExampleRewards")
        AnalyticsHelper.getInstance().setAttribute("page.pageType", "Account")
        AnalyticsHelper.getInstance().trackPageView("Account > MyExampleRewards", "Account", "Account", null, null)
    }

    /**
     * Closing reverts the switch and logs no analytics, while cancel also logs a cancellation.
     */
    private fun onCcpaCloseClick(
        bottomSheetDialog: BottomSheetDialog,
        listener: View
    ) {
        dismissBottomSheetDialog(bottomSheetDialog)
    }

    private fun onCcpaCancelClick(
        bottomSheetDialog: BottomSheetDialog,
        listener: View
    ) {
        dismissBottomSheetDialog(bottomSheetDialog)
        AnalyticsHelper.trackLoyaltyOptOutCancelled()
    }

    /**
     * Here the confirmation is logged after forwarding, the reverse of the order in onClick for
     * the standard sheet.
     */
    private fun onCcpaOptOutClick(
        bottomSheetDialog: BottomSheetDialog,
        listener: View
    ) {
        updateProfileOnOptOut(bottomSheetDialog)
        AnalyticsHelper.trackLoyaltyOptOutConfirmed()
    }

    /**
     * Restores the switch to the stored value before dismissing, so a rejected opt-out leaves the
     * screen unchanged.
     */
    fun dismissBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        toggleSwitch.isChecked = SubscriptionHelper.isToggleOpted()
        bottomSheetDialog.dismiss()
    }

    /**
     * When the toolbar back button is accessible, the toolbar is hidden from accessibility so
     * focus lands on the heading, and traversal is ordered toolbar-before-heading.
     */
    fun setAccessibilityForHeader() {
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled((requireActivity() as McDBaseActivity).getToolBarBackBtn())) {
            AccessibilityUtil.setImportantForAccessibilityNo((requireActivity() as McDBaseActivity).getMcdToolBar())
        }
        mTextViewHeading!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        AccessibilityUtil.setAccessibilityTraversalBefore(
            (requireActivity() as McDBaseActivity).getMcdToolBar(), mTextViewHeading
        )
        // Gives the toolbar back to accessibility once the heading has taken focus
        val executor = Executors.newSingleThreadScheduledExecutor()
        // After shutdown the single delayed task still runs, because a scheduled executor by
        // default keeps already scheduled delayed tasks; only new submissions are refused.
        executor.schedule(Runnable { restoreToolbarAccessibilityDelayed() }, 1, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun restoreToolbarAccessibilityDelayed() {
        AccessibilityUtil.setImportantForAccessibilityYes((requireActivity() as McDBaseActivity).getMcdToolBar())
    }

    /**
     * Sets shared analytics attributes and the page context, then logs the rewards terms event.
     * The span in its own file triggers this through the companion.
     */
    private fun setAnalyticsForBeaconForRewardsTAndC() {
        AnalyticsHelper.getInstance().setAttribute("beacon.id", "1475")
        AnalyticsHelper.getInstance().setAttribute("event.label", "Global > Navigation")
        AnalyticsHelper.getInstance().setAttribute(
            "content.name",
            AppConfigurationManager.getConfiguration().getStringForKey("urls.rewards_terms_and_conditions")
        )
        AnalyticsHelper.getInstance().setPageContext("Account > MyExampleRewards", null)
        AnalyticsHelper.getInstance().trackEvent(
            "Rewards Terms & Conditions",
            "Loyalty Onboarding",
            "Account",
            null,
            "Account > MyExampleRewards"
        )
    }

    /**
     * Each of the four phrases gets its span and then its color and underline on the same
     * SpannableString, one after another. The helpers receive both the phrase and the full text to
     * place them.
     */
    private fun setCCPAWebLinks(notEnrolledSubDescriptionCCPA: String) {
        val spannableAcknowledgement = SpannableString(notEnrolledSubDescriptionCCPA)

        AppCoreUtils.setClickableSpanForText(
            spannableAcknowledgement,
            rewardsTermsSpan, getString(R.string.rewards_terms_and_conditions),
            notEnrolledSubDescriptionCCPA
        )
        AppCoreUtils.setTextColorAndUnderlineForCCPA(
            spannableAcknowledgement,
            getString(R.string.rewards_terms_and_conditions), notEnrolledSubDescriptionCCPA,
            getHostActivity()
        )
        AppCoreUtils.setClickableSpanForText(
            spannableAcknowledgement,
            financialIncentiveSpan, getString(R.string.notice_of_financial_incentive),
            notEnrolledSubDescriptionCCPA
        )
        AppCoreUtils.setTextColorAndUnderlineForCCPA(
            spannableAcknowledgement,
            getString(R.string.notice_of_financial_incentive), notEnrolledSubDescriptionCCPA,
            getHostActivity()
        )
        AppCoreUtils.setClickableSpanForText(
            spannableAcknowledgement,
            privacyStatementSpan, getString(R.string.loyalty_privacy_statement),
            notEnrolledSubDescriptionCCPA
        )
        AppCoreUtils.setTextColorAndUnderlineForCCPA(
            spannableAcknowledgement,
            getString(R.string.loyalty_privacy_statement), notEnrolledSubDescriptionCCPA,
            getHostActivity()
        )
        AppCoreUtils.setClickableSpanForText(
            spannableAcknowledgement,
            optInNoticeSpan, getString(R.string.loyalty_opt_in_notice),
            notEnrolledSubDescriptionCCPA
        )
        AppCoreUtils.setTextColorAndUnderlineForCCPA(
            spannableAcknowledgement,
            getString(R.string.loyalty_opt_in_notice), notEnrolledSubDescriptionCCPA,
            getHostActivity()
        )
        mLoyaltyPreferenceSubTextCCPA!!.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the text as a Spannable so the spans and LinkMovementMethod
        // keep working.
        mLoyaltyPreferenceSubTextCCPA!!.setText(spannableAcknowledgement, TextView.BufferType.SPANNABLE)
    }

    /**
     * The model argument is ignored; the singleton's deal stack is always reset.
     */
    private fun clearDealStack(mcdDealStackModel: McdDealStack?) {
        DealStackComponent.getInstance().resetDealStack()
    }

    /**
     * The opt-out flag is not read; only the fact that a value was emitted matters here.
     */
    private fun syncOptOutToProfile(isOptedOut: Boolean?) {
        // Any emission of loyaltyOptedOut clears the deal stack through the view model (clearDealStackData).
        accountActivityViewModel.clearDealStackData(idAtCodComponentViewModel!!)
    }

    /**
     * The content name is the same string resource showCaliforniaNotice opens, logged as an
     * external link click.
     */
    private fun setAnalyticsForBeaconForCaliforniaNotice() {
        AnalyticsHelper.getInstance().setAttribute("beacon.id", "1464")
        AnalyticsHelper.getInstance().setAttribute("event.label", "Global > Navigation")
        AnalyticsHelper.getInstance().setAttribute(
            "content.name",
            getString(R.string.california_notice_loyalty_url)
        )
        AnalyticsHelper.getInstance().setPageContext("Account > MyExampleRewards", null)
        AnalyticsHelper.getInstance().trackEvent(
            "California Privacy Notice",
            "External Link Click",
            "Account",
            null,
            "Account > MyExampleRewards"
        )
    }

    /**
     * Public, unlike its siblings, but it is likewise reached from its span through the companion.
     */
    fun setAnalyticsForBeaconForFinancialNotice() {
        AnalyticsHelper.getInstance().setAttribute("beacon.id", "1466")
        AnalyticsHelper.getInstance().setAttribute("event.label", "Global > Navigation")
        AnalyticsHelper.getInstance().setAttribute(
            "content.name",
            AppConfigurationManager.getConfiguration().getStringForKey("urls.notice_of_financial_incentive")
        )
        AnalyticsHelper.getInstance().setPageContext("Account > MyExampleRewards", null)
        AnalyticsHelper.getInstance().trackEvent(
            "Notice of Financial Incentive",
            "External Link Click",
            "Account",
            null,
            "Account > MyExampleRewards"
        )
    }

    private fun setAnalyticsForBeaconForPrivacyStatement() {
        AnalyticsHelper.getInstance().setAttribute("beacon.id", "1474")
        AnalyticsHelper.getInstance().setAttribute("event.label", "Global > Navigation")
        AnalyticsHelper.getInstance().setAttribute(
            "content.name",
            AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy")
        )
        AnalyticsHelper.getInstance().setPageContext("Account > MyExampleRewards", null)
        AnalyticsHelper.getInstance().trackEvent(
            "Privacy Statement",
            "External Link Click",
            "Account",
            null,
            "Account > MyExampleRewards"
        )
    }
    /** The privacy statement link: its analytics event, then the policy page without header and footer. */
    fun showPrivacyStatement() {
        // Analytics are logged before navigation, so the event is recorded even when offline,
        // where the launch does nothing.
        setAnalyticsForBeaconForPrivacyStatement()
        launchWebFragmentWithoutHeaderFooter(
            AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"),
            "PRIVACY_FRAGMENT", false, true, true
        )
    }

    /** The opt-in notice link opens the California notice page, the address that its analytics name. */
    fun showCaliforniaNotice() {
        // Records no analytics itself; its span does that through the companion.
        launchWebFragmentWithoutHeaderFooter(
            getString(R.string.california_notice_loyalty_url), "CALIFORNIA_NOTICE_FRAGMENT", false, true, true
        )
    }

    companion object {
        // The link spans in their own files (LoyaltyRewardsTermsLinkSpan, LoyaltyFinancialIncentiveLinkSpan and
        // CaliforniaNoticeLinkSpan) record their analytics through these.
        @JvmStatic
        internal fun invokeSetAnalyticsForRewardsTerms(fragment: LoyaltyPreferenceToggleFragment) =
            fragment.setAnalyticsForBeaconForRewardsTAndC()

        @JvmStatic
        internal fun invokeSetAnalyticsForFinancialNotice(fragment: LoyaltyPreferenceToggleFragment) =
            fragment.setAnalyticsForBeaconForFinancialNotice()

        @JvmStatic
        internal fun invokeSetAnalyticsForCaliforniaNotice(fragment: LoyaltyPreferenceToggleFragment) =
            fragment.setAnalyticsForBeaconForCaliforniaNotice()
    }
}

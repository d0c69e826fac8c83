/*
 * Shows a full-screen onboarding prompt for linking a payment card and picks its image, title,
 * subtitle and button labels from payment-flow, loyalty and configuration flags. The host activity
 * must also be the close listener. It receives the close, add-card, dismissal and
 * error-notification calls. An activity-scoped view model carries the loader flag and error
 * messages, and the fragment observes it and shows those messages as warnings. Setup is spread
 * over the lifecycle: the view model is fetched in onCreate, the binding is built in onCreateView,
 * and content, button text and accessibility text are filled in onViewCreated, in that order.
 */
package com.ralnotra.payments.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentOperationCallback
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.payments.PaymentHelper
import com.ralnotra.payments.R
import com.ralnotra.payments.databinding.FragmentLinkPaymentOnBoardingBinding
import com.ralnotra.payments.ui.LinkPaymentOnBoardingCloseListener
import com.ralnotra.payments.ui.activity.LinkPaymentOnBoardingActivity
import com.ralnotra.payments.ui.viewmodels.LinkPaymentOnBoardingViewModel

open class LinkPaymentOnBoardingFragment : McDBaseFragment() {

    /**
     * Set in onAttach by casting the attach context, so the fragment can only be attached to a
     * LinkPaymentOnBoardingActivity. It is still read in onDestroyView, which runs before
     * onDetach.
     */
    lateinit var linkActivity: LinkPaymentOnBoardingActivity
    /**
     * The same host, typed as McDBaseActivity. It is nullable because onDetach clears it, and
     * onCreateView dereferences it with !!, so it may only be read between onAttach and onDetach.
     */
    var baseActivity: McDBaseActivity? = null

    lateinit var binding: FragmentLinkPaymentOnBoardingBinding
    /**
     * Close Listener Interface
     */
    lateinit var closeListener: LinkPaymentOnBoardingCloseListener
    /**
     * Assigned by setObservers during onCreate from the activity's ViewModelProvider, so the
     * instance is shared with the activity. The click handlers and the activity-result handler
     * depend on it and must not run before onCreate.
     */
    lateinit var viewModel: LinkPaymentOnBoardingViewModel

    /**
     * Only the close-listener cast is wrapped. If that cast fails, the error is logged, recorded
     * and rethrown as a ClassCastException naming the host, so a host without the listener fails
     * at attach time rather than at the first close.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = requireActivity() as McDBaseActivity
        linkActivity = context as LinkPaymentOnBoardingActivity
        try {
            closeListener = baseActivity as LinkPaymentOnBoardingCloseListener
        } catch (e: ClassCastException) {
            McDLog.e("onAttach", "ClassCastException", e)
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
            throw ClassCastException(
                String.format(
                    "%s Must Implement Interface LinkPaymentOnBoardingCloseListener",
                    baseActivity.toString()
                )
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseActivity!!.hideToolBar()
        binding = DataBindingUtil.inflate<FragmentLinkPaymentOnBoardingBinding>(
            inflater,
            R.layout.fragment_link_payment_on_boarding,
            container,
            false
        ).apply {
            // The activity, not the view lifecycle, is the binding's lifecycle owner, so LiveData
            // bound in the layout follows the activity's started state.
            setLifecycleOwner(requireActivity())
            // The layout calls this handler on clicks. Being an inner class, it reads binding,
            // viewModel and closeListener from this fragment.
            setHandlers(ButtonClickHandlers())
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in onCreate, so it is added once per fragment instance rather
        // than once per view, and it is tied to the fragment's lifecycle.
        setObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: setData calls updateCTAs, which sets the button labels, and
        // setViewAccessibility reads those labels. If setViewAccessibility ran first, the content
        // descriptions would describe the layout's initial text.
        initViews()
        // Marks the coachmark as shown every time the view is created, including after recreation.
        AppCoreUtils.setOnBoardingCoachmarkStatus(true)
        setData()

        BreadcrumbUtils.leaveBreadcrumb("LPTakeOverPrompt Screen", null)
        setViewAccessibility()
        val layoutParams =
            binding.lpCoachmarkLPOffSubtitle.layoutParams as ViewGroup.MarginLayoutParams
        // On the older screen, the subtitle gets fixed side margins and font_18 text with a
        // font_24 line height, and the title is left-aligned. applyDimension returns a float that
        // toInt truncates: 24dp at density 2.0 is 48px, and 23dp at density 2.625 is 60.375, which
        // becomes 60px.
        if (!AppCoreUtils.showNewIDCODOnboardingScreen()) {
            layoutParams.rightMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                resources.displayMetrics
            ).toInt()
            layoutParams.leftMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                23f,
                resources.displayMetrics
            ).toInt()
            // Reassigning layoutParams makes the view request a new layout. Mutating the margin
            // object alone would not.
            binding.lpCoachmarkLPOffSubtitle.layoutParams = layoutParams
            binding.lpCoachmarkLPOffSubtitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_18)
            )
            binding.lpCoachmarkLPOffSubtitle.setLineHeight(resources.getDimension(R.dimen.font_24).toInt())
            binding.lpCoachmarkLPOffTitle.gravity = Gravity.LEFT
        } else {
            // On the newer screen, users not opted in to loyalty get a smaller subtitle (font_14
            // with a font_16 line height) and keep the layout's margins. Everyone else keeps the
            // text size but gets 20dp margins on both sides. Title and subtitle are centered in
            // both cases.
            if (DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                binding.lpCoachmarkLPOffSubtitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_14)
                )
                binding.lpCoachmarkLPOffSubtitle.setLineHeight(resources.getDimension(R.dimen.font_16).toInt())
            } else {
                layoutParams.rightMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                ).toInt()
                layoutParams.leftMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                ).toInt()
                binding.lpCoachmarkLPOffSubtitle.layoutParams = layoutParams
            }
            binding.lpCoachmarkLPOffSubtitle.gravity = Gravity.CENTER
            binding.lpCoachmarkLPOffTitle.gravity = Gravity.CENTER
        }
    }

    open inner class ButtonClickHandlers {
        /**
         * Opens the given URL value in a web fragment. That fragment replaces this one, tagged
         * with this class's simple name and using slide animations. Nothing happens unless
         * isFragmentAlive() reports true.
         */
        private fun onClickPrivacyPolicyLink(urlKey: String?) {
            if (isFragmentAlive()) {
                val fragment =
                    McDWebFragment.newInstanceWithBackButton(urlKey, false, true, false)
                (requireActivity() as McDBaseActivity).replaceFragment(
                    fragment,
                    LinkPaymentOnBoardingFragment::class.java.simpleName,
                    com.ralnotra.order.R.anim.slide_in_right,
                    com.ralnotra.order.R.anim.slide_out_left,
                    com.ralnotra.order.R.anim.slide_in_left,
                    com.ralnotra.order.R.anim.slide_out_right
                )
            }
        }

        /**
         * There are two separate when blocks: the first handles the two privacy links, the second
         * handles the bottom buttons and the close button. A view has a single id, so at most one
         * branch across both blocks runs per click, and unknown ids do nothing.
         */
        open fun onButtonClick(v: View) {
            when (v.id) {
                binding.lpCoachmarkPrivacyStatementLink.id -> {
                    onClickPrivacyPolicyLink(AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy"))
                }
                binding.lpCoachmarkCaliforniaPrivacyNoticeLink.id -> {
                    onClickPrivacyPolicyLink(ApplicationContext.getAppContext().getString(R.string.california_notice_loyalty_url))
                    AppCoreUtils.trackCCPABeaconForPayments(
                        "SunbeamEats > Arch Pass Redeem & Pay Coachmark",
                        "SunbeamEats > Rewards & Deals"
                    )
                }
            }
            when (v.id) {
                binding.lpCoachmarkRightBottomButton.id -> {
                    // The primary button acts only when the network is available and the activity
                    // is alive. The go-to-code flow is checked first, so if both flows report
                    // true, only the code screen opens. The analytics call runs in every case that
                    // passes the guard, even when neither flow is active.
                    if (isNetworkEnabled() && AppCoreUtils.isActivityAlive(linkActivity)) {
                        if (PaymentHelper.isGoToCodeFlow()) {
                            closeListener.onClose()
                            launchArchPass()
                        } else if (PaymentHelper.isAddCardFlow()) {
                            linkActivity.launchAddCard()
                        }
                        trackEventAddPaymentCTA()
                    }
                }
                binding.lpCoachmarkLeftBottomButton.id, binding.lpCoachmarkCloseButton.id -> closeListener.onClose()
            }
        }

        /**
         * This is not a pure check. When offline, it writes the no-network message into the shared
         * view model, and the fragment's observer then shows that message as a warning.
         */
        private fun isNetworkEnabled(): Boolean {
            if (!AppCoreUtils.isNetworkAvailable()) {
                viewModel.getWalletApiErrorMessage().value = getString(R.string.error_no_network_connectivity)
                return false
            }
            return true
        }

        /**
         * Starts the code screen through the deal module by its key, using new-task and clear-top
         * flags and the EARN screen type under "ID_COD_STATE". It passes the fragment's context,
         * which is null once the fragment is detached.
         */
        private fun launchArchPass() {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(
                "ID_COD_STATE",
                AppCoreConstants.IDAtCODQRCodeScreenType.EARN
            )
            DataSourceHelper.getDealModuleInteractor().launch(
                "ID_AT_COD_QR_CODE_ACTIVITY", intent, context,
                -1, false
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen view is tracked in onStart, so it is logged again each time the screen
        // returns to the foreground.
        trackScreenViewOfOnBoarding()
    }

    /**
     * The two flow checks are independent. If both are true, the add-card block runs second and
     * overwrites the left label with maybe_later. Because shouldShowPayWithCode then also returns
     * true, the right label becomes add_card_to_pay_with_code. If neither flow is true, both
     * labels keep their layout text. The context checks protect the context!! inside
     * updateMayBeLaterCtaText.
     */
    private fun updateCTAs() {
        if (PaymentHelper.isGoToCodeFlow() && context != null && context?.resources != null) {
            if (!AppCoreUtils.showNewIDCODOnboardingScreen()) {
                updateMayBeLaterCtaText(R.string.id_cod_got_it)
                updateAddPaymentCtaText(R.string.go_to_code_loyalty, R.string.go_to_code)
            } else {
                updateMayBeLaterCtaText(R.string.close)
                // On the newer screen, the right label depends on loyalty opt-in rather than on
                // shouldShowLoyaltyPass.
                updateAddPaymentCtaTextAU(R.string.go_to_code, R.string.go_to_reward)
            }
        }
        if (PaymentHelper.isAddCardFlow() && context != null &&
            context?.resources != null
        ) {
            updateMayBeLaterCtaText(R.string.maybe_later)
            if (shouldShowPayWithCode()) {
                binding.lpCoachmarkRightBottomButton.setText(requireActivity()!!.getString(R.string.add_card_to_pay_with_code))
            } else {
                updateAddPaymentCtaText(
                    R.string.add_card_to_code_loyalty,
                    R.string.add_card_to_code
                )
            }
        }
    }

    /*
     * Sets the data of the Coach mark Screen
     */
    open fun setData() {
        // A null drawable leaves the image views untouched. isLoyaltyOffer is true when IDAtCoD is
        // enabled and linked payment is not. In that case the image, title and subtitle go to the
        // LPOff view set and the default image and content views are hidden. The views are never
        // switched back here; the non-loyalty case relies on the layout's initial visibility.
        val drawable = PaymentHelper.getOnBoardingImage(context)
        val isLoyaltyOffer = IDAtCoDUtil.isIDAtCoDEnabled() && !AppCoreUtils.isLinkedPaymentEnabled()
        if (isLoyaltyOffer) {
            binding.lpCoachmarkImage.setVisibility(View.GONE)
            binding.lpCoachmarkContentLayout.setVisibility(View.GONE)
            binding.lpCoachmarkLPOffTitle.setVisibility(View.VISIBLE)
            binding.lpCoachmarkLPOffSubtitle.setVisibility(View.VISIBLE)
            binding.lpCoachmarkLPOffImage.setVisibility(View.VISIBLE)
        }
        drawable?.let {
            if (isLoyaltyOffer) {
                binding.lpCoachmarkLPOffImage.setImageDrawable(it)
            } else {
                binding.lpCoachmarkImage.setImageDrawable(it)
            }
        }
        val title = PaymentHelper.getOnBoardingTitle(context)
        val subtitle = PaymentHelper.getOnBoardingSubtitle(context)

        if (isLoyaltyOffer) {
            binding.lpCoachmarkLPOffTitle.text = title
            binding.lpCoachmarkLPOffSubtitle.text = subtitle
        } else {
            binding.lpCoachmarkTitle.text = title
            binding.lpCoachmarkSubtitle.text = subtitle
        }
        updateCTAs()
        // When the configuration flag is on, the default title grows to font_28 with a matching
        // line height, and two constraints are re-linked: the image's bottom to the text layout's
        // top, and the content background's bottom to the content layout's bottom. Cloning first
        // copies the current constraints, so applyTo changes only these two links. This runs
        // whether or not isLoyaltyOffer hid those views.
        if (AppConfigurationManager.getInstance()
                .getBooleanForKey("linkedPayment.isCAMarketLPOnboardingEnabled")
        ) {
            binding.lpCoachmarkTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_28)
            )
            binding.lpCoachmarkTitle.setLineHeight(resources.getDimension(R.dimen.font_28).toInt())
            val mConstraintLayout: ConstraintLayout = binding.lpCoachmarkRootLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(mConstraintLayout)
            constraintSet.connect(
                binding.lpCoachmarkImage.getId(),
                ConstraintSet.BOTTOM,
                binding.lpCoachmarkTextLayout.getId(),
                ConstraintSet.TOP
            )
            constraintSet.connect(
                binding.lpCoachmarkContentBackground.getId(),
                ConstraintSet.BOTTOM,
                binding.lpCoachmarkContentLayout.getId(),
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(mConstraintLayout)
        }
    }

    private fun setObservers() {
        with(requireActivity()) {
            // The activity is the ViewModelStoreOwner, so the view model is shared with the host.
            // The fragment is the observer's lifecycle owner, so messages posted by the activity
            // also reach this fragment while it is started.
            viewModel = ViewModelProvider(
                this,
            ).get(LinkPaymentOnBoardingViewModel::class.java)
            viewModel.getWalletApiErrorMessage().observe(this@LinkPaymentOnBoardingFragment) {
                onApiErrorMessageChange(it)
            }
        }
    }

    private fun onApiErrorMessageChange(errorMessage: String?) {
        // Null or empty messages are ignored, so clearing the value shows nothing.
        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            linkActivity.showErrorNotification(errorMessage, AlertType.WARNING)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1002 is handled. Other results are passed only to the superclass.
        if (requestCode == 1002) {
            handleAdyenRequestCode(resultCode, data)
        }
    }

    open fun trackEventAddPaymentCTA() {
        analyticsForCta()
    }

    override fun onBackPressed(): Boolean {
        // Every back press reports RESULT_OK with an empty Intent to this activity's caller,
        // whatever the prompt's outcome, and then returns false.
        requireActivity().setResult(Activity.RESULT_OK, Intent())
        return false
    }

    override fun onDestroyView() {
        // The activity is told before super runs, while the binding's views still exist.
        linkActivity.onOnBoardingViewDestroyed()
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    /**
     * The defaults describe the go-to-code screen with event 1035. The add-card flow switches the
     * page name, content name and event id to 1038. The content type is "Loyalty" unless the
     * profile reports the user as not opted in. The data-layer values are set after trackPageLoad
     * and before trackView.
     */
    open fun trackScreenViewOfOnBoarding() {
        var pageName = "SunbeamEats > Arch Pass Is Here Coachmark"
        var contentName = "Arch Pass Is Here"
        var eventId = "1035"

        if (PaymentHelper.isAddCardFlow()) {
            pageName = "SunbeamEats > Arch Pass Redeem & Pay Coachmark"
            contentName = "Arch Pass Redeem & Pay"
            eventId = "1038"
        }
        var contentType = "Non-Loyalty"
        if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
            contentType = "Loyalty"
        }

        AnalyticsHelper.getInstance().trackPageLoad(pageName, null)
        AnalyticsHelper.getInstance()
            .setDataLayerValue("content.type", contentType)
        AnalyticsHelper.getInstance()
            .setDataLayerValue("content.name", contentName)
        AnalyticsHelper.getInstance()
            .trackView(
                pageName,
                "SunbeamEats > Rewards & Deals",
                "Loyalty > Linked Payment",
                eventId
            )
    }

    /**
     * Records the primary-button tap the same way the screen view is recorded, with event 1037 by
     * default and 1040 in the add-card flow. Unlike screen tracking, it writes the page name and
     * page type into the data layer before trackPageLoad.
     */
    private fun analyticsForCta() {
        var pageName = "SunbeamEats > Arch Pass Is Here Coachmark"
        var contentName = "Arch Pass Is Here"
        var cta_label = "Go to Arch Pass"
        var eventId = "1037"

        if (PaymentHelper.isAddCardFlow()) {
            contentName = "Arch Pass Redeem & Pay"
            cta_label = "Add Card to Arch Pass"
            pageName = "SunbeamEats > Arch Pass Redeem & Pay Coachmark"
            eventId = "1040"
        }
        var contentType = "Non-Loyalty"
        if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
            contentType = "Loyalty"
        }

        AnalyticsHelper.getInstance()
            .setDataLayerValue(
                "page.pageName",
                pageName
            )
        AnalyticsHelper.getInstance()
            .setDataLayerValue(
                "page.pageType",
                "SunbeamEats > Rewards & Deals"
            )
        AnalyticsHelper.getInstance().trackPageLoad(pageName, null)
        AnalyticsHelper.getInstance()
            .setDataLayerValue("content.type", contentType)
        AnalyticsHelper.getInstance()
            .setDataLayerValue("content.name", contentName)
        AnalyticsHelper.getInstance()
            .trackEvent(
                cta_label,
                "Rewards & Deals",
                "Loyalty > Linked Payment",
                eventId
            )
    }

    private fun initViews() {
        // OR-ing in the underline flag keeps the paint flags the view already has.
        binding.lpCoachmarkPrivacyStatementLink.paintFlags = binding.lpCoachmarkPrivacyStatementLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.lpCoachmarkCaliforniaPrivacyNoticeLink.paintFlags = binding.lpCoachmarkCaliforniaPrivacyNoticeLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // When the policy is enabled, the link row is shown and each link's content description is
        // its text plus the accessibility link suffix. Otherwise the row is hidden, so
        // onButtonClick's link branches cannot be reached by tapping.
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            binding.lpCoachmarkPrivacyLinksLayout.setVisibility(View.VISIBLE)
            binding.lpCoachmarkPrivacyStatementLink.setContentDescription("${binding.lpCoachmarkPrivacyStatementLink.getText()} ${getString(com.ralnotra.account.R.string.accessibility_link_text)}")
            binding.lpCoachmarkCaliforniaPrivacyNoticeLink.setContentDescription("${binding.lpCoachmarkCaliforniaPrivacyNoticeLink.getText()} ${getString(com.ralnotra.account.R.string.accessibility_link_text)}")
        } else {
            binding.lpCoachmarkPrivacyLinksLayout.setVisibility(View.GONE)
        }
    }

    private fun setViewAccessibility() {
        binding.lpCoachmarkRightBottomButton.contentDescription =
            getButtonDescriptionString(binding.lpCoachmarkRightBottomButton.text.toString())
        binding.lpCoachmarkLeftBottomButton.contentDescription =
            getButtonDescriptionString(binding.lpCoachmarkLeftBottomButton.text.toString())
    }

    private fun getButtonDescriptionString(description: String): String {
        // Formats acs_text_button with the visible label as its argument.
        return requireActivity().getString(R.string.acs_text_button, description)
    }

    private fun handleAdyenRequestCode(resultCode: Int, data: Intent?) {
        // On RESULT_OK, the loader is shown while the first card is marked as the linked card.
        // Both callbacks hide the loader, dismiss the prompt and launch
        // launchArchPassFromLoyaltyCoachMark, so the outcome of the marking does not change
        // navigation.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.getShowLoader().value = true
            viewModel.markFirstCardAsLPCard(object : PaymentOperationCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    viewModel.getShowLoader().value = false
                    linkActivity.dismissOnBoarding()
                    linkActivity.launchArchPassFromLoyaltyCoachMark()
                }

                override fun onError(
                    exception: McDException,
                    telemetryData: PerfHttpErrorInfo
                ) {
                    viewModel.getShowLoader().value = false
                    linkActivity.dismissOnBoarding()
                    linkActivity.launchArchPassFromLoyaltyCoachMark()
                }
            })
        } else if (resultCode == -2 && data != null) {
            // The card flow returned an error; error code 11002 is not shown to the user
            if (data.getIntExtra("ERROR_CODE", -1) != 11002) {
                linkActivity.showErrorNotification(
                    data.getStringExtra("ERROR_MESSAGE"), AlertType.WARNING
                )
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            linkActivity.showErrorNotification(
                getString(R.string.selected_card_update_error_message),
                AlertType.WARNING
            )
        }
    }

    /** With the code (ID at CoD) on too, the added card pays with the code. */
    private fun shouldShowPayWithCode(): Boolean = PaymentHelper.isGoToCodeFlow()

    private fun updateMayBeLaterCtaText(resourceId: Int) {
        // context!! throws once the fragment is detached. updateCTAs checks for a context before
        // calling this.
        binding.lpCoachmarkLeftBottomButton.text = context!!.resources.getString(resourceId)
    }

    private fun updateAddPaymentCtaText(textOne: Int, textTwo: Int) {
        // Uses textOne when shouldShowLoyaltyPass() is true and textTwo otherwise.
        binding.lpCoachmarkRightBottomButton.setText(
            if (ArchPassUtil.shouldShowLoyaltyPass()) {
                getString(textOne)
            } else getString(textTwo)
        )
    }

    private fun updateAddPaymentCtaTextAU(textOne: Int, textTwo: Int) {
        // Passes the resource id straight to setText(Int): textTwo for opted-in users, textOne for
        // users not opted in.
        binding.lpCoachmarkRightBottomButton.setText(
            if (!DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                textTwo
            } else textOne
        )
    }
}

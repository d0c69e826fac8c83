/*
 * Shows the screen that asks a signed-in user to accept updated terms, picks which legal text,
 * links and checkbox to render from market and configuration flags, and reacts to accept, decline
 * and link taps. Accept fetches the policy version on an IO thread; a result relaunches the home
 * flow with that version in the intent, and an error re-enables the controls. Each link replaces
 * this fragment in the host BaseActivity with a web fragment and sets navigatedAway, which
 * onResume clears. Subscriptions go into disposables, which onStart creates and onStop disposes,
 * so accept only works between those two calls.
 */
package com.ralnotra.account.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.savedstate.SavedStateRegistryOwner
import com.ralnotra.account.R
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragmentHideHeaderFooter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TermsAndConditionsFragment : AccountBaseFragment(), View.OnClickListener,
    TermsAndConditionsHelper.OnSpanClickListener {
    /**
     * Holds the value from the latest getPolicyVersion emission; it goes into the home intent and
     * the breadcrumb, and stays null until a fetch succeeds.
     */
    var newVersionNumber: String? = null
    /**
     * A new container is made in every onStart and disposed in onStop, so it only holds
     * subscriptions from the current started period.
     */
    var disposables: CompositeDisposable? = null
    lateinit var authenticator: AccountAuthenticatorImplementation
    /**
     * Stays DEFAULT unless the decline feature is on and DETnCBehaviour reports something else; on
     * DEFAULT mDeclineBtn is never assigned, which is why every method touching it returns early
     * on DEFAULT.
     */
    var tncBehaviour: DETnCBehaviour.TNC_BEHAVIOUR = DETnCBehaviour.TNC_BEHAVIOUR.DEFAULT
    var gdprPresenter: GDPRPresenter? = null
    /**
     * Read from the cache in onCreate, read again from the cache on each resume after a pause, and
     * then replaced by the profile that getCustomerProfile emits.
     */
    var customerProfile: CustomerProfile? = null
    private lateinit var mAcceptBtn: McDTextView
    private lateinit var mCaliforniaPrivacyNotice: McDTextView
    /**
     * Filled from the "loginType" argument in onCreate, falling back to NONE; it is handed to the
     * authenticator and to onAcceptanceSucceeded.
     */
    var loginType: AppCoreConstants.LoginType? = null
    private lateinit var mDeclineBtn: McDTextView
    /**
     * Assigned in onAttach only when the host is a BaseActivity; it is first read in onResume
     * through hideToolBar.
     */
    lateinit var baseActivity: BaseActivity
    lateinit var tncCheckBox: CheckBox
    lateinit var tncAndPrivacyLayout: LinearLayout
    /**
     * Is the host activity itself, cast in onAttach; a null host leaves it null.
     */
    var acceptanceListener: TermsAndConditionsAcceptanceListener? = null
    /**
     * Turns true when a link opens a web fragment over this one and is reset on every resume;
     * canGoBack exposes it.
     */
    var navigatedAway = false
    /**
     * Set by the first pause and never cleared, so every later resume refreshes the profile.
     */
    var wasPaused = false
    var fragmentArguments: Bundle? = null

    /**
     * Implemented by the host activity; the authenticator receives it in onCreateView and loses it
     * again in onDestroyView.
     */
    interface TermsAndConditionsAcceptanceListener {
        fun onAcceptanceSucceeded(loginType: AppCoreConstants.LoginType?)
        fun onAcceptanceFailed(exception: McDException)
    }

    /**
     * Returns true for every back press, whatever the state; whether leaving is allowed is read
     * separately through canGoBack.
     */
    override fun onBackPressed(): Boolean = true

    fun canGoBack() = navigatedAway

    /**
     * Chooses by the clicked span text: either privacy string opens the privacy policy, the opt-in
     * notice string opens the California notice, and any other text opens the arbitration
     * agreement.
     */
    override fun onThirdSpanClicked(string: String) {
        if (string == getString(R.string.about_privacy_policy) ||
            string == getString(R.string.privacy_policy_text_value)) {
            openPrivacyPolicyLink()
        } else if(string == getString(R.string.loyalty_opt_in_notice)) {
            openCaliforniaPrivacyNotice()
        } else {
            openArbitrationLink()
        }
    }

    /**
     * Ends the busy state by stopping all indicators and re-enabling accept and, where shown,
     * decline; it does nothing once the fragment is no longer alive. It runs on a version-fetch
     * error, in onStop and on a failed profile update.
     */
    private fun disableApiCallMode() {
        if (isFragmentAlive) {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            mAcceptBtn.isEnabled = true
            activateProfileAndDeclineOptions(true)
        }
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.newTermAndConditionAcceptContinueButton -> {
                // Navigation happens only later, when the version observer emits; the analytics
                // beacon and SplashActivity.onTermsAccepted run right away, before any result.
                fetchTermsAndConditionsVersion()
                captureAnalyticsOnClickEvent("Accept", "Content Click", "1470")
                SplashActivity.onTermsAccepted()
            }
            v.id == R.id.declineBtn -> handleNonAcceptanceBehaviour()
            v.id == R.id.newCCPAPrivacyPolicyAndStatmentLink -> {
                openCaliforniaPrivacyNotice()
                AnalyticsHelper.getInstance().trackLinkClick("New Terms & Conditions and Privacy Policy",
                    "New Terms & Conditions and Privacy Policy")
            }
            v.id == R.id.tncAndPrivacyTextLL -> {
                // With accessibility on, a tap on the whole text row flips the checkbox, which
                // then runs the change listener set in initialiseCheckboxAndContinueButton and
                // updates Continue.
                if (AccessibilityUtil.isAccessibilityEnabled()) {
                    tncCheckBox.isChecked = !tncCheckBox.isChecked
                }
            }
            else -> {
                // Do nothing here
            }
        }
    }

    /**
     * The breadcrumb pairs the old version from the policy with newVersionNumber, which is null if
     * no fetch has succeeded yet, and adds the 0 or 1 loyalty flag.
     */
    private fun setTermsAndConditionsBreadCrumbs(policy: AcceptancePolicy) {
        val extraInfo = ArrayMap<String, Any?>().apply {
            this["tncOldVersionAttribute"] = policy.version
            this["tncNewVersionAttribute"] = newVersionNumber
            this["tncPolicyVersionUrlAttribute"] = policy.policyUrl
            this["isLoyaltyEnabled"] = isLoyaltyEnabledForUser()
        }
        PerfAnalyticsInteractor.getInstance().addBreadcrumb("termsAndConditions", extraInfo, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews has to run first, because the decline setup, the listeners and every text
        // setter below use the views it assigns.
        initViews(view)
        showTncProfileAndDeclineOptions(view)
        initListeners()
        // Picks one text layout: US builds get the checkbox layout when the interstitial flag is
        // on and the delivery and order text otherwise; other builds get description plus
        // arbitration text when "user_interface.isdaptncscreen" is true, else the checkbox layout
        // if the flag is on, else the plain text.
        when {
            AppCoreUtils.isUSMarketBuild() -> when {
                AccountHelper.isNewTncInterstitialCheckboxEnabled() -> setTermsAndConditionForUSMarket()
                else -> setDeliveryOrderPayTermsAndConditionDapText()
            }
            AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isdaptncscreen") -> {
                setDescriptionText()
                setTermsAndConditionDapText()
            }
            AccountHelper.isNewTncInterstitialCheckboxEnabled() -> setTermsAndConditionTextForNonUsMarket()
            else -> setTermsAndConditionText()
        }
    }

    private fun initViews(view: View) {
        mAcceptBtn = view.findViewById(R.id.newTermAndConditionAcceptContinueButton)
        mCaliforniaPrivacyNotice = view.findViewById(R.id.newCCPAPrivacyPolicyAndStatmentLink)
        // Accept starts enabled; only the checkbox layouts disable it again until the box is
        // checked.
        mAcceptBtn.isEnabled = true
        mAcceptBtn.contentDescription = mAcceptBtn.text.toString() + " " + getString(R.string.acs_button)
        // Sends an accessibility focus event to the heading so a screen reader starts there.
        AccessibilityUtil.sendFocusChangeEvent(view.findViewById<McDTextView>(R.id.newTermAndConditionHeadingLabel))

        tncCheckBox = view.findViewById(R.id.newTermAndConditionCheckBoxButton)
        tncAndPrivacyLayout = view.findViewById(R.id.tncAndPrivacyTextLL)
        tncAndPrivacyLayout.setOnClickListener(this)
    }

    /**
     * Shows decline only when the feature is on and the behaviour is not DEFAULT; FORCED labels it
     * as decline, any other behaviour as remind later, and both labels go to the text and the
     * content description.
     */
    private fun showTncProfileAndDeclineOptions(view: View) {
        if (AppCoreUtils.isTermsAndConditionsDeclineEnabled()) {
            tncBehaviour = DETnCBehaviour.getInstance().getBehaviour()
            if (tncBehaviour == DETnCBehaviour.TNC_BEHAVIOUR.DEFAULT) {
                return
            }
            mDeclineBtn = view.findViewById(R.id.declineBtn)
            val declineText: String = if (tncBehaviour == DETnCBehaviour.TNC_BEHAVIOUR.FORCED) {
                getString(R.string.tnc_decline)
            } else {
                getString(R.string.tnc_remind_later)
            }
            mDeclineBtn.text = declineText
            mDeclineBtn.contentDescription = declineText
            mDeclineBtn.visibility = View.VISIBLE
            view.findViewById<View>(R.id.rightSpace).visibility = View.VISIBLE
            mDeclineBtn.setOnClickListener(this)
        }
    }

    /**
     * Uses the same guards as showTncProfileAndDeclineOptions, so mDeclineBtn is touched only when
     * it was assigned.
     */
    private fun activateProfileAndDeclineOptions(isEnable: Boolean) {
        if (AppCoreUtils.isTermsAndConditionsDeclineEnabled()) {
            if (tncBehaviour == DETnCBehaviour.TNC_BEHAVIOUR.DEFAULT) {
                return
            }
            mDeclineBtn.isEnabled = isEnable
        }
    }

    /**
     * Renames accept to Continue and enables it to match the current box state, for example
     * disabled while unchecked; the listener then keeps the two in step and announces checked or
     * not checked after a 50 delay.
     */
    private fun initialiseCheckboxAndContinueButton(checkBox: CheckBox, textView: TextView) {
        setAccessibilityForCheckBox(checkBox, textView)
        mAcceptBtn.text = getString(R.string.common_continue)
        continueButtonEnabledDisabled(checkBox.isChecked)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            setAccessibilityForCheckBox(checkBox, textView)
            if (isChecked) {
                AccessibilityUtil.announceAccessibilityText(mContext.getString(R.string.acs_checked), 50)
                enableContinueButton()
            } else {
                AccessibilityUtil.announceAccessibilityText(mContext.getString(R.string.acs_not_checked), 50)
                disableContinueButton()
            }
        }
    }

    /**
     * Makes the text row one accessibility node whose description holds the class name, the
     * current checked state, the legal text and a toggle hint, and it is rebuilt on every state
     * change.
     */
    private fun setAccessibilityForCheckBox(checkBox: CheckBox, textView: TextView) {
        tncAndPrivacyLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        tncAndPrivacyLayout.contentDescription = CheckBox::class.java.simpleName + " " +
            (if (checkBox.isChecked) mContext.getString(R.string.acs_checked) else mContext.getString(R.string.acs_not_checked)) +
            textView.text.toString() + " " +
            CheckBox::class.java.simpleName + " " +
            mContext.getString(R.string.acs_toggle_msg)
    }

    private fun continueButtonEnabledDisabled(isChecked: Boolean) {
        if (isChecked) enableContinueButton() else disableContinueButton()
    }

    private fun enableContinueButton() {
        // Enables the button with the active colours and ends its description with the plain
        // button suffix.
        AppCoreUtils.updateButton(mAcceptBtn, true, R.color.bottom_bag_bar_color, R.color.mcd_black)
        mAcceptBtn.contentDescription = java.lang.String.format("%s %s", mAcceptBtn.text, resources.getString(R.string.acs_button))
    }

    private fun disableContinueButton() {
        // Keeps the disabled button focusable so a screen reader still reaches it and reads the
        // disabled suffix.
        mAcceptBtn.isFocusable = true
        AppCoreUtils.updateButton(mAcceptBtn, false, R.color.mcd_yellow_color_disabled, R.color.mcd_black)
        mAcceptBtn.contentDescription = java.lang.String.format("%s %s", mAcceptBtn.text, resources.getString(R.string.acs_button_disabled))
    }

    /**
     * The cast succeeds for a host implementing the listener and for a null host; any other host
     * is logged, recorded and rethrown with a message naming the host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity
        try {
            acceptanceListener = hostActivity as TermsAndConditionsAcceptanceListener?
            if (hostActivity is BaseActivity) {
                baseActivity = hostActivity
            }
        } catch (e: ClassCastException) {
            McDLog.e("onAttach", "ClassCastException", e)
            PerfAnalyticsInteractor.getInstance().recordException(e, null)
            throw ClassCastException(String.format("%s Must Implement Interface TermsAndConditionsAcceptanceListener", *arrayOf<Any?>(hostActivity)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are copied before unWrapBundles, which reads only this copy.
        fragmentArguments = arguments
        authenticator = AccountAuthenticatorImplementation()
        customerProfile = AccountHelper.getCachedCustomerProfile()
        // The breadcrumb resolves a saved-state owner from requireActivity, so this needs the
        // fragment attached, which holds in onCreate.
        sendAccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.AcceptNewTermsAndConditionGetProfileOnCreate, customerProfile)
        unWrapBundles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new presenter is made on each view creation; the authenticator gets the listener from
        // onAttach and the loginType from onCreate.
        gdprPresenter = GDPRPresenterImpl()
        authenticator.setTermsAndConditionsAcceptanceListener(acceptanceListener, loginType)
        return inflater.inflate(R.layout.terms_and_conditions_fragment, container, false)
    }

    /**
     * Each read builds a new observer, so every accept tap gets its own subscription; onNext
     * stores the version before navigating, because navigateToFinancialInterrupter reads
     * newVersionNumber.
     */
    private val policyVersion: McDObserver<String>
        get() {
            val observer: McDObserver<String> = object : McDObserver<String>() {
                override fun onError(e: Throwable) {
                    disableApiCallMode()
                }

                override fun onNext(value: String) {
                    newVersionNumber = value
                    navigateToFinancialInterrupter()
                }
            }
            return observer
        }

    /**
     * Calls the interactor with the argument "1" on an IO thread and delivers on the main thread
     * so the observer can touch views. The observer is added to disposables with !!, which needs
     * onStart to have run.
     */
    private fun fetchTermsAndConditionsVersion() {
        val observer = policyVersion
        disposables!!.add(observer)
        DataSourceHelper.getAccountProfileInteractor().getPolicyVersion("1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onStart() {
        super.onStart()
        // The container is made here and not in onCreate, so every start after a stop gets a fresh
        // one.
        initiateCompositeDisposable()
    }

    private fun initiateCompositeDisposable() {
        disposables = CompositeDisposable()
    }

    override fun onResume() {
        super.onResume()
        // Hides the toolbar again, since each link opener shows it before replacing this fragment.
        baseActivity.hideToolBar()
        navigatedAway = false
        captureAnalyticsPageLoad()
        getUpdatedProfileInfo()
    }

    /**
     * Does nothing on the first resume, where onCreate already read the cache; later it reads the
     * cache at once, then overwrites customerProfile with the fresh profile when it arrives on the
     * main thread.
     */
    private fun getUpdatedProfileInfo() {
        if (wasPaused) {
            customerProfile = AccountHelper.getCachedCustomerProfile()
            sendAccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.AcceptNewTermsAndConditionGetProfileOnResume, customerProfile)
            val disposableObserver: McDObserver<CustomerProfile> = object : McDObserver<CustomerProfile>() {
                override fun onNext(customerProfile: CustomerProfile) {
                    this@TermsAndConditionsFragment.customerProfile = customerProfile
                }
            }
            disposables?.add(disposableObserver)
            AccountHelper.getCustomerProfile(null, false).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onStop() {
        // The busy state is undone before disposing, so indicators stop even when disposal cancels
        // a pending version fetch whose result would have navigated away.
        disableApiCallMode()
        val disposableList = disposables
        if (disposableList != null && !compositeDisposable.isDisposed) {
            disposableList.dispose()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Clears the listener and loginType so the authenticator no longer calls into the host
        // once this view is gone.
        authenticator.setTermsAndConditionsAcceptanceListener(null, null)
        super.onDestroyView()
    }

    override fun onFirstSpanClicked() {
        openTermsNConditions()
    }

    private fun setTermsAndConditionText() {
        // Every text setter returns without change if the fragment has no view.
        val rootView = view ?: return
        val descriptionLabel: TextView = rootView.findViewById(R.id.newTermAndConditionDescriptionLabel)
        val termsURL: String = getString(R.string.new_terms_conditions)
        val privacyURL: String = getString(R.string.new_privacy_policy)

        // Builds a link text from the terms and privacy link strings with an empty second link;
        // taps come back through the span callbacks on this fragment.
        val termsStringText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanString(
            getString(R.string.updated_terms_and_conditions_ios),
            "",
            termsURL,
            privacyURL,
            this)
        // Adds the California notice link style here only; the other layouts set the notice text
        // themselves.
        setCaliforniaPrivacyTextStyle()
        descriptionLabel.text = termsStringText
        descriptionLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Fills the subheading with the rewards, terms and privacy links, calling back to this
     * fragment on taps.
     */
    fun setDescriptionText() {
        val rootView = view ?: return
        val descriptionNewTNCLabel: TextView = rootView.findViewById(R.id.newTermAndConditionSubHeadingLabel)
        val rewardTermsURL: String = getString(R.string.dap_mymcdonald_rewards_terms)
        val termsURL: String = getString(R.string.new_terms_conditions)
        val privacyURL: String = getString(R.string.about_privacy_policy)
        val stringText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanString(
            getString(R.string.updated_terms_and_conditions_desc_text),
            rewardTermsURL,
            termsURL,
            privacyURL,
            this)
        descriptionNewTNCLabel.text = stringText
        descriptionNewTNCLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setTermsAndConditionDapText() {
        val rootView = view ?: return
        val descriptionLabel: TextView = rootView.findViewById(R.id.newTermAndConditionDescriptionLabel)
        val termsURL: String = getString(R.string.new_terms_conditions)
        val arbitrationUrl: String = getString(R.string.dap_arbitration_agreement_link)
        val classactionWaiversUrl: String = getString(R.string.dap_jury_class_action_waivers_link)
        val liabilityUrl: String = getString(R.string.dap_limitations_on_liability_link)
        // This variant links terms, arbitration, class-action waivers and liability; liability
        // taps come back through onFourthSpanClicked.
        val stringText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanString2(getString(R.string.updated_terms_and_conditions_ios),
            termsURL,
            arbitrationUrl,
            classactionWaiversUrl,
            liabilityUrl,
            this)
        descriptionLabel.text = stringText
        descriptionLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Used on US builds without the checkbox: it replaces heading and subheading and links
     * delivery terms, mobile order and pay terms and the general terms, while accept stays enabled
     * from initViews.
     */
    private fun setDeliveryOrderPayTermsAndConditionDapText() {
        val rootView = view ?: return
        rootView.findViewById<TextView>(R.id.newTermAndConditionHeadingLabel).text =
            getString(R.string.new_terms_and_conditions)
        rootView.findViewById<TextView>(R.id.newTermAndConditionSubHeadingLabel).text =
            getString(R.string.new_tnc_roa_description)
        val descriptionlabel: TextView = rootView.findViewById(R.id.newTermAndConditionDescriptionLabel)

        val deliveryTermsUrl: String = getString(R.string.mcd_delivery_program_terms_link)
        val moaPtermsUrl: String = getString(R.string.mobile_order_and_pay_terms)
        val termsUrl: String = getString(R.string.new_terms_conditions)
        val stringText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanStringRoa(getString(R.string.new_tnc_roa_accept_text),
            deliveryTermsUrl, moaPtermsUrl, termsUrl, this)
        descriptionlabel.text = stringText
        descriptionlabel.movementMethod = LinkMovementMethod.getInstance()
        // With the California policy on, the notice line links both the privacy statement and the
        // California notice, whose taps arrive in onThirdSpanClicked.
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            val spanText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanStringRoaPrivacyPolicyCCPA(getString(
                R.string.privacy_statement_and_californiaprivacy),
                getString(R.string.privacy_policy_text_value),
                getString(R.string.loyalty_opt_in_notice),
                this)
            mCaliforniaPrivacyNotice.visibility = View.VISIBLE
            mCaliforniaPrivacyNotice.text = spanText
            mCaliforniaPrivacyNotice.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Same texts as the delivery layout but with the checkbox prompt; the box is shown first, then
     * wired to Continue, which starts disabled while unchecked.
     */
    private fun setTermsAndConditionForUSMarket() {
        val rootView = view ?: return
        rootView.findViewById<TextView>(R.id.newTermAndConditionHeadingLabel).text =
            getString(R.string.new_terms_and_conditions)
        rootView.findViewById<TextView>(R.id.newTermAndConditionSubHeadingLabel).text =
            getString(R.string.new_tnc_roa_description)
        val descriptionlabel: TextView = rootView.findViewById(R.id.newTermAndConditionDescriptionLabel)

        tncCheckBox.visibility = View.VISIBLE

        val deliveryTermsUrl: String = getString(R.string.mcd_delivery_program_terms_link)
        val moaPtermsUrl: String = getString(R.string.mobile_order_and_pay_terms)
        val termsUrl: String = getString(R.string.new_terms_conditions)
        val stringText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanStringRoa(getString(R.string.checkbox_terms_and_conditions_us),
            deliveryTermsUrl, moaPtermsUrl, termsUrl, this)
        descriptionlabel.text = stringText
        descriptionlabel.movementMethod = LinkMovementMethod.getInstance()
        initialiseCheckboxAndContinueButton(tncCheckBox, descriptionlabel)
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            val spanText: SpannableStringBuilder = TermsAndConditionsHelper.getSpanStringRoaPrivacyPolicyCCPA(getString(
                R.string.privacy_statement_and_californiaprivacy),
                getString(R.string.privacy_policy_text_value),
                getString(R.string.loyalty_opt_in_notice),
                this)
            mCaliforniaPrivacyNotice.visibility = View.VISIBLE
            mCaliforniaPrivacyNotice.text = spanText
            mCaliforniaPrivacyNotice.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Non-US checkbox layout: only the terms link goes in the description, and the notice line
     * always shows a privacy link, with the California notice added only when the policy is on.
     */
    private fun setTermsAndConditionTextForNonUsMarket() {
        val rootView = view ?: return
        val descriptionLabel: TextView = rootView.findViewById(R.id.newTermAndConditionDescriptionLabel)
        val termsURL: String = getString(R.string.new_terms_conditions)
        val spanString: SpannableStringBuilder = TermsAndConditionsHelper.getSpanString(
            getString(R.string.checkbox_terms_and_conditions),
            "",
            termsURL,
            "",
            this)
        descriptionLabel.text = spanString
        descriptionLabel.movementMethod = LinkMovementMethod.getInstance()
        tncCheckBox.visibility = View.VISIBLE
        initialiseCheckboxAndContinueButton(tncCheckBox, descriptionLabel)

        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            val privacyTitle: String = getString(R.string.privacy_statement_and_californiaprivacy)
            val websiteText: String = getString(R.string.privacy_policy_text_value)
            val californiaPrivacyNotice: String = getString(R.string.loyalty_opt_in_notice)
            val spanText1: SpannableStringBuilder = TermsAndConditionsHelper.getSpanStringRoaPrivacyPolicyCCPA(privacyTitle,
                websiteText,
                californiaPrivacyNotice,
                this)
            mCaliforniaPrivacyNotice.visibility = View.VISIBLE
            mCaliforniaPrivacyNotice.text = spanText1
            mCaliforniaPrivacyNotice.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val websiteText: String = getString(R.string.privacy_policy_text_value)
            // The same privacy string is passed as both the shown text and the link value.
            val spanText2: SpannableStringBuilder = TermsAndConditionsHelper.getSpannablePrivacyPolicy(websiteText, websiteText, this)
            mCaliforniaPrivacyNotice.visibility = View.VISIBLE
            mCaliforniaPrivacyNotice.text = spanText2
            mCaliforniaPrivacyNotice.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setCaliforniaPrivacyTextStyle() {
        // Only on non-US builds with the California policy on, the notice becomes an underlined,
        // coloured, clickable link whose taps go through onClick.
        if (AppCoreUtils.isCalforniaPolicyEnabled() && !AppCoreUtils.isUSMarketBuild()) {
            // 8 is the underline paint flag
            mCaliforniaPrivacyNotice.paintFlags = 8
            mCaliforniaPrivacyNotice.setTextColor(resources.getColor(R.color.mcd_link_text_account_login_color))
            mCaliforniaPrivacyNotice.visibility = View.VISIBLE
            mCaliforniaPrivacyNotice.setOnClickListener(this)
            mCaliforniaPrivacyNotice.contentDescription = mCaliforniaPrivacyNotice.text.toString() + " " + getString(R.string.accessibility_link_text)
        }
    }

    /**
     * Does nothing unless the decline feature is on. FORCED logs the user out as a normal logout;
     * any other behaviour, with a BaseActivity host, shows loading and opens home without
     * accepting.
     */
    private fun handleNonAcceptanceBehaviour() {
        if (AppCoreUtils.isTermsAndConditionsDeclineEnabled()) {
            when {
                tncBehaviour == DETnCBehaviour.TNC_BEHAVIOUR.FORCED -> logoutUser(false, null)
                activity is BaseActivity -> {
                    AppDialogUtilsExtended.startActivityIndicator(activity, R.string.loading)
                    (activity as BaseActivity).launchHomeScreenActivity()
                }
            }
        }
    }

    /**
     * Error 41523 shows a hard error and leaves the user on this screen; every other code logs the
     * user out flagged as an error, after the controls are re-enabled and the exception recorded.
     */
    private fun handleUpdateProfileException(mcDException: McDException) {
        val errorCode: Int = mcDException.errorCode
        disableApiCallMode()
        PerfAnalyticsInteractor.getInstance().recordApiException(mcDException, "")
        when {
            errorCode == 41523 -> {
                baseActivity.showErrorNotification(requireActivity().getString(R.string.profile_hard_error_41523), false,
                    true, mcDException, AlertType.ERROR)
            }
            else -> logoutUser(true, errorCode)
        }
    }

    /**
     * Initialises the authenticator against the host activity before logout. Success and error
     * both reach handleLogoutResponse, so a failed logout still stops the spinner and goes home;
     * the subscription goes into the base class compositeDisposable, not disposables.
     */
    private fun logoutUser(isFromError: Boolean, errorCode: Int?) {
        AppDialogUtilsExtended.startActivityIndicator(requireActivity(), R.string.logging_out)
        val authView = AccountAuthenticationView(requireActivity() as BaseActivity, authenticator)
        authenticator.init(requireActivity() as BaseActivity, authView, null)

        val disposableObserver: McDObserver<Boolean> = object : McDObserver<Boolean>() {
            override fun onNext(result: Boolean) {
                handleLogoutResponse(isFromError)
            }

            override fun onError(throwable: Throwable) {
                handleLogoutResponse(isFromError)
            }
        }

        compositeDisposable.add(disposableObserver)
        authenticator.logoutUser().observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver)
    }

    /**
     * Public entry for a failed profile update; it only forwards to the handler.
     */
    fun failedUpdateProfileCall(mcDException: McDException) {
        handleUpdateProfileException(mcDException)
    }

    override fun onSecondSpanClicked() {
        openArbitrationLink()
    }

    override fun onMobileOrderAndPayTermsSpanClicked() {
        openMobileOrderAndPayLink()
    }

    /**
     * Stops the logout spinner before launching home.
     */
    internal fun handleLogoutResponse(isFromError: Boolean) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        navigateToHomePage(isFromError)
    }

    /**
     * The liability link string opens the limitations page; any other text opens rewards terms.
     */
    override fun onFourthSpanClicked(string: String) {
        if (string == getString(R.string.dap_limitations_on_liability_link)) {
            openLimitations()
        } else {
            openRewardsLink()
        }
    }

    override fun onDeliveryProgramTermsSpanClicked() {
        openDeliveryProgramTermsLink()
    }

    private fun navigateToHomePage(isFromError: Boolean) {
        val intent = Intent().apply {
            putExtra("MENU_NAME", getString(R.string.home_str))
            // The home screen gets LOGOUT_DUE_TO_ERROR when the logout came from a failed call and
            // LOGOUT otherwise.
            putExtra("NOTIFICATION_TYPE", if (isFromError) AppCoreConstants.NotificationType.LOGOUT_DUE_TO_ERROR else AppCoreConstants.NotificationType.LOGOUT)
            addFlags(268468224)
        }
        // Launches through the home helper with the application context, so it does not depend on
        // this fragment's activity.
        DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
    }

    private fun navigateToFinancialInterrupter() {
        val intent = Intent().apply {
            // These extras tell the home flow that the terms were updated and which version was
            // fetched.
            putExtra("is_tnc_updated", true)
            putExtra("tnc_new_version_number", newVersionNumber)
            addFlags(268468224)
        }
        DataSourceHelper.getHomeHelper().launch("HOME", intent, ApplicationContext.getAppContext(), -1, true)
    }

    /**
     * Acts only when no new terms are pending: it clears the cached flag, saves the subscription
     * map, tells the listener, and sets the Sift user id. It needs a non-null listener, and a
     * non-null profile when Sift is enabled.
     */
    private fun validateTermsAndCondition() {
        if (!AccountHelper.areNewTermsAndConditionsAvailable()) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("areNewTermsAndConditionsAvailable", false)
            SubscriptionHelper.createAndSaveSubscriptionStatusMap(customerProfile)
            acceptanceListener!!.onAcceptanceSucceeded(loginType)
            if (SiftHelper.getInstance().isEnabled()) {
                SiftHelper.init(ApplicationContext.getAppContext())
                SiftHelper.getInstance().setUserId(customerProfile!!.hashedDcsId)
            }
        }
    }

    private fun sendAccountProfileBreadcrumb(profileUserFlow: AccountProfileBreadcrumb.ProfileUserFlow, customerProfile: CustomerProfile?) {
        // The breadcrumb records the flow step with the class of the saved-state owner resolved
        // for this fragment and its activity.
        AccountAnalyticsWrapper().trackProfile(customerProfile,
            AccountProfileBreadcrumb(profileUserFlow,
                (SavedStateOwnerResolver.resolve(requireActivity(), this) as SavedStateRegistryOwner).javaClass, null))
    }

    /**
     * Returns 1 when the cached profile has subscription "24" or "25" with optInStatus "Y", else
     * 0; for example, "24" with "N" and "25" with "Y" gives 1, and no cached profile gives 0.
     */
    fun isLoyaltyEnabledForUser(): Int {
        val cachedCustomerProfile = AccountHelper.getCachedCustomerProfile()
        if (cachedCustomerProfile != null) {
            for (subscription in cachedCustomerProfile.subscriptions) {
                if ((subscription.subscriptionId == "24" || subscription.subscriptionId == "25")
                    && subscription.optInStatus == "Y") {
                    return 1
                }
            }
        }
        return 0
    }

    private fun unWrapBundles() {
        // A missing or null "loginType" argument gives NONE; otherwise the value is cast to
        // LoginType.
        loginType = if (fragmentArguments?.getSerializable("loginType") != null) {
            fragmentArguments?.getSerializable("loginType") as AppCoreConstants.LoginType
        } else {
            AppCoreConstants.LoginType.NONE
        }
    }

    private fun initListeners() {
        mAcceptBtn.setOnClickListener(this)
    }

    /**
     * Does nothing unless the activity is in the foreground; an empty notice URL shows a generic
     * error instead of navigating.
     */
    fun openCaliforniaPrivacyNotice() {
        if (isActivityForeground()) {
            val californiaPrivacyNoticeUrl: String = getString(R.string.california_notice_loyalty_url)
            if (AppCoreUtils.isEmpty(californiaPrivacyNoticeUrl)) {
                showErrorNotification(R.string.generic_error_message, false, false, AlertType.ERROR)
            } else {
                baseActivity.showToolBar()
                // Opens the notice under the tag "TERMS_FRAGMENT" with slide animations, then
                // marks the screen as navigated away.
                val mcdWebFragment: McDWebFragment = McDWebFragment.newInstanceWithBackButton(californiaPrivacyNoticeUrl, true, false, true)
                baseActivity.replaceFragment(mcdWebFragment,
                    "TERMS_FRAGMENT",
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right)
                navigatedAway = true
            }
        }
    }

    /**
     * Each link opener below works the same way: show the toolbar, replace this fragment with a
     * web fragment for a configured URL, then set navigatedAway; they differ in URL key, tag and
     * flags.
     */
    fun openMobileOrderAndPayLink() {
        if (isActivityForeground()) {
            baseActivity.showToolBar()
            val mcdWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.roa_program_terms"), true, true)
            (requireActivity() as BaseActivity).replaceFragment(mcdWebFragment,
                "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            navigatedAway = true
        }
    }

    fun openRewardsLink() {
        if (isActivityForeground()) {
            baseActivity.showToolBar()
            val mcdWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.rewards_terms"), true, false)
            (requireActivity() as BaseActivity).replaceFragment(mcdWebFragment,
                "TNC_SCREEN",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            navigatedAway = true
        }
    }

    fun openTermsNConditions() {
        if (isActivityForeground()) {
            // The URL comes from a trimmed string resource, so a value of only spaces counts as
            // empty.
            val eUrlTerms: String = ApplicationContext.getAppContext().getString(R.string.terms_and_conditions_url).trim()

            // The click is tracked before the URL is checked, so it is counted even when the error
            // is shown.
            captureAnalyticsOnClickEvent("Terms & Conditions",
                "Content Click",
                "1468")
            when {
                AppCoreUtils.isEmpty(eUrlTerms) -> baseActivity.showErrorNotification(R.string.generic_error_message,
                    false,
                    false,
                    AlertType.ERROR)
                else ->  {
                    baseActivity.showToolBar()
                    val externalWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter
                        .newInstance(eUrlTerms, true, true, true)
                    baseActivity.replaceFragment(externalWebFragment,
                        "TERMS_FRAGMENT",
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                    navigatedAway = true
                }
            }
        }
    }

    fun openDeliveryProgramTermsLink() {
        if (isActivityForeground()) {
            baseActivity.showToolBar()
            val mcdWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.mcd_delivery_program_terms"), true, true)
            (requireActivity() as BaseActivity).replaceFragment(mcdWebFragment,
                "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            navigatedAway = true
        }
    }

    fun openPrivacyPolicyLink() {
        if (isActivityForeground()) {
            baseActivity.showToolBar()
            val mcdWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.privacy_policy"), true, false)
            (requireActivity() as BaseActivity).replaceFragment(mcdWebFragment,
                "PRIVACY_FRAGMENT",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            navigatedAway = true
            // Tracked only after the fragment has been replaced, so a tap while in the background
            // sends nothing.
            captureAnalyticsOnClickEvent("Privacy Statement",
                "Content Click", "1469")
        }
    }

    fun openArbitrationLink() {
        if (isActivityForeground()) {
            baseActivity.showToolBar()
            val mcdWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.arbitration_agreement"), true, false)
            (requireActivity() as BaseActivity).replaceFragment(mcdWebFragment,
                "TNC_SCREEN",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            navigatedAway = true
        }
    }

    fun openLimitations() {
        if (isActivityForeground()) {
            baseActivity.showToolBar()
            val mcdWebFragment: McDWebFragmentHideHeaderFooter = McDWebFragmentHideHeaderFooter.newInstance(
                AppConfigurationManager.getConfiguration().getStringForKey("urls.limitations"), true, false)
            (requireActivity() as BaseActivity).replaceFragment(mcdWebFragment,
                "TNC_SCREEN",
                com.ralnotra.mcdcoreapp.R.anim.slide_in_right,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_in_left,
                com.ralnotra.mcdcoreapp.R.anim.slide_out_right)
            navigatedAway = true
        }
    }

    /**
     * Sets the form and page names in the data layer before the beacon, which sends the name,
     * category, section and page id.
     */
    private fun captureAnalyticsOnClickEvent(analyticsName: String, cdCategory: String, page: String) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        val formName = "New Terms & Conditions and Privacy Policy"
        analyticsHelper.setDataLayerValue("content.formName", formName)
        analyticsHelper.setDataLayerValue("page.pageName", formName)
        analyticsHelper.setDataLayerValue("page.pageType", formName)
        analyticsHelper.trackBeacon(analyticsName,
            cdCategory,
            "Accounts > About",
            page)
    }

    /**
     * Runs on every resume, so returning from a link page counts as a new page load.
     */
    private fun captureAnalyticsPageLoad() {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.setDataLayerValue("content.type", "Loyalty")
        analyticsHelper.trackPageLoad("New Terms & Conditions and Privacy Policy",
            "New Terms & Conditions and Privacy Policy", "Accounts > About", "1467")
    }
}

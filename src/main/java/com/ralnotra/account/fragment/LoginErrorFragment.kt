/*
 * Shows a screen built from an email address and an account type passed in the arguments, with one
 * button that continues sign-in by email, Facebook or Google. A click goes either to the parent
 * listener or to the activity's authenticator, which reports back through onEmailIdentitySuccess
 * and onEmailIdentityError. One error branch fades the content out and expands a layout. The
 * height it reaches is stored and shrunk back to zero on the next resume. Each resume also mutes
 * the back button and handlebar for accessibility, tries to focus the title, then restores them
 * after two 1200 ms delays that onPause cancels.
 */
package com.ralnotra.account.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.listener.AnimationListener
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.RequestLinkHelper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.interfaces.EmailIdentityCallback
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView

class LoginErrorFragment : McDBaseFragment(), View.OnClickListener, AnimationListener, EmailIdentityCallback, IBottomSheetNotificationDismiss {
    private lateinit var accountTypeButton: LinearLayout
    /**
     * Remaining focus attempts on the title; onResume resets it to 3 and retryFocusHeader counts
     * it down.
     */
    private var focusRetriesLeft = 0
    private lateinit var mTitle: McDTextView
    private lateinit var expandLayout: LinearLayout
    private lateinit var contentView: LinearLayout
    /**
     * Set once the expand animation has been started from an error; the next onResume consumes it
     * to shrink the layout back, then clears it.
     */
    private var canBackAnimate: Boolean = false
    /**
     * Final height of expandLayout, recorded in onExpandAnimationEnd and used as the start height
     * of the shrink in onResume.
     */
    private var expandedHeight: Int = 0
    private var loginActivity: LoginRegistrationActivity? = null
    private var loginListener: LoginRegistrationListener? = null
    /**
     * Stays null when the arguments lack either key, and then clicks on the button do nothing.
     */
    private var accountType: String? = null
    /**
     * Kept so onPause can drop both pending accessibility steps before they run.
     */
    private var backRenderHandler: Handler? = null

    private fun startBackRender() {
        val acsBack = getString(R.string.acs_back)
        val acsErrorRoutingHandlebarDescription = getString(R.string.acs_error_routing_handlebar_description)
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // the posted steps run on the UI thread.
        val handler = Handler()
        backRenderHandler = handler
        handler.postDelayed({
            // First step after 1200 ms; runBackRoute posts the second step on this same handler,
            // so one removeCallbacksAndMessages call cancels both.
            runBackRoute(acsBack, acsErrorRoutingHandlebarDescription, handler)
        }, 1200L)
    }

    private fun retryFocusHeader() {
        // Calls itself again through setFocusToHeader with no delay. Example: if the title never
        // takes focus, the count goes 3, 2, 1, 0, and the fourth call falls through. Each call
        // from onResume therefore ends in exactly one startBackRender.
        if (!mTitle.hasFocus() && focusRetriesLeft > 0) { // retry up to 3 times
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mTitle, null)
            focusRetriesLeft--
            setFocusToHeader()
        } else {
            startBackRender()
        }
    }

    private fun navigateBackDelayed(header: String, subtitle: String) {
        // Replaces the no-break-space descriptions set in onResume with the real back and
        // handlebar labels.
        loginListener!!.setBackButtonContentDescription(header)
        loginListener!!.setHandlebarContentDescription(subtitle)
    }

    override fun onExpandAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator that yields Int values; setting the height alone is not
        // applied until requestLayout runs on each frame.
        expandLayout.layoutParams.height = animation.animatedValue as Int
        expandLayout.requestLayout()
    }

    private fun trackContinueClick(accountName: String) {
        val mAnalyticsHelper = AnalyticsHelper.getInstance()
        // Context data is set before the beacon so the account type is sent along with it.
        mAnalyticsHelper.setContextData("content.name", accountType)
        mAnalyticsHelper.trackBeacon("Continue with $accountName", "Sign In", "Accounts > Registration", "1175")
    }

    private fun setAccountTypeClickListener() {
        accountTypeButton.setOnClickListener(this)
    }

    private fun trackDifferentMethodSignIn() {
        val mAnalyticsHelper = AnalyticsHelper.getInstance()
        mAnalyticsHelper.setContextData("content.name", accountType)
        mAnalyticsHelper.trackPageEventLabel("Register > Log In or Sign Up > Start With Your Email > Different Method Sign In", "Register > Sign In", "Accounts > Registration", "1174")
    }

    private fun setSubtitleBoldText(mainText: String, boldText1: String?, boldText2: String?, subTitleText: McDTextView) {
        // The bold words are handed to RequestLinkHelper together with a typeface loaded from the
        // asset path held in a string resource.
        val mSplString =  RequestLinkHelper.getSpannedBoldString(mainText, boldText1, boldText2,
                Typeface.createFromAsset(ApplicationContext.getAppContext().assets, getString(R.string.mcd_font_speedee_bold_path)))
        subTitleText.text = mSplString
        // toString drops the spans, so screen readers get the plain sentence, with a trailing
        // newline added.
        subTitleText.contentDescription = mSplString.toString()+"\n"
    }

    private fun showError(errorMessage: String?) {
        loginListener!!.showErrorNotification(errorMessage)
    }

    private fun setFocusToHeader() {
        retryFocusHeader()
    }

    private fun requestFocusOnButton() {
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(accountTypeButton, null)
    }

    private fun bindViews(view: View) {
        accountTypeButton = view.findViewById(R.id.redirectCorrectSignUpAccountTypeButton)
        val accountTypeImageView: ImageView = view.findViewById(R.id.redirectCorrectSignUpAccountTypeImageView)
        val accountTypeLabel: McDTextView = view.findViewById(R.id.redirectCorrectSignUpAccountTypeLabel)
        contentView = view.findViewById(R.id.content_view)
        expandLayout = view.findViewById(R.id.expand_layout)

        mTitle = view.findViewById(R.id.redirectCorrectSignUpHeadingLabel)
        val mSubTitle: McDTextView = view.findViewById(R.id.redirectCorrectSignUpDescriptionLabel)
        ViewCompat.setAccessibilityHeading(mTitle, true)

        val registerArguments = arguments
        if(registerArguments != null) {
            // Both keys must be present for any text, image or tag to be set; otherwise the
            // layout's own defaults stay.
            if (registerArguments.containsKey("email") && registerArguments.containsKey("errorEmailAccountType")) {
                val emailID: String? = registerArguments.getString("email")
                // The account type value must be non-null when its key is present, or the !!
                // throws.
                accountType = registerArguments.getString("errorEmailAccountType")!!
                var accountTypesSubText = ""
                // Only these three values are matched; any other leaves the label and image
                // unchanged and the subtext empty.
                when(accountType){
                    "Email" -> {
                        accountTypeLabel.text = ApplicationContext.getAppContext().resources.getString(R.string.continue_with_email)
                        accountTypesSubText =  getString(R.string.login_error_subtext_email)
                        accountTypeImageView.setImageResource(R.drawable.email)
                    }
                    "Facebook" -> {
                        accountTypeLabel.text = ApplicationContext.getAppContext().resources.getString(R.string.continue_with_facebook)
                        accountTypesSubText =  getString(R.string.login_error_subtext_facebook)
                        accountTypeImageView.setImageResource(R.drawable.facebook_new)
                        // The tag carries the social channel config that handleAccountTypeClick
                        // reads back; the Email branch sets no tag.
                        accountTypeButton.tag = AppCoreUtils.getSocialConfig(2)
                    }
                    "Google" -> {
                        accountTypeLabel.text = ApplicationContext.getAppContext().resources.getString(R.string.continue_with_google)
                        accountTypesSubText =  getString(R.string.login_error_subtext_google)
                        accountTypeImageView.setImageResource(R.drawable.google_plus)
                        accountTypeButton.tag = AppCoreUtils.getSocialConfig(1)
                    }
                }

                //accessibility
                accountTypeButton.contentDescription = accountTypeLabel.text.toString() + " " + getString(R.string.accessibility_button_text)
                setTextBold(getString(R.string.login_error_subtext) + " "  + emailID + " " + accountTypesSubText, emailID, accountType, mSubTitle)
            }
        }

    }

    private fun setListeners() {
        setAccountTypeClickListener()
    }

    private fun setTextBold(subText1: String, boldText1: String?, boldText2: String?, subTitleText1: McDTextView) {
        setSubtitleBoldText(subText1, boldText1, boldText2, subTitleText1)
    }

    private fun setBackAnimation(isCanBackAnimate: Boolean) {
        canBackAnimate = isCanBackAnimate
    }

    override fun onEmailIdentitySuccess() {
        // Hands the result to the activity's authenticator; it needs the fragment attached, since
        // loginActivity is null after onDetach.
        loginActivity!!.getAccountAuthenticator()!!.handleSocialLoginRegistration(true, null)
    }

    override fun onEmailIdentityError(mcDException: McDException, registeredEmailAddress: String?) {
        val errorCode = mcDException.errorCode
        // Computed up front but used only by the fallback branch.
        val localizedMessage = AccountDataSourceConnector.getInstance().getLocalizedMessage(mcDException)
        when(errorCode) {
            41447 -> {
                // Fades the content out over 600 ms; only at the end is the flag set, the content
                // hidden, the back button hidden and the expand started with this fragment as its
                // listener.
                contentView.animate().alpha(0f).setDuration(600).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setBackAnimation(true)
                        contentView.visibility = View.INVISIBLE
                        loginListener!!.setBackButtonVisible(false)
                        AccountHelper.expandLayoutAnimation(loginActivity, this@LoginErrorFragment)
                    }
                })
            }
            41411 -> {
                // Both fallback flags are set before the tab activity is launched, and then the
                // current activity is finished.
                AccountHelper.setRegistrationRedesignFallBackError(true)
                AccountHelper.setIsFallBackEnabled(true)
                DataSourceHelper.getAccountProfileInteractor().launchActivity(activity, Intent(), -1, LoginRegistrationTabActivity::class.java, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
                loginActivity!!.finish()
            }
            41482, 41483, 41484, 41485 -> {
                // These four codes are passed back to the listener with true instead of showing a
                // banner here.
                loginListener!!.handleEmailIdentityError(mcDException, registeredEmailAddress, true)
            }
            else -> loginListener!!.showErrorNotification(localizedMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_login_error, container, false)
        // loginListener is assigned in onAttach, which runs first; it is null if there is no
        // parent fragment, and the !! then throws here.
        loginListener!!.setNavigationIcon(R.drawable.back_chevron)
        loginListener!!.setBackButtonVisible(true)
        initViews(view)
        setListeners()
        return view
    }

    private fun initViews(view: View?) {
         bindViews(view!!)
    }

    private fun handleAccountTypeClick(view: View?) {
        // Ignores clicks from any view other than the account type button.
        if (view == null || view.id != R.id.redirectCorrectSignUpAccountTypeButton) return

        // Local copy shadows the field so the smart cast to non-null holds inside the lambdas.
        val accountType = accountType ?: return
        // With no listener nothing happens, and the analytics event is not sent either.
        loginListener?.let {
            when(accountType) {
                "Facebook", "Google" -> {
                    loginActivity?.run {
                        // Relies on the tag set in bindViews for these two types.
                        val socialConfig: SocialChannelConfig = view.tag as SocialChannelConfig
                        loginListener?.setSocialLoginInProgress(true);
                        // This fragment is the callback, so the outcome comes back as
                        // onEmailIdentitySuccess or onEmailIdentityError.
                        getAccountAuthenticator()!!.fetchSocialUserInfo(socialConfig.wrapper, this@LoginErrorFragment)
                    }
                }
                "Email" -> loginListener?.continueWithEmail(true)
            }
            // Sent after the when, so it fires for any non-null account type, including unmatched
            // ones.
            captureEvent(accountType);
        }
    }

    override fun onNotificationDismiss() {
        // Returns accessibility focus to the account button once the bottom-sheet notification
        // closes.
        requestFocusOnButton()
    }

    private fun captureAnalyticsPageLoad(){
        trackDifferentMethodSignIn()
    }

    override fun onDetach() {
        super.onDetach()
        loginActivity = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoginRegistrationActivity; this cast is outside the try, so a wrong
        // host throws an uncaught ClassCastException.
        loginActivity = context as LoginRegistrationActivity
        try {
            // The cast to a nullable type lets a missing parent fragment give null, so only a
            // parent of the wrong type reaches the catch.
            loginListener = parentFragment as LoginRegistrationListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement BottomSheetListener")
        }
    }

    override fun onPause() {
        // Drops whichever accessibility step is still pending, so the back and handlebar labels
        // stay muted while paused.
        backRenderHandler?.removeCallbacksAndMessages(null)
        backRenderHandler = null
        super.onPause()
    }

    override fun onStop() {
        // Dismisses the bottom-sheet notification on stop, but only if one is showing.
        if (loginActivity!!.isBottomSheetNotificationAlive) {
            loginListener!!.dismissBottomSheetNotification(false)
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The page-load event is sent on every resume, not only the first.
        captureAnalyticsPageLoad()
        loginListener!!.disableBackButtonAccessibility()
        // A no-break space stands in as the description while accessibility is off; the delayed
        // steps put the real labels back.
        loginListener!!.setBackButtonContentDescription("\u00a0")
        loginListener!!.disableHandlebarAccessibility()
        loginListener!!.setHandlebarContentDescription("\u00a0")
        // Reset before focusing, so each resume gets three fresh attempts.
        focusRetriesLeft = 3
        setFocusToHeader()
        if (canBackAnimate) {
            // New params pinned to the stored height, so the shrink starts from where the expand
            // ended.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, expandedHeight)
            expandLayout.layoutParams = params
            loginListener!!.setBackButtonVisible(true)
            // Cleared right away so the shrink runs only once per expand.
            setBackAnimation(false)
            contentView.alpha = 0f
            // Content stays transparent until onContractAnimationEnd fades it in.
            AccountHelper.contractLayoutAnimation(expandLayout, expandedHeight, 0, this)
        } else {
            contentView.alpha = 0f
            // Normal path with no earlier expand: fade in over 400 ms, clearing any listener left
            // on the view animator.
            contentView.animate().alpha(1f).setDuration(400).setListener(null)
        }
    }

    override fun onClick(view: View?) {
        handleAccountTypeClick(view)
    }

    private fun captureEvent(accountType: String) {
        trackContinueClick(accountType)
    }

    override fun onContractAnimationEnd(animation: Animator) {
        // Fades the content back in over 600 ms once the layout has shrunk to zero.
        contentView.animate().alpha(1f).setDuration(600).setListener(null)
    }

    override fun onExpandAnimationEnd(animation: Animator) {
        // Stored so the next onResume can start the shrink from this height.
        expandedHeight = expandLayout.layoutParams.height
        loginListener!!.onExpandAnimationCompleted()
    }


    override fun onSocialLoginRegistrationError(errorCode: Int, errorMessage: String?) {
        showBannerError(errorCode, errorMessage)
    }

    private fun showBannerError(errorCode: Int, errorMessage: String?) {
        // Passes the message, the activity and this fragment on to the listener.
        loginListener!!.showSocialLoginError(errorMessage, activity, this)
    }

    override fun handleFailureResponse(errorMessage: String?) {
        showError(errorMessage)
    }

    private fun runBackRoute(acsBack : String, acsErrorRoutingHandlebarDescription : String, handler: Handler) {
        // Accessibility is turned back on first; the labels follow 1200 ms later, about 2400 ms
        // after startBackRender.
        loginListener!!.enableBackButtonAccessibility()
        loginListener!!.enableHandlebarAccessibility()
        handler.postDelayed({navigateBackDelayed(acsBack, acsErrorRoutingHandlebarDescription)}, 1200L)
    }

}

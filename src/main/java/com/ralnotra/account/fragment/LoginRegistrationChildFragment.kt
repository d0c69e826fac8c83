/*
 * Shows the login and sign-up choice sheet: an email row, one button per configured social
 * channel, and underlined policy links, all handled in onClick. Clicks and authenticator callbacks
 * are passed on to the parent fragment, cast to LoginRegistrationListener, and to the host
 * LoginRegistrationActivity; both are captured in onAttach before onCreateView builds the views.
 * Fragment arguments carry pending errors. Their presence moves accessibility focus to the header
 * and stops onResume from announcing it again, and initLocalViews shows them as notifications. An
 * expand and contract animation pair shares expandedHeight and canBackAnimate: error 41447 fades
 * the sheet out and expands, and the next onResume contracts from the saved height.
 */
package com.ralnotra.account.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView

import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.activity.LoginRegistrationTabActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.handler.RegistrationErrorHandling
import com.ralnotra.account.listener.AnimationListener
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.interfaces.EmailIdentityCallback
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import java.util.Locale

/**
 * This class displays sign up and login button of login registration screen
 * and handle social login close animation and click event.
 * Method executions of this class are traced by the AspectLogging aspect at build time.
 */
class LoginRegistrationChildFragment : McDBaseFragment(), View.OnClickListener, AnimationListener, EmailIdentityCallback, IBottomSheetNotificationDismiss {

    /**
     * Parent fragment cast in onAttach. Nearly every user action is sent through it with !!, so it
     * must be set before clicks or callbacks arrive. It is cleared in onDestroy.
     */
    private var listener: LoginRegistrationListener? = null
    private var socialLoginContainer: LinearLayout? = null
    private var parentLayout: LinearLayout? = null
    private var mHeader: McDTextView? = null
    /**
     * Host activity cast in onAttach; it supplies the account authenticator, the bottom-sheet
     * notifications and the live-notification check used in onStop.
     */
    private var activity: LoginRegistrationActivity? = null

    //Layout height expansion
    private var expandLayout: LinearLayout? = null
    private var scrollView: NestedScrollView? = null
    private var mCaliforniaPolicyLink: McDTextView? = null
    /**
     * View that gets accessibility focus back when a notification is dismissed. It is the header
     * by default and the tapped button after a social click.
     */
    private var focusView: View? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Set only when the 41447 fade-out finishes. onResume reads it once to play the contract
     * animation, then resets it.
     */
    private var canBackAnimate: Boolean = false
    /**
     * Height recorded when the expand animation ends and used as the start height of the contract
     * animation; it stays 0 if the expansion never finished.
     */
    private var expandedHeight: Int = 0
    /**
     * When true, onResume announces the header again. It is turned off when an error argument or a
     * social click already owns focus, and turned back on after a notification is dismissed.
     */
    private var focusHeaderOnResume = true

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     * UI should be attached to. The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_login_registration_child, container, false)
        // initViews can use the listener here because onAttach always runs before onCreateView.
        initViews(view)
        val args = arguments
        // && binds tighter than ||, so the transition case needs both the code and the message
        // keys, which is the same rule showTrasitionErrorNotification applies. Any of these keys
        // means a notification will be shown, so focus starts on the header and the header
        // announcement in onResume is skipped.
        if (args != null && (args.containsKey("ACCOUNT_EXISTS")
                        || args.containsKey("LOGIN_REGISTRATION_ERROR")
                        || args.containsKey("MAGIC_LINK_TRANSITION_EXCEPTION_CODE") && args.containsKey("MAGIC_LINK_TRANSITION_EXCEPTION_MSG")
                        || args.containsKey("refresh_token_error"))) {
            focusView = mHeader
            focusHeaderOnResume = false
        }

        // Needs socialLoginContainer from initViews, so these two calls must stay in this order.
        initLocalViews()
        return view
    }

    /**
     * animation to expand layout
     *
     * @param animator
     */
    override fun onExpandAnimationUpdate(animator: ValueAnimator) {
        // Runs on every animation frame. The animated Int is written into the existing layout
        // params as the current height, and requestLayout applies it.
        expandLayout!!.layoutParams.height = animator.animatedValue as Int
        expandLayout!!.requestLayout()
    }

    override fun onExpandAnimationEnd(animation: Animator) {
        scrollView!!.fullScroll(View.FOCUS_DOWN)
        // The height saved here is what onResume later contracts from.
        expandedHeight = expandLayout!!.layoutParams.height
        listener!!.startDelayedTransition()
    }

    /**
     * @param animation The animation which reached its end.
     */
    override fun onContractAnimationEnd(animation: Animator) {
        // Brings back the parent layout that onResume set to alpha 0 before contracting.
        parentLayout!!.animate().alpha(1f).setDuration(600).setListener(null)
    }

    /**
     * Called when a fragment is first attached to its context.
     * `onCreate(Bundle)` will be called after this.
     *
     * @param context Activity context in which fragment is attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host activity makes this cast throw ClassCastException, and it sits outside
        // the try block.
        activity = context as LoginRegistrationActivity
        try {
            // The cast to a nullable type accepts a missing parent fragment, but a parent of
            // another type throws, and the error is thrown again with the context in its message.
            listener = parentFragment as LoginRegistrationListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement BottomSheetListener")
        }
    }

    /**
     * This method initialize all views of the fragment
     *
     * @param view
     */
    private fun initViews(view: View) {
        if (listener != null) {
            // Shows the parent's handle bar; it is hidden again only in the 41447 path of
            // onEmailIdentityError.
            listener!!.showHandleBar(true)
        }
        var tcTextView: McDTextView

        //UI Mapping
        rootLayout = view.findViewById(R.id.parent_layout)
        scrollView = view.findViewById(R.id.scroll_view)
        mHeader = view.findViewById(R.id.loginOrSignUpRRHeaderLabel)
        tcTextView = view.findViewById(R.id.loginOrSignUpRRTermsConditionLink)
        val llTermDisclaimer = view.findViewById<LinearLayout>(R.id.lnr_terms_condition_privacy)
        val emailLayout1 = view.findViewById<LinearLayout>(R.id.ll_signup_email)
        val ppTextView = view.findViewById<McDTextView>(R.id.loginOrSignUpRRPrivacyStatementLink)
        parentLayout = view.findViewById(R.id.login_registration_parent_layout)

        //Social Login Container
        socialLoginContainer = view.findViewById(R.id.container_social_login)
        // Made visible without any condition; its buttons are added later by initLocalViews.
        socialLoginContainer!!.visibility = View.VISIBLE

        //California policy link
        mCaliforniaPolicyLink = view.findViewById(R.id.loginOrSignUpRRCaliforniaPrivacyLink)
        // Unless the policy flag is on, the link keeps the state set by its layout. Only when the
        // flag is on is it underlined, described as a link and made clickable.
        if (AppCoreUtils.isCalforniaPolicyEnabled()) {
            mCaliforniaPolicyLink!!.visibility = View.VISIBLE
            mCaliforniaPolicyLink!!.setPaintFlags(mCaliforniaPolicyLink!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            mCaliforniaPolicyLink!!.setContentDescription(mCaliforniaPolicyLink!!.getText().toString() + " " + getString(R.string.accessibility_link_text))
            mCaliforniaPolicyLink!!.setOnClickListener(this)
        }

        // Show the terms and conditions label in lower case when configured
        if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface." + "isTnCAndPrivacyLabelLowercase")) {
            val text: String = tcTextView?.getText().toString()
            tcTextView?.setText(text.lowercase(Locale.getDefault()))
        }

        //Expanded Layout
        expandLayout = view.findViewById(R.id.expand_layout)
        // The whole disclaimer row gets one spoken description made from four strings joined with
        // spaces.
        llTermDisclaimer.contentDescription = getString(R.string.registration_disclaimer_start_login) + " " + getString(R.string.terms_condition_login) + " " + getString(R.string
                .edt_and) + " " + getString(R.string.registration_privacy_policy)
        emailLayout1.contentDescription = getString(R.string.continue_with_email) + " " + getString(R.string.acs_button)
        // The OR keeps the existing paint flags and adds underlining; the same pattern is used for
        // the privacy link below.
        tcTextView?.paintFlags = tcTextView?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
        tcTextView?.contentDescription = tcTextView?.text.toString() + " " + getString(R
                .string.accessibility_link_text)

        ppTextView.paintFlags = ppTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        ppTextView.contentDescription = ppTextView.text.toString() + " " + getString(R
                .string.accessibility_link_text)
        //add click listener
        tcTextView?.setOnClickListener(this)
        ppTextView.setOnClickListener(this)
        // This fragment is the click listener for all three views; onClick tells them apart by id.
        emailLayout1.setOnClickListener(this)
    }

    /**
     * Adds the social login buttons and shows pending error notifications
     */
    private fun initLocalViews() {
        var view: McDTextView

        // Adding Social Login Buttons dynamically based on configured social channels
        val socialChannels = AppCoreUtils.getSocialLoginChannels()
        var socialLoginImgBtnView: View
        var socialLoginButtonImg: ImageView

        // One button is inflated for each configured channel, in list order. An empty list leaves
        // only the email row.
        for (socialChannel in socialChannels) {
            // Inflated with attachToRoot false so the container's layout params apply; the view is
            // added explicitly below.
            socialLoginImgBtnView = LayoutInflater.from(baseActivity).inflate(R.layout.view_social_login_buttons, socialLoginContainer, false)
            socialLoginButtonImg = socialLoginImgBtnView.findViewById(R.id.img_social_login)
            view = socialLoginImgBtnView.findViewById(R.id.loginOrSignUpContinueWithSocialLoginButton)

            // The drawable is looked up by the channel's imageKey name in the app package.
            // getIdentifier returns 0 when no such resource exists.
            var drawable = baseActivity.resources.getIdentifier(socialChannel.imageKey, "drawable",
                    ApplicationContext.getAppContext().getPackageName())

            // Channel ids 1 and 2 use fixed label strings, and id 2 also replaces the looked-up
            // drawable with a bundled icon. Any other channel takes its label from the string
            // resource named by registrationAcsKey.
            if (socialChannel.channelId == 1) { //GOOGLE
                view.text = getString(R.string.continue_with_google)
            } else if (socialChannel.channelId == 2) { //FACEBOOK
                view.text = getString(R.string.continue_with_facebook)
                drawable = R.drawable.facebook_new
            } else {
                view.setText(baseActivity.resources.getIdentifier(socialChannel.registrationAcsKey, "string", baseActivity.applicationContext.packageName))
            }

            socialLoginButtonImg.setImageResource(drawable)
            socialLoginContainer!!.addView(socialLoginImgBtnView)
            // onClick recognises social buttons by this tag, so it must stay a
            // SocialChannelConfig.
            socialLoginImgBtnView.tag = socialChannel
            socialLoginImgBtnView.isClickable = true
            socialLoginImgBtnView.setOnClickListener(this)
            // Built after the label is set, so the spoken text is the button label followed by the
            // button suffix.
            socialLoginImgBtnView.contentDescription = view.text.toString() + " " + getString(R.string.acs_button)
        }
        // Each method reads its own argument keys and does nothing when they are absent; several
        // may show in this order.
        showAccountExistsErrorNotification()
        showTrasitionErrorNotification()
        showReloginErrorNotification()
    }

    /**
     * Handles clicks on the email, social login and policy link views
     *
     * @param view View which is clicked
     */
    override fun onClick(view: View) {
        // Branches are checked in order: the email row id, then any view tagged with a
        // SocialChannelConfig, then the three link ids. Views that match none are ignored.
        if (view.getId() == R.id.ll_signup_email) {
            captureAnalyticsClickEvent("Continue With Email", "1151")
            // The email flow starts only after the 500 ms fade-out ends. The layout stays at alpha
            // 0 until the next onResume fades it back in.
            parentLayout!!.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener!!.onEmailSignUpSelected(true)
                }
            })
        } else if (view.getTag() != null && view.getTag() is SocialChannelConfig) {
            // Previous focus view should be the social login button
            focusView = view
            focusHeaderOnResume = false
            val socialChannelConfig = view.getTag() as SocialChannelConfig
            // The cached flag set next makes the following onResume skip page-load analytics once.
            listener!!.setSocialLoginInProgress(true)
            DataSourceHelper.getLocalCacheManagerDataSource()
                    .putBoolean("social_login_signup_rr_clicked", true)
            // Click events are recorded only for the channel names "GooglePlus" and "Facebook";
            // other channels go on without one.
            if (AppCoreUtils.isNotEmpty(socialChannelConfig.getChannelName()) && socialChannelConfig.getChannelName().equals("GooglePlus")) {
                captureAnalyticsClickEvent("Continue With Google", "1149")
            } else if (AppCoreUtils.isNotEmpty(socialChannelConfig.getChannelName()) && socialChannelConfig.getChannelName().equals("Facebook")) {
                captureAnalyticsClickEvent("Continue With Facebook", "1150")
            }
            // This fragment is passed as the callback, so results come back to
            // onEmailIdentitySuccess, onEmailIdentityError and the social error handlers below.
            activity!!.getAccountAuthenticator()!!.fetchSocialUserInfo(socialChannelConfig.getWrapper(), this)
        } else if (view.getId() == R.id.loginOrSignUpRRPrivacyStatementLink) {
            // Sets the same flag as the terms link, but records no click event.
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("login_signup_terms_clicked", true)
            listener!!.openPrivacyStatement()
        } else if (view.getId() == R.id.loginOrSignUpRRTermsConditionLink) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("login_signup_terms_clicked", true)
            captureAnalyticsClickEvent("Terms & Conditions", "1152")
            listener!!.openTermsAndConditions()
        } else if (view.getId() == R.id.loginOrSignUpRRCaliforniaPrivacyLink) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("login_signup_terms_clicked", true)
            listener!!.openCaliforniaPrivacy()
            AnalyticsHelper.trackCaliforniaPrivacyClick("Register > Log In or Sign Up", "Register > Start")
        }
    }

    /**
     * Stores whether the layout should animate back on resume
     *
     * @param canBackAnimate
     */
    private fun setCanBackAnimate(canBackAnimate: Boolean) {
        this.canBackAnimate = canBackAnimate
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onResume] of the containing
     * Activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        // Page-load analytics fire only when neither click flag is set, so returning from a policy
        // link or a social login does not count as a new load. Screen tracking always fires.
        if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("login_signup_terms_clicked", false)
                && !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("social_login_signup_rr_clicked", false)) {
            captureAnalyticsPageLoad()
        }

        AnalyticsHelper.getInstance().trackScreen("Register > Log In or Sign Up", null)

        if (focusHeaderOnResume) {
            handleHeaderAcccessibilty()
        }

        // Contract path: expandLayout is put back to the saved height with new MATCH_PARENT
        // params, and the flag is cleared so this plays once. The parent is hidden and animated
        // from expandedHeight to 0, for example 800 to 0, and onContractAnimationEnd fades it in
        // over 600 ms.
        if (canBackAnimate) {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    expandedHeight)
            expandLayout!!.layoutParams = layoutParams
            setCanBackAnimate(false)
            parentLayout!!.alpha = 0f
            parentLayout!!.visibility = View.VISIBLE
            AccountHelper.contractLayoutAnimation(expandLayout, expandedHeight, 0, this)
        } else {
            // Otherwise a 500 ms fade-in from 0, which also undoes the fade-out started by the
            // email click.
            parentLayout!!.alpha = 0f
            parentLayout!!.animate().alpha(1f).setDuration(500).setListener(null)
        }
        // Both flags are cleared only after the analytics check above, so each one suppresses
        // exactly one page-load event.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("login_signup_terms_clicked", false)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("login_signup_terms_clicked", false)
        }
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("social_login_signup_rr_clicked", false)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("social_login_signup_rr_clicked", false)
        }
    }

    /**
     * announce header
     */
    private fun handleHeaderAcccessibilty() {
        //  Making TalkBack move focus to the next available view
        focusView = mHeader
        // The description is set to a non-breaking space and the header is focused. The real
        // header text is then set and focused again while other views are marked not important.
        // The handle bar gets the same placeholder before its real description.
        mHeader!!.contentDescription = "\u00a0"
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader!!, null) // focus back
        listener!!.disableImportantViewsForAccessibility()
        listener!!.setHandleBarContentDescription("\u00a0")
        mHeader!!.contentDescription = getString(R.string.login_sign_up_header)
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader!!, null) // focus back
        listener!!.setHandleBarContentDescription(getString(R.string.acs_login_registration_handlebar_description))
        listener!!.enableImportantViewsForAccessibility()
    }

    /**
     * inflate and display account exists error notification
     */
    private fun showAccountExistsErrorNotification() {
        val args = arguments
        if (args != null) {
            var errorMsg: String? = null
            if (args.containsKey("ACCOUNT_EXISTS")) {
                // When both keys are present only ACCOUNT_EXISTS is used. This message goes
                // through the parent listener, while the other two notifications use the
                // activity's bottom sheet attached to rootLayout.
                errorMsg = args.getString("ACCOUNT_EXISTS", "")
            } else if (args.containsKey("LOGIN_REGISTRATION_ERROR")) {
                errorMsg = args.getString("LOGIN_REGISTRATION_ERROR", "")
            }
            if (!AppCoreUtils.isEmpty(errorMsg)) {
                listener!!.showWarningNotification(errorMsg, baseActivity, this)
            }
        }
    }

    /**
     * Displays the re-login error notification
     */
    private fun showReloginErrorNotification() {
        val reloginArgs = arguments
        if (reloginArgs != null) {
            if (reloginArgs.containsKey("refresh_token_error")) {
                // The stored string is passed on as it is, always as a warning.
                val errorMsg = reloginArgs.getString("refresh_token_error")
                activity!!.showBottomsheetErrorNotifiation(errorMsg, baseActivity, rootLayout, this@LoginRegistrationChildFragment, AlertType.WARNING)
            }
        }
    }

    /**
     * Displays the magic link transition error notification
     */
    private fun showTrasitionErrorNotification() {
        val args = arguments
        // Warning is the default. The codes listed replace the argument message with a localized
        // string, and only 41471 raises the alert to ERROR. For example, code 41447 shows
        // dcs_error_41447 as a warning, and an unlisted code shows the argument message as a
        // warning.
        var alertType = AlertType.WARNING
        if (args != null) {
            if (args.containsKey("MAGIC_LINK_TRANSITION_EXCEPTION_CODE") && args.containsKey("MAGIC_LINK_TRANSITION_EXCEPTION_MSG")) {
                val code = args.getInt("MAGIC_LINK_TRANSITION_EXCEPTION_CODE")
                var errorMsg = args.getString("MAGIC_LINK_TRANSITION_EXCEPTION_MSG")
                when (code) {
                    41447 -> errorMsg = getString(R.string.dcs_error_41447)
                    41448 -> errorMsg = getString(R.string.dcs_error_41448)
                    41453 -> errorMsg = getString(R.string.dcs_error_41453)
                    41465 -> errorMsg = getString(R.string.dcs_error_41465)
                    41471 -> {
                        errorMsg = getString(R.string.dcs_error_41471)
                        alertType = AlertType.ERROR
                    }
                    41495 -> errorMsg = getString(R.string.dcs_error_41495)
                }
                activity!!.showBottomsheetErrorNotifiation(errorMsg, baseActivity, rootLayout, this@LoginRegistrationChildFragment, alertType)
            }
        }
    }

    /**
     * The email identity creation is success
     * Do the social registration call
     */
    override fun onEmailIdentitySuccess() {
        // Called after the email identity is created; it goes on to the social registration
        // through the activity's authenticator.
        activity!!.getAccountAuthenticator()!!.handleSocialLoginRegistration(true, null)
    }

    /**
     * method to handle email identity error
     *
     * @param mcDException           exception object
     * @param registeredEmailAddress registered email address
     */
    override fun onEmailIdentityError(mcDException: McDException, registeredEmailAddress: String?) {
        val errorCode = mcDException.errorCode
        val errorMessage = AccountDataSourceConnector.getInstance().getLocalizedMessage(mcDException)
        // 41411 sets both fallback flags, launches LoginRegistrationTabActivity with request code
        // -1 and finishes the host activity, as onSocialLoginRegistrationError does for the same
        // code.
        when (errorCode) {
            41411 -> {
                AccountHelper.setRegistrationRedesignFallBackError(true)
                AccountHelper.setIsFallBackEnabled(true)
                val intent = Intent()
                DataSourceHelper.getAccountProfileInteractor().launchActivity(baseActivity, intent, -1, LoginRegistrationTabActivity::class.java, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
                activity!!.finish()
            }
            // These four codes go to the parent's email identity handler with false as the third
            // argument.
            41482, 41483, 41484, 41485 -> listener!!.handleEmailIdentityError(mcDException, registeredEmailAddress, false)
            // 41447 fades the layout out over 600 ms, then sets canBackAnimate, hides the layout
            // and the handle bar, and starts the expand animation. Its frame and end callbacks are
            // onExpandAnimationUpdate and onExpandAnimationEnd.
            41447 -> parentLayout!!.animate().alpha(0f).setDuration(600).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setCanBackAnimate(true)
                    parentLayout!!.visibility = View.INVISIBLE
                    listener!!.showHandleBar(false)
                    AccountHelper.expandLayoutAnimation(activity, this@LoginRegistrationChildFragment)
                }
            })
            else -> listener!!.showWarningNotification(errorMessage, baseActivity, this)
        }
    }

    /**
     * Handle social login failure responses
     */
    override fun onSocialLoginRegistrationError(errorCode: Int, errorMessage: String) {
        // A resource id of 0 means there is no mapped string for this code, which leads to the
        // fallback branch below.
        val stringResID = RegistrationErrorHandling.getInstance().getErrorStringRes(errorCode)
        val alertType = RegistrationErrorHandling.getInstance().getAlertType()
        // Only a cancel message matching the localized cancel strings clears the in-progress flag.
        // The code-based branches below still run afterwards.
        if (errorMessage.equals(getString(R.string.google_login_cancel)) || errorMessage.equals(this.getString(R.string.facebook_login_cancel))) {
            listener!!.setSocialLoginInProgress(false)
        }
        // Order of handling: 41411 falls back to the tab activity, 41490 goes to the parent as a
        // social failure, a mapped code shows its string with the looked-up alert type, and
        // anything else shows the raw message as a warning.
        if (errorCode == 41411) {
            AccountHelper.setRegistrationRedesignFallBackError(true)
            AccountHelper.setIsFallBackEnabled(true)
            val intent = Intent()
            DataSourceHelper.getAccountProfileInteractor().launchActivity(
                    baseActivity,
                    intent,
                    -1,
                    LoginRegistrationTabActivity::class.java,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
            activity!!.finish()
        } else if (errorCode == 41490) {
            listener!!.onSocialLoginFailure(errorMessage)
        } else if (stringResID != 0) {
            showErrorMessage(stringResID, alertType)
        } else {
            listener!!.showWarningNotification(errorMessage, baseActivity, this)
        }
    }

    /**
     * Handle failure response of social login
     *
     * @param failureMessage error result of social registration
     */
    override fun handleFailureResponse(failureMessage: String) {
        listener!!.onSocialLoginFailure(failureMessage)
    }

    /**
     * Called when the fragment is no longer started.  This is generally
     * tied to [Activity.onStop] of the containing
     * Activity's lifecycle.
     */
    override fun onStop() {
        // Hides a live bottom-sheet notification before the fragment stops, passing false through
        // to the parent.
        if (activity!!.isBottomSheetNotificationAlive) {
            listener!!.hideBottomSheetNotification(false)
        }
        super.onStop()
    }

    /**
     * Restores accessibility focus after a notification is dismissed
     */
    override fun onNotificationDismiss() {
        // Gives focus back to the view that had it before the notification. It then resets to the
        // header so the next onResume announces it again.
        if (focusView != null) {
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(focusView!!, null)
        }
        focusHeaderOnResume = true
        focusView = mHeader
    }

    private fun captureAnalyticsPageLoad() {
        val pageType = "Register > Start"
        val pageName = "Register > Log In or Sign Up"
        val siteSection = "Accounts > Registration"
        AnalyticsHelper.getInstance().trackPageLoad(pageName, pageType, siteSection, "1147")
    }

    private fun captureAnalyticsClickEvent(eventName: String, beaconId: String) {
        // Page name and type attributes are set before every click event so the event carries
        // them.
        AnalyticsHelper.getInstance().setAttribute("page.pageName", "Register > Log In or Sign Up")
        AnalyticsHelper.getInstance().setAttribute("page.pageType", "Register > Start")
        AnalyticsHelper.getInstance().trackEvent(eventName, " Log In or Sign Up", "Accounts > Registration", beaconId)
    }

    /**
     * Called when fragment is destroyed and will not be instantiated again
     * You will need to perform Unbinding activities here.
     */
    override fun onDestroy() {
        // Drops references to the activity, listener and views; the !! uses elsewhere assume no
        // click, callback or animation end arrives after this.
        activity = null
        listener = null
        parentLayout = null
        socialLoginContainer = null
        scrollView = null
        mHeader = null
        rootLayout = null
        expandLayout = null
        focusView = null
        mCaliforniaPolicyLink = null
        super.onDestroy()
    }

    /**
     * ERROR uses the error notification and WARNING the warning one; any other alert type shows
     * nothing.
     */
    private fun showErrorMessage(@StringRes stringResID: Int, type: AlertType) {
        if (type == AlertType.ERROR) {
            listener!!.showErrorNotification(getString(stringResID), requireActivity(), this)
        }

        if (type == AlertType.WARNING) {
            listener!!.showWarningNotification(getString(stringResID), requireActivity(), this)
        }
    }
}

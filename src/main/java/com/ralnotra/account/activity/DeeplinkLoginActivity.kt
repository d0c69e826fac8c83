/*
 * Shows a welcome screen reached from a passwordless deep link and redeems the magic-link token
 * carried in the launching intent. onCreate calls init, which wires the views, builds the
 * authenticator and its view, reads the link type and token from the extras, and then signs out
 * any current user before calling magicLinkLogin with this activity as the IMagicLinkCallback. On
 * success the status label is swapped for the continue button. A tap on that button either opens
 * the terms screen first, with continueLogin run on its OK result, or calls continueLogin at once.
 * On error the activity finishes and routes to a screen chosen by the error code.
 */
package com.ralnotra.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountAuthenticatorImplementation
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.ILoginCallback
import com.ralnotra.mcdcoreapp.common.interfaces.IMagicLinkCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.view.AccountAuthenticationView
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.common.factory.CoreObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DeeplinkLoginActivity : BaseActivity(),IMagicLinkCallback {

    companion object {
        val TAG: String = DeeplinkLoginActivity::class.java.simpleName
    }
    /**
     * Set to this in init and read in performLoginRegistration to reach the authenticator, so it
     * must be assigned before that call runs.
     */
    lateinit var host: DeeplinkLoginActivity

    /**
     * Passed unchanged to magicLinkLogin; this class never assigns it.
     */
    var loginCallback: ILoginCallback? = null
    /**
     * Read from the PASSWORDLESS_DEEP_LINK_HOST extra and compared with "registrationMagicLink"
     * and "loginMagicLink" to pick the registration flag and the LAUNCH_LOGIN value on an expired
     * link.
     */
    var deeplinkType: String? = null
    var magicLinkJwt: String? = null
    lateinit var authenticator: AccountAuthenticatorImplementation
    lateinit var authenticationView: AccountAuthenticationView
    private lateinit var continueButton: McDTextView
    private lateinit var loggingIn: McDTextView
    /**
     * Holds the logout observer so onDestroy can dispose it if the activity goes away before
     * logout answers.
     */
    var disposables = CompositeDisposable()

    override fun getNavigationActivity(): String {
        return "EMAIL_VERIFICATION"
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_deep_link_login
    }

    /**
     * The order matters: the authenticator and its view must exist before
     * validateCurrentUserAndLogout, since both logout and the magic link login go through it, and
     * deeplinkType must be read before isRegisterMagicDeepLink is evaluated.
     */
    fun init(){
        host = this
        val welcomeTransitionHeaderLabel = findViewById<McDTextView>(R.id.welcomeTransitionHeaderLabel)
        val welcomeTransitionDescriptionLabel = findViewById<McDTextView>(R.id.welcomeTransitionDescriptionLabel)
        welcomeTransitionHeaderLabel.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(getString(R.string.welcome_to_my_mcdonalds))
        ViewCompat.setAccessibilityHeading(welcomeTransitionHeaderLabel, true)
        loggingIn = findViewById(R.id.welcomeTransitionLoginStatusLabel)
        loggingIn.contentDescription =  getString(R.string.dialog_signing_in)
        continueButton = findViewById(R.id.welcomeTransitionContinueButton)
        // The spoken label joins the continue text and the button role text with one space.
        continueButton.contentDescription = getString(R.string.continue_button) + " " + getString(R.string.acs_button)
        continueButton.setOnClickListener(this)
        authenticator = AccountAuthenticatorImplementation()
        val accountAuthenticateView = AccountAuthenticationView(this, authenticator)
        authenticationView = accountAuthenticateView
        authenticator.init(this, authenticationView, null)
        // Loyalty text is shown only when loyalty is enabled and not in pilot mode;
        // getContentTypeForAnalytics applies the same test.
        if(DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()) {
            welcomeTransitionDescriptionLabel.text = getString(R.string.get_start_ordering_loyalty_on)
            welcomeTransitionDescriptionLabel.contentDescription = getString(R.string.get_start_ordering_loyalty_on)
        } else {
            welcomeTransitionDescriptionLabel.text = getString(R.string.get_start_ordering_loyalty_off)
            welcomeTransitionDescriptionLabel.contentDescription = getString(R.string.get_start_ordering_loyalty_off)
        }
        // Get the Intent and the deeplink type and magic link jwt from the extras
        deeplinkType = intent.getStringExtra("PASSWORDLESS_DEEP_LINK_HOST")
        magicLinkJwt = intent.getStringExtra("magicLinkJWT")
        // The flag is true only for "registrationMagicLink"; both the success and the error
        // callback reset it to false.
        AppCoreConstants.setRegistrationMagicLinkFlow(isRegisterMagicDeepLink())
        validateCurrentUserAndLogout()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.welcomeTransitionContinueButton -> {
                captureAnalyticsClickEvent()
                // When new terms exist they must be accepted first; request code 41 ties the
                // result back to onActivityResult, which continues only on RESULT_OK, so a
                // cancelled terms screen leaves the user here.
                if(AccountHelper.areNewTermsAndConditionsAvailable()){
                    val intent = Intent(this, TermsAndConditionsActivity::class.java)
                    val pagelets = Bundle()
                    pagelets.putSerializable("loginType", AppCoreConstants.LoginType.NONE)
                    intent.putExtras(pagelets)
                    authenticationView.launchActivityWithAnimation(intent, 41)
                } else {
                    continueLogin()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        // Set while this screen is up, then cleared in onStop and in two of the three error
        // branches.
        AccountHelper.setIsHideLoginRegistrationOnFallBackLogic(true)
        hideToolBar()
        showToolbarSeperator(false)
        init()
    }

    override fun onDestroy() {
        if(!disposables.isDisposed){
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches only the terms launch from onClick; any other result is ignored here.
        if(requestCode == 41 && resultCode == Activity.RESULT_OK){
            continueLogin()
        }
    }

    fun captureAnalyticsClickEvent() {
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageName",
                "Register > Post Verification > Welcome to MyRewards")
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "Register > Loyalty")
        AnalyticsHelper.getInstance().trackView("Register > Post Verification > Welcome to MyRewards", null)
        AnalyticsHelper.getInstance().updateContentData(null, getContentTypeForAnalytics(), null, null)
        AnalyticsHelper.getInstance().trackClickEvent("Continue", "Sign Up",
                "Accounts > Registration", "1173")
    }

    private fun getContentTypeForAnalytics(): String {
        return if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()
                && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()) "Loyalty"
        else "No Loyalty"
    }

    /**
     * Routes by error code. 41411 sets the fallback flags and opens LoginRegistrationTabActivity.
     * 41452 and 41454 mark the link expired and pass the type and token to REGISTRATION_LANDING.
     * Any other code passes the localized message and the code there instead. For example, 41454
     * with deeplinkType "loginMagicLink" sends LAUNCH_LOGIN true and IS_VERIFICATION_LINK_EXPIRED
     * true.
     */
    override fun onMagicLinkErrorResponse(ex: McDException) {
        val errorCode = ex.errorCode
        val errorMessage = AccountDataSourceConnector.getInstance().getLocalizedMessage(ex)
        AppCoreConstants.setRegistrationMagicLinkFlow(false)
        val intent = Intent()
        when (errorCode) {
            41411 -> {
                AccountHelper.setRegistrationRedesignFallBackError(true)
                AccountHelper.setIsFallBackEnabled(true)
                DataSourceHelper.getAccountProfileInteractor().launchActivity(this, intent,
                        -1, LoginRegistrationTabActivity::class.java,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
                finish()
            }

            41452, 41454 -> {
                AccountHelper.setIsHideLoginRegistrationOnFallBackLogic(false)
                // A type matching neither value puts no LAUNCH_LOGIN extra at all.
                if (deeplinkType == "registrationMagicLink") {
                    intent.putExtra("LAUNCH_LOGIN", false)
                } else if (deeplinkType == "loginMagicLink") {
                    intent.putExtra("LAUNCH_LOGIN", true)
                }
                intent.putExtra("key_deeplink_type", deeplinkType)
                intent.putExtra("magicLinkJWT", magicLinkJwt)
                intent.putExtra("IS_VERIFICATION_LINK_EXPIRED", true)
                // The home screen is launched only when this activity is its task root; otherwise
                // finish returns to whatever lies beneath it in the task.
                if (AppCoreUtils.isActivityTaskRoot(this)) {
                    launchHomeScreenActivity(false)
                }
                finish()
                // finish only schedules the close, so this activity still serves as the context
                // for the launch that follows.
                DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING",
                        intent, this, -1, false)
            }

            else -> {
                AccountHelper.setIsHideLoginRegistrationOnFallBackLogic(false)
                intent.putExtra("MAGIC_LINK_TRANSITION_EXCEPTION_MSG", errorMessage)
                intent.putExtra("MAGIC_LINK_TRANSITION_EXCEPTION_CODE", errorCode)
                if (AppCoreUtils.isActivityTaskRoot(this)) {
                    launchHomeScreenActivity(false)
                }
                finish()
                DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING",
                        intent, this, -1, false)
            }
        }
    }

    /**
     * Success only reveals the continue button; the login is not completed until continueLogin
     * runs from a tap or from an accepted terms screen.
     */
    override fun onMagicLinkSuccessResponse() {
        loggingIn.visibility = View.GONE
        continueButton.visibility = View.VISIBLE
        AppCoreConstants.setRegistrationMagicLinkFlow(false)
    }

    override fun onStop() {
        super.onStop()
        AccountHelper.setIsHideLoginRegistrationOnFallBackLogic(false)
    }

    /**
     * Detaches this activity as the magic link callback, then tells the authenticator to finish
     * the login.
     */
    fun continueLogin() {
        authenticator.setIMagicLinkCallback(null)
        authenticator.finishLoginSuccessfully()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the terms screen records another page load.
        captureAnalyticsPageLoad()
    }

    fun captureAnalyticsPageLoad() {
        AnalyticsHelper.getInstance().updateContentData(null, getContentTypeForAnalytics(), null, null)
        AnalyticsHelper.getInstance().trackPageLoad("Register > Post Verification > Welcome to MyRewards",
                "Register > Loyalty", "Accounts > Registration", "1172")
    }

    fun getAccountAuthenticator() : AccountAuthenticatorImplementation {
        return authenticator
    }

    // Logs out a signed-in user before redeeming the magic link
    fun validateCurrentUserAndLogout() {
        // A signed-in user is logged out first, and the magic link login runs only after logout
        // answers. On a logout error the error is only recorded and no login is attempted, so the
        // continue button never appears.
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            val observer = object : CoreObserver<Boolean>() {
                override fun onResponse(response: Boolean) {
                    AccountAnalyticsWrapper().trackLogout(AccountLogoutBreadcrumb(
                            AccountLogoutBreadcrumb.UserFlow.MagicLink, activityContext.javaClass, null))
                    performLoginRegistration()
                }

                override fun onError(ex: McDException) {
                    PerfAnalyticsInteractor.getInstance().recordError(ex, "")
                }
            }
            disposables.add(observer)
            // Results are observed on the main thread because performLoginRegistration and the
            // later callbacks touch views.
            authenticator.logoutUser().observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        } else {
            performLoginRegistration()
        }
    }

    fun performLoginRegistration() {
        // Checks the raw extra again rather than the field; both come from the magicLinkJWT key,
        // so a missing token skips the login and the status label stays shown.
        if (intent.getStringExtra("magicLinkJWT") != null) {
            val authenticator : AccountAuthenticatorImplementation = host.getAccountAuthenticator()
            authenticator.magicLinkLogin(loginCallback, deeplinkType, true, magicLinkJwt, this)
        }
    }
    /**
     * The safe call yields null when deeplinkType is null, and the elvis turns that into false.
     * "registrationMagicLink" gives true, and "loginMagicLink" gives false.
     */
    fun isRegisterMagicDeepLink(): Boolean{
        return (deeplinkType?.equals("registrationMagicLink")) ?: false
    }
}

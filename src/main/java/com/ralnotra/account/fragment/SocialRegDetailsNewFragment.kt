/*
 * Collects the first name, last name and email that a social sign-in left out, along with the
 * terms, driving and marketing consents, and passes them on as Intent extras. The extras go to a
 * GDPR consent step, a CCPA step or the activity's authenticator. Each instance method only builds
 * an AspectJ join point from a static part prepared in the companion and hands it to a companion
 * function named aspect…; that function runs the real body and then reports the join point to the
 * telemetry manager when one is available. The lifecycle order matters: onAttach takes the parent
 * fragment as listener, onCreateView needs that listener and creates the presenter, and
 * onViewCreated binds views, reveals missing fields, sets listeners and logs the page load.
 * doEnablingCheck shows the register button only when isTermsConditionsChecked holds and every
 * revealed field has text. The preference rows in communicationPreferencesLayout are built and
 * read back by the same index as gdprPreferences.
 */
package com.ralnotra.account.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.account.R
import com.ralnotra.account.activity.LoginRegistrationActivity
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.social.model.SocialLoginResponse
import com.ralnotra.account.subscriptions.GDPRPresenter
import com.ralnotra.account.subscriptions.GDPRPresenterImpl
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.CCPAAccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.aet.kochava.Analytics
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment to get extra details from user after social login is complete
 */
open class SocialRegDetailsNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView,
    TermsAndConditionsHelper.OnSpanClickListener, CompoundButton.OnCheckedChangeListener,
    IBottomSheetNotificationDismiss {

    /**
     * The required terms box. Its checked-change listener is the accessibility handler installed
     * by setPrivacyLayoutContentDescription, and its clicks go to onClick. A click on a terms span
     * or label captures the box's state and posts a reset to that state.
     */
    lateinit var termsCheckBox: CheckBox

    /**
     * Points at one promotion row's check box at a time. bindPromotionItem and both accessibility
     * passes reassign it as they walk the rows, so afterwards it holds the box of the last row
     * visited.
     */
    var promotionCheckBox: CheckBox? = null

    /**
     * Within this class it is assigned only in putPromotionExtras, which walks the promotion rows
     * the same way promotionCheckBox does. Until a GDPR submission has run, it stays null.
     */
    var gdprPromotionCheckBox: CheckBox? = null

    /**
     * Created in onCreateView, before any view is bound. bindViews, submitRegistration and
     * putPromotionExtras all read it, so it has to exist before onViewCreated runs.
     */
    lateinit var gdprPresenter: GDPRPresenter

    /**
     * The preference list handed to showGDPRPreferences, null until that call. Entry i belongs
     * with child i of communicationPreferencesLayout, because renderGDPRPreferences adds the rows
     * in array order; the accessibility passes and putPromotionExtras depend on that pairing.
     */
    var gdprPreferences: JSONArray? = null

    /**
     * Set in onCreateView by casting getLoginActivity, so a host of another type throws
     * ClassCastException there. It serves as inflater and dialog context, shows the error bottom
     * sheet, supplies the authenticator and gives the peak layout height.
     */
    lateinit var registrationActivity: LoginRegistrationActivity

    /**
     * The parent fragment, cast in onAttach. Most navigation and close-button calls use it with
     * !!, so onAttach must have set it before onCreateView, onResume or any click handler runs.
     */
    var loginRegistrationListener: LoginRegistrationListener? = null

    /**
     * Header focus attempts still left. resumeAccessibility sets it to 3 and retryFocusHeader uses
     * up one per retry, so at most three focus requests follow a resume.
     */
    var headerFocusRetryCount = 0

    /**
     * bindViews gives this root a minimum height from AccountHelper.getPeakLayoutHeight and then
     * requests a new layout.
     */
    lateinit var parentLayout: RelativeLayout

    /**
     * Turned on when a terms span or the terms label is clicked. While it is on,
     * trackCheckBoxChange sends no terms beacon for the terms box. updateTermsSpanState turns it
     * off again on the second checked change after the click.
     */
    var isTermsLinkClicked = false

    private lateinit var mAnd: McDTextView

    private lateinit var mCaliforniaPrivacyNoticeLink: McDTextView

    private lateinit var mCommunicationPreferences: McDTextView

    private lateinit var mEmail: McDEditText

    private lateinit var mFirstName: McDEditText

    private lateinit var mGDPRAcknowledgement: McDTextView

    private lateinit var mLastName: McDEditText

    private lateinit var mPrefAndTerms: McDTextView

    private lateinit var mPrivacyPolicyLink: McDTextView

    private lateinit var mRegister: McDTextView

    private lateinit var mSocialRegistrationHeader: McDTextView

    private lateinit var mSocialRegistrationHint: McDTextView

    private lateinit var mSocialRegistrationSubHeader: McDTextView

    private lateinit var mTermsConditionsLink: McDTextView

    private lateinit var mTermsConditionsText: McDTextView

    lateinit var firstNameLayout: McDTextInputLayout

    lateinit var lastNameLayout: McDTextInputLayout

    lateinit var emailLayout: McDTextInputLayout

    lateinit var communicationPreferencesLayout: LinearLayout

    lateinit var subscribeCheckBox: CheckBox

    lateinit var driveConditionsCheckBox: CheckBox

    lateinit var termsPrivacyLayout: LinearLayout

    /**
     * The text fields that revealMissingFields showed because the arguments had no value for them;
     * checkRequiredFields looks only at these. When the list is empty, the check boxes alone
     * decide whether the register button shows.
     */
    val requiredFields: MutableList<McDEditText> = ArrayList()

    /**
     * Counts checked changes since isTermsLinkClicked turned on. Trace: a click sets the flag with
     * the count at 0, the first change raises the count to 1, and the second change puts it back
     * to 0 and clears the flag.
     */
    var spanClickCount = 0

    /**
     * Text change listener for the name and email text fields
     */
    val textChangedListener: AccountHelperExtended.OnTextChangedListener =
        SocialRegDetailsTextChangedListener(this, "SocialRegDetailsNewFragment")

    /**
     * A single span instance that applyAcknowledgementSpan and applyClickableSpan both attach, so
     * the terms label and the GDPR acknowledgement text share one click target.
     */
    var termsClickableSpan: ClickableSpan = SocialRegDetailsLinkSpan(this)

    fun captureAnalyticsOnClickEvent(eventName: String, eventType: String, id: String) {
        // Every instance wrapper has this shape. Factory.makeJP records the static part, this as
        // both caller and target, and the arguments, which go into an array once there are three
        // or more. The same join point is then passed once as JoinPoint and once cast to
        // ProceedingJoinPoint.
        val point = Factory.makeJP(clickEventPoint, this, this, arrayOf<Any?>(eventName, eventType, id))
        aspectCaptureAnalyticsOnClickEvent(this, eventName, eventType, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun captureAnalyticsOnContinueClick(socialLoginResponse: SocialLoginResponse) {
        val point = Factory.makeJP(continueClickPoint, this, this, socialLoginResponse)
        aspectTrackSocialRegistrationContinue(this, socialLoginResponse, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun register() {
        // The register button's click leads here; submitRegistration checks the email and
        // consents, then routes the collected extras.
        val point = Factory.makeJP(registerPoint, this, this)
        aspectSubmitRegistration(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun captureAnalyticsPageLoad() {
        val point = Factory.makeJP(pageLoadPoint, this, this)
        aspectTrackPageLoad(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessabilityForPrivacyLayoutContentDescription() {
        val point = Factory.makeJP(privacyLayoutPoint, this, this)
        aspectSetPrivacyLayoutContentDescription(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun disableRegister() {
        // Reached from submitRegistration when the consents fail, and from checkRequiredFields
        // when a consent or a required field is missing.
        val point = Factory.makeJP(disableRegisterPoint, this, this)
        aspectHideRegisterButton(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessibilityNoForView() {
        val point = Factory.makeJP(accessibilityNoPoint, this, this)
        aspectSetAccessibilityNoForView(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun doEnablingCheck() {
        // Called after checked changes, clicks on the terms box, the drive box and the terms
        // layout, and on resume. It decides whether the register button is shown.
        val point = Factory.makeJP(enablingCheckPoint, this, this)
        aspectCheckRequiredFields(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessibilityYesForView() {
        val point = Factory.makeJP(accessibilityYesPoint, this, this)
        // Does not restore anything at once; it only schedules the restore pass to run 800 after
        // the call.
        aspectScheduleAccessibilityYesPass(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun enableRegister() {
        val point = Factory.makeJP(enableRegisterPoint, this, this)
        aspectShowRegisterButton(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getGDPRPreferenceId(preferenceChannelObject: JSONObject): Int {
        val point = Factory.makeJP(preferenceIdPoint, this, this, preferenceChannelObject)
        // Conversions.intValue unboxes the Integer that the companion function returns. A
        // preference object without a readable integer id yields -1.
        return Conversions.intValue(aspectReadPreferenceId(this, preferenceChannelObject, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Open, so an override replaces the whole delayed close-button restore, telemetry included.
     * retryFocusHeader and showErrorNotification both end by calling it.
     */
    open fun setCloseButtonAccessibilityYesAfterDelay() {
        val point = Factory.makeJP(closeButtonAccessibilityPoint, this, this)
        aspectPostCloseButtonAccessibilityYes(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAccessibilityForTermsAndPrivacy(textView: McDTextView) {
        val point = Factory.makeJP(accessibilityTermsPoint, this, this, textView)
        aspectSetupAccessibleTermsClick(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Open. retryFocusHeader calls this method again for each retry, so an override also changes
     * the retry loop that resumeAccessibility starts.
     */
    open fun setFocusToHeader() {
        val point = Factory.makeJP(focusHeaderPoint, this, this)
        aspectRetryFocusHeader(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleGDPRTnCAcknowledgements(acknowledgment: String, termsOrPrivacyStatement: String, textView: McDTextView) {
        // Three arguments, so they travel as an array in the join point.
        val point = Factory.makeJP(tncAcknowledgementsPoint, this, this, arrayOf<Any?>(acknowledgment, termsOrPrivacyStatement, textView))
        aspectApplyAcknowledgementSpan(this, acknowledgment, termsOrPrivacyStatement, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setPrivacyString(textView: McDTextView, privacyPolicy: String) {
        val point = Factory.makeJP(privacyStringPoint, this, this, textView, privacyPolicy)
        aspectSetUnderlinedPrivacyText(this, textView, privacyPolicy, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun moveFocusToView(view: View) {
        val point = Factory.makeJP(moveFocusPoint, this, this, view)
        aspectScheduleFocusOnView(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleTncOrPrivacyClicks(textView: View) {
        val point = Factory.makeJP(tncClickPoint, this, this, textView)
        aspectHandleTncOrPrivacyClick(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setSocialLoginResponse() {
        val point = Factory.makeJP(socialLoginResponsePoint, this, this)
        aspectSetSocialLoginResponse(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handlingCheckboxStateOfSpan() {
        val point = Factory.makeJP(checkboxSpanStatePoint, this, this)
        aspectUpdateTermsSpanState(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setSpanAcknowledgementString(acknowledgment: String, stringToBeSpanned: String, textView: TextView) {
        val point = Factory.makeJP(spanAcknowledgementPoint, this, this, arrayOf<Any?>(acknowledgment, stringToBeSpanned, textView))
        aspectApplyClickableSpan(this, acknowledgment, stringToBeSpanned, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun showBottomsheetErrorNotifiation(message: String?, notifyLayout: RelativeLayout?) {
        val point = Factory.makeJP(errorNotificationPoint, this, this, message, notifyLayout)
        aspectShowErrorNotification(this, message, notifyLayout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onNotificationDismiss() {
        val point = Factory.makeJP(notificationDismissPoint, this, this)
        // showErrorNotification passes this fragment, which implements the dismiss interface, to
        // the activity's bottom sheet call. The body moves focus to the register button.
        aspectFocusRegisterButton(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun initViews(view: View) {
        val point = Factory.makeJP(initViewsPoint, this, this, view)
        aspectBindViews(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun showGDPRPreferences(jsonArray: JSONArray?) {
        val point = Factory.makeJP(gdprPreferencesPoint, this, this, jsonArray)
        // Entry point of the GDPRView interface. renderGDPRPreferences replaces the single
        // subscribe box with one row per preference in the array.
        aspectRenderGDPRPreferences(this, jsonArray, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun initializeViews(index: Int, child: View) {
        // Conversions.intObject boxes the index because join point arguments are objects. The
        // index selects the entry in gdprPreferences, and child is the row just inflated for that
        // entry.
        val point = Factory.makeJP(initializeViewsPoint, this, this, Conversions.intObject(index), child)
        aspectBindPromotionItem(this, index, child, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showTooltip(v: View) {
        val point = Factory.makeJP(tooltipPoint, this, this, v)
        aspectShowTooltipSheet(this, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun initListeners() {
        val point = Factory.makeJP(initListenersPoint, this, this)
        aspectRegisterListeners(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setAccessibility() {
        val point = Factory.makeJP(accessibilityPoint, this, this)
        aspectSetLinkContentDescriptions(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAttach(context: Context) {
        val point = Factory.makeJP(attachPoint, this, this, context)
        // The body calls super.onAttach through callSuperOnAttach before it reads parentFragment,
        // so the base class finishes attaching first.
        aspectAttachLoginListener(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isChecked is boxed with Conversions.booleanObject for the join point, while the body
        // receives the plain value.
        val point = Factory.makeJP(checkedChangedPoint, this, this, buttonView, Conversions.booleanObject(isChecked))
        aspectTrackCheckBoxChange(this, buttonView, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(v: View) {
        val point = Factory.makeJP(clickPoint, this, this, v)
        aspectHandleViewClick(this, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val point = Factory.makeJP(createViewPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        // The companion function returns Any?, so the inflated root is cast back to View? here.
        // The same view goes to telemetry as the result.
        return aspectInflateFragmentView(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDeliveryProgramTermsSpanClicked() {
        val point = Factory.makeJP(deliveryTermsPoint, this, this)
        aspectLogUnusedDeliveryTerms(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFirstSpanClicked() {
        // Callback from the terms helper's first span. It opens the terms and posts a reset of the
        // terms box to its state at click time.
        val point = Factory.makeJP(firstSpanPoint, this, this)
        aspectHandleFirstSpanClick(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFourthSpanClicked(string: String) {
        val point = Factory.makeJP(fourthSpanPoint, this, this, string)
        aspectLogFourthSpanClicked(this, string, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onMobileOrderAndPayTermsSpanClicked() {
        val point = Factory.makeJP(mobileOrderTermsPoint, this, this)
        aspectLogUnusedMobileOrderTerms(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point = Factory.makeJP(resumePoint, this, this)
        aspectResumeAccessibility(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onSecondSpanClicked() {
        // Callback for the second span: the same reset as the first span, but it opens the privacy
        // statement and sends no beacon.
        val point = Factory.makeJP(secondSpanPoint, this, this)
        aspectHandleSecondSpanClick(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStop() {
        val point = Factory.makeJP(stopPoint, this, this)
        aspectKeepNotificationOnStop(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onThirdSpanClicked(string: String) {
        val point = Factory.makeJP(thirdSpanPoint, this, this, string)
        aspectLogThirdSpanClicked(this, string, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val point = Factory.makeJP(viewCreatedPoint, this, this, view, savedInstanceState)
        aspectSetupAfterViewCreated(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun isTermsConditionsChecked(): Boolean {
        val point = Factory.makeJP(termsCheckedPoint, this, this)
        // Conversions.booleanValue unboxes the Boolean from checkTermsAndRequiredBoxes; telemetry
        // receives the boxed value as the result.
        return Conversions.booleanValue(aspectCheckTermsAndRequiredBoxes(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun updateGDPRSubscriptions(returnIntent: Intent) {
        val point = Factory.makeJP(gdprSubscriptionsPoint, this, this, returnIntent)
        // Writes the GDPR promotion choices into returnIntent, and writes nothing when no
        // preferences have been loaded.
        aspectPutPromotionExtras(this, returnIntent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateViews() {
        val point = Factory.makeJP(updateViewsPoint, this, this)
        // Runs revealMissingFields: fields the arguments lacked are shown, added to requiredFields
        // and given the text listener.
        aspectUpdateViews(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun agreeTermsNConditions() {
        val point = Factory.makeJP(agreeTermsPoint, this, this)
        aspectRecheckEnablingAfterAgree(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun captureAnalyticsCheckBoxClick(eventName: String, beaconId: String) {
        val point = Factory.makeJP(checkBoxClickPoint, this, this, eventName, beaconId)
        aspectTrackCheckBoxClick(this, eventName, beaconId, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Private targets for the posted lambdas, so the delayed state resets also pass through join
     * points and report to telemetry.
     */
    private fun postSetTermsCheckedSecond(state: Boolean) {
        val point = Factory.makeJP(secondSpanLambdaPoint, this, this, Conversions.booleanObject(state))
        aspectSetTermsCheckedSecond(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Body of the terms box's checked-change listener installed by
     * setPrivacyLayoutContentDescription; it updates the layout's description and announces the
     * new state.
     */
    private fun handleTermsCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val point = Factory.makeJP(termsCheckedLambdaPoint, this, this, buttonView, Conversions.booleanObject(isChecked))
        aspectAnnounceTermsCheckedState(this, buttonView, isChecked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Body of the delayed pass that setAccessibilityYesForView schedules.
     */
    private fun runAccessibilityYesPass() {
        val point = Factory.makeJP(accessibilityYesLambdaPoint, this, this)
        aspectRunAccessibilityYesPass(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Second step of the close-button restore chain; it runs after the delay posted by
     * requestCloseButtonLabel.
     */
    private fun postCloseButtonLabel(acsClose: String) {
        val point = Factory.makeJP(closeButtonLabelLambdaPoint, this, this, acsClose)
        aspectPostCloseButtonLabel(this, acsClose, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * First step of the chain. It gets the label and the Handler that posted it, so the second
     * step goes on that same Handler.
     */
    private fun requestCloseButtonLabel(acsClose: String, handler: Handler) {
        val point = Factory.makeJP(closeButtonRequestLambdaPoint, this, this, acsClose, handler)
        aspectRequestCloseButtonLabel(this, acsClose, handler, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The tooltip's got-it button routes here and its close button to onTooltipCloseClicked. Both
     * run the same restore, focus and dismiss steps.
     */
    private fun onTooltipGotItClicked(v: View, mBottomSheetDialog: BottomSheetDialog, listener: View) {
        val point = Factory.makeJP(tooltipGotItLambdaPoint, this, this, arrayOf<Any?>(v, mBottomSheetDialog, listener))
        aspectDismissTooltipGotIt(this, v, mBottomSheetDialog, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun onTooltipCloseClicked(v: View, mBottomSheetDialog: BottomSheetDialog, listener: View) {
        val point = Factory.makeJP(tooltipCloseLambdaPoint, this, this, arrayOf<Any?>(v, mBottomSheetDialog, listener))
        aspectDismissTooltipClose(this, v, mBottomSheetDialog, listener, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun postSetTermsCheckedTnc(state: Boolean) {
        val point = Factory.makeJP(tncLambdaPoint, this, this, Conversions.booleanObject(state))
        aspectSetTermsCheckedTnc(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun postSetTermsCheckedFirst(state: Boolean) {
        val point = Factory.makeJP(firstSpanLambdaPoint, this, this, Conversions.booleanObject(state))
        aspectSetTermsCheckedFirst(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Kotlin allows super calls only from inside the class, so these private helpers let the
     * companion functions run each base lifecycle method at the right point in their bodies.
     */
    private fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun callSuperOnAttach(context: Context) {
        super.onAttach(context)
    }

    private fun callSuperOnResume() {
        super.onResume()
    }

    private fun callSuperOnStop() {
        super.onStop()
    }

    companion object {
        // Join point metadata used by the logging aspect woven around the methods of this class
        lateinit var attachPoint: JoinPoint.StaticPart
        lateinit var createViewPoint: JoinPoint.StaticPart
        lateinit var closeButtonAccessibilityPoint: JoinPoint.StaticPart
        lateinit var focusHeaderPoint: JoinPoint.StaticPart
        lateinit var clickPoint: JoinPoint.StaticPart
        lateinit var agreeTermsPoint: JoinPoint.StaticPart
        lateinit var clickEventPoint: JoinPoint.StaticPart
        lateinit var enablingCheckPoint: JoinPoint.StaticPart
        lateinit var termsCheckedPoint: JoinPoint.StaticPart
        lateinit var disableRegisterPoint: JoinPoint.StaticPart
        lateinit var enableRegisterPoint: JoinPoint.StaticPart
        lateinit var registerPoint: JoinPoint.StaticPart
        lateinit var viewCreatedPoint: JoinPoint.StaticPart
        lateinit var continueClickPoint: JoinPoint.StaticPart
        lateinit var gdprSubscriptionsPoint: JoinPoint.StaticPart
        lateinit var tooltipPoint: JoinPoint.StaticPart
        lateinit var accessibilityYesPoint: JoinPoint.StaticPart
        lateinit var accessibilityNoPoint: JoinPoint.StaticPart
        lateinit var moveFocusPoint: JoinPoint.StaticPart
        lateinit var gdprPreferencesPoint: JoinPoint.StaticPart
        lateinit var tncAcknowledgementsPoint: JoinPoint.StaticPart
        lateinit var accessibilityTermsPoint: JoinPoint.StaticPart
        lateinit var initializeViewsPoint: JoinPoint.StaticPart
        lateinit var initViewsPoint: JoinPoint.StaticPart
        lateinit var preferenceIdPoint: JoinPoint.StaticPart
        lateinit var spanAcknowledgementPoint: JoinPoint.StaticPart
        lateinit var tncClickPoint: JoinPoint.StaticPart
        lateinit var firstSpanPoint: JoinPoint.StaticPart
        lateinit var secondSpanPoint: JoinPoint.StaticPart
        lateinit var thirdSpanPoint: JoinPoint.StaticPart
        lateinit var fourthSpanPoint: JoinPoint.StaticPart
        lateinit var deliveryTermsPoint: JoinPoint.StaticPart
        lateinit var mobileOrderTermsPoint: JoinPoint.StaticPart
        lateinit var checkedChangedPoint: JoinPoint.StaticPart
        lateinit var accessibilityPoint: JoinPoint.StaticPart
        lateinit var stopPoint: JoinPoint.StaticPart
        lateinit var errorNotificationPoint: JoinPoint.StaticPart
        lateinit var notificationDismissPoint: JoinPoint.StaticPart
        lateinit var pageLoadPoint: JoinPoint.StaticPart
        lateinit var checkBoxClickPoint: JoinPoint.StaticPart
        lateinit var checkboxSpanStatePoint: JoinPoint.StaticPart
        lateinit var socialLoginResponsePoint: JoinPoint.StaticPart
        lateinit var secondSpanLambdaPoint: JoinPoint.StaticPart
        lateinit var firstSpanLambdaPoint: JoinPoint.StaticPart
        lateinit var tncLambdaPoint: JoinPoint.StaticPart
        lateinit var privacyLayoutPoint: JoinPoint.StaticPart
        lateinit var moveFocusLambdaPoint: JoinPoint.StaticPart
        lateinit var accessibilityYesLambdaPoint: JoinPoint.StaticPart
        lateinit var tooltipAccessibilityLambdaPoint: JoinPoint.StaticPart
        lateinit var tooltipCloseLambdaPoint: JoinPoint.StaticPart
        lateinit var tooltipGotItLambdaPoint: JoinPoint.StaticPart
        lateinit var closeButtonRequestLambdaPoint: JoinPoint.StaticPart
        lateinit var closeButtonLabelLambdaPoint: JoinPoint.StaticPart
        lateinit var termsCheckedLambdaPoint: JoinPoint.StaticPart
        lateinit var privacyStringPoint: JoinPoint.StaticPart
        lateinit var initListenersPoint: JoinPoint.StaticPart
        lateinit var updateViewsPoint: JoinPoint.StaticPart
        lateinit var resumePoint: JoinPoint.StaticPart

        /**
         * Runs once, when the class is initialized, so every lateinit static part is set before
         * any wrapper calls Factory.makeJP. Reading one earlier would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPointStaticParts()
        }

        /**
         * Each static part pairs the kind method-execution with a signature built from modifiers,
         * method name, declaring type, colon-separated parameter types and names, exceptions and
         * return type. These strings describe the method in every join point sent to telemetry, so
         * renaming a method or changing its parameters means updating its strings here too.
         */
        fun initJoinPointStaticParts() {
            val factory = Factory("SocialRegDetailsNewFragment.java", SocialRegDetailsNewFragment::class.java)
            attachPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.content.Context", "context", "", "void"), 141)
            createViewPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                    "inflater:container:savedInstanceState", "", "android.view.View"), 153)
            closeButtonAccessibilityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCloseButtonAccessibilityYesAfterDelay",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 438)
            focusHeaderPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setFocusToHeader", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "",
                    "", "void"), 453)
            clickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View", "v", "", "void"), 465)
            agreeTermsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "agreeTermsNConditions", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "", "", "", "void"), 506)
            clickEventPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnClickEvent",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "java.lang.String:java.lang.String:java.lang.String", "eventName:eventType:id", "", "void"), 517)
            enablingCheckPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doEnablingCheck", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "",
                    "", "void"), 535)
            termsCheckedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "isTermsConditionsChecked", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "", "", "", "boolean"), 568)
            disableRegisterPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "disableRegister", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "",
                    "", "void"), 583)
            enableRegisterPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "enableRegister", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "",
                    "", "void"), 590)
            registerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "register", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "",
                    "void"), 597)
            viewCreatedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 162)
            continueClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsOnContinueClick",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "com.ralnotra.account.social.model.SocialLoginResponse", "socialLoginResponse", "", "void"), 643)
            gdprSubscriptionsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateGDPRSubscriptions", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.content.Intent", "returnIntent", "", "void"), 686)
            tooltipPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTooltip", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View", "v", "", "void"), 712)
            accessibilityYesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityYesForView",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 769)
            accessibilityNoPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibilityNoForView",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 800)
            moveFocusPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "moveFocusToView", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View", "view", "", "void"), 829)
            gdprPreferencesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showGDPRPreferences", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "org.json.JSONArray", "jsonArray", "", "void"), 837)
            tncAcknowledgementsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleGDPRTnCAcknowledgements",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "java.lang.String:java.lang.String:com.ralnotra.mcduikit.widget.McDTextView",
                    "acknowledgment:termsOrPrivacyStatement:textView", "", "void"), 877)
            accessibilityTermsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleAccessibilityForTermsAndPrivacy",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView", "textView", "", "void"), 896)
            initializeViewsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initializeViews", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "int:android.view.View", "index:child", "", "void"), 909)
            initViewsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View", "view", "", "void"), 175)
            preferenceIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getGDPRPreferenceId", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "org.json.JSONObject", "preferenceChannelObject", "", "int"), 941)
            spanAcknowledgementPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setSpanAcknowledgementString",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "java.lang.String:java.lang.String:android.widget.TextView",
                    "acknowledgment:stringToBeSpanned:textView", "", "void"), 957)
            tncClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleTncOrPrivacyClicks", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View", "textView", "", "void"), 993)
            firstSpanPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFirstSpanClicked", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "",
                    "", "", "void"), 1008)
            secondSpanPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSecondSpanClicked", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "",
                    "", "", "void"), 1019)
            thirdSpanPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onThirdSpanClicked", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "java.lang.String", "string", "", "void"), 1027)
            fourthSpanPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFourthSpanClicked", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "java.lang.String", "string", "", "void"), 1032)
            deliveryTermsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDeliveryProgramTermsSpanClicked",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 1037)
            mobileOrderTermsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onMobileOrderAndPayTermsSpanClicked",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 1042)
            checkedChangedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 1047)
            accessibilityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessibility", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "",
                    "", "void"), 312)
            stopPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "",
                    "void"), 1084)
            errorNotificationPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showBottomsheetErrorNotifiation",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "java.lang.String:android.widget.RelativeLayout", "message:notifyLayout", "", "void"), 1096)
            notificationDismissPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNotificationDismiss", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "", "", "", "void"), 1106)
            pageLoadPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsPageLoad", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "", "", "", "void"), 1113)
            checkBoxClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "captureAnalyticsCheckBoxClick",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "java.lang.String:java.lang.String",
                    "eventName:beaconId", "", "void"), 1130)
            checkboxSpanStatePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handlingCheckboxStateOfSpan",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 1155)
            socialLoginResponsePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setSocialLoginResponse", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "", "", "", "void"), 1168)
            secondSpanLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onSecondSpanClicked\$10",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "boolean", "state", "", "void"), 1021)
            firstSpanLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$onFirstSpanClicked\$9",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "boolean", "state", "", "void"), 1013)
            tncLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$handleTncOrPrivacyClicks\$8",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "boolean", "state", "", "void"), 995)
            privacyLayoutPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setAccessabilityForPrivacyLayoutContentDescription",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 324)
            moveFocusLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$moveFocusToView\$7",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "android.view.View", "view", "", "void"),
                831)
            accessibilityYesLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setAccessibilityYesForView\$6",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "", "void"), 771)
            tooltipAccessibilityLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$showTooltip\$5", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View:java.lang.String", "sheetView:close", "", "void"), 749)
            tooltipCloseLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$4", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View:com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View",
                    "v:mBottomSheetDialog:listener", "", "void"), 733)
            tooltipGotItLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$showTooltip\$3", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "android.view.View:com.google.android.material.bottomsheet.BottomSheetDialog:android.view.View",
                    "v:mBottomSheetDialog:listener", "", "void"), 726)
            closeButtonRequestLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setCloseButtonAccessibilityYesAfterDelay\$2",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "java.lang.String:android.os.Handler",
                    "acsClose:handler", "", "void"), 441)
            closeButtonLabelLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setCloseButtonAccessibilityYesAfterDelay\$1",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "java.lang.String", "acsClose", "",
                    "void"), 443)
            termsCheckedLambdaPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda\$setAccessabilityForPrivacyLayoutContentDescription\$0",
                    "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "android.widget.CompoundButton:boolean",
                    "buttonView:isChecked", "", "void"), 339)
            privacyStringPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setPrivacyString", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment",
                    "com.ralnotra.mcduikit.widget.McDTextView:java.lang.String", "textView:privacyPolicy", "", "void"),
                358)
            initListenersPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initListeners", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "",
                    "", "void"), 367)
            updateViewsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateViews", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "",
                    "void"), 381)
            resumePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.ralnotra.account.fragment.SocialRegDetailsNewFragment", "", "", "",
                    "void"), 425)
        }

        /**
         * Static, so its join point records null as this and target. showTooltipSheet's delayed
         * post calls it with only the sheet view and the close label, and no fragment.
         */
        @JvmStatic
        fun setTooltipAccessibility(sheetView: View, close: String) {
            val point = Factory.makeJP(tooltipAccessibilityLambdaPoint, null, null, sheetView, close)
            aspectApplyTooltipAccessibility(sheetView, close, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun focusViewForAccessibility(view: View) {
            val point = Factory.makeJP(moveFocusLambdaPoint, null, null, view)
            aspectFocusViewForAccessibility(view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        fun setTermsCheckedFirst(fragment: SocialRegDetailsNewFragment, state: Boolean, point: JoinPoint) {
            // Puts the terms box back to the state captured when the first span was clicked. It
            // runs through termsCheckBox.post, so it comes after the work already queued on the
            // main thread.
            fragment.termsCheckBox.isChecked = state
        }

        /**
         * Template for every aspect function. The point argument and the cast joinPoint are the
         * same object. The body runs first; then, if getGtManager returns a manager,
         * trackExecution receives the join point, zero timings and the result (null for void
         * methods). If the body throws, the telemetry call is skipped.
         */
        fun aspectSetTermsCheckedFirst(fragment: SocialRegDetailsNewFragment, state: Boolean, point: JoinPoint,
                                       logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setTermsCheckedFirst(fragment, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun logThirdSpanClicked(fragment: SocialRegDetailsNewFragment, string: String?, point: JoinPoint) {
            McDLog.trace("SocialRegDetailsNewFragment")
        }

        fun aspectLogThirdSpanClicked(fragment: SocialRegDetailsNewFragment, string: String?, point: JoinPoint,
                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logThirdSpanClicked(fragment, string, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun trackClickEvent(fragment: SocialRegDetailsNewFragment, eventName: String, eventType: String, id: String,
                            point: JoinPoint) {
            // The form name is written twice. The last value stored for content.formName before
            // trackBeacon is Social Registration, and the beacon goes under the Accounts >
            // Registration category with the given name, type and id.
            val helper = AnalyticsHelper.getInstance()
            helper.setDataValue("content.formName", "Email Registration")
            AnalyticsHelper.getInstance()
                .trackPageName("Register > Log In or Sign Up > Start With Your Email > Social Registration Form",
                    "Register > Form")
            AnalyticsHelper.getInstance().setDataValue("content.formName", "Social Registration")
            helper.trackBeacon(eventName, eventType, "Accounts > Registration", id)
        }

        fun aspectCaptureAnalyticsOnClickEvent(fragment: SocialRegDetailsNewFragment, eventName: String, eventType: String,
                                               id: String, point: JoinPoint, logging: AspectLogging,
                                               joinPoint: ProceedingJoinPoint): Any? {
            trackClickEvent(fragment, eventName, eventType, id, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun setTermsCheckedSecond(fragment: SocialRegDetailsNewFragment, state: Boolean, point: JoinPoint) {
            fragment.termsCheckBox.isChecked = state
        }

        fun aspectSetTermsCheckedSecond(fragment: SocialRegDetailsNewFragment, state: Boolean, point: JoinPoint,
                                        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setTermsCheckedSecond(fragment, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun setupAfterViewCreated(fragment: SocialRegDetailsNewFragment, view: View, savedInstanceState: Bundle?,
                                  point: JoinPoint) {
            // Order matters. super runs first. initViews binds views and reads the presenter
            // created in onCreateView. updateViews needs the bound fields to reveal them.
            // initListeners needs the bound buttons. The page-load beacon comes last.
            fragment.callSuperOnViewCreated(view, savedInstanceState)
            fragment.initViews(view)
            fragment.updateViews()
            fragment.initListeners()
            fragment.captureAnalyticsPageLoad()
        }

        fun aspectSetupAfterViewCreated(fragment: SocialRegDetailsNewFragment, view: View, savedInstanceState: Bundle?,
                                        point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setupAfterViewCreated(fragment, view, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun trackSocialRegistrationContinue(fragment: SocialRegDetailsNewFragment, socialLoginResponse: SocialLoginResponse,
                                            point: JoinPoint) {
            val helper = AnalyticsHelper.getInstance()
            // Reads the subscribe box, not the GDPR promotion rows, for the user.email value.
            helper.setContentData("Social Registration", null, null, null)
            if (fragment.subscribeCheckBox.isChecked) {
                helper.setDataValue("user.email", "Opted In")
            } else {
                helper.setDataValue("user.email", "Opted Out")
            }
            // The real loyalty value is used only when GDPR is off, a second CCPA flag is off and
            // the CCPA setting is on; otherwise it is Anonymous. Example: with GDPR on, the value
            // is Anonymous whatever the CCPA settings are.
            helper.setDataValue("loyalty.member",
                if (!DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()
                    && !CCPAAccountHelper.isCcpaForMantaRayEnable()
                    && AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isCCPAEnabled")
                ) helper.getLoyaltyMemberValue() else "Anonymous")
            helper.setDataValue("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Social Registration Form")
            helper.setDataValue("page.pageType", "Register > Form")
            helper.trackBeacon("Form Success", "Sign Up", "Accounts > Registration Complete", "1167")
            // The event name depends only on whether the loyalty module is enabled.
            Analytics.trackEvent(if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled()) "GMA Loyalty Enrollment"
            else "GMA Registration")
        }

        fun aspectTrackSocialRegistrationContinue(fragment: SocialRegDetailsNewFragment, socialLoginResponse: SocialLoginResponse,
                                                  point: JoinPoint, logging: AspectLogging,
                                                  joinPoint: ProceedingJoinPoint): Any? {
            trackSocialRegistrationContinue(fragment, socialLoginResponse, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun announceTermsCheckedState(fragment: SocialRegDetailsNewFragment, buttonView: CompoundButton, isChecked: Boolean,
                                      point: JoinPoint) {
            // Rebuilds the layout's content description first, so it already reflects the new
            // state, and then announces checked or not checked with 50 passed as the delay.
            fragment.setAccessabilityForPrivacyLayoutContentDescription()
            if (isChecked) {
                AccessibilityUtil.announceAccessibilityText(fragment.mContext.getString(R.string.acs_checked), 50)
            } else {
                AccessibilityUtil.announceAccessibilityText(fragment.mContext.getString(R.string.acs_not_checked), 50)
            }
        }

        fun aspectAnnounceTermsCheckedState(fragment: SocialRegDetailsNewFragment, buttonView: CompoundButton, isChecked: Boolean,
                                            point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            announceTermsCheckedState(fragment, buttonView, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun submitRegistration(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            val returnIntent = Intent()
            fragment.arguments
            // The email is checked only when its field is visible, meaning the provider gave none.
            // An invalid email shows the field error and returns before the consents are checked,
            // leaving the register button as it was.
            if (fragment.mEmail.visibility == View.VISIBLE) {
                val email = fragment.mEmail.text.toString()
                if (!AccountHelper.isEmailValid(email)) {
                    fragment.resetErrorLayout(fragment.mEmail)
                    fragment.showError(fragment.mEmail, R.string.error_registration_invalid_email_ios)
                    return
                }
                returnIntent.putExtra("email", email)
            }
            // A failed consent check hides the button and stops here. Blank name fields are not
            // rejected in this function; doEnablingCheck is what hides the button while any of
            // them is blank.
            if (!fragment.isTermsConditionsChecked()) {
                fragment.disableRegister()
                return
            }
            if (fragment.mFirstName.visibility == View.VISIBLE) {
                // Names are trimmed. The keys differ in case (email versus FIRST_NAME and
                // LAST_NAME), and whatever reads them must use the same keys.
                returnIntent.putExtra("FIRST_NAME", AppCoreUtils.getTrimmedText(fragment.mFirstName))
            }
            if (fragment.mLastName.visibility == View.VISIBLE) {
                returnIntent.putExtra("LAST_NAME", AppCoreUtils.getTrimmedText(fragment.mLastName))
            }
            // With GDPR on, the subscription extras come from the promotion rows; otherwise
            // SUBSCRIBE_ME mirrors the single subscribe box.
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                fragment.updateGDPRSubscriptions(returnIntent)
            } else {
                returnIntent.putExtra("SUBSCRIBE_ME", fragment.subscribeCheckBox.isChecked)
            }
            // Routing: an unacknowledged GDPR registration goes to the consent screen, and
            // otherwise the CCPA loyalty flag sends the user to CCPA registration. Both of these
            // paths first send the continue beacon through setSocialLoginResponse. The direct path
            // hands the extras to the authenticator with false as its first argument and sends no
            // continue beacon here.
            if (fragment.gdprPresenter.isGDPRRegistrationEnabled() && !fragment.gdprPresenter.isGDPRAcknowledged()) {
                fragment.setSocialLoginResponse()
                returnIntent.putExtra("FROM_EMAIL_REGISTRATION", false)
                fragment.loginRegistrationListener!!.launchGDPRConsent(null, returnIntent)
            } else if (CCPAAccountHelper.isCCPARRLoyaltyEnabled()) {
                fragment.setSocialLoginResponse()
                returnIntent.putExtra("FROM_EMAIL_REGISTRATION", false)
                fragment.loginRegistrationListener!!.launchCCPARegistration(null, returnIntent)
            } else {
                fragment.registrationActivity.getAccountAuthenticator()!!.handleSocialLoginRegistration(false, returnIntent)
            }
        }

        fun aspectSubmitRegistration(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            submitRegistration(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun trackPageLoad(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Sends the page event with the full form path, page type, category and id once the
            // view is set up.
            AnalyticsHelper.getInstance().setContentData("Social Registration", null, null, null)
            AnalyticsHelper.getInstance()
                .trackPageEventLabel("Register > Log In or Sign Up > Start With Your Email > Social Registration Form",
                    "Register > Form", "Accounts > Registration", "1163")
        }

        fun aspectTrackPageLoad(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                joinPoint: ProceedingJoinPoint): Any? {
            trackPageLoad(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun applyAccessibilityYes(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Undoes applyAccessibilityNo: the close button, headers, hint, labels, every
            // promotion row's box, the GDPR promotion box and the subscribe box become important
            // for accessibility again.
            fragment.loginRegistrationListener!!.setCloseButtonAccessibilityYes()
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mSocialRegistrationHeader)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mSocialRegistrationSubHeader)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mSocialRegistrationHint)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mPrefAndTerms)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.mCommunicationPreferences)
            // Row i is fetched by position from communicationPreferencesLayout, so this relies on
            // renderGDPRPreferences having added one row per preference. The loop leaves
            // promotionCheckBox pointing at the last row.
            for (i in 0 until fragment.gdprPreferences!!.length()) {
                fragment.promotionCheckBox = fragment.communicationPreferencesLayout.getChildAt(i)
                    .findViewById(R.id.registrationRRPromotionCheckBoxButton)
                AccessibilityUtil.setImportantForAccessibilityYes(fragment.promotionCheckBox)
            }
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.gdprPromotionCheckBox)
            AccessibilityUtil.setImportantForAccessibilityYes(fragment.subscribeCheckBox)
        }

        fun setPrivacyLayoutContentDescription(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Makes the whole terms layout one accessible element, with a description that reads
            // the box state plus both link texts.
            fragment.termsPrivacyLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            val privacyText = fragment.mPrivacyPolicyLink.text
            // Example with the box checked: the checked string, then the box's own description
            // with no space between them, then the terms link text, an ampersand, the privacy link
            // text, the class name CheckBox and the toggle hint, each separated by a space.
            val description = StringBuilder()
                .append(if (fragment.termsCheckBox.isChecked) fragment.mContext.getString(R.string.acs_checked)
                else fragment.mContext.getString(R.string.acs_not_checked)).append(fragment.termsCheckBox.contentDescription)
                .append(" ").append(fragment.mTermsConditionsLink.text).append(" ").append("&")
                .append(" ").append(privacyText).append(" ").append(CheckBox::class.java.simpleName).append(" ")
                .append(fragment.mContext.getString(R.string.acs_toggle_msg)).toString()
            fragment.termsPrivacyLayout.contentDescription = description
            // setOnCheckedChangeListener holds a single listener, so this replaces any earlier
            // one. From here on, terms box changes go to handleTermsCheckChanged instead of
            // onCheckedChanged. It is set again every time the description is rebuilt.
            fragment.termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.handleTermsCheckChanged(buttonView, isChecked)
            }
        }

        fun aspectRunAccessibilityYesPass(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                          joinPoint: ProceedingJoinPoint): Any? {
            applyAccessibilityYes(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectSetPrivacyLayoutContentDescription(fragment: SocialRegDetailsNewFragment, point: JoinPoint,
                                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setPrivacyLayoutContentDescription(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun hideRegisterButton(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // INVISIBLE hides the button but keeps its layout space, so the views around it do not
            // shift when it toggles.
            fragment.mRegister.visibility = View.INVISIBLE
        }

        fun aspectHideRegisterButton(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            hideRegisterButton(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun setCloseButtonLabel(fragment: SocialRegDetailsNewFragment, acsClose: String, point: JoinPoint) {
            // Final step of the restore chain: the close button gets its real label back,
            // replacing the blank label set on resume or by an error.
            fragment.loginRegistrationListener!!.setCloseButtonContentDescription(acsClose)
        }

        fun applyAccessibilityNo(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Hides the page from the screen reader while the tooltip is being closed. The close
            // button, headers, hint, labels, every promotion row's box, the GDPR promotion box and
            // the subscribe box are marked not important.
            fragment.loginRegistrationListener!!.setCloseButtonAccessibilityNo()
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.mSocialRegistrationHeader)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.mSocialRegistrationSubHeader)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.mSocialRegistrationHint)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.mPrefAndTerms)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.mCommunicationPreferences)
            // Same positional walk over the rows as the restore pass, so the two always cover the
            // same boxes.
            for (i in 0 until fragment.gdprPreferences!!.length()) {
                fragment.promotionCheckBox = fragment.communicationPreferencesLayout.getChildAt(i)
                    .findViewById(R.id.registrationRRPromotionCheckBoxButton)
                AccessibilityUtil.setImportantForAccessibilityNo(fragment.promotionCheckBox)
            }
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.gdprPromotionCheckBox)
            AccessibilityUtil.setImportantForAccessibilityNo(fragment.subscribeCheckBox)
        }

        fun aspectPostCloseButtonLabel(fragment: SocialRegDetailsNewFragment, acsClose: String, point: JoinPoint,
                                       logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setCloseButtonLabel(fragment, acsClose, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectSetAccessibilityNoForView(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                            joinPoint: ProceedingJoinPoint): Any? {
            applyAccessibilityNo(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun checkRequiredFields(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // The consent check comes first. If it fails, the fields are not looked at and no
            // email error is cleared.
            if (!fragment.isTermsConditionsChecked()) {
                fragment.disableRegister()
                return
            }
            // Registration stays disabled while any visible required field is empty
            var allFilled = true
            for (text in fragment.requiredFields) {
                // With GDPR on, a visible email that already passes validation has its error
                // layout cleared on each check. A valid email is not needed for the button to
                // show; submitRegistration does that check.
                if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                    if (text.id == R.id.registrationRREmailTextField
                        && AccountHelper.isEmailValid(fragment.mEmail.text.toString())) {
                        fragment.resetErrorLayout(fragment.mEmail)
                    }
                    // Trimmed length decides in both branches. Example: a first name of three
                    // spaces trims to empty, so allFilled turns false and the loop stops.
                    if (AppCoreUtils.getTrimmedText(text).length >= 1) {
                        continue
                    }
                } else if (AppCoreUtils.getTrimmedText(text).length > 0) {
                    continue
                }
                allFilled = false
                break
            }
            // An empty requiredFields list leaves allFilled true, so the button shows as soon as
            // the consents pass.
            if (allFilled) {
                fragment.enableRegister()
            } else {
                fragment.disableRegister()
            }
        }

        fun aspectCheckRequiredFields(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            checkRequiredFields(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun enableCloseButtonAndPostLabel(fragment: SocialRegDetailsNewFragment, acsClose: String, handler: Handler,
                                          point: JoinPoint) {
            // Makes the close button accessible again right away, then waits another 1200 before
            // giving it back its label. Counting the first delay in
            // postCloseButtonAccessibilityYes, the label returns 2400 after that call.
            fragment.loginRegistrationListener!!.setCloseButtonAccessibilityYes()
            handler.postDelayed({ fragment.postCloseButtonLabel(acsClose) }, 1200L)
        }

        fun scheduleAccessibilityYesPass(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // The no-argument Handler posts to the looper of the calling thread, which here is the
            // thread handling the tooltip click.
            Handler().postDelayed({ fragment.runAccessibilityYesPass() }, 800L)
        }

        fun aspectRequestCloseButtonLabel(fragment: SocialRegDetailsNewFragment, acsClose: String, handler: Handler,
                                          point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            enableCloseButtonAndPostLabel(fragment, acsClose, handler, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectScheduleAccessibilityYesPass(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                               joinPoint: ProceedingJoinPoint): Any? {
            scheduleAccessibilityYesPass(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun showRegisterButton(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            fragment.mRegister.visibility = View.VISIBLE
        }

        fun setLinkContentDescriptions(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Each link's description is its text, a space and the link suffix string, so the
            // screen reader announces the element as a link.
            fragment.mTermsConditionsLink.contentDescription = fragment.mTermsConditionsLink.text.toString() + " " +
                fragment.getString(R.string.accessibility_link_text)
            fragment.mPrivacyPolicyLink.contentDescription = fragment.mPrivacyPolicyLink.text.toString() + " " +
                fragment.getString(R.string.accessibility_link_text)
            fragment.mCaliforniaPrivacyNoticeLink.contentDescription = fragment.mCaliforniaPrivacyNoticeLink.text.toString() +
                " " + fragment.getString(R.string.accessibility_link_text)
        }

        fun aspectShowRegisterButton(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            showRegisterButton(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun dismissTooltipGotIt(fragment: SocialRegDetailsNewFragment, v: View, mBottomSheetDialog: BottomSheetDialog,
                                listener: View, point: JoinPoint) {
            // Sequence: the page is hidden from accessibility now, focus moves to the info icon v
            // after 500, the sheet closes at once, and the page is restored after 800. v is not
            // among the views marked not important, so it can still take focus while the rest are
            // hidden.
            fragment.setAccessibilityNoForView()
            fragment.moveFocusToView(v)
            mBottomSheetDialog.dismiss()
            fragment.setAccessibilityYesForView()
        }

        fun aspectSetLinkContentDescriptions(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                             joinPoint: ProceedingJoinPoint): Any? {
            setLinkContentDescriptions(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectDismissTooltipGotIt(fragment: SocialRegDetailsNewFragment, v: View, mBottomSheetDialog: BottomSheetDialog,
                                      listener: View, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            dismissTooltipGotIt(fragment, v, mBottomSheetDialog, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            // Tooltip dismissals report an interaction instead of an execution.
            manager?.trackInteraction(joinPoint, 0L, 0L, null)
            return null
        }

        fun readPreferenceId(fragment: SocialRegDetailsNewFragment, preferenceChannelObject: JSONObject, point: JoinPoint): Int {
            try {
                // A missing or non-integer id is recorded as an error and gives -1. As a promotion
                // box tag, -1 matches neither 1 nor 2 in trackCheckBoxChange, so such a box sends
                // no beacon.
                return preferenceChannelObject.getInt("id")
            } catch (e: JSONException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
                return -1
            }
        }

        fun postCloseButtonAccessibilityYes(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Step one of a two-stage delay: after 1200 the close button is made accessible, and
            // 1200 later it gets the close label. Both stages use this one Handler.
            val acsClose = fragment.getString(R.string.acs_close)
            val handler = Handler()
            handler.postDelayed({ fragment.requestCloseButtonLabel(acsClose, handler) }, 1200L)
        }

        fun aspectReadPreferenceId(fragment: SocialRegDetailsNewFragment, preferenceChannelObject: JSONObject, point: JoinPoint,
                                   logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The int is boxed so the same object can be reported as the result and returned, and
            // getGDPRPreferenceId then unboxes it.
            val result: Any? = Conversions.intObject(readPreferenceId(fragment, preferenceChannelObject, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        fun dismissTooltipClose(fragment: SocialRegDetailsNewFragment, v: View, mBottomSheetDialog: BottomSheetDialog,
                                listener: View, point: JoinPoint) {
            // Identical to the got-it path: hide the page, schedule focus on the info icon,
            // dismiss, schedule the restore.
            fragment.setAccessibilityNoForView()
            fragment.moveFocusToView(v)
            mBottomSheetDialog.dismiss()
            fragment.setAccessibilityYesForView()
        }

        fun aspectPostCloseButtonAccessibilityYes(fragment: SocialRegDetailsNewFragment, point: JoinPoint,
                                                  logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            postCloseButtonAccessibilityYes(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectDismissTooltipClose(fragment: SocialRegDetailsNewFragment, v: View, mBottomSheetDialog: BottomSheetDialog,
                                      listener: View, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            dismissTooltipClose(fragment, v, mBottomSheetDialog, listener, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackInteraction(joinPoint, 0L, 0L, null)
            return null
        }

        fun setupAccessibleTermsClick(fragment: SocialRegDetailsNewFragment, textView: McDTextView, point: JoinPoint) {
            // Only when accessibility settings are on does the whole label become clickable and
            // forward to handleTncOrPrivacyClicks; otherwise this adds no listener.
            if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                textView.isClickable = true
                textView.setOnClickListener { clicked -> fragment.handleTncOrPrivacyClicks(clicked) }
            }
        }

        fun retryFocusHeader(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Retries up to headerFocusRetryCount times. Trace: on resume the count is 3, and if
            // the header lacks focus the code requests it, drops the count to 2 and calls itself
            // again. Once the header has focus or the count reaches 0, the close-button restore is
            // scheduled.
            if (!fragment.mSocialRegistrationHeader.hasFocus() && fragment.headerFocusRetryCount > 0) {
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mSocialRegistrationHeader, null)
                fragment.headerFocusRetryCount--
                fragment.setFocusToHeader()
            } else {
                fragment.setCloseButtonAccessibilityYesAfterDelay()
            }
        }

        fun aspectSetupAccessibleTermsClick(fragment: SocialRegDetailsNewFragment, textView: McDTextView, point: JoinPoint,
                                            logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setupAccessibleTermsClick(fragment, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun applyTooltipAccessibility(sheetView: View, close: String, point: JoinPoint) {
            // Focus goes to the sheet's header, and the close button gets the close label. The
            // close button, description and got-it button are made important for accessibility.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                sheetView.findViewById<View>(R.id.communicationPreferencesInfoHeaderLabel), null)
            sheetView.findViewById<View>(R.id.communicationPreferencesInfoCloseButton).contentDescription = close
            AccessibilityUtil.setImportantForAccessibilityYes(sheetView.findViewById<View>(R.id.communicationPreferencesInfoCloseButton))
            AccessibilityUtil.setImportantForAccessibilityYes(sheetView.findViewById<View>(R.id.communicationPreferencesInfoDescriptionLabel))
            AccessibilityUtil.setImportantForAccessibilityYes(sheetView.findViewById<View>(R.id.communicationPreferencesInfoGotItButton))
        }

        fun aspectRetryFocusHeader(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                   joinPoint: ProceedingJoinPoint): Any? {
            retryFocusHeader(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectApplyTooltipAccessibility(sheetView: View, close: String, point: JoinPoint, logging: AspectLogging,
                                            joinPoint: ProceedingJoinPoint): Any? {
            applyTooltipAccessibility(sheetView, close, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackInteraction(joinPoint, 0L, 0L, null)
            return null
        }

        fun applyAcknowledgementSpan(fragment: SocialRegDetailsNewFragment, acknowledgment: String,
                                     termsOrPrivacyStatement: String, textView: McDTextView, point: JoinPoint) {
            val text = acknowledgment + " " + termsOrPrivacyStatement
            val spannable = SpannableString(text)
            // If the acknowledgement itself contains the statement, that earlier occurrence is the
            // one spanned.
            val start = text.lowercase(Locale.getDefault()).indexOf(termsOrPrivacyStatement.lowercase(Locale.getDefault()))
            spannable.setSpan(fragment.termsClickableSpan, start, termsOrPrivacyStatement.length + start, 33)
            // LinkMovementMethod makes the span respond to taps, and the transparent highlight
            // colour stops the tapped span from showing a highlight.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannable
            textView.highlightColor = fragment.resources.getColor(android.R.color.transparent)
            fragment.handleAccessibilityForTermsAndPrivacy(textView)
        }

        fun setUnderlinedPrivacyText(fragment: SocialRegDetailsNewFragment, textView: McDTextView, privacyPolicy: String,
                                     point: JoinPoint) {
            // The string is parsed as HTML inside u tags, so any markup in privacyPolicy is
            // interpreted too. The content description is built from the rendered text, without
            // tags.
            textView.text = Html.fromHtml("<u>" + privacyPolicy + "</u>")
            textView.contentDescription = textView.text.toString() + " " + fragment.getString(R.string.accessibility_link_text)
        }

        fun aspectApplyAcknowledgementSpan(fragment: SocialRegDetailsNewFragment, acknowledgment: String,
                                           termsOrPrivacyStatement: String, textView: McDTextView, point: JoinPoint,
                                           logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            applyAcknowledgementSpan(fragment, acknowledgment, termsOrPrivacyStatement, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun scheduleFocusOnView(fragment: SocialRegDetailsNewFragment, view: View, point: JoinPoint) {
            // Focus is requested 500 after the call, which gives the dismissing sheet time to
            // close before the screen reader moves.
            Handler().postDelayed({ focusViewForAccessibility(view) }, 500L)
        }

        fun aspectSetUnderlinedPrivacyText(fragment: SocialRegDetailsNewFragment, textView: McDTextView, privacyPolicy: String,
                                           point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setUnderlinedPrivacyText(fragment, textView, privacyPolicy, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectScheduleFocusOnView(fragment: SocialRegDetailsNewFragment, view: View, point: JoinPoint,
                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            scheduleFocusOnView(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun handleTncOrPrivacyClick(fragment: SocialRegDetailsNewFragment, textView: View, point: JoinPoint) {
            // For the terms label, the box's current state is captured and restored by a post
            // after the click, the terms open, a beacon is sent and the link flag is set. The GDPR
            // acknowledgement only opens the privacy statement. Any other view does nothing.
            if (textView.id == R.id.registrationRRTermsAndPrivacyLabel) {
                val checked = fragment.termsCheckBox.isChecked
                fragment.termsCheckBox.post { fragment.postSetTermsCheckedTnc(checked) }
                fragment.loginRegistrationListener!!.openTermsAndConditions()
                fragment.captureAnalyticsOnClickEvent("Terms & Conditions", "Sign Up", "1165")
                fragment.isTermsLinkClicked = true
            } else if (textView.id == R.id.gdpr_acknowledgement) {
                fragment.loginRegistrationListener!!.openPrivacyStatement()
            }
        }

        fun attachLoginListener(fragment: SocialRegDetailsNewFragment, context: Context, point: JoinPoint) {
            // super.onAttach runs before the cast. A parent that does not implement the interface
            // turns into a ClassCastException whose message names the context; a fragment with no
            // parent leaves the listener null.
            fragment.callSuperOnAttach(context)
            try {
                fragment.loginRegistrationListener = fragment.parentFragment as LoginRegistrationListener?
            } catch (e: ClassCastException) {
                throw ClassCastException(context.toString() + " must implement BottomSheetListener")
            }
        }

        fun buildSocialLoginResponse(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Fills a response from the argument keys email, FIRST_NAME and LAST_NAME, and leaves
            // it empty when there are no arguments. The response only feeds the continue beacon;
            // nothing is stored on the fragment.
            val arguments = fragment.arguments
            val response = SocialLoginResponse()
            if (arguments != null) {
                response.setEmailID(arguments.getString("email"))
                response.setFirstName(arguments.getString("FIRST_NAME"))
                response.setLastName(arguments.getString("LAST_NAME"))
            }
            fragment.captureAnalyticsOnContinueClick(response)
        }

        fun aspectHandleTncOrPrivacyClick(fragment: SocialRegDetailsNewFragment, textView: View, point: JoinPoint,
                                          logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleTncOrPrivacyClick(fragment, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectAttachLoginListener(fragment: SocialRegDetailsNewFragment, context: Context, point: JoinPoint,
                                      logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            attachLoginListener(fragment, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectSetSocialLoginResponse(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                         joinPoint: ProceedingJoinPoint): Any? {
            buildSocialLoginResponse(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun trackCheckBoxChange(fragment: SocialRegDetailsNewFragment, buttonView: CompoundButton, isChecked: Boolean,
                                point: JoinPoint) {
            // Re-evaluates the register button before sending any beacon. A label ends in Checked
            // or Unchecked, for example Email Marketing > Unchecked when the subscribe box is
            // cleared.
            fragment.doEnablingCheck()
            val checkedSuffix = " > Checked"
            // The terms branch is skipped while isTermsLinkClicked is on.
            if (buttonView.id == R.id.registrationRRTermsAndPrivacyCheckBoxButton && !fragment.isTermsLinkClicked) {
                fragment.captureAnalyticsCheckBoxClick("Terms & Conditions" + (if (!isChecked) " > Unchecked" else checkedSuffix),
                    "1164")
            } else if (buttonView.id == R.id.registrationRRSubscribeCheckBoxButton) {
                fragment.captureAnalyticsCheckBoxClick("Email Marketing" + (if (!isChecked) " > Unchecked" else checkedSuffix),
                    "1164")
            } else if (buttonView.id == R.id.drive_conditions) {
                fragment.captureAnalyticsCheckBoxClick("No Use While Driving" + (if (!isChecked) " > Unchecked" else checkedSuffix),
                    "1164")
            } else if (buttonView.id == R.id.registrationRRPromotionCheckBoxButton && buttonView.tag != null
                && buttonView.tag is Int) {
                // The promotion check box tag holds the GDPR preference id
                val preferenceId = buttonView.tag as Int
                // Only ids 1 and 2 have beacons, Email Marketing and Personalized Offers; any
                // other id sends none.
                if (1 == preferenceId) {
                    fragment.captureAnalyticsCheckBoxClick("Email Marketing" + (if (!isChecked) " > Unchecked" else checkedSuffix),
                        "1164")
                } else if (2 == preferenceId) {
                    fragment.captureAnalyticsCheckBoxClick("Personalized Offers" + (if (!isChecked) " > Unchecked" else checkedSuffix),
                        "1164")
                }
            }
            // Runs after every change, so the link flag and counter advance even when no beacon
            // was sent.
            fragment.handlingCheckboxStateOfSpan()
        }

        fun updateTermsSpanState(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // With the flag on, the first change after the click raises the counter from 0 to 1
            // and the second resets both. With the flag off, it stays off and the counter is left
            // alone.
            if (fragment.isTermsLinkClicked) {
                if (fragment.spanClickCount == 0) {
                    fragment.spanClickCount++
                } else {
                    fragment.spanClickCount = 0
                    fragment.isTermsLinkClicked = false
                }
            } else {
                fragment.isTermsLinkClicked = false
            }
        }

        fun aspectTrackCheckBoxChange(fragment: SocialRegDetailsNewFragment, buttonView: CompoundButton, isChecked: Boolean,
                                      point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackCheckBoxChange(fragment, buttonView, isChecked, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Unlike applyAcknowledgementSpan, the text is not extended. The span is added only when
         * the phrase is found, at any position. Example: a 5-character phrase found at 10 is
         * spanned from 10 to 15. A phrase not found leaves plain text, though the movement method
         * is still set.
         */
        fun applyClickableSpan(fragment: SocialRegDetailsNewFragment, acknowledgment: String, stringToBeSpanned: String,
                               textView: TextView, point: JoinPoint) {
            val spannable = SpannableString(acknowledgment)
            val start = acknowledgment.lowercase(Locale.getDefault()).indexOf(stringToBeSpanned.lowercase(Locale.getDefault()))
            if (start >= 0) {
                spannable.setSpan(fragment.termsClickableSpan, start, stringToBeSpanned.length + start, 33)
            }
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        fun aspectUpdateTermsSpanState(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            updateTermsSpanState(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun handleViewClick(fragment: SocialRegDetailsNewFragment, v: View, point: JoinPoint) {
            val id = v.id
            // Dispatches on the clicked view's id. Views with none of these ids do nothing.
            if (id == R.id.registrationRRPrivacyStatementLink) {
                fragment.loginRegistrationListener!!.openPrivacyStatement()
            } else if (id == R.id.registrationRRTermsAndPrivacyCheckBoxButton) {
                // Rechecks the register button first and then sends a beacon with the box's state
                // after the click.
                fragment.agreeTermsNConditions()
                val checked = fragment.termsCheckBox.isChecked
                fragment.captureAnalyticsCheckBoxClick("Terms & Conditions" + (if (!checked) " > Unchecked" else " > Checked"),
                    "1164")
            } else if (id == R.id.registrationRRCaliforniaPrivacyLink) {
                fragment.loginRegistrationListener!!.openCaliforniaPrivacyNotice()
                // Opens the California notice and sends its click beacon with the form page name
                // and type.
                AnalyticsHelper.trackCaliforniaPrivacyClick(
                    "Register > Log In or Sign Up > Start With Your Email > Social Registration Form", "Register > Form")
            } else if (id == R.id.drive_conditions) {
                fragment.agreeTermsNConditions()
                val checked = fragment.driveConditionsCheckBox.isChecked
                fragment.captureAnalyticsCheckBoxClick("No Use While Driving" + (if (!checked) " > Unchecked" else " > Checked"),
                    "1164")
            } else if (id == R.id.registrationRRTermsConditionLink) {
                fragment.loginRegistrationListener!!.openTermsAndConditions()
                fragment.captureAnalyticsOnClickEvent("Terms & Conditions", "Sign Up", "1165")
            } else if (id == R.id.registrationRRFinishRegistrationButton) {
                fragment.register()
            } else if (id == R.id.registrationRRPromotionInfoIconButton) {
                // The info icon's tag holds the preference object that showTooltipSheet reads.
                fragment.showTooltip(v)
            } else if (id == R.id.terms_privacy_layout && AccessibilityUtil.isAccessibilityEnabled()) {
                val box = fragment.termsCheckBox
                box.isChecked = !box.isChecked
                fragment.doEnablingCheck()
            }
        }

        fun aspectApplyClickableSpan(fragment: SocialRegDetailsNewFragment, acknowledgment: String, stringToBeSpanned: String,
                                     textView: TextView, point: JoinPoint, logging: AspectLogging,
                                     joinPoint: ProceedingJoinPoint): Any? {
            applyClickableSpan(fragment, acknowledgment, stringToBeSpanned, textView, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun registerListeners(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // The terms box gets a click listener here. Its checked-change listener is the
            // separate accessibility handler set earlier during bindViews, so both listeners are
            // active.
            fragment.mRegister.setOnClickListener(fragment)
            fragment.termsCheckBox.setOnClickListener(fragment)
            fragment.driveConditionsCheckBox.setOnCheckedChangeListener(fragment)
            fragment.subscribeCheckBox.setOnCheckedChangeListener(fragment)
            fragment.mTermsConditionsLink.setOnClickListener(fragment)
            fragment.mPrivacyPolicyLink.setOnClickListener(fragment)
            fragment.termsPrivacyLayout.setOnClickListener(fragment)
            fragment.mCaliforniaPrivacyNoticeLink.setOnClickListener(fragment)
        }

        fun aspectHandleViewClick(fragment: SocialRegDetailsNewFragment, v: View, point: JoinPoint, logging: AspectLogging,
                                  joinPoint: ProceedingJoinPoint): Any? {
            handleViewClick(fragment, v, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackInteraction(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectRegisterListeners(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                    joinPoint: ProceedingJoinPoint): Any? {
            registerListeners(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun inflateFragmentView(fragment: SocialRegDetailsNewFragment, inflater: LayoutInflater, container: ViewGroup?,
                                savedInstanceState: Bundle?, point: JoinPoint): View {
            // The activity and presenter are set up before the view is inflated, because
            // bindViews, which runs in onViewCreated, needs both.
            fragment.registrationActivity = fragment.getLoginActivity() as LoginRegistrationActivity
            fragment.gdprPresenter = GDPRPresenterImpl(fragment)
            // Needs the listener from onAttach; the close button is shown as soon as the view is
            // created.
            fragment.loginRegistrationListener!!.showCloseButton(true)
            return inflater.inflate(R.layout.fragment_social_reg_details_new, container, false)
        }

        fun showErrorNotification(fragment: SocialRegDetailsNewFragment, message: String?, notifyLayout: RelativeLayout?,
                                  point: JoinPoint) {
            // The fragment is passed as the dismiss callback, which leads to
            // onNotificationDismiss.
            fragment.registrationActivity.showBottomsheetErrorNotifiation(message, fragment.getLoginActivity(), notifyLayout,
                fragment, AlertType.WARNING)
            // While the warning is up, the close button is hidden from the screen reader and its
            // label is set to a non-breaking space. setCloseButtonAccessibilityYesAfterDelay
            // restores both over two 1200 delays.
            fragment.loginRegistrationListener!!.setCloseButtonAccessibilityNo()
            fragment.loginRegistrationListener!!.setCloseButtonContentDescription("\u00a0")
            fragment.setCloseButtonAccessibilityYesAfterDelay()
        }

        fun aspectInflateFragmentView(fragment: SocialRegDetailsNewFragment, inflater: LayoutInflater, container: ViewGroup?,
                                      savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            val view = inflateFragmentView(fragment, inflater, container, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            // Telemetry receives the inflated view as the result, and the same view is returned.
            manager?.trackExecution(joinPoint, 0L, 0L, view)
            return view
        }

        fun aspectShowErrorNotification(fragment: SocialRegDetailsNewFragment, message: String?, notifyLayout: RelativeLayout?,
                                        point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showErrorNotification(fragment, message, notifyLayout, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun bindViews(fragment: SocialRegDetailsNewFragment, view: View, point: JoinPoint) {
            fragment.parentLayout = view.findViewById(R.id.parent_layout)
            fragment.mSocialRegistrationHeader = view.findViewById(R.id.registrationRRHeaderLabel)
            val subHeader: McDTextView = view.findViewById(R.id.registrationRRSubHeaderLabel)
            fragment.mSocialRegistrationSubHeader = subHeader
            // The sub-header's description is derived from its text by an accessibility helper. A
            // later line replaces the text but not this description.
            subHeader.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(subHeader.text)
            fragment.mSocialRegistrationHint = view.findViewById(R.id.registrationRRHintIndicatesRequiredLabel)
            fragment.mPrefAndTerms = view.findViewById(R.id.registrationRRPreferenceAndTermsLabel)
            fragment.mFirstName = view.findViewById(R.id.registrationRRFirstNameTextField)
            fragment.mLastName = view.findViewById(R.id.registrationRRLastNameTextField)
            fragment.mEmail = view.findViewById(R.id.registrationRREmailTextField)
            fragment.firstNameLayout = view.findViewById(R.id.registrationRRFirstNameInputParenLayout)
            fragment.lastNameLayout = view.findViewById(R.id.registrationRRLastNameInputParentLayout)
            fragment.emailLayout = view.findViewById(R.id.registrationRREmailInputParentLayout)
            fragment.mCommunicationPreferences = view.findViewById(R.id.registrationRRCommunicationPreferenceLabel)
            fragment.communicationPreferencesLayout = view.findViewById(R.id.communication_preferences_ll)
            fragment.subscribeCheckBox = view.findViewById(R.id.registrationRRSubscribeCheckBoxButton)
            fragment.driveConditionsCheckBox = view.findViewById(R.id.drive_conditions)
            fragment.termsCheckBox = view.findViewById(R.id.registrationRRTermsAndPrivacyCheckBoxButton)
            fragment.mRegister = view.findViewById(R.id.registrationRRFinishRegistrationButton)
            fragment.termsPrivacyLayout = view.findViewById(R.id.terms_privacy_layout)
            fragment.mTermsConditionsText = view.findViewById(R.id.registrationRRTermsAndConditionsRequiredLabel)
            fragment.mTermsConditionsLink = view.findViewById(R.id.registrationRRTermsConditionLink)
            fragment.mPrivacyPolicyLink = view.findViewById(R.id.registrationRRPrivacyStatementLink)
            fragment.mCaliforniaPrivacyNoticeLink = view.findViewById(R.id.registrationRRCaliforniaPrivacyLink)
            fragment.mAnd = view.findViewById(R.id.and)
            fragment.mGDPRAcknowledgement = view.findViewById(R.id.gdpr_acknowledgement)
            // The driving-conditions box is shown only when the home helper asks for it, and
            // checkTermsAndRequiredBoxes requires it under the same condition.
            if (DataSourceHelper.getHomeHelper().showDriveConditions()) {
                fragment.driveConditionsCheckBox.visibility = View.VISIBLE
            } else {
                fragment.driveConditionsCheckBox.visibility = View.GONE
            }
            // An unacknowledged GDPR registration hides the separate links, puts the agree span on
            // the terms label and labels the button Continue. CCPA loyalty also uses Continue.
            // Otherwise the button reads as finishing sign-up. Each label's description appends
            // the button suffix.
            if (fragment.gdprPresenter.isGDPRRegistrationEnabled() && !fragment.gdprPresenter.isGDPRAcknowledged()) {
                fragment.mTermsConditionsLink.visibility = View.GONE
                fragment.mAnd.visibility = View.GONE
                fragment.mPrivacyPolicyLink.visibility = View.GONE
                // When the fragment has no view, the acknowledgement span is skipped.
                if (fragment.view != null) {
                    val termsLabel: McDTextView = fragment.view!!.findViewById(R.id.registrationRRTermsAndPrivacyLabel)
                    fragment.handleGDPRTnCAcknowledgements(fragment.getString(R.string.i_agree),
                        fragment.getString(R.string.terms_conditions), termsLabel)
                }
                fragment.mRegister.text = fragment.getString(R.string.common_continue)
                fragment.mRegister.contentDescription = fragment.getString(R.string.common_continue) +
                    fragment.getString(R.string.accessibility_button_text)
            } else if (CCPAAccountHelper.isCCPARRLoyaltyEnabled()) {
                fragment.mRegister.text = fragment.getString(R.string.common_continue)
                fragment.mRegister.contentDescription = fragment.getString(R.string.common_continue) +
                    fragment.getString(R.string.accessibility_button_text)
            } else {
                fragment.mRegister.text = fragment.getString(R.string.registration_finish_signup)
                fragment.mRegister.contentDescription = fragment.getString(R.string.registration_finish_signup) +
                    fragment.getString(R.string.accessibility_button_text)
            }
            // The loyalty-with-GDPR opt-in builder and the plain case keep the separate links,
            // with link descriptions and an underlined privacy text. The GDPR opt-in feature
            // instead asks the presenter for preferences, and its result arrives through
            // showGDPRPreferences.
            if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyAndGDPREnabled()
                && !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
                && AppConfigurationManager.getConfiguration().getValueForKey("GDPR.optInLoyalty1836Feature.optInBuilderImplementation") != null) {
                fragment.mTermsConditionsLink.contentDescription = fragment.mTermsConditionsLink.text.toString() + " " +
                    fragment.getString(R.string.accessibility_link_text)
                fragment.setPrivacyString(fragment.mPrivacyPolicyLink, fragment.getString(R.string.registration_privacy_policy))
            } else if (SubscriptionHelper.isGDPROptInFeatureEnabled()) {
                fragment.gdprPresenter.loadGDPRPreferences()
            } else {
                fragment.mTermsConditionsLink.contentDescription = fragment.mTermsConditionsLink.text.toString() + " " +
                    fragment.getString(R.string.accessibility_link_text)
                fragment.setPrivacyString(fragment.mPrivacyPolicyLink, fragment.getString(R.string.registration_privacy_policy))
            }
            // Dates are compared as their millisecond values written out as text
            val dateFormat = SimpleDateFormat("MM/dd/yyyy")
            val currentDate = dateFormat.format(Calendar.getInstance().time)
            var optInDate: Date? = null
            var currentDateObj: Date?
            try {
                // Formatting today and parsing the result drops the time of day: 14:30 on some day
                // parses back to midnight of that day in the default time zone.
                currentDateObj = dateFormat.parse(currentDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                currentDateObj = null
            }
            val currentMillis = currentDateObj!!.time.toString()
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isEmailOptIn")) {
                try {
                    // The opt-in date comes from a configuration string in the same pattern. A
                    // parse failure is only printed, and optInDate stays null.
                    optInDate = dateFormat.parse(AppConfigurationManager.getConfiguration().getStringForKey("user_interface.isEmailOptText"))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // A result of zero or more picks the _us email text; otherwise the default email
                // text is used.
                if (currentMillis.compareTo(optInDate!!.time.toString()) >= 0) {
                    fragment.subscribeCheckBox.text = fragment.getString(R.string.text_signupform_receivemails_us)
                } else {
                    fragment.subscribeCheckBox.text = fragment.getString(R.string.text_signupform_receivemails)
                }
            }
            // The subscribe box starts unchecked when configuration asks for it or GDPR is on;
            // otherwise it keeps its layout default.
            if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.uncheckEmailSubscribe")
                || DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                fragment.subscribeCheckBox.isChecked = false
            }
            if (DataSourceHelper.getAccountProfileInteractor().isGDPREnabled()) {
                fragment.mSocialRegistrationSubHeader.text = fragment.getString(R.string.social_gdpr_subheading)
            } else {
                fragment.mSocialRegistrationSubHeader.text = fragment.getString(R.string.social_non_gdpr_subheading)
            }
            // The height is applied and a layout requested before the accessibility description is
            // built for the terms layout.
            fragment.parentLayout.minimumHeight = AccountHelper.getPeakLayoutHeight(fragment.registrationActivity)
            fragment.parentLayout.requestLayout()
            fragment.setAccessabilityForPrivacyLayoutContentDescription()
            // With the California policy enabled, the privacy link moves below the terms link with
            // dim_32 start and dim_6 top margins. The new params replace any earlier rules on that
            // link. The and word becomes invisible but keeps its space, and the California link is
            // shown underlined.
            if (AppCoreUtils.isCalforniaPolicyEnabled()) {
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                val marginStart = fragment.resources.getDimensionPixelSize(R.dimen.dim_32)
                val marginTop = fragment.resources.getDimensionPixelSize(R.dimen.dim_6)
                params.addRule(RelativeLayout.BELOW, R.id.registrationRRTermsConditionLink)
                params.setMargins(marginStart, marginTop, 0, 0)
                fragment.mPrivacyPolicyLink.layoutParams = params
                fragment.mCaliforniaPrivacyNoticeLink.visibility = View.VISIBLE
                fragment.mAnd.visibility = View.INVISIBLE
                fragment.mCaliforniaPrivacyNoticeLink.paintFlags = fragment.mCaliforniaPrivacyNoticeLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // Link descriptions are set last, after all link texts and visibilities are final.
            fragment.setAccessibility()
        }

        fun logUnusedDeliveryTerms(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            McDLog.debug("SocialRegDetailsNewFragment", "Un-used Method")
        }

        fun renderGDPRPreferences(fragment: SocialRegDetailsNewFragment, jsonArray: JSONArray?, point: JoinPoint) {
            // Swaps the single subscribe box and the separate terms links for a preference list,
            // the GDPR acknowledgement and the agree span on the terms label.
            fragment.subscribeCheckBox.visibility = View.GONE
            fragment.mCommunicationPreferences.visibility = View.VISIBLE
            fragment.communicationPreferencesLayout.visibility = View.VISIBLE
            fragment.mGDPRAcknowledgement.visibility = View.VISIBLE
            fragment.mTermsConditionsText.visibility = View.GONE
            fragment.mTermsConditionsLink.visibility = View.GONE
            fragment.mAnd.visibility = View.GONE
            fragment.mPrivacyPolicyLink.visibility = View.GONE
            fragment.gdprPreferences = jsonArray
            // Clearing first means a repeated call rebuilds the rows instead of appending
            // duplicates, which keeps row i matched to preference i.
            fragment.communicationPreferencesLayout.removeAllViews()
            for (i in 0 until fragment.gdprPreferences!!.length()) {
                // Each row is inflated with the root view as parent for its layout params but not
                // attached to it, then added to the preference layout before initializeViews binds
                // it.
                val child = LayoutInflater.from(fragment.registrationActivity)
                    .inflate(R.layout.view_communication_preferences_social_new, fragment.view as ViewGroup?, false)
                fragment.communicationPreferencesLayout.addView(child)
                fragment.initializeViews(i, child)
            }
            if (fragment.view != null) {
                val termsLabel: McDTextView = fragment.view!!.findViewById(R.id.registrationRRTermsAndPrivacyLabel)
                termsLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // The terms label is made important for accessibility before it gets the agree
                // span.
                fragment.handleGDPRTnCAcknowledgements(fragment.getString(R.string.i_agree),
                    fragment.getString(R.string.terms_conditions), termsLabel)
            }
            if (fragment.view != null) {
                // The privacy settings phrase inside the acknowledgement text becomes the
                // clickable part, without changing the text.
                fragment.setSpanAcknowledgementString(fragment.getString(R.string.gdpr_terms_conditions_subtitle),
                    fragment.getString(R.string.gdpr_privacy_settings_link_text), fragment.mGDPRAcknowledgement)
            }
        }

        fun aspectBindViews(fragment: SocialRegDetailsNewFragment, view: View, point: JoinPoint, logging: AspectLogging,
                            joinPoint: ProceedingJoinPoint): Any? {
            bindViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectLogUnusedDeliveryTerms(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                         joinPoint: ProceedingJoinPoint): Any? {
            logUnusedDeliveryTerms(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectRenderGDPRPreferences(fragment: SocialRegDetailsNewFragment, jsonArray: JSONArray?, point: JoinPoint,
                                        logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            renderGDPRPreferences(fragment, jsonArray, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun handleFirstSpanClick(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // The flag is set before the box's state is captured, so the checked change caused by
            // the posted reset counts toward updateTermsSpanState. The first span sends a beacon
            // with the terms id before opening the terms.
            fragment.isTermsLinkClicked = true
            fragment.captureAnalyticsCheckBoxClick("Terms & Conditions", "1165")
            val checked = fragment.termsCheckBox.isChecked
            fragment.termsCheckBox.post { fragment.postSetTermsCheckedFirst(checked) }
            fragment.loginRegistrationListener!!.openTermsAndConditions()
        }

        fun bindPromotionItem(fragment: SocialRegDetailsNewFragment, index: Int, child: View, point: JoinPoint) {
            // Row views come from the inflated child directly, not from
            // communicationPreferencesLayout by position.
            fragment.promotionCheckBox = child.findViewById(R.id.registrationRRPromotionCheckBoxButton)
            val infoIcon: ImageView = child.findViewById(R.id.registrationRRPromotionInfoIconButton)
            try {
                // Name and description are resolved through AppCoreUtils.getResourceString from
                // the preference's name and description keys. A JSON error is recorded, and the
                // row is left with whatever was set before the error.
                val name = AppCoreUtils.getResourceString(ApplicationContext.getAppContext(),
                    fragment.gdprPreferences!!.getJSONObject(index), "name")
                val description = AppCoreUtils.getResourceString(ApplicationContext.getAppContext(),
                    fragment.gdprPreferences!!.getJSONObject(index), "description")
                fragment.promotionCheckBox!!.text = name
                // The icon's description joins name, description and the tooltip suffix with no
                // separators.
                infoIcon.contentDescription = "$name$description${fragment.getString(R.string.gdpr_tooltip_accessibility)}"
                // Two tags are set here: the icon keeps the whole preference object for
                // showTooltipSheet, and the box keeps the integer id that trackCheckBoxChange
                // reads.
                infoIcon.tag = fragment.gdprPreferences!!.getJSONObject(index)
                infoIcon.setOnClickListener(fragment)
                fragment.promotionCheckBox!!.tag = fragment.getGDPRPreferenceId(fragment.gdprPreferences!!.getJSONObject(index))
                fragment.promotionCheckBox!!.setOnCheckedChangeListener(fragment)
            } catch (e: JSONException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }
        }

        fun aspectHandleFirstSpanClick(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                       joinPoint: ProceedingJoinPoint): Any? {
            handleFirstSpanClick(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun showTooltipSheet(fragment: SocialRegDetailsNewFragment, v: View, point: JoinPoint) {
            // The keyboard is hidden first, so the sheet does not open under it.
            AppCoreUtilsExtended.hideKeyboard(fragment.registrationActivity)
            try {
                // The tag is the preference object bindPromotionItem stored on the icon. Its name
                // and description fill the sheet's header and description.
                val preference = v.tag as JSONObject?
                val name = AppCoreUtils.getResourceString(ApplicationContext.getAppContext(), preference, "name")
                val description = AppCoreUtils.getResourceString(ApplicationContext.getAppContext(), preference, "description")
                // The theme comes from another module's resources, the order package's R class.
                val dialog = BottomSheetDialog(fragment.registrationActivity,
                    com.ralnotra.order.R.style.Theme_McD_Transparent_Change_Menu)
                val sheetView = fragment.layoutInflater.inflate(R.layout.view_registration_tooltip, null)
                // Got it and close both run the same hide, focus, dismiss and restore sequence.
                sheetView.findViewById<View>(R.id.communicationPreferencesInfoGotItButton)
                    .setOnClickListener { listener -> fragment.onTooltipGotItClicked(v, dialog, listener) }
                sheetView.findViewById<View>(R.id.communicationPreferencesInfoCloseButton)
                    .setOnClickListener { listener -> fragment.onTooltipCloseClicked(v, dialog, listener) }
                sheetView.findViewById<TextView>(R.id.communicationPreferencesInfoHeaderLabel).text = name
                sheetView.findViewById<TextView>(R.id.communicationPreferencesInfoDescriptionLabel).text = description
                sheetView.findViewById<View>(R.id.communicationPreferencesInfoDescriptionLabel).contentDescription = description
                dialog.setContentView(sheetView)
                // Dismissing with a touch outside skips that sequence, so focus is not sent back
                // to the info icon.
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                val close = fragment.getString(R.string.close)
                // After 800, focus moves to the sheet header and the close button gets its label,
                // once the sheet is showing.
                Handler().postDelayed({ setTooltipAccessibility(sheetView, close) }, 800L)
            } catch (e: JSONException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }
        }

        fun aspectBindPromotionItem(fragment: SocialRegDetailsNewFragment, index: Int, child: View, point: JoinPoint,
                                    logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindPromotionItem(fragment, index, child, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun logFourthSpanClicked(fragment: SocialRegDetailsNewFragment, string: String?, point: JoinPoint) {
            McDLog.trace("SocialRegDetailsNewFragment")
        }

        fun aspectShowTooltipSheet(fragment: SocialRegDetailsNewFragment, v: View, point: JoinPoint, logging: AspectLogging,
                                   joinPoint: ProceedingJoinPoint): Any? {
            showTooltipSheet(fragment, v, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectLogFourthSpanClicked(fragment: SocialRegDetailsNewFragment, string: String?, point: JoinPoint,
                                       logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logFourthSpanClicked(fragment, string, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun checkTermsAndRequiredBoxes(fragment: SocialRegDetailsNewFragment, point: JoinPoint): Boolean {
            // The first matching rule decides. With driving conditions shown, terms and the drive
            // box are required and the subscribe box is not, even when subscribe-to-emails is
            // enabled. With subscribe-to-emails enabled, the subscribe box is required too.
            // Otherwise only the terms box counts.
            if (DataSourceHelper.getHomeHelper().showDriveConditions()) {
                return fragment.termsCheckBox.isChecked && fragment.driveConditionsCheckBox.isChecked
            }
            if (AppCoreUtils.isCheckBoxEnabledForSubscribeToEmails()) {
                return fragment.termsCheckBox.isChecked && fragment.subscribeCheckBox.isChecked
            }
            return fragment.termsCheckBox.isChecked
        }

        fun logUnusedMobileOrderTerms(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            McDLog.debug("SocialRegDetailsNewFragment", "Un-used Method")
        }

        fun putPromotionExtras(fragment: SocialRegDetailsNewFragment, returnIntent: Intent, point: JoinPoint) {
            // Runs only with loaded preferences that the presenter reports as available; otherwise
            // nothing is written.
            if (fragment.gdprPreferences != null && fragment.gdprPresenter.isGDPRPreferencesAvailable()) {
                try {
                    for (i in 0 until fragment.gdprPreferences!!.length()) {
                        // Each optin_name maps row i's box to an extra: general marketing to
                        // SUBSCRIBE_ME, personal marketing to SUBSCRIBE_ME_OFFERS. Other names add
                        // nothing. A JSON error stops the loop, and extras already written stay.
                        val optInName = fragment.gdprPreferences!!.getJSONObject(i).getString("optin_name")
                        fragment.gdprPromotionCheckBox = fragment.communicationPreferencesLayout.getChildAt(i)
                            .findViewById(R.id.registrationRRPromotionCheckBoxButton)
                        if ("OPT_IN_GENERAL_MARKETING" == optInName) {
                            returnIntent.putExtra("SUBSCRIBE_ME", fragment.gdprPromotionCheckBox!!.isChecked)
                        } else if ("OPT_IN_PERSONAL_MARKETING" == optInName) {
                            returnIntent.putExtra("SUBSCRIBE_ME_OFFERS", fragment.gdprPromotionCheckBox!!.isChecked)
                        }
                    }
                } catch (e: JSONException) {
                    PerfAnalyticsInteractor.getInstance().recordError(e, null)
                }
            }
        }

        fun aspectCheckTermsAndRequiredBoxes(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                             joinPoint: ProceedingJoinPoint): Any? {
            val result: Any? = Conversions.booleanObject(checkTermsAndRequiredBoxes(fragment, joinPoint))
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, result)
            return result
        }

        fun aspectLogUnusedMobileOrderTerms(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                            joinPoint: ProceedingJoinPoint): Any? {
            logUnusedMobileOrderTerms(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectPutPromotionExtras(fragment: SocialRegDetailsNewFragment, returnIntent: Intent, point: JoinPoint,
                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            putPromotionExtras(fragment, returnIntent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun focusRegisterButton(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Focus moves to the register button only when accessibility settings are on.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(fragment.mRegister, null)
        }

        fun setTermsCheckedTnc(fragment: SocialRegDetailsNewFragment, state: Boolean, point: JoinPoint) {
            // Restores the state captured by handleTncOrPrivacyClick when the terms label was
            // clicked.
            fragment.termsCheckBox.isChecked = state
        }

        fun aspectFocusRegisterButton(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            focusRegisterButton(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun revealMissingFields(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Without arguments, all three values are null, and AppCoreUtils.isEmpty decides which
            // fields to show.
            val arguments = fragment.arguments
            var firstName: String? = null
            val lastName: String?
            val email: String?
            if (arguments != null) {
                firstName = arguments.getString("FIRST_NAME")
                lastName = arguments.getString("LAST_NAME")
                email = arguments.getString("email")
            } else {
                email = null
                lastName = null
            }
            // Only the details the social provider did not supply are asked for
            if (AppCoreUtils.isEmpty(firstName)) {
                // Each missing value reveals both the field and its input layout. The field joins
                // requiredFields and gets the shared text listener.
                fragment.mFirstName.visibility = View.VISIBLE
                fragment.requiredFields.add(fragment.mFirstName)
                fragment.mFirstName.addTextChangedListener(fragment.textChangedListener)
                fragment.firstNameLayout.visibility = View.VISIBLE
            }
            if (AppCoreUtils.isEmpty(lastName)) {
                fragment.mLastName.visibility = View.VISIBLE
                fragment.requiredFields.add(fragment.mLastName)
                fragment.mLastName.addTextChangedListener(fragment.textChangedListener)
                fragment.lastNameLayout.visibility = View.VISIBLE
            }
            if (AppCoreUtils.isEmpty(email)) {
                fragment.mEmail.visibility = View.VISIBLE
                fragment.requiredFields.add(fragment.mEmail)
                fragment.mEmail.addTextChangedListener(fragment.textChangedListener)
                fragment.emailLayout.visibility = View.VISIBLE
            }
        }

        fun aspectSetTermsCheckedTnc(fragment: SocialRegDetailsNewFragment, state: Boolean, point: JoinPoint,
                                     logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            setTermsCheckedTnc(fragment, state, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun resumeAccessibility(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // super.onResume runs first. The close button is then hidden from the screen reader
            // with a blank label until the header focus loop ends and schedules its restore.
            fragment.callSuperOnResume()
            fragment.loginRegistrationListener!!.setCloseButtonAccessibilityNo()
            fragment.loginRegistrationListener!!.setCloseButtonContentDescription("\u00a0")
            // Three header attempts are allowed on each resume.
            fragment.headerFocusRetryCount = 3
            fragment.setFocusToHeader()
            // Re-evaluating the button covers changes made while another screen was open, such as
            // the posted terms box resets.
            fragment.doEnablingCheck()
        }

        fun aspectUpdateViews(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                              joinPoint: ProceedingJoinPoint): Any? {
            revealMissingFields(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun recheckEnablingAfterAgree(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Clicks on the terms box and the drive box land here; only the button state is
            // recomputed.
            fragment.doEnablingCheck()
        }

        fun aspectResumeAccessibility(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                      joinPoint: ProceedingJoinPoint): Any? {
            resumeAccessibility(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectRecheckEnablingAfterAgree(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                            joinPoint: ProceedingJoinPoint): Any? {
            recheckEnablingAfterAgree(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun requestAccessibilityFocus(view: View, point: JoinPoint) {
            // Focus is requested only when accessibility settings are on.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(view, null)
        }

        fun handleSecondSpanClick(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Same posted reset as the first span, but it opens the privacy statement and sends no
            // beacon.
            fragment.isTermsLinkClicked = true
            val checked = fragment.termsCheckBox.isChecked
            fragment.termsCheckBox.post { fragment.postSetTermsCheckedSecond(checked) }
            fragment.loginRegistrationListener!!.openPrivacyStatement()
        }

        fun aspectFocusViewForAccessibility(view: View, point: JoinPoint, logging: AspectLogging,
                                            joinPoint: ProceedingJoinPoint): Any? {
            requestAccessibilityFocus(view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackInteraction(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectHandleSecondSpanClick(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                        joinPoint: ProceedingJoinPoint): Any? {
            handleSecondSpanClick(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun trackCheckBoxClick(fragment: SocialRegDetailsNewFragment, eventName: String, beaconId: String, point: JoinPoint) {
            // Context data, page name, page type and page context are set before the beacon. The
            // beacon type is Sign Up and the category is Accounts > Registration.
            AnalyticsHelper.getInstance().setContentData("Social Registration", null, null, null)
            AnalyticsHelper.getInstance()
                .setDataValue("page.pageName", "Register > Log In or Sign Up > Start With Your Email > Social Registration Form")
            AnalyticsHelper.getInstance().setDataValue("page.pageType", "Register > Form")
            AnalyticsHelper.getInstance().setPageContext("Register > Log In or Sign Up > Start With Your Email > Social Registration Form", null)
            AnalyticsHelper.getInstance().trackBeacon(eventName, "Sign Up", "Accounts > Registration", beaconId)
        }

        fun keepNotificationOnStop(fragment: SocialRegDetailsNewFragment, point: JoinPoint) {
            // Before super.onStop, the listener is told to keep a warning bottom sheet that is
            // still showing.
            if (fragment.registrationActivity.isBottomSheetNotificationAlive()) {
                fragment.loginRegistrationListener!!.setBottomSheetNotificationAlive(true)
            }
            fragment.callSuperOnStop()
        }

        fun aspectTrackCheckBoxClick(fragment: SocialRegDetailsNewFragment, eventName: String, beaconId: String,
                                     point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            trackCheckBoxClick(fragment, eventName, beaconId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }

        fun aspectKeepNotificationOnStop(fragment: SocialRegDetailsNewFragment, point: JoinPoint, logging: AspectLogging,
                                         joinPoint: ProceedingJoinPoint): Any? {
            keepNotificationOnStop(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            manager?.trackExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}

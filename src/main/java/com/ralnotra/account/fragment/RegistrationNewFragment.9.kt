package com.ralnotra.account.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.listener.LoginRegistrationListener
import com.ralnotra.account.subscriptions.GDPRView
import com.ralnotra.account.util.TermsAndConditionsHelper
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.newrelic.agent.android.instrumentation.Instrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import org.json.JSONException

@Instrumented
open class RegistrationNewFragment : AccountBaseFragment(), View.OnClickListener, GDPRView,
    CompoundButton.OnCheckedChangeListener, IBottomSheetNotificationDismiss,
    TermsAndConditionsHelper.OnSpanClickListener {
    @JvmField
    var registrationListener: LoginRegistrationListener? = null

    private var mFirstName: McDEditText? = null
    private var mLastName: McDEditText? = null
    private var mZipCode: McDEditText? = null

    @JvmField
    var zipCodeInputLayout: McDTextInputLayout? = null

    @JvmField
    var firstNameLayout: LinearLayout? = null

    @JvmField
    var lastNameLayout: LinearLayout? = null

    @JvmField
    var agreeInitialState: Boolean = true

    // Each method below builds its join point and hands its work to the logging advice.
    @Throws(JSONException::class)
    open fun applyEnableNextId(id: Int) {
        val point = Factory.makeJP(applyEnableNextIdPart, this, this, Conversions.intObject(id))
        trackApplyEnableNextId(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateSubscriptions(info: RegistrationInfo?) {
        val point = Factory.makeJP(updateSubscriptionsPart, this, this, info)
        trackUpdateSubscriptions(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendRegistrationAnalytics(info: RegistrationInfo?) {
        val point = Factory.makeJP(sendRegistrationAnalyticsPart, this, this, info)
        trackRegistrationAnalytics(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun setChildViewState(first: Int, second: Int, enabled: Boolean, weight: Float) {
        val point = Factory.makeJP(setChildViewStatePart, this, this,
            arrayOf<Any?>(Conversions.intObject(first), Conversions.intObject(second), Conversions.booleanObject(enabled), Conversions.floatObject(weight)))
        trackSetChildViewState(this, first, second, enabled, weight, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleRegistrationError(e: McDException) {
        val point = Factory.makeJP(handleRegistrationErrorPart, this, this, e)
        trackHandleRegistrationError(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun routeRegistration(info: RegistrationInfo?) {
        val point = Factory.makeJP(routeRegistrationPart, this, this, info)
        trackRouteRegistration(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logRegistrationPageView() {
        val point = Factory.makeJP(logRegistrationPageViewPart, this, this)
        trackRegistrationPageView(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun validateForm() {
        val point = Factory.makeJP(validateFormPart, this, this)
        validateFormTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleView(view: View?) {
        val point = Factory.makeJP(handleViewPart, this, this, view)
        handleViewTraced(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun applyOptIns(info: RegistrationInfo?) {
        val point = Factory.makeJP(applyOptInsPart, this, this, info)
        applyOptInsTraced(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun clearListeners() {
        val point = Factory.makeJP(clearListenersPart, this, this)
        clearListenersTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun focusNextIfNotAccessible(text: McDEditText?, nextText: McDEditText?) {
        val point = Factory.makeJP(focusNextIfNotAccessiblePart, this, this, text, nextText)
        focusNextIfNotAccessibleTraced(this, text, nextText, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateTermsClickCount() {
        val point = Factory.makeJP(updateTermsClickCountPart, this, this)
        updateTermsClickCountTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun areRequiredFieldsValid(): Boolean {
        val point = Factory.makeJP(areRequiredFieldsValidPart, this, this)
        return Conversions.booleanValue(areRequiredFieldsValidTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun releaseViews() {
        val point = Factory.makeJP(releaseViewsPart, this, this)
        releaseViewsTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun addZipCodeWatcher() {
        val point = Factory.makeJP(addZipCodeWatcherPart, this, this)
        addZipCodeWatcherTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showOptInSection() {
        val point = Factory.makeJP(showOptInSectionPart, this, this)
        showOptInSectionTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideRegisterButton() {
        val point = Factory.makeJP(hideRegisterButtonPart, this, this)
        hideRegisterButtonTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setupFieldLayout(text: McDEditText?, layout: LinearLayout?, textInputLayout: McDTextInputLayout?) {
        val point = Factory.makeJP(setupFieldLayoutPart, this, this, arrayOf<Any?>(text, layout, textInputLayout))
        trackFieldLayout(this, text, layout, textInputLayout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun updateRegisterView() {
        val point = Factory.makeJP(updateRegisterViewPart, this, this)
        updateRegisterViewTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun toggleAgreement(checked: Boolean): Boolean {
        val point = Factory.makeJP(toggleAgreementPart, this, this, Conversions.booleanObject(checked))
        return Conversions.booleanValue(trackAgreementToggle(this, checked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun bindViews(view: View?) {
        val point = Factory.makeJP(bindViewsPart, this, this, view)
        trackBindViews(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setUnderlinedLink(view: McDTextView?, link: String?) {
        val point = Factory.makeJP(setUnderlinedLinkPart, this, this, view, link)
        trackUnderlinedLink(this, view, link, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPreferencesReceived(array: JSONArray?) {
        val point = Factory.makeJP(onPreferencesReceivedPart, this, this, array)
        bindCommunicationPreferencesLogged(this, array, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun validateZipCode(text: McDEditText?) {
        val point = Factory.makeJP(validateZipCodePart, this, this, text)
        trackValidateZipCode(this, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reportTelemetry() {
        val point = Factory.makeJP(reportTelemetryPart, this, this)
        reportTelemetryTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @SuppressLint("StringFormatInvalid")
    fun validateFields(text: McDEditText?) {
        val point = Factory.makeJP(validateFieldsPart, this, this, text)
        trackValidateFields(this, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun bindGdprCheckBox(first: Int, second: Int) {
        val point = Factory.makeJP(bindGdprCheckBoxPart, this, this, Conversions.intObject(first), Conversions.intObject(second))
        trackBindGdprCheckBox(this, first, second, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun updateRegisterButton() {
        val point = Factory.makeJP(updateRegisterButtonPart, this, this)
        trackUpdateRegisterButton(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAttach(context: Context) {
        val point = Factory.makeJP(onAttachPart, this, this, context)
        wrapAttachListener(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        val point = Factory.makeJP(onCheckedChangedPart, this, this, button, Conversions.booleanObject(checked))
        wrapCheckedChanged(this, button, checked, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View?) {
        val point = Factory.makeJP(onClickPart, this, this, view)
        wrapClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreate(bundle: Bundle?) {
        val point = Factory.makeJP(onCreatePart, this, this, bundle)
        trackInitAuthenticator(this, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewPart, this, this, arrayOf<Any?>(inflater, group, bundle))
        return trackOnCreateView(this, inflater, group, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDeliveryProgramTermsSpanClicked() {
        val point = Factory.makeJP(onDeliveryProgramTermsSpanClickedPart, this, this)
        trackLogUnusedMethod(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewPart, this, this)
        destroyViewTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFirstSpanClicked() {
        val point = Factory.makeJP(onFirstSpanClickedPart, this, this)
        onTermsClickedTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFourthSpanClicked(s: String?) {
        val point = Factory.makeJP(onFourthSpanClickedPart, this, this, s)
        logScreenViewTraced(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onMobileOrderAndPayTermsSpanClicked() {
        val point = Factory.makeJP(onMobileOrderAndPayTermsSpanClickedPart, this, this)
        logUnusedMethodTraced(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResume() {
        val point = Factory.makeJP(onResumePart, this, this)
        trackResume(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onSecondSpanClicked() {
        val point = Factory.makeJP(onSecondSpanClickedPart, this, this)
        trackContinueClick(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStart() {
        val point = Factory.makeJP(onStartPart, this, this)
        trackAction(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onStop() {
        val point = Factory.makeJP(onStopPart, this, this)
        trackHandleStop(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onThirdSpanClicked(s: String?) {
        val point = Factory.makeJP(onThirdSpanClickedPart, this, this, s)
        trackLogEvent(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val point = Factory.makeJP(onViewCreatedPart, this, this, view, bundle)
        trackViewCreated(this, view, bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @Throws(JSONException::class)
    fun bindGdprOption(position: Int, view: View?, index: Int) {
        val point = Factory.makeJP(bindGdprOptionPart, this, this, arrayOf<Any?>(Conversions.intObject(position), view, Conversions.intObject(index)))
        trackBindGdprOption(this, position, view, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun buildRegistrationInfo() {
        val point = Factory.makeJP(buildRegistrationInfoPart, this, this)
        trackBuildRegistrationInfo(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun handleAction() {
        val point = Factory.makeJP(handleActionPart, this, this)
        trackHandleAction(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun performAccessibilityClick(id: Int) {
        val point = Factory.makeJP(performAccessibilityClickPart, this, this, Conversions.intObject(id))
        traceAccessibilityClick(this, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLinkText(view: McDTextView?, text: String?) {
        val point = Factory.makeJP(setLinkTextPart, this, this, view, text)
        traceSetLinkText(this, view, text, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onFieldEvent(text: McDEditText?, layout: LinearLayout?) {
        val point = Factory.makeJP(onFieldEventPart, this, this, text, layout)
        wrapFieldEvent(this, text, layout, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showRegisterButton(show: Boolean) {
        val point = Factory.makeJP(showRegisterButtonPart, this, this, Conversions.booleanObject(show))
        traceShowRegisterButton(this, show, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    open fun removeTextWatcher() {
        val point = Factory.makeJP(removeTextWatcherPart, this, this)
        removeTextWatcherLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun areRequiredCheckboxesChecked(): Boolean {
        val point = Factory.makeJP(areRequiredCheckboxesCheckedPart, this, this)
        return Conversions.booleanValue(traceAreRequiredCheckboxesChecked(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun submitRegistration(info: RegistrationInfo?) {
        val point = Factory.makeJP(submitRegistrationPart, this, this, info)
        traceSubmitRegistration(this, info, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showCommunicationPreferences() {
        val point = Factory.makeJP(showCommunicationPreferencesPart, this, this)
        traceShowCommunicationPreferences(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getPhoneLength(): Int {
        val point = Factory.makeJP(getPhoneLengthPart, this, this)
        return Conversions.intValue(getPhoneLengthLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun isPhoneValid(): Boolean {
        val point = Factory.makeJP(isPhoneValidPart, this, this)
        return Conversions.booleanValue(isPhoneValidLogged(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    fun showAlert(@StringRes messageId: Int, type: AlertType?) {
        val point = Factory.makeJP(showAlertPart, this, this, Conversions.intObject(messageId), type)
        showAlertLogged(this, messageId, type, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Direct calls to the parent lifecycle methods, used from the advised bodies.
    private fun `super$onAttach`(context: Context) {
        super.onAttach(context)
    }

    private fun `super$onCreate`(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun `super$onDestroyView`() {
        super.onDestroyView()
    }

    private fun `super$onResume`() {
        super.onResume()
    }

    private fun `super$onStart`() {
        super.onStart()
    }

    private fun `super$onStop`() {
        super.onStop()
    }

    private fun `super$onViewCreated`(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    companion object {
        @JvmField
        var onFirstSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var sendRegistrationAnalyticsPart: JoinPoint.StaticPart? = null
        @JvmField
        var onSecondSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindGdprCheckBoxPart: JoinPoint.StaticPart? = null
        @JvmField
        var onThirdSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var setChildViewStatePart: JoinPoint.StaticPart? = null
        @JvmField
        var onFourthSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDeliveryProgramTermsSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var reportTelemetryPart: JoinPoint.StaticPart? = null
        @JvmField
        var onMobileOrderAndPayTermsSpanClickedPart: JoinPoint.StaticPart? = null
        @JvmField
        var getPhoneLengthPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateRegisterViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var buildRegistrationInfoPart: JoinPoint.StaticPart? = null
        @JvmField
        var addZipCodeWatcherPart: JoinPoint.StaticPart? = null
        @JvmField
        var removeTextWatcherPart: JoinPoint.StaticPart? = null
        @JvmField
        var areRequiredCheckboxesCheckedPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleActionPart: JoinPoint.StaticPart? = null
        @JvmField
        var routeRegistrationPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateSubscriptionsPart: JoinPoint.StaticPart? = null
        @JvmField
        var submitRegistrationPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleRegistrationErrorPart: JoinPoint.StaticPart? = null
        @JvmField
        var showAlertPart: JoinPoint.StaticPart? = null
        @JvmField
        var validateZipCodePart: JoinPoint.StaticPart? = null
        @JvmField
        var validateFieldsPart: JoinPoint.StaticPart? = null
        @JvmField
        var onClickPart: JoinPoint.StaticPart? = null
        @JvmField
        var performAccessibilityClickPart: JoinPoint.StaticPart? = null
        @JvmField
        var onAttachPart: JoinPoint.StaticPart? = null
        @JvmField
        var setupFieldLayoutPart: JoinPoint.StaticPart? = null
        @JvmField
        var onStopPart: JoinPoint.StaticPart? = null
        @JvmField
        var onDestroyViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var onFieldEventPart: JoinPoint.StaticPart? = null
        @JvmField
        var toggleAgreementPart: JoinPoint.StaticPart? = null
        @JvmField
        var releaseViewsPart: JoinPoint.StaticPart? = null
        @JvmField
        var showRegisterButtonPart: JoinPoint.StaticPart? = null
        @JvmField
        var clearListenersPart: JoinPoint.StaticPart? = null
        @JvmField
        var hideRegisterButtonPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCreatePart: JoinPoint.StaticPart? = null
        @JvmField
        var areRequiredFieldsValidPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCreateViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var additionalJoinPointPart: JoinPoint.StaticPart? = null
        @JvmField
        var onViewCreatedPart: JoinPoint.StaticPart? = null
        @JvmField
        var isPhoneValidPart: JoinPoint.StaticPart? = null
        @JvmField
        var onResumePart: JoinPoint.StaticPart? = null
        @JvmField
        var focusNextIfNotAccessiblePart: JoinPoint.StaticPart? = null
        @JvmField
        var logRegistrationPageViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var onStartPart: JoinPoint.StaticPart? = null
        @JvmField
        var validateFormPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindViewsPart: JoinPoint.StaticPart? = null
        @JvmField
        var setUnderlinedLinkPart: JoinPoint.StaticPart? = null
        @JvmField
        var onPreferencesReceivedPart: JoinPoint.StaticPart? = null
        @JvmField
        var setLinkTextPart: JoinPoint.StaticPart? = null
        @JvmField
        var handleViewPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateRegisterButtonPart: JoinPoint.StaticPart? = null
        @JvmField
        var applyEnableNextIdPart: JoinPoint.StaticPart? = null
        @JvmField
        var applyOptInsPart: JoinPoint.StaticPart? = null
        @JvmField
        var showOptInSectionPart: JoinPoint.StaticPart? = null
        @JvmField
        var showCommunicationPreferencesPart: JoinPoint.StaticPart? = null
        @JvmField
        var onCheckedChangedPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindGdprOptionPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateTermsClickCountPart: JoinPoint.StaticPart? = null

        @JvmStatic
        fun getLastLayout(fragment: RegistrationNewFragment): LinearLayout? {
            return fragment.lastNameLayout
        }

        @JvmStatic
        fun getListener(fragment: RegistrationNewFragment): LoginRegistrationListener? {
            return fragment.registrationListener
        }

        @JvmStatic
        fun getAgreeInitialState(fragment: RegistrationNewFragment): Boolean {
            return fragment.agreeInitialState
        }

        @JvmStatic
        fun getZipCodeEdit(fragment: RegistrationNewFragment): McDEditText? {
            return fragment.mZipCode
        }

        @JvmStatic
        fun getZipCodeInputLayout(fragment: RegistrationNewFragment): McDTextInputLayout? {
            return fragment.zipCodeInputLayout
        }

        @JvmStatic
        fun callToggleAgreement(fragment: RegistrationNewFragment, checked: Boolean): Boolean {
            return fragment.toggleAgreement(checked)
        }

        @JvmStatic
        fun callHandleRegistrationError(fragment: RegistrationNewFragment, e: McDException) {
            fragment.handleRegistrationError(e)
        }

        @JvmStatic
        fun callHandleView(fragment: RegistrationNewFragment, view: View?) {
            fragment.handleView(view)
        }

        @JvmStatic
        fun getFirstNameEdit(fragment: RegistrationNewFragment): McDEditText? {
            return fragment.mFirstName
        }

        @JvmStatic
        fun getFirstLayout(fragment: RegistrationNewFragment): LinearLayout? {
            return fragment.firstNameLayout
        }

        @JvmStatic
        fun getLastNameEdit(fragment: RegistrationNewFragment): McDEditText? {
            return fragment.mLastName
        }

        // Rethrows any throwable without declaring it.
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> `rethrow$`(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }
}

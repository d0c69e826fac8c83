/*
 * Shows a receipt form (restaurant number, order number, order total, visit date and visit time)
 * and submits it as a missed-visit request through ReceiptDetailsEntryViewModel. Each field is
 * checked by an isValid method that returns an error string or null. The setIf…Error methods feed
 * those results into setError, which shows or hides the field's error row and updates its
 * accessibility text. They run when a field loses focus, on the keyboard's done action, after a
 * picker dialog sets a value, and all together in validateForm on submit. The view model's
 * LiveData then drive the loader, the success screen, error alerts and the web pages opened for
 * the policy links.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.LogMissedVisitActivity
import com.ralnotra.loyalty.dashboard.databinding.FragmentReceiptDetailsEntryBinding
import com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBinding
import com.ralnotra.loyalty.dashboard.viewmodel.ReceiptDetailsEntryViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Implements both picker listener interfaces so the date and time dialogs opened by
 * visitDatePicker and visitTimePicker report the picked values back to onDateSet and onTimeSet on
 * this fragment.
 */
@InternalCoroutinesApi
class ReceiptDetailsEntryFragment : McDBaseFragment(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned in onCreateView, so every method that reads it must run after that call.
     */
    internal lateinit var mFragmentReceiptDetailsEntryFragment: FragmentReceiptDetailsEntryBinding
    /**
     * Filled by getDateTimeCalendar with the current date and time, only to seed the picker
     * dialogs. onDateSet and onTimeSet take their own parameters of the same names, which shadow
     * these fields.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var dayOfMonth: Int = 0
    private var minute: Int = 0
    private var hourOfDay: Int = 0

    private val mReceiptDetailsEntryViewModel: ReceiptDetailsEntryViewModel by viewModels()

    private val mPrivacyClickableSpan: ClickableSpan = PrivacyClickableSpan(this)

    /**
     * Builds "<statement> <link text>" and places the click, colour and underline spans only on
     * the trailing link text. For a statement of length S and link text of length L, the spans
     * cover [S + 1, S + 1 + L), because the builder's length is S + 1 + L once both parts are
     * appended.
     */
    private fun setPrivacyPolicyLink() {
        val textToLinkify = getString(R.string.receipt_form_text_privacy_policy)
        val spanPolicyBuilder = SpannableStringBuilder(getString(R.string.receipt_form_privacy_statement))
        spanPolicyBuilder.append(" ")
        spanPolicyBuilder.append(textToLinkify)
        spanPolicyBuilder.setSpan(mPrivacyClickableSpan, spanPolicyBuilder.length - textToLinkify.length, spanPolicyBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanPolicyBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.privacy_statement_text_link_color)), spanPolicyBuilder.length - textToLinkify.length, spanPolicyBuilder.length, 0)
        spanPolicyBuilder.setSpan(UnderlineSpan(), spanPolicyBuilder.length - textToLinkify.length, spanPolicyBuilder.length, 0)
        mFragmentReceiptDetailsEntryFragment.let {
            // LinkMovementMethod is what lets a tap on the ClickableSpan reach its onClick;
            // without it the span would only look like a link.
            it.terms.movementMethod = LinkMovementMethod.getInstance()
            it.terms.setText(spanPolicyBuilder, TextView.BufferType.SPANNABLE)
            it.terms.contentDescription = AccessibilityUtil.getMyMcdAccessibilityString(it.terms.text) + " " + getString(R.string.accessibility_link_text)
            // Screen readers do not step into spans, so with accessibility on the whole TextView
            // is made clickable and forwards to the same span.
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                it.terms.isClickable = true
                it.terms.setOnClickListener { v -> mPrivacyClickableSpan.onClick(v) }
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and re-added by onViewCreated. Each link event reads its URL from AppConfigurationManager by
     * key, except the California notice, which comes from a string resource.
     */
    private fun initObserver() {
        mReceiptDetailsEntryViewModel.getLaunchHelpLink().observe(viewLifecycleOwner, {
            val helpUrl = AppConfigurationManager.getInstance().getStringForKey("urls.log_missed_visit_help_url")
            openLinksInWebViewOnLinkClick(helpUrl)
            trackHelpLinkCTAClick()
        })

        mReceiptDetailsEntryViewModel.getNoticeOfFinancialIncentivesLink().observe(viewLifecycleOwner, {
            val noticeOfFinancialIncentivesUrl = AppConfigurationManager.getInstance().getStringForKey("urls.notice_of_financial_incentive")
            openLinksInWebViewOnLinkClick(noticeOfFinancialIncentivesUrl)
        })

        mReceiptDetailsEntryViewModel.getPrivacyStatementLink().observe(viewLifecycleOwner, {
            val privacyUrl = AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy")
            openLinksInWebViewOnLinkClick(privacyUrl)
        })

        mReceiptDetailsEntryViewModel.getCaliforniaPrivacyLink().observe(viewLifecycleOwner, {
            openLinksInWebViewOnLinkClick(getString(R.string.california_notice_loyalty_url))
        })

        mReceiptDetailsEntryViewModel.getShowLoader().observe(viewLifecycleOwner, {
            onLoaderVisibilityChange(it)
        })

        mReceiptDetailsEntryViewModel.getApiSuccess().observe(viewLifecycleOwner, {
            onApiStatus(it)
        })

        mReceiptDetailsEntryViewModel.getApiErrorMessage().observe(viewLifecycleOwner, {
            showAPIErrorAlert(it)
        })
    }

    /**
     * The unchecked cast means the host activity must be a LogMissedVisitActivity, or a
     * ClassCastException is thrown.
     */
    private fun onLoaderVisibilityChange(showLoader: Boolean) {
        if (showLoader) {
            AppDialogUtilsExtended.startActivityIndicator(activity as LogMissedVisitActivity, "")
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }
    }

    /**
     * A false value does nothing. Failures reach the user only through getApiErrorMessage and
     * showAPIErrorAlert.
     */
    private fun onApiStatus(isApiSuccess: Boolean) {
        if (isApiSuccess) {
            launchMissedLogVisitSuccessFragment()
        }
    }

    private fun showAPIErrorAlert(errorMessage: String?) {
        // A null or empty message shows no alert.
        if (!TextUtils.isEmpty(errorMessage)) {
            (activity as LogMissedVisitActivity).showErrorNotification(errorMessage, false, true, AlertType.WARNING)
        }
    }

    internal fun openLinksInWebViewOnLinkClick(urlToOpenInWebView: String?) {
        // Skips navigation when the fragment is no longer attached, because the navigation call
        // needs the host activity.
        if (isAdded) {
            val webFragment = McDWebFragment.newInstance(urlToOpenInWebView, false, false, false, true, false)
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, webFragment, "TERMS_FRAGMENT")
        }
    }

    private fun trackReceiptDetailsEntryScreenView() {
        AnalyticsHelper.getInstance().apply {
            setTrackingValue("beacon.id", "1456")
            setTrackingValue("event.label", "Loyalty > Loyalty Interaction")
            setTrackingValue("content.formName", "Receipt Entry")
            trackView("Add Points from Receipt > Receipt Details Entry", null)
            setPageInfo("Add Points from Receipt > Receipt Details Entry", "Add Points from Receipt")
        }
    }

    private fun trackHelpLinkCTAClick() {
        AnalyticsHelper.getInstance().trackCtaClick("Add Points from Receipt > Receipt Details Entry", "Add Points from Receipt", "Help",
            "Receipt Entry",
            "Loyalty > Loyalty Interaction",
            "Receipt Entry",
            "1461")
    }

    internal fun trackPrivacyPolicyLinkCTAClick() {
        AnalyticsHelper.getInstance().trackLinkClick("Add Points from Receipt > Receipt Details Entry",
            "Add Points from Receipt",
            "Privacy Policy",
            "Receipt Entry",
            "Loyalty > Loyalty Interaction",
            "1462")
    }

    private fun trackReceiptDetailsEntrySubmitCTAClickBeacon() {
        AnalyticsHelper.getInstance().trackCtaClick("Add Points from Receipt > Receipt Details Entry", "Add Points from Receipt", "Submit",
            "Receipt Entry",
            "Loyalty > Loyalty Interaction",
            "Receipt Entry",
            "1457")
    }

    /**
     * Every validator runs even after an earlier one fails, so all invalid fields show their
     * errors in one pass. Only the restaurant number check is told to announce through
     * setIfRestaurantNumberError(true); the others always announce through setError.
     */
    private fun validateForm() {
        trackReceiptDetailsEntrySubmitCTAClickBeacon()
        var isError = false
        if (isValidRestaurantNumber() != null) {
            setIfRestaurantNumberError(true)
            isError = true
        }

        if (isValidOrderNumber() != null) {
            setIfOrderNumberError()
            isError = true
        }

        if (isValidOrderTotal() != null) {
            setIfOrderTotalError()
            isError = true
        }

        if (isValidVisitDate() != null) {
            setIfVisitDateError()
            isError = true
        }

        if (isValidVisitTime() != null) {
            setIfVisitTimeError()
            isError = true
        }

        // The keyboard is hidden on both the success and the error path.
        AppCoreUtilsExtended.hideKeyboard(activity as LogMissedVisitActivity)

        if (!isError) {
            mFragmentReceiptDetailsEntryFragment.let {
                val logMissedVisitInfo = LogMissedVisitInfo()

                val striptTotal = it.logAMissedVisitReceiptEntryOrderTotalEditText.text.toString()
                // By this point isValidOrderTotal has passed. A comma is turned into a dot before
                // parsing, and the Double is sent back as a string. For example "12,5" becomes
                // 12.5 and then "12.5", and "7" becomes "7.0".
                val strorderTotal = if (striptTotal.contains(',')) striptTotal.replace(',', '.').toDouble() else striptTotal.toDouble()
                logMissedVisitInfo.storeId = it.logAMissedVisitReceiptEntryRestaurantNumberEditText.text.toString()
                logMissedVisitInfo.orderNumber = it.logAMissedVisitReceiptEntryOrderNumberEditText.text.toString()
                logMissedVisitInfo.totalOrderAmount = strorderTotal.toString()
                // getVisitDateTime returns null if either text fails to parse, and orderTime is
                // then sent as null.
                logMissedVisitInfo.orderTime = getVisitDateTime(it.logAMissedVisitReceiptEntryVisitDateEditText.text.toString(), it.logAMissedVisitReceiptEntryVisitTimeEditText.text.toString())
                logMissedVisitInfo.deviceId = AppCoreUtils.getDeviceId()

                mReceiptDetailsEntryViewModel.submitLogMissedRequest(logMissedVisitInfo)

                it.logAMissedVisitReceiptEntryOrderTotalEditText.clearFocus()
            }
        }
        else if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            // On failure with accessibility settings on, the form jumps to the top and focus goes
            // to the header instead of staying on a field.
            mFragmentReceiptDetailsEntryFragment.scrollView.scrollTo(0, 0)
            setAccessibilityToHeaderByScrollingToTop()
        }
    }

    /**
     * Overwrites the five date and time fields with the current moment on each picker open, so the
     * dialogs start at "now" rather than at a previously picked value.
     */
    private fun getDateTimeCalendar() {
        val cal = Calendar.getInstance()
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
        month = cal.get(Calendar.MONTH)
        year = cal.get(Calendar.YEAR)
        hourOfDay = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
    }

    private fun visitDatePicker() {
        // Re-checks the restaurant number silently (no announcement) before the dialog covers the
        // form.
        setIfRestaurantNumberError(false)
        getDateTimeCalendar()
        val datePickerDialog = DatePickerDialog(mContext, this, year, month, dayOfMonth)
        // Caps the picker at the current moment, so a future visit date cannot be chosen.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    private fun visitTimePicker() {
        setIfRestaurantNumberError(false)
        getDateTimeCalendar()
        // The last argument false opens the dialog in 12-hour mode, which matches the "h:mm am/pm"
        // text onTimeSet writes.
        TimePickerDialog(mContext, this, hourOfDay, minute, false).show()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar.getInstance() starts at the current time, and set(year, month, day) changes
        // only the date, so only the MM/dd/yyyy output of the default-locale formatter is used.
        val c: Calendar = Calendar.getInstance()
        c.set(year, month, dayOfMonth)
        val dateFormat = SimpleDateFormat("MM/dd/yyyy")
        val strDate = dateFormat.format(c.time)
        mFragmentReceiptDetailsEntryFragment.let {
            it.logAMissedVisitReceiptEntryVisitDateEditText.setText(strDate)

            // When the restaurant number is still invalid, focus is taken off that field and the
            // date input layout is made focusable. The int-valued focusable property only exists
            // from API 26 (O), hence the boolean form below that level.
            if (isValidRestaurantNumber() != null) {
                it.logAMissedVisitReceiptEntryRestaurantNumberEditText.clearFocus()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    it.logAMissedVisitReceiptEntryVisitDateInputField.isFocusable = true
                }
                else {
                    it.logAMissedVisitReceiptEntryVisitDateInputField.focusable = View.FOCUSABLE
                }
                it.logAMissedVisitReceiptEntryVisitDateInputField.isFocusableInTouchMode = true
            }

            setIfVisitDateError()
            setAccessibilityDelegateForEditTextInputField(it.logAMissedVisitReceiptEntryVisitDateEditText, it.logAMissedVisitReceiptEntryVisitDateInputField)
            it.logAMissedVisitReceiptEntryRestaurantNumberEditText.clearFocus()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only the hour and minute are set on today's calendar, so AM_PM and the 12-hour HOUR
        // field can be derived from them.
        val myCal = Calendar.getInstance()
        myCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        myCal.set(Calendar.MINUTE, minute)

        val amPm = if (myCal.get(Calendar.AM_PM) == Calendar.AM) "am" else if (myCal.get(Calendar.AM_PM) == Calendar.PM) "pm" else ""
        // Calendar.HOUR is 0 for both midnight and noon, so 0 is shown as "12". For example 13:05
        // gives "1:05 pm", and 0:07 gives "12:07 am".
        val hrs = if (myCal.get(Calendar.HOUR) == 0) "12" else myCal[Calendar.HOUR].toString()

        mFragmentReceiptDetailsEntryFragment.let {
            it.logAMissedVisitReceiptEntryVisitTimeEditText.setText(hrs + ":" + formatDate(myCal[Calendar.MINUTE]) + " " + amPm)
            setIfVisitTimeError()
            setAccessibilityDelegateForEditTextInputField(it.logAMissedVisitReceiptEntryVisitTimeEditText, it.logAMissedVisitReceiptEntryVisitTimeInputField)
        }
    }

    /**
     * Swaps in the success screen, then empties every field so the form starts blank if it is
     * shown again.
     */
    private fun launchMissedLogVisitSuccessFragment() {
        (activity as BaseActivity).replaceFragmentWithoutAnimation(MissedLogVisitSuccessFragment(), MissedLogVisitSuccessFragment::class.simpleName)

        mFragmentReceiptDetailsEntryFragment.let {
            it.logAMissedVisitReceiptEntryRestaurantNumberEditText.text?.clear()
            it.logAMissedVisitReceiptEntryOrderNumberEditText.text?.clear()
            it.logAMissedVisitReceiptEntryOrderTotalEditText.text?.clear()
            it.logAMissedVisitReceiptEntryVisitDateEditText.text?.clear()
            it.logAMissedVisitReceiptEntryVisitTimeEditText.text?.clear()
        }
    }

    /**
     * Pads single-digit values to two digits and is used for the minute text. For example 5 gives
     * "05" and 42 gives "42".
     */
    fun formatDate(input: Int): String {
        return if (input < 10) {
            "0$input"
        } else {
            "$input"
        }
    }

    /**
     * Marks the title as a header for accessibility and removes its double-tap hints. The scroll
     * back to the top is then deferred by one second.
     */
    private fun setAccessibilityToHeaderByScrollingToTop() {
        val logMissedVisitActivity = activity as LogMissedVisitActivity
        mFragmentReceiptDetailsEntryFragment.let {
            AccessibilityUtil.setAccessibilityForHeader(logMissedVisitActivity, it.logAMissedVisitReceiptEntryTitle)
            AccessibilityUtil.removeDoubleTabToActivateSpeak(it.logAMissedVisitReceiptEntryTitle)
            AccessibilityUtil.removeDoubleTabToActivate(it.logAMissedVisitReceiptEntryTitle)
        }
        // Bring the form back to the top once the header has been set up
        val timer = Timer()
        // java.util.Timer runs the task on its own background thread. Cancelling the timer in
        // finally ends that thread after the single run, even if the task throws.
        timer.schedule(timerTask {
            try {
                ScrollToTopTimerTask(this@ReceiptDetailsEntryFragment).run()
            } finally {
                timer.cancel()
            }
        }, 1000L)
    }

    /**
     * Focus loss re-validates each text field. The restaurant number is validated without an
     * announcement on focus loss, but announced when the keyboard's enter or done action is used.
     */
    private fun initViewListeners() {
        mFragmentReceiptDetailsEntryFragment.let { it ->
            it.logAMissedVisitReceiptEntryRestaurantNumberEditText.setOnEditorActionListener { v, actionId, event -> onRestaurantNumberEditorAction(v, actionId, event) }
            it.logAMissedVisitReceiptEntryRestaurantNumberEditText.setOnFocusChangeListener { v, hasFocus -> onRestaurantNumberFocusChanged(v, hasFocus) }
            it.logAMissedVisitReceiptEntryOrderNumberEditText.setOnFocusChangeListener { v, hasFocus -> onOrderNumberFocusChanged(v, hasFocus) }
            it.logAMissedVisitReceiptEntryOrderTotalEditText.setOnFocusChangeListener { v, hasFocus -> onOrderTotalFocusChanged(v, hasFocus) }
            it.logAMissedVisitReceiptEntryVisitDateEditText.setOnFocusChangeListener { v, hasFocus -> onVisitDateFocusChanged(v, hasFocus) }
        }

        initViewListenersExtended()
    }

    private fun initViewListenersExtended() {
        mFragmentReceiptDetailsEntryFragment.let { it ->
            it.logAMissedVisitReceiptEntryVisitTimeEditText.setOnFocusChangeListener { v, hasFocus -> setIfVisitTimeErrorOnFocus(v, hasFocus) }

            it.logAMissedVisitReceiptEntryOrderNumberEditText.setOnEditorActionListener { v, actionId, event -> onOrderNumberEditorAction(v, actionId, event) }
            it.logAMissedVisitReceiptEntryOrderTotalEditText.setOnEditorActionListener { v, actionId, event -> onOrderTotalEditorAction(v, actionId, event) }
        }
    }

    /**
     * Re-validates the visit time when its field loses focus.
     */
    private fun setIfVisitTimeErrorOnFocus(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setIfVisitTimeError()
        }
    }

    private fun onRestaurantNumberEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Reacts to a hardware Enter key event as well as the IME done action. The other editor
        // handlers check only the done action.
        if (( event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ) || actionId == EditorInfo.IME_ACTION_DONE) {
            setIfRestaurantNumberError(true)
        }
        // Returning false leaves the action unconsumed, so the keyboard's default done or next
        // behaviour still happens after validation.
        return false
    }

    private fun onOrderNumberEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setIfOrderNumberError()
        }
        return false
    }

    private fun onOrderTotalEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setIfOrderTotalError()
        }
        return false
    }

    private fun onRestaurantNumberFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setIfRestaurantNumberError(false)
        }
    }

    private fun onOrderNumberFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setIfOrderNumberError()
        }
    }

    private fun onOrderTotalFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setIfOrderTotalError()
        }
    }

    private fun onVisitDateFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setIfVisitDateError()
        }
    }

    /**
     * The length filters match the validators: at most 5 characters for the restaurant number
     * (valid length 3 to 5) and at most 2 for the order number (valid length exactly 2). The
     * remaining lines add spoken "button" or "link" suffixes to the content descriptions.
     */
    private fun setupAccessibility() {
        mFragmentReceiptDetailsEntryFragment.let {
            it.logAMissedVisitReceiptEntryRestaurantNumberEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            it.logAMissedVisitReceiptEntryOrderNumberEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
            setAccessibilityDelegateForEditText(it.logAMissedVisitReceiptEntryRestaurantNumberEditText, it.logAMissedVisitReceiptEntryRestaurantNumberInputField)
            setAccessibilityDelegateForEditTextInputField(it.logAMissedVisitReceiptEntryVisitDateEditText, it.logAMissedVisitReceiptEntryVisitDateInputField)
            setAccessibilityDelegateForEditTextInputField(it.logAMissedVisitReceiptEntryVisitTimeEditText, it.logAMissedVisitReceiptEntryVisitTimeInputField)
            setAccessibilityDelegateForEditText(it.logAMissedVisitReceiptEntryOrderNumberEditText, it.logAMissedVisitReceiptEntryOrderNumberInputField)
            setAccessibilityDelegateForEditText(it.logAMissedVisitReceiptEntryOrderTotalEditText, it.logAMissedVisitReceiptEntryOrderTotalInputField)
            it.logAMissedVisitReceiptEntrySubmitButton.contentDescription = it.logAMissedVisitReceiptEntrySubmitButton.text.toString() + " " + getString(R.string.accessibility_button_text)
            it.logAMissedVisitReceiptEntryHelpLink.contentDescription = getString(R.string.help) + " " + getString(R.string.accessibility_link_text)
            it.logAMissedVisitReceiptEntryPrivacyStatementLink.contentDescription = getString(R.string.about_privacy) + " " + getString(R.string.accessibility_link_text)
            it.logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink.contentDescription = getString(R.string.loyalty_opt_in_notice) + " " + getString(R.string.accessibility_link_text)
            it.logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink.contentDescription = getString(R.string.notice_of_financial_incentive) + " " + getString(R.string.accessibility_link_text)
        }
    }

    /**
     * Builds the spoken label from the layout's hint and the edit-box and double-tap strings. Date
     * and time use the input-field variant below, which also takes the layout.
     */
    private fun setAccessibilityDelegateForEditText(view: View, inputField: McDTextInputLayoutExtended) {
        AccessibilityUtil.setAccessibilityDelegateForEditTextWithEventTypeViewSelected(context,
            view,
            "${inputField.hint} ${getString(R.string.edit_box_acs)} ${getString(R.string.double_tap_to_enter_text)}")
    }

    private fun setAccessibilityDelegateForEditTextInputField(view: View, inputField: McDTextInputLayoutExtended) {
        AccessibilityUtil.setAccessibilityDelegateForEditTextInputField(context,
            view,
            inputField,
            "${inputField.hint} ${getString(R.string.edit_box_acs)} ${getString(R.string.double_tap_to_enter_text)}")
    }

    /**
     * isValidMethodsToTest is invoked up to three times per call, once for the background, once
     * for the text and once for the branch. A valid field hides its error row and reads back
     * "<hint> <text>". An invalid one shows the row and sets a description of hint, invalid and
     * error strings followed by the message. It announces that description only when both
     * isAccessibilityAnnounce and accessibility are on.
     */
    private fun setError(inputLayoutView: McDTextInputLayoutExtended, isValidMethodsToTest: () -> String?, visibilityView: LmvValidationErrorBinding, view: McDEditText, isAccessibilityAnnounce: Boolean) {
        AppCoreUtilsExtended.setErrorBackgroundValidations(inputLayoutView, isValidMethodsToTest() != null)
        visibilityView.logAMissedVisitReceiptEntryValidationErrorText.text = isValidMethodsToTest()
        if (isValidMethodsToTest() == null) {
            visibilityView.validationErrorContainer.visibility = View.GONE
            view.contentDescription = "${inputLayoutView.hint} ${view.text}"
        }
        else {
            visibilityView.validationErrorContainer.visibility = View.VISIBLE
            val errorString = "${inputLayoutView.hint} ${getString(R.string.accessibility_invalid)} ${getString(R.string.accessibility_error)} ${visibilityView.logAMissedVisitReceiptEntryValidationErrorText.text}"
            view.contentDescription = errorString
            if (isAccessibilityAnnounce && AccessibilityUtil.isAccessibilityEnabled()) {
                AccessibilityUtil.announceErrorMsg(view, errorString)
            }
            visibilityView.validationErrorContainer.contentDescription = "${mContext.getString(R.string.acs_error_string)} ${visibilityView.logAMissedVisitReceiptEntryValidationErrorText.text}"
        }
    }

    private fun setIfVisitDateError() {
        mFragmentReceiptDetailsEntryFragment.let {
            setError(it.logAMissedVisitReceiptEntryVisitDateInputField, VisitDateErrorGetter(this), it.visitDateValidationError, it.logAMissedVisitReceiptEntryVisitDateEditText, true)
        }
    }

    private fun setIfVisitTimeError() {
        mFragmentReceiptDetailsEntryFragment.let {
            setError(it.logAMissedVisitReceiptEntryVisitTimeInputField, VisitTimeErrorGetter(this), it.visitTimeValidationError, it.logAMissedVisitReceiptEntryVisitTimeEditText, true)
        }
    }

    private fun setIfOrderNumberError() {
        mFragmentReceiptDetailsEntryFragment.let {
            setError(it.logAMissedVisitReceiptEntryOrderNumberInputField, OrderNumberErrorGetter(this), it.orderNumberValidationError, it.logAMissedVisitReceiptEntryOrderNumberEditText, true)
        }
    }

    private fun setIfOrderTotalError() {
        mFragmentReceiptDetailsEntryFragment.let {
            setError(it.logAMissedVisitReceiptEntryOrderTotalInputField, OrderTotalErrorGetter(this), it.orderTotalValidationError, it.logAMissedVisitReceiptEntryOrderTotalEditText, true)
        }
    }

    private fun setIfRestaurantNumberError(isAnnounce: Boolean) {
        mFragmentReceiptDetailsEntryFragment.let {
            setError(it.logAMissedVisitReceiptEntryRestaurantNumberInputField, RestaurantNumberErrorGetter(this), it.restaurantNumberValidationError, it.logAMissedVisitReceiptEntryRestaurantNumberEditText, isAnnounce)
        }
    }

    /**
     * Returns the empty-field message for blank input. Otherwise the value must be exactly two
     * digits: "07" passes, while "7" and "a1" get the incorrect-number message.
     */
    internal fun isValidOrderNumber(): String? {
        val orderNumber = mFragmentReceiptDetailsEntryFragment.logAMissedVisitReceiptEntryOrderNumberEditText.text.toString()
        if (orderNumber.isEmpty()) {
            return getString(R.string.empty_order_number)
        } else if (orderNumber.length != 2 || !TextUtils.isDigitsOnly(orderNumber)) {
            return getString(R.string.incorrect_order_number)
        }

        return null
    }

    internal fun isValidOrderTotal(): String? {
        val orderTotal = mFragmentReceiptDetailsEntryFragment.logAMissedVisitReceiptEntryOrderTotalEditText.text.toString()
        // cOrderTotal, with a comma replaced by a dot, is used only for the numeric limit check.
        // The regex is matched against the raw text.
        val cOrderTotal = if(orderTotal.contains(',')) orderTotal.replace(",", ".") else orderTotal

        // Requires at least one digit (the lookahead), with an optional separator followed by one
        // or two digits. ".5" and "12.50" match; "12.", "12.345" and "." do not. When the default
        // locale's decimal separator is a comma, the pattern expects a comma instead of a dot.
        var isValidTotal = Regex("^(?=.*\\d)\\d*(?:\\.\\d{1,2})?$");
        val formatSymbols = DecimalFormatSymbols.getInstance()
        if(formatSymbols.decimalSeparator == ',') {
            isValidTotal = Regex("^(?=.*\\d)\\d*(?:\\,\\d{1,2})?$");
        }

        // Checks are ordered: emptiness, then format, then the configured upper limit. A total
        // equal to the limit passes, because only limit < total fails.
        val oTotalMAxLimit = (AppConfigurationManager.getInstance().getDouble("loyalty.lamvOrderTotalLimit"))
        if (orderTotal.isEmpty()) {
            return getString(R.string.empty_order_total)
        }else if(!orderTotal.matches(isValidTotal))  {
            return getString(R.string.receipt_form_invalid_order_total_err_msg)
        }else if(oTotalMAxLimit < cOrderTotal.toDouble()) {
            return getString(R.string.lamv_order_total_limit_error)
        }

        return null
    }

    internal fun isValidRestaurantNumber(): String? {
        val restaurantNumber = mFragmentReceiptDetailsEntryFragment.logAMissedVisitReceiptEntryRestaurantNumberEditText.text.toString()
        if (restaurantNumber.isEmpty()) {
            return getString(R.string.empty_restaurant_number)
        } else if (restaurantNumber.length !in 3..5) {
            return getString(R.string.incorrect_restaurant_number)
        }

        return null
    }

    internal fun isValidVisitDate(): String? {
        val visitDate = mFragmentReceiptDetailsEntryFragment.logAMissedVisitReceiptEntryVisitDateEditText.text.toString()
        // The day count comes from the view model for the entered date text. It is computed before
        // the emptiness check, so it is also computed for an empty string.
        val daysCount = mReceiptDetailsEntryViewModel.getDaysCount(visitDate)
        val maxDays = AppConfigurationManager.getInstance().getIntForKey("loyalty.lamvVisitDateInDays")
        if (visitDate.isEmpty()) {
            return getString(R.string.empty_date)
        } else if (maxDays < daysCount - 1) {
            return getString(R.string.lamv_visit_date_limit_error, maxDays.toString())
        }

        return null
    }

    /**
     * Only emptiness is checked, since the field is filled by the time picker rather than typed.
     */
    internal fun isValidVisitTime(): String? {
        if (mFragmentReceiptDetailsEntryFragment.logAMissedVisitReceiptEntryVisitTimeEditText.text.toString().isEmpty()) {
            return getString(R.string.empty_time)
        }

        return null
    }

    /**
     * Parses the picker texts back and joins them as "yyyy-MM-dd'T'HH:mm:ss+00:00". The "+00:00"
     * suffix is appended as literal text, whatever the device time zone. A time text of "1:05 pm"
     * becomes "13:05:00".
     */
    private fun getVisitDateTime(visitDate: String, visitTime: String): String? {

        val sdfDate = SimpleDateFormat("MM/dd/yyyy")
        // Locale.US is set on the time parser so the am/pm marker is parsed with English symbols.
        // The date formats use the default locale.
        val sdfTime = SimpleDateFormat("hh:mm aa", Locale.US)

        val form = SimpleDateFormat("yyyy-MM-dd")
        val timeForm = SimpleDateFormat("HH:mm:ss")

        var dateofVisit: Date? = null
        var timeofVisit: Date? = null
        try {
            dateofVisit = sdfDate.parse(visitDate)
            timeofVisit = sdfTime.parse(visitTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // A ParseException leaves one of the dates null, and the method then returns null.
        if (dateofVisit != null && timeofVisit != null) {
            return "${form.format(dateofVisit)}T${timeForm.format(timeofVisit)}+00:00"
        }

        return null
    }

    /**
     * Public click dispatcher chosen by view id. Ids other than the date field, the time field and
     * the submit button are ignored.
     */
    fun onButtonClickHandlers(view: View) {
        when (view.id) {
            R.id.logAMissedVisitReceiptEntryVisitDateEditText -> visitDatePicker()
            R.id.logAMissedVisitReceiptEntryVisitTimeEditText -> visitTimePicker()
            R.id.logAMissedVisitReceiptEntrySubmitButton -> validateForm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mFragmentReceiptDetailsEntryFragment = FragmentReceiptDetailsEntryBinding.inflate(
            inflater,
            container,
            false
        )
        // The view model is initialised before it is handed to the binding, so bound expressions
        // see an initialised model from the first binding pass.
        mReceiptDetailsEntryViewModel.init()
        mFragmentReceiptDetailsEntryFragment.let {
            it.setViewModel(mReceiptDetailsEntryViewModel)
            it.lifecycleOwner = this
            it.setFragment(this)
        }
        return mFragmentReceiptDetailsEntryFragment.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the binding these setup calls use is already assigned.
        // Observers are registered here because viewLifecycleOwner exists only once the view is
        // created.
        super.onViewCreated(view, savedInstanceState)
        setPrivacyPolicyLink()
        trackReceiptDetailsEntryScreenView()
        initViewListeners()
        initObserver()

        setupAccessibility()
    }

    /**
     * Runs on every resume, so the header focus and the delayed scroll to the top repeat each time
     * the form comes back into view.
     */
    override fun onResume() {
        super.onResume()

        (activity as LogMissedVisitActivity).setFragmentVisible(true)

        setAccessibilityToHeaderByScrollingToTop()
    }
}

package com.ralnotra.account.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.fragment.ChangeDOBFragment
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerDemographic
import com.ralnotra.androidsdk.account.network.model.CustomerDobInfo
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

/**
 * View model of the birthday editing screen. Method executions are logged to telemetry by AspectLogging.
 */
class ChangeBirthdayViewModel : ViewModel() {
    /** VALUES COMPONENTS */
    private lateinit var previousDateSnapshot: String

    /**
     * Selections are zero-based picker indexes and -1 means nothing is selected. Day 5 is stored
     * as 4, and the month index matches Calendar.MONTH (January = 0).
     */
    private lateinit var selectedDay: ObservableInt
    private lateinit var selectedMonth: ObservableInt
    /**
     * This is an index into yearList, not a year. Index 0 is maxYear and the last index is 1900.
     */
    private lateinit var selectedYear: ObservableInt

    /** LIVEDATA  */
    private lateinit var customerProfileLiveData: MutableLiveData<CustomerProfile>
    private lateinit var mcDExceptionLiveData: MutableLiveData<McDException>
    private lateinit var disposables: CompositeDisposable
    private var updateDateUI: MutableLiveData<Boolean> = MutableLiveData()
    private var updateMonthUI: MutableLiveData<Boolean> = MutableLiveData()
    private var updateYearUI: MutableLiveData<Boolean> = MutableLiveData()

    /** OBSERVABLE ENTITIES  */
    private lateinit var isClickable: ObservableBoolean
    private lateinit var birthdayAlreadyEntered: ObservableBoolean
    private lateinit var birthdayEditable: ObservableBoolean
    private lateinit var fieldsTappable: ObservableBoolean
    private lateinit var showLoader: MutableLiveData<Boolean>

    /** Entities for controlled visibility **/
    private lateinit var showNumberPicker: ObservableBoolean
    private lateinit var showDay: ObservableBoolean
    private lateinit var showMonth: ObservableBoolean
    private lateinit var showYear: ObservableBoolean
    private lateinit var showDayError: ObservableBoolean
    private lateinit var showYearError: ObservableBoolean
    private lateinit var birthdayEditableConfig: ObservableBoolean
    private lateinit var showDisclaimer: ObservableBoolean
    private lateinit var eligibleAge: ObservableInt

    /** The age limit that the year error names (account.birthday.ageLimit). */
    val minimumAge: ObservableInt
        get() = eligibleAge

    private var shortMonths: Array<String>? = null
    private lateinit var yearList: Array<String>
    private lateinit var dayList: Array<String>
    /**
     * The day list always holds 31 entries. The real length of each month is checked in
     * validateDayMonthRange.
     */
    private var maxDay: Int = 31
    private var maxMonth: Int = 12
    private var defaultYearSelectionPickerState: Int = 1900
    private var maxYear: Int = 2000

    /**
     * Everything, including configuration and the stored profile, is read once when the view model
     * is created. Later changes are not picked up.
     */
    init {
        initValues()
    }

    /**
     * Gets the live data that requests a refresh of the day picker.
     */
    fun getUpdateDateUI(): MutableLiveData<Boolean> {
        return updateDateUI
    }

    /**
     * Gets the live data that requests a refresh of the month picker.
     */
    fun getUpdateMonthUI(): MutableLiveData<Boolean> {
        return updateMonthUI
    }

    /**
     * Gets the live data that requests a refresh of the year picker.
     */
    fun getUpdateYearUI(): MutableLiveData<Boolean> {
        return updateYearUI
    }

    public override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Initializes all the values of the ViewModel
     */
    private fun initValues() {
        selectedDay = ObservableInt(-1)
        selectedMonth = ObservableInt(-1)
        selectedYear = ObservableInt(-1)
        isClickable = ObservableBoolean()
        fieldsTappable = ObservableBoolean()
        isClickable.set(false)
        fieldsTappable.set(false)
        birthdayAlreadyEntered = ObservableBoolean()
        birthdayAlreadyEntered.set(false)
        birthdayEditable = ObservableBoolean()
        birthdayEditable.set(false)
        customerProfileLiveData = MutableLiveData()
        mcDExceptionLiveData = MutableLiveData()
        showLoader = MutableLiveData()

        /** Entities for controlled visibility  */
        showNumberPicker = ObservableBoolean()
        showNumberPicker.set(false)
        showDay = ObservableBoolean()
        showDay.set(false)
        showMonth = ObservableBoolean()
        showMonth.set(false)
        showYear = ObservableBoolean()
        showYear.set(false)
        showDisclaimer = ObservableBoolean()
        showDisclaimer.set(false)
        showYear.set(false)
        disposables = CompositeDisposable()
        showDayError = ObservableBoolean(false)
        showYearError = ObservableBoolean(false)
        birthdayEditableConfig = ObservableBoolean(false)
        eligibleAge = ObservableInt()

        // This must run before yearList is built, because the year range ends at the maxYear it
        // computes.
        adjustYear()
        // This must run before setCurrentSelectedDate, which reads the stored year only when
        // showYear is set.
        setupVisibilityFromConfiguration()
        dayList = getPickerRangeValues(ChangeDOBFragment.PickerType.DAY)
        yearList = getPickerRangeValues(ChangeDOBFragment.PickerType.YEAR)
        setCurrentSelectedDate()
        // The three indexes are joined as text with separators, so day 5, March and year index 10
        // give "4/2/10", and an empty profile gives "-1/-1/-1". Save stays disabled while the
        // selection produces the same text.
        previousDateSnapshot = selectedDay.get().toString() + "/" + selectedMonth.get().toString() + "/" + selectedYear.get()
        // This depends on the restored month, so it has to follow setCurrentSelectedDate.
        setBirthdayEditableFields()
    }

    /**
     * Setup with Remote Configuration
     */
    private fun setupVisibilityFromConfiguration() {
        val appConfiguration = AppConfigurationManager.getConfiguration()
        // A missing key counts as false, so a field stays hidden unless configuration turns it on.
        showDay.set(appConfiguration.hasKey("account.birthday.isDateRequired")
                && appConfiguration.getBoolean("account.birthday.isDateRequired"))
        showMonth.set(appConfiguration.hasKey("account.birthday.isMonthRequired")
                && appConfiguration.getBoolean("account.birthday.isMonthRequired"))
        showYear.set(appConfiguration.hasKey("account.birthday.isYearRequired")
                && appConfiguration.getBoolean("account.birthday.isYearRequired"))
        birthdayEditableConfig.set(appConfiguration.hasKey("account.birthday.isBirthdayEditable")
                && appConfiguration.getBoolean("account.birthday.isBirthdayEditable"))
        showDisclaimer.set(appConfiguration.hasKey("account.birthday.isBirthdayDisclaimerOn")
                && appConfiguration.getBoolean("account.birthday.isBirthdayDisclaimerOn"))
    }

    /**
     * Builds the values of the day picker (1 to max day) or of the year picker (max year down to the first year).
     */
    internal fun getPickerRangeValues(pickerType: ChangeDOBFragment.PickerType): Array<String> {
        val list: MutableList<String> = ArrayList()
        if (pickerType == ChangeDOBFragment.PickerType.DAY) {
            val maxDayValue = getMaxDay()
            for (day in 1..maxDayValue) {
                list.add(day.toString())
            }
        } else if (pickerType == ChangeDOBFragment.PickerType.YEAR) {
            // Years run newest first. With maxYear 2000 the list has 101 entries, from "2000" at
            // index 0 to "1900" at index 100.
            val firstYear = getDefaultYearSelectionPickerState()
            for (year in getMaxYear() downTo firstYear) {
                list.add(year.toString())
            }
        }
        return list.toTypedArray()
    }

    /**
     * Gets the short month names of the default locale.
     *
     * @return the months list
     */
    private fun getMonthList(): Array<String> {
        // The names are cached on first use, so they stay in the locale that was default at that
        // moment.
        if (shortMonths == null) {
            shortMonths = DateFormatSymbols().shortMonths
        }
        return shortMonths!!
    }

    /**
     * Sets current selected date from the stored customer profile.
     */
    private fun setCurrentSelectedDate() {
        val customerProfile = AccountDataSourceConnector.getInstance().getCachedCustomerProfile()!!
        if (customerProfile.customerDemographic != null) {
            val customerDemographic = customerProfile.customerDemographic
            if (customerDemographic.dob != null) {
                val dob = customerDemographic.dob
                if (!AppCoreUtils.isNullOrEmpty(dob.birthDay)) {
                    updateDateUI.value = true
                    // A stored "05" becomes index 4. The stored text must be numeric, or toInt
                    // throws.
                    selectedDay.set(dob.birthDay.toInt() - 1)
                }
                if (!AppCoreUtils.isNullOrEmpty(dob.birthMonth)) {
                    updateMonthUI.value = true
                    selectedMonth.set(dob.birthMonth.toInt() - 1)
                }
                if (!AppCoreUtils.isNullOrEmpty(dob.birthYear) && showYear.get()) {
                    updateYearUI.value = true
                    // The match is exact on the year text. A stored year outside 1900..maxYear
                    // gives -1, which leaves the year unselected.
                    val yearIndex = Arrays.asList(*getYearList()).indexOf(dob.birthYear)
                    selectedYear.set(yearIndex)
                }
            }
        }
    }

    /**
     * Gets the values shown by the picker of the given type.
     *
     * @param pickerType the picker type
     * @return the display list
     */
    fun getPickerDisplayList(pickerType: ChangeDOBFragment.PickerType): Array<String> {
        return when (pickerType) {
            ChangeDOBFragment.PickerType.DAY -> getDayList()
            ChangeDOBFragment.PickerType.MONTH -> getMonthList()
            ChangeDOBFragment.PickerType.YEAR -> getYearList()
            else -> emptyArray()
        }
    }

    /**
     * Gets picker value.
     *
     * @param pickerType the picker type
     * @return the picker value
     */
    fun getPickerValue(pickerType: ChangeDOBFragment.PickerType): Int {
        return when (pickerType) {
            ChangeDOBFragment.PickerType.DAY -> getValueDay().get()
            ChangeDOBFragment.PickerType.MONTH -> getValueMonth().get()
            ChangeDOBFragment.PickerType.YEAR -> getValueYear().get()
            else -> 0
        }
    }

    /**
     * Gets month from number.
     *
     * @param number the number
     * @return the month from number, empty when nothing is selected
     */
    fun getMonthFromNumber(number: Int): String {
        if (number < 0) {
            return ""
        }
        return getMonthList()[number]
    }

    /**
     * Gets year from number.
     *
     * @param number the number
     * @return the year from number, empty when nothing is selected
     */
    fun getYearFromNumber(number: Int): String {
        if (number < 0) {
            return ""
        }
        return yearList[number]
    }

    /**
     * Gets day from number.
     *
     * @param number the number
     * @return the day from number, empty when nothing is selected
     */
    fun getDayFromNumber(number: Int): String {
        if (number < 0) {
            return ""
        }
        return dayList[number]
    }

    /**
     * On click save.
     */
    fun onClickSave() {
        // Hiding the loader here keeps it from staying up when Save is pressed while disabled.
        if (!isClickable.get()) {
            showLoader.value = false
            return
        }
        showLoader.value = true
        val customerProfile = AccountDataSourceConnector.getInstance().getCachedCustomerProfile()!!
        val customerDemographic: CustomerDemographic
        if (customerProfile.customerDemographic != null) {
            customerDemographic = customerProfile.customerDemographic
        } else {
            // Missing nested objects are created and attached to the profile, so the update always
            // carries a dob.
            customerDemographic = CustomerDemographic()
            customerProfile.customerDemographic = customerDemographic
        }
        val customerDobInfo: CustomerDobInfo
        if (customerDemographic.dob != null) {
            customerDobInfo = customerDemographic.dob
        } else {
            customerDobInfo = CustomerDobInfo()
            customerDemographic.dob = customerDobInfo
        }
        if (showDay.get()) {
            // Index 4 becomes "05". Hidden fields are not written and keep their stored value.
            customerDobInfo.birthDay = String.format(Locale.US, "%02d", selectedDay.get() + 1)
        }
        if (showMonth.get()) {
            customerDobInfo.birthMonth = String.format(Locale.US, "%02d", selectedMonth.get() + 1)
        }
        if (showYear.get()) {
            customerDobInfo.birthYear = getValFromYearList(selectedYear.get())
        }
        // The breadcrumb is sent before the request, so it is recorded whether the update succeeds
        // or fails.
        sendProfileBreadcrumbToNewRelic(customerProfile)
        updateCustomerProfile(customerProfile)
    }

    /**
     * Send profile breadcrumb to new relic.
     *
     * @param customerProfile the customer profile
     */
    private fun sendProfileBreadcrumbToNewRelic(customerProfile: CustomerProfile) {
        AccountAnalyticsWrapper().trackProfile(customerProfile,
                AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.MyBirthDay, javaClass, null))
    }

    /**
     * Update customer profile.
     *
     * @param customerProfile the customer profile
     */
    private fun updateCustomerProfile(customerProfile: CustomerProfile) {
        val observer = BirthdayProfileObserver()
        // The observer is registered so that onCleared can end the subscription when the screen
        // goes away.
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().updateProfile(customerProfile, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Reads the age limit from the configuration and derives the latest selectable year from it.
     */
    private fun adjustYear() {
        val ageLimit = AppConfigurationManager.getConfiguration().getIntForKey("account.birthday.ageLimit")
        eligibleAge.set(ageLimit)
        // With an age limit of 13, the newest selectable year is 13 years before the current one.
        maxYear = Calendar.getInstance().get(Calendar.YEAR) - ageLimit
    }

    /**
     * Stores the selected month.
     *
     * @param monthSelected the month selected
     */
    fun adjustDateOnMonthChange(monthSelected: Int) {
        selectedMonth.set(monthSelected)
    }

    /**
     * Stores the selected year.
     *
     * @param yearSelected the year selected
     */
    fun adjustDateAndMonthOnYearChange(yearSelected: Int) {
        selectedYear.set(yearSelected)
    }

    /**
     * Stores the selected date.
     *
     * @param dateSelected the date selected
     */
    fun adjustDate(dateSelected: Int) {
        selectedDay.set(dateSelected)
    }

    /**
     * Validates the selection and shows the year error when the date is below the age limit.
     */
    private fun checkAgeLimit() {
        validateDayMonthRange()
        // The error applies only to the newest allowed year, when the chosen month and day fall
        // after today, which means the age limit is not reached yet. With no year selected,
        // getValFromYearList returns the earliest year, so no error is raised.
        showYearError.set(getValFromYearList(selectedYear.get()).toInt() == maxYear
                && (selectedMonth.get() > Calendar.getInstance().get(Calendar.MONTH) || monthIsCurrentButValueIsMore()))
        setSaveButtonEnabledState()
    }

    /**
     * Checks whether the current month is selected with a day later than today.
     */
    private fun monthIsCurrentButValueIsMore(): Boolean {
        return selectedMonth.get() == Calendar.getInstance().get(Calendar.MONTH)
                && selectedDay.get() + 1 > Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Validate day month range. Without a year a leap year is used so that February 29 stays valid.
     */
    private fun validateDayMonthRange() {
        val calendar = Calendar.getInstance()
        // The day is reset to 1 before the month is changed. Otherwise a current day of 31 would
        // roll a February calendar over into March and give the wrong month length.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        if (showYear.get()) {
            calendar.set(Calendar.YEAR, getValFromYearList(selectedYear.get()).toInt())
        } else {
            // 1904 is a leap year, so without a year February allows 29 days.
            calendar.set(Calendar.YEAR, 1904)
        }
        calendar.set(Calendar.MONTH, selectedMonth.get())
        // Day index 29 (the 30th) in February gives an error, while the 29th is accepted in leap
        // years.
        showDayError.set(selectedDay.get() + 1 > calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    /**
     * Sets Save Button enabled state.
     */
    private fun setSaveButtonEnabledState() {
        // Save is enabled only when there is no shown error, every required field has a value, and
        // the selection differs from the stored date.
        isClickable.set(!isInvalidSelection() && !isSameValueReselected())
    }

    /**
     * Set enabled/disabled states for birthday picker fields.
     */
    private fun setBirthdayEditableFields() {
        birthdayAlreadyEntered.set(isBirthdayAlreadyEntered())
        birthdayEditable.set(isBirthdayEditable())
        isClickable.set(!birthdayEditableConfig.get() && isBirthdayAlreadyEntered())
        fieldsTappable.set(isBirthdayEditable())
    }

    /**
     * Checks whether the current selection is invalid or not.
     */
    private fun isInvalidSelection(): Boolean {
        val invalid: Boolean = if (showDay.get()) {
            // A day error counts only while the day field is shown.
            showDayError.get()
        } else {
            false
        }
        // The year error is consulted only when the year is shown and no day error is already
        // present.
        return if (showYear.get() && !invalid) showYearError.get() else invalid
    }

    /**
     * Checks whether the selection equals the stored date or a required field is empty.
     *
     * @return true if nothing new to save is selected
     */
    private fun isSameValueReselected(): Boolean {
        return (selectedDay.get().toString() + "/" + selectedMonth.get().toString() + "/" + selectedYear.get().toString()) ==
                previousDateSnapshot || checkEmptyValue()
    }

    /**
     * Checks whether a required field has no selection.
     */
    private fun checkEmptyValue(): Boolean {
        // A hidden field may stay at -1 without blocking Save.
        return showDay.get() && selectedDay.get() == -1 || showYear.get() && selectedYear.get() == -1
                || showMonth.get() && selectedMonth.get() == -1
    }

    /**
     * check if birthday is editable.
     */
    private fun isBirthdayEditable(): Boolean {
        val editable = birthdayEditableConfig.get()
        // Without a stored birthday the fields are always editable. Once one is stored,
        // configuration decides.
        return if (!isBirthdayAlreadyEntered()) true else editable
    }

    private fun isBirthdayAlreadyEntered(): Boolean {
        // Only the month marks a birthday as entered. A stored day or year without a month does
        // not count.
        return selectedMonth.get() != -1
    }

    /**
     * Gets value day.
     *
     * @return the value day
     */
    fun getValueDay(): ObservableInt {
        return selectedDay
    }

    /**
     * Gets value month.
     *
     * @return the value month
     */
    fun getValueMonth(): ObservableInt {
        return selectedMonth
    }

    /**
     * Gets value year.
     *
     * @return the value year
     */
    fun getValueYear(): ObservableInt {
        return selectedYear
    }

    /**
     * Get CustomerProfile
     * MutableLiveData
     *
     * @return the customer profile mutable live data
     */
    fun getCustomerProfileMutableLiveData(): MutableLiveData<CustomerProfile> {
        return customerProfileLiveData
    }

    /**
     * Gets McD exception mutable live data.
     *
     * @return the McD exception mutable live data
     */
    fun getMcDExceptionMutableLiveData(): MutableLiveData<McDException> {
        return mcDExceptionLiveData
    }

    /**
     * Gets is clickable.
     *
     * @return the is clickable
     */
    fun getIsClickable(): ObservableBoolean {
        return isClickable
    }

    /**
     * Gets is birthday editable.
     *
     * @return the is birthday editable
     */
    fun getIsBirthdayEditable(): ObservableBoolean {
        return birthdayEditable
    }

    /**
     * Gets fields tappable.
     *
     * @return the fields tappable
     */
    fun getFieldsTappable(): ObservableBoolean {
        return fieldsTappable
    }

    /**
     * Gets show loader.
     *
     * @return the show loader
     */
    fun getShowLoader(): MutableLiveData<Boolean> {
        return showLoader
    }

    /**
     * Gets max day.
     *
     * @return the max day
     */
    fun getMaxDay(): Int {
        return maxDay
    }

    /**
     * Gets max month.
     *
     * @return the max month
     */
    fun getMaxMonth(): Int {
        return maxMonth
    }

    /**
     * Gets the first selectable year.
     *
     * @return the first selectable year
     */
    fun getDefaultYearSelectionPickerState(): Int {
        return defaultYearSelectionPickerState
    }

    /**
     * Gets max year.
     *
     * @return the max year
     */
    fun getMaxYear(): Int {
        return maxYear
    }

    /**
     * Sets show number picker and checks the age limit.
     *
     * @param value the value
     */
    fun setShowNumberPicker(value: Boolean) {
        showNumberPicker.set(value)
        // Each show or hide of the picker re-runs validation, which is what refreshes the errors
        // and the Save state after a selection.
        checkAgeLimit()
    }

    /**
     * Gets show number picker.
     *
     * @return the show number picker
     */
    fun getShowNumberPicker(): ObservableBoolean {
        return showNumberPicker
    }

    /**
     * Gets show day.
     *
     * @return the show day
     */
    fun getShowDay(): ObservableBoolean {
        return showDay
    }

    /**
     * Gets show month.
     *
     * @return the show month
     */
    fun getShowMonth(): ObservableBoolean {
        return showMonth
    }

    /**
     * Gets show year.
     *
     * @return the show year
     */
    fun getShowYear(): ObservableBoolean {
        return showYear
    }

    /**
     * Gets show day error.
     *
     * @return the show day error
     */
    fun getShowDayError(): ObservableBoolean {
        return showDayError
    }

    /**
     * Gets show year error.
     *
     * @return the show year error
     */
    fun getShowYearError(): ObservableBoolean {
        return showYearError
    }

    /**
     * Gets eligibleAge.
     *
     * @return the age
     */
    fun getEligibleAge(): ObservableInt {
        return eligibleAge
    }

    /**
     * Gets the day list
     *
     * @return the day list
     */
    private fun getDayList(): Array<String> {
        return dayList
    }

    /**
     * Gets the year list
     *
     * @return the year list
     */
    fun getYearList(): Array<String> {
        return yearList
    }

    /**
     * Gets val from year list; without a selection the earliest year is returned.
     *
     * @return the val from year list
     */
    fun getValFromYearList(index: Int): String {
        // A negative index falls back to the last entry, which is the earliest year (1900).
        if (index >= 0) {
            return getYearList()[index]
        }
        return getYearList()[getYearList().size - 1]
    }

    /**
     * Gets whether the birthday disclaimer is shown.
     *
     * @return the disclaimer flag
     */
    fun getBirthdayPlaceholder(): ObservableBoolean {
        return showDisclaimer
    }

    private inner class BirthdayProfileObserver : CoreObserver<CustomerProfile>() {

        override fun onError(e: McDException) {
            showLoader.value = false
            mcDExceptionLiveData.value = e
        }

        override fun onResponse(customerProfile: CustomerProfile) {
            // The subscription map is saved before the profile is published, so observers of the
            // profile see it already stored.
            SubscriptionHelper.createAndSaveSubscriptionStatusMap(customerProfile)
            // The loader is hidden on both success and error.
            showLoader.value = false
            customerProfileLiveData.value = customerProfile
        }
    }
}

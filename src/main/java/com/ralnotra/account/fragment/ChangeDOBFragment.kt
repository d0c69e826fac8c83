/*
 * ChangeBirthdayViewModel holds the chosen day, month and year and the flags, and this fragment
 * mirrors them. One NumberPicker serves all three fields, and openPicker records which field it
 * edits. Each picked value goes to that field's adjust method, and showSelection then redraws all
 * three texts, since a month or year change can move the other parts. Property callbacks tie the
 * two error lines and Save to the view-model flags. They are added in onCreateView and removed in
 * onDestroyView. LiveData drives the indicator, the success step and the error message.
 */
package com.ralnotra.account.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.viewmodels.ChangeBirthdayViewModel
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * The birthday screen: the day, month and year fields (each shown as configuration asks) open a
 * number picker with their values; the errors for a day that the month lacks and for a year under
 * the age limit follow the view model's flags; Save updates the profile. Opened from the account
 * details and, through ChangeBirthdayActivity, from the loyalty bonuses.
 */
class ChangeDOBFragment : McDBaseFragment(), View.OnClickListener {

    /**
     * The field that the shared picker is editing.
     */
    enum class PickerType {
        DAY, MONTH, YEAR
    }

    private lateinit var viewModel: ChangeBirthdayViewModel
    private lateinit var dayField: TextView
    private lateinit var monthField: TextView
    private lateinit var yearField: TextView
    private lateinit var invalidBirthdayError: TextView
    private lateinit var eligibleBirthdayError: TextView
    private lateinit var picker: NumberPicker
    private lateinit var saveButton: Button
    /**
     * Null while the picker is hidden, and picked values are ignored then.
     */
    private var openPicker: PickerType? = null
    /**
     * Kept in fields, so the same instances can be removed in onDestroyView.
     */
    private val invalidBirthdayCallback = InvalidBirthdayCallback(this)
    private val eligibleBirthdayCallback = EligibleBirthdayCallback(this)
    /**
     * Save follows the current isClickable value, whichever property changed.
     */
    private val saveStateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            saveButton.isEnabled = viewModel.getIsClickable().get()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_birthday, container, false)
        // Scoped to the fragment, so the view model outlives the fragment's view.
        viewModel = ViewModelProvider(this)[ChangeBirthdayViewModel::class.java]
        dayField = view.findViewById(R.id.birthday_day)
        monthField = view.findViewById(R.id.birthday_month)
        yearField = view.findViewById(R.id.birthday_year)
        invalidBirthdayError = view.findViewById(R.id.birthday_invalid_error)
        eligibleBirthdayError = view.findViewById(R.id.birthday_eligible_error)
        picker = view.findViewById(R.id.birthday_picker)
        saveButton = view.findViewById(R.id.birthday_save)

        dayField.visibility = if (viewModel.getShowDay().get()) View.VISIBLE else View.GONE
        monthField.visibility = if (viewModel.getShowMonth().get()) View.VISIBLE else View.GONE
        yearField.visibility = if (viewModel.getShowYear().get()) View.VISIBLE else View.GONE
        // One flag enables or disables all three fields together.
        val tappable = viewModel.getFieldsTappable().get()
        for (field in arrayOf(dayField, monthField, yearField)) {
            field.isEnabled = tappable
            field.setOnClickListener(this)
        }
        saveButton.setOnClickListener(this)
        // Set here for the first state, because the callback runs only on later changes.
        saveButton.isEnabled = viewModel.getIsClickable().get()
        picker.setOnValueChangedListener { _, _, newValue -> onPickerValueChanged(newValue) }

        viewModel.getShowDayError().addOnPropertyChangedCallback(invalidBirthdayCallback)
        viewModel.getShowYearError().addOnPropertyChangedCallback(eligibleBirthdayCallback)
        viewModel.getIsClickable().addOnPropertyChangedCallback(saveStateCallback)
        // A null value is treated like false and stops the indicators.
        viewModel.getShowLoader().observe(viewLifecycleOwner) { show ->
            if (show == true) {
                AppDialogUtilsExtended.startActivityIndicator(activity, R.string.save)
            } else {
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
        }
        // Any emitted profile counts as saved, and its value is not read.
        viewModel.getCustomerProfileMutableLiveData().observe(viewLifecycleOwner) { onBirthdaySaved() }
        viewModel.getMcDExceptionMutableLiveData().observe(viewLifecycleOwner) { exception ->
            showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                false, true, AlertType.ERROR)
        }
        // Fills the three fields with the view model's current values before the first pick.
        showSelection()
        return view
    }

    override fun onDestroyView() {
        // The view model outlives the view, so the same callbacks are removed here to stop them
        // touching destroyed views.
        viewModel.getShowDayError().removeOnPropertyChangedCallback(invalidBirthdayCallback)
        viewModel.getShowYearError().removeOnPropertyChangedCallback(eligibleBirthdayCallback)
        viewModel.getIsClickable().removeOnPropertyChangedCallback(saveStateCallback)
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.birthday_day -> showPicker(PickerType.DAY)
            R.id.birthday_month -> showPicker(PickerType.MONTH)
            R.id.birthday_year -> showPicker(PickerType.YEAR)
            R.id.birthday_save -> {
                // The picker closes before saving, so the view model sees it hidden.
                hidePicker()
                viewModel.onClickSave()
            }
        }
    }

    /** Opens the picker on the values of the tapped field, at its current selection. */
    private fun showPicker(type: PickerType) {
        val values = viewModel.getPickerDisplayList(type)
        openPicker = type
        // The old list is cleared before the range changes, so the new range is never paired with
        // the previous field's list, which may be shorter (12 months against 31 days).
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
        // A negative position, meaning no selection, becomes the first entry.
        picker.value = viewModel.getPickerValue(type).coerceAtLeast(0)
        picker.visibility = View.VISIBLE
        // Setting the value in code does not fire the change listener, so the shown value is
        // applied here at once. For example, a year with no selection opens at index 0, and that
        // year is taken even if the picker is never scrolled.
        onPickerValueChanged(picker.value)
    }

    private fun hidePicker() {
        if (openPicker != null) {
            // Only an open picker sends setShowNumberPicker(false), so a save with it already
            // closed sends nothing.
            openPicker = null
            picker.visibility = View.GONE
            viewModel.setShowNumberPicker(false)
        }
    }

    /** Takes the picked value into the view model, which validates the date again. */
    private fun onPickerValueChanged(value: Int) {
        when (openPicker) {
            PickerType.DAY -> viewModel.adjustDate(value)
            PickerType.MONTH -> viewModel.adjustDateOnMonthChange(value)
            PickerType.YEAR -> viewModel.adjustDateAndMonthOnYearChange(value)
            // With no field open, a value changes nothing.
            null -> return
        }
        // Tells the view model that the picker is in use.
        viewModel.setShowNumberPicker(true)
        showSelection()
    }

    private fun showSelection() {
        // The view model turns each stored number into the text shown in its field.
        dayField.text = viewModel.getDayFromNumber(viewModel.getValueDay().get())
        monthField.text = viewModel.getMonthFromNumber(viewModel.getValueMonth().get())
        yearField.text = viewModel.getYearFromNumber(viewModel.getValueYear().get())
    }

    /** The profile holds the new birthday: the loyalty screens hear it as the result, the account goes back. */
    private fun onBirthdaySaved() {
        val host = activity ?: return
        // The choice depends on the host's back stack. With entries, this screen pops. With none,
        // the host activity finishes with RESULT_OK.
        if (host.supportFragmentManager.backStackEntryCount > 0) {
            host.supportFragmentManager.popBackStack()
        } else {
            host.setResult(Activity.RESULT_OK)
            host.finish()
        }
    }

    companion object {
        /**
         * Argument key under which newInstance stores the source.
         */
        private const val SOURCE = "SOURCE"

        /** The screen, with the name of the screen that opens it. */
        @JvmStatic
        fun newInstance(source: String): ChangeDOBFragment {
            val fragment = ChangeDOBFragment()
            val arguments = Bundle()
            arguments.putString(SOURCE, source)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun getViewModel(fragment: ChangeDOBFragment): ChangeBirthdayViewModel = fragment.viewModel

        @JvmStatic
        fun getInvalidBirthdayErrorView(fragment: ChangeDOBFragment): TextView = fragment.invalidBirthdayError

        @JvmStatic
        fun getEligibleBirthdayErrorView(fragment: ChangeDOBFragment): TextView = fragment.eligibleBirthdayError

        /** The day error shows while the view model's flag is set. */
        @JvmStatic
        fun onInvalidBirthdayChanged(fragment: ChangeDOBFragment) {
            // For example, a set day-error flag makes the line visible, and clearing the flag
            // hides it again (GONE).
            fragment.invalidBirthdayError.visibility =
                if (fragment.viewModel.getShowDayError().get()) View.VISIBLE else View.GONE
        }

        /** The age-limit error shows while the view model's flag is set. */
        @JvmStatic
        fun onEligibleBirthdayChanged(fragment: ChangeDOBFragment) {
            fragment.eligibleBirthdayError.visibility =
                if (fragment.viewModel.getShowYearError().get()) View.VISIBLE else View.GONE
        }
    }
}

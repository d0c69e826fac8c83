/*
 * Lets the user pick a time of day in a 24-hour dialog and stores it as an "HH:mm" string in
 * shared preferences. A view model scoped to the activity loads that string when it is created and
 * exposes it as LiveData. The dialog presets its hour and minute from that value, and the time-set
 * callback formats the choice and passes it back to be saved and posted.
 */
package com.ralnotra.app.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.ralnotra.mcdcoreapp.common.ApplicationContext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    class TimePickerViewModel : ViewModel() {
        /**
         * Holds the "HH:mm" string, or null when nothing has been saved; setTime keeps it in step
         * with the stored preference.
         */
        val timeData: MutableLiveData<String> = MutableLiveData()

        init {
            val sharedPreferences = ApplicationContext.getContext().getSharedPreferences(
                "bonus_debug",
                Context.MODE_MULTI_PROCESS
            )
            val storedTime =
                sharedPreferences.getString("DEBUG_SHARED_PREFERENCES_KEY_TIME", null)
            // Set directly, so a dialog created in the same pass already sees the stored value.
            timeData.value = storedTime
        }

        fun getTime() : LiveData<String> = timeData

        fun setTime(timeValue: String?) {
            ApplicationContext.getContext().getSharedPreferences(
                "bonus_debug",
                Context.MODE_MULTI_PROCESS
            ).edit().putString("DEBUG_SHARED_PREFERENCES_KEY_TIME", timeValue).apply()
            // The preference is written first with apply, which saves in the background; postValue
            // then delivers the new time to observers on the main thread.
            timeData.postValue(timeValue)
        }
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        val calendar : Calendar = Calendar.getInstance()
        // Scoped to the activity, so this lookup and the one in onTimeSet return the same
        // instance.
        val viewModel : TimePickerViewModel =
            ViewModelProviders.of(requireActivity()).get(TimePickerViewModel::class.java)
        // With no stored value the empty string fails to parse, so the calendar keeps the current
        // time.
        val storedTime : String = viewModel.getTime().value ?: ""
        try {
            val format = SimpleDateFormat("HH:mm", Locale.GERMANY)
            calendar.time = format.parse(storedTime)
        } catch (ex: ParseException) {
        }
        // Use the stored time, or the current time if none can be parsed, as the default values for the picker
        val hour : Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute : Int = calendar.get(Calendar.MINUTE)

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(requireActivity(), this, hour, minute, true)
    }

    override fun onTimeSet(view : TimePicker, hourOfDay : Int, minute : Int) {
        val viewModel : TimePickerViewModel =
            ViewModelProviders.of(requireActivity()).get(TimePickerViewModel::class.java)
        viewModel.setTime(formatTime(hourOfDay, minute))
    }

    @SuppressLint("DefaultLocale")
    fun formatTime(hours : Int, minutes : Int) : String {
        // Zero-pads both fields, so 9 and 5 become "09:05", the pattern onCreateDialog parses
        // back.
        return String.format("%02d:%02d", hours, minutes)
    }
}

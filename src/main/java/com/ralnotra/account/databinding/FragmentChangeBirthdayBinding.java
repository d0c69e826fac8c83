/*
 * Holds the birthday screen's seven views as public final fields, so callers reach each one
 * directly. A subclass finds the views in the inflated layout and passes them to the constructor,
 * which forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the birthday screen's layout (fragment_change_birthday): the day, month and year fields, the two
 * error lines, the number picker and the save button.
 */
public abstract class FragmentChangeBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final TextView birthdayDay;
    @NonNull
    public final TextView birthdayEligibleError;
    @NonNull
    public final TextView birthdayInvalidError;
    @NonNull
    public final TextView birthdayMonth;
    @NonNull
    public final NumberPicker birthdayPicker;
    @NonNull
    public final Button birthdaySave;
    @NonNull
    public final TextView birthdayYear;

    /**
     * Views arrive in this parameter order, not the layout's slot order: the subclass passes
     * birthdayEligibleError from slot 5 before birthdayInvalidError from slot 4.
     */
    public FragmentChangeBirthdayBinding(Object obj, View view, int i, TextView birthdayDay,
            TextView birthdayEligibleError, TextView birthdayInvalidError, TextView birthdayMonth,
            NumberPicker birthdayPicker, Button birthdaySave, TextView birthdayYear) {
        super(obj, view, i);
        this.birthdayDay = birthdayDay;
        this.birthdayEligibleError = birthdayEligibleError;
        this.birthdayInvalidError = birthdayInvalidError;
        this.birthdayMonth = birthdayMonth;
        this.birthdayPicker = birthdayPicker;
        this.birthdaySave = birthdaySave;
        this.birthdayYear = birthdayYear;
    }
}

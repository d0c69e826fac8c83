package com.ralnotra.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDTextView;

/**
 * Binding of the sign-up forms' error line (registration_error_view_signup), included under each input.
 */
public abstract class RegistrationErrorViewSignupBinding extends ViewDataBinding {
    @NonNull
    public final McDTextView errorText;

    public RegistrationErrorViewSignupBinding(Object obj, View view, int i, McDTextView mcDTextView) {
        super(obj, view, i);
        this.errorText = mcDTextView;
    }
}

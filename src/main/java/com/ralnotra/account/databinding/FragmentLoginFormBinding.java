/*
 * Declares the log-in form's view handles as public final fields and holds a bindable
 * LogInViewModel slot. The constructor receives every handle, together with the binding component,
 * root view and observed-field count that go to ViewDataBinding, and stores each one once. Callers
 * then attach the model through setLogInViewModel.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.account.aet.viewmodels.LogInViewModel;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextView;

/**
 * Binding of the log-in form (fragment_login_form): email and password inputs, the included error line, the
 * forgot-password link and the log-in button, bound to a LogInViewModel.
 */
public abstract class FragmentLoginFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final TextInputLayout emailInputLayoutRegistration;
    @NonNull
    public final McDEditText emailInputRegistration;
    /**
     * Binding of the included error line rather than a plain view, so its own views and variables
     * are reached through this object.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorView;
    @NonNull
    public final TextView forgotPasswordLink;
    @NonNull
    public final McDTextView logInButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final LinearLayout socialNetworkLogin;
    @NonNull
    public final TextView titleText;
    @Bindable
    public LogInViewModel mLogInViewModel;

    /**
     * The third argument is the number of observable fields the concrete binding tracks, and it
     * goes straight to ViewDataBinding; the remaining arguments fill the view fields one-to-one,
     * in the order declared.
     */
    public FragmentLoginFormBinding(Object obj, View view, int i, TextView disclaimerText,
            TextInputLayout emailInputLayoutRegistration, McDEditText emailInputRegistration,
            RegistrationErrorViewSignupBinding registrationErrorView, TextView forgotPasswordLink,
            McDTextView logInButton, TextInputEditText passwordInput, TextInputLayout passwordInputLayout,
            LinearLayout socialNetworkLogin, TextView titleText) {
        super(obj, view, i);
        this.disclaimerText = disclaimerText;
        this.emailInputLayoutRegistration = emailInputLayoutRegistration;
        this.emailInputRegistration = emailInputRegistration;
        this.registrationErrorView = registrationErrorView;
        this.forgotPasswordLink = forgotPasswordLink;
        this.logInButton = logInButton;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.socialNetworkLogin = socialNetworkLogin;
        this.titleText = titleText;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and when a rebind
     * follows.
     */
    public abstract void setLogInViewModel(@Nullable LogInViewModel logInViewModel);
}

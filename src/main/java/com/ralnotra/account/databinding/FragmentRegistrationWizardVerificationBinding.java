/*
 * Holds the views of a registration wizard verification screen, including email and password
 * fields, an error binding and log-in controls, together with a bindable LogInViewModel, on
 * androidx ViewDataBinding. The constructor stores ten child parts in final fields by argument
 * position. Static initialization calls initJoinPoints once, assigning seven AspectJ StaticPart
 * descriptors for the getter, inflate and bind signatures; they are null before that.
 */
package com.ralnotra.account.databinding;

import android.view.View;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentRegistrationWizardVerificationBinding extends ViewDataBinding {
    /**
     * All seven are static and shared by every instance; each joins the kind "method-execution", a
     * signature and a source line number.
     */
    public static JoinPoint.StaticPart joinPointGetLogInViewModel;
    public static JoinPoint.StaticPart joinPointInflate;
    public static JoinPoint.StaticPart joinPointInflateWithComponent;
    public static JoinPoint.StaticPart joinPointInflateWithParent;
    public static JoinPoint.StaticPart joinPointInflateWithParentAndComponent;
    public static JoinPoint.StaticPart joinPointBind;
    public static JoinPoint.StaticPart joinPointBindWithComponent;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final TextInputLayout emailLayout;
    /**
     * An McDEditText, while passwordInput below is a Material TextInputEditText, so code that
     * casts or styles the two inputs must treat them as different types.
     */
    @NonNull
    public final McDEditText emailInputRegistration;
    @NonNull
    public final RegistrationErrorViewSignupBinding errorView;
    @NonNull
    public final TextView forgotPasswordLink;
    @NonNull
    public final McDTextView logIn;
    @Bindable
    public LogInViewModel logInViewModel;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView titleText;

    /**
     * Abstract, so a concrete binding supplies the storage and view updates; null is allowed.
     */
    public abstract void setLogInViewModel(@Nullable LogInViewModel logInViewModel);

    /**
     * Positional pairing: the first TextInputLayout becomes emailLayout and the second
     * passwordLayout, and the four TextViews map in order to disclaimerText, forgotPasswordLink,
     * secondaryText and titleText; swapping same-typed arguments compiles but wires the wrong
     * views.
     */
    public FragmentRegistrationWizardVerificationBinding(Object obj, View view, int i, TextView textView, TextInputLayout textInputLayout, McDEditText mcDEditText, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding, TextView textView2, McDTextView mcDTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, TextView textView3, TextView textView4) {
        // The int passed on is ViewDataBinding's local field count.
        super(obj, view, i);
        this.disclaimerText = textView;
        this.emailLayout = textInputLayout;
        this.emailInputRegistration = mcDEditText;
        this.errorView = registrationErrorViewSignupBinding;
        this.forgotPasswordLink = textView2;
        this.logIn = mcDTextView;
        this.passwordInput = textInputEditText;
        this.passwordLayout = textInputLayout2;
        this.secondaryText = textView3;
        this.titleText = textView4;
    }

    static {
        // Runs once at class initialization, ahead of any instance or static member use.
        initJoinPoints();
    }

    // Creates the AspectJ join point descriptors for this binding's methods.
    public static void initJoinPoints() {
        // The Factory records this file name and class as each descriptor's source location.
        Factory factory = new Factory("FragmentRegistrationWizardVerificationBinding.java", FragmentRegistrationWizardVerificationBinding.class);
        // "1" is public; empty strings mean no parameters and no declared exceptions; the return
        // type is LogInViewModel.
        joinPointGetLogInViewModel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogInViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.LogInViewModel"), 78);
        // "9" combines public (1) and static (8); types and names are colon-separated and aligned
        // by position.
        joinPointInflateWithParent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding"), 84);
        // Adds an Object component after the three inflate parameters above.
        joinPointInflateWithParentAndComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding"), 99);
        joinPointInflate = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding"), 105);
        joinPointInflateWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding"), 119);
        // Static bind on a single View.
        joinPointBind = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding"), 123);
        // Static bind on a View plus an Object component.
        joinPointBindWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardVerificationBinding"), 136);
    }
}

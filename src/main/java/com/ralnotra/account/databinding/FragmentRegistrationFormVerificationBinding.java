/*
 * Declares the abstract data binding for a verification form screen. It holds final references to
 * the form's views, a mutable bindable LogInViewModel, and seven AspectJ static join point
 * descriptors. Loading the class runs the static block, which calls initStaticParts once to fill
 * those descriptors before any code reads them. The constructor hands the component, root and
 * count to ViewDataBinding and then stores each view argument, and a concrete subclass supplies
 * setLogInViewModel.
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

/**
 * Abstract, so instances come only through a concrete subclass that calls the constructor below.
 */
public abstract class FragmentRegistrationFormVerificationBinding extends ViewDataBinding {

    /**
     * Static and non-final, so each of these descriptors stays null until initStaticParts has run,
     * and any code may overwrite it afterwards.
     */
    public static JoinPoint.StaticPart getLogInViewModelPart;
    public static JoinPoint.StaticPart inflateRootPart;
    public static JoinPoint.StaticPart inflateRootComponentPart;
    public static JoinPoint.StaticPart inflatePart;
    public static JoinPoint.StaticPart inflateComponentPart;
    public static JoinPoint.StaticPart bindPart;
    public static JoinPoint.StaticPart bindComponentPart;

    @NonNull
    public final TextView disclaimerText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final McDEditText emailInputRegistration;

    /**
     * Typed as another binding rather than a View, so the error view's own children are reached
     * through this object.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorView;

    @NonNull
    public final TextView forgotPasswordLink;

    @NonNull
    public final McDTextView logIn;

    /**
     * Unlike the view fields, this one is neither final nor NonNull: it starts null and takes
     * whatever value is bound later.
     */
    @Bindable
    public LogInViewModel logInViewModel;

    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView titleText;

    // Builds the AspectJ join point descriptors for this binding's methods.
    public static void initStaticParts() {
        // One Factory, keyed on this class and its source file name, builds every descriptor
        // below.
        Factory factory = new Factory("FragmentRegistrationFormVerificationBinding.java", FragmentRegistrationFormVerificationBinding.class);
        // Modifier string "1" is public; the empty type and name lists mark a getter with no
        // parameters that returns LogInViewModel.
        getLogInViewModelPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogInViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.LogInViewModel"), 78);
        // Modifier "9" is public plus static (1 + 8); parameter types and parameter names are
        // colon-separated lists that must match in length, three each here.
        inflateRootPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding"), 84);
        // Same as the three-argument inflate signature with a fourth Object component parameter
        // appended to both lists.
        inflateRootComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding"), 99);
        inflatePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding"), 105);
        inflateComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding"), 119);
        // The bind signatures take a View, and optionally an Object component, and return this
        // binding type.
        bindPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding"), 123);
        bindComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBinding"), 136);
    }

    /**
     * Nullable, so null is a legal argument; the concrete subclass decides how the value is
     * applied.
     */
    public abstract void setLogInViewModel(
            @Nullable LogInViewModel logInViewModel);
    static {
        // Runs once when the class is loaded, so the descriptors are filled before any static or
        // instance use.
        initStaticParts();
    }

    public FragmentRegistrationFormVerificationBinding(
            Object component, View view, int i, TextView disclaimerText,
            TextInputLayout inputLayout, McDEditText emailInputRegistration,
            RegistrationErrorViewSignupBinding registrationErrorView,
            TextView forgotPasswordLink,
            McDTextView logIn,
            TextInputEditText textInput,
            TextInputLayout secondInputLayout,
            TextView secondaryText,
            TextView titleText) {
        // Java requires this call first; ViewDataBinding receives the binding component, the root
        // view and the count of locally observed fields.
        super(component, view, i);
        // Each final view field is assigned once, from its matching parameter; the view model
        // field is left null.
        this.disclaimerText = disclaimerText;
        this.inputLayout = inputLayout;
        this.emailInputRegistration = emailInputRegistration;
        this.registrationErrorView = registrationErrorView;
        this.forgotPasswordLink = forgotPasswordLink;
        this.logIn = logIn;
        this.textInput = textInput;
        this.secondInputLayout = secondInputLayout;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

}

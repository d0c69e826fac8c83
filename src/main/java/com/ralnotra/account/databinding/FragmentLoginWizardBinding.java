/*
 * Keeps final, typed references to the views of a log-in form: title, email and password inputs
 * with their layouts, a log-in control, a forgot-password link, a disclaimer, a container and an
 * error binding. The constructor stores the views it is handed and forwards the binding component,
 * root view and count to ViewDataBinding. A concrete subclass decides how a LogInViewModel is
 * stored. Class initialisation runs initJoinPoints once, filling the static AspectJ descriptors
 * for the view-model getter, four inflate overloads and two bind overloads.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentLoginWizardBinding extends ViewDataBinding {
    /**
     * Public, static and not final, so each stays null until the static initializer below has run,
     * and any caller can reassign it afterwards.
     */
    public static JoinPoint.StaticPart getLogInViewModelJoinPoint;
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateWithComponentJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultWithComponentJoinPoint;
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindWithComponentJoinPoint;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView disclaimerText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final McDEditText emailInputRegistration;

    @NonNull
    public final TextView forgotPasswordLink;

    @NonNull
    public final McDTextView logIn;

    /**
     * Starts null and is never assigned in this class; the abstract setLogInViewModel at the end
     * is the only entry point declared here for giving the layout a model.
     */
    @Bindable
    public LogInViewModel logInViewModel;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorView;

    @NonNull
    public final TextView titleText;

    static {
        // Because this runs in the static block, every join-point field is filled once, at class
        // initialisation, before any constructor or static method of this class executes.
        initJoinPoints();
    }

    /**
     * Parameter order differs from field order. The three TextView arguments go to disclaimerText,
     * forgotPasswordLink and titleText in that order, so passing the title view first still
     * compiles but stores it in disclaimerText. The int is ViewDataBinding's local field count.
     */
    public FragmentLoginWizardBinding(Object obj, View view, int i, TextView textView, TextInputLayout textInputLayout, McDEditText mcDEditText, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding, TextView textView2, McDTextView mcDTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, LinearLayout linearLayout, TextView textView3) {
        super(obj, view, i);
        this.disclaimerText = textView;
        this.emailInputLayout = textInputLayout;
        this.emailInputRegistration = mcDEditText;
        this.registrationErrorView = registrationErrorViewSignupBinding;
        this.forgotPasswordLink = textView2;
        this.logIn = mcDTextView;
        this.passwordInput = textInputEditText;
        this.passwordInputLayout = textInputLayout2;
        this.contentContainer = linearLayout;
        this.titleText = textView3;
    }

    // AspectJ join points for the generated getter, inflate and bind methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("FragmentLoginWizardBinding.java", FragmentLoginWizardBinding.class);
        // Class and return-type names here are plain strings, so moving or renaming this class or
        // LogInViewModel leaves them describing the old names with no compile error.
        getLogInViewModelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogInViewModel", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.LogInViewModel"), 79);
        // Parameter types and names are colon-separated lists matched by position: LayoutInflater
        // with inflater, ViewGroup with root, boolean with attachToRoot.
        inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentLoginWizardBinding"), 85);
        inflateWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentLoginWizardBinding"), 99);
        inflateDefaultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentLoginWizardBinding"), 104);
        inflateDefaultWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentLoginWizardBinding"), 118);
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentLoginWizardBinding"), 122);
        bindWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentLoginWizardBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentLoginWizardBinding"), 134);
    }

    /**
     * Abstract, so each concrete binding decides how a model passed here, which may be null, is
     * kept and applied to the views above.
     */
    public abstract void setLogInViewModel(@Nullable LogInViewModel logInViewModel2);
}

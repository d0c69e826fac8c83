/*
 * Holds final references to the views of a forgot-password form: an email input with its layout
 * and error binding, a log-in control, a title and a secondary text. The constructor stores those
 * six views and passes the binding component, root and count to ViewDataBinding. The
 * ForgotPasswordViewModel field is assigned only through the abstract setter that a concrete
 * subclass implements. A static initializer runs initJoinPoints once, so the seven AspectJ
 * join-point fields are set before anything reads them.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentRegistrationFormForgotPasswordBinding extends ViewDataBinding {
    /**
     * Public, static and not final, so these stay null until class initialisation and can be
     * replaced by any caller afterwards.
     */
    public static JoinPoint.StaticPart getForgotPasswordViewModelJoinPoint;
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateWithComponentJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultWithComponentJoinPoint;
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindWithComponentJoinPoint;

    @NonNull
    public final McDEditText emailInput;

    @NonNull
    public final TextInputLayout emailInputLayout;

    /**
     * Uses the same RegistrationErrorViewSignupBinding type as the sign-up form's four error
     * views, so a change to that type affects both forms.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding emailErrorView;

    /**
     * Left null by this class; only the abstract setForgotPasswordViewModel below is declared for
     * giving it a value.
     */
    @Bindable
    public ForgotPasswordViewModel forgotPasswordViewModel;

    @NonNull
    public final McDTextView logIn;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView titleText;

    static {
        // Runs once when the class is initialised, before any constructor or static method here
        // can execute.
        initJoinPoints();
    }

    /**
     * The first TextView argument becomes secondaryText and the second becomes titleText. Because
     * they share a type, swapping them at a call site compiles and assigns each view to the other
     * field.
     */
    public FragmentRegistrationFormForgotPasswordBinding(Object obj, View view, int i, McDEditText mcDEditText, TextInputLayout textInputLayout, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding, McDTextView mcDTextView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.emailInput = mcDEditText;
        this.emailInputLayout = textInputLayout;
        this.emailErrorView = registrationErrorViewSignupBinding;
        this.logIn = mcDTextView;
        this.secondaryText = textView;
        this.titleText = textView2;
    }

    // AspectJ join points for the generated getter, inflate and bind methods.
    public static void initJoinPoints() {
        // Every join point built from this Factory reports this file name and class as its source.
        Factory factory = new Factory("FragmentRegistrationFormForgotPasswordBinding.java", FragmentRegistrationFormForgotPasswordBinding.class);
        // The class and return-type names are unchecked strings that must be updated by hand if
        // either type moves or is renamed.
        getForgotPasswordViewModelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getForgotPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel"), 61);
        inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding"), 67);
        // Colon-separated parameter types and names are matched by position, here LayoutInflater,
        // ViewGroup, boolean and Object against inflater, root, attachToRoot and component.
        inflateWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding"), 82);
        inflateDefaultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding"), 88);
        inflateDefaultWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding"), 102);
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding"), 106);
        // The bind pair mirrors the inflate pairs: the second adds one Object parameter named
        // component after view.
        bindWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormForgotPasswordBinding"), 119);
    }

    /**
     * Abstract, so a concrete binding chooses how a possibly null ForgotPasswordViewModel is kept
     * and applied.
     */
    public abstract void setForgotPasswordViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel2);
}

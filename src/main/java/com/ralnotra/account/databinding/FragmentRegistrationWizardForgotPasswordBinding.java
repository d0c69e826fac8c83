/*
 * Declares the abstract data binding for a forgot-password step. It keeps final references to an
 * email input, its layout, an error view binding, a log-in control and two text views, plus a
 * mutable bindable ForgotPasswordViewModel. Loading the class runs the static block, whose single
 * initStaticParts call fills seven AspectJ join point descriptors. The constructor hands the
 * component, root and count to ViewDataBinding and then stores each view, while a concrete
 * subclass supplies the view model setter.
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

/**
 * Abstract; only a concrete subclass can instantiate it through the constructor below.
 */
public abstract class FragmentRegistrationWizardForgotPasswordBinding extends ViewDataBinding {

    /**
     * Static and non-final, so these stay null until initStaticParts runs and can be replaced
     * afterwards.
     */
    public static JoinPoint.StaticPart getForgotPasswordViewModelPart;
    public static JoinPoint.StaticPart inflateRootPart;
    public static JoinPoint.StaticPart inflateRootComponentPart;
    public static JoinPoint.StaticPart inflatePart;
    public static JoinPoint.StaticPart inflateComponentPart;
    public static JoinPoint.StaticPart bindPart;
    public static JoinPoint.StaticPart bindComponentPart;

    @NonNull
    public final McDEditText emailInput;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Held as its own binding type, so the error view's children are reached through this object
     * rather than as one View.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorView;

    @NonNull
    public final McDTextView logIn;

    @NonNull
    public final TextView secondaryText;

    /**
     * Starts null and is not final, unlike every view reference in this class.
     */
    @Bindable
    public ForgotPasswordViewModel forgotPasswordViewModel;

    @NonNull
    public final TextView titleText;

    // Builds the AspectJ join point descriptors for this binding's methods.
    public static void initStaticParts() {
        // One Factory, keyed on this class and its source file name, produces every descriptor
        // below.
        Factory factory = new Factory("FragmentRegistrationWizardForgotPasswordBinding.java", FragmentRegistrationWizardForgotPasswordBinding.class);
        // Modifier "1" is public; no parameter types or names, returning ForgotPasswordViewModel.
        getForgotPasswordViewModelPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getForgotPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.ForgotPasswordViewModel"), 61);
        // Modifier "9" is public plus static (1 + 8); the colon-separated parameter types and
        // names must stay equal in count, three each here.
        inflateRootPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding"), 67);
        // Adds an Object component as a fourth entry to both lists.
        inflateRootComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding"), 82);
        inflatePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding"), 88);
        inflateComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding"), 102);
        bindPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding"), 106);
        bindComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardForgotPasswordBinding"), 119);
    }

    /**
     * Nullable, so null is a legal argument; a concrete subclass implements it.
     */
    public abstract void setForgotPasswordViewModel(
            @Nullable ForgotPasswordViewModel forgotPasswordViewModel);
    static {
        // Runs once at class load, filling the descriptors before any use.
        initStaticParts();
    }

    public FragmentRegistrationWizardForgotPasswordBinding(
            Object component, View view, int i, McDEditText emailInput,
            TextInputLayout inputLayout,
            RegistrationErrorViewSignupBinding registrationErrorView,
            McDTextView logIn,
            TextView secondaryText,
            TextView titleText) {
        // Java requires this first; ViewDataBinding receives the binding component, the root view
        // and the number of locally observed fields.
        super(component, view, i);
        // Each of the six final view fields is assigned once from its matching parameter.
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.registrationErrorView = registrationErrorView;
        this.logIn = logIn;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

}

/*
 * Holds final references to every view of a sign-up form: first-name, last-name, email, password
 * and zip-code inputs with their layouts, four error bindings, a terms checkbox, a rule header and
 * container, and several text and button controls. The constructor distributes its twenty-six view
 * arguments to those fields and hands the binding component, root and count to ViewDataBinding.
 * The RegistrationViewModel field is bindable and is reached only through the abstract setter. The
 * static initializer fills seven AspectJ join-point descriptors once, when the class is
 * initialised.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentRegistrationFormFlowBinding extends ViewDataBinding {
    /**
     * These seven descriptors are public, static and reassignable, and each is null until
     * initJoinPoints has run from the static block below.
     */
    public static JoinPoint.StaticPart getRegistrationViewModelJoinPoint;
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateWithComponentJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultWithComponentJoinPoint;
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindWithComponentJoinPoint;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final McDTextView createAccount;

    @NonNull
    public final TextView disclaimerText;

    /**
     * One of four fields of this same binding type, so the constructor's argument order is the
     * only thing that tells the email, first-name, last-name and password error views apart.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding emailErrorView;

    @NonNull
    public final TextInputLayout emailInputLayout;

    /**
     * This field holds the McDEditText, while the TextInputLayout for email is emailInputLayout,
     * so code that reads the entered text uses this field.
     */
    @NonNull
    public final McDEditText emailInputLayoutRegistration;

    @NonNull
    public final RegistrationErrorViewSignupBinding firstNameErrorView;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final McDEditText firstNameInputRegistration;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final RegistrationErrorViewSignupBinding lastNameErrorView;

    @NonNull
    public final TextInputLayout lastNameInputLayout;

    @NonNull
    public final McDEditText lastNameInputRegistration;

    /**
     * The password text field is stored under this name, and its layout field passwordInputLayout
     * is an McDTextInputLayoutExtended rather than the TextInputLayout used by the other inputs.
     */
    @NonNull
    public final McDEditText mcdPasswordId;

    @NonNull
    public final LinearLayout nameFieldsContainer;

    @NonNull
    public final McDTextView or;

    @NonNull
    public final RegistrationErrorViewSignupBinding passwordErrorView;

    @NonNull
    public final McDTextInputLayoutExtended passwordInputLayout;

    @NonNull
    public final McDTextView requiredFields;

    /**
     * Starts null and is not set anywhere in this class; a model arrives only through the abstract
     * setRegistrationViewModel.
     */
    @Bindable
    public RegistrationViewModel registrationViewModel;

    @NonNull
    public final LinearLayout ruleContainer;

    @NonNull
    public final TextView ruleHeader;

    @NonNull
    public final McDTextView signUpButton;

    @NonNull
    public final McDTextView signUpWithEmail;

    /**
     * Typed as AppCompatCheckBox, so checked state is read from this field directly rather than
     * through a text input.
     */
    @NonNull
    public final AppCompatCheckBox termsCheckBox;

    @NonNull
    public final McDEditText zipCodeInput;

    @NonNull
    public final TextInputLayout zipCodeInputLayout;

    static {
        // Fills every join-point field at class initialisation, before any constructor or static
        // method of this class runs.
        initJoinPoints();
    }

    /**
     * Arguments follow their own order, not the field order. The four error bindings are taken as
     * email, first name, last name, then password. The five McDEditText arguments are taken as
     * email, first name, last name, password, then zip code. The five McDTextView arguments are
     * taken as createAccount, or, requiredFields, signUpButton, then signUpWithEmail. Within each
     * group the types match, so swapping two arguments at a call site compiles and silently wires
     * the wrong view.
     */
    public FragmentRegistrationFormFlowBinding(Object obj, View view, int i, McDTextView mcDTextView, TextView textView, TextInputLayout textInputLayout, McDEditText mcDEditText, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding2, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding3, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding4, TextInputLayout textInputLayout2, McDEditText mcDEditText2, TextInputLayout textInputLayout3, McDEditText mcDEditText3, McDEditText mcDEditText4, McDTextView mcDTextView2, McDTextInputLayoutExtended mcDTextInputLayoutExtended, LinearLayout linearLayout, ConstraintLayout constraintLayout, McDTextView mcDTextView3, LinearLayout linearLayout2, TextView textView2, McDTextView mcDTextView4, McDTextView mcDTextView5, LinearLayout linearLayout3, AppCompatCheckBox appCompatCheckBox, McDEditText mcDEditText5, TextInputLayout textInputLayout4) {
        super(obj, view, i);
        this.createAccount = mcDTextView;
        this.disclaimerText = textView;
        this.emailInputLayout = textInputLayout;
        this.emailInputLayoutRegistration = mcDEditText;
        this.emailErrorView = registrationErrorViewSignupBinding;
        this.firstNameErrorView = registrationErrorViewSignupBinding2;
        this.lastNameErrorView = registrationErrorViewSignupBinding3;
        this.passwordErrorView = registrationErrorViewSignupBinding4;
        this.firstNameInputLayout = textInputLayout2;
        this.firstNameInputRegistration = mcDEditText2;
        this.lastNameInputLayout = textInputLayout3;
        this.lastNameInputRegistration = mcDEditText3;
        this.mcdPasswordId = mcDEditText4;
        this.or = mcDTextView2;
        this.passwordInputLayout = mcDTextInputLayoutExtended;
        this.nameFieldsContainer = linearLayout;
        this.formContainer = constraintLayout;
        this.requiredFields = mcDTextView3;
        this.ruleContainer = linearLayout2;
        this.ruleHeader = textView2;
        this.signUpButton = mcDTextView4;
        this.signUpWithEmail = mcDTextView5;
        this.buttonContainer = linearLayout3;
        this.termsCheckBox = appCompatCheckBox;
        this.zipCodeInput = mcDEditText5;
        this.zipCodeInputLayout = textInputLayout4;
    }

    // AspectJ join points for the generated getter, inflate and bind methods.
    public static void initJoinPoints() {
        // The Factory records this file name and class as the source reported by every join point
        // built from it.
        Factory factory = new Factory("FragmentRegistrationFormFlowBinding.java", FragmentRegistrationFormFlowBinding.class);
        // The class and view-model names are plain strings, so renaming either type or its package
        // leaves this description stale without any compile error.
        getRegistrationViewModelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistrationViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.RegistrationViewModel"), 156);
        inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding"), 162);
        // Identical to the overload above except for a trailing java.lang.Object parameter named
        // component; both type and name lists must grow together to stay aligned.
        inflateWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding"), 176);
        inflateDefaultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding"), 181);
        inflateDefaultWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding"), 195);
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding"), 199);
        // Both bind descriptors take a View named view, and the second adds the Object component
        // parameter in the same way as the inflate overloads.
        bindWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormFlowBinding"), 212);
    }

    /**
     * Abstract, so the concrete binding decides how a possibly null RegistrationViewModel is
     * stored and applied.
     */
    public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel2);
}

/*
 * Holds references to the views of the reset password step, two nested
 * RegistrationErrorViewBinding objects and a bindable ResetPasswordViewModel, on top of androidx
 * ViewDataBinding. The constructor takes the root view and fifteen child parts in a fixed order
 * and stores them in final fields. Class initialization calls initJoinPoints, which fills seven
 * static AspectJ StaticPart fields describing the getter, inflate and bind signatures of this
 * type; they stay null until it has run.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentRegistrationWizardResetPasswordBinding extends ViewDataBinding {
    /**
     * Declared in a different order from their assignment in initJoinPoints; only the field each
     * assignment targets matters.
     */
    public static JoinPoint.StaticPart joinPointGetResetPasswordViewModel;
    public static JoinPoint.StaticPart joinPointInflate;
    public static JoinPoint.StaticPart joinPointInflateWithComponent;
    public static JoinPoint.StaticPart joinPointInflateWithParent;
    public static JoinPoint.StaticPart joinPointInflateWithParentAndComponent;
    public static JoinPoint.StaticPart joinPointBind;
    public static JoinPoint.StaticPart joinPointBindWithComponent;
    @NonNull
    public final McDEditText confirmPasswordInput;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    /**
     * Holds another binding object rather than a View, so its rootLayout, errorIcon and
     * mcdErrorText fields are reached through it; primary and secondary come in as separate
     * constructor arguments.
     */
    @NonNull
    public final RegistrationErrorViewBinding primaryErrorView;
    @NonNull
    public final RegistrationErrorViewBinding secondaryErrorView;
    @NonNull
    public final McDEditText mcdPasswordId;
    @NonNull
    public final McDTextInputLayoutExtended passwordInputLayout;
    @NonNull
    public final LinearLayout requestCodeLayout;
    @NonNull
    public final TextView requestCodeLink;
    @NonNull
    public final McDTextView resetPassword;
    @NonNull
    public final LinearLayout passwordRulesLayout;
    @Bindable
    public ResetPasswordViewModel resetPasswordViewModel;
    @NonNull
    public final TextView ruleHeader;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final McDEditText verificationCodeInput;
    @NonNull
    public final TextInputLayout verificationCodeLayout;

    public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

    /**
     * Three McDEditTexts, two TextInputLayouts, two RegistrationErrorViewBindings, two
     * LinearLayouts and four TextViews share types, so reordering same-typed arguments still
     * compiles but binds the wrong part to a field; the int goes to ViewDataBinding as its local
     * field count.
     */
    public FragmentRegistrationWizardResetPasswordBinding(Object obj, View view, int i, McDEditText mcDEditText, TextInputLayout textInputLayout, RegistrationErrorViewBinding registrationErrorViewBinding, RegistrationErrorViewBinding registrationErrorViewBinding2, McDEditText mcDEditText2, McDTextInputLayoutExtended mcDTextInputLayoutExtended, LinearLayout linearLayout, TextView textView, McDTextView mcDTextView, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, McDEditText mcDEditText3, TextInputLayout textInputLayout2) {
        super(obj, view, i);
        // For example the first McDEditText becomes confirmPasswordInput, the second mcdPasswordId
        // and the third verificationCodeInput, matching their argument positions.
        this.confirmPasswordInput = mcDEditText;
        this.confirmPasswordLayout = textInputLayout;
        this.primaryErrorView = registrationErrorViewBinding;
        this.secondaryErrorView = registrationErrorViewBinding2;
        this.mcdPasswordId = mcDEditText2;
        this.passwordInputLayout = mcDTextInputLayoutExtended;
        this.requestCodeLayout = linearLayout;
        this.requestCodeLink = textView;
        this.resetPassword = mcDTextView;
        this.passwordRulesLayout = linearLayout2;
        this.ruleHeader = textView2;
        this.secondaryText = textView3;
        this.titleText = textView4;
        this.verificationCodeInput = mcDEditText3;
        this.verificationCodeLayout = textInputLayout2;
    }

    static {
        // Runs once at class initialization, before any instance is built or static member used.
        initJoinPoints();
    }

    // Creates the AspectJ join point descriptors for this binding's methods.
    public static void initJoinPoints() {
        // Each descriptor from this Factory reports this file name and class as its source
        // location.
        Factory factory = new Factory("FragmentRegistrationWizardResetPasswordBinding.java", FragmentRegistrationWizardResetPasswordBinding.class);
        // "1" is the public modifier bit; the three empty strings mean no parameter types, no
        // parameter names and no declared exceptions.
        joinPointGetResetPasswordViewModel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResetPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel"), 103);
        // "9" is public plus static (1 + 8); types and names are colon-separated lists paired by
        // position.
        joinPointInflateWithParent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding"), 109);
        // Adds a trailing Object component to the three-parameter inflate signature above.
        joinPointInflateWithParentAndComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding"), 124);
        joinPointInflate = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding"), 130);
        // The inflater plus an Object component, with no parent or attach flag.
        joinPointInflateWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding"), 144);
        joinPointBind = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding"), 148);
        // Static bind taking the view and an Object component.
        joinPointBindWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardResetPasswordBinding"), 161);
    }
}

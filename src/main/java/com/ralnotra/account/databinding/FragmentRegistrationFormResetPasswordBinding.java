/*
 * Holds final references to the views of a password-reset form inside a scroll container:
 * verification-code, password and confirm-password inputs with their layouts, two error bindings,
 * a request-code link, a reset control, a rule header, a divider and texts. The constructor stores
 * seventeen views and forwards the binding component, root and count to ViewDataBinding. The
 * bindable ResetPasswordViewModel is set only through the abstract setter. The static initializer
 * fills seven AspectJ join-point descriptors once, at class initialisation.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public abstract class FragmentRegistrationFormResetPasswordBinding extends ViewDataBinding {
    /**
     * Static and reassignable, and null until initJoinPoints has run from the static block below.
     */
    public static JoinPoint.StaticPart getResetPasswordViewModelJoinPoint;
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateWithComponentJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultJoinPoint;
    public static JoinPoint.StaticPart inflateDefaultWithComponentJoinPoint;
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindWithComponentJoinPoint;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final McDEditText confirmPasswordInput;

    @NonNull
    public final TextInputLayout confirmPasswordInputLayout;

    /**
     * Unlike the other three classes here, error areas in this form are typed
     * RegistrationErrorViewBinding rather than RegistrationErrorViewSignupBinding, so the two
     * types are not interchangeable across these forms.
     */
    @NonNull
    public final RegistrationErrorViewBinding confirmPasswordErrorView;

    @NonNull
    public final LinearLayout formContainer;

    /**
     * Typed as a plain View, so no text or input methods are available through this field without
     * a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final McDEditText mcdPasswordId;

    @NonNull
    public final RegistrationErrorViewBinding passwordErrorView;

    /**
     * Like the sign-up form, the password layout here is McDTextInputLayoutExtended, while the
     * confirm and verification-code layouts are plain TextInputLayout.
     */
    @NonNull
    public final McDTextInputLayoutExtended passwordInputLayout;

    @NonNull
    public final TextView requestCodeLink;

    /**
     * Starts null and is not assigned by this class; the abstract setResetPasswordViewModel is the
     * only way declared here to supply it.
     */
    @Bindable
    public ResetPasswordViewModel resetPasswordViewModel;

    @NonNull
    public final McDTextView resetPassword;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView ruleHeader;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final McDEditText verificationCodeInput;

    @NonNull
    public final TextInputLayout verificationCodeInputLayout;

    static {
        // Fills every join-point field at class initialisation, before any constructor or static
        // method here runs.
        initJoinPoints();
    }

    /**
     * The first parameter named view is the root handed to the superclass, while view2 becomes
     * divider. Both are Views, so mixing them up compiles. The four TextViews map in order to
     * requestCodeLink, ruleHeader, secondaryText and titleText. Of the two
     * RegistrationErrorViewBinding arguments, the first is the confirm-password error view and the
     * second is the password error view.
     */
    public FragmentRegistrationFormResetPasswordBinding(Object obj, View view, int i, McDEditText mcDEditText, TextInputLayout textInputLayout, RegistrationErrorViewBinding registrationErrorViewBinding, RegistrationErrorViewBinding registrationErrorViewBinding2, McDEditText mcDEditText2, McDTextInputLayoutExtended mcDTextInputLayoutExtended, LinearLayout linearLayout, TextView textView, McDTextView mcDTextView, ScrollView scrollView, LinearLayout linearLayout2, TextView textView2, TextView textView3, View view2, TextView textView4, McDEditText mcDEditText3, TextInputLayout textInputLayout2) {
        super(obj, view, i);
        this.confirmPasswordInput = mcDEditText;
        this.confirmPasswordInputLayout = textInputLayout;
        this.confirmPasswordErrorView = registrationErrorViewBinding;
        this.passwordErrorView = registrationErrorViewBinding2;
        this.mcdPasswordId = mcDEditText2;
        this.passwordInputLayout = mcDTextInputLayoutExtended;
        this.formContainer = linearLayout;
        this.requestCodeLink = textView;
        this.resetPassword = mcDTextView;
        this.scrollContainer = scrollView;
        this.buttonContainer = linearLayout2;
        this.ruleHeader = textView2;
        this.secondaryText = textView3;
        this.divider = view2;
        this.titleText = textView4;
        this.verificationCodeInput = mcDEditText3;
        this.verificationCodeInputLayout = textInputLayout2;
    }

    // AspectJ join points for the generated getter, inflate and bind methods.
    public static void initJoinPoints() {
        // The Factory ties every join point it builds to this file name and class.
        Factory factory = new Factory("FragmentRegistrationFormResetPasswordBinding.java", FragmentRegistrationFormResetPasswordBinding.class);
        // The class and view-model names are plain strings, so renaming or moving either type
        // leaves this description outdated with no compile error.
        getResetPasswordViewModelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResetPasswordViewModel", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.ResetPasswordViewModel"), 113);
        inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding"), 119);
        // Same as the overload above plus a trailing java.lang.Object named component; the type
        // and name lists must stay the same length and order.
        inflateWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding"), 134);
        inflateDefaultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding"), 140);
        inflateDefaultWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding"), 154);
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding"), 158);
        // The second bind descriptor adds the Object component parameter after view, matching the
        // pattern of the inflate pairs.
        bindWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationFormResetPasswordBinding"), 171);
    }

    /**
     * Abstract, so the concrete binding decides how a possibly null ResetPasswordViewModel is
     * stored and applied to the views above.
     */
    public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel2);
}

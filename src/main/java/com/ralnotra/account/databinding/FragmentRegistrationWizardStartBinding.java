/*
 * Binds the start step of the registration wizard: references to its email input, error binding,
 * text views and content layout, plus a bindable RegistrationViewModel, all on androidx
 * ViewDataBinding. The constructor stores the root view's eight child parts in final fields by
 * argument position. Static initialization runs initJoinPoints once, filling seven AspectJ
 * StaticPart fields that describe the getter, inflate and bind signatures of this type.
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
import com.ralnotra.account.aet.viewmodels.RegistrationViewModel;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentRegistrationWizardStartBinding extends ViewDataBinding {
    public static JoinPoint.StaticPart joinPointGetRegistrationViewModel;
    public static JoinPoint.StaticPart joinPointInflateWithParent;
    public static JoinPoint.StaticPart joinPointInflateWithParentAndComponent;
    public static JoinPoint.StaticPart joinPointInflate;
    public static JoinPoint.StaticPart joinPointInflateWithComponent;
    public static JoinPoint.StaticPart joinPointBind;
    public static JoinPoint.StaticPart joinPointBindWithComponent;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final McDEditText emailInputRegistration;
    /**
     * Typed as RegistrationErrorViewSignupBinding, another binding object, so its views are
     * reached through this field rather than directly.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding errorView;
    /**
     * Declared fourth but supplied as the seventh constructor argument; only argument position
     * decides which view lands here.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final McDTextView next;
    @Bindable
    public RegistrationViewModel registrationViewModel;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView privacyLink;
    @NonNull
    public final TextView titleText;

    /**
     * Abstract; the concrete binding defines how the model is kept and applied, and null is
     * permitted.
     */
    public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel);

    /**
     * The three TextViews are positional: the first becomes privacyLink, the second secondaryText
     * and the third titleText, so swapping them compiles yet mislabels views.
     */
    public FragmentRegistrationWizardStartBinding(Object obj, View view, int i, TextInputLayout textInputLayout, McDEditText mcDEditText, RegistrationErrorViewSignupBinding registrationErrorViewSignupBinding, McDTextView mcDTextView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3) {
        // The int is the local field count handed to ViewDataBinding.
        super(obj, view, i);
        this.emailInputLayout = textInputLayout;
        this.emailInputRegistration = mcDEditText;
        this.errorView = registrationErrorViewSignupBinding;
        this.next = mcDTextView;
        this.privacyLink = textView;
        this.secondaryText = textView2;
        this.contentLayout = linearLayout;
        this.titleText = textView3;
    }

    static {
        // Class initialization runs this once, so the descriptors exist before any instance or
        // static access.
        initJoinPoints();
    }

    // Creates the AspectJ join point descriptors for this binding's methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("FragmentRegistrationWizardStartBinding.java", FragmentRegistrationWizardStartBinding.class);
        // "1" marks a public method; empty strings stand for no parameters and no declared
        // exceptions; the return type is RegistrationViewModel.
        joinPointGetRegistrationViewModel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistrationViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.RegistrationViewModel"), 71);
        // "9" is public and static (1 + 8); colon-separated types and names pair up by position.
        joinPointInflateWithParent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding"), 77);
        // The three-parameter inflate signature with an Object component appended.
        joinPointInflateWithParentAndComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding"), 91);
        joinPointInflate = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding"), 96);
        joinPointInflateWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding"), 110);
        // Static bind taking only the root View.
        joinPointBind = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding"), 114);
        joinPointBindWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardStartBinding"), 127);
    }
}

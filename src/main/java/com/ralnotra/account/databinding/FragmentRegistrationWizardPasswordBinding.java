/*
 * Keeps direct references to the views of the registration password step plus one bindable
 * RegistrationViewModel, on top of androidx ViewDataBinding. A concrete subclass hands the root
 * view and each child view to the constructor, which stores them in final fields so callers reach
 * them without view lookups. On first class initialization the static block calls initJoinPoints,
 * which fills seven static AspectJ StaticPart fields describing the getter, inflate and bind
 * signatures of this type; they are null until then.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.account.aet.viewmodels.RegistrationViewModel;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextInputLayoutExtended;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentRegistrationWizardPasswordBinding extends ViewDataBinding {
    /**
     * Static, so every instance shares one descriptor per described method; each pairs the kind
     * "method-execution" with a method signature and a source line number.
     */
    public static JoinPoint.StaticPart joinPointGetRegistrationViewModel;
    public static JoinPoint.StaticPart joinPointInflateWithParent;
    public static JoinPoint.StaticPart joinPointInflateWithParentAndComponent;
    public static JoinPoint.StaticPart joinPointInflate;
    public static JoinPoint.StaticPart joinPointInflateWithComponent;
    public static JoinPoint.StaticPart joinPointBind;
    public static JoinPoint.StaticPart joinPointBindWithComponent;
    @NonNull
    public final TextView disclaimerText;
    @NonNull
    public final McDEditText mcdPasswordId;
    @NonNull
    public final McDTextInputLayoutExtended passwordInputLayout;
    @NonNull
    public final LinearLayout passwordRulesLayout;
    @NonNull
    public final LinearLayout passwordStrengthLayout;
    @Bindable
    public RegistrationViewModel registrationViewModel;
    @NonNull
    public final TextView ruleHeader;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final McDTextView signUp;
    @NonNull
    public final AppCompatCheckBox showPasswordCheckBox;
    @NonNull
    public final TextView titleText;

    public abstract void setRegistrationViewModel(@Nullable RegistrationViewModel registrationViewModel);

    /**
     * Arguments are positional and several share a type, four TextViews and two LinearLayouts, so
     * swapping two still compiles but wires the wrong view into a field; the int goes to
     * ViewDataBinding as its local field count.
     */
    public FragmentRegistrationWizardPasswordBinding(Object obj, View view, int i, TextView textView, McDEditText mcDEditText, McDTextInputLayoutExtended mcDTextInputLayoutExtended, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, McDTextView mcDTextView, AppCompatCheckBox appCompatCheckBox, TextView textView4) {
        super(obj, view, i);
        this.disclaimerText = textView;
        this.mcdPasswordId = mcDEditText;
        this.passwordInputLayout = mcDTextInputLayoutExtended;
        this.passwordRulesLayout = linearLayout;
        this.passwordStrengthLayout = linearLayout2;
        this.ruleHeader = textView2;
        this.secondaryText = textView3;
        this.signUp = mcDTextView;
        this.showPasswordCheckBox = appCompatCheckBox;
        this.titleText = textView4;
    }

    static {
        // Class initialization runs this once, before any instance exists or any static member is
        // used.
        initJoinPoints();
    }

    // Creates the AspectJ join point descriptors for this binding's methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("FragmentRegistrationWizardPasswordBinding.java", FragmentRegistrationWizardPasswordBinding.class);
        // Modifier string "1" is the public bit from java.lang.reflect.Modifier; the empty strings
        // mean no parameters and no declared exceptions.
        joinPointGetRegistrationViewModel = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistrationViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.RegistrationViewModel"), 80);
        // "9" is public plus static (1 + 8); parameter types and names are colon-separated and
        // matched by position, so inflater is a LayoutInflater, root a ViewGroup and attachToRoot
        // a boolean.
        joinPointInflateWithParent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding"), 86);
        // Same signature as the one above with an Object component appended as the fourth
        // parameter.
        joinPointInflateWithParentAndComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding"), 100);
        joinPointInflate = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding"), 106);
        joinPointInflateWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding"), 120);
        joinPointBind = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding"), 124);
        // The bind variant with an Object component after the view.
        joinPointBindWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardPasswordBinding"), 137);
    }
}

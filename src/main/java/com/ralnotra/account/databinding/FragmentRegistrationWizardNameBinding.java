/*
 * Declares the abstract data binding for a name-entry step of a registration wizard. It holds
 * final references to three input-and-layout pairs for first name, last name and zipcode, three
 * error view bindings, a next control, a privacy link and a title, plus a mutable bindable
 * RegistrationViewModel. The static block calls initStaticParts once at class load to fill seven
 * AspectJ join point descriptors. The constructor forwards component, root and count to
 * ViewDataBinding before storing the twelve views, and a concrete subclass implements the view
 * model setter.
 */
package com.ralnotra.account.databinding;

import android.view.View;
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

/**
 * Abstract, so instances come only from a concrete subclass calling the constructor below.
 */
public abstract class FragmentRegistrationWizardNameBinding extends ViewDataBinding {

    /**
     * Static, non-final and null until initStaticParts has run.
     */
    public static JoinPoint.StaticPart getRegistrationViewModelPart;
    public static JoinPoint.StaticPart inflateRootPart;
    public static JoinPoint.StaticPart inflateRootComponentPart;
    public static JoinPoint.StaticPart inflatePart;
    public static JoinPoint.StaticPart inflateComponentPart;
    public static JoinPoint.StaticPart bindPart;
    public static JoinPoint.StaticPart bindComponentPart;

    /**
     * The three error views share one binding type, each a separate object reached through its own
     * field; nothing here ties a given one to a particular input.
     */
    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorFirst;

    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorSecond;

    @NonNull
    public final RegistrationErrorViewSignupBinding registrationErrorThird;

    /**
     * Not final and not NonNull: it starts null and takes whatever view model is bound.
     */
    @Bindable
    public RegistrationViewModel registrationViewModel;

    /**
     * Each McDEditText is paired with a TextInputLayout field; both are stored separately, so code
     * touching the input and its layout uses two references.
     */
    @NonNull
    public final McDEditText firstNameInput;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final McDEditText lastNameInput;

    @NonNull
    public final TextInputLayout lastNameInputLayout;

    @NonNull
    public final McDTextView nextNameFragment;

    @NonNull
    public final TextView privacyLink;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final McDEditText zipcodeInput;

    @NonNull
    public final TextInputLayout zipcodeInputLayout;

    // Builds the AspectJ join point descriptors for this binding's methods.
    public static void initStaticParts() {
        // All seven descriptors come from this one Factory, keyed on this class and its source
        // file name.
        Factory factory = new Factory("FragmentRegistrationWizardNameBinding.java", FragmentRegistrationWizardNameBinding.class);
        // Modifier "1" is public; the empty lists describe a no-argument getter returning
        // RegistrationViewModel.
        getRegistrationViewModelPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistrationViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.RegistrationViewModel"), 88);
        // Modifier "9" is public plus static (1 + 8); types and names are colon-separated lists
        // that must match one to one, three entries each here.
        inflateRootPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding"), 94);
        // Adds an Object component as a fourth entry to both lists.
        inflateRootComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding"), 108);
        inflatePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding"), 113);
        inflateComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding"), 127);
        // The bind signatures take a View, optionally followed by an Object component, and return
        // this binding type.
        bindPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding"), 131);
        bindComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardNameBinding"), 144);
    }

    /**
     * Null is an accepted argument; how it is applied is up to the concrete subclass.
     */
    public abstract void setRegistrationViewModel(
            @Nullable RegistrationViewModel registrationViewModel);
    static {
        // Runs once when the class is loaded, so the descriptors are set before any use.
        initStaticParts();
    }

    public FragmentRegistrationWizardNameBinding(
            Object component, View view, int i,
            RegistrationErrorViewSignupBinding registrationErrorFirst,
            RegistrationErrorViewSignupBinding registrationErrorSecond,
            RegistrationErrorViewSignupBinding registrationErrorThird,
            McDEditText firstNameInput,
            TextInputLayout firstNameInputLayout,
            McDEditText lastNameInput,
            TextInputLayout lastNameInputLayout,
            McDTextView nextNameFragment,
            TextView privacyLink,
            TextView titleText,
            McDEditText zipcodeInput,
            TextInputLayout zipcodeInputLayout) {
        // Must come first; ViewDataBinding takes the binding component, the root view and the
        // observed local field count.
        super(component, view, i);
        // The parameters arrive in the same order as these assignments, so swapping two arguments
        // of the same type, such as the three error bindings or the three McDEditText inputs,
        // would compile yet store the wrong view.
        this.registrationErrorFirst = registrationErrorFirst;
        this.registrationErrorSecond = registrationErrorSecond;
        this.registrationErrorThird = registrationErrorThird;
        // Each of the twelve final fields is assigned once; the view model field is left null.
        this.firstNameInput = firstNameInput;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameInputLayout = lastNameInputLayout;
        this.nextNameFragment = nextNameFragment;
        this.privacyLink = privacyLink;
        this.titleText = titleText;
        this.zipcodeInput = zipcodeInput;
        this.zipcodeInputLayout = zipcodeInputLayout;
    }

}

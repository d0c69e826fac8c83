/*
 * Declares the abstract data binding for a check-email step, with final references to a next
 * control and two text views, and a mutable bindable CheckEmailViewModel. The static block calls
 * initStaticParts once at class load to fill seven AspectJ join point descriptors. The constructor
 * passes component, root and count to ViewDataBinding, then stores the three views, and a concrete
 * subclass implements the view model setter.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.account.aet.viewmodels.CheckEmailViewModel;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract; instances exist only as concrete subclasses that call the constructor below.
 */
public abstract class FragmentRegistrationWizardCheckEmailBinding extends ViewDataBinding {

    /**
     * Static, non-final and null until initStaticParts has run.
     */
    public static JoinPoint.StaticPart getCheckEmailViewModelPart;
    public static JoinPoint.StaticPart inflateRootPart;
    public static JoinPoint.StaticPart inflateRootComponentPart;
    public static JoinPoint.StaticPart inflatePart;
    public static JoinPoint.StaticPart inflateComponentPart;
    public static JoinPoint.StaticPart bindPart;
    public static JoinPoint.StaticPart bindComponentPart;

    @NonNull
    public final McDTextView next;

    @NonNull
    public final TextView secondaryText;

    /**
     * Neither final nor NonNull: it starts null and changes as view models are bound.
     */
    @Bindable
    public CheckEmailViewModel checkEmailViewModel;

    @NonNull
    public final TextView titleText;

    // Builds the AspectJ join point descriptors for this binding's methods.
    public static void initStaticParts() {
        // All descriptors share this Factory, keyed on this class and its source file name.
        Factory factory = new Factory("FragmentRegistrationWizardCheckEmailBinding.java", FragmentRegistrationWizardCheckEmailBinding.class);
        // Modifier "1" is public; empty type and name lists give a no-argument getter returning
        // CheckEmailViewModel.
        getCheckEmailViewModelPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCheckEmailViewModel", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.CheckEmailViewModel"), 44);
        // Modifier "9" is public plus static (1 + 8); the types list and names list are
        // colon-separated and match entry for entry.
        inflateRootPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding"), 50);
        inflateRootComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding"), 65);
        inflatePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding"), 71);
        inflateComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding"), 85);
        bindPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding"), 89);
        bindComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationWizardCheckEmailBinding"), 102);
    }

    /**
     * Null is allowed; the concrete subclass decides how it is applied.
     */
    public abstract void setCheckEmailViewModel(
            @Nullable CheckEmailViewModel checkEmailViewModel);
    static {
        // Runs once when the class loads, so the descriptors are ready before first use.
        initStaticParts();
    }

    public FragmentRegistrationWizardCheckEmailBinding(
            Object component, View view, int i, McDTextView next,
            TextView secondaryText, TextView titleText) {
        // Must run first; ViewDataBinding gets the binding component, the root view and the
        // observed local field count.
        super(component, view, i);
        // The three final view fields are each assigned once; the view model stays null.
        this.next = next;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
    }

}

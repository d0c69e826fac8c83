/*
 * Declares the abstract data binding for an intro carousel screen. It keeps final references to an
 * image, two text buttons, a ViewFlipper and three child views, plus a mutable bindable
 * IntroCarouselViewModel. The static block calls initStaticParts when the class loads, filling
 * seven AspectJ join point descriptors from one Factory. The constructor forwards component, root
 * and field count to ViewDataBinding before storing the views, and the view model setter is left
 * to a concrete subclass.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.account.aet.viewmodels.IntroCarouselViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, so only a concrete subclass can create an instance through the constructor below.
 */
public abstract class FragmentRegistrationIntroCarouselBinding extends ViewDataBinding {

    /**
     * These static descriptors are null until initStaticParts runs and are not final, so they can
     * be reassigned later.
     */
    public static JoinPoint.StaticPart getCarouselViewModelPart;
    public static JoinPoint.StaticPart inflateRootPart;
    public static JoinPoint.StaticPart inflateRootComponentPart;
    public static JoinPoint.StaticPart inflatePart;
    public static JoinPoint.StaticPart inflateComponentPart;
    public static JoinPoint.StaticPart bindPart;
    public static JoinPoint.StaticPart bindComponentPart;

    @NonNull
    public final ImageView carouselImage;

    @NonNull
    public final TextView logInButton;

    /**
     * Mutable and nullable by default, unlike the final view references; it stays null until a
     * value is bound.
     */
    @Bindable
    public IntroCarouselViewModel introCarouselViewModel;

    /**
     * The flipper and the three plain View fields are stored separately; nothing here links
     * firstView, secondView or thirdView to the flipper's children.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final TextView signUpButton;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    static {
        // The static block sits above initStaticParts, which is legal because method order in a
        // class does not affect calls; it runs once when the class loads.
        initStaticParts();
    }

    public FragmentRegistrationIntroCarouselBinding(Object component,
                                                    View root,
                                                    int localFieldCount,
                                                    ImageView carouselImage,
                                                    TextView logInButton,
                                                    ViewFlipper viewFlipper,
                                                    TextView signUpButton,
                                                    View firstView,
                                                    View secondView,
                                                    View thirdView) {
        // Must come first; ViewDataBinding takes the binding component, the root view and
        // localFieldCount, the number of locally observed fields.
        super(component, root, localFieldCount);
        // Each final view field is assigned exactly once, from its matching parameter.
        this.carouselImage = carouselImage;
        this.logInButton = logInButton;
        this.viewFlipper = viewFlipper;
        this.signUpButton = signUpButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Accepts null; how the value is stored and applied is up to the concrete subclass.
     */
    public abstract void setIntroCarouselViewModel(@Nullable IntroCarouselViewModel introCarouselViewModel);

    // Builds the AspectJ join point descriptors for this binding's methods.
    public static void initStaticParts() {
        // A single Factory, keyed on this class and its source file name, builds all seven
        // descriptors.
        Factory factory = new Factory("FragmentRegistrationIntroCarouselBinding.java", FragmentRegistrationIntroCarouselBinding.class);
        // Modifier "1" is public, for an instance getter named getCarouselViewModel with no
        // parameters that returns IntroCarouselViewModel.
        getCarouselViewModelPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCarouselViewModel", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "", "", "", "com.ralnotra.account.aet.viewmodels.IntroCarouselViewModel"), 63);
        // Modifier "9" is public plus static (1 + 8); the colon-separated types and names lists
        // must line up, three entries each here.
        inflateRootPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding"), 69);
        inflateRootComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding"), 83);
        inflatePart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding"), 88);
        inflateComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding"), 102);
        // Both bind signatures return this binding type; the second adds an Object component after
        // the View.
        bindPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding"), 106);
        bindComponentPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.FragmentRegistrationIntroCarouselBinding"), 119);
    }

}

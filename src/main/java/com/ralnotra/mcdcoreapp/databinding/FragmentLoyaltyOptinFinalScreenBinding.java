/*
 * Abstract data-binding holder for a loyalty opt-in screen layout. It keeps final, non-null
 * references to the screen's views, handed in through the constructor by a concrete subclass, plus
 * one bindable LoyaltyOptInViewModel that the abstract setter supplies. A static block fills seven
 * AspectJ static join-point descriptors when the class loads: one for the view-model getter and
 * six for the inflate and bind overloads.
 */
package com.ralnotra.mcdcoreapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcdcoreapp.common.viewmodel.LoyaltyOptInViewModel;
import com.ralnotra.mcduikit.widget.McDAppCompatTextView;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class FragmentLoyaltyOptinFinalScreenBinding extends ViewDataBinding {

    /**
     * Public, static and non-final like the other descriptors, so calling initJoinPoints again
     * replaces them.
     */
    public static JoinPoint.StaticPart getLoyaltyOptInViewModelPoint;
    public static JoinPoint.StaticPart inflateWithRootPoint;
    public static JoinPoint.StaticPart inflateWithRootComponentPoint;
    public static JoinPoint.StaticPart inflateSimplePoint;
    public static JoinPoint.StaticPart inflateComponentPoint;
    public static JoinPoint.StaticPart bindPoint;
    public static JoinPoint.StaticPart bindComponentPoint;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final McDAppCompatTextView californiaNotice;
    @NonNull
    public final McDAppCompatTextView disclaimerText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatCheckBox optInCheckBox;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @Bindable
    public LoyaltyOptInViewModel loyaltyOptInViewModel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final McDAppCompatTextView privacyStatementBody;
    @NonNull
    public final McDAppCompatTextView header1;
    @NonNull
    public final McDTextView interrupterJoinNow;

    static {
        initJoinPoints();
    }

    /**
     * Views are matched by position, not by declaration order. imageView, imageView2 and
     * imageView3 are backButton, logoImage and closeButton. constraintLayout is rootLayout and
     * constraintLayout2 is footerLayout, and guideline, guideline2 and guideline3 are the start,
     * end and top guidelines. The four McDAppCompatTextView arguments map in turn to
     * californiaNotice, disclaimerText, header1 and privacyStatementBody. Reordering same-typed
     * arguments still compiles but wires the wrong views.
     */
    public FragmentLoyaltyOptinFinalScreenBinding(Object obj, View view, int i, McDAppCompatTextView mcDAppCompatTextView, ImageView imageView, AppCompatCheckBox appCompatCheckBox, ConstraintLayout constraintLayout, McDAppCompatTextView mcDAppCompatTextView2, View view2, ImageView imageView2, McDAppCompatTextView mcDAppCompatTextView3, McDTextView mcDTextView, ImageView imageView3, FrameLayout frameLayout, McDAppCompatTextView mcDAppCompatTextView4, Guideline guideline, Guideline guideline2, ConstraintLayout constraintLayout2, Guideline guideline3) {
        // obj, view and i go to ViewDataBinding as the binding component, root view and local
        // field count.
        super(obj, view, i);
        this.californiaNotice = mcDAppCompatTextView;
        this.backButton = imageView;
        this.optInCheckBox = appCompatCheckBox;
        this.rootLayout = constraintLayout;
        this.disclaimerText = mcDAppCompatTextView2;
        this.dividerView = view2;
        this.logoImage = imageView2;
        this.header1 = mcDAppCompatTextView3;
        this.interrupterJoinNow = mcDTextView;
        this.closeButton = imageView3;
        this.contentFrame = frameLayout;
        this.privacyStatementBody = mcDAppCompatTextView4;
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.footerLayout = constraintLayout2;
        this.guidelineTop = guideline3;
    }

    /**
     * Signature strings list modifiers, name, declaring type, colon-separated parameter types and
     * names, exceptions and return type. "1" marks the public instance getter with no parameters,
     * and "9" (public plus static) marks the six factory methods.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("FragmentLoyaltyOptinFinalScreenBinding.java", FragmentLoyaltyOptinFinalScreenBinding.class);
        getLoyaltyOptInViewModelPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoyaltyOptInViewModel", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "", "", "", "com.ralnotra.mcdcoreapp.common.viewmodel.LoyaltyOptInViewModel"), 108);
        // Describes inflate(LayoutInflater, ViewGroup, boolean). The next descriptor adds a
        // trailing Object component parameter.
        inflateWithRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding"), 114);
        inflateWithRootComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding"), 128);
        inflateSimplePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding"), 133);
        inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding"), 147);
        bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "android.view.View", "view", "", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding"), 151);
        bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltyOptinFinalScreenBinding"), 164);
    }

    public abstract void setLoyaltyOptInViewModel(@Nullable LoyaltyOptInViewModel loyaltyOptInViewModel);
}

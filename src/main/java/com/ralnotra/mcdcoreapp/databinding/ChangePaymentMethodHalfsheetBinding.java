/*
 * Abstract data-binding holder for a half-sheet layout. It keeps final, non-null references to the
 * layout's views, handed in through the constructor by a concrete subclass, and passes the binding
 * component, root view and local field count on to ViewDataBinding. A static block fills six
 * AspectJ static join-point descriptors, one per inflate or bind overload, as soon as the class
 * loads, so they exist before any of those methods executes.
 */
package com.ralnotra.mcdcoreapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDAppCompatTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class ChangePaymentMethodHalfsheetBinding extends ViewDataBinding {

    /**
     * Public, static and non-final, so a later call to initJoinPoints replaces all six
     * descriptors.
     */
    public static JoinPoint.StaticPart inflateWithRootPoint;
    public static JoinPoint.StaticPart inflateWithRootComponentPoint;
    public static JoinPoint.StaticPart inflateSimplePoint;
    public static JoinPoint.StaticPart inflateComponentPoint;
    public static JoinPoint.StaticPart bindPoint;
    public static JoinPoint.StaticPart bindComponentPoint;

    @NonNull
    public final McDAppCompatTextView changePaymentMethodCta;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final McDAppCompatTextView expiredCardSheetDescription;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineInner;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView paymentIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final McDAppCompatTextView titleExpiredCardSheet;
    @NonNull
    public final ConstraintLayout footerLayout;

    static {
        initJoinPoints();
    }

    /**
     * Arguments arrive in a different order from the field declarations and are matched only by
     * position. constraintLayout, constraintLayout2 and constraintLayout3 are rootLayout,
     * contentLayout and footerLayout, and guideline through guideline6 are the start, top, end,
     * bottom, center and inner guidelines. imageView is paymentIcon and imageView2 is closeButton.
     * Swapping same-typed arguments still compiles but binds the wrong views.
     */
    public ChangePaymentMethodHalfsheetBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, McDAppCompatTextView mcDAppCompatTextView, ImageView imageView, View view2, McDAppCompatTextView mcDAppCompatTextView2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, McDAppCompatTextView mcDAppCompatTextView3) {
        // Passes obj as the binding component, view as the root and i as the local field count.
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.changePaymentMethodCta = mcDAppCompatTextView;
        this.paymentIcon = imageView;
        this.overlayView = view2;
        this.expiredCardSheetDescription = mcDAppCompatTextView2;
        this.guidelineStart = guideline;
        this.guidelineTop = guideline2;
        this.guidelineEnd = guideline3;
        this.guidelineBottom = guideline4;
        this.guidelineCenter = guideline5;
        this.guidelineInner = guideline6;
        this.closeButton = imageView2;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.titleExpiredCardSheet = mcDAppCompatTextView3;
    }

    /**
     * Each descriptor pairs "method-execution" with a signature built from strings: modifiers,
     * name, declaring type, colon-separated parameter types and names, exceptions (empty here) and
     * return type. Modifier "9" is public plus static (1 + 8), so each described method is a
     * static factory returning this binding type.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("ChangePaymentMethodHalfsheetBinding.java", ChangePaymentMethodHalfsheetBinding.class);
        // Describes inflate(LayoutInflater, ViewGroup, boolean). The next descriptor adds a
        // trailing Object component parameter.
        inflateWithRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding"), 94);
        inflateWithRootComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding"), 108);
        inflateSimplePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding"), 113);
        inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding"), 127);
        bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding", "android.view.View", "view", "", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding"), 131);
        bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.mcdcoreapp.databinding.ChangePaymentMethodHalfsheetBinding"), 144);
    }
}

/*
 * Holds typed references to the views of an existing-order pop-over layout, plus one bindable
 * click-handler slot, on top of the data binding base class ViewDataBinding. A subclass passes
 * every view to the constructor. The constructor forwards the binding component, root view and
 * local field count to the base class, then stores each view in a final field. The handler is read
 * through getCallbacks and written through the abstract setCallbacks, so the subclass decides what
 * a change triggers. Class initialization runs initJoinPoints, which fills the static AspectJ
 * descriptors before any instance can exist.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, so an instance exists only through a subclass that implements setCallbacks and calls
 * the constructor below.
 */
public abstract class FlexExistingOrderPopoverBinding extends ViewDataBinding {
    // AspectJ join point descriptors for the monitored accessor, inflate and bind methods
    public static JoinPoint.StaticPart getCallbacksJoinPoint;
    /**
     * Every descriptor here describes a method through its modifiers, name, declaring class,
     * parameter types and names, and return type, as built in initJoinPoints.
     */
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateWithComponentJoinPoint;
    public static JoinPoint.StaticPart inflateInflaterOnlyJoinPoint;
    public static JoinPoint.StaticPart inflateInflaterComponentJoinPoint;
    /**
     * The two bind descriptors differ only by the trailing Object component parameter.
     */
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindWithComponentJoinPoint;

    @NonNull
    public final LinearLayout flexExistingOrderPopOverLayout;
    @NonNull
    public final ConstraintLayout flexExistingOrderPopOverContainer;
    @NonNull
    public final AppCompatImageView flexExistingOrderPopOverFirstIcon;
    @NonNull
    public final McDTextView flexExistingOrderPopOverViewDSPButton;
    @NonNull
    public final McDTextView flexExistingOrderPopOverViewHeaderText;
    @NonNull
    public final AppCompatImageView flexExistingOrderPopOverSecondIcon;
    @NonNull
    public final McDTextView flexExistingOrderPopOverViewSubHeaderText;
    @NonNull
    public final McDTextView flexExistingOrderPopOverViewTrackYourOrderButton;
    /**
     * Nine guidelines share one type, so the constructor cannot tell them apart if two arguments
     * are passed in the wrong order.
     */
    @NonNull
    public final Guideline guidelineOne;
    @NonNull
    public final Guideline guidelineTwo;
    @NonNull
    public final Guideline guidelineThree;
    @NonNull
    public final Guideline guidelineFour;
    @NonNull
    public final Guideline guidelineFive;
    @NonNull
    public final Guideline guidelineSix;
    @NonNull
    public final Guideline guidelineSeven;
    @NonNull
    public final Guideline guidelineEight;
    @NonNull
    public final Guideline guidelineNine;

    @NonNull
    public final Space flexExistingOrderPopOverSpace;

    /**
     * Public and not final, so assigning it directly skips setCallbacks and whatever the subclass
     * does there; the constructor here leaves it null.
     */
    @Bindable
    public FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler mCallbacks;

    /**
     * Arguments must follow this exact order. Several parameters share a type (four McDTextView,
     * two AppCompatImageView, nine Guideline), so a swapped pair still compiles and binds the
     * wrong view.
     */
    public FlexExistingOrderPopoverBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout flexExistingOrderPopOverLayout
            , ConstraintLayout flexExistingOrderPopOverContainer, AppCompatImageView flexExistingOrderPopOverFirstIcon, McDTextView flexExistingOrderPopOverViewDSPButton
            , McDTextView flexExistingOrderPopOverViewHeaderText, AppCompatImageView flexExistingOrderPopOverSecondIcon
            , McDTextView flexExistingOrderPopOverViewSubHeaderText, McDTextView flexExistingOrderPopOverViewTrackYourOrderButton
            , Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree, Guideline guidelineFour, Guideline guidelineFive
            , Guideline guidelineSix, Guideline guidelineSeven, Guideline guidelineEight, Guideline guidelineNine, Space flexExistingOrderPopOverSpace) {
        // Java requires the base constructor to run first, so the base class is fully set up
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.flexExistingOrderPopOverLayout = flexExistingOrderPopOverLayout;
        this.flexExistingOrderPopOverContainer = flexExistingOrderPopOverContainer;
        this.flexExistingOrderPopOverFirstIcon = flexExistingOrderPopOverFirstIcon;
        this.flexExistingOrderPopOverViewDSPButton = flexExistingOrderPopOverViewDSPButton;
        this.flexExistingOrderPopOverViewHeaderText = flexExistingOrderPopOverViewHeaderText;
        this.flexExistingOrderPopOverSecondIcon = flexExistingOrderPopOverSecondIcon;
        this.flexExistingOrderPopOverViewSubHeaderText = flexExistingOrderPopOverViewSubHeaderText;
        this.flexExistingOrderPopOverViewTrackYourOrderButton = flexExistingOrderPopOverViewTrackYourOrderButton;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.guidelineFour = guidelineFour;
        this.guidelineFive = guidelineFive;
        this.guidelineSix = guidelineSix;
        this.guidelineSeven = guidelineSeven;
        this.guidelineEight = guidelineEight;
        this.guidelineNine = guidelineNine;
        this.flexExistingOrderPopOverSpace = flexExistingOrderPopOverSpace;
    }

    /**
     * Returns the field as it stands, null until a handler is set, so callers must check before
     * invoking it.
     */
    @Nullable
    public FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler getCallbacks() {
        return mCallbacks;
    }

    /**
     * Left abstract: the subclass chooses how to store the handler and whether to notify
     * observers; null is accepted.
     */
    public abstract void setCallbacks(@Nullable FlexExistingOrderPopOverFragment.FlexExistingOrderPopOverClickHandler callbacks);

    static {
        // Runs once during class initialization, so the descriptor fields are filled before any
        // instance or static method of the class is used.
        initJoinPoints();
    }

    /**
     * Creates one static descriptor per described method through the AspectJ Factory; being
     * public, a second call replaces every field with new objects.
     */
    public static void initJoinPoints() {
        // The factory records the file name and owning class that every descriptor it makes
        // reports.
        Factory factory = new Factory("FlexExistingOrderPopoverBinding.java", FlexExistingOrderPopoverBinding.class);
        // Modifier string "1" is the reflection bit for public; the three empty strings are
        // parameter types, parameter names and declared exceptions, none here, and the nested
        // handler type is written in binary form with a dollar sign.
        getCallbacksJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallbacks", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "", "", "", "com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment$FlexExistingOrderPopOverClickHandler"), 120);
        // Modifier "9" is public plus static (1 + 8); types and names are colon-separated lists in
        // matching order, three entries each here.
        inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding"), 126);
        // Adds a fourth parameter, an Object named component, to both the type list and the name
        // list.
        inflateWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding"), 140);
        inflateInflaterOnlyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding"), 145);
        inflateInflaterComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding"), 159);
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "android.view.View", "view", "", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding"), 163);
        bindWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBinding"), 176);
    }


}

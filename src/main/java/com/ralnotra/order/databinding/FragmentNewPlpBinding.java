/*
 * Declares a data-binding base for a screen with a header, a tab layout and two recycler views,
 * together with two mutable @Bindable variables, a PLPViewModel and a LinearLayoutManager, and
 * abstract setters for them. Loading the class runs a static block that builds eight AspectJ
 * method-execution descriptors: two for instance getters of the bindable variables and six for the
 * static inflate and bind overloads. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding and copies each view into a final field. The two bindable
 * variables start as null because the constructor never sets them.
 */
package com.ralnotra.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.plpredesign.ui.customview.CustomiseTabLayoutView;
import com.ralnotra.plpredesign.ui.customview.CustomisedPLPRecyclerView;
import com.ralnotra.plpredesign.viewmodels.PLPViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract: setLayoutManager and setOrderPLPViewModel are left to a subclass, which decides how a
 * new value reaches the views.
 */
public abstract class FragmentNewPlpBinding extends ViewDataBinding {

    static {
        // Runs when the class loads; the descriptor fields below have no initializers, so nothing
        // overwrites what this call stores.
        initPlpJoinPoints();
    }

    // AspectJ join points for the generated getter, inflate and bind methods
    public static void initPlpJoinPoints() {
        // One factory, tied to this file name and class, builds all eight descriptors.
        Factory factory = new Factory("FragmentNewPlpBinding.java", FragmentNewPlpBinding.class);

        // Modifier "1" is public without static, so these two describe instance methods, unlike
        // the inflate and bind descriptors; empty parameter type and name strings mean no
        // arguments, and the last string is the return type PLPViewModel.
        getOrderPLPViewModelJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "getOrderPLPViewModel",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "",
                                "",
                                "",
                                "com.ralnotra.plpredesign.viewmodels.PLPViewModel"),
                        122);

        // Same shape as above for getLayoutManager, returning LinearLayoutManager.
        getLayoutManagerJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "getLayoutManager",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "",
                                "",
                                "",
                                "androidx.recyclerview.widget.LinearLayoutManager"),
                        129);

        // The six inflate and bind descriptors repeat the order summary set with this class as
        // both declaring and return type; "9" again marks them public static.
        inflateRootJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                                "inflater:root:attachToRoot",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding"),
                        135);

        inflateRootComponentJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object",
                                "inflater:root:attachToRoot:component",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding"),
                        149);

        inflateJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "android.view.LayoutInflater",
                                "inflater",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding"),
                        154);

        inflateComponentJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "android.view.LayoutInflater:java.lang.Object",
                                "inflater:component",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding"),
                        168);

        bindJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "bind",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "android.view.View",
                                "view",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding"),
                        172);

        // After this assignment, all eight static descriptor fields are set.
        bindComponentJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "bind",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding",
                                "android.view.View:java.lang.Object",
                                "view:component",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewPlpBinding"),
                        184);
    }

    // fields
    public static JoinPoint.StaticPart inflateRootJoinPoint;
    public static JoinPoint.StaticPart inflateRootComponentJoinPoint;
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateComponentJoinPoint;
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindComponentJoinPoint;
    /**
     * These two getter descriptors are the only ones here without a counterpart in the order
     * summary binding.
     */
    public static JoinPoint.StaticPart getLayoutManagerJoinPoint;
    public static JoinPoint.StaticPart getOrderPLPViewModelJoinPoint;

    @NonNull
    public final View headerView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout plpContainer;

    /**
     * Held as the project's own recycler view subclass, so its added methods are reachable without
     * a cast.
     */
    @NonNull
    public final CustomisedPLPRecyclerView plpRecyclerView;

    @NonNull
    public final View tabDivider;
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final CustomiseTabLayoutView tabLayoutView;
    @Bindable
    public PLPViewModel orderPLPViewModel;

    /**
     * Same rules as orderPLPViewModel: mutable, public and null until something assigns it.
     */
    @Bindable
    public LinearLayoutManager layoutManager;
    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final Barrier headerBarrier;
    @NonNull
    public final View shadowView;
    
    /**
     * A ConstraintLayout Group applies visibility and elevation to every view it references, so
     * changing categoryGroup or tabGroup affects several views at once.
     */
    @NonNull
    public final Group categoryGroup;
    @NonNull
    public final View categoryDivider;
    @NonNull
    public final View tabShadow;
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final Group tabGroup;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Takes the views in a fixed order after the three ViewDataBinding arguments; several share
     * the type View or ConstraintLayout, so a swapped argument compiles but binds the wrong view.
     */
    public FragmentNewPlpBinding(Object obj, View view, int localFieldCount, View headerView,
                                 RelativeLayout headerLayout, View headerDivider,ConstraintLayout contentLayout,
                                 ConstraintLayout plpContainer, CustomisedPLPRecyclerView plpRecyclerView,
                                 View tabDivider, ImageView tabIcon, CustomiseTabLayoutView tabLayoutView,
                                 RecyclerView categoryRecyclerView, Barrier headerBarrier, View shadowView, Group categoryGroup,
                                 View categoryDivider, View tabShadow, View bottomShadow, Group tabGroup, Guideline topGuideline) {
        // Passes the component, root view and local field count to ViewDataBinding before any view
        // field is stored, as Java requires.
        super(obj, view, localFieldCount);
        this.headerView =headerView;
        this.headerLayout =headerLayout;
        this.headerDivider =headerDivider;
        this.contentLayout = contentLayout;
        this.plpContainer = plpContainer;
        this.plpRecyclerView = plpRecyclerView;
        this.tabDivider = tabDivider;
        this.tabIcon =tabIcon;
        this.tabLayoutView = tabLayoutView;
        this.categoryRecyclerView =categoryRecyclerView;
        this.headerBarrier = headerBarrier;
        this.shadowView = shadowView;
        this.categoryGroup = categoryGroup;
        this.categoryDivider =categoryDivider;
        this.tabShadow =tabShadow;
        this.bottomShadow =bottomShadow;
        this.tabGroup = tabGroup;
        this.topGuideline = topGuideline;
    }

    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    public abstract void setOrderPLPViewModel(@Nullable PLPViewModel viewModel);
}

/*
 * Holds typed references to the views, ConstraintLayout helpers and included-layout bindings of
 * one data-bound layout, plus three bindable variables: a fragment, a view model and a cart
 * product. A subclass builds an instance through the single constructor, which passes the binding
 * component, root view and observed-field count up to ViewDataBinding and stores each remaining
 * argument in a final field. The abstract setters leave to that subclass how a new variable value
 * reaches the views. Separately, a static initializer fills a set of AspectJ static join-point
 * descriptors once, when the class is initialized, before any instance can be built.
 */
package com.ralnotra.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcduikit.widget.McDExpandableListView;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment;
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract because the three variable setters have no body here; callers reach each view through a
 * field of this type rather than by searching the view tree.
 */
public abstract class FragmentOrderPdpBinding extends ViewDataBinding  {

    /**
     * Join-point descriptors assigned only inside initStaticParts; being public, static and
     * non-final, they hold null until class initialization calls that method, and any later call
     * replaces each with a new object.
     */
    public static JoinPoint.StaticPart pdpFragmentGetPoint;
    public static JoinPoint.StaticPart pdpViewModelGetPoint;
    public static JoinPoint.StaticPart cartProductGetPoint;
    public static JoinPoint.StaticPart inflateWithRootPoint;
    public static JoinPoint.StaticPart inflateWithRootComponentPoint;
    public static JoinPoint.StaticPart inflatePoint;
    public static JoinPoint.StaticPart inflateComponentPoint;
    public static JoinPoint.StaticPart bindPoint;
    public static JoinPoint.StaticPart bindComponentPoint;
    /**
     * Binding object of an included layout rather than a View, so the child views of that layout
     * are reached through this object's own fields.
     */
    @NonNull
    public final OrderPdpEditBottomLayoutBinding orderPdpEditBottomLayout;
    @NonNull
    public final OrderPdpButtonLayoutBinding orderPdpButtonLayout;
    @NonNull
    public final SkeletonOrderPdpChoiceCustomizationBinding skeletonOrderPdpChoiceCustomization;
    /**
     * A ConstraintLayout Barrier takes the position of the outermost edge among the views it
     * references, so views constrained to it shift when those views grow, shrink or go gone.
     */
    @NonNull
    public final Barrier choiceBarrier;
    @NonNull
    public final Barrier customizationBarrier;
    @NonNull
    public final McDExpandableListView choiceExpandableList;
    @NonNull
    public final Barrier detailBarrier;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding this
     * one view hides all of its members together.
     */
    @NonNull
    public final Group choiceGroup;
    @NonNull
    public final Group customizationGroup;
    @NonNull
    public final McDExpandableListView ingredientsExpandableList;
    /**
     * Second included skeleton binding, separate from skeletonOrderPdpChoiceCustomization; each
     * carries its own view fields.
     */
    @NonNull
    public final SkeletonOrderPdpDefaultBinding skeletonOrderPdpDefault;
    /**
     * Shows no rows until an adapter and a layout manager are attached; this field holds only the
     * view.
     */
    @NonNull
    public final RecyclerView productRecyclerView;
    @NonNull
    public final Barrier quantityBarrier;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Barrier nutritionBarrier;
    @NonNull
    public final ConstraintLayout rootConstraintLayout;
    /**
     * A Space takes up layout room but draws nothing, so topSpace and bottomSpace only add
     * spacing.
     */
    @NonNull
    public final Space topSpace;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Barrier taxBarrier;
    @NonNull
    public final McDTextView pdpChoiceHeaderNameText;
    @NonNull
    public final McDTextView pdpChoiceSubheaderNameText;
    @NonNull
    public final McDTextView pdpCustomizationDetailText;
    @NonNull
    public final McDTextView pdpCustomizationHeaderText;
    @NonNull
    public final McDTextView pdpCustomizationHeaderTypeText;
    @NonNull
    public final McDTextView pdpCustomizationHeaderTypeWithChoiceText;
    @NonNull
    public final McDTextView pdpCustomizationOutageDetailText;
    @NonNull
    public final McDTextView pdpCustomizationOutageLayoutText;
    @NonNull
    public final McDTextView pdpCustomizeIngredientsButton;
    @NonNull
    public final ImageView choiceImage;
    @NonNull
    public final McDTextView pdpNutritionDisclaimerForProductText;
    @NonNull
    public final McDTextView pdpNutritionIngredientButton;
    @NonNull
    public final ImageView nutritionImage;
    @NonNull
    public final McDTextView pdpQuantityText;
    @NonNull
    public final McDTextView pdpShowTaxDisclaimerText;
    @NonNull
    public final McDTextView pdpSugarDisclaimerText;
    /**
     * Android allows a ScrollView only one direct child, so further content must sit inside that
     * child.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout nutritionLayout;
    @NonNull
    public final Barrier sugarBarrier;
    @NonNull
    public final LinearLayout outageLayout;
    @NonNull
    public final Barrier outageBarrier;
    @NonNull
    public final Barrier bottomBarrier;

    @Bindable
    public OrderPDPFragment pdpFragment;

    /**
     * View model variable, starting as null until setPdpViewModel is called.
     */
    @Bindable
    public OrderPDPViewModel pdpViewModel;

    /**
     * Cart product variable, starting as null until setCartProduct is called.
     */
    @Bindable
    public CartProduct cartProduct;

    static {
        // Runs once during class initialization, so every StaticPart field is set before a
        // constructor or any other code in this class can read it.
        initStaticParts();
    }

    /**
     * Arguments are positional and many share a type, such as the Barrier and McDTextView
     * parameters, so swapping two of the same type still compiles but puts the wrong view in a
     * field.
     */
    public FragmentOrderPdpBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderPdpEditBottomLayoutBinding orderPdpEditBottomLayout, OrderPdpButtonLayoutBinding orderPdpButtonLayout, SkeletonOrderPdpChoiceCustomizationBinding skeletonOrderPdpChoiceCustomization, Barrier choiceBarrier, Barrier customizationBarrier, McDExpandableListView choiceExpandableList, Barrier detailBarrier, Group choiceGroup, Group customizationGroup, McDExpandableListView ingredientsExpandableList, SkeletonOrderPdpDefaultBinding skeletonOrderPdpDefault, RecyclerView productRecyclerView, Barrier quantityBarrier, LinearLayout contentLayout, Barrier nutritionBarrier, ConstraintLayout rootConstraintLayout, Space topSpace, Space bottomSpace, Barrier taxBarrier, McDTextView pdpChoiceHeaderNameText, McDTextView pdpChoiceSubheaderNameText, McDTextView pdpCustomizationDetailText, McDTextView pdpCustomizationHeaderText, McDTextView pdpCustomizationHeaderTypeText, McDTextView pdpCustomizationHeaderTypeWithChoiceText, McDTextView pdpCustomizationOutageDetailText, McDTextView pdpCustomizationOutageLayoutText, McDTextView pdpCustomizeIngredientsButton, ImageView choiceImage, McDTextView pdpNutritionDisclaimerForProductText, McDTextView pdpNutritionIngredientButton, ImageView nutritionImage, McDTextView pdpQuantityText, McDTextView pdpShowTaxDisclaimerText, McDTextView pdpSugarDisclaimerText, ScrollView scrollView, LinearLayout nutritionLayout, Barrier sugarBarrier, LinearLayout outageLayout, Barrier outageBarrier, Barrier bottomBarrier) {
        // Must come first as a Java rule; _localFieldCount tells ViewDataBinding how many
        // observable local fields to track, and the Object-typed _bindingComponent is handed on
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and @NonNull, yet no argument is checked here, so a null argument
        // only fails later when that field is used.
        this.orderPdpEditBottomLayout = orderPdpEditBottomLayout;
        this.orderPdpButtonLayout = orderPdpButtonLayout;
        this.skeletonOrderPdpChoiceCustomization = skeletonOrderPdpChoiceCustomization;
        this.choiceBarrier = choiceBarrier;
        this.customizationBarrier = customizationBarrier;
        this.choiceExpandableList = choiceExpandableList;
        this.detailBarrier = detailBarrier;
        this.choiceGroup = choiceGroup;
        this.customizationGroup = customizationGroup;
        this.ingredientsExpandableList = ingredientsExpandableList;
        this.skeletonOrderPdpDefault = skeletonOrderPdpDefault;
        this.productRecyclerView = productRecyclerView;
        this.quantityBarrier = quantityBarrier;
        this.contentLayout = contentLayout;
        this.nutritionBarrier = nutritionBarrier;
        this.rootConstraintLayout = rootConstraintLayout;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.taxBarrier = taxBarrier;
        this.pdpChoiceHeaderNameText = pdpChoiceHeaderNameText;
        this.pdpChoiceSubheaderNameText = pdpChoiceSubheaderNameText;
        this.pdpCustomizationDetailText = pdpCustomizationDetailText;
        this.pdpCustomizationHeaderText = pdpCustomizationHeaderText;
        this.pdpCustomizationHeaderTypeText = pdpCustomizationHeaderTypeText;
        this.pdpCustomizationHeaderTypeWithChoiceText = pdpCustomizationHeaderTypeWithChoiceText;
        this.pdpCustomizationOutageDetailText = pdpCustomizationOutageDetailText;
        this.pdpCustomizationOutageLayoutText = pdpCustomizationOutageLayoutText;
        this.pdpCustomizeIngredientsButton = pdpCustomizeIngredientsButton;
        this.choiceImage = choiceImage;
        this.pdpNutritionDisclaimerForProductText = pdpNutritionDisclaimerForProductText;
        this.pdpNutritionIngredientButton = pdpNutritionIngredientButton;
        this.nutritionImage = nutritionImage;
        this.pdpQuantityText = pdpQuantityText;
        this.pdpShowTaxDisclaimerText = pdpShowTaxDisclaimerText;
        this.pdpSugarDisclaimerText = pdpSugarDisclaimerText;
        this.scrollView = scrollView;
        this.nutritionLayout = nutritionLayout;
        this.sugarBarrier = sugarBarrier;
        this.outageLayout = outageLayout;
        this.outageBarrier = outageBarrier;
        this.bottomBarrier = bottomBarrier;
    }

    // Builds the AspectJ join point descriptors for the advised methods.
    public static void initStaticParts() {
        // The file name and class given to the Factory become the source location recorded in
        // every descriptor it makes.
        Factory factory = new Factory("FragmentOrderPdpBinding.java", FragmentOrderPdpBinding.class);
        // The signature lists modifiers, method name, declaring type, parameter types, parameter
        // names, exceptions and return type; the empty strings mark a method with no parameters
        // and no declared exceptions.
        pdpFragmentGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPdpFragment", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "", "", "", "com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment"), 231);
        pdpViewModelGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPdpViewModel", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "", "", "", "com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel"), 238);
        cartProductGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCartProduct", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "", "", "", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct"), 245);
        // Parameter types and names are joined by colons in matching order, here LayoutInflater,
        // ViewGroup and boolean for inflater, root and attachToRoot.
        inflateWithRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.order.databinding.FragmentOrderPdpBinding"), 251);
        // Differs from inflateWithRootPoint only by the trailing Object component parameter, so it
        // needs a descriptor of its own.
        inflateWithRootComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.order.databinding.FragmentOrderPdpBinding"), 265);
        // The one-argument inflate signature and its component variant below get separate
        // descriptors because each one names exact parameter types.
        inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.order.databinding.FragmentOrderPdpBinding"), 270);
        inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.order.databinding.FragmentOrderPdpBinding"), 284);
        // The bind descriptors take a View, alone or with an Object component, and return this
        // binding type.
        bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "android.view.View", "view", "", "com.ralnotra.order.databinding.FragmentOrderPdpBinding"), 288);
        bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.order.databinding.FragmentOrderPdpBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.order.databinding.FragmentOrderPdpBinding"), 300);
    }

    /**
     * Null is accepted, matching the variable's initial null before any call.
     */
    public abstract void setPdpFragment(@Nullable OrderPDPFragment pdpFragment);

    /**
     * Null is accepted; the subclass decides how the view model reaches the views.
     */
    public abstract void setPdpViewModel(@Nullable OrderPDPViewModel pdpViewModel);

    /**
     * Null is accepted for the cart product as for the other two variables.
     */
    public abstract void setCartProduct(@Nullable CartProduct cartProduct);

}

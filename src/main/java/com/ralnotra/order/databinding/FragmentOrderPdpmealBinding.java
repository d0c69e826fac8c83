/*
 * Keeps typed references to the views, ConstraintLayout helpers and included-layout bindings of
 * one data-bound meal layout, together with three bindable variables: a meal view model, a cart
 * product and a meal fragment. A subclass creates an instance through the only constructor, which
 * forwards the binding component, root view and observed-field count to ViewDataBinding and keeps
 * every other argument in a final field. How the variables reach the views is left to the abstract
 * setters that the subclass supplies. Apart from that, a static initializer sets up AspectJ static
 * join-point descriptors once, when the class is initialized, so they already exist when the first
 * instance is built.
 */
package com.ralnotra.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.mcduikit.widget.FavouritesButton;
import com.ralnotra.mcduikit.widget.McDExpandableListView;
import com.ralnotra.mcduikit.widget.McDStickyScrollView;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.pdpredesign.presentation.ui.OrderPDPMealFragment;
import com.ralnotra.pdpredesign.presentation.viewmodel.OrderPDPMealViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract since its three setters have no body; code that holds this type reads each view from a
 * field instead of looking it up in the view tree.
 */
public abstract class FragmentOrderPdpmealBinding extends ViewDataBinding  {

    /**
     * Descriptors set only by initStaticParts; public, static and non-final, so they stay null
     * until class initialization runs that method, and calling it again swaps in new objects.
     */
    public static JoinPoint.StaticPart pdpMealViewModelGetPoint;
    public static JoinPoint.StaticPart cartProductGetPoint;
    public static JoinPoint.StaticPart rootMealFragmentGetPoint;
    public static JoinPoint.StaticPart inflateWithRootPoint;
    public static JoinPoint.StaticPart inflateWithRootComponentPoint;
    public static JoinPoint.StaticPart inflatePoint;
    public static JoinPoint.StaticPart inflateComponentPoint;
    public static JoinPoint.StaticPart bindPoint;
    public static JoinPoint.StaticPart bindComponentPoint;
    /**
     * A Barrier tracks the outermost edge among the views it references, so constraints tied to it
     * move when those views change size or become gone.
     */
    @NonNull
    public final Barrier topBarrier;
    /**
     * Plain McDTextView like the other text fields; nothing here gives it content.
     */
    @NonNull
    public final McDTextView bottleFee;
    @NonNull
    public final Barrier choiceBarrier;
    @NonNull
    public final Barrier bottomBarrier;
    /**
     * Binding of an included layout; its child views are reached through this object's own fields,
     * not through this class.
     */
    @NonNull
    public final OrderPdpMealEditBottomLayoutBinding editBottomLayout;
    /**
     * Separate included binding from editBottomLayout, with its own set of view fields.
     */
    @NonNull
    public final OrderPdpMealBottomLayoutBinding bottomLayout;
    /**
     * Third included bottom binding, tied to the choice section by name only.
     */
    @NonNull
    public final PdpMealChoiceBottomLayoutBinding choiceBottomLayout;
    @NonNull
    public final ConstraintLayout choiceConstraintLayout;
    /**
     * A LottieAnimationView plays a Lottie animation once one is loaded into it; this field only
     * holds the view.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final McDTextView choiceSubheaderName;
    @NonNull
    public final McDTextView choiceViewAllLink;
    /**
     * Same widget type as the list in FragmentOrderPdpBinding, but a distinct view in this layout.
     */
    @NonNull
    public final McDExpandableListView choiceExpandableList;
    @NonNull
    public final ConstraintLayout mealContentLayout;
    @NonNull
    public final Barrier contentBarrier;
    /**
     * Shows nothing until an adapter and layout manager are attached; sideRecyclerView below is a
     * second, independent list.
     */
    @NonNull
    public final RecyclerView productRecyclerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final McDTextView evmChangeMealSizeButton;
    @NonNull
    public final McDTextView evmDimensionTitleText;
    @NonNull
    public final McDTextView evmFrozenBeefText;
    @NonNull
    public final McDTextView evmHeaderOutageText;
    @NonNull
    public final McDTextView evmHeaderPriceAndCaloriesText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final McDTextView evmHeaderProductNameText;
    @NonNull
    public final McDTextView evmHeaderWotdTitleText;
    @NonNull
    public final McDTextView evmProductSelectionTitleText;
    /**
     * Skeleton binding of an included layout, holding its own view fields.
     */
    @NonNull
    public final PdpEvmSkeletonBinding pdpEvmSkeleton;
    /**
     * FavouritesButton widget held as the exact type, so its own methods are callable without a
     * cast.
     */
    @NonNull
    public final FavouritesButton favouritesButton;
    /**
     * A ConstraintLayout Guideline is never drawn; it is an anchor line at a fixed offset or
     * fraction that other views constrain to.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ConstraintLayout stickyContainer;
    /**
     * McDStickyScrollView held as its own type rather than a ScrollView, so its widget-specific
     * methods are reachable directly.
     */
    @NonNull
    public final McDStickyScrollView stickyScrollView;
    @NonNull
    public final RecyclerView sideRecyclerView;
    /**
     * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final McDTextView orderPdpmealNutritionIngredient;
    @NonNull
    public final Barrier ingredientBarrier;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final ConstraintLayout quantityLayout;
    /**
     * Included quantity-selector binding whose own fields reach the selector's child views.
     */
    @NonNull
    public final OrderPdpMealQuantitySelectorLayoutBinding quantitySelectorBinding;
    @NonNull
    public final LinearLayout buttonsLayout;
    /**
     * A ShimmerFrameLayout draws a shimmer effect over its children; it is started and stopped
     * through its own methods.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    /**
     * Plain View like dividerView, distinct from it and placed in the loading section.
     */
    @NonNull
    public final View loadingDivider;
    @NonNull
    public final ConstraintLayout loadingLayout;
    /**
     * Last of the several Barrier fields; each is a separate helper with its own referenced views.
     */
    @NonNull
    public final Barrier loadingBarrier;

    @Bindable
    public OrderPDPMealViewModel pdpMealViewModel;

    /**
     * Cart product variable, null until setCartProduct is called.
     */
    @Bindable
    public CartProduct cartProduct;

    /**
     * Meal fragment variable, null until setRootMealFragment is called.
     */
    @Bindable
    public OrderPDPMealFragment rootMealFragment;

    static {
        // Runs once as the class is initialized, so each StaticPart field is set before any
        // constructor or reader in this class runs.
        initStaticParts();
    }

    /**
     * Arguments are matched by position and several share a type, such as Barrier,
     * ConstraintLayout, LinearLayout and McDTextView, so swapping two of one type still compiles
     * but stores the wrong view.
     */
    public FragmentOrderPdpmealBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier topBarrier, McDTextView bottleFee, Barrier choiceBarrier, Barrier bottomBarrier, OrderPdpMealEditBottomLayoutBinding editBottomLayout, OrderPdpMealBottomLayoutBinding bottomLayout, PdpMealChoiceBottomLayoutBinding choiceBottomLayout, ConstraintLayout choiceConstraintLayout, LottieAnimationView animationView, McDTextView choiceSubheaderName, McDTextView choiceViewAllLink, McDExpandableListView choiceExpandableList, ConstraintLayout mealContentLayout, Barrier contentBarrier, RecyclerView productRecyclerView, ConstraintLayout footerLayout, LinearLayout headerLayout, LinearLayout summaryLayout, LinearLayout priceLayout, LinearLayout sizeLayout, McDTextView evmChangeMealSizeButton, McDTextView evmDimensionTitleText, McDTextView evmFrozenBeefText, McDTextView evmHeaderOutageText, McDTextView evmHeaderPriceAndCaloriesText, ImageView productImage, McDTextView evmHeaderProductNameText, McDTextView evmHeaderWotdTitleText, McDTextView evmProductSelectionTitleText, PdpEvmSkeletonBinding pdpEvmSkeleton, FavouritesButton favouritesButton, Guideline guideline, ImageView heroImage, LinearLayout detailsLayout, ConstraintLayout stickyContainer, McDStickyScrollView stickyScrollView, RecyclerView sideRecyclerView, View dividerView, McDTextView orderPdpmealNutritionIngredient, Barrier ingredientBarrier, LinearLayout optionsLayout, ConstraintLayout quantityLayout, OrderPdpMealQuantitySelectorLayoutBinding quantitySelectorBinding, LinearLayout buttonsLayout, ShimmerFrameLayout loadingShimmer, View loadingDivider, ConstraintLayout loadingLayout, Barrier loadingBarrier) {
        // First statement as Java requires; passes the Object-typed binding component, the root
        // view and the count of observable local fields for ViewDataBinding to track.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are final and marked @NonNull, but nothing checks the arguments, so a null passed
        // here fails only when that field is later used.
        this.topBarrier = topBarrier;
        this.bottleFee = bottleFee;
        this.choiceBarrier = choiceBarrier;
        this.bottomBarrier = bottomBarrier;
        this.editBottomLayout = editBottomLayout;
        this.bottomLayout = bottomLayout;
        this.choiceBottomLayout = choiceBottomLayout;
        this.choiceConstraintLayout = choiceConstraintLayout;
        this.animationView = animationView;
        this.choiceSubheaderName = choiceSubheaderName;
        this.choiceViewAllLink = choiceViewAllLink;
        this.choiceExpandableList = choiceExpandableList;
        this.mealContentLayout = mealContentLayout;
        this.contentBarrier = contentBarrier;
        this.productRecyclerView = productRecyclerView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.summaryLayout = summaryLayout;
        this.priceLayout = priceLayout;
        this.sizeLayout = sizeLayout;
        this.evmChangeMealSizeButton = evmChangeMealSizeButton;
        this.evmDimensionTitleText = evmDimensionTitleText;
        this.evmFrozenBeefText = evmFrozenBeefText;
        this.evmHeaderOutageText = evmHeaderOutageText;
        this.evmHeaderPriceAndCaloriesText = evmHeaderPriceAndCaloriesText;
        this.productImage = productImage;
        this.evmHeaderProductNameText = evmHeaderProductNameText;
        this.evmHeaderWotdTitleText = evmHeaderWotdTitleText;
        this.evmProductSelectionTitleText = evmProductSelectionTitleText;
        this.pdpEvmSkeleton = pdpEvmSkeleton;
        this.favouritesButton = favouritesButton;
        this.guideline = guideline;
        this.heroImage = heroImage;
        this.detailsLayout = detailsLayout;
        this.stickyContainer = stickyContainer;
        this.stickyScrollView = stickyScrollView;
        this.sideRecyclerView = sideRecyclerView;
        this.dividerView = dividerView;
        this.orderPdpmealNutritionIngredient = orderPdpmealNutritionIngredient;
        this.ingredientBarrier = ingredientBarrier;
        this.optionsLayout = optionsLayout;
        this.quantityLayout = quantityLayout;
        this.quantitySelectorBinding = quantitySelectorBinding;
        this.buttonsLayout = buttonsLayout;
        this.loadingShimmer = loadingShimmer;
        this.loadingDivider = loadingDivider;
        this.loadingLayout = loadingLayout;
        this.loadingBarrier = loadingBarrier;
    }

    // Builds the AspectJ join point descriptors for the advised methods.
    public static void initStaticParts() {
        // The file name and class given here become the source location stored in every descriptor
        // this factory makes.
        Factory factory = new Factory("FragmentOrderPdpmealBinding.java", FragmentOrderPdpmealBinding.class);
        // Each signature lists modifiers, name, declaring type, parameter types, parameter names,
        // exceptions and return type; the three getter signatures leave parameters and exceptions
        // empty.
        pdpMealViewModelGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPdpMealViewModel", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "", "", "", "com.ralnotra.pdpredesign.presentation.viewmodel.OrderPDPMealViewModel"), 264);
        cartProductGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCartProduct", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "", "", "", "com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct"), 271);
        rootMealFragmentGetPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRootMealFragment", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "", "", "", "com.ralnotra.pdpredesign.presentation.ui.OrderPDPMealFragment"), 278);
        // Parameter types and names are colon-joined in the same order: LayoutInflater, ViewGroup
        // and boolean for inflater, root and attachToRoot.
        inflateWithRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding"), 284);
        // Same as the previous signature plus a trailing Object component, so it is a separate
        // descriptor.
        inflateWithRootComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding"), 298);
        // Single-argument inflate signature; the component variant on the next line gets its own
        // descriptor because signatures name exact parameter types.
        inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding"), 303);
        inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding"), 317);
        // Both bind descriptors take a View, with or without an Object component, and return this
        // binding type.
        bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "android.view.View", "view", "", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding"), 321);
        bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.order.databinding.FragmentOrderPdpmealBinding"), 333);
    }

    /**
     * Null is accepted, matching the variable's initial null.
     */
    public abstract void setPdpMealViewModel(@Nullable OrderPDPMealViewModel pdpMealViewModel);

    /**
     * Null is accepted; the subclass decides how the cart product reaches the views.
     */
    public abstract void setCartProduct(@Nullable CartProduct cartProduct);

    /**
     * Null is accepted for the fragment as for the other two variables.
     */
    public abstract void setRootMealFragment(@Nullable OrderPDPMealFragment rootMealFragment);

}

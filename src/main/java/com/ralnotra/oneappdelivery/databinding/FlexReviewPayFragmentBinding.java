/*
 * Holds typed references to the review-and-pay screen's views and four nested bindings, plus four
 * bindable slots for a view model, two listeners and a click handler, on top of ViewDataBinding. A
 * subclass passes every view and nested binding to the constructor. The constructor forwards the
 * binding component, root view and local field count to the base class, then stores each reference
 * in a final field. Each bindable slot has an abstract setter, so the subclass decides what a
 * change triggers. Class initialization runs initJoinPoints, which fills ten static AspectJ
 * descriptors: four for getters and six for inflate and bind overloads.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDScrollView;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment;
import com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener;
import com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener;
import com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, so an instance exists only through a subclass that implements the four setters and
 * calls the constructor below.
 */
public abstract class FlexReviewPayFragmentBinding extends ViewDataBinding {
    // AspectJ join point descriptors for the monitored accessors, inflate and bind methods
    public static JoinPoint.StaticPart getReviewAndPayVMJoinPoint;
    /**
     * The four getter descriptors, for the view model, both listeners and the handler, are
     * declared in the same order as initJoinPoints assigns them.
     */
    public static JoinPoint.StaticPart getDeliveryTipPickupListenerJoinPoint;
    public static JoinPoint.StaticPart getDeliveryOptionListenerJoinPoint;
    public static JoinPoint.StaticPart getCallbacksJoinPoint;
    /**
     * Four inflate descriptors, one per parameter list: inflater, root and attach flag; the same
     * plus a component; inflater alone; inflater plus a component.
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
    public final McDTextView addNewCard;

    @NonNull
    public final McDTextView additionalNutritionalText;

    @NonNull
    public final McDTextView allergenBookletLinkText;

    @NonNull
    public final McDTextView allergenNoticeLinkText;

    @NonNull
    public final McDTextView byPlacingYourText;

    @NonNull
    public final McDTextView countryCode;

    /**
     * Three plain View dividers. The constructor takes this one mid-list, right before the order
     * summary binding, and the other two as its last two arguments.
     */
    @NonNull
    public final View reviewAndPayDividerView;

    @NonNull
    public final View reviewAndPayDividerViewThree;

    @NonNull
    public final View reviewAndPayDividerViewTwo;

    /**
     * A nested binding object rather than a view; its views are reached through its own fields.
     */
    @NonNull
    public final FlexDeliveryAddressLayoutBinding reviewAndPayDeliveryAddressBinding;

    @NonNull
    public final FlexDeliveryInstructionsBinding reviewAndPayDeliveryInstructionsBinding;

    @NonNull
    public final FlexDeliveryOptionsBinding reviewAndPayDeliveryOptionsBinding;

    /**
     * Unlike the other three nested bindings, this one's type lacks the Flex prefix.
     */
    @NonNull
    public final DeliveryTipLayoutBinding reviewAndPayDeliveryTipBinding;

    @NonNull
    public final ConstraintLayout reviewAndPayConstraintLayout;

    @NonNull
    public final ConstraintLayout reviewAndPayConstraintLayoutThree;

    @NonNull
    public final ConstraintLayout reviewAndPayConstraintLayoutTwo;

    /**
     * Guidelines are declared here alphabetically, Five to Two, but the constructor takes them One
     * to Five. All share a type, so a position mistake compiles without error.
     */
    @NonNull
    public final Guideline reviewAndPayGuidelineFive;

    @NonNull
    public final Guideline reviewAndPayGuidelineFour;

    @NonNull
    public final Guideline reviewAndPayGuidelineOne;

    @NonNull
    public final Guideline reviewAndPayGuidelineThree;

    @NonNull
    public final Guideline reviewAndPayGuidelineTwo;

    /**
     * The four ImageView fields are passed to the constructor far apart: One, Two and Three early
     * and Four after the privacy links.
     */
    @NonNull
    public final ImageView reviewAndPayImageViewFour;

    @NonNull
    public final ImageView reviewAndPayImageViewOne;

    @NonNull
    public final ImageView reviewAndPayImageViewThree;

    @NonNull
    public final ImageView reviewAndPayImageViewTwo;

    @NonNull
    public final AppCompatImageView reviewAndPayIconView;

    @NonNull
    public final LinearLayout reviewAndPayLinearLayout;

    @NonNull
    public final LinearLayout reviewAndPayLinearLayoutFour;

    @NonNull
    public final LinearLayout reviewAndPayLinearLayoutThree;

    @NonNull
    public final LinearLayout reviewAndPayLinearLayoutTwo;

    /**
     * Most labels and links from here down are McDTextView, so any two of them can be swapped in
     * the constructor call without a compile error.
     */
    @NonNull
    public final McDTextView reviewAndPayCCPACaliforniaPrivacyNoticeLink;

    @NonNull
    public final McDTextView reviewAndPayCCPAPrivacyStatementLink;

    @NonNull
    public final McDTextView reviewAndPayDeliveredByHeading;

    @NonNull
    public final McDTextView reviewAndPayDeliveryDetailsHeading;

    @NonNull
    public final McDTextView reviewAndPayDeliveryInstructions;

    @NonNull
    public final McDTextView reviewAndPayDisclaimerText;

    @NonNull
    public final McDTextView reviewAndPayHowCanWeGetInTouchHeading;

    @NonNull
    public final McDTextView reviewAndPayIndicatesRequiredField;

    @NonNull
    public final McDTextView reviewAndPayLearnMoreLink;

    @NonNull
    public final McDTextView reviewAndPayMcDeliveryDetailsHeading;

    @NonNull
    public final McDTextView reviewAndPayOrderSummaryHeading;

    @NonNull
    public final McDTextView reviewAndPayPhoneNumber;

    @NonNull
    public final McDTextView reviewAndPayPlaceOrderButton;

    @NonNull
    public final McDTextView reviewAndPayPrivacyPolicyLink;

    @NonNull
    public final McDTextView reviewAndPaySelectOneDeliveryOption;

    @NonNull
    public final Space reviewAndPaySpace;

    @NonNull
    public final Space reviewAndPaySpaceFive;

    @NonNull
    public final Space reviewAndPaySpaceFour;

    @NonNull
    public final Space reviewAndPaySpaceThree;

    @NonNull
    public final Space reviewAndPaySpaceTwo;

    /**
     * The only McDEditText in the binding; reviewAndPayPhoneNumber above is a McDTextView, not the
     * input.
     */
    @NonNull
    public final McDEditText reviewAndPayPhoneNumberTextField;

    /**
     * The constructor receives the scroll view right after reviewAndPayImageViewThree, not near
     * the other containers.
     */
    @NonNull
    public final McDScrollView reviewAndPayScrollView;

    @NonNull
    public final RelativeLayout reviewAndPayRelativeLayout;

    /**
     * Breaks the reviewAndPay naming prefix; the constructor takes it after
     * reviewAndPayLinearLayoutFour, near the end of the list.
     */
    @NonNull
    public final McDTextView tvErrorMessage;

    /**
     * Declared last among the references but passed to the constructor mid-list, right after
     * reviewAndPayDividerView.
     */
    @NonNull
    public final OrderSummaryFlexLayoutBinding reviewAndPayOrderSummaryBinding;

    /**
     * Public and not final, so assigning it directly skips setReviewAndPayVM and whatever the
     * subclass does there; the constructor leaves all four bindable fields null.
     */
    @Bindable
    public ReviewAndPayVM reviewAndPayVM;

    /**
     * Kept apart from deliveryOptionListener below although both are listener interfaces; each has
     * its own setter.
     */
    @Bindable
    public DeliveryTipPickupListener deliveryTipPickupListener;

    @Bindable
    public DeliveryOptionListener deliveryOptionListener;

    /**
     * Named callbacks here, without the m prefix, and typed to the nested handler of the
     * review-and-pay fragment.
     */
    @Bindable
    public FlexReviewAndPayFragment.FlexReviewAndPayClickHandler callbacks;

    /**
     * All four setters are abstract and accept null, so how a value is stored and announced is
     * left to the subclass.
     */
    public abstract void setCallbacks(@Nullable FlexReviewAndPayFragment.FlexReviewAndPayClickHandler callbacks);

    public abstract void setDeliveryOptionListener(@Nullable DeliveryOptionListener deliveryOptionListener);

    public abstract void setDeliveryTipPickupListener(@Nullable DeliveryTipPickupListener deliveryTipPickupListener);

    public abstract void setReviewAndPayVM(@Nullable ReviewAndPayVM reviewAndPayVM);

    /**
     * Parameter order differs from field declaration order, so a call must follow this list, not
     * the fields. There are 22 McDTextView, five Guideline and five Space parameters, so swapping
     * two of one type compiles and binds the wrong view.
     */
    public FlexReviewPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , McDTextView addNewCard, LinearLayout reviewAndPayLinearLayout, McDTextView additionalNutritionalText
            , McDTextView allergenBookletLinkText, McDTextView allergenNoticeLinkText, McDTextView byPlacingYourText
            , ImageView reviewAndPayImageViewOne, LinearLayout reviewAndPayLinearLayoutTwo
            , ConstraintLayout reviewAndPayConstraintLayout, McDTextView countryCode
            , FlexDeliveryAddressLayoutBinding reviewAndPayDeliveryAddressBinding
            , FlexDeliveryInstructionsBinding reviewAndPayDeliveryInstructionsBinding
            , FlexDeliveryOptionsBinding reviewAndPayDeliveryOptionsBinding
            , DeliveryTipLayoutBinding reviewAndPayDeliveryTipBinding, LinearLayout reviewAndPayLinearLayoutThree
            , ImageView reviewAndPayImageViewTwo, Space reviewAndPaySpace, Guideline reviewAndPayGuidelineOne
            , Guideline reviewAndPayGuidelineTwo, Guideline reviewAndPayGuidelineThree, Guideline reviewAndPayGuidelineFour
            , Guideline reviewAndPayGuidelineFive, ImageView reviewAndPayImageViewThree
            , McDScrollView reviewAndPayScrollView, Space reviewAndPaySpaceTwo, View reviewAndPayDividerView
            , OrderSummaryFlexLayoutBinding reviewAndPayOrderSummaryBinding, ConstraintLayout reviewAndPayConstraintLayoutTwo
            , AppCompatImageView reviewAndPayIconView, RelativeLayout reviewAndPayRelativeLayout
            , McDTextView reviewAndPayCCPACaliforniaPrivacyNoticeLink, McDTextView reviewAndPayCCPAPrivacyStatementLink
            , ImageView reviewAndPayImageViewFour, McDTextView reviewAndPayDeliveredByHeading, McDTextView reviewAndPayDeliveryDetailsHeading
            , McDTextView reviewAndPayDeliveryInstructions, McDTextView reviewAndPayDisclaimerText
            , McDTextView reviewAndPayHowCanWeGetInTouchHeading, McDTextView reviewAndPayIndicatesRequiredField
            , McDTextView reviewAndPayLearnMoreLink, McDTextView reviewAndPayMcDeliveryDetailsHeading
            , McDTextView reviewAndPayOrderSummaryHeading, McDTextView reviewAndPayPhoneNumber
            , McDEditText reviewAndPayPhoneNumberTextField, McDTextView reviewAndPayPlaceOrderButton
            , McDTextView reviewAndPayPrivacyPolicyLink, McDTextView reviewAndPaySelectOneDeliveryOption
            , Space reviewAndPaySpaceThree, Space reviewAndPaySpaceFour, Space reviewAndPaySpaceFive
            , LinearLayout reviewAndPayLinearLayoutFour, McDTextView tvErrorMessage
            , ConstraintLayout reviewAndPayConstraintLayoutThree, View reviewAndPayDividerViewTwo
            , View reviewAndPayDividerViewThree) {
        // Java requires the base constructor to run first, so the base class is set up before any
        // reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter order, not the field order, which makes a missing or
        // doubled assignment easy to spot against the signature.
        this.addNewCard = addNewCard;
        this.reviewAndPayLinearLayout = reviewAndPayLinearLayout;
        this.additionalNutritionalText = additionalNutritionalText;
        this.allergenBookletLinkText = allergenBookletLinkText;
        this.allergenNoticeLinkText = allergenNoticeLinkText;
        this.byPlacingYourText = byPlacingYourText;
        this.reviewAndPayImageViewOne = reviewAndPayImageViewOne;
        this.reviewAndPayLinearLayoutTwo = reviewAndPayLinearLayoutTwo;
        this.reviewAndPayConstraintLayout = reviewAndPayConstraintLayout;
        this.countryCode = countryCode;
        // The four nested bindings arrive already built and are stored as given, like the views.
        this.reviewAndPayDeliveryAddressBinding = reviewAndPayDeliveryAddressBinding;
        this.reviewAndPayDeliveryInstructionsBinding = reviewAndPayDeliveryInstructionsBinding;
        this.reviewAndPayDeliveryOptionsBinding = reviewAndPayDeliveryOptionsBinding;
        this.reviewAndPayDeliveryTipBinding = reviewAndPayDeliveryTipBinding;
        this.reviewAndPayLinearLayoutThree = reviewAndPayLinearLayoutThree;
        this.reviewAndPayImageViewTwo = reviewAndPayImageViewTwo;
        this.reviewAndPaySpace = reviewAndPaySpace;
        this.reviewAndPayGuidelineOne = reviewAndPayGuidelineOne;
        this.reviewAndPayGuidelineTwo = reviewAndPayGuidelineTwo;
        this.reviewAndPayGuidelineThree = reviewAndPayGuidelineThree;
        this.reviewAndPayGuidelineFour = reviewAndPayGuidelineFour;
        this.reviewAndPayGuidelineFive = reviewAndPayGuidelineFive;
        this.reviewAndPayImageViewThree = reviewAndPayImageViewThree;
        this.reviewAndPayScrollView = reviewAndPayScrollView;
        this.reviewAndPaySpaceTwo = reviewAndPaySpaceTwo;
        this.reviewAndPayDividerView = reviewAndPayDividerView;
        // Stored between the divider and the second constraint layout, matching its place in the
        // parameter list.
        this.reviewAndPayOrderSummaryBinding = reviewAndPayOrderSummaryBinding;
        this.reviewAndPayConstraintLayoutTwo = reviewAndPayConstraintLayoutTwo;
        this.reviewAndPayIconView = reviewAndPayIconView;
        this.reviewAndPayRelativeLayout = reviewAndPayRelativeLayout;
        this.reviewAndPayCCPACaliforniaPrivacyNoticeLink = reviewAndPayCCPACaliforniaPrivacyNoticeLink;
        this.reviewAndPayCCPAPrivacyStatementLink = reviewAndPayCCPAPrivacyStatementLink;
        this.reviewAndPayImageViewFour = reviewAndPayImageViewFour;
        this.reviewAndPayDeliveredByHeading = reviewAndPayDeliveredByHeading;
        this.reviewAndPayDeliveryDetailsHeading = reviewAndPayDeliveryDetailsHeading;
        this.reviewAndPayDeliveryInstructions = reviewAndPayDeliveryInstructions;
        this.reviewAndPayDisclaimerText = reviewAndPayDisclaimerText;
        this.reviewAndPayHowCanWeGetInTouchHeading = reviewAndPayHowCanWeGetInTouchHeading;
        this.reviewAndPayIndicatesRequiredField = reviewAndPayIndicatesRequiredField;
        this.reviewAndPayLearnMoreLink = reviewAndPayLearnMoreLink;
        this.reviewAndPayMcDeliveryDetailsHeading = reviewAndPayMcDeliveryDetailsHeading;
        this.reviewAndPayOrderSummaryHeading = reviewAndPayOrderSummaryHeading;
        this.reviewAndPayPhoneNumber = reviewAndPayPhoneNumber;
        this.reviewAndPayPhoneNumberTextField = reviewAndPayPhoneNumberTextField;
        this.reviewAndPayPlaceOrderButton = reviewAndPayPlaceOrderButton;
        this.reviewAndPayPrivacyPolicyLink = reviewAndPayPrivacyPolicyLink;
        this.reviewAndPaySelectOneDeliveryOption = reviewAndPaySelectOneDeliveryOption;
        this.reviewAndPaySpaceThree = reviewAndPaySpaceThree;
        this.reviewAndPaySpaceFour = reviewAndPaySpaceFour;
        this.reviewAndPaySpaceFive = reviewAndPaySpaceFive;
        this.reviewAndPayLinearLayoutFour = reviewAndPayLinearLayoutFour;
        // The last three assignments cover the third constraint layout and the two remaining
        // dividers, matching the final parameters.
        this.tvErrorMessage = tvErrorMessage;
        this.reviewAndPayConstraintLayoutThree = reviewAndPayConstraintLayoutThree;
        this.reviewAndPayDividerViewTwo = reviewAndPayDividerViewTwo;
        this.reviewAndPayDividerViewThree = reviewAndPayDividerViewThree;
    }

    static {
        // Runs once during class initialization, so all ten descriptor fields are filled before
        // any instance or static method of the class is used.
        initJoinPoints();
    }

    /**
     * Creates one descriptor per described method through the AspectJ Factory; being public, a
     * second call replaces every field with new objects.
     */
    public static void initJoinPoints() {
        // The factory records the file name and owning class that every descriptor it makes
        // reports.
        Factory factory = new Factory("FlexReviewPayFragmentBinding.java", FlexReviewPayFragmentBinding.class);
        // Getter descriptors use modifier "1", the reflection bit for public. The empty parameter
        // type, name and exception strings mean no arguments, and the return type is the bindable
        // field's type.
        getReviewAndPayVMJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReviewAndPayVM", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "", "", "", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM"), 298);
        getDeliveryTipPickupListenerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeliveryTipPickupListener", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "", "", "", "com.ralnotra.oneappdelivery.interfaces.DeliveryTipPickupListener"), 306);
        getDeliveryOptionListenerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeliveryOptionListener", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "", "", "", "com.ralnotra.oneappdelivery.interfaces.DeliveryOptionListener"), 314);
        // The nested handler type is written in binary form with a dollar sign, the way reflection
        // names nested classes.
        getCallbacksJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallbacks", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "", "", "", "com.ralnotra.oneappdelivery.fragment.FlexReviewAndPayFragment$FlexReviewAndPayClickHandler"), 322);
        // Modifier "9" is public plus static (1 + 8); the colon-separated type and name lists must
        // line up one to one, three entries each here.
        inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding"), 328);
        // Adds a fourth parameter, an Object named component, to both lists.
        inflateWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding"), 342);
        // A single LayoutInflater parameter, so each list holds one entry.
        inflateInflaterOnlyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding"), 347);
        inflateInflaterComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding"), 361);
        // Both bind descriptors take a View; the next adds the Object component as a second entry
        // in each list.
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "android.view.View", "view", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding"), 365);
        bindWithComponentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.oneappdelivery.databinding.FlexReviewPayFragmentBinding"), 377);
    }


}

/*
 * Holds typed references to each view of an order total summary screen, so callers reach each one
 * through a field instead of looking it up. The abstract class extends the data binding library's
 * ViewDataBinding. A subclass supplies the root view and each child through the single
 * constructor, which passes the root, binding component and local field count to the superclass
 * and then stores each reference in a final field. A static initializer builds six AspectJ static
 * join point descriptors, one for each inflate or bind signature, before any instance can exist.
 * No method here reads or changes the views after construction.
 */
package com.ralnotra.order.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The class is abstract, so it is never created directly; a subclass calls the constructor with
 * the views it has located. Every view field is public and final, so it stays fixed for the life
 * of the binding and can be read directly by any holder of it.
 */
public abstract class FragmentRoaOrderTotalSummaryBinding extends ViewDataBinding {
    /**
     * Each of the six StaticPart fields describes one signature: a method named inflate or bind on
     * this class, with its parameter types, parameter names and return type. They are public,
     * static and not final. The static initializer fills them once, and any later call to
     * initJoinPoints replaces them with new objects.
     */
    public static JoinPoint.StaticPart inflateWithRootPoint;
    /**
     * Describes the same signature as inflateWithRootPoint with an Object parameter named
     * component added at the end.
     */
    public static JoinPoint.StaticPart inflateWithRootAndComponentPoint;
    /**
     * Describes the single-parameter inflate that takes only a LayoutInflater named inflater.
     */
    public static JoinPoint.StaticPart inflateInflaterPoint;
    /**
     * Describes inflate taking a LayoutInflater and then an Object named component.
     */
    public static JoinPoint.StaticPart inflateComponentPoint;
    /**
     * Describes bind taking a single View named view.
     */
    public static JoinPoint.StaticPart bindPoint;
    /**
     * Describes bind taking a View and then an Object named component, the same order as the
     * two-argument inflate.
     */
    public static JoinPoint.StaticPart bindComponentPoint;
    @NonNull
    public final Guideline firstGuideline;
    @NonNull
    public final Guideline secondGuideline;
    @NonNull
    public final Guideline thirdGuideline;
    @NonNull
    public final Guideline fourthGuideline;
    @NonNull
    public final Guideline fifthGuideline;
    @NonNull
    public final Guideline sixthGuideline;
    @NonNull
    public final Guideline seventhGuideline;
    @NonNull
    public final Guideline eighthGuideline;
    /**
     * This field is a nested binding for an included layout, not a view. The views of that layout
     * are reached through this object's own fields.
     */
    @NonNull
    public final AddBagFeeBinding addBagFee;
    @NonNull
    public final RelativeLayout topRelativeLayout;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final RelativeLayout middleRelativeLayout;
    /**
     * The McDTextView fields use the widget kit's text view type rather than
     * android.widget.TextView. Several come in name pairs, such as orderSummaryBagFeeTextView and
     * orderSummaryBagFeeValueTextView, and the same pattern holds for discount, subtotal, taxes,
     * total and donation.
     */
    @NonNull
    public final McDTextView orderSummaryAddDonationTextView;
    @NonNull
    public final McDTextView orderSummaryAddFinalPaymentMethodTextView;
    @NonNull
    public final McDTextView orderSummaryAddressTextView;
    @NonNull
    public final ImageView middleImage;
    @NonNull
    public final LinearLayout linearLayoutOne;
    @NonNull
    public final ImageView imageTwoRow;
    @NonNull
    public final McDTextView orderSummaryAvailabilityMessageTextView;
    @NonNull
    public final FrameLayout frameLayoutOne;
    @NonNull
    public final McDTextView orderSummaryBagFeeTextView;
    @NonNull
    public final McDTextView orderSummaryBagFeeValueTextView;
    @NonNull
    public final McDTextView orderSummaryCancelPartialPaymentTextView;
    @NonNull
    public final McDTextView orderSummaryCancellationPolicyHeaderTextView;
    @NonNull
    public final LinearLayout linearLayoutTwo;
    @NonNull
    public final McDTextView orderSummaryCancellationPolicyLinkTextView;
    @NonNull
    public final McDTextView orderSummaryCancellationPolicyReviewTextView;
    @NonNull
    public final ConstraintLayout constraintLayoutOne;
    @NonNull
    public final LinearLayout linearLayoutThree;
    @NonNull
    public final McDTextView orderSummaryChoosePaymentMethodLayoutTextView;
    @NonNull
    public final LinearLayout linearLayoutFour;
    @NonNull
    public final Space spaceOne;
    @NonNull
    public final FrameLayout frameLayoutTwo;
    @NonNull
    public final McDTextView orderSummaryDiscountTextView;
    @NonNull
    public final McDTextView orderSummaryDiscountValueTextView;
    @NonNull
    public final McDTextView orderSummaryDonationAmountTextView;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final McDTextView orderSummaryErrorMessageTextView;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final McDTextView orderSummaryFulfillmentTitleHeaderTextView;
    @NonNull
    public final McDTextView orderSummaryFulfilmentPodAvailabilityTextView;
    @NonNull
    public final RecyclerView recyclerViewOne;
    /**
     * viewOne is the only field typed as plain View, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View viewOne;
    @NonNull
    public final McDTextView orderSummaryHeadingOrderSummaryTextView;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    @NonNull
    public final RelativeLayout relativeLayoutFour;
    /**
     * This is another nested binding rather than a view, for the message banner layout. Like
     * addBagFee, it exposes that layout's views through its own fields.
     */
    @NonNull
    public final MessageBannerRoaOrderSummaryBinding messageBannerBinding;
    @NonNull
    public final Space spaceTwo;
    @NonNull
    public final McDTextView orderSummaryNoPaymentCardTextView;
    @NonNull
    public final ScrollView scrollViewOne;
    @NonNull
    public final ListView listViewOne;
    /**
     * This field is declared as McDTextView rather than Button, so code using it gets text view
     * behaviour plus the click handling that every View has.
     */
    @NonNull
    public final McDTextView orderSummaryPayAndPlaceOrderButton;
    @NonNull
    public final FrameLayout frameLayoutThree;
    @NonNull
    public final ImageView imageSeven;
    @NonNull
    public final McDTextView orderSummaryPodClosedHeaderMessageTextView;
    @NonNull
    public final LinearLayout linearLayoutFive;
    @NonNull
    public final ImageView imageEight;
    @NonNull
    public final McDTextView orderSummaryRmhcDonationTextView;
    @NonNull
    public final McDTextView orderSummaryRmhcDonationValueTextView;
    @NonNull
    public final FrameLayout frameLayoutFour;
    @NonNull
    public final McDTextView orderSummaryRmhcTitleTextView;
    @NonNull
    public final ConstraintLayout constraintLayoutTwo;
    /**
     * buttonOne and buttonTwo are the only fields typed as android.widget.Button.
     */
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final RelativeLayout relativeLayoutFive;
    @NonNull
    public final McDTextView orderSummarySpotPickerTextView;
    @NonNull
    public final McDTextView orderSummaryStoreStatusTextView;
    @NonNull
    public final RelativeLayout relativeLayoutSix;
    @NonNull
    public final McDTextView orderSummarySubtotalTextView;
    @NonNull
    public final McDTextView orderSummarySubtotalValueTextView;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final RelativeLayout relativeLayoutSeven;
    @NonNull
    public final McDTextView orderSummaryTableServiceTextView;
    @NonNull
    public final FrameLayout frameLayoutFive;
    @NonNull
    public final McDTextView orderSummaryTaxesTextView;
    @NonNull
    public final McDTextView orderSummaryTaxesValueTextView;
    @NonNull
    public final McDTextView orderSummaryTitleHeaderTextView;
    @NonNull
    public final McDTextView orderSummaryToolTipDescTextView;
    @NonNull
    public final McDTextView orderSummaryToolTipHeaderTextView;
    @NonNull
    public final ConstraintLayout constraintLayoutThree;
    @NonNull
    public final McDTextView orderSummaryToolTipPodNumberTextView;
    @NonNull
    public final ImageView imageNine;
    @NonNull
    public final FrameLayout frameLayoutSix;
    @NonNull
    public final McDTextView orderSummaryTotalTextView;
    @NonNull
    public final McDTextView orderSummaryTotalValueTextView;

    static {
        // This runs once when the class is initialized, so the join point fields are set before
        // any constructor runs or any code reads a static field of this class.
        initJoinPoints();
    }

    /**
     * Builds one Factory tied to this class, then creates each descriptor with makeSJP of kind
     * method-execution around a signature from makeMethodSig. Each signature gives the parameter
     * types and the parameter names as separate colon-separated strings in matching order. If a
     * parameter list changes, both strings must be edited together, or types and names stop lining
     * up.
     */
    public static void initJoinPoints() {
        // The file name and class passed here are the source location reported by every descriptor
        // this factory makes.
        final Factory factory = new Factory("FragmentRoaOrderTotalSummaryBinding.java", FragmentRoaOrderTotalSummaryBinding.class);
        // Three-parameter inflate: LayoutInflater, ViewGroup and boolean, named inflater, root and
        // attachToRoot, returning this binding type.
        FragmentRoaOrderTotalSummaryBinding.inflateWithRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding"), 433);
        // Four-parameter inflate: the three above followed by java.lang.Object named component.
        // That makes four types and four names, each separated by three colons.
        FragmentRoaOrderTotalSummaryBinding.inflateWithRootAndComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding"), 447);
        // Single-parameter inflate, so the type and name strings hold one entry each with no
        // colon.
        FragmentRoaOrderTotalSummaryBinding.inflateInflaterPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding"), 452);
        // Two-parameter inflate: LayoutInflater inflater, then Object component.
        FragmentRoaOrderTotalSummaryBinding.inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding"), 466);
        // bind with one View parameter named view, also declared to return this binding type.
        FragmentRoaOrderTotalSummaryBinding.bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding", "android.view.View", "view", "", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding"), 470);
        // bind with View view followed by Object component, the last of the six descriptors.
        FragmentRoaOrderTotalSummaryBinding.bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.order.databinding.FragmentRoaOrderTotalSummaryBinding"), 483);
    }

    /**
     * Takes the binding component, the root view and the local field count, then one argument for
     * each field in declaration order. Many neighbouring parameters share a type, such as the
     * eight Guidelines and the long runs of McDTextView and ImageView. If two arguments of the
     * same type are swapped, the code still compiles, but those fields point at the wrong views.
     */
    public FragmentRoaOrderTotalSummaryBinding(final Object bindingComponent, final View root, final int localFieldCount, final Guideline firstGuideline, final Guideline secondGuideline, final Guideline thirdGuideline, final Guideline fourthGuideline, final Guideline fifthGuideline, final Guideline sixthGuideline, final Guideline seventhGuideline, final Guideline eighthGuideline, final AddBagFeeBinding addBagFee, final RelativeLayout topRelativeLayout, final ImageView topImage, final RelativeLayout middleRelativeLayout, final McDTextView orderSummaryAddDonationTextView, final McDTextView orderSummaryAddFinalPaymentMethodTextView, final McDTextView orderSummaryAddressTextView, final ImageView middleImage, final LinearLayout linearLayoutOne, final ImageView imageTwoRow, final McDTextView orderSummaryAvailabilityMessageTextView, final FrameLayout frameLayoutOne, final McDTextView orderSummaryBagFeeTextView, final McDTextView orderSummaryBagFeeValueTextView, final McDTextView orderSummaryCancelPartialPaymentTextView, final McDTextView orderSummaryCancellationPolicyHeaderTextView, final LinearLayout linearLayoutTwo, final McDTextView orderSummaryCancellationPolicyLinkTextView, final McDTextView orderSummaryCancellationPolicyReviewTextView, final ConstraintLayout constraintLayoutOne, final LinearLayout linearLayoutThree, final McDTextView orderSummaryChoosePaymentMethodLayoutTextView, final LinearLayout linearLayoutFour, final Space spaceOne, final FrameLayout frameLayoutTwo, final McDTextView orderSummaryDiscountTextView, final McDTextView orderSummaryDiscountValueTextView, final McDTextView orderSummaryDonationAmountTextView, final ImageView imageThree, final McDTextView orderSummaryErrorMessageTextView, final ImageView imageFour, final McDTextView orderSummaryFulfillmentTitleHeaderTextView, final McDTextView orderSummaryFulfilmentPodAvailabilityTextView, final RecyclerView recyclerViewOne, final View viewOne, final McDTextView orderSummaryHeadingOrderSummaryTextView, final ImageView imageFive, final ImageView imageSix, final RelativeLayout relativeLayoutFour, final MessageBannerRoaOrderSummaryBinding messageBannerBinding, final Space spaceTwo, final McDTextView orderSummaryNoPaymentCardTextView, final ScrollView scrollViewOne, final ListView listViewOne, final McDTextView orderSummaryPayAndPlaceOrderButton, final FrameLayout frameLayoutThree, final ImageView imageSeven, final McDTextView orderSummaryPodClosedHeaderMessageTextView, final LinearLayout linearLayoutFive, final ImageView imageEight, final McDTextView orderSummaryRmhcDonationTextView, final McDTextView orderSummaryRmhcDonationValueTextView, final FrameLayout frameLayoutFour, final McDTextView orderSummaryRmhcTitleTextView, final ConstraintLayout constraintLayoutTwo, final Button buttonOne, final RelativeLayout relativeLayoutFive, final McDTextView orderSummarySpotPickerTextView, final McDTextView orderSummaryStoreStatusTextView, final RelativeLayout relativeLayoutSix, final McDTextView orderSummarySubtotalTextView, final McDTextView orderSummarySubtotalValueTextView, final Button buttonTwo, final RelativeLayout relativeLayoutSeven, final McDTextView orderSummaryTableServiceTextView, final FrameLayout frameLayoutFive, final McDTextView orderSummaryTaxesTextView, final McDTextView orderSummaryTaxesValueTextView, final McDTextView orderSummaryTitleHeaderTextView, final McDTextView orderSummaryToolTipDescTextView, final McDTextView orderSummaryToolTipHeaderTextView, final ConstraintLayout constraintLayoutThree, final McDTextView orderSummaryToolTipPodNumberTextView, final ImageView imageNine, final FrameLayout frameLayoutSix, final McDTextView orderSummaryTotalTextView, final McDTextView orderSummaryTotalValueTextView) {
        // Java requires the superclass call first. ViewDataBinding keeps the root and the binding
        // component and sizes its tracking of observable local fields from localFieldCount, so a
        // count of 0 means no such fields are tracked.
        super(bindingComponent, root, localFieldCount);
        // These are plain assignments with no null check, so a null argument leaves its field null
        // despite the @NonNull annotation.
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.fourthGuideline = fourthGuideline;
        this.fifthGuideline = fifthGuideline;
        this.sixthGuideline = sixthGuideline;
        this.seventhGuideline = seventhGuideline;
        this.eighthGuideline = eighthGuideline;
        // Stores the nested binding object itself, not its root view.
        this.addBagFee = addBagFee;
        this.topRelativeLayout = topRelativeLayout;
        this.topImage = topImage;
        this.middleRelativeLayout = middleRelativeLayout;
        this.orderSummaryAddDonationTextView = orderSummaryAddDonationTextView;
        this.orderSummaryAddFinalPaymentMethodTextView = orderSummaryAddFinalPaymentMethodTextView;
        this.orderSummaryAddressTextView = orderSummaryAddressTextView;
        this.middleImage = middleImage;
        this.linearLayoutOne = linearLayoutOne;
        this.imageTwoRow = imageTwoRow;
        this.orderSummaryAvailabilityMessageTextView = orderSummaryAvailabilityMessageTextView;
        this.frameLayoutOne = frameLayoutOne;
        this.orderSummaryBagFeeTextView = orderSummaryBagFeeTextView;
        this.orderSummaryBagFeeValueTextView = orderSummaryBagFeeValueTextView;
        this.orderSummaryCancelPartialPaymentTextView = orderSummaryCancelPartialPaymentTextView;
        this.orderSummaryCancellationPolicyHeaderTextView = orderSummaryCancellationPolicyHeaderTextView;
        this.linearLayoutTwo = linearLayoutTwo;
        this.orderSummaryCancellationPolicyLinkTextView = orderSummaryCancellationPolicyLinkTextView;
        this.orderSummaryCancellationPolicyReviewTextView = orderSummaryCancellationPolicyReviewTextView;
        this.constraintLayoutOne = constraintLayoutOne;
        this.linearLayoutThree = linearLayoutThree;
        this.orderSummaryChoosePaymentMethodLayoutTextView = orderSummaryChoosePaymentMethodLayoutTextView;
        this.linearLayoutFour = linearLayoutFour;
        this.spaceOne = spaceOne;
        this.frameLayoutTwo = frameLayoutTwo;
        this.orderSummaryDiscountTextView = orderSummaryDiscountTextView;
        this.orderSummaryDiscountValueTextView = orderSummaryDiscountValueTextView;
        this.orderSummaryDonationAmountTextView = orderSummaryDonationAmountTextView;
        this.imageThree = imageThree;
        this.orderSummaryErrorMessageTextView = orderSummaryErrorMessageTextView;
        this.imageFour = imageFour;
        this.orderSummaryFulfillmentTitleHeaderTextView = orderSummaryFulfillmentTitleHeaderTextView;
        this.orderSummaryFulfilmentPodAvailabilityTextView = orderSummaryFulfilmentPodAvailabilityTextView;
        this.recyclerViewOne = recyclerViewOne;
        // Kept as plain View, matching the field's type.
        this.viewOne = viewOne;
        this.orderSummaryHeadingOrderSummaryTextView = orderSummaryHeadingOrderSummaryTextView;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.relativeLayoutFour = relativeLayoutFour;
        // Stores the banner's nested binding object, as was done for addBagFee.
        this.messageBannerBinding = messageBannerBinding;
        this.spaceTwo = spaceTwo;
        this.orderSummaryNoPaymentCardTextView = orderSummaryNoPaymentCardTextView;
        this.scrollViewOne = scrollViewOne;
        this.listViewOne = listViewOne;
        // Assigned like the other text views even though the name reads like a button.
        this.orderSummaryPayAndPlaceOrderButton = orderSummaryPayAndPlaceOrderButton;
        this.frameLayoutThree = frameLayoutThree;
        this.imageSeven = imageSeven;
        this.orderSummaryPodClosedHeaderMessageTextView = orderSummaryPodClosedHeaderMessageTextView;
        this.linearLayoutFive = linearLayoutFive;
        this.imageEight = imageEight;
        this.orderSummaryRmhcDonationTextView = orderSummaryRmhcDonationTextView;
        this.orderSummaryRmhcDonationValueTextView = orderSummaryRmhcDonationValueTextView;
        this.frameLayoutFour = frameLayoutFour;
        this.orderSummaryRmhcTitleTextView = orderSummaryRmhcTitleTextView;
        this.constraintLayoutTwo = constraintLayoutTwo;
        // One of the two Button references; the other is assigned below as buttonTwo.
        this.buttonOne = buttonOne;
        this.relativeLayoutFive = relativeLayoutFive;
        this.orderSummarySpotPickerTextView = orderSummarySpotPickerTextView;
        this.orderSummaryStoreStatusTextView = orderSummaryStoreStatusTextView;
        this.relativeLayoutSix = relativeLayoutSix;
        this.orderSummarySubtotalTextView = orderSummarySubtotalTextView;
        this.orderSummarySubtotalValueTextView = orderSummarySubtotalValueTextView;
        this.buttonTwo = buttonTwo;
        this.relativeLayoutSeven = relativeLayoutSeven;
        this.orderSummaryTableServiceTextView = orderSummaryTableServiceTextView;
        this.frameLayoutFive = frameLayoutFive;
        this.orderSummaryTaxesTextView = orderSummaryTaxesTextView;
        this.orderSummaryTaxesValueTextView = orderSummaryTaxesValueTextView;
        this.orderSummaryTitleHeaderTextView = orderSummaryTitleHeaderTextView;
        this.orderSummaryToolTipDescTextView = orderSummaryToolTipDescTextView;
        this.orderSummaryToolTipHeaderTextView = orderSummaryToolTipHeaderTextView;
        this.constraintLayoutThree = constraintLayoutThree;
        this.orderSummaryToolTipPodNumberTextView = orderSummaryToolTipPodNumberTextView;
        this.imageNine = imageNine;
        this.frameLayoutSix = frameLayoutSix;
        this.orderSummaryTotalTextView = orderSummaryTotalTextView;
        // This is the last assignment. Once it runs, each final field has been set exactly once,
        // which Java requires of final fields before the constructor returns.
        this.orderSummaryTotalValueTextView = orderSummaryTotalValueTextView;
    }
}

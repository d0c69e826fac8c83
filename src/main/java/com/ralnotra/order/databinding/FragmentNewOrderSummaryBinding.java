/*
 * Holds typed references to the views of an order summary layout for Android data binding, and
 * builds AspectJ static join-point descriptors for this binding's static inflate and bind methods.
 * Loading the class runs the static block, which calls the initializer once to build six
 * descriptors from a single Factory and store them in public static fields. The constructor passes
 * the binding component, root view and local field count to ViewDataBinding, then copies each view
 * argument into a matching final field, so the view references cannot change for the binding's
 * life. The class is abstract, so an instance only exists as a concrete subclass that calls this
 * constructor.
 */
package com.ralnotra.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Declares no abstract methods of its own, so a subclass only has to meet ViewDataBinding's
 * abstract contract and supply the views through the constructor below.
 */
public abstract class FragmentNewOrderSummaryBinding extends ViewDataBinding {

    static {
        // Static blocks and static field initializers run in source order, and the join-point
        // fields below have no initializer, so the values stored by this call stay in place;
        // giving any of those fields an explicit initializer such as = null would overwrite its
        // descriptor right after this block runs.
        initOrderSummaryJoinPoints();
    }

    // AspectJ join points for the generated inflate and bind methods
    public static void initOrderSummaryJoinPoints() {
        // The Factory is tied to this file name and this class, so every descriptor it makes
        // reports FragmentNewOrderSummaryBinding.java and this type as its source; one factory
        // serves all six descriptors.
        Factory factory = new Factory("FragmentNewOrderSummaryBinding.java", FragmentNewOrderSummaryBinding.class);

        // makeMethodSig takes modifiers, name, declaring type, colon-separated parameter types,
        // colon-separated parameter names, exception types (empty here, so none) and return type.
        // The modifier string "9" is 8 (static) plus 1 (public), which matches a public static
        // inflate(LayoutInflater, ViewGroup, boolean) returning this binding type.
        inflateRootJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding",
                                "android.view.LayoutInflater:android.view.ViewGroup:boolean",
                                "inflater:root:attachToRoot",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding"),
                        358);

        // Same inflate overload plus a trailing Object named component, giving four types and four
        // names; the two lists are paired by position, so both must change together when a
        // parameter is added, removed or renamed.
        inflateRootComponentJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding",
                                "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object",
                                "inflater:root:attachToRoot:component",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding"),
                        372);

        // A single-parameter inflate(LayoutInflater), so neither the type list nor the name list
        // contains a colon.
        inflateJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding",
                                "android.view.LayoutInflater",
                                "inflater",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding"),
                        377);

        // inflate(LayoutInflater, Object) pairs the inflater with a component argument and is
        // again marked public static by "9".
        inflateComponentJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "inflate",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding",
                                "android.view.LayoutInflater:java.lang.Object",
                                "inflater:component",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding"),
                        391);

        // Describes the static bind(View view) returning this binding type; the bind descriptors
        // differ from the inflate ones only in method name and parameter lists.
        bindJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "bind",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding",
                                "android.view.View",
                                "view",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding"),
                        395);

        // bind(View, Object) adds the component argument; it is the last descriptor built, so once
        // this assignment runs all six static fields hold a descriptor.
        bindComponentJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("9",
                                "bind",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding",
                                "android.view.View:java.lang.Object",
                                "view:component",
                                "",
                                "com.ralnotra.order.databinding.FragmentNewOrderSummaryBinding"),
                        408);
    }

    // fields
    public static JoinPoint.StaticPart inflateRootJoinPoint;
    /**
     * These fields are public and not final, so any code can replace them, and calling
     * initOrderSummaryJoinPoints again replaces each one with a newly made descriptor object.
     */
    public static JoinPoint.StaticPart inflateRootComponentJoinPoint;
    public static JoinPoint.StaticPart inflateJoinPoint;
    public static JoinPoint.StaticPart inflateComponentJoinPoint;
    public static JoinPoint.StaticPart bindJoinPoint;
    public static JoinPoint.StaticPart bindComponentJoinPoint;

    @NonNull
    public final RelativeLayout rootRelativeLayout;
    @NonNull
    public final McDTextView addDonationButtonTxt;
    @NonNull
    public final LinearLayout innerLinearLayout;
    @NonNull
    public final McDTextView additionalNutritionalText;
    @NonNull
    public final McDTextView addressData;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final McDTextView allergenBookletLinkText;
    @NonNull
    public final McDTextView allergenNoticeLinkText;
    @NonNull
    public final FrameLayout firstFrameLayout;
    @NonNull
    public final McDTextView btnEdit;
    @NonNull
    public final McDTextView cancelPartialPaymentTxt;
    /**
     * Guideline and Barrier fields below are ConstraintLayout helpers that position other views
     * and draw nothing themselves.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RelativeLayout finalPaymentLayout;
    @NonNull
    public final FrameLayout finalPaymentFrame;
    @NonNull
    public final LinearLayout finalPaymentContainer;
    @NonNull
    public final McDTextView descriptionAddAFinalPaymentMethodTxt;
    @NonNull
    public final FrameLayout donationFrame;
    @NonNull
    public final McDTextView donationAmountTxt;
    @NonNull
    public final ImageView donationImage;
    /**
     * Held as a ScrollView, so scroll calls such as scrollTo or fullScroll are reachable through
     * this field without a cast.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * A Guideline only fixes a horizontal or vertical position that other views are constrained
     * to; changing its offset moves those views, not the guideline itself on screen.
     */
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final McDTextView headerDetailsLbl;
    @NonNull
    public final McDTextView headerOrderSummaryLbl;
    @NonNull
    public final LinearLayout orderDetailsLayout;
    @NonNull
    public final FrameLayout orderDetailsFrame;
    @NonNull
    public final LinearLayout orderItemsLayout;
    @NonNull
    public final FrameLayout orderItemsFrame;
    /**
     * Typed as plain View, so only View methods are reachable through this field without a cast;
     * the other divider fields follow the same pattern.
     */
    @NonNull
    public final View orderSummaryDivider;
    /**
     * android.widget.Space takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space orderSummarySpace;
    @NonNull
    public final McDTextView orderSummarySalesData;
    @NonNull
    public final McDTextView orderSummarySalesTitle;
    @NonNull
    public final McDTextView orderSummarySubtotalData;
    @NonNull
    public final McDTextView orderSummarySubtotalTitle;
    @NonNull
    public final McDTextView orderSummaryTotalData;
    @NonNull
    public final McDTextView orderSummaryTotalTitle;
    @NonNull
    public final ImageView orderTotalIcon;
    @NonNull
    public final ImageView orderTotalInfoIcon;
    @NonNull
    public final RelativeLayout orderTotalLayout;
    @NonNull
    public final McDTextView orderTotalPaymentText;
    /**
     * The only ListView in this binding; its rows come from whatever adapter is set on it, not
     * from this class.
     */
    @NonNull
    public final ListView orderItemsList;
    /**
     * A Barrier sits at the outermost edge of the views it references, so these three move with
     * the sizes of those views instead of at fixed offsets.
     */
    @NonNull
    public final Barrier paymentTopBarrier;
    @NonNull
    public final Barrier paymentBottomBarrier;
    @NonNull
    public final Barrier paymentEndBarrier;
    @NonNull
    public final McDTextView paymentCheckoutText;
    @NonNull
    public final View paymentDivider;
    /**
     * Five payment guidelines, separate from the six screen-wide ones above, so the payment block
     * can be laid out against its own reference lines.
     */
    @NonNull
    public final Guideline paymentStartGuideline;
    @NonNull
    public final Guideline paymentEndGuideline;
    @NonNull
    public final Guideline paymentTopGuideline;
    @NonNull
    public final Guideline paymentBottomGuideline;
    @NonNull
    public final ConstraintLayout paymentLayout;
    @NonNull
    public final Guideline paymentCenterGuideline;
    @NonNull
    public final McDTextView pickupAddressTxt;
    @NonNull
    public final McDTextView placeOrderBtn;
    @NonNull
    public final McDTextView reviewAndPayDisclaimerText;
    @NonNull
    public final ImageView reviewAndPayIcon;
    @NonNull
    public final McDTextView reviewAndPayLearnMoreLink;
    @NonNull
    public final McDTextView rmhcTitle;
    @NonNull
    public final McDTextView storeStatus;
    @NonNull
    public final RelativeLayout storeStatusLayout;
    @NonNull
    public final FrameLayout summaryFrame;
    /**
     * Label and value views are held as separate fields in pairs, such as tvBagFee with
     * tvBagFeeValue and tvDiscount with tvDiscountValue, so each half of a row is reached through
     * its own reference.
     */
    @NonNull
    public final McDTextView tvBagFee;
    @NonNull
    public final McDTextView tvBagFeeValue;
    @NonNull
    public final McDTextView tvDiscount;
    @NonNull
    public final McDTextView tvDiscountValue;
    @NonNull
    public final McDTextView tvRMHCDDonation;
    @NonNull
    public final McDTextView tvRMHCDDonationValue;
    @NonNull
    public final View rmhcDivider;
    @NonNull
    public final View footerDivider;

    // constructor
    public FragmentNewOrderSummaryBinding(Object obj, View view, int localFieldCount,
                                          RelativeLayout rootRelativeLayout,McDTextView addDonationButtonTxt,LinearLayout innerLinearLayout,
                                          McDTextView additionalNutritionalText,McDTextView addressData,
                                          LinearLayout secondLinearLayout,McDTextView allergenBookletLinkText,
                                          McDTextView allergenNoticeLinkText,FrameLayout firstFrameLayout,McDTextView btnEdit,
                                          McDTextView cancelPartialPaymentTxt,ConstraintLayout constraintLayout,
                                          RelativeLayout finalPaymentLayout, FrameLayout finalPaymentFrame,
                                          LinearLayout finalPaymentContainer, McDTextView descriptionAddAFinalPaymentMethodTxt,
                                          FrameLayout donationFrame, McDTextView donationAmountTxt, ImageView donationImage,
                                          ScrollView scrollView, Guideline leftGuideline, Guideline rightGuideline,
                                          Guideline topGuideline, Guideline bottomGuideline, Guideline startGuideline,
                                          Guideline endGuideline, McDTextView headerDetailsLbl, McDTextView headerOrderSummaryLbl,
                                          LinearLayout orderDetailsLayout, FrameLayout orderDetailsFrame,
                                          LinearLayout orderItemsLayout,FrameLayout orderItemsFrame, View orderSummaryDivider, Space orderSummarySpace,
                                          McDTextView orderSummarySalesData,McDTextView orderSummarySalesTitle,
                                          McDTextView orderSummarySubtotalData, McDTextView orderSummarySubtotalTitle,
                                          McDTextView orderSummaryTotalData, McDTextView orderSummaryTotalTitle,
                                          ImageView orderTotalIcon,ImageView orderTotalInfoIcon, RelativeLayout orderTotalLayout,
                                          McDTextView orderTotalPaymentText, ListView orderItemsList, Barrier paymentTopBarrier,
                                          Barrier paymentBottomBarrier, Barrier paymentEndBarrier, McDTextView paymentCheckoutText,
                                          View paymentDivider, Guideline paymentStartGuideline, Guideline paymentEndGuideline,Guideline paymentTopGuideline,
                                          Guideline paymentBottomGuideline, ConstraintLayout paymentLayout, Guideline paymentCenterGuideline,
                                          McDTextView pickupAddressTxt, McDTextView placeOrderBtn,
                                          McDTextView reviewAndPayDisclaimerText, ImageView reviewAndPayIcon,
                                          McDTextView reviewAndPayLearnMoreLink, McDTextView rmhcTitle,
                                          McDTextView storeStatus, RelativeLayout storeStatusLayout,
                                          FrameLayout summaryFrame, McDTextView tvBagFee, McDTextView tvBagFeeValue,
                                          McDTextView tvDiscount, McDTextView tvDiscountValue, McDTextView tvRMHCDDonation,
                                          McDTextView tvRMHCDDonationValue, View rmhcDivider, View footerDivider) {
        // Java requires the super call first; ViewDataBinding uses localFieldCount to size the
        // storage for the observable local fields it tracks, so that count bounds which local
        // field ids the binding can observe.
        super(obj, view, localFieldCount);
        // Each assignment copies the argument reference as it is; many parameters share a type
        // such as McDTextView or Guideline, so a swap in the parameter order or in a caller's
        // argument order still compiles but points a field at the wrong view.
        this.rootRelativeLayout =rootRelativeLayout;
        this.addDonationButtonTxt =addDonationButtonTxt;
        this.innerLinearLayout=innerLinearLayout;
        this.additionalNutritionalText =additionalNutritionalText;
        this.addressData =addressData;
        this.secondLinearLayout =secondLinearLayout;
        this.allergenBookletLinkText =allergenBookletLinkText;
        this.allergenNoticeLinkText =allergenNoticeLinkText;
        this.firstFrameLayout =firstFrameLayout;
        this.btnEdit =btnEdit;
        this.cancelPartialPaymentTxt =cancelPartialPaymentTxt;
        this.constraintLayout=constraintLayout;
        this.finalPaymentLayout = finalPaymentLayout;
        this.finalPaymentFrame = finalPaymentFrame;
        this.finalPaymentContainer=finalPaymentContainer;
        this.descriptionAddAFinalPaymentMethodTxt =descriptionAddAFinalPaymentMethodTxt;
        this.donationFrame = donationFrame;
        this.donationAmountTxt =donationAmountTxt;
        this.donationImage =donationImage;
        this.scrollView = scrollView;
        this.leftGuideline = leftGuideline;
        this.rightGuideline =rightGuideline;
        this.topGuideline =topGuideline;
        this.bottomGuideline =bottomGuideline;
        this.startGuideline =startGuideline;
        this.endGuideline =endGuideline;
        this.headerDetailsLbl =headerDetailsLbl;
        this.headerOrderSummaryLbl =headerOrderSummaryLbl;
        this.orderDetailsLayout =orderDetailsLayout;
        this.orderDetailsFrame = orderDetailsFrame;
        this.orderItemsLayout =orderItemsLayout;
        this.orderItemsFrame = orderItemsFrame;
        this.orderSummaryDivider = orderSummaryDivider;
        this.orderSummarySpace=orderSummarySpace;
        this.orderSummarySalesData =orderSummarySalesData;
        this.orderSummarySalesTitle =orderSummarySalesTitle;
        this.orderSummarySubtotalData= orderSummarySubtotalData;
        this.orderSummarySubtotalTitle =orderSummarySubtotalTitle;
        this.orderSummaryTotalData =orderSummaryTotalData;
        this.orderSummaryTotalTitle =orderSummaryTotalTitle;
        this.orderTotalIcon =orderTotalIcon;
        this.orderTotalInfoIcon =orderTotalInfoIcon;
        this.orderTotalLayout = orderTotalLayout;
        this.orderTotalPaymentText =orderTotalPaymentText;
        this.orderItemsList =orderItemsList;
        this.paymentTopBarrier = paymentTopBarrier;
        this.paymentBottomBarrier = paymentBottomBarrier;
        this.paymentEndBarrier = paymentEndBarrier;
        this.paymentCheckoutText =paymentCheckoutText;
        this.paymentDivider = paymentDivider;
        this.paymentStartGuideline =paymentStartGuideline;
        this.paymentEndGuideline =paymentEndGuideline;
        this.paymentTopGuideline = paymentTopGuideline;
        this.paymentBottomGuideline = paymentBottomGuideline;
        this.paymentLayout=paymentLayout;
        this.paymentCenterGuideline =paymentCenterGuideline;
        this.pickupAddressTxt =pickupAddressTxt;
        this.placeOrderBtn =placeOrderBtn;
        this.reviewAndPayDisclaimerText =reviewAndPayDisclaimerText;
        this.reviewAndPayIcon =reviewAndPayIcon;
        this.reviewAndPayLearnMoreLink =reviewAndPayLearnMoreLink;
        this.rmhcTitle =rmhcTitle;
        this.storeStatus=storeStatus;
        this.storeStatusLayout =storeStatusLayout;
        this.summaryFrame = summaryFrame;
        this.tvBagFee =tvBagFee;
        this.tvBagFeeValue =tvBagFeeValue;
        this.tvDiscount=tvDiscount;
        this.tvDiscountValue =tvDiscountValue;
        this.tvRMHCDDonation=tvRMHCDDonation;
        this.tvRMHCDDonationValue =tvRMHCDDonationValue;
        this.rmhcDivider=rmhcDivider;
        // All final fields must be assigned before the constructor returns, so adding a view field
        // means adding both a constructor parameter and an assignment here.
        this.footerDivider = footerDivider;
    }
}

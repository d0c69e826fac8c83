/*
 * Keeps typed references to the views of the offer, reward and bonus detail layout, plus four
 * bindable variables: a detail view model, a bonus-flow flag, a guest-browser flag and click
 * callbacks. It creates instances by inflating R.layout.fragment_offer_reward_bonus_detail. The
 * three-argument inflate builds an AspectJ join point and hands it to inflateAdvice, which calls
 * the four-argument inflate with the default data binding component. That call repeats the pattern
 * through inflateWithComponentAdvice down to ViewDataBinding.inflateInternal. Each layer passes
 * the binding to the global telemetry manager when one exists, using join point descriptors set in
 * the companion's init block before any inflate reads them.
 */
package com.ralnotra.offer.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDAppCompatTextView
import com.ralnotra.mcduikit.widget.McDRewardView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * A concrete subclass must supply the four setters. The constructor forwards component, root and
 * localFieldCount to ViewDataBinding unchanged, then takes one argument per view field below in
 * the same order, so arguments are matched by position, not by name.
 */
abstract class FragmentOfferRewardBonusDetailBinding(component: Any?, root: View?, localFieldCount: Int, addressListAddAddress: View?, cancelImgStartGuide: Guideline?, cancelImgTopGuide: Guideline?, coinHeaderImgTopGuide: Guideline?, offerRewardBonusDetailErrorLayout: ConstraintLayout?, detailImageBottomGuideline: Guideline?, detailImgTopGuide: Guideline?, detailLayoutEndGuide: Guideline?, fulfillmentAvailabilityErrorView: RewardFulfillmentUnavailableErrorBinding?, header: View?, offerGuideline: Guideline?, offerImageStartGuide: Guideline?, offerImgEndGuide: Guideline?, offerRewardBonusDetaiPickUplRedemptionTitleText: McDTextView?, offerRewardBonusDetailMcDeliveryLayout: ConstraintLayout?, offerRewardBonusDetailBonusFulfillmentError: McDAppCompatTextView?, offerRewardBonusDetailDetailItemImage: McDRewardView?, offerRewardBonusDetailDetailUnlockLottieAnimationView: LottieAnimationView?, offerRewardBonusDetailExpiryDateText: McDTextView?, offerRewardBonusDetailFlowView: Flow?, offerRewardBonusDetailLegalDescriptionText: McDTextView?, offerRewardBonusDetailMcDeliveryArrowIconImage: ImageView?, offerRewardBonusDetailMcDeliveryLogoImage: ImageView?, offerRewardBonusDetailMcDeliveryRedemptionTitleText: McDTextView?, offerRewardBonusDetailParticipatingRestaurantsLink: McDTextView?, offerRewardBonusDetailPickUpArrowIconImage: ImageView?, offerRewardBonusDetailPickUpLayout: ConstraintLayout?, offerRewardBonusDetailPickUpLogoImage: ImageView?, offerRewardBonusDetailPriceCaloriesText: McDTextView?, offerRewardBonusDetailRedemptionLayout: ConstraintLayout?, offerRewardBonusDetailRedemptionOptionHeadingText: McDTextView?, offerRewardBonusDetailScanAtRestaurantArrowIconImage: ImageView?, offerRewardBonusDetailScanAtRestaurantLayout: ConstraintLayout?, offerRewardBonusDetailScanAtRestaurantLogoImage: ImageView?, offerRewardBonusDetailScanAtRestaurantRedemptionTitleText: McDTextView?, offerRewardBonusDetailShortDescriptionText: McDTextView?, offerRewardBonusDetailSubTitleText: McDTextView?, offerRewardBonusDetailTagImage: ImageView?, offerRewardBonusDetailTagTitleText: McDTextView?, offerRewardBonusDetailTermDividerView: View?, offerRewardBonusDetailTermLink: McDTextView?, offerRewardBonusDetailTitleText: McDTextView?, offerRewardBonusDetailUnlockNowButton: McDTextView?, offerRewardBonusDetailUnlockText: McDTextView?, offerRewardBonusDetailViewEligibleItemLink: McDTextView?, offerRewardBonusDetailContentLayout: ConstraintLayout?, selectionEndGuide: Guideline?, selectionEndGuideDelivery: Guideline?, selectionEndGuideScan: Guideline?, selectionStartGuide: Guideline?, selectionStartGuideDelivery: Guideline?, selectionStartGuideScan: Guideline?, validityText: McDTextView?) : ViewDataBinding(component, root, localFieldCount) {
    // The views are named after their ids; the layout holds each of them, so none is null.
    @JvmField val addressListAddAddress: View
    // Guideline fields are ConstraintLayout anchors: they draw nothing and serve only as positions
    // that other views are constrained to, so moving one moves every view attached to it.
    @JvmField val cancelImgStartGuide: Guideline
    @JvmField val cancelImgTopGuide: Guideline
    @JvmField val coinHeaderImgTopGuide: Guideline
    @JvmField val offerRewardBonusDetailErrorLayout: ConstraintLayout
    @JvmField val detailImageBottomGuideline: Guideline
    @JvmField val detailImgTopGuide: Guideline
    @JvmField val detailLayoutEndGuide: Guideline
    // Holds a nested binding, not a view; the error layout's own views are reached through its
    // fields, and the constructor requires it to be non-null like the view fields.
    @JvmField val fulfillmentAvailabilityErrorView: RewardFulfillmentUnavailableErrorBinding
    @JvmField val header: View
    @JvmField val offerGuideline: Guideline
    @JvmField val offerImageStartGuide: Guideline
    @JvmField val offerImgEndGuide: Guideline
    @JvmField val offerRewardBonusDetaiPickUplRedemptionTitleText: McDTextView
    @JvmField val offerRewardBonusDetailMcDeliveryLayout: ConstraintLayout
    @JvmField val offerRewardBonusDetailBonusFulfillmentError: McDAppCompatTextView
    @JvmField val offerRewardBonusDetailDetailItemImage: McDRewardView
    @JvmField val offerRewardBonusDetailDetailUnlockLottieAnimationView: LottieAnimationView
    @JvmField val offerRewardBonusDetailExpiryDateText: McDTextView
    // A ConstraintLayout Flow helper, which positions the views it references in a chain or
    // wrapped rows instead of drawing content of its own.
    @JvmField val offerRewardBonusDetailFlowView: Flow
    @JvmField val offerRewardBonusDetailLegalDescriptionText: McDTextView
    @JvmField val offerRewardBonusDetailMcDeliveryArrowIconImage: ImageView
    @JvmField val offerRewardBonusDetailMcDeliveryLogoImage: ImageView
    @JvmField val offerRewardBonusDetailMcDeliveryRedemptionTitleText: McDTextView
    @JvmField val offerRewardBonusDetailParticipatingRestaurantsLink: McDTextView
    @JvmField val offerRewardBonusDetailPickUpArrowIconImage: ImageView
    @JvmField val offerRewardBonusDetailPickUpLayout: ConstraintLayout
    @JvmField val offerRewardBonusDetailPickUpLogoImage: ImageView
    @JvmField val offerRewardBonusDetailPriceCaloriesText: McDTextView
    @JvmField val offerRewardBonusDetailRedemptionLayout: ConstraintLayout
    @JvmField val offerRewardBonusDetailRedemptionOptionHeadingText: McDTextView
    @JvmField val offerRewardBonusDetailScanAtRestaurantArrowIconImage: ImageView
    @JvmField val offerRewardBonusDetailScanAtRestaurantLayout: ConstraintLayout
    @JvmField val offerRewardBonusDetailScanAtRestaurantLogoImage: ImageView
    @JvmField val offerRewardBonusDetailScanAtRestaurantRedemptionTitleText: McDTextView
    @JvmField val offerRewardBonusDetailShortDescriptionText: McDTextView
    @JvmField val offerRewardBonusDetailSubTitleText: McDTextView
    @JvmField val offerRewardBonusDetailTagImage: ImageView
    @JvmField val offerRewardBonusDetailTagTitleText: McDTextView
    @JvmField val offerRewardBonusDetailTermDividerView: View
    @JvmField val offerRewardBonusDetailTermLink: McDTextView
    @JvmField val offerRewardBonusDetailTitleText: McDTextView
    @JvmField val offerRewardBonusDetailUnlockNowButton: McDTextView
    @JvmField val offerRewardBonusDetailUnlockText: McDTextView
    @JvmField val offerRewardBonusDetailViewEligibleItemLink: McDTextView
    @JvmField val offerRewardBonusDetailContentLayout: ConstraintLayout
    @JvmField val selectionEndGuide: Guideline
    @JvmField val selectionEndGuideDelivery: Guideline
    @JvmField val selectionEndGuideScan: Guideline
    @JvmField val selectionStartGuide: Guideline
    @JvmField val selectionStartGuideDelivery: Guideline
    @JvmField val selectionStartGuideScan: Guideline
    @JvmField val validityText: McDTextView

    // Null until a detail view model is set. As a public @JvmField it can be written directly,
    // which bypasses setDetailViewModel and whatever the subclass's implementation of it does.
    @JvmField
    @field:Bindable
    var mDetailViewModel: OfferRewardBonusDetailBaseViewModel? = null

    // False until setIsBonusFlow is called; writing the field directly skips that setter in the
    // same way.
    @JvmField
    @field:Bindable
    var mIsBonusFlow: Boolean = false

    // Also starts false; setIsGuestBrowser is the route that goes through the subclass.
    @JvmField
    @field:Bindable
    var mIsGuestBrowser: Boolean = false

    // Null until callbacks are set, so any use of it has to allow for null; the handler type is
    // nested in OfferRewardBonusDetailFragment.
    @JvmField
    @field:Bindable
    var mCallbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers? = null

    // Abstract, like the three setters below: each concrete subclass decides what setting a
    // variable involves, which is why callers should use these instead of writing the m-prefixed
    // fields.
    abstract fun setCallbacks(callbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers?)

    abstract fun setDetailViewModel(detailViewModel: OfferRewardBonusDetailBaseViewModel?)

    abstract fun setIsBonusFlow(isBonusFlow: Boolean)

    abstract fun setIsGuestBrowser(isGuestBrowser: Boolean)

    // Static state shared by all instances: ten mutable join point descriptors, each null until
    // initStaticParts fills it.
    companion object {
        // The four getter descriptors describe public no-argument methods whose return types are
        // the detail view model, two booleans and the click handler type.
        @JvmField
        var getDetailViewModelStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var getIsBonusFlowStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var getIsGuestBrowserStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var getCallbacksStaticPart: JoinPoint.StaticPart? = null

        // Read by the three-argument inflate when it builds its join point.
        @JvmField
        var inflateStaticPart: JoinPoint.StaticPart? = null

        // Read by the deprecated four-argument inflate.
        @JvmField
        var inflateWithComponentStaticPart: JoinPoint.StaticPart? = null

        // Describes a static inflate taking only a LayoutInflater; the next one adds an Object
        // component parameter.
        @JvmField
        var inflateNoRootStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateNoRootWithComponentStaticPart: JoinPoint.StaticPart? = null

        // Describe static bind methods taking a View, and a View plus an Object component.
        @JvmField
        var bindStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var bindWithComponentStaticPart: JoinPoint.StaticPart? = null

        // Runs once during class initialization, which completes before any companion function
        // executes, so inflate finds its descriptors set; since they are public vars, a later
        // outside write could still replace them.
        init {
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors used for execution logging
        @JvmStatic
        fun initStaticParts() {
            // Descriptors made by this factory record this file name and class as their source.
            val factory = Factory("FragmentOfferRewardBonusDetailBinding.java", FragmentOfferRewardBonusDetailBinding::class.java)
            // makeMethodSig takes modifiers, name, declaring type, parameter types, parameter
            // names, exceptions and return type as strings; "1" is the java.lang.reflect.Modifier
            // bit for public, and the empty strings here mean no parameters and no declared
            // exceptions.
            getDetailViewModelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetailViewModel", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel"), 298)
            getIsBonusFlowStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsBonusFlow", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "boolean"), 304)
            getIsGuestBrowserStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsGuestBrowser", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "boolean"), 310)
            // The \$ stops Kotlin from reading a string template, so the nested class name keeps
            // its binary form with a literal dollar sign.
            getCallbacksStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallbacks", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment\$OfferRewardBonusDetailClickHandlers"), 318)
            // Modifiers "9" are public (1) plus static (8); parameter types and names are
            // colon-separated, three of each in call order.
            inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 324)
            inflateWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 338)
            inflateNoRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 343)
            inflateNoRootWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 357)
            bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.View", "view", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 361)
            bindWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 374)
        }

        // Returns nullable because inflateAdvice returns Any? and the result is cast to the
        // nullable binding type; any other non-null result would throw ClassCastException.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentOfferRewardBonusDetailBinding? {
            // Conversions.booleanObject boxes attachToRoot so it fits the Object array of join
            // point arguments, whose order matches the descriptor's names
            // inflater:root:attachToRoot.
            val point = Factory.makeJP(inflateStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot)))
            // The same join point is passed as both point and joinPoint, and the cast throws
            // ClassCastException if the runtime's join point does not implement
            // ProceedingJoinPoint. AspectLogging.aspectOf() is called on every inflate.
            return inflateAdvice(inflater, root, attachToRoot, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentOfferRewardBonusDetailBinding?
        }

        // Deprecated with an empty message, so callers get a warning naming no replacement;
        // inflateBody still routes every three-argument call through it.
        @Deprecated("")
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, component: Any?): FragmentOfferRewardBonusDetailBinding? {
            // Same as the three-argument version, but with component as a fourth join point
            // argument and inflateWithComponentAdvice as the target.
            val point = Factory.makeJP(inflateWithComponentStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot), component))
            return inflateWithComponentAdvice(inflater, root, attachToRoot, component, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentOfferRewardBonusDetailBinding?
        }

        // The only step that inflates: inflateInternal inflates the layout, adds it to group when
        // attachToRoot is true, and returns its binding, passing component on to the data binding
        // framework.
        @JvmStatic
        fun inflateWithComponentBody(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?): FragmentOfferRewardBonusDetailBinding? {
            return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer_reward_bonus_detail, group, attachToRoot, component)
        }

        // Runs the inflation and reports the execution to telemetry
        @JvmStatic
        fun inflateWithComponentAdvice(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Inflation runs first, so if it throws, nothing is tracked and the exception reaches
            // the caller unchanged.
            val binding = inflateWithComponentBody(inflater, group, attachToRoot, component, joinPoint)
            // Looked up on each call rather than cached, so tracking starts with the first call
            // after getGtManager begins returning non-null.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // The two Long arguments are always 0L here; the binding, possibly null, goes in
                // as the last argument.
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            // Returned whether or not tracking ran, so a missing manager never changes what the
            // caller gets.
            return binding
        }

        @JvmStatic
        fun inflateBody(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?): FragmentOfferRewardBonusDetailBinding? {
            // Calls the deprecated four-argument inflate with the default component, so one
            // three-argument call creates two join points and two trackExecution calls.
            return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent())
        }

        // Runs the inflation and reports the execution to telemetry
        @JvmStatic
        fun inflateAdvice(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val binding = inflateBody(inflater, group, attachToRoot, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Runs after the inner four-argument call has already been tracked, so telemetry
                // sees the component overload first and this outer inflate second.
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }
    }

    // Each argument is copied into its same-named val.
    init {
        // Each !! throws NullPointerException at the first null argument in this order, so
        // construction fails there rather than leaving a field null.
        this.addressListAddAddress = addressListAddAddress!!
        this.cancelImgStartGuide = cancelImgStartGuide!!
        this.cancelImgTopGuide = cancelImgTopGuide!!
        this.coinHeaderImgTopGuide = coinHeaderImgTopGuide!!
        this.offerRewardBonusDetailErrorLayout = offerRewardBonusDetailErrorLayout!!
        this.detailImageBottomGuideline = detailImageBottomGuideline!!
        this.detailImgTopGuide = detailImgTopGuide!!
        this.detailLayoutEndGuide = detailLayoutEndGuide!!
        this.fulfillmentAvailabilityErrorView = fulfillmentAvailabilityErrorView!!
        this.header = header!!
        this.offerGuideline = offerGuideline!!
        this.offerImageStartGuide = offerImageStartGuide!!
        this.offerImgEndGuide = offerImgEndGuide!!
        this.offerRewardBonusDetaiPickUplRedemptionTitleText = offerRewardBonusDetaiPickUplRedemptionTitleText!!
        this.offerRewardBonusDetailMcDeliveryLayout = offerRewardBonusDetailMcDeliveryLayout!!
        this.offerRewardBonusDetailBonusFulfillmentError = offerRewardBonusDetailBonusFulfillmentError!!
        this.offerRewardBonusDetailDetailItemImage = offerRewardBonusDetailDetailItemImage!!
        this.offerRewardBonusDetailDetailUnlockLottieAnimationView = offerRewardBonusDetailDetailUnlockLottieAnimationView!!
        this.offerRewardBonusDetailExpiryDateText = offerRewardBonusDetailExpiryDateText!!
        this.offerRewardBonusDetailFlowView = offerRewardBonusDetailFlowView!!
        this.offerRewardBonusDetailLegalDescriptionText = offerRewardBonusDetailLegalDescriptionText!!
        this.offerRewardBonusDetailMcDeliveryArrowIconImage = offerRewardBonusDetailMcDeliveryArrowIconImage!!
        this.offerRewardBonusDetailMcDeliveryLogoImage = offerRewardBonusDetailMcDeliveryLogoImage!!
        this.offerRewardBonusDetailMcDeliveryRedemptionTitleText = offerRewardBonusDetailMcDeliveryRedemptionTitleText!!
        this.offerRewardBonusDetailParticipatingRestaurantsLink = offerRewardBonusDetailParticipatingRestaurantsLink!!
        this.offerRewardBonusDetailPickUpArrowIconImage = offerRewardBonusDetailPickUpArrowIconImage!!
        this.offerRewardBonusDetailPickUpLayout = offerRewardBonusDetailPickUpLayout!!
        this.offerRewardBonusDetailPickUpLogoImage = offerRewardBonusDetailPickUpLogoImage!!
        this.offerRewardBonusDetailPriceCaloriesText = offerRewardBonusDetailPriceCaloriesText!!
        this.offerRewardBonusDetailRedemptionLayout = offerRewardBonusDetailRedemptionLayout!!
        this.offerRewardBonusDetailRedemptionOptionHeadingText = offerRewardBonusDetailRedemptionOptionHeadingText!!
        this.offerRewardBonusDetailScanAtRestaurantArrowIconImage = offerRewardBonusDetailScanAtRestaurantArrowIconImage!!
        this.offerRewardBonusDetailScanAtRestaurantLayout = offerRewardBonusDetailScanAtRestaurantLayout!!
        this.offerRewardBonusDetailScanAtRestaurantLogoImage = offerRewardBonusDetailScanAtRestaurantLogoImage!!
        this.offerRewardBonusDetailScanAtRestaurantRedemptionTitleText = offerRewardBonusDetailScanAtRestaurantRedemptionTitleText!!
        this.offerRewardBonusDetailShortDescriptionText = offerRewardBonusDetailShortDescriptionText!!
        this.offerRewardBonusDetailSubTitleText = offerRewardBonusDetailSubTitleText!!
        this.offerRewardBonusDetailTagImage = offerRewardBonusDetailTagImage!!
        this.offerRewardBonusDetailTagTitleText = offerRewardBonusDetailTagTitleText!!
        this.offerRewardBonusDetailTermDividerView = offerRewardBonusDetailTermDividerView!!
        this.offerRewardBonusDetailTermLink = offerRewardBonusDetailTermLink!!
        this.offerRewardBonusDetailTitleText = offerRewardBonusDetailTitleText!!
        this.offerRewardBonusDetailUnlockNowButton = offerRewardBonusDetailUnlockNowButton!!
        this.offerRewardBonusDetailUnlockText = offerRewardBonusDetailUnlockText!!
        this.offerRewardBonusDetailViewEligibleItemLink = offerRewardBonusDetailViewEligibleItemLink!!
        this.offerRewardBonusDetailContentLayout = offerRewardBonusDetailContentLayout!!
        this.selectionEndGuide = selectionEndGuide!!
        this.selectionEndGuideDelivery = selectionEndGuideDelivery!!
        this.selectionEndGuideScan = selectionEndGuideScan!!
        this.selectionStartGuide = selectionStartGuide!!
        this.selectionStartGuideDelivery = selectionStartGuideDelivery!!
        this.selectionStartGuideScan = selectionStartGuideScan!!
        this.validityText = validityText!!
    }
}

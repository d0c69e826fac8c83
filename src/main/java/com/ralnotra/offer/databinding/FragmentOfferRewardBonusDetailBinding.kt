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
 * Abstract base for the binding of R.layout.fragment_offer_reward_bonus_detail, with the four
 * setters left to a concrete subclass. Constructor arguments are matched by position, so the order
 * of the view parameters must stay in step with every caller of this constructor.
 */
abstract class FragmentOfferRewardBonusDetailBinding(component: Any?, root: View?, localFieldCount: Int, dividerView: View?, leftGuideline: Guideline?, rightGuideline: Guideline?, topGuideline: Guideline?, contentLayout: ConstraintLayout?, bottomGuideline: Guideline?, startGuideline: Guideline?, endGuideline: Guideline?, fulfillmentErrorBinding: RewardFulfillmentUnavailableErrorBinding?, separatorView: View?, innerLeftGuideline: Guideline?, innerRightGuideline: Guideline?, innerTopGuideline: Guideline?, offerRewardBonusDetaiPickUplRedemptionTitleText: McDTextView?, footerLayout: ConstraintLayout?, offerRewardBonusDetailBonusFulfillmentError: McDAppCompatTextView?, rewardView: McDRewardView?, animationView: LottieAnimationView?, offerRewardBonusDetailExpiryDateText: McDTextView?, flow: Flow?, offerRewardBonusDetailLegalDescriptionText: McDTextView?, leftIcon: ImageView?, rightIcon: ImageView?, offerRewardBonusDetailMcDeliveryRedemptionTitleText: McDTextView?, offerRewardBonusDetailParticipatingRestaurantsLink: McDTextView?, centerIcon: ImageView?, mainLayout: ConstraintLayout?, topIcon: ImageView?, offerRewardBonusDetailPriceCaloriesText: McDTextView?, bottomLayout: ConstraintLayout?, offerRewardBonusDetailRedemptionOptionHeadingText: McDTextView?, iconView: ImageView?, cardLayout: ConstraintLayout?, badgeIcon: ImageView?, offerRewardBonusDetailScanAtRestaurantRedemptionTitleText: McDTextView?, offerRewardBonusDetailShortDescriptionText: McDTextView?, offerRewardBonusDetailSubTitleText: McDTextView?, arrowIcon: ImageView?, offerRewardBonusDetailTagTitleText: McDTextView?, dividerLine: View?, offerRewardBonusDetailTermLink: McDTextView?, offerRewardBonusDetailTitleText: McDTextView?, offerRewardBonusDetailUnlockNowButton: McDTextView?, offerRewardBonusDetailUnlockText: McDTextView?, offerRewardBonusDetailViewEligibleItemLink: McDTextView?, headerLayout: ConstraintLayout?, guidelineMarginStart: Guideline?, guidelineMarginEnd: Guideline?, guidelineMarginTop: Guideline?, guidelineMarginBottom: Guideline?, guidelineCenterHorizontal: Guideline?, guidelineCenterVertical: Guideline?, validityText: McDTextView?) : ViewDataBinding(component, root, localFieldCount) {
    // Every view reference is nullable, so each use needs a null check or a safe call.
    @JvmField val dividerView: View?
    @JvmField val leftGuideline: Guideline?
    @JvmField val rightGuideline: Guideline?
    @JvmField val topGuideline: Guideline?
    @JvmField val contentLayout: ConstraintLayout?
    @JvmField val bottomGuideline: Guideline?
    @JvmField val startGuideline: Guideline?
    @JvmField val endGuideline: Guideline?
    @JvmField val fulfillmentErrorBinding: RewardFulfillmentUnavailableErrorBinding?
    @JvmField val separatorView: View?
    @JvmField val innerLeftGuideline: Guideline?
    @JvmField val innerRightGuideline: Guideline?
    @JvmField val innerTopGuideline: Guideline?
    @JvmField val offerRewardBonusDetaiPickUplRedemptionTitleText: McDTextView?
    @JvmField val footerLayout: ConstraintLayout?
    @JvmField val offerRewardBonusDetailBonusFulfillmentError: McDAppCompatTextView?
    @JvmField val rewardView: McDRewardView?
    @JvmField val animationView: LottieAnimationView?
    @JvmField val offerRewardBonusDetailExpiryDateText: McDTextView?
    @JvmField val flow: Flow?
    @JvmField val offerRewardBonusDetailLegalDescriptionText: McDTextView?
    @JvmField val leftIcon: ImageView?
    @JvmField val rightIcon: ImageView?
    @JvmField val offerRewardBonusDetailMcDeliveryRedemptionTitleText: McDTextView?
    @JvmField val offerRewardBonusDetailParticipatingRestaurantsLink: McDTextView?
    @JvmField val centerIcon: ImageView?
    @JvmField val mainLayout: ConstraintLayout?
    @JvmField val topIcon: ImageView?
    @JvmField val offerRewardBonusDetailPriceCaloriesText: McDTextView?
    @JvmField val bottomLayout: ConstraintLayout?
    @JvmField val offerRewardBonusDetailRedemptionOptionHeadingText: McDTextView?
    @JvmField val iconView: ImageView?
    @JvmField val cardLayout: ConstraintLayout?
    @JvmField val badgeIcon: ImageView?
    @JvmField val offerRewardBonusDetailScanAtRestaurantRedemptionTitleText: McDTextView?
    @JvmField val offerRewardBonusDetailShortDescriptionText: McDTextView?
    @JvmField val offerRewardBonusDetailSubTitleText: McDTextView?
    @JvmField val arrowIcon: ImageView?
    @JvmField val offerRewardBonusDetailTagTitleText: McDTextView?
    @JvmField val dividerLine: View?
    @JvmField val offerRewardBonusDetailTermLink: McDTextView?
    @JvmField val offerRewardBonusDetailTitleText: McDTextView?
    @JvmField val offerRewardBonusDetailUnlockNowButton: McDTextView?
    @JvmField val offerRewardBonusDetailUnlockText: McDTextView?
    @JvmField val offerRewardBonusDetailViewEligibleItemLink: McDTextView?
    @JvmField val headerLayout: ConstraintLayout?
    @JvmField val guidelineMarginStart: Guideline?
    @JvmField val guidelineMarginEnd: Guideline?
    @JvmField val guidelineMarginTop: Guideline?
    @JvmField val guidelineMarginBottom: Guideline?
    @JvmField val guidelineCenterHorizontal: Guideline?
    @JvmField val guidelineCenterVertical: Guideline?
    @JvmField val validityText: McDTextView?

    @JvmField
    @field:Bindable
    var detailViewModel: OfferRewardBonusDetailBaseViewModel? = null

    // These @Bindable values are public fields that start at false or null. Assigning one directly
    // does not call the matching setter below, so anything that setter does beyond storing the
    // value is skipped.
    @JvmField
    @field:Bindable
    var isBonusFlow: Boolean = false

    @JvmField
    @field:Bindable
    var isGuestBrowser: Boolean = false

    @JvmField
    @field:Bindable
    var callbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers? = null

    abstract fun setCallbacks(callbacks: OfferRewardBonusDetailFragment.OfferRewardBonusDetailClickHandlers?)

    abstract fun setDetailViewModel(detailViewModel: OfferRewardBonusDetailBaseViewModel?)

    abstract fun setIsBonusFlow(isBonusFlow: Boolean)

    abstract fun setIsGuestBrowser(isGuestBrowser: Boolean)

    companion object {
        @JvmField
        var getDetailViewModelStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var getIsBonusFlowStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var getIsGuestBrowserStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var getCallbacksStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateWithComponentStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateNoRootStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateNoRootWithComponentStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var bindStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var bindWithComponentStaticPart: JoinPoint.StaticPart? = null

        // This runs once, when the companion is first loaded, so every static part is set before
        // any inflate call reads it. Without it, Factory.makeJP would receive null descriptors.
        init {
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors used for execution logging
        @JvmStatic
        fun initStaticParts() {
            // One factory builds all descriptors, so they all report this binding class as their
            // declaring type.
            val factory = Factory("FragmentOfferRewardBonusDetailBinding.java", FragmentOfferRewardBonusDetailBinding::class.java)
            // Modifier strings follow java.lang.reflect.Modifier bits. "1" is public, used for
            // these instance getters, and "9" is public (1) plus static (8), used for the inflate
            // and bind entries below.
            getDetailViewModelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDetailViewModel", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "com.ralnotra.offer.detail.OfferRewardBonusDetailBaseViewModel"), 298)
            getIsBonusFlowStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsBonusFlow", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "boolean"), 304)
            getIsGuestBrowserStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsGuestBrowser", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "boolean"), 310)
            getCallbacksStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallbacks", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "", "", "", "com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment\$OfferRewardBonusDetailClickHandlers"), 318)
            // Parameter types and parameter names are colon-separated lists that must line up
            // pairwise and in the same order as the real signature. Here there are three of each:
            // inflater, root and attachToRoot.
            inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 324)
            // This four-entry descriptor belongs to the deprecated overload, which the
            // three-argument path also reaches internally.
            inflateWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 338)
            inflateNoRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 343)
            inflateNoRootWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 357)
            bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.View", "view", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 361)
            bindWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBinding"), 374)
        }

        // One call to this overload is tracked twice. inflateAdvice calls inflateBody, which calls
        // the four-argument inflate. That overload builds its own join point and records through
        // inflateWithComponentAdvice first, and then inflateAdvice records this outer call.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentOfferRewardBonusDetailBinding? {
            // attachToRoot is boxed with Conversions.booleanObject because the join point's
            // argument array holds objects.
            val point = Factory.makeJP(inflateStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot)))
            // If makeJP returned an object without ProceedingJoinPoint, this cast would throw
            // before any inflation happens. The advice returns Any?, so its result is cast back to
            // the binding type.
            return inflateAdvice(inflater, root, attachToRoot, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentOfferRewardBonusDetailBinding?
        }

        // inflateBody still calls this overload, so the three-argument path depends on it despite
        // the deprecation.
        @Deprecated("")
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, component: Any?): FragmentOfferRewardBonusDetailBinding? {
            val point = Factory.makeJP(inflateWithComponentStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot), component))
            return inflateWithComponentAdvice(inflater, root, attachToRoot, component, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentOfferRewardBonusDetailBinding?
        }

        @JvmStatic
        fun inflateWithComponentBody(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?): FragmentOfferRewardBonusDetailBinding? {
            // Every inflate overload here ends at this call, the only one that actually inflates
            // the layout. With attachToRoot true, the new root view is added to group.
            return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer_reward_bonus_detail, group, attachToRoot, component)
        }

        // Runs the inflation and reports the execution to telemetry
        @JvmStatic
        fun inflateWithComponentAdvice(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Inflation runs before tracking, so an exception from inflateInternal propagates and
            // nothing is recorded.
            val binding = inflateWithComponentBody(inflater, group, attachToRoot, component, joinPoint)
            // When no GTManager is available, the binding is still returned and only the telemetry
            // is skipped.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both numeric arguments are always zero here, and the inflated binding is passed
                // as the result.
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }

        @JvmStatic
        fun inflateBody(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?): FragmentOfferRewardBonusDetailBinding? {
            // Passing DataBindingUtil.getDefaultComponent() means callers of the three-argument
            // overload need no component. Going through the public four-argument inflate, rather
            // than straight to inflateWithComponentBody, is what produces the nested second
            // record.
            return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent())
        }

        // Runs the inflation and reports the execution to telemetry
        @JvmStatic
        fun inflateAdvice(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // By the time this returns, the inner record from inflateWithComponentAdvice has
            // already been sent, so this outer record always comes second.
            val binding = inflateBody(inflater, group, attachToRoot, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }
    }

    // Each argument is copied into its same-named val. A null argument leaves that field null for
    // the binding's whole lifetime.
    init {
        this.dividerView = dividerView
        this.leftGuideline = leftGuideline
        this.rightGuideline = rightGuideline
        this.topGuideline = topGuideline
        this.contentLayout = contentLayout
        this.bottomGuideline = bottomGuideline
        this.startGuideline = startGuideline
        this.endGuideline = endGuideline
        this.fulfillmentErrorBinding = fulfillmentErrorBinding
        this.separatorView = separatorView
        this.innerLeftGuideline = innerLeftGuideline
        this.innerRightGuideline = innerRightGuideline
        this.innerTopGuideline = innerTopGuideline
        this.offerRewardBonusDetaiPickUplRedemptionTitleText = offerRewardBonusDetaiPickUplRedemptionTitleText
        this.footerLayout = footerLayout
        this.offerRewardBonusDetailBonusFulfillmentError = offerRewardBonusDetailBonusFulfillmentError
        this.rewardView = rewardView
        this.animationView = animationView
        this.offerRewardBonusDetailExpiryDateText = offerRewardBonusDetailExpiryDateText
        this.flow = flow
        this.offerRewardBonusDetailLegalDescriptionText = offerRewardBonusDetailLegalDescriptionText
        this.leftIcon = leftIcon
        this.rightIcon = rightIcon
        this.offerRewardBonusDetailMcDeliveryRedemptionTitleText = offerRewardBonusDetailMcDeliveryRedemptionTitleText
        this.offerRewardBonusDetailParticipatingRestaurantsLink = offerRewardBonusDetailParticipatingRestaurantsLink
        this.centerIcon = centerIcon
        this.mainLayout = mainLayout
        this.topIcon = topIcon
        this.offerRewardBonusDetailPriceCaloriesText = offerRewardBonusDetailPriceCaloriesText
        this.bottomLayout = bottomLayout
        this.offerRewardBonusDetailRedemptionOptionHeadingText = offerRewardBonusDetailRedemptionOptionHeadingText
        this.iconView = iconView
        this.cardLayout = cardLayout
        this.badgeIcon = badgeIcon
        this.offerRewardBonusDetailScanAtRestaurantRedemptionTitleText = offerRewardBonusDetailScanAtRestaurantRedemptionTitleText
        this.offerRewardBonusDetailShortDescriptionText = offerRewardBonusDetailShortDescriptionText
        this.offerRewardBonusDetailSubTitleText = offerRewardBonusDetailSubTitleText
        this.arrowIcon = arrowIcon
        this.offerRewardBonusDetailTagTitleText = offerRewardBonusDetailTagTitleText
        this.dividerLine = dividerLine
        this.offerRewardBonusDetailTermLink = offerRewardBonusDetailTermLink
        this.offerRewardBonusDetailTitleText = offerRewardBonusDetailTitleText
        this.offerRewardBonusDetailUnlockNowButton = offerRewardBonusDetailUnlockNowButton
        this.offerRewardBonusDetailUnlockText = offerRewardBonusDetailUnlockText
        this.offerRewardBonusDetailViewEligibleItemLink = offerRewardBonusDetailViewEligibleItemLink
        this.headerLayout = headerLayout
        this.guidelineMarginStart = guidelineMarginStart
        this.guidelineMarginEnd = guidelineMarginEnd
        this.guidelineMarginTop = guidelineMarginTop
        this.guidelineMarginBottom = guidelineMarginBottom
        this.guidelineCenterHorizontal = guidelineCenterHorizontal
        this.guidelineCenterVertical = guidelineCenterVertical
        this.validityText = validityText
    }
}

/*
 * Maps Android data-binding layout resource ids and view tags to this module's binding classes,
 * and lists the other mappers the data-binding framework should also consult. Each overridden
 * entry point, except convertBrIdToString, builds an AspectJ join point from a static part
 * prepared in the companion initializer. It hands that join point to a "WithTelemetry" companion
 * function, which runs the real work and reports the result through trackMethodExecution when
 * McDTelemetryManager.instance supplies a GTManager. The real work reads three static tables:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a case number from 1 to 17,
 * InnerLayoutIdLookup turns a view tag back into an R.layout id, and InnerBrLookup turns a
 * binding-variable id into its name. The tables and join-point parts are filled when the class is
 * initialized, so they are ready before any instance method runs.
 */
package com.ralnotra.offer

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.databinding.ArchPassErrorViewBindingImpl
import com.ralnotra.offer.databinding.DealStackContainerBindingImpl
import com.ralnotra.offer.databinding.EarnHeaderSectionBindingImpl
import com.ralnotra.offer.databinding.EarnScanCodeSectionBindingImpl
import com.ralnotra.offer.databinding.EarnVoiceCodeSectionBindingImpl
import com.ralnotra.offer.databinding.FragmentOfferRewardBonusDetailBindingImpl
import com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBindingImpl
import com.ralnotra.offer.databinding.IdAtCodQrCodeBubbleContainerBindingImpl
import com.ralnotra.offer.databinding.IdAtCodQrCodeBubbleInfoBindingImpl
import com.ralnotra.offer.databinding.IdAtCodQrCodeCollapsedHeaderBindingImpl
import com.ralnotra.offer.databinding.IdAtCodQrCodeFragmentBindingImpl
import com.ralnotra.offer.databinding.IdAtCodRedeemScrollHeaderBindingImpl
import com.ralnotra.offer.databinding.IdCodScrollHeaderBindingImpl
import com.ralnotra.offer.databinding.LinkedPaymentViewSectionBindingImpl
import com.ralnotra.offer.databinding.RedeemScanCodeSectionBindingImpl
import com.ralnotra.offer.databinding.RewardFulfillmentUnavailableErrorBindingImpl
import com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Subclass of the library's DataBinderMapper. Each override passes `this` explicitly to a
 * companion function, because those functions receive the instance as an ordinary parameter.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Holds all shared state: the layout table, the five join-point static parts and the helper
     * functions. Its init block runs once, on class initialization, before any instance method can
     * read the lateinit fields.
     */
    companion object {
        /**
         * Case numbers that buildDataBinder switches on. They run from 1 to 17 with no gaps, so 0,
         * which SparseIntArray.get returns for a key it does not hold, can mean "not a layout of
         * this module". Changing a number here also requires changing the matching branch in
         * buildDataBinder.
         */
        private const val LAYOUT_ARCHPASSERRORVIEW = 1
        private const val LAYOUT_DEALSTACKCONTAINER = 2
        private const val LAYOUT_EARNHEADERSECTION = 3
        private const val LAYOUT_EARNSCANCODESECTION = 4
        private const val LAYOUT_EARNVOICECODESECTION = 5
        private const val LAYOUT_FRAGMENTOFFERREWARDBONUSDETAIL = 6
        private const val LAYOUT_FRAGMENTRESTAURANTLOCATIONFILTER = 7
        private const val LAYOUT_IDATCODQRCODEBUBBLECONTAINER = 8
        private const val LAYOUT_IDATCODQRCODEBUBBLEINFO = 9
        private const val LAYOUT_IDATCODQRCODECOLLAPSEDHEADER = 10
        private const val LAYOUT_IDATCODQRCODEFRAGMENT = 11
        private const val LAYOUT_IDATCODREDEEMSCROLLHEADER = 12
        private const val LAYOUT_IDCODSCROLLHEADER = 13
        private const val LAYOUT_LINKEDPAYMENTVIEWSECTION = 14
        private const val LAYOUT_REDEEMSCANCODESECTION = 15
        private const val LAYOUT_REWARDFULFILLMENTUNAVAILABLEERROR = 16
        private const val LAYOUT_VOICECODESECTION = 17
        /**
         * Keyed by R.layout id and valued by the case numbers above. The initial capacity of 17
         * matches the 17 puts in the init block.
         */
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(17)

        // Class: DataBinderMapperImpl
        // Method: getDataBinder
        lateinit var getDataBinderPoint: JoinPoint.StaticPart
        // Class: DataBinderMapperImpl
        // Method: getDataBinder
        lateinit var getDataBinderMultiPoint: JoinPoint.StaticPart
        // Class: DataBinderMapperImpl
        // Method: getLayoutId
        lateinit var getLayoutIdPoint: JoinPoint.StaticPart
        // Class: DataBinderMapperImpl
        // Method: convertBrIdToString
        lateinit var convertBrIdPoint: JoinPoint.StaticPart
        // Class: DataBinderMapperImpl
        // Method: collectDependencies
        lateinit var collectDependenciesPoint: JoinPoint.StaticPart
        /**
         * initJoinPoints must run before any override, because each override passes one of the
         * lateinit static parts to Factory.makeJP, and reading an unset lateinit property throws
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
            // Each put links an R.layout id to its case number. For example,
            // R.layout.deal_stack_container maps to 2, and branch 2 of buildDataBinder then
            // expects the tag "layout/deal_stack_container_0". A layout added here also needs a
            // tag entry in InnerLayoutIdLookup and a branch in buildDataBinder.
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arch_pass_error_view, LAYOUT_ARCHPASSERRORVIEW)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_stack_container, LAYOUT_DEALSTACKCONTAINER)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_header_section, LAYOUT_EARNHEADERSECTION)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_scan_code_section, LAYOUT_EARNSCANCODESECTION)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_voice_code_section, LAYOUT_EARNVOICECODESECTION)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_reward_bonus_detail, LAYOUT_FRAGMENTOFFERREWARDBONUSDETAIL)
            INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.fragment_restaurant_location_filter,
                LAYOUT_FRAGMENTRESTAURANTLOCATIONFILTER
            )
            INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.id_at_cod_qr_code_bubble_container,
                LAYOUT_IDATCODQRCODEBUBBLECONTAINER
            )
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_at_cod_qr_code_bubble_info, LAYOUT_IDATCODQRCODEBUBBLEINFO)
            INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.id_at_cod_qr_code_collapsed_header,
                LAYOUT_IDATCODQRCODECOLLAPSEDHEADER
            )
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_at_cod_qr_code_fragment, LAYOUT_IDATCODQRCODEFRAGMENT)
            INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.id_at_cod_redeem_scroll_header,
                LAYOUT_IDATCODREDEEMSCROLLHEADER
            )
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_cod_scroll_header, LAYOUT_IDCODSCROLLHEADER)
            INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.linked_payment_view_section,
                LAYOUT_LINKEDPAYMENTVIEWSECTION
            )
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_scan_code_section, LAYOUT_REDEEMSCANCODESECTION)
            INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.reward_fulfillment_unavailable_error,
                LAYOUT_REWARDFULFILLMENTUNAVAILABLEERROR
            )
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_code_section, LAYOUT_VOICECODESECTION)

        }

        /**
         * Builds one static join-point part per instrumented method with an AspectJ Factory. Each
         * signature is spelled out as strings (declaring type, colon-separated parameter types and
         * names, return type), so these strings must be edited by hand whenever an override's
         * signature changes.
         */
        fun initJoinPoints() {
            val factory: Factory = Factory("DataBinderMapperImpl.java", DataBinderMapperImpl::class.java)
            // Static part for the single-view getDataBinder; its parameter names
            // component:view:layoutId match the override's parameters.
            getDataBinderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataBinder", "com.ralnotra.offer.DataBinderMapperImpl", "androidx.databinding.DataBindingComponent:android.view.View:int", "component:view:layoutId", "", "androidx.databinding.ViewDataBinding"), 95)
            // This overload is told apart from the single-view one only by the parameter type
            // string "[Landroid.view.View;", the JVM name for an array of View.
            getDataBinderMultiPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataBinder", "com.ralnotra.offer.DataBinderMapperImpl", "androidx.databinding.DataBindingComponent:[Landroid.view.View;:int", "component:views:layoutId", "", "androidx.databinding.ViewDataBinding"), 211)
            getLayoutIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLayoutId", "com.ralnotra.offer.DataBinderMapperImpl", "java.lang.String", "tag", "", "int"), 228)
            convertBrIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "convertBrIdToString", "com.ralnotra.offer.DataBinderMapperImpl", "int", "localId", "", "java.lang.String"), 237)
            // collectDependencies takes no parameters, so its parameter type and name strings are
            // empty.
            collectDependenciesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "collectDependencies", "com.ralnotra.offer.DataBinderMapperImpl", "", "", "", "java.util.List"), 243)
        }

        /**
         * Calls createDataBinderMappers, then reports the list through trackMethodExecution only
         * when McDTelemetryManager.instance returns a non-null GTManager. Without a GTManager the
         * same list is still returned, so telemetry does not change the result.
         */
        fun collectDependenciesWithTelemetry(`this`: DataBinderMapperImpl, joinPoint: JoinPoint, aspectLogging: AspectLogging, pjPoint: ProceedingJoinPoint): Any? {
            val result = createDataBinderMappers(`this`, pjPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjPoint, 0, 0, result)
            }
            return result
        }

        /**
         * Returns a new list on every call, holding four other modules' mappers in a fixed order;
         * the capacity of 4 equals the number of adds. The framework consults these mappers for
         * layouts this one does not know, so a layout's module must appear here for its bindings
         * to be found through this mapper.
         */
        fun createDataBinderMappers(`this`: DataBinderMapperImpl, joinPoint: JoinPoint): List<DataBinderMapper> {
            val result: MutableList<DataBinderMapper> = ArrayList(4)
            result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
            result.add(com.ralnotra.mcdcoreapp.DataBinderMapperImpl())
            result.add(com.ralnotra.mcduikit.DataBinderMapperImpl())
            result.add(com.ralnotra.orderv2.DataBinderMapperImpl())
            return result
        }

        /**
         * Same wrapping as collectDependenciesWithTelemetry, applied to the single-view binder.
         * pjPoint is passed on as buildDataBinder's joinPoint argument, and a null result for an
         * unknown layout is reported like any other result.
         */
        fun buildDataBinderWithTelemetry(`this`: DataBinderMapperImpl, component: DataBindingComponent?, view: View, layoutId: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, pjPoint: ProceedingJoinPoint): Any? {
            val result = buildDataBinder(`this`, component, view, layoutId, pjPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjPoint, 0, 0, result)
            }
            return result
        }

        /**
         * Creates the binding for one inflated root view. Returns null when the layout id is not
         * one of this module's 17 layouts, leaving that layout to other mappers. Throws, instead
         * of returning null, when the layout is known but the view's tag is null or does not
         * match.
         */
        fun buildDataBinder(
            `this`: DataBinderMapperImpl,
            component: DataBindingComponent?,
            view: View,
            layoutId: Int,
            joinPoint: JoinPoint,
        ): ViewDataBinding? {
            // SparseIntArray.get returns 0 for an absent key. A layout from another module
            // therefore gives 0 and goes straight to the null return, without reading the view's
            // tag.
            val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
            if (localizedLayoutId > 0) {
                // The tag is read only after the layout is known to belong here, so a null tag on
                // a known layout is an error rather than a fallback.
                val tag = view.getTag()
                if (tag == null) {
                    throw RuntimeException("view must have a tag")
                }
                // Each branch compares the tag to one exact string with ==, which calls equals. A
                // non-String tag or any other string reaches the IllegalArgumentException, whose
                // message includes the received tag. Example: R.layout.earn_header_section gives
                // case 3, and the tag "layout/earn_header_section_0" then returns
                // EarnHeaderSectionBindingImpl(component, view).
                when (localizedLayoutId) {
                    1 -> {
                        if ("layout/arch_pass_error_view_0" == tag) {
                            // component may be null and is passed unchanged to the binding
                            // constructor.
                            return ArchPassErrorViewBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for arch_pass_error_view is invalid. Received: $tag")
                    }
                    2 -> {
                        if ("layout/deal_stack_container_0" == tag) {
                            return DealStackContainerBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for deal_stack_container is invalid. Received: $tag")
                    }
                    3 -> {
                        if ("layout/earn_header_section_0" == tag) {
                            return EarnHeaderSectionBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for earn_header_section is invalid. Received: $tag")
                    }
                    4 -> {
                        if ("layout/earn_scan_code_section_0" == tag) {
                            return EarnScanCodeSectionBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for earn_scan_code_section is invalid. Received: $tag")
                    }
                    5 -> {
                        if ("layout/earn_voice_code_section_0" == tag) {
                            return EarnVoiceCodeSectionBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for earn_voice_code_section is invalid. Received: $tag")
                    }
                    6 -> {
                        if ("layout/fragment_offer_reward_bonus_detail_0" == tag) {
                            return FragmentOfferRewardBonusDetailBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for fragment_offer_reward_bonus_detail is invalid. Received: $tag")
                    }
                    7 -> {
                        if ("layout/fragment_restaurant_location_filter_0" == tag) {
                            return FragmentRestaurantLocationFilterBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for fragment_restaurant_location_filter is invalid. Received: $tag")
                    }
                    8 -> {
                        if ("layout/id_at_cod_qr_code_bubble_container_0" == tag) {
                            return IdAtCodQrCodeBubbleContainerBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for id_at_cod_qr_code_bubble_container is invalid. Received: $tag")
                    }
                    9 -> {
                        if ("layout/id_at_cod_qr_code_bubble_info_0" == tag) {
                            return IdAtCodQrCodeBubbleInfoBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for id_at_cod_qr_code_bubble_info is invalid. Received: $tag")
                    }
                    10 -> {
                        if ("layout/id_at_cod_qr_code_collapsed_header_0" == tag) {
                            return IdAtCodQrCodeCollapsedHeaderBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for id_at_cod_qr_code_collapsed_header is invalid. Received: $tag")
                    }
                    11 -> {
                        if ("layout/id_at_cod_qr_code_fragment_0" == tag) {
                            return IdAtCodQrCodeFragmentBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for id_at_cod_qr_code_fragment is invalid. Received: $tag")
                    }
                    12 -> {
                        if ("layout/id_at_cod_redeem_scroll_header_0" == tag) {
                            return IdAtCodRedeemScrollHeaderBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for id_at_cod_redeem_scroll_header is invalid. Received: $tag")
                    }
                    13 -> {
                        if ("layout/id_cod_scroll_header_0" == tag) {
                            return IdCodScrollHeaderBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for id_cod_scroll_header is invalid. Received: $tag")
                    }
                    14 -> {
                        if ("layout/linked_payment_view_section_0" == tag) {
                            return LinkedPaymentViewSectionBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for linked_payment_view_section is invalid. Received: $tag")
                    }
                    15 -> {
                        if ("layout/redeem_scan_code_section_0" == tag) {
                            return RedeemScanCodeSectionBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for redeem_scan_code_section is invalid. Received: $tag")
                    }
                    16 -> {
                        if ("layout/reward_fulfillment_unavailable_error_0" == tag) {
                            return RewardFulfillmentUnavailableErrorBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for reward_fulfillment_unavailable_error is invalid. Received: $tag")
                    }
                    17 -> {
                        if ("layout/voice_code_section_0" == tag) {
                            return VoiceCodeSectionBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for voice_code_section is invalid. Received: $tag")
                    }
                }
            }
            // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. For every value
            // that table holds, the when above either returns a binding or throws.
            return null
        }

        /**
         * Wraps buildDataBinderForViews in the same way as the single-view variant. Whatever that
         * function returns, null included, is what getDataBinder returns for a View array.
         */
        fun buildDataBinderForViewsWithTelemetry(`this`: DataBinderMapperImpl, component: DataBindingComponent?, views: Array<View>?, layoutId: Int, joinPoint: JoinPoint, aspectLogging: AspectLogging, pjPoint: ProceedingJoinPoint): Any? {
            val result = buildDataBinderForViews(`this`, component, views, layoutId, pjPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjPoint, 0, 0, result)
            }
            return result
        }

        /**
         * Handles layouts inflated into several root views, and never builds a binding itself.
         * Returns null when views is null or empty, when the layout is not in
         * INTERNAL_LAYOUT_ID_LOOKUP, or when the first view has a tag. Throws only when the layout
         * is known and views[0] has no tag.
         */
        fun buildDataBinderForViews(
            `this`: DataBinderMapperImpl,
            component: DataBindingComponent?,
            views: Array<View>?,
            layoutId: Int,
            joinPoint: JoinPoint,
        ): ViewDataBinding? {
            // The checks short-circuit from left to right, so views[0] is read only after views is
            // known to be non-null and non-empty. Only the first view's tag is examined.
            if (views == null || views.size == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
                return null
            }
            // Example: a known layout id with views = [v], where v.getTag() is null, lands here.
            // The same call with an unknown layout id returns null instead.
            throw RuntimeException("view must have a tag")
        }

        /**
         * Boxes the Int from lookupLayoutId with Conversions.intObject, so it can be handed to
         * trackMethodExecution and returned as Any?. getLayoutId unboxes it again.
         */
        fun lookupLayoutIdWithTelemetry(`this`: DataBinderMapperImpl, tag: String?, joinPoint: JoinPoint, aspectLogging: AspectLogging, pjPoint: ProceedingJoinPoint): Any? {
            val integer = Conversions.intObject(lookupLayoutId(`this`, tag, pjPoint))
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjPoint, 0, 0, integer)
            }
            return integer
        }

        /**
         * Maps a view tag back to its R.layout id through InnerLayoutIdLookup.sKeys, returning 0
         * for a null tag and for any tag outside the 17 keys. For example,
         * "layout/voice_code_section_0" yields R.layout.voice_code_section, while
         * "layout/voice_code_section_1" yields 0.
         */
        fun lookupLayoutId(`this`: DataBinderMapperImpl, tag: String?, joinPoint: JoinPoint): Int {
            if (tag == null) {
                return 0
            }
            // HashMap.get returns null for a key it does not hold, and the elvis operator turns
            // that null into 0.
            val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
            return tmpVal ?: 0
        }

    }


    /**
     * Entry point for one root view. The join point carries this as both this and target, plus the
     * three arguments, with layoutId boxed because the argument array holds objects.
     */
    override
    fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val result: ViewDataBinding?
        val joinPoint: JoinPoint = Factory.makeJP(
            getDataBinderPoint, this, this, arrayOf<Any?>(
                component,
                view,
                Conversions.intObject(layoutId)
            )
        )
        val aspectLogging: AspectLogging = AspectLogging.aspectOf()
        // The cast throws ClassCastException unless the join point is also a ProceedingJoinPoint,
        // which is the type the wrapper needs for trackMethodExecution.
        val pjPoint: ProceedingJoinPoint = joinPoint as ProceedingJoinPoint
        // The wrapper returns Any?, so its result is cast back. A null from buildDataBinder passes
        // through the nullable cast as null.
        result = buildDataBinderWithTelemetry(this, component, view, layoutId, joinPoint, aspectLogging, pjPoint) as ViewDataBinding?
        return result
    }

    /**
     * Same flow as the single-view overload, routed to buildDataBinderForViewsWithTelemetry. views
     * goes into the join point's argument array as one element, not spread into separate
     * arguments.
     */
    override
    fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? {
        val result: ViewDataBinding?
        val joinPoint = Factory.makeJP(
            getDataBinderMultiPoint, this, this,
            arrayOf<Any?>(component, views, Conversions.intObject(layoutId))
        )
        val aspectLogging = AspectLogging.aspectOf()
        val pjPoint = joinPoint as ProceedingJoinPoint
        result = buildDataBinderForViewsWithTelemetry(
            this, component, views, layoutId, joinPoint,
            aspectLogging, pjPoint) as ViewDataBinding?
        return result
    }

    /**
     * Makes the join point with tag as its only argument. A null tag still passes through and ends
     * as layout id 0.
     */
    override
    fun getLayoutId(tag: String?): Int {
        val result: Int
        val joinPoint = Factory.makeJP(getLayoutIdPoint, this, this, tag)
        val aspectLogging = AspectLogging.aspectOf()
        val pjPoint = joinPoint as ProceedingJoinPoint
        // Conversions.intValue unboxes the Integer produced in lookupLayoutIdWithTelemetry back
        // into the Int this override must return.
        result = Conversions.intValue(lookupLayoutIdWithTelemetry(this, tag, joinPoint, aspectLogging, pjPoint))
        return result
    }

    /**
     * Reads InnerBrLookup.sKeys directly, with no join point and no telemetry. SparseArray.get
     * returns null for an absent key, so 58 gives "viewModel", while 59 or any negative id gives
     * null.
     */
    override
    fun convertBrIdToString(localId: Int): String? {
        return InnerBrLookup.sKeys.get(localId)
    }

    /**
     * Builds a new dependency list on each call through the telemetry wrapper. The cast back to
     * MutableList succeeds because createDataBinderMappers returns an ArrayList of
     * DataBinderMapper.
     */
    override
    fun collectDependencies(): MutableList<DataBinderMapper> {
        val result: MutableList<DataBinderMapper>
        val joinPoint = Factory.makeJP(collectDependenciesPoint, this, this)
        val aspectLogging = AspectLogging.aspectOf()
        val pjPoint = joinPoint as ProceedingJoinPoint
        result = collectDependenciesWithTelemetry(this, joinPoint, aspectLogging, pjPoint) as MutableList<DataBinderMapper>
        return result
    }


    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: maps the tag each layout's root view carries to that
     * layout's R.layout id, and is read only by lookupLayoutId. Its 17 keys must match the tag
     * strings tested in buildDataBinder, or getLayoutId and getDataBinder will disagree about a
     * layout.
     */
    class InnerLayoutIdLookup {
        companion object {
            /**
             * Filled once in the companion's init block; the capacity of 17 equals the number of
             * puts. The map is public and mutable, and one instance is shared by all callers.
             */
            val sKeys: HashMap<String, Int> = HashMap(17)

            init {
                sKeys.put("layout/arch_pass_error_view_0", R.layout.arch_pass_error_view)
                sKeys.put("layout/deal_stack_container_0", R.layout.deal_stack_container)
                sKeys.put("layout/earn_header_section_0", R.layout.earn_header_section)
                sKeys.put("layout/earn_scan_code_section_0", R.layout.earn_scan_code_section)
                sKeys.put("layout/earn_voice_code_section_0", R.layout.earn_voice_code_section)
                sKeys.put("layout/fragment_offer_reward_bonus_detail_0", R.layout.fragment_offer_reward_bonus_detail)
                sKeys.put(
                    "layout/fragment_restaurant_location_filter_0",
                    R.layout.fragment_restaurant_location_filter
                )
                sKeys.put(
                    "layout/id_at_cod_qr_code_bubble_container_0",
                    R.layout.id_at_cod_qr_code_bubble_container
                )
                sKeys.put("layout/id_at_cod_qr_code_bubble_info_0", R.layout.id_at_cod_qr_code_bubble_info)
                sKeys.put(
                    "layout/id_at_cod_qr_code_collapsed_header_0",
                    R.layout.id_at_cod_qr_code_collapsed_header
                )
                sKeys.put("layout/id_at_cod_qr_code_fragment_0", R.layout.id_at_cod_qr_code_fragment)
                sKeys.put(
                    "layout/id_at_cod_redeem_scroll_header_0",
                    R.layout.id_at_cod_redeem_scroll_header
                )
                sKeys.put(
                    "layout/id_cod_scroll_header_0",
                    R.layout.id_cod_scroll_header
                )
                sKeys.put(
                    "layout/linked_payment_view_section_0",
                    R.layout.linked_payment_view_section
                )
                sKeys.put(
                    "layout/redeem_scan_code_section_0",
                    R.layout.redeem_scan_code_section
                )
                sKeys.put(
                    "layout/reward_fulfillment_unavailable_error_0",
                    R.layout.reward_fulfillment_unavailable_error
                )
                sKeys.put(
                    "layout/voice_code_section_0",
                    R.layout.voice_code_section
                )
            }

        }
    }

    /**
     * Maps binding-variable ids to their names for convertBrIdToString. Keys run from 0 through 58
     * with no gaps, 59 entries in all, which equals the SparseArray's initial capacity.
     */
    class InnerBrLookup {
        companion object {
            val sKeys: SparseArray<String> = SparseArray(59)

            init {
                sKeys.put(1, "OrderPDPModel")
                // Key 0 is put after key 1. SparseArray keeps its keys sorted whatever the
                // insertion order, so the order of these puts does not affect lookups.
                sKeys.put(0, "_all")
                sKeys.put(2, "accesibilityAbbreviationView")
                sKeys.put(3, "accesibilityNameView")
                sKeys.put(4, "accesibilityView")
                sKeys.put(5, "accessibilityView")
                sKeys.put(6, "adapter")
                sKeys.put(7, "availablePODItem")
                sKeys.put(8, "callback")
                sKeys.put(9, "callbacks")
                sKeys.put(10, "cartProduct")
                sKeys.put(11, "categoryTitle")
                sKeys.put(12, "choiceIndex")
                sKeys.put(13, "choiceType")
                sKeys.put(14, "deliveryVM")
                sKeys.put(15, "detailViewModel")
                sKeys.put(16, "dimensionAbbreviation")
                sKeys.put(17, "dimensionName")
                sKeys.put(18, "dimensionNameValue")
                sKeys.put(19, "fragment")
                sKeys.put(20, "fulFillmentSelectionVM")
                sKeys.put(21, "idAtCODViewModel")
                sKeys.put(22, "isBonusFlow")
                sKeys.put(23, "isDimensionProductOutage")
                sKeys.put(24, "isGuestBrowser")
                sKeys.put(25, "isItemFocused")
                sKeys.put(26, "isOnOutage")
                sKeys.put(27, "isProductOutage")
                sKeys.put(28, "itemAnimator")
                sKeys.put(29, "itemDecoration")
                sKeys.put(30, "layoutManager")
                sKeys.put(31, "listener")
                sKeys.put(32, "loyaltyOptInViewModel")
                sKeys.put(33, "orderCancellationClickListener")
                sKeys.put(34, "orderPLPViewModel")
                sKeys.put(35, "pODSelectionMade")
                sKeys.put(36, "pdpChoiceViewModelv2")
                sKeys.put(37, "pdpFragment")
                sKeys.put(38, "pdpMealFragmentv2")
                sKeys.put(39, "pdpMealViewModel")
                sKeys.put(40, "pdpMealViewModelv2")
                sKeys.put(41, "pdpViewModel")
                sKeys.put(42, "pickupVM")
                sKeys.put(43, "placeItemVM")
                sKeys.put(44, "plpViewModel")
                sKeys.put(45, "position")
                sKeys.put(46, "product")
                sKeys.put(47, "quantity")
                sKeys.put(48, "rootFragment")
                sKeys.put(49, "rootMealFragment")
                sKeys.put(50, "rootMealViewModel")
                sKeys.put(51, "rootPdpViewModel")
                sKeys.put(52, "shimmerImageView")
                sKeys.put(53, "shimmerImageViewPDP")
                sKeys.put(54, "showCustomize")
                sKeys.put(55, "summaryModel")
                sKeys.put(56, "uberEtaFeeVm")
                sKeys.put(57, "unavailablePODItem")
                sKeys.put(58, "viewModel")
            }

        }
    }

}

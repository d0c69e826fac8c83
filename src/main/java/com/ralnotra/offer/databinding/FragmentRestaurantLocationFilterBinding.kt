/*
 * Keeps typed references to the seven views of the restaurant location filter layout and creates
 * instances by inflating R.layout.fragment_restaurant_location_filter. It has no bindable
 * variables, and its view fields are nullable, copied from the constructor without checks.
 * Inflation follows a two-layer chain: the three-argument inflate builds a join point for
 * inflateAdvice, which calls the four-argument inflate with the default component. That call
 * reaches ViewDataBinding.inflateInternal through inflateWithComponentAdvice. Each layer reports
 * the binding to the global telemetry manager when one exists, using join point descriptors set
 * once in the companion's init block.
 */
package com.ralnotra.offer.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The arguments after localFieldCount fill the seven fields by position, so reordering them
 * changes which view lands in which field.
 */
abstract class FragmentRestaurantLocationFilterBinding(component: Any?, root: View?, localFieldCount: Int, restaurantList: RecyclerView?, closeIcon: ImageView?, filterLayout: ConstraintLayout?, restaurantPickerInAppNotificationText: McDTextView?, headerLayout: RelativeLayout?, restaurantPickerSelectLocationHeader: McDTextView?, overlayView: View?) : ViewDataBinding(component, root, localFieldCount) {
    /**
     * Every view field is nullable, so callers need a null check or ?. before each use.
     */
    @JvmField val restaurantList: RecyclerView?
    @JvmField val closeIcon: ImageView?
    @JvmField val filterLayout: ConstraintLayout?
    @JvmField val restaurantPickerInAppNotificationText: McDTextView?
    @JvmField val headerLayout: RelativeLayout?
    @JvmField val restaurantPickerSelectLocationHeader: McDTextView?
    @JvmField val overlayView: View?

    companion object {
        // Six mutable descriptors shared by all instances, each null until initStaticParts fills
        // it; this one is read by the three-argument inflate.
        @JvmField
        var inflateStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateWithComponentStaticPart: JoinPoint.StaticPart? = null

        // Describe static inflate overloads taking a LayoutInflater alone and with an Object
        // component.
        @JvmField
        var inflateNoRootStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var inflateNoRootWithComponentStaticPart: JoinPoint.StaticPart? = null

        // Describe static bind overloads taking a View alone and with an Object component.
        @JvmField
        var bindStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var bindWithComponentStaticPart: JoinPoint.StaticPart? = null

        // Runs during class initialization, which finishes before any companion function executes,
        // so both inflate overloads find their descriptors set.
        init {
            initStaticParts()
        }

        // Builds the AspectJ join point descriptors used for execution logging
        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentRestaurantLocationFilterBinding.java", FragmentRestaurantLocationFilterBinding::class.java)
            // Modifiers "9" are public (1) plus static (8) as java.lang.reflect.Modifier bits;
            // parameter types and names are colon-separated in call order.
            inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding"), 60)
            inflateWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding"), 74)
            inflateNoRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding"), 79)
            inflateNoRootWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding"), 93)
            bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding", "android.view.View", "view", "", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding"), 97)
            bindWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.offer.databinding.FragmentRestaurantLocationFilterBinding"), 110)
        }

        // The Any? result of inflateAdvice is cast to a nullable type, so null passes through and
        // any other non-binding result throws ClassCastException.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentRestaurantLocationFilterBinding? {
            // booleanObject boxes attachToRoot to fit the Object argument array.
            val point = Factory.makeJP(inflateStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot)))
            // One join point serves as both point and joinPoint; the ProceedingJoinPoint cast
            // throws if the runtime object does not implement it.
            return inflateAdvice(inflater, root, attachToRoot, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentRestaurantLocationFilterBinding?
        }

        // Deprecated with an empty message, yet every three-argument call still goes through it
        // via inflateBody.
        @Deprecated("")
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, component: Any?): FragmentRestaurantLocationFilterBinding? {
            val point = Factory.makeJP(inflateWithComponentStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot), component))
            return inflateWithComponentAdvice(inflater, root, attachToRoot, component, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FragmentRestaurantLocationFilterBinding?
        }

        @JvmStatic
        fun inflateBody(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?): FragmentRestaurantLocationFilterBinding? {
            // Adds DataBindingUtil's default component, so a three-argument call is reported
            // twice: the inner four-argument call first, then the outer one.
            return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent())
        }

        // Runs the inflation and reports the execution to telemetry
        @JvmStatic
        fun inflateAdvice(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // If inflation throws, nothing is tracked and the exception propagates.
            val binding = inflateBody(inflater, group, attachToRoot, joinPoint)
            // Looked up on every call, not cached; with no manager the binding is returned
            // untracked.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }

        @JvmStatic
        fun inflateWithComponentBody(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?): FragmentRestaurantLocationFilterBinding? {
            // The only step that inflates: it adds the layout to group when attachToRoot is true
            // and returns its binding, with component passed through.
            return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_restaurant_location_filter, group, attachToRoot, component)
        }

        // Runs the inflation and reports the execution to telemetry
        @JvmStatic
        fun inflateWithComponentAdvice(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            val binding = inflateWithComponentBody(inflater, group, attachToRoot, component, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both Long arguments are always 0L; the binding, possibly null, is the last
                // argument.
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }
    }

    /**
     * No !! here: a null argument is stored as is, so construction never fails on a missing view.
     */
    init {
        this.restaurantList = restaurantList
        this.closeIcon = closeIcon
        this.filterLayout = filterLayout
        this.restaurantPickerInAppNotificationText = restaurantPickerInAppNotificationText
        this.headerLayout = headerLayout
        this.restaurantPickerSelectLocationHeader = restaurantPickerSelectLocationHeader
        this.overlayView = overlayView
    }
}

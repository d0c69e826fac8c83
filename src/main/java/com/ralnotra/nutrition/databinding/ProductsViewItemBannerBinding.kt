/*
 * Declares the binding for the products_view_item_banner layout. It exposes the layout's single
 * banner McDTextView and a bindable NutritionGridItemModel item, which subclasses apply through
 * setItem. Each static inflate entry point builds an AspectJ join point from a prebuilt static
 * part and runs a Tracked wrapper. The wrapper performs the inflation, then hands the join point
 * and the resulting binding to GTManager when one exists, and the caller casts the result back to
 * this type. The three-argument inflate reaches the layout through the four-argument form with the
 * default DataBindingComponent, so one call yields two tracked executions, with the inner one
 * nested inside the outer.
 */
package com.ralnotra.nutrition.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The component and local field count are passed unchanged to ViewDataBinding. The banner text
 * view is exposed as a public field.
 */
abstract class ProductsViewItemBannerBinding(
    bindingComponent: Any?,
    view: View,
    localFieldCount: Int,
    @JvmField val productsViewItemBannerTxt: McDTextView
) : ViewDataBinding(bindingComponent, view, localFieldCount) {

    @Bindable
    @JvmField
    var item: NutritionGridItemModel? = null

    /**
     * Implementations decide how the item is stored and when the banner view is rebound.
     */
    abstract fun setItem(item: NutritionGridItemModel?)

    companion object {
        @JvmField
        var getItemStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var inflateStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var inflateWithComponentStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var inflateFromInflaterStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var inflateFromInflaterWithComponentStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var bindWithComponentStaticPart: JoinPoint.StaticPart? = null

        init {
            // Runs when the companion is first used, before any inflate call needs its static
            // part.
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            // In the signatures below, the modifier string "9" is public plus static in Java
            // modifier bits.
            val factory = Factory("ProductsViewItemBannerBinding.java", ProductsViewItemBannerBinding::class.java)
            getItemStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getItem", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "", "", "", "com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel"), 35)
            inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding"), 41)
            inflateWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding"), 55)
            inflateFromInflaterStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding"), 60)
            inflateFromInflaterWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding"), 74)
            bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "android.view.View", "view", "", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding"), 78)
            bindWithComponentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.nutrition.databinding.ProductsViewItemBannerBinding"), 90)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ProductsViewItemBannerBinding {
            // attachToRoot is boxed so it can sit in the join point's Object argument array. The
            // join point has no this or target because the method is static.
            val point = Factory.makeJP(inflateStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot)))
            // The Tracked wrapper returns Any? so that telemetry can receive the binding as a
            // generic result, which is why a cast back to this type is needed.
            return inflateWithDefaultComponentTracked(inflater, root, attachToRoot, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ProductsViewItemBannerBinding
        }

        // Kept for callers that supply their own component. The three-argument form also routes
        // through it.
        @java.lang.Deprecated
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, component: Any?): ProductsViewItemBannerBinding {
            val point = Factory.makeJP(inflateWithComponentStaticPart, null, null, arrayOf<Any?>(inflater, root, Conversions.booleanObject(attachToRoot), component))
            return inflateWithComponentTracked(inflater, root, attachToRoot, component, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ProductsViewItemBannerBinding
        }

        @JvmStatic
        fun inflateWithDefaultComponent(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?): ProductsViewItemBannerBinding {
            // Calling the public four-argument inflate rather than inflateWithComponent creates a
            // second join point, which gets its own telemetry report.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent())
        }

        @JvmStatic
        fun inflateWithDefaultComponentTracked(
            inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            val binding = inflateWithDefaultComponent(inflater, root, attachToRoot, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The new binding is reported as the execution result before being returned.
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }

        @JvmStatic
        fun inflateWithComponent(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?): ProductsViewItemBannerBinding {
            // inflateInternal inflates R.layout.products_view_item_banner with the given component
            // and returns its binding. When attachToRoot is true, the inflated view is also added
            // to root.
            return ViewDataBinding.inflateInternal(inflater, R.layout.products_view_item_banner, root, attachToRoot, component)
        }

        @JvmStatic
        fun inflateWithComponentTracked(
            inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean, component: Any?, point: JoinPoint?,
            logging: AspectLogging?, joinPoint: ProceedingJoinPoint
        ): Any? {
            // Here the inflation happens once, and the join point belongs to the deprecated
            // four-argument inflate.
            val binding = inflateWithComponent(inflater, root, attachToRoot, component, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, binding)
            }
            return binding
        }
    }
}

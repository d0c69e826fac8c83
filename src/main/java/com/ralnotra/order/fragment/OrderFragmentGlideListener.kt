/*
 * Hides a shimmer placeholder once a Glide image request ends, whether it succeeded or failed.
 * Each RequestListener callback builds an AspectJ join point from static parts prepared in the
 * companion initializer and hands its arguments to a matching WithTelemetry wrapper. That wrapper
 * calls the plain hide method, boxes its Boolean result, and logs the method execution with that
 * result. It then returns the same boxed value, which the callback unboxes for Glide. Both hide
 * methods return false, so Glide still updates the target with the image or the failure itself.
 */
package com.ralnotra.order.fragment

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Hides the shimmer effect once the image has loaded or failed to load.
 */
internal class OrderFragmentGlideListener(val fragment: OrderFragment, val shimmerLayout: ShimmerFrameLayout) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Arguments are packed in declared order. The Boolean is boxed through Conversions because
        // the join point holds only objects.
        val joinPoint = Factory.makeJP(onLoadFailedJoinPoint, this, this, arrayOf<Any?>(e, model, target, Conversions.booleanObject(isFirstResource)))
        // booleanValue unboxes the wrapper's Any? result. The wrapper always returns a boxed
        // Boolean, so this yields the hide method's false.
        return Conversions.booleanValue(hideOnLoadFailedWithTelemetry(this, e, model, target, isFirstResource, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val joinPoint = Factory.makeJP(onResourceReadyJoinPoint, this, this, arrayOf<Any?>(resource, model, target, dataSource, Conversions.booleanObject(isFirstResource)))
        return Conversions.booleanValue(hideOnResourceReadyWithTelemetry(this, resource, model, target, dataSource, isFirstResource, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    companion object {

        /**
         * Read by onLoadFailed. Set in the companion init block when the class loads, before any
         * callback can run.
         */
        lateinit var onLoadFailedJoinPoint: JoinPoint.StaticPart

        /**
         * Read by onResourceReady and set in the same init block as the load-failed static part.
         */
        lateinit var onResourceReadyJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("OrderFragment.java", OrderFragmentGlideListener::class.java)
            // Parameter types and names are listed colon-separated in declared order, on
            // OrderFragment$2, so telemetry reports onLoadFailed under that type name.
            onLoadFailedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLoadFailed", "com.ralnotra.order.fragment.OrderFragment\$2", "com.bumptech.glide.load.engine.GlideException:java.lang.Object:com.bumptech.glide.request.target.Target:boolean", "e:model:target:isFirstResource", "", "boolean"), 1264)
            // Same layout for the five success-callback parameters. The names here must stay in
            // step with the argument array built in onResourceReady.
            onResourceReadyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResourceReady", "com.ralnotra.order.fragment.OrderFragment\$2", "android.graphics.drawable.Drawable:java.lang.Object:com.bumptech.glide.request.target.Target:com.bumptech.glide.load.DataSource:boolean", "resource:model:target:dataSource:isFirstResource", "", "boolean"), 1273)
        }

        /**
         * The exception, model and target are ignored, so the shimmer is hidden for every kind of
         * failure.
         */
        fun hideOnLoadFailed(glideListener: OrderFragmentGlideListener, e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean, joinPoint: JoinPoint): Boolean {
            glideListener.shimmerLayout.visibility = View.GONE
            // Returning false tells Glide the listener did not consume the failure, so Glide still
            // applies its own failure handling to the target.
            return false
        }

        // Runs the load-failed callback and reports its execution to telemetry
        fun hideOnLoadFailedWithTelemetry(glideListener: OrderFragmentGlideListener, e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The result is boxed once so that the very object logged is also the one returned to
            // the callback.
            val result = Conversions.booleanObject(hideOnLoadFailed(glideListener, e, model, target, isFirstResource, proceedingJoinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager skips logging, but the shimmer has already been hidden.
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
            return result
        }

        fun hideOnResourceReady(glideListener: OrderFragmentGlideListener, resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean, joinPoint: JoinPoint): Boolean {
            // dataSource and isFirstResource are ignored, so a cache hit hides the shimmer just as
            // a network load does.
            glideListener.shimmerLayout.visibility = View.GONE
            // false lets Glide set the drawable on the target itself.
            return false
        }

        // Runs the resource-ready callback and reports its execution to telemetry
        fun hideOnResourceReadyWithTelemetry(glideListener: OrderFragmentGlideListener, resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Boxed for the same reason as in the load-failed wrapper: one object is both logged
            // and returned.
            val result = Conversions.booleanObject(hideOnResourceReady(glideListener, resource, model, target, dataSource, isFirstResource, proceedingJoinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Logging runs only after the shimmer is hidden, so an exception in the hide step
            // means no log entry is written.
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, result)
            return result
        }
    }
}

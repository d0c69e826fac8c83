/*
 * Glide image target that puts a loaded drawable into one win-list row's image view. Glide calls
 * its three callbacks; each builds a join point from a part prepared once in the companion and
 * hands off to an advice helper. The helper runs the body and then logs the execution to telemetry
 * if a manager exists. A successful load sets the drawable, a failed load runs the default
 * CustomTarget handling and hides the image, and a clear only writes a debug log. The target holds
 * the row view holder and its adapter for its whole life.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Built with the no-argument CustomTarget constructor, which has Glide load the image at its
 * original size.
 */
internal class WinListImageTarget(
    private val adapter: WinListViewHolder.WinListViewsAdapter,
    private val winListItemViewHolder: WinListViewHolder.WinListViewsAdapter.WinListItemViewHolder
) : CustomTarget<Drawable>() {
    /**
     * Parts are shared by all instances and set once when the companion is loaded, before any
     * callback can read them.
     */
    companion object {
        //region Factory
        private lateinit var onResourceReadyPoint: JoinPoint.StaticPart
        private lateinit var onLoadFailedPoint: JoinPoint.StaticPart
        private lateinit var onLoadClearedPoint: JoinPoint.StaticPart
        // endregion

        init {
            preClinit()
        }

        // Builds the join point descriptions for the woven methods
        private fun preClinit() {
            val factory = Factory("WinListViewHolder.java", WinListImageTarget::class.java)
            onResourceReadyPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResourceReady",
                    "com.ralnotra.app.campaigns.ui.holder.WinListViewHolder\$WinListViewsAdapter\$1",
                    "android.graphics.drawable.Drawable:com.bumptech.glide.request.transition.Transition",
                    "resource:transition", "", "void"), 282)
            onLoadFailedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onLoadFailed",
                    "com.ralnotra.app.campaigns.ui.holder.WinListViewHolder\$WinListViewsAdapter\$1",
                    "android.graphics.drawable.Drawable", "errorDrawable", "", "void"), 288)
            onLoadClearedPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onLoadCleared",
                    "com.ralnotra.app.campaigns.ui.holder.WinListViewHolder\$WinListViewsAdapter\$1",
                    "android.graphics.drawable.Drawable", "placeholder", "", "void"), 295)
        }

        private fun onResourceReadyAroundBody0(instance: WinListImageTarget, resource: Drawable, transition: Transition<in Drawable>?, jp: JoinPoint) {
            // Only the drawable is used; the transition argument is ignored, so the image is set
            // directly without it.
            instance.winListItemViewHolder.imageView.setImageDrawable(resource)
        }
        private fun onResourceReadyAroundBody1Advice(instance: WinListImageTarget, resource: Drawable, transition: Transition<in Drawable>?, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            onResourceReadyAroundBody0(instance, resource, transition, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            // Null is logged since the callback returns nothing; with no telemetry manager the log
            // step is skipped.
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }

        private fun onLoadFailedAroundBody2(instance: WinListImageTarget, errorDrawable: Drawable?, jp: JoinPoint) {
            // The default CustomTarget handling runs before the view is hidden.
            instance.superOnLoadFailed(errorDrawable)
            // INVISIBLE keeps the image's layout space, so the row's size does not change when a
            // load fails.
            instance.winListItemViewHolder.imageView.visibility = View.INVISIBLE
        }
        private fun onLoadFailedAroundBody3Advice(instance: WinListImageTarget, errorDrawable: Drawable?, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            onLoadFailedAroundBody2(instance, errorDrawable, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }

        // ignore placeholder images
        private fun onLoadClearedAroundBody4(instance: WinListImageTarget, placeholder: Drawable?, jp: JoinPoint) {
            // Logs only the class name; the image view is not touched, so it keeps whatever
            // drawable it last showed.
            McDLog.debug(instance.javaClass.simpleName)
        }
        private fun onLoadClearedAroundBody5Advice(instance: WinListImageTarget, placeholder: Drawable?, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            onLoadClearedAroundBody4(instance, placeholder, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // resource and transition are recorded in that order as the join point's arguments.
        val localJoinPoint: JoinPoint = Factory.makeJP(onResourceReadyPoint, this, this, resource, transition)
        onResourceReadyAroundBody1Advice(this, resource, transition, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }

    // Lets the woven body reach CustomTarget.onLoadFailed
    private fun superOnLoadFailed(errorDrawable: Drawable?) = super.onLoadFailed(errorDrawable)

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // errorDrawable may be null and is passed through unchanged to the body and the default
        // handling.
        val localJoinPoint: JoinPoint = Factory.makeJP(onLoadFailedPoint, this, this, errorDrawable)
        onLoadFailedAroundBody3Advice(this, errorDrawable, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }

    // ignore placeholder images
    override fun onLoadCleared(placeholder: Drawable?) {
        // placeholder is recorded in the join point but never applied to the view.
        val localJoinPoint: JoinPoint = Factory.makeJP(onLoadClearedPoint, this, this, placeholder)
        onLoadClearedAroundBody5Advice(this, placeholder, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }
}

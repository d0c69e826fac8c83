/*
 * Glide target that places a loaded drawable on the left side of a McDTextView's compound
 * drawables and removes them when the load is cleared. Glide calls onResourceReady or
 * onLoadCleared. Each one builds an AspectJ join point from a static part that the companion
 * creates once and passes it to its advice method. That method runs the matching body and then
 * logs through the telemetry manager if one exists. The width and height go straight to
 * CustomTarget as the requested size.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcduikit.widget.McDTextView

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Asks Glide for an image of width by height pixels and puts it on button as a compound drawable,
 * not as the content of a view.
 */
class InteractiveVideoViewHolderImageTarget internal constructor(private val holder: InteractiveVideoViewHolder, width: Int, height: Int, private val button: McDTextView) : CustomTarget<Drawable>(width, height) {
    public override fun onLoadCleared(placeholder: Drawable?) {
        // Placeholder may be null; it is recorded as the join point argument, but the body ignores
        // it.
        val point = Factory.makeJP(onLoadClearedJoinPoint, this, this, placeholder)
        onLoadCleared_aroundBody3_advice(this, placeholder, point, AspectLogging.aspectOf(), (point as ProceedingJoinPoint))
    }

    public override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Resource and transition become the join point arguments in that order, matching the
        // two-parameter signature registered for onResourceReady.
        val point = Factory.makeJP(onResourceReadyJoinPoint, this, this, resource, transition)
        (onResourceReady_aroundBody1_advice(this, resource, transition, point, AspectLogging.aspectOf(), (point as ProceedingJoinPoint)))
    }

    companion object {
        /**
         * Both static parts are shared by all instances and stay null until the companion init
         * block calls initJoinPoints.
         */
        private var onResourceReadyJoinPoint: JoinPoint.StaticPart? = null
        private var onLoadClearedJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }
        private fun initJoinPoints() {
            var factory = Factory("InteractiveVideoViewHolder.java", InteractiveVideoViewHolderImageTarget::class.java)
            // Parameter types and names are colon-separated lists in the same order, so Drawable
            // pairs with resource and Transition with transition.
            onResourceReadyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResourceReady", "com.ralnotra.app.campaigns.ui.holder.InteractiveVideoViewHolder\$1", "android.graphics.drawable.Drawable:com.bumptech.glide.request.transition.Transition", "resource:transition", "", "void"), 288)
            onLoadClearedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLoadCleared", "com.ralnotra.app.campaigns.ui.holder.InteractiveVideoViewHolder\$1", "android.graphics.drawable.Drawable", "placeholder", "", "void"), 294)
        }

        // Runs the body, then reports the join point to telemetry.
        private fun onLoadCleared_aroundBody3_advice(`$this`: InteractiveVideoViewHolderImageTarget, placeholder: Drawable?, `$thisJoinPoint`: JoinPoint, aspect: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Clearing runs before logging, so an exception here stops the telemetry call.
            onLoadCleared_aroundBody2(`$this`, placeholder, proceedingJoinPoint)
            var gtManager = McDTelemetryManager.instance.getGtManager()
            // With no manager available, the drawables are still cleared and only logging is
            // skipped.
            if (gtManager != null) {
                gtManager!!.logExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        private fun onLoadCleared_aroundBody2(`$this`: InteractiveVideoViewHolderImageTarget, placeholder: Drawable?, joinPoint: JoinPoint) {
            // Nulls all four sides, not just the left one, so any top, right or bottom drawable
            // set elsewhere is also removed and button no longer references the cleared image.
            `$this`.button!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Runs the body, then reports the join point to telemetry.
        private fun onResourceReady_aroundBody1_advice(`$this`: InteractiveVideoViewHolderImageTarget, resource: Drawable, transition: Transition<in Drawable>?, `$thisJoinPoint`: JoinPoint, aspect: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The image is applied first; logging happens only after
            // setCompoundDrawablesWithIntrinsicBounds returns.
            onResourceReady_aroundBody0(`$this`, resource, transition, proceedingJoinPoint)
            var gtManager = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager!!.logExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            // onResourceReady discards this value, so null stands in for the void result.
            return null
        }

        private fun onResourceReady_aroundBody0(`$this`: InteractiveVideoViewHolderImageTarget, resource: Drawable, transition: Transition<in Drawable>?, joinPoint: JoinPoint) {
            // Intrinsic bounds size the drawable from its own width and height, so the icon takes
            // the loaded image's size; the transition is not used, so the image appears without
            // animation.
            `$this`.button!!.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
        }
    }
}

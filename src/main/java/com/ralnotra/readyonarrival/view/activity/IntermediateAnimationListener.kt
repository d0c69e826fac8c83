/*
 * Routes the callbacks of an android view Animation through telemetry wrappers. Each callback
 * builds a join point from a static part prepared once in the companion, then calls its around
 * wrapper, which runs the body and reports that join point to the global telemetry manager. Only
 * the end callback does real work: it asks the owning activity to start order confirmation. The
 * start and repeat callbacks only write a debug line. The companion's init block calls
 * initJoinPoints when the class is initialized, so the lateinit static parts are set before any
 * callback reads them.
 */
package com.ralnotra.readyonarrival.view.activity

import android.view.animation.Animation
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the activity whose startOrderConfirmation the end callback calls; the static parts in the
 * companion are shared by every instance.
 */
internal class IntermediateAnimationListener(val activity: ROAIntermediateAnimationActivity) : Animation.AnimationListener {
    companion object {
        /**
         * Static parts for the three callbacks, assigned only by initJoinPoints; reading one
         * before that throws UninitializedPropertyAccessException.
         */
        lateinit var startPoint: JoinPoint.StaticPart
        lateinit var endPoint: JoinPoint.StaticPart
        lateinit var repeatPoint: JoinPoint.StaticPart

        /**
         * Start body: writes a debug line under the activity's TAG and does not read its
         * arguments.
         */
        fun logUnusedStart(listener: IntermediateAnimationListener, animation: Animation?, point: JoinPoint?) {
            McDLog.debug(ROAIntermediateAnimationActivity.TAG, "Un-used Method")
        }

        // Runs the callback body, then reports the execution to global telemetry.
        fun aroundLogUnusedStart(listener: IntermediateAnimationListener, animation: Animation?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedStart(listener, animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        fun logUnusedRepeat(listener: IntermediateAnimationListener, animation: Animation?, point: JoinPoint?) {
            McDLog.debug(ROAIntermediateAnimationActivity.TAG, "Un-used Method")
        }

        fun aroundLogUnusedRepeat(listener: IntermediateAnimationListener, animation: Animation?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedRepeat(listener, animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * End body: hands control to the activity to begin order confirmation, the only effect
         * here beyond logging.
         */
        fun runEndAction(listener: IntermediateAnimationListener, animation: Animation?, point: JoinPoint?) {
            listener.activity.startOrderConfirmation()
        }

        /**
         * If runEndAction throws, the telemetry call is skipped and the exception propagates out
         * of onAnimationEnd.
         */
        fun aroundRunEndAction(listener: IntermediateAnimationListener, animation: Animation?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            runEndAction(listener, animation, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Builds one method-execution static part per callback from a single Factory, passing the
         * signature strings and trailing numbers to AspectJ as given.
         */
        @JvmStatic fun initJoinPoints() {
            val factory = Factory("ROAIntermediateAnimationActivity.java", IntermediateAnimationListener::class.java)
            startPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$1", "android.view.animation.Animation", "animation", "", "void"), 137)
            endPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$1", "android.view.animation.Animation", "animation", "", "void"), 142)
            repeatPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$1", "android.view.animation.Animation", "animation", "", "void"), 147)
        }

        init {
            initJoinPoints()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The join point pairs the end static part with this listener as both this and target, and
        // the animation as its only argument. The cast below relies on Factory.makeJP returning an
        // object that is also a ProceedingJoinPoint, or it throws ClassCastException.
        val point: JoinPoint = Factory.makeJP(endPoint, this, this, animation)
        aroundRunEndAction(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val point: JoinPoint = Factory.makeJP(repeatPoint, this, this, animation)
        aroundLogUnusedRepeat(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationStart(animation: Animation?) {
        val point: JoinPoint = Factory.makeJP(startPoint, this, this, animation)
        aroundLogUnusedStart(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}

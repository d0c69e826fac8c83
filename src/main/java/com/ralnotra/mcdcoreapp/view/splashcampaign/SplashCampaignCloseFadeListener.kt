/*
 * Listens to the close button's 600 ms fade started in animateSplashAndClose. Only the end
 * callback does work: it hides the close button and passes the stored deep link to the template's
 * SplashCampaignActionListener. The start and repeat callbacks have empty bodies but still go
 * through their Advice functions, so each produces a telemetry record. Every callback builds a
 * join point from a static part prepared in the companion and hands it to an Advice function,
 * which runs the Body and reports to GTManager when one is available.
 */
package com.ralnotra.mcdcoreapp.view.splashcampaign

import android.view.View
import android.view.animation.Animation

import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * deepLink is null when the close icon was tapped or when setTemplate found no model, and a
 * button's buttonLink when a call-to-action started the close.
 */
internal class SplashCampaignCloseFadeListener(val template: BaseSplashCampaignTemplate, val deepLink: String?) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        val joinPoint = Factory.makeJP(animationEndPoint, this, this, animation)
        onAnimationEndAdvice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationRepeat(animation: Animation) {
        val joinPoint = Factory.makeJP(animationRepeatPoint, this, this, animation)
        onAnimationRepeatAdvice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationStart(animation: Animation) {
        val joinPoint = Factory.makeJP(animationStartPoint, this, this, animation)
        onAnimationStartAdvice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var animationStartPoint: JoinPoint.StaticPart
        lateinit var animationEndPoint: JoinPoint.StaticPart
        lateinit var animationRepeatPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        /**
         * Creates the three callback descriptors once, when the companion is first loaded and
         * before any callback can use them.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BaseSplashCampaignTemplate.java", SplashCampaignCloseFadeListener::class.java)
            animationStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate\$1", "android.view.animation.Animation", "animation", "", "void"), 309)
            animationEndPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate\$1", "android.view.animation.Animation", "animation", "", "void"), 313)
            animationRepeatPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate\$1", "android.view.animation.Animation", "animation", "", "void"), 320)
        }

        // Hides the close button and hands the deep link to the listener once the fade-out ends
        @JvmStatic
        fun onAnimationEndBody(listener: SplashCampaignCloseFadeListener, animation: Animation, thisJoinPoint: JoinPoint) {
            // splashActionListener is forced with !!, so the template must have a listener set
            // before the fade ends, or this throws NullPointerException after the button is
            // hidden.
            listener.template.closeButton!!.visibility = View.INVISIBLE
            listener.template.splashActionListener!!.onSplashClosed(listener.deepLink)
        }

        @JvmStatic
        fun onAnimationEndAdvice(listener: SplashCampaignCloseFadeListener, animation: Animation, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            onAnimationEndBody(listener, animation, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAnimationRepeatAdvice(listener: SplashCampaignCloseFadeListener, animation: Animation, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            onAnimationRepeatBody(listener, animation, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun onAnimationStartAdvice(listener: SplashCampaignCloseFadeListener, animation: Animation, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            onAnimationStartBody(listener, animation, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }

        /**
         * Empty; the fade sets no repeat count, and with Android's default of zero this callback
         * is not expected to fire.
         */
        @JvmStatic
        fun onAnimationRepeatBody(listener: SplashCampaignCloseFadeListener, animation: Animation, thisJoinPoint: JoinPoint) {
        }

        /**
         * Empty; a fade start only produces the telemetry record from its Advice function.
         */
        @JvmStatic
        fun onAnimationStartBody(listener: SplashCampaignCloseFadeListener, animation: Animation, thisJoinPoint: JoinPoint) {
        }
    }

}

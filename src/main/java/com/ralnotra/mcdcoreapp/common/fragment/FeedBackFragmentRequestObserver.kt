/*
 * Observes a Boolean request made for a FeedBackFragment and updates that fragment when the
 * request finishes. A response of either value is handed to
 * FeedBackFragment.handleFeedbackResponse. An error resets the selection text to its prompt. As in
 * the other observers, each callback builds a join point from a static part set in the companion
 * init, runs the handler through a companion advice method, and then logs the execution to
 * telemetry if a manager is present.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment is the only state, and it is passed to FeedBackFragment's static helpers rather
 * than called directly.
 */
internal class FeedBackFragmentRequestObserver(
    val fragment: FeedBackFragment
) : McDObserver<Boolean>() {

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorStaticPart, this, this, ex)
        onErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(response: Boolean) {
        val point = Factory.makeJP(onResponseStaticPart, this, this, response)
        onResponseAdvice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        var onResponseStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var onErrorStaticPart: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used by the logging aspect
        @JvmStatic
        fun initJoinPoints() {
            // The factory names FeedBackFragment.java as its source, and the signatures declare a
            // java.lang.Boolean response and an McDException named ex.
            val factory = Factory("FeedBackFragment.java", FeedBackFragmentRequestObserver::class.java)
            onResponseStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.mcdcoreapp.common.fragment.FeedBackFragment\$1",
                    "java.lang.Boolean", "response", "", "void"
                ), 175
            )
            onErrorStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.mcdcoreapp.common.fragment.FeedBackFragment\$1",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 180
            )
        }

        @JvmStatic
        fun onErrorAdvice(
            o: FeedBackFragmentRequestObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // point and logging are not read, and the advice always returns null.
            handleError(o, ex, joinPoint)
            McDTelemetryManager.Companion
                .getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleError(o: FeedBackFragmentRequestObserver, ex: McDException, p: JoinPoint) {
            // The exception is neither logged nor shown, and only the prompt text changes.
            FeedBackFragment.getSelectionTextView(o.fragment).setText(R.string.select_order_or_restaurant)
        }

        @JvmStatic
        fun onResponseAdvice(
            o: FeedBackFragmentRequestObserver,
            response: Boolean?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // response is declared nullable here, but it is passed through and never inspected.
            handleResponse(o, response, joinPoint)
            McDTelemetryManager.Companion
                .getGtManager()
                ?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleResponse(o: FeedBackFragmentRequestObserver, response: Boolean?, p: JoinPoint) {
            // The Boolean is not read, so true, false and null all take the same path.
            FeedBackFragment.handleFeedbackResponse(o.fragment)
        }
    }
}

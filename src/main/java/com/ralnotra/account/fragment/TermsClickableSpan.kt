/*
 * Makes a span in the terms text act as a toggle for the terms checkbox. A click flips the
 * checkbox and revalidates the form, and drawing turns the span's underline off. Both overrides
 * build a join point from a companion static part and go through a static around method. Clicks
 * are recorded with trackClick and draw-state updates with trackExecution, each only when a
 * telemetry manager exists.
 */
package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class TermsClickableSpan(val fragment: RegistrationFragment) : ClickableSpan() {

    override fun onClick(v: View) {
        // The clicked view is the join point's single argument, handed to makeJP directly.
        val joinPoint = Factory.makeJP(onClickPart, this, this, v)
        aroundOnClick(this, v, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun updateDrawState(ds: TextPaint) {
        val joinPoint = Factory.makeJP(updateDrawStatePart, this, this, ds)
        aroundUpdateDrawState(this, ds, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var onClickPart: JoinPoint.StaticPart
        lateinit var updateDrawStatePart: JoinPoint.StaticPart

        /**
         * Runs once when the companion is initialised, so both lateinit parts exist before any
         * click or redraw reads them.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val span = Factory("RegistrationFragment.java", TermsClickableSpan::class.java)
            // The parameter name recorded here is "widget", although the override calls it v; the
            // join point reports the string.
            onClickPart = span.makeSJP("method-execution", span.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.RegistrationFragment\$10", "android.view.View", "widget", "", "void"), 1811)
            updateDrawStatePart = span.makeSJP("method-execution", span.makeMethodSig("1", "updateDrawState", "com.ralnotra.account.fragment.RegistrationFragment\$10", "android.text.TextPaint", "ds", "", "void"), 1816)
        }

        @JvmStatic
        fun onClickBody(termsClickableSpan: TermsClickableSpan, view: View?, joinPoint: JoinPoint?) {
            // Flips rather than sets, so two clicks restore the original state. The form check
            // runs after the flip.
            termsClickableSpan.fragment.termsCheckBox.isChecked = !termsClickableSpan.fragment.termsCheckBox.isChecked
            termsClickableSpan.fragment.isFormValid()
        }

        // Runs the click body, then reports the click to telemetry
        @JvmStatic
        fun aroundOnClick(termsClickableSpan: TermsClickableSpan, view: View?, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onClickBody(termsClickableSpan, view, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                // Clicks use trackClick, not trackExecution as the draw-state path does.
                gtManager.trackClick(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun updateDrawStateBody(termsClickableSpan: TermsClickableSpan?, textPaint: TextPaint, joinPoint: JoinPoint?) {
            // super.updateDrawState is not called, so ClickableSpan's own link colour and
            // underline are not applied here. The only change is that underline stays off.
            textPaint.isUnderlineText = false
        }

        @JvmStatic
        fun aroundUpdateDrawState(termsClickableSpan: TermsClickableSpan, textPaint: TextPaint, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The paint is adjusted before telemetry, so the drawing change does not depend on a
            // manager being present.
            updateDrawStateBody(termsClickableSpan, textPaint, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.gtManager
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}

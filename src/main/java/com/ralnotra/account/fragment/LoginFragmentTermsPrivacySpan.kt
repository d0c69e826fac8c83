/*
 * Styles and handles the privacy-statement link in LoginFragment's text: taps open the fragment's
 * privacy statement, and drawing recolours and underlines the link. Both onClick and
 * updateDrawState go through companion around methods. Each runs the body first and then reports
 * to telemetry, with a click event for taps and an execution event for drawing.
 */
package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoginFragmentTermsPrivacySpan(private val fragment: LoginFragment) : ClickableSpan() {
  companion object {
    val onClickJoinPoint: JoinPoint.StaticPart
    val updateDrawStateJoinPoint: JoinPoint.StaticPart

    init {
      val factory = Factory("LoginFragment.java", LoginFragmentTermsPrivacySpan::class.java)
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoginFragment\$4", "android.view.View", "view", "", "void"), 973)
      updateDrawStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.account.fragment.LoginFragment\$4", "android.text.TextPaint", "paint", "", "void"), 978)
    }

    fun runOnClickBody(span: LoginFragmentTermsPrivacySpan, view: View, point: JoinPoint) {
      span.fragment.openPrivacyStatement()
    }

    // Woven around-advice: runs the click body, then reports it to telemetry.
    fun aroundOnClick(span: LoginFragmentTermsPrivacySpan, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnClickBody(span, view, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackClick(joinPoint, 0L, 0L, null)
      return null
    }

    fun aroundUpdateDrawState(span: LoginFragmentTermsPrivacySpan, paint: TextPaint, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      // The body is a private member of the span, and the companion can reach it because a
      // companion object may use its enclosing class's private members.
      span.runUpdateDrawStateBody(paint, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }
  }

  override fun onClick(view: View) {
    val point = Factory.makeJP(onClickJoinPoint, this, this, view)
    aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  override fun updateDrawState(paint: TextPaint) {
    val point = Factory.makeJP(updateDrawStateJoinPoint, this, this, paint)
    // Each call to updateDrawState produces its own telemetry execution event, so every redraw
    // that reaches here is tracked.
    aroundUpdateDrawState(this, paint, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  private fun runUpdateDrawStateBody(paint: TextPaint, point: JoinPoint) {
    // super runs first so ClickableSpan's default link styling is applied and then overwritten by
    // the colour below. Reversing the order would lose the custom colour.
    super.updateDrawState(paint)
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity
    // when the span is drawn.
    paint.setColor(ContextCompat.getColor(fragment.requireActivity(), R.color.privacy_statement_text_link_color))
    paint.setUnderlineText(true)
  }

}

/*
 * Handles taps on the terms-and-conditions span in LoginFragment's text by calling the fragment's
 * openTermsNConditions, then reports the tap to global telemetry. onClick builds a per-call join
 * point from the companion's static part and hands it to aroundOnClick, which runs the body before
 * tracking.
 */
package com.ralnotra.account.fragment

import android.text.style.ClickableSpan
import android.view.View

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoginFragmentTermsSpan(private val fragment: LoginFragment) : ClickableSpan() {
  companion object {
    val onClickJoinPoint: JoinPoint.StaticPart

    init {
      val factory = Factory("LoginFragment.java", LoginFragmentTermsSpan::class.java)
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoginFragment\$1", "android.view.View", "widget", "", "void"), 355)
    }

    fun runOnClickBody(span: LoginFragmentTermsSpan, view: View, point: JoinPoint) {
      span.fragment.openTermsNConditions()
    }

    // Woven around-advice: runs the click body, then reports it to telemetry.
    fun aroundOnClick(span: LoginFragmentTermsSpan, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnClickBody(span, view, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackClick(joinPoint, 0L, 0L, null)
      return null
    }
  }

  override fun onClick(view: View) {
    // this is passed as both the executing object and the target. The view is the single argument,
    // matching the one-parameter onClick signature held in the static part.
    val point = Factory.makeJP(onClickJoinPoint, this, this, view)
    aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

}

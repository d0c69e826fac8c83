/*
 * Forwards taps on a LoginFragment text span to the fragment's onTermsPrivacyClicked and reports
 * each tap to global telemetry. onClick wraps the call in a join point built from a static part
 * that the companion makes once, and aroundOnClick runs the body before it does any tracking.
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

class LoginFragmentLinkSpan(private val fragment: LoginFragment) : ClickableSpan() {
  companion object {
    val onClickJoinPoint: JoinPoint.StaticPart

    init {
      val factory = Factory("LoginFragment.java", LoginFragmentLinkSpan::class.java)
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoginFragment\$2", "android.view.View", "widget", "", "void"), 366)
    }

    fun runOnClickBody(span: LoginFragmentLinkSpan, view: View, point: JoinPoint) {
      span.fragment.onTermsPrivacyClicked(view)
    }

    // Woven around-advice: runs the click body, then reports it to telemetry.
    fun aroundOnClick(span: LoginFragmentLinkSpan, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnClickBody(span, view, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      // With no telemetry manager the tap is still handled but not tracked. If the body throws,
      // tracking is skipped because it runs afterwards.
      manager?.trackClick(joinPoint, 0L, 0L, null)
      return null
    }
  }

  override fun onClick(view: View) {
    val point = Factory.makeJP(onClickJoinPoint, this, this, view)
    aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

}

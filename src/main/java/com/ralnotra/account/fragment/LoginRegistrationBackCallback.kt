/*
 * Routes the platform back callback on LoginRegistrationMainFragment's screen to the fragment's
 * handleBack with false, then reports the event to telemetry. onBackInvoked creates an
 * argument-free join point from the companion's static part and passes it to aroundOnBackInvoked,
 * which runs the body before tracking.
 */
package com.ralnotra.account.fragment

import android.window.OnBackInvokedCallback

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoginRegistrationBackCallback(private val fragment: LoginRegistrationMainFragment) : OnBackInvokedCallback {
  companion object {
    val onBackInvokedJoinPoint: JoinPoint.StaticPart

    init {
      val factory = Factory("LoginRegistrationMainFragment.java", LoginRegistrationBackCallback::class.java)
      // The parameter type and name strings are empty because onBackInvoked takes no arguments.
      // For the same reason, makeJP below receives only this, as both the executing object and the
      // target.
      onBackInvokedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackInvoked", "com.ralnotra.account.fragment.LoginRegistrationMainFragment\$1", "", "", "", "void"), 115)
    }

    fun runOnBackInvokedBody(callback: LoginRegistrationBackCallback, point: JoinPoint) {
      LoginRegistrationMainFragment.handleBack(callback.fragment, false)
    }

    // Woven around-advice: runs the body, then reports it to telemetry.
    fun aroundOnBackInvoked(callback: LoginRegistrationBackCallback, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnBackInvokedBody(callback, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }
  }

  override fun onBackInvoked() {
    val point = Factory.makeJP(onBackInvokedJoinPoint, this, this)
    aroundOnBackInvoked(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

}

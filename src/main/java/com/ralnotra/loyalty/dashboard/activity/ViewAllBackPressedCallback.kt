/*
 * Forwards system back presses on the view-all screen to the activity's onBackPressed and reports
 * each call to telemetry. handleOnBackPressed builds a join point from a static part made in the
 * companion's init block and runs the advice. The advice calls the body, then logs when a global
 * telemetry manager exists.
 */
package com.ralnotra.loyalty.dashboard.activity

import androidx.activity.OnBackPressedCallback
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * enabled is passed to OnBackPressedCallback, and the back dispatcher calls handleOnBackPressed
 * only while the callback is enabled.
 */
internal class ViewAllBackPressedCallback(
  val activity: DealsLoyaltyViewAllActivity,
  enabled: Boolean
) : OnBackPressedCallback(enabled) {
  override fun handleOnBackPressed() {
    // The join point has the callback as both this and target and carries no arguments.
    val thisJoinPoint: JoinPoint = Factory.makeJP(handleOnBackPressedJoinPoint, this, this)
    handleOnBackPressedAdvice(this, thisJoinPoint, AspectLogging.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
  }

  companion object {
    @JvmStatic
    lateinit var handleOnBackPressedJoinPoint: JoinPoint.StaticPart

    @JvmStatic
    fun handleOnBackPressedBody(callback: ViewAllBackPressedCallback, thisJoinPoint: JoinPoint) {
      callback.activity.onBackPressed()
    }

    // Runs the back handling, then reports the execution to global telemetry.
    @JvmStatic
    fun handleOnBackPressedAdvice(callback: ViewAllBackPressedCallback, thisJoinPoint: JoinPoint,
        aspect: AspectLogging, pjp: ProceedingJoinPoint): Any? {
      handleOnBackPressedBody(callback, pjp)
      val manager: GTManager? = McDTelemetryManager.Companion.globalTelemetryManager()
      if (manager != null) {
        manager.logMethodExecution(pjp, 0L, 0L, null)
      }
      return null
    }

    init {
      val factory = Factory("DealsLoyaltyViewAllActivity.java", ViewAllBackPressedCallback::class.java)
      handleOnBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.loyalty.dashboard.activity.DealsLoyaltyViewAllActivity\$1", "", "", "", "void"), 164)
    }
  }
}

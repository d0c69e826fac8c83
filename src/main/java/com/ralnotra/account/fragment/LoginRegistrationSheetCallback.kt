/*
 * Reacts to bottom-sheet movement on LoginRegistrationMainFragment's screen. A slide offset of
 * exactly -1 finishes the host activity with a slide animation and writes empty strings under two
 * cache keys. Dragging while certain registration fragments are showing forces the sheet back to
 * the expanded state. The fragment and the BottomSheetBehavior it watches are held for the
 * callback's life. Each override builds a join point from a companion static part, boxing its
 * primitive argument, and the matching around method runs the body before reporting an execution
 * event to telemetry.
 */
package com.ralnotra.account.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class LoginRegistrationSheetCallback(private val fragment: LoginRegistrationMainFragment, private val sheet: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
  companion object {
    val onStateChangedJoinPoint: JoinPoint.StaticPart
    val onSlideJoinPoint: JoinPoint.StaticPart

    init {
      val factory = Factory("LoginRegistrationMainFragment.java", LoginRegistrationSheetCallback::class.java)
      onStateChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStateChanged", "com.ralnotra.account.fragment.LoginRegistrationMainFragment\$2", "android.view.View:int", "view:i", "", "void"), 155)
      onSlideJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSlide", "com.ralnotra.account.fragment.LoginRegistrationMainFragment\$2", "android.view.View:float", "view:v", "", "void"), 167)
    }

    // A fully collapsed sheet closes the screen and clears the cached entry source.
    fun runOnSlideBody(callback: LoginRegistrationSheetCallback, view: View, v: Float, point: JoinPoint) {
      // The test is exact float equality, so an offset of -0.999 does nothing; only a callback
      // reporting exactly -1.0 closes the screen.
      if (v == -1.0f) {
        callback.fragment.hostActivity.finish()
        // overridePendingTransition comes directly after finish, as Android needs for it to apply
        // to the closing transition.
        callback.fragment.hostActivity.overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
        // These writes run after finish is requested. finish does not stop execution, so both keys
        // are still written.
        DataSourceHelper.getLocalCacheManagerDataSource().putString("Monopoly", "")
        DataSourceHelper.getLocalCacheManagerDataSource().putString("source", "")
      }
    }

    // Woven around-advice: runs the body, then reports it to telemetry.
    fun aroundOnSlide(callback: LoginRegistrationSheetCallback, view: View, v: Float, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnSlideBody(callback, view, v, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }

    // Dragging on the registration screens snaps the sheet back to expanded.
    fun runOnStateChangedBody(callback: LoginRegistrationSheetCallback, view: View, newState: Int, point: JoinPoint) {
      // newState 1 is BottomSheetBehavior.STATE_DRAGGING and 3 is STATE_EXPANDED. Example:
      // dragging while the tag is EmailVerificationNewFragment sets state 3. Dragging under any
      // other tag, or any state change other than 1, leaves the sheet alone.
      if (newState == 1 && (LoginRegistrationMainFragment.getCurrentFragmentTag(callback.fragment).equals("RegistrationNewFragment")
          || LoginRegistrationMainFragment.getCurrentFragmentTag(callback.fragment).equals("EmailVerificationNewFragment")
          || LoginRegistrationMainFragment.getCurrentFragmentTag(callback.fragment).equals("SocialRegDetailsNewFragment")
          || LoginRegistrationMainFragment.getCurrentFragmentTag(callback.fragment).equals("McDToggleLoyaltyOptInFragment"))) {
        callback.sheet.setState(3)
      }
    }

    fun aroundOnStateChanged(callback: LoginRegistrationSheetCallback, view: View, newState: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnStateChangedBody(callback, view, newState, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }
  }

  override fun onStateChanged(view: View, newState: Int) {
    val point = Factory.makeJP(onStateChangedJoinPoint, this, this, view, Conversions.intObject(newState))
    aroundOnStateChanged(this, view, newState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  override fun onSlide(view: View, v: Float) {
    val point = Factory.makeJP(onSlideJoinPoint, this, this, view, Conversions.floatObject(v))
    aroundOnSlide(this, view, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

}

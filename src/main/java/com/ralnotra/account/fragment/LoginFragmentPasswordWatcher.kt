/*
 * Watches the LoginFragment password field: each edit notifies the fragment and, when
 * accessibility services are on, sets whether the password toggle view is exposed to them. Android
 * calls beforeTextChanged, onTextChanged and afterTextChanged in that order for an edit. Each
 * override builds a join point from its companion static part and passes it to a matching around
 * method, which runs the body and then reports an execution event to telemetry. Only the
 * onTextChanged body changes state; the other two bodies just write a debug log under
 * LoginFragment's tag.
 */
package com.ralnotra.account.fragment

import android.text.Editable
import android.text.TextWatcher

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class LoginFragmentPasswordWatcher(private val fragment: LoginFragment) : TextWatcher {
  companion object {
    val beforeTextChangedJoinPoint: JoinPoint.StaticPart
    val onTextChangedJoinPoint: JoinPoint.StaticPart
    val afterTextChangedJoinPoint: JoinPoint.StaticPart

    init {
      val factory = Factory("LoginFragment.java", LoginFragmentPasswordWatcher::class.java)
      beforeTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "beforeTextChanged", "com.ralnotra.account.fragment.LoginFragment\$3", "java.lang.CharSequence:int:int:int", "s:start:count:after", "", "void"), 817)
      onTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTextChanged", "com.ralnotra.account.fragment.LoginFragment\$3", "java.lang.CharSequence:int:int:int", "s:start:before:count", "", "void"), 821)
      // All three static parts are built once when the companion initialises. Their
      // colon-separated parameter type and name strings follow each override's argument order, and
      // the argument arrays built in the overrides must match that order.
      afterTextChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "afterTextChanged", "com.ralnotra.account.fragment.LoginFragment\$3", "android.text.Editable", "s", "", "void"), 832)
    }

    fun runAfterTextChangedBody(watcher: LoginFragmentPasswordWatcher, s: Editable?, point: JoinPoint) {
      McDLog.debug(LoginFragment.getLogTag(), "Un-used Method")
    }

    // Woven around-advice: runs the body, then reports it to telemetry.
    fun aroundAfterTextChanged(watcher: LoginFragmentPasswordWatcher, s: Editable?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runAfterTextChangedBody(watcher, s, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }

    fun runBeforeTextChangedBody(watcher: LoginFragmentPasswordWatcher, s: CharSequence?, start: Int, count: Int, after: Int, point: JoinPoint) {
      McDLog.debug(LoginFragment.getLogTag(), "Un-used Method")
    }

    fun aroundBeforeTextChanged(watcher: LoginFragmentPasswordWatcher, s: CharSequence?, start: Int, count: Int, after: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runBeforeTextChangedBody(watcher, s, start, count, after, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }

    // Hides the dependent view from accessibility while the password field is empty.
    fun runOnTextChangedBody(watcher: LoginFragmentPasswordWatcher, s: CharSequence?, start: Int, before: Int, count: Int, point: JoinPoint) {
      // onInputChanged runs on every edit before the accessibility check, so the fragment hears
      // about edits even with accessibility off.
      LoginFragment.onInputChanged(watcher.fragment)
      // The check reads the password field's current text rather than s. Example: typing 'a' into
      // an empty field gives non-empty text, so the toggle view becomes important for
      // accessibility; deleting that last character makes it empty and hides the toggle again.
      // With accessibility disabled neither branch runs, and the toggle keeps its last setting.
      if (AccessibilityUtil.isAccessibilityEnabled()
        && AppCoreUtils.isEmpty(LoginFragment.getPasswordField(watcher.fragment).text.toString())) {
        AccessibilityUtil.setImportantForAccessibilityNo(LoginFragment.getPasswordToggleView(watcher.fragment))
      } else if (AccessibilityUtil.isAccessibilityEnabled()
        && AppCoreUtils.isNotEmpty(LoginFragment.getPasswordField(watcher.fragment).text.toString())) {
        AccessibilityUtil.setImportantForAccessibilityYes(LoginFragment.getPasswordToggleView(watcher.fragment))
      }
    }

    fun aroundOnTextChanged(watcher: LoginFragmentPasswordWatcher, s: CharSequence?, start: Int, before: Int, count: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      runOnTextChangedBody(watcher, s, start, before, count, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getManager()
      manager?.trackExecution(joinPoint, 0L, 0L, null)
      return null
    }
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // Conversions.intObject boxes each int so the join point's argument array holds objects in the
    // signature's order: s, start, before, count.
    val point = Factory.makeJP(onTextChangedJoinPoint, this, this, arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(before), Conversions.intObject(count)))
    aroundOnTextChanged(this, s, start, before, count, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  override fun afterTextChanged(s: Editable?) {
    val point = Factory.makeJP(afterTextChangedJoinPoint, this, this, s)
    aroundAfterTextChanged(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    // Argument order here is s, start, count, after, which matches the beforeTextChanged signature
    // rather than onTextChanged's.
    val point = Factory.makeJP(beforeTextChangedJoinPoint, this, this, arrayOf<Any?>(s, Conversions.intObject(start), Conversions.intObject(count), Conversions.intObject(after)))
    aroundBeforeTextChanged(this, s, start, count, after, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

}

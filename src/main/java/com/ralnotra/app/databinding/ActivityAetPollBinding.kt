/*
 * Makes a RelativeLayout the root of a ViewBinding and sends each getRoot call through telemetry
 * logging. Static join-point parts for getRoot, inflate and bind are prepared in the companion
 * when the class loads. An instance call turns its static part into a join point and hands it to
 * aspectGetRoot. aspectGetRoot returns the view from getRootView after optionally logging the
 * execution.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The constructor takes the root layout directly. rootView stays publicly writable afterwards.
 */
class ActivityAetPollBinding(
  @JvmField
  var rootView: RelativeLayout
) : ViewBinding {
  override fun getRoot(): RelativeLayout {
    // A new join point object is built on every call, pairing the shared static part with this
    // instance.
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as RelativeLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Sets the lateinit fields before they can be read. Reading one uninitialized would throw
      // UninitializedPropertyAccessException.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetPollBinding.java", ActivityAetPollBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetPollBinding", "", "", "", "android.widget.RelativeLayout"), 229)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPollBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetPollBinding"), 234)
      // The colon-delimited strings list the LayoutInflater, ViewGroup and boolean parameters
      // together with their names in the same order.
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPollBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetPollBinding"), 240)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetPollBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetPollBinding"), 253)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetPollBinding, joinPoint: JoinPoint?): RelativeLayout {
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetPollBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      // Telemetry is optional here: a missing manager leaves the call unlogged, while a throwing
      // manager makes getRoot throw.
      if (gtManager != null) {
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

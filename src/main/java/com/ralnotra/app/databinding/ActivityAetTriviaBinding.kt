/*
 * Gives ViewBinding a RelativeLayout root and logs each getRoot invocation to telemetry. Static
 * join-point parts for getRoot, both inflate overloads and bind are built in the companion when
 * the class initializes. getRoot creates a join point for this instance and routes it to
 * aspectGetRoot. aspectGetRoot fetches the view through getRootView and reports it to GTManager
 * only when one exists.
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
 * Keeps just the root layout in a publicly writable field that getRoot reads on every call.
 */
class ActivityAetTriviaBinding(
  @JvmField
  var rootView: RelativeLayout
) : ViewBinding {
  override fun getRoot(): RelativeLayout {
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    // The RelativeLayout cast cannot fail because the value comes from rootView. The
    // ProceedingJoinPoint cast relies on makeJP returning a join point of that kind.
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as RelativeLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Creates the descriptors during class initialization, ahead of any getRoot call reading
      // them.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetTriviaBinding.java", ActivityAetTriviaBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetTriviaBinding", "", "", "", "android.widget.RelativeLayout"), 120)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetTriviaBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetTriviaBinding"), 125)
      // Parameter types and names for the three-argument inflate are colon-separated and must line
      // up in order. "9" denotes public static.
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetTriviaBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetTriviaBinding"), 131)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetTriviaBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetTriviaBinding"), 144)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetTriviaBinding, joinPoint: JoinPoint?): RelativeLayout {
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetTriviaBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      // Logging is conditional, so a missing manager still returns the view. Errors thrown while
      // logging are not caught and propagate from getRoot.
      if (gtManager != null) {
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

/*
 * Exposes a FrameLayout root through ViewBinding and reports every getRoot call via AspectJ join
 * points. The companion's init block creates the static parts for getRoot, both inflate overloads
 * and bind when the class initializes. getRoot attaches its static part to this instance and
 * delegates to aspectGetRoot. That method reads rootView through getRootView and logs the
 * execution if a GTManager exists.
 */
package com.ralnotra.app.databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds only the FrameLayout root in a public mutable field. Changing that field changes later
 * getRoot results.
 */
class ActivityAetSweepsBinding(
  @JvmField
  var rootView: FrameLayout
) : ViewBinding {
  override fun getRoot(): FrameLayout {
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    // The FrameLayout cast succeeds because the returned object is rootView itself. The
    // ProceedingJoinPoint cast throws if makeJP yields another join point type.
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as FrameLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Runs during class initialization, so getRootJoinPoint is ready before any instance can
      // call getRoot.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetSweepsBinding.java", ActivityAetSweepsBinding::class.java)
      // Modifier "1" marks a public instance method. The empty strings stand for no parameters, no
      // parameter names and no declared exceptions.
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetSweepsBinding", "", "", "", "android.widget.FrameLayout"), 31)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetSweepsBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetSweepsBinding"), 36)
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetSweepsBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetSweepsBinding"), 42)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetSweepsBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetSweepsBinding"), 51)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetSweepsBinding, joinPoint: JoinPoint?): FrameLayout {
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetSweepsBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      // Skips logging when no manager is registered. An exception from logMethodExecution is not
      // caught and reaches the getRoot caller.
      if (gtManager != null) {
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

/*
 * Uses a FrameLayout as the root of a ViewBinding whose getRoot passes through a telemetry path.
 * When the class loads, the companion builds static join-point parts for getRoot, bind and both
 * inflate methods. getRoot turns its static part into a join point for this instance, and
 * aspectGetRoot reads the view through getRootView. aspectGetRoot then logs the call when a
 * GTManager is available and returns that view.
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
 * rootView is a public var and the only state the binding keeps.
 */
class ActivityAetTotwBinding(
  @JvmField
  var rootView: FrameLayout
) : ViewBinding {
  override fun getRoot(): FrameLayout {
    // Builds a new join point per call, with this binding as both executing object and target and
    // no arguments.
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as FrameLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Populates all four lateinit descriptors once, as part of the class's static
      // initialization.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetTotwBinding.java", ActivityAetTotwBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetTotwBinding", "", "", "", "android.widget.FrameLayout"), 30)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetTotwBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetTotwBinding"), 35)
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetTotwBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetTotwBinding"), 41)
      // Descriptor for the public static bind method, modifier "9", which takes a single View
      // parameter named rootView.
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetTotwBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetTotwBinding"), 50)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetTotwBinding, joinPoint: JoinPoint?): FrameLayout {
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetTotwBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      // When getGTManager returns null, getRoot still returns the view but nothing is recorded.
      if (gtManager != null) {
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

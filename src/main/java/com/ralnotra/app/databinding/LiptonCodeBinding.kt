/*
 * Exposes a RelativeLayout root through a view binding whose getRoot passes through a telemetry
 * wrapper. The companion builds four join-point descriptors during its init, but getRoot uses only
 * getRootPoint. It creates a join point with this binding as both this and target. aroundRoot then
 * hands rootView to the telemetry manager, if one exists, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class LiptonCodeBinding private constructor(
  @JvmField public val rootView: RelativeLayout,
) : ViewBinding {
  public override fun getRoot(): RelativeLayout {
    val point = Factory.makeJP(getRootPoint, this, this)
    // aroundRoot returns Any, so the value is cast back to RelativeLayout; the value is rootView,
    // so the cast holds.
    return aroundRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
  }

  public companion object {
    public lateinit var getRootPoint: JoinPoint.StaticPart

    public lateinit var inflatePoint: JoinPoint.StaticPart

    public lateinit var inflateAttachPoint: JoinPoint.StaticPart

    public lateinit var bindPoint: JoinPoint.StaticPart

    init {
      initJoinPoints()
    }

    @JvmStatic
    public fun initJoinPoints() {
      val factory: Factory = Factory("LiptonCodeBinding.java", LiptonCodeBinding::class.java)
      // Describes getRoot: modifier "1" (public), no parameters or exceptions, and a
      // RelativeLayout return type.
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.LiptonCodeBinding", "", "", "",
          "android.widget.RelativeLayout"), 39)
      // Describes the one-argument inflate that takes a LayoutInflater named inflater; "9" means
      // public static.
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.LiptonCodeBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.LiptonCodeBinding"), 44)
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.LiptonCodeBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.LiptonCodeBinding"), 50)
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.LiptonCodeBinding",
          "android.view.View", "rootView", "",
          "com.ralnotra.app.databinding.LiptonCodeBinding"), 63)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: LiptonCodeBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: LiptonCodeBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // Reports the join point and root to the manager with zero for both long arguments; if
      // getGtManager returns null, nothing is reported.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

/*
 * Gives callers the RelativeLayout root of a view binding and logs each getRoot access to
 * telemetry. The companion holds four join-point descriptors, built once in initJoinPoints.
 * getRoot pairs getRootPoint with this instance, and aroundRoot fetches rootView through
 * getRootView, passes it to trackExecution and returns it unchanged.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class LayoutAetNoContentBinding private constructor(
  @JvmField public val rootView: RelativeLayout,
) : ViewBinding {
  public override fun getRoot(): RelativeLayout {
    // Creates a new join point on every call; only its static part is shared.
    val point = Factory.makeJP(getRootPoint, this, this)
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

    /**
     * Public and static, so calling it again reassigns all four fields with newly built
     * descriptors.
     */
    @JvmStatic
    public fun initJoinPoints() {
      val factory: Factory = Factory("LayoutAetNoContentBinding.java",
          LayoutAetNoContentBinding::class.java)
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot",
          "com.ralnotra.app.databinding.LayoutAetNoContentBinding", "", "", "",
          "android.widget.RelativeLayout"), 44)
      // Modifier string "9" combines the public (1) and static (8) flags.
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.LayoutAetNoContentBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.LayoutAetNoContentBinding"), 49)
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.LayoutAetNoContentBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.LayoutAetNoContentBinding"), 55)
      // Describes a static bind that takes a View named rootView and returns this binding type.
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.LayoutAetNoContentBinding", "android.view.View",
          "rootView", "", "com.ralnotra.app.databinding.LayoutAetNoContentBinding"), 68)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: LayoutAetNoContentBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: LayoutAetNoContentBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      // The value comes straight from the field; the join point is only passed along to the
      // telemetry call.
      result = getRootView(binding, joinPoint)
      // Skipped when getGtManager returns null; both long arguments are passed as zero.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

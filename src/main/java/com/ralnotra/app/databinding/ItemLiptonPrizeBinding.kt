/*
 * Wraps a RelativeLayout as a view binding whose getRoot is routed through a telemetry hook.
 * getRoot builds a join point from getRootPoint and passes it to aroundRoot. aroundRoot reads
 * rootView via getRootView, reports it to the telemetry manager if one is available, and returns
 * it. The companion's init block fills the four join-point fields before getRoot can read them.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class ItemLiptonPrizeBinding private constructor(
  @JvmField public val rootView: RelativeLayout,
) : ViewBinding {
  public override fun getRoot(): RelativeLayout {
    // The binding is passed as both the executing object and the target.
    val point = Factory.makeJP(getRootPoint, this, this)
    // The result is cast back to RelativeLayout, which holds because aroundRoot returns rootView.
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
      val factory: Factory = Factory("ItemLiptonPrizeBinding.java",
          ItemLiptonPrizeBinding::class.java)
      // Modifier string "1" is the public flag, and the three empty strings are the parameter
      // types, parameter names and exceptions of the no-argument getRoot.
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot",
          "com.ralnotra.app.databinding.ItemLiptonPrizeBinding", "", "", "",
          "android.widget.RelativeLayout"), 57)
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ItemLiptonPrizeBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.ItemLiptonPrizeBinding"), 62)
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ItemLiptonPrizeBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.ItemLiptonPrizeBinding"), 68)
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.ItemLiptonPrizeBinding", "android.view.View",
          "rootView", "", "com.ralnotra.app.databinding.ItemLiptonPrizeBinding"), 81)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: ItemLiptonPrizeBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: ItemLiptonPrizeBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // When getGtManager returns null, tracking is skipped and the root is still returned; both
      // long arguments are passed as zero.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

/*
 * Keeps a LinearLayout as the root of a view binding and logs each getRoot access through
 * telemetry. Control runs from getRoot, which makes a join point out of getRootPoint, into
 * aroundRoot. aroundRoot obtains rootView via getRootView, reports it to trackExecution when a
 * manager is available, and returns it. The four join-point descriptors live in the companion and
 * are set by its init block.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class ListItemPhotoshareEffectIconBinding private constructor(
  @JvmField public val rootView: LinearLayout,
) : ViewBinding {
  public override fun getRoot(): LinearLayout {
    // this is both the executing object and the target recorded in the join point.
    val point = Factory.makeJP(getRootPoint, this, this)
    return aroundRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
  }

  public companion object {
    public lateinit var getRootPoint: JoinPoint.StaticPart

    public lateinit var inflatePoint: JoinPoint.StaticPart

    public lateinit var inflateAttachPoint: JoinPoint.StaticPart

    public lateinit var bindPoint: JoinPoint.StaticPart

    /**
     * Runs initJoinPoints as the companion initializes, so getRootPoint is assigned before getRoot
     * reads it.
     */
    init {
      initJoinPoints()
    }

    @JvmStatic
    public fun initJoinPoints() {
      val factory: Factory = Factory("ListItemPhotoshareEffectIconBinding.java",
          ListItemPhotoshareEffectIconBinding::class.java)
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot",
          "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding", "", "", "",
          "android.widget.LinearLayout"), 38)
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding"), 43)
      // Three-argument inflate overload; the type and name lists are colon-separated and must stay
      // in the same order.
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding"), 49)
      // bind takes a View named rootView and returns this binding type; "9" is public static.
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding", "android.view.View",
          "rootView", "", "com.ralnotra.app.databinding.ListItemPhotoshareEffectIconBinding"), 62)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: ListItemPhotoshareEffectIconBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: ListItemPhotoshareEffectIconBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // Nothing is tracked if getGtManager returns null, but the root is still returned.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

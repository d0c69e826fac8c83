/*
 * Holds a CardView root for a view binding and funnels each getRoot call through a telemetry hook.
 * getRoot wraps getRootPoint in a join point for this instance. aroundRoot fetches rootView via
 * getRootView, reports it to the telemetry manager when present, and returns it, and getRoot casts
 * it back to CardView. The companion's init block fills the lateinit descriptors beforehand.
 */
package com.ralnotra.app.databinding

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class ListItemTimerBinding private constructor(
  @JvmField public val rootView: CardView,
) : ViewBinding {
  public override fun getRoot(): CardView {
    val point = Factory.makeJP(getRootPoint, this, this)
    // The cast holds because the value is rootView itself.
    return aroundRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as CardView
  }

  public companion object {
    public lateinit var getRootPoint: JoinPoint.StaticPart

    public lateinit var inflatePoint: JoinPoint.StaticPart

    public lateinit var inflateAttachPoint: JoinPoint.StaticPart

    public lateinit var bindPoint: JoinPoint.StaticPart

    /**
     * Reading a lateinit descriptor before this runs would throw
     * UninitializedPropertyAccessException.
     */
    init {
      initJoinPoints()
    }

    @JvmStatic
    public fun initJoinPoints() {
      // The factory's class and source name are attached to every descriptor it makes below.
      val factory: Factory = Factory("ListItemTimerBinding.java", ListItemTimerBinding::class.java)
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ListItemTimerBinding", "", "",
          "", "androidx.cardview.widget.CardView"), 38)
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ListItemTimerBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.ListItemTimerBinding"), 43)
      // Three-parameter inflate: "9" means public static, and the types and names are
      // colon-separated in matching order.
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ListItemTimerBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.ListItemTimerBinding"), 49)
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.ListItemTimerBinding", "android.view.View",
          "rootView", "", "com.ralnotra.app.databinding.ListItemTimerBinding"), 62)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: ListItemTimerBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: ListItemTimerBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // If no manager exists, nothing is tracked, yet the CardView is still returned; both long
      // arguments are zero.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

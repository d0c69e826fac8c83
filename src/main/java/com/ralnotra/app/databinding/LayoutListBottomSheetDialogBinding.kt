/*
 * Binds a LinearLayout root and reports each read of it through getRoot to telemetry. getRoot
 * turns the shared getRootPoint into a join point for this binding. aroundRoot retrieves rootView
 * via getRootView, hands it with that join point to trackExecution, then returns it for getRoot to
 * cast back. The companion's init block must fill the lateinit descriptors before getRoot runs,
 * and it does so when the companion is initialized.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class LayoutListBottomSheetDialogBinding private constructor(
  @JvmField public val rootView: LinearLayout,
) : ViewBinding {
  public override fun getRoot(): LinearLayout {
    val point = Factory.makeJP(getRootPoint, this, this)
    // The cast to LinearLayout holds because the returned value is rootView itself.
    return aroundRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
  }

  public companion object {
    /**
     * These fields are lateinit, so any read before initJoinPoints runs throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var getRootPoint: JoinPoint.StaticPart

    public lateinit var inflatePoint: JoinPoint.StaticPart

    public lateinit var inflateAttachPoint: JoinPoint.StaticPart

    public lateinit var bindPoint: JoinPoint.StaticPart

    init {
      initJoinPoints()
    }

    @JvmStatic
    public fun initJoinPoints() {
      // The factory records the class and a source name, and attaches them to each descriptor it
      // creates.
      val factory: Factory = Factory("LayoutListBottomSheetDialogBinding.java",
          LayoutListBottomSheetDialogBinding::class.java)
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding", "", "", "",
          "android.widget.LinearLayout"), 34)
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding"), 39)
      // Overload with three parameters: "9" marks it public static, and the types and names are
      // colon-separated in matching order.
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding"), 45)
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding",
          "android.view.View", "rootView", "",
          "com.ralnotra.app.databinding.LayoutListBottomSheetDialogBinding"), 58)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: LayoutListBottomSheetDialogBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: LayoutListBottomSheetDialogBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // Tracking is skipped when no manager is returned; the result is returned either way.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

/*
 * Wraps a McDTextView as a view binding and sends each getRoot call through a telemetry hook.
 * getRoot creates a join point from getRootPoint and hands it to aroundRoot. aroundRoot reads the
 * private rootView through getRootView, which the companion may access, reports it to the
 * telemetry manager when present, and returns it. The companion's init block assigns all four
 * lateinit join-point fields.
 */
package com.ralnotra.app.databinding

import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcduikit.widget.McDTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class ItemListBottomSheetDialogBinding private constructor(
  private val rootView: McDTextView,
) : ViewBinding {
  public override fun getRoot(): McDTextView {
    val point = Factory.makeJP(getRootPoint, this, this)
    // The join point is cast to ProceedingJoinPoint, so the object from makeJP must implement that
    // interface or a ClassCastException is thrown.
    return aroundRoot(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as McDTextView
  }

  public companion object {
    public lateinit var getRootPoint: JoinPoint.StaticPart

    public lateinit var inflatePoint: JoinPoint.StaticPart

    public lateinit var inflateAttachPoint: JoinPoint.StaticPart

    public lateinit var bindPoint: JoinPoint.StaticPart

    /**
     * Runs when the companion is initialized; reading a lateinit field before this would throw
     * UninitializedPropertyAccessException.
     */
    init {
      initJoinPoints()
    }

    @JvmStatic
    public fun initJoinPoints() {
      val factory: Factory = Factory("ItemListBottomSheetDialogBinding.java",
          ItemListBottomSheetDialogBinding::class.java)
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot",
          "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding", "", "", "",
          "com.ralnotra.mcduikit.widget.McDTextView"), 31)
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding"), 36)
      // Parameter types and names are colon-separated lists in matching order: inflater, parent
      // and attachToParent.
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding"), 42)
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding", "android.view.View",
          "rootView", "", "com.ralnotra.app.databinding.ItemListBottomSheetDialogBinding"), 51)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: ItemListBottomSheetDialogBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: ItemListBottomSheetDialogBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // The ?. makes telemetry optional: with no manager the call is skipped, and the root is
      // still returned.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

/*
 * Wraps a RelativeLayout as a view binding and reports each getRoot result to telemetry. getRoot
 * creates a join point from the companion's getRootPoint, with this binding as both this and
 * target, then calls aroundRoot. aroundRoot reads rootView through getRootView, passes it to the
 * telemetry manager if one exists, and returns it. The companion's init block assigns getRootPoint
 * and the three other lateinit descriptors before any of them is read.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

public class ListItemPhotoshareLibraryThumbnailBinding private constructor(
  @JvmField public val rootView: RelativeLayout,
) : ViewBinding {
  public override fun getRoot(): RelativeLayout {
    val point = Factory.makeJP(getRootPoint, this, this)
    // The ProceedingJoinPoint cast requires the object from makeJP to implement that interface;
    // otherwise a ClassCastException is thrown.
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
      // One factory builds all four descriptors, and each is tied to this class.
      val factory: Factory = Factory("ListItemPhotoshareLibraryThumbnailBinding.java",
          ListItemPhotoshareLibraryThumbnailBinding::class.java)
      // Signature fields in order: modifier "1" (public), name, declaring type, empty parameter
      // types, names and exceptions, then the return type.
      getRootPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding", "", "", "",
          "android.widget.RelativeLayout"), 38)
      inflatePoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding",
          "android.view.LayoutInflater", "inflater", "",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding"), 44)
      inflateAttachPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding",
          "android.view.LayoutInflater:android.view.ViewGroup:boolean",
          "inflater:parent:attachToParent", "",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding"), 50)
      // bind takes one View parameter named rootView and returns this binding type.
      bindPoint = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding",
          "android.view.View", "rootView", "",
          "com.ralnotra.app.databinding.ListItemPhotoshareLibraryThumbnailBinding"), 63)
    }

    @JvmStatic
    @JvmName(name = "getRootView")
    public fun getRootView(binding: ListItemPhotoshareLibraryThumbnailBinding, pointJP: JoinPoint) = 
            binding.rootView

    // Runs the body of getRoot and reports the result to telemetry.
    @JvmStatic
    public fun aroundRoot(binding: ListItemPhotoshareLibraryThumbnailBinding, pointJP: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
      val result: Any
      result = getRootView(binding, joinPoint)
      // The ?. skips reporting when getGtManager returns null; both long arguments are zero, and
      // the result is returned unchanged.
      McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, result)
      return result
    }
  }
}

/*
 * Supplies a RelativeLayout root for ViewBinding and records each root lookup in telemetry. The
 * four static join-point parts are created in the companion's init block, so they exist before any
 * instance method runs. getRoot builds a runtime join point, then delegates to aspectGetRoot,
 * which gets the view from getRootView. aspectGetRoot then logs through GTManager only when
 * McDTelemetryManager provides one.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Stores nothing but the root view. That view is the only value getRoot can ever return.
 */
class ActivityAetPlaylistBinding(
  @JvmField
  var rootView: RelativeLayout
) : ViewBinding {
  override fun getRoot(): RelativeLayout {
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    // The returned value originates from rootView, so narrowing it back to RelativeLayout cannot
    // fail. Only the ProceedingJoinPoint cast depends on what makeJP creates.
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as RelativeLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Class initialization runs this exactly once per class load. Calling initJoinPoints again
      // later would replace all four descriptors.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetPlaylistBinding.java", ActivityAetPlaylistBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding", "", "", "", "android.widget.RelativeLayout"), 103)
      // "9" marks a public static method and "1" a public instance method. The final argument is
      // the return type's fully qualified name.
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding"), 108)
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding"), 114)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetPlaylistBinding"), 127)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetPlaylistBinding, joinPoint: JoinPoint?): RelativeLayout {
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetPlaylistBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      if (gtManager != null) {
        // Both long arguments are passed as zero. The view is passed as the logged result, and the
        // result of logMethodExecution is discarded.
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

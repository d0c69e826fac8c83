/*
 * Hands out a RelativeLayout root through ViewBinding and reports each getRoot call to telemetry
 * through AspectJ join points. The companion builds its static join-point descriptors once, when
 * the class initializes. getRoot pairs its descriptor with the current instance and passes it to
 * aspectGetRoot. That method reads the field through getRootView and logs the execution whenever a
 * GTManager is available.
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

class ActivityAetCalendarBinding(
  @JvmField
  var rootView: RelativeLayout
) : ViewBinding {
  override fun getRoot(): RelativeLayout {
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    // The RelativeLayout cast always holds because aspectGetRoot returns the rootView field
    // unchanged. The ProceedingJoinPoint cast throws ClassCastException if makeJP returns a join
    // point of any other kind.
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as RelativeLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Fills the lateinit descriptors when the class initializes, so getRootJoinPoint is set
      // before any getRoot call reads it.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetCalendarBinding.java", ActivityAetCalendarBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetCalendarBinding", "", "", "", "android.widget.RelativeLayout"), 75)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetCalendarBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetCalendarBinding"), 80)
      // Modifier string "9" is the public plus static flag value, against "1" for public alone.
      // Parameter types and parameter names are joined with colons, in matching order.
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetCalendarBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetCalendarBinding"), 86)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetCalendarBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetCalendarBinding"), 99)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetCalendarBinding, joinPoint: JoinPoint?): RelativeLayout {
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetCalendarBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      // With no GTManager the view is still returned, just not logged. An exception thrown by
      // logMethodExecution propagates out to the getRoot caller.
      if (gtManager != null) {
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

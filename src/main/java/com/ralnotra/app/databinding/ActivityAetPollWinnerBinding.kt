/*
 * Serves a RelativeLayout root through ViewBinding and logs each getRoot execution for telemetry.
 * The companion initializes join-point descriptors for getRoot, the two inflate variants and bind
 * as soon as the class loads. getRoot creates a join point from its descriptor and routes through
 * aspectGetRoot. That method obtains the view from getRootView and forwards it to GTManager when
 * one is present, then returns it.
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
 * rootView is exposed as a plain field, so reading it directly bypasses the telemetry that getRoot
 * performs.
 */
class ActivityAetPollWinnerBinding(
  @JvmField
  var rootView: RelativeLayout
) : ViewBinding {
  override fun getRoot(): RelativeLayout {
    // This binding fills both the executing-object and target slots of the join point, and the
    // argument list is empty.
    val makeJP = Factory.makeJP(getRootJoinPoint, this, this)
    return aspectGetRoot(this, makeJP, AspectLogging.aspectOf(), makeJP as ProceedingJoinPoint) as RelativeLayout
  }

  companion object {
    // Static join points for the woven getRoot, inflate and bind methods
    lateinit var getRootJoinPoint: JoinPoint.StaticPart
    lateinit var inflateJoinPoint: JoinPoint.StaticPart
    lateinit var inflateWithParentJoinPoint: JoinPoint.StaticPart
    lateinit var bindJoinPoint: JoinPoint.StaticPart

    init {
      // Guarantees the descriptors exist before getRoot's first call, because the companion
      // initializes together with the class.
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetPollWinnerBinding.java", ActivityAetPollWinnerBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding", "", "", "", "android.widget.RelativeLayout"), 98)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding"), 103)
      // Overload descriptor for inflate with a parent: three types and three names, each list
      // colon-separated, with modifier "9" for public static.
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding"), 109)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetPollWinnerBinding"), 122)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetPollWinnerBinding, joinPoint: JoinPoint?): RelativeLayout {
      // The join point argument plays no part in the result.
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetPollWinnerBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      if (gtManager != null) {
        // Runs only when getGTManager returns non-null. Without a manager the same view is
        // returned with nothing recorded.
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

/*
 * Wraps a RelativeLayout as the root of a ViewBinding whose getRoot goes through an AspectJ-style
 * path before answering. Companion initialization builds one static descriptor each for getRoot,
 * both inflate overloads and bind. Each getRoot call creates a fresh join point from its
 * descriptor and routes it to aspectGetRoot. That method fetches the view and, if a telemetry
 * manager exists, records the call along with the view it returned.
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
 * rootView is a public mutable field, so assigning a new layout changes what every later getRoot
 * returns.
 */
class ActivityAetPhotoShareBinding(
  @JvmField
  var rootView: RelativeLayout
) : ViewBinding {
  override fun getRoot(): RelativeLayout {
    // The join point records this binding as both the executing object and the target, and it
    // carries no arguments.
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
      initJoinPoints()
    }

    @JvmStatic
    fun initJoinPoints() {
      val factory = Factory("ActivityAetPhotoShareBinding.java", ActivityAetPhotoShareBinding::class.java)
      getRootJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding", "", "", "", "android.widget.RelativeLayout"), 218)
      inflateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding"), 223)
      // Describes the three-argument inflate overload. The colon-separated type list and the name
      // list must stay aligned position by position.
      inflateWithParentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding"), 229)
      bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ActivityAetPhotoShareBinding"), 242)
    }

    @JvmStatic
    fun getRootView(inst: ActivityAetPhotoShareBinding, joinPoint: JoinPoint?): RelativeLayout {
      // Ignores the join point it receives and only reads the field.
      return inst.rootView
    }

    // Returns the root view and reports the call to telemetry
    @JvmStatic
    fun aspectGetRoot(inst: ActivityAetPhotoShareBinding, joinPoint: JoinPoint?, aspect: AspectLogging?, pjp: ProceedingJoinPoint): Any {
      val ret = getRootView(inst, pjp)
      val gtManager: GTManager? = McDTelemetryManager.Companion.getGTManager()
      // A null manager skips logging without failing. The same view is returned either way, and
      // the logged result is that view.
      if (gtManager != null) {
        gtManager.logMethodExecution(pjp, 0L, 0L, ret)
      }
      return ret
    }
  }
}

/*
 * Presents a LinearLayout as the root of a ViewBinding, reporting each getRoot call through an
 * AspectLogging join point. getRoot makes a join point from rootStaticPart with this binding as
 * this and target. getRootWithTelemetry then returns rootView via getRootLayout, logging the join
 * point and result when McDTelemetryManager supplies a gtManager. The static parts, including
 * inflate and bind signatures, are prepared once in the companion init before any instance method
 * can read them.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MonopolyCodeInputBinding : ViewBinding {
  /**
   * Has to be assigned before the first getRoot; reading it unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var rootView: LinearLayout

  override fun getRoot(): LinearLayout {
    val point = Factory.makeJP(rootStaticPart, this, this)
    // The cast back to LinearLayout holds because getRootWithTelemetry returns getRootLayout's
    // result unchanged.
    return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
  }

  companion object {
    lateinit var rootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
      initStaticParts()
    }

    // Describes the join points through which AspectLogging reports these methods.
    @JvmStatic fun initStaticParts() {
      val factory = Factory("MonopolyCodeInputBinding.java", MonopolyCodeInputBinding::class.java)
      rootStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.MonopolyCodeInputBinding", "", "", "",
              "android.widget.LinearLayout"), 45)
      inflateStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyCodeInputBinding",
              "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.MonopolyCodeInputBinding"),
          50)
      inflateParentStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyCodeInputBinding",
              "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
              "com.ralnotra.app.databinding.MonopolyCodeInputBinding"), 56)
      bindStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.MonopolyCodeInputBinding", "android.view.View",
              "rootView", "", "com.ralnotra.app.databinding.MonopolyCodeInputBinding"), 69)
    }

    @JvmStatic fun getRootLayout(binding: MonopolyCodeInputBinding, point: JoinPoint?): LinearLayout {
      return binding.rootView
    }

    @JvmStatic fun getRootWithTelemetry(
      binding: MonopolyCodeInputBinding,
      point: JoinPoint?,
      logging: AspectLogging?,
      joinPoint: ProceedingJoinPoint
    ): Any? {
      // An unset rootView throws here, before any logging; a null gtManager skips logging and the
      // root is still returned.
      val result = getRootLayout(binding, joinPoint)
      McDTelemetryManager.instance.gtManager?.let { gtm ->
        gtm.logExecution(joinPoint, 0, 0, result)
      }
      return result
    }
  }
}
